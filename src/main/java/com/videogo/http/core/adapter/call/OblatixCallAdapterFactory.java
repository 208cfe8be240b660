/*
 * Lets Retrofit service methods return OblatixCall. For such return types it reports the type
 * argument as the response type, so the converter parses the body into it, and wraps each created
 * Call in a LogCall before handing it to OblatixCall.
 */
package com.videogo.http.core.adapter.call;

import com.videogo.log.LogCall;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * 〈retrofit2.Call工厂〉
 */
public final class OblatixCallAdapterFactory extends CallAdapter.Factory {
    public static final CallAdapter.Factory INSTANCE = new OblatixCallAdapterFactory();

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit to try the next registered factory, such as the RxJava
        // adapter added after this one.
        if (getRawType(type) != OblatixCall.class) {
            return null;
        } else {
            final Type responseType = getCallResponseType(type);
            return new CallAdapter<Object, OblatixCall<?>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public OblatixCall<?> adapt(Call<Object> call) {
                    LogCall<Object> logCall = new LogCall<>(call);
                    return new OblatixCall<>(logCall);
                }
            };
        }
    }

    /**
     * Takes the upper bound of the first type argument, so OblatixCall<? extends Foo> yields Foo;
     * a raw OblatixCall fails here.
     */
    private Type getCallResponseType(Type type) {
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        } else {
            return getParameterUpperBound(0, (ParameterizedType) type);
        }
    }
}
