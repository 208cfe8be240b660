package com.videogo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.oblatix.smart.custom.CustomConfigEnum;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.standin.server.AppServer;
import com.videogo.R;
import com.videogo.permission.PermissionHelper;
import com.videogo.util.ActivityUtil;
import com.videogo.util.LocalInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The main tab (app from its manifest): the home tab is chosen first, and a tab's button switches to it. */
@RunWith(RobolectricTestRunner.class)
public class MainTabTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        LocalInfo.getInstance().setServAddr(server.url());
        // the app's notice document: no upgrade notice
        JsonObject notice = new JsonObject();
        notice.addProperty("forceUpgrade", 0);
        server.store.config("notice").add(CustomManager.INSTANCE.get(CustomConfigEnum.PACKAGE_ID), notice);
        // no user signed in (an earlier test may have left a session)
        LocalInfo.getInstance().setSessionID("");
        LocalInfo.getInstance().setRfSessionID("");
        shadowOf(app).grantPermissions(PermissionHelper.getForcePermissions());
        // the launch screen ran before
        ActivityUtil.setLoadingActivityClassName("com.videogo.login.LoadingActivity");
    }

    @After
    public void tearDown() {
        server.stop();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    @Test
    public void homeTabFirstThenMine() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        assertFalse(main.isFinishing());
        idle(500);
        assertEquals(MainTabActivity.MainMenu.OBLATIX, main.mCurrentTag);
        assertFalse(main.findViewById(R.id.tab_myvstone_layout).isEnabled());
        assertTrue(main.findViewById(R.id.tab_more_layout).isEnabled());

        main.findViewById(R.id.tab_more_layout).performClick();
        idle(500);
        assertEquals(MainTabActivity.MainMenu.MORE, main.mCurrentTag);
        assertFalse(main.findViewById(R.id.tab_more_layout).isEnabled());
        assertTrue(main.findViewById(R.id.tab_myvstone_layout).isEnabled());
    }
}
