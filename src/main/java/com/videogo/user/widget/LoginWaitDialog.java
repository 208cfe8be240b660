/*
 * Shows a modal wait dialog with an animated loading image, loaded through Glide, and an optional
 * message line. The message can be set before or after the layout exists: setWaitText stores it in
 * mWaitingTxt, and onCreate applies the stored value once the views are found, so text set early
 * is not lost. show, dismiss and cancel skip the call when no context was given and print and
 * swallow any exception from the platform.
 */
package com.videogo.user.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.videogo.user.R;

/**
 *登录等待dialog
 */
public class LoginWaitDialog extends Dialog {
    public Context mContext = null;
    public ImageView mLoadingView;
    public TextView mWaitTv = null;
    public String mWaitingTxt = null;

    public LoginWaitDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }
    public void cancel() {
        // The context is cast to Activity here, so this dialog expects an Activity context;
        // cancelling is skipped while that activity is finishing.
        if (mContext == null || ((Activity) mContext).isFinishing()) {
            return;
        }
        try {
            super.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void dismiss() {
        if (mContext == null) {
            return;
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_wait_dialog);
        mLoadingView = findViewById(R.id.wait_anim);
        mWaitTv = findViewById(R.id.wait_tv);
        Glide.with(getContext()).asDrawable().load(R.drawable.common_loading).into(mLoadingView);
        // Null or empty text hides the message line instead of showing a blank one.
        if(!TextUtils.isEmpty(mWaitingTxt)){
            mWaitTv.setVisibility(View.VISIBLE);
            mWaitTv.setText(mWaitingTxt);
        }else {
            mWaitTv.setVisibility(View.GONE);
        }
    }
    public void setWaitText(String msg){
        mWaitingTxt=msg;
        // Before onCreate has run, the view is null, so the text is only kept here and is shown
        // later by onCreate.
        if(null==mWaitTv){
            return;
        }
        if(!TextUtils.isEmpty(mWaitingTxt)){
            mWaitTv.setVisibility(View.VISIBLE);
            mWaitTv.setText(mWaitingTxt);
        }else {
            mWaitTv.setVisibility(View.GONE);
        }

    }
    public void show() {
        if (mContext == null) {
            return;
        }
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
