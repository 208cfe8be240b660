package com.videogo.ezhybridnativesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.ezhybridnativesdk.nativemodules.update.BundleInfo;

import android.content.Intent;

import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Which copy of a React bundle the host runs: shipped, downloaded or trial.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BundleChoiceTest {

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
        assertSame(work, BundleManager.chooseBundle(assets, work, null));
        assertSame(assets, BundleManager.chooseBundle(assets, info("base", "1.9"), null));
        work.errCount = BundleManager.MAX_ERR_COUNT;
        assertSame(assets, BundleManager.chooseBundle(assets, work, null));
        BundleInfo trial = info("base", "0.1");
        assertSame(trial, BundleManager.chooseBundle(assets, work, trial));
        assertNull(BundleManager.chooseBundle(null, null, null));
    }

    @Test
    public void baseBundleComesFromTheWorkFolderListOrNowhere() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EZReactContextManager.initBasic(app, null, null);
        BundleManager.initBundleInfo(app, "nodeupdate/iot/v2/rn/check");
        assertNull(BundleManager.getBaseBundleFile(app));
        assertFalse(EZReactContextManager.hasJSBundle());

        File dir = new File(app.getFilesDir(), "bundle_android");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "bundles.json"))) {
            out.write("[{\"name\":\"base\",\"version\":\"2.0.0\",\"fileName\":\"index.android.bundle\"}]".getBytes("UTF-8"));
        }
        BundleManager.initBundleInfo(app, "nodeupdate/iot/v2/rn/check");
        assertEquals(new File(dir, "base/index.android.bundle").getAbsolutePath(), BundleManager.getBaseBundleFile(app));
        assertEquals(1, BundleManager.getBundleInfoMap().get("base").from);
    }

    @Test
    public void pageWithoutBundleStaysEmptyAndEventsAreDropped() {
        Application app = RuntimeEnvironment.getApplication();
        EZReactContextManager.init(app, false, null, null, null);
        BundleManager.initBundleInfo(app, "nodeupdate/iot/v2/rn/check");
        Intent intent = new Intent(app, EZReactActivity.class).putExtra("biz", "ModuleMy").putExtra("entry", "index");
        EZReactActivity activity = Robolectric.buildActivity(EZReactActivity.class, intent).setup().get();
        assertFalse(EZReactContextManager.getReactNativeHost().hasInstance());
        assertEquals("ModuleMy", activity.getParams_2().getString("biz"));
        EZReactContextManager.sendEvent("onStart", null);
        assertFalse(activity.findViewById(android.R.id.content) == null);
        assertEquals(ReactRootView.class, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getClass());
    }
}
