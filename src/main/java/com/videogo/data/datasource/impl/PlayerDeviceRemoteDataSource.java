/*
 * Calls the V3 device API for shunt authorization and for TTS and VTM stream-server settings. The
 * TTS and VTM getters also copy each fetched config into the locally stored device or camera
 * record, so later local reads see it. When the server returns no config, or no local record
 * exists, nothing is saved, and the fetched value (possibly null) is still returned.
 */
package com.videogo.data.datasource.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.datasource.PlayerDeviceDataSource;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.http.api.PlayerDeviceApi;
import com.videogo.data.http.resp.ShuntAuthResp;
import com.videogo.data.http.resp.TtsInfoResp;
import com.videogo.data.http.resp.VTMInfoResp;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.DeviceTtsInfo;
import com.videogo.model.v3.device.VTMInfo;

public class PlayerDeviceRemoteDataSource extends BaseDataSource implements PlayerDeviceDataSource {
    public PlayerDeviceApi mPlayerDeviceApi = RetrofitFactory.createV3().create(PlayerDeviceApi.class);

    public PlayerDeviceRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public void enableShuntAuth(String deviceSerial, int channelNo) throws VideoGoNetSDKException {
        // Sends the fixed arguments 1 and 36 along with the serial and channel; the call's
        // response is not read.
        mPlayerDeviceApi.setShuntAuthStatus(deviceSerial, channelNo, 1, 36).execute();
    }

    @Override
    public boolean getShuntAuthStatus(String deviceSerial) throws VideoGoNetSDKException{
        ShuntAuthResp resp = mPlayerDeviceApi.getShuntAuthStatus(deviceSerial).execute();
        return resp.auth;
    }

    @Override
    public DeviceTtsInfo getTtsInfo(String deviceSerial) throws VideoGoNetSDKException {
        TtsInfoResp resp = mPlayerDeviceApi.getDeviceTtsInfo(deviceSerial).execute();
        DeviceTtsInfo device = resp.streamServerConfig;
        if (device != null) {
            // The read uses ALL_FILTER and the save uses DeviceFilter.TTS, and both go to the
            // local store only.
            DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
            if (deviceInfo != null) {
                deviceInfo.setDeviceTtsInfo(device);
                DeviceRepository.saveDevice(deviceInfo, DeviceDataSource.DeviceFilter.TTS).local();
            }
        }
        return device;
    }

    @Override
    public VTMInfo getVTMInfo(String deviceSerial, int channelNo) throws VideoGoNetSDKException {
        // Channel 0 is sent to the server as 1, but the local camera lookup below still uses the
        // original channelNo.
        VTMInfoResp info = mPlayerDeviceApi.getVTMInfo(deviceSerial, channelNo == 0 ? 1 : channelNo).execute();
        VTMInfo vtmInfo = info.streamServerConfig;
        if (vtmInfo == null) {
            return null;
        }
        // Stamped with the fetch time before caching, so the stored VTM record carries when it was
        // obtained.
        vtmInfo.setRefreshTime(System.currentTimeMillis());

        CameraInfo cameraInfo = CameraRepository.getCamera(deviceSerial, channelNo).local();
        if (cameraInfo != null) {
            cameraInfo.setVtmInfo(vtmInfo);
            CameraRepository.saveCamera(cameraInfo).local();
        }

        return vtmInfo;
    }
}
