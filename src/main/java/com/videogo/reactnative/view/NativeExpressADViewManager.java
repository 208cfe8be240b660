/*
 * Registers a React Native view type whose instances are empty ContainerView frames that native
 * content can be placed into.
 */
package com.videogo.reactnative.view;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class NativeExpressADViewManager extends SimpleViewManager<ContainerView> {

    public static final String REACT_CLASS = "RCTExpressADView";

    public ContainerView container;

    public ReactContext context;

    public NativeExpressADViewManager(ReactContext context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * Views are built on the React context given to the constructor, not the themed one, and each
     * call overwrites container with the newest view.
     */
    @Override
    public ContainerView createViewInstance(ThemedReactContext reactContext) {
        container = new ContainerView(context);
        return container;
    }

}
