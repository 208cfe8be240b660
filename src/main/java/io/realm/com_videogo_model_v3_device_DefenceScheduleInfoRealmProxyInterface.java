/*
 * Declares accessor pairs through which Realm's proxy reads and writes a device's defence schedule
 * fields.
 */
package io.realm;

public interface com_videogo_model_v3_device_DefenceScheduleInfoRealmProxyInterface {
    /**
     * Start, stop and period are plain Strings, so no time format is checked at this layer.
     */
    public String realmGet$defenceStartTime();
    public void realmSet$defenceStartTime(String value);
    public String realmGet$defenceStopTime();
    public void realmSet$defenceStopTime(String value);
    public String realmGet$defencePeriod();
    public void realmSet$defencePeriod(String value);
    /**
     * The plan flag is an int rather than a boolean.
     */
    public int realmGet$defencePlanEnable();
    public void realmSet$defencePlanEnable(int value);
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
}
