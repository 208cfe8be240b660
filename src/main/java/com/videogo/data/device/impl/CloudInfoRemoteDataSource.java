/*
 * Fetches cloud information for one or more devices from the server, caches it locally, and
 * returns the server's map keyed by camera id. The single-serial lookup and the
 * serial-plus-channel lookup both go through the list version, so every fetch also refreshes the
 * local cache.
 */
package com.videogo.data.device.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.CloudInfoDataSource;
import com.videogo.data.device.CloudInfoRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.device.DeviceCloudInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.DeviceCloudInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CloudInfoRemoteDataSource extends BaseDataSource implements CloudInfoDataSource {
    public DeviceApi mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);

    public CloudInfoRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DeviceCloudInfo getCloudInfo(String deviceSerial, int channelNo) throws VideoGoNetSDKException {
        // Fetches every record for the device and keeps the first whose serial and channel both
        // match. If, for example, channel 2 is requested and only channel 1 comes back, the result
        // is null.
        Map<String, DeviceCloudInfo> resp = getCloudInfo(deviceSerial);
        Collection<DeviceCloudInfo> cloudInfos = resp.values();
        DeviceCloudInfo result = null;
        for (DeviceCloudInfo cloudInfo : cloudInfos) {
            if (cloudInfo.getDeviceSerial().equals(deviceSerial) && cloudInfo.getChannelNo() == channelNo) {
                result = cloudInfo;
                break;
            }
        }
        return result;
    }

    @Override
    public Map<String, DeviceCloudInfo> getCloudInfo(String deviceSerial) throws VideoGoNetSDKException {
        return getCloudInfo(Collections.singletonList(deviceSerial));
    }

    @Override
    public Map<String, DeviceCloudInfo> getCloudInfo(List<String> deviceSerials) throws VideoGoNetSDKException {
        // All serials go in one request, joined with commas: ["A1","B2"] becomes "A1,B2".
        DeviceCloudInfoResp resp = mDeviceApi.getCloudInfo(TextUtils.join(",", deviceSerials)).execute();
        List<DeviceCloudInfo> cloudInfos = new ArrayList<>();
        for (Map.Entry<String, DeviceCloudInfo> entry : resp.cloudInfos.entrySet()) {
            DeviceCloudInfo cloudInfo = entry.getValue();
            // Copies the map key into cameraId, the field that the Realm source uses as its map
            // key.
            cloudInfo.setCameraId(entry.getKey());
            cloudInfos.add(cloudInfo);
        }
        // save cache
        CloudInfoRepository.saveCloudInfo(cloudInfos).local();
        // Returns the server's map itself; its values are the same objects that were just cached,
        // now with camera ids set.
        return resp.cloudInfos;
    }

    @Override
    @Unimplemented
    public void saveCloudInfo(DeviceCloudInfo cloudInfo) {

    }

    @Override
    @Unimplemented
    public void saveCloudInfo(List<DeviceCloudInfo> cloudInfos) {

    }
}
