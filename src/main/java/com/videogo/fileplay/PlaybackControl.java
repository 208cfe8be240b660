/*
 * Plays local recording files through one of three backends picked by file type: the PlayM4
 * Player, which works through a numbered port, for files whose header starts with IMKH; android
 * MediaPlayer for other files; and an EZFECMediaPlayer wrapped by a FecMediaPlayer for the FEC
 * type. Each public control method switches on mFileType, which startPlay sets, and forwards to
 * that backend's private methods. mPlayStatus and mIsOnPlay hold the shared lifecycle state. A
 * surface must be given through setPlayerView or setPlayerViewEx before startPlay, because every
 * backend start throws InnerException without one. Callbacks from all backends become
 * PlaybackMessage values for the listener, and the static downloadVideo transcodes or copies a
 * file and then registers it with the media scanner.
 */
package com.videogo.fileplay;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ez.player.EZFECMediaPlayer;
import com.ez.player.EZMediaPlayer;
import com.ez.stream.EZGetPercentInfo;
import com.ez.stream.SystemTransformSim;
import com.videogo.exception.InnerException;
import com.videogo.exception.PlaySDKException;
import com.videogo.fecplay.FecMediaPlayer;
import com.videogo.fecplay.IFecMediaPlayer;
import com.videogo.player.StreamClientManager;
import com.videogo.util.FileUtil;
import com.videogo.util.GenerateFilePath;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MediaScanner;
import com.videogo.util.ThreadManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.MediaPlayer.PlayM4.Player;
import org.MediaPlayer.PlayM4.PlayerCallBack;

/**
 * Implements the callback interfaces of all three backends, so one instance receives their events.
 * Each backend is told to call back to this in its own start method, except the file-reference
 * callback.
 */
