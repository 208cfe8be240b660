package com.videogo.personalinfo;

import static com.videogo.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.oblatix.dranevo.db.DbManager;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.standin.server.AppServer;
import com.oblatix.xrouter.XRouter;
import com.tencent.mmkv.MMKV;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.login.LoadingActivity;
import com.videogo.personalinfo.mine.PersonalModifyActivity;
import com.videogo.personalinfo.mine.PswSecurityOneActivity;
import com.videogo.push.PushUtils;
import com.videogo.terminalmanage.AccountSecurityActivity;
import com.videogo.terminalmanage.PersonalLoginInfoActivity;
import com.videogo.user.login.SetPhoneOneActivity;
import com.videogo.main.AppManager;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.ActivityUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.util.MD5Util;
import com.videogo.widget.common.SingleEditText;
import com.videogo.xrouter.navigator.ServiceNavigator;
import com.videogo.xrouter.navigator.TerminalMagNavigator;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The signed-in user's own pages: the password change in three steps, the nickname, the security page,
 * the recent log-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountPagesTest {
    private AppServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        server.store.addAccount("demo_user", null, "Passw0rd!");
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        GlobalVariable.init(app);
        CustomManager.INSTANCE.init(app, null);
        LocalInfo.init(app, app.getPackageName());
        LocalInfo.getInstance().setServAddr(server.url());
        RetrofitFactory.clearCache();
        Realm.init(app);
        DbManager.init(app);
        DbManager.clearCache();
        XRouter.init(app);
        VideoGoNetSDK.mVideoGoNetSDK = null; // a new process: the legacy client is made after the start
        AppManager.getInstance().initialize(app, app.getPackageName());
        com.videogo.util.Config.INSTANCE.setIntl(true);
        PushUtils.getEzPushClient();
        ActivityUtil.setLoadingActivityClassName(LoadingActivity.class.getName());
        XRouter.getRouter().create(ServiceNavigator.class).getLoginService().login("demo_user", "Passw0rd!", null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the title bar's right button; returns the Activity started then, if any. */
    private Activity next(Activity page) throws Exception {
        ((ViewGroup) page.findViewById(R.id.title_right_layout)).getChildAt(0).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
    }

    private static Activity typed(Activity page, String text) {
        ((EditText) page.findViewById(R.id.psw_edit)).setText(text);
        return page;
    }

    @Test
    public void thePasswordChangesAfterTheOldOneAndTheNewOneTwice() throws Exception {
        Activity two = next(typed(Robolectric.setupActivity(PswSecurityOneActivity.class), "Passw0rd!"));
        Activity three = next(typed(two, "NewPassw0rd!9"));
        next(typed(three, "NewPassw0rd!8"));
        assertEquals(app.getString(R.string.password_no_equals), ShadowToast.getTextOfLatestToast());

        next(typed(three, "NewPassw0rd!9"));
        waitFor(three::isFinishing);
        assertTrue(three.isFinishing());
        assertTrue(MD5Util.getMD5String("NewPassw0rd!9").equalsIgnoreCase(
                server.store.accounts.get("demo_user").get("password").getAsString()));
    }

    @Test
    public void theNicknameIsSavedOnTheServer() throws Exception {
        Intent intent = new Intent(app, PersonalModifyActivity.class).putExtra("flag", 21);
        Activity modify = Robolectric.buildActivity(PersonalModifyActivity.class, intent).setup().get();
        ((SingleEditText) modify.findViewById(R.id.edit_text)).setText("  Grandma & Grandpa ");
        next(modify);
        waitFor(modify::isFinishing);
        assertTrue(modify.isFinishing());
        assertEquals("Grandma & Grandpa", server.store.accounts.get("demo_user").get("nickname").getAsString());
    }

    @Test
    public void theSecurityPageOpensThePagesOfAnAccountWithoutPhone() throws Exception {
        Robolectric.setupActivity(Activity.class);
        XRouter.getRouter().create(TerminalMagNavigator.class).toAccountSecurityActivity();
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity hub = Robolectric.buildActivity(AccountSecurityActivity.class, intent).setup().get();
        assertEquals(View.GONE, hub.findViewById(R.id.terminal_bind_layout).getVisibility());

        hub.findViewById(R.id.modify_pwd_layout).performClick();
        assertEquals(PswSecurityOneActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.phone_layout).performClick();
        assertEquals(SetPhoneOneActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRecentLogInsListThisPhone() throws Exception {
        Activity hub = Robolectric.setupActivity(AccountSecurityActivity.class);
        hub.findViewById(R.id.recent_login_layout).performClick();
        Activity records = Robolectric.buildActivity(PersonalLoginInfoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ListView list = records.findViewById(R.id.login_info_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("robolectric", ((TextView) row.findViewById(R.id.login_device)).getText().toString());
    }
}
