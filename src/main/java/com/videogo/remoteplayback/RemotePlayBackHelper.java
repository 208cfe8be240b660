/*
 * Queues every playback action of a session as a task on the pool named PLAY_POOL_NAME, so callers
 * on the UI thread never block on the player or the network. Each task works through the session's
 * RemotePlayBackManager: it calls the manager's media playback, updates the manager's current
 * state and reports the outcome to the manager's handler through send. Start and stop set the
 * state before they queue their task, while pause and resume set it only once the player call has
 * returned. The helper keeps no session state of its own; it holds one context, taken from the
 * first caller.
 */
package com.videogo.remoteplayback;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;

import com.videogo.exception.BaseException;
import com.videogo.player.PlayState;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;

import java.util.Calendar;

/**
 * Runs the tasks of remote (cloud and SD card) playback sessions off the UI thread, one after the
 * other, and reports their results to the session's handler: 202/203 capture done/failed (path),
 * 209/210 record started/failed (path, error code), 205 playback failed (error code), 212/213 the
 * record search failed/found nothing at the time asked, 222/224 paused/resumed. The player itself
 * reports its progress (215, 204, 201, 207 ...).
 */
public class RemotePlayBackHelper {
    private static final String TAG = "RemotePlayBackHelper";
    /**
     * All tasks of all sessions are handed to the pool under this one name.
     */
    private static final String PLAY_POOL_NAME = "RemotePlayBackHelper";

    /**
     * Failure codes carry the error code in arg1; the capture and record successes carry a file
     * path in obj; the rest carry neither.
     */
    public static final int MSG_CAPTURE_SUCCESS = 202;
    public static final int MSG_CAPTURE_FAIL = 203;
    public static final int MSG_PLAY_FAIL = 205;
    public static final int MSG_START_RECORD_SUCCESS = 209;
    public static final int MSG_START_RECORD_FAIL = 210;
    public static final int MSG_SEARCH_FILE_FAIL = 212;
    public static final int MSG_SEARCH_NO_FILE = 213;
    public static final int MSG_PAUSE_SUCCESS = 222;
    public static final int MSG_RESUME_SUCCESS = 224;

    /** Whether the played file is looked for among the cloud records (0) or the SD card records (1). */
    private static final int LOOK_CLOUD_FILE = 0;
    /**
     * Passed to the file lookup only when playbackType is 1; every other type, -1 included, looks
     * among the cloud files.
     */
    private static final int LOOK_LOCAL_FILE = 1;

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance never sees a
     * half-built instance.
     */
    private static volatile RemotePlayBackHelper sInstance;

    private final Context mContext;

