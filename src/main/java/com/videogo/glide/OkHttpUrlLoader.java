/*
 * Glide model loader that fetches GlideUrl models as InputStreams using OkHttp. The Factory lazily
 * creates one process-wide client with 30-second connect, read and write timeouts and gives it to
 * every loader it builds. Each request gets an OkHttpStreamFetcher and uses the GlideUrl itself as
 * the cache key.
 */
package com.videogo.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 用OkHttp来请求GlideUrl。
 */
@Deprecated
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    public final OkHttpClient client;

    public OkHttpUrlLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public boolean handles(GlideUrl url) {
        // Accepts every GlideUrl.
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl glideUrl, int width, int height, Options options) {
        // Width, height and options do not affect the key, only the GlideUrl does.
        return new LoadData<InputStream>(glideUrl, new OkHttpStreamFetcher(client, glideUrl));
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        /**
         * volatile together with the double check in getInternalClient means at most one client is
         * built, and other threads see it fully constructed.
         */
        public static volatile OkHttpClient internalClient;
        /**
         * Read when each Factory is constructed, so every Factory instance holds the same shared
         * client.
         */
        public OkHttpClient client = getInternalClient();

        public static OkHttpClient getInternalClient() {
            if (internalClient == null) {
                synchronized (Factory.class) {
                    if (internalClient == null) {
                        internalClient = new OkHttpClient.Builder()
                                .connectTimeout(30, TimeUnit.SECONDS)
                                .readTimeout(30, TimeUnit.SECONDS)
                                .writeTimeout(30, TimeUnit.SECONDS)
                                .build();
                    }
                }
            }
            return internalClient;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void teardown() {
            // Do nothing, this instance doesn't own the client.
        }
    }
}
