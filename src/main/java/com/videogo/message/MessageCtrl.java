package com.videogo.message;

import android.content.Context;
import android.text.TextUtils;

import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.alarm.AlarmLogInfoManager;
import com.videogo.data.message.LeaveMessageRepository;
import com.videogo.data.message.MessageRepository;
import com.videogo.eventbus.videogosdkevent.UnreadMessageEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.leavemessage.LeaveMessageItem;
import com.videogo.message.http.bean.NotifyCount;
import com.videogo.model.v3.message.AlarmMessage;
import com.videogo.model.v3.message.LeaveMessage;
import com.videogo.util.DateTimeUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The unread counts of the signed-in user (camera alarms, leave messages, system notices) and the
 * leave message requests of the message pages. Every change of a count goes out as a sticky
 * UnreadMessageEvent, so a page that registers later still sees the current counts.
 */
public class MessageCtrl {
    public static final String TAG = "MessageCtrl";

    /** Page size of the leave message lists. */
    private static final int LEAVE_MESSAGE_PAGE_SIZE = 10;

    private static MessageCtrl mInstance;

    private int mUnreadCameraMessageCount;
    private int mUnreadLeaveMessageCount;
    private int mSystemNotifyMessageCount;

    /** The newest leave message of the last first page fetched. */
    private LeaveMessageItem mNewLeaveMessage;

    public static MessageCtrl getInstance() {
        if (mInstance == null) {
            synchronized (MessageCtrl.class) {
                if (mInstance == null) {
                    mInstance = new MessageCtrl();
                }
            }
        }
        return mInstance;
    }

    private void postUnreadCount() {
        EventBus.getDefault().postSticky(new UnreadMessageEvent(mUnreadCameraMessageCount,
                mUnreadLeaveMessageCount, mSystemNotifyMessageCount));
    }

    public synchronized int getUnreadCameraMessageCount() {
        return mUnreadCameraMessageCount;
    }

    public synchronized int getUnreadLeaveMessageCount() {
        return mUnreadLeaveMessageCount;
    }

    public synchronized int getSystemNotifyMessageCount() {
        return mSystemNotifyMessageCount;
    }

    public synchronized void increaseUnreadCameraMessageCount() {
        mUnreadCameraMessageCount++;
        postUnreadCount();
    }

    /** One camera alarm was read; the count never goes below 0. */
    public synchronized void decreaseUnreadCameraMessageCount() {
        if (mUnreadCameraMessageCount > 0) {
            mUnreadCameraMessageCount--;
        }
        postUnreadCount();
    }

    public synchronized void checkAllUnReadCameraMessage(Context context) {
        mUnreadCameraMessageCount = 0;
        postUnreadCount();
    }

    public synchronized void increaseUnreadLeaveMessageCount(Context context) {
        mUnreadLeaveMessageCount++;
        postUnreadCount();
    }

    /** One leave message was read; the count never goes below 0. */
    public synchronized void decreaseUnreadLeaveMessageCount(Context context) {
        if (mUnreadLeaveMessageCount > 0) {
            mUnreadLeaveMessageCount--;
        }
        postUnreadCount();
    }

    public synchronized void checkAllUnReadLeaveMessage(Context context) {
        mUnreadLeaveMessageCount = 0;
        postUnreadCount();
    }

    public synchronized void updateSystemNotifyMessageCount(int count) {
        mSystemNotifyMessageCount = Math.max(0, count);
        postUnreadCount();
    }

    /** Forgets every count and the newest leave message (sign-out, all alarms deleted). */
    public synchronized void clearUnReadMessage() {
        mUnreadCameraMessageCount = 0;
        mUnreadLeaveMessageCount = 0;
        mSystemNotifyMessageCount = 0;
        mNewLeaveMessage = null;
        postUnreadCount();
    }

    /**
     * Asks the server for the message page's head icons (blocking); the first icon's count is the
     * system notices' unread count, as on the message page.
     */
    public void fetchUnreadMsgCount() throws VideoGoNetSDKException {
        List<NotifyCount> icons = MessageRepository.getNotifyCount().remote();
        if (icons != null && icons.size() > 0) {
            updateSystemNotifyMessageCount(icons.get(0).getCount());
        }
    }

