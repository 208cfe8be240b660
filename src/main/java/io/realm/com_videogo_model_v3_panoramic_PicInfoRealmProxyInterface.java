/*
 * Declares the Realm accessor pairs for an int index and a picUrl string.
 */
package io.realm;

public interface com_videogo_model_v3_panoramic_PicInfoRealmProxyInterface {
    public int realmGet$index();
    public String realmGet$picUrl();
    public void realmSet$index(int value);
    public void realmSet$picUrl(String value);
}
