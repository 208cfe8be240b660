/*
 * Sends voice entry changes to the remote device API and fetches a device's voice list.
 * addVoiceInfo fills in the server-assigned id and a local timestamp on the caller's object.
 * getVoiceInfo stamps each fetched entry with its serial and a time, then passes the list with the
 * serial to VoiceInfoRepository's local path. All three save methods do nothing here.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.VoiceInfoDataSource;
import com.videogo.data.device.VoiceInfoRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.device.VoiceIdResp;
import com.videogo.http.bean.v3.device.VoiceListResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.VoiceInfo;

import java.util.List;

public class VoiceInfoRemoteDataSource extends BaseDataSource implements VoiceInfoDataSource {

    public DeviceApi mDeviceApi;

    public VoiceInfoRemoteDataSource(BaseRepository baseRepository) {
        super(baseRepository);
        mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }

    @Override
    public void setVoiceInfo(VoiceInfo voiceInfo) throws VideoGoNetSDKException {
        // Only the serial, voice id and name are sent. Local storage is not touched.
        mDeviceApi.setVoiceInfo(voiceInfo.getDeviceSerial(), voiceInfo.getVoiceId(), voiceInfo.getVoiceName()).execute();
    }

    @Override
    public VoiceInfo addVoiceInfo(VoiceInfo voiceInfo) throws VideoGoNetSDKException {
        VoiceIdResp voiceIdResp = mDeviceApi.addVoiceInfo(voiceInfo.getDeviceSerial(), voiceInfo.getVoiceName(), voiceInfo.getVoiceUrl()).execute();
        // The caller's object is changed in place and returned, so it gains the server's id and
        // the current time.
        voiceInfo.setVoiceId(voiceIdResp.voiceInfo.getVoiceId());
        voiceInfo.setTime(System.currentTimeMillis());
        return voiceInfo;
    }

    @Override
    public void deleteVoiceInfo(VoiceInfo voiceInfo) throws VideoGoNetSDKException {
        // Sends the serial, id and url. The local copy is not removed here.
        mDeviceApi.deleteVoiceInfo(voiceInfo.getDeviceSerial(), voiceInfo.getVoiceId(), voiceInfo.getVoiceUrl()).execute();
    }

    @Override
    public List<VoiceInfo> getVoiceInfo(String deviceSerial) throws VideoGoNetSDKException {
        VoiceListResp listResp = mDeviceApi.getVoiceInfo(deviceSerial).execute();
        List<VoiceInfo> voiceInfos = listResp.voiceInfos;
        // A null list from the server is returned as is and skips the local write.
        if (voiceInfos != null) {
            long time = System.currentTimeMillis();
            // Walks from the last entry back, raising time by one each step. With now = 1000 and
            // three entries, index 2 gets 1000, index 1 gets 1001 and index 0 gets 1002, so
            // earlier server positions get newer times.
            for (int i = voiceInfos.size() - 1; i > -1; i--, time++) {
                VoiceInfo voiceInfo = voiceInfos.get(i);
                voiceInfo.setDeviceSerial(deviceSerial);
                voiceInfo.setTime(time);
            }
            // The stamped list goes to the repository's local path together with the serial.
            VoiceInfoRepository.saveVoiceInfo(deviceSerial, voiceInfos).local();
        }
        return voiceInfos;
    }

    @Unimplemented
    @Override
    public void saveVoiceInfo(VoiceInfo voiceInfo) {}

    @Unimplemented
    @Override
    public void saveVoiceInfo(List<VoiceInfo> voiceInfos) {}

    @Unimplemented
    @Override
    public void saveVoiceInfo(String deviceSerial, List<VoiceInfo> voiceInfos) {}
}
