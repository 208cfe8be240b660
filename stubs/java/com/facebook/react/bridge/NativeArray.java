// Stand-in for React Native's NativeArray (react-native 0.63.4): the real one lives in C++ behind
// JNI (libreactnativejni), which cannot load on a JVM. Here the arrays keep their items in Java;
// see ReadableNativeArray and WritableNativeArray.
package com.facebook.react.bridge;

public abstract class NativeArray implements NativeArrayInterface {

    protected NativeArray() {
    }
}
