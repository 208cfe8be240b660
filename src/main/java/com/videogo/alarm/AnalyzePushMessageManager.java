/*
 * Turns a push notification's text and comma-separated extension string into an AlarmLogInfoEx and
 * files it into the local alarm lists. getAlarmLogInfoFromPushMsg splits the extension, reads
 * field 0 as the numeric message type and hands the whole array to one per-type parser, which
 * checks a minimum field count, reads fields by fixed index and stamps notifyType.
 * insertNewAlarmLogInfo later routes the record by that notifyType to an insert method, which
 * writes either the notifier-triggered list or the outside list depending on the active flag.
 * Every member is static, and device names come from DeviceRepository's local store only when
 * running in the main process.
 */
package com.videogo.alarm;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;

import com.videogo.commonmsg.R;
import com.videogo.constant.Config;
import com.videogo.constant.Constant;
import com.videogo.data.device.DeviceRepository;
import com.videogo.eventbus.ReceiverPushEvent;
import com.videogo.message.MessageCtrl;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class AnalyzePushMessageManager {
    public static final String TAG = "AnalyzePushMessageManager";

    //type 10
    public static AlarmLogInfoEx analyzInvitationMsg(String notificationMessage, String[] mesArr) {
        if (mesArr.length < 3) {
            LogUtil.errorLog("NotificationReceiver", "InvitationMsg is not 3 or fields.length < 3");
            return null;
        }
        String deviceId = mesArr[0];
        String createTime = mesArr[1];
        String customId = mesArr[2];
        if (deviceId == null || createTime == null || customId == null) {
            LogUtil.errorLog(TAG, "messageExt is not right");
            return null;
        }
        AlarmLogInfoEx logInfoEx = new AlarmLogInfoEx();
        logInfoEx.setNotifyType(10);
        logInfoEx.setLogInfo(notificationMessage);
        logInfoEx.getAlarmMessage().setAlarmName(notificationMessage);
        // The start time is parsed from the raw field by DateTimeUtil, and this parser keeps no
        // string copy of it.
        logInfoEx.getAlarmMessage().setAlarmStartTime(DateTimeUtil.formatStringToLong(createTime));
        return logInfoEx;
    }

    //type 11
    public static AlarmLogInfoEx analyzSquareMsg(String notificationMessage, String[] mesArr) {
        if (mesArr.length < 6) {
            LogUtil.errorLog("NotificationReceiver", "squareMsg messageType is not 4 or fields.length < 6");
            return null;
        }
        String title = mesArr[0];
        String alarmType = mesArr[1];
        String alarmTime = mesArr[2];
        String squareId = mesArr[3];
        String imageUrl = mesArr[4];
        String subTitle = mesArr[5];
        if (title == null || alarmType == null || squareId == null) {
            LogUtil.errorLog(TAG, "messageExt is not right");
            return null;
        }
        AlarmLogInfoEx logInfoEx = new AlarmLogInfoEx();
        logInfoEx.setNotifyType(11);
        // A non-numeric type such as "abc" makes Integer.valueOf throw. The exception is printed
        // and swallowed, so the record is still returned without an alarm type being set.
        if (alarmType != null) {
            try {
                logInfoEx.getAlarmMessage().setAlarmType(Integer.valueOf(alarmType));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        logInfoEx.getAlarmMessage().setAlarmStartTime(DateTimeUtil.formatStringToLong(alarmTime));
        logInfoEx.setSquareId(squareId);
        logInfoEx.setSquareUrl(imageUrl);
        logInfoEx.setLogInfo(subTitle);
        logInfoEx.getAlarmMessage().setAlarmName(notificationMessage);
        return logInfoEx;
    }
    //type 4
    public static AlarmLogInfoEx analyzSystemMsg(String notificationMessage, String[] mesArr) {
        if (mesArr.length < 3) {
            LogUtil.errorLog("NotificationReceiver", "messageType is not 4 or fields.length < 3");
            return null;
        }
        String deviceId = mesArr[0];
        String alarmType = mesArr[1];
        String alarmTime = mesArr[2];
        if (deviceId == null || alarmType == null) {
            LogUtil.errorLog(TAG, "messageExt is not right");
            return null;
        }
        AlarmLogInfoEx logInfoEx = new AlarmLogInfoEx();
        if (alarmType != null) {
            try {
                logInfoEx.getAlarmMessage().setAlarmType(Integer.valueOf(alarmType));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        logInfoEx.setNotifyType(4);
        logInfoEx.setLogInfo(notificationMessage);
        logInfoEx.getAlarmMessage().setAlarmName(notificationMessage);
        logInfoEx.getAlarmMessage().setAlarmStartTime(DateTimeUtil.formatStringToLong(alarmTime));
        logInfoEx.getAlarmMessage().setAlarmStartTimeStr(alarmTime);
        if (mesArr.length >= 4) {
            if (mesArr[3] != null) {
                logInfoEx.setWebUrl1(mesArr[3]);
            }
        }

        if (mesArr.length >= 5) {
            if (mesArr[4] != null) {
                logInfoEx.setWebUrl2(mesArr[4]);
            }
        }

        // Business type and data are stored only as a pair: if either field is empty, neither is
        // set.
        if (mesArr.length >= 8) {
            if (!TextUtils.isEmpty(mesArr[6]) && !TextUtils.isEmpty(mesArr[7])) {
                logInfoEx.setBizType(mesArr[6]);
                logInfoEx.setBizData(mesArr[7]);
            }
        }

        // When the array ends at index 8, the page type is taken only if that field is exactly 99.
        // For example, a value of "3" with no ninth field leaves the page type unset.
        if (mesArr.length >= 9) {
            if (!TextUtils.isEmpty(mesArr[8])) {
                if (TextUtils.isDigitsOnly(mesArr[8])) {
                    if (Integer.parseInt(mesArr[8]) == 99) {
                        logInfoEx.setPageType(99);
                    }
                }
            }
        }

        // With a non-empty parameter field at index 9, any all-digit page type is accepted, and a
        // non-digit one becomes 0. This overrides the 99-only rule above, so "3" plus parameters
        // gives page type 3.
        if (mesArr.length >= 10){
            if (!TextUtils.isEmpty(mesArr[8]) && !TextUtils.isEmpty(mesArr[9])) {
                logInfoEx.setPageType(TextUtils.isDigitsOnly(mesArr[8]) ? Integer.valueOf(mesArr[8]) : 0);
                // Base64.DEFAULT decoding, then conversion to text with the platform default
                // charset, produces the page parameter string.
                byte[] data = Base64.decode(mesArr[9], Base64.DEFAULT);
                String rnPageParas = new String(data);
                logInfoEx.setRnPageParas(rnPageParas);
            }
        }

        if (mesArr.length > 10) {
            logInfoEx.getAlarmMessage().setPicUrl(mesArr[10]);
        }

        // Only the subtype is guarded against a bad number here; a non-numeric field at index 13
        // leaves it unset.
        if (mesArr.length > 13){
            try {
                logInfoEx.setSubType(Integer.parseInt(mesArr[13]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mesArr.length > 14) {
            logInfoEx.getAlarmMessage().setAnalysisResult(mesArr[14]);
        }
        return logInfoEx;
    }

    //type 3
    public static AlarmLogInfoEx analyzDeviceMsg(String notificationMessage, String[] mesArr) {
        if (mesArr.length < 4) {
            LogUtil.errorLog("NotificationReceiver", "messageType is not 3 or fields.length < 4");
            return null;
        }
        String alarmType = mesArr[1];
        String alarmTime = mesArr[2];
        String deviceSerial = mesArr[3];
        String channel = mesArr.length > 4 ? mesArr[4] : null;
        // Channel -1 stands for "no channel": it is used when the field is missing, empty or not a
        // number.
        int channelNum = -1;
        if (channel != null && !channel.isEmpty()) {
            try {
                channelNum = Integer.parseInt(channel);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        AlarmLogInfoEx logInfoEx = new AlarmLogInfoEx();
        if (alarmType != null) {
            try {
                logInfoEx.getAlarmMessage().setAlarmType(Integer.valueOf(alarmType));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        logInfoEx.setNotifyType(3);
        logInfoEx.getAlarmMessage().setAlarmName(notificationMessage);
        logInfoEx.getAlarmMessage().setAlarmStartTime(DateTimeUtil.formatStringToLong(alarmTime));
        // Both the parsed time and the raw time string are kept, so the original text is still
        // available even if parsing does not yield a usable value.
        logInfoEx.getAlarmMessage().setAlarmStartTimeStr(alarmTime);
        logInfoEx.getAlarmMessage().setDeviceSerial(deviceSerial);
        logInfoEx.getAlarmMessage().setChannelNo(channelNum);
        if (mesArr.length > 5) {
            try {
                logInfoEx.setSubType(Integer.parseInt(mesArr[5]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return logInfoEx;
    }

    //type 2
    public static AlarmLogInfoEx analyzLeaveMsg(String notificationMessage, String[] mesArr) {
        if (mesArr.length < 5) {
            LogUtil.errorLog("NotificationReceiver", "messageType is not 2 or fields.length < 5");
            return null;
        }
        String sortTitle = mesArr[0];
        String alarmTime = mesArr[1];
        String deviceSerial = mesArr[2];
        String channel = mesArr[3];
        if (sortTitle == null || alarmTime == null || deviceSerial == null) {
            LogUtil.errorLog(TAG, "messageExt is not right");
            return null;
        }
        int channelNo = -1;
        if (channel != null && !channel.isEmpty()) {
            try {
                channelNo = Integer.parseInt(channel);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // -1 is the "not parsed" marker. A field that literally reads "-1" is rejected just like
        // non-numeric text, and the whole message is dropped.
        int alarmType = -1;

        String alarmTypeStr = mesArr[4];
        try {
            alarmType = Integer.parseInt(alarmTypeStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (alarmType == -1) {
            LogUtil.errorLog(TAG, "msgType is not OK");
            return null;
        }

        String alarmId = mesArr.length > 5 ? mesArr[5] : null;
        String leaveLen = null;
        String mesUrl = null;
        int cotactType = 0;
        if (mesArr.length > 6) {
            leaveLen = mesArr[6];
        }

        if (mesArr.length > 7) {
            mesUrl = mesArr[7];
        }

        if (mesArr.length > 8) {
            try {
                cotactType = Integer.parseInt(mesArr[8]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        AlarmLogInfoEx logInfoEx = new AlarmLogInfoEx();
        logInfoEx.setNotifyType(2);
        logInfoEx.getAlarmMessage().setAlarmId(alarmId);
        logInfoEx.getAlarmMessage().setAlarmMessage(notificationMessage);
        // This name is provisional: the branch below always replaces it with the device name or
        // the serial. The notification text therefore survives only as the alarm message.
        logInfoEx.getAlarmMessage().setAlarmName(notificationMessage);
        logInfoEx.getAlarmMessage().setAlarmStartTime(DateTimeUtil.formatStringToLong(alarmTime));
        logInfoEx.getAlarmMessage().setDeviceSerial(deviceSerial);
        logInfoEx.getAlarmMessage().setChannelNo(channelNo);
        logInfoEx.getAlarmMessage().setAlarmType(alarmType);
        logInfoEx.getAlarmMessage().setCotactType(cotactType);
        DeviceInfo deviceInfo = null;
        // The local device lookup runs only in the main process. In any other process deviceInfo
        // stays null, and the alarm is named by its serial.
        if(TextUtils.equals(LocalInfo.getInstance().getRunningProcessName(), Constant.PROCESS_NAME_MAIN)) {
            deviceInfo = DeviceRepository.getDevice(deviceSerial).local();
        }
        if (deviceInfo != null) {
            logInfoEx.getAlarmMessage().setAlarmName(deviceInfo.getName());
        } else {
            logInfoEx.getAlarmMessage().setAlarmName(deviceSerial);
        }
        // An empty or non-numeric leave length is skipped, so the record keeps whatever default
        // AlarmLogInfoEx has.
        if (leaveLen != null && !"".equals(leaveLen)) {
            try {
                logInfoEx.setLeaveLen(Integer.parseInt(leaveLen));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (mesUrl != null) {
            // The media URL is resolved together with the device serial by AlarmPicUrlManager,
            // which writes its result into logInfoEx.
            AlarmPicUrlManager.getAlarmPicUrlFromPush(deviceSerial, mesUrl, logInfoEx);
        }
        if (mesArr.length > 11) {
            try {
                logInfoEx.setSubType(Integer.parseInt(mesArr[11]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return logInfoEx;
    }

    //type 1
    public static AlarmLogInfoEx createAlarmLogInfo(String notificationMessage, String[] mesArr) {
        if (mesArr.length < 5) {
            LogUtil.errorLog("NotificationReceiver", "messageType is not 1 or fields.length < 5");
            return null;
        }
        String alarmTime = mesArr[1];
        String deviceSerial = mesArr[2];
        String channel = mesArr[3];
        int channelNum = -1;
        if (channel != null && !channel.isEmpty()) {
            try {
                channelNum = Integer.parseInt(channel);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        int alarmType = -1;

        String alarmTypeStr = mesArr[4];
        try {
            alarmType = Integer.parseInt(alarmTypeStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // As in the leave-message parser, an alarm type of -1, whether unparsable or literal,
        // drops the message.
        if (alarmType == -1) {
            LogUtil.errorLog(TAG, "alarmType is not OK");
            return null;
        }
        String smallPicUrl = null;
        if (mesArr.length > 5) {
            smallPicUrl = mesArr[5];
        }
        String recUrl = null;
        if (mesArr.length > 6) {
            recUrl = mesArr[6];
        }

        // 子图
        String strGroupSmallUrl = null;
        if (mesArr.length > 7) {
            strGroupSmallUrl = mesArr[7];
        }

        String videoFlag = null;

        if (mesArr.length > 9) {
            videoFlag = mesArr[9];
        }

        // Video flag 0 is used when field 9 is missing or not numeric.
        int isVideo = 0;

        if (videoFlag != null) {
            try {
                isVideo = Integer.parseInt(videoFlag);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        AlarmLogInfoEx logInfoEx = new AlarmLogInfoEx();
        logInfoEx.setNotifyType(1);

        String alarmId = null;
        if (mesArr.length > 10) {
            alarmId = mesArr[10];
        }

        if (mesArr.length > 11){
            try {
                logInfoEx.getAlarmMessage().setCrypt(Integer.parseInt(mesArr[11]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mesArr.length > 12) {
            logInfoEx.getAlarmMessage().setCheckSum(mesArr[12]);
        }

        if (mesArr.length > 13) {
            try {
                logInfoEx.getAlarmMessage().setAnalysisType(Integer.parseInt(mesArr[13]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mesArr.length > 14) {
            logInfoEx.getAlarmMessage().setAnalysisResult(mesArr[14]);
        }

        if (mesArr.length > 15) {
            logInfoEx.getAlarmMessage().setAlarmFileId(mesArr[15]);
        }

        if (mesArr.length > 17) {
            logInfoEx.setDeviceCustomName(mesArr[17]);
        }

        if (mesArr.length > 19){
            try {
                logInfoEx.setSubType(Integer.parseInt(mesArr[19]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The notification text is the default name. The steps below may replace it with a device
        // name, a serial or the text before a split marker.
        logInfoEx.getAlarmMessage().setAlarmName(notificationMessage);
        logInfoEx.getAlarmMessage().setAlarmStartTime(DateTimeUtil.formatStringToLong(alarmTime));
        logInfoEx.getAlarmMessage().setDeviceSerial(deviceSerial);
        logInfoEx.getAlarmMessage().setChannelNo(channelNum);
        logInfoEx.getAlarmMessage().setAlarmType(alarmType);
        logInfoEx.getAlarmMessage().setIsCheck(0);
        logInfoEx.getAlarmMessage().setAlarmId(alarmId);
        logInfoEx.getAlarmMessage().setAlarmMessage(notificationMessage);
        logInfoEx.setAlarmVideoFlag(isVideo);
        logInfoEx.setIsFromPush(true);

        int indexOfAlarmSplit = -1;
        // The first marker is a localized resource string found with lastIndexOf. Without a
        // Context, or with empty text, the index stays -1 and naming falls through to the
        // type-based rules.
        if (LocalInfo.getInstance().getContext() != null && !TextUtils.isEmpty(notificationMessage)) {
            indexOfAlarmSplit = notificationMessage.lastIndexOf(LocalInfo.getInstance().getContext().getString(R.string.message_split_alarm));
        }
        // When the marker is present, the local device name is used if found; otherwise the text
        // before the marker, trimmed. For example, a marker at index 8 gives the name from
        // characters 0 to 7.
        if (indexOfAlarmSplit > -1) {
            DeviceInfo deviceInfo = null;
            if(TextUtils.equals(LocalInfo.getInstance().getRunningProcessName(), Constant.PROCESS_NAME_MAIN)) {
                deviceInfo = DeviceRepository.getDevice(deviceSerial).local();
            }
            if (deviceInfo != null) {
                logInfoEx.getAlarmMessage().setAlarmName(deviceInfo.getName());
            } else {
                logInfoEx.getAlarmMessage().setAlarmName(notificationMessage.substring(0, indexOfAlarmSplit).trim());
            }
        } else {
            AlarmType type = AlarmType.getAlarmTypeById(logInfoEx.getAlarmMessage().getAlarmType());
            // These three branches apply only to international builds. Each looks for a fixed
            // English phrase for its alarm type and keeps the trimmed text before it. If the
            // phrase is absent, the full notification text stays as the name.
            if (Config.IS_INTL && type == AlarmType.URGENT_BUTTON_ALARM) {
                indexOfAlarmSplit = notificationMessage.lastIndexOf("Emergency Alarm");
                if (indexOfAlarmSplit > -1) {
                    logInfoEx.getAlarmMessage().setAlarmName(notificationMessage.substring(0, indexOfAlarmSplit).trim());
                }
            } else if (Config.IS_INTL && type == AlarmType.BODY_ALARM) {
                indexOfAlarmSplit = notificationMessage.lastIndexOf("PIR Alarm");
                if (indexOfAlarmSplit > -1) {
                    logInfoEx.getAlarmMessage().setAlarmName(notificationMessage.substring(0, indexOfAlarmSplit).trim());
                }
            } else if (Config.IS_INTL && type == AlarmType.MOVE_MAGNETOMETER_ALARM) {
                indexOfAlarmSplit = notificationMessage.lastIndexOf("Open-close Detector Alarm");
                if (indexOfAlarmSplit > -1) {
                    logInfoEx.getAlarmMessage().setAlarmName(notificationMessage.substring(0, indexOfAlarmSplit).trim());
                }
            } else if (type.ordinal() >= AlarmType.OPEN_DOOR_MSG.ordinal()
                    && type.ordinal() <= AlarmType.PRY.ordinal()) {
                DeviceInfo deviceInfo = null;
                if (TextUtils.equals(LocalInfo.getInstance().getRunningProcessName(), Constant.PROCESS_NAME_MAIN)) {
                    deviceInfo = DeviceRepository.getDevice(deviceSerial).local();
                }
                if (deviceInfo != null) {
                    logInfoEx.getAlarmMessage().setAlarmName(deviceInfo.getName());
                    // a low battery alarm caps the stored battery level at 20
                    if (deviceInfo.getStatusInfo() != null && type == AlarmType.LOW_BATTERY) {
                        if (deviceInfo.getStatusInfo().getBatteryStatus() > 20) {
                            deviceInfo.getStatusInfo().setBatteryStatus(20);
                            DeviceRepository.saveDevice(deviceInfo).local();
                        }
                    }
                } else {
                    logInfoEx.getAlarmMessage().setAlarmName(deviceSerial);
                }
            } else {
                // This is the fallback rule: a second localized marker separates the name from the
                // rest of the text. It is used only when no local device name is available.
                if (LocalInfo.getInstance().getContext() != null) {
                    indexOfAlarmSplit = notificationMessage.lastIndexOf(LocalInfo.getInstance().getContext().getString(R.string.message_split_alarm2));
                }
                DeviceInfo deviceInfo = null;
                if (TextUtils.equals(LocalInfo.getInstance().getRunningProcessName(), Constant.PROCESS_NAME_MAIN)) {
                    deviceInfo = DeviceRepository.getDevice(deviceSerial).local();
                }
                if (deviceInfo != null) {
                    logInfoEx.getAlarmMessage().setAlarmName(deviceInfo.getName());
                } else {
                    if (indexOfAlarmSplit > -1) {
                        logInfoEx.getAlarmMessage().setAlarmName(notificationMessage.substring(0, indexOfAlarmSplit).trim());
                        int indexOfLeft = notificationMessage.lastIndexOf("(");
                        // The sample name runs from the marker up to the last "(", so it includes
                        // the marker text itself. For example, a marker at 6 and "(" at 15 gives
                        // the trimmed characters 6 to 14. If the last "(" comes before the marker,
                        // no sample name is set.
                        if (indexOfLeft >= indexOfAlarmSplit) {
                            logInfoEx.getAlarmMessage().setSampleName(notificationMessage.substring(indexOfAlarmSplit, indexOfLeft).trim());
                        }
                    } else {
                        logInfoEx.getAlarmMessage().setAlarmName(deviceSerial);
                    }
                }
            }
        }

        // A non-empty field 16 replaces the small picture from field 5 before any picture lookup
        // runs.
        if (mesArr.length > 16) {
            if(!TextUtils.isEmpty(mesArr[16]))
                smallPicUrl = mesArr[16];
        }
        if (smallPicUrl != null) {
            AlarmPicUrlManager.getAlarmPicUrlFromPush(deviceSerial, smallPicUrl, logInfoEx);

            // Group pictures are resolved only when a small picture is present. Failures in that
            // lookup are printed and swallowed, so the record is still returned.
            if (strGroupSmallUrl != null) {
                try {
                    AlarmPicUrlManager.getAlarmPicUrlGroupFromPush(deviceSerial, strGroupSmallUrl, logInfoEx);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (recUrl != null) {
            logInfoEx.getAlarmMessage().setRecUrl(recUrl);
        }

        return logInfoEx;
    }

    /**
     * Handles type 14, the doorbell call. It needs at least eleven fields and stores them in a
     * DoorBellPushAlarm attached to the record, not in the alarm message. Channel falls back to
     * -1, while calling type, status, crypt and analysis type fall back to 0 when empty or
     * non-numeric.
     */
    public static AlarmLogInfoEx createDoorbellAlarm(String notificationMessage, String[] mesArr) {
        if (mesArr.length < 11) {
            LogUtil.errorLog("NotificationReceiver", "messageType is not 1 or fields.length < 5");
            return null;
        }
        AlarmLogInfoEx logInfoEx = new AlarmLogInfoEx();
        DoorBellPushAlarm doorBellPushAlarm = new DoorBellPushAlarm();
        logInfoEx.setNotifyType(14);
        doorBellPushAlarm.setCallingTime(mesArr[1]);
        doorBellPushAlarm.setDeviceSerial(mesArr[2]);
        int channelNum = -1;
        if (mesArr[3] != null && !mesArr[3].isEmpty()) {
            try {
                channelNum = Integer.parseInt(mesArr[3]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        doorBellPushAlarm.setChannelNo(channelNum);

        int typeNum = 0;
        if (mesArr[4] != null && !mesArr[4].isEmpty()) {
            try {
                typeNum = Integer.parseInt(mesArr[4]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        doorBellPushAlarm.setCallingType(typeNum);
        doorBellPushAlarm.setCallingId(mesArr[5]);

        int statusNum = 0;
        if (mesArr[6] != null && !mesArr[6].isEmpty()) {
            try {
                statusNum = Integer.parseInt(mesArr[6]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        doorBellPushAlarm.setCallingStatus(statusNum);
        doorBellPushAlarm.setPicUrl(mesArr[7]);

        int cryptNum = 0;
        if (mesArr[8] != null && !mesArr[8].isEmpty()) {
            try {
                cryptNum = Integer.parseInt(mesArr[8]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        doorBellPushAlarm.setCrypt(cryptNum);
        doorBellPushAlarm.setCheckSum(mesArr[9]);

        int analysisType = 0;
        if (mesArr[10] != null && !mesArr[10].isEmpty()) {
            try {
                analysisType = Integer.parseInt(mesArr[10]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        doorBellPushAlarm.setAnalysisType(analysisType);

        // The analysis result, custom device name, caller name and custom info at indices 11 to 14
        // are optional, and each is set only if the array reaches it.
        if (mesArr.length > 11) {
            doorBellPushAlarm.setAnalysisResult(mesArr[11]);
        }

        if (mesArr.length > 12) {
            doorBellPushAlarm.setDeviceCustomName(mesArr[12]);
        }

        if (mesArr.length > 13) {
            doorBellPushAlarm.setCallerName(mesArr[13]);
        }

        if (mesArr.length > 14) {
            doorBellPushAlarm.setCustomInfo(mesArr[14]);
        }

        doorBellPushAlarm.setAlarmName(notificationMessage);
        logInfoEx.setDoorBellPushAlarm(doorBellPushAlarm);
        return logInfoEx;
    }

    /**
     * Handles type 22. Four non-null fields are required, and the template id becomes the alarm
     * name while the message field becomes the alarm message.
     */
    public static AlarmLogInfoEx createYSPaiAlarm(String notificationMessage, String[] mesArr) {
        if (mesArr.length < 4) {
            LogUtil.errorLog("NotificationReceiver", "messageType is not 4 or fields.length < 4");
            return null;
        }
        String deviceId = mesArr[0];
        String alarmTime = mesArr[1];
        String templateId = mesArr[2];
        String msg = mesArr[3];
        if (deviceId == null || alarmTime == null || templateId == null || msg == null) {
            LogUtil.errorLog(TAG, "messageExt is not right");
            return null;
        }
        AlarmLogInfoEx logInfoEx = new AlarmLogInfoEx();
        logInfoEx.setNotifyType(22);
        logInfoEx.setLogInfo(notificationMessage);
        logInfoEx.getAlarmMessage().setAlarmName(templateId);
        logInfoEx.getAlarmMessage().setAlarmMessage(msg);
        logInfoEx.getAlarmMessage().setAlarmStartTime(DateTimeUtil.formatStringToLong(alarmTime));
        return logInfoEx;
    }

    /**
     * Entry point for parsing. It returns null for empty extension text, a null message, an
     * unknown or non-numeric type, or when the chosen parser rejects the fields.
     */
    public static AlarmLogInfoEx getAlarmLogInfoFromPushMsg(String notificationMessage, String notificationExt, long pushTime) {
        if (TextUtils.isEmpty(notificationExt) || notificationMessage == null)
            return null;
        LogUtil.infoLog(TAG, "notificationMessage=" + notificationMessage);
        LogUtil.infoLog(TAG, "notificationExt=" + notificationExt);
        // String.split drops trailing empty strings, so "1,t,s,,," yields four elements and the
        // empty optional fields count as missing. An extension made only of commas yields an empty
        // array.
        String[] mesArr = notificationExt.split(",");
        if (mesArr.length == 0) {
            return null;
        }
        int messageType = -1;
        try {
            messageType = Integer.parseInt(mesArr[0]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        AlarmLogInfoEx logInfoEx = null;
        // Only types 1, 2, 3, 4, 10, 11, 14 and 22 produce a record. Any other value, including -1
        // from a failed parse, gives null.
        switch (messageType) {
            case 1:
                logInfoEx = createAlarmLogInfo(notificationMessage, mesArr);
                break;
            case 2:
                logInfoEx = analyzLeaveMsg(notificationMessage, mesArr);
                break;
            case 3:
                logInfoEx = analyzDeviceMsg(notificationMessage, mesArr);
                break;
            case 4:
                logInfoEx = analyzSystemMsg(notificationMessage, mesArr);
                break;
            case 10:
                logInfoEx = analyzInvitationMsg(notificationMessage, mesArr);
                break;
            case 11:
                logInfoEx = analyzSquareMsg(notificationMessage, mesArr);
                break;
            case 14:
                logInfoEx = createDoorbellAlarm(notificationMessage, mesArr);
                break;
            case 22:
                logInfoEx = createYSPaiAlarm(notificationMessage, mesArr);
                break;
            default:
                break;
        }
        // A pushTime of -1 means the push time is unknown, so no delay is recorded. Otherwise the
        // delay is the time from push to now in milliseconds; for example, a push 1500 ms ago
        // gives 1500.
        if (logInfoEx != null && pushTime != -1) {
            logInfoEx.setDelayTime(System.currentTimeMillis() - pushTime);
            logInfoEx.setPushTime(pushTime);
        }
        return logInfoEx;
    }

    /**
     * Uses the same split and parse as the entry point but only returns the type. It gives -1 for
     * empty input, an all-comma string or a non-numeric first field.
     */
    public static int getMessageType(String notificationExt) {
        if (TextUtils.isEmpty(notificationExt))
            return -1;
        String[] mesArr = notificationExt.split(",");
        if (mesArr.length == 0) {
            return -1;
        }
        int messageType = -1;
        try {
            messageType = Integer.parseInt(mesArr[0]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return messageType;
    }

    /**
     * Routes a parsed record by its notifyType. Types 10 and 22 go through the alarm path, so they
     * also raise the camera unread count, and types 11 and 14 share the square path. A null record
     * or any other type is ignored.
     */
    public static void insertNewAlarmLogInfo(Context context, AlarmLogInfoEx alarmLogInfoEx, boolean active) {
        if (alarmLogInfoEx == null)
            return;
        int notifyType = alarmLogInfoEx.getNotifyType();
        LogUtil.debugLog(TAG, "insertNewAlarmLogInfo:" + notifyType + ", inside:" + active);
        switch (notifyType) {
            case 3:
                insertDevicePush(context, alarmLogInfoEx, active);
                break;
            case 1:
                insertAlarmPush(context, alarmLogInfoEx, active);
                break;
            case 2:
                insertMessagePush(context, alarmLogInfoEx, active);
                break;
            case 4:
                insertSystemPush(context, alarmLogInfoEx, active);
                break;
            case 14:
                insertSqurePush(context, alarmLogInfoEx, active);
                break;
            case 10:
                insertAlarmPush(context, alarmLogInfoEx, active);
                break;
            case 22:
                insertAlarmPush(context, alarmLogInfoEx, active);
                break;
            case 11:
                insertSqurePush(context, alarmLogInfoEx, active);
                break;
            default:
                break;
        }
    }

    /**
     * The unread leave-message count goes up before the active check, so it rises whether the
     * record goes to the notifier list or the outside list.
     */
    public static void insertMessagePush(Context context, AlarmLogInfoEx alarmLogInfoEx, boolean active) {
        MessageCtrl.getInstance().increaseUnreadLeaveMessageCount(context);
        if (active) {
            AlarmLogInfoManager.getInstance().insertAlarmLogInfoFromNotifier(
                    context,
                    context.getString(R.string.push_event_message),
                    alarmLogInfoEx);
        } else {
            AlarmLogInfoManager.getInstance().insertAllOutsideAlarmList(context, alarmLogInfoEx);
        }
    }

    /**
     * Device messages change no unread count. When active they go to the device-offline list,
     * otherwise to the outside list.
     */
    public static void insertDevicePush(Context context, AlarmLogInfoEx alarmLogInfoEx, boolean active) {
        if (active) {
            AlarmLogInfoManager.getInstance().insertDeviceOfflineAlarmList(context, alarmLogInfoEx);
        } else {
            AlarmLogInfoManager.getInstance().insertAllOutsideAlarmList(context, alarmLogInfoEx);
        }
    }

    public static void insertSqurePush(Context context, AlarmLogInfoEx alarmLogInfoEx, boolean active) {
        if (active) {
            AlarmLogInfoManager.getInstance().insertAlarmLogInfoFromNotifier(
                    context,
                    context.getString(R.string.push_event_message),
                    alarmLogInfoEx);
        } else {
            AlarmLogInfoManager.getInstance().insertAllOutsideAlarmList(context, alarmLogInfoEx);
        }
    }

    public static void insertSystemPush(Context context, AlarmLogInfoEx alarmLogInfoEx, boolean active) {
        if (active) {
            AlarmLogInfoManager.getInstance().insertAlarmLogInfoFromNotifier(
                    context,
                    context.getString(R.string.push_event_message),
                    alarmLogInfoEx);
        } else {
            AlarmLogInfoManager.getInstance().insertAllOutsideAlarmList(context, alarmLogInfoEx);
        }
    }

    /**
     * The camera unread count is raised and a ReceiverPushEvent is posted on the default EventBus
     * before the record is inserted. Both happen whatever the active flag is.
     */
    public static void insertAlarmPush(Context context, AlarmLogInfoEx alarmLogInfoEx, boolean active) {
        MessageCtrl.getInstance().increaseUnreadCameraMessageCount();
        EventBus.getDefault().post(new ReceiverPushEvent());
        if (active) {
            AlarmLogInfoManager.getInstance().insertAlarmLogInfoFromNotifier(
                    context,
                    context.getString(R.string.push_event_message),
                    alarmLogInfoEx);
        } else {
            AlarmLogInfoManager.getInstance().insertAllOutsideAlarmList(context, alarmLogInfoEx);
        }
    }

    /**
     * Message types 5 to 9 count as device control. None of them has a parser above, so
     * getAlarmLogInfoFromPushMsg returns null for them.
     */
    public static boolean isDeviceControlMessage(int messageType) {
        switch (messageType) {
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return true;
            default:
                return false;
        }
    }

    /**
     * Only type 14, the doorbell call, counts as an action message.
     */
    public static boolean isActionMessage(int messageType) {
        switch (messageType) {
            case 14:
                return true;

            default:
                return false;
        }
    }

    /**
     * Expects text whose first ten characters are a yyyy-MM-dd date, with the time starting at
     * index 11. If the date equals today's, the result is the localized "today" word, a space and
     * everything from index 11; otherwise the input is returned unchanged.
     */
    public static String getDate(String time) {
        // Input shorter than ten characters makes substring throw StringIndexOutOfBoundsException.
        // A matching date also needs at least eleven characters.
        String dateStr = time.substring(0, 10).trim();
        String nowDateStr = DateFormat.format("yyyy-MM-dd", new Date()).toString();
        if (dateStr.equals(nowDateStr)) {
            // This branch needs a non-null Context from LocalInfo to load the localized string.
            String context = LocalInfo.getInstance().getContext().getString(R.string.today) + " " + time.substring(11);
            return context;
        }
        return time;
    }
}
