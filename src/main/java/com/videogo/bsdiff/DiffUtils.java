/*
 * Loads the native ApkPatchLibrary when the class is first initialised. It exposes a lazily
 * created shared instance whose native genDiff writes a diff between two files and returns the
 * native int result.
 */
package com.videogo.bsdiff;

public class DiffUtils {
    public static DiffUtils instance;
    static {
        System.loadLibrary("ApkPatchLibrary");
    }

    public static DiffUtils getInstance() {
        if (instance == null) {
            instance = new DiffUtils();
        }
        return instance;
    }

    /**
     * 生成差量包
     *
     * @param oldFilePath 旧Apk的绝对路径
     * @param newFilePath 新Apk的绝对路径
     * @param diffFilePath 补丁文件的保存绝对路径
     */
    public native int genDiff(String oldFilePath, String newFilePath, String diffFilePath);
}
