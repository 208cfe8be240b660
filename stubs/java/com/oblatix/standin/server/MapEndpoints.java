/*
 * Part of the stand-in for the app's servers (see AppServer): the pet locator's geofences and track,
 * which the server keeps as a device's statistics extensions. Geofences are kept in Store
 * (store.config("geofences"): per serial, the fences posted, each the Geofencing fields with its "id",
 * "localIndex" and "extType"); track points in store.config("mapTracks") (per serial, PetTrack's
 * fields; see trackPoint), answered for the time window asked.
 */
package com.oblatix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class MapEndpoints {
    private MapEndpoints() {
    }

    /** Adds a geofence of a device as the app posts it; returns its id. */
    public static int geofence(Store store, String serial, String localIndex, String name, String latitude,
                               String longitude, String radius, boolean enable) {
        JsonObject fence = new JsonObject();
        fence.addProperty("name", name);
        fence.addProperty("latitude", latitude);
        fence.addProperty("longitude", longitude);
        fence.addProperty("radius", radius);
        fence.addProperty("enable", enable);
        fence.addProperty("coordinateType", "WGS84");
        return add(store, serial, localIndex, "Geofence", fence);
    }

    /** The geofences kept for a device (each a copy). */
    public static JsonArray geofences(Store store, String serial) {
        JsonObject fences = store.config("geofences");
        synchronized (fences) {
            return fences.has(serial) ? fences.getAsJsonArray(serial).deepCopy() : new JsonArray();
        }
    }

    /** Adds a point of a device's track (time in milliseconds). */
    public static void trackPoint(Store store, String serial, String latitude, String longitude, String name, long time) {
        JsonObject point = new JsonObject();
        point.addProperty("latitude", latitude);
        point.addProperty("longitude", longitude);
        point.addProperty("geographicName", name);
        point.addProperty("recordTime", String.valueOf(time));
        JsonObject tracks = store.config("mapTracks");
        synchronized (tracks) {
            if (!tracks.has(serial)) {
                tracks.add(serial, new JsonArray());
            }
            tracks.getAsJsonArray(serial).add(point);
        }
    }

    private static int add(Store store, String serial, String localIndex, String extType, JsonObject fence) {
        JsonObject fences = store.config("geofences");
        synchronized (fences) {
            int id = 1;
            for (Map.Entry<String, JsonElement> device : fences.entrySet()) {
                for (JsonElement other : device.getValue().getAsJsonArray()) {
                    id = Math.max(id, other.getAsJsonObject().get("id").getAsInt() + 1);
                }
            }
            fence.addProperty("id", id);
            fence.addProperty("localIndex", localIndex);
            fence.addProperty("extType", extType);
            if (!fences.has(serial)) {
                fences.add(serial, new JsonArray());
            }
            fences.getAsJsonArray(serial).add(fence);
            return id;
        }
    }

    /** The fence of an id, or null. */
    private static JsonObject find(JsonObject fences, int id) {
        for (Map.Entry<String, JsonElement> device : fences.entrySet()) {
            for (JsonElement fence : device.getValue().getAsJsonArray()) {
                if (fence.getAsJsonObject().get("id").getAsInt() == id) {
                    return fence.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static void register(AppServer server) {
        final Store store = server.store;
        server.onSession("GET", "/v3/statistics/{deviceSerial}/{extType}/exts", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement fence : geofences(store, call.segment(2))) {
                JsonObject ext = fence.getAsJsonObject();
                if (ext.get("extType").getAsString().equals(call.segment(3))
                        && (call.param("localIndex") == null || ext.get("localIndex").getAsString().equals(call.param("localIndex")))) {
                    list.add(ext);
                }
            }
            return AppServer.Reply.ok("list", list);
        });
        server.onSession("POST", "/v3/statistics/ext", call -> {
            JsonObject body = call.json();
            add(store, body.get("deviceSerial").getAsString(), body.get("localIndex").getAsString(),
                    body.get("extType").getAsString(), body.getAsJsonObject("ext"));
            return AppServer.Reply.ok();
        });
        server.onSession("PUT", "/v3/statistics/ext", call -> {
            JsonObject body = call.json();
            JsonObject fences = store.config("geofences");
            synchronized (fences) {
                JsonObject fence = find(fences, body.get("id").getAsInt());
                if (fence == null) {
                    return AppServer.Reply.error(AddEndpoints.NOT_EXIST, "no such geofence");
                }
                for (Map.Entry<String, JsonElement> field : body.getAsJsonObject("ext").entrySet()) {
                    if (!field.getKey().equals("id")) {
                        fence.add(field.getKey(), field.getValue());
                    }
                }
            }
            return AppServer.Reply.ok();
        });
        server.onSession("DELETE", "/v3/statistics/{id}/ext", call -> {
            JsonObject fences = store.config("geofences");
            synchronized (fences) {
                JsonObject fence = find(fences, Integer.parseInt(call.segment(2)));
                if (fence == null) {
                    return AppServer.Reply.error(AddEndpoints.NOT_EXIST, "no such geofence");
                }
                for (Map.Entry<String, JsonElement> device : fences.entrySet()) {
                    device.getValue().getAsJsonArray().remove(fence);
                }
            }
            return AppServer.Reply.ok();
        });
        server.onSession("POST", "/v3/statistics/mapTrack", call -> {
            JsonObject body = call.json();
            long start = body.get("startTime").getAsLong();
            long end = body.get("endTime").getAsLong();
            JsonArray points = new JsonArray();
            JsonObject tracks = store.config("mapTracks");
            synchronized (tracks) {
                String serial = body.get("deviceSerial").getAsString();
                for (JsonElement point : tracks.has(serial) ? tracks.getAsJsonArray(serial) : new JsonArray()) {
                    long time = Long.parseLong(point.getAsJsonObject().get("recordTime").getAsString());
                    if (start <= time && time <= end) {
                        points.add(point);
                    }
                }
            }
            return AppServer.Reply.ok("coordinates", points);
        });
    }
}
