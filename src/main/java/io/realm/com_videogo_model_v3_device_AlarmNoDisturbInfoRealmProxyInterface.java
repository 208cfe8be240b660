/*
 * Declares the Realm accessor pairs for a deviceSerial string and two int fields, enable and
 * callingEnable.
 */
package io.realm;

public interface com_videogo_model_v3_device_AlarmNoDisturbInfoRealmProxyInterface {
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
    public int realmGet$enable();
    public void realmSet$enable(int value);
    public int realmGet$callingEnable();
    public void realmSet$callingEnable(int value);
}
