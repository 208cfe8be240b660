/*
 * Connects ResetStepTwoActivity's checkbox, label, row and help views to its fields and sends
 * clicks on the label and help views to onViewClicked, which tells them apart by id. unbind clears
 * all of this once.
 */
package com.videogo.add;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetStepTwoActivity_ViewBinding implements Unbinder {
    public ResetStepTwoActivity target;
    public View tvLightBlueSureView;
    public View helpView;

    @UiThread
    public ResetStepTwoActivity_ViewBinding(ResetStepTwoActivity target) {
        // Searches the window's decor view, so the content view must already be set when binding
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetStepTwoActivity_ViewBinding(final ResetStepTwoActivity target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw when the id is absent or the view has
        // the wrong type; the description string names the field in that error.
        target.mCkbLightBlueSure = Utils.findRequiredViewAsType(source, R.id.ckb_light_blue_sure, "field 'mCkbLightBlueSure'", CheckBox.class);
        View view = Utils.findRequiredView(source, R.id.tv_light_blue_sure, "field 'mTvLightBlueSure' and method 'onViewClicked'");
        target.mTvLightBlueSure = Utils.castView(view, R.id.tv_light_blue_sure, "field 'mTvLightBlueSure'", TextView.class);
        tvLightBlueSureView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first, so a fast double tap toggles the checkbox only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llyLightBlueSure = Utils.findRequiredViewAsType(source, R.id.lly_light_blue_sure, "field 'llyLightBlueSure'", LinearLayout.class);
        // The view variable is reused for the help view, which gets the same onViewClicked
        // routing.
        view = Utils.findRequiredView(source, R.id.help, "field 'mHelp' and method 'onViewClicked'");
        target.mHelp = Utils.castView(view, R.id.help, "field 'mHelp'", TextView.class);
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetStepTwoActivity target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCkbLightBlueSure = null;
        target.mTvLightBlueSure = null;
        target.llyLightBlueSure = null;
        target.mHelp = null;

        // Click listeners are detached so the views no longer hold the activity through the
        // anonymous listeners.
        tvLightBlueSureView.setOnClickListener(null);
        tvLightBlueSureView = null;
        helpView.setOnClickListener(null);
        helpView = null;
    }
}
