/*
 * Part of the stand-in for the app's servers (see AppServer): the message endpoints (MsgTypeApi,
 * AlarmMessageApi, MessageApi) of a signed-in user, answered from the user's message box in Store
 * (store.config("messages"), one object per user id: "alarms" newest first, "icons", "loops",
 * "msgTypes", "leaves", "tagInfos", "pushes": system notices newest first, by msgType).
 */
package com.oblatix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class MessageEndpoints {
    private MessageEndpoints() {
    }

    /** The message box of one user, made empty on first use. */
    public static JsonObject box(Store store, String userId) {
        JsonObject boxes = store.config("messages");
        synchronized (boxes) {
            JsonObject box = boxes.getAsJsonObject(userId);
            if (box == null) {
                box = new JsonObject();
                for (String list : new String[]{"alarms", "icons", "loops", "msgTypes", "leaves", "tagInfos", "pushes"}) {
                    box.add(list, new JsonArray());
                }
                boxes.add(userId, box);
            }
            return box;
        }
    }

    private static String string(JsonObject object, String member) {
        JsonElement value = object.get(member);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Times are numbers (milliseconds) or "yyyy-MM-dd HH:mm:ss" strings. */
    private static boolean before(String time, String lastTime) {
        try {
            return Long.parseLong(time) < Long.parseLong(lastTime);
        } catch (NumberFormatException e) {
            return time.compareTo(lastTime) < 0;
        }
    }

    /** The entries of a list (newest first) older than lastTime (all when empty), at most limit. */
    private static JsonArray page(JsonArray all, String timeMember, String lastTime, int limit) {
        JsonArray page = new JsonArray();
        for (JsonElement element : all) {
            String time = string(element.getAsJsonObject(), timeMember);
            if ((lastTime == null || lastTime.isEmpty() || before(time, lastTime)) && page.size() < limit) {
                page.add(element);
            }
        }
        return page;
    }

    static void register(AppServer server) {
        final Store store = server.store;

        // message categories of the message center
        server.onSession("GET", "/v3/msgtypes", call -> {
            JsonObject box = box(store, call.userId(store));
            return AppServer.Reply.ok("card", box.get("msgTypes"), "messageAblityTypes", new JsonArray(),
                    "summaryUrls", new JsonArray());
        });
        // head icons and rolling tips of the message page
        server.onSession("GET", "/v3/notify/home", call ->
                AppServer.Reply.ok("icons", box(store, call.userId(store)).get("icons")));
        server.onSession("GET", "/v3/notify/loop", call ->
                AppServer.Reply.ok("data", box(store, call.userId(store)).get("loops")));
        server.onSession("GET", "/v3/alarmExtLogs/v1/showTagInfos", call ->
                AppServer.Reply.ok("tagInfo", box(store, call.userId(store)).get("tagInfos")));
        // alarms, newest first, page by page before lastTime
        server.onSession("GET", "/v3/alarmExtLogs/v1", call -> {
            JsonArray alarms = box(store, call.userId(store)).getAsJsonArray("alarms");
            synchronized (alarms) {
                JsonArray page = page(alarms, "alarmStartTime", call.param("lastTime"), number(call.param("limit"), 15));
                // mark one alarm read (the alarm the user opens)
                for (JsonElement alarm : page) {
                    server.onSession("PUT", "/v3/alarms/" + string(alarm.getAsJsonObject(), "alarmId"), c -> {
                        alarm.getAsJsonObject().addProperty("isCheck", 1);
                        return AppServer.Reply.ok();
                    });
                }
                return AppServer.Reply.ok("alarms", page);
            }
        });
        // mark read: all alarms, or the listed ones
        server.onSession("PUT", "/v3/alarms", call -> {
            JsonArray alarms = box(store, call.userId(store)).getAsJsonArray("alarms");
            synchronized (alarms) {
                for (JsonElement alarm : alarms) {
                    alarm.getAsJsonObject().addProperty("isCheck", 1);
                }
            }
            return AppServer.Reply.ok();
        });
        server.onSession("POST", "/v3/alarms/setReads", call -> {
            Set<String> ids = new HashSet<>(Arrays.asList(String.valueOf(call.param("alarmIds")).split(",")));
            JsonArray alarms = box(store, call.userId(store)).getAsJsonArray("alarms");
            synchronized (alarms) {
                for (JsonElement alarm : alarms) {
                    if (ids.contains(string(alarm.getAsJsonObject(), "alarmId"))) {
                        alarm.getAsJsonObject().addProperty("isCheck", 1);
                    }
                }
            }
            return AppServer.Reply.ok();
        });
        server.onSession("DELETE", "/v3/alarms", call -> {
            JsonObject box = box(store, call.userId(store));
            synchronized (box) {
                box.add("alarms", new JsonArray());
            }
            return AppServer.Reply.ok();
        });
        // system notices of one msgType (3: device offline), newest first, from offset
        server.onSession("GET", "/v3/pushMsgs", call -> {
            JsonArray pushes = box(store, call.userId(store)).getAsJsonArray("pushes");
            JsonArray page = new JsonArray();
            int skip = number(call.param("offset"), 0);
            synchronized (pushes) {
                for (JsonElement push : pushes) {
                    if (string(push.getAsJsonObject(), "msgType").equals(call.param("msgType"))
                            && skip-- <= 0 && page.size() < number(call.param("limit"), 10)) {
                        page.add(push);
                    }
                }
            }
            return AppServer.Reply.ok("pushMsgInfos", page);
        });
        // leave messages, newest first, page by page before lastTime
        server.onSession("GET", "/v3/message/leaves", call -> {
            JsonArray leaves = box(store, call.userId(store)).getAsJsonArray("leaves");
            synchronized (leaves) {
                return AppServer.Reply.ok("leaveMsgInfos", page(leaves, "createTime", call.param("lastTime"),
                        number(call.param("pageSize"), 10)));
            }
        });
        server.onSession("PUT", "/v3/message/leaves/readAll", call -> {
            JsonArray leaves = box(store, call.userId(store)).getAsJsonArray("leaves");
            synchronized (leaves) {
                for (JsonElement leave : leaves) {
                    leave.getAsJsonObject().addProperty("status", 1);
                }
            }
            return AppServer.Reply.ok();
        });
    }
}
