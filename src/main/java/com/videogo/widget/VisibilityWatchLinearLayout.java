/*
 * A LinearLayout that reports changes in its window's visibility to a single listener. VISIBLE
 * calls onVisible, and GONE or INVISIBLE call onInvisible. These callbacks follow the window's
 * visibility, not calls to setVisibility on this layout.
 */
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class VisibilityWatchLinearLayout extends LinearLayout {
    /**
     * Only one listener is held. Setting a new one replaces the old, and null stops the callbacks.
     */
    public OnVisibilityChangedListener listener;

    public VisibilityWatchLinearLayout(Context context) {
        super(context);
    }


    public VisibilityWatchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VisibilityWatchLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        // The base class handles the change first, then the listener is told.
        super.onWindowVisibilityChanged(visibility);
        if (listener != null) {
            // Both GONE and INVISIBLE report onInvisible.
            if (visibility == VISIBLE)
                this.listener.onVisible();
            else if (visibility == GONE || visibility == INVISIBLE)
                this.listener.onInvisible();
        }
    }

    public void setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
    }

    /**
     * An abstract class with empty default methods, so a subclass overrides only the callback it
     * needs.
     */
    public static abstract class OnVisibilityChangedListener {
        public void onVisible() {
        }

        public void onInvisible() {

        }
    }
}
