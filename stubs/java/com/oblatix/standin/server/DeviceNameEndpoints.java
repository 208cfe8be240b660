/*
 * Part of the stand-in for the app's servers (see AppServer): naming a device after it is added,
 * the recommended names of a device type (DeviceNameEndpoints.recommend) and the rename of a
 * device by the legacy API (/api/device/updateName; its answer is {"resultCode":0}), kept by serial
 * (DeviceNameEndpoints.nameOf).
 */
package com.oblatix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class DeviceNameEndpoints {
    private DeviceNameEndpoints() {
    }

    /** Sets the names recommended for a device type. */
    public static void recommend(Store store, String deviceType, String... names) {
        JsonArray list = new JsonArray();
        for (String name : names) {
            list.add(name);
        }
        store.config("deviceTypeNames").add(deviceType, list);
    }

    /** The name a device was given, or null. */
    public static String nameOf(Store store, String serial) {
        JsonObject names = store.config("deviceNames");
        return names.has(serial) ? names.get(serial).getAsString() : null;
    }

    static void register(AppServer server) {
        final Store store = server.store;
        server.onSession("GET", "/v3/userdevices/v1/devices/deviceName", call -> {
            JsonObject names = store.config("deviceTypeNames");
            String type = call.param("deviceType");
            return AppServer.Reply.ok("deviceNames", type != null && names.has(type) ? names.get(type) : new JsonArray());
        });
        server.onSession("POST", "/api/device/updateName", call -> {
            store.config("deviceNames").addProperty(call.param("deviceSerialNo"), call.param("deviceName"));
            JsonObject ok = new JsonObject();
            ok.addProperty("resultCode", 0);
            return AppServer.Reply.status(200, ok);
        });
    }
}
