package com.videogo.message;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.alarm.AlarmLogInfoManager;
import com.videogo.leavemessage.LeaveMessageItem;
import com.videogo.message.leavemsgdetail.CloudDownloader;
import com.videogo.message.leavemsgdetail.DownLoadTaskBean;
import com.videogo.message.leavemsgdetail.LeaveDownloadListener;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.DeviceStatusInfo;
import com.videogo.remoteplayback.RemoteListUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.io.File;
import java.util.List;

/**
 * Video leave messages on disk (one file per message id under the app's files) and their download,
 * and small helpers of the message pages.
 */
public class MessageUtil {
    public static final String TAG = "MessageUtil";

    public static final String LEAVE_VIDEO_FOLDER_NAME = "LeaveVideo";

    /** The video download running now; one at a time. */
    private static CloudDownloader sDownloader;

    /** Where the video of this message is (or will be) kept. */
    public static String getLocalVideoLeaveMessageFilePath(String messageId) {
        return LocalInfo.getFilePath() + "/" + LEAVE_VIDEO_FOLDER_NAME + "/" + messageId + ".mp4";
    }

    private static File videoFileOf(LeaveMessageItem item) {
        return new File(getLocalVideoLeaveMessageFilePath(item.getLeaveMessage().getMessageId()));
    }

    /** Whether the video of this message is on disk (failed downloads are deleted). */
    public static boolean isHasLocalLeaveVideo(LeaveMessageItem item) {
        if (item == null || item.getLeaveMessage() == null) {
            return false;
        }
        File file = videoFileOf(item);
        return file.isFile() && file.length() > 0;
    }

    /** Records that the download of this message's video finished. */
    public static void saveLeaveVideoLocalPath(LeaveMessageItem item) {
        if (item != null && item.getLeaveMessage() != null) {
            item.setLocalFilePath(videoFileOf(item).getPath());
        }
    }

    /** Removes the file of a failed or cancelled download. */
    public static void deleteVideoFile(LeaveMessageItem item) {
        if (item != null && item.getLeaveMessage() != null) {
            File file = videoFileOf(item);
            if (file.exists() && !file.delete()) {
                LogUtil.debugLog(TAG, "cannot delete " + file);
            }
        }
    }

    /** Removes the video of a deleted message and forgets it. */
    public static void deleteLocalLeaveVideo(LeaveMessageItem item) {
        deleteVideoFile(item);
        if (item != null) {
            item.setLocalFilePath(null);
        }
    }

    /**
     * The password that opens an encrypted message: the one the user typed, else one the app keeps
     * for the device (its password or a password given before) that matches the message's
     * checksum; empty when none is known. A message that is not encrypted needs none.
     */
    public static String checkVideoPassword(LeaveMessageItem item, String password) {
        if (!TextUtils.isEmpty(password)) {
            return password;
        }
        if (item == null || item.getLeaveMessage() == null) {
            return "";
        }
        String serial = item.getLeaveMessage().getDeviceSerial();
        String checkSum = item.getLeaveMessage().getStrRev();
        if (TextUtils.isEmpty(checkSum)) {
            return "";
        }
        String known = RemoteListUtil.getEncryptRemoteListPicPasswd(serial, checkSum);
        if (TextUtils.isEmpty(known)) {
            known = RemoteListUtil.getTempCloudVideoPassword(serial, checkSum);
        }
        return known == null ? "" : known;
    }

    /**
     * Starts downloading the message's video into its file (a running download is stopped first);
     * the listener hears its progress. validateCode is the password of an encrypted video.
     */
    public static synchronized void downLoadVideoLeaveMessage(LeaveMessageItem item, String validateCode,
                                                              LeaveDownloadListener listener) {
        cancelDownLoadVideoLeaveMessage();
        String serial = item.getLeaveMessage().getDeviceSerial();
        RemoteListUtil.saveTempCloudVideoPassword(serial, validateCode);
        long startTime = item.getLeaveMessage().getCreateTime();
        DownLoadTaskBean bean = new DownLoadTaskBean(1, item, startTime,
                startTime + item.getLeaveMessage().getDuration() * 1000L);
        bean.setFilePath(videoFileOf(item).getPath());
        sDownloader = new CloudDownloader();
        sDownloader.assignTask(bean, listener);
        sDownloader.start();
    }

    public static synchronized void cancelDownLoadVideoLeaveMessage() {
        if (sDownloader != null) {
            sDownloader.kill();
            sDownloader = null;
        }
    }

    /** Whether the device has a storage card that works (its disk state has a normal disk, "0"). */
    public static boolean isSdcardOk(DeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return false;
        }
        DeviceStatusInfo statusInfo = deviceInfo.getStatusInfo();
        return statusInfo != null && statusInfo.getDiskNum() > 0 && statusInfo.getDiskState().contains("0");
    }

    /** The picture scaled to width x height (null stays null). */
    public static Bitmap resizeImage(Bitmap source, int width, int height) {
        if (source == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    /**
     * The notify type of the newest push received while the app was in front, as text (1 alarm,
     * 2 leave message, ...); empty when there is none.
     */
    public static String getLastUnreadMessgeType() {
        List<AlarmLogInfoEx> received = AlarmLogInfoManager.getInstance().getAlarmLogInfoFromNotifier();
        if (received.isEmpty()) {
            return "";
        }
        return String.valueOf(received.get(received.size() - 1).getNotifyType());
    }
}
