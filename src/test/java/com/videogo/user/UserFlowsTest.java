/*
 * Drives the app's user screens end to end under Robolectric, with the AppRun rule supplying the
 * app and a server whose store holds accounts, sessions, codes and config. Each test taps real
 * views, and next() waits for the Activity that tap starts and opens it, so a flow moves page by
 * page in the order the app starts them. Verification codes are read back from the server store
 * through codeSentTo rather than guessed. Some flows call React Native modules directly through
 * app.reactModule, and one test holds a server reply with latches to order a log-out against a new
 * log-in.
 */
package com.videogo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.oblatix.common.widgets.MultiEditTextView;
import com.oblatix.standin.server.AccountEndpoints;
import com.oblatix.standin.server.AppServer;
import com.oblatix.standin.server.UserEndpoints;
import com.videogo.AppRun;
import com.videogo.MainLooperWait;
import com.videogo.hybrid.HikWebView;
import com.videogo.hybrid.WebActivity;
import com.videogo.login.LoadingActivity;
import com.videogo.main.MainTabActivity;
import com.videogo.reactnative.OblatixRNManager;
import com.videogo.reactnative.moudle.EZRNUserMoudle;
import com.videogo.user.common.UserAreaSelectActivity;
import com.videogo.user.common.UserSendVerifyCodeActivity;
import com.videogo.user.login.FingerprintLoginActivity;
import com.videogo.user.login.LoginCtrl;
import com.videogo.user.login.LogoutActivity;
import com.videogo.user.login.UserLoginActivity;
import com.videogo.user.mine.SystemPermissionSettingActivity;
import com.videogo.user.register.UserRegisterThreeActivity;
import com.videogo.util.LocalInfo;
import com.videogo.util.PrivacyUtils;
import com.videogo.util.ThreadManager;
import com.videogo.widget.oblatix.dialog.EZDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