public class PlaybackControl implements PlayerCallBack.PlayerPlayEndCB, PlayerCallBack.PlayerDisplayCB,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener, EZMediaPlayer.OnInfoListener, EZMediaPlayer.OnErrorListener,
        EZMediaPlayer.OnCompletionListener, PlayerCallBack.PlayerFileRefCB, PlayerCallBack.PlayerEncryptTypeCB {

    public static final String TAG                                   = "PlaybackControl";

    /**
     * Key passed to ThreadManager.getSinglePool by both setHIKDisplay and setFECDisplay, so
     * surface changes for either backend are handed to the same pool instead of running on the
     * caller's thread.
     */
    public static final String SINGLE_POOL_NAME_SET_VIDEO_WINDOW     = "SINGLE_POOL_NAME_SET_VIDEO_WINDOW";

    /**
     * Passed to setHard in startFECPlay, so the FEC player is always configured with false here.
     */
    public static final boolean  HARD_DECODE_ENABLE                   =false;

    /**
     * Number of bytes isHikVideo reads from the file head; a file that yields fewer than 40 bytes
     * in that read counts as not HIK, even when its first four bytes match.
     */
    public static final int HEADER_SIZE=40;
    /**
     * Lifecycle values for mPlayStatus. A HIK start moves ERROR or STOP to OPEN_FILE and then
     * START, and startPlay then sets PLAYING; pause sets PAUSE, resume sets PLAYING again, and
     * stop sets STOP.
     */
    public static final int OPEN_FILE_STATEUS = 0;

    public static final int START_STATEUS = 1;

    public static final int STOP_STATEUS = 2;

    public static final int PAUSE_STATEUS = 3;

    public static final int PLAYING_STATEUS = 4;

    /**
     * Initial status, and the status left after a failed HIK start, so stopPlay returns at once in
     * both cases.
     */
    public static final int ERROR_PLAY_STATUS = -1;

    /**
     * Sentinel for "no port held", set after every freePort and checked by every HIK method before
     * it uses the port.
     */
    public static final int PLAYER_NULL_PORT = -1;

    /** 海康文件 */
    public static final int FILE_TYPE_HIK = 0;
    /** MP4、MKV每一段录像是完整的视频文件，文件头包含了录像的码流的信息，可以直接用各种player播放 */
    public static final int FILE_TYPE_MEDIA = 1;

    /** EHOME文件 */
    public static final int FILE_TYPE_FEC = 2;
    /** 消息监听器 */
    public PlaybackMessageListener          mMsgListener  = null;

    /**
     * Used only in the constructor, to look up the AudioManager.
     */
    public Context                       mContext      = null;
    /***************************** begin 播放库相关 ***************************************/
    /** 播放库对象 */
    public Player                        mPlayer       = null;
    
    /**
     * Created anew in each startFECPlay call together with mEZFECMediaPlayer, which it wraps.
     */
    public IFecMediaPlayer mFECMediaPlayer = null;
    public EZFECMediaPlayer mEZFECMediaPlayer = null;
    /** 播放的 View,Surface或者SurfaceTexture */
    public Object                        mPlaySurface  = null;

    /** 播放器对象端口号 */
    public int                           mPlayerPort   = PLAYER_NULL_PORT;
    /** 是否播放视频 */
    public boolean                       mIsOnPlay     = false;
    /** 是否打开音频 */
    public boolean                       mIsSoundOn    = true;                                   //音频是否打开
    /**
     * Starts at ERROR_PLAY_STATUS, so stopPlay before any start is a no-op, and startPlay accepts
     * every status except PLAYING and PAUSE.
     */
    public int                           mPlayStatus   = ERROR_PLAY_STATUS;
    /** 密码 */
    public String                        mPassword;
    /***************************** end 播放库相关 *****************************************/

    /***************************** begin 通用播放器相关 ***********************************/
    /** android.media.MediaPlayer参数 */
    public MediaPlayer                   mMediaPlayer  = null;
    /** 音量管理器对象 */
    public AudioManager                  mAudioManager = null;
    /** 当前音量大小 */
    public int                           mCurrentVolume = 0;
    /***************************** end 通用播放器相关 *************************************/

    /***************************** begin 播放相关 ***************************************/
    /** 播放文件的类型 */
    public int                           mFileType     = FILE_TYPE_HIK;
    /***************************** end 播放相关 *****************************************/

    // 消息定义
    public static enum PlaybackMessage {
        /**
         * Of these values, this class sends only START_PLAY_FAILED, ENCRYPT_PASSWORD_ERROR,
         * VIDEO_SIZE_CHANGED and PLAY_FINISHED.
         */
        SDCARD_UNUSABLED,    // sdcard不可用消息
        CAPTURE_FAILED,      // 截图失败消息
        CAPTURE_SUCCESSED,   // 截图成功消息
        START_PLAY_FAILED,   // 开启播放失败
        PAUSE_PLAY_FAILED,   // 停止播放失败
        AUDIO_START_FAILED,  // 开启声音失败
        AUDIO_STOP_FAILED,   // 关闭声音失败
        WINDOW_NOT_ON_PLAY,  // 当前窗口没有播放视频
        ENCRYPT_PASSWORD_ERROR,  //加密密码错误
        FILE_TOTAL_TIME,  //文件总时间
        VIDEO_SIZE_CHANGED,  //视频尺寸变化
        PLAY_FINISHED;        //播发完成
    }

    /** 消息监听器接口 */
    public interface PlaybackMessageListener {
        /**
         * ext carries "width" and "height" ints for VIDEO_SIZE_CHANGED and is null for every other
         * message this class sends.
         */
        public void onPlaybackMessage(PlaybackMessage scmess, Bundle ext);
    }

    /**
     * Saves the current music-stream volume so that setMediaSound and stopPlay can restore it
     * after a mute. Takes the PlayM4 player from StreamClientManager.getInstance() instead of
     * creating one.
     */
    public PlaybackControl(Context context, PlaybackMessageListener lMsgListener) {
        mContext = context;
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        //获取当前音量大小
        mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        mPlayer = StreamClientManager.getInstance().getPlayer();
        mMsgListener = lMsgListener;
    }

    
    /**
     * 设置播放密码
     * 
     * @param password
     */
    public void setPassword(String password) {
        // Read only when playback starts: startHIKPlay passes the bytes to setSecretKey, and
        // startFECPlay passes the string. MediaPlayer playback ignores it, and a change after
        // start has no effect until the next start.
        mPassword = password;
    }

    /**
     * 播放视频
     * 
     * @param filePath
     * @throws InnerException
     * @throws PlaySDKException
     */
    public void startPlay(String filePath) throws InnerException,
            PlaySDKException {
        // Detection yields only HIK or MEDIA, never FEC. A file that cannot be read fails the IMKH
        // check, so it is routed to MediaPlayer, whose start then throws InnerException.
        startPlay(filePath, !isHikVideo(filePath) ? FILE_TYPE_MEDIA : FILE_TYPE_HIK);
    }
    
    /**
     * 播放视频
     * 
     * @param filePath
     * @param fileType
     * @throws InnerException
     * @throws PlaySDKException
     */
    public void startPlay(String filePath, int fileType) throws InnerException,
            PlaySDKException {
        // A running or paused session must be stopped before another start. OPEN_FILE, START, STOP
        // and ERROR pass this check, and startHIKPlay applies its own stricter check.
        if (mPlayStatus == PLAYING_STATEUS || mPlayStatus == PAUSE_STATEUS) {
            LogUtil.errorLog(TAG, "play status error");
            throw new InnerException("play status error");
        }
        LogUtil.debugLog(TAG, "startPlay fileType:" + fileType);
        // mFileType is set before the backend start and keeps this value even if that start
        // throws, so later pause, stop and sound calls go to the backend that was attempted.
        mFileType = fileType;
        switch (mFileType) {
        case FILE_TYPE_FEC:
            startFECPlay(filePath);
            break;
        case FILE_TYPE_MEDIA:
            startMediaPlay(filePath);
            break;
        case FILE_TYPE_HIK:
        default:
            startHIKPlay(filePath);
            break;
        }
        // Reached only if the backend start returned normally; every start failure leaves
        // mIsOnPlay and the status untouched here.
        mIsOnPlay = true;
        mPlayStatus = PLAYING_STATEUS;
        // Runs whenever an FEC wrapper exists, whatever fileType was just started.
        if (mFECMediaPlayer != null) {
            mFECMediaPlayer.setActive();
        }
    }

    /**
     * No status check is done here. The MediaPlayer and FEC pause methods act only when the status
     * is PLAYING and otherwise return silently, but the status still becomes PAUSE below. A HIK
     * pause failure throws before that assignment.
     */
    public void pausePlay() throws InnerException, PlaySDKException {
        switch (mFileType) {
        case FILE_TYPE_FEC:
            pauseFECPlay();
            break;
        case FILE_TYPE_MEDIA:
            pauseMediaPlay();
            break;
        case FILE_TYPE_HIK:
        default:
            pauseHIKPlay();
            break;
        }
        mPlayStatus = PAUSE_STATEUS;
        mIsOnPlay = false;
    }

    /**
     * Mirrors pausePlay. The MediaPlayer and FEC backends resume only from PAUSE, while
     * resumeHIKPlay always tries. On a HIK failure the exception skips the assignments below, and
     * resumeHIKPlay has already put the status back to PAUSE.
     */
    public void resumePlay() throws InnerException, PlaySDKException {
        LogUtil.debugLog(TAG, "resumePlay");
        switch (mFileType) {
        case FILE_TYPE_FEC:
            resumeFECPlay();
            break;
        case FILE_TYPE_MEDIA:
            resumeMediaPlay();
            break;
        case FILE_TYPE_HIK:
        default:
            resumeHIKPlay();
            break;
        }
        mPlayStatus = PLAYING_STATEUS;
        mIsOnPlay = true;
    }

    /**
     * 停止播放视频
     * 
     * @throws PlaySDKException
     */
    public void stopPlay() throws PlaySDKException {
        // Makes stop idempotent: a second stopPlay, or a stop after a failed start, returns
        // without touching any backend.
        if (mPlayStatus == ERROR_PLAY_STATUS || mPlayStatus == STOP_STATEUS) {
            LogUtil.debugLog(TAG, "mPlayStatus == ERROR_PLAY_STATUS || mPlayStatus == STOP_STATEUS");
            return;
        }
        // 设置停止播放标志
        mIsOnPlay = false;
        // A muted MediaPlayer session set the system music volume to 0, so the volume saved at
        // mute time is written back before the player goes away.
        if (mFileType == FILE_TYPE_MEDIA && !mIsSoundOn && mAudioManager != null) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, 0);
        }
        // Clearing the flag here makes closeHIKSound, called inside stopHIKPlay, return at its
        // first check. It also means the next openSound after a restart actually turns the sound
        // on.
        mIsSoundOn = false;
        LogUtil.debugLog(TAG, "stopPlay");
        switch (mFileType) {
        case FILE_TYPE_FEC:
            stopFECPlay();
            break;
        case FILE_TYPE_MEDIA:
            stopMediaPlay();
            break;
        case FILE_TYPE_HIK:
        default:
            stopHIKPlay();
            break;
        }
        // stopHIKPlay sets STOP itself before it can throw, so a failed HIK stop also leaves STOP,
        // although this line is then skipped.
        mPlayStatus = STOP_STATEUS;
    }

    /**
     * 打开音频
     * 
     * @throws PlaySDKException
     * @throws InnerException
     */
    public void openSound() throws InnerException, PlaySDKException {
        // Each backend returns at once if mIsSoundOn is already true. The flag starts true, so the
        // first openSound after construction does nothing.
        LogUtil.d("PlaybackControl111", "openSound");
        switch (mFileType) {
        case FILE_TYPE_FEC:
            openFECSound();
            break;
        case FILE_TYPE_MEDIA:
            setMediaSound(true);
            break;
        case FILE_TYPE_HIK:
        default:
            openHIKSound();
            break;
        }
    }

    /**
     * 关闭音频
     * 
     * @throws PlaySDKException
     * @throws InnerException
     */
    public void closeSound() throws InnerException, PlaySDKException {
        LogUtil.d("PlaybackControl111", "closeSound");
        switch (mFileType) {
        case FILE_TYPE_FEC:
            closeFECSound();
            break;
        case FILE_TYPE_MEDIA:
            setMediaSound(false);
            break;
        case FILE_TYPE_HIK:
        default:
            closeHIKSound();
            break;
        }
    }

    /**
     * 下载视频方法
     * 
     * @param originPath
     *            源文件地址
     * @param destPath
     *            目标文件地址
     * @param listener
     *            下载完成回调
     */
    public static void downloadVideo(String originPath, String destPath, OnDownloadVideoListener listener) {
        // Default timeout is 10 * 60 * 1000 = 600000 ms of accumulated polling sleep.
        downloadVideo(originPath, destPath, listener, 10 * 60 * 1000);
    }

    /**
     * Runs synchronously on the caller's thread and can block for up to lTimeout ms plus the
     * transcoder's own call time. Every path ends in exactly one listener call, success or
     * failure, so listener must be non-null.
     */
    public static void downloadVideo(String originPath, String destPath, OnDownloadVideoListener listener, long lTimeout) {
        boolean bSuccess;
        LogUtil.d(TAG, "originPath:" + originPath + ",destPath:" + destPath);
        if (originPath == null || destPath == null) {
            listener.onDownloadVideoFailure();
            return;
        }
        // originFile is used only by the copy branch; the transcoder is given the path strings.
        File originFile = new File(originPath);
        File destFile = new File(destPath);
        // An existing destination file is kept as it is; otherwise its parent directories and an
        // empty file are created first, and failing either reports failure.
        if (!destFile.exists()) {
            File destPathFile = destFile.getParentFile();
            if (!destPathFile.exists()) {
                if (!destPathFile.mkdirs()) {
                    LogUtil.infoLog(TAG, "downloadVideo failed, cause mkdirs return false");
                    listener.onDownloadVideoFailure();
                    return;
                }
            }
            try {
                destFile.createNewFile();
            } catch (Exception e) {
                LogUtil.errorLog(TAG, "downloadVideo failed, cause createNewFile failed");
                listener.onDownloadVideoFailure();
                return;
            }
        }
        // 转码文件格式
        if (!originPath.contains(GenerateFilePath.CAR_FILE_NAME_KEY)) {
            SystemTransformSim systemTransform = null;
            try {
                systemTransform = SystemTransformSim.create(5, originPath, destPath);
                // The transform counts as started only when start returns 0; any other value
                // releases it and reports failure.
                boolean isStart = 0 == systemTransform.start(null);
                if (!isStart) {
                    systemTransform.release();
                    bSuccess = false;

                }
                else {
                    //计时器
                    long lSleepTime = 0;
                    // Polls every 20 ms until one exit fires: ret equal to 0x1000 or percent at
                    // least 100 means success, a negative percent means failure, and the summed
                    // sleep reaching lTimeout means failure. Only sleep time is counted, so with
                    // the default timeout this gives 600000 / 20 = 30000 polls, plus whatever time
                    // getPercent itself takes. Every exit calls stop and then release.
                    while (true) {
                        EZGetPercentInfo info = systemTransform.getPercent();
                        LogUtil.d(TAG, "Systransform ret:" + info.ret + " percent:" + info.percent);
                        if (info.ret == 0x1000) {
                            systemTransform.stop();
                            systemTransform.release();
                            bSuccess = true;
                            break;
                        }
                        if (info.percent >= 100) {
                            systemTransform.stop();
                            systemTransform.release();
                            bSuccess = true;
                            break;
                        }
                        if (info.percent < 0) {
                            systemTransform.stop();
                            systemTransform.release();
                            bSuccess = false;
                            break;
                        }
                        Thread.sleep(20);
                        lSleepTime = lSleepTime + 20;
                        if (lSleepTime >= lTimeout) {
                            systemTransform.stop();
                            systemTransform.release();
                            bSuccess = false;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.errorLog(TAG, "downloadVideo failed, cause trans failed");
                if (systemTransform != null) {
                    try {
                        systemTransform.stop();
                        systemTransform.release();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                bSuccess = false;
            }
        } else {
            LogUtil.d(TAG, "文件类型：" + GenerateFilePath.CAR_FILE_NAME_KEY);
            if (!FileUtil.copyFile(originFile, destFile)) {
                LogUtil.errorLog(TAG, "downloadVideo failed, cause copyFile failed");
                listener.onDownloadVideoFailure();
                return;
            }
            LogUtil.d(TAG, "文件类型：" + GenerateFilePath.CAR_FILE_NAME_KEY + "  success");
            bSuccess = true;
        }
        LogUtil.d(TAG, "downloadVideo iSuccess:" + bSuccess);
        // On success the listener is told first, and only then is destPath scanned as video/mp4 so
        // it shows up in the system gallery. This is done for the copy branch too.
        if (bSuccess) {
            listener.onDownloadVideoSuccess();
            //视频地址保存到系统相册
            MediaScanner mMediaScanner = new MediaScanner(LocalInfo.getInstance().getContext());
            mMediaScanner.scanFile(destPath, "video/mp4");
        } else {
            listener.onDownloadVideoFailure();
        }
    }

    /**
     * 是否正在播放
     * 
     * @return
     */
    public boolean isOnPlay() {
        // True from a successful startPlay or resumePlay until pausePlay or stopPlay;
        // openHIKSound, openFECSound and setMediaSound(true) require it.
        return mIsOnPlay;
    }

    /**
     * 是否处于暂停播发
     * 
     * @return true-暂停播发 false-非暂停播发
     */
    public boolean isOnPause() {
        return mPlayStatus == PAUSE_STATEUS;
    }

    /**
     * 打开或者关闭音频
     * 
     * @param mIsSoundOn
     */
    public void setSoundOn(boolean mIsSoundOn) {
        // Only changes the flag and sends nothing to any backend. Because openSound and closeSound
        // skip work when the flag already matches, this decides whether their next call acts.
        this.mIsSoundOn = mIsSoundOn;
    }

    /**
     * 设置FEC播放的surface尺寸
     * @param width
     * @param height
     */
    public void setSurfaceSize(int width, int height){
        // Only the FEC wrapper is resized; the HIK and MediaPlayer backends ignore this call.
        if(mFECMediaPlayer!=null){
            mFECMediaPlayer.setSurfaceSize(width, height);
        }
    }
    
    /**
     * 是否开启音频
     * 
     * @return
     */
    public boolean isSoundOn() {
        return mIsSoundOn;
    }

    /**
     * 设置播放view对象
     * 
     * @param surface
     */
    public void setPlayerView(SurfaceHolder surface) {
        // Can be called before startPlay: the holder is stored in mPlaySurface, which the next
        // start reads.
        setDisplay(surface);
    }

    /**
     * 设置播放view对象
     * 
     * @param surface
     */
    public void setPlayerViewEx(SurfaceTexture surface) {
        setDisplay(surface);
    }

    /**
     * 获取播发状态
     * 
     * @return
     */
    public int getPlayStatus() {
        return mPlayStatus;
    }
    
    public Object getPlaySurface() {
        return mPlaySurface;
    }

    public IFecMediaPlayer getFECMediaPlayer() {
        return mFECMediaPlayer;
    }
    
    /**
     * Stores the new surface, then applies it to the backend of the current mFileType. Before any
     * start that is HIK, and setHIKDisplay returns early without a port, so the surface only waits
     * for the next startPlay.
     */
    private void setDisplay(Object surface) {
        if (mPlaySurface != surface) {
            mPlaySurface = surface;
        }
        switch (mFileType) {
        case FILE_TYPE_FEC:
            setFECDisplay();
            break;
        case FILE_TYPE_MEDIA:
            setMediaDisplay();
            break;
        case FILE_TYPE_HIK:
        default:
            setHIKDisplay();
            break;
        }
    }

    /***************************** begin 获取播放进度和时间 *********************************/
    /**
     * 设置播放进度
     * 
     * @return 如果设置成功返回true,否则返回false
     */
    public boolean setPlayProgress(int playProgress) {
        // For HIK and MediaPlayer, playProgress is a position in seconds: HIK scales it against
        // getFileTime into a frame number, and MediaPlayer multiplies it by 1000 into
        // milliseconds. The FEC player receives the value unchanged.
        boolean iRet = false;
        switch (mFileType) {
        case FILE_TYPE_FEC:
            iRet = setEFCProgress(playProgress);
            break;
        case FILE_TYPE_MEDIA:
            iRet = setMediaProgress(playProgress);
            break;
        case FILE_TYPE_HIK:
        default:
            iRet = setHIKPlayProgress(playProgress);
            break;
        }
        return iRet;
    }

    /**
     * 取播放时长
     * 
     * @return 返回播放时长
     */
    public int getPlayTime() {
        int iRet = -1;
        switch (mFileType) {
        case FILE_TYPE_FEC:
            iRet = getFECPlayTime();
            break;
        case FILE_TYPE_MEDIA:
            iRet = getMediaPlayTime();
            break;
        case FILE_TYPE_HIK:
        default:
            iRet = getHIKPlayTime();
            break;
        }
        return iRet;
    }

    /**
     * 取播放进度
     * 
     * @return 返回播放进度
     */
    public int getPlayProcess() {
        // For MEDIA this returns getMediaPlayTime, the played seconds, while HIK returns a 0–100
        // percentage of frames and FEC returns its player's own value.
        int iRet = -1;
        switch (mFileType) {
        case FILE_TYPE_FEC:
            iRet = getFECPlayProgress();
            break;
        case FILE_TYPE_MEDIA:
            iRet = getMediaPlayTime();
            break;
        case FILE_TYPE_HIK:
        default:
            iRet = getHIKPlayProcess();
            break;
        }
        return iRet;
    }


    /**
     * 获取播放文件总时间（单位为秒）
     * 
     * @return
     */
    public long getFileTime() {
        // Returns -1 when the selected backend has no player or port; the MediaPlayer result is
        // whole seconds, truncated.
        long iRet = -1;
        switch (mFileType) {
        case FILE_TYPE_FEC:
            iRet = getFECFileTime();
            break;
        case FILE_TYPE_MEDIA:
            iRet = getMediaFileTime();
            break;
        case FILE_TYPE_HIK:
        default:
            iRet = getHIKFileTime();
            break;
        }
        return iRet;
    }

    /***************************** end 获取播放进度和时间 *********************************/

    // begin call-back function
    @Override
    public void onPlayEnd(int arg0) {
        // Called by the PlayM4 library through the setFileEndCB registration in startHIKPlay. The
        // port argument is only logged, and the status is not changed here.
        LogUtil.debugLog(TAG, "onPlayEnd:" + arg0);
        if (null != mMsgListener) {
            mMsgListener.onPlaybackMessage(PlaybackMessage.PLAY_FINISHED, null);
        }
    }

    @Override
    public void onDisplay(int arg0, byte[] arg1, int arg2, int width, int height, int arg5, int arg6, int arg7) {
        // Only a change in aspect ratio (height / width) raises VIDEO_SIZE_CHANGED. For example,
        // 1920x1080 gives 0.5625, so a later 1280x720 frame (also 0.5625) stays silent, while
        // 720x576 (0.8) notifies. mRatio starts at 0, so the first frame notifies. stopPlay does
        // not reset it, so a next file with the same ratio sends no message.
        float f = (float) height / width;

        if (Math.abs(f - mRatio) > 0.0000001) {
            LogUtil.debugLog(TAG, "onDisplay:" + width + "*" + height);
            mRatio = f;
            if (null != mMsgListener) {
                Bundle bundle = new Bundle();
                bundle.putInt("width", width);
                bundle.putInt("height", height);
                mMsgListener.onPlaybackMessage(PlaybackMessage.VIDEO_SIZE_CHANGED, bundle);
            }
        }

    }
    
    @Override
    public void onEncrypt(int arg0, int arg1, int arg2, int arg3) {
        // Registered through setEncryptTypeCallBack in startHIKPlay. Its arguments are ignored:
        // playback is stopped, with any stop error only printed, and then ENCRYPT_PASSWORD_ERROR
        // is sent.
        try {
            stopPlay();
        } catch (PlaySDKException e) {
            e.printStackTrace();
        }
        if (null != mMsgListener) {
            mMsgListener.onPlaybackMessage(PlaybackMessage.ENCRYPT_PASSWORD_ERROR, null);
        }
    }
    // end call-back function
    /***************************** begin 播放库相关 ***************************************/
    /**
     * 开启海康视频
     * @throws PlaySDKException 
     * @throws InnerException 
     */
    private void startHIKPlay(String filePath) throws InnerException, PlaySDKException {
        // Throws InnerException before touching the library if no surface was set or no player
        // could be obtained.
        if (mPlaySurface == null) {
            LogUtil.errorLog(TAG, "surface == nul");
            throw new InnerException("surface == null");
        }
        if (mPlayer == null) {
            LogUtil.errorLog(TAG, "mPlayer == null");
            throw new InnerException("mPlayer == null");
        }
        // Rejects a start while another HIK open, start or pause holds the status; STOP and ERROR
        // pass on to the wait below.
        if (mPlayStatus == OPEN_FILE_STATEUS || mPlayStatus == START_STATEUS || mPlayStatus == PAUSE_STATEUS) {
            LogUtil.errorLog(TAG, "play status error");
            throw new InnerException("play status error");
        }
        int iTimes = 0;
        // Allows six 50 ms polls, about 300 ms, for a stop that still holds the port to free it,
        // then fails with InnerException. stopPlay leaves the status at STOP_STATEUS when it finishes.
        while (mPlayStatus == STOP_STATEUS && mPlayerPort != PLAYER_NULL_PORT) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            iTimes++;
            if (iTimes > 5) {
                LogUtil.errorLog(TAG, "play status error");
                throw new InnerException("play status error");
            }
        }
        // OPEN_FILE is set before the port is taken, so a concurrent stopHIKPlay waits in its
        // OPEN_FILE loop instead of freeing a port that is still being set up.
        mPlayStatus = OPEN_FILE_STATEUS;
        mPlayerPort = mPlayer.getPort();
        LogUtil.debugLog(TAG, "mPlayerPort:" + mPlayerPort);
        // Code 329998 marks a port that could not be obtained; no port is held, so nothing is
        // freed.
        if (PLAYER_NULL_PORT == mPlayerPort) {
            mPlayStatus = ERROR_PLAY_STATUS;
            LogUtil.debugLog(TAG, "mPlayStatus = ERROR_PLAY_STATUS;");
            LogUtil.errorLog(TAG, "play sdk get port fai");
            throw new PlaySDKException("play sdk get port fail", 329998);
        }
        
        // Calls renderPrivateData on the new port for each single-bit value from 1 to 32, each
        // with 0 as the last argument, before the file is opened and played.
        mPlayer.renderPrivateData(mPlayerPort, 1, 0);
        mPlayer.renderPrivateData(mPlayerPort, 2, 0);
        mPlayer.renderPrivateData(mPlayerPort, 4, 0);
        mPlayer.renderPrivateData(mPlayerPort, 8, 0);
        mPlayer.renderPrivateData(mPlayerPort, 16, 0);
        mPlayer.renderPrivateData(mPlayerPort, 32, 0);
        // Each failure after the port is taken frees the port, resets mPlayerPort and sets ERROR
        // before throwing. Without that, the next startHIKPlay would wait in its STOP loop or hit
        // a stale port. The two callback failures throw 329997 and 329996.
        if (!mPlayer.setFileEndCB(mPlayerPort, this)) {
            mPlayer.freePort(mPlayerPort);
            mPlayerPort = PLAYER_NULL_PORT;
            mPlayStatus = ERROR_PLAY_STATUS;
            throw new PlaySDKException("set file end cb fail", 329997);
        }
        if(!mPlayer.setEncryptTypeCallBack(mPlayerPort, 1, this)){
            mPlayer.freePort(mPlayerPort);
            mPlayerPort = PLAYER_NULL_PORT;
            mPlayStatus = ERROR_PLAY_STATUS;
            throw new PlaySDKException("set encrypt type cb fail", 329996);
        }
        // The password is converted with the platform default charset, and the key length is given
        // in bits: "abc" gives 3 bytes, so 24.
        if (!TextUtils.isEmpty(mPassword)) {
            byte[] keys = mPassword.getBytes();
            mPlayer.setSecretKey(mPlayerPort, 1, keys, keys.length * 8);
        }
        // From here the status is START; startPlay turns it into PLAYING only after this method
        // returns normally.
        if (mPlayer.openFile(mPlayerPort, filePath)) {
            mPlayStatus = START_STATEUS;
            LogUtil.debugLog(TAG, "mPlayStatus = START_STATEUS;");
            // A setDisplayCB failure is only logged; playback still goes on, but onDisplay then
            // never sends VIDEO_SIZE_CHANGED.
            boolean bRet = mPlayer.setDisplayCB(mPlayerPort, this);
            if (!bRet) {
                LogUtil.debugLog(TAG, "setDisplayCB fail");
            }
            // If the surface is neither a SurfaceTexture nor a SurfaceHolder, no play call is made
            // and bRet keeps the setDisplayCB result, which then decides success.
            if (mPlaySurface instanceof SurfaceTexture) {
                bRet = mPlayer.playEx(mPlayerPort, (SurfaceTexture) mPlaySurface);
            } else if (mPlaySurface instanceof SurfaceHolder) {
                bRet = mPlayer.play(mPlayerPort,(SurfaceHolder)mPlaySurface);
            }
            if (bRet) {
                return;
            }
            // The library error is read before closeFile and freePort can replace it. The thrown
            // code is 320000 plus that error, so error 7 becomes 320007.
            int iLastError = mPlayer.getLastError(mPlayerPort);
            mPlayer.closeFile(mPlayerPort);
            mPlayer.freePort(mPlayerPort);
            mPlayerPort = PLAYER_NULL_PORT;
            mPlayStatus = ERROR_PLAY_STATUS;
            LogUtil.debugLog(TAG, "mPlayStatus = ERROR_PLAY_STATUS;");
            LogUtil.errorLog(TAG, "play sdk play fail");
            throw new PlaySDKException("play sdk play fail",320000+iLastError);
        } else {
            int iLastError = mPlayer.getLastError(mPlayerPort);
            mPlayer.freePort(mPlayerPort);
            mPlayerPort = PLAYER_NULL_PORT;
            mPlayStatus = ERROR_PLAY_STATUS;
            LogUtil.debugLog(TAG, "mPlayStatus = ERROR_PLAY_STATUS;");
            LogUtil.errorLog(TAG, "play sdk open file fail");
            throw new PlaySDKException("play sdk open file fail",320000+iLastError);
        }

    }

    /**
     * 停止海康视频
     * @throws PlaySDKException
     */
    private void stopHIKPlay() throws PlaySDKException {
        LogUtil.debugLog(TAG, "stopHIKPlay");
        // Returns quietly when nothing is held, so an ERROR left by a failed start is not treated
        // as a stop error.
        if (mPlayStatus == ERROR_PLAY_STATUS || mPlayStatus == STOP_STATEUS) {
            LogUtil.debugLog(TAG, "mPlayStatus == ERROR_PLAY_STATUS || mPlayStatus == STOP_STATEUS");
            return;
        }
        // Has no timeout: it returns only once a startHIKPlay on another thread moves the status
        // away from OPEN_FILE.
        while (mPlayStatus == OPEN_FILE_STATEUS) {
            // 等待开启文件结束
            try {
                Thread.sleep(50);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
        }
        // 设置停止状态
        mPlayStatus = STOP_STATEUS;
        LogUtil.debugLog(TAG, "mPlayStatus = STOP_STATEUS");

        PlaySDKException playException = null;
        try {
            closeHIKSound();
        } catch (InnerException e) {
            e.printStackTrace();
        } catch (PlaySDKException e){
            //延迟抛出,释放资源
            playException = e;
        }
        // stop, closeFile and freePort all run even if an earlier one failed, and each last error
        // is read right after its own call, so every step reports its own failure.
        boolean isStop = mPlayer.stop(mPlayerPort);
        int iStopError = mPlayer.getLastError(mPlayerPort);
        LogUtil.debugLog(TAG, "mPlayer.stop:" + isStop);
        boolean isClose = mPlayer.closeFile(mPlayerPort);
        int iCloseError = mPlayer.getLastError(mPlayerPort);
        LogUtil.debugLog(TAG, "mPlayer.closeFile:" + isClose);
        boolean isFree = mPlayer.freePort(mPlayerPort);
        int iFreeError = mPlayer.getLastError(mPlayerPort);
        // The port is cleared before any exception is thrown, so a failed stop never leaves a
        // stale port for the next start.
        mPlayerPort = PLAYER_NULL_PORT;
        // Only one exception escapes, in this order of priority: the deferred sound error, then
        // stop, then close, then free.
        if(playException != null){
            throw playException;
        }
        if(!isStop){
            LogUtil.debugLog(TAG, "isStop:  " + isStop);
            throw new PlaySDKException("play sdk stop fail",320000 + iStopError);
        }
        if(!isClose){
            LogUtil.debugLog(TAG, "isClose:  " + isClose);
            throw new PlaySDKException("play sdk close file fail",320000 + iCloseError);
        }
        if(!isFree){
            LogUtil.debugLog(TAG, "isFree:  " + isFree);
            throw new PlaySDKException("play sdk free port fail",320000 + iFreeError);
        }
        LogUtil.debugLog(TAG, "stopHIKPlay end");
    }

    /**
     * 设置海康surface
     */
    private void setHIKDisplay() {
        // Without a player or port there is nothing to attach; the surface stays in mPlaySurface
        // for the next startHIKPlay.
        if (mPlayer == null || mPlayerPort == PLAYER_NULL_PORT) {
            return;
        }

        ThreadManager.getSinglePool(SINGLE_POOL_NAME_SET_VIDEO_WINDOW).execute(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the task because stopHIKPlay may have freed the port
                // between submission and execution. mPlaySurface is also read at run time, so the
                // latest surface is used.
                if (mPlayer == null || mPlayerPort == PLAYER_NULL_PORT) {
                    return;
                }
                if (mPlaySurface != null) {
                    if (mPlaySurface instanceof SurfaceTexture) {
                        mPlayer.setVideoWindowEx(mPlayerPort, 0, (SurfaceTexture) mPlaySurface);
                    } else if (mPlaySurface instanceof SurfaceHolder) {
                        mPlayer.setVideoWindow(mPlayerPort, 0, (SurfaceHolder) mPlaySurface);
                    }
                } else {
                    // A null surface detaches the video window from the port.
                    mPlayer.setVideoWindow(mPlayerPort, 0, null);
                }
            }
        });
    }

    /**
     * 打开海康声音
     * @throws PlaySDKException
     * @throws InnerException
     */
    private void openHIKSound() throws InnerException, PlaySDKException {
        // Already on means nothing to do. Otherwise playback must be running, so a paused session
        // throws InnerException, and a live port is required.
        if (mIsSoundOn) {
            return;
        }
        if (!isOnPlay()) {
            LogUtil.errorLog(TAG, "play status error");
            throw new InnerException("play status error");
        }
        if (mPlayer == null) {
            LogUtil.errorLog(TAG, "mPlayer == null");
            throw new InnerException("mPlayer == null");
        }
        if (PLAYER_NULL_PORT == mPlayerPort) {
            LogUtil.errorLog(TAG, "mPlayerPort error");
            throw new InnerException("mPlayerPort error");
        }
        if (!mPlayer.playSound(mPlayerPort)) {
            LogUtil.errorLog(TAG, "play sdk play sound fail");
            throw new PlaySDKException("play sdk play sound fail", 320000 + mPlayer.getLastError(mPlayerPort));
        }
        mIsSoundOn = true;
    }

    /**
     * 关闭海康声音
     * @throws PlaySDKException
     * @throws InnerException
     */
    private void closeHIKSound() throws InnerException, PlaySDKException {
        if (!mIsSoundOn) {
            return;
        }
        LogUtil.debugLog(TAG, "closeHIKSound");
        if (mPlayer == null) {
            LogUtil.errorLog(TAG, "mPlayer == null");
           throw new InnerException("mPlayer == null");
        }
        if (PLAYER_NULL_PORT == mPlayerPort) {
            LogUtil.errorLog(TAG, "mPlayerPort error");
            throw new InnerException("mPlayerPort error");
        }
        // stopSound takes no port, but the error code is still read from the current port as
        // 320000 plus that error.
        if (!mPlayer.stopSound()) {
            LogUtil.errorLog(TAG, "play sdk stop sound fail");
            throw new PlaySDKException("play sdk stop sound fail", 320000 + mPlayer.getLastError(mPlayerPort));
        }
        mIsSoundOn = false;
    }

    /**
     * 暂停播放海康视频
     * @throws InnerException 
     * @throws PlaySDKException 
     */
    private void pauseHIKPlay() throws InnerException, PlaySDKException {
        if (mPlayer == null) {
            LogUtil.errorLog(TAG, "mPlayer == null");
            throw new InnerException("mPlayer == null");
        }
        if (PLAYER_NULL_PORT == mPlayerPort) {
            LogUtil.errorLog(TAG, "mPlayerPort error");
            throw new InnerException("mPlayerPort error");
        }
        // On failure the status goes back to PLAYING and the exception stops pausePlay before it
        // can set PAUSE, so the status stays consistent with the still-running player.
        if (!mPlayer.pause(mPlayerPort, 1)) {
            mPlayStatus = PLAYING_STATEUS;
            LogUtil.debugLog(TAG, "mPlayStatus = PLAYING_STATEUS;");
            LogUtil.errorLog(TAG, "play sdk pause fail");
            throw new PlaySDKException("play sdk pause fail",320000+mPlayer.getLastError(mPlayerPort));
        }
    }

    /**
     * 恢复播放海康视频
     * @throws InnerException 
     * @throws PlaySDKException 
     */
    private void resumeHIKPlay() throws InnerException, PlaySDKException {
        LogUtil.debugLog(TAG, "resumeHIKPlay");
        if (mPlayer == null) {
            LogUtil.errorLog(TAG, "mPlayer == null");
            throw new InnerException("mPlayer == null");
        }
        if (PLAYER_NULL_PORT == mPlayerPort) {
            LogUtil.errorLog(TAG, "mPlayerPort error");
            throw new InnerException("mPlayerPort error");
        }
        // START is set before the library call and set back to PAUSE if the call fails; on success
        // resumePlay then sets PLAYING.
        mPlayStatus = START_STATEUS;
        LogUtil.debugLog(TAG, "mPlayStatus = START_STATEUS");
        boolean isRe = mPlayer.pause(mPlayerPort, 0);
        LogUtil.debugLog(TAG, "mPlayer.play(mPlayerPort, mSurface)  " + isRe);
        if (!isRe) {
            mPlayStatus = PAUSE_STATEUS;
            LogUtil.debugLog(TAG, "mPlayStatus = PAUSE_STATEUS;");
            throw new PlaySDKException("play sdk play fail",320000+mPlayer.getLastError(mPlayerPort));
        }
    }


    /**
     *  @return 获取播放时长(单位为秒)
     */
    private int getHIKPlayTime() {
        // -1 here is the same value as PLAYER_NULL_PORT; with no port the method returns -1
        // instead of asking the library.
        if (mPlayer != null && -1 != mPlayerPort) {
            return mPlayer.getPlayedTime(mPlayerPort);
        }
        return -1;
    }


    /**
     * 获取播放文件总时间
     *
     * @return
     */
    private long getHIKFileTime() {
        if (mPlayer != null && -1 != mPlayerPort) {
            long ret = mPlayer.getFileTime(mPlayerPort);
            return ret;
        }
        return -1;
    }

    /**
     * 海康设置播放进度
     *
     * @param playProgress
     * @return
     */
    private boolean setHIKPlayProgress(int playProgress) {
        // Maps seconds to a frame number using the file's frame count and duration, rounding up.
        // Example: duration 100 s, 2500 frames, progress 33 gives 82500 with remainder 0, so frame
        // 825; with 2501 frames it gives 82533 with remainder 33, so frame 826. A duration of 0 or
        // less returns false before dividing.
        if (mPlayer != null && PLAYER_NULL_PORT != mPlayerPort) {
            int iRet = (int) getFileTime();
            if (iRet <= 0) {
                return false;
            }
            int iTotalFrames = mPlayer.getFileTotalFrames(mPlayerPort);
            int iFrameNum = 0;
            // 按进度换算帧号，有余数时向上取整
            if ((playProgress * iTotalFrames) % iRet != 0) {
                iFrameNum = (playProgress * iTotalFrames) / iRet + 1;
            } else {
                iFrameNum = (playProgress * iTotalFrames) / iRet;
            }
            LogUtil.debugLog(TAG, "setPlayProgress totalFrames:" + iTotalFrames + ", frameNum:" + iFrameNum);
            boolean bRet = mPlayer.setCurrentFrameNum(mPlayerPort, iFrameNum);
            if (!bRet) {
                LogUtil.debugLog(TAG, "setCurrentFrameNum fail:" + (320000 + mPlayer.getLastError(mPlayerPort)));
            }
            return bRet;
        }
        return false;
    }

    /**
     * Percentage of frames played, truncated: frame 826 of 2500 gives 82600 / 2500 = 33. Returns
     * -1 when there is no port or the file time is 0 or less.
     */
    public int getHIKPlayProcess() {
        int iPlayProgress = -1;

        if (mPlayer != null && PLAYER_NULL_PORT != mPlayerPort) {
            long iRet = getFileTime();
            if (iRet <= 0) {
                return -1;
            }
            int iTotalFrames = mPlayer.getFileTotalFrames(mPlayerPort);
            iPlayProgress = mPlayer.getCurrentFrameNum(mPlayerPort) * 100 / iTotalFrames;
        }
        return iPlayProgress;
    }
    /***************************** end 播放库相关 *****************************************/
    public float mRatio = 0;

    /***************************** begin 通用播发器相关 ***********************************/
    /**
     * 取播放器播放文件总时长
     *
     * @return 返回播放文件总时长(单位为秒)
     */
    private int getMediaFileTime() {
        // getDuration is in milliseconds and integer division truncates, so 125400 ms gives 125 s.
        if (mMediaPlayer != null) {
            //转换成秒做单位
            return mMediaPlayer.getDuration() / 1000;
        }
        return -1;
    }

    /**
     *  @return 获取播放时长(单位为秒)
     */
    private int getMediaPlayTime() {
        // An IllegalStateException from the player is printed and reported as -1, the same as
        // having no player.
        if (mMediaPlayer != null) {
            try {
                //转换成秒做单位
                return mMediaPlayer.getCurrentPosition() / 1000;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * 设置播放进度
     *
     * @param playProgress
     * @return
     */
    private boolean setMediaProgress(int playProgress) {
        // Seconds become milliseconds, so 45 becomes 45000. true only means seekTo was accepted;
        // the seek finishes later and onSeekComplete only logs it.
        if (mMediaPlayer != null) {
            //转换成毫秒做单位
            int iProgerss = playProgress * 1000;
            try {
                mMediaPlayer.seekTo(iProgerss);
                return true;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 播放普通视频
     */
    private void startMediaPlay(String videoPath) throws InnerException {

        // Prepares the player synchronously and registers this as its listener, but never calls
        // start(); start() is issued by the no-argument overload, which onPrepared calls.
        if (mPlaySurface == null) {
            LogUtil.errorLog(TAG, "surface == nul");
            throw new InnerException("surface == null");
        }
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(videoPath);
            if (mPlaySurface instanceof SurfaceTexture) {
                // A SurfaceTexture is wrapped in a new Surface, while a SurfaceHolder is handed
                // over directly through setDisplay.
                Surface surface = new Surface((SurfaceTexture) mPlaySurface);
                mMediaPlayer.setSurface(surface);
            } else if (mPlaySurface instanceof SurfaceHolder) {
                mMediaPlayer.setDisplay((SurfaceHolder) mPlaySurface);
            }
            mMediaPlayer.prepare();
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnSeekCompleteListener(this);
            mMediaPlayer.setOnVideoSizeChangedListener(this);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            e.printStackTrace();
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            throw new InnerException("startMediaPlay error");
        }
    }

    /**
     * Reached from onPrepared; an IllegalStateException from start() is only printed.
     */
    private void startMediaPlay(){
        LogUtil.debugLog(TAG, "startMediaPlay");

        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 停止播发普通视频
     */
    private void stopMediaPlay() {

        // stop() may throw in some player states, so it is caught alone; reset, release and
        // clearing the field always follow, after which the media getters return -1.
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * 暂停播放普通视频
     * @throws InnerException 
     */
    private void pauseMediaPlay() throws InnerException {
        // Acts only when the status is PLAYING; in any other status it returns without pausing and
        // without error.
        if (mMediaPlayer != null) {
            if (mPlayStatus == PLAYING_STATEUS) {
                try {
                    mMediaPlayer.pause();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    throw new InnerException("pauseMediaPlay error");
                }
            }
        }
    }

    /**
     * 恢复播放
     * @throws InnerException 
     */
    private void resumeMediaPlay() throws InnerException {
        // Acts only from PAUSE; in any other status it returns without error.
        if (mMediaPlayer != null) {
            if (mPlayStatus == PAUSE_STATEUS) {
                try {
                    mMediaPlayer.start();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    throw new InnerException("resumeMediaPlay error");
                }
            }
        }
    }

    /**
     * Mutes by setting the system STREAM_MUSIC volume to 0, not the player volume, and remembers
     * the volume it had at that moment. Example: volume 9, close saves 9 and sets 0, then open
     * sets 9 again, and stopPlay also restores it. Opening requires running playback, while
     * closing does not.
     */
    private void setMediaSound(boolean isOpen) throws InnerException {
        if (isOpen) {
            if (mIsSoundOn) {
                return;
            }
            if (!isOnPlay()) {
                LogUtil.errorLog(TAG, "play status error");
                throw new InnerException("play status error");
            }
        } else {
            if (!mIsSoundOn) {
                return;
            }
        }
        if (mAudioManager != null) {
            if (!isOpen) {
                //静音
                mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            } else {
                //恢复音频
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, 0);
            }
        }
        mIsSoundOn = isOpen;
    }

    /**
     * A new Surface is made for each SurfaceTexture passed in, and a null surface detaches the
     * display; an IllegalStateException is only printed.
     */
    private void setMediaDisplay() {
        if (mMediaPlayer != null) {
            try {
                if (mPlaySurface != null) {
                    if (mPlaySurface instanceof SurfaceTexture) {
                        Surface surface = new Surface((SurfaceTexture) mPlaySurface);
                        mMediaPlayer.setSurface(surface);
                    } else if (mPlaySurface instanceof SurfaceHolder) {
                        mMediaPlayer.setDisplay((SurfaceHolder) mPlaySurface);
                    }
                } else {
                    mMediaPlayer.setSurface(null);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查是否是HIK文件 读取文件头，前4个字节是IMKH
     *
     * @param fileName
     * @return
     */
    public boolean isHikVideo(String fileName) {
        // Any read error gives false. A null fileName makes new File throw NullPointerException,
        // which is not caught here.
        boolean iRet = false;
        File fp = null;
        FileInputStream fileInputStream = null;
        byte[] hait = new byte[]{'I', 'M', 'K', 'H'};
        byte[] head = new byte[HEADER_SIZE];
        try {
            fp = new File(fileName);
            fileInputStream = new FileInputStream(fp);
            // A single read is used, so only a read that returns all 40 bytes can pass; the later
            // len <= 4 test can never be the deciding one once len is 40.
            int len = fileInputStream.read(head, 0, HEADER_SIZE);
            
            if (len != HEADER_SIZE || len <= hait.length) {
                iRet = false;
            } else {
                iRet = true;
                for (int i = 0; i < hait.length; i++) {
                    if (head[i] != hait[i]) {
                        iRet = false;
                        break;
                    }
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return iRet;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        LogUtil.infoLog(TAG, "onVideoSizeChanged called:" + width + "*" + height);
        // A zero dimension is only logged, so the listener never receives a 0 width or height from
        // this player.
        if (width == 0 || height == 0) {
            LogUtil.errorLog(TAG, "invalid video width(" + width + ") or height(" + height + ")");
        } else if (null != mMsgListener) {
            Bundle bundle = new Bundle();
            bundle.putInt("width", width);
            bundle.putInt("height", height);
            mMsgListener.onPlaybackMessage(PlaybackMessage.VIDEO_SIZE_CHANGED, bundle);

        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        LogUtil.debugLog(TAG, "onSeekComplete called");
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Returning false tells MediaPlayer the info was not handled; it is only logged.
        LogUtil.infoLog(TAG, "onInfo called:" + what);
        return false;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtil.infoLog(TAG, "onError called:" + what);
        // Three error codes map to START_PLAY_FAILED; any other code is only logged. Returning
        // false means MediaPlayer will then call onCompletion, so PLAY_FINISHED follows the
        // failure message.
        switch (what) {
        case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
            LogUtil.infoLog(TAG, "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
            if (null != mMsgListener) {
                mMsgListener.onPlaybackMessage(PlaybackMessage.START_PLAY_FAILED, null);
            }
            break;
        case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
            LogUtil.infoLog(TAG, "MEDIA_ERROR_SERVER_DIED");
            if (null != mMsgListener) {
                mMsgListener.onPlaybackMessage(PlaybackMessage.START_PLAY_FAILED, null);
            }

            break;
        case MediaPlayer.MEDIA_ERROR_UNKNOWN:
            LogUtil.infoLog(TAG, "MEDIA_ERROR_UNKNOWN");
            if (null != mMsgListener) {
                mMsgListener.onPlaybackMessage(PlaybackMessage.START_PLAY_FAILED, null);
            }

            break;
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        LogUtil.infoLog(TAG, "onPrepared called");
        // This is the only place the no-argument startMediaPlay, and so MediaPlayer.start(), is
        // called.
        startMediaPlay();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        LogUtil.debugLog(TAG, "onCompletion");
        if(null != mMsgListener){
            mMsgListener.onPlaybackMessage(PlaybackMessage.PLAY_FINISHED, null);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        LogUtil.infoLog(TAG, "onBufferingUpdate percent:" + percent);
    }

    /***************************** end 通用播发器相关 ***********************************/

    /***************************** begin 萤石播放相关 ***********************************/

    /**
     * 开启萤石视频
     * 
     * @throws InnerException
     */
    private void startFECPlay(String videoPath) throws InnerException {
        // Builds a new player pair for each start and configures listeners, display, key, surface
        // and decode mode before start(). No exception is caught here, so errors from the player
        // calls reach startPlay.
        if (mPlaySurface == null) {
            LogUtil.errorLog(TAG, "surface == nul");
            throw new InnerException("surface == null");
        }
        mFECMediaPlayer = new FecMediaPlayer();
        mEZFECMediaPlayer = new EZFECMediaPlayer(StreamClientManager.getInstance().getEZStreamClientManager(), videoPath);
        // Hands the EZ player to the wrapper together with the argument 3.
        mFECMediaPlayer.setFecMediaPlayer(mEZFECMediaPlayer, 3);
        mEZFECMediaPlayer.setOnErrorListener(this);
        mEZFECMediaPlayer.setOnInfoListener(this);
        mEZFECMediaPlayer.setCompletionListener(this);
        if (mPlaySurface instanceof SurfaceTexture) {
            mEZFECMediaPlayer.setDisplayEx((SurfaceTexture) mPlaySurface);
        } else if (mPlaySurface instanceof SurfaceHolder) {
            mEZFECMediaPlayer.setDisplay((SurfaceHolder) mPlaySurface);
        }
        if (!TextUtils.isEmpty(mPassword)) {
            mEZFECMediaPlayer.setSecretKey(mPassword);
        }
        mFECMediaPlayer.setPlaySurface(mPlaySurface);
        mEZFECMediaPlayer.setHard(HARD_DECODE_ENABLE);
        mEZFECMediaPlayer.start();
    }

    /**
     * 停止萤石视频
     */
    private void stopFECPlay() {
        // The wrapper is aborted before the player is stopped and released.
        if (mFECMediaPlayer != null) {
            mFECMediaPlayer.setAbort();
        }

        if (mEZFECMediaPlayer != null) {
            mEZFECMediaPlayer.stop();
            mEZFECMediaPlayer.release();
        }
    }

    /**
     * 设置萤石surface
     */
    private void setFECDisplay() {
        // The wrapper gets the new surface at once on the caller's thread; only the EZ player's
        // display change goes to the pool.
        if (mFECMediaPlayer != null) {
            mFECMediaPlayer.setPlaySurface(mPlaySurface);
        }
        if (mEZFECMediaPlayer == null) {
            return;
        }

        ThreadManager.getSinglePool(SINGLE_POOL_NAME_SET_VIDEO_WINDOW).execute(new Runnable() {
            @Override
            public void run() {
                // Checked again at run time and reading the current mPlaySurface; a null surface
                // clears the display.
                if (mEZFECMediaPlayer != null) {
                    if (mPlaySurface != null) {
                        if (mPlaySurface instanceof SurfaceTexture) {
                            mEZFECMediaPlayer.setDisplayEx((SurfaceTexture) mPlaySurface);
                        } else if (mPlaySurface instanceof SurfaceHolder) {
                            mEZFECMediaPlayer.setDisplay((SurfaceHolder) mPlaySurface);
                        }
                    } else {
                        mEZFECMediaPlayer.setDisplay(null);
                    }
                }
            }
        });
    }

    /**
     * 打开萤石声音
     */
    private void openFECSound() throws InnerException {
        // Same gate as openHIKSound, but without an EZ player the flag still becomes true.
        if (mIsSoundOn) {
            return;
        }
        if (!isOnPlay()) {
            LogUtil.errorLog(TAG, "play status error");
            throw new InnerException("play status error");
        }
        if (mEZFECMediaPlayer != null) {
            mEZFECMediaPlayer.playSound();
        }
        mIsSoundOn = true;
    }

    /**
     * 关闭萤石声音
     */
    private void closeFECSound() throws InnerException, PlaySDKException {
        // No error is raised here; without an EZ player the flag is simply cleared.
        if (!mIsSoundOn) {
            return;
        }
        LogUtil.debugLog(TAG, "closeFECSound");
        if (mEZFECMediaPlayer != null) {
            mEZFECMediaPlayer.stopSound();
        }
        mIsSoundOn = false;
    }

    /**
     * 委托休眠恢复
     */
    private void resumeFECPlay() {
        // Reads the status before resumePlay updates it, so this passes only when the session was
        // paused.
        if (mEZFECMediaPlayer != null && mPlayStatus == PAUSE_STATEUS) {
            mEZFECMediaPlayer.resumePlayback();
        } 
    }
    
    /**
     * 委托播放暂停
     */
    private void pauseFECPlay() {
        // Passes only while the session is playing; pausePlay sets PAUSE after this call returns.
        if (mEZFECMediaPlayer != null && mPlayStatus == PLAYING_STATEUS) {
            mEZFECMediaPlayer.pausePlayback();
        }
    }

    /**
     * Returns the EZ player's value unchanged, or -1 when no FEC start has happened.
     */
    private long getFECFileTime() {
        if (mEZFECMediaPlayer != null) {
            return mEZFECMediaPlayer.getFileTime();
        }
        return -1;
    }

    /**
     * 取播放时长
     * 
     * @return 返回萤石播放时长
     */
    private int getFECPlayTime() {
        if (mEZFECMediaPlayer != null) {
            return mEZFECMediaPlayer.getPlayTime();
        }
        return -1;
    }

    /**
     * 取播放进度
     * 
     * @return 返回播放进度
     */
    private int getFECPlayProgress() {
        if (mEZFECMediaPlayer != null) {
            return mEZFECMediaPlayer.getPlayProcess();
        }
        return -1;
    }

    /**
     * 设置萤石播放进度
     * 
     * @param playProgress
     * @return
     */
    private boolean setEFCProgress(int playProgress) {
        // The progress value is passed through unchanged, so its unit is whatever
        // EZFECMediaPlayer.setPlayProgress expects.
        if (mEZFECMediaPlayer == null) {
            return false;
        }

        return mEZFECMediaPlayer.setPlayProgress(playProgress);
    }

    /***************************** end 萤石播放相关 ***********************************/
    @Override
    public boolean onError(EZMediaPlayer mp, EZMediaPlayer.MediaError what, int extra) {
        // Timeout and secret-key errors stop the EZ player before reporting; any other error only
        // reports START_PLAY_FAILED. mPlayStatus and mIsOnPlay are left as they were, so a later
        // stopPlay still runs the full FEC stop.
        LogUtil.debugLog(TAG, "onError error:" + what +",detailErrorCode:"+extra);
        switch (what) {
        
        case MEDIA_ERROR_TIMEOUT:
            if(mEZFECMediaPlayer != null) {
                //超时stop
                mEZFECMediaPlayer.stop();
            }
            if (null != mMsgListener) {
                mMsgListener.onPlaybackMessage(PlaybackMessage.START_PLAY_FAILED, null);
            }
            break;
        case MEDIA_ERROR_SECRET_KEY:
            if(mEZFECMediaPlayer != null) {
                //密码错误stop
                mEZFECMediaPlayer.stop();
            }
            if (null != mMsgListener) {
                mMsgListener.onPlaybackMessage(PlaybackMessage.ENCRYPT_PASSWORD_ERROR, null);
            }
            break;
        default:
            if (null != mMsgListener) {
                mMsgListener.onPlaybackMessage(PlaybackMessage.START_PLAY_FAILED, null);
            }
            break;
        }
        return false;
    }
    
    @Override
    public boolean onInfo(EZMediaPlayer mp, EZMediaPlayer.MediaInfo what) {
        // Only a size change with both dimensions positive is forwarded; true is returned for
        // every info value.
        if (what == EZMediaPlayer.MediaInfo.MEDIA_INFO_VIDEO_SIZE_CHANGED) {
            int width = mp.getVideoWidth();
            int height = mp.getVideoHeight();
            if (width > 0 && height > 0) {
                if (null != mMsgListener) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("width", width);
                    bundle.putInt("height", height);
                    mMsgListener.onPlaybackMessage(PlaybackMessage.VIDEO_SIZE_CHANGED, bundle);
                }
            }
        }
        return true;
    }
    
    @Override
    public void onCompletion(EZMediaPlayer mp) {
        // Sent for the FEC player's completion, the same message as for the other two backends.
        if(null != mMsgListener){
            mMsgListener.onPlaybackMessage(PlaybackMessage.PLAY_FINISHED, null);
        }
    }

    /**
     * Empty: the index is ignored, and this class itself never registers for this callback.
     */
    @Override
    public void onFileRefDone(int index) {

    }
}
