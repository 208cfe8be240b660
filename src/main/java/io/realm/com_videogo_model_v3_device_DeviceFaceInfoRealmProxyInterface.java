/*
 * Declares the Realm accessor pairs for two strings, three int fields and a list of stranger face
 * entries.
 */
package io.realm;

public interface com_videogo_model_v3_device_DeviceFaceInfoRealmProxyInterface {
    public String realmGet$deviceSerial();
    public String realmGet$doorBellCoverUrl();
    /**
     * faceServiceStatus, missedDoorbell and strangerDynamic are the int fields; deviceSerial and
     * doorBellCoverUrl are strings.
     */
    public int realmGet$faceServiceStatus();
    public int realmGet$missedDoorbell();
    public int realmGet$strangerDynamic();
    /**
     * strangerFaceInfo is a raw RealmList; nothing here fixes its element type.
     */
    public RealmList realmGet$strangerFaceInfo();
    public void realmSet$deviceSerial(String value);
    public void realmSet$doorBellCoverUrl(String value);
    public void realmSet$faceServiceStatus(int value);
    public void realmSet$missedDoorbell(int value);
    public void realmSet$strangerDynamic(int value);
    public void realmSet$strangerFaceInfo(RealmList value);
}
