package com.videogo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.videogo.common.ActivityStack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The base screen's duties: the activity stack, the wait dialog, toasts only while started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RootActivityRulesTest {

    public static class Screen extends RootActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }
    }

    @Before
    public void setUp() {
        // as the application does at start: a screen restored without it goes to the launch screen
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void screensJoinTheStackUntilDestroyed() {
        ActivityController<Screen> first = Robolectric.buildActivity(Screen.class).setup();
        ActivityController<Screen> second = Robolectric.buildActivity(Screen.class).setup();
        assertSame(second.get(), ActivityStack.getInstance().getCurrentActivity());
        second.pause().stop().destroy();
        assertSame(first.get(), ActivityStack.getInstance().getCurrentActivity());
        first.pause().stop().destroy();
        assertFalse(ActivityStack.getInstance().hasActivity(Screen.class));
    }

    @Test
    public void waitDialogAndToastsFollowTheScreen() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        screen.showWaitDialog("Loading");
        assertTrue(screen.isDialogShowing());
        screen.dismissWaitDialog();
        assertFalse(screen.isDialogShowing());

        screen.showToast("shown");
        assertEquals("shown", ShadowToast.getTextOfLatestToast());
        controller.pause().stop();
        screen.showToast("dropped");
        assertEquals("shown", ShadowToast.getTextOfLatestToast());
        controller.destroy();
        assertNull(RootActivity.mPermissionListener);
    }
}
