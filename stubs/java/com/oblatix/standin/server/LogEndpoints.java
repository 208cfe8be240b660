/*
 * Part of the stand-in for the app's servers (see AppServer): the log dump upload (LogUpload,
 * DevOps.uploadXlogFilesSync). Each uploaded file is kept by its name (LogEndpoints.dumps) with the
 * uploader's auth type and id.
 */
package com.oblatix.standin.server;

import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogEndpoints {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=([^;\\s]+)");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private LogEndpoints() {
    }

    /** The uploaded files: name -> {authType, uid, content}. */
    public static JsonObject dumps(Store store) {
        return store.config("dumps");
    }

    static void register(AppServer server) {
        final Store store = server.store;
        // the answer's text holds "upload file success", which the app's uploaders look for
        server.on("POST", "/uploadDump", call -> {
            String type = call.header("Content-Type");
            Matcher boundary = BOUNDARY.matcher(type == null ? "" : type);
            if (!boundary.find()) {
                return AppServer.Reply.error(400, "not a multipart upload");
            }
            int saved = 0;
            for (String part : call.body.split("--" + Pattern.quote(boundary.group(1)))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                Matcher name = FILE_NAME.matcher(headerEnd < 0 ? "" : part.substring(0, headerEnd));
                if (!name.find()) {
                    continue;
                }
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                JsonObject dump = new JsonObject();
                dump.addProperty("authType", call.param("authType"));
                dump.addProperty("uid", call.param("uid"));
                dump.addProperty("content", content);
                JsonObject dumps = dumps(store);
                synchronized (dumps) {
                    dumps.add(name.group(1), dump);
                }
                saved++;
            }
            return saved == 0 ? AppServer.Reply.error(400, "no file")
                    : AppServer.Reply.status(200, AppServer.Reply.meta(200, "upload file success"));
        });
    }
}
