/*
 * Bridges Gson and org.json: a JSONObject field is read by reparsing the Gson element's JSON text
 * with org.json, and written by reparsing the JSONObject's text with Gson's JsonParser.
 */
package com.dorrelix.common.http.bean.adapter;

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

public class GsonToJsonAdapter implements JsonDeserializer<JSONObject>, JsonSerializer<JSONObject> {
    @Override
    public JSONObject deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        try {
            // org.json rejects text that is not an object, such as an array or a number, and in
            // that case the exception is printed and null is returned.
            JSONObject json = new JSONObject(jsonElement.toString());
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public JsonElement serialize(JSONObject jsonObject, Type type, JsonSerializationContext jsonSerializationContext) {
        final JsonParser parser = new JsonParser();
        return parser.parse(jsonObject.toString());
    }
}
