/*
 * Turns on encryption for one camera through a background request, showing a non-cancelable wait
 * dialog in onPreExecute and dismissing it in onPostExecute. doInBackground calls DeviceInfoCtrl
 * and stores the code and description from any VideoGoNetSDKException in fields. onPostExecute
 * reads those fields on the UI thread to choose a toast or handler, copies success into the
 * locally saved device, and then tells the listener.
 */
package com.videogo.devicemgt.task;

import android.app.Activity;
import android.app.Dialog;

import com.videogo.common.HikAsyncTask;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.R;
import com.videogo.devicemgt.DeviceInfoCtrl;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.widget.WaitDialog;

/**
 * 打开摄像机加密模块
 * 
 */
public class OpenEncryptTask extends HikAsyncTask<Void, Void, Boolean> {
    public Dialog mWaitDialog;

    public OpenEncryptListener mOpenEncryptListener;
    public Activity mContext;
    public DeviceInfo mDevice;
    //错误码
    public int mErrorCode = 0;
    /**
     * Filled only from a caught exception, so it stays null on success or when mDevice is null.
     */
    public String mResultDes;

    public OpenEncryptTask(Activity context, DeviceInfo device, OpenEncryptListener listener) {
        mContext = context;
        mOpenEncryptListener = listener;
        mDevice = device;
    }

    /**
     * 显示等待框
     *
     * @see HikAsyncTask#onPreExecute()
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        mWaitDialog = new WaitDialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDialog.setCancelable(false);
        mWaitDialog.show();
    }

    @Override
    public Boolean doInBackground(Void... arg0) {
        try {
            if (mDevice != null) {
                // The serial, the value 1, an empty string and null are passed as they stand; only
                // VideoGoNetSDKException is caught around this call.
                DeviceInfoCtrl.getInstance().updateDevicePassword(mDevice.getDeviceSerial(), 1, "", null);
                return true;
            }
        } catch (VideoGoNetSDKException e) {
            mErrorCode = e.getErrorCode();
            mResultDes = e.getResultDes();
        }

        // Reached on failure or when mDevice is null; in the null case mErrorCode stays 0, so
        // onPostExecute falls through to the default toast.
        return false;
    }

    /**
     * 打开摄像机加密结果处理
     */
    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        mWaitDialog.dismiss();
        if (result) {
            // 加密功能打开成功
            CommonUtils.showToast(mContext, R.string.encrypt_password_open_success);
            // The encrypt flag is written and saved locally only when status info exists, but the
            // listener is told of success either way.
            if (mDevice.getStatusInfo() != null) {
                mDevice.getStatusInfo().setIsEncrypt(1);
                DeviceRepository.saveDevice(mDevice).local();
            }
            if (null != mOpenEncryptListener) {
                mOpenEncryptListener.onOpenEncryptSuccess();
            }
        } else {
            switch (mErrorCode) {
                case 106002:
                    // 硬件不支持
                    ActivityUtil.handleHardwareError(mContext);
                    break;
                case 99997:
                    // session过期
                    ActivityUtil.handleSessionException(mContext);
                    break;
                case 99991: {
                    // 网络异常
                    CommonUtils.showToast(mContext, mResultDes, mErrorCode, R.string.encrypt_password_open_fail_networkexception);
                    break;
                }
                default:
                    CommonUtils.showToast(mContext, mResultDes, mErrorCode, R.string.encrypt_password_open_fail, true);
                    break;
            }

            // The listener hears of every failure, including the session and hardware cases, after
            // the toast or handler has run.
            if (null != mOpenEncryptListener) {
                mOpenEncryptListener.onOpenEncryptFail(mErrorCode, mResultDes);
            }
        }
    }

    public interface OpenEncryptListener {
        public void onOpenEncryptSuccess();
        public void onOpenEncryptFail(int errorCode, String resultDes);
    }

}
