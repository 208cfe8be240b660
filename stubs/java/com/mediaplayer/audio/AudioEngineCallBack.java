// Stand-in for the audio engine's callback interfaces (type passed to AudioEngine.setAudioCallBack: 1 play, 2 record, 3 capture, 4 error).
package com.mediaplayer.audio;

public interface AudioEngineCallBack {

    interface PlayDataCallBack extends AudioEngineCallBack {
        void onPlayDataCallBack(byte[] data, int len);
    }

    interface RecordDataCallBack extends AudioEngineCallBack {
        void onRecordDataCallBack(byte[] data, int len);
    }

    interface CaptureDataCallBack extends AudioEngineCallBack {
        void onCaptureDataCallBack(byte[] data, int len);
    }

    interface ErrorInfoCallBack extends AudioEngineCallBack {
        void onErrorInfo(String module, String error);
    }
}
