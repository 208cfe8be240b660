/*
 * Declares the paired realmGet$/realmSet$ accessors that Realm uses to read and write each
 * persisted field of the DeviceInfo model, one pair per field. The model class implements this
 * interface, and Realm routes field access through these methods. On an unmanaged object they
 * touch the plain Java fields. On a managed object they read and write the underlying database
 * row. Setters on a managed object work only inside a write transaction, and reads fail once the
 * object is deleted or its Realm is closed.
 */
package io.realm;

public interface com_videogo_model_v3_device_DeviceInfoRealmProxyInterface {
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
    public String realmGet$deviceShortSerial();
    public void realmSet$deviceShortSerial(String value);
    public String realmGet$fullSerial();
    public void realmSet$fullSerial(String value);
    public String realmGet$deviceType();
    public void realmSet$deviceType(String value);
    public String realmGet$customType();
    public void realmSet$customType(String value);
    /**
     * int fields such as classify, channelNumber and status cannot hold null, unlike the String
     * fields, whose nullability depends on the model's annotations.
     */
    public int realmGet$classify();
    public void realmSet$classify(int value);
    public int realmGet$channelNumber();
    public void realmSet$channelNumber(int value);
    /**
     * Flag-like fields are not typed alike: isMP, V3, bleOnline, isChild, isForceUpgrade,
     * isExperience and faceMarkerUnable are boolean, while isGroupDisable, isRelated and
     * isSupportDetector are int, so code reading them must test each according to its own type.
     */
    public boolean realmGet$isMP();
    public void realmSet$isMP(boolean value);
    public String realmGet$supportExtShort();
    public void realmSet$supportExtShort(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$ezDeviceCapability();
    public void realmSet$ezDeviceCapability(String value);
    public String realmGet$feature();
    public void realmSet$feature(String value);
    public String realmGet$configVersions();
    public void realmSet$configVersions(String value);
    public String realmGet$version();
    public void realmSet$version(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * casIp and casPort are separate String and int fields; a caller needing both must read both
     * accessors.
     */
    public String realmGet$casIp();
    public void realmSet$casIp(String value);
    public int realmGet$casPort();
    public void realmSet$casPort(int value);
    public String realmGet$devicePicPrefix();
    public void realmSet$devicePicPrefix(String value);
    public boolean realmGet$V3();
    public void realmSet$V3(boolean value);
    public boolean realmGet$bleOnline();
    public void realmSet$bleOnline(boolean value);
    public String realmGet$rnPackage();
    public void realmSet$rnPackage(String value);
    public String realmGet$catId();
    public void realmSet$catId(String value);
    public String realmGet$deviceCategory();
    public void realmSet$deviceCategory(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$deviceCoverUrl();
    public void realmSet$deviceCoverUrl(String value);
    public String realmGet$configuredPermission();
    public void realmSet$configuredPermission(String value);
    public String realmGet$superDeviceSerial();
    public void realmSet$superDeviceSerial(String value);
    public String realmGet$instructionBook();
    public void realmSet$instructionBook(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$userDeviceCreateTime();
    public void realmSet$userDeviceCreateTime(String value);
    public String realmGet$levelPicUrl();
    public void realmSet$levelPicUrl(String value);
    public String realmGet$offlineTime();
    public void realmSet$offlineTime(String value);
    public boolean realmGet$isChild();
    public void realmSet$isChild(boolean value);
    public String realmGet$buyLink();
    public void realmSet$buyLink(String value);
    public String realmGet$firmwareCode();
    public void realmSet$firmwareCode(String value);
    public boolean realmGet$isForceUpgrade();
    public void realmSet$isForceUpgrade(boolean value);
    public int realmGet$isGroupDisable();
    public void realmSet$isGroupDisable(int value);
    public boolean realmGet$isExperience();
    public void realmSet$isExperience(boolean value);
    public int realmGet$isRelated();
    public void realmSet$isRelated(int value);
    public int realmGet$isSupportDetector();
    public void realmSet$isSupportDetector(int value);
    public boolean realmGet$faceMarkerUnable();
    public void realmSet$faceMarkerUnable(boolean value);
    /**
     * featureValues and feature are plain Strings; these accessors check nothing about what is
     * inside them.
     */
    public String realmGet$featureValues();
    public void realmSet$featureValues(String value);
}
