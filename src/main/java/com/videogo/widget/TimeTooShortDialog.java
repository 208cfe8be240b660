/*
 * Shows a "time too short" notice in a RecordingAudioDialog that closes itself two seconds after
 * show. show swaps the loading image for a short-time icon with 10dp padding, sets the notice text
 * and schedules dismiss on a Timer. dismiss cancels that Timer.
 */
package com.videogo.widget;

import android.content.Context;

import com.videogo.devicesetting.R;
import com.videogo.util.CommonUtils;

import java.util.Timer;
import java.util.TimerTask;

public class TimeTooShortDialog extends RecordingAudioDialog{
    public Timer mShowTimer = null;
    public TimeTooShortDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling the timer keeps a pending auto-dismiss from firing after the dialog has
        // already been closed.
        if(mShowTimer != null) {
            mShowTimer.cancel();
        }
    }
    @Override
    public void show() {
        super.show();
        mLoadingView.setBackground(null);
        mLoadingView.setImageResource(R.drawable.common_c6c_icon_shorttime);
        mLoadingView.setPadding(CommonUtils.dip2px(getContext(), 10), CommonUtils.dip2px(getContext(), 10),
                CommonUtils.dip2px(getContext(), 10), CommonUtils.dip2px(getContext(), 10));
        setWaitText(getContext().getString(R.string.device_ipc_set_voicePrompts_timeTooShort));
        // Each show creates a new Timer. Its task calls dismiss on the Timer's own thread after
        // 2000 ms.
        mShowTimer = new Timer();
        mShowTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);
    }
}
