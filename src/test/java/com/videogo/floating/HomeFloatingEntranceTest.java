package com.videogo.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.videogo.AppRun;
import com.videogo.login.GuideActivity;
import com.videogo.main.EmptyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowSettings;

/**
 * The floating home entrance over the running app: shown only with the overlay permission; a tap opens
 * the guide before log-in and brings the running main tab to the front after it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeFloatingEntranceTest {
    @Rule
    public final AppRun app = new AppRun();

    /** The service as the system starts it. */
    private static HomeFloatingEntranceService start() {
        return Robolectric.buildService(HomeFloatingEntranceService.class).create().startCommand(0, 1).get();
    }

    private String tap(HomeFloatingEntranceService service) throws InterruptedException {
        // what the app started before is on screen already
        while (shadowOf(app.app()).getNextStartedActivity() != null) {
        }
        long now = SystemClock.uptimeMillis();
        service.floatingView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        service.floatingView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        return app.follow(10000).getComponent().getClassName();
    }

    @Test
    public void shownWithOverlayPermissionAndTapOpensGuideOrMainTab() throws Exception {
        Activity login = app.launch();
        ShadowSettings.setCanDrawOverlays(false);
        assertNull(start().floatingView);

        ShadowSettings.setCanDrawOverlays(true);
        HomeFloatingEntranceService service = start();
        assertNotNull(service.entranceView);
        assertEquals(GuideActivity.class.getName(), tap(service));

        // with the main tab running, the app comes to the front
        app.logIn(login, AppRun.ACCOUNT, AppRun.PASSWORD);
        assertEquals(EmptyActivity.class.getName(), tap(service));
    }
}
