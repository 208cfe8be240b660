/*
 * Declares the Realm accessor pairs for eight stored fields: addr, deviceSerial, gateway, mask,
 * netName, netType, signal and ssid.
 */
package io.realm;

public interface com_dorrelix_device_model_DorreLixDeviceWifiInfoRealmProxyInterface {
    public String realmGet$addr();
    public String realmGet$deviceSerial();
    public String realmGet$gateway();
    public String realmGet$mask();
    public String realmGet$netName();
    public String realmGet$netType();
    /**
     * signal is the only int field; the other seven are strings, so realmSet$signal below is the
     * only setter taking an int.
     */
    public int realmGet$signal();
    public String realmGet$ssid();
    /**
     * Setters follow the getters in the same alphabetical order, one for each field.
     */
    public void realmSet$addr(String value);
    public void realmSet$deviceSerial(String value);
    public void realmSet$gateway(String value);
    public void realmSet$mask(String value);
    public void realmSet$netName(String value);
    public void realmSet$netType(String value);
    public void realmSet$signal(int value);
    public void realmSet$ssid(String value);
}
