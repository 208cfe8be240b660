/*
 * Switches a page between portrait and landscape: portrait and landscape ask for a fixed
 * orientation, while an OrientationEventListener, once enabled, follows the phone's tilt whenever
 * the system auto-rotate setting is on.
 */
package com.videogo.common;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

/**
 * 播放页的横竖屏切换：手动切到横屏或竖屏，打开传感器方向时随手机转动切换（系统关闭自动旋转时不跟随）
 */
public class ScreenOrientationHelper {
    private final Activity mActivity;

    private final OrientationEventListener mOrientationListener;

    private boolean mSensorEnabled;

    public ScreenOrientationHelper(Activity activity) {
        mActivity = activity;
        mOrientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                // ORIENTATION_UNKNOWN comes when the phone lies close to flat; the auto-rotate
                // setting is read on every event, so turning it off stops the following at once.
                if (orientation == ORIENTATION_UNKNOWN || !isAutoRotateOn()) {
                    return;
                }
                // 只在接近正竖屏或正横屏时切换，避免斜拿时来回跳
                if (orientation > 340 || orientation < 20) {
                    // The angle is 0 in the natural position: 355 or 10 give portrait, 95 reverse
                    // landscape and 265 landscape, while 45 or 150 fall between the bands and
                    // change nothing.
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (orientation > 70 && orientation < 110) {
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else if (orientation > 250 && orientation < 290) {
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        };
    }

    private boolean isAutoRotateOn() {
        return Settings.System.getInt(mActivity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    private void setOrientation(int orientation) {
        // Skips the call when the page already asks for that orientation, so repeated sensor
        // events make no extra requests.
        if (mActivity.getRequestedOrientation() != orientation) {
            mActivity.setRequestedOrientation(orientation);
        }
    }

    public void enableSensorOrientation() {
        // The flag keeps enable and disable paired; on a device where canDetectOrientation is
        // false, nothing is enabled.
        if (!mSensorEnabled && mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
            mSensorEnabled = true;
        }
    }

    public void disableSensorOrientation() {
        if (mSensorEnabled) {
            mOrientationListener.disable();
            mSensorEnabled = false;
        }
    }

    public void portrait() {
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void landscape() {
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
