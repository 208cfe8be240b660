/*
 * Binds CloudSpaceDialog's known_btn to its knownBtn field and attaches a debounced click listener
 * that calls onKnownBtnClick; unbind undoes both.
 */
package com.videogo.message;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CloudSpaceDialog_ViewBinding implements Unbinder {
    public CloudSpaceDialog target;
    public View knownBtnView;

    @UiThread
    public CloudSpaceDialog_ViewBinding(CloudSpaceDialog cloudSpaceDialog) {
        // Searches the dialog window's decor view, so the dialog's content view must already be
        // set.
        this(cloudSpaceDialog, cloudSpaceDialog.getWindow().getDecorView());
    }

    @UiThread
    public CloudSpaceDialog_ViewBinding(final CloudSpaceDialog cloudSpaceDialog, View view) {
        this.target = cloudSpaceDialog;
        // Throws if the id is missing; the message names both the field and the click method bound
        // to it.
        View clickView = Utils.findRequiredView(view, R.id.known_btn, "field 'knownBtn' and method 'onKnownBtnClick'");
        cloudSpaceDialog.knownBtn = Utils.castView(clickView, R.id.known_btn, "field 'knownBtn'", Button.class);
        this.knownBtnView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                cloudSpaceDialog.onKnownBtnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CloudSpaceDialog cloudSpaceDialog = this.target;
        if (cloudSpaceDialog != null) {
            this.target = null;
            cloudSpaceDialog.knownBtn = null;
            // Removing the listener stops a late click from reaching a released dialog.
            this.knownBtnView.setOnClickListener(null);
            this.knownBtnView = null;
            return;
        }
        // A second unbind call throws, because the target is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
