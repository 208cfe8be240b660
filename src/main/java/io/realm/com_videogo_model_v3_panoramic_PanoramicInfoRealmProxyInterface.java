/*
 * Declares the Realm accessor pairs for a deviceSerial, an int progress and two lists of pictures.
 */
package io.realm;

public interface com_videogo_model_v3_panoramic_PanoramicInfoRealmProxyInterface {
    public String realmGet$deviceSerial();
    /**
     * levelPics and lookupPics are raw RealmLists, so their element type is not fixed by this
     * interface.
     */
    public RealmList realmGet$levelPics();
    public RealmList realmGet$lookupPics();
    public int realmGet$progress();
    public void realmSet$deviceSerial(String value);
    public void realmSet$levelPics(RealmList value);
    public void realmSet$lookupPics(RealmList value);
    public void realmSet$progress(int value);
}
