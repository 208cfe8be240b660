/*
 * Declares reads and writes of camera groups, both global and scoped to a family id, and the
 * @DataSource annotation backs them with Realm-based local and remote implementations. The create,
 * update, delete and move operations declare VideoGoNetSDKException. Create and update also take a
 * group parameter marked @PreResult.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.oblatix.dranevo.compiler.annotations.PreResult;
import com.videogo.data.device.impl.CameraGroupRealmDataSource;
import com.videogo.data.device.impl.CameraGroupRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;

import java.util.List;

@DataSource(local = CameraGroupRealmDataSource.class, remote = CameraGroupRemoteDataSource.class)
public interface CameraGroupDataSource {

    @Method
    CameraGroup getCameraGroup(int groupId);

    /**
     * The only read that declares VideoGoNetSDKException, unlike the lookups by id, name or
     * family.
     */
    @Method
    List<CameraGroup> getCameraGroup() throws VideoGoNetSDKException;


    /**
     * Returns a primitive int, so a name with no matching group cannot be reported as null.
     */
    @Method
    int getCameraGroupId(String name);


    @Method(MethodType.READ)
    CameraGroup getCameraGroupByFamily(int groupId,Long familyId);

    /**
     * familyId is a boxed Long, so callers may pass null here and in the other family-scoped
     * methods.
     */
    @Method
    List<CameraGroup> getCameraGroupByFamily(Long familyId);


    @Method(MethodType.WRITE)
    void saveCameraGroup(CameraGroup cameraGroup);

    @Method(MethodType.WRITE)
    void saveCameraGroup(List<CameraGroup> cameraGroupList, boolean clear);


    @Method(MethodType.WRITE)
    void addCameraGroupByFamily(CameraGroup group, Long familyId);


    @Method(MethodType.WRITE)
    void updateCameraGroupByFamily(CameraGroup group, Long familyId);

    @Method(MethodType.WRITE)
    void deleteCameraGroupByFamily(int groupId, Long familyId);


    /**
     * Creates a group named name holding both the given cameras and whole devices, and can mark it
     * as the default group.
     */
    @Method(MethodType.WRITE)
    CameraGroup addCameraGroup(@PreResult  CameraGroup localCameraGroup, String name, List<CameraInfo> cameraInfoList,
                               List<DeviceInfo> deviceInfoList, boolean isDefault) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void deleteCameraGroup(int groupId) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    CameraGroup updateCameraGroup(@PreResult CameraGroup localCameraGroup,int groupId, String name, boolean isDefault) throws VideoGoNetSDKException;

    /**
     * Takes camera and device lists like addCameraGroup, and identifies the existing target group
     * by its id.
     */
    @Method(MethodType.WRITE)
    void moveCameraGroup(int groupId, List<CameraInfo> cameraInfoList, List<DeviceInfo> deviceInfoList) throws VideoGoNetSDKException;

}
