/*
 * Deletes a device after checking the network, then clears its local cloud state and notifies a
 * listener. onPreExecute shows a wait dialog that cannot be cancelled. doInBackground stores the
 * passed DeviceInfo in mDeviceInfo. When offline it fails at once with code 99991; otherwise it
 * calls DeviceInfoCtrl.deleteDevice. onPostExecute reads mDeviceInfo again, so it depends on
 * doInBackground having stored it.
 */
package com.videogo.devicemgt.task;

import android.app.Activity;
import android.app.Dialog;

import com.videogo.common.HikAsyncTask;
import com.videogo.device.R;
import com.videogo.devicemgt.CloudStateHelper;
import com.videogo.devicemgt.DeviceInfoCtrl;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.NetworkUtil;
import com.videogo.widget.WaitDialog;

/**
 * 删除设备
 */
public class DeleteDeviceTask extends HikAsyncTask<DeviceInfo, Void, Boolean> {


    /**
     * 0 until a failure; then 99991 when offline, or the SDK exception's code.
     */
    public int              mErrorCode     = 0;
    public String           mResultDes;
    public Dialog           mWaitDialog;
	public DeviceInfo mDeviceInfo;
	public Activity mActivity;


	/**
	 * Optional; when null the callbacks are skipped, but the toasts and error handling still run.
	 */
	public OnDeleteDeviceListener mOnDeleteDeviceListener = null;

    public DeleteDeviceTask(Activity activity, OnDeleteDeviceListener listener){
    	mActivity = activity;
    	mOnDeleteDeviceListener = listener;
    }
	
	public static interface OnDeleteDeviceListener {

        public void onDeviceDeleteSuccess();

        public void onDeviceDeleteFail(int errorCode, String errorMsg);
    }
	
	@Override
    public void onPreExecute() {
        super.onPreExecute();
        mWaitDialog = new WaitDialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDialog.setCancelable(false);
        mWaitDialog.show();
    }

	@Override
	public Boolean doInBackground(DeviceInfo... arg0) {
	    // Kept in a field because onPostExecute needs the device's supports and serial after the
	    // call.
	    mDeviceInfo = arg0[0];
	    boolean netAvailable = NetworkUtil.isNetworkAvailable(mActivity);
        // The offline path leaves mResultDes null, so the network toast and the listener get a
        // null description with code 99991.
        if (!netAvailable) {
            // network error
            mErrorCode = 99991;
            return false;
        }
		try {
			DeviceInfoCtrl.getInstance().deleteDevice(mDeviceInfo);
			return true;
		} catch (VideoGoNetSDKException e) {
			mErrorCode = e.getErrorCode();
			mResultDes=e.getResultDes();
			return false;
		}
	}

	@Override
	public void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		mWaitDialog.dismiss();
		if (result) {
		    // Cloud state is removed when either cloud flag equals 1. For example, getSupportCloud
		    // 0 with getSupportCloudVersion 1 still removes it.
		    if (mDeviceInfo.getSupports().getSupportCloud() == 1 || mDeviceInfo.getSupports().getSupportCloudVersion() == 1) {
		        CloudStateHelper cloudStateHelper = new CloudStateHelper(mActivity);
		        cloudStateHelper.removeCloudState(mDeviceInfo.getDeviceSerial());
		    }
            CommonUtils.showToast(mActivity, R.string.detail_del_device_success);
            if (mOnDeleteDeviceListener != null) {
                mOnDeleteDeviceListener.onDeviceDeleteSuccess();
            }
        } else {
            // Hardware and session codes go to ActivityUtil; the network code and every other code
            // show a delete-fail toast with the description and code.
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
                    CommonUtils.showToast(mActivity,mResultDes, mErrorCode, R.string.alarm_message_del_fail_network_exception);
                    break;
                default:
                    CommonUtils.showToast(mActivity, mResultDes, mErrorCode, R.string.alarm_message_del_fail_txt, true);
                    break;
            }
            // The listener gets the same code and description the switch used.
            if (mOnDeleteDeviceListener != null) {
                mOnDeleteDeviceListener.onDeviceDeleteFail(mErrorCode, mResultDes);
            }
        }
	}

}
