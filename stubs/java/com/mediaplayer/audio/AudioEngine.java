// Stand-in for the native audio engine (AudioEngine: talk/record/play codec): no engine on a JVM, record and play fail.
package com.mediaplayer.audio;

import android.util.Log;

public class AudioEngine {

    private static final String TAG = "AudioEngine(stand-in)";

    /** Returned by every engine operation: the native engine is missing. */
    public static final int ERROR_NO_ENGINE = -1;

    private final int mode;

    /** mode: 1 play, 2 record. */
    public AudioEngine(int mode) {
        this.mode = mode;
    }

    public int open() {
        Log.i(TAG, "open mode " + mode);
        return ERROR_NO_ENGINE;
    }

    public int close() {
        return 0;
    }

    public int setAudioParam(AudioCodecParam param, int type) {
        return ERROR_NO_ENGINE;
    }

    public int setAudioCallBack(AudioEngineCallBack callBack, int type) {
        return ERROR_NO_ENGINE;
    }

    public int setIntercomType() {
        return ERROR_NO_ENGINE;
    }

    public int startRecord() {
        return ERROR_NO_ENGINE;
    }

    public int stopRecord() {
        return 0;
    }

    public int startPlay() {
        return ERROR_NO_ENGINE;
    }

    public int stopPlay() {
        return 0;
    }

    public int inputData(byte[] data, int len) {
        return ERROR_NO_ENGINE;
    }
}
