/*
 * Part of the stand-in for the app's servers (see AppServer): turning a refresh session into a new
 * session, as the app's client does when a request is refused with HTTP 401.
 */
package com.oblatix.standin.server;

import com.google.gson.JsonObject;

public class SessionEndpoints {
    /** Meta code of an unknown or used refresh session; the app then clears it and asks for a login. */
    public static final int REFRESH_SESSION_INVALID = 1016;

    private SessionEndpoints() {
    }

    static void register(AppServer server) {
        final Store store = server.store;
        // a refresh session is used once: the answer carries a new session and a new refresh session
        server.on("PUT", "/v3/users/apigateway/login", call -> {
            String refresh = call.header("refreshSession");
            String user = refresh == null ? null : store.refreshSessions.remove(refresh);
            if (user == null) {
                return AppServer.Reply.error(REFRESH_SESSION_INVALID, "refresh session invalid");
            }
            JsonObject sessionInfo = new JsonObject();
            sessionInfo.addProperty("sessionId", store.openSession(user));
            sessionInfo.addProperty("refreshSessionId", store.openRefreshSession(user));
            return AppServer.Reply.ok("sessionInfo", sessionInfo);
        });
    }
}
