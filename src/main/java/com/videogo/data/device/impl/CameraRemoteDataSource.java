/*
 * Fetches camera data from the V3 camera API and writes the fetched camera lists to the local
 * store through CameraRepository.saveCamera(...).local(). The device-wide and per-channel lookups
 * share one endpoint that takes a channel number, with the device-wide lookup passing 0. Group
 * lookups use a second endpoint that takes a comma-joined list of serials, and ticket lookups are
 * returned without being stored.
 */
package com.videogo.data.device.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.CameraDataSource;
import com.videogo.data.device.CameraRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.CameraApi;
import com.videogo.http.bean.v3.camera.CameraListResp;
import com.videogo.http.bean.v3.camera.TicketInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.TicketInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CameraRemoteDataSource extends BaseDataSource implements CameraDataSource {

    public CameraApi mCameraApi;

    public CameraRemoteDataSource(BaseRepository repository) {
        super(repository);
        mCameraApi = RetrofitFactory.createV3().create(CameraApi.class);
    }

    /**
     * Requests channel 0 for the device, saves whatever list the response holds to the local
     * store, then returns that same list.
     */
    @Override
    public List<CameraInfo> getCamera(String deviceSerial) throws VideoGoNetSDKException {
        CameraListResp resp = mCameraApi.getCamera(deviceSerial, 0)
                .execute();
        List<CameraInfo> infoList = resp.cameraInfos;
        CameraRepository.saveCamera(infoList)
                .local();
        return infoList;
    }

    @Override
    public List<CameraInfo> getCamera(int groupId, String deviceSerial) throws VideoGoNetSDKException {
        // Wraps the serial in a one-element list and takes that serial's entry from the resulting
        // map. It therefore returns null when the server sent no cameras for the device.
        return getCamera(groupId, Collections.singletonList(deviceSerial)).get(deviceSerial);
    }

    @Override
    public CameraInfo getCamera(String deviceSerial, int channelNo) throws VideoGoNetSDKException {
        CameraListResp resp = mCameraApi.getCamera(deviceSerial, channelNo)
                .execute();
        List<CameraInfo> infoList = resp.cameraInfos;
        // Only a non-empty reply is stored. Every returned camera is saved, but only the first one
        // is returned; an empty or null list gives null.
        if (infoList != null && infoList.size() > 0) {
            CameraRepository.saveCamera(infoList)
                    .local();
            return infoList.get(0);
        }
        return null;
    }

    @Override
    public TicketInfo getTicketInfo(String ticket, int channelNo) throws VideoGoNetSDKException {
        String t = ticket;
        int channel = channelNo;
        // Channel 0 is queried as channel 1
        if (channelNo == 0) {
            channel = 1;
        }
        // The ticket string is passed on unchanged, and the resulting ticket info is not written
        // to local storage.
        TicketInfoResp resp = mCameraApi.getTicketInfo(t, channel).execute();
        return resp.ticketInfo;
    }

    @Override
    public Map<String, List<CameraInfo>> getCamera(int groupId, List<String> deviceSerial) throws VideoGoNetSDKException {
        Map<String, List<CameraInfo>> resultMap = new HashMap<>();
        // Serials are sent joined by commas; for example, [A, B] becomes "A,B". If the response's
        // camera list is null, the empty map is returned and nothing is saved.
        CameraListResp resp = mCameraApi.getCameraList(TextUtils.join(",", deviceSerial), groupId)
                .execute();
        List<CameraInfo> cameraInfos = resp.cameraInfos;
        if (cameraInfos == null) {
            return resultMap;
        }
        for (CameraInfo cameraInfo : cameraInfos) {
            // Each camera is stamped with the request's groupId before saving, so the stored rows
            // match the local queries that filter on groupId.
            cameraInfo.setGroupId(groupId);
            List<CameraInfo> infoList = resultMap.get(cameraInfo.getDeviceSerial());
            if (infoList == null) {
                resultMap.put(cameraInfo.getDeviceSerial(), infoList = new ArrayList<>());
            }
            infoList.add(cameraInfo);
        }
        CameraRepository.saveCamera(cameraInfos).local();
        return resultMap;
    }

    @Override
    @Unimplemented
    public List<CameraInfo> getCamera(boolean includeShared, boolean includeExperience) {
        return null;
    }

    @Override
    @Unimplemented
    public CameraInfo getCameraById(String cameraId) {
        return null;
    }

    @Override
    @Unimplemented
    public void saveCamera(CameraInfo cameraInfo) {

    }

    @Override
    @Unimplemented
    public void saveCamera(List<CameraInfo> cameraList) {

    }

    @Override
    @Unimplemented
    public void deleteCamera(String deviceSerial, int channelNo) {

    }

    @Override
    @Unimplemented
    public void deleteCameraList(List<CameraInfo> cameraInfos) {

    }
}
