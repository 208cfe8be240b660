package com.videogo.user;

import static com.videogo.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.oblatix.common.widgets.MultiEditTextView;
import com.oblatix.dranevo.db.DbManager;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.standin.server.AppServer;
import com.oblatix.standin.server.UserEndpoints;
import com.oblatix.xrouter.XRouter;
import com.tencent.mmkv.MMKV;
import com.videogo.common.NoticeInfoManager;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.login.LoadingActivity;
import com.videogo.push.PushUtils;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.user.common.BizTypeEnum;
import com.videogo.user.common.IntentKeyEnum;
import com.videogo.user.common.UserAreaSelectActivity;
import com.videogo.user.common.UserSendVerifyCodeActivity;
import com.videogo.user.login.FingerprintLoginActivity;
import com.videogo.user.mine.SystemPermissionSettingActivity;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.user.login.LoginAgainActivity;
import com.videogo.user.login.LogoutActivity;
import com.videogo.user.login.UserLoginActivity;
import com.videogo.util.ActivityUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import io.realm.Realm;

/** The user's own flows with the server: register and reset the password by a code, log in again, pick the area,
 * log in by fingerprint, the system permission page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserFlowsTest {
    private static final String MAIN_TAB = "com.videogo.main.MainTabActivity";
    private AppServer server;
    private Application app;
    private Intent started;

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
        LocalInfo.getInstance().setAreaInfo("{\"id\":1,\"name\":\"United States\",\"telephoneCode\":\"1\",\"domain\":\"" + server.url() + "\"}");
        RetrofitFactory.clearCache();
        Realm.init(app);
        DbManager.init(app);
        DbManager.clearCache();
        XRouter.init(app);
        // what the app's start has done: the intl push client made on the main thread, the launch screen run
        com.videogo.util.Config.INSTANCE.setIntl(true);
        PushUtils.getEzPushClient();
        ActivityUtil.setLoadingActivityClassName(LoadingActivity.class.getName());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity nextScreen() throws Exception {
        waitFor(() -> (started = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(started);
        return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
    }

    private static void type(Activity page, int id, String text) {
        ((MultiEditTextView) page.findViewById(id)).setText(text);
    }

    /** The send-code, check-code and password pages of a business, as the log-in page opens them. */
    private void throughCodePages(BizTypeEnum biz, String phone, String password) throws Exception {
        Intent intent = new Intent(app, UserSendVerifyCodeActivity.class).putExtra(IntentKeyEnum.BIZ_TYPE.name(), biz.getValue());
        Activity send = Robolectric.buildActivity(UserSendVerifyCodeActivity.class, intent).setup().get();
        type(send, R.id.user_et_input_email_phone, phone);
        ((CheckBox) send.findViewById(R.id.oblatix_user_check_box_agree)).setChecked(true);
        send.findViewById(R.id.user_btn_get_verify_code).performClick();

        Activity check = nextScreen();
        type(check, R.id.user_et_input_verify_code, UserEndpoints.codeSentTo(server.store, "1" + phone));
        check.findViewById(R.id.user_btn_check_verify_code).performClick();

        Activity setPassword = nextScreen();
        type(setPassword, R.id.user_et_input_password, password);
        setPassword.findViewById(R.id.user_btn_register_account).performClick();
        nextScreen();
    }

    @Test
    public void registeringByPhoneCodeLogsTheNewAccountIn() throws Exception {
        throughCodePages(BizTypeEnum.REGISTER, "2025550188", "Abcd1234!");
        assertEquals(MAIN_TAB, started.getComponent().getClassName());
        assertTrue(server.store.accounts.containsKey("12025550188"));
        assertEquals("12025550188", server.lastReceived("/v3/users/login/v2").param("account"));
        assertTrue(LocalInfo.getInstance().getSessionID().length() > 0);
    }

    @Test
    public void aResetPasswordIsTheOneThatLogsIn() throws Exception {
        server.store.addAccount("12025550199", "12025550199", "OldPassw0rd!");
        throughCodePages(BizTypeEnum.RESET_PASSWORD, "2025550199", "NewPassw0rd!");
        assertEquals(MAIN_TAB, started.getComponent().getClassName());
        assertEquals(server.store.accounts.get("12025550199").get("password").getAsString(),
                server.lastReceived("/v3/users/login/v2").param("password"));
    }

    @Test
    public void loggingInAgainClosesThePageOnceThePasswordIsRight() throws Exception {
        server.store.addAccount("demo_user", null, "Passw0rd!");
        Intent intent = new Intent(app, LoginAgainActivity.class).putExtra("userName", "demo_user");
        Activity again = Robolectric.buildActivity(LoginAgainActivity.class, intent).setup().get();
        ((EditText) again.findViewById(R.id.password_et)).setText("wrong");
        again.findViewById(R.id.login_rty).performClick();
        waitFor(() -> again.findViewById(R.id.login_again_rl).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.login_again_rl).getVisibility());
        assertFalse(again.isFinishing());

        ((EditText) again.findViewById(R.id.password_et)).setText("Passw0rd!");
        again.findViewById(R.id.login_rty).performClick();
        waitFor(again::isFinishing);
        assertTrue(again.isFinishing());
        assertTrue(LocalInfo.getInstance().getSessionID().length() > 0);
    }

    @Test
    public void aPickedAreaBecomesTheAppsArea() throws Exception {
        LocalInfo.getInstance().setAreaInfo("{\"id\":2,\"name\":\"Kenya\",\"telephoneCode\":\"254\",\"domain\":\"" + server.url() + "\"}");
        Activity select = Robolectric.setupActivity(UserAreaSelectActivity.class);
        ListView list = select.findViewById(R.id.user_lv_area);
        waitFor(() -> list.getAdapter().getCount() > 2);
        // rows: the recommended area, the index "U", its areas
        list.getAdapter().getView(2, null, list).performClick();
        assertTrue(select.isFinishing());
        assertTrue(LocalInfo.getInstance().getAreaInfo().contains("United States"));
        assertEquals(server.url(), LocalInfo.getInstance().getServAddr());
    }

    @Test
    public void aMatchedFingerprintStartsTheAppAndThePasswordIsTheWayBack() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        Activity page = Robolectric.setupActivity(FingerprintLoginActivity.class);
        page.findViewById(R.id.fingerprint_image).performClick();
        fingerprints.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoadingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());

        Activity again = Robolectric.setupActivity(FingerprintLoginActivity.class);
        again.findViewById(R.id.login_by_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePermissionPageLeadsToTheNotificationSettingsAndShowsTheirState() {
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        notifications.setNotificationsEnabled(false);
        ActivityController<SystemPermissionSettingActivity> controller = Robolectric.buildActivity(SystemPermissionSettingActivity.class).setup();
        TextView state = controller.get().findViewById(R.id.notice_reminder_value);
        assertEquals(app.getString(R.string.mine_systemPermision_not_enabled), state.getText().toString());

        controller.get().findViewById(R.id.notice_reminder_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EZDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        notifications.setNotificationsEnabled(true);
        controller.pause().resume();
        assertEquals(app.getString(R.string.mine_systemPermision_enabled), state.getText().toString());
    }

    @Test
    public void theLogOutPageEndsTheSessionAndOpensLogIn() throws Exception {
        NoticeInfoManager.init(app); // as the message module does at the start
        LocalInfo.getInstance().setUserID("u1");
        String session = server.store.openSession("u1");
        LocalInfo.getInstance().setSessionID(session);
        Activity logout = Robolectric.setupActivity(LogoutActivity.class);
        waitFor(logout::isFinishing);
        assertTrue(logout.isFinishing());
        assertFalse(server.store.sessions.containsKey(session));
        assertEquals("", LocalInfo.getInstance().getSessionID());
        assertEquals(UserLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
