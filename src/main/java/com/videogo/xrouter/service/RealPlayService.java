/*
 * ARouter provider for live view that sends PTZ commands with a Handler and releases PTZ control.
 * It also clears or queries pre-connection by serial, updates the speaker type and returns a play
 * token.
 */
package com.videogo.xrouter.service;

import android.os.Handler;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RealPlayService extends IProvider {

    void setPtzCommand(String serial, boolean isStop, int command, int params, Handler mHandler);

    void releasePtzControl(String serial);

    void clearPreConnect();

    boolean isPreConnecting(String deviceInfoSerial);

    void updateSpeakerType();

    String getPlayToken();

}
