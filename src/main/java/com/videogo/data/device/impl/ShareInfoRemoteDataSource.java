/*
 * Fetches camera share information from the version-3 device API and mirrors it into the local
 * cache. Every lookup funnels into the list overload. That overload joins the serials into one
 * request, tags each returned entry with its response key, saves the batch through
 * ShareInfoRepository's local source and returns the server's map. The single-serial and
 * serial-plus-channel lookups build on it, so each is also a network call that refreshes the
 * cache.
 */
package com.videogo.data.device.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.ShareInfoDataSource;
import com.videogo.data.device.ShareInfoRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.device.CameraShareInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.CameraShareInfo;
import com.videogo.model.v3.share.ShareCameraInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ShareInfoRemoteDataSource extends BaseDataSource implements ShareInfoDataSource {

    public DeviceApi mDeviceApi;

    public ShareInfoRemoteDataSource(BaseRepository repository) {
        super(repository);
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }

    @Override
    public CameraShareInfo getShareInfo(String deviceSerials, int channelNo) throws VideoGoNetSDKException {
        // Requests every entry for the device, then scans the map for one whose serial and channel
        // both match. For example, asking for channel 3 when the response holds only channels 1
        // and 2 returns null.
        Map<String, CameraShareInfo> cameraShareInfoMap = getShareInfo(deviceSerials);
        for (CameraShareInfo item : cameraShareInfoMap.values()) {
            if (item.getDeviceSerial().equals(deviceSerials) && item.getChannelNo() == channelNo) {
                return item;
            }
        }
        return null;
    }

    @Override
    public Map<String, CameraShareInfo> getShareInfo(String deviceSerials) throws VideoGoNetSDKException {
        return getShareInfo(Collections.singletonList(deviceSerials));
    }

    @Override
    public Map<String, CameraShareInfo> getShareInfo(List<String> deviceSerials) throws VideoGoNetSDKException {
        // TextUtils.join turns a list such as [A, B] into the single parameter "A,B", so the whole
        // list is fetched in one request.
        CameraShareInfoResp response = mDeviceApi.getShareInfo(TextUtils.join(",", deviceSerials)).execute();
        List<CameraShareInfo> dbCameraShareInfos = new ArrayList<>();
        for (Map.Entry<String, CameraShareInfo> entry : response.shareInfos.entrySet()) {
            CameraShareInfo item = entry.getValue();
            // The response map key is copied into each item so the local bulk lookup, which keys
            // by getKey(), reproduces the same keys.
            item.setKey(entry.getKey());
            dbCameraShareInfos.add(item);
        }
        // The cache is written before returning, so a later local read sees this response.
        ShareInfoRepository.saveShareInfo(dbCameraShareInfos).local();
        return response.shareInfos;
    }

    @Override
    @Unimplemented
    public void saveShareInfo(CameraShareInfo cameraShareInfo) {

    }

    @Override
    @Unimplemented
    public void saveShareInfo(List<CameraShareInfo> cameraShareInfos) {

    }

    @Override
    @Unimplemented
    public void saveShareInfo(ShareCameraInfo shareCameraInfo) {

    }
}
