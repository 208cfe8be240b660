/*
 * Holds the one ResourceManager that views read skin values from, and swaps it when a skin is
 * loaded or removed. init stores the context, which prefs, changeSkin and updateSkin depend on,
 * and restores the saved skin. changeSkin loads a plugin on a worker thread and saves it, then
 * tells the plain and view listeners on the main thread. Those listeners re-apply values through
 * apply and the SkinView lists kept for each listener. Hook inflaters and wrappers are only
 * collected here for the inflation code to read.
 */
package com.oblatix.changeskin;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.oblatix.changeskin.attr.SkinView;
import com.oblatix.changeskin.callback.ISkinChangedListener;
import com.oblatix.changeskin.callback.ISkinChangingCallback;
import com.oblatix.changeskin.callback.ISkinUpdatingCallback;
import com.oblatix.changeskin.update.SkinUpdateTask;
import com.oblatix.changeskin.utils.L;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Skin (language pack) manager. A skin is a plugin APK whose resources, found by name, replace the
 * app's own ones; the plugin in use is kept in preferences and loaded again at start, as long as
 * the app version is the one it was applied under.
 */
public class SkinManager {
    private static final String PREF_NAME = "skin_plugin";
    private static final String KEY_PATH = "plugin_path";
    private static final String KEY_PKG = "plugin_pkg";
    private static final String KEY_VER = "plugin_ver";
    private static final String KEY_APP_VER = "app_ver";

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built
     * instance.
     */
    private static volatile SkinManager sInstance;

    private Context mContext;
    private String mAppVersion;
    /**
     * Starts as an empty manager rather than null, so lookups made without a skin answer none
     * instead of failing.
     */
    private volatile ResourceManager mResourceManager = new ResourceManager(null, null);
    private volatile boolean mUsePlugin;
    private volatile String mPluginPath;
    private volatile String mPluginPkg;
    private volatile String mPluginVer;

