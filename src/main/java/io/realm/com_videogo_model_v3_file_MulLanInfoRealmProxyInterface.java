/*
 * Declares the Realm accessor pairs for three string fields and an int updateType.
 */
package io.realm;

public interface com_videogo_model_v3_file_MulLanInfoRealmProxyInterface {
    public String realmGet$downloadUrl();
    /**
     * downloadUrl, fileMd5 and version are strings; updateType is the only int field.
     */
    public String realmGet$fileMd5();
    public int realmGet$updateType();
    public String realmGet$version();
    public void realmSet$downloadUrl(String value);
    public void realmSet$fileMd5(String value);
    public void realmSet$updateType(int value);
    public void realmSet$version(String value);
}
