/*
 * Drives one MediaRecorder at a time, writing microphone audio as AMR narrow band into a file
 * named after the current time. startRecord sets up the recorder and schedules two main-thread
 * runnables on the shared handler: one polls the loudness, the other counts down and ends the
 * recording at the maximal duration. stopRecord, destroyRecord and the countdown all go through
 * release, which cancels both runnables and clears the recorder and file fields, so a null
 * recorder means idle. Outcomes and tip changes reach the listener, and files that failed or
 * lasted under a second are deleted.
 */
package com.videogo.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.videogo.util.LogUtil;

import java.io.File;

/**
 * Records one voice message at a time with the microphone (AMR narrow band) into a file of the save
 * path. It reports the loudness while recording, counts down the last 10 seconds before the maximal
 * duration, stops by itself when that is reached, throws away recordings shorter than a second and
 * hands the others to the listener.
 */
public class AudioRecordManager {
    public static final String TAG = "AudioRecordManager";
    /** Recordings shorter than this (ms) count as too short. */
    public static final int MIN_DURATION_MS = 1000;
    /** The countdown tip starts this many seconds before the maximal duration. */
    public static final int COUNTDOWN_SECONDS = 10;
    public static final int DB_INTERVAL_MS = 150;

    /**
     * Shared instance made by getInstance; the public constructor can still make others.
     */
    public static AudioRecordManager mInstance;

    public final Context mContext;
    /**
     * Bound to the main looper, so both runnables and any stopRecord they trigger run on the main
     * thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public IAudioRecordListener mAudioRecordListener;
    public String mAudioSavePath;
    /** Seconds. */
    public int mMaxVoiceDuration = 60;
    /**
     * Non-null exactly while a recording runs; isIdleState and both runnables test it.
     */
    public MediaRecorder mMediaRecorder;
    public File mAudioFile;
    /**
     * Taken from elapsedRealtime, which wall-clock changes do not move, and used for both the
     * duration and the countdown.
     */
    public long mStartTime;

    public static synchronized AudioRecordManager getInstance(Context context) {
        if (mInstance == null) {
            // Keeps the application context so the single instance does not hold on to the
            // caller's activity.
            mInstance = new AudioRecordManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public AudioRecordManager(Context context) {
        mContext = context;
    }

    public void setAudioSavePath(String path) {
        mAudioSavePath = path;
    }

    public void setMaxVoiceDuration(int seconds) {
        mMaxVoiceDuration = seconds;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        mAudioRecordListener = listener;
    }

    public boolean isIdleState() {
        return mMediaRecorder == null;
    }

    public void startRecord() {
        if (!isIdleState()) {
            return;
        }
        if (mAudioRecordListener != null) {
            mAudioRecordListener.initTipView();
        }
        // Without a save path the recording goes to the app's cache directory.
        File dir = new File(mAudioSavePath == null ? mContext.getCacheDir().getAbsolutePath() : mAudioSavePath);
        dir.mkdirs();
        mAudioFile = new File(dir, System.currentTimeMillis() + ".amr");
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(mAudioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            LogUtil.e(TAG, "startRecord: " + e.getMessage());
            recorder.release();
            mAudioFile.delete();
            mAudioFile = null;
            if (mAudioRecordListener != null) {
                mAudioRecordListener.onError();
                mAudioRecordListener.destroyTipView();
            }
            return;
        }
        // Set only after start succeeded, so a failed start never leaves the manager looking busy.
        mMediaRecorder = recorder;
        mStartTime = SystemClock.elapsedRealtime();
        if (mAudioRecordListener != null) {
            mAudioRecordListener.setRecordingTipView();
            mAudioRecordListener.onStartRecord();
        }
        mHandler.postDelayed(mDbRunnable, DB_INTERVAL_MS);
        // With the default 60 seconds the countdown first runs after (60 - 10) * 1000 = 50000 ms;
        // a maximum of 10 seconds or less makes it run at once.
        mHandler.postDelayed(mCountdownRunnable, Math.max(0, mMaxVoiceDuration - COUNTDOWN_SECONDS) * 1000L);
    }

    /**
     * Ends the recording and reports it (or that it was too short).
     */
    public void stopRecord() {
        if (isIdleState()) {
            return;
        }
        // Measured before release, because release clears the fields this method still needs.
        long durationMs = SystemClock.elapsedRealtime() - mStartTime;
        // Kept in a local because release sets mAudioFile to null.
        File file = mAudioFile;
        boolean ok = release();
        if (mAudioRecordListener == null) {
            // With no listener nothing is reported, but failed or too short files are still
            // removed.
            if (!ok || durationMs < MIN_DURATION_MS) {
                file.delete();
            }
            return;
        }
        if (!ok) {
            file.delete();
            mAudioRecordListener.onError();
        } else if (durationMs < MIN_DURATION_MS) {
            file.delete();
            mAudioRecordListener.setAudioShortTipView();
        } else {
            // Whole seconds, rounded down and capped at the maximum: 61500 ms gives 61, reported
            // as 60.
            mAudioRecordListener.onFinish(Uri.fromFile(file), (int) Math.min(mMaxVoiceDuration, durationMs / 1000));
        }
        mAudioRecordListener.destroyTipView();
    }

    /**
     * Drops a running recording without reporting it.
     */
    public void destroyRecord() {
        if (isIdleState()) {
            return;
        }
        File file = mAudioFile;
        release();
        file.delete();
        if (mAudioRecordListener != null) {
            mAudioRecordListener.destroyTipView();
        }
    }

    /** Stops the recorder; false when it had recorded nothing usable. */
    private boolean release() {
        // Cancels both runnables first so neither polls or stops a recorder that is being
        // released.
        mHandler.removeCallbacks(mDbRunnable);
        mHandler.removeCallbacks(mCountdownRunnable);
        boolean ok = true;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was recorded, which
            // is how a failed recording is detected.
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            LogUtil.e(TAG, "stop: " + e.getMessage());
            ok = false;
        }
        // Released whether or not stop succeeded, then the fields are cleared to mark the idle
        // state.
        mMediaRecorder.release();
        mMediaRecorder = null;
        mAudioFile = null;
        return ok;
    }

    public final Runnable mDbRunnable = new Runnable() {
        @Override
        public void run() {
            if (mMediaRecorder == null) {
                return;
            }
            int amplitude;
            try {
                amplitude = mMediaRecorder.getMaxAmplitude();
            } catch (RuntimeException e) {
                amplitude = 0;
            }
            // 0..32767 to 0..8, logarithmic like the ear.
            int db = amplitude <= 1 ? 0 : (int) (20 * Math.log10(amplitude) / 90.3 * 8);
            if (mAudioRecordListener != null) {
                mAudioRecordListener.onAudioDBChanged(Math.min(8, db));
            }
            // Reposts itself every 150 ms until release removes it or the recorder is gone.
            mHandler.postDelayed(this, DB_INTERVAL_MS);
        }
    };

    public final Runnable mCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (mMediaRecorder == null) {
                return;
            }
            // Seconds left, rounded down: 52.4 s into a 60-second recording gives 60 - 52 = 8.
            int left = mMaxVoiceDuration - (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
            if (left <= 0) {
                // stopRecord removes this runnable and reports the finished recording, so nothing
                // is reposted.
                stopRecord();
                return;
            }
            if (mAudioRecordListener != null) {
                mAudioRecordListener.setTimeoutTipView(left);
            }
            mHandler.postDelayed(this, 1000);
        }
    };
}
