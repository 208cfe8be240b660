/*
 * Reads the whole body into a string and parses it with the TypeAdapter. When the result is the
 * BaseRespV3 imported here, it also stores that string on the result. The body is closed whether
 * parsing succeeds or throws.
 */
package com.videogo.http.core.adapter.converter;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Reads a JSON response body; a v3 reply also keeps the raw body text in its body field.
 */
public class OblatixGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public OblatixGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // The body is read once into a string because a ResponseBody can be consumed only
            // once, and the text is needed both for parsing and for keeping.
            String body = value.string();
            T result = adapter.fromJson(body);
            if (result instanceof BaseRespV3) {
                ((BaseRespV3) result).body = body;
            }
            return result;
        } finally {
            value.close();
        }
    }
}
