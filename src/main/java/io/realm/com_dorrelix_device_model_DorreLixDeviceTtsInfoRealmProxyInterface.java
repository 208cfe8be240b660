/*
 * Declares nine persisted fields as adjacent getter and setter pairs: six strings and three ints.
 */
package io.realm;

/**
 * Realm routes reads and writes of each persisted field of the model through these accessor pairs.
 */
public interface com_dorrelix_device_model_DorreLixDeviceTtsInfoRealmProxyInterface {
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
    public String realmGet$domain();
    public void realmSet$domain(String value);
    public String realmGet$externalIp();
    public void realmSet$externalIp(String value);
    public int realmGet$forceStreamType();
    public void realmSet$forceStreamType(int value);
    public String realmGet$idcType();
    public void realmSet$idcType(String value);
    public String realmGet$internalIp();
    public void realmSet$internalIp(String value);
    /**
     * isBackup is an int, not a boolean, so callers must compare it with a number instead of
     * testing it directly.
     */
    public int realmGet$isBackup();
    public void realmSet$isBackup(int value);
    public String realmGet$memo();
    public void realmSet$memo(String value);
    /**
     * port is a primitive int with no range check here.
     */
    public int realmGet$port();
    public void realmSet$port(int value);
}
