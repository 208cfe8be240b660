/*
 * Part of the stand-in for the app's servers (see AppServer): a device's custom remind voices
 * (/v3/specialBiz/voices: listed, added, renamed, deleted), as the remind voice page calls them.
 * Each device's voices are kept in Store (store.config("voices"): serial -> array of
 * {"voiceId","voiceName","voiceUrl"}, oldest first); a new voice gets the next id of its device.
 */
package com.oblatix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class VoiceEndpoints {
    private VoiceEndpoints() {
    }

    /** Adds a custom voice to a device; returns its record. */
    public static JsonObject voice(Store store, String serial, String name, String url) {
        JsonArray list = voices(store, serial);
        synchronized (list) {
            int id = 0;
            for (JsonElement kept : list) {
                id = Math.max(id, kept.getAsJsonObject().get("voiceId").getAsInt());
            }
            JsonObject voice = new JsonObject();
            voice.addProperty("voiceId", id + 1);
            voice.addProperty("voiceName", name);
            voice.addProperty("voiceUrl", url);
            list.add(voice);
            return voice;
        }
    }

    private static JsonArray voices(Store store, String serial) {
        JsonObject voices = store.config("voices");
        synchronized (voices) {
            if (!voices.has(serial)) {
                voices.add(serial, new JsonArray());
            }
            return voices.getAsJsonArray(serial);
        }
    }

    /** The voice of the call's voiceId in a device's list, or null. */
    private static JsonObject find(JsonArray list, AppServer.Call call) {
        for (JsonElement voice : list) {
            if (voice.getAsJsonObject().get("voiceId").getAsString().equals(call.param("voiceId"))) {
                return voice.getAsJsonObject();
            }
        }
        return null;
    }

    static void register(AppServer server) {
        final Store store = server.store;
        server.onSession("GET", "/v3/specialBiz/voices", call -> {
            JsonArray list = voices(store, String.valueOf(call.param("deviceSerial")));
            synchronized (list) {
                return AppServer.Reply.ok("voiceInfos", list.deepCopy());
            }
        });
        server.onSession("POST", "/v3/specialBiz/voices", call -> AppServer.Reply.ok("voiceInfo",
                voice(store, call.param("deviceSerial"), call.param("voiceName"), call.param("voiceUrl")).deepCopy()));
        server.onSession("PUT", "/v3/specialBiz/voices", call -> {
            JsonArray list = voices(store, String.valueOf(call.param("deviceSerial")));
            synchronized (list) {
                JsonObject voice = find(list, call);
                if (voice == null) {
                    return AppServer.Reply.error(2000, "no such voice");
                }
                voice.addProperty("voiceName", call.param("voiceName"));
                return AppServer.Reply.ok();
            }
        });
        server.onSession("DELETE", "/v3/specialBiz/voices", call -> {
            JsonArray list = voices(store, String.valueOf(call.param("deviceSerial")));
            synchronized (list) {
                JsonObject voice = find(list, call);
                if (voice == null) {
                    return AppServer.Reply.error(2000, "no such voice");
                }
                list.remove(voice);
                return AppServer.Reply.ok();
            }
        });
    }
}
