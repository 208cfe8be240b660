package com.videogo.realplay;

import android.content.res.Resources;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.videogo.camera.CameraInfoEx;
import com.videogo.cameralist.CaptureManagerV3;
import com.videogo.data.device.CameraRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.BaseException;
import com.videogo.main.AppManager;
import com.videogo.player.PlayState;
import com.videogo.player.PlayerDeviceController;
import com.videogo.ptz.IPtzControlManager;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.util.ThreadManager;
import com.videogo.voicetalk.IVoiceTalk;
import com.videogo.voicetalk.IVoiceTalkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the live player's operations off the main thread and reports their results to the
 * handler of the player (or of the call), with the codes of {@link RealPlayMessage}: play start
 * and stop, capture, record, video level, display region, switches, microscope, PTZ, two-way
 * talk, and the pre-play (P2P pre-connection) of the account's devices. Play starts and stops
 * go through one single-thread pool, so a stop queued before a start runs before it.
 */
public class RealPlayerHelper {
    private static final String TAG = "RealPlayerHelper";
    private static final String PLAY_POOL_NAME = "RealPlayerHelper";

    /** The PTZ action that starts a move and the one that ends it. */
    private static final int PTZ_ACTION_START = 10;
    private static final int PTZ_ACTION_STOP = 11;

    private static volatile RealPlayerHelper sInstance;

    /** The running pre-plays, one per device serial. */
    private final Map<String, IMediaPlayer> preRealPlayers = new HashMap<>();

    /** The talk that runs now (only one talk at a time). */
    private volatile IVoiceTalkManager currentVoiceTalkManager;

    public static RealPlayerHelper getInstance() {
        if (sInstance == null) {
            synchronized (RealPlayerHelper.class) {
                if (sInstance == null) {
                    sInstance = new RealPlayerHelper();
                }
            }
        }
        return sInstance;
    }

    private static void send(Handler handler, int what, int arg1, int arg2, Object obj) {
        if (handler == null) {
            return;
        }
        Message message = handler.obtainMessage(what, arg1, arg2, obj);
        handler.sendMessage(message);
    }

    private static void runOnPlayPool(Runnable runnable) {
        ThreadManager.getSinglePool(PLAY_POOL_NAME).execute(runnable);
    }

    //region play

    /**
     * Whether the camera may be played with this password: an unencrypted device always, an
     * encrypted one when the password (or the one the user gave before) is its verify code, whose
     * twice-MD5 the server keeps as the encrypt password. A good password is kept on the device.
     * ignoreEncrypt skips the check; notifyResult also reports the result (check success or
     * fail) to the player's handler.
     */
    public boolean checkRealPlay(IRealPlayerManager manager, String password, boolean ignoreEncrypt, boolean notifyResult) {
        if (manager == null || manager.getDeviceInfoEx() == null) {
            return false;
        }
        DeviceInfoEx deviceInfoEx = manager.getDeviceInfoEx();
        boolean ok = ignoreEncrypt || deviceInfoEx.getIsEncrypt() != 1;
        if (!ok) {
            String candidate = TextUtils.isEmpty(password) ? deviceInfoEx.getPassword() : password;
            String encryptPwd = deviceInfoEx.getEncryptPwd();
            ok = !TextUtils.isEmpty(candidate)
                    && (TextUtils.isEmpty(encryptPwd) || MD5Util.getTwiceMD5String(candidate).equalsIgnoreCase(encryptPwd));
            if (ok) {
                deviceInfoEx.setPassword(candidate);
            }
        }
        if (notifyResult) {
            send(manager.getHandler(), ok ? RealPlayMessage.MSG_REAL_PLAY_CHECK_SUCCESS
                    : RealPlayMessage.MSG_REAL_PLAY_CHECK_FAIL, 0, 0, null);
        }
        return ok;
    }

    /** Starts the live stream; a failure is reported as play fail with its error code. */
    public void startRealPlayTask(final IRealPlayerManager manager, final String password, final String traceId) {
        if (manager == null) {
            return;
        }
        runOnPlayPool(new Runnable() {
            @Override
            public void run() {
                if (manager.getStopStatus()) {
                    return;
                }
                IMediaPlayer mediaPlayer = manager.getMediaPlayer();
                DeviceInfoEx deviceInfoEx = manager.getDeviceInfoEx();
                if (!TextUtils.isEmpty(password) && deviceInfoEx != null) {
                    deviceInfoEx.setPassword(password);
                }
                try {
                    mediaPlayer.setTraceId(traceId);
                    manager.setRealPlayState(PlayState.PLAY_STAGE);
                    mediaPlayer.startPlay();
                } catch (BaseException e) {
                    LogUtil.errorLog(TAG, "startRealPlayTask " + e.getErrorCode());
                    manager.setRealPlayState(PlayState.STOP_STAGE);
                    send(manager.getHandler(), RealPlayMessage.MSG_REAL_PLAY_FAIL, e.getErrorCode(), 0, null);
                }
            }
        });
    }

