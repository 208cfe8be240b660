/*
 * Holds one device's record as a Realm model whose primary key is deviceSerial. Nested status,
 * wifi, connection, secret-key, TTS, product, resource and P2P data are marked @Ignore, so Realm
 * does not store them and they live only in memory and in the Parcel form. Public getters and
 * setters go through realmGet$/realmSet$ accessor pairs required by the Realm proxy interface; on
 * a plain instance these read and write the fields directly. Feature lookups and updates are
 * delegated to a FeatureModel obtained for this instance, and setFeature stores the model's result
 * back into featureValues. isBleDevice may load product info from the local repository on demand,
 * and isChild and toJson re-derive the isChild flag from classify before reading it.
 */
package com.dorrelix.device.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.videogo.util.CommonUtils;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.JsonUtils;
import com.videogo.util.LogUtil;
import com.dorrelix.device.data.DorreLixDeviceRepository;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_dorrelix_device_model_DorreLixDeviceInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;
import org.parceler.ParcelProperty;
import org.parceler.Transient;

@Parcel(Parcel.Serialization.BEAN)
@RealmClass
public class DorreLixDeviceInfo implements RealmModel, com_dorrelix_device_model_DorreLixDeviceInfoRealmProxyInterface {
    @Ignore
    private DorreLixDeviceStatusInfo statusInfo;
    @Ignore
    private DorreLixDeviceStatusExtInfo statusExtInfo;
    @Ignore
    private DorreLixDeviceWifiInfo wifiInfo;
    @Ignore
    private DorreLixDeviceConnectionInfo connectionInfo;
    @Ignore
    private DorreLixDeviceSecretKeyInfo deviceSecretKeyInfo;
    @Ignore
    private DorreLixDeviceTtsInfo DorreLixDeviceTtsInfo;
    @Ignore
    private List<DorreLixResourceInfo> resourceInfos;
    @Ignore
    private List<EZIoTP2PServerInfo> p2pServerInfos;

    @Ignore
    private DorreLixProductInfo productInfo;
    /**
     * The device serial is the unique key of the Realm row for this device.
     */
    @PrimaryKey
    private String deviceSerial;
    private String name;
    private String deviceCategory;
    private String userId;
    private String deviceType;
    private String category;
    private String devicePicPrefix;
    private String deviceShortSerial;
    private String configVersions;
    private String configuredPermission;
    private String ezDeviceCapability;
    private String superDeviceSerial;
    private String fullSerial;
    private String instructionBook;
    private String offlineTime;
    private String version;
    private String rnPackage;
    private String firmwareCode;
    private String feature;
    private String featureValues;
    private String deviceCoverUrl;
    private String catId;
    private String customType;
    private String supportExtShort;

    private boolean bleOnline;
    private boolean isExperience;
    private boolean isForceUpgrade;
    private boolean isMP;
    private boolean isChild;

    private int status;
    private int channelNumber;
    private int classify;
    private int isRelated;
    private int isSupportDetector;
    private int isGroupDisable;

    /**
     * These three fields are public, but the getters and setters route through
     * realmGet$/realmSet$. On a Realm-managed copy the proxy's accessors hold the values rather
     * than these fields.
     */
    public String casIp;
    public int casPort;                             // 设备CAS端口
    public boolean isV3;                            // CAS客户端版本是否为3.0

    /**
     * Together with deviceSerial, this is used by isBleDevice to look the device up in
     * DorreLixDeviceRepository.
     */
    private long familyId;

    private String userDeviceCreateTime;