    public synchronized LeaveMessageItem getNewLeaveMessage() {
        return mNewLeaveMessage;
    }

    /**
     * One page of leave messages (blocking) after lastTime (empty: the first page), of one device
     * when deviceSerial is set (a watch or story machine, whose messages are grouped by its serial).
     * The newest of a first page is kept for getNewLeaveMessage.
     */
    public List<LeaveMessageItem> getLeaveMessageList(String lastTime, int senderType, int interactiveMode,
                                                      String deviceSerial) throws VideoGoNetSDKException {
        List<LeaveMessage> messages = TextUtils.isEmpty(deviceSerial)
                ? LeaveMessageRepository.getLeaveMessage(lastTime, senderType, interactiveMode, "").remote()
                : LeaveMessageRepository.getLeaveMessage(deviceSerial, 0, lastTime, senderType, interactiveMode,
                        deviceSerial).remote();
        List<LeaveMessageItem> items = new ArrayList<LeaveMessageItem>();
        if (messages != null) {
            for (LeaveMessage message : messages) {
                items.add(LeaveMessageItem.convertLeaveMessageItem(message));
            }
        }
        if (TextUtils.isEmpty(lastTime) && items.size() > 0) {
            synchronized (this) {
                mNewLeaveMessage = items.get(0);
            }
        }
        return items;
    }

    /**
     * Marks all leave messages of this interactive mode read on the server (blocking); a device
     * serial (watch or story machine) names the group of its messages.
     */
    public void setAllLeaveMessageChecked(int interactiveMode, String deviceSerial) throws VideoGoNetSDKException {
        LeaveMessageRepository.setAllLeaveMessageRead(interactiveMode, deviceSerial == null ? "" : deviceSerial)
                .remote();
        synchronized (this) {
            if (mNewLeaveMessage != null && (TextUtils.isEmpty(deviceSerial)
                    || deviceSerial.equals(mNewLeaveMessage.getLeaveMessage().getDeviceSerial()))) {
                mNewLeaveMessage.getLeaveMessage().setStatus(1);
            }
        }
    }

    public void setLeaveMessageChecked(String messageId) throws VideoGoNetSDKException {
        LeaveMessageRepository.setLeaveMessageRead(messageId, "").remote();
    }

    public void deleteLeaveMessage(String messageId) throws VideoGoNetSDKException {
        LeaveMessageRepository.deleteLeaveMessage(messageId, "").remote();
        forgetNewLeaveMessage(messageId);
    }

    public void deleteLeaveMessage(List<String> messageIds) throws VideoGoNetSDKException {
        LeaveMessageRepository.deleteLeaveMessage(messageIds, "").remote();
        for (String messageId : messageIds) {
            forgetNewLeaveMessage(messageId);
        }
    }

    private synchronized void forgetNewLeaveMessage(String messageId) {
        if (mNewLeaveMessage != null && messageId != null
                && messageId.equals(mNewLeaveMessage.getLeaveMessage().getMessageId())) {
            mNewLeaveMessage = null;
        }
    }

    /**
     * Marks read an alarm that has no id, found by its device, channel, alarm type and start time
     * (yyyy-MM-dd HH:mm:ss), in the alarm list and among the pushes received.
     */
    public void setAlarmInfoChecked(String deviceSerial, int channelNo, int alarmType, String startTime)
            throws VideoGoNetSDKException {
        AlarmLogInfoManager manager = AlarmLogInfoManager.getInstance();
        List<AlarmLogInfoEx> all = new ArrayList<AlarmLogInfoEx>(manager.getAlarmLogList());
        all.addAll(manager.getAlarmLogInfoFromNotifier());
        for (AlarmLogInfoEx info : all) {
            AlarmMessage alarm = info.getAlarmMessage();
            if (alarm != null && TextUtils.equals(deviceSerial, alarm.getDeviceSerial())
                    && alarm.getChannelNo() == channelNo && alarm.getAlarmType() == alarmType
                    && TextUtils.equals(startTime, DateTimeUtil.formatTimeToYMDHMS(alarm.getAlarmStartTime()))) {
                alarm.setIsCheck(1);
            }
        }
    }
}
