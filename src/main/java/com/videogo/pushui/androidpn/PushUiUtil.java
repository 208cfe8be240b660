/*
 * Routes a tap on a push notification to the screen that matches it. handleMessageClick first
 * recovers a device serial and lets the main navigator's push service switch the current family
 * for that serial, stopping there if a switch happened. Otherwise it branches on the notify type
 * and, for most types, clears the notification from AlarmLogInfoManager around the navigation.
 * Public notices not handled as a service-cloud page fall to openPageByType, which picks a React
 * Native, Flutter or common detail page from the page type and may also open a web notice.
 * sendRefreshEvent posts a bus event for listeners that refresh alarm messages.
 */
package com.videogo.pushui.androidpn;

import android.app.Activity;
import android.text.TextUtils;

import com.oblatix.ezvizlog.OblatixLog;
import com.oblatix.xrouter.XRouter;
import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.alarm.AlarmLogInfoManager;
import com.videogo.alarm.AlarmType;
import com.videogo.alarm.NoticeInfo;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.eventbus.pushuievent.InvitationClickEvent;
import com.videogo.eventbus.pushuievent.UdapteAlarmMessageEvent;
import com.videogo.log.control.AppActionEvent;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.reactnative.RNActivityUtils;
import com.videogo.reactnative.navigator.RNDevicePhoneNavigator;
import com.videogo.reactnative.navigator.RNMessageNavigator;
import com.videogo.reactnative.navigator.RNServiceCloudNavigator;
import com.videogo.util.ActivityUtil;
import com.videogo.util.FlutterUtils;
import com.videogo.util.WebUtil;
import com.videogo.xrouter.navigator.MainNavigator;
import com.videogo.xrouter.navigator.MessageNavigator;
import com.videogo.xrouter.navigator.PlayBackNavigator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PushUiUtil {
    public static final String TAG = PushUiUtil.class.getName();


    /**
     * Does nothing when either argument is null. The notify types handled are 1, 2, 3, 4, 10 and
     * 22; any other value falls to the default, where nothing opens and the notification stays
     * with the manager.
     */
    public static void handleMessageClick(Activity context, AlarmLogInfoEx alarmLogInfoEx) {
        if (context == null || alarmLogInfoEx == null) {
            return;
        }

        String deviceSerial = alarmLogInfoEx.getAlarmMessage().getDeviceSerial();
        // When the message has no serial, it is taken from the analysis result, read as
        // '|'-separated segments with the serial after '=' in the second one. For example
        // "x|serial=ABC" splits into ["x","serial=ABC"], then ["serial","ABC"], giving "ABC". If
        // any step finds too few pieces, the serial stays empty and is still passed on.
        if (TextUtils.isEmpty(deviceSerial)) {
            String analysisResult = alarmLogInfoEx.getAlarmMessage().getAnalysisResult();
            if (!TextUtils.isEmpty(analysisResult)) {
                if (analysisResult.contains("|")) {
                    String[] split = analysisResult.split("\\|");
                    if (split != null && split.length > 1) {
                        String[] split1 = split[1].split("=");
                        if (split1 != null && split1.length > 1) {
                            deviceSerial = split1[1];
                        }
                    }
                }

            }

        }
        // A true result means the family was switched for this device. The method then returns
        // before any navigation or notifier removal, so the notification is left in place.
        boolean isSwitchFamily = XRouter.getRouter().create(MainNavigator.class).getPushNotificationService().switchFamily(deviceSerial, context);
        if (isSwitchFamily) {
            //切换家庭后不做后续处理
            return;
        }

        switch (alarmLogInfoEx.getNotifyType()) {
            // For alarm messages, leaving the detection area opens the phone sensor page. Its name
            // comes from the locally cached device, or is empty when the device is not cached.
            // Every other alarm type logs an app action event and opens the push message detail
            // for the subtype and alarm file id.
            case 1:
                AlarmLogInfoManager.getInstance().removeAlarmLogInfoFromNotifier(alarmLogInfoEx);
                if (alarmLogInfoEx.getEnumAlarmType() == AlarmType.OUT_DETECTION_ZONE_AREA) {
                    String alarmSerial = alarmLogInfoEx.getAlarmMessage().getDeviceSerial();
                    DeviceInfo deviceInfo = DeviceRepository.getDevice(alarmSerial, DeviceDataSource.ALL_FILTER).local();
                    RNDevicePhoneNavigator.createRNPhoneSensor(context, alarmLogInfoEx.getAlarmMessage().getDeviceSerial(),
                            deviceInfo != null ? deviceInfo.getName() : "");
                } else {
                    OblatixLog.log(new AppActionEvent(63));
                    RNMessageNavigator.openPushMsgDetailIndex(context, alarmLogInfoEx.getSubType(), alarmLogInfoEx.getAlarmMessage().getAlarmFileId());
                }
                break;
            case 2:
                AlarmLogInfoManager.getInstance().removeAlarmLogInfoFromNotifier(alarmLogInfoEx);
                // Leave messages open the leave-message screen with the message's serial, channel
                // and contact type.
                XRouter.getRouter().create(MessageNavigator.class).toDeviceLeaveMessageActivity(
                        alarmLogInfoEx.getAlarmMessage().getDeviceSerial(),
                        alarmLogInfoEx.getAlarmMessage().getChannelNo(),
                        alarmLogInfoEx.getAlarmMessage().getCotactType());
                break;
            case 3:
                AlarmLogInfoManager.getInstance().removeAlarmLogInfoFromNotifier(alarmLogInfoEx);
                //云存录相消息 点击跳转云存录像。
                if (alarmLogInfoEx.getAlarmMessage().getAlarmType() == 10) {
                    XRouter.getRouter().create(PlayBackNavigator.class).getPlayBackService().startCloudPlayBack(
                            context, alarmLogInfoEx.getAlarmMessage().getDeviceSerial(),
                            alarmLogInfoEx.getAlarmMessage().getChannelNo(), 0L, false);
                }
                break;
            case 4://公共通知类型
                String bizType = alarmLogInfoEx.getBizType();
                String bizData = alarmLogInfoEx.getBizData();
                String deviceSerial1 = "";
                String userType = "";
                // bizData is read as "serial|userType"; with fewer than two segments both stay
                // empty. For example "ABC123|2" gives serial "ABC123" and user type "2".
                if (!TextUtils.isEmpty(bizData)) {
                    String[] split = bizData.split("\\|");
                    if (split != null && split.length >= 2) {
                        deviceSerial1 = split[0];
                        userType = split[1];
                    }
                }

                if (TextUtils.equals("ServiceCloud", bizType)) {
                    // The service-cloud page opens only with a non-empty serial and a digit-only,
                    // non-zero user type. "ABC123|2" opens it with user type 2, while "ABC123|0"
                    // or an empty serial falls back to openPageByType. In both branches the
                    // notification is removed afterwards.
                    if (!TextUtils.isEmpty(deviceSerial1) && TextUtils.isDigitsOnly(userType) && Integer.valueOf(userType) != 0) {
                        RNServiceCloudNavigator.startRnServiceCloudIndex(context, deviceSerial1, Integer.valueOf(userType), 0, 2020);
                    } else {
                        openPageByType(context, alarmLogInfoEx);
                    }
                    AlarmLogInfoManager.getInstance().removeAlarmLogInfoFromNotifier(alarmLogInfoEx);
                } else {
                    openPageByType(context, alarmLogInfoEx);
                    AlarmLogInfoManager.getInstance().removeAlarmLogInfoFromNotifier(alarmLogInfoEx);
                }
                break;
            case 10:
                // Invitation taps post a bus event for a subscriber to act on, then clear the
                // notification.
                EventBus.getDefault().post(new InvitationClickEvent(true));
                AlarmLogInfoManager.getInstance().removeAlarmLogInfoFromNotifier(alarmLogInfoEx);
                break;
            case 22:
                // Unlike the other handled types, this one does not remove the notification from
                // the manager.
                ActivityUtil.YSPaiNewsBusiness(context);
                break;
            default:
                break;
        }


    }

    /**
     * Opens at most one page chosen by page type, then, independently, a web notice when the first
     * web URL is set, so one tap can open both. rnPageParas must be a JSON object string; if it is
     * empty or fails to parse, page types 1 and 3 open nothing.
     */
    public static void openPageByType(Activity context, AlarmLogInfoEx alarmLogInfoEx) {
        int pageType = alarmLogInfoEx.getPageType();
        String rnPageParas = alarmLogInfoEx.getRnPageParas();
        JSONObject jsonObject = null;
        try {
            if (!TextUtils.isEmpty(rnPageParas)) {
                jsonObject = new JSONObject(rnPageParas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (pageType == 1 && jsonObject != null) {
            // The isYsmp flag, false when absent, chooses between the two React Native launchers,
            // and the whole parameter object is handed over.
            if (jsonObject.optBoolean("isYsmp", false)) {
                RNActivityUtils.startYsmpReactNative(context, jsonObject);
            } else {
                RNActivityUtils.startReactNaive(context, jsonObject);
            }
        } else if (pageType == 3 && jsonObject != null) {
            // A missing "biz" key throws JSONException, so no Flutter page opens. familyId is
            // rewritten through getInt, which turns a numeric string such as "12" into the number
            // 12 before the parameters reach Flutter. A non-numeric familyId also ends in the
            // catch with nothing opened.
            try {
                String biz = jsonObject.getString("biz");
                if (jsonObject.has("familyId")) {
                    jsonObject.put("familyId", jsonObject.getInt("familyId"));
                }
                FlutterUtils.startFlutterPage(context, biz, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (pageType == 99) {
            RNMessageNavigator.openCommonMsgDetail(context, alarmLogInfoEx.getSubType(), alarmLogInfoEx.getAlarmMessage().getPicUrl(),
                    alarmLogInfoEx.getAlarmMessage().getAlarmStartTimeStr(),
                    alarmLogInfoEx.getAlarmMessage().getAlarmName(),
                    alarmLogInfoEx.getAlarmMessage().getAlarmId());
        }


        if (!TextUtils.isEmpty(alarmLogInfoEx.getWebUrl1())) {
            // The notice carries the alarm name and both web URLs; the other constructor arguments
            // are fixed at 0 and null.
            NoticeInfo newNoticeInfo = new NoticeInfo(0, null, alarmLogInfoEx.getAlarmMessage().getAlarmName(), alarmLogInfoEx.getWebUrl1(), alarmLogInfoEx.getWebUrl2(), 0);
            WebUtil.openNoticeUrl(context, newNoticeInfo);
        }

    }

    /**
     * Always returns true after posting, so a caller's check of the result never fails.
     */
    public static boolean sendRefreshEvent() {
        EventBus.getDefault().post(new UdapteAlarmMessageEvent());
        return true;
    }
}
