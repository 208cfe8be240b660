/*
 * Declares the Realm accessor pairs for a deviceSerial, an int enable and a list field.
 */
package io.realm;

public interface com_videogo_model_v3_device_DeviceDormancyInfoRealmProxyInterface {
    /**
     * The list is a raw RealmList, so its element type is not fixed by this interface.
     */
    public RealmList realmGet$deviceDefenceBasicInfos();
    public String realmGet$deviceSerial();
    public int realmGet$enable();
    public void realmSet$deviceDefenceBasicInfos(RealmList value);
    public void realmSet$deviceSerial(String value);
    public void realmSet$enable(int value);
}
