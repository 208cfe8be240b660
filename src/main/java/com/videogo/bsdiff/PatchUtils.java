package com.videogo.bsdiff;

public class PatchUtils {
    static {
        // Loads the same native library as DiffUtils before patch can be called.
        System.loadLibrary("ApkPatchLibrary");
    }

    /**
     * 合成全量包
     *
     * @param oldFilePath 合成基准的旧Apk的绝对路径
     * @param newFilePath 合成后新Apk的绝对路径
     * @param patchFilePath 补丁文件绝对路径
     */
    public static native int patch(String oldFilePath, String newFilePath, String patchFilePath);
}
