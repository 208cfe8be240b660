/*
 * Declares the Realm accessor pairs for two strings, deviceSerial and key, and three int fields.
 */
package io.realm;

public interface com_videogo_model_v3_device_SensitivityInfoRealmProxyInterface {
    public int realmGet$channelNo();
    public String realmGet$deviceSerial();
    public String realmGet$key();
    public int realmGet$sensitivityType();
    /**
     * The field is spelled vlaue here and in its setter, and both names must stay the same.
     */
    public int realmGet$vlaue();
    public void realmSet$channelNo(int value);
    public void realmSet$deviceSerial(String value);
    public void realmSet$key(String value);
    public void realmSet$sensitivityType(int value);
    public void realmSet$vlaue(int value);
}
