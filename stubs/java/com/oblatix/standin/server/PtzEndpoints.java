/*
 * Part of the stand-in for the app's servers (see AppServer): the PTZ commands of a device
 * (v3/devices/SERIAL/ptzControl) and its panorama (v3/panoramic/SERIAL/...). Commands are answered
 * plainly; each move is kept in Store (store.config("ptzMoves"): per serial, "COMMAND ACTION" in the
 * order received, see moves). A panorama asked for (collect) is kept in store.config("panoramas") per
 * serial as PanoramicPicsResp's picInfo; no device is in reach, so its progress stays where it is.
 */
package com.oblatix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class PtzEndpoints {
    private PtzEndpoints() {
    }

    /** The PTZ moves a device was sent, oldest first, each "COMMAND ACTION" (e.g. "UP START"). */
    public static List<String> moves(Store store, String serial) {
        JsonObject moves = store.config("ptzMoves");
        List<String> list = new ArrayList<>();
        synchronized (moves) {
            if (moves.has(serial)) {
                for (JsonElement move : moves.getAsJsonArray(serial)) {
                    list.add(move.getAsString());
                }
            }
        }
        return list;
    }

    /** The panorama kept for a device, or null if none was asked for. */
    public static JsonObject panorama(Store store, String serial) {
        JsonObject panoramas = store.config("panoramas");
        synchronized (panoramas) {
            return panoramas.has(serial) ? panoramas.getAsJsonObject(serial) : null;
        }
    }

    static void register(AppServer server) {
        final Store store = server.store;
        server.onSession("PUT", "/v3/devices/{deviceSerial}/ptzControl", call -> {
            JsonObject moves = store.config("ptzMoves");
            synchronized (moves) {
                String serial = call.segment(2);
                if (!moves.has(serial)) {
                    moves.add(serial, new JsonArray());
                }
                moves.getAsJsonArray(serial).add(call.param("command") + " " + call.param("action"));
            }
            return AppServer.Reply.ok();
        });
        server.onSession("PUT", "/v3/panoramic/{deviceSerial}/collect", call -> {
            JsonObject panoramas = store.config("panoramas");
            synchronized (panoramas) {
                if (!panoramas.has(call.segment(2))) {
                    JsonObject picInfo = new JsonObject();
                    picInfo.addProperty("progress", 0);
                    picInfo.add("levelPicInfoList", new JsonArray());
                    picInfo.add("lookupInfo", new JsonArray());
                    panoramas.add(call.segment(2), picInfo);
                }
            }
            return AppServer.Reply.ok();
        });
        server.onSession("GET", "/v3/panoramic/{deviceSerial}/pics", call -> {
            JsonObject picInfo = panorama(store, call.segment(2));
            return picInfo == null ? AppServer.Reply.error(AddEndpoints.NOT_EXIST, "no panorama")
                    : AppServer.Reply.ok("picInfo", picInfo);
        });
        server.onSession("PUT", "/v3/panoramic/{deviceSerial}/operate", call -> AppServer.Reply.ok());
        server.onSession("PUT", "/v3/panoramic/{deviceSerial}/coordinate", call -> AppServer.Reply.ok());
    }
}
