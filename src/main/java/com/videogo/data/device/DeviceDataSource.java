/*
 * Declares the data contract for devices: reading, saving and deleting devices and their
 * resources, AI and camera resources, AI gathers, batch status, upgrade and product configuration,
 * plus device commands such as defence, curtain, volume and binding calls. The @DataSource
 * annotation names DeviceRealmDataSource as the local implementation and DeviceRemoteDataSource as
 * the remote one, and each method carries @Method, some with MethodType.WRITE and one with READ.
 * Every getDevice overload ends with a DeviceFilter varargs that selects which extra DeviceInfo
 * parts are handled, and NO_FILTER and ALL_FILTER are ready-made sets for it. Group-scoped reads
 * report failure through GroupDeviceException, which carries the group id.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.oblatix.dranevo.db.Query;
import com.videogo.data.device.impl.DeviceRealmDataSource;
import com.videogo.data.device.impl.DeviceRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.device.ProcessResp;
import com.videogo.http.bean.v3.device.DeviceListResp;
import com.videogo.http.bean.v3.device.DeviceNamesResp;
import com.videogo.http.bean.v3.device.SubDeviceListRsp;
import com.videogo.http.bean.v3.device.ValueAddInfoResp;
import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.BabyMachineInfo;
import com.videogo.model.v3.device.BroadCastInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.CanLinkedCamera;
import com.videogo.model.v3.device.DeviceBatchStatus;
import com.videogo.model.v3.device.DeviceChannelStatus;
import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.model.v3.device.DeviceGroupRelation;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.LinkedCamera;
import com.videogo.model.v3.device.ProductConfig;
import com.videogo.model.v3.device.ResourceGatherInfo;
import com.videogo.model.v3.device.ResourceInfo;
import com.videogo.model.v3.device.SearchDeviceInfo;
import com.videogo.model.v3.device.UpgradePackageInfo;
import com.videogo.model.v3.device.ValueAddInfo;

import java.io.File;
import java.util.List;

@DataSource(local = DeviceRealmDataSource.class, remote = DeviceRemoteDataSource.class)
public interface DeviceDataSource {


    /**
     * Checked exception thrown by the two group-only getDevice overloads. The failure is held in
     * the public exception field and is not passed to the Exception constructor, so getMessage()
     * and getCause() both return null and callers must read the fields. Being nested in an
     * interface, the class is implicitly public and static.
     */
    class GroupDeviceException extends Exception {
        public Exception exception;
        public int groupId;

        public GroupDeviceException(Exception exception, int groupId) {
            this.exception = exception;
            this.groupId = groupId;
        }
    }
    /**
     * The flag is 2 for the six constants under the first comment and 0 or 1 for the four under
     * the second. Callers pass constants through the DeviceFilter... parameters of the read and
     * save methods.
     */
    enum DeviceFilter{
        //内部可添加的拉取filter
        CONNECTION(2),
        WIFI(2),
        STATUS_EXT(2),
        P2P_V2(2),
        SECRET_KEY(2),
        TTS(2),
        //本地区分的filter
        CLOUD_INFO(0),
        PRODUCTS_INFO(1),
        FEATURE_INFO(1),
        VTM_INFO(0);
        /**
         * Public and not final, so code can read it directly or reassign it. getFlag returns the
         * current value. Each enum constant is a single instance, so every user of that constant
         * sees the same value.
         */
        public int flag;
        DeviceFilter(int flag){
            this.flag=flag;
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * Passing this empty array to a DeviceFilter... parameter is the same as passing no filters.
     * For example, getDevice(serial, NO_FILTER) receives a zero-length array, just as
     * getDevice(serial) does.
     */
    DeviceFilter[] NO_FILTER= new DeviceFilter[]{};
    /**
     * Holds all ten DeviceFilter constants, but not in declaration order, so iterating it differs
     * from iterating DeviceFilter.values(). A constant added to the enum is left out of this set
     * until it is listed here too.
     */
    DeviceFilter[] ALL_FILTER={DeviceFilter.WIFI, DeviceFilter.P2P_V2, DeviceFilter.SECRET_KEY, DeviceFilter.TTS
            , DeviceFilter.VTM_INFO
            , DeviceFilter.CONNECTION, DeviceFilter.STATUS_EXT
            , DeviceFilter.CLOUD_INFO,DeviceFilter.PRODUCTS_INFO,DeviceFilter.FEATURE_INFO};
    @Method(MethodType.WRITE)
    void clearDirtyDevice();

    /**
     * Takes the same serial and defence pair as setDeviceDefence below, but returns a String and
     * has no WRITE tag.
     */
    @Method
    String encryptKey(String deviceSerial, int defence) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void setDeviceDefence(String deviceSerial, int defence) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void ipcBind(String deviceSerial, String safePassword, String ipcSerial, String ipcVerifyCode, int ipcType) throws VideoGoNetSDKException;

    @Method
    String bindVirtualDevice(String deviceSerial, String virtualDeviceType, String verifyCode) throws VideoGoNetSDKException;

    @Method
    List<CanLinkedCamera> canLinkedCameras(String deviceSerial) throws VideoGoNetSDKException;

    @Method
    void hubLinkNormalDetector(String deviceSerial, String linkDetectorSerial, String linkCameraSerial
            , String linkType, String linkCameraIndex) throws VideoGoNetSDKException;

    @Method
    void updateHubChildDevName(String deviceSerial, String childDeviceSerial) throws VideoGoNetSDKException;

    @Method
    List<LinkedCamera> linkedCameras(String deviceSerial, String fatherSerial) throws VideoGoNetSDKException;

    @Method
    ProcessResp updateProcess(String deviceSerial) throws VideoGoNetSDKException;

    @Method
    DeviceNamesResp getRecommendDeviceNames(String deviceSerial) throws VideoGoNetSDKException;

    @Method
    void uploadBabyMachineAvatar(String serialNo,
                                        File file) throws VideoGoNetSDKException;


    @Method
    BabyMachineInfo getBabyMachineInfo(String serialNo) throws VideoGoNetSDKException;


    @Method
    void updateBabyMachineInfo(String serialNo, String image, String birthday, String babyName,
                               String remark) throws VideoGoNetSDKException;

    @Method
    void uploadLeXinData(String deviceSerial, String type, String content, String extInfo) throws VideoGoNetSDKException;

    /**
     * Unlike the device commands around them, this method and hasNewDevice declare no
     * VideoGoNetSDKException, so callers need no try block for them.
     */
    @Method
    boolean isNewDevice(String iotId, String[] iotIdList);

    @Method
    boolean hasNewDevice(String[] iotIdList);

    @Method
    void correctCurtainTrack(String deviceSerial) throws
            VideoGoNetSDKException;

    @Method
    void configCurtainType(String deviceSerial, int type) throws VideoGoNetSDKException;

    @Method
    void reversalCurtainDirection(String deviceSerial) throws VideoGoNetSDKException;

    @Method
    void setVideoRecordMode(String deviceSerial, int mode, int type) throws VideoGoNetSDKException;

    @Method
    void setStoryVideoMode(String deviceSerial, int type, int defence) throws VideoGoNetSDKException;

    @Method
    void setStoryMachineLight(String deviceSerial, int stateLight) throws VideoGoNetSDKException;

    @Method
    void setBabyMachineSongVol(String deviceSerial, int vol) throws VideoGoNetSDKException;

    @Method
    void setCustomVoiceVolume(String deviceSerial, int vol, int type) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void configAlarmSound(String deviceSerial, int fShutterConfig, int soundType) throws VideoGoNetSDKException;

    /**
     * Keyed by a deviceId, while the device commands above are keyed by a deviceSerial.
     */
    @Method(MethodType.WRITE)
    void clearSubDevice(String deviceId);


    @Method(MethodType.WRITE)
    void clearExperienceDevice();

    /**
     * One of four WRITE-tagged saveDevice overloads. This one takes a single DeviceInfo. The
     * others take a list, optionally with a matching ResourceInfo list, a group id and the
     * checkVirtualNeed flag.
     */
    @Method(MethodType.WRITE)
    void saveDevice(DeviceInfo deviceInfos, DeviceFilter... deviceFilter);

    @Method
    UpgradePackageInfo getUpgradePackageInfo(String deviceSerial, String extInfo) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveUpgradePackageInfo(UpgradePackageInfo upgradePackageInfo);

    @Method(MethodType.WRITE)
    void saveProductConfig(ProductConfig productConfig);
    /**
     * The only method tagged MethodType.READ explicitly. It also declares VideoGoNetSDKException,
     * unlike saveProductConfig above it.
     */
    @Method(MethodType.READ)
    ProductConfig getProductConfig(String code, String productVersion,String pic) throws VideoGoNetSDKException;

    @Method
    DeviceListResp getFeatureInfo(String deviceModel) throws VideoGoNetSDKException;

    @Method
    List<DeviceInfo> getDownloadUpgradeDevice();

    @Method
    List<DeviceInfo> getUpgradeDevice();


    @Method
    void saveResources(int groupId, List<ResourceInfo> resourceInfos, boolean checkVirtualNeed);


    @Method
    void saveCameraResource(CameraResourceInfo cameraResourceInfo);


    @Method
    void saveCameraResources(int groupId, List<CameraResourceInfo> cameraResourceInfos, boolean checkVirtualNeed);


    @Method
    void deleteCameraResources(List<CameraResourceInfo> items);


    /**
     * The fullest saveDevice form. It stores devices together with their ResourceInfo list under
     * one group id, and the two overloads below drop the resource list and then the group
     * arguments.
     */
    @Method(MethodType.WRITE)
    void saveDevice(List<DeviceInfo> deviceInfo, List<ResourceInfo> resourceInfos, int groupId, boolean checkVirtualNeed, DeviceFilter... deviceFilter);


    @Method(MethodType.WRITE)
    void saveDevice(List<DeviceInfo> deviceInfo, int groupId, boolean checkVirtualNeed, DeviceFilter... deviceFilter);


    @Method(MethodType.WRITE)
    void saveDevice(List<DeviceInfo> deviceInfo, DeviceFilter... deviceFilter);


    /**
     * Declares no checked exception, while the single-serial getDevice and getSubDevice reads
     * below do declare VideoGoNetSDKException.
     */
    @Method
    List<DeviceInfo> getAllDevice(DeviceFilter... deviceFilter);
    @Method
    DeviceInfo getSubDevice(String deviceSerial, int channelNo, DeviceFilter... deviceFilter) throws VideoGoNetSDKException;

    @Method
    List<DeviceInfo> getExperienceDevice( DeviceFilter... deviceFilter) throws VideoGoNetSDKException;
    @Method
    List<DeviceInfo> getSubDevice(String deviceSerial,  DeviceFilter... deviceFilter) throws VideoGoNetSDKException;
    @Method
    List<DeviceInfo> getCorrelationSubDevice(String deviceSerial, DeviceFilter... deviceFilter);


    /**
     * Overload choice depends on the exact argument types. A call getDevice(1, 2) with int
     * literals resolves to getDevice(int groupId, int currentPage) further down, not to this
     * overload, because an int boxes only to Integer and never to Long. Pass a Long such as 1L to
     * reach the family-scoped form.
     */
    @Method
    List<DeviceInfo> getDevice(Long familyId, int groupId,DeviceFilter... deviceFilter);

    @Method
    List<DeviceInfo> getDevice(Long familyId, int groupId, int currentPage,DeviceFilter... deviceFilter);

    /**
     * Takes a Query from the database layer for reads the fixed overloads do not cover.
     */
    @Method
    List<DeviceInfo> getDevice(Query query,DeviceFilter... deviceFilter);
    @Method
    DeviceInfo getDevice(String deviceSerial, int channelNo,DeviceFilter... deviceFilter) throws VideoGoNetSDKException;

    /**
     * The family-scoped single-device read declares no exception, while the serial-only overloads
     * beside it throw VideoGoNetSDKException.
     */
    @Method
    DeviceInfo getDevice(Long familyId, String deviceSerial, int channelNo,DeviceFilter... deviceFilter );
    @Method
    DeviceInfo getDevice(String deviceSerial,DeviceFilter... deviceFilter) throws VideoGoNetSDKException;
    /**
     * Applies one channelNo to every serial in the list. getDevice(List, DeviceFilter...) below
     * omits the channel.
     */
    @Method
    List<DeviceInfo> getDevice(List<String> deviceSerial, int channelNo,DeviceFilter... deviceFilter) throws VideoGoNetSDKException;

    @Method
    List<DeviceInfo> getDevice(List<String> deviceSerial,DeviceFilter... deviceFilter) throws VideoGoNetSDKException;
    @Method
    int getStoryUnReadCount(String deviceSerial, int channelNo) throws VideoGoNetSDKException;
    /**
     * Both delete overloads are WRITE-tagged and may throw VideoGoNetSDKException. One takes a
     * whole DeviceInfo and the other only its serial.
     */
    @Method(MethodType.WRITE)
    void deleteDevice(DeviceInfo deviceInfo) throws VideoGoNetSDKException;
    @Method(MethodType.WRITE)
    void deleteDevice(String deviceSerial) throws VideoGoNetSDKException;


    /**
     * The one-argument getResources below has no family scope.
     */
    @Method
    List<ResourceInfo> getResources(int groupId, Long familyId);
    @Method
    List<ResourceInfo> getResources(int groupId);

    @Method
    ResourceInfo getResourceById(String deviceSerial);

    @Method
    ResourceInfo getResource(String deviceSerial, int channelNo);


    /**
     * The channel is given as a String eventChannelNo here, while the overload above takes an int
     * channelNo.
     */
    @Method
    ResourceInfo getResource(String deviceSerial, String eventChannelNo);


    /**
     * Group-only reads throw the checked GroupDeviceException, so callers must catch or declare
     * it, and can read its groupId to see which group failed. The familyId overloads above declare
     * no exception.
     */
    @Method
    List<DeviceInfo> getDevice(int groupId,DeviceFilter... deviceFilter)throws GroupDeviceException;

    @Method
    List<DeviceInfo> getDevice(int groupId, int currentPage,DeviceFilter... deviceFilter)throws GroupDeviceException;


    /**
     * Overloaded on argument type. A single serial yields DeviceChannelStatus items, which is the
     * type saveDeviceBatchStatus accepts. A list of serials yields DeviceBatchStatus items
     * instead.
     */
    @Method
    List<DeviceChannelStatus> getDeviceBatchStatus(String deviceSerial) throws VideoGoNetSDKException;


    @Method
    List<DeviceBatchStatus> getDeviceBatchStatus(List<String> serialNos) throws VideoGoNetSDKException;


    @Method
    void saveDeviceBatchStatus(List<DeviceChannelStatus> deviceBatchStatus);

    @Method
    List<ValueAddInfo> getDeviceValueAddInfo(String deviceSerial, int channelNo) throws VideoGoNetSDKException;

    /**
     * Adds a valueAddTypes string and returns the whole ValueAddInfoResp instead of the plain list
     * from the two-argument form.
     */
    @Method
    ValueAddInfoResp getDeviceValueAddInfo(String deviceSerial, int channelNo, String valueAddTypes) throws VideoGoNetSDKException;

    @Method
    List<DeviceGroupRelation> getDeviceGroupRelations(String deviceSerial);


    @Method
    CameraResourceInfo getCameraResourceInfo(String deviceSerial);

    @Method
    void saveAiResource(AiResourceInfo aiResourceInfo, boolean checkVirtualNeed);

    /**
     * Takes separate lists of AI resources to store and to remove for the group in a single call.
     */
    @Method
    void saveAiResources(int groupId, List<AiResourceInfo> aiResourceInfos, List<AiResourceInfo> delAiResourceInfos,boolean checkVirtualNeed);

    @Method
    void deleteAiResources(List<AiResourceInfo> items);


    @Method
    void saveAiGahterInfos(int groupId, boolean checkVirtualNeed);


    @Method
    void deleteAiGather(AiGatherInfo aiGatherInfo);


    /**
     * getAiGather is overloaded. A String serial returns a single AiGatherInfo, while an int
     * groupId returns a list.
     */
    @Method
    AiGatherInfo getAiGather(String deviceSerial);

    @Method
    void saveAiGather(AiGatherInfo aiGatherInfo, boolean checkVirtualNeed);


    @Method
    List<AiGatherInfo> getAiGather(int groupId);
    @Method
    List<AiGatherInfo> getAllAiGather();

    @Method
    List<AiGatherInfo> getAllAiGatherByAllGroup();

    @Method
    void deleteResourceBySerial(String deviceSerial);


    @Method
    List<ResourceInfo> getResourceListBySerial(String deviceSerial);

    @Method
    AiResourceInfo getAiResource(String deviceSerial, int groupId);

    @Method
    List<AiResourceInfo> getAiResources(String deviceSerial);

    @Method
    AiResourceInfo getAiResourceById(String resourceId);

    @Method
    List<AiResourceInfo> getAiResources(int groupId);
    @Method
    List<AiResourceInfo> getAiResourceInfos(int groupId,Long familyId);
    @Method
    List<CameraResourceInfo> getCameraResourceInfos(int groupId,Long familyId);

    /**
     * Each getAll* resource read comes with and without a Long familyId. Calling with null still
     * selects the one-argument form, as it is the only overload that takes an argument.
     */
    @Method
    List<AiResourceInfo> getAllAiResources();
    @Method
    List<AiResourceInfo> getAllAiResources(Long familyId );
    @Method
    List<CameraResourceInfo> getAllCameraResources( );
    @Method
    List<CameraResourceInfo> getAllCameraResources(Long familyId);

    @Method
    List<CameraResourceInfo> getCameraResources(int groupId);

    /**
     * A serial plus channel returns a single CameraResourceInfo. A serial alone returns the list,
     * and an int groupId also returns a list.
     */
    @Method
    CameraResourceInfo getCameraResources(String deviceSerial, int channelNo);
    @Method
    List<CameraResourceInfo> getCameraResources(String deviceSerial);


    /**
     * WRITE-tagged, unlike the other resource writers. This method and the AI version below take
     * the new groupId first, then the device serial and the family that scope the change.
     */
    @Method(MethodType.WRITE)
    void updateCameraResourceGroupIdByFamily(int groupId, String deviceSerial, Long familyId);
    @Method(MethodType.WRITE)
    void updateAiResourceGroupIdByFamily(int groupId, String deviceSerial, Long familyId);


    @Method
    void updateResourceGatherInfo(ResourceGatherInfo resourceGatherInfo);


    /**
     * Clears by group id alone, with no familyId argument.
     */
    @Method
    void clearDeviceAndCameraByGroupId(int groupId);
    @Method(MethodType.WRITE)
    void saveBabyMachineInfo(BabyMachineInfo babyMachineInfo);
    @Method
    DeviceConfigInfo devicesConfiguration(String device,String configType) throws VideoGoNetSDKException;
    @Method
    SearchDeviceInfo searchDevice(String device) throws VideoGoNetSDKException;

    @Method
    boolean hasAlarmDevice();

    @Method
    boolean hasLeaveMessageDevice();

    @Method
    void deviceWhitelist(String deviceSerial) throws VideoGoNetSDKException;

    @Method
    BroadCastInfo getDeviceBroadcast(String deviceModel) throws VideoGoNetSDKException;

    /**
     * WRITE-tagged and returns the added DeviceInfo. familyId and roomId arrive as Strings here,
     * while the read methods take familyId as a Long.
     */
    @Method(MethodType.WRITE)
    DeviceInfo addDevice(String deviceSerial, String validateCode, String familyId, String roomId) throws VideoGoNetSDKException;

    /**
     * 获取关联组件型号
     */
    @Method
    SubDeviceListRsp getSubdeviceListInfos(List<String> deviceList, String deviceSerial) throws VideoGoNetSDKException;

}
