/*
 * Holds one resource record that Realm stores (keyed by resourceId) and that Parceler moves
 * between components through its getters and setters. The DeviceInfo, device and ProductConfig
 * fields carry @Ignore, so Realm does not save them; deviceInfoJsonStr holds the device as JSON
 * instead, and getDeviceInfo or getDeviceInfoJson rebuild a DeviceInfo from that string.
 * toAiResourceInfo fills the stored fields from a ResourceInfo together with the group id the
 * caller passes in. The constructor starts every new instance with isGather set to true.
 */
package com.videogo.model.v3.device;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.videogo.model.v3.detector.DetectorInfo;
import com.videogo.util.JsonUtils;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import org.json.JSONObject;
import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * @describe AI资源
 */
@Parcel(Parcel.Serialization.BEAN)
@RealmClass
public class AiResourceInfo implements RealmModel {

    /**
     * 资源ID，唯一属性
     */
    @PrimaryKey
    public String resourceId;

    /**
     * 资源（抓拍机/分析仪）名称
     */
    public String name;

    /**
     * 资源分类:
     * URBAN_COMMON_SNAP: 卡口抓拍
     * URBAN_TEMPERATURE: 高速测温布控
     * URBAN_TRAFFIC_SNAP: 高速交通抓拍
     */
    public String category;

    /**
     * 关联的相机通道编号
     */
    public int channelNo;

    /**
     * 设备序列号
     */
    public String deviceSerial;

    /**
     * 上级资产对应的分组id
     */
    public int groupId;

    /**
     * 是否是相机:
     * 0-否, 1-是, 2-设备第一次添加,未设置
     */
    public int isCamera;

    /**
     * 是否共享
     */
    public int isShared;

    /**
     * 0：只读 1：读写 2：管理
     */
    public int permission;

    /**
     * 资源类型:1-相机、2-关联、3-云台
     */
    public int resourceType;

    /**
     * 版本号
     */
    public String setTag;

    /**
     * 版本号名称
     */
    public String setTagName;

    /**
     * 保密模式
     */
    public int conceal;

    /**
     * 图像质量
     */
    public int videoLevel;

    /**
     * 码流地址
     */
    public String streamBizUrl;

    /**
     * 设备类型
     */
    public String deviceCategory;

    /**
     * 设备信息
     */
    @Ignore
    public DeviceInfo deviceInfo;

    /**
     * 多码流信息
     */
    public RealmList<VideoQualityInfo> videoQualityInfos;

    /**
     * 资源认证id
     */
    public String resourceIdentifier;

    /**
     * 资源大类，videoChannel(视频通道)，audioChannel(音频通道)，trigger(触发器)，alarm(报警器)，others(其他)
     */
    public String resourceCategory;

    /**
     * 多设备标识
     */
    public String localIndex;

    /**
     * 扩展信息字符串,暂时存储 多车道标识
     */
    public String extInfosStr;

    /**
     * 设备--包含设备列表
     */
    @Ignore
    public DeviceInfo device;

    /**
     * Starts as true through the constructor; Parceler carries it as the int 1 or 0.
     */
    public boolean isGather;

    @Ignore
    public ProductConfig productConfig;

    /**
     * JSON form of a DeviceInfo, kept as a plain string so Realm can store it although the
     * DeviceInfo fields are ignored.
     */
    public String deviceInfoJsonStr;

    /**
     * Raw extension JSON copied from ResourceInfo.getExtInfo; getDetectorInfo reads its
     * detectorInfo entry.
     */
    public String extInfoJson;

    public void setExtInfoJson(String extInfoJson) {
        this.extInfoJson = extInfoJson;
    }

    public DeviceInfo getDeviceInfoJson() {
        // A non-empty string takes priority over the deviceInfo field, and each call parses it
        // into a new object without caching the result.
        if (!TextUtils.isEmpty(deviceInfoJsonStr)) {
            try {
                return JsonUtils.fromJson(deviceInfoJsonStr, new TypeToken<DeviceInfo>() {
                }.getType());
            } catch (Throwable e) {
                // A parse failure is printed and falls through to the deviceInfo field.
                e.printStackTrace();
            }
        }
        // Reached when the string is null or empty or could not be parsed; this returns the field
        // as it stands and does not fill it.
        return deviceInfo;
    }

    public void setDeviceInfoJson(DeviceInfo deviceInfo) {
        // A null argument leaves deviceInfoJsonStr unchanged; the method never writes the
        // deviceInfo field itself.
        if (deviceInfo != null) {
            try {
                deviceInfoJsonStr = JsonUtils.toJson(deviceInfo);
            } catch (Throwable e) {
                // If serialization throws, the error is printed and the previous string is kept.
                e.printStackTrace();
            }
        }
    }

