/*
 * Wires ToolsHotPotGuidActivity's views. The one-argument constructor uses the window's decor view
 * as the root. The SSID text and image are stored in the activity's fields, and clicks on the next
 * and copy buttons go to onViewClicked through debouncing listeners. unbind clears all of this and
 * may run once.
 */
package com.videogo.add.wificonfig;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;

public class ToolsHotPotGuidActivity_ViewBinding implements Unbinder {
    public ToolsHotPotGuidActivity target;

    public View btnNextView;
    public View copyView;

    @UiThread
    public ToolsHotPotGuidActivity_ViewBinding(ToolsHotPotGuidActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToolsHotPotGuidActivity_ViewBinding(final ToolsHotPotGuidActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view has the wrong type; the string
        // names the field in that error.
        target.mSsidTv = Utils.findRequiredViewAsType(source, R.id.ssid_tv, "field 'mSsidTv'", TextView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy, "method 'onViewClicked'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolsHotPotGuidActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSsidTv = null;
        target.mImage = null;

        // Listeners are detached so the buttons no longer call back into the activity.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        copyView.setOnClickListener(null);
        copyView = null;
    }
}
