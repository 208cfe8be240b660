package com.videogo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import androidx.appcompat.widget.AppCompatTextView;

import com.oblatix.changeskin.base.SkinInflaterFactory;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.standin.server.AppServer;
import com.tencent.mmkv.MMKV;
import com.videogo.common.ActivityStack;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.user.commonloadfail.CommonLoadFailFragment;
import com.videogo.user.commonloadfail.OneKeyRegisterSuccessActivity;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.widget.TitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The base screen's duties: the activity stack, the wait dialog, toasts only while started, the skin factory.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RootActivityRulesTest {

    /**
     * The smallest concrete RootActivity, created by Robolectric's ActivityController in each
     * test.
     */
    public static class Screen extends RootActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The AppCompat theme is set before super.onCreate so that it is in place when the
            // base screen builds its window.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * These four inits run before every test, and must run before any Screen is created.
     */
    @Before
    public void setUp() {
        // as the application does at start: a screen restored without it goes to the launch screen
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        GlobalVariable.init(app);
        ARouter.init(app);
        LocalInfo.init(app, app.getPackageName());
    }

    @Test
    public void screensJoinTheStackUntilDestroyed() {
        ActivityController<Screen> first = Robolectric.buildActivity(Screen.class).setup();
        ActivityController<Screen> second = Robolectric.buildActivity(Screen.class).setup();
        // The screen set up last is the current one, so the stack is last-in-first-out.
        assertSame(second.get(), ActivityStack.getInstance().getCurrentActivity());
        second.pause().stop().destroy();
        // Destroying the second screen removes it from the stack, and the first becomes current
        // again.
        assertSame(first.get(), ActivityStack.getInstance().getCurrentActivity());
        first.pause().stop().destroy();
        // Once both are destroyed, no Screen of this class is left in the stack.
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

        // Shown while the screen is resumed, the toast becomes the latest one.
        screen.showToast("shown");
        assertEquals("shown", ShadowToast.getTextOfLatestToast());
        controller.pause().stop();
        // After pause and stop, showToast drops the text, so the latest toast is still "shown".
        screen.showToast("dropped");
        assertEquals("shown", ShadowToast.getTextOfLatestToast());
        controller.destroy();
        // Destroying the screen clears the static permission listener, so no destroyed screen
        // stays reachable through it.
        assertNull(RootActivity.mPermissionListener);
    }

    /**
     * A second showWaitDialog before any dismiss must not leave the first dialog behind: one
     * dismiss closes what the user sees.
     */
    @Test
    public void waitDialogShownTwiceGoesWithOneDismiss() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        try {
            screen.showWaitDialog("Loading");
            Dialog first = ShadowDialog.getLatestDialog();
            screen.showWaitDialog("Saving");
            screen.dismissWaitDialog();
            assertFalse(first.isShowing());
            assertFalse(screen.isDialogShowing());
        } finally {
            // Destroyed in finally, so the screen leaves the static ActivityStack even when an
            // assertion fails.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void layoutFragmentAndAppCompatViewsThroughSkinFactory() throws Exception {
        // the screen looks its number up at once: the server stand-in answers
        AppServer server = AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        CustomManager.INSTANCE.init(app, null);
        RestfulBaseInfo.getInstance().init(app, null);
        LocalInfo.getInstance().setServAddr(server.url());
        OneKeyRegisterSuccessActivity screen = Robolectric.buildActivity(OneKeyRegisterSuccessActivity.class).setup().get();
        // The skin factory is installed as the inflater's Factory2, so every view of the layout is
        // created through it.
        assertTrue(screen.getLayoutInflater().getFactory2() instanceof SkinInflaterFactory);
        // the <fragment> of its layout is made and found by the screen
        CommonLoadFailFragment fragment = screen.getCommonLoadFailFragment();
        // The fragment declared in the layout is attached to this screen and has its view made.
        assertSame(screen, fragment.getActivity());
        assertNotNull(fragment.getView());
        // views of the layout go through AppCompat's delegate
        TitleBar titleBar = screen.findViewById(com.videogo.user.R.id.title_bar);
        // The title bar's text view is an AppCompatTextView, so the skin factory still hands plain
        // views to AppCompat's delegate.
        assertTrue(titleBar.mTitleView instanceof AppCompatTextView);
        server.stop();
    }
}
