/*
 * Turns one on/off device function, chosen by a numeric type, on or off in the background. execute
 * takes the enable value and then the function type. doInBackground stores both and sends them
 * through DeviceInfoCtrl, keeping the code and description from any VideoGoNetSDKException.
 * onPostExecute shows a toast, copies the new value into the matching DeviceInfo field for known
 * types, saves the device locally, and reports type, value and error code to the listener, which
 * sees 0 on success.
 */
package com.videogo.devicemgt.task;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.videogo.common.HikAsyncTask;
import com.videogo.common.R;
import com.videogo.data.device.DeviceRepository;
import com.videogo.devicemgt.DeviceInfoCtrl;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.widget.WaitDialog;

/**
 * 开关设备状态的Asynctask
 * 
 */
public class SwitchDeviceStatusTask extends HikAsyncTask<Integer, Void, Boolean> {

    public Dialog mWaitDialog;
    public OnSwitchDeviceStatusListener mOnSwitchDeviceStatusListener;
    public Activity mActivity;
    public DeviceInfo mDevice;
    // 开关状态（1 为开启）
    public int mEnable;
    // 开关摄像机设备状态
    public int mType;
    // 错误码
    public int mErrorCode = 0;
    public String mResultDes;
    
    /**
     * Fetched once in each constructor and used by doInBackground.
     */
    public DeviceInfoCtrl mDeviceInfoCtrl;
    
    /**
     * Optional wait text; when it is null or empty the dialog keeps its default text.
     */
    public String loadStr;

    public SwitchDeviceStatusTask(Activity activity, DeviceInfo deviceInfo
    		, OnSwitchDeviceStatusListener listener) {
        mActivity = activity;
        mDevice = deviceInfo;
        mOnSwitchDeviceStatusListener = listener;
        mDeviceInfoCtrl = DeviceInfoCtrl.getInstance();
    }

	/**
	 * Same as the first constructor, but also sets the wait dialog text.
	 */
	public SwitchDeviceStatusTask(Activity activity, DeviceInfo deviceInfo,
			OnSwitchDeviceStatusListener listener, String str) {
		mActivity = activity;
		mDevice = deviceInfo;
		mOnSwitchDeviceStatusListener = listener;
		mDeviceInfoCtrl = DeviceInfoCtrl.getInstance();
		loadStr = str;
	}

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        mWaitDialog = new WaitDialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDialog.setCancelable(false);
        // The cast holds because mWaitDialog was just created as a WaitDialog.
        if (!TextUtils.isEmpty(loadStr)) {
			((WaitDialog) mWaitDialog).setWaitText(loadStr);
		}
        mWaitDialog.show();
    }

    @Override
    public Boolean doInBackground(Integer... param) {
        try {
            // Both values are stored before the request, so onPostExecute can word its toasts and
            // report them even when the call fails.
            mEnable = param[0];
            mType = param[1];
            // No network check happens before this call, so code 99991 can only come from a thrown
            // exception.
            mDeviceInfoCtrl.switchStatus(mDevice.getDeviceSerial(), param[0], param[1]);
            return true;
        } catch (VideoGoNetSDKException e) {
            mErrorCode = e.getErrorCode();
            mResultDes = e.getResultDes();
        }
        return false;
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // 关闭等待框
        mWaitDialog.dismiss();
        if (result) {
            // 请求成功
            if (mEnable == 1) {
                // 启用设备端的开关
                CommonUtils.showToast(mActivity, R.string.alarm_setted_success);
            } else {
                // 关闭设备端的开关
                CommonUtils.showToast(mActivity, R.string.alarm_setted_close_success);
            }
            // Each known type updates one field, except 12, which sets both the marketing flag and
            // the plain Wi-Fi flag; for example, type 12 with enable 1 sets both to 1.
            switch (mType) {

                case 1:
                    // 移动侦测
                    mDevice.setAlarmStatus(mEnable);
                    break;
                case 3:
                    // 灯光状态设置
                    mDevice.setLightStatus(mEnable);
                    break;
                case 6:
                    // 布撤防计划开关
                    mDevice.setDefencePlanStatus(mEnable);
                    break;
                case 23:
                    mDevice.setBabyCareStatus(mEnable);
                    break;
                case 400:// 400	儿童锁
                	mDevice.setChildLock(mEnable);
                	break;
                case 450:// 开启门铃提示音
                	mDevice.setBellSounds(mEnable);
                	break;
                case 500://屏幕亮屏
                	mDevice.setScreenLight(mEnable);
                	break;
				case 501://指示灯状态
					mDevice.setIndicatorLight(mEnable);
					break;
					case 502//设备提示音
							:
						mDevice.setDeviceAlarmSound(mEnable);
						break;
                case 11:
                	mDevice.setWifiStatus(mEnable);
                	break;
                case 12:
                	mDevice.setWifiMarketingStatus(mEnable);
                	mDevice.setWifiStatus(mEnable);
                	break;
                case 13:
                	mDevice.setWifiLightStatus(mEnable);
                	break;
                // Unknown types change no field, but the device is still saved and the listener
                // still gets success.
                default:
                    break;
            }
            DeviceRepository.saveDevice(mDevice).local();
            if (null != mOnSwitchDeviceStatusListener) {
                mOnSwitchDeviceStatusListener.onSwitchResult(mType, mEnable, 0);
            }
        } else {
        	// Toast wording follows mEnable: 1 means the enable message and any other value means
        	// the disable message.
        	switch (mErrorCode) {
				case 99997:
					// session过期
					ActivityUtil.handleSessionException(mActivity);
					break;
				case 106002:
					// 硬件不支持
					ActivityUtil.handleHardwareError(mActivity);
					break;
				case 99991:
					// 网络异常
					if (mEnable == 1) {
						CommonUtils.showToast(mActivity, mResultDes, mErrorCode,R.string.enable_fause_network);
					} else {
						CommonUtils.showToast(mActivity, mResultDes, mErrorCode,R.string.disable_fause_network);
					}
					break;
				default:
					if (mEnable == 1) {
						CommonUtils.showToast(mActivity, mResultDes, mErrorCode,R.string.enable_fause_exception);
					} else {
						CommonUtils.showToast(mActivity, mResultDes, mErrorCode,R.string.disable_fause_exception);
					}
					break;
			}
            // On failure the listener gets the same type and value that were attempted, plus the
            // stored code.
            if (null != mOnSwitchDeviceStatusListener) {
                mOnSwitchDeviceStatusListener.onSwitchResult(mType, mEnable, mErrorCode);
            }
        }
    }
    
    public interface OnSwitchDeviceStatusListener {
        public void onSwitchResult(int functionID, int enable, int errorCode);
    }

}
