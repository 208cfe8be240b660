/*
 * Gson adapter that lets a String field accept any JSON value. JSON null stays null, an object is
 * kept as its JSON text, and other values go through getAsString, so 12 or true become "12" or
 * "true".
 */
package com.dorrelix.common.http.bean.adapter;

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
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonNull()) {
            return null;
        }
        if (json.isJsonObject()) {
            return json.toString();
        }
        return json.getAsString();
    }

    @Override
    public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null) {
            return JsonNull.INSTANCE;
        }
        // Always written as a JSON string, so object text read in as {"a":1} goes back out quoted
        // rather than as an object.
        return new JsonPrimitive(src);
    }

}
