/*
 * Loads a GIF into an ImageView through Glide with an optional start delay, a loop limit and
 * callbacks for playback start and end. loadGif clears any earlier request on the view, then
 * requests a GifDrawable with the RESOURCE disk cache strategy. The RequestListener restarts the
 * animation from frame one, shows the view after the delay and fires onPlayStart, and when a
 * listener and a positive loopCount are given it sums frame delays read by reflection from Glide's
 * internal decoder to schedule onPlayComplete. The custom ImageViewTarget remembers the last
 * drawable so the animation restarts from the first frame whenever the target's lifecycle starts
 * again.
 */
package com.videogo.glide;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OblatixGifLoader {

    public interface GifListener {

        void onPlayStart(ImageView view, GifDrawable resource);

        /**
         * duration is the summed per-frame delays times loopCount, in milliseconds as GifDecoder
         * reports its delays.
         */
        void onPlayComplete(ImageView view, GifDrawable resource, long duration);
    }

    /**
     * delay is in milliseconds for View.postDelayed; a loopCount of zero or less keeps the GIF's
     * own loop setting and disables onPlayComplete; gifListener may be null.
     */
    public static void loadGif(Context context, Object url, final ImageView view, final int loopCount, final int delay, final GifListener gifListener) {
        if (delay > 0) {
            // INVISIBLE rather than GONE keeps the view's layout space while it waits for the
            // delay.
            view.setVisibility(View.INVISIBLE);
        }
        // Clearing first cancels any earlier load on this view before the new one starts.
        Glide.with(context).clear(view);
        Glide.with(context)
                .asGif()
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .load(url)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<GifDrawable> target, boolean isFirstResource) {
                        if (delay > 0) {
                            // Undoes the hiding so a failed load does not leave the view
                            // invisible; returning false lets Glide run its normal failure
                            // handling on the target.
                            view.setVisibility(View.VISIBLE);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final GifDrawable resource, Object model,
                                                   Target<GifDrawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        try {
                            // Stop then startFromFirstFrame makes playback begin at frame one,
                            // even for a drawable that had already been animating.
                            resource.stop();
                            resource.startFromFirstFrame();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (delay > 0) {
                            // Showing the view and onPlayStart both wait for delay, so the start
                            // callback matches when the GIF becomes visible, while the animation
                            // itself is already running while hidden.
                            view.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        view.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (gifListener != null) {
                                        gifListener.onPlayStart(view, resource);
                                    }
                                }
                            }, delay);
                        } else {
                            if (gifListener != null) {
                                gifListener.onPlayStart(view, resource);
                            }
                        }
                        if (loopCount > 0) {
                            // At a loopCount of zero or less, the drawable's loop behaviour is
                            // left as Glide set it.
                            resource.setLoopCount(loopCount);
                        }
                        if (gifListener != null && loopCount > 0) {
                            // Stays 0 if any reflective step fails, which skips scheduling
                            // onPlayComplete.
                            int totalDelay = 0;
                            try {
                                // Read frame delays from Glide's internal GifDecoder via reflection
                                Field field = GifDrawable.class.getDeclaredField("state");
                                field.setAccessible(true);

                                // Walks GifDrawable.state, then GifState.frameLoader, then
                                // GifFrameLoader.gifDecoder; these private Glide fields are looked
                                // up by name, so any failed lookup throws and is caught below.
                                Object gifState = field.get(resource);
                                Field fieldFrameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                                fieldFrameLoader.setAccessible(true);
                                Object gifFrameLoader = fieldFrameLoader.get(gifState);
                                Field fieldGifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                                fieldGifDecoder.setAccessible(true);
                                Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                                Object gifDecoder = fieldGifDecoder.get(gifFrameLoader);

                                Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                                getDelay.setAccessible(true);

                                resource.setLoopCount(loopCount);
                                int frameCount = resource.getFrameCount();
                                for (int i = 0; i < frameCount; i++) {
                                    totalDelay += (int) getDelay.invoke(gifDecoder, i);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Example: 10 frames of 100 ms give totalDelay 1000, and loopCount 3
                            // gives duration 3000 ms.
                            final long duration = totalDelay * loopCount;
                            if (totalDelay > 0) {
                                view.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Skips the callback when the view now shows another
                                        // drawable, such as one set by a later loadGif on the same
                                        // view.
                                        if (view.getDrawable() != resource) {
                                            return;
                                        }
                                        // Stops the animation at this moment whether or not
                                        // Glide's own loop count has already ended it.
                                        resource.stop();
                                        gifListener.onPlayComplete(view, resource, duration);
                                    }
                                }, duration);
                            }
                        }
                        // Returning false lets Glide go on to hand the drawable to the target's
                        // setResource.
                        return false;
                    }
                })
                .into(new ImageViewTarget<GifDrawable>(view) {
                    // Last drawable set on this target; becomes null when Glide sets a null
                    // resource on clear.
                    public GifDrawable resource;

                    @Override
                    public void onStart() {
                        // Restarts from frame one each time the target's lifecycle starts again;
                        // super.onStart then starts the drawable as an Animatable.
                        if (resource != null) {
                            try {
                                resource.stop();
                                resource.startFromFirstFrame();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        super.onStart();
                    }

                    @Override
                    public void setResource(@Nullable GifDrawable resource) {
                        // Sets the view and the remembered resource together, so onStart always
                        // restarts the drawable actually shown.
                        view.setImageDrawable(resource);
                        this.resource = resource;
                    }
                });
    }
}
