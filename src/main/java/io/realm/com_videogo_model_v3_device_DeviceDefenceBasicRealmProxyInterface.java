/*
 * Declares the Realm accessor pairs for three string fields: endTime, startTime and week.
 */
package io.realm;

public interface com_videogo_model_v3_device_DeviceDefenceBasicRealmProxyInterface {
    public String realmGet$endTime();
    public String realmGet$startTime();
    public String realmGet$week();
    public void realmSet$endTime(String value);
    public void realmSet$startTime(String value);
    public void realmSet$week(String value);
}
