/*
 * Plays audio through Android's MediaPlayer in three modes: a file that is first copied to a local
 * cache file, a URL the player opens itself, and a progressive stream. In stream mode a pooled
 * thread writes an HTTP body into the cache file. As byte thresholds pass, it posts messages to
 * MyHandler, which re-prepares the player on the growing file, and onPrepared seeks to curPosition
 * and starts. When playback outruns the download, onCompletion or onError sets isError so the next
 * cache message re-prepares; once the download is complete, one such retry is allowed before the
 * listener hears of completion or error. The download thread, the handler and the player callbacks
 * coordinate only through the shared public flags and counters, and mStreamSeq lets a newer
 * playStream silence an older download.
 */
package com.videogo.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.videogo.common.HikHandler;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class AudioHTTPPlayer implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener {
    public static final String TAG = "AudioHTTPPlayer";
    public Context mContext;
    public MediaPlayer mMediaPlayer;

    public String mMusicURL;
    public Object mUserData;

    /**
     * True only between onPrepared and the next prepareAsync, reset, stop or release; restart uses
     * it to choose between seeking within the current source and preparing again.
     */
    public boolean isPrepared = false;
    public static final int AUDIO_PLAY_TYPE_FILE = 0;
    public static final int AUDIO_PLAY_TYPE_URL = 1;
    public static final int AUDIO_PLAY_TYPE_STREAM = 2;

    /**
     * Chooses the branch taken by restart, onCompletion and onError; each play method sets it
     * before doing anything else.
     */
    public int mPlayType = AUDIO_PLAY_TYPE_STREAM;

    public OnAudioPlayListener mOnAudioPlayListener;

    public static final int AUDIO_STATE_UPDATE = 0;
    public static final int CACHE_AUDIO_READY = 1;
    public static final int CACHE_AUDIO_UPDATE = 2;
    public static final int CACHE_AUDIO_END = 3;
    public static final int CACHE_AUDIO_ERROR = 4;

    /**
     * 204800 bytes must arrive, counted from zero, before the first CACHE_AUDIO_READY triggers the
     * first prepare of the partial cache file.
     */
    public static final int READY_BUFF = 200 * 1024;
    public static final int CACHE_BUFF = 50 * 1024;
    /**
     * Set when the handler processes CACHE_AUDIO_READY; until then the download thread keeps
     * measuring against READY_BUFF rather than CACHE_BUFF.
     */
    public boolean isReady = false;
    /**
     * Marks that the player stopped at the end of the partial file or failed, so the next
     * CACHE_AUDIO_UPDATE, CACHE_AUDIO_END or restart prepares the cache file again.
     */
    public boolean isError = false;
    /**
     * Set only on CACHE_AUDIO_END, meaning the whole body is on disk; from then on, running out of
     * data counts as a real end or error rather than an underrun.
     */
    public boolean isDownload = false;
    /**
     * Doubles as a cancel signal: the download loops exit on it and MyHandler drops every message
     * while it is set.
     */
    public boolean isStop = false;

    /**
     * Allows exactly one re-prepare after the download has finished before completion or error
     * reaches the listener.
     */
    public boolean isRetry = false;
    /**
     * Counts underruns and errors in the current stream; each one widens the CACHE_BUFF step, so
     * errorCnt 2 means re-prepare checks every 153600 bytes instead of 51200.
     */
    public int errorCnt = 0;

    /**
     * Playback position in milliseconds that onPrepared seeks to; zero for a fresh stream.
     */
    public int curPosition = 0;
    public long mediaLength = 0L;
    /**
     * Bytes written to the cache file so far; compared with mediaLength to decide whether the
     * download finished.
     */
    public long readSize = 0L;

    public File mAudioDir;
    /**
     * One cache path shared by file mode and stream mode, so starting either one replaces what the
     * other wrote.
     */
    public String mLocalUrl;
    public static final String AUDIO_DIR_NAME = "audio";

    public Handler mHandler = null;

    /**
     * Each playStream increments this and hands its thread the new value; a thread whose value no
     * longer matches stops writing and never posts CACHE_AUDIO_END.
     */
    private volatile int mStreamSeq = 0;

    /**
     * Callbacks get the userData object passed to the latest play call. onError receives 1 for
     * failures inside this class, otherwise the MediaPlayer what code.
     */
    public interface OnAudioPlayListener {
        void onPrepared(Object userData);

        void onCompletion(Object userData);

        void onBufferingUpdate(int percent, Object userData);

        void onError(int extra, Object userData);
    }

    /**
     * Runs every prepare the download thread asks for, since that thread only posts message codes.
     * Messages arriving after release or while stopped are ignored.
     */
    public class MyHandler extends HikHandler {

        public MyHandler(Context context) {
            super(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (null == mMediaPlayer || isStop) {
                return;
            }

            switch (msg.what) {
                case AUDIO_STATE_UPDATE:
                    // For example, 102400 of 409600 bytes gives 25.00; the first status message is
                    // posted only after mediaLength has been set from the response.
                    double downloadPercent = (double) readSize * (double) 100 / (double) mediaLength * 1.0;
                    String tips = String.format(Locale.getDefault(), "已缓存: [%.2f%%]", downloadPercent);

                    if (isPrepared && mMediaPlayer.isPlaying()) {
                        curPosition = mMediaPlayer.getCurrentPosition();
                        int duration = mMediaPlayer.getDuration();
                        // Guards the percentage below against dividing by a zero duration.
                        duration = (duration == 0) ? 1 : duration;
                        double currentPercent = (double) curPosition * (double) 100 / (double) duration * 1.0;

                        // Splits milliseconds into clock fields, e.g. 3725000 ms gives h 3725, s
                        // 5, m 62 % 60 = 2, then h 1, shown as 01:02:05.
                        int h = curPosition / 1000;
                        int s = h % 60;
                        int m = h / 60 % 60;
                        h = h / 3600;

                        LogUtil.debugLog(TAG, "curPosition:" + curPosition + ", duration:" + duration);

                        tips += String.format(Locale.getDefault(), " 播放: %02d:%02d:%02d [%.2f%%]", h, m, s, currentPercent);
                    }
                    LogUtil.debugLog(TAG, tips);
                    // Re-posts itself every second. It refreshes curPosition while playing, which
                    // the re-prepare relies on.
                    mHandler.sendEmptyMessageDelayed(AUDIO_STATE_UPDATE, 1000);
                    break;
                // First threshold reached: start playing the partial file. From now on the
                // download thread switches to the smaller CACHE_BUFF step.
                case CACHE_AUDIO_READY:
                    LogUtil.debugLog(TAG, "CACHE_AUDIO_READY");
                    isReady = true;
                    prepareAsync(mLocalUrl);
                    break;
                // Sent once per CACHE_BUFF step, and also by the retry paths in onCompletion and
                // onError. It only re-prepares if playback had stalled; otherwise the running
                // player keeps reading the file.
                case CACHE_AUDIO_UPDATE:
                    LogUtil.debugLog(TAG, "CACHE_AUDIO_UPDATE:" + isError);
                    if (isError) {
                        prepareAsync(mLocalUrl);
                        isError = false;
                    }
                    break;
                // Also covers bodies smaller than READY_BUFF, where CACHE_AUDIO_READY never fired,
                // so the first prepare happens here.
                case CACHE_AUDIO_END:
                    LogUtil.debugLog(TAG, "CACHE_AUDIO_END:" + isError);
                    isDownload = true;
                    if (isError || !isReady) {
                        prepareAsync(mLocalUrl);
                        isError = false;
                    }
                    break;
                // Ends the session for the handler and download loops and reports code 1 to the
                // listener.
                case CACHE_AUDIO_ERROR:
                    LogUtil.debugLog(TAG, "CACHE_AUDIO_ERROR");
                    isStop = true;
                    if (null != mOnAudioPlayListener) {
                        mOnAudioPlayListener.onError(1, mUserData);
                    }
                    break;
            }
        }
    }

    public AudioHTTPPlayer(Context context, OnAudioPlayListener onAudioPlayListener) {
        mContext = context;
        mHandler = new MyHandler(mContext);

        // The cache directory lives under LocalInfo.getFilePath() and is created on first use.
        mAudioDir = new File(LocalInfo.getFilePath(), AUDIO_DIR_NAME);
        if (!mAudioDir.exists()) {
            mAudioDir.mkdirs();
        }

        mLocalUrl = mAudioDir.getAbsolutePath() + "/musicFile";
        // Removes a cache file left by an earlier instance before any play call writes a new one.
        deleteFile(mLocalUrl);

        mOnAudioPlayListener = onAudioPlayListener;
        // The single player instance is reused by every play call until release discards it.
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnPreparedListener(this);
    }

    /**
     * @param path 音频文件路径
     * @功能 播放手机中已有的文件
     */
    public void playFile(final String path, Object data) {
        // After release the player is null and this call does nothing.
        if (null == mMediaPlayer) {
            return;
        }
        // Opened with java.net.URL, so the path needs a scheme such as file:; a bare path throws,
        // which ends in CACHE_AUDIO_ERROR and onError(1).
        this.mMusicURL = path;
        this.mUserData = data;
        mPlayType = AUDIO_PLAY_TYPE_FILE;

        isStop = false;
        isPrepared = false;
        // Resetting here, before the copy on the pool thread, puts the player in the idle state
        // that setDataSource requires.
        mMediaPlayer.reset();

        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (null == mMediaPlayer) {
                    return;
                }
                try {
                    setDataSource(mMusicURL);
                    mMediaPlayer.prepareAsync();
                } catch (Exception e) {
                    LogUtil.debugLog(TAG, e.getMessage() != null ? e.getMessage() : "");
                    mHandler.sendEmptyMessage(CACHE_AUDIO_ERROR);
                }
            }
        };

        // Copying and preparing run off the calling thread; onPrepared later starts playback from
        // curPosition, which this method leaves untouched.
        ThreadManager.getLongPool().execute(task);
    }

    /**
     * @param url https(http)这种形式的url
     * @功能 播放网络上的文件,一般只适用于文件比较小的情况
     */
    public void playUrl(String url, Object data) {
        // The player fetches the URL itself, so no cache file is involved; failures to set the
        // source reach the listener as onError(1) from prepareAsync.
        LogUtil.debugLog(TAG, "setDataSource:" + url);
        this.mMusicURL = url;
        this.mUserData = data;
        mPlayType = AUDIO_PLAY_TYPE_URL;
        isStop = false;
        prepareAsync(mMusicURL);
    }

    /**
     * @功能 边接收边播放
     */
    public void playStream(final String url, Object data) {
        mMusicURL = url;
        mUserData = data;
        mPlayType = AUDIO_PLAY_TYPE_STREAM;
        // Clears pending handler messages and every stream counter, so a new stream always starts
        // from position zero.
        initPlayState();
        final int streamSeq = ++mStreamSeq;

        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                URL urlCon = null;
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;

                try {
                    urlCon = new URL(mMusicURL);
                    conn = (HttpURLConnection) urlCon.openConnection();

                    // Deleting an existing file and then opening it for append leaves it empty
                    // either way.
                    File localFile = new File(mLocalUrl);
                    if (!localFile.exists()) {
                        localFile.getParentFile().mkdirs();
                        localFile.createNewFile();
                    } else {
                        localFile.delete();
                    }
                    // Always zero at this point, so the RANGE header requests bytes=0- and
                    // mediaLength ends up equal to the content length.
                    readSize = localFile.length();
                    fos = new FileOutputStream(localFile, true);

                    conn.setRequestProperty("User-Agent", "NetFox");
                    conn.setRequestProperty("RANGE", "bytes=" + readSize + "-");
                    is = conn.getInputStream();

                    // getContentLength returns an int and gives -1 when the length is unknown.
                    mediaLength = conn.getContentLength();
                    // With no Content-Length nothing is read and an error is reported.
                    if (mediaLength != -1) {
                        mediaLength += readSize;
                        byte[] buf = new byte[1024 * 4];
                        int readBytes = 0;
                        long readSizeTmp = 0;
                        mHandler.sendEmptyMessage(AUDIO_STATE_UPDATE);
                        // Checked before each read, so stop, pause, release or a newer playStream
                        // ends the loop after at most one more 4 KB chunk.
                        while (!isStop && streamSeq == mStreamSeq && (readBytes = is.read(buf)) != -1) {
                            if (streamSeq != mStreamSeq) {
                                break;
                            }
                            try {
                                fos.write(buf, 0, readBytes);
                                readSize += readBytes;
                            } catch (Exception e) {
                                e.printStackTrace();
                                throw new IOException(e);
                            }

                            // readSizeTmp holds the byte count at the last message, so each
                            // message marks one more threshold crossed. For example, the first
                            // READY goes out once readSize passes 204800.
                            if (!isReady) {
                                if ((readSize - readSizeTmp) > READY_BUFF) {
                                    readSizeTmp = readSize;
                                    mHandler.sendEmptyMessage(CACHE_AUDIO_READY);
                                }
                            } else {
                                // The step grows with errorCnt, so after repeated underruns the
                                // player waits for more data before it is re-prepared.
                                if ((readSize - readSizeTmp) > (CACHE_BUFF * (errorCnt + 1))) {
                                    readSizeTmp = readSize;
                                    mHandler.sendEmptyMessage(CACHE_AUDIO_UPDATE);
                                }
                            }
                        }

                        // The end is reported only if every advertised byte arrived and this
                        // download is still current; a short body that drops the connection never
                        // sets isDownload.
                        if (!isStop && streamSeq == mStreamSeq && readSize >= mediaLength) {
                            mHandler.sendEmptyMessage(CACHE_AUDIO_END);
                        }
                    } else {
                        mHandler.sendEmptyMessage(CACHE_AUDIO_ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any I/O failure, including a failed write rethrown above, ends the stream
                    // with onError(1) through CACHE_AUDIO_ERROR.
                    mHandler.sendEmptyMessage(CACHE_AUDIO_ERROR);
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    /* (non-Javadoc)
     * @功能 获取当前播放音乐的URL
     */
    public String getMusicURL() {
        return mMusicURL;
    }/* (non-Javadoc)
     * @功能 播放中
     */

    public void start() {
        // Resumes the existing source and clears isStop, but neither restarts a download loop nor
        // re-posts the status messages that pause ended.
        if (null != mMediaPlayer && !mMediaPlayer.isPlaying()) {
            LogUtil.debugLog(TAG, "start");
            isStop = false;
            mMediaPlayer.start();
        }
    }/* (non-Javadoc)
     * @功能 暂停播放
     */


    public void pause() {
        if (null != mMediaPlayer && mMediaPlayer.isPlaying()) {
            LogUtil.debugLog(TAG, "pause");
            // Setting isStop here also ends a running stream download and the once-per-second
            // status chain, because handleMessage returns before it re-posts.
            isStop = true;
            curPosition = mMediaPlayer.getCurrentPosition();
            mMediaPlayer.pause();
        }
    }/* (non-Javadoc)
     * @功能 停止播放
     */


    public void stop() {
        LogUtil.debugLog(TAG, "stop");
        isPrepared = false;
        isStop = true;
        isDownload = false;
        // Dropping queued messages keeps an in-flight CACHE_AUDIO_READY or UPDATE from preparing
        // the player again after stop.
        mHandler.removeCallbacksAndMessages(null);

        // The player is stopped but kept, so any play method can be called again afterwards.
        deleteFile(mLocalUrl);//NOSONAR

        if (null != mMediaPlayer) {
            mMediaPlayer.stop();
        }
    }/* (non-Javadoc)
     * @功能 继续播放
     */


    public void restart() {
        if (null == mMediaPlayer) {
            return;
        }

        if (!mMediaPlayer.isPlaying()) {
            isStop = false;
            switch (mPlayType) {
                case AUDIO_PLAY_TYPE_FILE:
                    // Without a prepared source the whole play call is repeated, including the
                    // copy in file mode; otherwise playback resumes from the position saved by
                    // pause.
                    if(!isPrepared) {
                        playFile(mMusicURL, mUserData);
                    }else {
                        mMediaPlayer.seekTo(curPosition);
                        mMediaPlayer.start();
                    }
                    break;
                case AUDIO_PLAY_TYPE_URL:
                    if(!isPrepared) {
                        playUrl(mMusicURL, mUserData);
                    }else {
                        mMediaPlayer.seekTo(curPosition);
                        mMediaPlayer.start();
                    }
                    break;
                case AUDIO_PLAY_TYPE_STREAM:
                    // A stream that never finished downloading starts over from byte zero and
                    // position zero, because playStream resets all stream state.
                    if(!isDownload) {
                        playStream(mMusicURL, mUserData);
                    }else {
                        LogUtil.debugLog(TAG, "restart isError:" + isError);
                        // After a stall on the complete file, preparing again makes onPrepared
                        // seek to curPosition.
                        if(isError) {
                            prepareAsync(mLocalUrl);
                            isError = false;
                        }else {
                            mMediaPlayer.seekTo(curPosition);
                            mMediaPlayer.start();
                        }
                    }
                    break;
            }
        }
    }

    /* (non-Javadoc)
     * @功能 回收所有资源
     */
    public void release() {
        LogUtil.debugLog(TAG, "release");
        isPrepared = false;
        isStop = true;
        mHandler.removeCallbacksAndMessages(null);

        deleteFile(mLocalUrl);//NOSONAR

        if (null != mMediaPlayer) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            // Once this is null, playFile, prepareAsync, restart and onPrepared return early, and
            // MyHandler ignores all messages.
            mMediaPlayer = null;
        }
    }

    /**
     * @Override
     * @功能 完成一条语音指令的播放
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        LogUtil.debugLog(TAG, "onCompletion");
        switch (mPlayType) {
            case AUDIO_PLAY_TYPE_FILE:
            case AUDIO_PLAY_TYPE_URL:
                // In file and URL modes, completion goes straight to the listener.
                isStop = true;
                if (null != mOnAudioPlayListener) {
                    mOnAudioPlayListener.onCompletion(mUserData);
                }
                break;
            case AUDIO_PLAY_TYPE_STREAM:
                // When isError is already set, an error has just been handled; onError returns
                // false, so MediaPlayer calls onCompletion right after it.
                if(!isError) {
                    // The retry below has been used and the file is complete, so this is the real
                    // end: reset the position and notify.
                    if (isDownload && isRetry) {
                        LogUtil.debugLog(TAG, "onCompletion callback");
                        curPosition = 0;
                        isStop = true;
                        if(null != mOnAudioPlayListener) {
                            mOnAudioPlayListener.onCompletion(mUserData);
                        }
                    } else if(isDownload && !isRetry) {
                        isError = true;
                        errorCnt ++;
                        isRetry = true;
                        mHandler.sendEmptyMessage(CACHE_AUDIO_UPDATE);
                    } else {
                        isError = true;
                        errorCnt ++;
                    }
                }
                break;
        }
    }

    /**
     * @Override
     * @功能 当语音指令播放错误时
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtil.debugLog(TAG, "onError what:" + what + ", extra:" + extra);
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                LogUtil.debugLog(TAG, "onError MEDIA_ERROR_UNKNOWN");
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                LogUtil.debugLog(TAG, "onError MEDIA_ERROR_SERVER_DIED");
                break;
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                LogUtil.debugLog(TAG, "onError MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
                break;
        }

        switch (mPlayType) {
            case AUDIO_PLAY_TYPE_FILE:
            case AUDIO_PLAY_TYPE_URL:
                isStop = true;
                if (null != mOnAudioPlayListener) {
                    mOnAudioPlayListener.onError(what, mUserData);
                }
                break;
            case AUDIO_PLAY_TYPE_STREAM:
                // Stream errors are recorded first, so a later cache message or restart
                // re-prepares the cache file.
                isError = true;
                errorCnt ++;
                if(isDownload && isRetry) {
                    LogUtil.debugLog(TAG, "onError callback");
                    curPosition = 0;
                    isStop = true;
                    // On the final failure MEDIA_ERROR_UNKNOWN is not passed to the listener;
                    // isStop is still set, so the session ends silently.
                    if (null != mOnAudioPlayListener && what != MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                        mOnAudioPlayListener.onError(what, mUserData);
                    }
                }else if(isDownload && !isRetry) {
                    isRetry = true;
                    mHandler.sendEmptyMessage(CACHE_AUDIO_UPDATE);
                }
                break;
        }

        // Returning false makes MediaPlayer also call onCompletion; in stream mode isError is
        // already true there, so nothing is reported twice.
        return false;
    }

    /**
     * @Override
     * @功能 MUSIC缓冲进度更新
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Forwards the player's buffering percentage unchanged together with the current userData.
        LogUtil.debugLog(TAG, "onBufferingUpdate percent:" + percent);
        if (null != mOnAudioPlayListener) {
            mOnAudioPlayListener.onBufferingUpdate(percent, mUserData);
        }
    }

    /**
     * @Override
     * @功能 音频头缓冲完毕
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (null == mMediaPlayer) return;
        LogUtil.debugLog(TAG, "onPrepared curPosition:" + curPosition);
        isPrepared = true;
        // Seeking before start restores the position kept across re-prepares; for a fresh source
        // curPosition is zero.
        mMediaPlayer.seekTo(curPosition);
        mMediaPlayer.start();
        if (null != mOnAudioPlayListener) {
            mOnAudioPlayListener.onPrepared(mUserData);
        }
    }

    /**
     * Called only by playStream, and it neither resets the player nor deletes the cache file;
     * playStream's thread recreates that file.
     */
    private void initPlayState() {
        LogUtil.debugLog(TAG, "initPlayState");
        mHandler.removeCallbacksAndMessages(null);
        isDownload = false;
        isStop = false;
        isReady = false;
        isError = false;
        isRetry = false;
        errorCnt = 0;
        curPosition = 0;
        mediaLength = 0L;
        readSize = 0L;
    }

    /**
     * Shared by URL mode and every stream re-prepare; the path is parsed as a Uri, so a plain
     * absolute cache path works.
     */
    private void prepareAsync(String mPath) {
        if (null == mMediaPlayer) {
            return;
        }
        isPrepared = false;
        try {
            // reset returns the player to idle from any state, so this can follow playback,
            // completion or an error.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(mContext, Uri.parse(mPath));
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtil.debugLog(TAG, e.getMessage() != null ? e.getMessage() : "");
            // A failed prepare is final: isStop makes MyHandler ignore later cache messages for
            // this stream.
            isStop = true;
            if (null != mOnAudioPlayListener) {
                mOnAudioPlayListener.onError(1, mUserData);
            }
        }
    }

    /**
     * Copies the whole resource into the cache file on the calling pool thread, then points the
     * player at that file; the caller must call prepareAsync afterwards.
     */
    private void setDataSource(String mPath) throws Exception {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(mPath);
            is = url.openConnection().getInputStream();
            if (null == is) {
                throw new RuntimeException("stream is null");
            } else {
                File tmpFile = new File(mLocalUrl);
                if (!tmpFile.exists()) {
                    tmpFile.createNewFile();
                } else {
                    tmpFile.delete();
                }

                fos = new FileOutputStream(tmpFile);
                // The 128-byte buffer means small reads. The loop stops on a zero or negative
                // count, or after the write that follows a stop request, leaving a partial file as
                // the source.
                byte[] buf = new byte[128];
                int len;
                while ((len = is.read(buf)) > 0) {
                    fos.write(buf, 0, len);
                    if (isStop) {
                        break;
                    }
                }
                // The path is the local copy rather than the original, so the player reads only
                // what was copied.
                mMediaPlayer.setDataSource(mLocalUrl);
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * An empty or null path, or a file that does not exist, is skipped silently; the result of
     * delete is ignored.
     */
    private void deleteFile(String file) {
        if (TextUtils.isEmpty(file)) {
            return;
        }

        File f = new File(file);
        if (f.exists()) {
            f.delete();
        }
    }
}
