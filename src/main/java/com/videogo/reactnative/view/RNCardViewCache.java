/*
 * Caches one React Native root view per url and biz pair, so the same rendered card can move
 * between activities instead of being restarted. Each root view is built on a
 * MutableContextWrapper. getReactRootView rebinds that wrapper to the requesting activity and
 * detaches the view from any old parent, while onDestroy and refreshReactRootView point it back at
 * the application context. Both maps share the key url followed by biz and are filled together in
 * reloadReactRootView.
 */
package com.videogo.reactnative.view;

import android.app.Activity;
import android.content.MutableContextWrapper;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.facebook.react.ReactRootView;
import com.videogo.constant.Config;
import com.videogo.constant.UrlManager;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.util.HashMap;

public class RNCardViewCache {
    public static final String TAG = RNCardViewCache.class.getSimpleName();
    public static RNCardViewCache mRNCardViewCache;

    /**
     * Built once at class load from the region flag and the app version name, then appended to the
     * WebView's default user agent.
     */
    public static final String USERAGENT_STRING = (Config.IS_INTL
            ? "Oblatix/Android/"
            : "OblatixSmart/Android/") + CommonUtils.getVersionName(LocalInfo.getInstance().getApplication());

    /**
     * Root views keyed by url plus biz; once an entry holds a view, it is never replaced.
     */
    public HashMap<String, ReactRootView> mReactViewHashMap = new HashMap<>();

    /**
     * Each cached view's context wrapper, under the same key, lets the view's context be swapped
     * without rebuilding it.
     */
    public HashMap<String, MutableContextWrapper> mutableContextWrapperHashMap = new HashMap<>();

    public static RNCardViewCache getInstance() {
        if (mRNCardViewCache == null) {
            synchronized (RNCardViewCache.class) {
                if (mRNCardViewCache == null) {
                    mRNCardViewCache = new RNCardViewCache();
                }
            }
        }
        return mRNCardViewCache;
    }

    /**
     * Builds the view on first request. On a request from a different activity, the view is
     * removed from its previous parent so it can join the new layout, and then the wrapper is
     * rebound to that activity.
     */
    public ReactRootView getReactRootView(Activity activity, String url,String biz) {
        if(mReactViewHashMap.get(url+biz) == null) {
            initReactRootView(activity,url,biz);
        }
        if(mutableContextWrapperHashMap.get(url+biz) != null) {
            try {
                if (mutableContextWrapperHashMap.get(url + biz).getBaseContext() != activity) {
                    ReactRootView view = mReactViewHashMap.get(url + biz);
                    if (view != null && view.getParent() != null) {
                        ((ViewGroup) (view.getParent())).removeView(view);
                    }
                }
            }catch (Throwable e){
                // A failure while detaching is printed, and the rebinding below still happens.
                e.printStackTrace();
            }
            mutableContextWrapperHashMap.get(url + biz).setBaseContext(activity);
        }
        return mReactViewHashMap.get(url+biz);
    }

    /**
     * A key that is present but mapped to null counts as absent.
     */
    public boolean hasReactRootView(String url,String biz){
        return mReactViewHashMap.containsKey(url+biz) &&
                mReactViewHashMap.get(url+biz) != null;
    }

    public void initReactRootView(Activity activity, String url,String biz) {
        if(!mReactViewHashMap.containsKey(url+biz) || mReactViewHashMap.get(url+biz) == null) {
            reloadReactRootView(activity, url,biz);
        }
    }

    /**
     * Acts only while the wrapper is still bound to this activity, so destroying an older activity
     * never detaches a view that another activity has taken over. The view then points at the
     * application context instead of the destroyed activity.
     */
    public void onDestroy(Activity activity, String url,String biz){
        try {
            if (mutableContextWrapperHashMap.get(url + biz) != null) {
                if (mutableContextWrapperHashMap.get(url + biz).getBaseContext() == activity) {
                    ReactRootView reactRootView = mReactViewHashMap.get(url+biz);
                    if (reactRootView != null) {
                        if (reactRootView.getParent() != null) {
                            ((ViewGroup) (reactRootView.getParent())).removeView(reactRootView);
                        }
                        mutableContextWrapperHashMap.get(url + biz).setBaseContext(LocalInfo.getInstance().getContext());
                    }
                }
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * Binds the view to the application context and hands its current properties back to
     * setAppProperties, so the root application is run again with them. Does nothing when either
     * map lacks the key.
     */
    public void refreshReactRootView(String url, String biz){
        ReactRootView reactRootView = mReactViewHashMap.get(url+biz);
        MutableContextWrapper mutableContextWrapper = mutableContextWrapperHashMap.get(url + biz );
        if(reactRootView != null && mutableContextWrapper != null){
            try {
                mutableContextWrapper.setBaseContext(LocalInfo.getInstance().getContext());
                Bundle appProperties = reactRootView.getAppProperties();
                if(appProperties != null) {
                    reactRootView.setAppProperties(appProperties);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * reactRootView与activity绑定
     */
    public void reloadReactRootView(Activity activity,String url, String biz){
        // The wrapper starts on the given activity and is later retargeted by getReactRootView,
        // onDestroy or refreshReactRootView.
        MutableContextWrapper wrapper = new MutableContextWrapper(activity);
        ReactRootView rootView = new ReactRootView(wrapper);
        // A temporary WebView supplies the platform's default user agent and is destroyed right
        // after it is read.
        WebView uaWebView = new WebView(LocalInfo.getInstance().getContext());
        String appendUA = uaWebView.getSettings().getUserAgentString()
                + " " +USERAGENT_STRING;
        uaWebView.destroy();
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(layoutParams);
        Bundle appProperty = new Bundle();
        RestfulBaseInfo restfulBaseInfo = RestfulBaseInfo.getInstance();
        appProperty.putString("host", LocalInfo.getInstance().getServAddr());
        appProperty.putString("sessionId", VideoGoNetSDK.getInstance().getSessionID());
        appProperty.putString("clientType", restfulBaseInfo.getClientType());
        appProperty.putString("clientVersion", restfulBaseInfo.getClientVersion());
        appProperty.putString("netType", restfulBaseInfo.getNetType());
        appProperty.putString("biz", url);
        appProperty.putString("entry",biz);
        appProperty.putString("userName",LocalInfo.getInstance().getGlobalUserName());
        appProperty.putString("serverHost",UrlManager.getInstance().getUrl(UrlManager.URL_STORE));
        appProperty.putString("userAgent", appendUA);
        // Creation time in milliseconds, passed to JS with the other properties.
        appProperty.putLong("timeStart",System.currentTimeMillis());
        LogUtil.d(TAG,"userAgent:"+appendUA);
        // Starts the JS application on the instance manager of the shared host.
        rootView.startReactApplication(EZReactContextManager.getReactNativeHost().getReactInstanceManager(),"EZHybrid", appProperty);
        // Stores the new view and wrapper only when nothing is cached under the key. Otherwise the
        // freshly started view is left uncached and is not returned.
        if(!mReactViewHashMap.containsKey(url+biz) || mReactViewHashMap.get(url+biz) == null){
            mReactViewHashMap.put(url+biz,rootView);
            mutableContextWrapperHashMap.put(url + biz,wrapper);
        }
    }

}
