/*
 * Drives the signed-in user's account pages under Robolectric against the in-process server that
 * the AppRun rule holds. Each test seeds accounts, phones, configuration or a canned reply in
 * app.server.store, then opens a page the way the app does: through a React Native module, the
 * router, or a tap. It then steps through the Activities the app starts and checks both the screen
 * and what the store now holds. The helpers share that rule: next() takes the Intent the app just
 * started and shows it, tap() clicks and then calls next(), and waitFor() pumps the main looper
 * until the server's answers have landed. Verification codes are read back from the store with
 * codeSentTo, so a flow has to trigger the send before the test can type the code.
 */
package com.videogo.personalinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.oblatix.standin.server.AccountEndpoints;
import com.oblatix.standin.server.AppServer;
import com.oblatix.standin.server.UserEndpoints;
import com.oblatix.xrouter.XRouter;
import com.videogo.AppRun;
import com.videogo.data.UserVariable;
import com.videogo.emailbind.EmailAuthenticationSuccessActivity;
import com.videogo.flutter.models.UserProfileParams;
import com.videogo.http.bean.v3.user.LoginResp;
import com.videogo.model.v3.user.Terminal;
import com.videogo.model.v3.user.TerminalStatus;
import com.videogo.emailbind.EmailBindActivity;
import com.videogo.emailbind.EmailBindAuthenticationActivity;
import com.videogo.emailbind.EmailBindSmsVerifyActivity;
import com.videogo.personalinfo.mine.PersonalInfoActivity;
import com.videogo.personalinfo.mine.PersonalModifyActivity;
import com.videogo.personalinfo.mine.PswSecurityOneActivity;
import com.videogo.personalinfo.personinfo.RePhoneNumOneStepActivity;
import com.videogo.personalinfo.personinfo.RePhoneNumThirdStepActivity;
import com.videogo.personalinfo.personinfo.RePhoneNumTwoStepActivity;
import com.videogo.reactnative.moudle.EZRNBusinessMoudle;
import com.videogo.reactnative.moudle.EZRNCommonMoudle;
import com.videogo.reactnative.moudle.EZRNUserMoudle;
import com.videogo.terminalmanage.AccountSecurityActivity;
import com.videogo.terminalmanage.PersonalLoginInfoActivity;
import com.videogo.terminalmanage.ThirdBindActivity;
import com.videogo.terminalmanage.UserTerminalActivity;
import com.videogo.user.login.SetPhoneOneActivity;
import com.videogo.user.login.SetPhoneTwoActivity;
import com.videogo.util.ImageUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.MD5Util;
import com.videogo.widget.common.SelectMenuDialog;
import com.videogo.widget.common.SingleEditText;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.xrouter.navigator.TerminalMagNavigator;