    private RemotePlayBackHelper(Context context) {
        // The application context outlives any activity, so the singleton does not hold a screen;
        // the given context is used only when it has none.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Double-checked locking: only the first call builds the instance, and the contexts of later
     * calls are ignored.
     */
    public static RemotePlayBackHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (RemotePlayBackHelper.class) {
                if (sInstance == null) {
                    sInstance = new RemotePlayBackHelper(context);
                }
            }
        }
        return sInstance;
    }

    private static void send(Handler handler, int what, int arg1, Object obj) {
        // With no handler, the result is dropped without notice; arg2 is always 0.
        if (handler == null) {
            return;
        }
        Message message = handler.obtainMessage(what, arg1, 0, obj);
        handler.sendMessage(message);
    }

    private static void run(Runnable runnable) {
        ThreadManager.getSinglePool(PLAY_POOL_NAME).execute(runnable);
    }

    /** Plays the records between startTime and stopTime (the cloud ones first) with the stream type given. */
    public void startRemotePlayBackTask(final RemotePlayBackManager manager, final String password,
                                        final Calendar startTime, final Calendar stopTime, final int streamType) {
        // Both -1 values: the file is looked for among the cloud records, and any kind of cloud
        // video is played.
        startRemotePlayBackTask(manager, password, startTime, stopTime, streamType, -1, -1);
    }

    /**
     * Plays the records between startTime and stopTime: playbackType 0 the cloud records, 1 the SD
     * card records (-1: the cloud ones if any); videoType the kind of cloud video (-1: any).
     * password decrypts encrypted records.
     */
    public void startRemotePlayBackTask(final RemotePlayBackManager manager, final String password,
                                        final Calendar startTime, final Calendar stopTime, final int streamType,
                                        final int playbackType, final int videoType) {
        if (manager == null) {
            return;
        }
        // Set before the task is queued, so the session reads as playing at once; a failing task
        // later moves it to STOP_STAGE.
        manager.setCurrentState(PlayState.PLAY_STAGE);
        run(new Runnable() {
            @Override
            public void run() {
                // A session aborted between queueing and running is left without a message and
                // without a player call.
                if (manager.isAbort()) {
                    return;
                }
                RemoteFileSearch search = manager.getRemoteFileSearch();
                if (search == null) {
                    manager.setCurrentState(PlayState.STOP_STAGE);
                    send(manager.getHandler(), MSG_SEARCH_FILE_FAIL, 0, null);
                    return;
                }
                // Only 1 selects the SD card records; this choice decides both the lookup and the
                // list handed to the manager.
                boolean local = playbackType == 1;
                RemotePlayBackFile file = RemotePlayBackFile.getRemotePlayBackFile(search, startTime, stopTime,
                        local ? LOOK_LOCAL_FILE : LOOK_CLOUD_FILE);
                // A file object holding no cloud file, device file or cloud space file counts the
                // same as no file at the time asked.
                if (file == null || (file.getCloudFile() == null && file.getRemoteFileInfo() == null
                        && file.getCloudSpaceFile() == null)) {
                    manager.setCurrentState(PlayState.STOP_STAGE);
                    send(manager.getHandler(), MSG_SEARCH_NO_FILE, 0, null);
                    return;
                }
                // The manager gets the chosen file along with the device's own list and the cloud
                // or local list that matches the lookup.
                manager.setFileInfo(file, search.getFileList(), local ? search.getLocalFileList() : search.getCloudFileList());
                try {
                    // Success is not reported here; the player sends its own progress messages.
                    // Only a BaseException ends the session, with 205 and its code.
                    manager.getMediaPlayback().startPlay(password, streamType, playbackType, videoType);
                } catch (BaseException e) {
                    LogUtil.errorLog(TAG, "startPlay fail " + e.getErrorCode());
                    manager.setCurrentState(PlayState.STOP_STAGE);
                    send(manager.getHandler(), MSG_PLAY_FAIL, e.getErrorCode(), null);
                }
            }
        });
    }

    public void pauseRemotePlayBackTask(final RemotePlayBackManager manager) {
        if (manager == null) {
            return;
        }
        run(new Runnable() {
            @Override
            public void run() {
                try {
                    manager.getMediaPlayback().pausePlay();
                    // The state and 222 follow only a returned pausePlay; a failed pause is logged
                    // and leaves the state as it was.
                    manager.setCurrentState(PlayState.PAUSED_STAGE);
                    send(manager.getHandler(), MSG_PAUSE_SUCCESS, 0, null);
                } catch (BaseException e) {
                    LogUtil.errorLog(TAG, "pausePlay fail " + e.getErrorCode());
                }
            }
        });
    }

    public void resumeRemotePlayBackTask(final RemotePlayBackManager manager) {
        if (manager == null) {
            return;
        }
        run(new Runnable() {
            @Override
            public void run() {
                try {
                    manager.getMediaPlayback().resumePlay();
                    manager.setCurrentState(PlayState.PLAYING_STAGE);
                    send(manager.getHandler(), MSG_RESUME_SUCCESS, 0, null);
                } catch (BaseException e) {
                    LogUtil.errorLog(TAG, "resumePlay fail " + e.getErrorCode());
                    // Unlike pause, a failed resume ends the session, with STOP_STAGE and 205.
                    manager.setCurrentState(PlayState.STOP_STAGE);
                    send(manager.getHandler(), MSG_PLAY_FAIL, e.getErrorCode(), null);
                }
            }
        });
    }

    /** Stops the player and counts the session's stream in the app's traffic. */
    public void stopRemotePlayBackTask(final RemotePlayBackManager manager) {
        if (manager == null) {
            return;
        }
        // Set at once, before the stop actually runs on the pool.
        manager.setCurrentState(PlayState.STOP_STAGE);
        run(new Runnable() {
            @Override
            public void run() {
                manager.getMediaPlayback().stopPlay();
                // Counted after stopPlay, once the stream has ended.
                manager.setStreamFlow();
            }
        });
    }

    /** Moves the running cloud playback to the time given. */
    public void seekCloudPlayBackTask(final RemotePlayBackManager manager, final Calendar calendar) {
        if (manager == null || calendar == null) {
            return;
        }
        run(new Runnable() {
            @Override
            public void run() {
                try {
                    // A successful seek neither changes the state nor sends a message; a failure
                    // ends the session like a failed start.
                    manager.getMediaPlayback().seekCloudPlayback(calendar);
                } catch (BaseException e) {
                    LogUtil.errorLog(TAG, "seekCloudPlayback fail " + e.getErrorCode());
                    manager.setCurrentState(PlayState.STOP_STAGE);
                    send(manager.getHandler(), MSG_PLAY_FAIL, e.getErrorCode(), null);
                }
            }
        });
    }

    /** Changes the playing speed; the player reports the speed it took (217). */
    public void adjustPlaySpeed(final RemotePlayBackManager manager, final PlaybackSpeedEnum speed) {
        if (manager == null || speed == null) {
            return;
        }
        run(new Runnable() {
            @Override
            public void run() {
                // No message is sent here and no failure is caught; the speed taken is reported by
                // the player.
                manager.getMediaPlayback().adjustPlaySpeed(speed);
            }
        });
    }

    /** Zooms into section of the picture shown in window (enable false: the whole picture again). */
    public void displayRegionTask(final RemotePlayBackManager manager, final boolean enable,
                                  final RectF section, final RectF window) {
        if (manager == null) {
            return;
        }
        run(new Runnable() {
            @Override
            public void run() {
                try {
                    // A failed zoom is only logged and leaves the playback running.
                    manager.setDisplayRegion(enable, section, window);
                } catch (BaseException e) {
                    LogUtil.errorLog(TAG, "setDisplayRegion fail " + e.getErrorCode());
                }
            }
        });
    }

    /** Captures the picture on screen into the album. */
    public void capturePictureTask(final RemotePlayBackManager manager) {
        if (manager == null) {
            return;
        }
        run(new Runnable() {
            @Override
            public void run() {
                try {
                    // The path returned by the manager travels as obj of 202; a failure sends 203
                    // with the error code in arg1.
                    String path = manager.capturePicture(LocalInfo.getFilePath(), mContext.getResources(), 0);
                    send(manager.getHandler(), MSG_CAPTURE_SUCCESS, 0, path);
                } catch (BaseException e) {
                    send(manager.getHandler(), MSG_CAPTURE_FAIL, e.getErrorCode(), null);
                }
            }
        });
    }

    /** Starts recording into the album (watermark: the drawable marking the record file). */
    public void startRecordTask(final RemotePlayBackManager manager, final Resources resources, final int watermark) {
        if (manager == null) {
            return;
        }
        run(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only the first of the returned paths is reported.
                    String[] paths = manager.startRecord(LocalInfo.getFilePath(), resources, watermark);
                    send(manager.getHandler(), MSG_START_RECORD_SUCCESS, 0, paths[0]);
                } catch (BaseException e) {
                    send(manager.getHandler(), MSG_START_RECORD_FAIL, e.getErrorCode(), null);
                }
            }
        });
    }

    public void stopRecordTask(final RemotePlayBackManager manager) {
        if (manager == null) {
            return;
        }
        run(new Runnable() {
            @Override
            public void run() {
                // Stopping a recording sends no message, whether it succeeds or not.
                manager.stopRecord();
            }
        });
    }
}
