package com.videogo.ezhybridnativesdk;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.WritableMap;

/**
 * A React card inside a native screen: a root view running the "EZHybrid" component with the
 * card bean's properties. Without a JS bundle, or without React's native runtime, the card stays
 * empty.
 */
public class EZReactCardView extends ReactRootView {

    public static final String TAG = "EZReactCardView";

    public EZReactCardBean mCardBean;

    public EZReactCardView(Context context) {
        super(context);
    }

    public static EZReactCardView initCard(Context context, EZReactCardBean cardBean) {
        EZReactCardView cardView = new EZReactCardView(context);
        cardView.mCardBean = cardBean;
        Bundle properties = cardBean.toAppProperties();
        ReactNativeHost host = EZReactContextManager.getReactNativeHost();
        if (host != null && EZReactContextManager.hasJSBundle()) {
            try {
                cardView.startReactApplication(host.getReactInstanceManager(), EZReactContextManager.APP_KEY, properties);
            } catch (RuntimeException | LinkageError e) {
                // React's native runtime is missing (a JVM host): the card stays empty.
                Log.e(TAG, "React runtime cannot start, card " + cardBean.biz + " not started", e);
            }
        } else {
            Log.w(TAG, "no JS bundle, card " + cardBean.biz + "/" + cardBean.entry + " not started");
        }
        return cardView;
    }

    /**
     * Sends new device properties to this card: eventName carries them with the card's rootTag.
     */
    public void reloadDevice(@Nullable WritableMap params, String eventName) {
        if (params != null) {
            params.putInt("rootTag", getRootViewTag());
        }
        EZReactContextManager.sendEvent(eventName, params);
    }
}
