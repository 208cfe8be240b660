/*
 * Part of the stand-in for the app's servers (see AppServer): the mall service's configuration
 * (MallApi.getMallConfig, "v1/page-nav": the mall's footer tabs, title buttons and switches), answered
 * from store.config("mall") as {"status":true,"data":{...}}.
 */
package com.oblatix.standin.server;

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
    }
}
