/*
 * Part of the stand-in for the app's servers (see AppServer): looking a device up by its serial before
 * it is added (DeviceApi's searchDeviceInfo), the network configuration of a model (iot-feature
 * netCfg) and adding the device (v3/devices/add, then its resources). The devices that the platform
 * knows are kept in Store (store.config("platformDevices"), one object per serial: the
 * SearchDeviceInfo fields, "online", and "owner", "familyId" and "roomId" once it is added); a model's
 * configuration in store.config("netConfigs") (one IotCfgResp.Data object per model).
 */
package com.oblatix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class AddEndpoints {
    /** The server's codes of a search (the app reads them plus 100000: 102000, 102003, 105000, 105001). */
    public static final int NOT_EXIST = 2000;
    public static final int NOT_ONLINE = 2003;
    public static final int ADDED_BY_SELF = 5000;
    public static final int ADDED_BY_OTHERS = 5001;

    private AddEndpoints() {
    }

    /** Makes a device known to the platform (not added by anyone yet); returns its record. */
    public static JsonObject platformDevice(Store store, String serial, String model, String version, boolean online) {
        JsonObject device = new JsonObject();
        device.addProperty("fullSerial", serial);
        device.addProperty("subSerial", serial);
        device.addProperty("displayName", model);
        device.addProperty("model", model);
        device.addProperty("version", version);
        device.addProperty("deviceCategory", "IPC");
        device.addProperty("status", online ? 1 : 0);
        device.addProperty("supportWifi", 1);
        device.addProperty("availableChannelCount", 1);
        device.addProperty("online", online);
        JsonObject devices = store.config("platformDevices");
        synchronized (devices) {
            devices.add(serial, device);
        }
        return device;
    }

    /** The network configuration of a model: netCfg is its configuration mode (e.g. "wifi", "wired"). */
    public static void netConfig(Store store, String model, String netCfg, boolean supportWired) {
        JsonObject config = new JsonObject();
        config.addProperty("netCfg", netCfg);
        config.add("netDesc", new JsonArray());
        config.addProperty("supportWired", supportWired ? "1" : "0");
        JsonObject configs = store.config("netConfigs");
        synchronized (configs) {
            configs.add(model, config);
        }
    }

    static void register(AppServer server) {
        final Store store = server.store;

        // a found device is answered with its information; a device already added, or offline,
        // with the server's code and still its information (the add pages show it)
        server.onSession("GET", "/v3/devices/searchDeviceInfo", call -> {
            JsonObject devices = store.config("platformDevices");
            JsonObject device;
            synchronized (devices) {
                JsonElement found = devices.get(String.valueOf(call.param("deviceSerial")));
                device = found == null ? null : found.getAsJsonObject().deepCopy();
            }
            if (device == null) {
                return AppServer.Reply.error(NOT_EXIST, "device does not exist");
            }
            JsonElement owner = device.remove("owner");
            boolean online = device.remove("online").getAsBoolean();
            JsonObject body;
            if (owner != null) {
                boolean self = owner.getAsString().equals(call.userId(store));
                body = AppServer.Reply.meta(self ? ADDED_BY_SELF : ADDED_BY_OTHERS,
                        self ? "device added by yourself" : "device added by another user");
            } else if (!online) {
                body = AppServer.Reply.meta(NOT_ONLINE, "device is offline");
            } else {
                return AppServer.Reply.ok("searchDeviceInfo", device);
            }
            body.add("searchDeviceInfo", device);
            return AppServer.Reply.status(200, body);
        });

        // adding a found device: it becomes the user's, in the family given, and its resources
        // can be read (the app reads the new device right after adding it)
        server.onSession("POST", "/v3/devices/add", call -> {
            String serial = call.param("deviceSerial");
            String userId = call.userId(store);
            JsonObject devices = store.config("platformDevices");
            synchronized (devices) {
                JsonElement found = devices.get(String.valueOf(serial));
                if (found == null) {
                    return AppServer.Reply.error(NOT_EXIST, "device does not exist");
                }
                JsonObject device = found.getAsJsonObject();
                JsonElement owner = device.get("owner");
                if (owner != null) {
                    return owner.getAsString().equals(userId) ? AppServer.Reply.error(ADDED_BY_SELF, "device added by yourself")
                            : AppServer.Reply.error(ADDED_BY_OTHERS, "device added by another user");
                }
                device.addProperty("owner", userId);
                device.addProperty("familyId", call.param("familyId"));
                device.addProperty("roomId", call.param("roomId"));
            }
            server.onSession("GET", "/v3/devices/resources/" + serial, c -> resources(store, serial, c.userId(store)));
            return AppServer.Reply.ok();
        });

        server.onSession("GET", "/iot-feature/netCfg", call -> {
            JsonObject configs = store.config("netConfigs");
            JsonElement config;
            synchronized (configs) {
                config = configs.get(String.valueOf(call.param("deviceType")));
            }
            if (config == null) {
                return AppServer.Reply.error(NOT_EXIST, "no configuration for this model");
            }
            JsonArray data = new JsonArray();
            data.add(config.deepCopy());
            return AppServer.Reply.ok("data", data);
        });
    }

    /** A device of the user as the device list reads it (DeviceListResp's deviceInfos). */
    private static AppServer.Reply resources(Store store, String serial, String userId) {
        JsonObject devices = store.config("platformDevices");
        JsonObject device;
        synchronized (devices) {
            device = devices.getAsJsonObject(serial);
        }
        if (device == null || device.get("owner") == null || !device.get("owner").getAsString().equals(userId)) {
            return AppServer.Reply.error(NOT_EXIST, "device does not exist");
        }
        JsonObject info = new JsonObject();
        info.addProperty("deviceSerial", serial);
        info.addProperty("fullSerial", serial);
        info.addProperty("name", device.get("displayName").getAsString());
        info.addProperty("deviceType", device.get("model").getAsString());
        info.addProperty("version", device.get("version").getAsString());
        info.addProperty("deviceCategory", device.get("deviceCategory").getAsString());
        info.addProperty("status", device.get("online").getAsBoolean() ? 1 : 2);
        info.addProperty("userId", userId);
        JsonArray list = new JsonArray();
        list.add(info);
        return AppServer.Reply.ok("deviceInfos", list, "resources", new JsonArray());
    }
}
