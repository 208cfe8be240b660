/*
 * Part of the stand-in for the app's servers (see AppServer): the home page's device list. The rooms
 * (device groups) of each family are kept in Store (store.config("rooms"), one object per room id:
 * {"id","name","familyId","index"}); a family without rooms gets its default room on first use. The
 * user's devices are the platform's devices that AddEndpoints keeps (store.config("platformDevices")),
 * with "owner", "familyId", "roomId" (the family's first room when none was given), "cameras" (the
 * number of camera channels; 0 for a smart device such as a plug), "statusInfo" and "supportExtShort"
 * (its supports); a page of devices carries its channels' cloud storage from CloudEndpoints (by
 * camera id). The manual scenes of a user are in store.config("scenes") (one array per user id), the
 * play tokens handed out in store.config("playTokens").
 */
package com.oblatix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DeviceEndpoints {
    private DeviceEndpoints() {
    }

    /** Adds a room to a family; returns its id (the group id the app asks the devices of). */
    public static int room(Store store, long familyId, String name) {
        JsonObject rooms = store.config("rooms");
        synchronized (rooms) {
            int id = 100 + rooms.size();
            JsonObject room = new JsonObject();
            room.addProperty("id", id);
            room.addProperty("name", name);
            room.addProperty("familyId", familyId);
            room.addProperty("index", rooms.size());
            rooms.add(String.valueOf(id), room);
            return id;
        }
    }

    /**
     * A device of the user in a room of a family: a camera with its camera channels, or a smart
     * device (cameras 0, e.g. a plug of category "Socket"). Returns its record (its member
     * {@code concealed}: the number of a channel the user hid).
     */
    public static JsonObject device(Store store, String userId, long familyId, int roomId, String serial,
                                    String name, String category, int cameras, boolean online) {
        JsonObject device = AddEndpoints.platformDevice(store, serial, name, "V5.3.0", online);
        synchronized (store.config("platformDevices")) {
            device.addProperty("deviceCategory", category);
            device.addProperty("owner", userId);
            device.addProperty("familyId", String.valueOf(familyId));
            device.addProperty("roomId", String.valueOf(roomId));
            device.addProperty("cameras", cameras);
            JsonObject status = new JsonObject();
            status.addProperty("deviceSerial", serial);
            status.addProperty("isEncrypt", 0);
            status.addProperty("encryptPwd", "");
            device.add("statusInfo", status);
        }
        return device;
    }

    /** A manual scene of the user (run from the home page). */
    public static JsonObject scene(Store store, String userId, String name) {
        JsonObject scenes = store.config("scenes");
        synchronized (scenes) {
            JsonArray list = scenes.getAsJsonArray(userId);
            if (list == null) {
                list = new JsonArray();
                scenes.add(userId, list);
            }
            JsonObject scene = new JsonObject();
            scene.addProperty("ruleId", 1 + list.size());
            scene.addProperty("ruleName", name);
            scene.addProperty("devNum", 0);
            scene.addProperty("displaySwitch", 1);
            scene.add("runs", new JsonArray());
            list.add(scene);
            return scene;
        }
    }

    /** The rooms of a family, in the order they were made; the first list makes its default room. */
    static List<JsonObject> rooms(Store store, String familyId) {
        JsonObject rooms = store.config("rooms");
        synchronized (rooms) {
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, JsonElement> room : rooms.entrySet()) {
                if (room.getValue().getAsJsonObject().get("familyId").getAsString().equals(familyId)) {
                    list.add(room.getValue().getAsJsonObject());
                }
            }
            if (list.isEmpty()) {
                list.add(rooms.getAsJsonObject(String.valueOf(room(store, Long.parseLong(familyId), "My Room"))));
            }
            return list;
        }
    }

    private static boolean familyOf(Store store, String userId, String familyId) {
        for (JsonObject family : store.familiesOf(userId)) {
            if (family.get("id").getAsString().equals(familyId)) {
                return true;
            }
        }
        return false;
    }

    /** The user's devices in a room (a device added without a room is in its family's first room). */
    private static List<JsonObject> devicesIn(Store store, String userId, JsonObject room) {
        String familyId = room.get("familyId").getAsString();
        String firstRoom = rooms(store, familyId).get(0).get("id").getAsString();
        List<JsonObject> list = new ArrayList<>();
        JsonObject devices = store.config("platformDevices");
        synchronized (devices) {
            for (Map.Entry<String, JsonElement> element : devices.entrySet()) {
                JsonObject device = element.getValue().getAsJsonObject();
                String roomId = string(device, "roomId");
                if (userId.equals(string(device, "owner")) && familyId.equals(string(device, "familyId"))
                        && room.get("id").getAsString().equals(roomId.isEmpty() ? firstRoom : roomId)) {
                    list.add(device.deepCopy());
                }
            }
        }
        return list;
    }

    private static String string(JsonObject object, String member) {
        JsonElement value = object.get(member);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The resources of a device as the app reads them (ResourceInfo): one a camera channel, else one. */
    private static JsonArray resources(JsonObject device, int groupId) {
        JsonArray list = new JsonArray();
        String serial = device.get("fullSerial").getAsString();
        int cameras = device.has("cameras") ? device.get("cameras").getAsInt() : 1;
        for (int channel = 1; channel <= Math.max(cameras, 1); channel++) {
            JsonObject resource = new JsonObject();
            resource.addProperty("resourceId", serial + "-" + channel);
            resource.addProperty("deviceSerial", serial);
            resource.addProperty("channelNo", channel);
            resource.addProperty("groupId", groupId);
            resource.addProperty("isCamera", cameras > 0 ? 1 : 0);
            resource.addProperty("name", device.get("displayName").getAsString() + (cameras > 1 ? " " + channel : ""));
            resource.addProperty("deviceCategory", string(device, "deviceCategory"));
            resource.addProperty("category", string(device, "deviceCategory"));
            resource.addProperty("setTag", string(device, "deviceCategory"));
            resource.addProperty("setTagName", string(device, "deviceCategory"));
            resource.addProperty("localIndex", String.valueOf(channel));
            resource.addProperty("conceal", device.has("concealed") && device.get("concealed").getAsInt() == channel ? 1 : 0);
            resource.add("extInfos", new JsonObject());
            list.add(resource);
        }
        return list;
    }

    static void register(AppServer server) {
        final Store store = server.store;

        // the rooms of a family of the user (CameraGroupListResp)
        server.onSession("GET", "/v3/devices/resources/group", call -> {
            String familyId = String.valueOf(call.param("familyId"));
            if (!familyOf(store, call.userId(store), familyId)) {
                return AppServer.Reply.error(2009, "no such family");
            }
            JsonArray groups = new JsonArray();
            for (JsonObject room : rooms(store, familyId)) {
                JsonObject group = new JsonObject();
                group.add("id", room.get("id"));
                group.add("name", room.get("name"));
                group.add("index", room.get("index"));
                group.addProperty("userId", call.userId(store));
                groups.add(group);
            }
            return AppServer.Reply.ok("groups", groups);
        });

        // a page of the devices of a room, with their resources and statuses (DeviceListResp)
        server.onSession("GET", "/v3/devices/resources", call -> {
            String userId = call.userId(store);
            JsonObject room = store.config("rooms").getAsJsonObject(String.valueOf(call.param("groupId")));
            if (room == null || !familyOf(store, userId, room.get("familyId").getAsString())) {
                return AppServer.Reply.error(2009, "no such group");
            }
            int groupId = room.get("id").getAsInt();
            List<JsonObject> all = devicesIn(store, userId, room);
            int offset = Integer.parseInt(call.param("offset"));
            int limit = Integer.parseInt(call.param("limit"));
            JsonArray deviceInfos = new JsonArray();
            JsonArray resources = new JsonArray();
            JsonObject statusInfos = new JsonObject();
            List<String> serials = new ArrayList<>();
            for (JsonObject device : all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()))) {
                JsonObject info = new JsonObject();
                String serial = device.get("fullSerial").getAsString();
                info.addProperty("deviceSerial", serial);
                info.addProperty("fullSerial", serial);
                info.addProperty("name", device.get("displayName").getAsString());
                info.addProperty("deviceType", device.get("model").getAsString());
                info.addProperty("version", device.get("version").getAsString());
                info.addProperty("deviceCategory", string(device, "deviceCategory"));
                info.addProperty("status", device.get("online").getAsBoolean() ? 1 : 2);
                info.addProperty("channelNumber", device.has("cameras") ? device.get("cameras").getAsInt() : 1);
                info.addProperty("userId", userId);
                info.add("supportExtShort", device.get("supportExtShort"));
                deviceInfos.add(info);
                resources.addAll(resources(device, groupId));
                JsonObject status = device.getAsJsonObject("statusInfo");
                if (status == null) {
                    status = new JsonObject();
                    status.addProperty("deviceSerial", serial);
                    status.addProperty("isEncrypt", 0);
                }
                statusInfos.add(serial, status);
                serials.add(serial);
            }
            JsonObject page = new JsonObject();
            page.addProperty("offset", offset);
            page.addProperty("limit", limit);
            page.addProperty("totalResults", all.size());
            page.addProperty("hasNext", offset + limit < all.size());
            return AppServer.Reply.ok("page", page, "deviceInfos", deviceInfos, "resources", resources,
                    "statusInfos", statusInfos, "cloudInfos", CloudEndpoints.cloudInfos(store, serials));
        });

        // the manual scenes of the home page, a page at a time (ManualRulePageResponse)
        server.onSession("GET", "/v3/inter/connection/v1/rule/manager/first/page/manual/list", call -> {
            JsonObject scenes = store.config("scenes");
            JsonArray all;
            synchronized (scenes) {
                all = scenes.has(call.userId(store)) ? scenes.getAsJsonArray(call.userId(store)).deepCopy() : new JsonArray();
            }
            int page = Integer.parseInt(call.param("page"));
            int size = Integer.parseInt(call.param("pageSize"));
            JsonArray rules = new JsonArray();
            for (int i = page * size; i < Math.min((page + 1) * size, all.size()); i++) {
                JsonObject rule = all.get(i).getAsJsonObject();
                rule.remove("runs");
                rules.add(rule);
            }
            return AppServer.Reply.ok("manualRulePages", rules, "hasNext", (page + 1) * size < all.size());
        });

        // running a manual scene: each run is kept with the scene
        server.onSession("PUT", "/v3/inter/connection/v1/rule/manager/manual/rule", call -> {
            JsonObject scenes = store.config("scenes");
            synchronized (scenes) {
                JsonArray list = scenes.getAsJsonArray(call.userId(store));
                for (JsonElement scene : list == null ? new JsonArray() : list) {
                    if (scene.getAsJsonObject().get("ruleId").getAsString().equals(call.param("ruleId"))) {
                        scene.getAsJsonObject().getAsJsonArray("runs").add(System.currentTimeMillis());
                        return AppServer.Reply.ok("devNames", new JsonArray());
                    }
                }
            }
            return AppServer.Reply.error(2000, "no such scene");
        });

        // play tokens for the stream client (TokenListResp, a v2 reply: resultCode 0)
        server.onSession("POST", "/api/user/token/get", call -> {
            JsonArray tokens = new JsonArray();
            for (int i = 0; i < Integer.parseInt(call.param("count")); i++) {
                tokens.add(UUID.randomUUID().toString().replace("-", ""));
            }
            JsonObject issued = store.config("playTokens");
            synchronized (issued) {
                if (!issued.has(call.userId(store))) {
                    issued.add(call.userId(store), new JsonArray());
                }
                issued.getAsJsonArray(call.userId(store)).addAll(tokens);
            }
            JsonObject body = new JsonObject();
            body.addProperty("resultCode", 0);
            body.add("tokenArray", tokens);
            body.addProperty("expiredTime", System.currentTimeMillis() + 7 * 86400000L);
            return AppServer.Reply.status(200, body);
        });
    }
}
