/*
 * Sets one device's alarm sound to a named music file and reports the outcome through the UI and a
 * callback. A wait dialog that cannot be cancelled covers the request. doInBackground sends the
 * first music name with the device serial, and turns an SDK exception into a stored code and
 * description. onPostExecute hides the dialog and either shows a toast or hands hardware and
 * session errors to ActivityUtil. It then calls the listener with the boolean result and the
 * caller's userData.
 */
package com.videogo.devicemgt.task;

import android.app.Activity;
import android.app.Dialog;

import com.videogo.common.HikAsyncTask;
import com.videogo.device.R;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.widget.WaitDialog;

public class ConfigAlarmMusicTask extends HikAsyncTask<String, Void, Boolean> {
    public Activity        mActivity;
    public DeviceInfo      mDevice;
    public Dialog          mWaitDialog;
    /**
     * Stays 0 on success; on failure it chooses the branch of the switch in onPostExecute.
     */
    public int             mErrorCode     = 0;

    public String          mResultDes;

    /**
     * Opaque value handed back unchanged to the listener, so a caller can tell which request
     * finished.
     */
    public Object mUserData;

    public OnConfigAlarmMusicResultListener mOnConfigAlarmMusicResultListener;

    public ConfigAlarmMusicTask(Activity activity, DeviceInfo device, OnConfigAlarmMusicResultListener listener, Object userData) {
        mActivity = activity;
        mDevice = device;
        mUserData = userData;
        mOnConfigAlarmMusicResultListener = listener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        mWaitDialog = new WaitDialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDialog.setCancelable(false);
        mWaitDialog.show();
    }

    @Override
    public Boolean doInBackground(String... musicNames) {
        // The SDK's own boolean becomes the result. If it returns false without throwing,
        // mErrorCode stays 0 and the default save_fail toast appears with a null description.
        Boolean ret = true;
        try {
            ret = VideoGoNetSDK.getInstance().configAlarmMusic(mDevice.getDeviceSerial(), musicNames[0]);
        } catch (VideoGoNetSDKException e) {
            mErrorCode = e.getErrorCode();
            mResultDes = e.getResultDes();
            ret = false;
        }
        return ret;
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        mWaitDialog.dismiss();
        if (result) {
            CommonUtils.showToast(mActivity, R.string.save_success);
            if (mOnConfigAlarmMusicResultListener != null) {
                mOnConfigAlarmMusicResultListener.onConfigAlarmMusicResult(true, mUserData);
            }
        } else {
            // Codes are handled as the comments below say; any other code, including 0, shows the
            // generic save_fail toast with mResultDes and the code.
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

                    CommonUtils.showToast(mActivity, mResultDes, mErrorCode, R.string.save_fail_networkexception);
                    break;
                default:
                    CommonUtils.showToast(mActivity, mResultDes, mErrorCode, R.string.save_fail);
                    break;
            }
            // The listener is called with false after the error handling, whichever case ran.
            if (mOnConfigAlarmMusicResultListener != null) {
                mOnConfigAlarmMusicResultListener.onConfigAlarmMusicResult(false, mUserData);
            }
        }
    }

    public static interface OnConfigAlarmMusicResultListener {
        public void onConfigAlarmMusicResult(boolean result, Object userData);
    }
}
