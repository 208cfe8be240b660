package com.videogo.model.v3.device;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrelix.device.model.DorreLixDeviceInfo;
import com.dorrelix.device.model.EZIoTP2PServerInfo;
import com.dorrelix.device.model.DorreLixResourceInfo;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceModel;
import com.videogo.device.DevicePicManager;
import com.videogo.device.YSDeviceCategory;
import com.videogo.util.CollectionUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_DeviceInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;
import org.parceler.ParcelProperty;
import org.parceler.Transient;

@RealmClass
@Parcel(Parcel.Serialization.BEAN)
public class DeviceInfo implements RealmModel, com_videogo_model_v3_device_DeviceInfoRealmProxyInterface {

    /**
     * 设备名称
     */
    private String name;
    /**
     * 设备序列号
     */
    @PrimaryKey
    private String deviceSerial;
    /**
     * 设备短序列号
     */
    private String deviceShortSerial;
    /**
     * 设备封面URL
     */
    private String deviceCoverUrl;
    /**
     * 设备版本号
     */
    private String version;

    /**
     * 扩展能力
     */
    private String supportExtShort;
    /**
     * 设备在线状态(0-不在线 1-在线)
     */
    private int status;
    /**
     * 用户添加该设备时间
     */
    private String userDeviceCreateTime;
    /**
     * CAS地址
     */
    public String casIp;
    /**
     * CAS端口
     */
    public int casPort;
    /**
     * 用户关系
     */
    private int isRelated;
    /**
     * 用户ID
     */
    private String userId;

    /**
     * 设备离线时间
     */
    private String offlineTime;

    /**
     * 能力集
     */
    private String ezDeviceCapability;

    /**
     * 设备能力集，数据库不缓存
     */
    @Ignore
    @Transient
    private DeviceCapability deviceCapability;

    /**
     * 设备类型（型号）
     */
    private String deviceType;

    /**
     * deviceType 的 EnumModel
     * 数据库不缓存
     */
    @Ignore
    private DeviceModel enumModel;

    /**
     * json 能力集合
     */
    private String feature;

    /**
     * 自定义的设备类型
     */
    private String customType;

    /**
     * 设备图片前缀
     */
    private String devicePicPrefix;

    /**
     * 通道数
     */
    private int channelNumber;

    /**
     * 多路设备的通道信息
     */
    @Ignore
    private List<CameraInfo> cameras;

    /**
     * 父设备序列号
     */
    private String superDeviceSerial;

    /**
     * 设备状态信息
     */
    @Ignore
    private DeviceStatusInfo statusInfo;

    /**
     * 连接信息
     */
    @Ignore
    private DeviceConnectionInfo connectionInfo;

    /**
     * 产品信息
     */
    @Ignore
    private ProductInfo productInfo;

    /**
     * 设备固件code
     */
    private String firmwareCode;

    /**
     * 设备所属类别
     */
    private int classify;
    /**
     * 设备分类
     */
    private String deviceCategory;

    /**
     * Cache for getYsDeviceCategory, filled from deviceCategory on the first call.
     * setDeviceCategory does not clear it, so a category set after the first read is not reflected
     * until a new instance is used.
     */
    @Ignore
    private YSDeviceCategory ysDeviceCategory;
    /**
     * 用户权限配置
     */
    private String configuredPermission;

    @Ignore
    @Transient
    private transient DeviceSupport configuredPermissions;

    /**
     * Built by getSupports from supportExtShort and reset to null by setSupportExtShort.
     * isDefenceOn reads this field directly rather than calling getSupports, so it only sees a
     * DeviceSupport that an earlier getSupports call has already built.
     */
    @Ignore
    @Transient
    private transient DeviceSupport supports;

    /**
     * Filled by toDeviceInfo only when the source carries Wi-Fi info; otherwise the previous value
     * stays.
     */
    @Ignore
    private DeviceWifiInfo wifiInfo;

    public boolean V3;

    /**
     * 是否为体验设备
     */
    private boolean isExperience;

    /**
     * Exposed through getAlarmNoDisturb and setAlarmNoDisturb, whose names differ from this
     * field's spelling.
     */
    @Ignore
    private AlarmNoDisturbInfo alarmNodisturbInfo;

    public boolean isMP;

    /**
     * Combined with status in isRealOnline and onlyBleOnline, so a device can count as reachable
     * while its status is offline.
     */
    private boolean bleOnline;

    private String levelPicUrl;
    /**
     * Filled by toDeviceInfo from source resource entries whose isCamera is not 1, in source
     * order; getAiResourceInfo indexes it by position.
     */
    @Ignore
    private List<AiResourceInfo> aiResourceInfos;
    /**
     * Filled by toDeviceInfo from source resource entries whose isCamera equals 1, in source
     * order; getCameraResourceInfo indexes it by position.
     */
    @Ignore
    private List<CameraResourceInfo> cameraResourceInfos;

    /**
     * device feature map
     */
    @Ignore
    private HashMap<String, String> featureMap;

    /**
     * hasUpgrade returns false while this is null, whatever the other status fields say.
     */
    @Ignore
    private DeviceStatusExtInfo statusExtInfo;

    /**
     * 密钥信息
     */
    @Ignore
    private DeviceSecretKeyInfo deviceSecretKeyInfo;

    /**
     * RN用到的package
     */
    private String rnPackage;

    private String configVersions;

    /**
     * p2p服务器信息
     */
    @Ignore
    private List<P2PServerInfo> p2pServerInfos;

    /**
     * 购买页面链接
     */
    private String buyLink;

    private String catId;

    private String instructionBook;

    /**
     * Holds the string FeatureModel.update returns from setFeature(domain, key, value, time). The
     * feature-map helpers read the feature field instead, so changing this does not change
     * getFeatureMap.
     */
    private String featureValues;

    @Ignore
    private DeviceTtsInfo deviceTtsInfo;

    /**
     * The constructor starts this at -1 through realmSet$, so a fresh instance that was never
     * filled reads -1, not 0.
     */
    private int isGroupDisable;

    /**
     * 开关状态信息
     */
    @Ignore
    private List<DeviceSwitchStatusInfo> switchStatusInfos;

    /**
     * The constructor sets this to 0 explicitly through realmSet$.
     */
    private int isSupportDetector;

    private String category;

    private String fullSerial;

    private boolean isForceUpgrade;

    /**
     * isChild overwrites this from classify on every read, so a value written by setChild lasts
     * only until the next isChild or toJson call.
     */
    private boolean isChild;

    private boolean faceMarkerUnable;

    /**
     * Created on demand by getDefenceScheduleInfo with the serial current at creation time.
     */
    @Ignore
    private DefenceScheduleInfo defenceScheduleInfo;
    /**
     * Created on demand by getDefenceScheduleV2, which stamps it with the serial current at
     * creation time; later setDeviceSerial calls do not update it.
     */
    @Ignore
    private DeviceDefenceScheduleV2 defenceScheduleInfos;
    @Ignore
    private DeviceNoremindInfo unRemindInfos;
    @Ignore
    private DeviceDormancyInfo dormancyInfos;
    @Ignore
    private DeviceFaceInfo faceInfo;
    @Ignore
    private DeviceWeixinInfo weixinInfo;
    @Ignore
    private OfflinePlanInfo offlinePlanInfo;
    /**
     * Searched by getSensitivityInfo for the first entry matching both channel number and
     * sensitivity type.
     */
    @Ignore
    private List<SensitivityInfo> sensitivityInfos;

    /**
     * Start of the switch flags. Each one holds 1 for on, 0 for off, or the constructor's -1 when
     * no switch entry of its type has been applied. setSwitchStatusInfo only ever writes 0 or 1,
     * so -1 marks an unknown state. None of these flags are persisted.
     */
    @Ignore
    private int alarmStatus;
    @Ignore
    private int streamAdaptiveStatus;
    @Ignore
    private int lightStatus;
    @Ignore
    private int privacyStatus;
    @Ignore
    private int soundLocalizationStatus;
    @Ignore
    private int cruiseSwitchStatus;
    @Ignore
    private int wifiMarketingStatus;
    @Ignore
    private int infraredLightStatus;
    @Ignore
    private int wifiLightStatus;
    @Ignore
    private int plugStatus;
    @Ignore
    private int wifiStatus;
    @Ignore
    private int autoSleepStatus;
    @Ignore
    private int deviceSleepStatus;
    @Ignore
    private int deviceSoundStatus;
    @Ignore
    private int babyCareStatus;
    @Ignore
    private int defencePlanStatus;
    @Ignore
    private int mobileTracking;
    @Ignore
    private int ptzAutoReset;
    @Ignore
    private int allDayVideo;//全时录像
    @Ignore
    private int doorReminder;//门铃信息提醒
    @Ignore
    private int humanIntelligentDetection;//人形智能侦测
    @Ignore
    private int reciveDoorBellContact;//开门时接收门铃呼叫
    @Ignore
    private int faceService;//人脸服务提示
    @Ignore
    private int humanDetect;
    @Ignore
    private int alarmLight;
    @Ignore
    private int alarmLightRelevance;
    @Ignore
    private int childLock;
    @Ignore
    private int bellSounds;
    @Ignore
    private int screenLight;
    @Ignore
    private int indicatorLight;
    @Ignore
    private int deviceAlarmSound;
    @Ignore
    private int partialImageOptimize;
    /**
     * This field and securityLightStatus, smartDistributionStatus, temperatureAlarmStatus and
     * cruiseTrackingStatus are not in the constructor's -1 list, so they read 0 until a switch
     * entry of their type (650, 303, 36, 602, 651) is applied.
     */
    @Ignore
    private int humanTrackingStatus;//人体跟踪状态
    @Ignore
    private int cruiseTrackingStatus;//巡航模式
    @Ignore
    private int securityLightStatus;
    @Ignore
    private int smartDistributionStatus;
    @Ignore
    private int temperatureAlarmStatus;

