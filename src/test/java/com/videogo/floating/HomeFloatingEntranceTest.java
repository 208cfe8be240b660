package com.videogo.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.oblatix.xrouter.XRouter;
import com.tencent.mmkv.MMKV;
import com.videogo.login.GuideActivity;
import com.videogo.main.MainTabActivity;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

/** The floating home entrance: shown only with the overlay permission; a tap opens the main tab or the guide. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeFloatingEntranceTest {
    private Activity top;

    private void init() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        GlobalVariable.init(app);
        LocalInfo.init(app, app.getPackageName());
        XRouter.init(app);
        // pages open from the top activity
        top = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private HomeFloatingEntranceService start() {
        return Robolectric.buildService(HomeFloatingEntranceService.class).create().startCommand(0, 1).get();
    }

    private String tap(HomeFloatingEntranceService service) {
        long now = SystemClock.uptimeMillis();
        service.floatingView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        service.floatingView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        return shadowOf(top).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void shownWithOverlayPermissionAndTapOpensGuideOrMainTab() {
        init();
        ShadowSettings.setCanDrawOverlays(false);
        assertNull(start().floatingView);

        ShadowSettings.setCanDrawOverlays(true);
        HomeFloatingEntranceService service = start();
        assertNotNull(service.entranceView);

        LocalInfo.getInstance().setSessionID("");
        assertEquals(GuideActivity.class.getName(), tap(service));

        LocalInfo.getInstance().setSessionID("session-1");
        assertEquals(MainTabActivity.class.getName(), tap(service));
    }
}
