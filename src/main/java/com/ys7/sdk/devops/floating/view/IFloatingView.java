package com.ys7.sdk.devops.floating.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A floating window of the DevOps tools, laid over the page in front.
 */
public interface IFloatingView {

    void show();

    void hide();

    boolean isShowing();

    /** The floating window's content (its layout). */
    View getView();

    /** The frame that holds the content over the page; its layout params size the window. */
    FrameLayout getDkFloatingView();

    void updateView(ViewGroup.LayoutParams params);

    /** Moves the window to the nearer side edge of the page. */
    void updateMoveToEdge();

    void setFloatingLifeCallback(FloatingLifeCallback callback);

    interface FloatingLifeCallback {
        void onShow();

        void onDismiss();
    }
}
