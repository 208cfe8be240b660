/*
 * Declares accessors for a user's cloud space quota: userId and userName as strings, and
 * expiredTime, spaceTotalSize and usedSize as longs, each with a setter of the same type.
 */
package io.realm;

public interface com_videogo_model_v3_cloudspace_CloudSpaceInfoRealmProxyInterface {
    public long realmGet$expiredTime();
    public long realmGet$spaceTotalSize();
    public long realmGet$usedSize();
    public String realmGet$userId();
    public String realmGet$userName();
    public void realmSet$expiredTime(long value);
    public void realmSet$spaceTotalSize(long value);
    public void realmSet$usedSize(long value);
    public void realmSet$userId(String value);
    public void realmSet$userName(String value);
}
