package com.videogo.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.oblatix.ezvizlog.OblatixLog;
import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.alarm.AnalysisData;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceCategory;
import com.videogo.device.YSDeviceCategory;
import com.videogo.log.event.PushReceiveEvent;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.LogUtil;

/**
 * Helpers of the message pages: what kind of device a leave message talks to, the title of a
 * cat-eye alarm, the push statistics and whether the talk engine could be had for recording.
 */
public class MessageUtils {
    public static final String TAG = "MessageUtils";

    /** Whether the last request for the microphone (recording a voice message) succeeded. */
    private static boolean sIsRequestAudioSuccess;

    public static boolean isIsRequestAudioSuccess() {
        return sIsRequestAudioSuccess;
    }

    public static void setIsRequestAudioSuccess(boolean isRequestAudioSuccess) {
        sIsRequestAudioSuccess = isRequestAudioSuccess;
    }

    private static DeviceInfo getDevice(String deviceSerial) {
        if (TextUtils.isEmpty(deviceSerial)) {
            return null;
        }
        return DeviceRepository.getDevice(deviceSerial).local();
    }

    /** A watch: its leave messages are addressed by its serial as their group. */
    public static boolean isWatchDevice(String deviceSerial) {
        DeviceInfo deviceInfo = getDevice(deviceSerial);
        return deviceInfo != null && deviceInfo.getYsDeviceCategory() == YSDeviceCategory.Watch;
    }

    /** A story machine: its leave messages are addressed by its serial as their group. */
    public static boolean isStoryMachine(String deviceSerial) {
        DeviceInfo deviceInfo = getDevice(deviceSerial);
        return deviceInfo != null && deviceInfo.getEnumModel() != null
                && deviceInfo.getEnumModel().getCategory() == DeviceCategory.STORY_MACHINE;
    }

    /**
     * The title of a cat-eye alarm: the person recognised (nickname, name or blacklist name), else
     * the plain cat-eye title.
     */
    public static String getCatEyeTitle(Context context, AnalysisData analysisData) {
        if (analysisData != null) {
            if (!TextUtils.isEmpty(analysisData.getMemberNickName())) {
                return analysisData.getMemberNickName();
            }
            if (!TextUtils.isEmpty(analysisData.getMemberName())) {
                return analysisData.getMemberName();
            }
            if (!TextUtils.isEmpty(analysisData.getBlName())) {
                return analysisData.getBlName();
            }
        }
        return context.getString(R.string.from_cat_eye);
    }

    /** The statistics record of a received push, to be sent once the push was handled. */
    public static PushReceiveEvent buildReportLog(Intent intent, AlarmLogInfoEx alarmLogInfoEx) {
        LogUtil.debugLog(TAG, "push received, notify type " + alarmLogInfoEx.getNotifyType());
        return new PushReceiveEvent();
    }

    public static void reportPushReceiveLog(Intent intent, AlarmLogInfoEx alarmLogInfoEx) {
        OblatixLog.log(buildReportLog(intent, alarmLogInfoEx));
    }

    /** A push that was tapped and opened the message page. */
    public static void reportPushClickLog(Intent intent, AlarmLogInfoEx alarmLogInfoEx) {
        LogUtil.debugLog(TAG, "push clicked, notify type " + alarmLogInfoEx.getNotifyType());
        OblatixLog.log("app_push_click");
    }
}
