/*
 * Part of the stand-in for the app's servers (see AppServer): verification codes for a user who is
 * not logged in (sent to a phone or mailbox: UserEndpoints.codeSentTo reads the last one), the
 * check of a code, registering an account with a code and resetting a password with one; for a
 * logged-in user, changing the password (the old one first) and the nickname, and the user's recent
 * log-ins (kept by recordLogin, newest first; legacy API /api/user/get/logininfo); the personal
 * information page's email and address (legacy /api/user/update) and avatar (/api/user/avatar/upload:
 * kept in Store.files, the user's avatarPath its address) and usage scene (v3/users/tag: the account's
 * completedUserTagInfo, {"tagkeys":[{"id","tagName","tagValues":[{"id","tagName"}]}],"completedUserTagId":[{"tagKey","tagValue":[ids]}]}).
 * Meta code 1011: wrong verification code; 1013: no such account; 1014: wrong password (the app adds 100000).
 */
package com.oblatix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.Base64;

public class UserEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    private UserEndpoints() {
    }

    /** The last code sent to a phone number or mail address, or null. */
    public static String codeSentTo(Store store, String receiver) {
        JsonObject codes = store.config("checkcodes");
        return codes.has(receiver) ? codes.get(receiver).getAsString() : null;
    }

    static boolean rightCode(Store store, String receiver, String code) {
        return code != null && code.equals(codeSentTo(store, receiver));
    }

    /** Sends a new code to a phone number or mail address: the last one sent is the one that checks. */
    static void sendCode(Store store, String receiver) {
        synchronized (store) {
            store.config("checkcodes").addProperty(receiver, String.format("%06d", RANDOM.nextInt(1000000)));
        }
    }

    /** Keeps a log-in of a user: the phone's name, its address and the time. */
    static void recordLogin(Store store, String userId, AppServer.Call call) {
        JsonObject login = new JsonObject();
        login.addProperty("cuName", call.param("cuName"));
        login.addProperty("ip", "127.0.0.1");
        login.addProperty("useTime", String.valueOf(System.currentTimeMillis()));
        JsonObject logins = store.config("logins");
        synchronized (logins) {
            if (!logins.has(userId)) {
                logins.add(userId, new JsonArray());
            }
            logins.getAsJsonArray(userId).add(login);
        }
    }

    /** A legacy API success ({"resultCode":0}), with the address of a picture kept (picUrl) if given. */
    private static AppServer.Reply legacy(String picUrl) {
        JsonObject reply = new JsonObject();
        reply.addProperty("resultCode", 0);
        if (picUrl != null) {
            reply.addProperty("picUrl", picUrl);
        }
        return AppServer.Reply.status(200, reply);
    }

    static void register(AppServer server) {
        final Store store = server.store;
        server.on("POST", "/v3/users/checkcode/mt/unlogin", call -> {
            sendCode(store, call.param("from"));
            return AppServer.Reply.ok();
        });
        server.on("GET", "/v3/users/checkcode/mt/unlogin", call -> rightCode(store, call.param("account"), call.param("checkcode"))
                ? AppServer.Reply.ok() : AppServer.Reply.error(1011, "Incorrect verification code."));
        // the password comes as the app sends it (MD5); the account logs in with the name it registered
        server.on("POST", "/v3/users/regist/v2", call -> {
            String name = call.param("account");
            if (!rightCode(store, name, call.param("smsCode"))) {
                return AppServer.Reply.error(1011, "Incorrect verification code.");
            }
            store.addAccount(name, name, "");
            store.accounts.get(name).addProperty("password", call.param("password"));
            return AppServer.Reply.ok();
        });
        server.on("PUT", "/v3/users/password/reset", call -> {
            JsonObject account = store.accounts.get(String.valueOf(call.param("account")));
            if (account == null) {
                return AppServer.Reply.error(1013, "The account does not exist.");
            }
            if (!rightCode(store, call.param("account"), call.param("checkcode"))) {
                return AppServer.Reply.error(1011, "Incorrect verification code.");
            }
            account.addProperty("password", call.param("password"));
            return AppServer.Reply.ok();
        });
        server.onSession("PUT", "/v3/users/password/mod", call -> {
            JsonObject account = store.accountOf(call.userId(store));
            if (!account.get("password").getAsString().equalsIgnoreCase(String.valueOf(call.param("oldPass")))) {
                return AppServer.Reply.error(1014, "Incorrect password.");
            }
            account.addProperty("password", call.param("newPass"));
            return AppServer.Reply.ok();
        });
        server.onSession("POST", "/api/user/get/logininfo", call -> {
            JsonObject logins = store.config("logins");
            JsonArray newestFirst = new JsonArray();
            synchronized (logins) {
                JsonArray all = logins.has(call.userId(store)) ? logins.getAsJsonArray(call.userId(store)) : new JsonArray();
                for (int i = all.size() - 1; i >= 0; i--) {
                    newestFirst.add(all.get(i));
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("resultCode", 0);
            reply.add("data", newestFirst);
            return AppServer.Reply.status(200, reply);
        });
        server.onSession("PUT", "/v3/users/info", call -> {
            store.accountOf(call.userId(store)).addProperty("nickname", call.param("nickname"));
            return AppServer.Reply.ok();
        });
        // legacy API: the personal information page's email and address, and its avatar (a JPEG, Base64 and URL-encoded)
        server.onSession("POST", "/api/user/update", call -> {
            JsonObject account = store.accountOf(call.userId(store));
            for (String member : new String[] {"email", "location"}) {
                if (call.param(member) != null && !call.param(member).isEmpty()) {
                    account.addProperty(member, call.param(member));
                }
            }
            return legacy(null);
        });
        server.onSession("POST", "/api/user/avatar/upload", call -> {
            String name = "avatar-" + call.userId(store) + ".jpg";
            store.files.put(name, Base64.getMimeDecoder().decode(URLDecoder.decode(call.param("data"), "UTF-8")));
            store.accountOf(call.userId(store)).addProperty("avatarPath", FileEndpoints.url(server, name));
            return legacy(FileEndpoints.url(server, name));
        });
        server.onSession("GET", "/v3/users/tag", call -> AppServer.Reply.ok("completedUserTagInfo",
                store.accountOf(call.userId(store)).get("completedUserTagInfo")));
    }
}
