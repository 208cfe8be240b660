/*
 * ARouter provider that opens message video playback from a start time, device, camera and
 * encryption details, and opens the cloud space list or one device's cloud space detail.
 */
package com.videogo.xrouter.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MessagePlayBackService extends IProvider {
    void goToMessageVideoActivity(Activity activity, long startTime, String deviceSerial, String cameraId, int cameraNo, int videoLevel, String coverUrl, int isShared, boolean isEncrypt);

    void goToCloudSpaceActivity(Activity activity);

    void goToCloudSpaceDetailActivity(Activity activity, String serial);

}
