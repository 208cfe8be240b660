/*
 * Realm accessors for a deviceSerial and three int fields; the ints cannot hold null, so code
 * reading them never needs a null check.
 */
package io.realm;

public interface com_videogo_model_v3_device_DeviceStatusExtInfoRealmProxyInterface {
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
    public int realmGet$unnormalStatus();
    public void realmSet$unnormalStatus(int value);
    public int realmGet$offlineNotify();
    public void realmSet$offlineNotify(int value);
    public int realmGet$upgradeAvailable();
    public void realmSet$upgradeAvailable(int value);
}
