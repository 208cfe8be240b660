/*
 * Declares matched realmGet$/realmSet$ accessor pairs, one pair per persisted clock field, through
 * which Realm's proxy reads and writes stored values; each setter takes the same type its getter
 * returns.
 */
package io.realm;

public interface com_videogo_model_v3_device_ClockInfoRealmProxyInterface {
    public int realmGet$clockId();
    public void realmSet$clockId(int value);
    public String realmGet$clockName();
    public void realmSet$clockName(String value);
    /**
     * enable is an int, not a boolean, so callers pass and read numeric values.
     */
    public int realmGet$enable();
    public void realmSet$enable(int value);
    public String realmGet$time();
    public void realmSet$time(String value);
    public String realmGet$period();
    public void realmSet$period(String value);
    public int realmGet$voiceId();
    public void realmSet$voiceId(int value);
    public int realmGet$playCount();
    public void realmSet$playCount(int value);
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
    /**
     * key sits next to deviceSerial; nothing here marks which field is the primary key.
     */
    public String realmGet$key();
    public void realmSet$key(String value);
}
