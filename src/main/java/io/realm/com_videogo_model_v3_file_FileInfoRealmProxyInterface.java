/*
 * Declares the Realm accessor pairs for two string fields, fileName and fileUrl.
 */
package io.realm;

public interface com_videogo_model_v3_file_FileInfoRealmProxyInterface {
    public String realmGet$fileName();
    public String realmGet$fileUrl();
    public void realmSet$fileName(String value);
    public void realmSet$fileUrl(String value);
}
