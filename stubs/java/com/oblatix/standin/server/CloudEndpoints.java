/*
 * Part of the stand-in for the app's servers (see AppServer): the cloud storage of a device's channels
 * (v3/devices/cloudInfo, DeviceCloudInfo by camera id; a device list can answer the same in its
 * "cloudInfos" through cloudInfos(store, serials)), a user's cloud space (api/cloudspace/spaceInfo) and a
 * channel's cloud videos (v3/clouds/videoDays: the days with videos; v3/clouds/videosIncrPerDay: a day's).
 * Kept in Store: store.config("cloudInfos") (camera id -> DeviceCloudInfo's fields),
 * store.config("cloudSpaces") (user id -> CloudSpaceInfo's fields) and store.config("cloudVideos")
 * (serial -> CloudFile's fields, see video).
 */
package com.oblatix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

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

    /** A cloud video of a channel (times "yyyy-MM-dd HH:mm:ss"). */
    public static void video(Store store, String serial, int channelNo, String fileId, String startTime, String stopTime,
                             int videoType) {
        JsonObject video = new JsonObject();
        video.addProperty("fileId", fileId);
        video.addProperty("deviceSerial", serial);
        video.addProperty("channelNo", channelNo);
        video.addProperty("startTime", startTime);
        video.addProperty("stopTime", stopTime);
        video.addProperty("videoType", videoType);
        JsonObject videos = store.config("cloudVideos");
        synchronized (videos) {
            if (!videos.has(serial)) {
                videos.add(serial, new JsonArray());
            }
            videos.getAsJsonArray(serial).add(video);
        }
    }

    /** The cloud videos of a channel whose start time begins with the prefix (a day, or "" for all). */
    private static JsonArray videos(Store store, Object serial, Object channelNo, String prefix) {
        JsonArray answer = new JsonArray();
        JsonObject videos = store.config("cloudVideos");
        synchronized (videos) {
            for (JsonElement video : videos.has(String.valueOf(serial)) ? videos.getAsJsonArray(String.valueOf(serial)) : new JsonArray()) {
                JsonObject file = video.getAsJsonObject();
                if (file.get("channelNo").getAsString().equals(String.valueOf(channelNo))
                        && file.get("startTime").getAsString().startsWith(prefix)) {
                    answer.add(file.deepCopy());
                }
            }
        }
        return answer;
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
        server.onSession("GET", "/v3/clouds/videoDays", call -> {
            Set<String> days = new TreeSet<>();
            for (JsonElement video : videos(store, call.param("deviceSerial"), call.param("channelNo"), "")) {
                days.add(video.getAsJsonObject().get("startTime").getAsString().substring(0, 10));
            }
            JsonArray videoDays = new JsonArray();
            for (String day : days) {
                JsonObject videoDay = new JsonObject();
                videoDay.addProperty("day", day);
                videoDay.addProperty("cloudStorage", 1);
                videoDays.add(videoDay);
            }
            return AppServer.Reply.ok("videoDays", videoDays);
        });
        server.onSession("GET", "/v3/clouds/videosIncrPerDay", call -> {
            JsonObject videos = new JsonObject();
            videos.add("videos", videos(store, call.param("deviceSerial"), call.param("channelNo"), String.valueOf(call.param("searchDate"))));
            return AppServer.Reply.ok("videos", videos);
        });
    }
}
