/*
 * Retrofit call adapter factory that claims only methods declared to return OblatixCall<Foo>. It
 * tells Retrofit to convert bodies to Foo and wraps each created Call in an OblatixCall.
 */
package com.dorrelix.common.http.core.adapter.call;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Lets the dorrelix APIs return {@link OblatixCall}.
 */
public final class OblatixCallAdapterFactory extends CallAdapter.Factory {
    public static final CallAdapter.Factory INSTANCE = new OblatixCallAdapterFactory();

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit ask the next registered factory for this return type.
        if (getRawType(type) != OblatixCall.class) {
            return null;
        }
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Call return type must be parameterized as OblatixCall<Foo>");
        }
        // For OblatixCall<? extends Foo> the upper bound Foo is used; Retrofit picks the body
        // converter from this type.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) type);
        return new CallAdapter<Object, OblatixCall<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public OblatixCall<?> adapt(Call<Object> call) {
                return new OblatixCall<>(call);
            }
        };
    }
}
