/*
 * Gson adapter pair for String fields. On read, it turns any JSON value into a string, and JSON
 * null stays null. On write, it emits a JSON string primitive, or JSON null for a null String.
 */
package com.videogo.http.bean.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class GsonForceStringAdapter implements JsonDeserializer<String>, JsonSerializer<String> {

    @Override
    public String deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonNull()) {
            return null;
        } else if (json.isJsonObject()) {
            // JSON objects are kept as their raw JSON text
            return json.toString();
        } else {
            // Primitives become their text: the number 12 becomes "12" and true becomes "true".
            // For a JSON array, Gson's getAsString returns the text of the only element, and
            // throws when the array has any other size.
            return json.getAsString();
        }
    }

    @Override
    public JsonElement serialize(String src, Type type, JsonSerializationContext context) {
        if (src == null) {
            // A null source maps to Gson's shared JsonNull rather than to an empty string.
            return JsonNull.INSTANCE;
        } else {
            return new JsonPrimitive(src);
        }
    }
}
