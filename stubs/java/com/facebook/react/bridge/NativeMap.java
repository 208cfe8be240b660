// Stand-in for React Native's NativeMap (react-native 0.63.4): the real one is a C++ folly::dynamic
// reached through JNI (libreactnativejni), which cannot load on a JVM. Here the maps keep their
// entries in Java; see ReadableNativeMap and WritableNativeMap.
package com.facebook.react.bridge;

public abstract class NativeMap {

    public NativeMap() {
    }
}
