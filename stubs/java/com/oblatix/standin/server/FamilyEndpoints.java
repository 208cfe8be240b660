/*
 * Part of the stand-in for the app's servers (see AppServer): the user's families (homes), answered
 * from Store's families. Every account has a home: the first list of a user makes its default family.
 */
package com.oblatix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class FamilyEndpoints {
    private FamilyEndpoints() {
    }

    static void register(AppServer server) {
        final Store store = server.store;

        // the families of the session's user, in the order they were made
        server.onSession("GET", "/v3/family/list", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject family : store.familiesOf(call.userId(store))) {
                list.add(family);
            }
            return AppServer.Reply.ok("familyList", list);
        });
    }

    /** A family as the app reads it (FamilyVo); its creator is the user id the app compares with. */
    static JsonObject family(long id, String name, String userId) {
        JsonObject family = new JsonObject();
        family.addProperty("id", id);
        family.addProperty("familyName", name);
        family.addProperty("deviceNum", 0);
        family.addProperty("roomNum", 0);
        family.addProperty("creator", userId);
        return family;
    }
}
