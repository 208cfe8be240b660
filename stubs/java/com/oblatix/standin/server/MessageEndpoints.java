/*
 * Part of the stand-in for the app's servers (see AppServer): the message endpoints (MsgTypeApi,
 * AlarmMessageApi, MessageApi, MsgApi, the square messages, MessageCloudSpaceApi) of a signed-in user,
 * answered from the user's message box in Store (store.config("messages"), one object per user id:
 * "alarms" newest first, "icons", "loops", "msgTypes", "leaves", "tagInfos", "pushes": system notices
 * newest first, by msgType; "msgs": the messages of the message types, each with its "msgType", newest
 * first; "squares": square messages newest first; "cloudFiles": what was saved to the cloud space).
 */
package com.oblatix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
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
                for (String list : new String[]{"alarms", "icons", "loops", "msgTypes", "leaves", "tagInfos", "pushes",
                        "msgs", "squares", "cloudFiles"}) {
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
        return millis(time) < millis(lastTime);
    }

    private static long millis(String time) {
        try {
            return Long.parseLong(time);
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
            } catch (ParseException notATime) {
                return 0L;
            }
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

    /** Whether an alarm is of one of the "SERIAL_CHANNEL" entries (channel 0: any channel of it); all when empty. */
    private static boolean ofDevices(JsonObject alarm, String serialInfo) {
        if (serialInfo == null || serialInfo.isEmpty()) {
            return true;
        }
        for (String entry : serialInfo.split(",")) {
            int cut = entry.lastIndexOf('_');
            String serial = cut < 0 ? entry : entry.substring(0, cut);
            String channel = cut < 0 ? "0" : entry.substring(cut + 1);
            if (serial.equals(string(alarm, "deviceSerial"))
                    && (channel.equals("0") || channel.equals(string(alarm, "channelNo")))) {
                return true;
            }
        }
        return false;
    }

    /** Whether an alarm carries a value-added tag of tagCode; all when empty. */
    private static boolean ofTag(JsonObject alarm, String tagCode) {
        if (tagCode == null || tagCode.isEmpty()) {
            return true;
        }
        JsonArray tags = alarm.has("valueAddedTagInfos") ? alarm.getAsJsonArray("valueAddedTagInfos") : new JsonArray();
        for (JsonElement tag : tags) {
            if (tagCode.equals(string(tag.getAsJsonObject(), "tagCode"))) {
                return true;
            }
        }
        return false;
    }

    /** The messages of one message type ("msgs" with its msgType), newest first. */
    private static JsonArray msgsOf(JsonObject box, String type) {
        JsonArray of = new JsonArray();
        for (JsonElement msg : box.getAsJsonArray("msgs")) {
            if (string(msg.getAsJsonObject(), "msgType").equals(type)) {
                of.add(msg);
            }
        }
        return of;
    }

    private static long time(JsonElement msg) {
        return msg.getAsJsonObject().has("time") ? msg.getAsJsonObject().get("time").getAsLong() : 0L;
    }

    static void register(AppServer server) {
        final Store store = server.store;

        // message categories of the message center, each with the addresses of its list and its actions;
        // the summary address gives each one's unread count and newest message
        server.onSession("GET", "/v3/msgtypes", call -> {
            JsonObject box = box(store, call.userId(store));
            JsonArray types = new JsonArray();
            synchronized (box) {
                for (JsonElement element : box.getAsJsonArray("msgTypes")) {
                    JsonObject type = element.getAsJsonObject().deepCopy();
                    if (!type.has("listUrl")) {
                        type.addProperty("listUrl", "/v3/unifiedmsg/list?type=" + string(type, "type"));
                    }
                    if (!type.has("postUrl")) {
                        type.addProperty("postUrl", "/v3/unifiedmsg/action?type=" + string(type, "type"));
                    }
                    types.add(type);
                }
            }
            JsonArray summaryUrls = new JsonArray();
            summaryUrls.add("/v3/unifiedmsg/summary");
            return AppServer.Reply.ok("card", types, "messageAblityTypes", new JsonArray(),
                    "summaryUrls", summaryUrls);
        });
        server.onSession("GET", "/v3/unifiedmsg/summary", call -> {
            JsonObject box = box(store, call.userId(store));
            JsonArray cards = new JsonArray();
            synchronized (box) {
                for (JsonElement type : box.getAsJsonArray("msgTypes")) {
                    JsonArray msgs = msgsOf(box, string(type.getAsJsonObject(), "type"));
                    int unread = 0;
                    for (JsonElement msg : msgs) {
                        unread += string(msg.getAsJsonObject(), "state").equals("1") ? 0 : 1;
                    }
                    JsonObject card = new JsonObject();
                    card.add("type", type.getAsJsonObject().get("type"));
                    card.addProperty("unread", unread);
                    card.addProperty("timestamp", msgs.size() > 0 ? time(msgs.get(0)) : 0L);
                    card.add("topMessage", msgs.size() > 0 ? msgs.get(0) : null);
                    cards.add(card);
                }
            }
            return AppServer.Reply.ok("cards", cards);
        });
        // the messages of one type, newest first, before endTime (0: from the newest), of the devices
        // ("SERIAL_CHANNEL,...") and the day (yyyyMMdd) asked; timestamp is where the next page starts
        server.onSession("GET", "/v3/unifiedmsg/list", call -> {
            JsonObject box = box(store, call.userId(store));
            long endTime = Long.parseLong(call.param("endTime") == null ? "0" : call.param("endTime"));
            int limit = number(call.param("limit"), 20);
            String day = call.param("date") == null ? "" : call.param("date");
            JsonArray page = new JsonArray();
            boolean hasNext = false;
            synchronized (box) {
                for (JsonElement msg : msgsOf(box, call.param("type"))) {
                    JsonObject alarm = new JsonObject();
                    alarm.addProperty("deviceSerial", string(msg.getAsJsonObject(), "deviceSerial"));
                    alarm.addProperty("channelNo", string(msg.getAsJsonObject(), "channel"));
                    if ((endTime > 0 && time(msg) >= endTime) || !ofDevices(alarm, call.param("serials"))
                            || (!day.isEmpty() && !new SimpleDateFormat("yyyyMMdd").format(new Date(time(msg))).equals(day))) {
                        continue;
                    }
                    if (page.size() == limit) {
                        hasNext = true;
                        break;
                    }
                    // the list row shows timeStr; a message kept with its time alone gets it from time
                    JsonObject listed = msg.getAsJsonObject().deepCopy();
                    if (!listed.has("timeStr")) {
                        listed.addProperty("timeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time(msg))));
                    }
                    page.add(listed);
                }
            }
            return AppServer.Reply.ok("message", page, "hasNext", hasNext,
                    "timestamp", page.size() > 0 ? time(page.get(page.size() - 1)) : 0L);
        });
        // read or delete the listed messages of a type ({"action","data":[{"subType","ids"}]}), or all of its
        // sub types ({"action":"readAll"/"deleteAll","subType"})
        server.onSession("POST", "/v3/unifiedmsg/action", call -> {
            JsonObject box = box(store, call.userId(store));
            JsonObject action = call.json();
            String what = string(action, "action");
            Set<String> ids = new HashSet<>();
            if (action.has("data") && action.get("data").isJsonArray()) {
                for (JsonElement group : action.getAsJsonArray("data")) {
                    for (JsonElement id : group.getAsJsonObject().getAsJsonArray("ids")) {
                        ids.add(id.getAsString());
                    }
                }
            }
            synchronized (box) {
                for (Iterator<JsonElement> it = box.getAsJsonArray("msgs").iterator(); it.hasNext(); ) {
                    JsonObject msg = it.next().getAsJsonObject();
                    if (!string(msg, "msgType").equals(call.param("type"))
                            || (!what.endsWith("All") && !ids.contains(string(msg, "msgId")))) {
                        continue;
                    }
                    if (what.startsWith("delete")) {
                        it.remove();
                    } else {
                        msg.addProperty("state", 1);
                    }
                }
            }
            return AppServer.Reply.ok();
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
        // the filtered alarms: of the devices, the day (yyyy-MM-dd) and the tag asked, newest first, from offset
        server.onSession("GET", "/v3/alarmExtLogs/v1/advanced", call -> {
            JsonArray alarms = box(store, call.userId(store)).getAsJsonArray("alarms");
            String day = call.param("alarmDayTime") == null ? "" : call.param("alarmDayTime");
            int skip = number(call.param("offset"), 0);
            JsonArray page = new JsonArray();
            synchronized (alarms) {
                for (JsonElement element : alarms) {
                    JsonObject alarm = element.getAsJsonObject();
                    if (ofDevices(alarm, call.param("deviceSerialInfo")) && string(alarm, "alarmStartTime").startsWith(day)
                            && ofTag(alarm, call.param("tagCode")) && skip-- <= 0 && page.size() < number(call.param("limit"), 15)) {
                        page.add(alarm);
                    }
                }
            }
            return AppServer.Reply.ok("alarms", page);
        });
        // saving an alarm's picture or video to the user's cloud space
        server.onSession("POST", "/v3/clouds/cloudspace/collection", call -> {
            JsonObject file = new JsonObject();
            for (String member : new String[]{"deviceSerial", "channelNo", "fileId", "fileName", "fileType"}) {
                file.addProperty(member, call.param(member));
            }
            JsonArray files = box(store, call.userId(store)).getAsJsonArray("cloudFiles");
            synchronized (files) {
                files.add(file);
            }
            return AppServer.Reply.ok();
        });
        // square messages (the legacy API: form fields, {"resultCode":0,...}), newest first, before time
        server.onSession("POST", "/api/square/message/list", call -> {
            JsonArray squares = box(store, call.userId(store)).getAsJsonArray("squares");
            JsonObject reply = new JsonObject();
            reply.addProperty("resultCode", 0);
            synchronized (squares) {
                reply.add("messages", page(squares, "creatTime", call.param("time"), number(call.param("pageSize"), 15)));
            }
            return AppServer.Reply.status(200, reply);
        });
        server.onSession("POST", "/api/square/message/set", call -> squares(store, call, false));
        server.onSession("POST", "/api/square/message/delete", call -> squares(store, call, true));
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
        server.onSession("POST", "/v3/alarms/setReads", call -> alarms(store, call, call.param("alarmIds"), false));
        // delete the listed alarms ("ID,ID,...")
        server.onSession("DELETE", "/v3/alarms/{alarmIds}", call -> alarms(store, call, call.segment(2), true));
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
                return AppServer.Reply.ok("leaveMsgInfos", readable(server, page(leaves, "createTime", call.param("lastTime"),
                        number(call.param("pageSize"), 10))));
            }
        });
        // the leave messages of one device (the conversation page), newest first, before lastTime
        server.onSession("GET", "/v3/message/leaves/bySerial", call -> {
            JsonArray leaves = box(store, call.userId(store)).getAsJsonArray("leaves");
            JsonArray of = new JsonArray();
            synchronized (leaves) {
                for (JsonElement leave : leaves) {
                    if (string(leave.getAsJsonObject(), "deviceSerial").equals(call.param("deviceSerial"))) {
                        of.add(leave);
                    }
                }
            }
            return AppServer.Reply.ok("leaveMsgInfos", readable(server, page(of, "createTime", call.param("lastTime"),
                    number(call.param("pageSize"), 10))));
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

    /** Serves marking each listed leave message read (status 1), as the app asks when one is opened. */
    private static JsonArray readable(AppServer server, JsonArray leaves) {
        for (JsonElement leave : leaves) {
            server.onSession("PUT", "/v3/message/leaves/" + string(leave.getAsJsonObject(), "messageId") + "/read", c -> {
                leave.getAsJsonObject().addProperty("status", 1);
                return AppServer.Reply.ok();
            });
        }
        return leaves;
    }

    /** Marks the user's alarms of "ID,ID,..." read (isCheck 1) or deletes them. */
    private static AppServer.Reply alarms(Store store, AppServer.Call call, String alarmIds, boolean delete) {
        Set<String> ids = new HashSet<>(Arrays.asList(String.valueOf(alarmIds).split(",")));
        JsonArray alarms = box(store, call.userId(store)).getAsJsonArray("alarms");
        synchronized (alarms) {
            for (Iterator<JsonElement> it = alarms.iterator(); it.hasNext(); ) {
                JsonObject alarm = it.next().getAsJsonObject();
                if (ids.contains(string(alarm, "alarmId"))) {
                    if (delete) {
                        it.remove();
                    } else {
                        alarm.addProperty("isCheck", 1);
                    }
                }
            }
        }
        return AppServer.Reply.ok();
    }

    /** Marks the square messages of "ids" read (targetStatus 1) or deletes them. */
    private static AppServer.Reply squares(Store store, AppServer.Call call, boolean delete) {
        Set<String> ids = new HashSet<>(Arrays.asList(String.valueOf(call.param("ids")).split(",")));
        JsonArray squares = box(store, call.userId(store)).getAsJsonArray("squares");
        synchronized (squares) {
            for (Iterator<JsonElement> it = squares.iterator(); it.hasNext(); ) {
                JsonObject square = it.next().getAsJsonObject();
                if (ids.contains(string(square, "id"))) {
                    if (delete) {
                        it.remove();
                    } else {
                        square.addProperty("targetStatus", 1);
                    }
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("resultCode", 0);
        return AppServer.Reply.status(200, reply);
    }
}
