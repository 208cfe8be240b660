/*
 * Accessors for an upgrade package record that holds a download URL, an md5 String, a size, a
 * version and display text.
 */
package io.realm;

/**
 * Realm routes reads and writes of each persisted field of the model through these accessor pairs.
 */
public interface com_videogo_model_v3_device_UpgradePackageInfoRealmProxyInterface {
    public String realmGet$desc();
    public String realmGet$devType();
    public String realmGet$firmwareCode();
    public String realmGet$gmtCreate();
    /**
     * gray and isGray are two separate boolean fields, each with its own setter, so code that
     * treats them as one flag must set both.
     */
    public boolean realmGet$gray();
    public boolean realmGet$isGray();
    public String realmGet$language();
    public String realmGet$md5();
    /**
     * packageSize is an int, so values of 2147483648 or more cannot be stored in it.
     */
    public int realmGet$packageSize();
    public String realmGet$packageUrl();
    public String realmGet$platform();
    public String realmGet$title();
    public int realmGet$type();
    public String realmGet$version();
    public void realmSet$desc(String value);
    public void realmSet$devType(String value);
    public void realmSet$firmwareCode(String value);
    public void realmSet$gmtCreate(String value);
    public void realmSet$gray(boolean value);
    public void realmSet$isGray(boolean value);
    public void realmSet$language(String value);
    public void realmSet$md5(String value);
    public void realmSet$packageSize(int value);
    public void realmSet$packageUrl(String value);
    public void realmSet$platform(String value);
    public void realmSet$title(String value);
    public void realmSet$type(int value);
    public void realmSet$version(String value);
}
