/*
 * Tests how BundleManager picks bundles, calling its static methods while AppRun supplies the
 * application, a server store, log-in and the following and opening of started activities. The
 * tests that call initBundleInfo write bundles.json into the app's bundle_android folder first,
 * and the bundle map is rebuilt from that list on each call. A bundle that fails to load too often
 * drops out, and it stays out after a fresh initBundleInfo. The last test starts the update check
 * through the native module JavaScript would call, waits for both server bundles to reach the map,
 * then finds them on the debug kit's page.
 */
package com.videogo.ezhybridnativesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.gson.JsonObject;
import com.oblatix.xrouter.XRouter;
import com.videogo.AppRun;
import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.ezhybridnativesdk.nativemodules.BundleModule;
import com.videogo.ezhybridnativesdk.nativemodules.update.BundleInfo;
import com.videogo.reactnative.activity.RnBundleActivity;
import com.videogo.xrouter.navigator.UserNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Which copy of a React bundle the host runs: shipped, downloaded or trial; and the update check
 * against the server, whose bundles the debug kit's bundle page then lists.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BundleChoiceTest {
    @Rule
    public final AppRun run = new AppRun();

    /**
     * Builds a bundle record with a fixed fileName, so the cases differ only in name and version.
     */
    private static BundleInfo info(String name, String version) {
        BundleInfo info = new BundleInfo();
        info.name = name;
        info.version = version;
        info.fileName = "index.android.bundle";
        return info;
    }

    @Test
    public void downloadedCopyWinsUnlessOlderOrFailing() {
        BundleInfo assets = info("base", "1.9.2");
        BundleInfo work = info("base", "1.10.0");
        // 1.10.0 wins over 1.9.2 because versions compare part by part as numbers (10 > 9), not as
        // text.
        assertSame(work, BundleManager.chooseBundle(assets, work, null));
        // A downloaded 1.9 counts as older than the shipped 1.9.2, so the shipped copy is
        // returned.
        assertSame(assets, BundleManager.chooseBundle(assets, info("base", "1.9"), null));
        // Once a downloaded copy's error count reaches MAX_ERR_COUNT, it loses even though it is
        // newer.
        work.errCount = BundleManager.MAX_ERR_COUNT;
        assertSame(assets, BundleManager.chooseBundle(assets, work, null));
        BundleInfo trial = info("base", "0.1");
        // A trial copy is taken ahead of both others whatever its version, here 0.1.
        assertSame(trial, BundleManager.chooseBundle(assets, work, trial));
        // With nothing to choose from, the result is null.
        assertNull(BundleManager.chooseBundle(null, null, null));
    }

    @Test
    public void baseBundleComesFromTheWorkFolderListOrNowhere() throws Exception {
        Application app = run.app();
        // With no bundles.json in the work folder, there is no base bundle path and the context
        // manager reports no JS bundle.
        EZReactContextManager.initBasic(app, null, null);
        BundleManager.initBundleInfo(app, "nodeupdate/iot/v2/rn/check");
        assertNull(BundleManager.getBaseBundleFile(app));
        assertFalse(EZReactContextManager.hasJSBundle());

        File dir = new File(app.getFilesDir(), "bundle_android");
        dir.mkdirs();
        // The work folder list is a JSON array of name, version and fileName entries; one base
        // entry is written as UTF-8.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "bundles.json"))) {
            out.write("[{\"name\":\"base\",\"version\":\"2.0.0\",\"fileName\":\"index.android.bundle\"}]".getBytes("UTF-8"));
        }
        // initBundleInfo has to run again to pick up the list just written.
        BundleManager.initBundleInfo(app, "nodeupdate/iot/v2/rn/check");
        // The base path is built from bundle_android, then the bundle's name, then its fileName.
        assertEquals(new File(dir, "base/index.android.bundle").getAbsolutePath(), BundleManager.getBaseBundleFile(app));
        // An entry read from the work folder list carries from = 1.
        assertEquals(1, BundleManager.getBundleInfoMap().get("base").from);
    }

    @Test
    public void aDownloadedBundleThatKeepsFailingToLoadIsNoLongerChosen() throws Exception {
        Application app = run.app();
        EZReactContextManager.initBasic(app, null, null);
        File dir = new File(app.getFilesDir(), "bundle_android");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "bundles.json"))) {
            out.write("[{\"name\":\"ModuleMy\",\"version\":\"2.0.0\",\"fileName\":\"index.android.bundle\"}]".getBytes("UTF-8"));
        }
        BundleManager.initBundleInfo(app, "nodeupdate/iot/v2/rn/check");
        assertEquals(1, BundleManager.getBundleInfoMap().get("ModuleMy").from);

        // a React context that cannot run the bundle: each load fails
        ReactApplicationContext context = new ReactApplicationContext(app);
        // A context built straight from the application runs no instance, so each loadBizModule
        // call fails; after MAX_ERR_COUNT failures the entry is gone from the map.
        for (int i = 0; i < BundleManager.MAX_ERR_COUNT; i++) {
            BundleManager.loadBizModule(context, "ModuleMy", new PromiseImpl(null, null));
        }
        assertNull(BundleManager.getBundleInfoMap().get("ModuleMy"));
        // and so after the next start
        BundleManager.initBundleInfo(app, "nodeupdate/iot/v2/rn/check");
        // A fresh initBundleInfo reads bundles.json again but still leaves the failed bundle out,
        // so the failure outlasts the restart.
        assertNull(BundleManager.getBundleInfoMap().get("ModuleMy"));
    }

    @Test
    public void pageWithoutBundleStaysEmptyAndEventsAreDropped() {
        Application app = run.app();
        // The context manager and the bundle map are set up before the page starts, and no
        // bundles.json is written.
        EZReactContextManager.init(app, false, null, null, null);
        BundleManager.initBundleInfo(app, "nodeupdate/iot/v2/rn/check");
        Intent intent = new Intent(app, EZReactActivity.class).putExtra("biz", "ModuleMy").putExtra("entry", "index");
        EZReactActivity activity = Robolectric.buildActivity(EZReactActivity.class, intent).setup().get();
        // The page opens, but the host never creates a React instance for the missing bundle.
        assertFalse(EZReactContextManager.getReactNativeHost().hasInstance());
        // The intent's extras reach the page's params unchanged.
        assertEquals("ModuleMy", activity.getParams_2().getString("biz"));
        // With no instance, sendEvent has to return quietly; the test would fail if it threw.
        EZReactContextManager.sendEvent("onStart", null);
        assertFalse(activity.findViewById(android.R.id.content) == null);
        // The content view still holds a ReactRootView as its first child.
        assertEquals(ReactRootView.class, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getClass());
    }

    /**
     * Builds a bundle as the server's rnBundles config stores it; content is the text of the
     * downloaded file.
     */
    private static JsonObject bundle(String name, String version, String content) {
        JsonObject bundle = new JsonObject();
        bundle.addProperty("name", name);
        bundle.addProperty("version", version);
        bundle.addProperty("fileName", "index.android.bundle");
        bundle.addProperty("content", content);
        return bundle;
    }

    @Test
    public void updateCheckDownloadsTheServersBundlesAndTheBundlePageListsThem() throws Exception {
        // Both bundles are stored under their names before the app starts and logs in.
        run.server.store.config("rnBundles").add("base", bundle("base", "2.1.0", "var base = 2;"));
        run.server.store.config("rnBundles").add("ModuleMy", bundle("ModuleMy", "1.1.0", "var my = 1;"));
        Application app = run.app();
        run.logIn();

        // a React page asks for an update check (BundleModule.updateBizModule), as JS calls it
        List<ReactPackage> packages = ReflectionHelpers.callInstanceMethod(EZReactContextManager.getReactNativeHost(), "getPackages");
        // The package list is read from the host by reflection; BundleModule is taken from the
        // modules the HybridPackage builds on a fresh context.
        for (ReactPackage reactPackage : packages) {
            if (reactPackage instanceof EZReactContextManager.HybridPackage) {
                for (NativeModule module : reactPackage.createNativeModules(new ReactApplicationContext(app))) {
                    if (module instanceof BundleModule) {
                        ((BundleModule) module).updateBizModule("base");
                    }
                }
            }
        }
        // Polls for at most 100 rounds of run.follow(50) and stops once the map holds two bundles.
        for (int i = 0; i < 100 && BundleManager.getBundleInfoMap().size() < 2; i++) {
            run.follow(50);
        }
        // a bundle is chosen once its file came in
        assertEquals("2.1.0", BundleManager.getBundleInfoMap().get("base").version);

        // the debug kit's bundle version tile opens the bundle page, which lists both
        XRouter.getRouter().create(UserNavigator.class).toDebugMainActivity();
        // run.follow returns the intent the router started, and run.open brings up its activity.
        Activity kit = run.open(run.follow(1000));
        RecyclerView tiles = kit.findViewById(com.videogo.user.R.id.debug_rv);
        // Each position is bound into a new holder so each tile's name can be read without laying
        // out the list; only the tile whose name matches has its panel clicked.
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder tile = tiles.getAdapter().createViewHolder(tiles, tiles.getAdapter().getItemViewType(i));
            tiles.getAdapter().bindViewHolder(tile, i);
            TextView name = tile.itemView.findViewById(com.videogo.user.R.id.kitNameTv);
            if (name != null && "RN版本".contentEquals(name.getText())) {
                tile.itemView.findViewById(com.videogo.user.R.id.ll_toolpanel_item).performClick();
            }
        }
        Activity page = run.open(run.follow(1000));
        assertTrue(page instanceof RnBundleActivity);
        // AppRun.print puts each shown text on its own indented line, so a name and its version
        // read as name, newline, two spaces, version.
        String texts = AppRun.print(page);
        assertTrue(texts, texts.contains("base\n  2.1.0") && texts.contains("ModuleMy\n  1.1.0"));

        // the versions in use went with the next check: nothing is offered again
        BundleManager.doCheck(app, EZReactContextManager.getPubParamsInterface());
        assertEquals(1, BundleManager.getBundleLogsMap().get("base").stream().filter(l -> l.contains("downloaded")).count());
    }
}
