package com.videogo.alarm;

import android.content.Context;
import android.text.TextUtils;

import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the alarm messages of the running app:
 * <ul>
 * <li>the alarm list of the message page (fetched page by page; a plain fetch is also kept on disk
 * per user through MessageCacheManager and comes back when the list is first read);</li>
 * <li>the pushes received while the app is in front (the notifier list, oldest first);</li>
 * <li>the pushes tapped from outside the app (newest first) and the device-offline pushes.</li>
 * </ul>
 * The notify type of an entry says what it is: 1 alarm, 2 leave message, 4 notice.
 */
public class AlarmLogInfoManager {
    public static final String TAG = "AlarmLogInfoManager";

    private static AlarmLogInfoManager mInstance;

    private final List<AlarmLogInfoEx> mAlarmLogList = new ArrayList<AlarmLogInfoEx>();
    private final List<AlarmLogInfoEx> mAlarmLogInfoFromNotifier = new ArrayList<AlarmLogInfoEx>();
    private final List<AlarmLogInfoEx> mAllOutsideAlarmList = new ArrayList<AlarmLogInfoEx>();
    private final List<AlarmLogInfoEx> mDeviceOfflineAlarmList = new ArrayList<AlarmLogInfoEx>();
    /** The pushes last handed to a camera's leave message page. */
    private final List<AlarmLogInfoEx> mLeaveMessageCameraPushList = new ArrayList<AlarmLogInfoEx>();

    /** The user whose disk cache was last read into the alarm list. */
    private String mCacheUserId;

    public static AlarmLogInfoManager getInstance() {
        if (mInstance == null) {
            synchronized (AlarmLogInfoManager.class) {
                if (mInstance == null) {
                    mInstance = new AlarmLogInfoManager();
                }
            }
        }
        return mInstance;
    }

    private static String getAlarmId(AlarmLogInfoEx info) {
        return info == null || info.getAlarmMessage() == null ? null : info.getAlarmMessage().getAlarmId();
    }

