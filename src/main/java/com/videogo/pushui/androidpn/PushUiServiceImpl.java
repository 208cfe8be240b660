/*
 * Registers a push UI service under an ARouter path that hands sound playback and stopping to
 * NoticeVoiceUtil, with init doing nothing.
 */
package com.videogo.pushui.androidpn;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.xrouter.service.PushUiService;

@Route(path = "/pushUi/PushUiServiceImpl", extras = 9)
public class PushUiServiceImpl implements PushUiService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void play(Context context, String roomId) {
        NoticeVoiceUtil.play(context, roomId);
    }

    @Override
    public void stop() {
        NoticeVoiceUtil.stop();
    }

    @Override
    public void play(Context context, int resource) {
        NoticeVoiceUtil.play(context, resource);
    }
}
