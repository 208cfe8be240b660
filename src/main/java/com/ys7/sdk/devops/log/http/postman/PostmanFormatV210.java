/*
 * Plain field classes that mirror a Postman v2.1.0 collection for serialising with Gson. A
 * collection has an info block and a list of items. Each item is a named request with a method,
 * headers, a body, and a url split into raw text, protocol, host parts, path parts and query
 * pairs. The body is an org.json JSONObject, so JSONObjectAdapter writes it out as its literal
 * JSON text.
 */
package com.ys7.sdk.devops.log.http.postman;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

/**
 * A Postman collection (format v2.1.0) as Gson writes it.
 */
public class PostmanFormatV210 {

    public PostmanInfo info;
    public List<PostmanItem> item;

    public static class PostmanInfo {
        public String _postman_id;
        public String name;
        public String schema;
    }

    public static class PostmanItem {
        public String name;
        public PostmanRequest request;
    }

    public static class PostmanRequest {
        public String method;
        public List<PostmanHeader> header;
        /**
         * The adapter applies to this field only; every other field uses Gson's default
         * reflection.
         */
        @JsonAdapter(JSONObjectAdapter.class)
        public JSONObject body;
        public PostmanUrl url;
    }

    public static class PostmanHeader {
        public String key;
        public String value;
        public String type;
    }

    public static class PostmanUrl {
        public String raw;
        public String protocol;
        public List<String> host;
        public List<String> path;
        public List<PostmanQuery> query;
    }

    public static class PostmanQuery {
        public String key;
        public String value;
    }

    /** Writes an org.json object as the JSON it holds. */
    static class JSONObjectAdapter extends TypeAdapter<JSONObject> {
        @Override
        public void write(JsonWriter out, JSONObject value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                // jsonValue inserts the text unescaped, so a body {"a":1} appears as a nested
                // object rather than a quoted string.
                out.jsonValue(value.toString());
            }
        }

        @Override
        public JSONObject read(JsonReader in) throws IOException {
            // Only writing is supported. Parsing a collection into these classes fails once it
            // reaches a body value.
            throw new UnsupportedOperationException();
        }
    }
}
