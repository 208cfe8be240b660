/*
 * Declares a getter and a setter for each stored field of an AI resource record, using Realm's
 * realmGet$/realmSet$ naming so that field reads and writes can be routed through a Realm proxy.
 * The setters list the fields in the same order as the getters.
 */
package io.realm;

import com.videogo.model.v3.device.VideoQualityInfo;

public interface com_videogo_model_v3_device_AiResourceInfoRealmProxyInterface {
    String realmGet$resourceIdentifier();

    String realmGet$resourceId();

    String realmGet$category();

    String realmGet$name();

    int realmGet$groupId();

    int realmGet$channelNo();

    String realmGet$localIndex();

    String realmGet$deviceSerial();

    int realmGet$conceal();

    String realmGet$streamBizUrl();

    /**
     * isGather is the only boolean flag here; isShared, isCamera and conceal are stored as int, so
     * they must be compared as numbers.
     */
    boolean realmGet$isGather();

    int realmGet$isShared();

    int realmGet$permission();

    String realmGet$setTag();

    String realmGet$setTagName();

    /**
     * This is the record's one to-many link, a RealmList of VideoQualityInfo entries.
     */
    RealmList<VideoQualityInfo> realmGet$videoQualityInfos();

    String realmGet$extInfoJson();

    int realmGet$resourceType();

    String realmGet$resourceCategory();

    String realmGet$deviceCategory();

    String realmGet$extInfosStr();

    int realmGet$videoLevel();

    String realmGet$deviceInfoJsonStr();

    int realmGet$isCamera();

    /**
     * Each setter takes the same type its matching getter returns.
     */
    void realmSet$resourceIdentifier(String value);

    void realmSet$resourceId(String value);

    void realmSet$category(String value);

    void realmSet$name(String value);

    void realmSet$groupId(int value);

    void realmSet$channelNo(int value);

    void realmSet$localIndex(String value);

    void realmSet$deviceSerial(String value);

    void realmSet$conceal(int value);

    void realmSet$streamBizUrl(String value);

    void realmSet$isGather(boolean value);

    void realmSet$isShared(int value);

    void realmSet$permission(int value);

    void realmSet$setTag(String value);

    void realmSet$setTagName(String value);

    /**
     * Takes a whole RealmList instead of a single VideoQualityInfo entry.
     */
    void realmSet$videoQualityInfos(RealmList<VideoQualityInfo> value);

    void realmSet$extInfoJson(String value);

    void realmSet$resourceType(int value);

    void realmSet$resourceCategory(String value);

    void realmSet$deviceCategory(String value);

    void realmSet$extInfosStr(String value);

    void realmSet$videoLevel(int value);

    void realmSet$deviceInfoJsonStr(String value);

    void realmSet$isCamera(int value);
}
