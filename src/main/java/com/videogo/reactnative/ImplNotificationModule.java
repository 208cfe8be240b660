/*
 * Handles notification payloads sent from React Native as a JSON string. A "ServiceCloud" biz
 * refreshes cloud-storage info for each listed device channel on a background pool and announces
 * the result on the event bus. An "updateDeviceInfo" action patches cached device status fields
 * and saves them locally. The two checks are independent, and a payload that is not valid JSON is
 * dropped after its error is printed.
 */
package com.videogo.reactnative;

import android.text.TextUtils;

import com.videogo.data.device.CloudInfoRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.devicemgt.CloudStateHelper;
import com.videogo.eventbus.mixedevent.DeviceCloudInfoChangedEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.NotificationModuleInterface;
import com.videogo.model.v3.device.DeviceCloudInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.ThreadManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImplNotificationModule implements NotificationModuleInterface {

    @Override
    public void notificationHandler(String data) {
        try {
            JSONObject dataJson = new JSONObject(data);
            String biz = dataJson.optString("biz");
            String action = dataJson.optString("action");
            if (TextUtils.equals(biz, "ServiceCloud")) {
                JSONObject bizDataJson = dataJson.optJSONObject("data");
                JSONArray cloudSerials = bizDataJson == null ? null : bizDataJson.optJSONArray("cloud_serials");
                // Entries that are not objects are skipped, and a missing channelNo defaults to 1.
                // Each entry gets its own pooled task, so the loop returns before any refresh
                // completes.
                for (int i = 0; cloudSerials != null && i < cloudSerials.length(); i++) {
                    JSONObject serialObj = cloudSerials.optJSONObject(i);
                    if (serialObj == null) {
                        continue;
                    }

                    final String serial = serialObj.optString("deviceSerial");
                    final int channelNo = serialObj.optInt("channelNo", 1);

                    ThreadManager.getLongPool().getThreadPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The remote call for the serial runs before the local per-channel
                                // read; if it throws, the holder is not updated and no event is
                                // posted. When the local read finds nothing, status and valid days
                                // of 0 are posted and the holder is given null.
                                CloudInfoRepository.getCloudInfo(serial).remote();
                                DeviceCloudInfo info = CloudInfoRepository.getCloudInfo(serial, channelNo).local();

                                int cloudStatus = 0;
                                int validDuration = 0;
                                if (info != null) {
                                    cloudStatus = info.getStatus();
                                    validDuration = info.getValidDays();
                                }

                                CloudStateHelper.getHolder(serial, channelNo).setCloudInfo(info);
                                DeviceCloudInfoChangedEvent deviceCloudInfoChangedEvent = new DeviceCloudInfoChangedEvent(serial, channelNo, cloudStatus, validDuration);
                                EventBus.getDefault().post(deviceCloudInfoChangedEvent);
                            } catch (VideoGoNetSDKException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            // Here "data" is read as an array, while the ServiceCloud branch reads the same key as
            // an object. optJSONArray yields null for an object, so such a payload skips this
            // loop.
            if ("updateDeviceInfo".equals(action)) {
                JSONArray array = dataJson.optJSONArray("data");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        if (array.optJSONObject(i) == null) {
                            continue;
                        }
                        String serial = array.optJSONObject(i).optString("subSerial");
                        // Devices not in the local cache are ignored.
                        DeviceInfo deviceInfo = DeviceRepository.getDevice(serial, DeviceDataSource.ALL_FILTER).local();
                        if (deviceInfo != null) {
                            // Only the first field present, in the order activityDetectionStatus,
                            // operationInfo, isEncrypt, is applied. The device is saved even when
                            // none of them is present.
                            if (array.optJSONObject(i).has("activityDetectionStatus")) {
                                deviceInfo.getStatusInfo().setGlobalStatus(array.optJSONObject(i).optInt("activityDetectionStatus"));
                            } else if (array.optJSONObject(i).has("operationInfo")) {
                                deviceInfo.getStatusInfo().getOptionals().setOperationInfo(array.getJSONObject(i).optString("operationInfo"));
                            } else if (array.optJSONObject(i).has("isEncrypt")) {
                                deviceInfo.getStatusInfo().setIsEncrypt(array.optJSONObject(i).optInt("isEncrypt"));
                            }
                            DeviceRepository.saveDevice(deviceInfo, DeviceDataSource.ALL_FILTER).local();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
