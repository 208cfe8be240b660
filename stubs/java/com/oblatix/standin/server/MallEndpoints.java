/*
 * Part of the stand-in for the app's servers (see AppServer): the mall service's configuration
 * (MallApi.getMallConfig, "v1/page-nav": the mall's footer tabs, title buttons and switches), answered
 * from store.config("mall") as {"status":true,"data":{...}}; and the store service's account type
 * (StoreApi.getAccountType: {"status":"success","account_type":N}, the account's "accountType", 1 a shop
 * account, else 0) and the newest of a shop account's messages (StoreApi.getNewestYSPaiMsg: "data", the
 * account's "shopMsgs" {"create_time","title","content"} with the greatest create_time, none if it has none).
 */
package com.oblatix.standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class MallEndpoints {
    private MallEndpoints() {
    }

    static void register(AppServer server) {
        final Store store = server.store;
        server.on("GET", "/v1/page-nav", call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("status", true);
            reply.add("data", store.config("mall"));
            return AppServer.Reply.status(200, reply);
        });
        server.on("GET", "/api/service/getAccountType", call -> {
            JsonObject account = store.accounts.get(String.valueOf(call.param("user_name")));
            JsonObject reply = storeReply(account);
            reply.addProperty("account_type", account == null || !account.has("accountType") ? 0 : account.get("accountType").getAsInt());
            return AppServer.Reply.status(200, reply);
        });
        server.on("GET", "/api/service/getNewestMsg", call -> {
            JsonObject account = store.accounts.get(String.valueOf(call.param("user_name")));
            JsonObject reply = storeReply(account);
            if (account != null && account.has("shopMsgs")) {
                for (JsonElement msg : account.getAsJsonArray("shopMsgs")) {
                    if (!reply.has("data") || msg.getAsJsonObject().get("create_time").getAsLong()
                            > reply.getAsJsonObject("data").get("create_time").getAsLong()) {
                        reply.add("data", msg);
                    }
                }
            }
            return AppServer.Reply.status(200, reply);
        });
    }

    /** The store service's answer about a user name's account: "success", or "fail" when there is none. */
    private static JsonObject storeReply(JsonObject account) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", account == null ? "fail" : "success");
        reply.addProperty("msg", account == null ? "no such user" : "");
        return reply;
    }
}
