package com.videogo.reactnative.navigator;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.xrouter.navigator.PreviewBackNavigator;
import com.videogo.xrouter.service.PreviewBackService;

/**
 * The live view that a camera's cover opens (ActivityUtil.goToLivePlayerActivity): this tree's live
 * player is the React Native player page that {@link RNPlayerNavigator} starts.
 */
@Route(path = PreviewBackNavigator._PreviewBackService)
public class PreviewBackServiceImpl implements PreviewBackService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void startPreviewBack(Activity activity, String deviceSerial, int channelNo, View view, String deviceNick) {
        startPreviewBack(activity, deviceSerial, channelNo);
    }

    @Override
    public void startPreviewBack(Activity activity, String deviceSerial, int channelNo) {
        RNPlayerNavigator.Companion.gotoLivePlayer(activity, deviceSerial, channelNo);
    }
}
