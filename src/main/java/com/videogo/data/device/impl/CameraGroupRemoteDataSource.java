/*
 * Handles camera-group operations by calling the remote camera API through Retrofit-built clients,
 * and returns the group carried in each response. Adding and moving groups both flatten the given
 * cameras and devices into one comma-separated list of serial:channel pairs, in which whole
 * devices are sent with channel 0. Fetching the group list first reads the current family from
 * FamilyRepository's local source. It then queries the V3 API with that family's id and writes any
 * non-empty result back through CameraGroupRepository's local source with replace set to true.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.PreResult;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.device.CameraGroupDataSource;
import com.videogo.data.device.CameraGroupRepository;
import com.videogo.data.family.FamilyRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.CameraApi;
import com.videogo.http.bean.v3.camera.CameraGroupListResp;
import com.videogo.http.bean.v3.camera.CameraGroupResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.family.FamilyVo;

import java.util.List;

public class CameraGroupRemoteDataSource extends BaseDataSource implements CameraGroupDataSource {
    /**
     * There are two API clients: this one comes from RetrofitFactory.create() and serves add,
     * update, delete and move, while mCameraApiV3 comes from createV3() and is used only by
     * getCameraGroup().
     */
    public CameraApi mCameraApi;
    public com.videogo.http.api.v3.CameraApi mCameraApiV3;

    public CameraGroupRemoteDataSource(BaseRepository repository) {
        super(repository);
        mCameraApi = RetrofitFactory.create().create(CameraApi.class);
        mCameraApiV3 = RetrofitFactory.createV3().create(com.videogo.http.api.v3.CameraApi.class);
    }


    @Override
    @Unimplemented
    public void saveCameraGroup(CameraGroup group) {

    }

    @Override
    @Unimplemented
    public CameraGroup getCameraGroup(int groupId) {
        return null;
    }

    @Override
    @Unimplemented
    public int getCameraGroupId(String name) {
        return -2;
    }

    @Override
    @Unimplemented
    public CameraGroup getCameraGroupByFamily(int groupId, Long familyId) {
        return null;
    }

    @Override
    @Unimplemented
    public List<CameraGroup> getCameraGroupByFamily(Long familyId) {
        return null;
    }

    @Override
    @Unimplemented
    public void updateCameraGroupByFamily(CameraGroup group, Long familyId) {

    }

    @Override
    @Unimplemented
    public void addCameraGroupByFamily(CameraGroup group, Long familyId) {

    }

    @Override
    @Unimplemented
    public void deleteCameraGroupByFamily(int groupId, Long familyId) {

    }

    @Override
    @Unimplemented
    public void saveCameraGroup(List<CameraGroup> groups, boolean replace) {

    }

    /**
     * Builds the member list with each camera first, then each device. For example, camera A1 on
     * channel 2 plus device B7 give "A1:2,B7:0," before the trailing comma is dropped. The method
     * returns the group held in the server response.
     */
    @Override
    public CameraGroup addCameraGroup(@PreResult CameraGroup cameraGroup, String name, List<CameraInfo> cameras, List<DeviceInfo> devices, boolean isVoiceCall) throws VideoGoNetSDKException {
        StringBuilder sb = new StringBuilder();
        if (cameras != null) {
            for (CameraInfo camera : cameras) {
                sb.append(camera.getDeviceSerial());
                sb.append(':');
                sb.append(camera.getChannelNo());
                sb.append(',');
            }
        }

        if (devices != null) {
            for (DeviceInfo device : devices) {
                sb.append(device.getDeviceSerial());
                sb.append(':');
                sb.append(0);
                sb.append(',');
            }
        }

        // With no cameras and no devices, the member list is sent as null rather than an empty
        // string; otherwise the final comma is removed first. Any VideoGoNetSDKException from
        // execute() reaches the caller.
        CameraGroupResp resp = mCameraApi.addCameraGroup(name, isVoiceCall, sb.length() == 0 ? null : sb.deleteCharAt(sb.length() - 1).toString())
                .execute();

        return resp.cameraGroup;
    }

    @Override
    public CameraGroup updateCameraGroup(@PreResult CameraGroup cameraGroup, int groupId, String name, boolean isVoiceCall) throws VideoGoNetSDKException {
        // The final argument is always true, whatever the caller passes.
        CameraGroupResp resp = mCameraApi.updateCameraGroup(groupId, name, isVoiceCall, true)
                .execute();
        return resp.cameraGroup;
    }

    @Override
    public void deleteCameraGroup(int groupId) throws VideoGoNetSDKException {
        mCameraApi.deleteCameraGroup(groupId)
                .execute();
    }

    /**
     * Uses the same serial:channel encoding as addCameraGroup. However, when both lists are null
     * or empty, no request is sent at all and the method returns quietly.
     */
    @Override
    public void moveCameraGroup(int groupId, List<CameraInfo> cameras, List<DeviceInfo> devices) throws VideoGoNetSDKException {
        StringBuilder sb = new StringBuilder();
        if (cameras != null) {
            for (CameraInfo camera : cameras) {
                sb.append(camera.getDeviceSerial());
                sb.append(':');
                sb.append(camera.getChannelNo());
                sb.append(',');
            }
        }
        if (devices != null) {
            for (DeviceInfo device : devices) {
                sb.append(device.getDeviceSerial());
                sb.append(':');
                sb.append(0);
                sb.append(',');
            }
        }
        if (sb.length() > 0) {
            mCameraApi.moveCameraGroup(groupId, sb.deleteCharAt(sb.length() - 1).toString())
                    .execute();
        }
    }

    @Override
    public List<CameraGroup> getCameraGroup() throws VideoGoNetSDKException {
        // If there is no current family, or it has no id, the query is made with -1 as the family
        // id.
        FamilyVo familyVo = FamilyRepository.getCurrentFamilyVo().local();
        long familyId = familyVo != null && familyVo.getId() != null ? familyVo.getId() : -1;
        CameraGroupListResp resp = mCameraApiV3.getCameraGroup(familyId).execute();
        List<CameraGroup> groups = resp.groups;
        // Only a non-empty list replaces the locally stored groups. A null or empty response
        // leaves them as they are and is returned to the caller unchanged.
        if (groups != null && groups.size() > 0) {
            CameraGroupRepository.saveCameraGroup(groups, true).local();
        }
        return groups;
    }
}
