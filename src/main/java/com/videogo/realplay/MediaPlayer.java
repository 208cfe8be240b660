/*
 * Drives live preview of one device channel through the native stream player. `startPlay` builds
 * stream parameters: a LAN SDK login for modes 2 and 3, otherwise cloud stream parameters. It then
 * creates the player, attaches the listeners and the display surface, and starts the stream.
 * Player callbacks go to `handlePlayFail` and `sendPlayFailMsg`, which may schedule `restartPlay`
 * on the play pool under per-instance retry flags before posting a failure message to the
 * `Handler`. The volatile `mStopStatus`, set only by `setAbort`, is checked before and inside
 * queued tasks so work stops after an abort. `setCameraInfo` and `setHandler` must come first:
 * `startPlay` throws without camera info, and messages are dropped without a handler.
 */
package com.videogo.realplay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bumptech.glide.Glide;
import com.ez.player.EZFECMediaPlayer;
import com.ez.player.EZMediaPlayer;
import com.ez.stream.EZGetPercentInfo;
import com.ez.stream.EZStreamClientManager;
import com.ez.stream.InitParam;
import com.ez.stream.SystemTransformSim;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.oblatix.ezvizlog.OblatixLog;
import com.oblatix.utils.NativeApi;
import com.videogo.camera.CameraInfoEx;
import com.videogo.cameralist.CaptureImageCache;
import com.videogo.constant.Config;
import com.videogo.data.datasource.PlayerDeviceRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.BaseException;
import com.videogo.exception.EZStreamClientException;
import com.videogo.exception.HCNetSDKException;
import com.videogo.exception.InnerException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.fecplay.IFecMediaPlayer;
import com.videogo.local.DatabaseUtil;
import com.videogo.model.v3.device.VTMInfo;
import com.videogo.player.PlayerTokenHelper;
import com.videogo.player.StreamClientManager;
import com.videogo.report.realplay.RealPlayReportInfo;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.FileUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MediaScanner;
import com.videogo.util.NetworkUtil;
import com.videogo.util.PlayUtils;
import com.videogo.util.ThreadManager;
import com.videogo.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Calendar;

public class MediaPlayer implements IMediaPlayer {
    /**
     * Lock held by `setDisplay` and `setAssistantDisplay` while they read the player and bind a
     * surface. It is separate from the instance monitor, so a surface change does not wait for a
     * synchronized start, stop or record call.
     */
    public final Object surfaceMutex = new Object();
    public static final String SINGLE_POOL_NAME_SAVE_STREAM_DATA = "SINGLE_POOL_NAME_SAVE_STREAM_DATA";
    public static final String SINGLE_POOL_NAME_SET_SOUND = "SINGLE_POOL_NAME_SET_SOUND";

    /**
     * Pool for restarts, token refreshes, surface rebinds and feature toggles; almost every task
     * queued here rechecks the player and `mStopStatus` when it runs, because either may change
     * after queuing.
     */
    public final ThreadManager.ThreadPoolProxy mPlayExecutorService;
    /**
     * Named pool used only by the debug stream dump, so `write` calls are issued from that pool
     * and not from the native callback thread.
     */
    public final ThreadManager.ThreadPoolProxy mDataExecutorService;
    /**
     * Named pool used by `openSound` and `closeSound` to issue `playSound` and `stopSound` off the
     * calling thread.
     */
    public final ThreadManager.ThreadPoolProxy mSoundExecutorService;
    /**
     * Collects timings and statistics for this session: ready time in `setCameraInfo`, start and
     * SDK-entry time in `startPlay`, parameter time in `createMediaPlayer`, and stop time and
     * statistics in `sendPlayFailMsg` and `getPlayStatistics`.
     */
    public RealPlayReportInfo mRealPlayReportInfo;

    public static final String TAG = "MediaPlayer-JAVA";

    public CameraInfoEx mCameraInfoEx = null;
    public DeviceInfoEx mDeviceInfoEx = null;

    public int mVideoWidth;
    public int mVideoHeight;
    /**
     * Connection type code, set on success by `covertRealPlayType` and on route changes by
     * `handlePlayTypeSwitch`; values 8 and 9 mark the LAN SDK path.
     */
    public int mRealPlayType;
    /**
     * Fixed at construction. Mode 2 requires a LAN SDK login. Mode 3 tries the LAN login once and
     * then falls back to stream parameters. Any other mode uses stream parameters directly.
     */
    public int mRealPlayMode;
    /**
     * Pre-connect mode: `startPlay` only builds the player and starts a preconnect, `stopPlay`
     * returns after clearing callbacks, and `setTokens` does nothing.
     */
    public boolean mIsPreRealPlay = false;
    /**
     * Abort flag, written only by `setAbort` and never cleared in this class. Once set, every
     * start, restart, callback and queued task returns early.
     */
    public volatile boolean mStopStatus = false;
    public Handler mHandler = null;
    public Context mContext;
    public EZMediaPlayer mEZMediaPlayer = null;

    /**
     * Stream-client parameters. `createMediaPlayer` clears this field and `mEZHCNetStreamParam`,
     * then fills at most one of them.
     */
    public InitParam mInitParam = null;
    /**
     * LAN SDK parameters; when non-null, `setMakeKeyFrame` runs and `covertRealPlayType` reports 8
     * or 9.
     */
    public InitParam mEZHCNetStreamParam = null;
    public FileOutputStream mStreamDataOut = null;

    /**
     * Either a `SurfaceHolder` or a `SurfaceTexture`. It is kept even without a player so that
     * `startPlay` and restarts can attach it later.
     */
    public Object mPlaySurface = null;
    public SparseArray<Object> mAssistantSurfaces = new SparseArray<Object>();
    /**
     * User's sound preference, applied by `openSound` when the player reports it is prepared.
     */
    public boolean mIsSoundOpen = true;
    /**
     * Whether `playSound` was last issued; lets `openSound` and `closeSound` queue only real
     * on/off transitions.
     */
    public boolean mIsPlaySound = false;

    /**
     * Last OSD time read from the player, reused by `getOsdTime` when the player has none.
     */
    public Calendar mOSDTime = null;
    /**
     * Set after the first `setTokens` call; later error-driven token requests then report the
     * failure at once instead of refreshing again.
     */
    public volatile boolean mSetTokenFlag = false;
    /**
     * Allows one LAN re-login restart per instance for the login-related codes in
     * `handlePlayFail`.
     */
    public boolean mLoginFlag = false;
    public IFecMediaPlayer mFECMediaPlayer = null;

    /**
     * One retry for code 380355 in `handlePlayFail` and for 330005 in `sendPlayFailMsg`;
     * `handlePlaySuccess` resets it.
     */
    public boolean mCasRetried = false;
    public boolean mIsDisplay = false;
    /**
     * Set by the mode 3 retry in `sendPlayFailMsg`; once true, `createMediaPlayer` skips the LAN
     * login and uses stream parameters.
     */
    public boolean mLanRetried = false;
    /**
     * Set after code 330004 so the restart asks `getLanChannelNo` for the IP-channel mapping; this
     * allows at most one such restart.
     */
    public boolean mIsIPChan = false;
    /**
     * True once `loginPlayDevice` returned without throwing, so `stopPlay` logs the device out.
     */
    public boolean isLoginPlayDevice = false;

    /**
     * Thumbnail and raw recording paths from `startRecord`; `stopRecord` converts and deletes the
     * raw file and then clears both.
     */
    public String mThumbnailPath = null;
    public String mRecordFilePath = null;
    /**
     * Number of VTM refreshes tried by `refreshVTMInfoPlay`; capped at 3 per instance.
     */
    public int retryVTMCount = 0;
    public static final boolean HARD_DECODE_ENABLE = false;
    /**
     * Becomes true the first time the infrared-cover histogram check is queued, so the check runs
     * at most once per instance.
     */
    public boolean checkHistogram = false;

    /**
     * Caller switch for the infrared-cover check in `mOnDisplayListener`.
     */
    public boolean infraredCoverConfig = true;
    /**
     * Together with `Config.LOGGING`, enables dumping raw stream data to a temp file for
     * non-preconnect plays.
     */
    public static boolean DEBUG_SAVE_STREAM_DATA = false;

