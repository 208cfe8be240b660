/*
 * Declares the Realm accessor pairs for three string fields, deviceSerial, secretKey and version,
 * each read by realmGet$ and written by realmSet$.
 */
package io.realm;

public interface com_dorrelix_device_model_DorreLixDeviceSecretKeyInfoRealmProxyInterface {
    public String realmGet$deviceSerial();
    public String realmGet$secretKey();
    public String realmGet$version();
    public void realmSet$deviceSerial(String value);
    public void realmSet$secretKey(String value);
    public void realmSet$version(String value);
}
