/*
 * Part of the stand-in for the app's servers (see AppServer): the signed-in user's account security,
 * answered from Store's accounts and the tables kept here: binding a phone (legacy API), changing it
 * with the codes of the old and the new number, the user's terminals (each log-in keeps its phone;
 * binding one takes a code sent to the account's phone; the terminal status is read from them), the
 * third-party accounts bound to the user, and binding an email (a mail is sent; opening its link,
 * openMailLink, verifies it and the next check binds it).
 * Codes are sent as UserEndpoints sends them (UserEndpoints.codeSentTo reads the last one).
 * Meta and legacy result codes are the server's: 1006 phone in use, 1011 wrong verification code,
 * 1060 the account has no phone, 1049 the email is not verified yet.
 */
package com.oblatix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AccountEndpoints {
    private AccountEndpoints() {
    }

    /** The terminals of a user ({"sign","name","type","addTime","lastModifytime","signType",...}), oldest first. */
    public static JsonArray terminals(Store store, String userId) {
        JsonObject all = store.config("terminals");
        synchronized (all) {
            if (!all.has(userId)) {
                all.add(userId, new JsonArray());
            }
            return all.getAsJsonArray(userId);
        }
    }

    /** A terminal of a user (a phone that logged in), unless it is known; returns it. */
    public static JsonObject addTerminal(Store store, String userId, String sign, String name) {
        JsonArray terminals = terminals(store, userId);
        synchronized (terminals) {
            for (JsonElement terminal : terminals) {
                if (terminal.getAsJsonObject().get("sign").getAsString().equals(sign)) {
                    return terminal.getAsJsonObject();
                }
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            JsonObject terminal = new JsonObject();
            terminal.addProperty("sign", sign);
            terminal.addProperty("name", name);
            terminal.addProperty("type", "android");
            terminal.addProperty("addTime", now);
            terminal.addProperty("lastModifytime", now);
            terminal.addProperty("signType", "");
            terminal.addProperty("userId", userId);
            terminals.add(terminal);
            return terminal;
        }
    }

    /** Whether a phone (its feature code) is among the user's terminals. */
    static boolean hasTerminal(Store store, String userId, String sign) {
        JsonArray terminals = terminals(store, userId);
        synchronized (terminals) {
            for (JsonElement terminal : terminals) {
                if (terminal.getAsJsonObject().get("sign").getAsString().equals(sign)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Whether the user turned terminal protection on. */
    static boolean protects(Store store, String userId) {
        JsonObject opened = store.config("terminalOpened");
        return opened.has(userId) && opened.get(userId).getAsInt() == 1;
    }

    /** Binded: the user's terminal of this feature code is bound; opened: the user's switch (off until set). */
    static JsonObject terminalStatus(Store store, String userId, String featureCode) {
        JsonObject status = new JsonObject();
        int binded = 0;
        JsonArray terminals = terminals(store, userId);
        synchronized (terminals) {
            for (JsonElement terminal : terminals) {
                JsonObject t = terminal.getAsJsonObject();
                if (t.get("sign").getAsString().equals(featureCode) && "Bind".equals(t.get("signType").getAsString())) {
                    binded = 1;
                }
            }
        }
        status.addProperty("terminalBinded", binded);
        status.addProperty("terminalOpened", protects(store, userId) ? 1 : 0);
        return status;
    }

    /** The third-party accounts ({"oauth","oauthId"}) bound to a user. */
    public static JsonArray oauths(Store store, String userId) {
        JsonObject all = store.config("oauths");
        synchronized (all) {
            if (!all.has(userId)) {
                all.add(userId, new JsonArray());
            }
            return all.getAsJsonArray(userId);
        }
    }

    /** Binds a third-party account (type such as "wechat", and its id) to a user. */
    public static void bindOauth(Store store, String userId, String oauth, String oauthId) {
        JsonObject bind = new JsonObject();
        bind.addProperty("oauth", oauth);
        bind.addProperty("oauthId", oauthId);
        oauths(store, userId).add(bind);
    }

    /** What opening the link of the verification mail sent to an address does: the address is verified. */
    public static void openMailLink(Store store, String email) {
        JsonObject mail = store.config("mails").getAsJsonObject(email);
        if (mail != null) {
            mail.addProperty("verified", true);
        }
    }

    /** Gives an account a phone or an email under which it also logs in (the old one no longer does). */
    private static void setContact(Store store, JsonObject account, String member, String value) {
        synchronized (store.accounts) {
            if (account.has(member) && !account.get(member).isJsonNull()) {
                store.accounts.remove(account.get(member).getAsString());
            }
            account.addProperty(member, value);
            store.accounts.put(value, account);
        }
    }

    private static String phoneOf(JsonObject account) {
        return account.has("phone") && !account.get("phone").isJsonNull() ? account.get("phone").getAsString() : null;
    }

    /** A legacy API answer: {"resultCode":0} is success. */
    private static AppServer.Reply legacy(int code, String des) {
        JsonObject reply = new JsonObject();
        reply.addProperty("resultCode", code);
        reply.addProperty("resultDes", des);
        return AppServer.Reply.status(200, reply);
    }

    static void register(AppServer server) {
        final Store store = server.store;

        // binding a phone to an account without one: a code to the number, then the number with the code
        server.onSession("POST", "/api/other/smsCode/initPhone", call -> {
            if (store.accounts.containsKey(call.param("phone"))) {
                return legacy(1006, "The phone number is already in use.");
            }
            UserEndpoints.sendCode(store, call.param("phone"));
            return legacy(0, "");
        });
        server.onSession("POST", "/api/user/initPhone", call -> {
            if (!UserEndpoints.rightCode(store, call.param("phone"), call.param("checkcode"))) {
                return legacy(1011, "Incorrect verification code.");
            }
            setContact(store, store.accountOf(call.userId(store)), "phone", call.param("phone"));
            return legacy(0, "");
        });

        // a code sent to the signed-in user's phone (terminal binding, the email binding's first step)
        server.onSession("POST", "/v3/sms/login/checkcode/v2", call -> {
            String phone = phoneOf(store.accountOf(call.userId(store)));
            if (phone == null) {
                return AppServer.Reply.error(1060, "The account has no phone number.");
            }
            UserEndpoints.sendCode(store, phone);
            return AppServer.Reply.ok();
        });
        server.onSession("POST", "/api/other/smsCode/bind", call -> {
            String phone = phoneOf(store.accountOf(call.userId(store)));
            if (phone == null) {
                return legacy(1060, "The account has no phone number.");
            }
            UserEndpoints.sendCode(store, phone);
            return legacy(0, "");
        });
        server.on("PUT", "/v3/sms/nologin/checkcode", call -> UserEndpoints.rightCode(store, call.param("account"), call.param("checkcode"))
                ? AppServer.Reply.ok() : AppServer.Reply.error(1011, "Incorrect verification code."));

        // a new phone: the code of the old phone (or of the email, msgType 3) and the code of the new one
        server.onSession("PUT", "/v3/users/info/tel", call -> {
            JsonObject account = store.accountOf(call.userId(store));
            String old = "3".equals(call.param("msgType")) ? account.get("email").getAsString() : phoneOf(account);
            if (!UserEndpoints.rightCode(store, old, call.param("oldPhoneCheckcode"))
                    || !UserEndpoints.rightCode(store, call.param("newPhone"), call.param("newPhoneCheckcode"))) {
                return AppServer.Reply.error(1011, "Incorrect verification code.");
            }
            setContact(store, account, "phone", call.param("newPhone"));
            return AppServer.Reply.ok();
        });

        // the user's terminals; binding one takes the code sent to the account's phone
        server.onSession("GET", "/v3/terminals", call -> AppServer.Reply.ok("terminals", terminals(store, call.userId(store))));
        server.onSession("POST", "/v3/terminals", call -> {
            String userId = call.userId(store);
            JsonObject account = store.accountOf(userId);
            String code = call.param("checkcode");
            // the code went to the account's phone, asked for by the phone or by the account's name
            if (!UserEndpoints.rightCode(store, phoneOf(account), code)
                    && !UserEndpoints.rightCode(store, account.get("userName").getAsString(), code)) {
                return AppServer.Reply.error(1011, "Incorrect verification code.");
            }
            addTerminal(store, userId, call.param("featureCode"), call.param("cname")).addProperty("signType", "Bind");
            return AppServer.Reply.ok();
        });
        server.onSession("DELETE", "/v3/terminals", call -> {
            delete(terminals(store, call.userId(store)), call.param("terminals"));
            return AppServer.Reply.ok();
        });
        server.onSession("POST", "/api/user/terminal/delete", call -> {
            String code = call.param("smsCode");
            String phone = phoneOf(store.accountOf(call.userId(store)));
            if (code != null && !code.isEmpty() && !UserEndpoints.rightCode(store, phone, code)) {
                return legacy(1011, "Incorrect verification code.");
            }
            delete(terminals(store, call.userId(store)), call.param("featureCodes"));
            return legacy(0, "");
        });
        server.onSession("PUT", "/v3/terminals/status", call -> {
            store.config("terminalOpened").addProperty(call.userId(store), Integer.parseInt(call.param("status")));
            return AppServer.Reply.ok();
        });

        server.onSession("GET", "/v3/oauth", call -> AppServer.Reply.ok("user3rdPartyBindInfo", oauths(store, call.userId(store))));

        // binding an email: a mail with a link to the address; once the link is opened the check binds it
        server.onSession("POST", "/v3/users/info/email", call -> {
            JsonObject mail = new JsonObject();
            mail.addProperty("userId", call.userId(store));
            mail.addProperty("verified", false);
            store.config("mails").add(call.param("email"), mail);
            return AppServer.Reply.ok();
        });
        server.onSession("GET", "/v3/users/info/email", call -> {
            String email = call.param("email");
            JsonObject mail = store.config("mails").getAsJsonObject(email);
            if (mail == null || !mail.get("verified").getAsBoolean() || !mail.get("userId").getAsString().equals(call.userId(store))) {
                return AppServer.Reply.error(1049, "The email is not verified yet.");
            }
            setContact(store, store.accountOf(call.userId(store)), "email", email);
            return AppServer.Reply.ok();
        });
    }

    /** Removes the terminals whose signs are listed (comma-separated). */
    private static void delete(JsonArray terminals, String signs) {
        List<String> gone = Arrays.asList(String.valueOf(signs).split(","));
        synchronized (terminals) {
            for (int i = terminals.size() - 1; i >= 0; i--) {
                if (gone.contains(terminals.get(i).getAsJsonObject().get("sign").getAsString())) {
                    terminals.remove(i);
                }
            }
        }
    }
}
