/*
 * Declares the Realm accessor pairs for an int automationId and five string fields.
 */
package io.realm;

public interface com_videogo_model_v3_smart_AutoSceneInfoRealmProxyInterface {
    public int realmGet$automationId();
    public String realmGet$automationName();
    /**
     * channelNo is a string here, while SceneDevice keeps its channelNo as an int.
     */
    public String realmGet$channelNo();
    public String realmGet$des();
    public String realmGet$deviceSerial();
    public String realmGet$icon();
    public void realmSet$automationId(int value);
    public void realmSet$automationName(String value);
    public void realmSet$channelNo(String value);
    public void realmSet$des(String value);
    public void realmSet$deviceSerial(String value);
    public void realmSet$icon(String value);
}