    /**
     * 转换成本地存储类AiResourceInfo
     */
    public void toAiResourceInfo(ResourceInfo resourceInfo, int groupId) {
        // A null source makes this a no-op. groupId comes from the argument, not from
        // resourceInfo. deviceInfo, device, productConfig, isGather, extInfosStr and
        // deviceInfoJsonStr are left as they were.
        if (resourceInfo != null) {
            setCategory(resourceInfo.getCategory());
            setChannelNo(resourceInfo.getChannelNo());
            setDeviceSerial(resourceInfo.getDeviceSerial());
            // The source's extInfo lands in extInfoJson, not in extInfosStr.
            setExtInfoJson(resourceInfo.getExtInfo());
            setGroupId(groupId);
            setIsCamera(resourceInfo.getIsCamera());
            setIsShared(resourceInfo.getIsShared());
            setName(resourceInfo.getName());
            setPermission(resourceInfo.getPermission());
            setResourceId(resourceInfo.getResourceId());
            setResourceType(resourceInfo.getResourceType());
            setDeviceCategory(resourceInfo.getDeviceCategory());
            setSetTag(resourceInfo.getSetTag());
            setSetTagName(resourceInfo.getSetTagName());
            setConceal(resourceInfo.getConceal());
            setVideoLevel(resourceInfo.getVideoLevel());
            setStreamBizUrl(resourceInfo.getStreamBizUrl());
            setVideoQualityInfos(resourceInfo.getVideoQualityInfos());
            setLocalIndex(resourceInfo.getLocalIndex());
            setResourceIdentifier(resourceInfo.getResourceIdentifier());
            setResourceCategory(resourceInfo.getResourceCategory());
        }
    }


    //get set 方法


    public String getCategory() {
        return category;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public int getConceal() {
        return conceal;
    }

    public DetectorInfo getDetectorInfo() {
        DetectorInfo detectorInfo = null;
        try {
            // Any failure, such as extInfoJson not being valid JSON, is caught below and the
            // method returns null.
            JSONObject jsonObject = new JSONObject(getExtInfoJson());
            // optString yields an empty string when the key is absent, and that empty text is what
            // gets handed to the parser.
            String str = jsonObject.optString("detectorInfo");
            detectorInfo = JsonUtils.fromJson(str, new TypeToken<DetectorInfo>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detectorInfo;
    }

    public DeviceInfo getDevice() {
        return device;
    }

    public String getDeviceCategory() {
        return deviceCategory;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public DeviceInfo getDeviceInfo() {
        // Lazy fill: for example, with deviceInfo null and a non-empty string, the first call
        // parses and stores the object and later calls return that same object. Once the field is
        // set, later changes to deviceInfoJsonStr do not reach it.
        if (deviceInfo == null && !TextUtils.isEmpty(deviceInfoJsonStr)) {
            try {
                deviceInfo = JsonUtils.fromJson(deviceInfoJsonStr, new TypeToken<DeviceInfo>() {
                }.getType());
            } catch (Throwable e) {
                // On a parse failure the error is printed and the field stays null, so the next
                // call tries to parse again.
                e.printStackTrace();
            }
        }
        return deviceInfo;
    }

    public String getExtInfoJson() {
        return extInfoJson;
    }

    public String getExtInfosStr() {
        return extInfosStr;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getIsCamera() {
        return isCamera;
    }

    public int getIsShared() {
        return isShared;
    }

    public String getLocalIndex() {
        return localIndex;
    }

    public String getName() {
        return name;
    }

    public int getPermission() {
        return permission;
    }

    public ProductConfig getProductConfig() {
        return productConfig;
    }

    public String getResourceCategory() {
        return resourceCategory;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceIdentifier() {
        return resourceIdentifier;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getSetTag() {
        return setTag;
    }

    public String getSetTagName() {
        return setTagName;
    }

    public String getStreamBizUrl() {
        return streamBizUrl;
    }

    public int getVideoLevel() {
        return videoLevel;
    }

    public RealmList<VideoQualityInfo> getVideoQualityInfos() {
        return videoQualityInfos;
    }

    public boolean isGather() {
        return isGather;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setConceal(int conceal) {
        this.conceal = conceal;
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public void setDeviceCategory(String deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setExtInfosStr(String extInfosStr) {
        this.extInfosStr = extInfosStr;
    }

    public void setGather(boolean gather) {
        // The Java field is named isGather, so this setter and isGather() are the accessors the
        // parcel code uses.
        isGather = gather;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setIsCamera(int isCamera) {
        this.isCamera = isCamera;
    }

    public void setIsShared(int isShared) {
        this.isShared = isShared;
    }

    public void setLocalIndex(String localIndex) {
        this.localIndex = localIndex;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setProductConfig(ProductConfig productConfig) {
        this.productConfig = productConfig;
    }

    public void setResourceCategory(String resourceCategory) {
        this.resourceCategory = resourceCategory;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceIdentifier(String resourceIdentifier) {
        this.resourceIdentifier = resourceIdentifier;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setSetTag(String setTag) {
        this.setTag = setTag;
    }

    public void setSetTagName(String setTagName) {
        this.setTagName = setTagName;
    }

    public void setStreamBizUrl(String streamBizUrl) {
        this.streamBizUrl = streamBizUrl;
    }

    public void setVideoLevel(int videoLevel) {
        this.videoLevel = videoLevel;
    }

    /**
     * Tells Parceler to read and write this list through the named converter, the same one the
     * parcel code calls directly.
     */
    @ParcelPropertyConverter(VideoQualityInfoRealmListParcelConverter.class)
    public void setVideoQualityInfos(RealmList<VideoQualityInfo> videoQualityInfos) {
        this.videoQualityInfos = videoQualityInfos;
    }

    public void setDeviceInfoJsonStr(String deviceInfoJsonStr) {
        this.deviceInfoJsonStr = deviceInfoJsonStr;
    }

    public String getDeviceInfoJsonStr() {
        return deviceInfoJsonStr;
    }

    public AiResourceInfo() {
        // New objects, including those built by the parcel reader before it sets the stored value,
        // start with isGather true.
        setGather(true);
    }
}
