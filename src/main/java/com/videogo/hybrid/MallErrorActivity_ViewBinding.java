/*
 * Resolves MallErrorActivity's three view fields by id from a root view using ButterKnife's
 * findRequiredViewAsType, which fails when a view is missing or has the wrong type. unbind clears
 * those fields and rejects a second call.
 */
package com.videogo.hybrid;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.widget.loading.LoadingView;

public class MallErrorActivity_ViewBinding implements Unbinder {
    public MallErrorActivity target;

    @UiThread
    public MallErrorActivity_ViewBinding(MallErrorActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallErrorActivity_ViewBinding(MallErrorActivity target, View source) {
        this.target = target;

        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", LinearLayout.class);
        target.mFresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'mFresh'", Button.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallErrorActivity target = this.target;
        // target is nulled on the first unbind, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mErrorLayout = null;
        target.mFresh = null;
        target.mLoading = null;
    }
}
