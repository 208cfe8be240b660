/*
 * Reads any JSON value into plain Java maps, lists, strings, booleans and numbers wherever Gson's
 * target type is Object, and writes such values back through Gson's adapter for each value's
 * runtime class. FACTORY hands this adapter out only when Gson asks for the raw Object type, so a
 * Gson built with it uses this reader for untyped fields and for values whose declared type
 * resolves to Object. read calls itself once for every nested array or object, so the result has
 * the same tree shape as the JSON. The adapter keeps the Gson that created it because write needs
 * to look up other adapters.
 */
package com.ys7.sdk.devops.util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gson's adapter for Object (maps, lists, strings, booleans, numbers) except that whole numbers
 * stay whole (Long) instead of turning into Double: 1 is read as 1, 1.5 as 1.5.
 */
public class MapTypeAdapter extends TypeAdapter<Object> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // The raw type must equal Object exactly, so Map, List or any subclass falls through;
            // returning null lets Gson try its next factory.
            if (type.getRawType() == Object.class) {
                return (TypeAdapter<T>) new MapTypeAdapter(gson);
            }
            return null;
        }
    };

    /**
     * Used only by write, to find the adapter for a value's runtime class.
     */
    private final Gson gson;

    MapTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // peek does not consume the token, so each branch below consumes exactly one complete
        // value.
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;
            case BEGIN_OBJECT:
                // LinkedTreeMap keeps keys in input order; if a key repeats, put keeps the last
                // value.
                Map<String, Object> map = new LinkedTreeMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            case STRING:
                return in.nextString();
            case NUMBER:
                // nextString returns the number's literal text, so the choice between Long and
                // Double is made on the text and not on a rounded double.
                String number = in.nextString();
                // Examples: "1.0" gives the Double 1.0, "2e3" gives 2000.0 and "42" gives the Long
                // 42.
                if (number.contains(".") || number.contains("e") || number.contains("E")) {
                    return Double.parseDouble(number);
                }
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                // END_ARRAY, END_OBJECT, NAME and END_DOCUMENT cannot start a value, so reaching
                // one means the reader is not positioned on a value.
                throw new IllegalStateException("unexpected token " + token);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // The lookup uses the runtime class, so a Long held in an Object field is written by
        // Gson's own number adapter.
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(value.getClass());
        // Only a value whose class is exactly Object gets this adapter back; passing it to
        // adapter.write would call this method again without end, so it is written as {}.
        if (adapter instanceof MapTypeAdapter) {
            out.beginObject();
            out.endObject();
            return;
        }
        adapter.write(out, value);
    }
}
