/*
 * Declares getter and setter pairs for a client update description: latest version text, update
 * type, the getSlienceUpdate value, package URL, MD5 and size, change log, and an int key. It
 * holds no logic, so storage is left to each implementation.
 */
package com.videogo.model.v3.configuration;

public interface IClientVersionInfo {
    String getLatestVersion();

    int getUpdateType();

    int getSlienceUpdate();

    String getUpdatePackageUrl();

    String getUpdatePackageMd5();

    String getChangeLog();

    long getUpdatePackageSize();

    void setLatestVersion(String latestVersion);

    void setUpdateType(int updateType);

    void setSlienceUpdate(int slienceUpdate);

    void setUpdatePackageUrl(String updatePackageUrl);

    void setUpdatePackageMd5(String updatePackageMd5);

    void setChangeLog(String changeLog);

    void setUpdatePackageSize(long updatePackageSize);

    int getKey();

    void setKey(int key);
}
