/*
 * Records microphone audio into a file on a worker thread and plays such files back through a
 * separate audio engine, reporting each outcome to a caller-supplied Handler as messages. A
 * recording starts in startRecordVoice, which sets the status to RECORD_START and spawns
 * RecordVoiceThread. That thread opens the output file and starts the record engine, whose
 * callbacks write data to the file and post volume readings. It then polls the volatile status
 * until anything changes it, and finally deletes the file, reports it as too short, or renames it
 * to a random name. Playback jobs run on a pool thread and feed a file to a playing engine in
 * 4096-byte chunks until end of file or stopPlayRecordVoice. Asset or path playback goes through a
 * MediaPlayer on a new thread. Recording and playback share mRecordHandler.
 */
package com.videogo.devicemedia.remindvoice;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mediaplayer.audio.AudioCodecParam;
import com.mediaplayer.audio.AudioEngine;
import com.mediaplayer.audio.AudioEngineCallBack;
import com.videogo.device.DeviceInfoEx;
import com.videogo.permission.PermissionHelper;
import com.videogo.util.ByteUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * Holds all recording and playback state in one object; getInstence lazily creates a shared
 * instance that callers reuse.
 */
public class RecordHelper {

    public static final String TAG = "RecordHelper";

    /**
     * Maximum recording length in seconds; the capture callback compares it in bytes as 10 * 32000
     * = 320000.
     */
    public static final int RECORD_VOICE_MAX_DURATION = 10;
    public static final String RECORD_VOICE_FOLDER_NAME = "recordvoice";
    /**
     * Size of the volume reading ring; getVolumeHeight averages over at most this many readings.
     */
    public static final int VOICE_MAX_NUM = 2;

    /**
     * Any status other than RECORD_START ends the recording thread's wait loop. The thread sets
     * RECORD_EXIT on every return path, and startRecordVoice only begins a new recording in
     * RECORD_EXIT.
     */
    public static final int RECORD_STOP = 0;
    public static final int RECORD_START = 1;
    public static final int RECORD_CANCEL = 2;
    public static final int RECORD_ERROR = 3;
    public static final int RECORD_EXIT = 4;

    public static RecordHelper mRecordHelper;
    public final ThreadManager.ThreadPoolProxy mExecutorService;
    public AudioEngine mPlayAudioEngine;
    public RecordVoiceThread mRecordVoiceThread;
    public Handler mRecordHandler;
    /**
     * Written by the engine callbacks, by stopRecordVoice and by the recording thread, and polled
     * by that thread, so each write must be visible across threads.
     */
    public volatile int mRecordStatus = RECORD_EXIT;
    public boolean mIsPlaying;
    /**
     * Bytes captured in the current recording; reset before each start, and used for the time-out
     * check and for the one-second minimum.
     */
    public int mRecordedBufferLen = 0;
    public FileInputStream mInVoicemailFile;
    /**
     * Open only while a recording runs; the record data callback treats null as a signal to set
     * RECORD_STOP.
     */
    public FileOutputStream mOutVoicemailFile = null;
    public final String mSDcardPicturePath;
    public DeviceInfoEx mDeviceInfoEx;
    public final Context mContext;
    /**
     * Ring of the last volume readings, each 0 to 100; mVoiceIndex is both the count of valid
     * slots and the next slot to write.
     */
    public final int[] mVoiceValue = new int[VOICE_MAX_NUM];
    public int mVoiceIndex = 0;
    /**
     * Player for playMediaFile; each call releases the previous instance before creating a new
     * one.
     */
    public MediaPlayer mediaPlayer = null;

    public final AudioCodecParam mAudioCodecParam;

    /**
     * Stores the application context, so the long-lived instance holds no Activity. The codec
     * parameters are shared by the record and play engines: 16000 samples/s × 2 bytes × 1 channel
     * = 32000 bytes per second, the rate the byte-count checks below rely on.
     */
    public RecordHelper(Application context) {
        this.mContext = context.getApplicationContext();
        mSDcardPicturePath = LocalInfo.getInstance().getFilePath();
        mAudioCodecParam = new AudioCodecParam();
        mAudioCodecParam.nCodecType = 6;
        mAudioCodecParam.nBitWidth = 2;
        mAudioCodecParam.nSampleRate = 16000;
        mAudioCodecParam.nChannel = 1;
        mAudioCodecParam.nBitRate = 32000;
        mAudioCodecParam.nVolume = 100;
        mExecutorService = ThreadManager.getPlayPool();
        // One record engine is reused by every recording; each RecordVoiceThread opens and closes
        // it.
        mRecordAudioEngine = new AudioEngine(2);
    }

