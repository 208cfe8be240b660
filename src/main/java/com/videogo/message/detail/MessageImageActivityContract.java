/*
 * Declares the two halves of the alarm picture page's MVP pair: View is what the page implements
 * to receive results, and Presenter is what the page calls to start work. Every Presenter method
 * returns void except createGif and getShareText, which hand back a string at once. The void ones
 * return nothing to the caller, so any outcome of theirs has to reach the page another way, such
 * as the View callbacks below.
 */
package com.videogo.message.detail;

import android.graphics.Bitmap;

import com.facebook.react.bridge.WritableArray;
import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.alarm.AnalysisData;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.cateye.DetectionRecordInfo;
import com.videogo.model.v3.message.AlarmMessage;
import com.videogo.ui.BaseContract;

import java.util.List;
import java.util.Map;

/**
 * MVP contract of the alarm picture page (MessageImageActivity): loading and paging alarms,
 * saving a picture to the cloud space, correcting a member detection, the member and face
 * records of a picture, flow-statistics messages, and sharing the pictures as a GIF.
 */
public class MessageImageActivityContract {

    public interface View extends BaseContract.View<Presenter> {
        void onAddCloudSpaceFileSuccess();

        void onAddCloudSpaceFileFailed(VideoGoNetSDKException e);

        void onCorrectMemberErrorDetectionSuccess(AnalysisData analysisData);

        void onCorrectMemberErrorDetectionFailed(VideoGoNetSDKException e);

        void onCreateGifSuccess(String gifPath, String thumbPath, String gifUrl);

        void onCreateGifFailed(int code, String msg);

        void onGetAlarmMessageSuccess(AlarmMessage alarmMessage);

        void onGetAlarmMessageFailed(VideoGoNetSDKException e);

        /** next: the page asked for the alarm beside the shown one (left/right). */
        void onSearchAlarmsSuccess(List<AlarmMessage> alarmMessageList, boolean next);

        /**
         * Carries the same next flag as onSearchAlarmsSuccess, so a failed lookup of a
         * neighbouring alarm can be told apart from a failed first load.
         */
        void onSearchAlarmsFailed(int errorCode, String resultDesc, boolean next);

        void onGetMemberId(AlarmLogInfoEx alarmLogInfoEx, String memberId, DetectionRecordInfo record);

        /**
         * The member pictures and face tokens come as React Native bridge arrays (WritableArray),
         * the type a native module passes across to JavaScript.
         */
        void onGetRecordInfosForRnSuccess(WritableArray memberImgList, String deviceId, int chanelNo,
                                          WritableArray imgFaceTokenList, String faceToken, String memberId);

        void onGetRecordInfosForRnFailed();
    }

    public interface Presenter extends BaseContract.Presenter {
        void addCloudSpaceFile(String deviceId, int channelNo, String catalogId, String pictureName, int sourceType);

        void correctMemberErrorDetection(String detectionId);

        /**
         * The bitmaps are keyed by string; the text and platform name come with them, and the
         * result is a string returned directly rather than through a callback.
         */
        String createGif(Map<String, Bitmap> bitmapMaps, String shareText, String platformName);

        void getAlarmMessage(String alarmId, String deviceId);

        void getFlowAnalysisMessage(int msgId, int direction);

        void getMemberIdForDynamicInfo(AlarmLogInfoEx alarm, String deviceId);

        void getRecordInfosForRn(String alarmId, String deviceId);

        String getShareText(AlarmLogInfoEx alarm);

        /**
         * The device, day, tag code and extension match the fields SearchInfo carries; alarmType,
         * offset and isLeftRight come on top of those.
         */
        void searchAlarm(String deviceSerialInfo, String alarmDayTime, int alarmType, int offset,
                         String tagCode, String extension, boolean isLeftRight);

        void setFlowAnalysisRead(int messageId, String flowId);
    }
}
