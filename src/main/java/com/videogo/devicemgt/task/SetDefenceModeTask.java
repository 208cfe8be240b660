/*
 * Arms or disarms a device's alarm mode in the background and reacts to the outcome on the UI
 * thread. execute takes the target mode and then the target status. doInBackground checks the
 * network, maps the mode to a defence type string and sends it through DeviceInfoCtrl, storing any
 * error code in mErrorCode. onPostExecute saves the new global status on success, notifies the
 * listener, runs onError for any nonzero code and queues an operation report for modes 0, 8 and
 * 16.
 */
package com.videogo.devicemgt.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.videogo.common.HikAsyncTask;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.R;
import com.videogo.devicemgt.DeviceInfoCtrl;
import com.videogo.exception.CASClientSDKException;
import com.videogo.exception.InnerException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.NetworkUtil;
import com.videogo.util.ThreadManager;
import com.videogo.widget.WaitDialog;

/**
 * 设置设备布撤防状态
 * 
 */
public class SetDefenceModeTask extends HikAsyncTask<Integer, Void, Boolean> {
	public Activity mActivity;
	public DeviceInfo mDevice;
	public DeviceInfoEx mDeviceEx;
	public int mTargetMode;//目标模式
	public int mTargetStatus;//目标状态
	public Dialog mWaitDialog;
	public OnResultListener mOnResultListener;

	/**
	 * Stays 0 on success; the listener call, onError and the reported code all depend on it.
	 */
	public int mErrorCode = 0 ;

	public SetDefenceModeTask(Activity activity, DeviceInfo deviceInfo, OnResultListener listener) {
		mActivity = activity;
		mDevice = deviceInfo;
		mOnResultListener = listener;
		mDeviceEx=DeviceInfoEx.getInstance(mDevice);
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
		mWaitDialog = new WaitDialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
		mWaitDialog.setCancelable(false);
		mWaitDialog.show();
	}

	@Override
	public Boolean doInBackground(Integer... param) {
		// execute must be given at least two values: the mode, then the status.
		mTargetMode = param[0];
		mTargetStatus = param[1];//3--强制布防
		/**
		 * 检测网络
		 *  
		 */
		if (!NetworkUtil.isNetworkAvailable(mActivity)) {
			// This is set here without sending a request, so it takes the same network-toast path
			// in onError as the server-side network codes.
			mErrorCode = 99991;
			return false;
		}
		try {
			// Mode 0 reuses the device's current global status to choose the type; for example,
			// mode 0 with global status 8 sends AtHome together with mTargetStatus.
			DeviceInfoCtrl.getInstance().setAlarmSettingStatus(mDevice.getDeviceSerial(), mDevice.getStatusInfo().getSuperDeviceChannelNo(),
					mTargetMode == 0 ? getDefenceType(mDevice.getStatusInfo().getGlobalStatus()) : getDefenceType(mTargetMode), mTargetStatus);
			return true;

		} catch (CASClientSDKException e) {
			mErrorCode = e.getErrorCode();
		} catch (InnerException e) {
			mErrorCode = e.getErrorCode();
		} catch (VideoGoNetSDKException e) {
			mErrorCode = e.getErrorCode();
		}
		return false;
	}

