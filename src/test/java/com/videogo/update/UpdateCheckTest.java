package com.videogo.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.oblatix.dranevo.db.DbManager;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.standin.server.AppServer;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.patch.PatchService;
import com.videogo.util.LocalInfo;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The main tab's version check (PatchService.checkUpdateTask): result codes, the tip and the 12-hour pause. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateCheckTest {
    private AppServer server;
    private Integer result;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        CustomManager.INSTANCE.init(app, null);
        LocalInfo.init(app, app.getPackageName());
        Realm.init(app);
        DbManager.init(app);
        DbManager.clearCache();
        com.videogo.restful.RestfulBaseInfo.getInstance().init(app, null);
        LocalInfo.getInstance().setServAddr(server.url());
        RetrofitFactory.clearCache();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Integer check() throws InterruptedException {
        result = null;
        new PatchService().checkUpdateTask((type, version, isApkExist) -> result = type);
        for (int i = 0; i < 150 && result == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    private int versionChecks() {
        int n = 0;
        for (AppServer.Call call : server.received()) {
            n += call.path.equals("/v3/clients/v1/config/version/check") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void optionalUpdateTipsTheMainPageThenWaitsTwelveHours() throws Exception {
        JsonObject version = server.store.config("clientVersion");
        version.addProperty("updateType", 2);
        version.addProperty("slienceUpdate", 0);
        version.addProperty("latestVersion", "2.0.0");
        version.addProperty("updatePackageUrl", server.url() + "/app.apk");
        LocalInfo.getInstance().setmCheckVersionLastTime(0L);

        assertEquals(Integer.valueOf(2), check());
        assertEquals(1, LocalInfo.getInstance().getMainPageTipDialog());

        // a second main-tab check within 12 hours neither asks the server nor calls back
        assertNull(check());
        assertEquals(1, versionChecks());
    }

    @Test
    public void versionWithoutPackageIsNoUpdate() throws Exception {
        server.store.config("clientVersion").addProperty("updateType", 2);
        LocalInfo.getInstance().setmCheckVersionLastTime(0L);

        assertEquals(Integer.valueOf(1000), check());
        // not checked successfully, so the next main-tab check asks again
        assertEquals(Integer.valueOf(1000), check());
        assertEquals(2, versionChecks());
    }
}