    /**
     * Zero keeps the stream type chosen by `PlayUtils`; any other value overrides `iStreamType`,
     * on the stream-parameter path only.
     */
    public int streamType = 0;
    /**
     * Last reported surface sizes. Zero means nothing was reported yet, so the first size call
     * only records the size.
     */
    public int surfaceWidth = 0;
    public int surfaceHeight = 0;
    public int assistantSurfaceWidth = 0;
    public int assistantSurfaceHeight = 0;
    /**
     * Value last sent to the player. `humanDetectOpenFlag` below holds the value last requested,
     * which `handlePlaySuccess` replays.
     */
    public boolean humanDetectStatus = false;
    public boolean humanDetectOpenFlag = false;
    /**
     * Requested states, replayed by `handlePlaySuccess` once the picture is shown.
     */
    public boolean temperaturePipStatus = false;
    public boolean highTemperatureAlarmStatus = false;

    /**
     * Pools come from `ThreadManager` by name and may be shared with other players. The context is
     * the application, not an activity.
     */
    public MediaPlayer(int realPlayMode) {
        mRealPlayMode = realPlayMode;
        this.mContext = LocalInfo.getInstance().getApplication();
        mPlayExecutorService = ThreadManager.getPlayPool();
        mDataExecutorService = ThreadManager.getSinglePool(SINGLE_POOL_NAME_SAVE_STREAM_DATA);
        mSoundExecutorService = ThreadManager.getSinglePool(SINGLE_POOL_NAME_SET_SOUND);
        mRealPlayReportInfo = new RealPlayReportInfo();
    }

    @Override
    public void setFecMediaPlayer(IFecMediaPlayer mFecMediaPlayer) {
        mFECMediaPlayer = mFecMediaPlayer;
    }

    @Override
    public void setReportErrorCode(int errorCode) {

    }

