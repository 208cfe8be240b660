/*
 * Receives push broadcasts and turns them into in-app overlays, system notifications or events,
 * dropping everything once LocalInfo reports a logout. Notification broadcasts are handed to a
 * background pool, where handleNotification reads the payload. JSON payloads are routed by their
 * "x-type" field. Other payloads are parsed into an AlarmLogInfoEx, saved, and shown either
 * through NotifierActivity or through PushNotification, depending on whether the app is in the
 * foreground with a resumed page. The shared static PushUtils.hasOutSideMessage is set before
 * saveReceivedMessage runs, and it decides which types that method stores. As a routed
 * PushNotificationService the class also offers switchFamily, which prompts the user when a pushed
 * device belongs to a family other than the current one.
 */
package com.videogo.androidpn;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.R;
import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.alarm.AlarmType;
import com.videogo.alarm.AnalyzePushMessageManager;
import com.videogo.alarm.NoticeInfo;
import com.videogo.common.ActivityStack;
import com.videogo.constant.Constant;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.device.FamilyIdDeviceSerialRepository;
import com.videogo.data.family.FamilyRepository;
import com.videogo.eventbus.pushuievent.NotificationEvent;
import com.videogo.eventbus.userevent.PersonalPageLoginEvent;
import com.videogo.eventbus.userevent.ShowFamilyChangeEvent;
import com.videogo.ezhybridnativesdk.EZReactActivity;
import com.videogo.flutter.FlutterContextManager;
import com.videogo.hybrid.CommonWebActivity;
import com.videogo.log.event.PushReceiveEvent;
import com.videogo.login.LoadingActivity;
import com.videogo.main.EmptyActivity;
import com.videogo.main.MainTabActivity;
import com.videogo.message.MessageUtils;
import com.videogo.message.leavemessage.LeaveMessageActivity;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.FamilyIdDeviceSerial;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.push.PushConsts;
import com.videogo.push.PushUtils;
import com.videogo.pushui.androidpn.NotifierActivity;
import com.videogo.reactnative.RNActivityUtils;
import com.videogo.reactnative.navigator.RNDevicePhoneNavigator;
import com.videogo.reactnative.navigator.RNMessageNavigator;
import com.videogo.reactnative.navigator.RNServiceCloudNavigator;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.add.wificonnecter.CustomNetUtils;
import com.videogo.util.FlutterUtils;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;
import com.videogo.util.Utils;
import com.videogo.util.WebUtil;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.xrouter.service.PushNotificationService;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/PushNotificationService", extras = 9)
public class AndroidpnReceiver extends BroadcastReceiver implements PushNotificationService {
    /**
     * Tag prefix for every debug log written by this class.
     */
    public static final String TAG = "SmartPush_AndroidpnReceiver";


    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts are dropped only when a LocalInfo instance exists and reports a logout; a
        // null instance lets processing continue.
        LocalInfo localInfo = LocalInfo.getInstance();
        if (localInfo != null && localInfo.isLogout()) {
            return;
        }

