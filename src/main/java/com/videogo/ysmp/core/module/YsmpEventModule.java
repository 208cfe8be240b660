/*
 * Gives the React side two kinds of event wiring: device-message subscriptions, handed by id to
 * the ReactMsgManager singleton, and device orientation tracking. Orientation listeners are
 * created per React root tag and kept in a lazily created map keyed "RootTag:<tag>". Each emits a
 * YSRNOrientationAngleChange event with a snapped angle whenever that angle changes. Registering a
 * root tag again disables the listener it replaces, and unregistering disables and removes it.
 */
package com.videogo.ysmp.core.module;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import androidx.annotation.Keep;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.videogo.ysmp.core.msg.ReactMsgManager;
import com.videogo.ysmp.util.CallHelper;
import com.videogo.ysmp.util.ParamUtil;

import java.util.HashMap;

public class YsmpEventModule extends BaseJavaModule {

    public ReactApplicationContext reactContext;

    //保存注册的监听
    public HashMap<String, OrientationEventListener> orientationListenerHashMap;

    public YsmpEventModule(ReactApplicationContext reactApplicationContext) {
        this.reactContext = reactApplicationContext;
    }

    @Override
    public String getName() {
        return "Event";
    }

    public void registerDeviceMessage(ReadableMap params, Callback callback) {
        try {
            final ReadableMap param = ParamUtil.getParam(params);
            String deviceSerial = param.getString("deviceSerial");
            String id = param.getString("id");
            ReadableArray msgTypes = param.getArray("types");
            // The script-side array is copied element by element into a String array of the same
            // length, so an empty types array gives a zero-length array.
            String[] allowMsgTypes = new String[msgTypes.size()];
            for (int i = 0; i < allowMsgTypes.length; i ++) {
                allowMsgTypes[i] = msgTypes.getString(i);
            }
            // The listener is stored under id; unregisterDeviceMessage removes it by the same id.
            ReactMsgManager.getInstance().registerMsgListener(id, deviceSerial, allowMsgTypes);
            CallHelper.callSucceed(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregisterDeviceMessage(ReadableMap params, Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);

        String id = param.getString("id");
        ReactMsgManager.getInstance().unregisterMsgListener(id);

        CallHelper.callSucceed(callback);
    }

    @Keep
    public void unregisterOrientationListener(ReadableMap params, Callback callback) {
        // Success is reported before any lookup, so the caller is answered even when nothing was
        // registered for this root tag.
        CallHelper.callSucceed(callback);
        // The map is created only on the first stored registration, so null means no listener was
        // ever kept.
        if (orientationListenerHashMap == null) {
            return;
        }
        final ReadableMap param = ParamUtil.getParam(params);
        // A missing rootTag defaults to 0, and the key must be built exactly as in
        // registerOrientationListener for the lookup to match.
        int rootTag = ParamUtil.getIntWithDefaultValue(param, "rootTag", 0);
        String key = "RootTag:" + rootTag;
        OrientationEventListener eventListener = orientationListenerHashMap.get(key);
        if (eventListener != null) {
            eventListener.disable();
            orientationListenerHashMap.remove(key);
        }
    }

    @Keep
    public void registerOrientationListener(ReadableMap params, Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);

        int rootTag = ParamUtil.getIntWithDefaultValue(param, "rootTag", 0);
        String key = "RootTag:" + rootTag;

        // A one-element array lets the anonymous listener update the last emitted angle while the
        // captured reference stays final. It starts from the activity's requested orientation, or
        // UNSPECIFIED when there is no activity.
        final int[] mCurrentOrientation = new int[1];
        Activity activity = reactContext.getCurrentActivity();
        mCurrentOrientation[0] = activity != null ? activity.getRequestedOrientation()
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

        OrientationEventListener orientationEventListener = new OrientationEventListener(reactContext) {

            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return;
                }
                // Snap the angle to 90/180/270 within a small window, anything else counts as 0
                int newOrientation;
                // Worked cases: 85 and 95 both give 90, 175 gives 180, and 45 and 355 both give 0.
                if (orientation <= 350 && orientation >= 10) {
                    if (orientation > 80 && orientation < 100) {
                        newOrientation = 90;
                    } else if (orientation > 170 && orientation < 190) {
                        newOrientation = 180;
                    } else if (orientation > 260 && orientation < 280) {
                        newOrientation = 270;
                    } else {
                        newOrientation = 0;
                    }
                } else {
                    newOrientation = 0;
                }
                // An event fires only when the snapped angle differs from the stored one, so
                // readings of 85 and then 95 emit a single event.
                if (newOrientation != mCurrentOrientation[0]) {
                    mCurrentOrientation[0] = newOrientation;
                    WritableMap map = Arguments.createMap();
                    map.putInt("orientation", newOrientation);
                    reactContext.getJSModule(RCTNativeAppEventEmitter.class).emit("YSRNOrientationAngleChange", map);
                }
            }
        };

        // A listener that cannot detect orientation is neither enabled nor stored, yet the
        // callback below still reports success.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
            if (orientationListenerHashMap == null) {
                orientationListenerHashMap = new HashMap<>();
            }
            // put returns the listener previously held under this key; disabling it leaves at most
            // one active listener per root tag.
            OrientationEventListener previous = orientationListenerHashMap.put(key, orientationEventListener);
            if (previous != null) {
                previous.disable();
            }
        }

        CallHelper.callSucceed(callback);
    }
}
