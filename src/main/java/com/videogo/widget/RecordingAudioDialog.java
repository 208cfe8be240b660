/*
 * Inflates a fixed layout of an image and a text line; setWaitText stores the text and hides the
 * line when it is null or empty. show is skipped while the owning Activity is finishing, and
 * dismiss prints and swallows any exception thrown while closing.
 */
package com.videogo.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatix.library.view.R;

/**
 * The "recording" dialog: a microphone picture and a line of text (the time left).
 */
public class RecordingAudioDialog extends Dialog {
    public Context mContext;
    public ImageView mLoadingView;
    public TextView mWaitTv;
    public String mWaitText;

    public RecordingAudioDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        setContentView(R.layout.recording_audio_dialog);
        mLoadingView = (ImageView) findViewById(R.id.recording_iv);
        mWaitTv = (TextView) findViewById(R.id.recording_tv);
    }

    public void setWaitText(String text) {
        mWaitText = text;
        mWaitTv.setText(text);
        mWaitTv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        // Only an Activity context is checked, so with any other context show always goes ahead.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
