/*
 * Declares twenty-four persisted fields as adjacent getter and setter pairs: fourteen strings,
 * nine ints and one list. Several fields that read like flags, such as isCamera, isShared and
 * conceal, are stored as ints rather than booleans, so callers compare them with numbers. On a
 * managed object each call reads or writes the stored row through Realm's proxy.
 */
package io.realm;

/**
 * Realm routes reads and writes of each persisted field of the model through these accessor pairs.
 */
public interface com_dorrelix_device_model_DorreLixResourceInfoRealmProxyInterface {
    public String realmGet$resourceId();
    public void realmSet$resourceId(String value);
    public int realmGet$channelNo();
    public void realmSet$channelNo(int value);
    public int realmGet$groupId();
    public void realmSet$groupId(int value);
    public int realmGet$isCamera();
    public void realmSet$isCamera(int value);
    public String realmGet$extInfo();
    public void realmSet$extInfo(String value);
    public int realmGet$globalStatus();
    public void realmSet$globalStatus(int value);
    /**
     * This RealmList is raw, with no element type, so the compiler cannot check what goes into it
     * and callers must cast the elements they read.
     */
    public RealmList realmGet$videoQualityInfos();
    public void realmSet$videoQualityInfos(RealmList value);
    /**
     * realmGet$ and realmSet$ are followed by the field name, so this pair reads and writes a
     * field named setTag; realmSet$setTag is not a setter for a field named tag.
     */
    public String realmGet$setTag();
    public void realmSet$setTag(String value);
    public String realmGet$localIndex();
    public void realmSet$localIndex(String value);
    public int realmGet$conceal();
    public void realmSet$conceal(int value);
    public String realmGet$setTagName();
    public void realmSet$setTagName(String value);
    public String realmGet$streamBizUrl();
    public void realmSet$streamBizUrl(String value);
    public int realmGet$permission();
    public void realmSet$permission(int value);
    /**
     * extInfoJson and extInfo are two independent string fields; setting one leaves the other
     * unchanged.
     */
    public String realmGet$extInfoJson();
    public void realmSet$extInfoJson(String value);
    public String realmGet$resourceCategory();
    public void realmSet$resourceCategory(String value);
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
    public String realmGet$deviceCategory();
    public void realmSet$deviceCategory(String value);
    public String realmGet$resourceIdentifier();
    public void realmSet$resourceIdentifier(String value);
    public int realmGet$videoLevel();
    public void realmSet$videoLevel(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public int realmGet$isShared();
    public void realmSet$isShared(int value);
    public int realmGet$resourceType();
    public void realmSet$resourceType(int value);
}
