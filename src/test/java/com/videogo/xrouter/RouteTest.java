/*
 * Checks that MainNavigator's methods start their routes from the top activity, and that the
 * opened pages act on what the route passed. The main tab and follow routes are read off the
 * logged-in main tab's shadow. The shake route is followed and opened through the AppRun rule, and
 * its feedback is read from the rule's test server store.
 */
package com.videogo.xrouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oblatix.standin.server.FeedbackEndpoints;
import com.oblatix.xrouter.XRouter;
import com.videogo.AppRun;
import com.videogo.R;
import com.videogo.devicemgt.FollowActivity;
import com.videogo.main.MainTabActivity;
import com.videogo.main.ShakeActivity;
import com.videogo.util.LocalInfo;
import com.videogo.xrouter.navigator.MainNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * A navigator method opens its route's Activity from the top activity, with the route's flags,
 * request code and extras: the main tab, the follow page (its link with the user's session) and the
 * shake page, which sends its description with the screen it was opened with.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RouteTest {
    @Rule
    public final AppRun app = new AppRun();

    @Test
    public void navigatorOpensTheRoutedActivity() throws Exception {
        // logIn returns the main tab, the top activity the navigator starts from, so its shadow
        // records the started Intents.
        MainTabActivity tab = app.logIn();
        MainNavigator navigator = XRouter.getRouter().create(MainNavigator.class);

        navigator.toMainTabActivity();
        Intent main = shadowOf(tab).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        // The mask keeps only the two expected flag bits, so the check passes whatever other flags
        // are set, as long as both of these are.
        assertEquals(0x14000000, main.getFlags() & 0x14000000);

        navigator.toFollowActivity("https://example.com/follow");
        // The follow route starts for a result with request code 4005 and carries the link under
        // the .EXTRA_URL key.
        ShadowActivity.IntentForResult follow = shadowOf(tab).getNextStartedActivityForResult();
        assertEquals(FollowActivity.class.getName(), follow.intent.getComponent().getClassName());
        assertEquals(4005, follow.requestCode);
        assertEquals("https://example.com/follow", follow.intent.getStringExtra(".EXTRA_URL"));
        // the follow page opens its link with the user's session
        FollowActivity page = Robolectric.buildActivity(FollowActivity.class, follow.intent).create().get();
        assertEquals("https://example.com/follow&sessionId=" + LocalInfo.getInstance().getSessionID() + "&app=1",
                shadowOf(page.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void theShakePageOpensByItsRouteAndSendsTheFeedback() throws Exception {
        app.logIn();
        // The bytes are the screen the page is opened with, and they come back as the uploaded
        // picture checked at the end.
        XRouter.getRouter().create(MainNavigator.class).toShakeActivity(new byte[]{1, 2, 3});
        Intent opened = app.follow(3000);
        assertEquals(ShakeActivity.class.getName(), opened.getComponent().getClassName());
        Activity shake = app.open(opened);
        AppRun.print(shake);

        // no description: nothing is sent
        shake.findViewById(R.id.tv_bug).performClick();
        // With no description typed, send only shows the write_problem_desc toast, and the page
        // stays open.
        shake.findViewById(R.id.title_right_shake).performClick();
        assertEquals(shake.getString(R.string.write_problem_desc), ShadowToast.getTextOfLatestToast());
        assertFalse(shake.isFinishing());

        ((EditText) shake.findViewById(R.id.edittext)).setText("the live view stays black");
        shake.findViewById(R.id.title_right_shake).performClick();
        assertTrue(shake.isFinishing());
        JsonArray feedback = FeedbackEndpoints.feedback(app.server.store);
        // Sending finishes the page before the feedback reaches the server, so up to 60 follows of
        // 50 run pending work while the same array is checked on each pass.
        for (int i = 0; i < 60 && feedback.size() == 0; i++) {
            app.follow(50);
        }
        JsonObject sent = feedback.get(0).getAsJsonObject();
        // The bug option chosen earlier sends type "1", and the picture URL lies under the
        // server's /files/ path.
        assertEquals("1", sent.get("feedbackType").getAsString());
        assertEquals("the live view stays black", sent.get("feedbackContent").getAsString());
        assertEquals(AppRun.ACCOUNT, sent.get("account").getAsString());
        assertTrue(sent.get("picUrl").getAsString().startsWith(app.server.url() + "/files/"));
    }
}
