/*
 * Stand-in for Tencent MMKV's com.tencent.mmkv.MMKVLogLevel (MMKV's core is an Android native
 * library): the level of a log line handed to MMKVHandler.mmkvLog.
 */
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