	@Override
	public void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		mWaitDialog.dismiss();
		if (result) {
			// Global status is set to the target mode, so a successful mode 0 stores 0.
			mDevice.getStatusInfo().setGlobalStatus(mTargetMode);
			DeviceRepository.saveDevice(mDevice).local();
		}
		// For 380121 the listener is told by onError, after the device is marked offline.
		if (mErrorCode != 380121)
			mOnResultListener.onResult(result);
		if (mErrorCode!=0) {
			onError(mErrorCode);
		}
		// The report is queued on success and on failure alike and carries mErrorCode; modes other
		// than 0, 8 and 16 are not reported.
		switch (mTargetMode) {
			case 0:
				reportDeviceOperationInfo(mDeviceEx, 20,mErrorCode);             //全部撤防
				break;
			case 8:
				reportDeviceOperationInfo(mDeviceEx, 18, mErrorCode);               //在家
				break;
			case 16:
				reportDeviceOperationInfo(mDeviceEx, 19, mErrorCode);                //离家
				break;
			default:
				break;
		}
	}

	/**
	 * 根据布防模式获取布防类型
	 * 
	 * @param defenceMode
	 * @return
	 */
	private String getDefenceType(int defenceMode) {
		// Any mode other than 8 maps to OutDoor, including 16 and unknown values.
		switch (defenceMode) {
			case 8:
				return "AtHome";
			case 16:
				return "OutDoor";
			default:
				return "OutDoor";
		}
	}

	private void openForceDefenceDialog() {
		new AlertDialog.Builder(mActivity).setTitle(R.string.defend_mode_force_title).setMessage(R.string.defend_mode_force_ask)
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Passing status 3 to the new task keeps its own onError from offering
						// this dialog again.
						new SetDefenceModeTask(mActivity, mDevice, mOnResultListener).execute(mTargetMode, 3);
					}
				}).show();
	}

	/**
	 * 上报操作日志
	 *
	 * @param deviceInfoEx
	 * @param operateType
	 * @param errorCode
	 */
	private void reportDeviceOperationInfo(final DeviceInfoEx deviceInfoEx, final int operateType, final int errorCode) {
		// Runs on a pool thread so the report call stays off the UI thread.
		ThreadManager.getLongPool().execute(new Runnable() {

			@Override
			public void run() {
				DeviceInfoCtrl.getInstance().reportDeviceOperationInfo(deviceInfoEx, operateType, errorCode);
			}
		});
	}

	/**
	 * Chooses the user-facing reaction for a nonzero code; the network toast text depends on the
	 * target mode: 8, 16, or anything else.
	 */
	public void onError(int errorCode) {
		switch (errorCode) {
			case 99991:
			case 380203:	
			case 380204:
			case 380209:
			case 380212:
			case 380213:
				// 网络异常
				if(mTargetMode==8)
					CommonUtils.showToast(mActivity, R.string.alarm_open_athome_fail_network);
				else if(mTargetMode==16)
					CommonUtils.showToast(mActivity, R.string.alarm_open_outdoor_fail_network);
				else
					CommonUtils.showToast(mActivity, R.string.alarm_close_fail_network);
				break;
			case 380128:
				// 硬件不支持
				ActivityUtil.handleHardwareError(mActivity);
				break;
			case 99997:
				// session过期
				ActivityUtil.handleSessionException(mActivity);
				break;
			case 380121:
				// 设备不存在--将设备设置成离线
				mDevice.setStatus(0);
				DeviceRepository.saveDevice(mDevice).local();
				mOnResultListener.onResult(false);
				CommonUtils.showToast(mActivity, R.string.camera_not_online);
				break;
			case 380123:
			case 380125:
				// The toast depends on the device's own online flag at the time of the error.
				if(mDevice.isOnline())
					CommonUtils.showToast(mActivity, R.string.connect_fail);//"发送命令失败，请重试"
				else
					CommonUtils.showToast(mActivity, R.string.camera_not_online);
				break;
			case 380134:
				// Only a request that is not a disarm and was not already forced gets the confirm
				// dialog; otherwise this code shows nothing.
				if (mTargetMode != 0 && mTargetStatus != 3)
					openForceDefenceDialog();
				break;
			case 380131:
				CommonUtils.showToast(mActivity, R.string.defence_type_unsupported);
				break;
			default:
				// The fallback toast carries the numeric code.
				CommonUtils.showToast(mActivity, R.string.unknow_error,errorCode);
				break;
		}
	}

	public interface OnResultListener {
		public void onResult(boolean isSuccess);
	}
}
