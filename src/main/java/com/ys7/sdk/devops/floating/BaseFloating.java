package com.ys7.sdk.devops.floating;

import android.app.Activity;
import android.app.Application;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ys7.sdk.devops.floating.view.FloatingView;
import com.ys7.sdk.devops.floating.view.IFloatingView;

/**
 * A floating window of the DevOps tools: its layout, the pages it stays off, and what its views'
 * clicks do. init builds the window; show and hide lay it over the pages or take it away.
 */
public abstract class BaseFloating {
    public Application application;
    public IFloatingView iFloatingView;

    /** The pages the window is not shown on. */
    public abstract Class<? extends Activity>[] getFilterActivity();

    public abstract int getLayoutId();

    /** Wrapped content at the lower end of the page, unless the floating sizes itself. */
    public FrameLayout.LayoutParams getLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        return params;
    }

    public void init(Application application) {
        this.application = application;
        iFloatingView = new FloatingView(application, this);
        initView(iFloatingView.getView());
    }

    public boolean isInited() {
        return iFloatingView != null;
    }

    public abstract void initView(View contentView);

    public abstract void onClick(int id);

    public abstract void onLongClick(int id);

    public void show() {
        iFloatingView.show();
    }

    public void hide() {
        if (iFloatingView != null) {
            iFloatingView.hide();
        }
    }
}
