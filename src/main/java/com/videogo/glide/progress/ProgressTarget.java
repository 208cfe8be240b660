/*
 * Glide ImageView target that registers itself as the progress listener for its URL and view when
 * a load starts, and unregisters when the load finishes, fails or is cleared. Subclasses only have
 * to implement onProgress to show progress.
 */
package com.videogo.glide.progress;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ProgressTarget<Z> extends ImageViewTarget<Z> implements OnProgressListener {
    /**
     * Passed unnormalized; ProgressManager normalizes it on each call.
     */
    public String targetUrl;

    public ProgressTarget(String targetUrl, ImageView target) {
        super(target);
        this.targetUrl = targetUrl;
    }

    @Override
    public void setResource(@Nullable Z resource) {
        // A resource that is neither a Bitmap nor a Drawable leaves the view unchanged.
        if(resource instanceof Bitmap){
            view.setImageBitmap((Bitmap)resource);
        }else if(resource instanceof Drawable){
            view.setImageDrawable((Drawable)resource);
        }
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
        // Registration happens after the placeholder is set, so progress is reported from the
        // start of the request.
        start();
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        super.onResourceReady(resource, transition);
        // Unregistering here stops progress callbacks once the image is displayed.
        cleanup();
    }

    private void start() {
        ProgressManager.setOnProgressListener(targetUrl, view, this);
    }

    private void cleanup() {
        ProgressManager.setOnProgressListener(targetUrl, view, null);
    }
}
