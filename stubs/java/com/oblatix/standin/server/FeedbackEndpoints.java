/*
 * Part of the stand-in for the app's servers (see AppServer): the file upload (v3/file/upload, the
 * shake page's screen picture) and the feedback it is sent with (v3/feedback). Each upload gets an
 * address on this server; the feedback is kept in the order it came (FeedbackEndpoints.feedback).
 */
package com.oblatix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

public class FeedbackEndpoints {
    private FeedbackEndpoints() {
    }

    /** The feedback received: {account, feedbackType, feedbackContent, picUrl}, oldest first. */
    public static JsonArray feedback(Store store) {
        JsonObject kept = store.config("feedback");
        synchronized (kept) {
            if (!kept.has("list")) {
                kept.add("list", new JsonArray());
            }
            return kept.getAsJsonArray("list");
        }
    }

    static void register(AppServer server) {
        final Store store = server.store;
        final AtomicInteger files = new AtomicInteger();
        server.onSession("POST", "/v3/file/upload", call -> {
            JsonObject file = new JsonObject();
            file.addProperty("fileUrl", server.url() + "/files/" + files.incrementAndGet());
            return AppServer.Reply.ok("fileInfo", file);
        });
        server.onSession("POST", "/v3/feedback", call -> {
            JsonObject item = new JsonObject();
            for (String name : new String[]{"account", "feedbackType", "feedbackContent", "picUrl"}) {
                item.addProperty(name, call.param(name));
            }
            JsonArray list = feedback(store);
            synchronized (list) {
                list.add(item);
            }
            return AppServer.Reply.ok();
        });
    }
}
