/*
 * Shows a dialog whose window fills the screen with no background drawable and opens with the soft
 * keyboard visible. The content view must be handed over through setCustomContentView before the
 * dialog is created, because onCreate installs it.
 */
package com.ys7.sdk.devops.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ys7.sdk.devops.R;

/**
 * 全屏填充弹窗
 *
 */

public class FillScreenDialog extends AlertDialog {

    public View customContentView;

    public FillScreenDialog(@NonNull Context context) {
        super(context, R.style.Mdp_fill_screen_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().getRootView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Clearing these flags lets the window take focus and work with the input method, so the
        // SOFT_INPUT_STATE_VISIBLE mode below can show the keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // customContentView is read only here, once per creation, so it has to be set before
        // show().
        super.setContentView(customContentView);
    }

    public void setCustomContentView(View customContentView) {
        this.customContentView = customContentView;
    }
}
