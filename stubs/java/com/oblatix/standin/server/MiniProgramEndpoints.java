/*
 * Part of the stand-in for the app's servers (see AppServer): the mini programs (ysmp). A published mini
 * program (MiniProgramEndpoints.publish) can be added to (operate 1) and removed from (operate 0) a
 * user's frequently used list, which the entry call (/v3/miniApp/common) answers; the token call
 * (/api/v3/app/miniprogram/getAccessToken, bids as a JSON list) gives each published biz asked a token of
 * the session's user, kept for later asks (MiniProgramEndpoints.tokenOf).
 */
package com.oblatix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class MiniProgramEndpoints {
    private MiniProgramEndpoints() {
    }

    /** Publishes a mini program ({"appId","biz","entry","name","version",...}). */
    public static void publish(Store store, JsonObject miniApp) {
        store.config("miniPrograms").add(miniApp.get("biz").getAsString(), miniApp);
    }

    /** The token the user was given for a biz, or null. */
    public static String tokenOf(Store store, String userId, String biz) {
        JsonObject tokens = store.config("miniProgramTokens").getAsJsonObject(userId);
        return tokens != null && tokens.has(biz) ? tokens.get(biz).getAsString() : null;
    }

    /** A user's frequently used mini programs (their bizs). */
    private static JsonArray listOf(Store store, String userId) {
        JsonObject lists = store.config("miniProgramLists");
        synchronized (lists) {
            if (!lists.has(userId)) {
                lists.add(userId, new JsonArray());
            }
            return lists.getAsJsonArray(userId);
        }
    }

    static void register(AppServer server) {
        final Store store = server.store;
        server.onSession("GET", "/v3/miniApp/common", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement biz : listOf(store, call.userId(store))) {
                JsonObject miniApp = store.config("miniPrograms").getAsJsonObject(biz.getAsString()).deepCopy();
                miniApp.addProperty("userAppId", call.userId(store) + "-" + miniApp.get("appId").getAsString());
                miniApp.addProperty("common", 1);
                list.add(miniApp);
            }
            return AppServer.Reply.ok("data", list);
        });
        // a published mini program (by appId) added to (operate 1) or removed from the user's list
        server.onSession("POST", "/v3/miniApp/{appId}/{operate}/operate", call -> {
            for (Map.Entry<String, JsonElement> miniApp : store.config("miniPrograms").entrySet()) {
                if (miniApp.getValue().getAsJsonObject().get("appId").getAsString().equals(call.segment(2))) {
                    JsonArray list = listOf(store, call.userId(store));
                    JsonPrimitive biz = new JsonPrimitive(miniApp.getKey());
                    list.remove(biz);
                    if ("1".equals(call.segment(3))) {
                        list.add(biz);
                    }
                    return AppServer.Reply.ok();
                }
            }
            return AppServer.Reply.error(404, "no such mini program");
        });
        server.onSession("POST", "/api/v3/app/miniprogram/getAccessToken", call -> {
            JsonObject tokens = store.config("miniProgramTokens");
            Map<String, String> given = new LinkedHashMap<>();
            synchronized (tokens) {
                String userId = call.userId(store);
                if (!tokens.has(userId)) {
                    tokens.add(userId, new JsonObject());
                }
                JsonObject mine = tokens.getAsJsonObject(userId);
                for (JsonElement bid : AppServer.GSON.fromJson(call.param("bids"), JsonArray.class)) {
                    String biz = bid.getAsString();
                    if (store.config("miniPrograms").has(biz)) {
                        if (!mine.has(biz)) {
                            mine.addProperty(biz, UUID.randomUUID().toString().replace("-", ""));
                        }
                        given.put(biz, mine.get(biz).getAsString());
                    }
                }
            }
            return AppServer.Reply.ok("data", given);
        });
    }
}
