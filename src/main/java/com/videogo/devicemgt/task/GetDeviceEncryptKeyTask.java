/*
 * Looks up a device's encryption key by serial and reports it to a listener. Either constructor
 * fixes the serial; one takes it from a DeviceInfo. doInBackground sends the first parameter
 * together with that serial. onPostExecute hides the wait dialog and chooses success or failure.
 */
package com.videogo.devicemgt.task;

import android.content.Context;

import com.videogo.common.HikAsyncTask;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.widget.WaitDialog;

public class GetDeviceEncryptKeyTask extends HikAsyncTask<String, Void, String> {
	/**
	 * Defaults to 0; onPostExecute reports success only when it is still 0 and the key is not
	 * null.
	 */
	public int				    mErrorCode;
	public String 			    mResultDes;
	public Context 			mContext;
	public WaitDialog 			mWaitDialog;
	public String 				mDeviceSerial;
	public GetDeviceEncryptKeyListener mGetDeviceEncryptKeyListener;

	public GetDeviceEncryptKeyTask(Context context, DeviceInfo device, GetDeviceEncryptKeyListener listener) {
		super();
		this.mContext = context;
		this.mGetDeviceEncryptKeyListener = listener;
		// The serial is read once here, so later changes to the DeviceInfo object are not seen.
		this.mDeviceSerial = device.getDeviceSerial();
	}

	public GetDeviceEncryptKeyTask(Context context, String deviceSerial,
								   GetDeviceEncryptKeyListener listener) {
		super();
		this.mContext = context;
		this.mGetDeviceEncryptKeyListener = listener;
		this.mDeviceSerial = deviceSerial;
	}

	public static interface GetDeviceEncryptKeyListener {
		public void onGetDeviceEncryptKeySuccess(String deviceEncryptKey);
		public void onGetDeviceEncryptKeyFail(int errorCode, String errorMsg);
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
		mWaitDialog = new WaitDialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
		mWaitDialog.show();
	}

	@Override
	public String doInBackground(String... params) {
		String deviceEncryptKey = null;
		try {
			// params[0] is the first argument of the query, so the task must be executed with at
			// least one string.
			deviceEncryptKey = VideoGoNetSDK.getInstance().queryDeviceEncryptKey(params[0], mDeviceSerial);
		} catch (VideoGoNetSDKException e) {
			e.printStackTrace();
			mErrorCode = e.getErrorCode();
			mResultDes = e.getResultDes();
			deviceEncryptKey = null;
		}
		return deviceEncryptKey;
	}

	@Override
	public void onPostExecute(String deviceEncryptKey) {
		super.onPostExecute(deviceEncryptKey);
		mWaitDialog.dismiss();
		if (mGetDeviceEncryptKeyListener != null) {
			// For example, if the SDK returns null without throwing, mErrorCode stays 0 and
			// onGetDeviceEncryptKeyFail receives 0 with a null message.
			if (mErrorCode == 0 && deviceEncryptKey != null) {
				mGetDeviceEncryptKeyListener.onGetDeviceEncryptKeySuccess(deviceEncryptKey);
			} else {
				mGetDeviceEncryptKeyListener.onGetDeviceEncryptKeyFail(mErrorCode, mResultDes);
			}
		}
	}


}
