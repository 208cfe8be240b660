/*
 * Builds a request from the url and its headers, runs it synchronously on the calling thread, and
 * hands the body's byte stream to Glide; cleanup closes the body afterwards, and cancel can stop
 * the call from another thread.
 */
package com.videogo.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a GlideUrl with OkHttp (OkHttpUrlLoader's fetcher), sending the url's headers.
 */
public class OkHttpStreamFetcher implements DataFetcher<InputStream> {

    public final OkHttpClient client;
    public final GlideUrl url;
    public ResponseBody responseBody;
    /**
     * Volatile because cancel reads it from a thread other than the one running loadData.
     */
    public volatile Call call;

    public OkHttpStreamFetcher(OkHttpClient client, GlideUrl url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        Request.Builder builder = new Request.Builder().url(url.toStringUrl());
        for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        call = client.newCall(builder.build());
        try {
            Response response = call.execute();
            responseBody = response.body();
            // A non-2xx status or a missing body becomes an HttpException carrying the status
            // message and code, e.g. a 404 response reports code 404.
            if (!response.isSuccessful() || responseBody == null) {
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
                return;
            }
            // The stream stays open after this returns; Glide reads it and then calls cleanup,
            // which closes the body.
            callback.onDataReady(responseBody.byteStream());
        } catch (IOException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public void cancel() {
        // Copied to a local so the null check and the cancel see the same call.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
