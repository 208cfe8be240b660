// Stand-in for the stream SDK's EZMediaPlayer: no native decoder or device link on a JVM, so start() reports an error.
package com.ez.player;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.SurfaceHolder;

import com.ez.stream.EZStreamClientManager;
import com.ez.stream.InitParam;

/**
 * Only the error listener and the hard-decoding flag are kept. Every other listener, display and
 * key setter ignores its argument, and the status getters give false, 0, null or an empty array.
 */
public class EZMediaPlayer {

    private static final String TAG = "EZMediaPlayer(stand-in)";

    /** Detail code passed with MEDIA_ERROR_UNKNOWN: the stream could not be opened without the native SDK. */
    public static final int ERROR_NO_NATIVE_PLAYER = 1;

    public enum MediaError {
        MEDIA_ERROR_UNKNOWN,
        MEDIA_ERROR_SERVER_DIED,
        MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK,
        MEDIA_ERROR_NO_SURFACE,
        MEDIA_ERROR_OUTOF_MEMORY,
        MEDIA_ERROR_TIMEOUT,
        MEDIA_ERROR_INVALID_TOKEN,
        MEDIA_ERROR_SECRET_KEY
    }

    public enum MediaInfo {
        MEDIA_INFO_NEED_TOKENS,
        MEDIA_INFO_PLAY_PREPARED,
        MEDIA_INFO_START_PLAYING,
        MEDIA_INFO_VIDEO_SIZE_CHANGED,
        MEDIA_INFO_CLOUD_IFRAME_CHANGE,
        MEDIA_INFO_SWITCH_TO_DIRECT_INNER,
        MEDIA_INFO_SWITCH_TO_DIRECT_OUTER,
        MEDIA_INFO_SWITCH_TO_DIRECT_REVERSE,
        MEDIA_INFO_SWITCH_TO_P2P,
        MEDIA_INFO_SWITCH_TO_PRIVATE_STREAM
    }

    /** Time shown in the stream's on-screen display (month from 1). */
    public static class EZOSDTime {
        public int year;
        public int month;
        public int day;
        public int hour;
        public int min;
        public int sec;
    }

    public interface OnErrorListener {
        boolean onError(EZMediaPlayer player, MediaError error, int detailCode);
    }

    public interface OnInfoListener {
        boolean onInfo(EZMediaPlayer player, MediaInfo info);
    }

    public interface OnCompletionListener {
        void onCompletion(EZMediaPlayer player);
    }

    public interface OnStreamDataListener {
        void onDataCallBack(int dataType, byte[] data, int len);
    }

    public interface OnDelayListener {
        void onDelay(EZMediaPlayer player, float delay);
    }

    public interface OnDisplayListener {
        void onDisplay(byte[] data, int stride, int width, int height);
    }

    public interface OnEZAdditionalInfoListener {
        void onAdditionalInfo(int type, int param1, int param2, byte[] data);
    }

    private final String source;
    private OnErrorListener errorListener;
    private volatile boolean started;
    private boolean hard;

    /**
     * The constructors keep only a description of the source for the start log, and the manager is
     * ignored.
     */
    public EZMediaPlayer(EZStreamClientManager manager, InitParam param) {
        source = "device " + param.szDevSerial + "/" + param.iChannelNumber + " source " + param.iStreamSource;
    }

    public EZMediaPlayer(EZStreamClientManager manager, com.ez.stream.DownloadCloudParam param) {
        source = "cloud file " + param.szFileID + " of " + param.szCamera;
    }

    public EZMediaPlayer(EZStreamClientManager manager, String path) {
        source = path;
    }

    public EZMediaPlayer(EZStreamClientManager manager, String url, boolean isUrl) {
        source = url;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setCompletionListener(OnCompletionListener listener) {
    }

    public void setOnStreamDataListener(OnStreamDataListener listener) {
    }

    public void setDelayListener(OnDelayListener listener) {
    }

    public void setOnDisplayListener(OnDisplayListener listener) {
    }

    public void setOnEZInfoListener(OnEZAdditionalInfoListener listener) {
    }

    public void setSecretKey(String key) {
    }

    public void setHard(boolean hard) {
        this.hard = hard;
    }

    public boolean isHard() {
        return hard;
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void setDisplayEx(SurfaceTexture texture) {
    }

    /** Opening the stream needs the native SDK: the error goes to the listener from the player's own thread. */
    public void start() {
        Log.i(TAG, "start " + source);
        started = true;
        // The error comes from a new thread, not the main thread, once per start() call. A stop or
        // release that lands before the thread reads the volatile flag can suppress it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OnErrorListener listener = errorListener;
                if (started && listener != null) {
                    listener.onError(EZMediaPlayer.this, MediaError.MEDIA_ERROR_UNKNOWN, ERROR_NO_NATIVE_PLAYER);
                }
            }
        }, "EZMediaPlayer").start();
    }

    public void stop() {
        started = false;
    }

    public void release() {
        started = false;
        errorListener = null;
    }

    public void refreshPlay() {
    }

    public boolean isPlaying() {
        return false;
    }

    public boolean isPlaybackPaused() {
        return false;
    }

    public boolean isRecording() {
        return false;
    }

    public int getClientType() {
        return 0;
    }

    public EZOSDTime getOSDTime() {
        return null;
    }

    public int getPlayTime() {
        return 0;
    }

    public int getSourceBufferRemain() {
        return 0;
    }

    public long getStreamFlow() {
        return 0;
    }

    public String getRootStatistics() {
        return null;
    }

    public String[] getSubStatistics() {
        return new String[0];
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    /**
     * capture, pauseCloudPlayback, resumeCloudPlayback and seekCloudPlayback all return
     * ERROR_NO_NATIVE_PLAYER.
     */
    public int capture(String path) {
        return ERROR_NO_NATIVE_PLAYER;
    }

    public boolean startRecordingEx(String path) {
        return false;
    }

    public void stopRecordingEx() {
    }

    public void playSound() {
    }

    public void stopSound() {
    }

    public void pausePlayback() {
    }

    public void resumePlayback() {
    }

    public int pauseCloudPlayback() {
        return ERROR_NO_NATIVE_PLAYER;
    }

    public int resumeCloudPlayback() {
        return ERROR_NO_NATIVE_PLAYER;
    }

    public int seekCloudPlayback(String time) {
        return ERROR_NO_NATIVE_PLAYER;
    }

    public boolean setPlaybackRate(int rate) {
        return false;
    }

    public boolean setDisplayRegion(int left, int top, int right, int bottom) {
        return false;
    }

    public boolean setDisplayRegion(int window, int left, int top, int right, int bottom) {
        return false;
    }

    public void setHSParam(boolean on, int level, int interval) {
    }

    public void openHumanDetect(int open) {
    }

    public void setSubWindow(int open) {
    }

    public void setSubText(int open) {
    }

    public void setIntelData(int open) {
    }
}
