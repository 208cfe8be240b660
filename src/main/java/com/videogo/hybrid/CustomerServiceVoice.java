/*
 * Gives page script a way to record voice through the JavaScript bridge and reports each outcome
 * back by evaluating an appCallBack function in the same web view. The constructor configures the
 * recorder with a save directory and a 60-second limit and registers a listener. startVoice checks
 * that the recorder is idle, requests microphone permission and starts recording only on grant.
 * The listener later sends either success, with the duration and the Base64 file contents, or
 * failure with a numeric code. stopVoice and destroyRecord hand off directly to the recorder.
 */
package com.videogo.hybrid;

import android.app.Activity;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.videogo.audio.AudioRecordManager;
import com.videogo.audio.IAudioRecordListener;
import com.videogo.permission.PermissionHelper;
import com.videogo.util.FileUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.widget.oblatix.EZToast;

import java.io.File;

/**
 * 客服对话录音
 *
 */
public class CustomerServiceVoice {

    public static final String TAG = "CustomerServiceVoice";
    /** 保存录音的文件目录名称*/
    public static final String AUDIO_DIR_NAME = "audio";
    /** 最大语音时长，秒*/
    public static final int MAX_VOICE_TIME = 60;
    /**录音管理器*/
    public AudioRecordManager mAudioRecordManager;
    public Activity mActivity;
    /** 录音保存的文件夹*/
    public File mAudioDir;

    public HikWebView mHikWebView;

    public CustomerServiceVoice(Activity activity, HikWebView runHikWebView) {
        mActivity = activity;
        mHikWebView = runHikWebView;
        mAudioRecordManager = AudioRecordManager.getInstance(mActivity);
        mAudioDir = new File(LocalInfo.getFilePath(), AUDIO_DIR_NAME);
        // Creates the directory and any missing parents on first use, so the recorder has
        // somewhere to write.
        if(!mAudioDir.exists()) {
            mAudioDir.mkdirs();
        }
        mAudioRecordManager.setAudioSavePath(mAudioDir.getAbsolutePath());
        mAudioRecordManager.setMaxVoiceDuration(MAX_VOICE_TIME);
        // The listener is set after the path and the limit. Most of its callbacks only log; just
        // the short-audio, finish and error callbacks reach the page.
        mAudioRecordManager.setAudioRecordListener(new IAudioRecordListener() {
            @Override
            public void initTipView() {
                LogUtil.d(TAG, "initTipView");
            }

            @Override
            public void onStartRecord() {
                LogUtil.d(TAG, "onStartRecord");
            }

            @Override
            public void onAudioDBChanged(int i) {
                LogUtil.d(TAG, "onAudioDBChanged " + i);
            }

            @Override
            public void setRecordingTipView() {
                LogUtil.d(TAG, "setRecordingTipView");
            }

            @Override
            public void setAudioShortTipView() {
                // 录音时间太短
                appCallBackFailure(10001);
            }

            @Override
            public void setTimeoutTipView(int i) {
                LogUtil.d(TAG, "setTimeoutTipView");
            }

            @Override
            public void setCancelTipView() {
                LogUtil.d(TAG, "setCancelTipView");
            }

            @Override
            public void destroyTipView() {
                LogUtil.d(TAG, "destroyTipView");
            }

            @Override
            public void onFinish(Uri audioPath, int duration) {
                String audioPathStr = audioPath.getPath();
                LogUtil.d(TAG, "onFinish " + audioPathStr + ", duration:" + duration);
                // Success is reported only when the file exists. If it is missing, or Base64
                // encoding throws, nothing is sent to the page for that recording.
                if(FileUtil.isFileExists(audioPathStr)) {
                    try {
                        // The whole clip is sent inline as the second argument, e.g. a 3-second
                        // recording arrives as appCallBack('success', '3', '<base64>').
                        appCallBackSuccess(duration,FileUtil.encodeBase64File(audioPathStr));
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError() {
                // 录音失败
                appCallBackFailure(10005);
            }
        });


    }

    public void destroyRecord(){
        mAudioRecordManager.destroyRecord();
    }

    private void appCallBackSuccess(int record_length, String recordId) {
        // Both values are wrapped in single quotes, so the page receives the duration as a string
        // as well.
        String failureCall = "javascript:appCallBack('success', '" + record_length + "', '" + recordId + "')";
        mHikWebView.loadUrl(failureCall);
    }

    private void appCallBackFailure(final int code) {
        // Only the status and the code are passed, e.g. code 10004 becomes appCallBack('failure',
        // '10004').
        String failureCall = "javascript:appCallBack('failure', '" + code + "')";
        mHikWebView.loadUrl(failureCall);
    }

    @SuppressWarnings("UnusedDeclaration")
    @JavascriptInterface
    public void startVoice() {
        // A start request that arrives while the recorder is not idle is answered with 10004
        // instead of restarting the recording.
        if(!mAudioRecordManager.isIdleState()) {
            // 正在录音
            appCallBackFailure(10004);
            return;
        }

        // The permission result arrives through this callback. Only the granted branch starts
        // recording; each other branch answers the page with a failure code: 10002 for rationale,
        // and 10003 for setting, denial or cancel.
        PermissionHelper.requestAudio(mActivity, new PermissionHelper.PermissionListener() {
            @Override
            public void permissionRationale(int i) {
                EZToast.make(mActivity, "请打开录音权限", 1).show();
                appCallBackFailure(10002);
            }

            @Override
            public void permissionSetting(int i) {
                appCallBackFailure(10003);
            }

            @Override
            public void permissionGranted(int i) {
                EZToast.make(mActivity, "录音权限申请成功", 1).show();
                mAudioRecordManager.startRecord();
            }

            @Override
            public void permissionDenied(int i) {
                EZToast.make(mActivity, "录音权限申请失败", 1).show();
                appCallBackFailure(10003);
            }

            @Override
            public void permissionCancel(int i) {
                appCallBackFailure(10003);
            }
        });
    }

    @SuppressWarnings("UnusedDeclaration")
    @JavascriptInterface
    public void stopVoice() {
        // Nothing is sent to the page from here; any result reaches it only through the listener
        // registered in the constructor.
        mAudioRecordManager.stopRecord();
    }


}