    private final List<ISkinChangedListener> mListeners = new ArrayList<>();
    /**
     * Weak keys let a view listener be collected once nothing else holds it; the Boolean value
     * only marks presence.
     */
    private final Map<ISkinChangedListener, Boolean> mViewListeners = new WeakHashMap<>();
    /**
     * A strong map, so the views stay recorded until removeChangedListener drops the entry.
     */
    private final Map<ISkinChangedListener, List<SkinView>> mSkinViewMap = new HashMap<>();
    private final List<ISkinLayoutInflater> mHookInflaters = new ArrayList<>();
    private final List<ISkinWrapper> mWrappers = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static SkinManager getInstance() {
        if (sInstance == null) {
            synchronized (SkinManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Loads the skin saved in preferences; a skin saved under another app version is dropped.
     */
    public void init(Context context, String appVersion, boolean debug) {
        // The application context is kept so the singleton holds no activity; the fallback covers
        // a context whose getApplicationContext gives null.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mAppVersion = appVersion;
        L.debug = debug;
        SharedPreferences sp = prefs();
        String path = sp.getString(KEY_PATH, null);
        String pkg = sp.getString(KEY_PKG, null);
        String ver = sp.getString(KEY_VER, null);
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(pkg)) {
            return;
        }
        // A missing plugin file is treated like a version change: every saved key is wiped and no
        // skin is used.
        if (!TextUtils.equals(appVersion, sp.getString(KEY_APP_VER, null)) || !new File(path).exists()) {
            clearPluginInfo();
            return;
        }
        try {
            loadPlugin(path, pkg, ver);
        } catch (Exception e) {
            // Any failure while loading, including a reflection error, also wipes the saved skin,
            // so the next start does not retry it.
            L.e("load skin fail: " + e.getMessage());
            clearPluginInfo();
        }
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private void loadPlugin(String path, String pkg, String ver) throws Exception {
        // The no-argument constructor and addAssetPath are reached by reflection; an exception
        // leaves loadPlugin before any field changes, so the previous skin stays in use.
        AssetManager assetManager = AssetManager.class.newInstance();
        Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
        addAssetPath.invoke(assetManager, path);
        Resources base = mContext.getResources();
        // The plugin Resources copy the app's display metrics and configuration, so density and
        // locale qualifiers resolve as they do for the app.
        Resources res = new Resources(assetManager, base.getDisplayMetrics(), base.getConfiguration());
        mResourceManager = new ResourceManager(res, pkg);
        mPluginPath = path;
        mPluginPkg = pkg;
        mPluginVer = ver;
        // Set last, after the new manager, so a reader that sees needChangeSkin true also sees the
        // plugin resources, since both fields are volatile.
        mUsePlugin = true;
    }

    private void clearPluginInfo() {
        mPluginPath = null;
        mPluginPkg = null;
        mPluginVer = null;
        mUsePlugin = false;
        mResourceManager = new ResourceManager(null, null);
        // Before init there are no preferences to reach, so only the in-memory state is reset.
        if (mContext != null) {
            prefs().edit().clear().apply();
        }
    }

    public boolean needChangeSkin() {
        return mUsePlugin;
    }

    public ResourceManager getResourceManager() {
        return mResourceManager;
    }

    public String getPluginVer() {
        return mPluginVer;
    }

    /**
     * Loads the plugin at pluginPath off the main thread, keeps it as the skin in use and tells every
     * listener.
     */
    public void changeSkin(final String pluginPath, final String pluginPkg, final String pluginVer,
                           ISkinChangingCallback callback) {
        // A null callback is replaced by the library's default, so the calls below need no null
        // checks.
        final ISkinChangingCallback cb = callback != null ? callback : ISkinChangingCallback.DEFAULT_SKIN_CHANGING_CALLBACK;
        cb.onChangingStart();
        // These checks and their error call run on the caller's thread, before any worker starts.
        if (TextUtils.isEmpty(pluginPath) || TextUtils.isEmpty(pluginPkg) || !new File(pluginPath).exists()) {
            cb.onChangingError(new RuntimeException("skin plugin not found: " + pluginPath));
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    loadPlugin(pluginPath, pluginPkg, pluginVer);
                    // Preferences are written only after the load succeeds, together with the app
                    // version that init later compares.
                    prefs().edit().putString(KEY_PATH, pluginPath).putString(KEY_PKG, pluginPkg)
                            .putString(KEY_VER, pluginVer).putString(KEY_APP_VER, mAppVersion).apply();
                } catch (final Exception e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            cb.onChangingError(e);
                        }
                    });
                    return;
                }
                // Listeners are told before onChangingComplete, and both run on the main thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyChangedListeners();
                        cb.onChangingComplete();
                    }
                });
            }
        }, "skin-change").start();
    }

    /**
     * Downloads and checks the skin plugin of the given version, then changes to it.
     */
    public void updateSkin(String ver, String md5, String url, ISkinUpdatingCallback callback) {
        // With no skin loaded, the app's own package name is passed on as the plugin package.
        String pkg = mPluginPkg != null ? mPluginPkg : mContext.getPackageName();
        new SkinUpdateTask(mContext, pkg, ver, md5, url, callback).execute();
    }

    /**
     * Back to the app's own resources.
     */
    public void removeAnySkin() {
        clearPluginInfo();
        notifyChangedListeners();
    }

    public void notifyChangedListeners() {
        // Both loops walk copies, so a listener may add or remove listeners inside onSkinChanged;
        // the copy of the weak key set holds its listeners only for the loop.
        for (ISkinChangedListener listener : new ArrayList<>(mListeners)) {
            listener.onSkinChanged();
        }
        for (ISkinChangedListener listener : new ArrayList<>(mViewListeners.keySet())) {
            listener.onSkinChanged();
        }
    }

    public void updateConfiguration(Configuration config, DisplayMetrics metrics) {
        // The plugin Resources were built with a snapshot of the configuration, so later changes
        // have to be passed on here; with no skin there is nothing to update.
        if (mResourceManager.mResources != null) {
            mResourceManager.mResources.updateConfiguration(config, metrics);
        }
    }

    public void addChangedListener(ISkinChangedListener listener) {
        // Adding the same listener twice keeps one entry, so it is told once per change.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeChangedListener(ISkinChangedListener listener) {
        mListeners.remove(listener);
        mSkinViewMap.remove(listener);
    }

    /**
     * Views that re-apply their own skin; held weakly, they go with their window.
     */
    public void addChangedViewListener(ISkinChangedListener listener) {
        mViewListeners.put(listener, Boolean.TRUE);
    }

    public void addSkinView(ISkinChangedListener listener, List<SkinView> skinViews) {
        // A second call for the same listener replaces its list rather than adding to it.
        mSkinViewMap.put(listener, skinViews);
    }

    public List<SkinView> getSkinViews(ISkinChangedListener listener) {
        return mSkinViewMap.get(listener);
    }

    /**
     * Applies the current skin to every skinnable view recorded for the listener.
     */
    public void apply(ISkinChangedListener listener) {
        List<SkinView> skinViews = getSkinViews(listener);
        // Null when no views were recorded for the listener, or after removeChangedListener.
        if (skinViews == null) {
            return;
        }
        for (SkinView skinView : skinViews) {
            skinView.apply();
        }
    }

    /**
     * An inflater that is also a wrapper is used as both.
     */
    public void addHookInflater(ISkinLayoutInflater inflater) {
        mHookInflaters.add(inflater);
        if (inflater instanceof ISkinWrapper) {
            mWrappers.add((ISkinWrapper) inflater);
        }
    }

    public List<ISkinLayoutInflater> getHookInflaters() {
        return Collections.unmodifiableList(mHookInflaters);
    }

    public List<ISkinWrapper> getWrappers() {
        return Collections.unmodifiableList(mWrappers);
    }
}
