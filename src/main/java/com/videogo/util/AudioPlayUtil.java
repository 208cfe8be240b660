/*
 * A lazily built singleton wraps one MediaActionSound with both system sounds loaded, and plays
 * the one matching the requested type.
 */
package com.videogo.util;

import android.app.Application;
import android.media.MediaActionSound;

/**
 * 截图、录像时的提示音（系统快门声、开始录像声）
 */
public class AudioPlayUtil {
    /** 截图 */
    public static final int CAPTURE_SOUND = 0;
    /** 录像 */
    public static final int RECORD_SOUND = 1;

    private static AudioPlayUtil sInstance;

    private final MediaActionSound mSound = new MediaActionSound();

    private AudioPlayUtil() {
        // Loads both sounds up front so the first play need not load them.
        mSound.load(MediaActionSound.SHUTTER_CLICK);
        mSound.load(MediaActionSound.START_VIDEO_RECORDING);
    }

    public static synchronized AudioPlayUtil getInstance(Application application) {
        if (sInstance == null) {
            sInstance = new AudioPlayUtil();
        }
        return sInstance;
    }

    public void playAudioFile(int type) {
        // Any type other than RECORD_SOUND, CAPTURE_SOUND included, plays the shutter click.
        mSound.play(type == RECORD_SOUND ? MediaActionSound.START_VIDEO_RECORDING : MediaActionSound.SHUTTER_CLICK);
    }
}
