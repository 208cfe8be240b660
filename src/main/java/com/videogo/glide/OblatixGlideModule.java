/*
 * Configures the app-wide Glide instance built from this annotated module: default request
 * options, disk cache location and size, a dedicated view tag id, and extra model loaders.
 * Manifest parsing is turned off, so only what this module sets up applies.
 */
package com.videogo.glide;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.videogo.common.R;
import com.videogo.util.LocalInfo;

import java.io.File;
import java.io.InputStream;

import javax.crypto.CipherInputStream;

@GlideModule
public class OblatixGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        String path;
        // Prefers the app's external Pictures directory and falls back to LocalInfo.getFilePath
        // when getExternalFilesDir returns null.
        if (context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) != null) {
            path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        } else {
            path = LocalInfo.getFilePath();
        }
        // Defaults disable hardware bitmaps, prefer 32-bit ARGB and cache both source and decoded
        // data; the cache lives in an ImageDiskCache folder under path, limited to 250 * 1024 *
        // 1024 = 262144000 bytes.
        builder.setDefaultRequestOptions(
                new RequestOptions()
                        .disallowHardwareConfig()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
        ).setDiskCache(new DiskLruCacheFactory(path, "ImageDiskCache", 250 * 1024 * 1024));
        // 解决ImageView的tag和Glide中的tag冲突问题
        ViewTarget.setTagId(R.id.glide_tag_id);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace swaps Glide's default GlideUrl-to-InputStream loaders for EZHttpGlideUrlLoader;
        // append adds a File-to-CipherInputStream path after the loaders already registered for
        // File.
        registry.replace(GlideUrl.class, InputStream.class, new EZHttpGlideUrlLoader.Factory())
                .append(File.class, CipherInputStream.class, new OblatixFileLoader.CipherStreamFactory());
    }
}
