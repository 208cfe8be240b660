/*
 * Part of the stand-in for the app's servers (see AppServer): log-in, log-out, the
 * user's info, area, terminal status and privacy label, answered from Store's accounts and sessions
 * (the phone that logs in is kept among the user's terminals, whose status AccountEndpoints reads).
 * A phone that is not among the terminals of an account with terminal protection on logs in with the code
 * sent to the account (smsCode); a code sent with a log-in is checked.
 * Meta codes are the server's: 1013 no such account, 1014 wrong password, 6002 verify this terminal, 1011 wrong
 * code (the app adds 100000 to codes below 100000).
 */
package com.oblatix.standin.server;

import com.google.gson.JsonObject;

public class LoginEndpoints {
    private LoginEndpoints() {
    }

    static void register(AppServer server) {
        final Store store = server.store;

        // account and password (MD5 of the typed one) -> a session and a refresh session
        server.on("POST", "/v3/users/login/v2", call -> {
            String name = call.param("account");
            JsonObject account = name == null ? null : store.accounts.get(name);
            if (account == null) {
                return AppServer.Reply.error(1013, "The account does not exist.");
            }
            if (!account.get("password").getAsString().equalsIgnoreCase(String.valueOf(call.param("password")))) {
                return AppServer.Reply.error(1014, "Incorrect password.");
            }
            String userId = account.get("userId").getAsString();
            // a code sent with the log-in is checked; a new phone of a protected account needs one
            String smsCode = call.param("smsCode");
            if (smsCode != null && !smsCode.isEmpty()) {
                if (!UserEndpoints.rightCode(store, name, smsCode)) {
                    return AppServer.Reply.error(1011, "Incorrect verification code.");
                }
            } else if (AccountEndpoints.protects(store, userId) && !AccountEndpoints.hasTerminal(store, userId, call.param("featureCode"))) {
                return AppServer.Reply.error(6002, "Verify this terminal.");
            }
            UserEndpoints.recordLogin(store, userId, call);
            if (call.param("featureCode") != null) {
                AccountEndpoints.addTerminal(store, userId, call.param("featureCode"), call.param("cuName"));
            }
            return AppServer.Reply.ok("sessionInfo", session(store, userId, account),
                    "phone", account.get("phone"), "terminalStatus", AccountEndpoints.terminalStatus(store, userId, call.param("featureCode")));
        });
        server.onSession("DELETE", "/v3/users/logout/v2", call -> {
            store.closeSession(call.sessionId());
            return AppServer.Reply.ok();
        });
        server.onSession("GET", "/v3/users/info", call -> {
            JsonObject account = store.accountOf(call.userId(store));
            JsonObject info = new JsonObject();
            info.add("userId", account.get("userId"));
            info.add("userName", account.get("userName"));
            info.add("phone", account.get("phone"));
            info.add("email", account.get("email"));
            info.add("avatarPath", account.get("avatarPath"));
            info.add("homeTitle", account.get("nickname"));
            info.addProperty("userType", 0);
            return AppServer.Reply.ok("userInfo", info);
        });
        server.onSession("GET", "/v3/terminals/status", call -> AppServer.Reply.ok("terminalStatus",
                AccountEndpoints.terminalStatus(store, call.userId(store), call.param("featureCode"))));
        server.onSession("GET", "/v3/clientconfig/v1/privacypolicy/label", call -> {
            Integer label = store.privacyLabels.get(call.userId(store));
            return AppServer.Reply.ok("agreeLabel", label == null ? 1 : label);
        });
        // the area of a country: its domain is this server, which the app then keeps as its address
        server.on("POST", "/v3/users/area/info", call -> AppServer.Reply.ok("area", area(server, call.param("countryCode"))));
        server.on("GET", "/v3/users/area/list", call -> {
            com.google.gson.JsonArray areas = new com.google.gson.JsonArray();
            areas.add(area(server, "US"));
            return AppServer.Reply.ok("areas", areas);
        });
    }

    private static JsonObject session(Store store, String userId, JsonObject account) {
        String refresh = store.openRefreshSession(userId);
        JsonObject info = new JsonObject();
        info.addProperty("sessionId", store.openSession(userId));
        info.addProperty("rfSessionId", refresh);
        info.addProperty("userId", userId);
        info.add("userName", account.get("userName"));
        info.addProperty("authType", "");
        return info;
    }

    private static JsonObject area(AppServer server, String countryCode) {
        JsonObject area = new JsonObject();
        area.addProperty("id", 1);
        area.addProperty("code", countryCode == null || countryCode.isEmpty() ? "US" : countryCode);
        area.addProperty("name", "United States");
        area.addProperty("index", "U");
        area.addProperty("telephoneCode", "1");
        area.addProperty("domain", server.url());
        return area;
    }
}
