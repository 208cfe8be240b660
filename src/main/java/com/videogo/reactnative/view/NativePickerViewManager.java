/*
 * Exposes a native picker to React Native. Props for column count, data rows, selected positions
 * and type are forwarded to NativePickerView. Each selection goes back to JS as an onSelected
 * direct event, with the chosen strings under ret. The ReactEvents enum supplies both the emitted
 * names and the exported event constants, and a host lifecycle listener registered at view
 * creation removes itself when the host is destroyed.
 */
package com.videogo.reactnative.view;

import android.app.Activity;
import android.view.View;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.videogo.common.ActivityStack;
import com.videogo.reactnative.view.selector.NativePickerView;
import com.videogo.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class NativePickerViewManager extends SimpleViewManager<NativePickerView> {
    public static final String TAG = "NativePickerViewManager";
    public static final String REACT_CLASS = "YSRNPickerView";


    public ReactApplicationContext mContext;

    public NativePickerViewManager(ReactApplicationContext reactContext) {
        mContext = reactContext;
    }

    /**
     * Prefers the app-wide activity stack and falls back to the React context's current activity;
     * the result can still be null.
     */
    private Activity getCurrentActivity() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            activity = mContext.getCurrentActivity();
        }
        return activity;
    }

    /**
     * True when no activity is found or the one found is finishing.
     */
    private boolean isFinishing() {
        return getCurrentActivity() == null || getCurrentActivity().isFinishing();
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        // An empty map, because this view declares only direct events and no bubbling ones.
        Map<String, Object> result = new HashMap<>();
        return result;
    }

    /**
     * 定义的事件，都要加 onXXX 并实现对应的 MapBuilder
     */
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Each enum entry becomes a direct event whose registration name equals its event name.
        // For example, ON_SELECTED yields onSelected mapped to registrationName onSelected, which
        // JS receives as the onSelected prop.
        Map<String, Object> events = new HashMap<>();
        ReactEvents[] values = ReactEvents.values();
        for (ReactEvents eventEnum : values) {
            String eventName = eventEnum.name;
            events.put(eventName, MapBuilder.of("registrationName", eventName));
        }

        return events;
    }

    /**
     * The default of 2 applies when JS omits or clears the prop.
     */
    @ReactProp(name = "column", defaultInt = 2)
    public void setColumn(NativePickerView pickerView, int column) {
        pickerView.setColumn(column);
    }

    @ReactProp(name = "data")
    public void setData(NativePickerView pickerView, ReadableArray data) {
        // A null array leaves the picker's current data untouched.
        if (data == null) {
            return;
        }
        // Turns each inner JS array into an Object row, and rows may differ in length:
        // [["a","b"],["c"]] gives rows of 2 and 1. Every element must itself be an array.
        Object[][] obj = new Object[data.size()][];
        for (int i = 0; i < data.size(); i++) {
            obj[i] = data.getArray(i).toArrayList().toArray();
        }

        pickerView.setData(obj);
    }

    @ReactProp(name = "selected")
    public void setSelected(NativePickerView pickerView, ReadableArray selected) {
        // The JS array is handed over as is, with no conversion.
        pickerView.setSelectedLocation(selected);
    }

    @ReactProp(name = "type", defaultInt = 1)
    public void setType(NativePickerView pickerView, int type) {
        pickerView.setType(type);
    }

    @Override
    public NativePickerView createViewInstance(ThemedReactContext reactContext) {
        // Called once per created view, always with the same shared listener.
        mContext.addLifecycleEventListener(mLifecycleEventListener);
        // Built on the application-level React context held by this manager, not the themed
        // context passed in.
        NativePickerView pickerView = new NativePickerView(mContext);

        pickerView.setOnSelectListener(new NativePickerView.OnSelectListener() {
            @Override
            public void onSelect(String[] result) {
                // Copies the picked strings in order into a JS array that is sent under the ret
                // key.
                WritableArray resultArray = new WritableNativeArray();
                for (String temp : result) {
                    resultArray.pushString(temp);
                }

                WritableMap params = new WritableNativeMap();
                params.putArray("ret", resultArray);
                jsEventEmitter(pickerView, ReactEvents.ON_SELECTED.name, params);
            }
        });

        return pickerView;
    }


    @Override
    public String getName() {
        return REACT_CLASS;
    }


    /**
     * RN peer 事件触发
     */
    private void jsEventEmitter(View mapView, String eventName, WritableMap eventData) {
        // The event is routed by the view's React tag from getId. Any dispatch failure is caught
        // and printed, so a selection never throws into the picker.
        LogUtil.d(TAG, "jsEventEmitter:" + eventName);
        try {
            mContext.getJSModule(RCTEventEmitter.class).receiveEvent(mapView.getId(), eventName, eventData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public LifecycleEventListener mLifecycleEventListener = new LifecycleEventListener() {
        @Override
        public void onHostResume() {

        }

        @Override
        public void onHostPause() {

        }

        @Override
        public void onHostDestroy() {
            // Unregisters itself once the host is destroyed; resume and pause need no handling.
            mContext.removeLifecycleEventListener(mLifecycleEventListener);
        }
    };

    /**
     * Each constant's name field is the event name and prop name used on the JS side.
     */
    public enum ReactEvents {
        /**
         * onSelected
         */
        ON_SELECTED("onSelected");

        public String name;

        ReactEvents(String name) {
            this.name = name;
        }
    }
}
