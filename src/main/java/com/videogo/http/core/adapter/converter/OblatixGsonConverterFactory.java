/*
 * Supplies Retrofit with Gson-backed converters. For each request or response type, it looks up a
 * Gson TypeAdapter and wraps it, together with the factory's single Gson instance, in a
 * request-body or response-body converter.
 */
package com.videogo.http.core.adapter.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Oblatix Gson Converter Factory
 */
public final class OblatixGsonConverterFactory extends Converter.Factory {
  public static OblatixGsonConverterFactory create() {
    return create(new Gson());
  }

  public static OblatixGsonConverterFactory create(Gson gson) {
    // Rejects null early, so every converter created later can rely on a non-null Gson.
    if (gson == null) throw new NullPointerException("gson == null");
    return new OblatixGsonConverterFactory(gson);
  }

  public final Gson gson;

  public OblatixGsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // Adapters come from Gson for the full generic type, so parameterised types such as lists of a
    // model class are resolved correctly.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new OblatixGsonRequestBodyConverter<>(gson, adapter);
  }

  @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new OblatixGsonResponseBodyConverter<>(gson, adapter);
  }
}
