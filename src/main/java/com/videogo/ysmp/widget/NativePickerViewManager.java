/*
 * Exposes NativePickerView to React Native as the component YSRNPickerView. The column, data,
 * loop, selected and type props are forwarded to the view, and data and selected are deferred
 * through view.post. Each picker created here gets a select listener. The listener packs the
 * chosen strings into an array under "ret" and emits it as the direct event onSelected. The
 * exported event constants register that event, so JS can receive it through an onSelected prop.
 */
package com.videogo.ysmp.widget;

import android.app.Activity;
import android.view.View;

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
import com.videogo.ysmp.widget.selector.NativePickerView;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class NativePickerViewManager extends SimpleViewManager<NativePickerView> {
    public static final String TAG = "NativePickerViewManager";
    /**
     * Name the JS side uses to require this native component; getName returns it.
     */
    public static final String REACT_CLASS = "YSRNPickerView";

    /**
     * RN上下文
     */
    public ReactApplicationContext mContext;

    /**
     * Lists the direct events this component emits; each name serves as both the event key and its
     * JS registration name.
     */
    public enum ReactEvents {
        ON_SELECTED("onSelected");

        public String name;

        ReactEvents(String name) {
            this.name = name;
        }
    }

    public NativePickerViewManager(ReactApplicationContext context) {
        mContext = context;
    }

    private Activity getCurrentActivity() {
        return mContext.getCurrentActivity();
    }

    private boolean isFinishing() {
        return getCurrentActivity() == null || getCurrentActivity().isFinishing();
    }

    /**
     * Sends the event to JS keyed by the view's id, which ties it to that component instance; any
     * exception is printed and swallowed, so a failed dispatch does not reach the caller.
     */
    private void jsEventEmitter(View view, String eventName, WritableMap param) {
        try {
            mContext.getJSModule(RCTEventEmitter.class).receiveEvent(view.getId(), eventName, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        Map<String, Object> events = new HashMap<>();
        return events;
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        Map<String, Object> map = new HashMap<>();
        // For each enum value, for example ON_SELECTED, this adds "onSelected" ->
        // {registrationName: "onSelected"}, so a new event needs only a new enum entry.
        for (ReactEvents event : ReactEvents.values()) {
            String name = event.name;
            map.put(name, MapBuilder.of("registrationName", name));
        }
        return map;
    }

    /**
     * When the prop is unset or removed, React passes the declared default: column 2, loop true
     * and type 1.
     */
    @ReactProp(defaultInt = 2, name = "column")
    public void setColumn(NativePickerView view, int column) {
        view.setColumn(column);
    }

    @ReactProp(name = "data")
    public void setData(NativePickerView view, ReadableArray data) {
        // Posted to the view's message queue, so the data is applied after the direct setters of
        // the same update, such as column, loop and type.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setData(data);
            }
        });

    }

    @ReactProp(defaultBoolean = true, name = "loop")
    public void setLoop(NativePickerView view, boolean loop) {
        view.setCyclic(loop);
    }

    @ReactProp(name = "selected")
    public void setSelected(NativePickerView view, ReadableArray selected) {
        // A null selection is ignored; otherwise it also runs later on the view's queue, in post
        // order alongside the runnable from setData.
        if (selected != null) view.post(new Runnable() {
            @Override
            public void run() {
                // Copies the ReadableArray into a String[] by reading each entry as a string, e.g.
                // ["a","b"] becomes {"a","b"}.
                String[] params = new String[selected.size()];
                for (int i = 0; i < selected.size(); i++) {
                    params[i] = selected.getString(i);
                }

                view.setSelected(params);
            }
        });
    }

    @ReactProp(defaultInt = 1, name = "type")
    public void setType(NativePickerView view, int type) {
        view.setType(type);
    }

    @Override
    public NativePickerView createViewInstance(ThemedReactContext reactContext) {
        final NativePickerView pickerView = new NativePickerView(mContext);
        pickerView.setOnSelectListener(new NativePickerView.OnSelectListener() {
            @Override
            public void onSelect(String[] params) {
                // Wraps the selected strings as {ret: [...]}; for example {"x","y"} is emitted as
                // {ret: ["x","y"]}.
                WritableArray array = new WritableNativeArray();
                for (String param : params) {
                    array.pushString(param);
                }

                WritableMap params1 = new WritableNativeMap();
                params1.putArray("ret", array);
                jsEventEmitter(pickerView, ReactEvents.ON_SELECTED.name, params1);
            }
        });
        return pickerView;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