    /**
     * When the instance is a RealmObjectProxy, its context is injected first so the realmSet$
     * defaults below go through Realm; a plain instance just gets the field values. The defaults
     * are isRelated 1, isSupportDetector 0, isGroupDisable -1 and isChild false.
     */
    public DorreLixDeviceInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$isRelated(1);
        realmSet$isSupportDetector(0);
        realmSet$isGroupDisable(-1);
        realmSet$isChild(false);
    }

    /**
     * The model first combines deviceType, productType and subType into a union key, then looks up
     * propName under that key. It returns null when no FeatureModel is available for this device.
     */
    public FeatureModel.FeatureItem getPropFeature(String deviceType, String propName, String productType, String subType){
        FeatureModel model = getFeatureModel();
        if (model == null) {
            return null;
        }
        return model.getFeature(model.getDefUnionKey(deviceType,productType,subType), propName);
    }


    /**
     * Unlike the four-argument form, this uses deviceType directly as the lookup key, with no
     * union key built.
     */
    public FeatureModel.FeatureItem getPropFeature(String deviceType, String propName){
        FeatureModel model = getFeatureModel();
        if (model == null) {
            return null;
        }
        return model.getFeature(deviceType, propName);
    }

    /**
     * Mirrors the four-argument getPropFeature, but looks up an action by name instead of a
     * property.
     */
    public FeatureModel.ActionItem getActionFeature(String deviceType, String actionName, String productType, String subType){
        FeatureModel model = getFeatureModel();
        if (model == null) {
            return null;
        }
        return model.getAction(model.getDefUnionKey(deviceType,productType,subType), actionName);
    }

    /**
     * Returns every feature the model holds under unionKey as JSON, or null when there is no
     * FeatureModel.
     */
    public JSONObject getFeatureDesAndValue(String unionKey){
        FeatureModel model = getFeatureModel();
        if (model == null) {
            return null;
        }
        return model.getAllFeatures(unionKey);
    }
    /**
     * Same as the four-argument form with a null timeStamp.
     */
    public void setFeature(String featureKey, String propName, Object value){
        setFeature(featureKey, propName, value, null);
    }

    /**
     * The string returned by model.update replaces featureValues entirely. When there is no
     * FeatureModel, featureValues is left unchanged.
     */
    public void setFeature(String featureKey, String propName, Object value, Long timeStamp){
        FeatureModel model = getFeatureModel();
        if (model == null) {
            return;
        }
        setFeatureValues(model.update(featureKey, propName, value, timeStamp));
    }

    @Nullable
    public FeatureModel getFeatureModel(){
        return FeatureModel.Factory.obtain(this);
    }

    /**
     * Only status 1 counts as online, so the default 0 and any other value mean offline.
     */
    public boolean isOnline() {
        return getStatus() == 1;
    }

    /**
     * Decides whether the device supports direct BLE connection by reading the JSON profile in its
     * product info. For example, a profile of {"capacities":{"support_ble_direct":1}} gives true.
     * A missing profile, no capacities object, a missing key, a value such as 2, or unparsable
     * JSON each give false.
     */
    public boolean isBleDevice() {
        boolean ret = false;
        if (productInfo == null) {
            List<DorreLixDeviceFilter> list = new ArrayList<>();
            list.add(DorreLixDeviceFilter.PRODUCTS_INFO);
            // Only runs while productInfo is null. It asks the repository for this family and
            // serial with only PRODUCTS_INFO requested, and uses the result of local().
            DorreLixDeviceInfo local = DorreLixDeviceRepository.getDevice(getFamilyId(), getDeviceSerial(), list).local();
            if (local != null) {
                // Caches the fetched product info in the ignored field, so later calls,
                // getProductInfo and parceling all see it. If the local copy has none, the lookup
                // repeats on the next call.
                productInfo = local.getProductInfo();
            }
        }
        if (productInfo == null) {
            return false;
        }
        String profile = productInfo.getProfile();
        if (TextUtils.isEmpty(profile)) {
            return false;
        }
        // BLE direct connection is supported when capacities.support_ble_direct == 1
        try {
            JSONObject jsonObject = new JSONObject(profile);
            JSONObject capacities = jsonObject.optJSONObject("capacities");
            if (capacities != null) {
                int supportBleDirect = capacities.optInt("support_ble_direct", 0);
                ret = supportBleDirect == 1;
            }
        } catch (JSONException e) {
        }
        return ret;
    }


    @Nullable
    public DorreLixDeviceStatusInfo getStatusInfo() {
        return statusInfo;
    }

    @Nullable
    public DorreLixDeviceStatusExtInfo getStatusExtInfo() {
        return statusExtInfo;
    }

    @Nullable
    public DorreLixDeviceWifiInfo getWifiInfo() {
        return wifiInfo;
    }

    @Nullable
    public DorreLixDeviceConnectionInfo getConnectionInfo() {
        return connectionInfo;
    }

    public DorreLixDeviceSecretKeyInfo getDeviceSecretKeyInfo() {
        return deviceSecretKeyInfo;
    }

    public DorreLixProductInfo getProductInfo() {
        return productInfo;
    }

    public List<DorreLixResourceInfo> getResourceInfos() {
        return resourceInfos;
    }

    public List<EZIoTP2PServerInfo> getP2PServerInfo() {
        return p2pServerInfos;
    }

    public DorreLixDeviceTtsInfo getDorreLixDeviceTtsInfo() {
        return DorreLixDeviceTtsInfo;
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getDeviceCategory() {
        return realmGet$deviceCategory();
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public String getDeviceType() {
        return realmGet$deviceType();
    }

    public String getCategory() {
        return realmGet$category();
    }

    public String getDevicePicPrefix() {
        return realmGet$devicePicPrefix();
    }

    public String getDeviceShortSerial() {
        return realmGet$deviceShortSerial();
    }

    public String getConfigVersions() {
        return realmGet$configVersions();
    }

    public String getConfiguredPermission() {
        return realmGet$configuredPermission();
    }

    public String getEzDeviceCapability() {
        return realmGet$ezDeviceCapability();
    }

    public String getSuperDeviceSerial() {
        return realmGet$superDeviceSerial();
    }

    public String getFullSerial() {
        return realmGet$fullSerial();
    }

    public String getInstructionBook() {
        return realmGet$instructionBook();
    }

    public String getOfflineTime() {
        return realmGet$offlineTime();
    }

    public String getVersion() {
        return realmGet$version();
    }

    public String getRnPackage() {
        return realmGet$rnPackage();
    }

    public String getFirmwareCode() { return realmGet$firmwareCode(); }

    public String getFeature() {
        return realmGet$feature();
    }

    public String getFeatureValues() {
        return realmGet$featureValues();
    }

    public String getDeviceCoverUrl() {
        return realmGet$deviceCoverUrl();
    }

    public int getStatus() {
        return realmGet$status();
    }

    public boolean isBleOnline() {
        return realmGet$bleOnline();
    }

    public boolean isExperience() {
        return realmGet$isExperience();
    }

    public boolean isForceUpgrade() {
        return realmGet$isForceUpgrade();
    }

    /**
     * Returns false for every instance of this class.
     */
    public boolean isNativePanel() {
        return false;
    }

    public int getChannelNumber() {
        return realmGet$channelNumber();
    }

    public int getClassify() {
        return realmGet$classify();
    }

    public boolean isMP() {
        return realmGet$isMP();
    }


    public String getCatId() {
        return realmGet$catId();
    }

    public int getIsRelated() {
        return realmGet$isRelated();
    }

    public int getIsSupportDetector() {
        return realmGet$isSupportDetector();
    }

    public int getIsGroupDisable() {
        return realmGet$isGroupDisable();
    }

    public String getCustomType() {
        return realmGet$customType();
    }

    public String getSupportExtShort() {
        return realmGet$supportExtShort();
    }

    public long getFamilyId() {
        return realmGet$familyId();
    }

    public boolean isV3() {
        return realmGet$isV3();
    }

    public void setStatusInfo(DorreLixDeviceStatusInfo statusInfo) {
        this.statusInfo = statusInfo;
    }

    public void setStatusExtInfo(DorreLixDeviceStatusExtInfo statusExtInfo) {
        this.statusExtInfo = statusExtInfo;
    }

    public void setWifiInfo(DorreLixDeviceWifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public void setConnectionInfo(DorreLixDeviceConnectionInfo connectionInfo) {
        this.connectionInfo = connectionInfo;
    }

    /**
     * Logs the new value's version, or "is null", each time this is called, which includes every
     * Parcel read, before storing the reference.
     */
    public void setDeviceSecretKeyInfo(DorreLixDeviceSecretKeyInfo deviceSecretKeyInfo) {
        if (deviceSecretKeyInfo != null) {
            LogUtil.debugLog("SecretKeyDebug", deviceSecretKeyInfo.realmGet$version());
        } else {
            LogUtil.debugLog("SecretKeyDebug", "is null");
        }
        this.deviceSecretKeyInfo = deviceSecretKeyInfo;
    }

    public void setProductInfo(DorreLixProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public void setResourceInfos(List<DorreLixResourceInfo> resourceInfos) {
        this.resourceInfos = resourceInfos;
    }

    public void setP2PServerInfo(List<EZIoTP2PServerInfo> p2pServerInfos) {
        this.p2pServerInfos = p2pServerInfos;
    }

    public void setDorreLixDeviceTtsInfo(DorreLixDeviceTtsInfo DorreLixDeviceTtsInfo) {
        this.DorreLixDeviceTtsInfo = DorreLixDeviceTtsInfo;
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setDeviceCategory(String deviceCategory) {
        realmSet$deviceCategory(deviceCategory);
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public void setDeviceType(String deviceType) {
        realmSet$deviceType(deviceType);
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public void setDevicePicPrefix(String devicePicPrefix) {
        realmSet$devicePicPrefix(devicePicPrefix);
    }

    public void setDeviceShortSerial(String deviceShortSerial) {
        realmSet$deviceShortSerial(deviceShortSerial);
    }

    public void setConfigVersions(String configVersions) {
        realmSet$configVersions(configVersions);
    }

    public void setConfiguredPermission(String configuredPermission) {
        realmSet$configuredPermission(configuredPermission);
    }

    public void setEzDeviceCapability(String ezDeviceCapability) {
        realmSet$ezDeviceCapability(ezDeviceCapability);
    }

    public void setSuperDeviceSerial(String superDeviceSerial) {
        realmSet$superDeviceSerial(superDeviceSerial);
    }

    public void setFullSerial(String fullSerial) {
        realmSet$fullSerial(fullSerial);
    }

    public void setInstructionBook(String instructionBook) {
        realmSet$instructionBook(instructionBook);
    }

    public void setOfflineTime(String offlineTime) {
        realmSet$offlineTime(offlineTime);
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    public void setRnPackage(String rnPackage) {
        realmSet$rnPackage(rnPackage);
    }

    public void setFirmwareCode(String firmwareCode) {realmSet$firmwareCode(firmwareCode);}

    public void setFeature(String feature) {
        realmSet$feature(feature);
    }

    public void setFeatureValues(String featureValues) {
        realmSet$featureValues(featureValues);
    }

    public void setDeviceCoverUrl(String deviceCoverUrl) {
        realmSet$deviceCoverUrl(deviceCoverUrl);
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public void setBleOnline(boolean bleOnline) {
        realmSet$bleOnline(bleOnline);
    }

    public void setExperience(boolean experience) {
        realmSet$isExperience(experience);
    }

    public void setForceUpgrade(boolean forceUpgrade) {
        realmSet$isForceUpgrade(forceUpgrade);
    }

    public void setChannelNumber(int channelNumber) {
        realmSet$channelNumber(channelNumber);
    }

    public void setClassify(int classify) {
        realmSet$classify(classify);
    }

    public void setMP(boolean MP) {
        realmSet$isMP(MP);
    }

    public void setCatId(String catId) {
        realmSet$catId(catId);
    }

    public void setIsRelated(int is_relate_group) {
        realmSet$isRelated(is_relate_group);
    }

    public void setIsSupportDetector(int is_support_detector) {
        realmSet$isSupportDetector(is_support_detector);
    }

    public void setIsGroupDisable(int is_group_disable) {
        realmSet$isGroupDisable(is_group_disable);
    }

    public void setCustomType(String customType) {
        realmSet$customType(customType);
    }

    public void setSupportExtShort(String supportExtShort) {
        realmSet$supportExtShort(supportExtShort);
    }

    public void setFamilyId(long familyId) {
        realmSet$familyId(familyId);
    }

    @Transient
    public String getCasIp() {
        if (!CommonUtils.isIp(realmGet$casIp())) {
            String address = ConnectionDetector.getInetAddress(realmGet$casIp());
            if (address == null) {
                return realmGet$casIp();
            } else {
                return address;
            }
        } else {
            return realmGet$casIp();
        }
    }

    public int getCasPort() {
        return realmGet$casPort();
    }

    public void setCasIp(String casIp) {
        realmSet$casIp(casIp);
    }

    public void setCasPort(int casPort) {
        realmSet$casPort(casPort);
    }

    public void setV3(boolean v3) {
        realmSet$isV3(v3);
    }

    public String getUserDeviceCreateTime() {
        return realmGet$userDeviceCreateTime();
    }

    public void setUserDeviceCreateTime(String userDeviceCreateTime) {
        realmSet$userDeviceCreateTime(userDeviceCreateTime);
    }

    /**
     * Recomputes the flag from classify on every call and overwrites the stored value. Classify 2
     * gives true and anything else gives false, so after setChild(true) with classify 0 this
     * returns false.
     */
    public boolean isChild() {
        realmSet$isChild( realmGet$classify() == 2);
        return realmGet$isChild();
    }

    public void setChild(boolean child) {
        realmSet$isChild(child);
    }

    /**
     * Returns the stored casIp exactly as set, with no resolution. Parceler uses this as the casIp
     * property.
     */
    @ParcelProperty("casIp")
    public String getRawCasIp() {
        return realmGet$casIp();
    }

    /**
     * isChild() is called first so the serialized isChild flag agrees with classify.
     */
    public String toJson() {
        isChild();
        return JsonUtils.toJson(this);
    }

    /**
     * These realmGet$/realmSet$ accessors read and write the plain fields. A Realm-managed
     * subclass overrides them to use the database, which is why the public getters and setters
     * call them instead of touching the fields.
     */
    @Override
    public String realmGet$casIp() {
        return casIp;
    }

    @Override
    public int realmGet$casPort() {
        return casPort;
    }

    @Override
    public boolean realmGet$isV3() {
        return isV3;
    }

    @Override
    public long realmGet$familyId() {
        return familyId;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$deviceCategory() {
        return deviceCategory;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$deviceType() {
        return deviceType;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$devicePicPrefix() {
        return devicePicPrefix;
    }

    @Override
    public String realmGet$deviceShortSerial() {
        return deviceShortSerial;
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
    public String realmGet$ezDeviceCapability() {
        return ezDeviceCapability;
    }

    @Override
    public String realmGet$superDeviceSerial() {
        return superDeviceSerial;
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
    public String realmGet$offlineTime() {
        return offlineTime;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public String realmGet$rnPackage() {
        return rnPackage;
    }

    @Override
    public String realmGet$firmwareCode() {
        return firmwareCode;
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
    public String realmGet$deviceCoverUrl() {
        return deviceCoverUrl;
    }

    @Override
    public String realmGet$catId() {
        return catId;
    }

    @Override
    public String realmGet$customType() {
        return customType;
    }

    @Override
    public String realmGet$supportExtShort() {
        return supportExtShort;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public boolean realmGet$bleOnline() {
        return bleOnline;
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
    public int realmGet$channelNumber() {
        return channelNumber;
    }

    @Override
    public int realmGet$classify() {
        return classify;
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
    public int realmGet$isGroupDisable() {
        return isGroupDisable;
    }

    @Override
    public String realmGet$userDeviceCreateTime() {
        return userDeviceCreateTime;
    }

    /**
     * Used by setCasIp and by Parcel reads. It stores the string unresolved; getCasIp resolves it
     * later on demand.
     */
    @Override
    public void realmSet$casIp(String casIp) {
        this.casIp = casIp;
    }

    @Override
    public void realmSet$casPort(int casPort) {
        this.casPort = casPort;
    }

    @Override
    public void realmSet$isV3(boolean isV3) {
        this.isV3 = isV3;
    }

    @Override
    public void realmSet$familyId(long familyId) {
        this.familyId = familyId;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$deviceCategory(String deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$deviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$devicePicPrefix(String devicePicPrefix) {
        this.devicePicPrefix = devicePicPrefix;
    }

    @Override
    public void realmSet$deviceShortSerial(String deviceShortSerial) {
        this.deviceShortSerial = deviceShortSerial;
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
    public void realmSet$ezDeviceCapability(String ezDeviceCapability) {
        this.ezDeviceCapability = ezDeviceCapability;
    }

    @Override
    public void realmSet$superDeviceSerial(String superDeviceSerial) {
        this.superDeviceSerial = superDeviceSerial;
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
    public void realmSet$offlineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }

    @Override
    public void realmSet$rnPackage(String rnPackage) {
        this.rnPackage = rnPackage;
    }

    @Override
    public void realmSet$firmwareCode(String firmwareCode) {
        this.firmwareCode = firmwareCode;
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
    public void realmSet$deviceCoverUrl(String deviceCoverUrl) {
        this.deviceCoverUrl = deviceCoverUrl;
    }

    @Override
    public void realmSet$catId(String catId) {
        this.catId = catId;
    }

    @Override
    public void realmSet$customType(String customType) {
        this.customType = customType;
    }

    @Override
    public void realmSet$supportExtShort(String supportExtShort) {
        this.supportExtShort = supportExtShort;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$bleOnline(boolean bleOnline) {
        this.bleOnline = bleOnline;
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
    public void realmSet$channelNumber(int channelNumber) {
        this.channelNumber = channelNumber;
    }

    /**
     * classify is the only input isChild() uses, so changing it changes what isChild() returns on
     * its next call.
     */
    @Override
    public void realmSet$classify(int classify) {
        this.classify = classify;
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
    public void realmSet$isGroupDisable(int isGroupDisable) {
        this.isGroupDisable = isGroupDisable;
    }

    @Override
    public void realmSet$userDeviceCreateTime(String userDeviceCreateTime) {
        this.userDeviceCreateTime = userDeviceCreateTime;
    }

    /**
     * Returns the stored flag as is. isChild() and toJson refresh it from classify before relying
     * on it.
     */
    @Override
    public boolean realmGet$isChild() {
        return isChild;
    }

    @Override
    public void realmSet$isChild(boolean isChild) {
        this.isChild = isChild;
    }
}
