/*
 * Declares the Realm accessor pairs for two string fields, deviceSerial and weixinQrcode.
 */
package io.realm;

public interface com_videogo_model_v3_device_DeviceWeixinInfoRealmProxyInterface {
    public String realmGet$deviceSerial();
    public String realmGet$weixinQrcode();
    public void realmSet$deviceSerial(String value);
    public void realmSet$weixinQrcode(String value);
}
