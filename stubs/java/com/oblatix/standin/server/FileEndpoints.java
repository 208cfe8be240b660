/*
 * Part of the stand-in for the app's servers (see AppServer): the cloud storage that devices upload
 * their pictures to (alarm pictures, encrypted as the device sent them). GET /files?name=NAME answers
 * the bytes that Store.files keeps under NAME; FileEndpoints.url gives the address a message names.
 */
package com.oblatix.standin.server;

public class FileEndpoints {
    private FileEndpoints() {
    }

    /** The address of a kept file. */
    public static String url(AppServer server, String name) {
        return server.url() + "/files?name=" + name;
    }

    static void register(AppServer server) {
        final Store store = server.store;
        server.on("GET", "/files", call -> {
            byte[] bytes = store.files.get(String.valueOf(call.param("name")));
            return bytes == null ? AppServer.Reply.status(404, AppServer.Reply.meta(404, "no such file")) : AppServer.Reply.file(bytes);
        });
    }
}
