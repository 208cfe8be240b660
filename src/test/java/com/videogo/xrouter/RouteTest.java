package com.videogo.xrouter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.oblatix.xrouter.XRouter;
import com.tencent.mmkv.MMKV;
import com.videogo.devicemgt.FollowActivity;
import com.videogo.main.MainTabActivity;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.xrouter.navigator.MainNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * A navigator method opens its route's Activity from the top activity, with the route's flags,
 * request code and extras; the routed follow page opens its link with the user's session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteTest {

    @Test
    public void navigatorOpensTheRoutedActivity() {
        XRouter.init(RuntimeEnvironment.getApplication());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainNavigator navigator = XRouter.getRouter().create(MainNavigator.class);

        navigator.toMainTabActivity();
        Intent main = shadowOf(from).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0x14000000, main.getFlags() & 0x14000000);

        navigator.toFollowActivity("https://example.com/follow");
        ShadowActivity.IntentForResult follow = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(FollowActivity.class.getName(), follow.intent.getComponent().getClassName());
        assertEquals(4005, follow.requestCode);
        assertEquals("https://example.com/follow", follow.intent.getStringExtra(".EXTRA_URL"));

        // the follow page opens its link with the user's session
        MMKV.initialize(RuntimeEnvironment.getApplication());
        GlobalVariable.init(RuntimeEnvironment.getApplication());
        LocalInfo.init(RuntimeEnvironment.getApplication(), "com.oblatix.smart");
        LocalInfo.getInstance().setSessionID("s-1");
        FollowActivity page = Robolectric.buildActivity(FollowActivity.class, follow.intent).create().get();
        assertEquals("https://example.com/follow&sessionId=s-1&app=1",
                shadowOf(page.getWebView()).getLastLoadedUrl());
    }
}
