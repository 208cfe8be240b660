package com.ys7.sdk.devops.floating.view;

/**
 * A view that the floating button opens over the current page (the dev-ops panel, the memory
 * preview): built once by createView, then shown and hidden.
 */
public interface AbsExtView {

    void createView();

    void show();

    void hide();

    boolean isShowing();
}
