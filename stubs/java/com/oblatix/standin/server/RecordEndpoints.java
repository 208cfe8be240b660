/*
 * Part of the stand-in for the app's servers (see AppServer): the recordings that a device keeps on its
 * own storage (SD card), by device and channel (RecordEndpoints.record). v3/streaming/records answers
 * those that overlap the asked time, in time order, at most `size` of them from its start.
 */
package com.oblatix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RecordEndpoints {
    private RecordEndpoints() {
    }

    /** Keeps a recording of a device's channel; times as yyyy-MM-ddTHH:mm:ss. */
    public static void record(Store store, String serial, int channelNo, String begin, String end, int type) {
        JsonObject record = new JsonObject();
        record.addProperty("begin", begin);
        record.addProperty("end", end);
        record.addProperty("type", type);
        records(store, serial + "/" + channelNo).add(record);
    }

    private static JsonArray records(Store store, String key) {
        JsonObject all = store.config("deviceRecords");
        if (!all.has(key)) {
            all.add(key, new JsonArray());
        }
        return all.getAsJsonArray(key);
    }

    static void register(AppServer server) {
        final Store store = server.store;
        server.onSession("GET", "/v3/streaming/records", call -> {
            String start = call.param("startTime");
            String stop = call.param("stopTime");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : records(store, call.param("deviceSerial") + "/" + call.param("channelNo"))) {
                JsonObject record = element.getAsJsonObject();
                if (record.get("end").getAsString().compareTo(start) > 0 && record.get("begin").getAsString().compareTo(stop) < 0) {
                    found.add(record);
                }
            }
            found.sort(Comparator.comparing(record -> record.get("begin").getAsString()));
            int size = Integer.parseInt(call.param("size"));
            return AppServer.Reply.ok("records", found.subList(0, Math.min(size, found.size())));
        });
    }
}
