/*
 * Record of one bundle's metadata, with helpers that turn its from and status codes into text.
 */
package com.videogo.ezhybridnativesdk.nativemodules.update;

public class BundleInfo {
    public String name;
    public String pubVersion;
    public String version;
    public String pjtVersion;
    public int status;
    public String entryName;
    public String fileName;
    public String folderName;
    public int from;
    public String fileMD5;
    public String fileListMD5;
    public int errCount;
    public boolean isIncreasementalFail;

    /**
     * 0 gives assets dir and 1 gives work dir; any other value, such as 2 or -1, gives test dir.
     */
    public static String fromInfo(int from) {
        if (from == 0) {
            return "assets dir";
        }
        if (from == 1) {
            return "work dir";
        }
        return "test dir";
    }

    /**
     * Any nonzero status, such as 2, reads as loaded.
     */
    public String statusInfo()
    {
        return status == 0 ? "unload" : "loaded";
    }
}