    public void stopRealPlayTask(final IRealPlayerManager manager) {
        if (manager == null) {
            return;
        }
        runOnPlayPool(new Runnable() {
            @Override
            public void run() {
                manager.getMediaPlayer().stopPlay();
                manager.setRealPlayState(PlayState.STOP_STAGE);
            }
        });
    }

    /** Sets the camera's video level (its stream type); reports success or fail unless handler is null. */
    public void setVideoModeTask(final IRealPlayerManager manager, final Handler handler, final int videoLevel) {
        if (manager == null || manager.getCameraInfoEx() == null) {
            send(handler, RealPlayMessage.MSG_SET_VIDEO_MODE_FAIL, 400001, 0, null);
            return;
        }
        ThreadManager.getPlayPool().execute(new Runnable() {
            @Override
            public void run() {
                CameraInfoEx cameraInfoEx = manager.getCameraInfoEx();
                try {
                    cameraInfoEx.setVideoLevel(videoLevel);
                    manager.setForceStreamType(cameraInfoEx.getStreamType());
                    CameraRepository.saveCamera(cameraInfoEx.getCameraInfo()).local();
                    send(handler, RealPlayMessage.MSG_SET_VIDEO_MODE_SUCCESS, 0, 0, null);
                } catch (Exception e) {
                    int errorCode = e instanceof BaseException ? ((BaseException) e).getErrorCode() : 400002;
                    send(handler, RealPlayMessage.MSG_SET_VIDEO_MODE_FAIL, errorCode, 0, null);
                }
            }
        });
    }
    //endregion

    //region capture and record

    /** Saves the current picture as the camera's cover. */
    public void captureCoverPictureTask(final IRealPlayerManager manager) {
        if (manager == null || manager.getCameraInfoEx() == null) {
            return;
        }
        ThreadManager.getPlayPool().execute(new Runnable() {
            @Override
            public void run() {
                CameraInfoEx cameraInfoEx = manager.getCameraInfoEx();
                try {
                    if (manager.capturePicture(CaptureManagerV3.getCapturePath(cameraInfoEx.getCameraInfo()))) {
                        cameraInfoEx.setRealPlayCaptured(true);
                    }
                } catch (BaseException e) {
                    LogUtil.errorLog(TAG, "captureCoverPictureTask " + e.getErrorCode());
                }
            }
        });
    }

