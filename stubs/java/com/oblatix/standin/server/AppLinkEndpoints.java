/*
 * Part of the stand-in for the app's servers (see AppServer): the targets of the app's links (an SMS
 * or web link carries a page id; v3/clouds/cloudbiz/getSmsLinkInfo answers what the id opens, a JSON
 * text that AppLink reads: its "type" and the page's parameters). Set with AppLinkEndpoints.link.
 */
package com.oblatix.standin.server;

import com.google.gson.JsonObject;

public class AppLinkEndpoints {
    private AppLinkEndpoints() {
    }

    /** Makes a page id open what linkTo names. */
    public static void link(Store store, int id, String linkTo) {
        store.config("smsLinks").addProperty(String.valueOf(id), linkTo);
    }

    static void register(AppServer server) {
        final Store store = server.store;
        server.onSession("GET", "/v3/clouds/cloudbiz/getSmsLinkInfo", call -> {
            JsonObject links = store.config("smsLinks");
            String id = call.param("id");
            if (id == null || !links.has(id)) {
                return AppServer.Reply.error(404, "no such link");
            }
            JsonObject linkInfo = new JsonObject();
            linkInfo.add("linkTo", links.get(id));
            return AppServer.Reply.ok("linkInfo", linkInfo);
        });
    }
}
