/*
 * Declares accessors for a record keyed by device serial and channel. It holds a string date, key
 * and maxCreateTime plus an int delListHash, and each of the six getters has a setter of matching
 * type.
 */
package io.realm;

public interface com_videogo_model_v3_cloud_CloudVideoRecordRealmProxyInterface {
    public int realmGet$channelNo();
    public String realmGet$date();
    public int realmGet$delListHash();
    public String realmGet$deviceSerial();
    public String realmGet$key();
    public String realmGet$maxCreateTime();
    public void realmSet$channelNo(int value);
    public void realmSet$date(String value);
    public void realmSet$delListHash(int value);
    public void realmSet$deviceSerial(String value);
    public void realmSet$key(String value);
    public void realmSet$maxCreateTime(String value);
}
