package com.videogo.voicetalk;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

import com.mediaplayer.audio.AudioCodecParam;
import com.mediaplayer.audio.AudioEngine;
import com.mediaplayer.audio.AudioEngineCallBack;
import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.BaseException;
import com.videogo.player.PlayState;
import com.videogo.realplay.RealPlayMessage;
import com.videogo.util.LogUtil;

/**
 * One two-way talk with a device channel. {@link com.videogo.realplay.RealPlayerHelper} starts and
 * stops it off the main thread; its {@link IVoiceTalk} drives the audio engine (the microphone is
 * recorded, the device's voice played) and reports to the handler with {@link RealPlayMessage}
 * codes: talk start (116), success (113); a failed start throws, and the helper reports 114.
 */
public class VoiceTalkManager implements IVoiceTalkManager {
    private static final String TAG = "VoiceTalkManager";

    /** A talk whose audio engine does not open fails with this code plus the engine's error. */
    private static final int ERROR_AUDIO_ENGINE = 340000;

    private final Context context;
    private final boolean duplex;
    private final EngineVoiceTalk voiceTalk = new EngineVoiceTalk();
    private CameraInfoEx cameraInfoEx;
    private DeviceInfoEx deviceInfoEx;
    private Handler handler;
    private volatile PlayState voiceTalkStage = PlayState.INIT_STAGE;
    private volatile boolean stopStatus;

    /**
     * @param duplex full duplex (both sides speak at once); half duplex lets the user speak only
     *               while the talk status is on (setVoiceTalkStatus)
     */
    public VoiceTalkManager(Context context, boolean duplex) {
        this.context = context;
        this.duplex = duplex;
    }

    @Override
    public CameraInfoEx getCameraInfoEx() {
        return cameraInfoEx;
    }

    @Override
    public DeviceInfoEx getDeviceInfoEx() {
        return deviceInfoEx;
    }

