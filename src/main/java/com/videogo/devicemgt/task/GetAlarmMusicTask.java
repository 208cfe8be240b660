/*
 * Fetches the alarm music file currently set on a device and hands it to a listener, together with
 * the caller's userData. A wait dialog that cannot be cancelled covers the request. doInBackground
 * queries by the serial of the first DeviceInfo argument and keeps any SDK error code and
 * description. onPostExecute treats a null MusicFile as failure and sends the error code to
 * ActivityUtil or a toast. It still calls the listener with null, so a registered listener hears
 * back on both paths.
 */
package com.videogo.devicemgt.task;

import android.app.Activity;
import android.app.Dialog;

import com.videogo.common.HikAsyncTask;
import com.videogo.common.R;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.restful.bean.resp.MusicFile;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.widget.WaitDialog;

public class GetAlarmMusicTask extends HikAsyncTask<DeviceInfo, Void, MusicFile> {
    public Activity        mActivity;
    public Dialog          mWaitDialog;
    public int             mErrorCode     = 0;

    public String          mResultDes;

    /**
     * Opaque value handed back unchanged in both callback cases.
     */
    public Object mUserData;

    public OnGetAlarmMusicResultListener mOnGetAlarmMusicResultListener;

    public GetAlarmMusicTask(Activity activity, OnGetAlarmMusicResultListener listener, Object userData) {
        mActivity = activity;
        mUserData = userData;
        mOnGetAlarmMusicResultListener = listener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        mWaitDialog = new WaitDialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDialog.setCancelable(false);
        mWaitDialog.show();
    }

    @Override
    public MusicFile doInBackground(DeviceInfo... params) {
        // Stays null when the SDK throws; null is the failure signal that onPostExecute checks.
        MusicFile musicFile = null;
        try {
            musicFile = VideoGoNetSDK.getInstance().getAlarmMusic(params[0].getDeviceSerial());
        } catch (VideoGoNetSDKException e) {
            mErrorCode = e.getErrorCode();
            mResultDes = e.getResultDes();
        }
        return musicFile;
    }

    @Override
    public void onPostExecute(MusicFile result) {
        super.onPostExecute(result);
        mWaitDialog.dismiss();
        if (result != null) {
            if (mOnGetAlarmMusicResultListener != null) {
                mOnGetAlarmMusicResultListener.onGetAlarmMusicResult(result, mUserData);
            }
        } else {
            // If the SDK returns null without throwing, mErrorCode is still 0, so the default
            // get_selected_music_fail toast is shown with a null description.
            switch (mErrorCode) {
                // hardware error
                case 106002:

                    ActivityUtil.handleHardwareError(mActivity);
                    break;
                // session error
                case 99997:

                    ActivityUtil.handleSessionException(mActivity);
                    break;
                // network error
                case 99991:

                    CommonUtils.showToast(mActivity, mResultDes, mErrorCode, R.string.get_selected_music_fail_network);
                    break;
                default:
                    CommonUtils.showToast(mActivity, mResultDes, mErrorCode, R.string.get_selected_music_fail);
                    break;
            }
            if (mOnGetAlarmMusicResultListener != null) {
                // Failure is reported as a null MusicFile rather than through a separate callback,
                // so listeners must check for null.
                mOnGetAlarmMusicResultListener.onGetAlarmMusicResult(null, mUserData);
            }
        }
    }

    public static interface OnGetAlarmMusicResultListener {
        public void onGetAlarmMusicResult(MusicFile musicFile, Object userData);
    }
}
