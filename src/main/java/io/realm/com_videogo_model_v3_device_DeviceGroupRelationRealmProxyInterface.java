/*
 * Realm accessor contract for a stored record pairing a String key, a deviceSerial and an int
 * groupId.
 */
package io.realm;

public interface com_videogo_model_v3_device_DeviceGroupRelationRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
    public int realmGet$groupId();
    public void realmSet$groupId(int value);
}
