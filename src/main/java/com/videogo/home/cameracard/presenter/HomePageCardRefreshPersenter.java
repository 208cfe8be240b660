/*
 * Hands out one lazily created shared instance whose updateCard passes a device id to
 * CameraGroupHelper's shared instance to refresh that device's card. A null or empty id returns at
 * once without calling the helper. Any other string is passed through unchanged, with no further
 * check.
 */
package com.videogo.home.cameracard.presenter;

import android.text.TextUtils;

import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.ui.BasePresenter;

public class HomePageCardRefreshPersenter extends BasePresenter {
    public static HomePageCardRefreshPersenter homePageCardRefreshPersenter;
    public final static String TAG = HomePageCardRefreshPersenter.class.getSimpleName();
    public static HomePageCardRefreshPersenter getInstance() {
        if (homePageCardRefreshPersenter == null) {
            synchronized (RefreshCameraCoverPresenter.class) {
                if (homePageCardRefreshPersenter == null) {
                    homePageCardRefreshPersenter = new HomePageCardRefreshPersenter();
                }
            }
        }
        return homePageCardRefreshPersenter;
    }

    public void updateCard(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        CameraGroupHelper.INSTANCE.refreshCurrentCard(deviceId);
    }

}
