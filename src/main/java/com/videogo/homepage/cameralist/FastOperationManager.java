/*
 * Toggles a camera's detection alarm on the server and mirrors the result in the UI and the
 * locally saved device. setDetectionAlert picks the target value from the device's current state
 * and starts a SetDetectionAlertTask, which swaps the caller's image view for a progress view,
 * calls DeviceInfoCtrl off the UI thread, then restores the views, updates the device model and
 * shows a toast. Devices with smart defence support use the IntelligencePir setting with values 0
 * and 2; others use the Global setting with 0 and 1.
 */
package com.videogo.homepage.cameralist;

import android.app.Activity;
import android.view.View;

import com.videogo.camera.CameraInfoEx;
import com.videogo.common.HikAsyncTask;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.devicemgt.DeviceInfoCtrl;
import com.videogo.exception.CASClientSDKException;
import com.videogo.exception.InnerException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.homepage.R;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.NetworkUtil;
import com.videogo.util.ThreadManager;

public class FastOperationManager {
	public Activity context;
	/**
	 * Set by each setDetectionAlert call and read by the task's pre and post steps, so they point
	 * at the views passed in the latest call.
	 */
	public View image;
	public View progress;
	public interface OnSetDetectionAlertFinishListener{
		public void onFinish(boolean isSuccess);
	}
	public FastOperationManager(Activity context) {
		super();
		this.context = context;
	}
	
	/**
	 * Does nothing when device is null, or when a smart-defence device lacks status info or
	 * optionals; then no task runs and the listener is never called.
	 */
	public void setDetectionAlert(DeviceInfoEx device, CameraInfoEx camera, View image, View progress, OnSetDetectionAlertFinishListener listener){
		this.image = image;
		this.progress = progress;
		int defence = 0;
		if(device != null) {
			if (device == null || device.getDeviceInfo() == null
					|| device.getDeviceInfo().getSupports().getSupportSmartDefence() <= 0) {
				// Plain toggle: defence on (1) sends (1+1)%2 = 0, off (0) sends 1.
				defence = device.isDefenceOn() ? 1 : 0;
				new SetDetectionAlertTask(device, camera, listener).execute((defence + 1) % 2);
			}else{
				if (device.getDeviceInfo().getStatusInfo() == null ||
						device.getDeviceInfo().getStatusInfo().getOptionals() == null){
					return;
				}
				// Smart defence flips between 0 and 2: a PIR value of 2 sends 0, a value of 0
				// sends 2.
				defence = device.getDeviceInfo().getStatusInfo()
						.getOptionals().getIntelligencePir();
				new SetDetectionAlertTask(device, camera, listener).execute(defence > 0 ? 0 : 2);
			}
		}
	}
	
	public class SetDetectionAlertTask extends HikAsyncTask<Integer, Void, Boolean> {
		public int mParam;
		public DeviceInfoEx mDevice;
		public CameraInfoEx mCamera;
		public int mErrorCode = 0;
		public OnSetDetectionAlertFinishListener onSetDetectionAlertFinishListener;
		
		public SetDetectionAlertTask(DeviceInfoEx device, CameraInfoEx camera, OnSetDetectionAlertFinishListener listener) {
			mDevice = device;
			mCamera = camera;
			onSetDetectionAlertFinishListener = listener;
		}
		
		@Override
		public void onPreExecute() {
			super.onPreExecute();
			if (mCamera != null){
				mCamera.setOperatiingEventDetection(true);
			}
			image.setVisibility(View.GONE);
			progress.setVisibility(View.VISIBLE);
		}

		@Override
		public Boolean doInBackground(Integer... params) {
			// Kept in mParam so onPostExecute can write the sent value into the device model and
			// pick the toast.
			mParam = params[0];
			
			// Without a network the server call is skipped and 99991 is recorded, which
			// onPostExecute maps to an empty error text.
			if (!NetworkUtil.isNetworkAvailable(context)) {
				mErrorCode = 99991;
				return false;
			}
			
			String itemType = "Global";

			// This support check matches the ones in setDetectionAlert and onPostExecute; it
			// decides both the setting name and what mParam means.
			if (mDevice != null && mDevice.getDeviceInfo() != null
					&& mDevice.getDeviceInfo().getSupports().getSupportSmartDefence() > 0){
				itemType = "IntelligencePir";
			}

			// Only these three SDK exceptions become an error code and false; other exceptions are
			// not caught here.
			try {
				DeviceInfoCtrl.getInstance().setAlarmSettingStatus(mCamera.getDeviceID(), mCamera.getChannelNo(), itemType, mParam);
				return true;
			} catch (CASClientSDKException e) {
				mErrorCode = e.getErrorCode();
			} catch (InnerException e) {
				mErrorCode = e.getErrorCode();
			}catch (VideoGoNetSDKException e) {
				mErrorCode = e.getErrorCode();
			}
			
			return false;
		}