/** The user's own flows, opened as the app opens them: register and reset the password by a code from the
 * log-in screen, a new phone of a protected account logged in with the account's code, log in by fingerprint
 * at the start, the system permission page, log out from a web page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserFlowsTest {
    /**
     * Started intents are compared by component class name against this to tell that the main tab
     * was reached.
     */
    private static final String MAIN_TAB = MainTabActivity.class.getName();

    /**
     * The rule gives each test the app and its server; follow(ms), as used here, waits up to that
     * long for the next started Intent and returns null when none comes.
     */
    @Rule
    public final AppRun app = new AppRun();

    /** The Activity that the app starts next, shown. */
    private Activity next() throws Exception {
        // Fails the test when no Activity starts within five seconds; otherwise the started Intent
        // is opened as a live Activity.
        Intent started = app.follow(5000);
        assertNotNull("nothing was started", started);
        return app.open(started);
    }

    /** Taps the view that shows a string (the log-in screen's links have no id). */
    private static void tapText(Activity page, int text) {
        // findViewsWithText matches on the shown string, so this works for views without an id;
        // the first match is clicked, and an empty result fails with the string as message.
        ArrayList<View> found = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, page.getString(text), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(page.getString(text), found.isEmpty());
        found.get(0).performClick();
    }

    /**
     * Inputs on these pages are MultiEditTextView wrappers, so the text is set on the wrapper.
     */
    private static void type(Activity page, int id, String text) {
        ((MultiEditTextView) page.findViewById(id)).setText(text);
    }

    /**
     * The receiver is the full number with the area's telephone code in front, e.g. 2025550188
     * typed under code 1 becomes 12025550188.
     */
    private String codeSentTo(String receiver) {
        return UserEndpoints.codeSentTo(app.server.store, receiver);
    }

    /** The check-code and password pages after the send-code page; returns the intent started at the end. */
    private Intent throughCodePages(Activity send, String receiver, String password) throws Exception {
        ((CheckBox) send.findViewById(R.id.oblatix_user_check_box_agree)).setChecked(true);
        // The agreement box is ticked before the send-code button is pressed; the code the server
        // then stores is typed on the check page.
        send.findViewById(R.id.user_btn_get_verify_code).performClick();
        Activity check = next();
        type(check, R.id.user_et_input_verify_code, codeSentTo(receiver));
        check.findViewById(R.id.user_btn_check_verify_code).performClick();
        Activity setPassword = next();
        type(setPassword, R.id.user_et_input_password, password);
        setPassword.findViewById(R.id.user_btn_register_account).performClick();
        // Returns whatever the password page starts within five seconds, or null, so callers
        // assert where it led.
        return app.follow(5000);
    }

    @Test
    public void registeringByPhoneCodeLogsTheNewAccountIn() throws Exception {
        Activity login = app.launch();
        tapText(login, R.string.start_login_register);
        // the privacy policy first: agreed, the log-in screen opens the send-code page
        Intent privacy = app.follow(3000);
        Activity policy = app.open(privacy);
        policy.findViewById(R.id.agree_btn).performClick();
        // The policy's result code is handed back to the log-in screen by the shadow, and the
        // log-in screen then starts the send-code page.
        shadowOf(login).receiveResult(privacy, shadowOf(policy).getResultCode(), null);
        Activity send = next();
        assertTrue(send instanceof UserSendVerifyCodeActivity);
        type(send, R.id.user_et_input_email_phone, "2025550188");
        ((CheckBox) send.findViewById(R.id.oblatix_user_check_box_agree)).setChecked(true);
        send.findViewById(R.id.user_btn_get_verify_code).performClick();
        Activity check = next();
        AppRun.print(check);
        // a wrong code: the server's refusal is shown, nothing opens
        type(check, R.id.user_et_input_verify_code, "000000".equals(codeSentTo("12025550188")) ? "111111" : "000000");
        check.findViewById(R.id.user_btn_check_verify_code).performClick();
        // A refused code must start nothing within a second and leave the server's message in a
        // toast.
        assertNull(app.follow(1000));
        assertEquals("Incorrect verification code.", ShadowToast.getTextOfLatestToast());

        type(check, R.id.user_et_input_verify_code, codeSentTo("12025550188"));
        check.findViewById(R.id.user_btn_check_verify_code).performClick();
        Activity setPassword = next();
        AppRun.print(setPassword);
        type(setPassword, R.id.user_et_input_password, "Abcd1234!");
        setPassword.findViewById(R.id.user_btn_register_account).performClick();
        Intent tab = app.follow(5000);
        assertEquals(MAIN_TAB, tab.getComponent().getClassName());
        // The account is created under the number with its telephone code, and that same form is
        // the account sent at log-in.
        assertTrue(app.server.store.accounts.containsKey("12025550188"));
        assertEquals("12025550188", app.server.lastReceived("/v3/users/login/v2").param("account"));
        assertFalse(LocalInfo.getInstance().getSessionID().isEmpty());
    }

    /** The password page after a phone's code, as the register steps open it: complete sends the registration. */
    @Test
    public void thePasswordPageOfAPhoneRegistrationSendsIt() throws Exception {
        // Opened directly with the extras the register steps pass, with no telephone code on the
        // number.
        Activity setPassword = app.open(new Intent(app.app(), UserRegisterThreeActivity.class)
                .putExtra("phone_no_key", "2025550188").putExtra("sms_code_key", "123456"));
        ((EditText) setPassword.findViewById(R.id.password_et)).setText("Abcd1234!");
        setPassword.findViewById(R.id.complete).performClick();
        // Waits on the main looper until the registration request has reached the server, since
        // the tap does not send it at once.
        MainLooperWait.waitFor(() -> app.server.lastReceived("/v3/users/regist/v2") != null);
        AppServer.Call sent = app.server.lastReceived("/v3/users/regist/v2");
        assertNotNull("no registration was sent", sent);
        // The page sends the number as it received it and the code from the extras.
        assertEquals("2025550188", sent.param("phone"));
        assertEquals("123456", sent.param("smsCode"));
    }

    @Test
    public void aResetPasswordIsTheOneThatLogsIn() throws Exception {
        // The account's log-in name and phone are both the full number with code 1.
        app.server.store.addAccount("12025550199", "12025550199", "OldPassw0rd!");
        Activity login = app.launch();
        // the number typed on the log-in screen goes on to the send-code page
        AppRun.type(login, "2025550199", "");
        tapText(login, R.string.start_login_forget_password);
        Intent tab = throughCodePages(next(), "12025550199", "NewPassw0rd!");
        assertEquals(MAIN_TAB, tab.getComponent().getClassName());
        // The log-in after the reset sends exactly the password the store now holds, so it is the
        // reset one and not OldPassw0rd!.
        assertEquals(app.server.store.accounts.get("12025550199").get("password").getAsString(),
                app.server.lastReceived("/v3/users/login/v2").param("password"));
    }

    /** With no area kept, the send-code page's button waits for one: an area picked after the account is typed turns it on. */
    @Test
    public void anAreaPickedAfterTheAccountTurnsTheSendButtonOn() throws Exception {
        Activity login = app.launch();
        View areaName = login.findViewById(R.id.user_tv_area_name);
        // Waits until the log-in screen shows its area, then clears the kept area so the send-code
        // page opens with none.
        AppRun.waitFor(() -> areaName.getVisibility() == View.VISIBLE);
        LocalInfo.getInstance().setAreaInfo("");
        tapText(login, R.string.start_login_forget_password);
        Activity send = next();
        assertTrue(send instanceof UserSendVerifyCodeActivity);
        View button = send.findViewById(R.id.user_btn_get_verify_code);
        type(send, R.id.user_et_input_email_phone, "2025550199");
        // With an account typed but no area, the button stays off.
        assertFalse(button.isEnabled());
        ((View) send.findViewById(R.id.user_tv_area_name).getParent()).performClick();
        Activity select = next();
        assertTrue(select instanceof UserAreaSelectActivity);
        ListView list = select.findViewById(R.id.user_lv_area);
        // Rows load after the page opens, so the test waits for more than one before searching
        // them.
        AppRun.waitFor(() -> list.getAdapter().getCount() > 1);
        // getView builds each row afresh; the United States row is clicked and the loop stops
        // there.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView name = row.findViewById(R.id.item_tv_area_name);
            if (name != null && "United States".contentEquals(name.getText())) {
                row.performClick();
                break;
            }
        }
        // Gives the area page time to finish and pass its pick back; with both area and account
        // present, the send button turns on.
        app.follow(500);
        assertTrue(select.isFinishing());
        assertTrue(button.isEnabled());
    }

    /** Terminal protection: a new phone logs in with the code sent to the account, as the React verify page asks, and reaches the main tab. */
    @Test
    public void aNewPhoneOfAProtectedAccountLogsInWithTheAccountsSmsCode() throws Exception {
        // addAccount returns the user id that keys the account's terminals, config and sessions.
        String userId = app.server.store.addAccount("second_user", "12025550111", AppRun.PASSWORD);
        // With one terminal already on record and protection turned on for this user id, the
        // test's phone counts as a new one.
        AccountEndpoints.addTerminal(app.server.store, userId, "f1", "Pixel 7");
        app.server.store.config("terminalOpened").addProperty(userId, 1);
        Activity login = app.launch();
        AppRun.type(login, "2025550111", AppRun.PASSWORD);
        login.findViewById(R.id.oblatix_user_btn_login).performClick();
        // Log-in is stopped by a dialog instead of starting a page, and nothing is started before
        // Verify is tapped.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof EZDialog);
        assertNull(app.follow(300));
        EZDialog terminal = (EZDialog) ShadowDialog.getLatestDialog();
        assertEquals("Verify", terminal.getPositiveButton().getText().toString());
        terminal.getPositiveButton().performClick();
        Activity verify = next();
        // This extra tells the verify page which React screen to show.
        assertEquals("codeVerification", verify.getIntent().getStringExtra("entry"));
        String code = codeSentTo("12025550111");
        // The React module is bound to the verify page, and its login call takes the code as JSON.
        EZRNUserMoudle rn = app.reactModule(verify, EZRNUserMoudle.class);
        // a wrong code: back on the log-in page, which shows the server's refusal
        rn.login("{\"smsCode\":\"" + ("000000".equals(code) ? "111111" : "000000") + "\"}", null);
        Activity again = next();
        assertTrue(again instanceof UserLoginActivity);
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Incorrect verification code.", ShadowToast.getTextOfLatestToast());
        AppRun.print(again, "UserLoginActivity-wrongCode");
        assertTrue(TextUtils.isEmpty(LocalInfo.getInstance().getSessionID()));

        // The same module logs in with the right code; the verify page finishes and the main tab
        // opens.
        rn.login("{\"smsCode\":\"" + code + "\"}", null);
        Activity tab = next();
        assertTrue(tab instanceof MainTabActivity);
        assertTrue(verify.isFinishing());
        AppRun.print(tab);
        assertEquals(userId, app.server.store.sessions.get(LocalInfo.getInstance().getSessionID()));
        assertEquals(code, app.server.lastReceived("/v3/users/login/v2").param("smsCode"));
        // The new phone is recorded beside the one added above, making two.
        assertEquals(2, AccountEndpoints.terminals(app.server.store, userId).size());
    }

    @Test
    public void aMatchedFingerprintStartsTheAppAndThePasswordIsTheWayBack() throws Exception {
        // a returning user who turned fingerprint log-in on
        app.app();
        // Prepares a returning user: privacy agreed, a refresh session held, the account name kept
        // and fingerprint log-in turned on for that account.
        PrivacyUtils.agreePrivacy();
        LocalInfo.getInstance().setRfSessionID(app.server.store.openRefreshSession(app.userId));
        LocalInfo.getInstance().setGlobalUserName(AppRun.ACCOUNT);
        HashMap<String, Boolean> enabled = new HashMap<>();
        enabled.put(AppRun.ACCOUNT, true);
        LocalInfo.getInstance().setFingerprintsEnable(enabled);
        // The device gets the fingerprint feature, detected hardware and one enrolled print, so
        // the app opens the fingerprint page at start.
        shadowOf(app.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.app().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);

        Activity page = app.launch();
        assertTrue(page instanceof FingerprintLoginActivity);
        AppRun.print(page);
        assertEquals(AppRun.ACCOUNT, ((TextView) page.findViewById(R.id.user_name)).getText().toString());
        // The password link starts the log-in screen and closes the fingerprint page.
        page.findViewById(R.id.login_by_password).performClick();
        assertEquals(UserLoginActivity.class.getName(), app.follow(1000).getComponent().getClassName());
        assertTrue(page.isFinishing());

        Activity again = app.launch();
        assertTrue(again instanceof FingerprintLoginActivity);
        // Tapping the print image starts authentication, and the shadow then reports a match,
        // which starts the loading page.
        again.findViewById(R.id.fingerprint_image).performClick();
        fingerprints.authenticationSucceeds();
        assertEquals(LoadingActivity.class.getName(), app.follow(1000).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void thePermissionPageLeadsToTheNotificationSettingsAndShowsTheirState() throws Exception {
        ShadowNotificationManager notifications = shadowOf(app.app().getSystemService(NotificationManager.class));
        // Notifications are turned off before log-in so the page first shows them as not enabled.
        notifications.setNotificationsEnabled(false);
        MainTabActivity tab = app.logIn();
        app.reactModule(tab, OblatixRNManager.class).showSystemPermissionSettingActivity();
        Activity page = next();
        assertTrue(page instanceof SystemPermissionSettingActivity);
        AppRun.print(page);
        TextView state = page.findViewById(R.id.notice_reminder_value);
        assertEquals(page.getString(R.string.mine_systemPermision_not_enabled), state.getText().toString());

        page.findViewById(R.id.notice_reminder_layout).performClick();
        // Lets the dialog the row opens appear before its positive button is clicked.
        app.follow(200);
        ((EZDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, app.follow(1000).getAction());
        // back from the settings with notifications on
        notifications.setNotificationsEnabled(true);
        // A pause and resume make the page read the notification state again, which is now on.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(page);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(page);
        assertEquals(page.getString(R.string.mine_systemPermision_enabled), state.getText().toString());
    }

    @Test
    public void aWebPagesLogInCallLogsOutAndOpensLogIn() throws Exception {
        MainTabActivity tab = app.logIn();
        String session = LocalInfo.getInstance().getSessionID();
        // Opens an order page served by the test server in the app's web Activity.
        app.reactModule(tab, OblatixRNManager.class).openMyOrder(app.server.url() + "/h5/orders");
        WebActivity web = (WebActivity) next();
        HikWebView webView = web.getWebView();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The relogin bridge URL is caught by the web client rather than loaded, and it starts the
        // log-out page.
        assertTrue(client.shouldOverrideUrlLoading(webView, "shipin7://jsbridge/relogin?callbackId=c1"));
        Activity logout = next();
        assertTrue(logout instanceof LogoutActivity);
        Intent login = app.follow(5000);
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(logout.isFinishing());
        // Log-out closes the old session on the server and clears the local session id to empty.
        assertFalse(app.server.store.sessions.containsKey(session));
        assertEquals("", LocalInfo.getInstance().getSessionID());
    }

    @Test
    public void aLogOutAnsweredAfterTheNextLogInLeavesThatSession() throws Exception {
        app.app();
        LocalInfo.getInstance().setUserID(app.userId);
        // Starts logged in, with a session the server knows.
        LocalInfo.getInstance().setSessionID(app.server.store.openSession(app.userId));
        // the server answers the log-out only after the user has logged in again
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch loggedInAgain = new CountDownLatch(1);
        CountDownLatch answered = new CountDownLatch(1);
        // The handler signals that the log-out arrived, holds its reply up to five seconds until
        // the new log-in is done, then closes only the session that sent the log-out.
        app.server.onSession("DELETE", "/v3/users/logout/v2", call -> {
            asked.countDown();
            loggedInAgain.await(5, TimeUnit.SECONDS);
            app.server.store.closeSession(call.sessionId());
            answered.countDown();
            return AppServer.Reply.ok();
        });
        LoginCtrl loginService = new LoginCtrl();
        // The log-out goes out without blocking here, so the test waits until the server has
        // received it before logging in.
        loginService.logout(app.app(), false, true);
        assertTrue(asked.await(5, TimeUnit.SECONDS));
        // Logs in again while the log-out reply is still held; the returned session is the new
        // one.
        String session = loginService.login(AppRun.ACCOUNT, AppRun.PASSWORD, null);
        loggedInAgain.countDown();
        // Waits until the reply has gone out and the long pool is idle, so whatever runs after the
        // log-out answer has finished.
        ThreadPoolExecutor pool = ThreadManager.getLongPool().getThreadPool();
        AppRun.waitFor(() -> answered.getCount() == 0 && pool.getActiveCount() == 0);
        assertEquals(0, answered.getCount());
        // The late log-out answer must leave the new session kept both locally and on the server.
        assertEquals(session, LocalInfo.getInstance().getSessionID());
        assertTrue(app.server.store.sessions.containsKey(session));
    }
}
