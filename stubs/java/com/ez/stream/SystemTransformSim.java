// Stand-in for the stream SDK's SystemTransformSim (native stream-to-file converter): conversion is not available on a JVM.
package com.ez.stream;

import android.util.Log;

public class SystemTransformSim {

    private static final String TAG = "SystemTransformSim(stand-in)";

    /** Returned by start/inputData: the native converter is missing. */
    public static final int ERROR_NO_CONVERTER = -1;

    private final String target;

    private SystemTransformSim(String target) {
        this.target = target;
    }

    public static SystemTransformSim create(int type, String srcPath, String dstPath) {
        Log.i(TAG, "create type " + type + " " + srcPath + " -> " + dstPath);
        return new SystemTransformSim(dstPath);
    }

    public static SystemTransformSim create(byte[] head, int headLen, int type, String dstPath) {
        Log.i(TAG, "create type " + type + " header " + headLen + " bytes -> " + dstPath);
        return new SystemTransformSim(dstPath);
    }

    public int start(String key) {
        Log.i(TAG, "start " + target + ": no converter");
        return ERROR_NO_CONVERTER;
    }

    public int inputData(int type, byte[] data, int len) {
        return ERROR_NO_CONVERTER;
    }

    public EZGetPercentInfo getPercent() {
        EZGetPercentInfo info = new EZGetPercentInfo();
        info.ret = ERROR_NO_CONVERTER;
        info.percent = -1;
        return info;
    }

    public void stop() {
    }

    public void release() {
    }
}