		@Override
		public void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (mCamera != null){
				mCamera.setOperatiingEventDetection(false);
			}
			image.setVisibility(View.VISIBLE);
			progress.setVisibility(View.GONE);
			if (result){
				// Stores the sent value where the next setDetectionAlert reads it, so the next tap
				// toggles from this state, then the device is saved locally.
				if (mDevice != null && mDevice.getDeviceInfo() != null
						&& mDevice.getDeviceInfo().getSupports().getSupportSmartDefence() > 0){
					mDevice.getDeviceInfo().getStatusInfo().getOptionals().setIntelligencePir(mParam);
				}else {
					mDevice.setDefence(mParam);
				}
				DeviceRepository.saveDevice(mDevice.getDeviceInfo(), DeviceDataSource.ALL_FILTER).local();
				if (mDevice != null && mDevice.getDeviceInfo() != null
						&& mDevice.getDeviceInfo().getSupports().getSupportSmartDefence() > 0){
					CommonUtils.showToast(context, (mParam == 2)?R.string.fastOperateDialog_alarm_setted_success:R.string.alarm_setted_close_success);
				}else {
					CommonUtils.showToast(context, (mParam == 1)?R.string.fastOperateDialog_alarm_setted_success:R.string.alarm_setted_close_success);
				}
				if (onSetDetectionAlertFinishListener != null){
					onSetDetectionAlertFinishListener.onFinish(true);
				}
				
			}else{
				// The listener hears of the failure before the error text is built, and even when
				// a case below returns early.
				if (onSetDetectionAlertFinishListener != null){
					onSetDetectionAlertFinishListener.onFinish(false);
				}
				String errString = "";
				
				switch (mErrorCode) {
				case 99991:
				case 102020:
				case 380203:
				case 380204:
				case 380209:
				case 380212:
				case 380213:
					break;
				case 99995:
				case 380123:
				case 380125:
					if (mDevice.isOnline()) {
						errString = context.getString(R.string.connect_fail) + ", ";
					} else {
						errString = context.getString(R.string.camera_not_online) + ", ";
					}
					break;
				// This case and the hardware case return early, so neither the toast nor the
				// operation report below follows.
				case 99997:
					ActivityUtil.handleSessionException(context);
					return;
				case 101014:
					errString = context.getString(R.string.password_error) + ", ";
					break;
				case 106002:
				case 380128:
					ActivityUtil.handleHardwareError(context);
					return;
				case 380121:
					// mark the device offline
					mDevice.setDeviceStatus(0);
					errString = context.getString(R.string.camera_not_online) + ", ";
					break;
				default:
					errString = CommonUtils.getErrorTip(context, R.string.unknow_error, mErrorCode, true) + ", ";
					break;
				}
				
				CommonUtils.showToast(context, errString);
			}
			// report type: 1 when the alert was switched on, otherwise 2
			if (mDevice != null && mDevice.getDeviceInfo() != null
					&& mDevice.getDeviceInfo().getSupports().getSupportSmartDefence() > 0){
				// On success mErrorCode is still its initial 0, so the report carries 0.
				reportDeviceOperationInfo(mDevice, (mParam == 2)?1:2, mErrorCode);
			}else {
				reportDeviceOperationInfo(mDevice, (mParam == 1)?1:2, mErrorCode);
			}
		}

	}
	
	/**
	 * Runs the report on the long pool so the UI thread does not wait; no result or failure comes
	 * back to the caller.
	 */
	private void reportDeviceOperationInfo(final DeviceInfoEx device, final int type, final int errorCode){
		ThreadManager.getLongPool().execute(new Runnable() {
			@Override
			public void run() {
				DeviceInfoCtrl.getInstance().reportDeviceOperationInfo(device, type, errorCode);

			}
		});
	}
}
