/*
 * ARouter provider that starts local history, cloud and private cloud playback for a device
 * channel, shows calendar pickers, and starts cloud download sharing. Both calendar windows report
 * back through CalendarWindowsCallback.
 */
package com.videogo.xrouter.service;

import android.app.Activity;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Calendar;

public interface PlayBackService extends IProvider {

    void startHistoryPlayBack(Activity playBackActivity, String deviceSerial, int channelNo, long playTimeInMillSec, boolean isEncrypt);

    /**
     * Same as the overload above but without a play time, so the implementation chooses the start
     * point.
     */
    void startHistoryPlayBack(Activity playBackActivity, String deviceSerial, int channelNo, boolean isEncrypt);

    /**
     * Takes time in seconds, whereas startHistoryPlayBack takes milliseconds; convert the value
     * when passing one to the other.
     */
    void showCalendarWindows(Activity activity, String deviceSerial, int cameraNo, long timeInSecond, CalendarWindowsCallback callback);

    void showCloudCalendarWindows(Activity activity, String deviceSerial, int cameraNo, long timeInSecond, CalendarWindowsCallback callback);

    void startCloudDownloadShare(Activity activity, String sharePicURL, int channelNo, Parcelable cloudPlayBackFile, String deviceSerial, long cloudTimeStart);

    void startCloudPlayBack(Activity activity, String deviceSerial, int channelNo, long timeInSecond, boolean isEncrypt);

    void startPrivateCloudPlayBack(Activity activity, String deviceSerial, int channelNo);


    public static interface CalendarWindowsCallback {
        void onDateSelected(Calendar selectCalendar);

        void onDismiss();
    }
}
