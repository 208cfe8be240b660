/*
 * Retrofit converter factory that turns bodies into and out of JSON through a single Gson
 * instance, passing each type's Gson TypeAdapter to the request and response converter classes.
 */
package com.dorrelix.common.http.core.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class OblatixGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private OblatixGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static OblatixGsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static OblatixGsonConverterFactory create(Gson gson) {
        // A null gson is rejected here, so every converter receives a non-null instance.
        if (gson == null) throw new NullPointerException("gson == null");
        return new OblatixGsonConverterFactory(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returns a converter for every type and never null. Retrofit uses the first factory that
        // accepts a type, so factories registered after this one are not consulted.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new OblatixGsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new OblatixGsonResponseBodyConverter<>(gson, adapter);
    }
}
