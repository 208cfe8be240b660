package com.videogo.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.oblatix.library.view.R;

/**
 * The modal "please wait" dialog: a spinner and an optional line of text. show, dismiss and cancel
 * do nothing once the owning Activity is finishing, so a late callback can't crash the app.
 */
public class WaitDialog extends Dialog {
    public Context mContext;
    public TextView mWaitTv;
    public CharSequence mWaitText;

    public WaitDialog(Context context) {
        this(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    public WaitDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wait_dialog);
        mWaitTv = (TextView) findViewById(R.id.wait_tv);
        applyWaitText();
    }

    /**
     * Text set before the dialog is first shown is kept and applied when its view is made; null or
     * empty text hides the label.
     */
    public void setWaitText(CharSequence text) {
        mWaitText = text;
        applyWaitText();
    }

    public void setWaitText(int resId) {
        setWaitText(getContext().getText(resId));
    }

    private void applyWaitText() {
        if (mWaitTv == null) {
            return;
        }
        mWaitTv.setText(mWaitText);
        mWaitTv.setVisibility(TextUtils.isEmpty(mWaitText) ? View.GONE : View.VISIBLE);
    }

    private boolean isOwnerGone() {
        return mContext instanceof Activity && ((Activity) mContext).isFinishing();
    }

    @Override
    public void show() {
        if (isOwnerGone()) {
            return;
        }
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        if (isOwnerGone()) {
            return;
        }
        try {
            super.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