    /**
     * Sets defaults for a new instance. isRelated becomes 1, isSupportDetector 0, isGroupDisable
     * -1, and isChild and faceMarkerUnable false. Most switch flags become -1. The persisted
     * defaults go through realmSet$ so that a proxy instance stores them too.
     */
    public DeviceInfo() {
        // Realm creates managed objects as RealmObjectProxy subclasses. Their object context has
        // to be injected before the realmSet$ calls below can reach the proxy's storage.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$isRelated(1);
        realmSet$isSupportDetector(0);
        // -1 separates "never reported" from 0 ("off"), because setSwitchStatusInfo can only
        // produce 0 or 1.
        alarmStatus = -1;
        lightStatus = -1;
        streamAdaptiveStatus = -1;
        privacyStatus = -1;
        soundLocalizationStatus = -1;
        cruiseSwitchStatus = -1;
        wifiMarketingStatus = -1;
        infraredLightStatus = -1;
        wifiLightStatus = -1;
        plugStatus = -1;
        wifiStatus = -1;
        autoSleepStatus = -1;
        deviceSleepStatus = -1;
        deviceSoundStatus = -1;
        babyCareStatus = -1;
        defencePlanStatus = -1;
        mobileTracking = -1;
        ptzAutoReset = -1;
        allDayVideo = -1;
        doorReminder = -1;
        humanIntelligentDetection = -1;
        reciveDoorBellContact = -1;
        faceService = -1;
        humanDetect = -1;
        alarmLight = -1;
        alarmLightRelevance = -1;
        childLock = -1;
        bellSounds = -1;
        screenLight = -1;
        indicatorLight = -1;
        deviceAlarmSound = -1;
        realmSet$isGroupDisable(-1);
        realmSet$isChild(false);
        partialImageOptimize = -1;
        realmSet$faceMarkerUnable(false);
    }

    /**
     * 按开关类型同步对应的状态字段
     */
    private void setSwitchStatusInfo(DeviceSwitchStatusInfo info) {
        // Converts the entry's boolean to 1 or 0 and chooses the target field by the entry's type
        // code. For example, an entry with type 29 and enable true sets allDayVideo to 1. Any type
        // without a case falls through to default and changes nothing.
        int enable = info.isEnable() ? 1 : 0;
        switch (info.getType()) {
            case 1:
                alarmStatus = enable;
                break;
            case 2:
                streamAdaptiveStatus = enable;
                break;
            case 3:
                lightStatus = enable;
                break;
            case 6:
                defencePlanStatus = enable;
                break;
            case 7:
                privacyStatus = enable;
                break;
            case 8:
                soundLocalizationStatus = enable;
                break;
            case 9:
                cruiseSwitchStatus = enable;
                break;
            case 10:
                infraredLightStatus = enable;
                break;
            case 11:
                wifiStatus = enable;
                break;
            case 12:
                wifiMarketingStatus = enable;
                break;
            case 13:
                wifiLightStatus = enable;
                break;
            case 14:
                plugStatus = enable;
                break;
            case 21:
                deviceSleepStatus = enable;
                break;
            case 22:
                deviceSoundStatus = enable;
                break;
            case 23:
                babyCareStatus = enable;
                break;
            case 25:
                mobileTracking = enable;
                break;
            case 28:
                ptzAutoReset = enable;
                break;
            case 29:
                allDayVideo = enable;
                break;
            case 30:
                doorReminder = enable;
                break;
            case 32:
                autoSleepStatus = enable;
                break;
            case 36:
                smartDistributionStatus = enable;
                break;
            case 200:
                humanIntelligentDetection = enable;
                break;
            case 201:
                reciveDoorBellContact = enable;
                break;
            case 202:
                faceService = enable;
                break;
            case 301:
                alarmLight = enable;
                break;
            case 302:
                humanDetect = enable;
                break;
            case 303:
                securityLightStatus = enable;
                break;
            case 305:
                alarmLightRelevance = enable;
                break;
            case 400:
                childLock = enable;
                break;
            case 450:
                bellSounds = enable;
                break;
            case 500:
                screenLight = enable;
                break;
            case 501:
                indicatorLight = enable;
                break;
            case 502:
                deviceAlarmSound = enable;
                break;
            case 602:
                temperatureAlarmStatus = enable;
                break;
            case 650:
                humanTrackingStatus = enable;
                break;
            case 651:
                cruiseTrackingStatus = enable;
                break;
            case 700:
                partialImageOptimize = enable;
                break;
            default:
                break;
        }
    }

    @ParcelProperty("casIp")
    public String getRawCasIp() {
        return realmGet$casIp();
    }

    /**
     * Returns the stored value unchanged when CommonUtils.isIp accepts it. Otherwise it asks
     * ConnectionDetector.getInetAddress to resolve the stored host and falls back to the stored
     * text when that returns null. Callers therefore get either a resolved address or the original
     * string.
     */
    @Transient
    public String getCasIp() {
        if (CommonUtils.isIp(realmGet$casIp())) {
            return realmGet$casIp();
        }

        String casIp = ConnectionDetector.getInetAddress(realmGet$casIp());
        if (casIp == null) {
            casIp = realmGet$casIp();
        }

        return casIp;
    }

    public void setCasIp(String casIp) {
        realmSet$casIp(casIp);
    }

    public int getCasPort() {
        return realmGet$casPort();
    }

    public void setCasPort(int casPort) {
        realmSet$casPort(casPort);
    }

    public int getLightStatus() {
        return lightStatus;
    }

    /**
     * The pattern all per-switch setters follow: assign the field, then push the value into any
     * list entry of the matching type (3 here). That push rewrites the field from the entry, so
     * only 1 stays 1 and any other value becomes 0. For example, setLightStatus(-1) leaves
     * lightStatus at 0 when a type-3 entry exists, and at -1 when none exists.
     */
    public void setLightStatus(int lightStatus) {
        this.lightStatus = lightStatus;
        setSwitchStatusInfos(3, lightStatus);
    }

    public int getFaceService() {
        return faceService;
    }

    /**
     * Kept in step with list entries of type 202, under the same 1-or-0 rule as setLightStatus.
     */
    public void setFaceService(int faceService) {
        this.faceService = faceService;
        setSwitchStatusInfos(202, faceService);
    }

    public int getDeviceAlarmSound() {
        return deviceAlarmSound;
    }

    /**
     * Kept in step with list entries of type 502; a value other than 1 turns into 0 when such an
     * entry exists.
     */
    public void setDeviceAlarmSound(int deviceAlarmSound) {
        this.deviceAlarmSound = deviceAlarmSound;
        setSwitchStatusInfos(502, deviceAlarmSound);
    }

    public int getPrivacyStatus() {
        return privacyStatus;
    }

    /**
     * Kept in step with list entries of type 7.
     */
    public void setPrivacyStatus(int privacyStatus) {
        this.privacyStatus = privacyStatus;
        setSwitchStatusInfos(7, privacyStatus);
    }

    public DeviceDormancyInfo getDormancyInfos() {
        return dormancyInfos;
    }

    public void setDormancyInfos(DeviceDormancyInfo dormancyInfos) {
        this.dormancyInfos = dormancyInfos;
    }

    public DeviceFaceInfo getFaceInfo() {
        return faceInfo;
    }

    public void setFaceInfo(DeviceFaceInfo faceInfo) {
        this.faceInfo = faceInfo;
    }

    /**
     * 开门时接收门铃呼叫
     *
     * @return
     */
    public int getReciveDoorBellContact() {
        return reciveDoorBellContact;
    }

    /**
     * 开门时接收门铃呼叫
     *
     * @param reciveDoorBellContact 1 开启
     */
    public void setReciveDoorBellContact(int reciveDoorBellContact) {
        this.reciveDoorBellContact = reciveDoorBellContact;
        setSwitchStatusInfos(201, reciveDoorBellContact);
    }

    /**
     * 门铃信息提醒
     *
     * @return
     */
    public int getDoorReminder() {
        return doorReminder;
    }

    /**
     * 门铃信息提醒
     *
     * @param doorReminder 1 开启
     */
    public void setDoorReminder(int doorReminder) {
        this.doorReminder = doorReminder;
        setSwitchStatusInfos(30, doorReminder);
    }

    /**
     * 全时录像
     *
     * @return
     */
    public int getAllDayVideo() {
        return allDayVideo;
    }

    /**
     * 全时录像
     *
     * @param allDayVideo 1 开启
     */
    public void setAllDayVideo(int allDayVideo) {
        this.allDayVideo = allDayVideo;
        setSwitchStatusInfos(29, allDayVideo);
    }

    public int getMobileTracking() {
        return mobileTracking;
    }

    /**
     * Kept in step with list entries of type 25; with no list, or no entry of that type, the raw
     * value stays as given.
     */
    public void setMobileTracking(int mobileTracking) {
        this.mobileTracking = mobileTracking;
        setSwitchStatusInfos(25, mobileTracking);
    }

    public int getHumanIntelligentDetection() {
        return humanIntelligentDetection;
    }

    /**
     * 人形智能侦测
     *
     * @param humanIntelligentDetection 1 开启
     */
    public void setHumanIntelligentDetection(int humanIntelligentDetection) {
        this.humanIntelligentDetection = humanIntelligentDetection;
        setSwitchStatusInfos(200, humanIntelligentDetection);
    }

    /**
     * Kept in step with list entries of type 302.
     */
    public void setHumanDetect(int humanDetect) {
        this.humanDetect = humanDetect;
        setSwitchStatusInfos(302, humanDetect);
    }

    public int getHumanDetect() {
        return humanDetect;
    }

    /**
     * Kept in step with list entries of type 301.
     */
    public void setAlarmLight(int alarmLight) {
        this.alarmLight = alarmLight;
        setSwitchStatusInfos(301, alarmLight);
    }

    public int getAlarmLight() {
        return alarmLight;
    }

    /**
     * Kept in step with list entries of type 305.
     */
    public void setAlarmLightRelevance(int alarmLightRelevance) {
        this.alarmLightRelevance = alarmLightRelevance;
        setSwitchStatusInfos(305, alarmLightRelevance);
    }

    public int getHumanTrackingStatus() {
        return humanTrackingStatus;
    }

