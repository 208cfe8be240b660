package com.videogo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.videogo.AppRun;
import com.videogo.home.homepage.view.HomePageActivity;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.user.R;
import com.videogo.user.login.UserLoginActivity;
import com.videogo.user.mine.MineActivity;
import com.videogo.util.LocalInfo;
import com.videogo.util.PrivacyUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * The app from its manifest: CustomApplication, then the launcher Activity, following the Activities
 * each screen starts, against the server stand-in with one account. Prints and saves the screen reached.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {
    @Rule
    public final AppRun app = new AppRun();

    @Test
    public void startReachesLogin() throws Exception {
        Activity screen = app.launch();
        AppRun.print(screen);
        assertNull(app.mainTab);
        assertTrue(screen instanceof UserLoginActivity);
    }

    @Test
    public void logIn() throws Exception {
        Activity login = app.launch();
        // empty password: the button stays off and nothing is sent
        AppRun.type(login, AppRun.ACCOUNT, "");
        assertFalse(login.findViewById(R.id.oblatix_user_btn_login).isEnabled());
        // wrong password: the server's refusal is shown
        AppRun.type(login, AppRun.ACCOUNT, "wrong");
        login.findViewById(R.id.oblatix_user_btn_login).performClick();
        assertNull(app.follow(3000));
        assertEquals("Incorrect password.", ShadowToast.getTextOfLatestToast());
        // good password: the session is kept and the main tab opens with its home tab
        MainTabActivity tab = app.logIn(login, AppRun.ACCOUNT, AppRun.PASSWORD);
        assertFalse(LocalInfo.getInstance().getSessionID().isEmpty());
        assertFalse(LocalInfo.getInstance().getRfSessionID().isEmpty());
        assertTrue(tab.getLocalActivityManager().getCurrentActivity() instanceof HomePageActivity);
    }

    @Test
    public void autoLoginWithStoredSession() throws Exception {
        // a returning user: the privacy policy agreed on an earlier start, a refresh session kept
        app.app();
        PrivacyUtils.agreePrivacy();
        LocalInfo.getInstance().setRfSessionID(app.server.store.openRefreshSession(app.userId));
        app.launch();
        assertNotNull(app.mainTab);
        assertFalse(LocalInfo.getInstance().getSessionID().isEmpty());
        // the main tab shows the home tab first and switches to the Me tab on its button
        MainTabActivity tab = (MainTabActivity) app.open(app.mainTab);
        app.follow(1000);
        assertTrue(tab.getLocalActivityManager().getCurrentActivity() instanceof HomePageActivity);
        assertTrue(tab.findViewById(com.videogo.R.id.tab_more_layout).isShown());
        tab.findViewById(com.videogo.R.id.tab_more_layout).performClick();
        app.follow(1000);
        assertTrue(tab.getLocalActivityManager().getCurrentActivity() instanceof MineActivity);
        AppRun.print(tab);
    }

    @Test
    public void autoLoginAsksThePolicyTheServerHasNoAgreementFor() throws Exception {
        // a returning user whose agreement the server does not hold: the policy page opens, not the main tab
        Application application = app.app();
        PrivacyUtils.agreePrivacy();
        app.server.store.privacyLabels.put(app.userId, 0);
        LocalInfo.getInstance().setRfSessionID(app.server.store.openRefreshSession(app.userId));
        app.open(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        Intent next = app.follow(15000);
        assertNotNull(next);
        assertEquals(EZReactBizActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ModulePrivacyPolicy", next.getStringExtra("biz"));
    }
}
