/*
 * Declares the Realm accessor pairs for two int fields, streamType and videoLevel, and a
 * videoQualityName string.
 */
package io.realm;

public interface com_dorrelix_device_model_DorreLixVideoQualityInfoRealmProxyInterface {
    public int realmGet$streamType();
    public int realmGet$videoLevel();
    public String realmGet$videoQualityName();
    public void realmSet$streamType(int value);
    public void realmSet$videoLevel(int value);
    public void realmSet$videoQualityName(String value);
}
