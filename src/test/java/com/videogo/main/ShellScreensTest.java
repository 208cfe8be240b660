package com.videogo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.oblatix.dranevo.db.DbManager;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.standin.server.AppLinkEndpoints;
import com.oblatix.standin.server.AppServer;
import com.oblatix.standin.server.FeedbackEndpoints;
import com.oblatix.xrouter.XRouter;
import com.tencent.mmkv.MMKV;
import com.videogo.R;
import com.videogo.applink.AppLinkActivity;
import com.videogo.eventbus.NetworkChangeEvent;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.login.GuideActivity;
import com.videogo.login.LoadingActivity;
import com.videogo.login.SplashActivity;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.user.login.UserLoginActivity;
import com.videogo.util.ActivityUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.util.PrivacyUtils;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The shell's screens before and beside the main tab: splash, guest guide, shake feedback, app links,
 * a network change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShellScreensTest {
    private AppServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        GlobalVariable.init(app);
        CustomManager.INSTANCE.init(app, null);
        LocalInfo.init(app, app.getPackageName());
        RestfulBaseInfo.getInstance().init(app, null);
        LocalInfo.getInstance().setServAddr(server.url());
        RetrofitFactory.clearCache();
        Realm.init(app);
        DbManager.init(app);
        DbManager.clearCache();
        XRouter.init(app);
    }

    @After
    public void tearDown() {
        server.stop();
        // the next test is a new process: no main tab has run
        ActivityUtil.mainTabActivityClassName = null;
    }

    private String next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void splashAgreesToPrivacyThenLoads() {
        PrivacyUtils.recallPrivacy();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        splash.findViewById(R.id.btn_guide).performClick();
        assertEquals(GuideActivity.class.getName(), next());

        splash.findViewById(R.id.btn_authorize).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.acceptTv).performClick();
        assertTrue(PrivacyUtils.checkPrivacyIsAgree());
        assertEquals(LoadingActivity.class.getName(), next());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void guideSwitchesTabsAndSendsActionsToLogin() {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        guide.findViewById(R.id.tab_smart_layout).performClick();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.fl_smart).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.fl_home).getVisibility());
        assertFalse(guide.findViewById(R.id.tab_smart_layout).isEnabled());

        guide.findViewById(R.id.iv_smart_add).performClick();
        assertEquals(UserLoginActivity.class.getName(), next());
    }

    @Test
    public void shakeSendsTheDescriptionWithTheUploadedScreen() throws Exception {
        LocalInfo.getInstance().setSessionID(server.store.openSession("u1"));
        Intent intent = new Intent(app, ShakeActivity.class)
                .putExtra("com.oblatix.smart.EXTRA_SHAKE_SCREEN_BITMAPBYTE", new byte[]{1, 2, 3});
        Activity shake = Robolectric.buildActivity(ShakeActivity.class, intent).setup().get();
        shake.findViewById(R.id.tv_bug).performClick();
        ((EditText) shake.findViewById(R.id.edittext)).setText("the live view stays black");
        shake.findViewById(R.id.title_right_shake).performClick();
        assertTrue(shake.isFinishing());

        for (int i = 0; i < 200 && FeedbackEndpoints.feedback(server.store).size() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        JsonObject sent = FeedbackEndpoints.feedback(server.store).get(0).getAsJsonObject();
        assertEquals("1", sent.get("feedbackType").getAsString());
        assertEquals("the live view stays black", sent.get("feedbackContent").getAsString());
        assertTrue(sent.get("picUrl").getAsString().startsWith(server.url() + "/files/"));
    }

    @Test
    public void anAppLinkOpensThePageItsIdNames() throws Exception {
        LocalInfo.getInstance().setSessionID(server.store.openSession("u1"));
        ActivityUtil.setLoadingActivityClassName(LoadingActivity.class.getName());
        ActivityUtil.setMainTabActivityClassName(MainTabActivity.class.getName());
        AppLinkEndpoints.link(server.store, 5, "{\"type\":\"class\",\"class\":\"com.videogo.main.ShakeActivity\",\"from\":\"sms\"}");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/open?id=5")).setClass(app, AppLinkActivity.class);
        assertTrue(Robolectric.buildActivity(AppLinkActivity.class, link).setup().get().isFinishing());

        Intent opened = null;
        for (int i = 0; i < 150 && (opened = shadowOf(app).getNextStartedActivity()) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(ShakeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("sms", opened.getStringExtra("from"));
    }

    /** A page listening for network changes, as the home and message pages do. */
    public static class NetworkListener {
        int changes;

        @Subscribe
        public void onEvent(NetworkChangeEvent event) {
            changes++;
        }
    }

    @Test
    public void aNewNetworkReachesTheRestClientAndThePages() {
        NetworkListener page = new NetworkListener();
        EventBus.getDefault().register(page);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        new MainBroadcastReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        EventBus.getDefault().unregister(page);
        assertEquals("WIFI", RestfulBaseInfo.getInstance().getNetType());
        assertEquals(1, page.changes);
    }
}