    /** Captures the current picture into the album; the success carries the picture's path. */
    public void capturePictureTask(final IRealPlayerManager manager) {
        if (manager == null) {
            return;
        }
        ThreadManager.getPlayPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Resources resources = LocalInfo.getInstance().getContext().getResources();
                    String path = manager.capturePicture(LocalInfo.getFilePath(), resources, 0, null);
                    send(manager.getHandler(), RealPlayMessage.MSG_CAPTURE_PICTURE_SUCCESS, 0, 0, path);
                } catch (BaseException e) {
                    send(manager.getHandler(), RealPlayMessage.MSG_CAPTURE_PICTURE_FAIL, e.getErrorCode(), 0, null);
                }
            }
        });
    }

    /** Starts recording into the album (watermark: the drawable marking the record file); the success carries the file's path. */
    public void startRecordTask(final IRealPlayerManager manager, final Resources resources, final int watermark) {
        if (manager == null) {
            return;
        }
        ThreadManager.getPlayPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String[] paths = manager.startRecord(LocalInfo.getFilePath(), resources, watermark);
                    send(manager.getHandler(), RealPlayMessage.MSG_START_RECORD_SUCCESS, 0, 0,
                            paths == null || paths.length == 0 ? null : paths[0]);
                } catch (BaseException e) {
                    send(manager.getHandler(), RealPlayMessage.MSG_START_RECORD_FAIL, e.getErrorCode(), 0, null);
                }
            }
        });
    }

    public void stopRecordTask(IRealPlayerManager manager) {
        if (manager != null) {
            manager.stopRecord();
        }
    }
    //endregion

    //region display region

    /** Enlarges (or resets) the shown region of the picture; refused while talking (400037). */
    public void setDisplayRegionTask(IRealPlayerManager manager, boolean enable, RectF selectedRect, RectF preRect) {
        setDisplayRegionTask(-1, manager, enable, selectedRect, preRect);
    }

    /** As above, on the assistant surface regionNum (a fisheye window); -1 is the main one. */
    public void setDisplayRegionTask(final int regionNum, final IRealPlayerManager manager, final boolean enable,
                                     final RectF selectedRect, final RectF preRect) {
        if (manager == null) {
            return;
        }
        if (isVoiceTalking()) {
            send(manager.getHandler(), RealPlayMessage.MSG_DISPLAY_REGION_SET_FAIL, 400037, 0, null);
            return;
        }
        try {
            boolean ok = regionNum < 0 ? manager.setDisplayRegion(enable, selectedRect, preRect)
                    : manager.setDisplayRegion(regionNum, enable, selectedRect, preRect);
            send(manager.getHandler(), ok ? RealPlayMessage.MSG_DISPLAY_REGION_SET_SUCCESS
                    : RealPlayMessage.MSG_DISPLAY_REGION_SET_FAIL, 0, 0, null);
        } catch (BaseException e) {
            send(manager.getHandler(), RealPlayMessage.MSG_DISPLAY_REGION_SET_FAIL, e.getErrorCode(), 0, null);
        }
    }
    //endregion

    //region device operations

    /**
     * Turns a switch of the camera (switchType: privacy, light ...) on (1) or off (0); the result
     * carries the type in arg2, the success the new state as obj.
     */
    public void switchOperateTask(final CameraInfoEx cameraInfoEx, final Handler handler, final int enable, final int switchType) {
        ThreadManager.getPlayPool().execute(new Runnable() {
            @Override
            public void run() {
                int errorCode = PlayerDeviceController.getInstance().setSwitchEnable(cameraInfoEx, switchType, enable);
                if (errorCode == 0) {
                    send(handler, RealPlayMessage.MSG_SWITCH_SET_SUCCESS, 0, switchType, enable);
                } else {
                    send(handler, RealPlayMessage.MSG_SWITCH_SET_FAIL, errorCode, switchType, null);
                }
            }
        });
    }

    /** Sets the microscope (magnification multiple, centre x and y, index) of the camera. */
    public void microscopeConfigTask(final CameraInfoEx cameraInfoEx, final Handler handler, final int multiple,
                                     final int centerX, final int centerY, final int index) {
        ThreadManager.getPlayPool().execute(new Runnable() {
            @Override
            public void run() {
                int errorCode = PlayerDeviceController.getInstance().setMicroscopeConfig(cameraInfoEx, multiple, centerX, centerY, index);
                if (errorCode == 0) {
                    send(handler, RealPlayMessage.MSG_MICROSCOPE_CONFIG_SUCCESS, 0, 0, null);
                } else {
                    send(handler, RealPlayMessage.MSG_MICROSCOPE_CONFIG_FAIL, errorCode, 0, null);
                }
            }
        });
    }
    //endregion

    //region PTZ

    public void startPtzControl(final IPtzControlManager ptzManager) {
        if (ptzManager == null) {
            return;
        }
        ThreadManager.getPlayPool().execute(new Runnable() {
            @Override
            public void run() {
                ptzManager.startPtzControl();
            }
        });
    }

    public void stopPtzControl(final IPtzControlManager ptzManager) {
        if (ptzManager == null) {
            return;
        }
        ThreadManager.getPlayPool().execute(new Runnable() {
            @Override
            public void run() {
                ptzManager.stopPtzControl();
            }
        });
    }

    /**
     * Starts (start true) or ends a PTZ move; a failure is reported to the PTZ manager's handler
     * with the command in arg1 and the error code in arg2.
     */
    public void setPtzCommand(final IPtzControlManager ptzManager, final int command, final int speed,
                              final boolean start, final String traceId) {
        if (ptzManager == null) {
            return;
        }
        ThreadManager.getPlayPool().execute(new Runnable() {
            @Override
            public void run() {
                int errorCode = ptzManager.setPtzCommand(command, speed, start ? PTZ_ACTION_START : PTZ_ACTION_STOP, traceId);
                if (errorCode != 0) {
                    send(ptzManager.getHandler(), RealPlayMessage.MSG_PTZ_SET_FAIL, command, errorCode, null);
                }
            }
        });
    }
    //endregion

    //region talk

    /** Starts two-way talk; a failure is reported to the talk's handler with its error code. */
    public void startVoiceTalkTask(final IVoiceTalkManager voiceTalkManager, final String traceId) {
        if (voiceTalkManager == null) {
            return;
        }
        currentVoiceTalkManager = voiceTalkManager;
        ThreadManager.getPlayPool().execute(new Runnable() {
            @Override
            public void run() {
                if (voiceTalkManager.getStopStatus()) {
                    return;
                }
                IVoiceTalk voiceTalk = voiceTalkManager.getVoiceTalk();
                try {
                    voiceTalk.setTraceId(traceId);
                    voiceTalkManager.setVoiceTalkStage(PlayState.PLAY_STAGE);
                    voiceTalk.setSpeakerMode(AppManager.getInstance().getSpeakerMode());
                    voiceTalk.startVoiceTalk();
                } catch (BaseException e) {
                    voiceTalkManager.setVoiceTalkStage(PlayState.STOP_STAGE);
                    send(voiceTalkManager.getHandler(), RealPlayMessage.MSG_REAL_PLAY_VOICE_TALK_FAIL, e.getErrorCode(), 0, null);
                }
            }
        });
    }

    public void stopVoiceTalkTask(final IVoiceTalkManager voiceTalkManager) {
        if (voiceTalkManager == null) {
            return;
        }
        if (currentVoiceTalkManager == voiceTalkManager) {
            currentVoiceTalkManager = null;
        }
        voiceTalkManager.setAbort();
        ThreadManager.getPlayPool().execute(new Runnable() {
            @Override
            public void run() {
                voiceTalkManager.getVoiceTalk().stopVoiceTalk();
                voiceTalkManager.setVoiceTalkStage(PlayState.STOP_STAGE);
            }
        });
    }

    /** Switches the running talk between full duplex (duplex) and half duplex. */
    public void setVoiceTalkMode(final IVoiceTalkManager voiceTalkManager, final boolean duplex) {
        if (voiceTalkManager == null) {
            return;
        }
        ThreadManager.getPlayPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    voiceTalkManager.getVoiceTalk().switchTalkMode(duplex);
                    send(voiceTalkManager.getHandler(), RealPlayMessage.MSG_SET_TALK_MODE_SUCCESS, 0, 0, null);
                } catch (BaseException e) {
                    send(voiceTalkManager.getHandler(), RealPlayMessage.MSG_SET_TALK_MODE_FAIL, e.getErrorCode(), 0, null);
                }
            }
        });
    }

    /** True while a talk is started or running (a live stream keeps its sound off then). */
    public boolean isVoiceTalking() {
        IVoiceTalkManager manager = currentVoiceTalkManager;
        return manager != null && (manager.getVoiceTalkStage() == PlayState.PLAY_STAGE
                || manager.getVoiceTalkStage() == PlayState.PLAYING_STAGE);
    }

    /** A headset was plugged or unplugged: the running talk takes the app's speaker mode. */
    public void updateSpeakerType() {
        IVoiceTalkManager manager = currentVoiceTalkManager;
        if (manager != null) {
            manager.setSpeakerMode(AppManager.getInstance().getSpeakerMode());
        }
    }
    //endregion

    //region pre-play

    /** Starts the P2P pre-connection of the device through its camera, unless one runs already. */
    public void startPreRealPlayTask(final CameraInfoEx cameraInfoEx, final DeviceInfoEx deviceInfoEx) {
        if (cameraInfoEx == null || deviceInfoEx == null) {
            return;
        }
        final MediaPlayer player;
        synchronized (preRealPlayers) {
            if (preRealPlayers.containsKey(deviceInfoEx.getDeviceID())) {
                return;
            }
            player = new MediaPlayer(0);
            player.setIsPreRealPlay(true);
            player.setCameraInfo(deviceInfoEx, cameraInfoEx);
            preRealPlayers.put(deviceInfoEx.getDeviceID(), player);
        }
        ThreadManager.getPrePlayPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    player.startPlay();
                    deviceInfoEx.setPreRealPlayed(true);
                } catch (BaseException e) {
                    LogUtil.errorLog(TAG, deviceInfoEx.getDeviceID() + " startPreRealPlayTask " + e.getErrorCode());
                    synchronized (preRealPlayers) {
                        if (preRealPlayers.get(deviceInfoEx.getDeviceID()) == player) {
                            preRealPlayers.remove(deviceInfoEx.getDeviceID());
                        }
                    }
                }
            }
        });
    }

    public boolean isPreRealPlaying(String deviceSerial) {
        synchronized (preRealPlayers) {
            return preRealPlayers.containsKey(deviceSerial);
        }
    }

    public void stopPreRealPlayTask(String deviceSerial) {
        IMediaPlayer player;
        synchronized (preRealPlayers) {
            player = preRealPlayers.remove(deviceSerial);
        }
        if (player != null) {
            player.setAbort();
            player.stopPlay();
        }
    }

    public void stopAllPreRealPlayTask() {
        List<String> serials;
        synchronized (preRealPlayers) {
            serials = new ArrayList<>(preRealPlayers.keySet());
        }
        for (String serial : serials) {
            stopPreRealPlayTask(serial);
        }
    }
    //endregion
}
