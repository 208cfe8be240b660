/*
 * A plain frame container that, after each layout request, posts a measure and layout pass sized
 * exactly to its current width and height. Children added or resized natively are laid out again
 * without changing the container's own bounds.
 */
package com.videogo.reactnative.view;

import android.content.Context;
import android.widget.FrameLayout;

public class ContainerView extends FrameLayout {
    /**
     * The shared runnable posted from requestLayout. Because its specs are exact and taken from
     * the current size, a 0x0 container measures its children against zero space.
     */
    public final Runnable measureAndLayout =
            new Runnable() {
                @Override
                public void run() {
                    measure(
                            MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
                    layout(getLeft(), getTop(), getRight(), getBottom());
                }
            };

    public ContainerView(Context context) {
        super(context);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Run an explicit measure and layout pass with the current bounds
        post(measureAndLayout);
    }
}
