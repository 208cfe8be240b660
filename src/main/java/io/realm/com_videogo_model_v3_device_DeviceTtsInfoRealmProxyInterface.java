package io.realm;

/**
 * Realm accessors for the stored fields of a DeviceTtsInfo record: String externalIp, internalIp,
 * domain, idcType and memo, plus int port, isBackup and forceStreamType.
 */
public interface com_videogo_model_v3_device_DeviceTtsInfoRealmProxyInterface {
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
    public String realmGet$externalIp();
    public void realmSet$externalIp(String value);
    public String realmGet$internalIp();
    public void realmSet$internalIp(String value);
    public int realmGet$port();
    public void realmSet$port(int value);
    public String realmGet$domain();
    public void realmSet$domain(String value);
    public String realmGet$idcType();
    public void realmSet$idcType(String value);
    /**
     * isBackup is an int, not a boolean, so it cannot be null and callers test it as a number.
     */
    public int realmGet$isBackup();
    public void realmSet$isBackup(int value);
    public String realmGet$memo();
    public void realmSet$memo(String value);
    public int realmGet$forceStreamType();
    public void realmSet$forceStreamType(int value);
}
