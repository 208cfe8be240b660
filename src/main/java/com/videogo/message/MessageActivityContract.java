/*
 * Pairs the message screen's View and Presenter. Most presenter requests have a matching success
 * callback and a failure callback on the View, and each failure carries an error code and a
 * message. The alarm fetch and alarm search callbacks carry a refresh flag, and the matching
 * presenter methods take one too. getLoopMessage and getNotifyCount have only a result callback,
 * with no failure variant.
 */
package com.videogo.message;

import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.leavemessage.LeaveMessageItem;
import com.videogo.message.http.bean.LoopMessage;
import com.videogo.message.http.bean.NotifyCount;
import com.videogo.model.advertisement.Advertisement;
import com.videogo.model.v3.mall.YSPaiNewsInfo;
import com.videogo.model.v3.message.PushMessage;
import com.videogo.restful.bean.resp.square.SquareMessage;
import com.videogo.ui.BaseContract;

import java.util.List;

public class MessageActivityContract {

    public interface View extends BaseContract.View<Presenter> {
        /**
         * Failure half of the deleteAllAlarm result; the success half follows.
         */
        void onDeleteAllAlarmFailed(int errorCode, String errorMsg);

        void onDeleteAllAlarmSuccess();

        void onGetAlarmsFailed(int errorCode, String errorMsg, boolean refresh);

        void onGetAlarmsSuccess(List<AlarmLogInfoEx> list, boolean refresh);

        void onGetLastLeveMessageFailed(int errorCode, String errorMsg);

        void onGetLastLeveMessageSuccess(List<LeaveMessageItem> list);

        void onGetLastOfflineMessageFailed(int errorCode, String errorMsg);

        void onGetLastOfflineMessageSuccess(List<PushMessage> list);

        void onGetLoopMessage(List<LoopMessage> list);

        void onGetNewestYSPaiMsg(YSPaiNewsInfo newsInfo);

        void onGetNewestYSPaiMsgFailed(int errorCode, String errorMsg);

        void onGetNoticeLastMessageFailed(int errorCode, String errorMsg);

        void onGetNoticeLastMessageSuccess(List<PushMessage> list);

        /**
         * Single callback for getNotifyCount, with no failure variant.
         */
        void onGetNotifyCount(List<NotifyCount> list);

        void onGetSquareLastMessageFailed(int errorCode, String errorMsg);

        void onGetSquareLastMessageSuccess(List<SquareMessage> list);

        void onSearchAlarmsFailed(int errorCode, String errorMsg, boolean refresh);

        void onSearchAlarmsSuccess(List<AlarmLogInfoEx> list, boolean refresh);

        void onSetReadsAlarmsFailed(int errorCode, String errorMsg);

        /**
         * Receives a list of strings on success, matching the list passed to setReadsAlarms.
         */
        void onSetReadsAlarmsSuccess(List<String> list);

        /**
         * Called by the presenter with advertisements; no presenter request in this contract asks
         * for them.
         */
        void showAdsFragment(List<Advertisement> list);
    }

    public interface Presenter extends BaseContract.Presenter {
        void deleteAllAlarm();

        void getAlarmMessage(String deviceSerial, boolean refresh);

        void getLastLeaveMessage();

        void getLastOfflineMessage();

        /**
         * Returns its value synchronously, unlike the other getters, which report through View
         * callbacks.
         */
        String getLastUnreadMessgeType();

        void getLoopMessage();

        void getNewestYSPaiMsg();

        void getNoticeLastMessage();

        void getNotifyCount();

        void getSquareLastMessage();

        /**
         * Together with shouldNoticeTipShow, this controls whether the notice tip is shown.
         */
        void onNoticeTipClose();

        /**
         * Paged by offset. This overload takes an extension, and the next one omits it.
         */
        void searchAlarm(String deviceSerialInfo, String alarmDayTime, int alarmType, int offset, String tagCode, String extension, boolean refresh);

        void searchAlarm(String deviceSerialInfo, String alarmDayTime, int alarmType, int offset, String tagCode, boolean refresh);

        /**
         * Its result returns through onSetReadsAlarmsSuccess or onSetReadsAlarmsFailed.
         */
        void setReadsAlarms(List<String> list);

        boolean shouldNoticeTipShow();
    }
}
