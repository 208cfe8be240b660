package com.videogo.audio;

import android.net.Uri;

/**
 * What an AudioRecordManager tells the screen that records: the tip views to show and the outcome.
 */
public interface IAudioRecordListener {

    /** A recording is about to start. */
    void initTipView();

    /** The recorder runs. */
    void onStartRecord();

    /** Loudness of the last sample, 0 (silence) to 8. */
    void onAudioDBChanged(int db);

    /** Show the recording tip. */
    void setRecordingTipView();

    /** The recording was shorter than a second and was thrown away. */
    void setAudioShortTipView();

    /** Seconds left before the maximal duration ends the recording. */
    void setTimeoutTipView(int counter);

    /** Show the tip that the recording will be cancelled. */
    void setCancelTipView();

    /** Hide the tips: the recording has ended. */
    void destroyTipView();

    /** The recording is saved at audioPath and lasted duration seconds. */
    void onFinish(Uri audioPath, int duration);

    /** The recorder could not start or failed. */
    void onError();
}
