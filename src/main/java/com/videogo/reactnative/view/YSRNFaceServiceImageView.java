/*
 * Exposes FaceServiceImageView to React Native under the name "YSRNFaceServiceImageView". Each new
 * view registers a lifecycle listener on the application context, which removes itself when the
 * host is destroyed. The "info" prop is turned from a ReadableMap into a JSON string for the view,
 * and the activity helpers prefer the activity stack's current activity over the React context's.
 */
package com.videogo.reactnative.view;

import android.app.Activity;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.videogo.common.ActivityStack;
import com.videogo.util.JsonUtils;

public class YSRNFaceServiceImageView extends SimpleViewManager<FaceServiceImageView> {

    public static final String REACT_CLASS = "YSRNFaceServiceImageView";
    public static final String TAG = YSRNFaceServiceImageView.class.getName();
    public ReactApplicationContext mContext;

    public YSRNFaceServiceImageView(ReactApplicationContext reactApplicationContext) {
        this.mContext = reactApplicationContext;
    }

    /**
     * One listener instance is shared; it acts only on host destroy, unregistering itself.
     */
    public LifecycleEventListener mLifecycleEventListener = new LifecycleEventListener() {
        @Override
        public void onHostResume() {
        }

        @Override
        public void onHostPause() {

        }

        @Override
        public void onHostDestroy() {
            mContext.removeLifecycleEventListener(mLifecycleEventListener);
        }
    };

    /**
     * 获取在使用的activity
     */
    private Activity getCurrentActivity() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        // The activity stack's current activity wins; the React context's activity is used only
        // when the stack has none.
        return activity != null ? activity : mContext.getCurrentActivity();
    }

    private boolean isFinishing() {
        Activity activity = getCurrentActivity();
        // No current activity is treated the same as a finishing one.
        return activity == null || activity.isFinishing();
    }

    @ReactProp(name = "info")
    public void setInfo(FaceServiceImageView view, ReadableMap info) {
        // The map goes through HashMap to a JSON string, so the view receives text, not a
        // ReadableMap.
        view.setInfo(JsonUtils.toJson(info.toHashMap()));
    }

    @Override
    public FaceServiceImageView createViewInstance(ThemedReactContext reactContext) {
        // The listener is added again on each view creation.
        mContext.addLifecycleEventListener(mLifecycleEventListener);

        // The view is built with the application context held in mContext, not the themed context
        // passed in.
        FaceServiceImageView faceServiceImageView = new FaceServiceImageView(mContext);
        return faceServiceImageView;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

}
