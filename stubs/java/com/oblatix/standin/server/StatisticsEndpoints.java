/*
 * Part of the stand-in for the app's servers (see AppServer): the event log server (dclog) that
 * com.oblatix.ezvizlog's HttpHelper posts to, LOG_SERVER/multistatistics.do with a JSON array of
 * events. Each event is kept in arrival order (StatisticsEndpoints.events). A batch of more than ten
 * comes gzip-compressed (Content-Encoding: gzip); AppServer unpacks such a body.
 */
package com.oblatix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

public class StatisticsEndpoints {

    private StatisticsEndpoints() {
    }

    /** The events received, oldest first. */
    public static JsonArray events(Store store) {
        JsonArray events = store.config("statistics").getAsJsonArray("events");
        if (events == null) {
            events = new JsonArray();
            store.config("statistics").add("events", events);
        }
        return events;
    }

    static void register(AppServer server) {
        final Store store = server.store;
        server.on("POST", "/multistatistics.do", call -> {
            JsonArray events = events(store);
            synchronized (events) {
                events.addAll(JsonParser.parseString(call.body).getAsJsonArray());
            }
            return AppServer.Reply.status(200, AppServer.Reply.meta(200, "ok"));
        });
    }
}