import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The signed-in user's own pages, opened as the app opens them: personal information (the nickname, email, scene and
 * avatar), the account security page and what it leads to (password, binding or changing the phone, the phones
 * that log in, linked accounts, binding an email, the recent log-ins), the terminal check that a device's play
 * opens; the area picked at log-in, which the React Native and Flutter pages read. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountPagesTest {
    /**
     * A second account, apart from AppRun.ACCOUNT, that has a phone; tests needing an account
     * without a phone log in as AppRun.ACCOUNT instead.
     */
    private static final String PHONE_USER = "second_user";
    /**
     * The store's accounts map is keyed by phone as well as by name, so this number also finds
     * PHONE_USER's account until the number is changed.
     */
    private static final String PHONE = "12025550111";

    /**
     * JUnit builds a new instance of the class, and so a new AppRun, for each test method; the
     * server, its store and the app are reached through this field.
     */
    @Rule
    public final AppRun app = new AppRun();

    /** An account with a phone, logged in. */
    private String logInWithPhone() throws Exception {
        // The returned id is the key the store uses elsewhere, as in the avatar file "avatar-" +
        // userId + ".jpg", the terminal lists and the "terminalOpened" config.
        String userId = app.server.store.addAccount(PHONE_USER, PHONE, AppRun.PASSWORD);
        app.logIn(PHONE_USER, AppRun.PASSWORD);
        return userId;
    }

    /** The Activity that the app starts next, shown. */
    private Activity next() throws Exception {
        // follow runs the app for up to the given milliseconds and returns the Intent it started,
        // or null if none was started; the "nothing was sent" checks rely on that null.
        Intent started = app.follow(3000);
        // Fails here with a message rather than letting app.open receive a null Intent.
        assertTrue("nothing was started", started != null);
        return app.open(started);
    }

    /** The account security page, as the Me tab's pages open it, with the phone's protection loaded. */
    private Activity securityPage() throws Exception {
        // The router call the Me tab's pages use, so the page gets the same extras as in the app.
        XRouter.getRouter().create(TerminalMagNavigator.class).toAccountSecurityActivity();
        Activity hub = next();
        // The progress bar goes once the phone-protection request has answered; without this wait,
        // the answer could arrive after the test has moved on or ended.
        waitFor(() -> hub.findViewById(R.id.terminal_bind_pb).getVisibility() == View.GONE);
        return hub;
    }

    /**
     * Fails through next() if the click starts no Activity within 3 s, so only use it on views
     * that navigate.
     */
    private Activity tap(Activity page, int id) throws Exception {
        page.findViewById(id).performClick();
        return next();
    }

    /** Taps the title bar's right button. */
    private static void save(Activity page) {
        ((ViewGroup) page.findViewById(R.id.title_right_layout)).getChildAt(0).performClick();
    }

    /**
     * Sets the whole text in one call instead of typing it key by key, so any TextWatcher sees one
     * change.
     */
    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /**
     * Throws ClassCastException if the view is not a TextView, for example a plain layout.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The text of a child of a view group. */
    private static String text(Activity page, int id, int child) {
        // On the title bars, child 0 of title_left_layout and title_right_layout is the button, so
        // this reads its label.
        return ((TextView) ((ViewGroup) page.findViewById(id)).getChildAt(child)).getText().toString();
    }

    /**
     * Returns null until the store has sent a code; the receiver is a phone number for the phone
     * flows and an account name, as with PHONE_USER, for the account-check flows.
     */
    private String codeSentTo(String receiver) {
        return UserEndpoints.codeSentTo(app.server.store, receiver);
    }

    /**
     * Returns the account's JSON object itself, so fields written by the server after this call
     * are still visible through it.
     */
    private JsonObject account(String name) {
        return app.server.store.accounts.get(name);
    }

    /** Runs the main looper until the condition holds or 5 s are up. */
    private void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 100 rounds of 50 ms is the 5 s limit. The condition is tested before each round, so a
        // condition that already holds costs no time. Running out of time does not fail; the
        // assertion that follows reports it.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            app.follow(50);
        }
    }

    @Test
    public void personalInformationShowsTheAccountAndSavesTheNickname() throws Exception {
        logInWithPhone();
        // Opened through the React Native business module, which is how the React Native Me page
        // reaches the native personal-information page.
        new EZRNBusinessMoudle(new ReactApplicationContext(app.app())).showAccountSettingViewController();
        Activity info = next();
        AppRun.print(info);
        assertTrue(info instanceof PersonalInfoActivity);
        assertEquals(PHONE, text(info, R.id.personal_phone));
        // An account with no nickname shows the "unsettings" text, not an empty row.
        assertEquals(info.getString(R.string.unsettings), text(info, R.id.nick_text));
        assertEquals(info.getString(R.string.back), text(info, R.id.title_left_layout, 0));

        Activity modify = tap(info, R.id.nick_layout);
        assertTrue(modify instanceof PersonalModifyActivity);
        assertEquals(modify.getString(R.string.confirm), text(modify, R.id.title_right_layout, 0));
        AppRun.print(modify);
        ((SingleEditText) modify.findViewById(R.id.edit_text)).setText("   ");
        // A nickname of only spaces is refused on the page: it stays open and no request sets
        // "nickname" in the store.
        save(modify);
        // Gives a request, if one were sent, 300 ms to reach the store before the two checks
        // below.
        app.follow(300);
        assertFalse(modify.isFinishing());
        assertFalse(account(PHONE_USER).has("nickname"));

        ((SingleEditText) modify.findViewById(R.id.edit_text)).setText("  Grandma & Grandpa ");
        // The saved nickname is trimmed at both ends: "  Grandma & Grandpa " is stored as "Grandma
        // & Grandpa", with the ampersand passed through the request intact.
        save(modify);
        waitFor(modify::isFinishing);
        assertEquals("Grandma & Grandpa", account(PHONE_USER).get("nickname").getAsString());
        // A fresh page reads the nickname back from the server, so this checks the stored value,
        // not the text left in the edit field.
        new EZRNBusinessMoudle(new ReactApplicationContext(app.app())).showAccountSettingViewController();
        assertEquals("Grandma & Grandpa", text(next(), R.id.nick_text));
    }

    @Test
    public void theEmailAndTheAvatarAreKeptAtTheServer() throws Exception {
        String userId = logInWithPhone();
        new EZRNBusinessMoudle(new ReactApplicationContext(app.app())).showAccountSettingViewController();
        Activity info = next();
        Activity modify = tap(info, R.id.email_layout);
        ((SingleEditText) modify.findViewById(R.id.edit_text)).setText("grandpa.example.com");
        // Without an '@', the email is rejected with the email_info_is_invalidate toast and the
        // modify page is not finished.
        save(modify);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(modify.getString(R.string.email_info_is_invalidate), ShadowToast.getTextOfLatestToast());
        ((SingleEditText) modify.findViewById(R.id.edit_text)).setText("grandpa@example.com");
        save(modify);
        waitFor(modify::isFinishing);
        assertEquals("grandpa@example.com", account(PHONE_USER).get("email").getAsString());

        // the avatar: a picture from the gallery (the phone's storage mounted), cropped
        ShadowToast.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        info.findViewById(R.id.avatar_layout).performClick();
        ((SelectMenuDialog) ShadowDialog.getLatestDialog()).mMenuListView.performItemClick(null, 1, 1);
        // Row 1 of the avatar menu starts the gallery pick; its Intent is captured so that a
        // result can be returned for it.
        Intent gallery = app.follow(1000);
        // Returning a content URI makes the page go on to start the crop step.
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = app.follow(1000);
        // No crop app runs under Robolectric, so the test writes a 180x180 JPEG at the path
        // ImageUtil gives for "headPath" and then returns the crop result; the page uploads that
        // file.
        Bitmap picture = Bitmap.createBitmap(180, 180, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(ImageUtil.newPicturePath("headPath"))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(info.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // The store keeps uploaded bytes under "avatar-<userId>.jpg"; a decoded width of 180 shows
        // the written picture reached the server at its full size.
        Bitmap kept = BitmapFactory.decodeByteArray(app.server.store.files.get("avatar-" + userId + ".jpg"), 0,
                app.server.store.files.get("avatar-" + userId + ".jpg").length);
        assertEquals(180, kept.getWidth());
        // opened again: the email and the avatar kept
        new EZRNBusinessMoudle(new ReactApplicationContext(app.app())).showAccountSettingViewController();
        Activity again = next();
        AppRun.print(again, "PersonalInfoWithAvatar");
        assertEquals("grandpa@example.com", text(again, R.id.personal_email));
        // The reopened page shows the kept avatar, checked by the width of its bitmap rather than
        // by its pixels.
        assertEquals(180, ((BitmapDrawable) ((ImageView) again.findViewById(R.id.avatar_image)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void anAvatarTheServerRefusesIsReportedAsNotSaved() throws Exception {
        logInWithPhone();
        JsonObject refused = new JsonObject();
        // An HTTP 200 reply that carries this resultCode in its body, so the page has to read the
        // body and not only the status to see the refusal.
        refused.addProperty("resultCode", 1004);
        // Replaces only this route, and only for calls made with a session; other requests still
        // reach the normal endpoints.
        app.server.onSession("POST", "/api/user/avatar/upload", call -> AppServer.Reply.status(200, refused));
        new EZRNBusinessMoudle(new ReactApplicationContext(app.app())).showAccountSettingViewController();
        Activity info = next();
        ShadowToast.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        info.findViewById(R.id.avatar_layout).performClick();
        ((SelectMenuDialog) ShadowDialog.getLatestDialog()).mMenuListView.performItemClick(null, 1, 1);
        Intent gallery = app.follow(1000);
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = app.follow(1000);
        Bitmap picture = Bitmap.createBitmap(180, 180, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(ImageUtil.newPicturePath("headPath"))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Any message other than save_success passes; the exact wording of the failure toast is
        // not fixed here.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(info.getString(R.string.save_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theSceneRowShowsTheUsersTagsAndAChosenScene() throws Exception {
        String userId = logInWithPhone();
        // One tag key (3) with three values: 7 Home, 8 Shop and 9 Office. The user has completed 7
        // and 9.
        app.server.store.accountOf(userId).add("completedUserTagInfo", AppServer.GSON.fromJson("{\"tagkeys\":[{\"id\":3,"
                + "\"tagName\":\"Usage\",\"tagValues\":[{\"id\":7,\"tagName\":\"Home\"},{\"id\":8,\"tagName\":\"Shop\"},"
                + "{\"id\":9,\"tagName\":\"Office\"}]}],\"completedUserTagId\":[{\"tagKey\":3,\"tagValue\":[7,9]}]}", JsonObject.class));
        new EZRNBusinessMoudle(new ReactApplicationContext(app.app())).showAccountSettingViewController();
        Activity info = next();
        // The scene row fills once the tag request answers, so the test waits for non-empty text.
        waitFor(() -> !text(info, R.id.scene_text).isEmpty());
        AppRun.print(info, "PersonalInfoWithScene");
        // Each chosen value's name is followed by one space, in the tag's order, and the last
        // space is kept: 7 and 9 give "Home Office ".
        assertEquals("Home Office ", text(info, R.id.scene_text));
        // a scene chosen on the React Native page
        new EZRNCommonMoudle(new ReactApplicationContext(app.app())).sendNotification("{\"biz\":\"ServiceUserLabel\","
                + "\"action\":\"updateUsageScenario\",\"data\":[{\"tagKey\":3,\"tagValue\":[8]}]}", null);
        // The notification replaces the chosen values with [8], giving "Shop "; the row updates
        // within the call, so no wait is needed.
        assertEquals("Shop ", text(info, R.id.scene_text));
    }

    @Test
    public void thePasswordChangesAfterTheOldOneAndTheNewOneTwice() throws Exception {
        // The default account, which logs in with AppRun.PASSWORD, the old password typed on step
        // one.
        app.logIn();
        Activity one = tap(securityPage(), R.id.modify_pwd_layout);
        assertTrue(one instanceof PswSecurityOneActivity);
        assertEquals(one.getString(R.string.psw_old_hint), ((EditText) one.findViewById(R.id.psw_edit)).getHint().toString());
        // Step one checks the old password before the page for the new one opens.
        type(one, R.id.psw_edit, AppRun.PASSWORD);
        save(one);
        Activity two = next();
        assertEquals(two.getString(R.string.psw_new_hint), ((EditText) two.findViewById(R.id.psw_edit)).getHint().toString());
        type(two, R.id.psw_edit, "NewPassw0rd!9");
        save(two);
        Activity three = next();
        AppRun.print(three);
        assertEquals(three.getString(R.string.psw_repeat_hint), ((EditText) three.findViewById(R.id.psw_edit)).getHint().toString());
        assertEquals(three.getString(R.string.confirm), text(three, R.id.title_right_layout, 0));
        // A repeat that differs from the new password is caught on the page itself; the toast is
        // checked at once, with no wait for a request.
        type(three, R.id.psw_edit, "NewPassw0rd!8");
        save(three);
        assertEquals(three.getString(R.string.password_no_equals), ShadowToast.getTextOfLatestToast());

        type(three, R.id.psw_edit, "NewPassw0rd!9");
        save(three);
        waitFor(three::isFinishing);
        // The store keeps the MD5 hex of the password; the case is ignored because the two sides
        // may write the hex digits in different case.
        assertTrue(MD5Util.getMD5String("NewPassw0rd!9").equalsIgnoreCase(account(AppRun.ACCOUNT).get("password").getAsString()));
    }

    @Test
    public void anAccountWithoutPhoneBindsOneWithItsCode() throws Exception {
        // Seeded only so that PHONE is already taken by another account when the default account
        // tries to bind it.
        app.server.store.addAccount(PHONE_USER, PHONE, AppRun.PASSWORD);
        app.logIn();
        Activity hub = securityPage();
        AppRun.print(hub, "AccountSecurityWithoutPhone");
        // The phone-protection row is hidden for an account without a phone.
        assertEquals(View.GONE, hub.findViewById(R.id.terminal_bind_layout).getVisibility());

        Activity one = tap(hub, R.id.phone_layout);
        assertTrue(one instanceof SetPhoneOneActivity);
        // another account's number is refused
        type(one, R.id.tel_no_et, PHONE);
        // The taken number starts no next step; the server's own message is shown as the toast,
        // word for word.
        one.findViewById(R.id.verify_btn).performClick();
        assertNull(app.follow(1000));
        assertEquals("The phone number is already in use.", ShadowToast.getTextOfLatestToast());

        type(one, R.id.tel_no_et, "12025550122");
        one.findViewById(R.id.verify_btn).performClick();
        Activity two = next();
        assertTrue(two instanceof SetPhoneTwoActivity);
        AppRun.print(two);
        // The code sent to the new number, as the store recorded it.
        type(two, R.id.verify_code_et, codeSentTo("12025550122"));
        two.findViewById(R.id.next_btn).performClick();
        waitFor(two::isFinishing);
        assertEquals(two.getString(R.string.phone_modify_update_success), ShadowToast.getTextOfLatestToast());
        assertEquals("12025550122", account(AppRun.ACCOUNT).get("phone").getAsString());
        // After binding, the store reaches the same account object through the new number as
        // through the account's name.
        assertEquals(account(AppRun.ACCOUNT), account("12025550122"));
    }

    @Test
    public void thePersonalPagesPhoneRowOfAnAccountWithoutPhoneOpensTheBinding() throws Exception {
        app.logIn();
        new EZRNBusinessMoudle(new ReactApplicationContext(app.app())).showAccountSettingViewController();
        Activity info = next();
        // The personal page shows "unsettings" for the missing phone, and its phone row then leads
        // to binding rather than changing.
        assertEquals(info.getString(R.string.unsettings), text(info, R.id.personal_phone));
        assertTrue(tap(info, R.id.phone_layout) instanceof SetPhoneOneActivity);
    }

    @Test
    public void thePhoneChangesWithTheCodesOfTheOldAndTheNewNumber() throws Exception {
        logInWithPhone();
        Activity hub = securityPage();
        AppRun.print(hub);
        // The number is masked to its first three and last four digits: 12025550111 shows as
        // 120****0111.
        assertEquals("120****0111", text(hub, R.id.personal_phone_1));
        // For an account that has a phone, the row first asks in an EZDialog; its positive button
        // goes on to the change.
        hub.findViewById(R.id.phone_layout).performClick();
        ((EZDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
        Activity one = next();
        assertTrue(one instanceof RePhoneNumOneStepActivity);
        // Step one sends the code to the old number on its own, without a tap, so the test waits
        // for the store to hold it.
        waitFor(() -> codeSentTo(PHONE) != null);
        AppRun.print(one);
        assertEquals(one.getString(R.string.next_step), text(one, R.id.next_btn));
        type(one, R.id.verifycode_et, codeSentTo(PHONE));
        Activity two = tap(one, R.id.next_btn);
        assertTrue(two instanceof RePhoneNumTwoStepActivity);

        // not a mobile number: nothing is sent
        type(two, R.id.oblatix_user_account_et, "22025550133");
        // This number is refused by the page's own check: nothing starts within 500 ms and the
        // invalid-number toast shows.
        two.findViewById(R.id.oblatix_user_next_btn).performClick();
        assertNull(app.follow(500));
        assertEquals(two.getString(R.string.mobilephone_info_is_invalidate), ShadowToast.getTextOfLatestToast());

        type(two, R.id.oblatix_user_account_et, "12025550133");
        Activity three = tap(two, R.id.oblatix_user_next_btn);
        assertTrue(three instanceof RePhoneNumThirdStepActivity);
        type(three, R.id.verifycode_et, codeSentTo("12025550133"));
        // The last step returns to the account security page instead of starting a page of its
        // own.
        Activity back = tap(three, R.id.next_btn);
        assertTrue(back instanceof AccountSecurityActivity);
        assertEquals(three.getString(R.string.change_phonenumber_success), ShadowToast.getTextOfLatestToast());
        assertEquals("12025550133", account(PHONE_USER).get("phone").getAsString());
        // The old number no longer keys any account in the store, so it is free for others.
        assertFalse(app.server.store.accounts.containsKey(PHONE));
        // the page's protection loaded, so that its answer comes within this test
        waitFor(() -> back.findViewById(R.id.terminal_bind_pb).getVisibility() == View.GONE);
    }

    @Test
    public void thePhonesThatLogInAreListedAndOneIsDeleted() throws Exception {
        String userId = app.server.store.addAccount(PHONE_USER, PHONE, AppRun.PASSWORD);
        // Two phones with the signs f1 and f2, stored in this order.
        AccountEndpoints.addTerminal(app.server.store, userId, "f1", "Pixel 7");
        AccountEndpoints.addTerminal(app.server.store, userId, "f2", "Galaxy S22");
        // After logging in, this phone's hardware code is added with signType "Bind", which lets
        // deleting other phones proceed without a code.
        app.logIn(PHONE_USER, AppRun.PASSWORD);
        // this phone was bound earlier: deleting others takes no code
        AccountEndpoints.addTerminal(app.server.store, userId, LocalInfo.getInstance().getHardwareCode(), "")
                .addProperty("signType", "Bind");
        Activity terminals = tap(securityPage(), R.id.user_terminal_layout);
        assertTrue(terminals instanceof UserTerminalActivity);
        ListView list = terminals.findViewById(R.id.user_terminal_list);
        waitFor(() -> list.getAdapter() != null);
        AppRun.print(terminals);
        // Three rows: this phone and the two seeded ones.
        assertEquals(3, list.getAdapter().getCount());
        // This phone is listed first, labelled your_phone, though it was added last; position 2
        // holds the Galaxy S22.
        View mine = list.getAdapter().getView(0, null, list);
        assertEquals(terminals.getString(R.string.your_phone), ((TextView) mine.findViewById(R.id.device_bind)).getText().toString());
        assertEquals("Galaxy S22", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.login_device)).getText().toString());

        // in edit mode, delete waits for a checked phone
        ((ViewGroup) terminals.findViewById(R.id.title_right_layout)).getChildAt(0).performClick();
        // In edit mode, the delete button starts disabled and is enabled once a row is checked.
        View delete = terminals.findViewById(R.id.user_terminal_delete_tv);
        assertFalse(delete.isEnabled());
        View row = list.getAdapter().getView(2, null, list);
        // The adapter sets the row's click listener, so a row built by getView outside the list
        // still checks its phone.
        row.findViewById(R.id.terminal_ly).performClick();
        assertTrue(delete.isEnabled());
        delete.performClick();
        // The row goes once the server has answered the delete, not when the button is tapped.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());
        // the list shows its rows again in the views it had
        assertEquals("Pixel 7", ((TextView) list.getAdapter().getView(1, row, list).findViewById(R.id.login_device)).getText().toString());
        JsonArray kept = AccountEndpoints.terminals(app.server.store, userId);
        assertEquals(2, kept.size());
        // f1 is kept and f2, the checked row, is gone from the store.
        assertEquals("f1", kept.get(0).getAsJsonObject().get("sign").getAsString());
    }

    /** A log-in over the phones' limit opens the list in check mode; the checked phones are deleted directly. */
    @Test
    public void theLimitsCheckModeDeletesTheCheckedPhones() throws Exception {
        String userId = app.server.store.addAccount(PHONE_USER, PHONE, AppRun.PASSWORD);
        AccountEndpoints.addTerminal(app.server.store, userId, "f1", "Pixel 7");
        AccountEndpoints.addTerminal(app.server.store, userId, "f2", "Galaxy S22");
        app.logIn(PHONE_USER, AppRun.PASSWORD);
        // what the refused log-in keeps: the phones and their limit; this phone is bound
        LoginResp.TerminalData data = new LoginResp.TerminalData();
        // The limit and the phones that the page reads from UserVariable instead of asking the
        // server.
        data.limits = 3;
        data.terminals = new Gson().fromJson(AccountEndpoints.terminals(app.server.store, userId),
                new TypeToken<List<Terminal>>() {}.getType());
        UserVariable.TERMINAL_DATA.set(data);
        // Set together with TERMINAL_DATA before the page opens, because the page reads both when
        // it starts.
        UserVariable.TERMINAL_STATUS.set(new TerminalStatus(1, 1));
        // Check mode with the account's number.
        XRouter.getRouter().create(TerminalMagNavigator.class).toUserTerminalActivity(UserTerminalActivity.USER_TERMINAL_CHECK_MODE, PHONE);
        Activity terminals = next();
        ListView list = terminals.findViewById(R.id.user_terminal_list);
        assertEquals(3, list.getAdapter().getCount());
        View delete = terminals.findViewById(R.id.user_terminal_delete_tv);
        assertFalse(delete.isEnabled());
        // Row 1 is checked; the delete button waits for it, as in edit mode.
        list.getAdapter().getView(1, null, list).findViewById(R.id.terminal_ly).performClick();
        assertTrue(delete.isEnabled());
        delete.performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());
        // The page stays open after the deletion instead of finishing.
        assertFalse(terminals.isFinishing());
        assertEquals(2, AccountEndpoints.terminals(app.server.store, userId).size());
    }

    @Test
    public void phoneProtectionBindsThisPhoneWithTheAccountsCode() throws Exception {
        String userId = logInWithPhone();
        Activity hub = securityPage();
        Button protection = hub.findViewById(R.id.terminal_bind_btn);
        // Not selected means protection is off for this account.
        assertFalse(protection.isSelected());
        protection.performClick();
        // The alert after the button asks for confirmation; its positive button opens the account
        // check.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity check = next();
        AppRun.print(check);
        check.findViewById(R.id.next_btn).performClick();
        app.follow(300);
        // The check page's next step asks again; confirming sends the code and opens the code
        // page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity code = next();
        // Here the code is recorded under the account name, not the phone number.
        waitFor(() -> codeSentTo(PHONE_USER) != null);
        type(code, R.id.verify_code_et, codeSentTo(PHONE_USER));
        code.findViewById(R.id.next_btn).performClick();
        waitFor(code::isFinishing);
        assertEquals(code.getString(R.string.bind_terminal_success), ShadowToast.getTextOfLatestToast());
        // This phone is now the first terminal, bound by its hardware code with signType "Bind".
        JsonObject bound = AccountEndpoints.terminals(app.server.store, userId).get(0).getAsJsonObject();
        assertEquals(LocalInfo.getInstance().getHardwareCode(), bound.get("sign").getAsString());
        assertEquals("Bind", bound.get("signType").getAsString());
        // The server also records per user that protection is on, under the "terminalOpened"
        // config.
        assertEquals(1, app.server.store.config("terminalOpened").get(userId).getAsInt());
    }

    /** What the player opens on the server's 106002: the account check, then a log-in with the code sent to the account. */
    @Test
    public void theTerminalCheckLogsInAgainWithTheAccountsSmsCode() throws Exception {
        String userId = logInWithPhone();
        // Protection is on for this account in the server's config.
        app.server.store.config("terminalOpened").addProperty(userId, 1);
        // Kept so that the test can show a wrong code leaves the session as it was.
        String session = LocalInfo.getInstance().getSessionID();
        // All three extras are null, so the page runs with none of them.
        XRouter.getRouter().create(TerminalMagNavigator.class).toAccountCheckHardwareSignatresActivity(null, null, null);
        Activity check = next();
        check.findViewById(R.id.next_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity code = next();
        waitFor(() -> codeSentTo(PHONE_USER) != null);
        AppRun.print(code, "VerifyHardwareSignatres");
        // Picks a code that differs from the one sent: "000000", unless that is the code sent,
        // then "111111".
        type(code, R.id.verify_code_et, "000000".equals(codeSentTo(PHONE_USER)) ? "111111" : "000000");
        code.findViewById(R.id.next_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Incorrect verification code.", ShadowToast.getTextOfLatestToast());
        assertFalse(code.isFinishing());
        // A failed log-in keeps the old session in LocalInfo.
        assertEquals(session, LocalInfo.getInstance().getSessionID());

        type(code, R.id.verify_code_et, codeSentTo(PHONE_USER));
        code.findViewById(R.id.next_btn).performClick();
        waitFor(code::isFinishing);
        // The check hands RESULT_OK back to the page that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
        // The new log-in request carries the code sent to the account as its smsCode parameter.
        assertEquals(codeSentTo(PHONE_USER), app.server.lastReceived("/v3/users/login/v2").param("smsCode"));
        // The new session in LocalInfo belongs to the same user in the server's sessions.
        assertEquals(userId, app.server.store.sessions.get(LocalInfo.getInstance().getSessionID()));
    }

    @Test
    public void theLinkedAccountsPageLoadsTheUsersBindings() throws Exception {
        String userId = logInWithPhone();
        // One existing binding in the store, under the type "wechat".
        AccountEndpoints.bindOauth(app.server.store, userId, "wechat", "wx-1");
        Activity linked = tap(securityPage(), R.id.third_bind_layout);
        assertTrue(linked instanceof ThirdBindActivity);
        // its wait dialog goes once the bindings are loaded
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        AppRun.print(linked);
        AppServer.Call asked = app.server.lastReceived("/v3/oauth");
        // The bindings request carries the current session.
        assertEquals(LocalInfo.getInstance().getSessionID(), asked.sessionId());
        // No error toast came from the loading.
        assertNull(ShadowToast.getTextOfLatestToast());
        linked.findViewById(R.id.wechat_bind_btn).performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // That button leads to an alert carrying the open_wechat message.
        assertEquals(linked.getString(R.string.open_wechat), shadowOf(offer).getMessage().toString());
    }

    @Test
    public void anEmailIsBoundAfterThePhonesCodeAndTheMailsLink() throws Exception {
        String userId = logInWithPhone();
        Activity sms = tap(securityPage(), R.id.email_layout);
        assertTrue(sms instanceof EmailBindSmsVerifyActivity);
        AppRun.print(sms);
        // Picks a code that differs from the one sent, as in the account check: "000000", unless
        // that is the code sent, then "111111".
        type(sms, R.id.verifycode_et, "000000".equals(codeSentTo(PHONE)) ? "111111" : "000000");
        sms.findViewById(R.id.next_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Incorrect verification code.", ShadowToast.getTextOfLatestToast());

        type(sms, R.id.verifycode_et, codeSentTo(PHONE));
        Activity bind = tap(sms, R.id.next_btn);
        assertTrue(bind instanceof EmailBindActivity);
        // this phone is now bound
        assertEquals(1, AccountEndpoints.terminals(app.server.store, userId).size());
        assertEquals("Bind", AccountEndpoints.terminals(app.server.store, userId).get(0).getAsJsonObject().get("signType").getAsString());

        // The email field reuses the id verifycode_et.
        type(bind, R.id.verifycode_et, "grandpa.example.com");
        bind.findViewById(R.id.next_btn).performClick();
        // The malformed address is caught on the page; the toast is there at once, with no
        // request.
        assertEquals(bind.getString(R.string.module_terminal_manage_please_enter_correct_email_address), ShadowToast.getTextOfLatestToast());
        type(bind, R.id.verifycode_et, "grandpa@example.com");
        bind.findViewById(R.id.next_btn).performClick();
        // Only the Intent is captured here, so that the mail link can be opened before the waiting
        // page is shown.
        Intent waiting = app.follow(3000);
        assertEquals(EmailBindAuthenticationActivity.class.getName(), waiting.getComponent().getClassName());
        // Opening the link first means the waiting page finds the address confirmed and moves on
        // to the success page.
        AccountEndpoints.openMailLink(app.server.store, "grandpa@example.com");
        AppRun.print(app.open(waiting));
        Activity done = next();
        assertTrue(done instanceof EmailAuthenticationSuccessActivity);
        AppRun.print(done);
        // The confirmed address is now the account's email in the store.
        assertEquals("grandpa@example.com", account(PHONE_USER).get("email").getAsString());
    }

    @Test
    public void theAreaPickedAtLogInIsKeptForTheReactAndFlutterPages() throws Exception {
        // Starts at the log-in page, before any account is logged in.
        Activity login = app.launch();
        ((View) login.findViewById(R.id.user_tv_area_name).getParent()).performClick();
        Activity areas = next();
        ListView list = areas.findViewById(R.id.user_lv_area);
        // The list fills asynchronously; more than two rows means at least one area under the
        // index row.
        waitFor(() -> list.getAdapter().getCount() > 2);
        // rows: the recommended area, the index "U", its areas
        list.getAdapter().getView(2, null, list).performClick();
        // Picking an area finishes the area page at once.
        assertTrue(areas.isFinishing());
        // Logs in from the same log-in page, so the log-in uses the area just picked.
        app.logIn(login, AppRun.ACCOUNT, AppRun.PASSWORD);

        String[] region = new String[1];
        // The callback runs within the call, since region[0] is read right after it; its first
        // argument is a JSON string.
        new EZRNUserMoudle(new ReactApplicationContext(app.app())).getCurrentRegion(args -> region[0] = (String) args[0]);
        JSONObject kept = new JSONObject(region[0]);
        assertEquals("United States", kept.getString("name"));
        assertEquals("1", kept.getString("telephoneCodeStr"));
        // The Flutter profile is built from the same kept area, so it agrees with the React Native
        // value.
        UserProfileParams profile = UserProfileParams.newBuilder(app.app());
        assertEquals("United States", profile.getAreaName());
        assertEquals("1", profile.getTelephoneCode());
        // The profile also carries the user who is logged in.
        assertEquals(app.userId, profile.userId);
    }

    @Test
    public void theRecentLogInsListThisPhone() throws Exception {
        app.logIn();
        Activity records = tap(securityPage(), R.id.recent_login_layout);
        assertTrue(records instanceof PersonalLoginInfoActivity);
        ListView list = records.findViewById(R.id.login_info_list);
        waitFor(() -> list.getAdapter() != null);
        // One record: the log-in this test made.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // "robolectric" is the device model Robolectric reports, which the app sends with its
        // log-in.
        assertEquals("robolectric", ((TextView) row.findViewById(R.id.login_device)).getText().toString());
    }

    /** The recent log-ins' query runs in the background: the screens' thread that opens it keeps its priority. */
    @Test
    public void theRecentLogInsPageLeavesTheScreensThreadAtItsPriority() throws Exception {
        app.logIn();
        // Robolectric runs the test on the main thread, so this reads the screens' thread's
        // priority.
        int before = Process.getThreadPriority(Process.myTid());
        tap(securityPage(), R.id.recent_login_layout);
        // Opening the page with its background query must leave the calling thread's priority as
        // it was.
        assertEquals(before, Process.getThreadPriority(Process.myTid()));
    }
}
