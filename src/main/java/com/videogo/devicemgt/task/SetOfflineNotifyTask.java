/*
 * Switches a device's offline notification on or off in the background. execute takes one value,
 * where 1 turns it on. doInBackground checks the network, then sends the switch through
 * StatusExtInfoRepository, keeping the code and description from any VideoGoNetSDKException.
 * onPostExecute, on the UI thread, shows a toast worded for on or off, copies success into the
 * locally saved device and passes the result to the listener.
 */
package com.videogo.devicemgt.task;

import android.app.Activity;
import android.app.Dialog;

import com.videogo.common.HikAsyncTask;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.device.StatusExtInfoRepository;
import com.videogo.device.R;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.NetworkUtil;
import com.videogo.widget.WaitDialog;

/**
 * 离线通知
 * 
 */
public class SetOfflineNotifyTask extends HikAsyncTask<Integer, Void, Boolean> {

    public Dialog mWaitDialog;
    public SetOfflineNotifyListener mSetOfflineNotifyListener;
    public Activity mContext;
    public DeviceInfo mDeviceInfo;
    // 开关参数（1 为开启）
    public int mParam;
    // 错误码
    public int mErrorCode = 0;
    public String mResultDes;

    public SetOfflineNotifyTask(Activity context, DeviceInfo deviceInfo, SetOfflineNotifyListener listener) {
        mContext = context;
        mSetOfflineNotifyListener = listener;
        mDeviceInfo = deviceInfo;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        mWaitDialog = new WaitDialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDialog.setCancelable(false);
        mWaitDialog.show();
    }

    @Override
    public Boolean doInBackground(Integer... param) {
        // Any value other than 1 is worded as turning off in every toast here.
        mParam = param[0];
        // 检测网络
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            // No description is set in this case, so mResultDes stays null for the network toast.
            mErrorCode = 99991;
            return false;
        }

        try {
            if (mDeviceInfo != null) {
                // Returns true once the call returns without a VideoGoNetSDKException; a null
                // device skips the call and returns false with code 0, which reaches the default
                // toast.
                StatusExtInfoRepository.switchOfflineNotify(mDeviceInfo.getDeviceSerial(), mParam).get();
                return true;
            }
        } catch (VideoGoNetSDKException e) {
            mErrorCode = e.getErrorCode();
            mResultDes = e.getResultDes();
        }
        return false;
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        mWaitDialog.dismiss();
        if (result) {
            // 请求成功
            CommonUtils.showToast(mContext, (mParam == 1) ? R.string.alarm_setted_success : R.string.alarm_setted_close_success);
            // The new setting is written and saved locally only when extended status info exists;
            // the listener is notified regardless.
            if (mDeviceInfo.getStatusExtInfo() != null) {
                mDeviceInfo.getStatusExtInfo().setOfflineNotify(mParam);
                DeviceRepository.saveDevice(mDeviceInfo).local();
            }

            if (null != mSetOfflineNotifyListener) {
                mSetOfflineNotifyListener.onSetOfflineNotifySuccess(mParam);
            }
        } else {
            switch (mErrorCode) {
                case 99997:
                    // session过期
                    ActivityUtil.handleSessionException(mContext);
                    break;
                case 102003:
                    // 设备不在线
                    mDeviceInfo.setStatus(0);
                    DeviceRepository.saveDevice(mDeviceInfo).local();
                    CommonUtils.showToast(mContext, mResultDes, mErrorCode, R.string.cameradetail_open_fail_not_online);
                    break;
                case 99991:
                    // 网络异常
                    CommonUtils.showToast(mContext, mResultDes, mErrorCode,(mParam == 1) ? R.string.enable_fause_network : R.string.disable_fause_network);
                    break;
                case 106002:
                    // 硬件不支持
                    ActivityUtil.handleHardwareError(mContext);
                    break;
                default:
                    // Codes not listed above use the exception wording, including 0 from a null
                    // device.
                    CommonUtils.showToast(mContext, mResultDes, mErrorCode,(mParam == 1) ? R.string.enable_fause_exception : R.string.disable_fause_exception, true);
                    break;
            }

            // Every failure reaches the listener with its code and description, after the toast or
            // handler has run.
            if (null != mSetOfflineNotifyListener) {
                mSetOfflineNotifyListener.onSetOfflineNotifyFail(mErrorCode, mResultDes);
            }
        }
    }

    public interface SetOfflineNotifyListener {
        public void onSetOfflineNotifySuccess(int param);

        public void onSetOfflineNotifyFail(int errorCode, String resultDes);
    }

}
