/*
 * Glide model loader that turns each GlideUrl into a LoadData keyed by the url itself and fetched
 * by a new EZHttpUrlFetcher; the Factory builds a fresh stateless loader each time Glide asks.
 */
package com.videogo.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import java.io.InputStream;

/**
 * Loads GlideUrls through EZHttpUrlFetcher (which reports download progress), with Glide's
 * timeout option.
 */
public class EZHttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    @Override
    public boolean handles(GlideUrl url) {
        // Claims every GlideUrl, so where it is registered for that model it takes all of them.
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        // Options.get falls back to the option's default, so the unboxing here gets a value even
        // when the request sets none.
        int timeout = options.get(HttpGlideUrlLoader.TIMEOUT);
        return new LoadData<>(model, new EZHttpUrlFetcher(model, timeout));
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new EZHttpGlideUrlLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
