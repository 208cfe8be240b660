/*
 * Calls CameraMgtCtrl.getCameraInfo for a device's serial, then gives a listener the device record
 * read back from DeviceRepository's local source. When offline, doInBackground fails with the
 * network code; otherwise it replaces mDevice if the local lookup finds a record. No wait dialog
 * is shown. onPostExecute passes mDevice on success. On failure it hands hardware and session
 * codes to ActivityUtil and reports the failure with a null message.
 */
package com.videogo.devicemgt.task;

import android.app.Activity;

import com.videogo.cameralist.CameraMgtCtrl;
import com.videogo.common.HikAsyncTask;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.exception.BaseException;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.ActivityUtil;
import com.videogo.util.NetworkUtil;

/**
 * 获取Camera信息
 *
 */
public class GetDeviceInfoTask extends HikAsyncTask<Void, Void, Boolean> {


    /**
     * 0 means no error was recorded. It stays 0 when mDevice is null or the local lookup finds
     * nothing, and the result is still false.
     */
    public int                  mErrorCode    = 0;
    public DeviceInfo mDevice;
    public Activity mContext;

    public GetDeviceInfoListener mGetDeviceInfoListener;

    public GetDeviceInfoTask(Activity context, DeviceInfo device, GetDeviceInfoListener listener){
    	this.mContext = context;
    	mGetDeviceInfoListener = listener;
        mDevice=device;
    }
	
	public static interface GetDeviceInfoListener {
        public void onGetDeviceInfoSuccess(DeviceInfo device);
        public void onGetDeviceInfoFail(int errorCode, String errorMsg);
    }

	
	@Override
	public Boolean doInBackground(Void... params) {
	    Boolean ret=false;
        boolean netAvailable = NetworkUtil.isNetworkAvailable(mContext);
        if (!netAvailable) {
            // network error
            mErrorCode = 99991;
            return false;
        }
		try {
			if (mDevice != null) {
				CameraMgtCtrl.getCameraInfo(mDevice.getDeviceSerial());
				// The return value of getCameraInfo is not used; the device is read back
				// afterwards with ALL_FILTER through local().
				DeviceInfo modifyDeviceInfo = DeviceRepository.getDevice(mDevice.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
				// When nothing is found, mDevice keeps the object passed to the constructor and
				// ret stays false.
				if(modifyDeviceInfo != null){
					mDevice = modifyDeviceInfo;
	                ret=true;
	            }
			}
		} catch (BaseException e) {
			mErrorCode = e.getErrorCode();
        }
		
		return ret;
	   
	}

	@Override
	public void onPostExecute(Boolean result) {
		super.onPostExecute(result);
        if (result) {
            if (mGetDeviceInfoListener != null) {
                mGetDeviceInfoListener.onGetDeviceInfoSuccess(mDevice);
            }
        } else {
            // The network code and any other code cause no UI action here; only the listener sees
            // them.
            switch (mErrorCode) {
                // hardware error
                case 106002:
                    ActivityUtil.handleHardwareError(mContext);
                    break;
                // session error
                case 99997:
                    ActivityUtil.handleSessionException(mContext);
                    break;
                // network error
                case 99991:
                    break;
                default:
                    break;
            }
            if (mGetDeviceInfoListener != null) {
                // No description is kept from BaseException, so the failure message is null.
                mGetDeviceInfoListener.onGetDeviceInfoFail(mErrorCode, null);
            }
        }
	}

}
