package com.dorrelix.common.http.core.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The JSON response body converter of com.videogo.http, for the dorrelix APIs.
 */
public class OblatixGsonResponseBodyConverter<T> extends com.videogo.http.core.adapter.converter.OblatixGsonResponseBodyConverter<T> {
    public OblatixGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        super(gson, adapter);
    }
}
