/*
 * Coordinates leave messages for a device. It fetches message lists, saves, deletes and marks
 * messages read on the server, downloads, uploads and plays voice and video clips, and records new
 * voice messages from the microphone into files. Network and playback work runs on pool threads or
 * short-lived threads. Every outcome is posted as a LeaveMessageMsg code to the Handler the caller
 * supplies. Per-message operations are tracked in mExecuteItemMap, keyed by message id, so only
 * one operation can run for an id at a time. Recording is driven by mRecordStatus, which the
 * caller's thread, the record thread and the audio engine callbacks all read and write. Video
 * playback does not start until setPlaySurface or setPlaySurfaceEx supplies a surface.
 */
package com.videogo.leavemessage;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mediaplayer.audio.AudioCodecParam;
import com.mediaplayer.audio.AudioEngine;
import com.mediaplayer.audio.AudioEngineCallBack;
import com.videogo.commonmsg.R;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.message.LeaveMessageRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.exception.BaseException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.message.MessageCtrl;
import com.videogo.message.MessageUtils;
import com.videogo.model.v3.message.LeaveMessage;
import com.videogo.util.ByteUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.util.NetworkUtil;
import com.videogo.util.SDCardUtil;
import com.videogo.util.ThreadManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * One process-wide instance, obtained through getInstance. Its fields are reached from caller
 * threads, pool tasks, the record thread and audio engine callbacks, so most per-operation state
 * lives in LeaveMessageExecute objects held in mExecuteItemMap.
 */
public class LeaveMessageHelper {
    public static final boolean DEBUG_SEND_VOLUME = false;

    /**
     * Recording limit in seconds. The capture callback compares it with the count of raw bytes at
     * 2 * 16000 bytes per second, so recording stops at 20 * 32000 = 640000 bytes.
     */
    public static final int LEAVE_VOICE_MAX_DURATION = 20;
    /**
     * Length, in seconds, of the countdown before the limit. With a 20 s limit,
     * MSG_RECORD_UPDATE_REMAIN messages begin once more than (20 - 5) * 32000 = 480000 bytes have
     * been captured.
     */
    public static final int LEAVE_VOICE_REMAIN_DYRATION = 5;
    public static final int VOICE_MAX_NUM = 2;
    /**
     * Small ring of recent volume readings. setVoiceData writes it and getVolumeHeight averages
     * it. mVoiceIndex is both the next write slot and the count used for the average.
     */
    public final int[] mVoiceValue = new int[VOICE_MAX_NUM];
    public static final String TAG = "LeaveMessageHelper";

    /**
     * 30 MiB (31457280 bytes). When the files in a cache folder add up to more than this,
     * hasEnoughFreeSpaceOnSd trims the folder.
     */
    public static final int MAX_CACHE_SIZE = 1024 * 1024 * 30;
    /**
     * 10 MiB of remaining card space. hasEnoughFreeSpaceOnSd uses it both to trigger trimming and
     * as the bar for its true result.
     */
    public static final int SD_FREE_SPACE_CACHE_SIZE = 1024 * 1024 * 10;
    public static LeaveMessageHelper mLeaveMessageHelper = null;
    public LeaveMessageManager mLeaveMessageManager = null;
    /**
     * Holds the running operation for each message id. Every read and write is done inside
     * synchronized(mExecuteItemMap). The start methods refuse an id that is already a key. Each
     * task removes its own key on every exit path, which lets the next request for that id run.
     */
    public Map<String, LeaveMessageExecute> mExecuteItemMap = null;
    public Context mContext = null;
    /**
     * Non-null while getLeaveMessageList's thread runs. A second call in that window is refused
     * with MSG_GET_LIST_FAIL.
     */
    public Thread mGetListThread = null;
    /**
     * Target for list results. It also acts as the busy flag for getLeaveMessageListBySerial, so a
     * fetch of either kind blocks the other until it is cleared.
     */
    public Handler mGetListHandler = null;
    public Thread mClearFolderThread = null;
    /**
     * Engine used only for recording. It is created once and reopened for each recording. Playback
     * builds its own engine per item with argument 1.
     */
    public AudioEngine mAudioEngine = null;
    public boolean mReportRecordProgress = false;
    public AudioCodecParam mAudioCodecParam = null;
    /**
     * Recording state. It is volatile because the record thread polls it every 100 ms while
     * callbacks and the public start, stop and cancel methods change it from other threads. The
     * thread records only while the value is RECORD_START.
     */
    public volatile int mRecordStatus = RECORD_EXIT;
    public static final int RECORD_STOP = 0;
    public static final int RECORD_START = 1;
    public static final int RECORD_CANCEL = 2;
    public static final int RECORD_ERROR = 3;
    public static final int RECORD_EXIT = 4;
    /**
     * Raw PCM bytes captured in the current recording. The record thread resets it to 0 before
     * startRecord. The capture callback adds to it, and the time limit, countdown and final
     * duration are all derived from it.
     */
    public int mRecordedBufferLen = 0;
    /**
     * Output for the recording. The record data callback writes to it while it is non-null and
     * locks on the stream object. The record thread opens it, closes it and sets it back to null.
     */
    public FileOutputStream mOutVoicemailFile = null;
    /**
     * Non-null while a recording thread is alive. A new recording starts only when this is null
     * and mRecordStatus is RECORD_EXIT. The thread sets this field back to null itself on every
     * exit path.
     */
    public RecordLeaveVoiceThread mRecordLeaveVoiceThread = null;
    public AudioEngineCallBack.PlayDataCallBack mPlayDataCallBack = null;
    public AudioEngineCallBack.ErrorInfoCallBack mErrorInfoCallBack = null;

    public AudioEngineCallBack.RecordDataCallBack mRecordDataCallBack = null;
    public AudioEngineCallBack.CaptureDataCallBack mCaptureDataCallBack = null;

    /**
     * Receives every recording message: create, progress, countdown, failures and the finished
     * item. It is replaced on each successful start.
     */
    public Handler mRecordHandler = null;
    /**
     * Device the current recording belongs to. The record thread copies its id and name into the
     * finished LeaveMessageItem.
     */
    public DeviceInfoEx mDeviceInfoEx = null;
    public int mVoiceIndex = 0;

    /**
     * Play pool that runs most tasks here. After shutDownExecutorService sets it to null, the
     * methods that call submit have no null check and need it set again first.
     */
    public ThreadManager.ThreadPoolProxy mExecutorService;

    /**
     * Orders files by last-modified time, oldest first. hasEnoughFreeSpaceOnSd uses it so that the
     * first entries after sorting are the ones deleted.
     */
    public static class FileLastModifSort implements Serializable, Comparator<File> {
        public static final long serialVersionUID = 1L;

        private FileLastModifSort() {
        }

