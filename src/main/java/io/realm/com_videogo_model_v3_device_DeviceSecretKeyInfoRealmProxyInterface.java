/*
 * Realm accessors for three String fields of one record: deviceSerial, secretKey and version.
 */
package io.realm;

public interface com_videogo_model_v3_device_DeviceSecretKeyInfoRealmProxyInterface {
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
    public String realmGet$secretKey();
    public void realmSet$secretKey(String value);
    public String realmGet$version();
    public void realmSet$version(String value);
}
