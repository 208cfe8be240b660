/*
 * Adapts a view long-click into a Listener call tagged with the source id fixed at construction.
 * The Listener's boolean goes back to Android unchanged, and Android treats true as the long-click
 * being consumed.
 */
package com.videogo.homepage.generated.callback;

import android.view.View;

/**
 * A callback receives a notification when a view is long-clicked.
 */
public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnLongClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public boolean onLongClick(View arg0) {
        return mListener._internalCallbackOnLongClick(mSourceId, arg0);
    }
    public interface Listener {
        public boolean _internalCallbackOnLongClick(int sourceId, android.view.View viewArg);
    }
}