    private static int indexOfAlarmId(List<AlarmLogInfoEx> list, String alarmId) {
        if (TextUtils.isEmpty(alarmId)) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (alarmId.equals(getAlarmId(list.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    // ---- the alarm list of the message page ----

    /**
     * The list object itself: screens keep it and see the rows that insertAlarmLog adds. While it is
     * empty, the rows cached on disk for the signed-in user fill it (once per user).
     */
    public synchronized List<AlarmLogInfoEx> getAlarmLogList() {
        String userId = LocalInfo.getInstance().getUserID();
        if (mAlarmLogList.isEmpty() && !TextUtils.isEmpty(userId) && !userId.equals(mCacheUserId)) {
            mCacheUserId = userId;
            List<AlarmLogInfoEx> cached = MessageCacheManager.loadCache();
            if (cached != null) {
                mAlarmLogList.addAll(cached);
            }
        }
        return mAlarmLogList;
    }

    public void insertAlarmLog(List<AlarmLogInfoEx> list) {
        insertAlarmLog(list, false);
    }

    /**
     * Appends the rows that are not in the list yet (by alarm id). isGetAlarms marks a plain fetch
     * (not a filtered search): its list is then also written to the disk cache.
     */
    public synchronized void insertAlarmLog(List<AlarmLogInfoEx> list, boolean isGetAlarms) {
        if (list == null) {
            return;
        }
        for (AlarmLogInfoEx info : list) {
            if (info != null && indexOfAlarmId(mAlarmLogList, getAlarmId(info)) < 0) {
                mAlarmLogList.add(info);
            }
        }
        if (isGetAlarms) {
            MessageCacheManager.makeCache(mAlarmLogList);
        }
    }

    /**
     * Removes the row with this alarm id; returns it, or null when none has it.
     */
    public synchronized AlarmLogInfoEx deleteAlarmLogList(String alarmId) {
        int index = indexOfAlarmId(mAlarmLogList, alarmId);
        return index < 0 ? null : mAlarmLogList.remove(index);
    }

    /**
     * Removes this very entry from the alarm list and from the pushes received in front.
     */
    public synchronized void deleteAlarmLogList(AlarmLogInfoEx info) {
        mAlarmLogList.remove(info);
        mAlarmLogInfoFromNotifier.remove(info);
    }

    /** Marks every row of the alarm list read. */
    public synchronized void checkAllAlarmLogInfoList() {
        for (AlarmLogInfoEx info : mAlarmLogList) {
            if (info.getAlarmMessage() != null) {
                info.getAlarmMessage().setIsCheck(1);
            }
        }
    }

    public synchronized void clearAlarmLogList() {
        mAlarmLogList.clear();
    }

    /** Forgets the alarm list kept on disk. */
    public synchronized void clearCacheAlarmLogList() {
        MessageCacheManager.clearCache();
    }

    // ---- pushes received while the app is in front ----

    /**
     * Adds a push received in front (a push already there by alarm id is replaced). title is what
     * the push was announced as.
     */
    public synchronized void insertAlarmLogInfoFromNotifier(Context context, String title, AlarmLogInfoEx info) {
        if (info == null) {
            return;
        }
        LogUtil.debugLog(TAG, "insertAlarmLogInfoFromNotifier " + title + " type " + info.getNotifyType());
        int index = indexOfAlarmId(mAlarmLogInfoFromNotifier, getAlarmId(info));
        if (index >= 0) {
            mAlarmLogInfoFromNotifier.remove(index);
        }
        mAlarmLogInfoFromNotifier.add(info);
    }

    public synchronized List<AlarmLogInfoEx> getAlarmLogInfoFromNotifier() {
        return mAlarmLogInfoFromNotifier;
    }

    /** Removes the push (the same entry or one with its alarm id) once it was read. */
    public synchronized void removeAlarmLogInfoFromNotifier(AlarmLogInfoEx info) {
        if (!mAlarmLogInfoFromNotifier.remove(info)) {
            int index = indexOfAlarmId(mAlarmLogInfoFromNotifier, getAlarmId(info));
            if (index >= 0) {
                mAlarmLogInfoFromNotifier.remove(index);
            }
        }
    }

    /** Removes the pushes of one notify type (1 alarms, 2 leave messages). */
    public synchronized void clearNotifierMessageList(int notifyType) {
        Iterator<AlarmLogInfoEx> it = mAlarmLogInfoFromNotifier.iterator();
        while (it.hasNext()) {
            if (it.next().getNotifyType() == notifyType) {
                it.remove();
            }
        }
    }

    public synchronized void clearAlarmListFromNotifier() {
        mAlarmLogInfoFromNotifier.clear();
        mLeaveMessageCameraPushList.clear();
    }

    /**
     * The pushes of one notify type received for one camera (serial and channel), oldest first.
     * They are remembered until clearLeaveMessageCameraPushInfo takes them out of the list.
     */
    public synchronized List<AlarmLogInfoEx> getPushListFromNotifierByCamera(Context context, String deviceSerial,
                                                                         int channelNo, int notifyType) {
        List<AlarmLogInfoEx> list = new ArrayList<AlarmLogInfoEx>();
        for (AlarmLogInfoEx info : mAlarmLogInfoFromNotifier) {
            if (info.getNotifyType() == notifyType && info.getAlarmMessage() != null
                    && TextUtils.equals(deviceSerial, info.getAlarmMessage().getDeviceSerial())
                    && info.getAlarmMessage().getChannelNo() == channelNo) {
                list.add(info);
            }
        }
        mLeaveMessageCameraPushList.clear();
        mLeaveMessageCameraPushList.addAll(list);
        return list;
    }

    /** Takes the pushes last handed to a camera's leave message page out of the list. */
    public synchronized void clearLeaveMessageCameraPushInfo() {
        mAlarmLogInfoFromNotifier.removeAll(mLeaveMessageCameraPushList);
        mLeaveMessageCameraPushList.clear();
    }

    // ---- pushes tapped from outside the app, device-offline pushes ----

    /** Adds a push tapped from outside the app; the newest comes first. */
    public synchronized void insertAllOutsideAlarmList(Context context, AlarmLogInfoEx info) {
        if (info != null) {
            mAllOutsideAlarmList.add(0, info);
        }
    }

    public synchronized List<AlarmLogInfoEx> getAllOutsideAlarmList() {
        return mAllOutsideAlarmList;
    }

    /** The pushes from outside of one notify type, newest first. */
    public synchronized List<AlarmLogInfoEx> getAllOutsideAlarmList(int notifyType) {
        List<AlarmLogInfoEx> list = new ArrayList<AlarmLogInfoEx>();
        for (AlarmLogInfoEx info : mAllOutsideAlarmList) {
            if (info.getNotifyType() == notifyType) {
                list.add(info);
            }
        }
        return list;
    }

    public synchronized int getAllOutsideAlarmSize() {
        return mAllOutsideAlarmList.size();
    }

    public synchronized void clearAllOutsideAlarmList() {
        mAllOutsideAlarmList.clear();
    }

    public synchronized void insertDeviceOfflineAlarmList(Context context, AlarmLogInfoEx info) {
        if (info != null) {
            mDeviceOfflineAlarmList.add(info);
        }
    }

    public synchronized void clearDeviceOfflineAlarmList() {
        mDeviceOfflineAlarmList.clear();
    }
}
