/*
 * Declares accessors for client update information: an int key, latestVersion, changeLog, the ints
 * updateType and slienceUpdate, and the package url, MD5 string and long size. Each getter has a
 * setter of matching type.
 */
package io.realm;

public interface com_videogo_model_v3_configuration_ClientVersionInfoRealmProxyInterface {
    public String realmGet$changeLog();
    public int realmGet$key();
    public String realmGet$latestVersion();
    /**
     * slienceUpdate is declared as an int rather than a boolean, so callers compare it against
     * numeric values.
     */
    public int realmGet$slienceUpdate();
    public String realmGet$updatePackageMd5();
    public long realmGet$updatePackageSize();
    public String realmGet$updatePackageUrl();
    public int realmGet$updateType();
    public void realmSet$changeLog(String value);
    public void realmSet$key(int value);
    public void realmSet$latestVersion(String value);
    public void realmSet$slienceUpdate(int value);
    public void realmSet$updatePackageMd5(String value);
    public void realmSet$updatePackageSize(long value);
    public void realmSet$updatePackageUrl(String value);
    public void realmSet$updateType(int value);
}