        String action = intent.getAction();
        LogUtil.debugLog(TAG, "onReceive action=" + action);
        // Only these three actions are handled; any other action is ignored. Notification parsing
        // is moved off this thread by receiveNotification.
        if (PushConsts.NOTIFICATION_RECEIVED_ACTION.equals(action)) {
            receiveNotification(context, intent);

        } else if (Constant.NOTIFICATION_USELTE_ACTION.equals(action)) {
            CustomNetUtils.useLteInMainProcess();
        } else if (PushConsts.PUSH_RESTART_ACTION.equals(action)) {
            // The restart action starts the push server again with the receiver's context.
            PushServiceUtils.startPushServer(context);
        }
    }

    /**
     * Does nothing beyond logging the notify type; handleNotification calls it for action messages
     * after building their report log.
     */
    public static void handleActionMessage(Context context, AlarmLogInfoEx alarmLogInfoEx, PushReceiveEvent reportLog) {
        LogUtil.debugLog(TAG, "handleActionMessage:" + alarmLogInfoEx.getNotifyType());
    }

    /**
     * Handle notifications.
     */
    public static void handleNotification(Context context, final Intent intent) {
        String msg = intent.getStringExtra("NOTIFICATION_MESSAGE");
        String ext = intent.getStringExtra("NOTIFICATION_EXT");
        // The timestamp defaults to -1 when the broadcast carries no NOTIFICATION_T extra.
        long t = intent.getLongExtra("NOTIFICATION_T", -1);
        LogUtil.debugLog(TAG, "push recieve message:\n" + "notificationExt = " + ext + ";\n" + "notificationMessage = "
                + msg + "\n");

        //需要新增的消息类型
        if (ext.startsWith("{")) {
            // Payloads whose ext starts with '{' are routed by "x-type" and then return, even when
            // parsing fails, so they never reach the alarm parsing below.
            try {
                JSONObject extObject = new JSONObject(ext);
                //推送类型
                String pushContentType = extObject.getString("x-type");
                // getString throws when "x-type" is missing, and the catch below only logs it;
                // unknown types hit the default and are dropped.
                switch (pushContentType) {
                    case "devStatus":
                        //设备状态控制v2
                        PushDeviceControl.handleDeviceControlMessageV2(context, extObject);
                        break;
                    case "userDevEvent":
                        //用户设备事件 （告警/留影留言）V2
                        PushDeviceControl.handleDeviceUserMessageV2(extObject);
                        break;
                    case "iotFeedback":
                        //IOT反馈信息
                        EventBus.getDefault().post(new NotificationEvent(msg, ext, t));
                        break;
                    case "familyEvent":
                        // When reached through receiveNotification this runs on a pool thread, so
                        // the Flutter event is posted to the main looper. The family message is
                        // handled right away, without waiting for that post.
                        new Handler(Looper.getMainLooper()).post(() ->
                                FlutterContextManager.sendEvent("notifyComingPushContent", ext)
                        );
                        PushDeviceControl.handleFamilyMessage(extObject);
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }

        // Non-JSON payloads are parsed into an alarm record; null means parsing failed and the
        // push is discarded without any receive log.
        AlarmLogInfoEx alarmLogInfoEx = AnalyzePushMessageManager.getAlarmLogInfoFromPushMsg(msg, ext, t);
        if (alarmLogInfoEx == null) {
            LogUtil.debugLog(TAG, "push消息解析失败....直接废弃....");
            return;
        } else {
            LocalInfo localInfo = LocalInfo.getInstance();
            // Display needs a login or a stored user name, plus a non-empty rfSessionID, plus
            // message push enabled. Otherwise only the receive log is reported.
            if ((localInfo.getIsLogin() || !TextUtils.isEmpty(localInfo.getUserName()))
                    && !TextUtils.isEmpty(localInfo.getRfSessionID()) && localInfo.isMessagePush()) {
                PushReceiveEvent reportLog = null;
                // Action messages get a report log built and passed to handleActionMessage; all
                // others report their receive log immediately.
                if (AnalyzePushMessageManager.isActionMessage(alarmLogInfoEx.getNotifyType())) {
                    reportLog = MessageUtils.buildReportLog(intent, alarmLogInfoEx);
                } else {
                    MessageUtils.reportPushReceiveLog(intent, alarmLogInfoEx);
                }
                // The alarm event goes out for every parsed message that passes the user check,
                // before the message is routed.
                PushDeviceControl.sendAlarmEvent(alarmLogInfoEx);
                if (AnalyzePushMessageManager.isActionMessage(alarmLogInfoEx.getNotifyType())) {
                    handleActionMessage(context, alarmLogInfoEx, reportLog);
                } else if (alarmLogInfoEx.getNotifyType() == 3
                        && AnalyzePushMessageManager.isDeviceControlMessage(alarmLogInfoEx.getAlarmMessage().getAlarmType())) {
                    // Notify type 3 carrying a device-control alarm type is handled by
                    // PushDeviceControl and is neither saved nor shown here.
                    PushDeviceControl.handleDeviceControlMessage(context, alarmLogInfoEx);
                } else {
                    // The flag must be set before saveReceivedMessage, which branches on it.
                    // Example: while logged in and backgrounded, a type 3 push that is not device
                    // control sets the flag true, is not stored, and is not shown, because
                    // showOutSideMessage has no intent for type 3.
                    if (CommonUtils.isForegroundRunning(context) && GlobalVariable.PAGE_IS_RESUMED.get()) {
                        PushUtils.hasOutSideMessage = false;
                        saveReceivedMessage(context, alarmLogInfoEx);
                        showInSideMessage(context, alarmLogInfoEx, intent);
                    } else {
                        PushUtils.hasOutSideMessage = true;
                        saveReceivedMessage(context, alarmLogInfoEx);
                        showOutSideMessage(context, intent, alarmLogInfoEx);
                    }
                }
            } else {
                LogUtil.debugLog(TAG, "用户信息不完整，不展示消息，抛弃....");
                MessageUtils.reportPushReceiveLog(intent, alarmLogInfoEx);
            }
        }
    }

    public static void saveReceivedMessage(Context context, AlarmLogInfoEx alarmLogInfoEx) {
        int notifyType = alarmLogInfoEx.getNotifyType();
        LogUtil.debugLog(TAG, "saveReceivedMessage:" + notifyType);
        // For system notifications, types 1, 2 and 10 are stored with false and type 11 only for
        // alarm types 2 or 4, with true. For in-app display, types 1, 2, 3, 4, 10, 11 and 22 are
        // stored with true. Any other type is never stored.
        if (PushUtils.hasOutSideMessage) {
            switch (notifyType) {
                case 1:// 告警
                case 2:// 留言
                case 10:
                    AnalyzePushMessageManager.insertNewAlarmLogInfo(context, alarmLogInfoEx, false);
                    break;
                case 11:
                    int alarmType = alarmLogInfoEx.getAlarmMessage().getAlarmType();
                    if (alarmType == 2 || alarmType == 4) {
                        AnalyzePushMessageManager.insertNewAlarmLogInfo(context, alarmLogInfoEx, true);
                    }
                    break;
            }
        } else {
            switch (notifyType) {
                case 1:// 告警
                case 2:// 留言
                case 3:// 设备控制
                case 4:
                case 10:
                case 11:
                case 22:
                    AnalyzePushMessageManager.insertNewAlarmLogInfo(context, alarmLogInfoEx, true);
                    break;
            }
        }
    }

    public static void showInSideMessage(Context context, AlarmLogInfoEx alarmLogInfoEx,
                                          Intent intent) {
        int notifyType = alarmLogInfoEx.getNotifyType();
        LogUtil.debugLog(TAG, "showInSideMessage:" + notifyType);
        // Only these notify types launch the overlay; for any other type this method does nothing.
        switch (notifyType) {
            case 1:// 告警
            case 2:// 留言
            case 3:// 设备控制
            case 4:
            case 10:
            case 11:
            case 22:
                EZReactActivity.disableSendOnPause = true;
                Intent inSideIntent = new Intent(context, NotifierActivity.class);
                // All incoming extras are copied first, so the NOTIFICATION_TYPE put next
                // overrides any incoming value under that key.
                inSideIntent.putExtras(intent.getExtras());
                inSideIntent.putExtra("NOTIFICATION_TYPE", notifyType);
                if (notifyType == 1) {
                    inSideIntent.putExtra("ALARM_TYPE", alarmLogInfoEx.getAlarmMessage().getAlarmType());
                }
                // NEW_TASK is required because the fallback context may be the receiver's
                // non-Activity context.
                inSideIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // The top activity of the app's stack is preferred as launcher. Launch
                    // failures are only printed, so the overlay can silently not appear.
                    Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
                    if (currentActivity != null) {
                        currentActivity.startActivity(inSideIntent);
                    } else {
                        context.startActivity(inSideIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public static Intent getShowIntent(Context context, AlarmLogInfoEx alarmLogInfoEx) {
        // The destination is chosen in this order: RN page (pageType 1) or Flutter page (pageType
        // 3) when rnPageParas is valid JSON, then the common message detail for pageType 99, then
        // a start screen when webUrl1 is empty, else the web page. Invalid JSON leaves paramObj
        // null, so pageType 1 or 3 falls through to the later checks.
        int pageType = alarmLogInfoEx.getPageType();
        String rnPageParas = alarmLogInfoEx.getRnPageParas();
        if (!TextUtils.isEmpty(rnPageParas)) {
            JSONObject paramObj = null;
            try {
                paramObj = new JSONObject(rnPageParas);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (pageType == 1 && paramObj != null) {
                return RNActivityUtils.createReactNaiveIntent(context, paramObj);
            }
            if (pageType == 3 && paramObj != null) {
                String biz = paramObj.optString("biz");
                // familyId is passed on as a number
                if (paramObj.has("familyId")) {
                    try {
                        // optInt turns a numeric string into a number and gives 0 when the value
                        // cannot be converted; for example {"familyId":"12"} becomes
                        // {"familyId":12}.
                        paramObj.put("familyId", paramObj.optInt("familyId"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Intent flutterIntent = FlutterUtils.createFlutterPageIntent(context, biz, paramObj);
                flutterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The static flag is set whenever a Flutter detail intent is built, whether or not
                // it is later launched.
                PushUtils.enterFlutterDetail = true;
                return flutterIntent;
            }
        }
        if (pageType == 99) {
            return RNMessageNavigator.createCommonMsgDetail(context, alarmLogInfoEx.getSubType(),
                    alarmLogInfoEx.getAlarmMessage().getPicUrl(),
                    alarmLogInfoEx.getAlarmMessage().getAlarmStartTimeStr(),
                    alarmLogInfoEx.getAlarmMessage().getAlarmName(),
                    alarmLogInfoEx.getAlarmMessage().getAlarmId());
        }
        if (alarmLogInfoEx.getWebUrl1() != null) {
            Uri.parse(alarmLogInfoEx.getWebUrl1()).getScheme();
        }
        if (TextUtils.isEmpty(alarmLogInfoEx.getWebUrl1())) {
            // Without a web URL, a logged-in user gets EmptyActivity and anyone else gets
            // LoadingActivity.
            return LocalInfo.getInstance().getIsLogin() ? new Intent(context, EmptyActivity.class)
                    : new Intent(context, LoadingActivity.class);
        }
        Intent webIntent = new Intent(context, CommonWebActivity.class);
        // WebUtil fills the web intent from a NoticeInfo carrying the alarm name as title and both
        // web URLs.
        WebUtil.setNoticeUrlIntent(context,
                new NoticeInfo(0, null, alarmLogInfoEx.getAlarmMessage().getAlarmName(),
                        alarmLogInfoEx.getWebUrl1(), alarmLogInfoEx.getWebUrl2(), 0),
                webIntent);
        // is_back_maintab is set to true on the web page intent.
        webIntent.putExtra("is_back_maintab", true);
        return webIntent;
    }

    public static void showOutSideMessage(Context context, Intent intent,
                                           AlarmLogInfoEx alarmLogInfoEx) {
        LocalInfo localInfo = LocalInfo.getInstance();
        Intent outSideIntent = null;

        int notifyType = alarmLogInfoEx.getNotifyType();
        LogUtil.debugLog(TAG, "showOutSideMessage:" + notifyType);

        // Users who are not logged in are sent to LoadingActivity for every type except 4 and 11.
        // Types without a case below, such as 3, and type 11 while logged in, leave the intent
        // null, so no notification is posted for them.
        if (!localInfo.getIsLogin() && notifyType != 4
                && notifyType != 11) {
            outSideIntent = new Intent(context, LoadingActivity.class);
        } else {
            switch (notifyType) {
                case 1:// 告警 点击跳转到告警详情

                    if (localInfo.getIsLogin()) {
                        // Out-of-zone alarms open the phone sensor page with the locally cached
                        // device name, or "" when the device is not cached. Other alarms open the
                        // message detail by subtype and file id.
                        if (alarmLogInfoEx.getEnumAlarmType() == AlarmType.OUT_DETECTION_ZONE_AREA) {
                            DeviceInfo data = DeviceRepository.getDevice(alarmLogInfoEx.getAlarmMessage().getDeviceSerial(),
                                    DeviceDataSource.ALL_FILTER).local();
                            outSideIntent = RNDevicePhoneNavigator.createRNPhoneSensor(context, alarmLogInfoEx.getAlarmMessage().getDeviceSerial(), data == null ? "" : data.getName());
                        } else {
                            outSideIntent = RNMessageNavigator.createPushMsgDetailIndex(context, alarmLogInfoEx.getSubType(), alarmLogInfoEx.getAlarmMessage().getAlarmFileId());
                        }

                    } else {
                        outSideIntent = new Intent(context, LoadingActivity.class);
                    }
                    break;
                case 2:// 留言
                    outSideIntent = new Intent(context, LeaveMessageActivity.class);
                    // These extras go onto the incoming intent, not outSideIntent; they reach it
                    // later through putExtras(intent.getExtras()).
                    intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_ID", alarmLogInfoEx.getAlarmMessage()
                            .getDeviceSerial());
                    intent.putExtra("com.oblatix.smart.EXTRA_CHANNEL_NO", alarmLogInfoEx.getAlarmMessage()
                            .getChannelNo());
                    intent.putExtra("com.oblatix.smart.EXTRA_INTERACTIVE_MODE", alarmLogInfoEx
                            .getAlarmMessage().getCotactType());
                    intent.putExtra("com.oblatix.smart.EXTRA_NETWORK_TIP", true);
                    break;
                case 3:// 设备控制
                    break;
                case 4: {
                    String bizType = alarmLogInfoEx.getBizType();
                    String bizData = alarmLogInfoEx.getBizData();
                    String mSerialNumber = "";
                    String mServiceId = "";
                    if (!TextUtils.isEmpty(bizData)) {
                        // bizData is read as "serial|serviceId". Example: "ABC123|5" gives serial
                        // ABC123 and service 5, so the service cloud page opens. With fewer than
                        // two parts, both stay empty and getShowIntent decides.
                        String[] split = bizData.split("\\|");
                        if (split.length >= 2) {
                            mSerialNumber = split[0];
                            mServiceId = split[1];
                        }
                    }
                    // Mapped to "" because a switch on a null String throws a
                    // NullPointerException.
                    if (bizType == null) {
                        bizType = "";
                    }
                    switch (bizType) {
                        case "ServiceCloud": {
                            // A non-numeric or zero service id falls back to getShowIntent instead
                            // of the service cloud page.
                            if (!TextUtils.isEmpty(mSerialNumber) &&
                                    TextUtils.isDigitsOnly(mServiceId) && Integer.valueOf(mServiceId) != 0) {
                                outSideIntent = RNServiceCloudNavigator.creatRnServiceCloudIndexIntent(context, mSerialNumber, Integer.valueOf(mServiceId), 0, 2020);
                            } else {
                                outSideIntent = getShowIntent(context, alarmLogInfoEx);
                            }
                        }
                        break;
                        default: {
                            outSideIntent = getShowIntent(context, alarmLogInfoEx);
                        }
                    }
                }
                break;
                case 10:// 点击直接进入首页
                    // Type 10 always opens the main tab, with no further parsing.
                    outSideIntent = new Intent(context, MainTabActivity.class);
                    break;
                case 22:
                    // Opens the external client's message launcher when
                    // Utils.isYSPaiClientAvailable reports it installed, otherwise a web page with
                    // a fixed download URL.
                    if (Utils.isYSPaiClientAvailable(context)) {
                        outSideIntent = Utils.getYSPaiLauncherIntent("message");
                    } else {
                        outSideIntent = new Intent(context, CommonWebActivity.class);
                        outSideIntent.putExtra(".EXTRA_URL", "http://a.app.qq.com/o/simple.jsp?pkgname=com.hikretail.app");
                    }
                    break;
            }
        }

        if (outSideIntent != null) {
            // ALARM_TYPE is added only for type 1 alarms, matching the in-app overlay.
            outSideIntent.putExtra("NOTIFICATION_TYPE", notifyType);
            if (notifyType == 1) {
                outSideIntent.putExtra("ALARM_TYPE", alarmLogInfoEx.getAlarmMessage().getAlarmType());
            }
            outSideIntent.putExtra("NOTIFICATION_ID",
                    intent.getStringExtra("NOTIFICATION_ID"));
            outSideIntent.putExtra("NOTIFICATION_MESSAGE",
                    intent.getStringExtra("NOTIFICATION_MESSAGE"));
            outSideIntent.putExtra("NOTIFICATION_EXT",
                    intent.getStringExtra("NOTIFICATION_EXT"));
            outSideIntent.putExtra("NOTIFICATION_T",
                    intent.getLongExtra("NOTIFICATION_T", -1));
            // Incoming extras are copied last, so any incoming extra with the same key replaces
            // the values put just above.
            outSideIntent.putExtras(intent.getExtras());
            alarmLogInfoEx.getPageType();
            String bizData = alarmLogInfoEx.getRnPageParas();
            if (!TextUtils.isEmpty(bizData)) {
                try {
                    new JSONObject(bizData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // Failures while posting the notification are only printed; the message stays
                // saved.
                PushNotification.notifyNotification(context, outSideIntent, alarmLogInfoEx);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Nothing to set up; the receiver keeps no instance state.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void receiveNotification(final Context context, final Intent intent) {
        // Moves parsing and repository lookups off the thread that delivered the broadcast. Any
        // Throwable is caught, so a malformed push cannot kill the pool thread.
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    handleNotification(context, intent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public boolean switchFamily(String serialNo, Activity activity) {

        if (!TextUtils.isEmpty(serialNo)) {
            FamilyVo familyVo = FamilyRepository.getCurrentFamilyVo().local();
            FamilyIdDeviceSerial familyIdDeviceSerial = FamilyIdDeviceSerialRepository.getFamilyIdDeviceSerialInfo(serialNo).local();
            if (familyVo != null && familyIdDeviceSerial != null) {
                if (!familyIdDeviceSerial.getFamilyId().equals(familyVo.getId())) {
                    FamilyVo pushFamilyVo = null;
                    pushFamilyVo = FamilyRepository.getFamilyVoById(familyIdDeviceSerial.getFamilyId()).local();
                    // The name stays "" when the target family is not cached, and the prompt then
                    // shows an empty name.
                    String familyName = "";
                    if (pushFamilyVo != null) {
                        familyName = pushFamilyVo.getFamilyName();
                    }

                    // Behind LoadingActivity no dialog is shown; an event carrying the family name
                    // is posted instead, still returning true.
                    if (activity instanceof LoadingActivity) {
                        EventBus.getDefault().post(new ShowFamilyChangeEvent(familyName));
                        return true;
                    }

                    if (activity instanceof NotifierActivity) {
                        // The transparent NotifierActivity is swapped for the last activity on the
                        // stack, which then hosts the dialog.
                        activity = ActivityStack.getInstance().getLastActivity();
                    }
                    // The lambda needs an effectively final copy, because activity may have been
                    // reassigned above.
                    Activity realActivity = activity;
                    EZDialog.Builder builder = new EZDialog.Builder(activity);
                    builder.setMessage(String.format(activity.getResources().getString(R.string.message_messageListPage_familyChangeContent), familyName))
                            .setNegativeButton(activity.getResources().getString(R.string.common_cancel), (dialog, which) -> dialog.dismiss())
                            .setPositiveButton(activity.getResources().getString(R.string.message_messageListPage_familyChange), (dialog, which) -> {
                                // Confirming returns to the main tab and posts
                                // PersonalPageLoginEvent; cancelling only closes the dialog.
                                ActivityUtil.goToMainTab(realActivity, true);
                                EventBus.getDefault().post(new PersonalPageLoginEvent());
                            })
                            .create().show();
                    return true;
                }
            }
        }
        return false;
    }

}
