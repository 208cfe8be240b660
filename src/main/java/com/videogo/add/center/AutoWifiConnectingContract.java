/*
 * Declares the presenter and view interfaces for the Wi-Fi connecting screen. The presenter takes
 * requests such as checking free opening of a service, reading device status and enabling
 * services, and the view receives the matching results.
 */
package com.videogo.add.center;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.ui.BaseContract;

import java.util.Map;

public class AutoWifiConnectingContract {
	public enum ServiceOpt {
		/**
		 * 开启人脸服务
		 */
		OPEN_FACE_SERVICE,
		/**
		 * 开启云存储
		 */
		OPEN_CLOUD_SERVICE,
		OPEN_SMART_DISTRIBUTION;
	}

	public interface Presenter extends BaseContract.Presenter {
		void checkFreeopen(String serviceType, int deviceFeature);

		void getDeviceStatus(DeviceInfo deviceInfo);

		/**
		 * 开启当前设备的增值服务
		 * @param optList 需要开启的服务
		 */
		void enableService(DeviceInfo deviceInfo, Map<ServiceOpt, Boolean> optList);
	}

	public interface View extends BaseContract.View<Presenter> {
		void onCheckFaceserviceFreeopenFailed(VideoGoNetSDKException e);

		void onCheckFaceserviceFreeopenSuccess(boolean serviceEnable);

		/**
		 * Results are keyed by ServiceOpt, the same key type that enableService takes.
		 */
		void onEnableServiceResult(Map<ServiceOpt, Boolean> results);

		void onOfflineWifiConfigFinished(boolean isSuccess);
	}
}
