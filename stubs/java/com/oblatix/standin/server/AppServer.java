/*
 * Stand-in for the app's servers (the REST API behind LocalInfo's server address): a loopback HTTP
 * server on 127.0.0.1 and a free port, keeping what it is sent in memory (Store) and answering from it.
 * Each part of the app adds the endpoints that it calls: one Handler a path, see on(...).
 * Own code on the JDK's com.sun.net.httpserver.
 */
package com.oblatix.standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public class AppServer {
    /** Answers one request of a path. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static AppServer sRunning;

    public final Store store = new Store();
    private final HttpServer server;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<String, Boolean> needSession = new ConcurrentHashMap<>();
    private final List<Call> received = Collections.synchronizedList(new ArrayList<Call>());

    private AppServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        ConfigurationEndpoints.register(this);
        SessionEndpoints.register(this);
        LoginEndpoints.register(this);
        MessageEndpoints.register(this);
        FamilyEndpoints.register(this);
        AddEndpoints.register(this);
        LogEndpoints.register(this);
        StatisticsEndpoints.register(this);
        FeedbackEndpoints.register(this);
        UserEndpoints.register(this);
        DeviceNameEndpoints.register(this);
        AppLinkEndpoints.register(this);
        DeviceEndpoints.register(this);
        RecordEndpoints.register(this);
        PtzEndpoints.register(this);
        MapEndpoints.register(this);
        CloudEndpoints.register(this);
        FileEndpoints.register(this);
        NewsEndpoints.register(this);
        MallEndpoints.register(this);
        MiniProgramEndpoints.register(this);
        AccountEndpoints.register(this);
        VoiceEndpoints.register(this);
    }

    /** Starts a server with the endpoints written so far; the last one started is running(). */
    public static synchronized AppServer start() throws IOException {
        return start(0);
    }

    /** Starts a server on a loopback port (0: a free one), e.g. the port of an earlier server, once stopped. */
    public static synchronized AppServer start(int port) throws IOException {
        AppServer appServer = new AppServer(port);
        appServer.server.start();
        sRunning = appServer;
        return appServer;
    }

    public static synchronized AppServer running() {
        return sRunning;
    }

    public void stop() {
        server.stop(0);
        synchronized (AppServer.class) {
            if (sRunning == this) {
                sRunning = null;
            }
        }
    }

    /** Base address for the app's server setting, e.g. http://127.0.0.1:40123 */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Serves METHOD path (path without the leading slash's variants: "/v3/x" and "v3/x" are the same);
     *  a {name} segment stands for any one segment (Call.segment reads it). */
    public AppServer on(String method, String path, Handler handler) {
        handlers.put(key(method, path), handler);
        return this;
    }

    /** Like on(), for endpoints of a logged-in user: without a known session the answer is HTTP 401. */
    public AppServer onSession(String method, String path, Handler handler) {
        on(method, path, handler);
        needSession.put(key(method, path), true);
        return this;
    }

    /** Every request received, oldest first. */
    public List<Call> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public Call lastReceived(String path) {
        List<Call> calls = received();
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).path.equals(normalize(path))) {
                return calls.get(i);
            }
        }
        return null;
    }

    private static String normalize(String path) {
        return path.startsWith("/") ? path : "/" + path;
    }

    private static String key(String method, String path) {
        return method.toUpperCase() + " " + normalize(path);
    }

    /** The key of the handler of a request: its own, else a path with {name} segments that matches it. */
    private String match(String key) {
        if (handlers.containsKey(key)) {
            return key;
        }
        String[] parts = key.split("/");
        for (String pattern : handlers.keySet()) {
            String[] expected = pattern.split("/");
            boolean same = pattern.contains("{") && expected.length == parts.length;
            for (int i = 0; same && i < parts.length; i++) {
                same = expected[i].equals(parts[i]) || expected[i].startsWith("{") && !parts[i].isEmpty();
            }
            if (same) {
                return pattern;
            }
        }
        return key;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange);
            received.add(call);
            String key = match(key(call.method, call.path));
            Handler handler = handlers.get(key);
            if (handler == null) {
                reply = Reply.status(404, Reply.meta(404, "no such endpoint: " + key));
            } else if (needSession.containsKey(key) && call.userId(store) == null) {
                reply = Reply.status(401, Reply.meta(401, "session invalid"));
            } else {
                reply = handler.handle(call);
            }
        } catch (Exception e) {
            reply = Reply.status(500, Reply.meta(500, String.valueOf(e)));
        }
        byte[] bytes = reply.file != null ? reply.file : reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.file != null ? "application/octet-stream" : "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One received request. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String body;

        Call(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            query = parse(exchange.getRequestURI().getRawQuery());
            for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
                headers.put(e.getKey().toLowerCase(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
            }
            InputStream in = exchange.getRequestBody();
            body = read("gzip".equalsIgnoreCase(header("Content-Encoding")) ? new GZIPInputStream(in) : in);
            String type = header("Content-Type");
            form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parse(body) : new LinkedHashMap<String, String>();
        }

        /** The path's segment at index (0 is the first after the leading slash). */
        public String segment(int index) {
            return path.substring(1).split("/")[index];
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** A query or form parameter. */
        public String param(String name) {
            return form.containsKey(name) ? form.get(name) : query.get(name);
        }

        /** The session the app sent (header, form field or query), as the interceptors add it. */
        public String sessionId() {
            String session = header("sessionId");
            return session != null ? session : param("sessionId");
        }

        /** The user of the session sent, or null. */
        public String userId(Store store) {
            String session = sessionId();
            return session == null ? null : store.sessions.get(session);
        }

        public JsonObject json() {
            return GSON.fromJson(body, JsonObject.class);
        }

        private static String read(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }

        private static Map<String, String> parse(String raw) throws IOException {
            Map<String, String> map = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) {
                return map;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                if (!map.containsKey(name)) {
                    map.put(name, value);
                }
            }
            return map;
        }
    }

    /** An answer: HTTP status and JSON body, or a file's bytes. */
    public static class Reply {
        public final int status;
        public final String body;
        public final byte[] file;

        private Reply(int status, String body) {
            this(status, body, null);
        }

        private Reply(int status, String body, byte[] file) {
            this.status = status;
            this.body = body;
            this.file = file;
        }

        /** 200 with a file's bytes. */
        public static Reply file(byte[] bytes) {
            return new Reply(200, null, bytes);
        }

        public static Reply status(int status, JsonElement body) {
            return new Reply(status, GSON.toJson(body));
        }

        /** 200 with a v3 body: {"meta":{"code":200,...}} plus the given members. */
        public static Reply ok(Object... members) {
            JsonObject body = meta(200, "success");
            for (int i = 0; i + 1 < members.length; i += 2) {
                body.add((String) members[i], GSON.toJsonTree(members[i + 1]));
            }
            return status(200, body);
        }

        /** 200 with a plain text body (a file). */
        public static Reply text(String body) {
            return new Reply(200, body);
        }

        /** 200 with a v3 error: the server's meta code, as the app's callers check it. */
        public static Reply error(int code, String message) {
            return status(200, meta(code, message));
        }

        public static JsonObject meta(int code, String message) {
            JsonObject meta = new JsonObject();
            meta.addProperty("code", code);
            meta.addProperty("message", message);
            JsonObject body = new JsonObject();
            body.add("meta", meta);
            return body;
        }
    }
}
