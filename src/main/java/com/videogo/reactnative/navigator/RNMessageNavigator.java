/*
 * Opens, or builds intents for, React Native message-center pages, mostly on EZReactBizActivity
 * with either the IOT_MESSAGE_BIZ bundle or the "ModuleMessageCenter" bundle. It also forwards
 * smart-alarm updates coming from React Native onto EventBus. The open methods start the activity
 * themselves, while the create methods return the intent for the caller to start. The push and
 * common detail intents carry FLAG_ACTIVITY_NEW_TASK, which lets a non-activity context start
 * them. The three-argument push path also clears AlarmLogInfoManager's alarm lists before
 * navigating.
 */
package com.videogo.reactnative.navigator;

import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.videogo.alarm.AlarmLogInfoManager;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.eventbus.mixedevent.AlarmValueAddedInfoEvent;
import com.videogo.model.v3.alarm.AlarmValueAddedInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.message.AlarmMessage;
import com.videogo.model.v3.message.MsgInfo;
import com.videogo.model.v3.reactnative.YSRNModulePakageInfo;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.reactnative.activity.EZTransReactBizActivity;
import com.videogo.reactnative.eventemitter.RNDeviceEventEmitter;
import com.videogo.util.JsonUtils;
import com.videogo.util.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RNMessageNavigator {
    public static final String TAG = "RNMessageNavigator";
    public static final String IOT_MESSAGE_BIZ = "com-ezvizlife-iotapp-base-message";

    public static void openMsgDetailIndex(Context context, int subType, List<MsgInfo> msgList, String serial, String title, String date) {
        // List variant: the messages travel as JSON and the msgIds slot is null, so no "msgIds"
        // extra is written.
        Intent intent = createMsgDetailIndex(context, subType, msgList, null, serial, title, date);
        context.startActivity(intent);
    }

    public static void openMsgDetailIndex(Context context, int subType, String msgIds, String serial, String title, String date) {
        // Id-string variant: msgList is null, so no "msgInfos" extra is written.
        Intent intent = createMsgDetailIndex(context, subType, null, msgIds, serial, title, date);
        context.startActivity(intent);
    }


    /**
     * 检测异常
     */
    public static void openInspectionAbnormalPage(Context context) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleMessageCenter");
        intent.putExtra("entry", "VideoQualityDetection");
        context.startActivity(intent);
    }

    /**
     * 打开服务到期提醒
     */
    public static void openServiceReminderPage(Context context) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleMessageCenter");
        intent.putExtra("entry", "ServiceRemind");
        context.startActivity(intent);
    }

    /**
     * 打开服务消息推荐列表
     */
    public static void openMsgRecommendPage(Context context, int id, String title) {
        // This page runs on EZTransReactBizActivity rather than EZReactBizActivity, and the id
        // travels under "type".
        Intent intent = new Intent(context, EZTransReactBizActivity.class);
        intent.putExtra("biz", IOT_MESSAGE_BIZ);
        intent.putExtra("entry", "detailRecommend");
        intent.putExtra("type", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 打开消息设备筛选功能
     */
    public static void openMsgListSelect(Context context, int id, String serial, String title) {
        // The selection page gets the id as "type" and the serial string as "serials".
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", IOT_MESSAGE_BIZ);
        intent.putExtra("entry", "select");
        intent.putExtra("type", id);
        intent.putExtra("serials", serial);
        intent.putExtra("date", title);
        context.startActivity(intent);
    }

    /**
     * 打开消息列表设置页面
     */
    public static void openMsgListSetting(Context context, int id, String title) {
        // The settings page receives the id as "type" and the title as "title".
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", IOT_MESSAGE_BIZ);
        intent.putExtra("entry", "alarm");
        intent.putExtra("type", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void openFlowAnalysisPage(Context context) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleMessageCenter");
        intent.putExtra("entry", "IntelligentAnalysis");
        context.startActivity(intent);
    }

    /**
     * 打开消息详情列表
     */
    public static Intent createMsgDetailIndex(Context context, int subType, List<MsgInfo> msgList, String msgIds, String msgId, String serial, String timeStr) {
        // msgInfos and msgIds are added only when non-null, while msgId, serials and date are
        // always written, null values included. Unlike the push and common intents, this one sets
        // no FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", IOT_MESSAGE_BIZ);
        intent.putExtra("entry", "index");

        intent.putExtra("type", subType);
        if (msgList != null) {
            intent.putExtra("msgInfos", JsonUtils.toJson(msgList));
        }
        if (msgIds != null) {
            intent.putExtra("msgIds", msgIds);
        }
        intent.putExtra("msgId", msgId);
        intent.putExtra("serials", serial);
        intent.putExtra("date", timeStr);

        return intent;
    }

    /**
     * 打开公用消息详情列表
     */
    public static void openCommonMsgDetail(Context context, int subType, String defaultPic, String timeStr, String title, String msgId) {
        // Thin wrapper that starts the intent from createCommonMsgDetail.
        Intent intent = createCommonMsgDetail(context, subType, defaultPic, timeStr, title, msgId);
        context.startActivity(intent);
    }

    /**
     * 打开公用消息详情列表
     */
    public static Intent createCommonMsgDetail(Context context, int subType, String defaultPic, String timeStr, String title, String msgId) {
        // This intent uses its own keys: subType goes under "subType" rather than "type", and the
        // date arrives as "timeStr".
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", IOT_MESSAGE_BIZ);
        intent.putExtra("entry", "normalMessagePage");
        intent.putExtra("subType", subType);
        intent.putExtra("defaultPic", defaultPic);
        intent.putExtra("timeStr", timeStr);
        intent.putExtra("title", title);
        intent.putExtra("msgId", msgId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 打开消息详情页面
     *
     * @param moduleBean 详情页面的RN的信息
     * @param alarmInfo  报警消息
     */
    public static void openMsgDetailPage(Context context, YSRNModulePakageInfo moduleBean, AlarmMessage alarmInfo) {
        // The device is read from the local cache with NO_FILTER; an uncached device opens
        // nothing. alarmInfo and moduleBean are used without null checks. The bundle and entry
        // come from moduleBean instead of a fixed module, and the whole alarm is serialized to
        // JSON under "AlarmInfo".
        DeviceInfo deviceInfo = DeviceRepository.getDevice(alarmInfo.getDeviceSerial(), DeviceDataSource.NO_FILTER).local();
        if (deviceInfo == null) {
            return;
        }
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", moduleBean.getBiz());
        intent.putExtra("entry", moduleBean.getEntry());
        intent.putExtra("subSerial", deviceInfo.getDeviceSerial());
        intent.putExtra("deviceModel", deviceInfo.getDeviceType());
        intent.putExtra("deviceCategory", deviceInfo.getDeviceCategory());

        intent.putExtra("AlarmInfo", JsonUtils.toJson(alarmInfo));
        context.startActivity(intent);
    }

    /**
     * 智能服务过来的RN通知
     *
     * @param uniqueCode 唯一标识，功能标识
     * @param params     参数
     */
    public static void sendServiceSmartAlarmEvent(String uniqueCode, JSONObject params) throws JSONException {

        // Only "updateSmartAlarmInfo" is handled and other codes do nothing. A null uniqueCode
        // throws NullPointerException in the string switch. params must hold an "alarmValueAdded"
        // JSON string, otherwise getString throws JSONException to the caller. The parsed value is
        // wrapped in an AlarmValueAddedInfoEvent and posted on the default EventBus.
        switch (uniqueCode) {
            case "updateSmartAlarmInfo":
                LogUtil.d("ServiceSmartAlarm", "data:" + params.toString());
                AlarmValueAddedInfo alarmValueAddedInfo = JsonUtils.fromJson(params.getString("alarmValueAdded"), AlarmValueAddedInfo.class);
                AlarmValueAddedInfoEvent event = new AlarmValueAddedInfoEvent(alarmValueAddedInfo);
                EventBus.getDefault().post(event);
        }
    }

    /**
     * 打开推送消息详情页面->进入观看页面消息通知栏
     */
    public static void openPushMsgDetailIndex(Context context, int subType, String msgId, WritableMap openDoorRecordInfo) {
        // Carries the same extras as createPushMsgDetailIndex plus openDoorRecordInfo converted to
        // a Bundle. It starts directly, without the notice and alarm-list clearing done by the
        // three-argument overload.
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", IOT_MESSAGE_BIZ);
        intent.putExtra("entry", "push");
        intent.putExtra("type", subType);
        intent.putExtra("msgId", msgId);
        intent.putExtra("openDoorRecordInfo", Arguments.toBundle(openDoorRecordInfo));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static Intent createPushMsgDetailIndex(Context context, int subType, String msgId) {
        // Logs subType and msgId, then builds the push entry intent; the caller is responsible for
        // starting it.
        LogUtil.d(TAG, "createPushMsgDetailIndex subType:" + subType + ", msgId:" + msgId);
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", IOT_MESSAGE_BIZ);
        intent.putExtra("entry", "push");
        intent.putExtra("type", subType);
        intent.putExtra("msgId", msgId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void openRNNotification(Context context, String biz, String entry) {
        // Generic launcher for any biz and entry pair; no other extras are sent.
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", biz);
        intent.putExtra("entry", entry);
        context.startActivity(intent);
    }

    public static void openPushMsgDetailIndex(Context context, int subType, String msgId) {
        // Order: notify React Native of a portrait notice, clear the notifier, offline and outside
        // alarm lists, then start the push detail page.
        RNDeviceEventEmitter.sendRNEventPortraitNotice();
        AlarmLogInfoManager.getInstance().clearAlarmListFromNotifier();
        AlarmLogInfoManager.getInstance().clearDeviceOfflineAlarmList();
        AlarmLogInfoManager.getInstance().clearAllOutsideAlarmList();
        context.startActivity(createPushMsgDetailIndex(context, subType, msgId));
    }
}