    /**
     * Double-checked locking creates the instance once; the Application passed on later calls is
     * ignored.
     */
    public static RecordHelper getInstence(Application context) {
        if (mRecordHelper == null) {
            synchronized (RecordHelper.class) {
                if (mRecordHelper == null) {
                    mRecordHelper = new RecordHelper(context);
                }
            }
        }
        return mRecordHelper;
    }

    /**
     * Playback data is only logged; the file is pushed to the engine by the playback loops.
     */
    public final AudioEngineCallBack.PlayDataCallBack mPlayDataCallBack
            = new AudioEngineCallBack.PlayDataCallBack() {
        @Override
        public void onPlayDataCallBack(byte[] pDataBuffer, int dwDataLen) {
            LogUtil.infoLog(TAG, "onAudioDataCallBack: " + dwDataLen);
        }
    };

    public final AudioEngineCallBack.ErrorInfoCallBack mErrorInfoCallBack
            = new AudioEngineCallBack.ErrorInfoCallBack() {
        @Override
        public void onErrorInfo(String pDecoder, String pErrorstr) {
        }
    };

    public final AudioEngine mRecordAudioEngine;
    /**
     * Appends each recorded buffer to the output file and flushes it at once, so the file on disk
     * is complete up to the last callback when recording stops. A null stream means the recording
     * thread has finished or not yet opened the file, so the status is only set to RECORD_STOP.
     */
    public final AudioEngineCallBack.RecordDataCallBack mRecordDataCallBack
            = new AudioEngineCallBack.RecordDataCallBack() {
        @Override
        public void onRecordDataCallBack(byte[] pDataBuffer, int dwDataLen) {
            if (null != mOutVoicemailFile) {
                synchronized (mOutVoicemailFile.getClass()) {
                    if (pDataBuffer != null && dwDataLen > 0) {
                        try {
                            mOutVoicemailFile.write(pDataBuffer, 0, dwDataLen);
                            mOutVoicemailFile.flush();
                        } catch (IOException e) {
                            // RECORD_ERROR ends the wait loop in run; the thread then stops the
                            // engine and, since the status is not RECORD_CANCEL, goes on to the
                            // too-short check or the rename.
                            mRecordStatus = RECORD_ERROR;
                            sendMessage(mRecordHandler, RecordMessageMsg.MSG_RECORD_FILE_WRITE_FAIL, 0, null);
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                LogUtil.infoLog(TAG, "RecordDataCallBack stop recording");
                mRecordStatus = RECORD_STOP;
            }
        }
    };

    /**
     * Counts captured bytes, turns each buffer into a volume reading and posts the averaged volume
     * in arg1. The limit is checked before counting, so the buffer that reaches it is still
     * counted. For example, at exactly 320000 bytes the test fails, and the stop happens on the
     * next callback.
     */
    public final AudioEngineCallBack.CaptureDataCallBack mCaptureDataCallBack
            = new AudioEngineCallBack.CaptureDataCallBack() {
        @Override
        public void onCaptureDataCallBack(byte[] pDataBuffer, int dwDataLen) {
            LogUtil.infoLog(TAG, "CaptureDataCallBack len:" + dwDataLen);

            // 32000 bytes of PCM per second
            if (mRecordedBufferLen > RECORD_VOICE_MAX_DURATION * 32000) {
                LogUtil.infoLog(TAG, "CaptureDataCallBack stop recording");
                // Setting RECORD_STOP lets the recording thread leave its loop within one 100 ms
                // sleep; the thread then finishes the file normally.
                mRecordStatus = RECORD_STOP;
                sendMessage(mRecordHandler, RecordMessageMsg.MSG_RECORD_VOICE_TIME_OUT, 0, null);

                return;
            }
            if (null != pDataBuffer && dwDataLen > 0) {
                mRecordedBufferLen += dwDataLen;
                setVoiceData(pDataBuffer, dwDataLen);
                // With readings 40, 60, 50 in turn, this yields 40, then 50, then 50, because
                // after the ring wraps only slot 0 counts (see getVolumeHeight).
                int volume = getVolumeHeight();
                LogUtil.errorLog(TAG, volume + "");
                sendMessage(mRecordHandler, RecordMessageMsg.MSG_RECORD_VOICE_VOLUME, volume, null);

            }
        }
    };

    /**
     * Averages the first mVoiceIndex slots and returns 0 before any reading. Since setVoiceData
     * resets the index to 0 before writing once it reaches 2, the count alternates between 1 and 2
     * after the first two readings.
     */
    private int getVolumeHeight() {
        if (0 == mVoiceIndex) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < mVoiceIndex; i++) {
            sum += mVoiceValue[i];
        }
        return (int) sum / mVoiceIndex;
    }

    /**
     * Shorter overloads fill arg2 with 0 and the bundle with null before delegating.
     */
    private void sendMessage(Handler recordHandler, int what, int arg1, Object obj) {
        sendMessage(recordHandler, what, arg1, 0, obj);
    }

    private void sendMessage(Handler recordHandler, int what, int arg1, int arg2, Object obj) {
        sendMessage(recordHandler, what, arg1, arg2, obj, null);
    }

    /**
     * A null handler drops the message without error, so every post in this class is optional for
     * callers that pass no handler.
     */
    private void sendMessage(Handler handler, int what, int arg1, int arg2, Object obj, Bundle bundle) {
        if (handler == null) {
            return;
        }
        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.arg1 = arg1;
        msg.arg2 = arg2;

        msg.obj = obj;
        msg.setData(bundle);

        handler.sendMessage(msg);
    }

    /**
     * Runs one whole recording. The private constructor keeps creation inside RecordHelper, where
     * startRecordVoice creates it after setting the status.
     */
    public class RecordVoiceThread extends Thread {
        private RecordVoiceThread() {
        }

        @Override
        public void run() {

            // Every recording uses this fixed temporary path; a leftover file from an earlier run
            // is deleted first, and only a kept recording is renamed away from it.
            final String VOICEMAIL_FILE_PATH = mSDcardPicturePath + "/" + RECORD_VOICE_FOLDER_NAME + "/" + "RecordVoiceData";
            File voicemailFile = new File(VOICEMAIL_FILE_PATH);
            if (voicemailFile.exists()) {
                if (!voicemailFile.delete()) {
                    LogUtil.infoLog(TAG, "RecordLeaveVoiceThread: oicemailFile.delete fail");
                }
            }

            // If the folder cannot be made, status and thread reference are reset so that a later
            // startRecordVoice call is accepted again.
            File pFolder = new File(voicemailFile.getParent());
            if (!pFolder.exists()) {
                boolean bRet;
                try {
                    bRet = pFolder.mkdirs();
                } catch (Exception e) {
                    bRet = false;
                    e.printStackTrace();
                }
                if (!bRet) {
                    LogUtil.infoLog(TAG, "RecordLeaveVoiceThread: create file folder fail");
                    mRecordStatus = RECORD_EXIT;
                    mRecordVoiceThread = null;
                    sendMessage(mRecordHandler, RecordMessageMsg.MSG_RECORD_FILE_CREATE_FAIL, 0, null);
                    return;
                }
            }

            // A FileNotFoundException leaves the stream null, which the next check turns into
            // MSG_RECORD_FILE_CREATE_FAIL.
            try {
                mOutVoicemailFile = new FileOutputStream(voicemailFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (null == mOutVoicemailFile) {
                LogUtil.infoLog(TAG, "RecordLeaveVoiceThread: create file fail");
                mRecordStatus = RECORD_EXIT;
                mRecordVoiceThread = null;
                sendMessage(mRecordHandler, RecordMessageMsg.MSG_RECORD_FILE_CREATE_FAIL, 0, null);
                return;
            }

            // Reset before the engine starts, so the time-out and too-short checks count only this
            // recording's bytes.
            mRecordedBufferLen = 0;
            // Parameters and both callbacks are set before startRecord, so the first captured
            // buffers are already written and counted.
            mRecordAudioEngine.open();
            mRecordAudioEngine.setAudioParam(mAudioCodecParam, 1);

            mRecordAudioEngine.setAudioCallBack(mRecordDataCallBack, 2);
            mRecordAudioEngine.setAudioCallBack(mCaptureDataCallBack, 3);

            // Any non-zero start value works here: an IllegalStateException from startRecord
            // leaves it unchanged, and that is then handled as a failed start.
            int nError = -2147483632;
            try {
                nError = mRecordAudioEngine.startRecord();
            } catch (IllegalStateException e) {
            }
            // On a failed start the engine and stream are closed and the state reset; the empty
            // temporary file stays until the next recording deletes it.
            if (nError != 0) {
                mRecordAudioEngine.close();
                LogUtil.infoLog(TAG, "RecordVoiceThread: startRecord fail");
                try {
                    mOutVoicemailFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mOutVoicemailFile = null;
                mRecordStatus = RECORD_EXIT;
                mRecordVoiceThread = null;

                sendMessage(mRecordHandler, RecordMessageMsg.MSG_RECORD_START_FAIL, 0, null);

                return;
            }

            // Polls every 100 ms, so a stop, time-out or write error takes up to about 100 ms to
            // be acted on.
            while (mRecordStatus == RECORD_START) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // The engine is stopped and closed before the stream is nulled; a record callback that
            // still arrives afterwards finds null and only sets RECORD_STOP.
            if (mRecordAudioEngine.stopRecord() != 0) {
                LogUtil.infoLog(TAG, "RecordVoiceThread: stopRecord fail");
            }
            mRecordAudioEngine.close();
            if (mOutVoicemailFile != null) {
                try {
                    mOutVoicemailFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mOutVoicemailFile = null;
            }

            if (mRecordStatus == RECORD_CANCEL) {
                if (!voicemailFile.delete()) {
                    LogUtil.infoLog(TAG, "RecordVoiceThread: voicemailFile.delete fail");
                }
            } else if (mRecordedBufferLen / 32000 < 1) {
                if (!voicemailFile.delete()) {
                    LogUtil.infoLog(TAG, "RecordVoiceThread: voicemailFile.delete fail");
                }

                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                sendMessage(mRecordHandler, RecordMessageMsg.MSG_RECORD_TIME_TOO_SHORT, 0, null);
            } else {
                // A random UUID name keeps each saved recording distinct; the folder is on
                // external storage when it is mounted and in the app's files directory otherwise.
                String filePath = UUID.randomUUID().toString();
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    filePath = mSDcardPicturePath + "/" + RECORD_VOICE_FOLDER_NAME + "/" + filePath;
                } else {
                    filePath = mContext.getFilesDir().getAbsolutePath() + "/" + RECORD_VOICE_FOLDER_NAME + "/" + filePath;

                }

                // On success the new path travels to the handler as msg.obj.
                if (voicemailFile.renameTo(new File(filePath))) {
                    sendMessage(mRecordHandler, RecordMessageMsg.MSG_RECORD_VOICE_DONE, 0, filePath);
                    LogUtil.errorLog(TAG, filePath);
                } else {
                    // This return skips the common tail, so the state is reset here.
                    mRecordStatus = RECORD_EXIT;
                    mRecordVoiceThread = null;
                    sendMessage(mRecordHandler, RecordMessageMsg.MSG_RECORD_FILE_CREATE_FAIL, 0, null);
                    return;
                }
            }

            LogUtil.infoLog(TAG, "RecordVoiceThread: Thread exited!");
            // Reached after a cancel, a too-short recording or a successful save; resetting to
            // RECORD_EXIT and clearing the reference re-enables startRecordVoice.
            mRecordStatus = RECORD_EXIT;
            mRecordVoiceThread = null;
        }
    }

    /**
     * Reads size / 2 16-bit samples at even offsets, sums their mean square, and maps it to 10 ×
     * ln(mean / max) + 100, clamped to 0 to 100. A mean square equal to max gives 100, max / e
     * gives 90, and silence gives ln(0) = -Infinity, clamped to 0. A trailing odd byte is ignored.
     * The returned index is not used by the caller.
     */
    private int setVoiceData(byte src[], int size) {
        // 计算当前音量（0~100）
        int offset = 0;
        double sum = 0.00000000000000;
        int second = 2;
        float max = 1.070792704E9f;
        for (int i = 0; i < size / second; i++) {
            double x = ByteUtil.getShort(src, offset + 2 * i);
            sum += x * x / (size / second);
        }
        double value = 0.00;
        double y = Math.log(sum / max) * 10 + 100;
        value = Math.min(Math.max(y, 0), 100);
        // Wrapping happens before the write, so after a call the index is 1 or 2 and points past
        // the newest reading.
        if (mVoiceIndex == 2) {
            mVoiceIndex = 0;
        }
        mVoiceValue[mVoiceIndex] = (int) value;
        mVoiceIndex++;
        LogUtil.infoLog(TAG, "buffer size: " + size + "; addPcmData: " + mVoiceIndex + ", " + value);
        return mVoiceIndex;
    }

    /**
     * Builds the same kind of path as a saved recording, with a fresh UUID on each call; it
     * creates no file or folder.
     */
    public String getRecordVoiceFile() throws IOException {
        String filePath = UUID.randomUUID().toString();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            filePath = mSDcardPicturePath + "/" + RECORD_VOICE_FOLDER_NAME + "/" + filePath;
        } else {
            filePath = mContext.getFilesDir().getAbsolutePath() + "/" + RECORD_VOICE_FOLDER_NAME + "/" + filePath;
        }
        return filePath;
    }

    /**
     * Synchronized, so calls that overlap replace the player one after another. An asset needs its
     * descriptor's offset and length because it is a slice of a larger file. prepare() blocks,
     * which is why playLocalMediaFile calls this on its own thread. An IOException is only
     * printed.
     */
    private synchronized void playMediaFile(AssetManager assetManager, String source, boolean isAsset) {
        try {
            if (mediaPlayer != null) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                } catch (IllegalStateException e) {
                    LogUtil.e(TAG, e.getMessage());
                } finally {
                    mediaPlayer = null;
                }
            }
            mediaPlayer = new MediaPlayer();

            if (isAsset) {
                AssetFileDescriptor fileDescriptor = assetManager.openFd(source);
                try {
                    mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                            fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                } finally {
                    // MediaPlayer needs the descriptor only during setDataSource, so it is closed
                    // as soon as that call returns.
                    fileDescriptor.close();
                }
            } else {
                mediaPlayer.setDataSource(source);
            }
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty name is ignored; otherwise each call starts a new thread, and the lock
     * covers only the launch, not the playback.
     */
    public synchronized void playLocalMediaFile(final String name, final boolean isAsset) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        final AssetManager assetManager = mContext.getAssets();

        new Thread(new Runnable() {

            @Override
            public void run() {
                playMediaFile(assetManager, name, isAsset);
            }
        }).start();
    }

    /**
     * From Android M on, a missing RECORD_AUDIO grant leads to a permission request and no
     * recording. All listener methods are empty, so a later grant does not start recording by
     * itself, and the call has to be made again. Before M the permission is treated as granted.
     */
    public void startRecordVoice(Activity activity, DeviceInfoEx deviceInfoEx, Handler handler) {

        // 获取录音权限
        boolean bRetOpenRec;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            bRetOpenRec = false;
        } else {
            bRetOpenRec = true;
        }
        //没有录音权限
        if (!bRetOpenRec) {
            PermissionHelper.requestAudio(activity, new PermissionHelper.PermissionListener() {
                @Override
                public void permissionCancel(int requestCode) {
                }

                @Override
                public void permissionDenied(int requestCode) {
                }

                @Override
                public void permissionGranted(int requestCode) {
                }

                @Override
                public void permissionRationale(int requestCode) {
                }

                @Override
                public void permissionSetting(int requestCode) {
                }
            });
        } else {
            startRecordVoice(deviceInfoEx, handler);
        }
    }

    /**
     * Returns silently while a recording is active or its thread reference is still set.
     */
    private void startRecordVoice(DeviceInfoEx deviceInfoEx, Handler handler) {

        if (mRecordStatus != RECORD_EXIT) {
            return;
        }
        if (mRecordVoiceThread != null) {
            return;
        }
        LogUtil.infoLog(TAG, "startRecordLeaveVoice");

        if (mOutVoicemailFile != null) {
            try {
                mOutVoicemailFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mOutVoicemailFile = null;
        }
        // Set before start(), since run's loop would exit at once on any other status; it also
        // makes an overlapping call return at the first check.
        mRecordStatus = RECORD_START;
        mDeviceInfoEx = deviceInfoEx;
        // Assigned before start(), so every message the thread sends reaches this handler after
        // the started message.
        mRecordHandler = handler;
        sendMessage(mRecordHandler, RecordMessageMsg.MSG_RECORD_CREATE_SUCCESS, 0, null);
        mRecordVoiceThread = new RecordVoiceThread();
        mRecordVoiceThread.start();
    }

    /**
     * Only flags the stop and returns at once; the outcome arrives later as MSG_RECORD_VOICE_DONE,
     * MSG_RECORD_TIME_TOO_SHORT or MSG_RECORD_FILE_CREATE_FAIL.
     */
    public void stopRecordVoice() {
        if (mRecordStatus == RECORD_START && mRecordVoiceThread != null) {
            LogUtil.infoLog(TAG, "stopRecordVoice");
            mRecordStatus = RECORD_STOP;
        }
    }

    /**
     * Turns the speakerphone on and submits a playback job to the play pool. The job replaces
     * mRecordHandler, so recording messages sent after it also go to this handler.
     */
    public void startPlayVoice(final String localFilePath, final Handler handler) {
        if (null != LocalInfo.getInstance().getContext()) {
            AudioManager audioManager = (AudioManager) LocalInfo.getInstance().getContext().
                    getSystemService(Context.AUDIO_SERVICE);
            if (null != audioManager) {
                audioManager.setSpeakerphoneOn(true);
            }
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mRecordHandler = handler;
                File localFile = (localFilePath != null) ? new File(localFilePath) : null;
                // A null or missing path gets MSG_PLAY_FILE_NOT_EXIST with the path as msg.obj.
                if (localFile == null || !localFile.exists()) {
                    LogUtil.infoLog(TAG, "startPlayLeaveVoice: file not exist");
                    sendMessage(handler, RecordMessageMsg.MSG_PLAY_FILE_NOT_EXIST, 0, localFilePath);
                    return;
                }
                mInVoicemailFile = null;
                try {
                    mInVoicemailFile = new FileInputStream(localFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                if (null == mInVoicemailFile) {
                    LogUtil.infoLog(TAG, "startPlayLeaveVoice: open file fail");
                    sendMessage(handler, RecordMessageMsg.MSG_PLAY_FILE_OPEN_FAIL, 0, localFilePath);
                    return;
                }

                // Each job creates its own engine but stores it in the shared field that the later
                // steps use.
                mPlayAudioEngine = new AudioEngine(1);

                mPlayAudioEngine.open();
                mPlayAudioEngine.setAudioParam(mAudioCodecParam, 2);
                mPlayAudioEngine.setAudioCallBack(mPlayDataCallBack, 1);
                mPlayAudioEngine.setAudioCallBack(mErrorInfoCallBack, 4);

                mIsPlaying = true;
                // Starts as a read failure, so a failed startPlay reports MSG_PLAY_FILE_READ_FAIL.
                // Once playing it is 0, and if no read error occurs it becomes MSG_PLAY_FILE_DONE
                // below.
                int playCause = RecordMessageMsg.MSG_PLAY_FILE_READ_FAIL;
                int result = mPlayAudioEngine.startPlay();
                if (result == 0) {
                    byte[] pData = new byte[4096];
                    sendMessage(handler, RecordMessageMsg.MSG_PLAY_FILE_START, 0, localFilePath);
                    playCause = 0;
                    // A read of -1 or 0 ends the loop, and so does stopPlayRecordVoice clearing
                    // mIsPlaying, after the chunk in hand. Failures of inputData are only logged.
                    while (mIsPlaying) {
                        try {
                            int dataLen = mInVoicemailFile.read(pData, 0, 4096);
                            if (dataLen > 0) {
                                int retProcess = mPlayAudioEngine.inputData(pData, dataLen);
                                if (retProcess != 0) {
                                    LogUtil.infoLog(TAG, "startPlayLeaveVoice processRemoteVoiceData fail");
                                }
                            } else {
                                mIsPlaying = false;
                            }
                        } catch (IOException e) {
                            mIsPlaying = false;
                            playCause = RecordMessageMsg.MSG_PLAY_FILE_READ_FAIL;
                            e.printStackTrace();
                        }
                    }

                    try {
                        // Waits 200 ms after the last chunk is handed to the engine before
                        // stopping it.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    mPlayAudioEngine.stopPlay();
                    mPlayAudioEngine.close();
                    mPlayAudioEngine = null;

                } else {
                    mIsPlaying = false;
                    LogUtil.infoLog(TAG, "startPlayLeaveVoice: startPlay fail");
                }

                try {
                    mInVoicemailFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Only non-null when startPlay failed, since the success path already closed it;
                // this closes that engine.
                if (mPlayAudioEngine != null) {
                    mPlayAudioEngine.close();
                    mPlayAudioEngine = null;
                }

                if (playCause == 0) {
                    playCause = RecordMessageMsg.MSG_PLAY_FILE_DONE;
                }
                sendMessage(handler, playCause, 0, localFilePath);
                LogUtil.infoLog(TAG, "startPlayLeaveVoice " + localFilePath + ":" + "Thread exited!");
            }
        };
        LogUtil.infoLog(TAG, "executorService.submit ret:" + mExecutorService.submit(runnable));
    }

    /**
     * Like the path variant, but it plays from a stream the caller opened. The job takes over the
     * stream and closes it. It also calls setIntercomType and waits 3000 ms after the last chunk.
     * localFilePath is used only as msg.obj and in logs.
     */
    public void startPlayVoice(final FileInputStream fileInputStream, final String localFilePath, final Handler handler) {
        if (null != LocalInfo.getInstance().getContext()) {
            AudioManager audioManager = (AudioManager) LocalInfo.getInstance().getContext().
                    getSystemService(Context.AUDIO_SERVICE);
            if (null != audioManager) {
                audioManager.setSpeakerphoneOn(true);
            }
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mRecordHandler = handler;
                mInVoicemailFile = fileInputStream;
                // A null stream is reported as MSG_PLAY_FILE_OPEN_FAIL; nothing else is started.
                if (null == mInVoicemailFile) {
                    LogUtil.infoLog(TAG, "startPlayLeaveVoice: open file fail");
                    sendMessage(handler, RecordMessageMsg.MSG_PLAY_FILE_OPEN_FAIL, 0, localFilePath);
                    return;
                }

                mPlayAudioEngine = new AudioEngine(1);

                mPlayAudioEngine.open();
                mPlayAudioEngine.setIntercomType();
                mPlayAudioEngine.setAudioParam(mAudioCodecParam, 2);
                mPlayAudioEngine.setAudioCallBack(mPlayDataCallBack, 1);
                mPlayAudioEngine.setAudioCallBack(mErrorInfoCallBack, 4);

                mIsPlaying = true;
                int playCause = RecordMessageMsg.MSG_PLAY_FILE_READ_FAIL;
                int result = mPlayAudioEngine.startPlay();
                if (result == 0) {
                    byte[] pData = new byte[4096];
                    sendMessage(handler, RecordMessageMsg.MSG_PLAY_FILE_START, 0, localFilePath);
                    playCause = 0;
                    while (mIsPlaying) {
                        try {
                            int dataLen = mInVoicemailFile.read(pData, 0, 4096);
                            if (dataLen > 0) {
                                int retProcess = mPlayAudioEngine.inputData(pData, dataLen);
                                if (retProcess != 0) {
                                    LogUtil.infoLog(TAG, "startPlayLeaveVoice processRemoteVoiceData fail");
                                }
                            } else {
                                mIsPlaying = false;
                            }
                        } catch (IOException e) {
                            mIsPlaying = false;
                            playCause = RecordMessageMsg.MSG_PLAY_FILE_READ_FAIL;
                            e.printStackTrace();
                        }
                    }

                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    mPlayAudioEngine.stopPlay();
                    mPlayAudioEngine.close();
                    mPlayAudioEngine = null;

                } else {
                    mIsPlaying = false;
                    LogUtil.infoLog(TAG, "startPlayLeaveVoice: startPlay fail");
                }

                try {
                    mInVoicemailFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (mPlayAudioEngine != null) {
                    mPlayAudioEngine.close();
                    mPlayAudioEngine = null;
                }

                if (playCause == 0) {
                    playCause = RecordMessageMsg.MSG_PLAY_FILE_DONE;
                }
                sendMessage(handler, playCause, 0, localFilePath);
                LogUtil.infoLog(TAG, "startPlayLeaveVoice " + localFilePath + ":" + "Thread exited!");
            }
        };
        LogUtil.infoLog(TAG, "executorService.submit ret:" + mExecutorService.submit(runnable));
    }

    /**
     * Does not wait: a playback loop ends after its current chunk and then posts its final
     * message. The MediaPlayer is stopped and released, and the field is cleared even if that
     * throws.
     */
    public void stopPlayRecordVoice() {
        if (mIsPlaying) {
            mIsPlaying = false;
        }
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
        } catch (IllegalStateException e) {
            LogUtil.e(TAG, e.getMessage());
        } finally {
            mediaPlayer = null;
        }
    }
}
