/*
 * Gives Retrofit a call adapter for Observable return types. Each call is wrapped in LogCall and
 * then in OblatixCallExecuteObservable, and the stream is either kept as Observable<Response<T>>
 * or mapped to the body alone. get chooses the mode once per API method from its declared return
 * type.
 */
package com.videogo.http.core.adapter.rxjava;

import com.videogo.log.LogCall;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adapts API methods returning Observable&lt;T&gt; (or Observable&lt;Response&lt;T&gt;&gt;): the call runs
 * when subscribed, and its reply goes through the same checks as OblatixCall's, so server errors
 * reach onError as VideoGoNetSDKException.
 */
public final class OblatixRxJava2CallAdapterFactory extends CallAdapter.Factory {

    public static OblatixRxJava2CallAdapterFactory create() {
        return new OblatixRxJava2CallAdapterFactory();
    }

    private OblatixRxJava2CallAdapterFactory() {
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit ask its next factory for methods that do not return
        // Observable.
        if (getRawType(returnType) != Observable.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("Observable return type must be parameterized as Observable<Foo>");
        }
        // For example, Observable<Response<User>> gives isResponse true and responseType User,
        // while Observable<User> gives false and User. A raw Response with no type argument keeps
        // Response itself as responseType.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        final boolean isResponse = getRawType(observableType) == Response.class;
        final Type responseType = isResponse && observableType instanceof ParameterizedType
                ? getParameterUpperBound(0, (ParameterizedType) observableType) : observableType;
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Object adapt(Call<Object> call) {
                Observable<Response<Object>> observable = new OblatixCallExecuteObservable<>(new LogCall<>(call));
                if (isResponse) {
                    return observable;
                }
                return observable.map(new Function<Response<Object>, Object>() {
                    @Override
                    public Object apply(Response<Object> response) {
                        // For a plain Observable<T> only the body is emitted. RxJava 2 turns a
                        // null returned from map into an error, so a reply with no body reaches
                        // onError.
                        return response.body();
                    }
                });
            }
        };
    }
}
