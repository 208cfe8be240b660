/*
 * Accessors for a camera group record, with the get and set of each field declared side by side.
 * createTime and updateTime are Strings here while the camera record's times are longs, so values
 * moved between the two need conversion.
 */
package io.realm;

/**
 * Realm routes reads and writes of each persisted field of the model through these accessor pairs.
 */
public interface com_videogo_model_v3_device_CameraGroupRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * index is a long while id is an int, so an index such as 2147483648 fits here but would
     * overflow if copied into an int field.
     */
    public long realmGet$index();
    public void realmSet$index(long value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$createTime();
    public void realmSet$createTime(String value);
    public String realmGet$updateTime();
    public void realmSet$updateTime(String value);
    public int realmGet$defenceStatus();
    public void realmSet$defenceStatus(int value);
    public boolean realmGet$isChecked();
    public void realmSet$isChecked(boolean value);
    public String realmGet$background();
    public void realmSet$background(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public boolean realmGet$defaultGroup();
    public void realmSet$defaultGroup(boolean value);
}
