/*
 * Lists downloadable dependencies, each pairing a jar file name with the address of a zip to
 * fetch, and locates each jar in a "dependency" folder under the app cache, creating that folder
 * on every lookup.
 */
package com.ys7.sdk.devops.hot;

import com.ys7.sdk.devops.DevOps;

import java.io.File;

public enum DownloadInfoEnum {
    BCPROV("bcprov-jdk15on-159_impl.jar", "https://downloads.example/software/sdkfiles/apptools/159/bcprov-jdk15on-159_impl.zip");

    public String fileName;
    public String url;

    DownloadInfoEnum(String fileName, String url) {
        this.url = url;
        this.fileName = fileName;
    }

    public File getLocalFile() {
        File parent = new File(DevOps.getContext().getCacheDir(), "dependency");
        parent.mkdirs();
        return new File(parent, fileName);
    }

    public boolean fileExist() {
        return getLocalFile().exists();
    }
}
