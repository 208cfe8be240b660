/*
 * Declares the Realm accessor pairs for an int channelNo and five string fields.
 */
package io.realm;

public interface com_videogo_model_v3_smart_SceneDeviceRealmProxyInterface {
    /**
     * channelNo is an int here, unlike the string channelNo in AutoSceneInfo.
     */
    public int realmGet$channelNo();
    public String realmGet$des();
    public String realmGet$devType();
    public String realmGet$key();
    public String realmGet$name();
    public String realmGet$subSerial();
    public void realmSet$channelNo(int value);
    public void realmSet$des(String value);
    public void realmSet$devType(String value);
    public void realmSet$key(String value);
    public void realmSet$name(String value);
    public void realmSet$subSerial(String value);
}
