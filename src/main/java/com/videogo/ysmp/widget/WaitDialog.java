/*
 * A modal loading indicator that plays an animated drawable loaded through Glide, with optional
 * text underneath. show, dismiss and cancel catch and print exceptions instead of throwing them,
 * and skip the work when no context was given. cancel is also skipped while the owning Activity is
 * finishing. The text can be set before or after the views exist: setWaitText stores it, and
 * onCreate applies the stored value.
 */
package com.videogo.ysmp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.videogo.ysmp.R;

/**
 * Description: 等待弹窗
 */
public class WaitDialog
        extends Dialog {
    public ImageView mLoadingView;
    /**
     * Stays null until onCreate runs, which setWaitText checks.
     */
    public TextView mWaitTv = null;
    public Context mContext;
    public String mWaitingTxt = null;

    public WaitDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public void setWaitText(String waitingTxt) {
        mWaitingTxt = waitingTxt;
        // Before onCreate the text is only stored, and onCreate applies it later.
        if (mWaitTv == null) {
            return;
        }
        if (!TextUtils.isEmpty(mWaitingTxt)) {
            mWaitTv.setVisibility(View.VISIBLE);
            mWaitTv.setText(mWaitingTxt);
        } else {
            mWaitTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancel() {
        // mContext is cast to Activity, so the constructor expects an Activity context.
        if (mContext == null || ((Activity) mContext).isFinishing()) {
            return;
        }
        try {
            super.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        if (mContext != null) {
            try {
                super.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ysmp_wait_dialog);
        mLoadingView = findViewById(R.id.wait_anim);
        mWaitTv = findViewById(R.id.wait_tv);
        // Glide decodes the drawable resource, which can be animated, into the image view.
        Glide.with(getContext()).asDrawable().load(R.drawable.ysmp_wait_dialog_loading).into
                (mLoadingView);
        if (!TextUtils.isEmpty(mWaitingTxt)) {
            mWaitTv.setVisibility(View.VISIBLE);
            mWaitTv.setText(mWaitingTxt);
        }else{
            mWaitTv.setVisibility(View.GONE);
        }

    }

    @Override
    public void dismiss() {
        if (mContext != null) {
            try {
                super.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
