package io.realm;

/**
 * Realm routes reads and writes of each persisted field of the model through these accessor pairs.
 */
public interface com_videogo_model_v3_device_VideoQualityInfoRealmProxyInterface {
    public int realmGet$streamType();
    public int realmGet$videoLevel();
    public String realmGet$videoQualityName();
    public void realmSet$streamType(int value);
    public void realmSet$videoLevel(int value);
    public void realmSet$videoQualityName(String value);
}
