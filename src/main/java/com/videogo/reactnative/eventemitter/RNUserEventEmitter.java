/*
 * Sends the user login state to JS as "kYSUserLoginState", with the fields nested under a "data"
 * key.
 */
package com.videogo.reactnative.eventemitter;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.videogo.ezhybridnativesdk.EZReactContextManager;

public class RNUserEventEmitter {

    // user ezhybird部分event
    public static void sendRNLoginEvent(int isLogin, String userName, String sessionId) {
        WritableMap dataMap = new WritableNativeMap();
        // The login state is an int flag rather than a boolean.
        dataMap.putInt("isLogin", isLogin);
        dataMap.putString("userName", userName);
        dataMap.putString("sessionId", sessionId);

        WritableMap map = new WritableNativeMap();
        map.putMap("data", dataMap);

        EZReactContextManager.sendEvent("kYSUserLoginState", map);
    }

}
