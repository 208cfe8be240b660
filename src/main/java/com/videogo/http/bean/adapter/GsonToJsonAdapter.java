/*
 * Gson adapter that lets org.json JSONObject fields be read and written. It works by
 * round-tripping through JSON text: Gson's tree is printed and reparsed by org.json on read, and
 * org.json's text is reparsed by Gson on write.
 */
package com.videogo.http.bean.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonToJsonAdapter implements JsonDeserializer<JSONObject>,JsonSerializer<JSONObject> {
    @Override
    public JSONObject deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JSONObject jsonObject = null;
        try {
            // Any Gson element is printed to text first. If org.json cannot parse that text as an
            // object, such as a JSON array or a bare string, the stack trace is printed and null
            // is returned.
            jsonObject = new JSONObject(json.toString());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return jsonObject;

    }

    @Override
    public JsonElement serialize(JSONObject src, Type typeOfSrc, JsonSerializationContext context) {
        JsonParser parser = new JsonParser();
        // src must not be null, since its text is read directly before parsing.
        return parser.parse(src.toString());
    }
}