    /**
     * Kept in step with list entries of type 650; this is one of the flags that starts at 0 rather
     * than -1.
     */
    public void setHumanTrackingStatus(int humanTrackingStatus) {
        this.humanTrackingStatus = humanTrackingStatus;
        setSwitchStatusInfos(650, humanTrackingStatus);
    }

    public int getCruiseTrackingStatus() {
        return cruiseTrackingStatus;
    }

    public void setCruiseTrackingStatus(int cruiseTrackingStatus) {
        this.cruiseTrackingStatus = cruiseTrackingStatus;
        setSwitchStatusInfos(651, cruiseTrackingStatus);
    }

    public int getAlarmLightRelevance() {
        return alarmLightRelevance;
    }

    public int getIndicatorLight() {
        return indicatorLight;
    }

    /**
     * Kept in step with list entries of type 501.
     */
    public void setIndicatorLight(int indicatorLight) {
        this.indicatorLight = indicatorLight;
        setSwitchStatusInfos(501, indicatorLight);
    }

    public int getWifiStatus() {
        return wifiStatus;
    }

    public void setWifiStatus(int wifiStatus) {
        this.wifiStatus = wifiStatus;
        setSwitchStatusInfos(11, wifiStatus);
    }

    public int getChildLock() {
        return childLock;
    }

    /**
     * Kept in step with list entries of type 400.
     */
    public void setChildLock(int childLock) {
        this.childLock = childLock;
        setSwitchStatusInfos(400, childLock);
    }

    public int getIsGroupDisable() {
        return realmGet$isGroupDisable();
    }

    public void setIsGroupDisable(int isGroupDisable) {
        realmSet$isGroupDisable(isGroupDisable);
    }

    public int getDefencePlanStatus() {
        return defencePlanStatus;
    }

    /**
     * 布防计划状态
     *
     * @param defencePlanStatus 1：开启
     */
    public void setDefencePlanStatus(int defencePlanStatus) {
        this.defencePlanStatus = defencePlanStatus;
        setSwitchStatusInfos(6, defencePlanStatus);
    }

    public int getAutoSleepStatus() {
        return autoSleepStatus;
    }

    public void setAutoSleepStatus(int autoSleepStatus) {
        this.autoSleepStatus = autoSleepStatus;
        setSwitchStatusInfos(32, autoSleepStatus);
    }

    public int getAlarmStatus() {
        return alarmStatus;
    }

