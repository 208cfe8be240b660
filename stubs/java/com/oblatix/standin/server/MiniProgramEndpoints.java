/*
 * Part of the stand-in for the app's servers (see AppServer): the mini programs (ysmp) of a user. The
 * catalogue by biz (MiniProgramEndpoints.add) and each user's frequently used list answer the entry
 * call (/v3/miniApp/common); the token call (/api/v3/app/miniprogram/getAccessToken, bids as a JSON
 * list) gives each known biz asked a token of the session's user, kept for later asks.
 */
package com.oblatix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class MiniProgramEndpoints {
    private MiniProgramEndpoints() {
    }

    /** Adds a mini program ({"appId","biz","entry","name","version",...}) to the catalogue and to the
     * user's frequently used list. */
    public static void add(Store store, String userId, JsonObject miniApp) {
        store.config("miniPrograms").add(miniApp.get("biz").getAsString(), miniApp);
        JsonObject lists = store.config("miniProgramLists");
        synchronized (lists) {
            if (!lists.has(userId)) {
                lists.add(userId, new JsonArray());
            }
            lists.getAsJsonArray(userId).add(miniApp.get("biz"));
        }
    }

    /** The token the user was given for a biz, or null. */
    public static String tokenOf(Store store, String userId, String biz) {
        JsonObject tokens = store.config("miniProgramTokens").getAsJsonObject(userId);
        return tokens != null && tokens.has(biz) ? tokens.get(biz).getAsString() : null;
    }

    static void register(AppServer server) {
        final Store store = server.store;
        server.onSession("GET", "/v3/miniApp/common", call -> {
            JsonArray list = new JsonArray();
            JsonArray bizs = store.config("miniProgramLists").getAsJsonArray(call.userId(store));
            for (JsonElement biz : bizs == null ? new JsonArray() : bizs) {
                JsonObject miniApp = store.config("miniPrograms").getAsJsonObject(biz.getAsString()).deepCopy();
                miniApp.addProperty("common", 1);
                list.add(miniApp);
            }
            return AppServer.Reply.ok("data", list);
        });
        server.onSession("POST", "/api/v3/app/miniprogram/getAccessToken", call -> {
            String userId = call.userId(store);
            JsonObject tokens = store.config("miniProgramTokens");
            Map<String, String> given = new LinkedHashMap<>();
            synchronized (tokens) {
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
