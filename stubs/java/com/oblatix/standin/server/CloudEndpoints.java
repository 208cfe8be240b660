/*
 * Part of the stand-in for the app's servers (see AppServer): the cloud storage of a device's channels
 * (v3/devices/cloudInfo, DeviceCloudInfo by camera id; a device list can answer the same in its
 * "cloudInfos" through cloudInfos(store, serials)) and a user's cloud space (api/cloudspace/spaceInfo).
 * Kept in Store: store.config("cloudInfos") (camera id -> DeviceCloudInfo's fields)
 * and store.config("cloudSpaces") (user id -> CloudSpaceInfo's fields).
 */
package com.oblatix.standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CloudEndpoints {
    private CloudEndpoints() {
    }

    /** The cloud storage of a channel (its camera id as the device list gives it): status (1 on, 2 expired,
     *  -1 never opened) and days left. */
    public static void cloudInfo(Store store, String cameraId, String serial, int channelNo, int status, int validDays,
                                 int totalDays) {
        JsonObject info = new JsonObject();
        info.addProperty("cameraId", cameraId);
        info.addProperty("deviceSerial", serial);
        info.addProperty("channelNo", channelNo);
        info.addProperty("status", status);
        info.addProperty("validDays", validDays);
        info.addProperty("totalDays", totalDays);
        JsonObject infos = store.config("cloudInfos");
        synchronized (infos) {
            infos.add(cameraId, info);
        }
    }

    /** A user's cloud space (sizes in bytes, expiry in milliseconds). */
    public static void cloudSpace(Store store, String userId, long total, long used, long expiredTime) {
        JsonObject space = new JsonObject();
        space.addProperty("userId", userId);
        space.addProperty("spaceTotalSize", total);
        space.addProperty("usedSize", used);
        space.addProperty("expiredTime", expiredTime);
        store.config("cloudSpaces").add(userId, space);
    }

    /** The cloud storage of the channels of these devices, by camera id. */
    public static JsonObject cloudInfos(Store store, List<String> serials) {
        JsonObject answer = new JsonObject();
        JsonObject infos = store.config("cloudInfos");
        synchronized (infos) {
            for (Map.Entry<String, JsonElement> info : infos.entrySet()) {
                if (serials.contains(info.getValue().getAsJsonObject().get("deviceSerial").getAsString())) {
                    answer.add(info.getKey(), info.getValue().deepCopy());
                }
            }
        }
        return answer;
    }

    static void register(AppServer server) {
        final Store store = server.store;
        server.onSession("GET", "/v3/devices/cloudInfo", call -> AppServer.Reply.ok("cloudInfos",
                cloudInfos(store, Arrays.asList(String.valueOf(call.param("deviceSerials")).split(",")))));
        server.onSession("GET", "/api/cloudspace/spaceInfo", call ->
                AppServer.Reply.ok("spaceInfo", store.config("cloudSpaces").get(call.userId(store))));
    }
}