    @Override
    public PlayState getVoiceTalkStage() {
        return voiceTalkStage;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setVoiceTalkStage(PlayState state) {
        voiceTalkStage = state;
    }

    /** True once the talk was aborted (stopped): a start queued after that does not run. */
    @Override
    public boolean getStopStatus() {
        return stopStatus;
    }

    @Override
    public IVoiceTalk getVoiceTalk() {
        return voiceTalk;
    }

    @Override
    public void setAbort() {
        stopStatus = true;
        voiceTalk.setAbort();
    }

    @Override
    public void setCameraInfo(CameraInfoEx cameraInfo, DeviceInfoEx deviceInfoEx) {
        this.cameraInfoEx = cameraInfo;
        this.deviceInfoEx = deviceInfoEx;
        voiceTalk.setCameraInfo(cameraInfo, deviceInfoEx);
    }

    @Override
    public void setVoiceTalkStatus(boolean status) {
        voiceTalk.setVoiceTalkStatus(status);
    }

    @Override
    public void setSpeakerMode(int type) {
        voiceTalk.setSpeakerMode(type);
    }

    @Override
    public void setVoiceTalkMicrophone(boolean open) {
        voiceTalk.setVoiceTalkMicrophone(open);
    }

    @Override
    public void setHandler(Handler handler) {
        this.handler = handler;
        voiceTalk.setHandler(handler);
    }

    @Override
    public void setSpeakerType(boolean status) {
        voiceTalk.setSpeakerType(status);
    }

    private static void send(Handler handler, int what, int arg1) {
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, what, arg1, 0));
        }
    }

    /** The talk over the audio engine: one engine records the microphone, one plays the device. */
    private class EngineVoiceTalk implements IVoiceTalk {
        private final AudioCodecParam codecParam = new AudioCodecParam();
        private Handler mainHandler;
        private AudioEngine recordEngine;
        private AudioEngine playEngine;
        private boolean duplexMode = duplex;
        /** Half duplex: the user speaks (true) or listens. */
        private boolean talking;
        private boolean microphoneOpen = true;
        private volatile boolean abort;
        private String traceId;

        EngineVoiceTalk() {
            codecParam.nCodecType = 0x06;
            codecParam.nBitWidth = 2;
            codecParam.nSampleRate = 16000;
            codecParam.nChannel = 1;
            codecParam.nBitRate = 32000;
            codecParam.nVolume = 100;
        }

        @Override
        public void setSpeakerMode(int type) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.setSpeakerphoneOn(type == 1);
            }
        }

        @Override
        public synchronized void setVoiceVolume(int scale) {
            codecParam.nVolume = scale;
            if (playEngine != null) {
                playEngine.setAudioParam(codecParam, 2);
            }
        }

        @Override
        public synchronized void setVoiceTalkMicrophone(boolean open) {
            microphoneOpen = open;
            updateRecord();
        }

        @Override
        public void startVoiceTalk() throws BaseException {
            if (abort) {
                return;
            }
            send(mainHandler, RealPlayMessage.MSG_REAL_PLAY_VOICE_TALK_START, 0);
            LogUtil.infoLog(TAG, "startVoiceTalk " + (deviceInfoEx != null ? deviceInfoEx.getDeviceID() : null)
                    + " duplex " + duplexMode + " trace " + traceId);
            synchronized (this) {
                playEngine = openEngine(1);
                recordEngine = openEngine(2);
                playEngine.startPlay();
                updateRecord();
            }
            if (abort) {
                stopVoiceTalk();
                return;
            }
            voiceTalkStage = PlayState.PLAYING_STAGE;
            send(mainHandler, RealPlayMessage.MSG_REAL_PLAY_VOICE_TALK_SUCCESS, 0);
        }

        /** mode 1 plays, 2 records; a failure closes what was opened and throws. */
        private AudioEngine openEngine(int mode) throws BaseException {
            AudioEngine engine = new AudioEngine(mode);
            int ret = engine.open();
            if (ret == 0) {
                engine.setIntercomType();
                ret = engine.setAudioParam(codecParam, mode == 1 ? 2 : 1);
            }
            if (ret == 0) {
                engine.setAudioCallBack(new AudioEngineCallBack.ErrorInfoCallBack() {
                    @Override
                    public void onErrorInfo(String module, String error) {
                        LogUtil.errorLog(TAG, "audio engine " + module + ": " + error);
                    }
                }, 4);
                return engine;
            }
            engine.close();
            closeEngines();
            throw new BaseException("talk audio engine open fail", ERROR_AUDIO_ENGINE + Math.abs(ret));
        }

        /** The microphone records while it is open and, in half duplex, while the user speaks. */
        private void updateRecord() {
            if (recordEngine == null) {
                return;
            }
            if (microphoneOpen && (duplexMode || talking)) {
                recordEngine.startRecord();
            } else {
                recordEngine.stopRecord();
            }
        }

        private void closeEngines() {
            if (recordEngine != null) {
                recordEngine.stopRecord();
                recordEngine.close();
                recordEngine = null;
            }
            if (playEngine != null) {
                playEngine.stopPlay();
                playEngine.close();
                playEngine = null;
            }
        }

        @Override
        public synchronized void stopVoiceTalk() {
            closeEngines();
        }

        @Override
        public synchronized void switchTalkMode(boolean mode) throws BaseException {
            duplexMode = mode;
            updateRecord();
        }

        @Override
        public void setCameraInfo(CameraInfoEx cameraInfo, DeviceInfoEx deviceInfoEx) {
        }

        @Override
        public synchronized void setVoiceTalkStatus(boolean status) {
            talking = status;
            updateRecord();
        }

        @Override
        public void setAbort() {
            abort = true;
        }

        @Override
        public void setHandler(Handler mainHandler) {
            this.mainHandler = mainHandler;
        }

        /** The speaker plays the device while no headset is plugged (status true). */
        @Override
        public void setSpeakerType(boolean status) {
            setSpeakerMode(status ? 1 : 0);
        }

        @Override
        public void setTraceId(String traceId) {
            this.traceId = traceId;
        }
    }
}
