/*
 * Displays a ReactRootView handed out by the RNCardViewCache singleton for the biz and entry in
 * the launching Intent, moving it into this activity's FrameLayout. It drives the shared React
 * instance's host resume and pause. It sends the Intent's eventName to JavaScript on resume, or
 * when a root view attaches while shown. It also relays HermesEventBus broadcast and refresh
 * events whose biz matches its own. initData must run before initView, since the view lookup needs
 * biz, entry and the cache.
 */
package com.videogo.reactnative.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.videogo.common.ActivityStack;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ezhybridnativesdk.events.EZHybridBroadcastEvent;
import com.videogo.ezhybridnativesdk.events.EZHybridRefreshEvent;
import com.videogo.main.RootActivity;
import com.videogo.reactnative.R;
import com.videogo.reactnative.view.RNCardViewCache;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class EZReactViewCacheActivity extends RootActivity implements ReactRootView.ReactRootViewEventListener, DefaultHardwareBackBtnHandler {

    public FrameLayout mEzReactCardView;
    public RNCardViewCache mRNCardViewCache;
    public String biz;
    public String entry;
    public String eventName;
    public ReactRootView reactRootView;
    /**
     * True between onResume and onPause; it gates the attach callback so a root view attaching in
     * the background sends no resume event.
     */
    public boolean isViewShow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addSingleActivity(EZReactViewCacheActivity.class.getName(), this);
        // Registered here and unregistered in onDestroy, so the two main-thread subscribers only
        // receive events while this activity exists.
        HermesEventBus.getDefault().register(this);
        setContentView(R.layout.activity_rn_view_cache);
        mEzReactCardView = (FrameLayout) findViewById(R.id.ez_rn_cv);
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        biz = intent.getStringExtra("biz");
        entry = intent.getStringExtra("entry");
        eventName = intent.getStringExtra("eventName");
        mRNCardViewCache = RNCardViewCache.getInstance();

    }

    /**
     * A cached view may still sit in a FrameLayout from an earlier screen, and a view with a
     * parent cannot be added again, so that parent is cleared first. Clearing it removes every
     * child of the old parent, not only the root view. Any failure, such as a null view from the
     * cache, is printed and the container is left unchanged.
     */
    private void initView() {
        reactRootView = mRNCardViewCache.getReactRootView(this, biz, entry);
        try{
            reactRootView.setEventListener(this);
                ViewParent parent = reactRootView.getParent();
                if (parent != null && (parent instanceof FrameLayout)) {
                    FrameLayout parentView = (FrameLayout) parent;
                    parentView.removeAllViews();
                }
                mEzReactCardView.removeAllViews();
                mEzReactCardView.addView(reactRootView);

        } catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * The parent runs first, then the cache is told this activity has finished with its biz and
     * entry view, then the bus subscription ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mRNCardViewCache.onDestroy(this, biz, entry);
        HermesEventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        isViewShow = true;
        try {
            // Passing this activity as the back-button handler lets React call
            // invokeDefaultOnBackPressed when JavaScript does not handle back.
            EZReactContextManager.getReactNativeHost().getReactInstanceManager().onHostResume(this, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendOnResumeEventToRn();
    }

    /**
     * Looks the view up in the cache again and adds rootTag only when a view exists, so JavaScript
     * can tell which root resumed; the event name comes from the Intent.
     */
    private void sendOnResumeEventToRn() {
        WritableMap params = new WritableNativeMap();
        reactRootView = mRNCardViewCache.getReactRootView(this, biz, entry);
        if( reactRootView != null) {
            params.putInt("rootTag", reactRootView.getRootViewTag());
        }

        try {
            EZReactContextManager.sendEvent(eventName, params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isViewShow = false;
        try {
            EZReactContextManager.getReactNativeHost().getReactInstanceManager().onHostPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the resume event again when a root view attaches while the activity is shown, so
     * JavaScript also learns of roots that attach after onResume.
     */
    @Override
    public void onAttachedToReactInstance(ReactRootView rootView) {
        if (rootView == null || !isViewShow) {
            return;
        }
        sendOnResumeEventToRn();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only events for this activity's biz reach JavaScript, as "broadcast" carrying the event's
     * params; with no current React context the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EZHybridBroadcastEvent event) {
        if(biz.equals(event.biz)) {
            try {
                ReactNativeHost reactNativeHost = EZReactContextManager.getReactNativeHost();
                ReactContext context = reactNativeHost.getReactInstanceManager().getCurrentReactContext();
                if (context != null) {
                    context.getJSModule(RCTNativeAppEventEmitter.class).emit("broadcast", event.params);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Merges the event's params into the root view's current app properties and sets them back, so
     * same-named keys are replaced. For example, {a:1} with params {a:2,b:3} becomes {a:2,b:3}.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EZHybridRefreshEvent event) {
        if(biz.equals(event.biz)) {
            try{
                ReadableMap params = event.params;
                Bundle bundle = reactRootView.getAppProperties();
                bundle.putAll(Arguments.toBundle(params));
                reactRootView.setAppProperties(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * With a live React instance, back goes to it; otherwise the activity handles back normally.
     */
    @Override
    public void onBackPressed() {
        if( EZReactContextManager.getReactNativeHost().hasInstance()) {
            try {
                EZReactContextManager.getReactNativeHost().getReactInstanceManager().onBackPressed();
            }catch (Exception e){
                e.printStackTrace();
            }

        } else {
            super.onBackPressed();
        }

    }

}
