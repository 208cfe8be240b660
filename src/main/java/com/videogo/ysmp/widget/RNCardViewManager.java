/*
 * Exposes a FrameLayout to React as the RNCardView component and fills it with an EZReactCardView.
 * Each of the three props is stored in a view tag and then calls reload. reload reads all three
 * tags together with YsmpConfig's public parameters and replaces the frame's child with a newly
 * initialised card. Nothing is built until biz is set.
 */
package com.videogo.ysmp.widget;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.videogo.ezhybridnativesdk.EZReactCardBean;
import com.videogo.ezhybridnativesdk.EZReactCardView;
import com.videogo.ysmp.api.MpPubParams;
import com.videogo.ysmp.api.YsmpConfig;

/**
 * Shows an app React card (biz, entry and its properties) inside a mini program page, as
 * "RNCardView". The card is built again whenever one of the three changes.
 */
public class RNCardViewManager extends SimpleViewManager<FrameLayout> {

    /**
     * Keys for the view tags that hold each prop between calls, so that reload can read all three
     * together.
     */
    public static final int KEY_BIZ = 0x7f5a0001;
    public static final int KEY_ENTRY = 0x7f5a0002;
    public static final int KEY_PROPS = 0x7f5a0003;

    @Override
    public String getName() {
        return "RNCardView";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext reactContext) {
        return new FrameLayout(reactContext);
    }

    @ReactProp(name = "biz")
    public void setBiz(FrameLayout view, String biz) {
        view.setTag(KEY_BIZ, biz);
        reload(view);
    }

    @ReactProp(name = "entry")
    public void setEntry(FrameLayout view, String entry) {
        view.setTag(KEY_ENTRY, entry);
        reload(view);
    }

    @ReactProp(name = "params")
    public void setParams(FrameLayout view, ReadableMap params) {
        // The React map becomes a Bundle once, here; a null params clears the stored props.
        view.setTag(KEY_PROPS, params == null ? null : Arguments.toBundle(params));
        reload(view);
    }

    public void reload(FrameLayout view) {
        String biz = (String) view.getTag(KEY_BIZ);
        // Props can arrive in any order; without biz no card is built, and a later biz call builds
        // it with whatever entry and params are stored by then.
        if (biz == null) {
            return;
        }
        // Public parameters can be unset; each of their fields then reaches the card as null.
        MpPubParams pubParams = YsmpConfig.getInstance().getPubParams();
        EZReactCardBean bean = new EZReactCardBean(pubParams != null ? pubParams.getHost() : null, biz,
                (String) view.getTag(KEY_ENTRY), pubParams != null ? pubParams.getSessionId() : null, null, null,
                pubParams != null ? pubParams.getClientVersion() : null, pubParams != null ? pubParams.getNetType() : null,
                (Bundle) view.getTag(KEY_PROPS));
        // The old card is removed before the new one is added, so the frame holds one card at a
        // time.
        view.removeAllViews();
        view.addView(EZReactCardView.initCard(view.getContext(), bean));
    }
}