    @Override
    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Returns silently once aborted. In pre-connect mode it drops stale preconnect info for this
     * device unless the device was already pre-played or a preconnect play is in progress, then
     * builds the player and starts a preconnect instead of playing. Otherwise it posts the
     * connection-start message, builds the player, forces software decoding, starts it, attaches
     * the surface and asks for a key frame. The abort checks between steps matter because
     * `setAbort` may run on another thread while this synchronized method works.
     */
    @Override
    public synchronized void startPlay() throws BaseException {
        if ((mDeviceInfoEx == null) || (mCameraInfoEx == null)) {
            throw new InnerException("player is null", 400001);
        }
        if (mStopStatus) {
            return;
        }
        mRealPlayReportInfo.setStartTime(System.currentTimeMillis());
        if (mIsPreRealPlay) {
            EZStreamClientManager clientManager = StreamClientManager.getInstance()
                    .getEZStreamClientManager();
            if (!mDeviceInfoEx.isPreRealPlayed()) {
                boolean isPlayingWithPreConnect = clientManager.isPlayingWithPreconnect(getDeviceID());
                if (!isPlayingWithPreConnect) {
                    LogUtil.debugLog(TAG, "clearPreConnectInfo:" + getDeviceID());
                    clientManager.clearPreconnectInfo(getDeviceID());
                } else {
                    LogUtil.debugLog(TAG, "isPlayingWithPreConnect:" + getDeviceID());
                }
            }
            createMediaPlayer();
            clientManager.startPreconnect(mInitParam);
        } else {
            LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " startPlay start time:"
                    + DateTimeUtil.getNowTime("HH:mm:ss:SSS"));
            // Posted before the player exists so the UI can show a connecting state even if
            // `createMediaPlayer` throws.
            sendMessage(RealPlayMessage.MSG_REAL_PLAY_CONNECTION_START, 0);
            createMediaPlayer();
            if (mStopStatus) {
                return;
            }
            mEZMediaPlayer.setHard(false);
            if (mStopStatus) {
                return;
            }
            mRealPlayReportInfo.inSdkTime = System.currentTimeMillis();
            mEZMediaPlayer.start();
            setDisplay(getPlaySurface());
            setMakeKeyFrame();
            LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " startPlay done");
        }
    }

    @Override
    public Calendar getOsdTime() {
        if (mEZMediaPlayer == null) {
            return null;
        }
        EZMediaPlayer.EZOSDTime osdTime = mEZMediaPlayer.getOSDTime();
        if ((osdTime == null) && (mOSDTime == null)) {
            return null;
        }
        if (mOSDTime == null) {
            mOSDTime = Calendar.getInstance();
        }
        if (osdTime != null) {
            mOSDTime.set(osdTime.year, osdTime.month - 1, osdTime.day, osdTime.hour, osdTime.min, osdTime.sec);
        }
        Calendar tmpOSDTime = Calendar.getInstance();
        tmpOSDTime.setTimeInMillis(mOSDTime.getTimeInMillis());
        return tmpOSDTime;
    }

    @Override
    public void configInfraredSetting(boolean infraredCoverConfig) {
        this.infraredCoverConfig = infraredCoverConfig;
    }

    @Override
    public void setNoiseLimit(final Boolean on) {
        mPlayExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                if ((mEZMediaPlayer != null) && (!mStopStatus)) {
                    mEZMediaPlayer.setHSParam(on, 4, 500);

                }
            }
        });
    }

    @Override
    public void setHumanDetectStatus(final Boolean open) {
        humanDetectOpenFlag = open;
        if ((mEZMediaPlayer != null) && (!mStopStatus)) {
            if (open == humanDetectStatus) {
                return;
            }
            if (mIsDisplay) {
                humanDetectStatus = open;
                mPlayExecutorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        if ((mEZMediaPlayer != null) && (!mStopStatus)) {
                            mEZMediaPlayer.openHumanDetect(humanDetectStatus ? 1 : 0);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setTemperaturePip(final Boolean openState) {
        temperaturePipStatus = openState;
        if ((mEZMediaPlayer != null) && (!mStopStatus)) {
            if ((openState) && (mIsDisplay)) {
                mPlayExecutorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        if ((mEZMediaPlayer != null) && (!mStopStatus)) {
                            mEZMediaPlayer.setSubWindow(openState ? 1 : 0);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setHighTemperatureAlarm(Boolean openState) {
        highTemperatureAlarmStatus = openState;
        if ((mEZMediaPlayer != null) && (!mStopStatus)) {
            if ((openState) && (mIsDisplay)) {
                mPlayExecutorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        if ((mEZMediaPlayer != null) && (!mStopStatus)) {
                            mEZMediaPlayer.setSubText(1);
                            mEZMediaPlayer.setIntelData(1);
                        }
                    }
                });
            }

        }
    }

    @Override
    public void refreshPlayer() {
        if ((mEZMediaPlayer == null) || (mStopStatus)) {
            return;
        }
        mPlayExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                if ((mEZMediaPlayer == null) || (mStopStatus)) {
                    return;
                }
                mEZMediaPlayer.refreshPlay();
            }
        });
    }

    @Override
    public void setEnableSuperEyeEffect(final boolean enable, final int flag, final boolean isNeedCameraChange) {
        if (mEZMediaPlayer == null) {
            sendMessage(RealPlayMessage.MSG_ENABLE_SUPER_EYE_FINISH, 2, 0, enable);
            return;
        }
        mPlayExecutorService.execute(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    @Override
    public Object getAssistantPlaySurface(int flag) {
        return mAssistantSurfaces.get(flag);
    }

    @Override
    public void setAssistantDisplayEx(SurfaceTexture surface, int flag) {
        mAssistantSurfaces.put(flag, surface);
        if (mEZMediaPlayer == null) {
            return;
        }
    }

    @Override
    public boolean isDisplay() {
        return mIsDisplay;
    }

    @Override
    public void setAssistantSurfaceSize(int flags, int width, int height) {
        Object assistantSurface = mAssistantSurfaces.get(flags);
        if ((assistantSurfaceWidth != 0) && (assistantSurfaceHeight != 0)
            && ((assistantSurfaceWidth != width) || (assistantSurfaceHeight != height))
            && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
            if ((assistantSurface != null) && (!mStopStatus)) {
                mPlayExecutorService.execute(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

        }
        this.assistantSurfaceWidth = width;
        this.assistantSurfaceHeight = height;
    }

    @Override
    public void setSurfaceSize(int width, int height) {
        // Re-attach the surface when its size changes on Android 8 and above
        if ((surfaceWidth != 0) && (surfaceHeight != 0) && ((surfaceWidth != width) || (surfaceHeight != height))
                && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
            if ((mPlaySurface != null) && (!mStopStatus)) {
                mPlayExecutorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        setDisplay(null);
                        setDisplay(mPlaySurface);
                    }
                });

            }
        }
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }


    @Override
    public void setTraceId(String traceId) {
        mRealPlayReportInfo.traceId = traceId;
    }

    @Override
    public String getTraceId() {
        return mRealPlayReportInfo.traceId;
    }

    @Override
    public synchronized void stopPlay() {
        if ((mEZMediaPlayer == null)) {
            return;
        }
        LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " stopPlay:" + mIsPreRealPlay);
        clearPlayerCallback();
        if (mIsPreRealPlay) {
            return;
        }
        if (Config.LOGGING) {
            Calendar time = getOsdTime();
            LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " stopPlay:" + (time != null ?
                    time.toString() : "end"));
        }
        stopRecord();
        mEZMediaPlayer.stop();
        if (isLoginPlayDevice && mDeviceInfoEx != null) {
            mDeviceInfoEx.logoutPlayDevice(this);
        }
        getPlayStatistics();
        mEZMediaPlayer.release();

        mIsDisplay = false;
        LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " stopPlay release");
    }

    @Override
    public boolean isLinkV2() {
        return (mInitParam != null) && (mInitParam.iLinkEncryptV2 == 1);
    }


    /**
     * Only closes the debug stream dump file when dumping is active; the player listeners stay
     * attached.
     */
    private void clearPlayerCallback() {
        if (Config.LOGGING && !mIsPreRealPlay) {
            if (DEBUG_SAVE_STREAM_DATA && (mStreamDataOut != null)) {
                try {
                    mStreamDataOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Experience devices and missing info fail at once. Otherwise up to 3 VTM fetches per instance
     * are made. A fetched VTM address that differs in IP or port from the current parameters
     * triggers a restart. A matching address, a null result, or the fourth failure reports the
     * original error. A fetch error reports the fetch's own code instead.
     */
    private void refreshVTMInfoPlay(final int errCode) {
        if ((mDeviceInfoEx == null) || (mDeviceInfoEx.isExperience()) || (mCameraInfoEx == null)) {
            sendPlayFailMsg(errCode);
            return;
        }
        if ((retryVTMCount < 3)) {
            retryVTMCount += 1;
            LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " refreshVTMInfoPlay:" + retryVTMCount);
            PlayerDeviceRepository.getVTMInfo(mCameraInfoEx.getDeviceID(), mCameraInfoEx.getChannelNo()).asyncRemote(new AsyncListener<VTMInfo, VideoGoNetSDKException>() {
                @Override
                public void onError(VideoGoNetSDKException exception) {
                    sendPlayFailMsg(exception.getErrorCode());
                }

                @Override
                public void onResult(VTMInfo vtmInfo, From from) {
                    if (vtmInfo != null) {
                        mCameraInfoEx.setVTMInfo(vtmInfo);
                        if ((!TextUtils.equals(mCameraInfoEx.getVtmIp(), mInitParam.szVtmIP))
                                || (mCameraInfoEx.getVtmPort() != mInitParam.iVtmPort)) {
                            mPlayExecutorService.execute(new Runnable() {
                                @Override
                                public void run() {
                                    restartPlay();
                                }
                            });
                            return;
                        }
                    }
                    sendPlayFailMsg(errCode);
                }
            });
            return;
        }
        sendPlayFailMsg(errCode);
    }

    /**
     * Maps native error codes to recovery actions. Cases that return handle the error fully
     * (restart, token refresh or re-login) and skip the failure message. Cases that break fall
     * through to `sendPlayFailMsg`: codes 245600 to 245602 stop the player and also report
     * failure. Code 260021 posts the encryption-password message and stops, with no generic
     * failure message.
     */
    private void handlePlayFail(final int errCode) {
        LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " handlePlayFail:" + errCode);
        switch (errCode) {
            case 241006:
            case 241007:
            case 241008:
            case 241009:
            case 245530:
                refreshVTMInfoPlay(errCode);
                return;
            case 245411:
            case 260007:
                LogUtil.debugLog("PlayerTokenHelper", "realplay invalid tokens");
                setTokens(true, true, errCode);
                return;
            case 245600:
            case 245601:
            case 245602:
                stopMediaPlayer();
                break;
            case 260021:
                sendMessage(RealPlayMessage.MSG_REAL_PLAY_ENCRYPT_PASSWORD_ERROR, errCode);
                stopMediaPlayer();
                return;
            case 260008:
                LogUtil.debugLog("PlayerTokenHelper", "realplay no tokens");
                setTokens(true, false, errCode);
                return;
            case 330004:
                // One IP-channel restart per instance; a second 330004, or one arriving after
                // abort, reports failure.
                if ((!mIsIPChan) && (!mStopStatus)) {
                    mIsIPChan = true;
                    mPlayExecutorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            restartPlay();
                        }
                    });
                    return;
                }
                break;
            case 330102:
            case 330154:
                if (!mLoginFlag) {
                    loginLanDevicePlay();
                    mLoginFlag = true;
                    return;
                }
                break;
            case 380355:
                // Retries only once and only with a network connection; with no network the error
                // is reported at once.
                if ((!mCasRetried) && (!mStopStatus)) {
                    if (NetworkUtil.isNetworkAvailable(mContext)) {
                        mPlayExecutorService.execute(new Runnable() {
                            @Override
                            public void run() {
                                restartPlay();
                            }
                        });
                        mCasRetried = true;
                        return;
                    }
                }
                break;
            default:
                break;
        }
        sendPlayFailMsg(errCode);
    }

    /**
     * Stores a login id of -1 on the device before restarting; `createMediaPlayer` then calls
     * `loginPlayDevice` again in modes 2 and 3.
     */
    private void loginLanDevicePlay() {

        if ((mDeviceInfoEx == null) || (mStopStatus)) {
            return;
        }
        mDeviceInfoEx.setLoginID(-1);
        this.mPlayExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                restartPlay();
            }
        });
    }

    /**
     * Stops but does not release the player. The task locks the instance so it cannot interleave
     * with synchronized start, stop, restart or record calls.
     */
    private void stopMediaPlayer() {
        if ((mEZMediaPlayer == null) || (mStopStatus)) {
            return;
        }
        mPlayExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (MediaPlayer.this) {
                    if ((mEZMediaPlayer != null) && (!mStopStatus)) {
                        mEZMediaPlayer.stop();
                    }
                }
            }
        });
    }

    /**
     * Full stop followed by a fresh start; nulling the player lets `createMediaPlayer` build a new
     * one. Start errors go back into `handlePlayFail`. Any non-`BaseException`, such as the
     * `IllegalArgumentException` for missing parameters, becomes code 0 and ends in
     * `sendPlayFailMsg`. The retry flags bound how often this loop can repeat.
     */
    private synchronized void restartPlay() {
        if (mStopStatus) {
            return;
        }
        stopPlay();
        try {
            mEZMediaPlayer = null;
            startPlay();
        } catch (BaseException ex) {
            handlePlayFail(ex.getErrorCode());
        } catch (Exception ue) {
            handlePlayFail(0);
        }
    }


    @Override
    public boolean isSurfaceValid() {
        Object surface = getPlaySurface();
        if(surface==null){
            return false;
        }
        Surface s = null;
        if (surface instanceof SurfaceTexture) {
            s = new Surface((SurfaceTexture) surface);
        } else if (surface instanceof SurfaceHolder) {
            s = ((SurfaceHolder) surface).getSurface();
        }
        boolean valid = (s != null) && s.isValid();
        if ((surface instanceof SurfaceTexture) && (s != null)) {
            s.release();
        }
        if (valid) {
            return true;
        }
        LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " is not valid");
        return false;
    }

    /**
     * Used when the player reports no surface. After waiting, a valid surface leads to a restart;
     * otherwise the given error is reported.
     */
    private void setSurfacePlay(final int errCode) {

        mPlayExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                waitSurfacePlay();
                if (mStopStatus) {
                    return;
                }
                if (!isSurfaceValid()) {
                    sendPlayFailMsg(errCode);
                } else {
                    restartPlay();
                }
            }
        });
    }

    /**
     * Polls every 100 ms for up to 100 rounds, about 10 seconds, and leaves early on abort. An
     * interrupt is printed and polling goes on.
     */
    private void waitSurfacePlay() {
        int waitCount = 0;
        while ((!isSurfaceValid()) && (!mStopStatus)) {
            if (waitCount >= 100) {
                break;
            }
            LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " wait for surfaceView not create, waitCount:"
                    + waitCount + "mStopStatus:" + mStopStatus);
            waitCount++;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Skipped for pre-connect. Code 0 comes from the need-tokens info and always proceeds.
     * Error-driven calls after the first one report failure at once. The flag is set on the
     * calling thread right after queuing, so two quick errors cannot both start refreshes. A
     * restart happens only when `restartPlayer` is true and `setToken` returns true.
     */
    private void setTokens(final boolean restartPlayer, final boolean isInvalid, final int errCode) {
        if (mIsPreRealPlay) {
            return;
        }
        if (mSetTokenFlag && (errCode != 0)) {
            sendPlayFailMsg(errCode);
            return;
        }
        mPlayExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                if (PlayerTokenHelper.getInstance().setToken(isInvalid) && restartPlayer) {
                    restartPlay();
                } else {
                    if (errCode != 0) {
                        sendPlayFailMsg(errCode);
                    }
                }
            }
        });
        mSetTokenFlag = true;
    }

    /**
     * Final gate before failure. Mode 3 gets one restart that switches to stream parameters,
     * because `mLanRetried` changes `createMediaPlayer`. Mode 2 with code 330005 gets one restart
     * after a 1 s pause. Everything else aborts the player, which silences later callbacks, stamps
     * the stop time, marks the exit as not user-initiated and posts the failure.
     */
    private void sendPlayFailMsg(int errCode) {
        LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " mRealPlayMode:" + mRealPlayMode + ", mLanRetried:" + mLanRetried);
        if ((mRealPlayMode == 3) && (!mLanRetried)) {
            mLanRetried = true;
            mPlayExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    restartPlay();
                }
            });
            return;
        }
        if ((mRealPlayMode == 2) && (errCode == 330005)) {
            if (!mCasRetried) {
                mCasRetried = true;
                mPlayExecutorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000L);
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                        restartPlay();
                    }
                });
                return;
            }
        }
        setAbort();
        mRealPlayReportInfo.setStopTime();
        mRealPlayReportInfo.isUserExit = 0;
        sendMessage(RealPlayMessage.MSG_REAL_PLAY_FAIL, errCode);
        LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " sendPlayFailMsg:" + errCode);
    }

    /**
     * Forwards stream delay only for cameras with video level 2 or higher; other levels and
     * aborted players send nothing.
     */
    public EZMediaPlayer.OnDelayListener mOnDelayListener = new EZMediaPlayer.OnDelayListener() {

        @Override
        public void onDelay(EZMediaPlayer mediaPlayer, float delay) {
            if (mStopStatus) {
                return;
            }
            if ((mCameraInfoEx != null) && (mCameraInfoEx.getVideoLevel() >= 2)) {
                sendMessage(RealPlayMessage.MSG_REAL_PLAY_DELAY_TIME, Float.valueOf(delay));
            }
        }
    };

    /**
     * Records the new connection type on this player and the device; type 6 also marks the device
     * as P2P pre-connected, and any other type clears that mark.
     */
    private void handlePlayTypeSwitch(EZMediaPlayer.MediaInfo mediaInfo, int realPlayType) {
        mRealPlayType = realPlayType;
        Utils.showLog(mContext, getDeviceID() + "/" + getChannelNo() + " \u53d6\u6d41\u5207\u6362\uff1a" + getPlayType());
        LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " handlePlayTypeSwitch " + mediaInfo + " :" + getPlayType());
        if (mDeviceInfoEx != null) {
            mDeviceInfoEx.setP2pPreConnected(realPlayType == 6);
            mDeviceInfoEx.setRealPlayType(realPlayType);
        }
    }

    /**
     * Decodes an extra-info payload by type. Type 4097 needs at least 32 bytes: eight 4-byte ints
     * holding angles, orientation and config version. Type 4099 needs 80 bytes: the same 32, a
     * 32-byte UUID at offsets 32 to 63, then four ints at 64 to 79. Type 4161 reads one int at
     * offset 0. Short payloads and other types post nothing. For example, offset 8 holds the
     * current horizontal angle.
     */
    private void handlePlayAdditionalInfo(int paramInt, byte[] data) {
        final RealPlayerAdditionalInfo info;
        if (paramInt == 4097) {
            if ((data == null) || (data.length < 32)) {
                return;
            }
            info = new RealPlayerAdditionalInfo(paramInt);
            info.horStartAng = Utils.byteArrayToInt(data, 0, 4);
            info.horEndAng = Utils.byteArrayToInt(data, 4, 4);
            info.horCurAng = Utils.byteArrayToInt(data, 8, 4);
            info.verStartAng = Utils.byteArrayToInt(data, 12, 4);
            info.verEndAng = Utils.byteArrayToInt(data, 16, 4);
            info.verCurAng = Utils.byteArrayToInt(data, 20, 4);
            info.orientation = Utils.byteArrayToInt(data, 24, 4);
            info.ptzCfgVersion = Utils.byteArrayToInt(data, 28, 4);
        } else if (paramInt == 4099) {
            if ((data == null) || (data.length < 80)) {
                return;
            }
            info = new RealPlayerAdditionalInfo(paramInt);
            info.horStartAng = Utils.byteArrayToInt(data, 0, 4);
            info.horEndAng = Utils.byteArrayToInt(data, 4, 4);
            info.horCurAng = Utils.byteArrayToInt(data, 8, 4);
            info.verStartAng = Utils.byteArrayToInt(data, 12, 4);
            info.verEndAng = Utils.byteArrayToInt(data, 16, 4);
            info.verCurAng = Utils.byteArrayToInt(data, 20, 4);
            info.orientation = Utils.byteArrayToInt(data, 24, 4);
            info.ptzCfgVersion = Utils.byteArrayToInt(data, 28, 4);
            // 32-byte UUID follows the PTZ angles
            byte[] uuidBytes = new byte[32];
            System.arraycopy(data, 32, uuidBytes, 0, 32);
            try {
                info.uuid = new String(uuidBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            info.t1 = Utils.byteArrayToInt(data, 64, 4);
            info.t2 = Utils.byteArrayToInt(data, 68, 4);
            info.ptzLogVersion = Utils.byteArrayToInt(data, 72, 4);
            info.ptzType = Utils.byteArrayToInt(data, 76, 4);
        } else if (paramInt == 4161) {
            info = new RealPlayerAdditionalInfo(paramInt);
            info.isTraceEnable = Utils.byteArrayToInt(data, 0, 4);
        } else {
            info = null;
        }
        if (info != null) {
            sendMessage(RealPlayMessage.MSG_REAL_PLAY_ADDITIONAL_INFO, 0, 0, info);
        }
    }

    /**
     * Activates the FEC player, clears the one-shot retry, derives and stores the connection type,
     * and saves a mode 2 device password. `mIsDisplay` must be set before the feature states are
     * replayed, because those setters send nothing while it is false. Noise limiting is turned on
     * for connection type 1.
     */
    private void handlePlaySuccess() {
        if (mFECMediaPlayer != null) {
            mFECMediaPlayer.setActive();
        }
        mCasRetried = false;
        mRealPlayType = covertRealPlayType();
        LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " handlePlaySuccess client type:" +
                getPlayType() + ", mIsDisplay:" + mIsDisplay);
        if (mDeviceInfoEx != null) {
            LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " handlePlaySuccess realPlayType:" +
                    PlayUtils.getRealPlayType(mRealPlayType));
            mDeviceInfoEx.setRealPlayType(mRealPlayType);
        }
        if (mRealPlayMode == 2) {
            if ((mDeviceInfoEx != null) && (!TextUtils.isEmpty(mDeviceInfoEx.getPassword()))) {
                DevPwdUtil.savePwd(LocalInfo.getInstance().getContext(), mDeviceInfoEx.getDeviceID(),
                        mDeviceInfoEx.getPassword(), mDeviceInfoEx.getSupportChangeSafePasswd());
            }
        }
        sendMessage(RealPlayMessage.MSG_REAL_PLAY_SUCCESS, 0);
        mIsDisplay = true;
        mRealPlayReportInfo.isUserExit = 0;
        setHumanDetectStatus(humanDetectOpenFlag);
        setTemperaturePip(temperaturePipStatus);
        setHighTemperatureAlarm(highTemperatureAlarmStatus);
        if (mRealPlayType == 1) {
            setNoiseLimit(true);
        }
        if (Config.LOGGING) {
            Calendar time = getOsdTime();
            LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " stopPlay:" + (time != null ?
                    time.toString() : "start"));
        }
    }

    /**
     * A zero dimension keeps the previous value; for example, 1920x0 updates only the width and
     * posts 1920 with the old height.
     */
    private void handlePlaySizeChanged(EZMediaPlayer mediaPlayer) {
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        if (videoWidth != 0) {
            mVideoWidth = videoWidth;
        }
        if (videoHeight != 0) {
            mVideoHeight = videoHeight;
        }
        sendMessage(RealPlayMessage.MSG_REAL_PLAY_RATIO_CHANGED, mVideoWidth, mVideoHeight);
    }

    /**
     * Ignores errors after abort and returns false. A missing surface waits for one and restarts.
     * Out-of-memory and timeout report fixed codes; a mode 2 timeout also clears the device
     * password. A secret-key error posts the password message, finishes any recording and stops
     * the player without a generic failure. Other errors go through `handlePlayFail` with the
     * converted code.
     */
    public EZMediaPlayer.OnErrorListener mOnErrorListener = new EZMediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(EZMediaPlayer mediaPlayer, EZMediaPlayer.MediaError errorCode, int detailCode) {
            if (mStopStatus) {
                return false;
            }
            LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " onError error:" + errorCode
                    + ", detailErrorCode:" + detailCode);
            switch (errorCode) {
                case MEDIA_ERROR_NO_SURFACE:
                    setSurfacePlay(EZStreamClientException.convertErrorCode(detailCode));
                    break;
                case MEDIA_ERROR_OUTOF_MEMORY:
                    LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " handlePlayFail:269999");
                    sendPlayFailMsg(269999);
                    break;
                case MEDIA_ERROR_INVALID_TOKEN:
                    LogUtil.debugLog("PlayerTokenHelper", "realPlay invalid tokens by info");
                    setTokens(true, true, EZStreamClientException.convertErrorCode(detailCode));
                    break;
                case MEDIA_ERROR_TIMEOUT:
                    if (MediaPlayer.this.mRealPlayMode == 2) {
                        if ((MediaPlayer.this.mDeviceInfoEx != null) && (!TextUtils.isEmpty(MediaPlayer.this.mDeviceInfoEx.getPassword()))) {
                            MediaPlayer.this.mDeviceInfoEx.setPassword(null);
                        }
                    }
                    LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " handlePlayFail:260015");
                    sendPlayFailMsg(260015);
                    break;
                case MEDIA_ERROR_SECRET_KEY:
                    LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " handlePlayFail:" + EZStreamClientException.convertErrorCode(detailCode));
                    sendMessage(RealPlayMessage.MSG_REAL_PLAY_ENCRYPT_PASSWORD_ERROR, EZStreamClientException.convertErrorCode(detailCode));
                    stopRecord();
                    stopMediaPlayer();
                    break;
                default:
                    handlePlayFail(EZStreamClientException.convertErrorCode(detailCode));
                    break;
            }
            return true;
        }
    };

    /**
     * Ignores info after abort. The start of playing triggers the success path, and a size change
     * updates dimensions. Route switches map to connection types 1, 4, 6, 5 and 7. A token request
     * refreshes tokens without a restart. When the player is prepared, sound opens if the user
     * wants it.
     */
    public EZMediaPlayer.OnInfoListener mOnOnInfoListener = new EZMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(EZMediaPlayer mediaPlayer, EZMediaPlayer.MediaInfo mediaInfo) {
            if (mStopStatus) {
                return false;
            }
            LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " onInfo info:" + mediaInfo);
            switch (mediaInfo) {
                case MEDIA_INFO_START_PLAYING:
                    handlePlaySuccess();
                    break;
                case MEDIA_INFO_VIDEO_SIZE_CHANGED:
                    handlePlaySizeChanged(mediaPlayer);
                    break;
                case MEDIA_INFO_SWITCH_TO_DIRECT_INNER:
                    handlePlayTypeSwitch(mediaInfo, 1);
                    break;
                case MEDIA_INFO_SWITCH_TO_DIRECT_OUTER:
                    handlePlayTypeSwitch(mediaInfo, 4);
                    break;
                case MEDIA_INFO_SWITCH_TO_P2P:
                    handlePlayTypeSwitch(mediaInfo, 6);
                    break;
                case MEDIA_INFO_SWITCH_TO_PRIVATE_STREAM:
                    handlePlayTypeSwitch(mediaInfo, 5);
                    break;
                case MEDIA_INFO_SWITCH_TO_DIRECT_REVERSE:
                    handlePlayTypeSwitch(mediaInfo, 7);
                    break;
                case MEDIA_INFO_NEED_TOKENS:
                    LogUtil.debugLog("PlayerTokenHelper", "realplay need tokens");
                    setTokens(false, false, 0);
                    break;
                case MEDIA_INFO_PLAY_PREPARED:
                    if (MediaPlayer.this.mIsSoundOpen) {
                        openSound();
                    }
                    break;
                default:
                    break;

            }
            return true;
        }

    };

    @Override
    public void setCameraInfo(DeviceInfoEx deviceInfoEx, CameraInfoEx CameraInfoEx) {
        if ((deviceInfoEx == null) || (CameraInfoEx == null)) {
            return;
        }
        mRealPlayReportInfo.readyPreviewTime = System.currentTimeMillis();
        this.mCameraInfoEx = CameraInfoEx;
        this.mDeviceInfoEx = deviceInfoEx;
        mRealPlayReportInfo.deviceNatType = mDeviceInfoEx.getNetType();
        mRealPlayReportInfo.deviceSN = mCameraInfoEx.getDeviceID();
        mRealPlayReportInfo.deviceChannel = mCameraInfoEx.getChannelNo();
        mRealPlayReportInfo.setVideoLevel(mCameraInfoEx.getVideoLevel());
    }

    @Override
    public void setIsPreRealPlay(boolean isPreRealPlay) {
        mIsPreRealPlay = isPreRealPlay;
    }

    @Override
    public boolean isPreRealPlay() {
        return mIsPreRealPlay;
    }

    @Override
    public RealPlayReportInfo getRealPlayReportInfo() {
        return mRealPlayReportInfo;
    }

    /**
     * Convenience overloads that fill missing arguments and the object with 0 and null.
     */
    private void sendMessage(int what, int arg1) {
        sendMessage(what, arg1, 0);
    }

    private void sendMessage(int what, int arg1, int arg2) {
        sendMessage(what, arg1, arg2, null);
    }

    private void sendMessage(int what, Object obj) {
        sendMessage(what, 0, 0, obj);
    }

    private void sendMessage(int what, int arg1, int arg2, Object obj) {
        // Reads the handler once so the null check and the send use the same instance even if
        // `setHandler` runs concurrently.
        Handler handler = mHandler;
        if (handler == null) {
            LogUtil.errorLog(TAG, "sendMessage mHandler is null:" + what);
            return;
        }
        Message message = handler.obtainMessage();
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = obj;
        handler.sendMessage(message);
    }

    @Override
    public synchronized void startPlay(String url) throws BaseException {
        if ((TextUtils.isEmpty(url)) || (mEZMediaPlayer != null)) {
            throw new InnerException("surfaceholder is null", 400001);
        }
        if (mStopStatus) {
            return;
        }
        if (mIsPreRealPlay) return;

        mRealPlayReportInfo.setStartTime(System.currentTimeMillis());
        LogUtil.infoLog(TAG, this + " startPlay start time:" + DateTimeUtil.getNowTime("HH:mm:ss:SSS"));
        sendMessage(RealPlayMessage.MSG_REAL_PLAY_CONNECTION_START, 0);
        mEZMediaPlayer = new EZMediaPlayer(StreamClientManager.getInstance()
                .getEZStreamClientManager(), url, true);
        LogUtil.infoLog(TAG, this + " setDataSource streamUrl:" + url);
        setPlayerCallback();
        setDisplay(getPlaySurface());
        mEZMediaPlayer.setHard(false);
        if (mStopStatus) {
            return;
        }
        mEZMediaPlayer.start();
        LogUtil.debugLog(TAG, this + " startPlay done:" + url);
    }

    // Ask the LAN device for a key frame so that the picture shows up quickly
    private void setMakeKeyFrame() {
        mPlayExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                if ((mEZHCNetStreamParam != null) && (!mStopStatus)) {
                    if (mEZHCNetStreamParam.iStreamType == 1) {
                        StreamClientManager.getInstance().getHcNetSDK().NET_DVR_MakeKeyFrame(
                                mEZHCNetStreamParam.iNetSDKUserId, mEZHCNetStreamParam.iNetSDKChannelNumber
                        );
                    } else if (mEZHCNetStreamParam.iStreamType == 2) {
                        StreamClientManager.getInstance().getHcNetSDK().NET_DVR_MakeKeyFrameSub(
                                mEZHCNetStreamParam.iNetSDKUserId, mEZHCNetStreamParam.iNetSDKChannelNumber
                        );
                    }
                }
            }
        });
    }

    /**
     * Mode 2 always logs in, and a login failure is rethrown. Mode 3, before its LAN retry, logs
     * in only when the last login succeeded, swallowing failures; otherwise it queues a login
     * check. Either way a user id of -1 falls back to stream parameters. All other cases use
     * stream parameters plus the optional `streamType` override. LAN parameters win when both
     * could apply, and having neither throws `IllegalArgumentException`. The FEC player variant is
     * used when one was set, and a non-empty device password becomes the secret key.
     */
    private void createMediaPlayer() throws BaseException {
        LogUtil.debugLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " createMediaPlayer mRealPlayMode:" + mRealPlayMode
                + ", mIsPreRealPlay:" + mIsPreRealPlay + ", mLanRetried:" + mLanRetried
                + ", LastLoginStatus:" + mDeviceInfoEx.getLastLoginStatus());
        mEZHCNetStreamParam = null;
        mInitParam = null;
        if ((mRealPlayMode == 2) || ((mRealPlayMode == 3) && (!mLanRetried))) {
            int userId = -1;
            if ((mRealPlayMode == 2) || (mDeviceInfoEx.getLastLoginStatus())) {
                try {
                    userId = mDeviceInfoEx.loginPlayDevice(this, mRealPlayMode == 3);
                    isLoginPlayDevice = true;
                } catch (HCNetSDKException ex) {
                    ex.printStackTrace();
                    if (mRealPlayMode == 2) {
                        throw ex;
                    }
                }
            } else if (mRealPlayMode == 3) {
                checkLoginDevice();
            }
            if ((mRealPlayMode == 3) && (userId == -1)) {
                // LAN login failed, fall back to the regular stream
                mInitParam = PlayUtils.getStreamInitParam(mDeviceInfoEx, mCameraInfoEx, 0, 15);
            } else {
                mEZHCNetStreamParam = new InitParam();
                mEZHCNetStreamParam.iNetSDKUserId = userId;
                if (mCameraInfoEx.getVideoLevel() >= 2) {
                    mEZHCNetStreamParam.iStreamType = 1;
                } else {
                    mEZHCNetStreamParam.iStreamType = 2;
                }
                // LAN stream timeout of 5 * 1000 = 5000 ms.
                mEZHCNetStreamParam.iStreamTimeOut = 5 * 1000;
                mEZHCNetStreamParam.iNetSDKChannelNumber = getLanChannelNo();
                mEZHCNetStreamParam.iStreamSource = 0;
            }
        } else {
            mInitParam = PlayUtils.getStreamInitParam(mDeviceInfoEx, mCameraInfoEx, 0, 15);
            if (streamType != 0) {
                if (mInitParam != null) {
                    mInitParam.iStreamType = streamType;
                    LogUtil.debugLog(TAG, this + ":setDataSource:" + mInitParam.toString());
                }
            }
        }
        mRealPlayReportInfo.initParamTime = System.currentTimeMillis();
        if (mStopStatus) {
            return;
        }
        InitParam param = mEZHCNetStreamParam;
        if (param == null) {
            param = mInitParam;
        }
        if (param == null) {
            throw new IllegalArgumentException("InitParam cannot be null!");
        }

        if (mFECMediaPlayer == null) {
            mEZMediaPlayer = new EZMediaPlayer(StreamClientManager.getInstance().getEZStreamClientManager(),
                    param);
        } else {
            mEZMediaPlayer = new EZFECMediaPlayer(StreamClientManager.getInstance().getEZStreamClientManager(),
                    param);
            mFECMediaPlayer.setFecMediaPlayer((EZFECMediaPlayer) mEZMediaPlayer, 1);
        }
        setPlayerCallback();

        if (!TextUtils.isEmpty(mDeviceInfoEx.getPassword())) {
            mEZMediaPlayer.setSecretKey(mDeviceInfoEx.getPassword());
        }
    }

    /**
     * Runs the device login check on the play pool so the current start does not wait for it.
     */
    private void checkLoginDevice() {
        mPlayExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                if ((mDeviceInfoEx != null) && (!mStopStatus)) {
                    mDeviceInfoEx.checkLoginDevice();
                }
            }
        });
    }

    /**
     * Without device info, this is the camera channel itself; otherwise the device maps it, taking
     * the IP-channel flag into account.
     */
    private int getLanChannelNo() {
        return (mDeviceInfoEx != null) ? mDeviceInfoEx.getLanChannelNo(getChannelNo(), mIsIPChan) : getChannelNo();
    }

    private int getChannelNo() {
        return (mCameraInfoEx != null) ? mCameraInfoEx.getChannelNo() : 0;
    }

    /**
     * The LAN SDK path reports 8 when logged in through a local IP and 9 otherwise. Other paths
     * map the player's client type, using 0 when there is no player.
     */
    private int covertRealPlayType() {
        if (mEZHCNetStreamParam != null) {
            if ((mDeviceInfoEx != null) && (mDeviceInfoEx.isLoginLocalIp())) {
                return 8;
            } else {
                return 9;
            }
        }
        int clientType = (mEZMediaPlayer != null) ? mEZMediaPlayer.getClientType() : 0;
        return PlayUtils.covertRealPlayType(clientType);
    }

    private void setAssistantDisplay(Object surface, int flag) {
        synchronized (surfaceMutex) {
            if (mEZMediaPlayer == null) {
                return;
            }
        }
    }

    /**
     * Null detaches the current surface. A `SurfaceTexture` binds through `setDisplayEx` and a
     * holder through `setDisplay`; any other object is ignored, as is any call made before a
     * player exists.
     */
    private void setDisplay(Object holder) {
        synchronized (surfaceMutex) {
            if (mEZMediaPlayer == null) {
                return;
            }
            if (holder == null) {
                mEZMediaPlayer.setDisplay(null);
                return;
            }
            if (holder instanceof SurfaceTexture) {
                mEZMediaPlayer.setDisplayEx((SurfaceTexture) holder);
            } else if (holder instanceof SurfaceHolder) {
                mEZMediaPlayer.setDisplay((SurfaceHolder) holder);
            }
        }
    }

    @Override
    public void setSoundOpen(boolean flag) {
        mIsSoundOpen = flag;
    }

    @Override
    public boolean openSound() {
        if ((mEZMediaPlayer == null) || (!mEZMediaPlayer.isPlaying()) || (mStopStatus)) {
            return false;
        }
        // Sound stays off while a voice talk is running
        boolean isPlaySound = true;
        if (RealPlayerHelper.getInstance().isVoiceTalking()) {
            LogUtil.debugLog(TAG, "isVoiceTalking, openSound fail");
            isPlaySound = false;
        }
        if ((mEZMediaPlayer == null) || (!mEZMediaPlayer.isPlaying()) || (mStopStatus)) {
            return false;
        }
        if (isPlaySound && !mIsPlaySound) {
            mSoundExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    EZMediaPlayer player = mEZMediaPlayer;
                    if (player != null) {
                        player.playSound();
                    }
                }
            });
            mIsPlaySound = true;
        } else if (!isPlaySound && mIsPlaySound) {
            mSoundExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    EZMediaPlayer player = mEZMediaPlayer;
                    if (player != null) {
                        player.stopSound();
                    }
                }
            });
            mIsPlaySound = false;
        }
        LogUtil.debugLog(TAG, "openSound playSound:" + isPlaySound);
        mIsSoundOpen = true;
        return isPlaySound;
    }

    @Override
    public boolean closeSound() {
        if ((mEZMediaPlayer == null) || (!mEZMediaPlayer.isPlaying())) {
            return false;
        }
        LogUtil.debugLog(TAG, "stopSound");
        if (mIsPlaySound) {
            mSoundExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    mEZMediaPlayer.stopSound();
                }
            });
            mIsPlaySound = false;
        }
        mIsSoundOpen = false;
        return true;
    }

    @Override
    public boolean isSoundOpen() {
        return mIsSoundOpen;
    }

    @Override
    public boolean capturePicture(String bitmapPath, String videoSegmentPath, Resources resources, int width) throws BaseException {
        if (mEZMediaPlayer == null) {
            throw new InnerException("player is null", 400001);
        }
        try {
            File file = new File(bitmapPath);
            if (mEZMediaPlayer.capture(bitmapPath) != 0) {
                return false;
            }
            Bitmap bitmap = Glide.with(mContext).asBitmap().load(file).submit().get();
            CaptureImageCache.INSTANCE.cacheCoverBitmap(bitmapPath, bitmap);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    @Override
    public synchronized void startRecord(String savePath, String captureImagePath, Resources resources, int percentage) throws BaseException {
        if ((mEZMediaPlayer == null) || (mEZMediaPlayer.isRecording())) {
            throw new InnerException("is recording", 400002);
        }
        if (mStopStatus) {
            return;
        }
        capturePicture(captureImagePath, null, resources, percentage);
        mEZMediaPlayer.startRecordingEx(savePath);
        mThumbnailPath = captureImagePath;
        mRecordFilePath = savePath;
    }

    @Override
    public synchronized void stopRecord() {
        if ((mEZMediaPlayer == null) || (!mEZMediaPlayer.isRecording())) {
            return;
        }
        mEZMediaPlayer.stopRecordingEx();
        boolean isDone = false;
        String outFile = "";
        try {
            // Transform the raw recording into an mp4 file
            String dviName = mRecordFilePath.substring(mRecordFilePath.lastIndexOf('/') + 1);
            outFile = LocalInfo.getFilePath() + "/" + dviName + ".mp4";
            File outputFile = new File(outFile);
            if (!outputFile.exists()) {
                if (!outputFile.getParentFile().exists()) {
                    outputFile.getParentFile().mkdirs();
                }
                outputFile.createNewFile();
            }
            SystemTransformSim sim = SystemTransformSim.create(5, mRecordFilePath, outFile);
            int ret = sim.start(null);
            if (ret == 0) {
                long processTimes = 0;
                do {
                    EZGetPercentInfo info = sim.getPercent();
                    LogUtil.d("MediaPlayer-JAVA", "Systransform ret:" + info.ret + " percent:" + info.percent);
                    if (info.ret == 4096) {
                        sim.stop();
                        sim.release();
                        isDone = true;
                        break;
                    }
                    if (info.percent >= 100) {
                        sim.stop();
                        sim.release();
                        isDone = true;
                        break;
                    }
                    if (info.percent < 0) {
                        sim.stop();
                        sim.release();
                        break;
                    }
                    Thread.sleep(20);
                    processTimes += 20;

                } while (processTimes < 10 * 60 * 1000);
            } else {
                sim.release();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            isDone = false;
            LogUtil.errorLog(TAG, "transform video failed");
        }
        if (FileUtil.isFileEmpty(mRecordFilePath)) {
            FileUtil.deleteFile(mThumbnailPath);
        }
        DatabaseUtil.deleteImage(mContext, mRecordFilePath);
        FileUtil.deleteFile(mRecordFilePath);
        mThumbnailPath = null;
        mRecordFilePath = null;
        if (isDone) {
            new MediaScanner(LocalInfo.getInstance().getContext()).scanFile(outFile, "video/mp4");
        } else {
            sendMessage(RealPlayMessage.MSG_RECORD_CONVERT_FAIL, 0);
        }
    }


    @Override
    public boolean isHard() {
        if (mEZMediaPlayer == null) {
            return false;
        }
        return mEZMediaPlayer.isHard();
    }

    @Override
    public String getDeviceID() {

        return (mDeviceInfoEx != null) ? mDeviceInfoEx.getDeviceID() : "";
    }

    @Override
    public int getVideoWidth() {
        return mVideoWidth;
    }

    @Override
    public int getVideoHeight() {
        return mVideoHeight;
    }

    @Override
    public Object getPlaySurface() {
        return mPlaySurface;
    }

    @Override
    public void setPlaySurface(SurfaceHolder holder) {
        mPlaySurface = holder;
        if (mEZMediaPlayer == null) {
            return;
        }
        setDisplay(mStopStatus ? null : holder);
        LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " setPlaySurface done");
    }

    @Override
    public void setPlaySurfaceEx(SurfaceTexture surface) {
        mPlaySurface = surface;
        if (mEZMediaPlayer == null) {
            return;
        }
        setDisplay(mStopStatus ? null : surface);
        LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " setPlaySurface done");
    }

    @Override
    public int getRealPlayType() {
        return mRealPlayType;
    }

    @Override
    public void setPlayModeAndWindow(int mode, int windowNo) {
        mRealPlayReportInfo.setPlayMode(mode);
        mRealPlayReportInfo.setPlayWindow(windowNo);
    }

    @Override
    public Bitmap getPicture() throws BaseException {
        if (mEZMediaPlayer == null) {
            throw new InnerException("player is null", 400001);
        }
        String path = LocalInfo.getFilePath() + "/CaptureTemp" + System.currentTimeMillis();
        File bitmapFile = new File(path);
        Bitmap bitmap =null;
        int ret = mEZMediaPlayer.capture(path);
        if (ret != 0) {
            return null;
        }
        try {
            bitmap = Glide.with(mContext).asBitmap().load(bitmapFile).submit().get();
        }catch (Exception e){
            e.printStackTrace();
        }
        if (bitmapFile.exists()) {
            bitmapFile.delete();
        }
        return bitmap;
    }


    @Override
    public boolean setDisplayRegion(boolean isSquare, RectF oldDisplayRect, RectF newDisplayRect) throws BaseException {
        return setDisplayRegion(0, isSquare, oldDisplayRect, newDisplayRect);
    }

    @Override
    public boolean setDisplayRegion(int winNum, boolean isSquare, RectF oldDisplayRect, RectF newDisplayRect) throws BaseException {
        if ((mEZMediaPlayer == null) || (!mEZMediaPlayer.isPlaying())) {
            return false;
        }
        if (!isSquare) {
            return mEZMediaPlayer.setDisplayRegion(winNum, -1, -1, -1, -1);
        } else {
            if ((oldDisplayRect == null) || (newDisplayRect == null)) {
                throw new InnerException("original/current is null", 400001);
            }
            if (isHard()) {
                throw new InnerException("player hard limit", 400037);
            }
            int capWidth = mEZMediaPlayer.getVideoWidth();
            int capHeight = mEZMediaPlayer.getVideoHeight();
            float scale = (float) (1.0 * oldDisplayRect.width() / newDisplayRect.width());
            float xOffset = (float) (1.0 * capWidth * Math.abs(newDisplayRect.left - oldDisplayRect.left) / newDisplayRect.width());
            float yOffset = (float) (1.0 * capHeight * Math.abs(newDisplayRect.top - oldDisplayRect.top) / newDisplayRect.height());

            Rect displayRect = new Rect();
            displayRect.left = 0;
            displayRect.top = 0;
            displayRect.right = capWidth;
            displayRect.bottom = capHeight;

            Rect captureRect = new Rect();
            captureRect.left = (int) xOffset;
            captureRect.top = (int) yOffset;
            captureRect.right = (int) (capWidth * scale + xOffset);
            captureRect.bottom = (int) (capHeight * scale + yOffset);
            PlayUtils.judgeRect(displayRect, captureRect);
            return mEZMediaPlayer.setDisplayRegion(winNum, captureRect.left, captureRect.top, captureRect.right,
                    captureRect.bottom);
        }
    }

    @Override
    public void setStartTime() {
        mRealPlayReportInfo.setStartTime(System.currentTimeMillis());
    }

    @Override
    public void setAbort() {
        mStopStatus = true;
        if (mFECMediaPlayer != null) {
            mFECMediaPlayer.setAbort();
        }
    }

    /**
     * Skipped when the player has no root statistics or the user has logged out. Otherwise it
     * stamps the stop time and network state, adds root and sub statistics, and logs the whole
     * report as one group. It must run before `release`.
     */
    private void getPlayStatistics() {
        if (mEZMediaPlayer.getRootStatistics() == null || LocalInfo.getInstance().isLogout()) {
            return;
        }
        mRealPlayReportInfo.setStopTime();
        mRealPlayReportInfo.updateCurrentNetType();
        String rootStatisticJson = mEZMediaPlayer.getRootStatistics();
        LogUtil.debugLog(TAG, "rootStaticJson:" + rootStatisticJson);
        mRealPlayReportInfo.setRootStaticJson(rootStatisticJson);
        String[] s = mEZMediaPlayer.getSubStatistics();
        LogUtil.debugLog(TAG, "allSubStatisticJson:" + Arrays.toString(s));
        mRealPlayReportInfo.addRealPlayInfo(s);
        mRealPlayReportInfo.netStatus = NetworkUtil.isNetworkAvailable(LocalInfo.getInstance().getContext()) ? 1 : 0;
        OblatixLog.group(mRealPlayReportInfo.getAllJSONString());
    }

    /**
     * Listeners belong to a single player instance, so this runs for every newly created player.
     * With debug dumping on, each start opens a new dump file named with device, channel and
     * millis.
     */
    private void setPlayerCallback() {
        mEZMediaPlayer.setOnErrorListener(mOnErrorListener);
        mEZMediaPlayer.setOnInfoListener(mOnOnInfoListener);
        mEZMediaPlayer.setDelayListener(mOnDelayListener);
        mEZMediaPlayer.setOnEZInfoListener(mOnAdditionalInfoListener);
        mEZMediaPlayer.setOnDisplayListener(mOnDisplayListener);
        if (Config.LOGGING && !mIsPreRealPlay) {
            if (DEBUG_SAVE_STREAM_DATA) {
                File streamDataFile = new File(LocalInfo.getFilePath() + "/Temp/RealPlayStreamData"
                        + "_" + getDeviceID() + "_" + getChannelNo() + "_" + System.currentTimeMillis());
                if (!streamDataFile.getParentFile().exists()) {
                    streamDataFile.getParentFile().mkdirs();
                }
                try {
                    mStreamDataOut = new FileOutputStream(streamDataFile);
                } catch (FileNotFoundException ex) {
                    ex.printStackTrace();
                }
                mEZMediaPlayer.setOnStreamDataListener(mOnStreamDataListener);
            }
        }
    }

    /**
     * Writes only data types 1 and 2, queued on the data pool and flushed after each chunk;
     * nothing is written after abort or when the file failed to open.
     */
    public EZMediaPlayer.OnStreamDataListener mOnStreamDataListener = new EZMediaPlayer.OnStreamDataListener() {
        @Override
        public void onDataCallBack(int type, final byte[] data, final int len) {
            if (mStopStatus) {
                return;
            }
            if ((type == 1) || (type == 2)) {
                mDataExecutorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        if ((mStreamDataOut != null) && (!mStopStatus)) {
                            try {
                                mStreamDataOut.write(data, 0, len);
                                mStreamDataOut.flush();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
            }
        }
    };

    /**
     * Runs the infrared-cover histogram check at most once: only with IR status 1, the config
     * switch on, an unshared device and stream type 1. The per-camera switch is keyed by device id
     * plus channel number, so "ABC" and channel 1 give "ABC1". A missing entry counts as on. The
     * count is posted as `arg1`.
     */
    public EZMediaPlayer.OnDisplayListener mOnDisplayListener = new EZMediaPlayer.OnDisplayListener() {
        @Override
        public void onDisplay(byte[] data, int nStride, int nWidth, int nHeight) {
            if (!checkHistogram) {
                if ((mDeviceInfoEx != null) && (mDeviceInfoEx.getIcrStatus() == 1) && (infraredCoverConfig)
                        && !mDeviceInfoEx.isShared()
                        && (mInitParam != null) && (mInitParam.iStreamType == 1)) {
                    checkHistogram = true;
                    mPlayExecutorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            Boolean on = GlobalVariable.INFRARED_SHOW_SWITCH.get().get(mCameraInfoEx.getDeviceID() + mCameraInfoEx.getChannelNo());
                            if (on == null || on) {
                                int num = 1;
                                int count = NativeApi.checkHistogram(data, nWidth, nHeight, num, 1);
                                sendMessage(RealPlayMessage.MSG_REAL_PLAY_COVER_INFO, count);
                            }
                        }
                    });
                }
            }
        }
    };

    /**
     * Moves parsing off the native callback thread; only the first value and the data are used.
     */
    public EZMediaPlayer.OnEZAdditionalInfoListener mOnAdditionalInfoListener = new EZMediaPlayer.OnEZAdditionalInfoListener() {
        @Override
        public void onAdditionalInfo(final int paramInt1, final int paramInt2, final int paramInt3, final byte[] data) {
            mPlayExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    handlePlayAdditionalInfo(paramInt1, data);

                }
            });
        }
    };

    @Override
    public String getPlayType() {
        LogUtil.infoLog(TAG, this + ":" + getDeviceID() + "/" + getChannelNo() + " getPlayType:" + mRealPlayType);
        return getPlayType(mRealPlayMode, mRealPlayType);
    }

    /**
     * A fixed prefix per mode 0 to 3, with a default prefix for any other mode, followed by the
     * `PlayUtils` name of the connection type.
     */
    public static String getPlayType(int realPlayMode, int realPlayType) {
        StringBuilder buffer = new StringBuilder();
        switch (realPlayMode) {
            case 0:
                buffer.append("\u666e\u901a\u9884\u89c8->");
                break;
            case 1:
                buffer.append("\u76f4\u64ad\u9884\u89c8->");
                break;
            case 2:
                buffer.append("\u5c40\u57df\u7f51\u9884\u89c8->");
                break;
            case 3:
                buffer.append("HC\u9884\u89c8->");
                break;
            default:
                buffer.append("\u672a\u77e5->");
                break;
        }
        buffer.append(PlayUtils.getRealPlayType(realPlayType));
        return buffer.toString();
    }

    @Override
    public void setSquareInfo(String deviceSerial, int channelNo, int codeType) {
        mRealPlayReportInfo.deviceSN = deviceSerial;
        mRealPlayReportInfo.deviceChannel = channelNo;
        mRealPlayReportInfo.videoLevel = ((codeType == 1) ? 0 : 2);
    }

    @Override
    public void setPlayBizType(int bizType) {
        if (bizType == 1) {
            mRealPlayReportInfo.v5Real = 1;
        }
    }

    @Override
    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    @Override
    public long getStreamFlow() {
        return mEZMediaPlayer != null ? mEZMediaPlayer.getStreamFlow() : 0;
    }

    @Override
    public boolean switchToHard(boolean hard) {
        return false;
    }

}