        @Override
        public int compare(File file1, File file2) {
            // Example: a file modified at time 1000 compared with one modified at 2000 returns -1,
            // so the older file sorts ahead of the newer one.
            if (file1.lastModified() > file2.lastModified()) {
                return 1;
            } else if (file1.lastModified() == file2.lastModified()) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    /**
     * Keeps only the application context, so the singleton does not hold an activity. Sets up one
     * codec parameter set that both recording and playback pass to their engines.
     */
    public LeaveMessageHelper(Application application) {
        mContext = application.getApplicationContext();
        mExecuteItemMap = new HashMap<String, LeaveMessageExecute>();
        mAudioCodecParam = new AudioCodecParam();
        // The sample rate, 2-byte width and single channel set below are what the 2 * 16000
        // bytes-per-second arithmetic in the capture callback and the record thread depends on.
        // Changing them here without changing that arithmetic would skew the limit, countdown and
        // durations.
        mAudioCodecParam.nCodecType = 0x06;
        mAudioCodecParam.nBitWidth = 2;
        mAudioCodecParam.nSampleRate = 16000;
        mAudioCodecParam.nChannel = 1;
        mAudioCodecParam.nBitRate = 32000;
        mAudioCodecParam.nVolume = 100;
        mExecutorService = ThreadManager.getPlayPool();
        mLeaveMessageManager = LeaveMessageManager.getInstance();
        mPlayDataCallBack = new AudioEngineCallBack.PlayDataCallBack() {
            @Override
            public void onPlayDataCallBack(byte[] data, int len) {
                LogUtil.infoLog(TAG, "onAudioDataCallBack: " + len);
            }
        };
        // Registered on each playback engine with callback type 4. It ignores every report, so
        // engine errors during playback produce no handler message.
        mErrorInfoCallBack = new AudioEngineCallBack.ErrorInfoCallBack() {
            @Override
            public void onErrorInfo(String playerName, String errorInfo) {
            }
        };
        mAudioEngine = new AudioEngine(2);
        // Runs on the engine's thread with recorded data. Each chunk is written and flushed
        // immediately. A write failure sets RECORD_ERROR, which ends the record thread's polling
        // loop, and posts MSG_RECORD_FILE_WRITE_FAIL. The thread then handles the file by length
        // just as it does after a stop.
        mRecordDataCallBack = new AudioEngineCallBack.RecordDataCallBack() {
            @Override
            public void onRecordDataCallBack(byte[] data, int len) {
                if (mOutVoicemailFile != null) {
                    // Takes the stream's own lock so this write does not overlap with other code
                    // holding the same monitor. The null check above is made before the lock is
                    // taken.
                    synchronized (mOutVoicemailFile) {
                        if (data != null && len > 0) {
                            try {
                                mOutVoicemailFile.write(data, 0, len);
                                mOutVoicemailFile.flush();
                            } catch (IOException e) {
                                mRecordStatus = RECORD_ERROR;
                                sendMessage(mRecordHandler, LeaveMessageMsg.MSG_RECORD_FILE_WRITE_FAIL, 0, null);
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    LogUtil.infoLog(TAG, "RecordDataCallBack stop recording");
                    // A null stream means the record thread has already closed it, or has not
                    // opened it. Setting RECORD_STOP keeps the thread's loop from waiting on a
                    // recording that can no longer be written.
                    mRecordStatus = RECORD_STOP;
                }
            }
        };
        // Sees the raw captured PCM. It drives the 20-second cap, the five-second countdown and
        // optional progress reports, all from the running byte total.
        mCaptureDataCallBack = new AudioEngineCallBack.CaptureDataCallBack() {
            @Override
            public void onCaptureDataCallBack(byte[] data, int len) {
                LogUtil.infoLog(TAG, "CaptureDataCallBack len:" + len);
                // 16 kHz, 16-bit mono: 2 * 16000 bytes per second
                if (mRecordedBufferLen >= LeaveMessageHelper.LEAVE_VOICE_MAX_DURATION * (2 * 16000)) {
                    LogUtil.infoLog(TAG, "CaptureDataCallBack stop recording");
                    // Setting RECORD_STOP ends the record thread's polling loop. Data arriving
                    // after the cap is ignored because of the early return.
                    mRecordStatus = RECORD_STOP;
                    return;
                }

                if (data != null && len > 0) {
                    mRecordedBufferLen += len;
                    // Example at 16 s: the total is 512000, alarmIndex is 512000 - 480000 = 32000,
                    // and the posted remaining value is 5 - 32000 / 32000 = 4. At 15.5 s,
                    // alarmIndex is 16000, which integer-divides to 0, so 5 is posted. A message
                    // is sent for every chunk past 15 s, so the handler receives the same value
                    // many times.
                    int alarmIndex = mRecordedBufferLen - (LeaveMessageHelper.LEAVE_VOICE_MAX_DURATION - LeaveMessageHelper.LEAVE_VOICE_REMAIN_DYRATION) * (2 * 16000);
                    if (alarmIndex > 0) {
                        sendMessage(mRecordHandler, LeaveMessageMsg.MSG_RECORD_UPDATE_REMAIN, LeaveMessageHelper.LEAVE_VOICE_REMAIN_DYRATION - alarmIndex / (2 * 16000), 0);
                    }

                    if (mReportRecordProgress) {
                        // arg1 carries the total bytes so far and arg2 the chunk's volume from
                        // CommonUtils.getVoiceVolume. These messages are sent only when the
                        // recording was started with reportProgress true.
                        sendMessage(mRecordHandler, LeaveMessageMsg.MSG_RECORD_UPDATE_PROGRESS, mRecordedBufferLen, CommonUtils.getVoiceVolume(data, len));
                    }
                }
            }
        };
    }

    /**
     * Synchronized lazy creation. The application argument is used only on the first call and
     * ignored afterwards.
     */
    public static synchronized LeaveMessageHelper getInstance(Application application) {
        if (mLeaveMessageHelper == null) {
            mLeaveMessageHelper = new LeaveMessageHelper(application);
        }
        return mLeaveMessageHelper;
    }

    public static void reportDeviceOperationInfo(DeviceInfoEx deviceInfoEx, int type, int value) {
        if (deviceInfoEx == null) {
            return;
        }
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Each execute item gets its own LeaveMediaPlayer, which receives the item through
     * setLeaveMessageInfo. startPlayLeaveVoice and the non-media tasks skip this step, so their
     * leaveMessagePlayer stays null.
     */
    private void createLeaveMessagePlayer(LeaveMessageExecute item) {
        item.leaveMessagePlayer = new LeaveMediaPlayer(mContext);
        item.leaveMessagePlayer.setLeaveMessageInfo(item);
    }

    /**
     * The overloads fill in arg1 = 0 and a null Bundle and all end in the six-argument form. Note
     * the shift in naming: the parameter arg0 lands in msg.arg1, and arg1 lands in msg.arg2.
     */
    private void sendMessage(final Handler handler, final int what, final int arg0, final Object obj) {
        sendMessage(handler, what, arg0, 0, obj);
    }

    private void sendMessage(final Handler handler, final int what, final int arg0, final int arg1, final Object obj) {
        sendMessage(handler, what, arg0, arg1, obj, null);
    }

    private void sendMessage(final Handler handler, final int what, final int arg0, final Object obj, Bundle data) {
        sendMessage(handler, what, arg0, 0, obj, data);
    }

    private void sendMessage(final Handler handler, final int what, final int arg0, final int arg1, final Object obj, Bundle data) {
        // A null handler drops the message without error. disableAllLeaveMessage relies on this
        // when it nulls item handlers to silence tasks that are still running.
        if (handler == null) return;
        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.arg1 = arg0;
        msg.arg2 = arg1;
        msg.obj = obj;
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /**
     * Stops the play pool and clears the field. Every method that submits to mExecutorService
     * requires the field to be non-null again before it is called.
     */
    public void shutDownExecutorService() {
        if (mExecutorService != null) {
            mExecutorService.stop();
            mExecutorService = null;
        }
    }

    /**
     * Fetches one page of messages on a new thread and reports to the handler. A null lastTime, or
     * a fetch already in flight, is answered at once with MSG_GET_LIST_FAIL and arg1 0. For
     * interactiveMode 1 the results are also written into the LeaveMessageManager cache.
     */
    public void getLeaveMessageList(final String lastTime, final int interactiveMode, Handler handler) {
        if (lastTime == null || mGetListThread != null) {
            sendMessage(handler, LeaveMessageMsg.MSG_GET_LIST_FAIL, 0, null);
            return;
        }
        Runnable getListTask = new Runnable() {
            @Override
            public void run() {
                LogUtil.infoLog(TAG, "getLeaveMessageList: Thread start!");
                if (!NetworkUtil.isNetworkAvailable(mContext)) {
                    LogUtil.infoLog(TAG, "getLeaveMessageList: Thread exist!");
                    // 400012 is passed in arg1 unchanged. Both busy fields are cleared before
                    // returning, so the next call is accepted.
                    sendMessage(mGetListHandler, LeaveMessageMsg.MSG_GET_LIST_FAIL, 400012, null);
                    mGetListThread = null;
                    mGetListHandler = null;
                    return;
                }
                try {
                    // Refreshes the unread count before the list. A failure here is only printed
                    // and does not stop the list fetch.
                    MessageCtrl.getInstance().fetchUnreadMsgCount();
                } catch (VideoGoNetSDKException e) {
                    e.printStackTrace();
                }
                try {
                    List<LeaveMessage> leaveMessageList = LeaveMessageRepository.getLeaveMessage(lastTime, 0, interactiveMode, "").remote();
                    if (leaveMessageList != null && leaveMessageList.size() > 0) {
                        List<LeaveMessageItem> leaveMessageItemList = new ArrayList<LeaveMessageItem>();
                        for (LeaveMessage message : leaveMessageList) {
                            leaveMessageItemList.add(LeaveMessageItem.convertLeaveMessageItem(message));
                        }

                        // Only interactiveMode 1 pages go into the local cache. An empty lastTime
                        // marks the first page, so the cache is cleared before inserting. A
                        // non-empty lastTime appends the page.
                        if (interactiveMode == 1) {
                            if (lastTime.isEmpty()) {
                                mLeaveMessageManager.clearLeaveMessageList();
                                mLeaveMessageManager.insertLeaveMessageList(leaveMessageItemList);
                            } else {
                                mLeaveMessageManager.insertLeaveMessageList(leaveMessageItemList);
                            }
                        }
                        sendMessage(mGetListHandler, LeaveMessageMsg.MSG_GET_LIST_SUCCESS, 0, leaveMessageItemList);
                    } else {
                        sendMessage(mGetListHandler, LeaveMessageMsg.MSG_GET_LIST_NO_DATA, 0, null);
                    }
                } catch (VideoGoNetSDKException e) {
                    int error = e.getErrorCode();
                    // Error code 99998 is reported as MSG_GET_LIST_NO_DATA, like an empty list.
                    // Any other code goes out as MSG_GET_LIST_FAIL with the code in arg1 and the
                    // result description as obj.
                    if (error == 99998) {
                        sendMessage(mGetListHandler, LeaveMessageMsg.MSG_GET_LIST_NO_DATA, 0, null);
                    } else {
                        sendMessage(mGetListHandler, LeaveMessageMsg.MSG_GET_LIST_FAIL, error, e.getResultDes());
                    }
                }
                // The busy fields are cleared only after the result has been posted. Until then,
                // overlapping calls are refused.
                mGetListThread = null;
                mGetListHandler = null;
                LogUtil.infoLog(TAG, "getLeaveMessageList: Thread exist!");
            }
        };
        // The handler must be set before the thread starts, because the task posts through
        // mGetListHandler rather than the parameter.
        mGetListHandler = handler;
        mGetListThread = new Thread(getListTask);
        mGetListThread.start();
    }

    /**
     * Per-device variant that runs on the play pool. It echoes senderType in msg.arg2 so the
     * handler can tell requests apart. On success and empty results, a true isRefreshTimer
     * replaces arg2 with 1; the error paths always send senderType. No result is cached.
     */
    public void getLeaveMessageListBySerial(final String serial, final String lastTime, final int senderType, final int interactiveMode,
                                            final String groupId, final boolean isRefreshTimer, Handler handler) {
        // The busy check is on mGetListHandler, which getLeaveMessageList also sets, so a fetch of
        // either kind blocks this one. The task clears the field at the end.
        if (lastTime == null || mGetListHandler != null) {
            sendMessage(handler, LeaveMessageMsg.MSG_GET_LIST_FAIL, 0, senderType, null);
            return;
        }
        Runnable getListTask = new Runnable() {
            @Override
            public void run() {
                LogUtil.infoLog(TAG, "getLeaveMessageList: Thread start!");
                if (!NetworkUtil.isNetworkAvailable(mContext)) {
                    LogUtil.infoLog(TAG, "getLeaveMessageList: Thread exist!");
                    sendMessage(mGetListHandler, LeaveMessageMsg.MSG_GET_LIST_FAIL, 400012, senderType, null);
                    mGetListHandler = null;
                    return;
                }
                try {
                    // Device info is fetched before the list. A failure is printed and the list
                    // fetch still proceeds.
                    DeviceRepository.getBabyMachineInfo(serial).remote();
                } catch (VideoGoNetSDKException e) {
                    e.printStackTrace();
                }
                try {
                    List<LeaveMessage> leaveMessageList = LeaveMessageRepository.getLeaveMessage(serial, 0, lastTime, senderType, interactiveMode, groupId).remote();
                    if (leaveMessageList != null && leaveMessageList.size() > 0) {
                        List<LeaveMessageItem> leaveMessageItemList = new ArrayList<LeaveMessageItem>();
                        for (LeaveMessage message : leaveMessageList) {
                            leaveMessageItemList.add(LeaveMessageItem.convertLeaveMessageItem(message));
                        }
                        // Example: senderType 3 with isRefreshTimer true posts arg2 = 1; with
                        // isRefreshTimer false it posts arg2 = 3.
                        sendMessage(mGetListHandler, LeaveMessageMsg.MSG_GET_LIST_SUCCESS, 0, isRefreshTimer ? 1 : senderType, leaveMessageItemList);
                    } else {
                        sendMessage(mGetListHandler, LeaveMessageMsg.MSG_GET_LIST_NO_DATA, 0, isRefreshTimer ? 1 : senderType, null);
                    }
                } catch (VideoGoNetSDKException e) {
                    int error = e.getErrorCode();
                    if (error == 99998) {
                        sendMessage(mGetListHandler, LeaveMessageMsg.MSG_GET_LIST_NO_DATA, 0, senderType, null);
                    } else {
                        sendMessage(mGetListHandler, LeaveMessageMsg.MSG_GET_LIST_FAIL, error, senderType, e.getResultDes());
                    }
                }
                mGetListHandler = null;
                LogUtil.infoLog(TAG, "getLeaveMessageList: Thread exist!");
            }
        };
        mGetListHandler = handler;
        LogUtil.infoLog(TAG, "executorService.submit ret:" + mExecutorService.submit(getListTask));
    }

    /**
     * Stops every tracked operation and forgets it. Each item gets a stop for its own content
     * type. Its handler loses what-0 messages and is then set to null, so later sends from that
     * still-running task are dropped by sendMessage. Clearing the map means pending tasks find no
     * entry and return early.
     */
    public void disableAllLeaveMessage() {
        LogUtil.infoLog(TAG, "stopAllLeaveMessage");
        synchronized (mExecuteItemMap) {
            Iterator<Map.Entry<String, LeaveMessageExecute>> it = mExecuteItemMap.entrySet().iterator();
            if (it != null) {
                while (it.hasNext()) {
                    LeaveMessageExecute tmpExecutItem = it.next().getValue();
                    if (tmpExecutItem != null) {
                        stopExcuteLeave(tmpExecutItem.leaveMessageItem.getLeaveMessage().getContentType(), tmpExecutItem);
                        if (tmpExecutItem.handler != null) {
                            tmpExecutItem.handler.removeMessages(0);
                            tmpExecutItem.handler = null;
                        }
                    }
                }
            }
            mExecuteItemMap.clear();
        }
    }


    /**
     * Deletes one message on the server and locally, on the play pool. The entry is registered
     * only after any running operation for the same id has gone, so no other start can claim the
     * id during the delete. The handler receives MSG_NO_NETWORK_FAIL, MSG_DELETE_MESSAGE_FAIL
     * (code in arg1, resultCode and resultDes in the Bundle) or MSG_DELETE_MESSAGE_SUCCESS.
     */
    public void deleteLeaveMessage(final LeaveMessageItem leaveMessageItem, Handler handler) {
        final LeaveMessageExecute executItem = new LeaveMessageExecute();
        executItem.leaveMessageItem = leaveMessageItem;
        executItem.handler = handler;
        executItem.playPort = -1;
        executItem.audioEngine = null;
        final String mesageId = leaveMessageItem.getLeaveMessage().getMessageId();
        Runnable deleteTask = new Runnable() {
            @Override
            public void run() {
                LeaveMessageExecute existItem = null;
                LogUtil.infoLog(TAG, "deleteLeaveMessage" + mesageId + ": Thread start!");
                synchronized (mExecuteItemMap) {
                    existItem = mExecuteItemMap.get(mesageId);
                }
                // Waits for the other task to remove its own entry. A stop is requested again on
                // each 200 ms pass. There is no timeout, so this waits as long as that task keeps
                // its entry.
                while (existItem != null) {
                    LogUtil.infoLog(TAG, "deleteLeaveMessage: alreadly has " + mesageId);
                    stopExcuteLeave(existItem.leaveMessageItem.getLeaveMessage().getContentType(), existItem);
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    synchronized (mExecuteItemMap) {
                        existItem = mExecuteItemMap.get(mesageId);
                    }
                }
                synchronized (mExecuteItemMap) {
                    // From here on, every exit path removes this entry before posting its result.
                    mExecuteItemMap.put(mesageId, executItem);
                }

                if (NetworkUtil.isNetworkUnavailable(mContext)) {
                    LogUtil.infoLog(TAG, "deleteLeaveMessage" + mesageId + ": Thread exist!");
                    synchronized (mExecuteItemMap) {
                        mExecuteItemMap.remove(mesageId);
                    }
                    sendMessage(executItem.handler, LeaveMessageMsg.MSG_NO_NETWORK_FAIL, 0, executItem.leaveMessageItem);
                    return;
                }
                try {
                    List<String> messageIds = new ArrayList<>();
                    messageIds.add(mesageId);
                    LeaveMessageRepository.deleteLeaveMessage(messageIds, leaveMessageItem.getLeaveMessage().getGroupId()).remote();
                } catch (VideoGoNetSDKException e) {
                    LogUtil.infoLog(TAG, "deleteLeaveMessage" + mesageId + ": Thread exist!");
                    synchronized (mExecuteItemMap) {
                        mExecuteItemMap.remove(mesageId);
                    }
                    Bundle data = new Bundle();
                    data.putInt("resultCode", e.getErrorCode());
                    data.putString("resultDes", e.getResultDes());
                    sendMessage(executItem.handler, LeaveMessageMsg.MSG_DELETE_MESSAGE_FAIL, e.getErrorCode(), executItem.leaveMessageItem, data);
                    return;
                }

                if (executItem.leaveMessageItem != null) {
                    // setLeaveMessageAlreadyRead sets status 1 on read, so a message still at 0
                    // counts as unread, and deleting it lowers the unread count.
                    if (executItem.leaveMessageItem.getLeaveMessage().getStatus() == 0) {
                        MessageCtrl.getInstance().decreaseUnreadLeaveMessageCount(mContext);
                    }
                }
                // Local cleanup happens only after the server delete succeeds: the cache entry is
                // removed, a local broadcast carries the id, and the file at the item's local path
                // is deleted. A failed file delete is only logged.
                mLeaveMessageManager.removeLeaveMessage(mesageId);
                Intent notifyIntent = new Intent();
                notifyIntent.putExtra("com.oblatix.smart.EXTRA_MSSAGE_ID", mesageId);
                notifyIntent.setAction("com.videogo.action.LEAVE_MESSAGE_DELETE_ACTION");
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(notifyIntent);
                File fileToDelete = null;
                if (executItem.leaveMessageItem != null) {
                    String leaveMessageFilePath = executItem.leaveMessageItem.getLocalFilePath();
                    if (leaveMessageFilePath != null) {
                        fileToDelete = new File(leaveMessageFilePath);
                    }
                }
                if (fileToDelete != null) {
                    if (fileToDelete.exists()) {
                        if (!fileToDelete.delete()) {
                            LogUtil.infoLog(TAG, "deleteLeaveMessage: delete file fail");
                        }
                    }
                }
                LogUtil.infoLog(TAG, "deleteLeaveMessage" + mesageId + ": Thread exist!");
                synchronized (mExecuteItemMap) {
                    mExecuteItemMap.remove(mesageId);
                }
                sendMessage(executItem.handler, LeaveMessageMsg.MSG_DELETE_MESSAGE_SUCCESS, 0, executItem.leaveMessageItem);
            }
        };
        LogUtil.infoLog(TAG, "executorService.submit ret:" + mExecutorService.submit(deleteTask));
    }

    /**
     * Saves the message on the server from the play pool. This task is not registered in
     * mExecuteItemMap, so it can overlap other operations on the same id. For watch and story
     * devices the group id is set to the device serial on the caller's item before saving.
     */
    public void saveLeaveMessage(final LeaveMessageItem leaveMessageItem, Handler handler) {
        final LeaveMessageExecute executItem = new LeaveMessageExecute();
        executItem.leaveMessageItem = leaveMessageItem;
        executItem.handler = handler;
        executItem.playPort = -1;
        executItem.audioEngine = null;
        Runnable saveTask = new Runnable() {
            @Override
            public void run() {
                String messageId = executItem.leaveMessageItem.getLeaveMessage().getMessageId();
                LogUtil.infoLog(TAG, "saveLeaveMessage " + messageId + ": Thread start!");
                if (NetworkUtil.isNetworkUnavailable(mContext)) {
                    LogUtil.infoLog(TAG, "saveLeaveMessage " + messageId + ": Thread exist!");
                    sendMessage(executItem.handler, LeaveMessageMsg.MSG_NO_NETWORK_FAIL, 0, executItem.leaveMessageItem);
                    return;
                }

                try {
                    boolean watchDevice = MessageUtils.isWatchDevice(executItem.leaveMessageItem.getLeaveMessage().getDeviceSerial());
                    boolean isStoryMachine = MessageUtils.isStoryMachine(executItem.leaveMessageItem.getLeaveMessage().getDeviceSerial());
                    if (watchDevice || isStoryMachine) {
                        executItem.leaveMessageItem.getLeaveMessage().setGroupId(executItem.leaveMessageItem.getLeaveMessage().getDeviceSerial());
                    }
                    // A save failure posts MSG_SAVE_MESSAGE_FAIL with the code in arg1 and in the
                    // Bundle. Only the success path posts MSG_SAVE_MESSAGE_SUCCESS.
                    LeaveMessageRepository.saveLeaveMessage(executItem.leaveMessageItem.getLeaveMessage()).remote();
                    sendMessage(executItem.handler, LeaveMessageMsg.MSG_SAVE_MESSAGE_SUCCESS, 0, executItem.leaveMessageItem);
                } catch (VideoGoNetSDKException e) {
                    Bundle data = new Bundle();
                    data.putInt("resultCode", e.getErrorCode());
                    data.putString("resultDes", e.getResultDes());
                    sendMessage(executItem.handler, LeaveMessageMsg.MSG_SAVE_MESSAGE_FAIL, e.getErrorCode(), executItem.leaveMessageItem, data);
                }
                LogUtil.infoLog(TAG, "saveLeaveMessage " + messageId + ": Thread exist!");
            }
        };
        LogUtil.infoLog(TAG, "executorService.submit ret:" + mExecutorService.submit(saveTask));
    }

    /**
     * All five player queries share a pattern: they look up the id under the map lock and return a
     * fallback when there is no entry or playPort is -1. The fallbacks are 0.75 here, -1 for the
     * times and buffer, and null for the OSD time.
     */
    public double getVideoRatio(String messageId) {
        LeaveMessageExecute leaveMessageExecute = null;
        synchronized (mExecuteItemMap) {
            leaveMessageExecute = mExecuteItemMap.get(messageId);
        }
        if (leaveMessageExecute == null || leaveMessageExecute.playPort == -1) {
            LogUtil.infoLog(TAG, "getPlayTime: not have " + messageId);
            return 0.75;
        }
        // Delegates to the item's player. Every start method in this class sets playPort to -1
        // before the task runs.
        return leaveMessageExecute.leaveMessagePlayer.getVideoRatio();
    }

    public long getFileTime(String messageId) {
        LeaveMessageExecute leaveMessageExecute = null;
        synchronized (mExecuteItemMap) {
            leaveMessageExecute = mExecuteItemMap.get(messageId);
        }
        if (leaveMessageExecute == null || leaveMessageExecute.playPort == -1) {
            LogUtil.infoLog(TAG, "getFileTime: not have " + messageId);
            return -1;
        }
        return leaveMessageExecute.leaveMessagePlayer.getFileTime();
    }

    public int getPlayTime(String messageId) {
        LeaveMessageExecute leaveMessageExecute = null;
        synchronized (mExecuteItemMap) {
            leaveMessageExecute = mExecuteItemMap.get(messageId);
        }
        if (leaveMessageExecute == null || leaveMessageExecute.playPort == -1) {
            LogUtil.infoLog(TAG, "getPlayTime: not have " + messageId);
            return -1;
        }
        return leaveMessageExecute.leaveMessagePlayer.getPlayTime();
    }

    public int getSourceBufferRemain(String messageId) {
        LeaveMessageExecute leaveMessageExecute = null;
        synchronized (mExecuteItemMap) {
            leaveMessageExecute = mExecuteItemMap.get(messageId);
        }
        if (leaveMessageExecute == null || leaveMessageExecute.playPort == -1) {
            LogUtil.infoLog(TAG, "getSourceBufferRemain: not have " + messageId);
            return -1;
        }
        return leaveMessageExecute.leaveMessagePlayer.getSourceBufferRemain();
    }

    public Calendar getOSDTime(String messageId) {
        LeaveMessageExecute leaveMessageExecute = null;
        synchronized (mExecuteItemMap) {
            leaveMessageExecute = mExecuteItemMap.get(messageId);
        }
        if (leaveMessageExecute == null || leaveMessageExecute.playPort == -1) {
            LogUtil.infoLog(TAG, "getOSDTime: not have " + messageId);
            return null;
        }
        return leaveMessageExecute.leaveMessagePlayer.getOSDTime();
    }

    /**
     * Deletes the folder's files on a new thread and returns at once. mClearFolderThread is
     * non-null until the deletion finishes.
     */
    public void clearFolder(final String folderName) {
        Runnable clearFolderTask = new Runnable() {
            @Override
            public void run() {
                LogUtil.infoLog(TAG, "clearFolder: Thread start!");
                LogUtil.infoLog(TAG, "clearFolder: " + folderName);
                deleteAllFiles(folderName);
                mClearFolderThread = null;
                LogUtil.infoLog(TAG, "clearFolder: Thread exist!");
            }
        };
        mClearFolderThread = new Thread(clearFolderTask);
        mClearFolderThread.start();
    }

    /**
     * Deletes only the entries directly inside the folder. File.delete fails on non-empty
     * subdirectories, so those stay and are only logged. A missing folder or an unreadable listing
     * returns without doing anything.
     */
    private void deleteAllFiles(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        int files_lenght = files.length;
        LogUtil.infoLog(TAG, "clearFolder files.length:" + files_lenght);
        if (files_lenght > 0) {
            for (int i = 0; i < files_lenght; ++i) {
                if (!files[i].delete()) {
                    LogUtil.infoLog(TAG, "delete " + files[i].getName() + " fail");
                }
            }
        }
    }

    /**
     * mExcuting is cleared on the caller's thread, so the surface-wait loops and the voice feed
     * loop see the stop at their next check. The player stop calls run on the long pool, so
     * callers holding the map lock or on the main thread are not blocked by them.
     */
    private void stopExcuteLeave(final int contentType, final LeaveMessageExecute item) {
        item.mExcuting = false;
        Runnable stopExcuteLeaveTask = new Runnable() {
            @Override
            public void run() {
                LogUtil.infoLog(TAG, "stopExcuteLeave messageId:" + item.leaveMessageItem.getLeaveMessage().getMessageId());
                switch (contentType) {
                    // voice
                    case 1:
                        if (item.leaveMessagePlayer != null) {
                            item.leaveMessagePlayer.stopCloudVoicePlay();
                            item.leaveMessagePlayer.stopUploadCloud();
                            item.leaveMessagePlayer.stopDownloadCloud();
                        }
                        break;

                    // video
                    case 2:
                        // Clearing the surface means a video task still in its surface wait keeps
                        // waiting only while mExcuting is true, and that was just cleared.
                        item.playSurface = null;
                        if (item.leaveMessagePlayer != null) {
                            item.leaveMessagePlayer.stopCloudVideoPlay();
                            item.leaveMessagePlayer.stopVideoPlay();
                        }
                        break;

                    default:
                        break;
                }
            }
        };
        ThreadManager.getLongPool().execute(stopExcuteLeaveTask);
    }

    /**
     * Stops the operation for one id, using the item's own content type. An unknown id, or an
     * entry with no item, does nothing.
     */
    public void stopPlayLeave(String messageId) {
        LogUtil.infoLog(TAG, "stopPlayLeaveVoice start");
        LeaveMessageExecute leaveMessageExecute = null;
        synchronized (mExecuteItemMap) {
            leaveMessageExecute = mExecuteItemMap.get(messageId);
        }
        if (leaveMessageExecute == null) {
            LogUtil.infoLog(TAG, "setPlaySurface: not have " + messageId);
            return;
        }
        if (leaveMessageExecute != null) {
            if (leaveMessageExecute.leaveMessageItem != null) {
                stopExcuteLeave(leaveMessageExecute.leaveMessageItem.getLeaveMessage().getContentType(), leaveMessageExecute);
            }
        }

        LogUtil.infoLog(TAG, "stopPlayLeaveVoice end");
    }

    public int getmRecordStatus() {
        return mRecordStatus;
    }

    /**
     * Marks a message read on the server from the play pool. It does not touch mExecuteItemMap.
     * For watch and story devices the device serial is sent as the group; otherwise an empty
     * string is sent.
     */
    public void setLeaveMessageAlreadyRead(final LeaveMessageItem leaveMessageItem, Handler handler) {
        final LeaveMessageExecute executItem = new LeaveMessageExecute();
        executItem.leaveMessageItem = leaveMessageItem;
        executItem.handler = handler;
        executItem.playPort = -1;
        executItem.audioEngine = null;
        Runnable setAlreadyReadTask = new Runnable() {
            @Override
            public void run() {
                String messageId = executItem.leaveMessageItem.getLeaveMessage().getMessageId();
                LogUtil.infoLog(TAG, "setLeaveMessageAlreadyRead " + messageId + ": Thread start!");

                if (NetworkUtil.isNetworkUnavailable(mContext)) {
                    LogUtil.infoLog(TAG, "setLeaveMessageAlreadyRead " + messageId + ": Thread exist!");
                    sendMessage(executItem.handler, LeaveMessageMsg.MSG_NO_NETWORK_FAIL, 0, executItem.leaveMessageItem);
                    return;
                }

                try {
                    boolean watchDevice = MessageUtils.isWatchDevice(executItem.leaveMessageItem.getLeaveMessage().getDeviceSerial());
                    boolean isStoryMachine = MessageUtils.isStoryMachine(executItem.leaveMessageItem.getLeaveMessage().getDeviceSerial());
                    LeaveMessageRepository.setLeaveMessageRead(messageId, watchDevice || isStoryMachine ? executItem.leaveMessageItem.getLeaveMessage().getDeviceSerial() : "").remote();
                    // After the server accepts: the unread count drops, the cached item is set to
                    // status 1, a local broadcast carries the id, and then MSG_SET_READ_SUCCESS is
                    // posted.
                    MessageCtrl.getInstance().decreaseUnreadLeaveMessageCount(mContext);
                    LeaveMessageItem leaveMessageItem = mLeaveMessageManager.getLeaveMessage(messageId);
                    if (leaveMessageItem != null) {
                        leaveMessageItem.getLeaveMessage().setStatus(1);
                    }

                    Intent intent = new Intent();
                    intent.setAction("com.videogo.action.LEAVE_MESSAGE_READ_ACTION");
                    intent.putExtra("com.oblatix.smart.EXTRA_MSSAGE_ID", messageId);
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    sendMessage(executItem.handler, LeaveMessageMsg.MSG_SET_READ_SUCCESS, 0, executItem.leaveMessageItem);
                } catch (VideoGoNetSDKException e) {
                    Bundle data = new Bundle();
                    data.putInt("resultCode", e.getErrorCode());
                    data.putString("resultDes", e.getResultDes());
                    sendMessage(executItem.handler, LeaveMessageMsg.MSG_SET_READ_FAIL, e.getErrorCode(), executItem.leaveMessageItem, data);
                }
                LogUtil.infoLog(TAG, "setLeaveMessageAlreadyRead " + messageId + ": Thread exist!");
            }
        };
        LogUtil.infoLog(TAG, "executorService.submit ret:" + mExecutorService.submit(setAlreadyReadTask));
    }

    /**
     * Builds a text message item with a fresh UUID and posts MSG_CREATE_TEXT_DONE on the caller's
     * thread, before any network work, so the handler has the item first. saveLeaveMessage then
     * posts the save result for the same item. deviceInfoEx must be non-null.
     */
    public void sendTextMessage(DeviceInfoEx deviceInfoEx, String textMessage, Handler handler) {
        String messagId = UUID.randomUUID().toString();
        LeaveMessageItem tmpItem = new LeaveMessageItem();
        tmpItem.getLeaveMessage().setMessageId(messagId);
        tmpItem.getLeaveMessage().setDeviceSerial(deviceInfoEx.getDeviceID());
        tmpItem.getLeaveMessage().setDeviceName(deviceInfoEx.getDeviceName());
        tmpItem.setItemStatus(1);
        tmpItem.getLeaveMessage().setContentType(1);
        tmpItem.getLeaveMessage().setSenderType(5);
        tmpItem.getLeaveMessage().setSenderName(LocalInfo.getInstance().getHardwareName());
        tmpItem.getLeaveMessage().setCreateTime(System.currentTimeMillis());
        tmpItem.getLeaveMessage().setTextMessage(textMessage);
        tmpItem.getLeaveMessage().setInteractiveMode(1);
        sendMessage(handler, LeaveMessageMsg.MSG_CREATE_TEXT_DONE, 0, tmpItem);

        saveLeaveMessage(tmpItem, handler);
    }

    /**
     * Turns a quick-reply text into a voice message by copying the matching bundled clip into the
     * voice folder under a new UUID name. The copy runs on the long pool, and on success
     * MSG_CREATE_TEXT_DONE is posted from the main thread. Text with no matching clip, or a copy
     * error, results in no handler message at all.
     */
    public void sendVoiceMessage(final DeviceInfoEx deviceInfoEx, final String textMessage, final Handler handler) {
        final String messagId = UUID.randomUUID().toString();
        String filePath;
        // With external storage mounted, the file goes in the plain voice folder. Otherwise it
        // goes in the folder derived from the context. The record thread uses the same rule.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            filePath = LeaveMessageManager.getLeaveVoiceFolderName() + "/" + messagId;
        } else {
            filePath = LeaveMessageManager.getLeaveVoiceFolderName(mContext) + "/" + messagId;
        }
        final String finalFilePath = filePath;
        Observable.defer(new Callable<Observable<String>>() {
            @Override
            public Observable<String> call() {
                File leaveVideoFile = null;
                InputStream inputStream = null;
                try {
                    Context mmContext = LocalInfo.getInstance().getContext();
                    // Look up the bundled voice clip that matches the quick reply text
                    String[] quickReplys = mmContext.getResources().getStringArray(R.array.quick_reply);
                    int resId = 0;
                    // The loop does not stop at a match, so if the text appears more than once the
                    // last index wins. Example: text equal to entry 2 looks up the raw resource
                    // micro_chat_quick_reply_2. getIdentifier returns 0 when there is no such
                    // resource, which the check below treats as no clip.
                    for (int i = 0; i < quickReplys.length; i++) {
                        if (TextUtils.equals(textMessage, quickReplys[i])) {
                            resId = mmContext.getResources().getIdentifier("micro_chat_quick_reply_" + i, "raw", mmContext.getPackageName());
                        }
                    }
                    if (resId <= 0) {
                        return Observable.empty();
                    } else {
                        inputStream = LocalInfo.getInstance().getContext().getResources().openRawResource(resId);
                    }

                    leaveVideoFile = new File(finalFilePath);
                    // An existing file with this UUID name is deleted first. A failed delete is
                    // only logged, and the output stream below truncates the file anyway.
                    if (leaveVideoFile.exists()) {
                        if (!leaveVideoFile.delete()) {
                            LogUtil.infoLog(TAG, "RecordLeaveVoiceThread: oicemailFile.delete fail");
                        }
                    }

                    File fileFolder = new File(leaveVideoFile.getParent());
                    if (!fileFolder.exists()) {
                        try {
                            fileFolder.mkdirs();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    try {
                        if (!leaveVideoFile.exists()) {
                            leaveVideoFile.createNewFile();
                        }
                        FileOutputStream fileOutputStream = null;
                        try {
                            fileOutputStream = new FileOutputStream(leaveVideoFile);
                            byte[] buffer = new byte[inputStream.available()];
                            while (true) {
                                int readCount = inputStream.read(buffer);
                                if (readCount == -1) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, readCount);
                            }
                            fileOutputStream.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                            return Observable.error(e);
                        } finally {
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        return Observable.error(e2);
                    }
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Only reached after a full copy. The path becomes the local file path of the item
                // built in onNext.
                return Observable.just(finalFilePath);
            }
        }).subscribeOn(Schedulers.from(ThreadManager.getLongPool().getThreadPool()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String path) {
                        String messageId = messagId;
                        LeaveMessageItem tmpItem = new LeaveMessageItem();
                        tmpItem.getLeaveMessage().setMessageId(messageId);
                        tmpItem.getLeaveMessage().setMemberId(LocalInfo.getInstance().getUserID());
                        tmpItem.getLeaveMessage().setDeviceSerial(deviceInfoEx.getDeviceID());
                        tmpItem.getLeaveMessage().setDeviceName(deviceInfoEx.getDeviceName());
                        // Duration is fixed at 2 rather than measured from the clip, and the item
                        // status is left at its default.
                        tmpItem.getLeaveMessage().setDuration(2);
                        tmpItem.getLeaveMessage().setTextMessage(textMessage);
                        tmpItem.getLeaveMessage().setContentType(1);
                        tmpItem.setLocalFilePath(path);
                        tmpItem.getLeaveMessage().setSenderType(5);
                        tmpItem.getLeaveMessage().setSenderName(LocalInfo.getInstance().getHardwareName());
                        tmpItem.getLeaveMessage().setCreateTime(System.currentTimeMillis());
                        tmpItem.getLeaveMessage().setInteractiveMode(1);
                        sendMessage(handler, LeaveMessageMsg.MSG_CREATE_TEXT_DONE, 0, tmpItem);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Plays a cloud voice message through the item's player on the play pool. A duplicate id gets
     * MSG_MESSAGE_EXECUTING. Otherwise the entry is registered and every other voice operation
     * whose item status is not 1 is asked to stop. This entry is already in the map at that point,
     * so it is included unless its item status is 1.
     */
    public void downloadAndPlayLeaveVoice(final LeaveMessageItem leaveMessageItem, Handler handler) {
        final LeaveMessageExecute executItem = new LeaveMessageExecute();
        executItem.leaveMessageItem = leaveMessageItem;
        executItem.handler = handler;
        executItem.playPort = -1;
        executItem.systemTransform = null;
        executItem.audioEngine = null;
        executItem.outLeaveMessageFile = null;
        createLeaveMessagePlayer(executItem);

        final String mesageId = leaveMessageItem.getLeaveMessage().getMessageId();


        synchronized (mExecuteItemMap) {
            if (mExecuteItemMap.containsKey(mesageId)) {
                LogUtil.infoLog(TAG, "downloadAndPlayLeaveVoice: alreadly has " + mesageId);
                sendMessage(executItem.handler, LeaveMessageMsg.MSG_MESSAGE_EXECUTING, 0, executItem.leaveMessageItem);
                return;
            }
            mExecuteItemMap.put(mesageId, executItem);
        }

        stopAllPlayLeave(1);

        Runnable downloadAndPlayTask = new Runnable() {
            @Override
            public void run() {
                LeaveMessageExecute existItem = null;
                LogUtil.infoLog(TAG, "downloadAndPlayLeaveVoice " + mesageId + ": Thread start!");
                synchronized (mExecuteItemMap) {
                    existItem = mExecuteItemMap.get(mesageId);
                    if (existItem == null) {
                        LogUtil.infoLog(TAG, "downloadAndPlayLeaveVoice " + mesageId + ": Thread exist!");
                        LogUtil.infoLog(TAG, "downloadAndPlayLeaveVoice: not have " + mesageId);
                        return;
                    }
                }

                if (NetworkUtil.isNetworkUnavailable(mContext)) {
                    LogUtil.infoLog(TAG, "downloadAndPlayLeaveVoice " + mesageId + ": Thread exist!");
                    synchronized (mExecuteItemMap) {
                        mExecuteItemMap.remove(mesageId);
                    }
                    sendMessage(existItem.handler, LeaveMessageMsg.MSG_NO_NETWORK_FAIL, 0, existItem.leaveMessageItem);
                    return;
                }

                // A separate engine per playback, configured with the shared codec parameters and
                // the silent error callback. It is closed below once the player call returns,
                // whether playback succeeded or failed.
                existItem.audioEngine = new AudioEngine(1);
                existItem.audioEngine.open();
                existItem.audioEngine.setIntercomType();
                existItem.audioEngine.setAudioParam(mAudioCodecParam, 2);
                existItem.audioEngine.setAudioCallBack(mErrorInfoCallBack, 4);

                try {
                    // The task treats the return of this call as the end of playback. Only a
                    // BaseException is reported, as MSG_DOWNLOAD_FAIL with its code in arg1; a
                    // normal finish posts nothing from here.
                    existItem.leaveMessagePlayer.startCloudVoicePlay();
                } catch (BaseException e) {
                    sendMessage(existItem.handler, LeaveMessageMsg.MSG_DOWNLOAD_FAIL, e.getErrorCode(), existItem.leaveMessageItem);
                }

                if (existItem.audioEngine != null) {
                    existItem.audioEngine.stopPlay();
                    existItem.audioEngine.close();
                    existItem.audioEngine = null;
                }

                synchronized (mExecuteItemMap) {
                    mExecuteItemMap.remove(mesageId);
                }
                LogUtil.infoLog(TAG, "downloadAndPlayLeaveVoice " + mesageId + ": Thread exist!");
            }
        };
        LogUtil.infoLog(TAG, "executorService.submit ret:" + mExecutorService.submit(downloadAndPlayTask));
    }

    /**
     * Downloads a message into the message folder through the item's player on the play pool. It
     * requires mounted external storage and a network. A duplicate id gets MSG_MESSAGE_EXECUTING.
     * Each failure removes the entry and posts its own code: MSG_UNMOUNTED_FAIL,
     * MSG_NO_NETWORK_FAIL, or MSG_DOWNLOAD_FAIL with 400017, 400007 or the exception's code in
     * arg1.
     */
    public void downloadLeaveMessage(final LeaveMessageItem leaveMessageItem, Handler handler) {
        final LeaveMessageExecute executItem = new LeaveMessageExecute();
        executItem.leaveMessageItem = leaveMessageItem;
        executItem.handler = handler;
        executItem.playPort = -1;
        executItem.systemTransform = null;
        executItem.audioEngine = null;
        executItem.downloadOver = false;
        createLeaveMessagePlayer(executItem);
        final String mesageId = leaveMessageItem.getLeaveMessage().getMessageId();


        synchronized (mExecuteItemMap) {
            if (mExecuteItemMap.containsKey(mesageId)) {
                LogUtil.infoLog(TAG, "downloadLeaveMessage: alreadly has " + mesageId);
                sendMessage(executItem.handler, LeaveMessageMsg.MSG_MESSAGE_EXECUTING, 0, executItem.leaveMessageItem);
                return;
            }
            mExecuteItemMap.put(mesageId, executItem);
        }

        Runnable downloadTask = new Runnable() {
            @Override
            public void run() {
                LeaveMessageExecute existItem = null;
                LogUtil.infoLog(TAG, "downloadLeaveMessage " + mesageId + ": Thread start!");
                synchronized (mExecuteItemMap) {
                    existItem = mExecuteItemMap.get(mesageId);
                    if (existItem == null) {
                        LogUtil.infoLog(TAG, "downloadLeaveMessage " + mesageId + ": Thread exist!");
                        LogUtil.infoLog(TAG, "downloadLeaveMessage: not have " + mesageId);
                        return;
                    }
                }

                boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
                if (!sdCardExist) {
                    LogUtil.infoLog(TAG, "downloadLeaveMessage " + mesageId + ": Thread exist!");
                    synchronized (mExecuteItemMap) {
                        mExecuteItemMap.remove(mesageId);
                    }
                    sendMessage(existItem.handler, LeaveMessageMsg.MSG_UNMOUNTED_FAIL, 0, existItem.leaveMessageItem);
                    return;
                }

                if (NetworkUtil.isNetworkUnavailable(mContext)) {
                    LogUtil.infoLog(TAG, "downloadLeaveMessage " + mesageId + ": Thread exist!");
                    synchronized (mExecuteItemMap) {
                        mExecuteItemMap.remove(mesageId);
                    }
                    sendMessage(existItem.handler, LeaveMessageMsg.MSG_NO_NETWORK_FAIL, 0, existItem.leaveMessageItem);
                    return;
                }

                File leaveVideoFile = null;
                if (existItem.leaveMessageItem != null) {
                    // The download target is named after the message id. The file is null here
                    // only when the item itself is null.
                    String leaveVideoFilePath = LeaveMessageManager.getLeaveMessageFolderName() + "/" + existItem.leaveMessageItem.getLeaveMessage().getMessageId();
                    leaveVideoFile = new File(leaveVideoFilePath);
                }
                if (leaveVideoFile == null) {
                    LogUtil.infoLog(TAG, "downloadLeaveMessage " + mesageId + ": Thread exist!");
                    synchronized (mExecuteItemMap) {
                        mExecuteItemMap.remove(mesageId);
                    }
                    sendMessage(existItem.handler, LeaveMessageMsg.MSG_DOWNLOAD_FAIL, 400017, existItem.leaveMessageItem);
                    return;
                }

                File fileFolder = new File(leaveVideoFile.getParent());
                if (!fileFolder.exists()) {
                    boolean mkResult = false;
                    try {
                        mkResult = fileFolder.mkdirs();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!mkResult) {
                        LogUtil.infoLog(TAG, "RecordLeaveVoiceThread: create file folder fail");
                        LogUtil.infoLog(TAG, "downloadLeaveMessage " + mesageId + ": Thread exist!");
                        synchronized (mExecuteItemMap) {
                            mExecuteItemMap.remove(mesageId);
                        }
                        sendMessage(existItem.handler, LeaveMessageMsg.MSG_DOWNLOAD_FAIL, 400007, existItem.leaveMessageItem);
                        return;
                    }
                }
                try {
                    existItem.leaveMessagePlayer.startDownloadCloud(leaveVideoFile);
                } catch (BaseException e) {
                    LogUtil.infoLog(TAG, "downloadLeaveMessage " + mesageId + ": Thread exist!");
                    synchronized (mExecuteItemMap) {
                        mExecuteItemMap.remove(mesageId);
                    }
                    sendMessage(existItem.handler, LeaveMessageMsg.MSG_DOWNLOAD_FAIL, e.getErrorCode(), existItem.leaveMessageItem);
                    return;
                }


                // The entry is removed before the rename, so a new request for this id can already
                // start while the file is being renamed.
                synchronized (mExecuteItemMap) {
                    mExecuteItemMap.remove(mesageId);
                }
                // When the item's downloadOver flag is set, the file is renamed and the item's
                // local path is updated. Example: id abc is downloaded to <folder>/abc and
                // afterwards lives at <folder>/#abc. The local path is updated even if renameTo
                // fails, which is only logged.
                if (existItem.downloadOver) {
                    String newLeaveVideoFilePath = LeaveMessageManager.getLeaveMessageFolderName() + "/" + "#" + existItem.leaveMessageItem.getLeaveMessage().getMessageId();
                    existItem.leaveMessageItem.setLocalFilePath(newLeaveVideoFilePath);
                    if (!leaveVideoFile.renameTo(new File(newLeaveVideoFilePath))) {
                        LogUtil.errorLog(TAG, "leaveVideoFile.renameTo fail");
                    }
                }
                LogUtil.infoLog(TAG, "downloadLeaveMessage " + mesageId + ": Thread exist!");
            }
        };
        LogUtil.infoLog(TAG, "executorService.submit ret:" + mExecutorService.submit(downloadTask));
    }

    /**
     * Uploads the local file of a message and, if requested, saves the message on the server, on
     * the play pool. For watch and story devices the group id is set to the serial on the caller's
     * thread, before the duplicate check, so it changes the item even when the request is refused.
     */
    public void uploadLeaveMessage(final LeaveMessageItem leaveMessageItem, Handler handler) {
        final LeaveMessageExecute executItem = new LeaveMessageExecute();
        boolean isWatchDevice = MessageUtils.isWatchDevice(leaveMessageItem.getLeaveMessage().getDeviceSerial());
        boolean isStoryMachine = MessageUtils.isStoryMachine(leaveMessageItem.getLeaveMessage().getDeviceSerial());
        if (isWatchDevice || isStoryMachine) {
            leaveMessageItem.getLeaveMessage().setGroupId(leaveMessageItem.getLeaveMessage().getDeviceSerial());
        }
        executItem.leaveMessageItem = leaveMessageItem;
        executItem.handler = handler;
        executItem.playPort = -1;
        executItem.audioEngine = null;
        createLeaveMessagePlayer(executItem);

        final String messageId = leaveMessageItem.getLeaveMessage().getMessageId();


        synchronized (mExecuteItemMap) {
            if (mExecuteItemMap.containsKey(messageId)) {
                LogUtil.infoLog(TAG, "uploadLeaveMessage: alreadly has " + messageId);
                sendMessage(executItem.handler, LeaveMessageMsg.MSG_MESSAGE_EXECUTING, 0, executItem.leaveMessageItem);
                return;
            }
            mExecuteItemMap.put(messageId, executItem);
        }

        Runnable uploadTask = new Runnable() {
            @Override
            public void run() {
                LeaveMessageExecute existItem = null;
                LogUtil.infoLog(TAG, "uploadLeaveMessage " + messageId + ": Thread start!");
                synchronized (mExecuteItemMap) {
                    existItem = mExecuteItemMap.get(messageId);
                    if (existItem == null) {
                        LogUtil.infoLog(TAG, "uploadLeaveMessage " + messageId + ": Thread exist!");
                        LogUtil.infoLog(TAG, "uploadLeaveMessage: not have " + messageId);
                        return;
                    }
                }

                if (NetworkUtil.isNetworkUnavailable(mContext)) {
                    LogUtil.infoLog(TAG, "uploadLeaveMessage " + messageId + ": Thread exist!");
                    synchronized (mExecuteItemMap) {
                        mExecuteItemMap.remove(messageId);
                    }
                    // Unlike the other no-network reports in this class, this one puts 1 in arg1.
                    sendMessage(existItem.handler, LeaveMessageMsg.MSG_NO_NETWORK_FAIL, 1, existItem.leaveMessageItem);
                    return;
                }

                File leaveVideoFile = null;
                if (existItem.leaveMessageItem != null) {
                    String localFilePath = existItem.leaveMessageItem.getLocalFilePath();
                    if (localFilePath != null) {
                        LogUtil.infoLog(TAG, "uploadLeaveMessage localFilePath:" + localFilePath);
                        leaveVideoFile = new File(localFilePath);
                    }
                }
                // The upload needs an existing file at the item's local path. A missing path or a
                // missing file is reported as MSG_UPLOAD_FAIL with 400017.
                if (leaveVideoFile == null || !leaveVideoFile.exists()) {
                    LogUtil.infoLog(TAG, "uploadLeaveMessage " + messageId + ": Thread exist!");
                    synchronized (mExecuteItemMap) {
                        mExecuteItemMap.remove(messageId);
                    }
                    sendMessage(existItem.handler, LeaveMessageMsg.MSG_UPLOAD_FAIL, 400017, existItem.leaveMessageItem);
                    return;
                }

                try {
                    // The value returned by getUpLoadTicket is stored on the message before the
                    // upload starts. A BaseException from either step removes the entry and posts
                    // MSG_UPLOAD_FAIL with its code.
                    String ticket = LeaveMessageRepository.getUpLoadTicket(existItem.leaveMessageItem.getLeaveMessage().getDeviceSerial(), existItem.leaveMessageItem.getChannelNo()).remote();
                    existItem.leaveMessageItem.getLeaveMessage().setTicket(ticket);

                    existItem.leaveMessagePlayer.startUploadCloud(leaveVideoFile);
                } catch (BaseException e) {
                    LogUtil.infoLog(TAG, "uploadLeaveMessage " + messageId + ": Thread exist!");
                    synchronized (mExecuteItemMap) {
                        mExecuteItemMap.remove(messageId);
                    }
                    sendMessage(existItem.handler, LeaveMessageMsg.MSG_UPLOAD_FAIL, e.getErrorCode(), existItem.leaveMessageItem);
                    return;
                }


                synchronized (mExecuteItemMap) {
                    mExecuteItemMap.remove(messageId);
                }

                // With the item's saveLeaveMessage flag false, a finished upload posts nothing.
                // With it true, MSG_UPLOAD_SUCCESS is posted first and then the save result.
                if (existItem.saveLeaveMessage) {
                    sendMessage(existItem.handler, LeaveMessageMsg.MSG_UPLOAD_SUCCESS, 0, existItem.leaveMessageItem);

                    try {
                        LeaveMessageRepository.saveLeaveMessage(existItem.leaveMessageItem.getLeaveMessage()).remote();
                        sendMessage(existItem.handler, LeaveMessageMsg.MSG_SAVE_MESSAGE_SUCCESS, 0, existItem.leaveMessageItem);
                        LogUtil.infoLog(TAG, "uploadLeaveMessage " + messageId + ": saveLeaveMessage SUCCESS");
                    } catch (VideoGoNetSDKException e) {
                        Bundle data = new Bundle();
                        data.putInt("resultCode", e.getErrorCode());
                        data.putString("resultDes", e.getResultDes());
                        sendMessage(existItem.handler, LeaveMessageMsg.MSG_SAVE_MESSAGE_FAIL, e.getErrorCode(), existItem.leaveMessageItem, data);
                        LogUtil.infoLog(TAG, "uploadLeaveMessage " + messageId + ": saveLeaveMessage FAIL");
                    }
                }
                LogUtil.infoLog(TAG, "uploadLeaveMessage " + messageId + ": Thread exist!");
            }
        };
        LogUtil.infoLog(TAG, "executorService.submit ret:" + mExecutorService.submit(uploadTask));
    }

    /**
     * Streams a cloud video through the item's player on the play pool. Steps in order: register
     * the id, optionally refresh the message from the server, resolve the decryption password,
     * check cache space, wait for a surface, play, then rename the cached file when the download
     * finished. playStatus 1 is set on the caller's thread once registration succeeds.
     */
    public void downloadAndPlayLeaveVideo(final LeaveMessageItem leaveMessageItem, final String credential, Handler handler) {
        final LeaveMessageExecute executItem = new LeaveMessageExecute();
        executItem.leaveMessageItem = leaveMessageItem;
        executItem.handler = handler;
        executItem.playPort = -1;
        executItem.playSurface = null;
        executItem.password = credential;
        executItem.downloadOver = false;
        executItem.systemTransform = null;
        executItem.audioEngine = null;
        executItem.displayed = false;
        createLeaveMessagePlayer(executItem);

        final String mesageId = leaveMessageItem.getLeaveMessage().getMessageId();

        synchronized (mExecuteItemMap) {
            if (mExecuteItemMap.containsKey(mesageId)) {
                LogUtil.infoLog(TAG, "downloadAndPlayLeaveVideo: alreadly has " + mesageId);
                sendMessage(executItem.handler, LeaveMessageMsg.MSG_MESSAGE_EXECUTING, 0, executItem.leaveMessageItem);
                return;
            }
            mExecuteItemMap.put(mesageId, executItem);
        }
        executItem.leaveMessageItem.setPlayStatus(1);
        Runnable downloadAndPlayTask = new Runnable() {
            @Override
            public void run() {
                LeaveMessageExecute existItem = null;
                LogUtil.infoLog(TAG, "downloadAndPlayLeaveVideo " + mesageId + ": Thread start!");
                synchronized (mExecuteItemMap) {
                    existItem = mExecuteItemMap.get(mesageId);
                    if (existItem == null) {
                        LogUtil.infoLog(TAG, "downloadAndPlayLeaveVideo " + mesageId + ": Thread exist!");
                        LogUtil.infoLog(TAG, "downloadAndPlayLeaveVideo: not have " + mesageId);
                        return;
                    } else if (existItem.leaveMessageItem == null) {
                        LogUtil.infoLog(TAG, "downloadAndPlayLeaveVideo" + mesageId + ": Thread exist!");
                        LogUtil.infoLog(TAG, "downloadAndPlayLeaveVideo: leaveMessageItem is null");
                        // Java monitors are reentrant, so taking the map lock again inside the
                        // outer block does not deadlock.
                        synchronized (mExecuteItemMap) {
                            mExecuteItemMap.remove(mesageId);
                        }
                        return;
                    }
                }

                if (NetworkUtil.isNetworkUnavailable(mContext)) {
                    LogUtil.infoLog(TAG, "downloadAndPlayLeaveVideo " + mesageId + ": Thread exist!");
                    synchronized (mExecuteItemMap) {
                        mExecuteItemMap.remove(mesageId);
                    }
                    sendMessage(existItem.handler, LeaveMessageMsg.MSG_NO_NETWORK_FAIL, 0, existItem.leaveMessageItem);
                    return;
                }

                // An item with status 8 is refreshed from the server before playing. A reply with
                // the same id, compared case-insensitively, is copied into the item, which then
                // gets status 4 and MSG_GET_MESSAGE_INFO_SUCCESS. No reply or a different id ends
                // the task with MSG_GET_MESSAGE_INFO_FAIL.
                if (existItem.leaveMessageItem.getItemStatus() == 8) {
                    try {
                        boolean isWatchDevice = MessageUtils.isWatchDevice(existItem.leaveMessageItem.getLeaveMessage().getDeviceSerial());
                        boolean isStoryMachine = MessageUtils.isStoryMachine(existItem.leaveMessageItem.getLeaveMessage().getDeviceSerial());
                        String groupId = isWatchDevice || isStoryMachine ? existItem.leaveMessageItem.getLeaveMessage().getDeviceSerial() : "";
                        LeaveMessage leaveMessage = LeaveMessageRepository.getLeaveMessage(mesageId, groupId).remote();
                        boolean existed = false;
                        if (leaveMessage != null && leaveMessage.getMessageId().equalsIgnoreCase(mesageId)) {
                            existItem.leaveMessageItem.copy(LeaveMessageItem.convertLeaveMessageItem(leaveMessage)); // update to latest data
                            existItem.leaveMessageItem.setItemStatus(4);
                            sendMessage(existItem.handler, LeaveMessageMsg.MSG_GET_MESSAGE_INFO_SUCCESS, 0, existItem.leaveMessageItem);
                            existed = true;
                        }
                        if (!existed) {
                            LogUtil.infoLog(TAG, "downloadAndPlayLeaveVideo " + mesageId + ": Thread exist!");
                            synchronized (mExecuteItemMap) {
                                mExecuteItemMap.remove(mesageId);
                            }
                            sendMessage(existItem.handler, LeaveMessageMsg.MSG_GET_MESSAGE_INFO_FAIL, 0, existItem.leaveMessageItem);
                            return;
                        }
                    } catch (VideoGoNetSDKException e) {
                        LogUtil.infoLog(TAG, "downloadAndPlayLeaveVideo " + mesageId + ": Thread exist!");
                        synchronized (mExecuteItemMap) {
                            mExecuteItemMap.remove(mesageId);
                        }
                        Bundle data = new Bundle();
                        data.putInt("resultCode", e.getErrorCode());
                        data.putString("resultDes", e.getResultDes());
                        sendMessage(existItem.handler, LeaveMessageMsg.MSG_GET_MESSAGE_INFO_FAIL, e.getErrorCode(), existItem.leaveMessageItem, data);
                        return;
                    }
                }

                // Resolve the decryption password by comparing double MD5 digests
                String endecMethod = existItem.leaveMessageItem.getLeaveMessage().getStrRev();
                // Empty or null strRev means no password is used. Otherwise the candidates are
                // tried in order: the credential passed in, the device password, then
                // getCloudSafeModePasswd with strRev. The first two are accepted only when MD5
                // applied twice to them equals strRev.
                if (endecMethod == null || endecMethod.isEmpty()) {
                    existItem.password = null;
                } else {
                    String psw = null;
                    if (existItem.password != null && endecMethod.equals(MD5Util.getMD5String(MD5Util.getMD5String(existItem.password)))) {
                        psw = existItem.password;
                    }

                    if (psw == null) {
                        DeviceInfoEx deviceInfoEx = DeviceManager.getInstance().getDeviceInfoExById(existItem.leaveMessageItem.getLeaveMessage().getDeviceSerial());
                        if (deviceInfoEx != null && endecMethod.equals(MD5Util.getMD5String(MD5Util.getMD5String(deviceInfoEx.getPassword())))) {
                            psw = deviceInfoEx.getPassword();
                        }
                        if (deviceInfoEx != null && psw == null) {
                            psw = deviceInfoEx.getCloudSafeModePasswd(endecMethod);
                        }
                    }
                    // No candidate matched, so playback does not start. The entry is removed and
                    // MSG_ENCRYPT_PASSWORD_ERROR is posted.
                    if (psw == null) {
                        LogUtil.infoLog(TAG, "downloadAndPlayLeaveVideo " + mesageId + ": Thread exist!");
                        synchronized (mExecuteItemMap) {
                            mExecuteItemMap.remove(mesageId);
                        }
                        sendMessage(existItem.handler, LeaveMessageMsg.MSG_ENCRYPT_PASSWORD_ERROR, 0, existItem.leaveMessageItem);
                        return;
                    }
                    existItem.password = psw;
                }

                // The folder is created only when there is enough space. With too little space the
                // task skips this block and still goes on to play.
                if (hasEnoughFreeSpaceOnSd(LeaveMessageManager.getLeaveMessageFolderName())) {
                    String leaveVideoFilePath = LeaveMessageManager.getLeaveMessageFolderName() + "/" + existItem.leaveMessageItem.getLeaveMessage().getMessageId();
                    File leaveVideoFile = new File(leaveVideoFilePath);
                    File fileFolder = new File(leaveVideoFile.getParent());
                    if (!fileFolder.exists()) {
                        boolean mkResult = false;
                        try {
                            mkResult = fileFolder.mkdirs();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!mkResult) {
                            LogUtil.infoLog(TAG, "downloadAndPlayLeaveVideo " + mesageId + ": Thread exist!");
                            LogUtil.infoLog(TAG, "RecordLeaveVoiceThread: create file folder fail");
                            synchronized (mExecuteItemMap) {
                                mExecuteItemMap.remove(mesageId);
                            }
                            sendMessage(existItem.handler, LeaveMessageMsg.MSG_DOWNLOAD_FAIL, 0, existItem.leaveMessageItem);
                            return;
                        }
                    }
                }


                // false marks this entry as cloud playback. startPlayLeaveVideo sets true for
                // local files.
                existItem.isPlayFile = false;
                existItem.mExcuting = true;

                // Polls every 100 ms until setPlaySurface or setPlaySurfaceEx stores a surface on
                // the entry, or a stop clears mExcuting. There is no timeout. A stop during the
                // wait ends with MSG_PLAY_STREAM_DONE rather than a failure.
                while (existItem.mExcuting && existItem.playSurface == null) {
                    LogUtil.infoLog(TAG, "downloadAndPlayLeaveVideo " + mesageId + ": playSurface is null");
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                if (!existItem.mExcuting) {
                    sendMessage(existItem.handler, LeaveMessageMsg.MSG_PLAY_STREAM_DONE, 0, existItem.leaveMessageItem);
                    LogUtil.infoLog(TAG, "downloadAndPlayLeaveVideo " + mesageId + ": Thread exist!");
                    synchronized (mExecuteItemMap) {
                        mExecuteItemMap.remove(mesageId);
                    }
                    return;
                }

                if (existItem.mExcuting) {
                    try {
                        // The task waits here until playback ends. A BaseException removes the
                        // entry and posts MSG_DOWNLOAD_FAIL with its code.
                        existItem.leaveMessagePlayer.startCloudVideoPlay();
                    } catch (BaseException e) {
                        synchronized (mExecuteItemMap) {
                            mExecuteItemMap.remove(mesageId);
                        }
                        sendMessage(existItem.handler, LeaveMessageMsg.MSG_DOWNLOAD_FAIL, e.getErrorCode(), existItem.leaveMessageItem);
                        return;
                    }
                }

                // change file name flag
                if (existItem.downloadOver) {
                    // The file is renamed to the #-prefixed name only if the download finished and
                    // the plain-named file exists, for example <folder>/abc to <folder>/#abc. A
                    // failed rename is only logged.
                    String leaveVideoFilePath1 = LeaveMessageManager.getLeaveMessageFolderName() + "/" + existItem.leaveMessageItem.getLeaveMessage().getMessageId();
                    File file = new File(leaveVideoFilePath1);
                    if (file.exists()) {
                        String filePath = LeaveMessageManager.getLeaveMessageFolderName() + "/" + "#" + existItem.leaveMessageItem.getLeaveMessage().getMessageId();
                        existItem.leaveMessageItem.setLocalFilePath(filePath);

                        if (!file.renameTo(new File(filePath))) {
                            LogUtil.errorLog(TAG, "leaveVideoFile.renameTo fail");
                        }
                    }
                }
                LogUtil.infoLog(TAG, "downloadAndPlayLeaveVideo " + mesageId + ": Thread exist!");
                synchronized (mExecuteItemMap) {
                    mExecuteItemMap.remove(mesageId);
                }
            }
        };
        LogUtil.infoLog(TAG, "executorService.submit ret:" + mExecutorService.submit(downloadAndPlayTask));
    }

    /**
     * Pauses on the play pool. It acts only on a running entry whose item playStatus is 2;
     * otherwise MSG_PLAY_PAUSE_FAIL is posted with arg1 0. A player error posts the same message
     * with the exception's code.
     */
    public void pauseLeaveVideo(final String messageId) {
        Runnable pauseTask = new Runnable() {
            @Override
            public void run() {
                LogUtil.infoLog(TAG, "pauseLeaveVideo: " + messageId);
                LeaveMessageExecute leaveMessageExecute = null;
                synchronized (mExecuteItemMap) {
                    leaveMessageExecute = mExecuteItemMap.get(messageId);
                }
                if (leaveMessageExecute == null) {
                    LogUtil.infoLog(TAG, "pausePlyer: not have " + messageId);
                    return;
                }
                if (!leaveMessageExecute.mExcuting) {
                    LogUtil.infoLog(TAG, "pausePlyer:has stop " + messageId);
                    return;
                }
                if (leaveMessageExecute.leaveMessageItem.getPlayStatus() != 2) {
                    sendMessage(leaveMessageExecute.handler, LeaveMessageMsg.MSG_PLAY_PAUSE_FAIL, 0, leaveMessageExecute.leaveMessageItem);
                    return;
                }

                try {
                    leaveMessageExecute.leaveMessagePlayer.pausePlay();
                    sendMessage(leaveMessageExecute.handler, LeaveMessageMsg.MSG_PLAY_PAUSE_SUCCESS, 0, leaveMessageExecute.leaveMessageItem);
                } catch (BaseException e) {
                    sendMessage(leaveMessageExecute.handler, LeaveMessageMsg.MSG_PLAY_PAUSE_FAIL, e.getErrorCode(), leaveMessageExecute.leaveMessageItem);
                }
            }
        };
        LogUtil.infoLog(TAG, "pauseTask executorService.submit ret:" + mExecutorService.submit(pauseTask));
    }

    /**
     * Resumes on the play pool. It acts only on a running entry whose item playStatus is 3, and
     * reports MSG_PLAY_RESUME_SUCCESS or MSG_PLAY_RESUME_FAIL in the same way pauseLeaveVideo
     * does.
     */
    public void resumeLeaveVideo(final String messageId) {
        Runnable resumeTask = new Runnable() {
            @Override
            public void run() {
                LogUtil.infoLog(TAG, "resumeLeaveVideo: " + messageId);
                LeaveMessageExecute leaveMessageExecute = null;
                synchronized (mExecuteItemMap) {
                    leaveMessageExecute = mExecuteItemMap.get(messageId);
                }
                if (leaveMessageExecute == null) {
                    LogUtil.infoLog(TAG, "pausePlyer: not have " + messageId);
                    return;
                }
                if (!leaveMessageExecute.mExcuting) {
                    LogUtil.infoLog(TAG, "pausePlyer:has stop " + messageId);
                    return;
                }
                if (leaveMessageExecute.leaveMessageItem.getPlayStatus() != 3) {
                    sendMessage(leaveMessageExecute.handler, LeaveMessageMsg.MSG_PLAY_RESUME_FAIL, 0, leaveMessageExecute.leaveMessageItem);
                    return;
                }

                try {
                    leaveMessageExecute.leaveMessagePlayer.resumePlay();
                    sendMessage(leaveMessageExecute.handler, LeaveMessageMsg.MSG_PLAY_RESUME_SUCCESS, 0, leaveMessageExecute.leaveMessageItem);
                } catch (BaseException e) {
                    sendMessage(leaveMessageExecute.handler, LeaveMessageMsg.MSG_PLAY_RESUME_FAIL, e.getErrorCode(), leaveMessageExecute.leaveMessageItem);
                }
            }
        };
        LogUtil.infoLog(TAG, "pauseTask executorService.submit ret:" + mExecutorService.submit(resumeTask));
    }

    /**
     * Returns false when no operation is tracked for the id, so a surface supplied too early or
     * too late is not stored. The comparison is by identity, so passing the same holder again does
     * not call the player again. Storing the holder is what releases a video task waiting for a
     * surface.
     */
    public boolean setPlaySurface(String messageId, SurfaceHolder holder) {
        LogUtil.infoLog(TAG, "setPlaySurface: " + messageId + ", holder:" + holder);
        LeaveMessageExecute leaveMessageExecute = null;
        synchronized (mExecuteItemMap) {
            leaveMessageExecute = mExecuteItemMap.get(messageId);
        }
        if (leaveMessageExecute == null) {
            LogUtil.infoLog(TAG, "setPlaySurface: not have " + messageId);
            return false;
        }
        if (leaveMessageExecute.playSurface != holder) {
            LogUtil.infoLog(TAG, "setPlaySurface: setVideoWindow start");
            leaveMessageExecute.leaveMessagePlayer.setPlaySurface(holder);
            leaveMessageExecute.playSurface = holder;
        }
        return true;
    }

    /**
     * Same as setPlaySurface, but for a SurfaceTexture. It is stored in the same playSurface
     * field, so either kind of surface releases the surface wait.
     */
    public boolean setPlaySurfaceEx(String messageId, SurfaceTexture surfaceTexture) {
        LogUtil.infoLog(TAG, "setPlaySurface: " + messageId + ", texture:" + surfaceTexture);
        LeaveMessageExecute leaveMessageExecute = null;
        synchronized (mExecuteItemMap) {
            leaveMessageExecute = mExecuteItemMap.get(messageId);
        }
        if (leaveMessageExecute == null) {
            LogUtil.infoLog(TAG, "setPlaySurface: not have " + messageId);
            return false;
        }
        if (leaveMessageExecute.playSurface != surfaceTexture) {
            LogUtil.infoLog(TAG, "setPlaySurface: setVideoWindow start");
            leaveMessageExecute.leaveMessagePlayer.setPlaySurfaceEx(surfaceTexture);
            leaveMessageExecute.playSurface = surfaceTexture;
        }
        return true;
    }

    /**
     * Stops tracked operations of one content type, or of all types when contentType is 0. Entries
     * whose item status is 1 are skipped. The filter value, not the item's type, goes to
     * stopExcuteLeave, so with 0 the switch falls to default and only mExcuting is cleared.
     */
    public void stopAllPlayLeave(int contentType) {
        LogUtil.infoLog(TAG, "stopAllPlayLeave start");
        synchronized (mExecuteItemMap) {
            Iterator<Map.Entry<String, LeaveMessageExecute>> it = mExecuteItemMap.entrySet().iterator();
            if (it != null) {
                while (it.hasNext()) {
                    LeaveMessageExecute tmpExecutItem = it.next().getValue();
                    if (tmpExecutItem != null) {
                        if (tmpExecutItem.leaveMessageItem != null) {
                            if (tmpExecutItem.leaveMessageItem.getItemStatus() != 1) {
                                // 0 stops every content type
                                if (contentType == 0 || contentType == tmpExecutItem.leaveMessageItem.getLeaveMessage().getContentType()) {
                                    stopExcuteLeave(contentType, tmpExecutItem);
                                }
                            }
                        }
                    }
                }
            }
        }
        LogUtil.infoLog(TAG, "stopAllPlayLeave end");
    }

    /**
     * Plays a local video file on the play pool. It requires mounted external storage and an
     * existing file at the item's local path, and waits for a surface just as the cloud video path
     * does. A stop before the surface arrives and a normal finish both post MSG_PLAY_FILE_DONE. A
     * player error posts MSG_OPEN_PLAYER_FAIL with its code.
     */
    public void startPlayLeaveVideo(final LeaveMessageItem leaveMessageItem, Handler handler) {
        final LeaveMessageExecute executItem = new LeaveMessageExecute();
        executItem.leaveMessageItem = leaveMessageItem;
        executItem.handler = handler;
        executItem.playPort = -1;
        executItem.playSurface = null;
        executItem.audioEngine = null;
        createLeaveMessagePlayer(executItem);

        final String mesageId = leaveMessageItem.getLeaveMessage().getMessageId();

        synchronized (mExecuteItemMap) {
            if (mExecuteItemMap.containsKey(mesageId)) {
                LogUtil.infoLog(TAG, "startPlayLeaveVideo: alreadly has " + mesageId);
                sendMessage(executItem.handler, LeaveMessageMsg.MSG_MESSAGE_EXECUTING, 0, executItem.leaveMessageItem);
                return;
            }
            mExecuteItemMap.put(mesageId, executItem);
        }
        executItem.leaveMessageItem.setPlayStatus(1);
        Runnable downloadAndPlayTask = new Runnable() {
            @Override
            public void run() {
                LeaveMessageExecute existItem = null;
                LogUtil.infoLog(TAG, "startPlayLeaveVideo " + mesageId + ": Thread start!");
                synchronized (mExecuteItemMap) {
                    existItem = mExecuteItemMap.get(mesageId);
                    if (existItem == null) {
                        LogUtil.infoLog(TAG, "startPlayLeaveVideo: not have " + mesageId);
                        LogUtil.infoLog(TAG, "startPlayLeaveVideo " + mesageId + ": Thread exist!");
                        return;
                    }
                }

                boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
                if (!sdCardExist) {
                    LogUtil.infoLog(TAG, "startPlayLeaveVideo " + mesageId + ": Thread exist!");
                    synchronized (mExecuteItemMap) {
                        mExecuteItemMap.remove(mesageId);
                    }
                    sendMessage(existItem.handler, LeaveMessageMsg.MSG_UNMOUNTED_FAIL, 0, existItem.leaveMessageItem);
                    return;
                }
                String leaveVideoFilePath = null;
                File leaveVideoFile = null;
                if (existItem.leaveMessageItem != null) {
                    leaveVideoFilePath = existItem.leaveMessageItem.getLocalFilePath();
                    if (leaveVideoFilePath != null) {
                        leaveVideoFile = new File(leaveVideoFilePath);
                    }
                }
                if (leaveVideoFile == null || !leaveVideoFile.exists()) {
                    LogUtil.infoLog(TAG, "startPlayLeaveVideo: file not exist");
                    LogUtil.infoLog(TAG, "startPlayLeaveVideo " + mesageId + ": Thread exist!");
                    synchronized (mExecuteItemMap) {
                        mExecuteItemMap.remove(mesageId);
                    }
                    sendMessage(existItem.handler, LeaveMessageMsg.MSG_PLAY_FILE_NOT_EXIST, 0, existItem.leaveMessageItem);
                    return;
                }

                existItem.isPlayFile = true;
                existItem.mExcuting = true;
                while (existItem.mExcuting && existItem.playSurface == null) {
                    LogUtil.infoLog(TAG, "startPlayLeaveVideo " + mesageId + ": playSurface is null");
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                if (!existItem.mExcuting) {
                    sendMessage(existItem.handler, LeaveMessageMsg.MSG_PLAY_FILE_DONE, 0, existItem.leaveMessageItem);
                    LogUtil.infoLog(TAG, "startPlayLeaveVideo " + mesageId + ": Thread exist!");
                    synchronized (mExecuteItemMap) {
                        mExecuteItemMap.remove(mesageId);
                    }
                    return;
                }

                try {
                    existItem.leaveMessagePlayer.startVideoPlay(leaveVideoFilePath);
                } catch (BaseException e) {
                    LogUtil.infoLog(TAG, "startPlayLeaveVideo " + mesageId + ": Thread exist!");
                    sendMessage(existItem.handler, LeaveMessageMsg.MSG_OPEN_PLAYER_FAIL, e.getErrorCode(), existItem.leaveMessageItem);
                    synchronized (mExecuteItemMap) {
                        mExecuteItemMap.remove(mesageId);
                    }
                    return;
                }
                sendMessage(existItem.handler, LeaveMessageMsg.MSG_PLAY_FILE_DONE, 0, existItem.leaveMessageItem);
                LogUtil.infoLog(TAG, "startPlayLeaveVideo " + mesageId + ": Thread exist!");
                synchronized (mExecuteItemMap) {
                    mExecuteItemMap.remove(mesageId);
                }
            }
        };
        LogUtil.infoLog(TAG, "executorService.submit ret:" + mExecutorService.submit(downloadAndPlayTask));
    }

    /**
     * Plays a local voice file by feeding it to a new AudioEngine on the play pool. No
     * LeaveMediaPlayer is created here, so a stop only clears mExcuting, and the feed loop ends at
     * its next check. Other voice operations are asked to stop after this entry is registered. The
     * task sets mExcuting to true again itself, so a stop that reached this entry at that point
     * does not cancel it.
     */
    public void startPlayLeaveVoice(final LeaveMessageItem leaveMessageItem, Handler handler) {
        final LeaveMessageExecute executItem = new LeaveMessageExecute();
        executItem.leaveMessageItem = leaveMessageItem;
        executItem.handler = handler;
        executItem.playPort = -1;
        executItem.audioEngine = null;
        final String mesageId = leaveMessageItem.getLeaveMessage().getMessageId();

        synchronized (mExecuteItemMap) {
            if (mExecuteItemMap.containsKey(mesageId)) {
                LogUtil.infoLog(TAG, "startPlayLeaveVoice: alreadly has " + mesageId);
                sendMessage(executItem.handler, LeaveMessageMsg.MSG_MESSAGE_EXECUTING, 0, executItem.leaveMessageItem);
                return;
            }
            mExecuteItemMap.put(mesageId, executItem);
        }

        stopAllPlayLeave(1);

        executItem.leaveMessageItem.setPlayStatus(1);
        Runnable downloadAndPlayTask = new Runnable() {
            @Override
            public void run() {
                LeaveMessageExecute existItem = null;
                LogUtil.infoLog(TAG, "startPlayLeaveVoice " + mesageId + ": Thread start!");
                synchronized (mExecuteItemMap) {
                    existItem = mExecuteItemMap.get(mesageId);
                    if (existItem == null) {
                        LogUtil.infoLog(TAG, "startPlayLeaveVoice: not have " + mesageId);
                        LogUtil.infoLog(TAG, "startPlayLeaveVoice " + mesageId + ": Thread exist!");
                        return;
                    }
                }

                String leaveVoiceFilePath = null;
                File leaveVoiceFile = null;
                if (existItem.leaveMessageItem != null) {
                    leaveVoiceFilePath = existItem.leaveMessageItem.getLocalFilePath();
                    if (leaveVoiceFilePath != null) {
                        leaveVoiceFile = new File(leaveVoiceFilePath);
                    }
                }
                if (leaveVoiceFile == null || !leaveVoiceFile.exists()) {
                    LogUtil.infoLog(TAG, "startPlayLeaveVoice: file not exist");
                    LogUtil.infoLog(TAG, "startPlayLeaveVoice " + mesageId + ":Thread exist!");
                    synchronized (mExecuteItemMap) {
                        mExecuteItemMap.remove(mesageId);
                    }
                    sendMessage(existItem.handler, LeaveMessageMsg.MSG_PLAY_FILE_NOT_EXIST, 0, existItem.leaveMessageItem);
                    return;
                }

                FileInputStream fileInputStream = null;
                try {
                    fileInputStream = new FileInputStream(leaveVoiceFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                if (fileInputStream == null) {
                    LogUtil.infoLog(TAG, "startPlayLeaveVoice: open file fail");
                    LogUtil.infoLog(TAG, "startPlayLeaveVoice " + mesageId + ":Thread exist!");
                    synchronized (mExecuteItemMap) {
                        mExecuteItemMap.remove(mesageId);
                    }
                    sendMessage(existItem.handler, LeaveMessageMsg.MSG_PLAY_FILE_OPEN_FAIL, 0, existItem.leaveMessageItem);
                    return;
                }

                existItem.audioEngine = new AudioEngine(1);
                existItem.audioEngine.open();
                existItem.audioEngine.setIntercomType();
                existItem.audioEngine.setAudioParam(mAudioCodecParam, 2);
                existItem.audioEngine.setAudioCallBack(mErrorInfoCallBack, 4);
                existItem.mExcuting = true;

                int errorCode = 0;
                if (existItem.mExcuting) {
                    // The file is fed only after startPlay returns 0. Otherwise the task skips
                    // straight to cleanup with MSG_PLAY_FILE_READ_FAIL as the final code.
                    if (existItem.audioEngine.startPlay() == 0) {
                        // Fixed 260-byte chunks, with a 60 ms sleep after each accepted or dropped
                        // chunk. This paces the feed at no more than 260 bytes every 60 ms, plus
                        // the time inputData takes.
                        byte[] tempData = new byte[260 * 1];
                        int tempLen = 0;
                        sendMessage(existItem.handler, LeaveMessageMsg.MSG_PLAY_FILE_START, 0, existItem.leaveMessageItem);
                        errorCode = 0;
                        existItem.readCount = 0;
                        // retry budget for rejected chunks, shared across the whole playback
                        int maxtry = 10;
                        while (existItem.mExcuting) {
                            try {
                                tempLen = fileInputStream.read(tempData, 0, 260 * 1);
                                if (tempLen > 0) {
                                    int ret = existItem.audioEngine.inputData(tempData, tempLen);
                                    // Trace of the budget: on the first rejection the chunk is
                                    // retried every 100 ms until it is accepted or 10 tries are
                                    // used. Acceptance sets maxtry to 0, so every later rejected
                                    // chunk gets exactly one retry (maxtry becomes -1 and the loop
                                    // ends). If that retry fails, the chunk is dropped and the
                                    // loop moves on to the next chunk.
                                    if (ret != 0) {
                                        LogUtil.infoLog(TAG, "startPlayLeaveVoice processRemoteVoiceData fail");
                                        do {
                                            try {
                                                Thread.sleep(100);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            maxtry--;
                                            ret = existItem.audioEngine.inputData(tempData, tempLen);
                                            if (ret == 0) {
                                                maxtry = 0;
                                            }
                                        } while (maxtry > 0);
                                    }
                                    existItem.readCount++;

                                    try {
                                        Thread.sleep(60);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // read returns -1 at end of file, which ends playback
                                    // normally. The final message is then MSG_PLAY_FILE_DONE.
                                    existItem.mExcuting = false;
                                    break;
                                }
                            } catch (IOException e) {
                                existItem.mExcuting = false;
                                e.printStackTrace();
                                // Error codes here are themselves LeaveMessageMsg what values. The
                                // message posted at the end uses errorCode as msg.what.
                                errorCode = LeaveMessageMsg.MSG_PLAY_FILE_READ_FAIL;
                                break;
                            }
                        }
                        // Waits 200 ms after the last chunk before stopping and closing the
                        // engine.
                        if (!existItem.mExcuting) {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        existItem.audioEngine.stopPlay();
                        existItem.audioEngine.close();
                        existItem.audioEngine = null;
                    } else {
                        existItem.mExcuting = false;
                        errorCode = LeaveMessageMsg.MSG_PLAY_FILE_READ_FAIL;
                        LogUtil.infoLog(TAG, "startPlayLeaveVoice: startPlay fail");
                    }
                }
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The engine is still set here only when startPlay failed, so it is closed without
                // stopPlay.
                if (existItem.audioEngine != null) {
                    existItem.audioEngine.close();
                    existItem.audioEngine = null;
                }
                if (errorCode == 0) {
                    errorCode = LeaveMessageMsg.MSG_PLAY_FILE_DONE;
                }
                sendMessage(existItem.handler, errorCode, 0, existItem.leaveMessageItem);
                LogUtil.infoLog(TAG, "startPlayLeaveVoice " + mesageId + ":Thread exited!");
                synchronized (mExecuteItemMap) {
                    mExecuteItemMap.remove(mesageId);
                }

            }
        };
        LogUtil.infoLog(TAG, "executorService.submit ret:" + mExecutorService.submit(downloadAndPlayTask));
    }

    /**
     * Starts a recording only when none is active and the previous thread has exited. If the
     * previous recording was stopped or cancelled, the call only moves the state back to
     * RECORD_EXIT without starting, so another call is needed once that thread is gone. The
     * activity argument is not read.
     */
    public void startRecordLeaveVoice(final Activity activity, final DeviceInfoEx deviceInfoEx, final boolean reportProgress, Handler handler) {
        if (mRecordStatus == RECORD_EXIT && mRecordLeaveVoiceThread == null) {
            startRecordLeaveVoice(deviceInfoEx, reportProgress, handler);
            return;
        }
        if (mRecordStatus == RECORD_CANCEL || mRecordStatus == RECORD_STOP) {
            mRecordStatus = RECORD_EXIT;
        }
    }

    private void startRecordLeaveVoice(DeviceInfoEx deviceInfoEx, boolean reportProgress, Handler handler) {
        if (mRecordStatus == RECORD_EXIT && mRecordLeaveVoiceThread == null) {
            LogUtil.infoLog(TAG, "startRecordLeaveVoice");
            // A stream left over from an earlier recording is closed before the new thread opens
            // its own.
            if (mOutVoicemailFile != null) {
                try {
                    mOutVoicemailFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mOutVoicemailFile = null;
            }
            // RECORD_START is set before the thread starts, so the thread's polling loop runs.
            // MSG_RECORD_CREATE_SUCCESS is posted before the thread has opened the file or the
            // engine. Those failures arrive later as separate messages.
            mRecordStatus = RECORD_START;
            mReportRecordProgress = reportProgress;
            mDeviceInfoEx = deviceInfoEx;
            mRecordHandler = handler;
            sendMessage(mRecordHandler, LeaveMessageMsg.MSG_RECORD_CREATE_SUCCESS, 0, null);
            mRecordLeaveVoiceThread = new RecordLeaveVoiceThread();
            mRecordLeaveVoiceThread.start();
            return;
        }
        if (mRecordStatus == RECORD_CANCEL || mRecordStatus == RECORD_STOP) {
            mRecordStatus = RECORD_EXIT;
        }
    }

    /**
     * Acts only while recording with a live thread. RECORD_STOP ends the thread's polling loop.
     * The thread keeps the file if at least one second was captured, and otherwise reports it as
     * too short.
     */
    public void stopRecordLeaveVoice() {
        switch (mRecordStatus) {
            case RECORD_START:
                if (mRecordLeaveVoiceThread == null) {
                    return;
                }
                LogUtil.infoLog(TAG, "stopRecordLeaveVoice");
                mRecordStatus = RECORD_STOP;
                break;

            case RECORD_STOP:
            case RECORD_CANCEL:
            case RECORD_EXIT:
            default:
                return;
        }
    }

    /**
     * Cancels a live recording, or marks the idle state as cancelled. In the idle case the next
     * start call sees RECORD_CANCEL, resets to RECORD_EXIT and returns without recording, so that
     * start is used up.
     */
    public void cancelRecordLeaveVoice() {
        if (mRecordStatus == RECORD_START && mRecordLeaveVoiceThread != null || mRecordStatus == RECORD_EXIT) {
            LogUtil.infoLog(TAG, "cancelRecordLeaveVoice");
            mRecordStatus = RECORD_CANCEL;
        }
    }

    /**
     * Returns false when external storage is not mounted. A folder that cannot be listed returns
     * true without checking space. Otherwise the folder may be trimmed, and the result is whether
     * the card then has more than 10 MiB left.
     */
    public boolean hasEnoughFreeSpaceOnSd(String filePath) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }
        File fileList = new File(filePath);
        File[] files = fileList.listFiles();
        if (files == null) {
            return true;
        }
        int count = files.length;

        int dirFileSpaceSize = 0;
        for (int i = 0; i < count; ++i) {
            // Adds the sizes of the top-level entries only. The total is kept in an int.
            dirFileSpaceSize += files[i].length();
        }
        LogUtil.infoLog(TAG, "hasEnoughFreeSpaceOnSd dirFileSpaceSize:" + dirFileSpaceSize);
        if (dirFileSpaceSize > MAX_CACHE_SIZE || SDCardUtil.getSDCardRemainSize() < SD_FREE_SPACE_CACHE_SIZE) {
            // Drop the oldest 40% of the cached files
            int delCount = Math.min((int) (count * 0.4 + 1), count);
            Arrays.sort(files, new FileLastModifSort());
            boolean ret = false;
            for (int i = 0; i < delCount; ++i) {
                ret = files[i].delete();
            }
            LogUtil.infoLog(TAG, "hasEnoughFreeSpaceOnSd file.delete ret:" + ret);
        }

        long freeSpaceOnSd = SDCardUtil.getSDCardRemainSize();
        LogUtil.infoLog(TAG, "hasEnoughFreeSpaceOnSd freeSpaceOnSd:" + freeSpaceOnSd);
        return freeSpaceOnSd > SD_FREE_SPACE_CACHE_SIZE;
    }

    /**
     * Computes a 0..100 volume for one chunk of 16-bit PCM and stores it in the ring. The chunk is
     * read as len / 2 samples, so an odd trailing byte is ignored. Example: len 320 reads 160
     * samples. The return value is mVoiceIndex after the increment, from 1 to VOICE_MAX_NUM.
     */
    public int setVoiceData(byte[] pcmdata, int len) {
        int nShort = len / 2;
        short shortTemp;
        double sum = 0;
        for (int i = 0; i < nShort; i++) {
            shortTemp = ByteUtil.getShort(pcmdata, 2 * i);
            // Dividing each square by nShort inside the loop gives the mean square directly. With
            // len below 2, nShort is 0, the loop is skipped, sum stays 0 and the log is negative
            // infinity, which the clamp turns into 0.
            sum += (double) shortTemp * (double) shortTemp / (double) nShort;
        }
        // Mean power on a log scale, clamped to 0..100
        double volume = Math.min(100, Math.max(100 + Math.log(sum / 1.070792704E9) * 10, 0));
        // The index wraps only when the next value arrives. Right after a wrap only slot 0 is
        // counted, so getVolumeHeight averages just the newest reading until the ring fills again.
        if (mVoiceIndex == VOICE_MAX_NUM) {
            mVoiceIndex = 0;
        }
        mVoiceValue[mVoiceIndex] = (int) volume;

        mVoiceIndex++;

        LogUtil.infoLog(TAG, "buffer size: " + len + "; addPcmData: " + mVoiceIndex + ", " + volume);

        return mVoiceIndex;
    }

    /**
     * Averages the first mVoiceIndex readings, or returns 0 before any reading. The cast applies
     * to sum before the division, so the result is integer division. Example: 45 and 50 give 95 /
     * 2 = 47.
     */
    public int getVolumeHeight() {
        if (mVoiceIndex == 0) {
            return 0;
        }

        double sum = 0;
        for (int i = 0; i < mVoiceIndex; i++) {
            sum += mVoiceValue[i];
        }
        return (int) sum / mVoiceIndex;
    }

    public boolean messageIsInExecuteItemMap(String messageId) {
        synchronized (mExecuteItemMap) {
            if (mExecuteItemMap.containsKey(messageId)) {
                return true;
            }
            return false;
        }
    }

    /**
     * The recording worker. It records into a fixed temporary file, runs the shared engine until
     * mRecordStatus leaves RECORD_START, then deletes, rejects or publishes the file. Every exit
     * path sets RECORD_EXIT and clears mRecordLeaveVoiceThread, which lets the next start through.
     */
    public class RecordLeaveVoiceThread extends Thread {
        private RecordLeaveVoiceThread() {
        }

        @Override
        public void run() {
            String filePath;

            // The temporary name is the same for every recording, and any leftover file with it is
            // deleted first. The file gets its UUID name only after a kept recording.
            filePath = LeaveMessageManager.getLeaveVoiceFolderName() + "/" + "RecordVoiceData";
            File voicemailFile = new File(filePath);
            if (voicemailFile.exists()) {
                if (!voicemailFile.delete()) {
                    LogUtil.infoLog(TAG, "RecordLeaveVoiceThread: oicemailFile.delete fail");
                }
            }

            File fileFolder = new File(voicemailFile.getParent());
            if (!fileFolder.exists()) {
                boolean mkResult = false;
                try {
                    mkResult = fileFolder.mkdirs();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A folder that cannot be created ends the recording with
                // MSG_RECORD_FILE_CREATE_FAIL. The state reset happens before the post.
                if (!mkResult) {
                    LogUtil.infoLog(TAG, "RecordLeaveVoiceThread: create file folder fail");
                    mRecordStatus = RECORD_EXIT;
                    mRecordLeaveVoiceThread = null;
                    sendMessage(mRecordHandler, LeaveMessageMsg.MSG_RECORD_FILE_CREATE_FAIL, 0, null);
                    return;
                }
            }


            try {
                mOutVoicemailFile = new FileOutputStream(voicemailFile);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }

            if (mOutVoicemailFile == null) {
                LogUtil.infoLog(TAG, "RecordLeaveVoiceThread: create file fail");
                mRecordStatus = RECORD_EXIT;
                mRecordLeaveVoiceThread = null;
                sendMessage(mRecordHandler, LeaveMessageMsg.MSG_RECORD_FILE_CREATE_FAIL, 0, null);
                return;
            }

            // The counter must be zeroed before startRecord, because the capture callback begins
            // adding to it as soon as capture starts.
            mRecordedBufferLen = 0;
            mAudioEngine.open();
            mAudioEngine.setIntercomType();
            // Recording uses parameter mode 1 and registers the write callback as type 2 and the
            // capture callback as type 3. Playback passes mode 2 with the same codec parameters.
            mAudioEngine.setAudioParam(mAudioCodecParam, 1);
            mAudioEngine.setAudioCallBack(mRecordDataCallBack, 2);
            mAudioEngine.setAudioCallBack(mCaptureDataCallBack, 3);

            int errorCode = 0;
            try {
                errorCode = mAudioEngine.startRecord();
            } catch (IllegalStateException e) {
                // Any nonzero value sends the thread down the failure branch below. An
                // IllegalStateException from startRecord is reported the same way as a nonzero
                // return.
                errorCode = -2147483632;
            }

            if (errorCode != 0) {
                mAudioEngine.close();
                LogUtil.infoLog(TAG, "RecordLeaveVoiceThread: startRecord fail");
                try {
                    mOutVoicemailFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mOutVoicemailFile = null;
                mRecordStatus = RECORD_EXIT;
                mRecordLeaveVoiceThread = null;
                sendMessage(mRecordHandler, LeaveMessageMsg.MSG_RECORD_START_FAIL, 0, null);
                return;
            }

            // Polls every 100 ms. The loop ends on RECORD_STOP (from stopRecordLeaveVoice, the
            // 20-second cap or a closed stream), on RECORD_CANCEL, or on RECORD_ERROR after a
            // write failure.
            while (mRecordStatus == RECORD_START) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            if (mAudioEngine.stopRecord() != 0) {
                LogUtil.infoLog(TAG, "RecordLeaveVoiceThread: stopRecord fail");
            }
            mAudioEngine.close();

            // Closing and nulling the stream here makes any late record data callback skip the
            // write.
            if (mOutVoicemailFile != null) {
                try {
                    mOutVoicemailFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mOutVoicemailFile = null;
            }

            int recordTime = 0;

            // A cancel deletes the file and posts nothing. The handler has already seen the cancel
            // through its own call.
            if (mRecordStatus == RECORD_CANCEL) {
                if (!voicemailFile.delete()) {
                    LogUtil.infoLog(TAG, "RecordLeaveVoiceThread: voicemailFile.delete fail");
                }
            } else if (mRecordedBufferLen / (2 * 16000) < 1) {
                if (!voicemailFile.delete()) {
                    LogUtil.infoLog(TAG, "RecordLeaveVoiceThread: voicemailFile.delete fail");
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                sendMessage(mRecordHandler, LeaveMessageMsg.MSG_RECORD_TIME_TOO_SHORT, 0, null);
            } else {
                String messagId = UUID.randomUUID().toString();
                String newVoicemailFile;
                // The target folder follows the same mounted-or-not rule as sendVoiceMessage. The
                // temporary file always sits in the folder from getLeaveVoiceFolderName(), so when
                // storage is unmounted the rename moves it into the context-based folder.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    newVoicemailFile = LeaveMessageManager.getLeaveVoiceFolderName() + "/" + messagId;
                } else {
                    newVoicemailFile = LeaveMessageManager.getLeaveVoiceFolderName(mContext) + "/" + messagId;
                }

                // A failed rename ends the thread here with MSG_RECORD_FILE_CREATE_FAIL. The state
                // reset is repeated because this path skips the reset at the end.
                if (!voicemailFile.renameTo(new File(newVoicemailFile))) {
                    mRecordStatus = RECORD_EXIT;
                    mRecordLeaveVoiceThread = null;
                    sendMessage(mRecordHandler, LeaveMessageMsg.MSG_RECORD_FILE_CREATE_FAIL, 0, null);
                    return;
                }
                // The duration is stored in whole seconds, so a 7.9 s recording (252800 bytes) is
                // saved as 7. The finished item goes to the handler with MSG_RECORD_VOICE_DONE;
                // uploading and saving it are left to the caller.
                recordTime = mRecordedBufferLen / (2 * 16000);
                LeaveMessageItem tmpItem = new LeaveMessageItem();
                tmpItem.getLeaveMessage().setMessageId(messagId);
                tmpItem.getLeaveMessage().setMemberId(LocalInfo.getInstance().getUserID());
                tmpItem.getLeaveMessage().setDeviceSerial(mDeviceInfoEx.getDeviceID());
                tmpItem.getLeaveMessage().setDeviceName(mDeviceInfoEx.getDeviceName());
                tmpItem.getLeaveMessage().setDuration(recordTime);
                tmpItem.setItemStatus(1);
                tmpItem.getLeaveMessage().setContentType(1);
                tmpItem.setLocalFilePath(newVoicemailFile);
                tmpItem.getLeaveMessage().setSenderType(5);
                tmpItem.getLeaveMessage().setSenderName(LocalInfo.getInstance().getHardwareName());
                tmpItem.getLeaveMessage().setCreateTime(System.currentTimeMillis());
                tmpItem.getLeaveMessage().setInteractiveMode(1);
                sendMessage(mRecordHandler, LeaveMessageMsg.MSG_RECORD_VOICE_DONE, 0, tmpItem);
            }

            LogUtil.infoLog(TAG, "RecordLeaveVoiceThread: Thread exited!");
            // Returns to idle so the next startRecordLeaveVoice is accepted. This overwrites the
            // final RECORD_STOP, RECORD_CANCEL or RECORD_ERROR value.
            mRecordStatus = RECORD_EXIT;
            mRecordLeaveVoiceThread = null;
        }
    }
}
