/*
 * Fetches device status and changes encryption settings through the remote device API. Each status
 * lookup also writes the fetched records to local storage. The single-serial lookup goes through
 * the batch lookup, so both share one request path and one cache write. The hardware code is read
 * when the object is built and sent with every encryption update. The two save methods do nothing;
 * caching happens through StatusInfoRepository's local path instead.
 */
package com.videogo.data.device.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.PreResult;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.StatusInfoDataSource;
import com.videogo.data.device.StatusInfoRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.device.DeviceStatusInfoResp;
import com.videogo.http.bean.v3.device.EncryptInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.DeviceStatusInfo;
import com.videogo.util.LocalInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StatusInfoRemoteDataSource extends BaseDataSource implements StatusInfoDataSource {

    /**
     * Static, so it is shared by all instances and replaced each time the constructor runs.
     */
    public static String mFeatureCode;

    public DeviceApi mDeviceApi;

    public StatusInfoRemoteDataSource(BaseRepository baseRepository) {
        super(baseRepository);
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
        mFeatureCode = LocalInfo.getInstance().getHardwareCode();
    }

    @Override
    public DeviceStatusInfo getStatusInfo(String deviceSerial) throws VideoGoNetSDKException {
        // Returns null when the server's map has no entry for this serial.
        return getStatusInfo(Collections.singletonList(deviceSerial)).get(deviceSerial);
    }

    @Override
    public String updateEncryptInfo(@PreResult String ticket, String deviceSerial, int encryptType, String oldPassword, String newPassword , String interruptKey) throws VideoGoNetSDKException {
        EncryptInfoResp encryptInfoResp = mDeviceApi.updateEncryptInfo(deviceSerial, encryptType, oldPassword, newPassword, mFeatureCode , interruptKey).execute();
        // Only encryptType 2 returns the password from the response; any other type returns null.
        // The ticket parameter is not read in this body.
        return encryptType == 2 ? encryptInfoResp.encryptInfo.encryptPwd : null;
    }

    @Override
    public Map<String , DeviceStatusInfo> getStatusInfo(List<String> deviceSerials) throws VideoGoNetSDKException {
        // Serials are joined with commas, so ["A1","B2"] becomes "A1,B2" and one request covers
        // every device. If execute throws, nothing is cached.
        DeviceStatusInfoResp statusInfoResp = mDeviceApi.getStatusInfo(TextUtils.join(",", deviceSerials)).execute();
        List<DeviceStatusInfo> deviceStatusInfos = new ArrayList<>();
        for (Map.Entry<String, DeviceStatusInfo> infoEntry : statusInfoResp.statusInfos.entrySet()) {
            DeviceStatusInfo deviceStatusInfo = infoEntry.getValue();
            // The serial is known only from the map key, so it is stamped onto each value before
            // caching.
            deviceStatusInfo.setDeviceSerial(infoEntry.getKey());
            deviceStatusInfos.add(deviceStatusInfo);
        }
        StatusInfoRepository.saveStatusInfo(deviceStatusInfos).local();
        // The returned map holds the same objects that were cached, so they already carry their
        // serials.
        return statusInfoResp.statusInfos;
    }

    @Unimplemented
    @Override
    public void saveStatusInfo(DeviceStatusInfo statusInfo) {}

    @Unimplemented
    @Override
    public void saveStatusInfo(List<DeviceStatusInfo> statusInfos) {}
}
