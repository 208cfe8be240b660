/*
 * Stand-in for Tencent MMKV's com.tencent.mmkv.MMKVRecoverStrategic (MMKV's core is an Android
 * native library): what MMKVHandler answers for a damaged file.
 */
package com.tencent.mmkv;

public enum MMKVRecoverStrategic {
    OnErrorDiscard,
    OnErrorRecover
}
