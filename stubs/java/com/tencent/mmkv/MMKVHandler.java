/*
 * Stand-in for Tencent MMKV's com.tencent.mmkv.MMKVHandler (MMKV's core is an Android native
 * library): the callbacks MMKV.registerHandler installs. The stand-in reports to mmkvLog a typed
 * read of a key that holds another type.
 */
package com.tencent.mmkv;

public interface MMKVHandler {

    MMKVRecoverStrategic onMMKVCRCCheckFail(String mmapID);

    MMKVRecoverStrategic onMMKVFileLengthError(String mmapID);

    boolean wantLogRedirecting();

    void mmkvLog(MMKVLogLevel level, String file, int line, String function, String message);
}
