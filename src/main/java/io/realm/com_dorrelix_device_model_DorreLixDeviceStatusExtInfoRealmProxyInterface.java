/*
 * Declares the Realm accessor pairs for a device serial string and three int fields:
 * offlineNotify, unnormalStatus and upgradeAvailable.
 */
package io.realm;

public interface com_dorrelix_device_model_DorreLixDeviceStatusExtInfoRealmProxyInterface {
    public String realmGet$deviceSerial();
    /**
     * Each int getter has a setter of the same name that takes an int, so the pairs must change
     * together.
     */
    public int realmGet$offlineNotify();
    public int realmGet$unnormalStatus();
    public int realmGet$upgradeAvailable();
    public void realmSet$deviceSerial(String value);
    public void realmSet$offlineNotify(int value);
    public void realmSet$unnormalStatus(int value);
    public void realmSet$upgradeAvailable(int value);
}
