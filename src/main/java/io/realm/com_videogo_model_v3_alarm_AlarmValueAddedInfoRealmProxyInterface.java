/*
 * Declares the Realm accessor pairs for seven stored fields.
 */
package io.realm;

public interface com_videogo_model_v3_alarm_AlarmValueAddedInfoRealmProxyInterface {
    /**
     * channelNo and status are int; the other five fields, expireDate included, are strings.
     */
    public int realmGet$channelNo();
    public String realmGet$deviceSerial();
    public String realmGet$expireDate();
    public String realmGet$key();
    public int realmGet$status();
    public String realmGet$statusDesc();
    public String realmGet$valueAddedTypeCode();
    /**
     * Each setter takes the same type that its getter above returns.
     */
    public void realmSet$channelNo(int value);
    public void realmSet$deviceSerial(String value);
    public void realmSet$expireDate(String value);
    public void realmSet$key(String value);
    public void realmSet$status(int value);
    public void realmSet$statusDesc(String value);
    public void realmSet$valueAddedTypeCode(String value);
}
