/*
 * Accessors for a resource record that shares many fields with the camera record (deviceSerial,
 * channelNo, groupId, permission, streamBizUrl, videoLevel, videoQualityInfos) and adds identity
 * and category Strings. Apart from one raw RealmList, every field is a String or an int, so no
 * single linked object is reachable here.
 */
package io.realm;

/**
 * Realm routes reads and writes of each persisted field of the model through these accessor pairs.
 */
public interface com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface {
    public String realmGet$category();
    public int realmGet$channelNo();
    public int realmGet$conceal();
    public String realmGet$deviceCategory();
    public String realmGet$deviceSerial();
    /**
     * extInfoJson is held as one String, so any structure inside it must be parsed by the caller,
     * not by these accessors.
     */
    public String realmGet$extInfoJson();
    public int realmGet$groupId();
    /**
     * isCamera and isShared are ints, not booleans, so callers read them by numeric comparison.
     */
    public int realmGet$isCamera();
    public int realmGet$isShared();
    public String realmGet$localIndex();
    public String realmGet$name();
    public int realmGet$permission();
    public String realmGet$resourceCategory();
    public String realmGet$resourceId();
    public String realmGet$resourceIdentifier();
    public int realmGet$resourceType();
    public String realmGet$setTag();
    public String realmGet$setTagName();
    public int realmGet$status();
    public String realmGet$streamBizUrl();
    public int realmGet$videoLevel();
    /**
     * Like the camera record's list, this RealmList is raw, so its element type is not enforced
     * here and reads need a cast.
     */
    public RealmList realmGet$videoQualityInfos();
    public void realmSet$category(String value);
    public void realmSet$channelNo(int value);
    public void realmSet$conceal(int value);
    public void realmSet$deviceCategory(String value);
    public void realmSet$deviceSerial(String value);
    public void realmSet$extInfoJson(String value);
    public void realmSet$groupId(int value);
    public void realmSet$isCamera(int value);
    public void realmSet$isShared(int value);
    public void realmSet$localIndex(String value);
    public void realmSet$name(String value);
    public void realmSet$permission(int value);
    public void realmSet$resourceCategory(String value);
    public void realmSet$resourceId(String value);
    public void realmSet$resourceIdentifier(String value);
    public void realmSet$resourceType(int value);
    public void realmSet$setTag(String value);
    public void realmSet$setTagName(String value);
    public void realmSet$status(int value);
    public void realmSet$streamBizUrl(String value);
    public void realmSet$videoLevel(int value);
    public void realmSet$videoQualityInfos(RealmList value);
}