    /**
     * Kept in step with list entries of type 1.
     */
    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
        setSwitchStatusInfos(1, alarmStatus);
    }

    public int getStreamAdaptiveStatus() {
        return streamAdaptiveStatus;
    }

    public void setStreamAdaptiveStatus(int streamAdaptiveStatus) {
        this.streamAdaptiveStatus = streamAdaptiveStatus;
        setSwitchStatusInfos(2, streamAdaptiveStatus);
    }

    public int getSoundLocalizationStatus() {
        return soundLocalizationStatus;
    }

    public void setSoundLocalizationStatus(int soundLocalizationStatus) {
        this.soundLocalizationStatus = soundLocalizationStatus;
        setSwitchStatusInfos(8, soundLocalizationStatus);
    }

    public int getCruiseSwitchStatus() {
        return cruiseSwitchStatus;
    }

    public void setCruiseSwitchStatus(int cruiseSwitchStatus) {
        this.cruiseSwitchStatus = cruiseSwitchStatus;
        setSwitchStatusInfos(9, cruiseSwitchStatus);
    }

    public int getInfraredLightStatus() {
        return infraredLightStatus;
    }

    public void setInfraredLightStatus(int infraredLightStatus) {
        this.infraredLightStatus = infraredLightStatus;
        setSwitchStatusInfos(10, infraredLightStatus);
    }

    public int getWifiMarketingStatus() {
        return wifiMarketingStatus;
    }

    public void setWifiMarketingStatus(int wifiMarketingStatus) {
        this.wifiMarketingStatus = wifiMarketingStatus;
        setSwitchStatusInfos(12, wifiMarketingStatus);
    }

    public int getWifiLightStatus() {
        return wifiLightStatus;
    }

    public void setWifiLightStatus(int wifiLightStatus) {
        this.wifiLightStatus = wifiLightStatus;
        setSwitchStatusInfos(13, wifiLightStatus);
    }

    public int getPlugStatus() {
        return plugStatus;
    }

    public void setPlugStatus(int plugStatus) {
        this.plugStatus = plugStatus;
        setSwitchStatusInfos(14, plugStatus);
    }

    public int getDeviceSleepStatus() {
        return deviceSleepStatus;
    }

    public void setDeviceSleepStatus(int deviceSleepStatus) {
        this.deviceSleepStatus = deviceSleepStatus;
        setSwitchStatusInfos(21, deviceSleepStatus);
    }

    public int getDeviceSoundStatus() {
        return deviceSoundStatus;
    }

    public void setDeviceSoundStatus(int deviceSoundStatus) {
        this.deviceSoundStatus = deviceSoundStatus;
        setSwitchStatusInfos(22, deviceSoundStatus);
    }

    public int getBabyCareStatus() {
        return babyCareStatus;
    }

    public void setBabyCareStatus(int babyCareStatus) {
        this.babyCareStatus = babyCareStatus;
        setSwitchStatusInfos(23, babyCareStatus);
    }

    public int getPtzAutoReset() {
        return ptzAutoReset;
    }

    public void setPtzAutoReset(int ptzAutoReset) {
        this.ptzAutoReset = ptzAutoReset;
        setSwitchStatusInfos(28, ptzAutoReset);
    }

    public int getBellSounds() {
        return bellSounds;
    }

    public void setBellSounds(int bellSounds) {
        this.bellSounds = bellSounds;
        setSwitchStatusInfos(450, bellSounds);
    }

    public int getScreenLight() {
        return screenLight;
    }

    public void setScreenLight(int screenLight) {
        this.screenLight = screenLight;
        setSwitchStatusInfos(500, screenLight);
    }

    public int getSecurityLightStatus() {
        return securityLightStatus;
    }

    /**
     * Kept in step with list entries of type 303.
     */
    public void setSecurityLightStatus(int securityLightStatus) {
        this.securityLightStatus = securityLightStatus;
        setSwitchStatusInfos(303, securityLightStatus);
    }

    /**
     * Has no setter; only applying a switch list with a type-700 entry changes it from its
     * constructor value of -1.
     */
    public int getPartialImageOptimize() {
        return partialImageOptimize;
    }

    /**
     * Has no setter; only a switch list with a type-36 entry changes it, and until then it reads
     * 0.
     */
    public int getSmartDistributionStatus() {
        return smartDistributionStatus;
    }

    /**
     * Has no setter; only a switch list with a type-602 entry changes it, and until then it reads
     * 0.
     */
    public int getTemperatureAlarmStatus() {
        return temperatureAlarmStatus;
    }

    /**
     * 设置红点不显示
     */
    public void setProlongServicehide() {
        // Records in LocalInfo, keyed by this device's serial, the per-device flag that
        // getProlongServiceShow consults.
        LocalInfo.getInstance().setProlongServiceShow(realmGet$deviceSerial());
    }

    /**
     * 有延长服务，并且红点状态为显示
     *
     * @return
     */
    public boolean getProlongServiceShow() {
        // All three conditions must hold. A null statusInfo returns false before LocalInfo is
        // consulted, and an extendedNotice other than exactly 1 also gives false.
        return (null != statusInfo) && (1 == statusInfo.getExtendedNotice()) && (LocalInfo.getInstance().isProlongServiceShow(realmGet$deviceSerial()));
    }

    @Nullable
    public DeviceStatusInfo getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(DeviceStatusInfo statusInfo) {
        this.statusInfo = statusInfo;
    }

    @Nullable
    public DeviceStatusExtInfo getStatusExtInfo() {
        return statusExtInfo;
    }

    public void setStatusExtInfo(DeviceStatusExtInfo statusExtInfo) {
        this.statusExtInfo = statusExtInfo;
    }

    @Nullable
    public DeviceConnectionInfo getConnectionInfo() {
        return connectionInfo;
    }

    public void setConnectionInfo(DeviceConnectionInfo connectionInfo) {
        this.connectionInfo = connectionInfo;
    }

    @Nullable
    public AlarmNoDisturbInfo getAlarmNoDisturb() {
        return alarmNodisturbInfo;
    }

    public void setAlarmNoDisturb(AlarmNoDisturbInfo alarmNodisturbInfo) {
        this.alarmNodisturbInfo = alarmNodisturbInfo;
    }

    /**
     * 获取设备不打扰信息
     *
     * @return
     */
    public DeviceNoremindInfo getUnRemindInfos() {
        return unRemindInfos;
    }

    /**
     * 设置设备不打扰信息
     *
     * @param unRemindInfos
     */
    public void setUnRemindInfos(DeviceNoremindInfo unRemindInfos) {
        this.unRemindInfos = unRemindInfos;
    }

    @Deprecated
    @NonNull
    public DefenceScheduleInfo getDefenceScheduleInfo() {
        // Created on first access so callers never get null. The serial is copied once here, so a
        // later setDeviceSerial does not change an already-created schedule.
        if (defenceScheduleInfo == null) {
            defenceScheduleInfo = new DefenceScheduleInfo();
            defenceScheduleInfo.setDeviceSerial(realmGet$deviceSerial());
        }

        return defenceScheduleInfo;
    }

    @Deprecated
    public void setDefenceScheduleInfo(DefenceScheduleInfo defenceScheduleInfo) {
        this.defenceScheduleInfo = defenceScheduleInfo;
    }

    @NonNull
    public DeviceDefenceScheduleV2 getDefenceScheduleV2() {
        // Same lazy creation as the deprecated schedule. The instance returned is the one
        // setDefenceScheduleV2 replaces.
        if (defenceScheduleInfos == null) {
            defenceScheduleInfos = new DeviceDefenceScheduleV2();
            defenceScheduleInfos.setDeviceSerial(realmGet$deviceSerial());
        }

        return defenceScheduleInfos;
    }

    public void setDefenceScheduleV2(DeviceDefenceScheduleV2 defenceScheduleInfos) {
        this.defenceScheduleInfos = defenceScheduleInfos;
    }

    public boolean isExperience() {
        return realmGet$isExperience();
    }

    public void setExperience(boolean isExperience) {
        this.realmSet$isExperience(isExperience);
    }

    public boolean isForceUpgrade() {
        return realmGet$isForceUpgrade();
    }

    public void setForceUpgrade(boolean forceUpgrade) {
        realmSet$isForceUpgrade(forceUpgrade);
    }

    /**
     * 获取设备名称
     *
     * @return
     */
    public String getName() {
        return realmGet$name();
    }

    /**
     * 设置设备名称
     *
     * @param name 名称
     */
    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * 获取设备序列号
     *
     * @return
     */
    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    /**
     * 设置设备序列号
     *
     * @param deviceSerial 序列号
     */
    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public String getDeviceShortSerial() {
        return realmGet$deviceShortSerial();
    }

    public void setDeviceShortSerial(String deviceShortSerial) {
        realmSet$deviceShortSerial(deviceShortSerial);
    }

    public String getFullSerial() {
        return realmGet$fullSerial();
    }

    public void setFullSerial(String fullSerial) {
        realmSet$fullSerial(fullSerial);
    }

    public String getSuperDeviceSerial() {
        return realmGet$superDeviceSerial();
    }

    public void setSuperDeviceSerial(String superDeviceSerial) {
        realmSet$superDeviceSerial(superDeviceSerial);
    }

    /**
     * 获取设备封面URL
     *
     * @return
     */
    public String getDeviceCoverUrl() {
        return realmGet$deviceCoverUrl();
    }

    /**
     * 设置设备封面URL
     *
     * @param deviceCoverUrl
     */
    public void setDeviceCoverUrl(String deviceCoverUrl) {
        realmSet$deviceCoverUrl(deviceCoverUrl);
    }

    /**
     * 获取设备版本号
     *
     * @return
     */
    public String getVersion() {
        return realmGet$version();
    }

    /**
     * 设置设备版本号
     *
     * @param version 版本号
     */
    public void setVersion(String version) {
        realmSet$version(version);
    }

    /**
     * 支持的扩展能力
     */
    public String getSupportExtShort() {
        return realmGet$supportExtShort();
    }

    public void setSupportExtShort(String supportExtShort) {
        realmSet$supportExtShort(supportExtShort);
        // Drops the cached DeviceSupport so the next getSupports parses the new string. enumModel,
        // which was derived from the old supports, is not cleared.
        supports = null;
    }

    /**
     * 获取设备在离线状态
     *
     * @return
     */
    public int getStatus() {
        return realmGet$status();
    }

    /**
     * 设置设备在离线状态
     *
     * @param status
     */
    public void setStatus(int status) {
        realmSet$status(status);
    }

    /**
     * 是否在线
     *
     * @return true为在线
     */
    public boolean isOnline() {
        // Only status 1 counts as online; 0 and any other value count as offline.
        return getStatus() == 1;
    }

    public boolean isRealOnline() {
        // For example, status 0 with bleOnline true gives true here and true from onlyBleOnline,
        // while status 1 gives true here and false from onlyBleOnline whatever bleOnline is.
        return isOnline() || isBleOnline();
    }

    /**
     * 是否只有蓝牙在线
     *
     * @return true 只有蓝牙在线
     */
    public boolean onlyBleOnline() {
        return isBleOnline() && !isOnline();
    }

    /**
     * 获取设备在用户名下的添加时间
     *
     * @return
     */
    public String getUserDeviceCreateTime() {
        return realmGet$userDeviceCreateTime();
    }

    /**
     * 设置设备在用户名下的添加时间
     *
     * @param userDeviceCreateTime 添加时间
     */
    public void setUserDeviceCreateTime(String userDeviceCreateTime) {
        realmSet$userDeviceCreateTime(userDeviceCreateTime);
    }

    /**
     * 设备类型
     */
    public String getDeviceType() {
        return realmGet$deviceType();
    }

    /**
     * 设置设备类型
     */
    public void setDeviceType(String deviceType) {
        realmSet$deviceType(deviceType);
    }

    /**
     * 获取CustomType
     *
     * @return
     */
    public String getCustomType() {
        return realmGet$customType();
    }

    /**
     * 设置CustomType
     */
    public void setCustomType(String customType) {
        realmSet$customType(customType);
    }

    public int getChannelNumber() {
        return realmGet$channelNumber();
    }

    /**
     * 设置通道数
     */
    public void setChannelNumber(int channelNumber) {
        realmSet$channelNumber(channelNumber);
    }

    /**
     * 获取设备图片前缀
     *
     * @return
     */
    public String getDevicePicPrefix() {
        return realmGet$devicePicPrefix();
    }

    /**
     * 设置图片前缀
     */
    public void setDevicePicPrefix(String devicePicPrefix) {
        realmSet$devicePicPrefix(devicePicPrefix);
    }

    public int getIsRelated() {
        return realmGet$isRelated();
    }

    public void setIsRelated(int isRelated) {
        realmSet$isRelated(isRelated);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    /**
     * 获取离线时间
     *
     * @return
     */
    public String getOfflineTime() {
        return realmGet$offlineTime();
    }

    /**
     * 设置离线时间
     */
    public void setOfflineTime(String offlineTime) {
        realmSet$offlineTime(offlineTime);
    }

    /**
     * 获取能力集
     **/
    public String getEzDeviceCapability() {
        return realmGet$ezDeviceCapability();
    }

    /**
     * 设置能力集
     **/
    public void setEzDeviceCapability(String ezDeviceCapability) {
        realmSet$ezDeviceCapability(ezDeviceCapability);
        // Clears the cached DeviceCapability so the next getDeviceCapability builds it again from
        // the new string.
        deviceCapability = null;
    }

    @NonNull
    public DeviceCapability getDeviceCapability() {
        // Built once and then cached. A feature item keyed support_sdk_cap with dataType json
        // takes priority over the stored ezDeviceCapability. Without one, a null stored value is
        // replaced by an empty string. The chosen string and the current FeatureModel are then
        // passed to the constructor.
        if (deviceCapability == null) {
            // Goes through getFeatureMap, which may parse the feature JSON for the first time.
            JSONObject sdkCapability = getJsonObjectFeature("support_sdk_cap");
            if (sdkCapability != null) {
                // Writes the feature-derived string into the persisted field, so
                // getEzDeviceCapability returns it afterwards and a managed proxy stores it.
                realmSet$ezDeviceCapability(sdkCapability.toString());
            } else if (realmGet$ezDeviceCapability() == null) {
                realmSet$ezDeviceCapability("");
            }
            deviceCapability = new DeviceCapability(realmGet$ezDeviceCapability(), getFeatureModel());
        }
        return deviceCapability;
    }

    /**
     * 获取设备能力集OBJ实体类
     */
    @NonNull
    public DeviceSupport getSupports() {
        // Parsed once from supportExtShort and passed this instance; later reads reuse it until
        // setSupportExtShort clears it.
        if (supports == null) {
            supports = new DeviceSupport(this, realmGet$supportExtShort());
        }
        return supports;
    }

    public String getConfiguredPermission() {
        return realmGet$configuredPermission();
    }

    /**
     * 获取设备用户权限
     */
    @NonNull
    public DeviceSupport getConfiguredPermissions() {
        // Uses the same DeviceSupport parser as getSupports, but fed with the configuredPermission
        // string; it is rebuilt only after setConfiguredPermission clears it.
        if (configuredPermissions == null) {
            configuredPermissions = new DeviceSupport(this, realmGet$configuredPermission());
        }
        return configuredPermissions;
    }

    /**
     * 设置用户权限
     */
    public void setConfiguredPermission(String configuredPermission) {
        realmSet$configuredPermission(configuredPermission);
        configuredPermissions = null;
    }

    /**
     * 获取设备型号枚举
     */
    public DeviceModel getEnumModel() {
        // Derived from deviceType together with the related-device support flag from getSupports,
        // then cached for the life of the instance. Neither setDeviceType nor setSupportExtShort
        // clears it.
        if (enumModel == null) {
            enumModel = DeviceModel.getDeviceModel(realmGet$deviceType(), getSupports().getSupportRelatedDevice());
        }
        return enumModel;
    }

    public List<CameraInfo> getCameraInfos() {
        return cameras;
    }

    public void setCameraInfos(List<CameraInfo> cameras) {
        this.cameras = cameras;
    }

    /**
     * Linear search that skips null entries and returns the first camera whose channel number
     * matches; a null list or no match gives null.
     */
    public CameraInfo getCamera(int channelNo) {
        if (cameras == null) {
            return null;
        }
        int size = cameras.size();
        for (int index = 0; index < size; index++) {
            CameraInfo cameraInfo = cameras.get(index);
            if (cameraInfo != null && cameraInfo.getChannelNo() == channelNo) {
                return cameraInfo;
            }
        }
        return null;
    }

    /**
     * 是否为共享设备
     */
    public boolean isShare() {
        // Only the first camera is checked, so the answer reflects channel order in the list. An
        // empty or null list gives false.
        if (cameras != null && cameras.size() > 0) {
            CameraInfo cameraInfo = cameras.get(0);
            return cameraInfo.isSharedCamera();
        }
        return false;
    }

    /**
     * 是否为群组设备
     */
    public boolean isGroupDevice() {
        // A plain prefix test on the serial; serials beginning with GROUP are treated as groups.
        return realmGet$deviceSerial().startsWith("GROUP");
    }

    /**
     * By default the device is armed when statusInfo exists and its global status is neither 0 nor
     * 32; for example, 1 gives true and 32 gives false. When a cached DeviceSupport reports smart
     * defence above 0, that result is replaced by whether the optionals' intelligencePir is above
     * 0. A null statusInfo or optionals then gives false.
     */
    public boolean isDefenceOn() {
        boolean defenceOn = statusInfo != null && statusInfo.getGlobalStatus() != 0 && statusInfo.getGlobalStatus() != 32;
        if (supports != null && supports.getSupportSmartDefence() > 0) {
            return getStatusInfo() != null && getStatusInfo().getOptionals() != null
                    && getStatusInfo().getOptionals().getIntelligencePir() > 0;
        }
        return defenceOn;
    }

    /**
     * Needs an online device with upgrade support equal to 1 and both status objects present. It
     * then returns true if upgradeAvailable is above 0, or if isSupportV17 passes and updateStatus
     * is 0 or 1, because && binds tighter than || in that condition.
     */
    public boolean hasUpgrade() {
        if (isOnline() && getSupports().getSupportUpgrade() == 1 && statusInfo != null) {
            if (statusExtInfo != null && (statusExtInfo.getUpgradeAvailable() > 0
                    || isSupportV17() && (statusInfo.getUpdateStatus() == 0 || statusInfo.getUpdateStatus() == 1))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null version counts as supported. A version starting with V1.6.0 is rejected unless the
     * model is W3 or W5, and that check runs before the null-model test, so a null model with such
     * a version also gives false. After that, a null model passes, and only C1, C2 and C2_2 get
     * the build-string check below.
     */
    public boolean isSupportV17() {
        if (realmGet$version() == null) {
            return true;
        }
        if (realmGet$version().startsWith("V1.6.0") && getEnumModel() != DeviceModel.W3
                && getEnumModel() != DeviceModel.W5) {
            return false;
        }
        if (getEnumModel() == null) {
            return true;
        }
        switch (getEnumModel()) {
            case C1:
            case C2:
            case C2_2: {
                int buildIndex = realmGet$version().indexOf("build");
                // indexOf gives -1 when "build" is missing, and an index of 0 or 1 leaves no room
                // for digits after the leading character, so all three cases are rejected.
                if (buildIndex <= 1) {
                    return false;
                }
                // Strips the leading character and everything from "build" onward, then splits on
                // dots. For example, "V5.2.0 build 100" gives substring "5.2.0 ", trimmed to
                // "5.2.0", split into three parts, and so passes.
                String[] parts = realmGet$version().substring(1, buildIndex).trim().split("\\.");
                if (parts.length < 3) {
                    return false;
                }
                // 版本号各段必须是数字
                Integer.parseInt(parts[0]);
                Integer.parseInt(parts[1]);
                Integer.parseInt(parts[2]);
                return true;
            }
            default:
                return true;
        }
    }

    /**
     * Reads the support_ble_direct capacity from the product profile JSON; only a value of exactly
     * 1 gives true. A missing product, an empty profile, no capacities object, or malformed JSON
     * all give false.
     */
    public boolean isBleDevice() {
        if (productInfo == null) {
            // When no productInfo is held, it asks DeviceRepository for this serial's local
            // record, limited to product info. A hit is cached in productInfo so later calls skip
            // the lookup.
            DeviceInfo localDevice = DeviceRepository.getDevice(getDeviceSerial(),
                    new DeviceDataSource.DeviceFilter[]{DeviceDataSource.DeviceFilter.PRODUCTS_INFO}).local();
            if (localDevice != null) {
                productInfo = localDevice.getProductInfo();
            }
        }
        if (productInfo == null) {
            return false;
        }
        String profile = productInfo.getProfile();
        if (TextUtils.isEmpty(profile)) {
            return false;
        }
        boolean supportBle = false;
        try {
            JSONObject capacities = new JSONObject(profile).optJSONObject("capacities");
            if (capacities != null) {
                supportBle = capacities.optInt("support_ble_direct", 0) == 1;
            }
        } catch (JSONException e) {
        }
        return supportBle;
    }

    /**
     * 获取详情大图
     */
    public Drawable getDetailDrawable() {
        // All four drawable getters pass the same three inputs (deviceType, picture prefix and the
        // cached model enum) to the DevicePicManager singleton and differ only in which image they
        // ask for.
        return DevicePicManager.getInstance().getDetailDrawable(realmGet$deviceType(), realmGet$devicePicPrefix(), getEnumModel());
    }

    /**
     * 获取列表大图
     */
    public Drawable getMyDrawable() {
        return DevicePicManager.getInstance().getMyDrawable(realmGet$deviceType(), realmGet$devicePicPrefix(), getEnumModel());
    }

    /**
     * 获取第一种状态的列表小图
     */
    public Drawable getDrawable1() {
        return DevicePicManager.getInstance().getDrawable1(realmGet$deviceType(), realmGet$devicePicPrefix(), getEnumModel());
    }

    /**
     * 获取第二种状态的列表小图
     */
    public Drawable getDrawable2() {
        return DevicePicManager.getInstance().getDrawable2(realmGet$deviceType(), realmGet$devicePicPrefix(), getEnumModel());
    }

    public String getFeature() {
        return realmGet$feature();
    }

    public void setFeature(String feature) {
        realmSet$feature(feature);
    }

    /**
     * Delegates to whatever FeatureModel.Factory returns for this device; a null model gives null.
     */
    public FeatureModel.FeatureItem getFeature(String domain, String key) {
        FeatureModel model = getFeatureModel();
        if (model == null) {
            return null;
        }
        return model.getFeature(domain, key);
    }

    public void setFeature(String domain, String key, Object value) {
        setFeature(domain, key, value, null);
    }

    /**
     * Stores the string returned by FeatureModel.update into featureValues; the feature string and
     * feature map are left untouched. A null model makes this a no-op.
     */
    public void setFeature(String domain, String key, Object value, Long time) {
        FeatureModel model = getFeatureModel();
        if (model == null) {
            return;
        }
        realmSet$featureValues(model.update(domain, key, value, time));
    }

    public JSONObject getFeatureDesAndValue(String domain) {
        FeatureModel model = getFeatureModel();
        if (model == null) {
            return null;
        }
        return model.getAllFeatures(domain);
    }

    /**
     * Calls FeatureModel.Factory.obtain(this) on every call; this class keeps no field for the
     * result.
     */
    public FeatureModel getFeatureModel() {
        return FeatureModel.Factory.obtain(this);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public String getFeatureValues() {
        return realmGet$featureValues();
    }

    public void setFeatureValues(String featureValues) {
        realmSet$featureValues(featureValues);
    }

    public String getFirmwareCode() {
        return realmGet$firmwareCode();
    }

    public void setFirmwareCode(String firmwareCode) {
        realmSet$firmwareCode(firmwareCode);
    }

    public int getClassify() {
        return realmGet$classify();
    }

    public void setClassify(int classify) {
        realmSet$classify(classify);
    }

    /**
     * 获取设备分类
     *
     * @return
     */
    public String getDeviceCategory() {
        return realmGet$deviceCategory();
    }

    /**
     * 获取设备分类枚举
     *
     * @return
     */
    public YSDeviceCategory getYsDeviceCategory() {
        // Cached after the first lookup and never cleared by setDeviceCategory.
        if (ysDeviceCategory == null) {
            ysDeviceCategory = YSDeviceCategory.getCategory(realmGet$deviceCategory());
        }
        return ysDeviceCategory;
    }

    public void setDeviceCategory(String deviceCategory) {
        realmSet$deviceCategory(deviceCategory);
    }

    public List<P2PServerInfo> getP2PServerInfo() {
        return p2pServerInfos;
    }

    public void setP2PServerInfo(List<P2PServerInfo> p2PServerInfos) {
        this.p2pServerInfos = p2PServerInfos;
    }

    public DeviceTtsInfo getDeviceTtsInfo() {
        return deviceTtsInfo;
    }

    public void setDeviceTtsInfo(DeviceTtsInfo deviceTtsInfo) {
        this.deviceTtsInfo = deviceTtsInfo;
    }

    public String getBuyLink() {
        return realmGet$buyLink();
    }

    public void setBuyLink(String buyLink) {
        realmSet$buyLink(buyLink);
    }

    public String getCatId() {
        return realmGet$catId();
    }

    public void setCatId(String catId) {
        realmSet$catId(catId);
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public String getInstructionBook() {
        return realmGet$instructionBook();
    }

    public void setInstructionBook(String instructionBook) {
        realmSet$instructionBook(instructionBook);
    }

    public String getLevelPicUrl() {
        return realmGet$levelPicUrl();
    }

    public void setLevelPicUrl(String levelPicUrl) {
        realmSet$levelPicUrl(levelPicUrl);
    }

    public List<CameraResourceInfo> getCameraResourceInfos() {
        return cameraResourceInfos;
    }

    public void setCameraResourceInfos(List<CameraResourceInfo> cameraResourceInfos) {
        this.cameraResourceInfos = cameraResourceInfos;
    }

    /**
     * channel is used as a list position, not matched against a field. Positions at or beyond the
     * list size, or a null list, give null.
     */
    public CameraResourceInfo getCameraResourceInfo(int channel) {
        if (cameraResourceInfos != null) {
            if (cameraResourceInfos.size() > channel) {
                return cameraResourceInfos.get(channel);
            }
        }
        return null;
    }

    public List<AiResourceInfo> getAiResourceInfos() {
        return aiResourceInfos;
    }

    public void setAiResourceInfos(List<AiResourceInfo> aiResourceInfos) {
        this.aiResourceInfos = aiResourceInfos;
    }

    /**
     * Same positional lookup as getCameraResourceInfo, over the AI list.
     */
    public AiResourceInfo getAiResourceInfo(int channel) {
        if (aiResourceInfos != null) {
            if (aiResourceInfos.size() > channel) {
                return aiResourceInfos.get(channel);
            }
        }
        return null;
    }

    /**
     * Rebuilds whenever the map is null or empty. A device whose feature string is empty or yields
     * no items is therefore parsed again on each call, and setFeature alone never refreshes a
     * non-empty map.
     */
    public HashMap<String, String> getFeatureMap() {
        if (CollectionUtil.isEmpty(featureMap)) {
            setDeviceFeatureMap();
        }
        return featureMap;
    }

    public void setFeatureMap(HashMap<String, String> featureMap) {
        this.featureMap = featureMap;
    }

    public void setDeviceFeatureMap() {
        try {
            // Besides empty text, the literal string "null" is skipped, which leaves the current
            // map unchanged.
            if (!TextUtils.isEmpty(getFeature()) && !getFeature().equals("null")) {
                HashMap<String, String> map = new HashMap<>();
                JSONArray array = new JSONArray(getFeature());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Each array element is stored as its full JSON text under its itemKey. A
                    // repeated key keeps the later element, and an element without itemKey is
                    // stored under the empty key. For example,
                    // [{"itemKey":"a","dataType":"bool","dataValue":true}] gives a map with one
                    // entry, "a", holding that whole object's text.
                    map.put(item.optString("itemKey"), item.toString());
                }
                setFeatureMap(map);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns TRUE only when the key's item has dataType "bool" and its dataValue reads as true. A
     * missing key, another dataType, or unparsable text gives FALSE, so the result is never null.
     */
    public Boolean getBooleanFeature(String key) {
        Map<String, String> featureMap = getFeatureMap();
        if (!CollectionUtil.isEmpty(featureMap)) {
            String value = featureMap.get(key);
            if (!TextUtils.isEmpty(value)) {
                try {
                    JSONObject object = new JSONObject(value);
                    if (TextUtils.equals(object.optString("dataType"), "bool")) {
                        return object.optBoolean("dataValue");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Changes only an existing item whose dataType is "bool". The item is updated in the map, and
     * the feature string is then rewritten from all map values, so the two stay in step. The
     * rewritten array follows HashMap iteration order, not the original element order. A missing
     * key or another dataType changes nothing.
     */
    public void setBooleanFeature(String key, Boolean value) {
        HashMap<String, String> featureMap = getFeatureMap();
        if (!CollectionUtil.isEmpty(featureMap)) {
            String item = featureMap.get(key);
            if (!TextUtils.isEmpty(item)) {
                try {
                    JSONObject object = new JSONObject(item);
                    if (TextUtils.equals(object.optString("dataType"), "bool")) {
                        object.put("dataValue", value);
                        featureMap.put(key, object.toString());
                        setFeatureMap(featureMap);
                        JSONArray array = new JSONArray();
                        for (String featureItem : featureMap.values()) {
                            if (!TextUtils.isEmpty(featureItem)) {
                                array.put(new JSONObject(featureItem));
                            }
                        }
                        setFeature(array.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Compares the item's dataValue as text with "1". A numeric 1 reads as "1" and gives TRUE,
     * while true, "true" or 2 give FALSE.
     */
    public Boolean getConstFeature(String key) {
        Map<String, String> featureMap = getFeatureMap();
        if (!CollectionUtil.isEmpty(featureMap)) {
            String value = featureMap.get(key);
            if (!TextUtils.isEmpty(value)) {
                try {
                    JSONObject object = new JSONObject(value);
                    if (TextUtils.equals(object.optString("dataType"), "const")) {
                        return "1".equals(object.optString("dataValue"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Returns the dataValue text for items with dataType "enum", otherwise the empty string, so
     * callers never get null.
     */
    public String getEnumStringFeature(String key) {
        Map<String, String> featureMap = getFeatureMap();
        if (!CollectionUtil.isEmpty(featureMap)) {
            String value = featureMap.get(key);
            if (!TextUtils.isEmpty(value)) {
                try {
                    JSONObject object = new JSONObject(value);
                    if (TextUtils.equals(object.optString("dataType"), "enum")) {
                        return object.optString("dataValue");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Unlike the other typed readers, this one ignores dataType. Any item whose dataValue is a
     * JSON array is returned, and any other dataValue gives null.
     */
    @Nullable
    public JSONArray getJsonArrayFeature(String key) {
        Map<String, String> featureMap = getFeatureMap();
        if (!CollectionUtil.isEmpty(featureMap)) {
            String value = featureMap.get(key);
            if (!TextUtils.isEmpty(value)) {
                try {
                    return new JSONObject(value).optJSONArray("dataValue");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Returns dataValue as an object only for dataType "json"; getDeviceCapability uses this for
     * support_sdk_cap.
     */
    @Nullable
    public JSONObject getJsonObjectFeature(String key) {
        Map<String, String> featureMap = getFeatureMap();
        if (!CollectionUtil.isEmpty(featureMap)) {
            String value = featureMap.get(key);
            if (!TextUtils.isEmpty(value)) {
                try {
                    JSONObject object = new JSONObject(value);
                    if (TextUtils.equals(object.optString("dataType"), "json")) {
                        return object.optJSONObject("dataValue");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Returns the item's whole JSON text, not its dataValue. An empty map gives the empty string,
     * while a non-empty map without the key gives null.
     */
    public String getSingleFeature(String key) {
        Map<String, String> featureMap = getFeatureMap();
        if (!CollectionUtil.isEmpty(featureMap)) {
            return featureMap.get(key);
        }
        return "";
    }

    /**
     * Same update-and-rewrite sequence as setBooleanFeature, but only for items with dataType
     * "char", and the value is stored as given.
     */
    public void setSingleFeature(String key, String value) {
        HashMap<String, String> featureMap = getFeatureMap();
        if (!CollectionUtil.isEmpty(featureMap)) {
            String item = featureMap.get(key);
            if (!TextUtils.isEmpty(item)) {
                try {
                    JSONObject object = new JSONObject(item);
                    if (TextUtils.equals(object.optString("dataType"), "char")) {
                        object.put("dataValue", value);
                        featureMap.put(key, object.toString());
                        setFeatureMap(featureMap);
                        List<String> values = new ArrayList<>(featureMap.values());
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < values.size(); i++) {
                            if (!TextUtils.isEmpty(values.get(i))) {
                                array.put(new JSONObject(values.get(i)));
                            }
                        }
                        setFeature(array.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * For dataType "support", dataDesc holds another JSON document whose "value" decides the
     * answer; for example, dataDesc {"value":"1"} gives TRUE. optString returns the empty string
     * rather than null, so an empty dataDesc reaches the parser, throws, and the catch yields
     * FALSE.
     */
    public Boolean getSupportFeature(String key) {
        Map<String, String> featureMap = getFeatureMap();
        if (!CollectionUtil.isEmpty(featureMap)) {
            String value = featureMap.get(key);
            if (!TextUtils.isEmpty(value)) {
                try {
                    JSONObject object = new JSONObject(value);
                    if (TextUtils.equals(object.optString("dataType"), "support")) {
                        String dataDesc = object.optString("dataDesc");
                        if (dataDesc != null) {
                            return "1".equals(new JSONObject(dataDesc).optString("value"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return Boolean.FALSE;
    }

    public int getIsSupportDetector() {
        return realmGet$isSupportDetector();
    }

    public void setIsSupportDetector(int isSupportDetector) {
        realmSet$isSupportDetector(isSupportDetector);
    }

    /**
     * Both conditions must hold: hub-auto support equal to exactly 1, and the per-serial flag in
     * LocalInfo. getSupports is called first, so this may build the cached DeviceSupport.
     */
    public boolean getAutoClicked() {
        return getSupports().getSupportHubAuto() == 1 && LocalInfo.getInstance().isDeviceAutoClicked(realmGet$deviceSerial());
    }

    /**
     * Records the flag in LocalInfo under this device's serial; getAutoClicked reads it back.
     */
    public void setAutoClicked() {
        LocalInfo.getInstance().setDeviceAutoClicked(realmGet$deviceSerial());
    }

    public boolean getSdCardRedPoint() {
        return LocalInfo.getInstance().getSdCardRedPoint(realmGet$deviceSerial());
    }

    public void setSdCardRedPoint() {
        LocalInfo.getInstance().setSdCardRedPoint(realmGet$deviceSerial());
    }

    @Nullable
    public OfflinePlanInfo getOfflinePlanInfo() {
        return offlinePlanInfo;
    }

    public void setOfflinePlanInfo(OfflinePlanInfo offlinePlanInfo) {
        this.offlinePlanInfo = offlinePlanInfo;
    }

    @Nullable
    public List<SensitivityInfo> getSensitivityInfos() {
        return sensitivityInfos;
    }

    public void setSensitivityInfos(List<SensitivityInfo> sensitivityInfos) {
        this.sensitivityInfos = sensitivityInfos;
    }

    /**
     * Returns the first entry matching both channel number and sensitivity type, or null when the
     * list is null or nothing matches.
     */
    public SensitivityInfo getSensitivityInfo(int channelNo, int sensitivityType) {
        if (sensitivityInfos != null) {
            for (SensitivityInfo sensitivityInfo : sensitivityInfos) {
                if (sensitivityInfo.getChannelNo() == channelNo && sensitivityInfo.getSensitivityType() == sensitivityType) {
                    return sensitivityInfo;
                }
            }
        }
        return null;
    }

    @Nullable
    public List<DeviceSwitchStatusInfo> getSwitchStatusInfos() {
        return switchStatusInfos;
    }

    /**
     * Keeps the caller's list by reference and applies each entry in order, so when two entries
     * share a type the later one decides the flag. A null list is stored but leaves every flag as
     * it was. The per-switch setters later change these same entry objects.
     */
    public void setSwitchStatusInfos(List<DeviceSwitchStatusInfo> switchStatusInfos) {
        this.switchStatusInfos = switchStatusInfos;
        if (switchStatusInfos != null) {
            for (DeviceSwitchStatusInfo info : switchStatusInfos) {
                setSwitchStatusInfo(info);
            }
        }
    }

    /**
     * Every entry of the given type is updated, with only status 1 meaning enabled, and its flag
     * is then rewritten from the entry. With no matching entry, the list and the flags are left as
     * they are.
     */
    public void setSwitchStatusInfos(int type, int status) {
        if (switchStatusInfos != null) {
            for (DeviceSwitchStatusInfo info : switchStatusInfos) {
                if (info.getType() == type) {
                    info.setEnable(status == 1);
                    setSwitchStatusInfo(info);
                }
            }
        }
    }

    public DeviceSecretKeyInfo getDeviceSecretKeyInfo() {
        return deviceSecretKeyInfo;
    }

    public void setDeviceSecretKeyInfo(DeviceSecretKeyInfo deviceSecretKeyInfo) {
        // Logs the incoming key info's version, or "is null", under the SecretKeyDebug tag before
        // replacing the held value.
        if (deviceSecretKeyInfo != null) {
            LogUtil.debugLog("SecretKeyDebug", deviceSecretKeyInfo.realmGet$version());
        } else {
            LogUtil.debugLog("SecretKeyDebug", "is null");
        }
        this.deviceSecretKeyInfo = deviceSecretKeyInfo;
    }

    public boolean isV3() {
        return realmGet$V3();
    }

    public void setV3(boolean v3) {
        realmSet$V3(v3);
    }

    public boolean isMP() {
        return realmGet$isMP();
    }

    public void setMP(boolean mp) {
        realmSet$isMP(mp);
    }

    public String getRnPackage() {
        return realmGet$rnPackage();
    }

    public void setRnPackage(String rnPackage) {
        realmSet$rnPackage(rnPackage);
    }

    public String getConfigVersions() {
        return realmGet$configVersions();
    }

    public void setConfigVersions(String configVersions) {
        realmSet$configVersions(configVersions);
    }

    @Nullable
    public DeviceWeixinInfo getWeixinInfo() {
        return weixinInfo;
    }

    public void setWeixinInfo(DeviceWeixinInfo weixinInfo) {
        this.weixinInfo = weixinInfo;
    }

    @Nullable
    public DeviceWifiInfo getWifiInfo() {
        return wifiInfo;
    }

    public void setWifiInfo(DeviceWifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public boolean isFaceMarkerUnable() {
        return realmGet$faceMarkerUnable();
    }

    public void setFaceMarkerUnable(boolean faceMarkerUnable) {
        realmSet$faceMarkerUnable(faceMarkerUnable);
    }

    public boolean isBleOnline() {
        return realmGet$bleOnline();
    }

    public void setBleOnline(boolean bleOnline) {
        realmSet$bleOnline(bleOnline);
    }

    /**
     * Recomputes the flag from classify on each call: classify 2 gives true, and any other value
     * gives false, whatever setChild stored.
     */
    public boolean isChild() {
        realmSet$isChild(realmGet$classify() == 2);
        return realmGet$isChild();
    }

    public void setChild(boolean child) {
        realmSet$isChild(child);
    }

    /**
     * Copies a DorreLixDeviceInfo into this instance; a null source does nothing. Only the fields
     * assigned below are copied, and the rest keep their current values. Going through the public
     * setters also clears the supports and capability caches.
     */
    public void toDeviceInfo(DorreLixDeviceInfo info) {
        if (info != null) {
            setName(info.getName());
            setDeviceSerial(info.getDeviceSerial());
            setDeviceCoverUrl(info.getDeviceCoverUrl());
            setVersion(info.getVersion());
            setSupportExtShort(info.getSupportExtShort());
            setStatus(info.getStatus());
            setUserDeviceCreateTime(info.getUserDeviceCreateTime());
            setCasIp(info.getCasIp());
            setCasPort(info.getCasPort());
            setDeviceType(info.getDeviceType());
            setCustomType(info.getCustomType());
            setChannelNumber(info.getChannelNumber());
            setDevicePicPrefix(info.getDevicePicPrefix());
            setIsRelated(info.getIsRelated());
            setUserId(info.getUserId());
            setEzDeviceCapability(info.getEzDeviceCapability());
            setOfflineTime(info.getOfflineTime());
            setIsSupportDetector(info.getIsSupportDetector());
            setDeviceCategory(info.getDeviceCategory());
            setFirmwareCode(info.getFirmwareCode());
            setClassify(info.getClassify());
            setV3(info.isV3());
            setIsGroupDisable(info.getIsGroupDisable());
            // The copied flag holds only until the next isChild call, which rewrites it from the
            // classify copied just above.
            setChild(info.isChild());
            setInstructionBook(info.getInstructionBook());
            setFeature(info.getFeature());
            setCatId(info.getCatId());
            setRnPackage(info.getRnPackage());
            setConfigVersions(info.getConfigVersions());
            setSuperDeviceSerial(info.getSuperDeviceSerial());
            setDeviceShortSerial(info.getDeviceShortSerial());
            setFeatureValues(info.getFeatureValues());
            setMP(info.isMP());
            setBleOnline(info.isBleOnline());
            // Each nested object is converted into a fresh local instance only when the source
            // carries one. When the source value is null, the object already held here is kept
            // rather than cleared.
            if (info.getConnectionInfo() != null) {
                DeviceConnectionInfo connectionInfo = new DeviceConnectionInfo();
                connectionInfo.toDeviceConnectionInfo(info.getConnectionInfo());
                setConnectionInfo(connectionInfo);
            }
            if (info.getStatusInfo() != null) {
                DeviceStatusInfo statusInfo = new DeviceStatusInfo();
                statusInfo.toDeviceStatusInfo(info.getStatusInfo());
                setStatusInfo(statusInfo);
            }
            if (info.getProductInfo() != null) {
                ProductInfo productInfo = new ProductInfo();
                productInfo.toProductInfo(info.getProductInfo());
                setProductInfo(productInfo);
            }
            if (info.getWifiInfo() != null) {
                DeviceWifiInfo wifiInfo = new DeviceWifiInfo();
                wifiInfo.toDeviceWifiInfo(info.getWifiInfo());
                setWifiInfo(wifiInfo);
            }
            if (info.getDorreLixDeviceTtsInfo() != null) {
                DeviceTtsInfo ttsInfo = new DeviceTtsInfo();
                ttsInfo.toDeviceTtsInfo(info.getDorreLixDeviceTtsInfo());
                setDeviceTtsInfo(ttsInfo);
            }
            if (info.getStatusExtInfo() != null) {
                DeviceStatusExtInfo statusExtInfo = new DeviceStatusExtInfo();
                statusExtInfo.toDeviceStatusExtInfo(info.getStatusExtInfo());
                setStatusExtInfo(statusExtInfo);
            }
            if (info.getDeviceSecretKeyInfo() != null) {
                DeviceSecretKeyInfo secretKeyInfo = new DeviceSecretKeyInfo();
                secretKeyInfo.toDeviceSecretKeyInfo(info.getDeviceSecretKeyInfo());
                setDeviceSecretKeyInfo(secretKeyInfo);
            }
            List<EZIoTP2PServerInfo> ezP2pServerInfos = info.getP2PServerInfo();
            // A null source list keeps the current servers. A non-null list, even an empty one,
            // replaces them with converted copies in source order.
            if (ezP2pServerInfos != null) {
                List<P2PServerInfo> serverInfos = new ArrayList<>();
                for (EZIoTP2PServerInfo ezServerInfo : ezP2pServerInfos) {
                    P2PServerInfo serverInfo = new P2PServerInfo();
                    serverInfo.toP2pServerInfo(ezServerInfo);
                    serverInfos.add(serverInfo);
                }
                setP2PServerInfo(serverInfos);
            }
            List<DorreLixResourceInfo> ezResourceInfos = info.getResourceInfos();
            // Entries are split by isCamera: 1 goes to the camera list and anything else to the AI
            // list. For example, three entries flagged 1, 0, 1 give two camera resources and one
            // AI resource. Both lists are replaced only when the source list is non-empty.
            if (ezResourceInfos != null && ezResourceInfos.size() > 0) {
                List<CameraResourceInfo> cameraList = new ArrayList<>();
                List<AiResourceInfo> aiList = new ArrayList<>();
                for (DorreLixResourceInfo ezResourceInfo : ezResourceInfos) {
                    ResourceInfo resourceInfo = new ResourceInfo();
                    resourceInfo.toResourceInfo(ezResourceInfo);
                    if (ezResourceInfo.getIsCamera() == 1) {
                        CameraResourceInfo cameraResourceInfo = new CameraResourceInfo();
                        cameraResourceInfo.toCameraResourceInfo(resourceInfo, ezResourceInfo.getGroupId());
                        cameraList.add(cameraResourceInfo);
                        continue;
                    }
                    AiResourceInfo aiResourceInfo = new AiResourceInfo();
                    aiResourceInfo.toAiResourceInfo(resourceInfo, ezResourceInfo.getGroupId());
                    aiList.add(aiResourceInfo);
                }
                setCameraResourceInfos(cameraList);
                setAiResourceInfos(aiList);
            }
            // Rebuilds the feature map from the feature string copied above. If that string is
            // empty or "null", the previous map stays.
            setDeviceFeatureMap();
        }
    }

    /**
     * Builds a new DorreLixDeviceInfo from the current state; nested objects and lists are set only
     * when present here.
     */
    public DorreLixDeviceInfo toDorreLixDeviceInfo() {
        DorreLixDeviceInfo info = new DorreLixDeviceInfo();
        info.setName(getName());
        info.setDeviceSerial(getDeviceSerial());
        info.setDeviceCoverUrl(getDeviceCoverUrl());
        info.setVersion(getVersion());
        info.setSupportExtShort(getSupportExtShort());
        info.setStatus(getStatus());
        info.setUserDeviceCreateTime(getUserDeviceCreateTime());
        // Goes through getCasIp, so the copy receives a resolved address whenever
        // ConnectionDetector returns one, not necessarily the stored host text.
        info.setCasIp(getCasIp());
        info.setCasPort(getCasPort());
        info.setDeviceType(getDeviceType());
        info.setCustomType(getCustomType());
        info.setChannelNumber(getChannelNumber());
        info.setDevicePicPrefix(getDevicePicPrefix());
        info.setIsRelated(getIsRelated());
        info.setUserId(getUserId());
        info.setEzDeviceCapability(getEzDeviceCapability());
        info.setOfflineTime(getOfflineTime());
        info.setIsSupportDetector(getIsSupportDetector());
        info.setDeviceCategory(getDeviceCategory());
        info.setFirmwareCode(getFirmwareCode());
        info.setClassify(getClassify());
        info.setV3(isV3());
        info.setIsGroupDisable(getIsGroupDisable());
        // Calling isChild here also rewrites this instance's stored flag from classify.
        info.setChild(isChild());
        info.setInstructionBook(getInstructionBook());
        info.setFeature(getFeature());
        info.setCatId(getCatId());
        info.setRnPackage(getRnPackage());
        info.setConfigVersions(getConfigVersions());
        info.setSuperDeviceSerial(getSuperDeviceSerial());
        info.setDeviceShortSerial(getDeviceShortSerial());
        info.setFeatureValues(getFeatureValues());
        info.setMP(isMP());
        info.setBleOnline(isBleOnline());
        if (connectionInfo != null) {
            info.setConnectionInfo(connectionInfo.toDorreLixDeviceConnectionInfo());
        }
        if (statusInfo != null) {
            info.setStatusInfo(statusInfo.toDorreLixDeviceStatusInfo());
        }
        if (productInfo != null) {
            info.setProductInfo(productInfo.toDorreLixProductInfo());
        }
        if (wifiInfo != null) {
            info.setWifiInfo(wifiInfo.toDorreLixDeviceWifiInfo());
        }
        if (deviceTtsInfo != null) {
            info.setDorreLixDeviceTtsInfo(deviceTtsInfo.toDorreLixDeviceTtsInfo());
        }
        if (statusExtInfo != null) {
            info.setStatusExtInfo(statusExtInfo.toDorreLixDeviceStatusExtInfo());
        }
        if (deviceSecretKeyInfo != null) {
            info.setDeviceSecretKeyInfo(deviceSecretKeyInfo.toDorreLixDeviceSecretKeyInfo());
        }
        if (p2pServerInfos != null && p2pServerInfos.size() > 0) {
            // Starts from the new object's own server list when it already has one, then appends a
            // converted copy of each local server in order.
            List<EZIoTP2PServerInfo> ezP2pServerInfos = info.getP2PServerInfo();
            if (ezP2pServerInfos == null) {
                ezP2pServerInfos = new ArrayList<>();
            }
            for (P2PServerInfo serverInfo : p2pServerInfos) {
                ezP2pServerInfos.add(serverInfo.toEZIoTP2pServerInfo());
            }
            info.setP2PServerInfo(ezP2pServerInfos);
        }
        // Camera resources are added before AI resources, each converted through a ResourceInfo.
        // Cameras go through toResourceInfo and AI entries through setResourceInfo.
        List<DorreLixResourceInfo> ezResourceInfos = new ArrayList<>();
        if (cameraResourceInfos != null && cameraResourceInfos.size() > 0) {
            for (CameraResourceInfo cameraResourceInfo : cameraResourceInfos) {
                ResourceInfo resourceInfo = new ResourceInfo();
                resourceInfo.toResourceInfo(cameraResourceInfo);
                ezResourceInfos.add(resourceInfo.toDorreLixResourceInfo());
            }
        }
        if (aiResourceInfos != null && aiResourceInfos.size() > 0) {
            for (AiResourceInfo aiResourceInfo : aiResourceInfos) {
                ResourceInfo resourceInfo = new ResourceInfo();
                resourceInfo.setResourceInfo(aiResourceInfo);
                ezResourceInfos.add(resourceInfo.toDorreLixResourceInfo());
            }
        }
        // The resource list is attached only when at least one entry was converted.
        if (ezResourceInfos.size() > 0) {
            info.setResourceInfos(ezResourceInfos);
        }
        return info;
    }

    public String toJson() {
        // isChild is called first so the serialized isChild flag matches classify.
        isChild();
        return JsonUtils.toJson(this);
    }

    /**
     * These accessors read the plain fields of this class. A Realm-managed proxy subclass
     * overrides them to reach database storage, which is why the other methods use them instead of
     * the fields.
     */
    @Override
    public boolean realmGet$V3() {
        return V3;
    }

    @Override
    public boolean realmGet$bleOnline() {
        return bleOnline;
    }

    @Override
    public String realmGet$buyLink() {
        return buyLink;
    }

    @Override
    public String realmGet$casIp() {
        return casIp;
    }

    @Override
    public int realmGet$casPort() {
        return casPort;
    }

    @Override
    public String realmGet$catId() {
        return catId;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public int realmGet$channelNumber() {
        return channelNumber;
    }

    @Override
    public int realmGet$classify() {
        return classify;
    }

    @Override
    public String realmGet$configVersions() {
        return configVersions;
    }

    @Override
    public String realmGet$configuredPermission() {
        return configuredPermission;
    }

    @Override
    public String realmGet$customType() {
        return customType;
    }

    @Override
    public String realmGet$deviceCategory() {
        return deviceCategory;
    }

    @Override
    public String realmGet$deviceCoverUrl() {
        return deviceCoverUrl;
    }

    @Override
    public String realmGet$devicePicPrefix() {
        return devicePicPrefix;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public String realmGet$deviceShortSerial() {
        return deviceShortSerial;
    }

    @Override
    public String realmGet$deviceType() {
        return deviceType;
    }

    @Override
    public String realmGet$ezDeviceCapability() {
        return ezDeviceCapability;
    }

    @Override
    public boolean realmGet$faceMarkerUnable() {
        return faceMarkerUnable;
    }

    @Override
    public String realmGet$feature() {
        return feature;
    }

    @Override
    public String realmGet$featureValues() {
        return featureValues;
    }

    @Override
    public String realmGet$firmwareCode() {
        return firmwareCode;
    }

    @Override
    public String realmGet$fullSerial() {
        return fullSerial;
    }

    @Override
    public String realmGet$instructionBook() {
        return instructionBook;
    }

    @Override
    public boolean realmGet$isChild() {
        return isChild;
    }

    @Override
    public boolean realmGet$isExperience() {
        return isExperience;
    }

    @Override
    public boolean realmGet$isForceUpgrade() {
        return isForceUpgrade;
    }

    @Override
    public int realmGet$isGroupDisable() {
        return isGroupDisable;
    }

    @Override
    public boolean realmGet$isMP() {
        return isMP;
    }

    @Override
    public int realmGet$isRelated() {
        return isRelated;
    }

    @Override
    public int realmGet$isSupportDetector() {
        return isSupportDetector;
    }

    @Override
    public String realmGet$levelPicUrl() {
        return levelPicUrl;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$offlineTime() {
        return offlineTime;
    }

    @Override
    public String realmGet$rnPackage() {
        return rnPackage;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$superDeviceSerial() {
        return superDeviceSerial;
    }

    @Override
    public String realmGet$supportExtShort() {
        return supportExtShort;
    }

    @Override
    public String realmGet$userDeviceCreateTime() {
        return userDeviceCreateTime;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    /**
     * Matching setters for the persisted fields. The constructor and the public setters route
     * through these so that writes reach a managed proxy's storage.
     */
    @Override
    public void realmSet$V3(boolean v3) {
        V3 = v3;
    }

    @Override
    public void realmSet$bleOnline(boolean bleOnline) {
        this.bleOnline = bleOnline;
    }

    @Override
    public void realmSet$buyLink(String buyLink) {
        this.buyLink = buyLink;
    }

    @Override
    public void realmSet$casIp(String casIp) {
        this.casIp = casIp;
    }

    @Override
    public void realmSet$casPort(int casPort) {
        this.casPort = casPort;
    }

    @Override
    public void realmSet$catId(String catId) {
        this.catId = catId;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$channelNumber(int channelNumber) {
        this.channelNumber = channelNumber;
    }

    @Override
    public void realmSet$classify(int classify) {
        this.classify = classify;
    }

    @Override
    public void realmSet$configVersions(String configVersions) {
        this.configVersions = configVersions;
    }

    @Override
    public void realmSet$configuredPermission(String configuredPermission) {
        this.configuredPermission = configuredPermission;
    }

    @Override
    public void realmSet$customType(String customType) {
        this.customType = customType;
    }

    @Override
    public void realmSet$deviceCategory(String deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    @Override
    public void realmSet$deviceCoverUrl(String deviceCoverUrl) {
        this.deviceCoverUrl = deviceCoverUrl;
    }

    @Override
    public void realmSet$devicePicPrefix(String devicePicPrefix) {
        this.devicePicPrefix = devicePicPrefix;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$deviceShortSerial(String deviceShortSerial) {
        this.deviceShortSerial = deviceShortSerial;
    }

    @Override
    public void realmSet$deviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public void realmSet$ezDeviceCapability(String ezDeviceCapability) {
        this.ezDeviceCapability = ezDeviceCapability;
    }

    @Override
    public void realmSet$faceMarkerUnable(boolean faceMarkerUnable) {
        this.faceMarkerUnable = faceMarkerUnable;
    }

    @Override
    public void realmSet$feature(String feature) {
        this.feature = feature;
    }

    @Override
    public void realmSet$featureValues(String featureValues) {
        this.featureValues = featureValues;
    }

    @Override
    public void realmSet$firmwareCode(String firmwareCode) {
        this.firmwareCode = firmwareCode;
    }

    @Override
    public void realmSet$fullSerial(String fullSerial) {
        this.fullSerial = fullSerial;
    }

    @Override
    public void realmSet$instructionBook(String instructionBook) {
        this.instructionBook = instructionBook;
    }

    @Override
    public void realmSet$isChild(boolean isChild) {
        this.isChild = isChild;
    }

    @Override
    public void realmSet$isExperience(boolean isExperience) {
        this.isExperience = isExperience;
    }

    @Override
    public void realmSet$isForceUpgrade(boolean isForceUpgrade) {
        this.isForceUpgrade = isForceUpgrade;
    }

    @Override
    public void realmSet$isGroupDisable(int isGroupDisable) {
        this.isGroupDisable = isGroupDisable;
    }

    @Override
    public void realmSet$isMP(boolean isMP) {
        this.isMP = isMP;
    }

    @Override
    public void realmSet$isRelated(int isRelated) {
        this.isRelated = isRelated;
    }

    @Override
    public void realmSet$isSupportDetector(int isSupportDetector) {
        this.isSupportDetector = isSupportDetector;
    }

    @Override
    public void realmSet$levelPicUrl(String levelPicUrl) {
        this.levelPicUrl = levelPicUrl;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$offlineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    @Override
    public void realmSet$rnPackage(String rnPackage) {
        this.rnPackage = rnPackage;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$superDeviceSerial(String superDeviceSerial) {
        this.superDeviceSerial = superDeviceSerial;
    }

    @Override
    public void realmSet$supportExtShort(String supportExtShort) {
        this.supportExtShort = supportExtShort;
    }

    @Override
    public void realmSet$userDeviceCreateTime(String userDeviceCreateTime) {
        this.userDeviceCreateTime = userDeviceCreateTime;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }
}
