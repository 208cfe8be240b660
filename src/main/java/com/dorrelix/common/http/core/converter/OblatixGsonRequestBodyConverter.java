package com.dorrelix.common.http.core.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The JSON request body converter of com.videogo.http, for the dorrelix APIs.
 */
public class OblatixGsonRequestBodyConverter<T> extends com.videogo.http.core.adapter.converter.OblatixGsonRequestBodyConverter<T> {
    public OblatixGsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        super(gson, adapter);
    }
}
