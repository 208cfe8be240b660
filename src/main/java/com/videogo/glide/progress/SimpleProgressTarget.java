/*
 * Glide target with no view binding that uses the given ImageView only as the key for progress
 * registration, registering on load start and unregistering when the load ends in any way.
 * Subclasses implement onProgress and consume the resource themselves.
 */
package com.videogo.glide.progress;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class SimpleProgressTarget<Z> extends SimpleTarget<Z> implements OnProgressListener {
    public String targetUrl;
    /**
     * With a null view, ProgressManager ignores both registration and removal, so no progress is
     * reported.
     */
    public ImageView view;

    public SimpleProgressTarget(String targetUrl, ImageView view) {
        this.targetUrl = targetUrl;
        this.view = view;
    }

    /**
     * Passes an explicit size to SimpleTarget instead of the default one.
     */
    public SimpleProgressTarget(int width, int height, String targetUrl, ImageView view) {
        super(width, height);
        this.targetUrl = targetUrl;
        this.view = view;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        super.onLoadCleared(placeholder);
        cleanup();
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        cleanup();
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        super.onLoadStarted(placeholder);
        start();
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        // A subclass that overrides this to use the resource must call super, or its registration
        // stays until the entry is swept as collected.
        cleanup();
    }

    private void start() {
        ProgressManager.setOnProgressListener(targetUrl, view, this);
    }

    private void cleanup() {
        ProgressManager.setOnProgressListener(targetUrl, view, null);
    }
}
