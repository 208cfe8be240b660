package io.realm;

/**
 * Realm accessors for a record combining a String key, a deviceSerial, an int type and a boolean
 * enable flag.
 */
public interface com_videogo_model_v3_device_DeviceSwitchStatusInfoRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public boolean realmGet$enable();
    public void realmSet$enable(boolean value);
}
