package com.videogo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oblatix.standin.server.AppLinkEndpoints;
import com.oblatix.standin.server.MessageEndpoints;
import com.oblatix.xrouter.XRouter;
import com.videogo.AppRun;
import com.videogo.R;
import com.videogo.applink.AppLinkActivity;
import com.videogo.eventbus.NetworkChangeEvent;
import com.videogo.login.GuideActivity;
import com.videogo.login.LoadingActivity;
import com.videogo.login.SplashActivity;
import com.videogo.message.MessageActivity;
import com.videogo.permission.PermissionHelper;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.user.login.UserLoginActivity;
import com.videogo.util.ActivityUtil;
import com.videogo.util.PrivacyUtils;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.xrouter.navigator.MessageNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The shell: the launch screen's forced permissions, splash, guest guide, app links, a network change, and
 * pictures the app decrypts as it loads them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShellScreensTest {
    @Rule
    public final AppRun app = new AppRun();

    /** Without storage allowed the launch screen asks for it; refused, it offers the app's settings, and
     * coming back from them with it on goes on to log-in. */
    @Test
    public void launchScreenAsksTheForcedPermissions() throws Exception {
        Application application = app.app();
        String[] forced = PermissionHelper.getForcePermissions();
        // The forced permissions are denied before the launcher opens, so the launch screen finds
        // storage missing.
        shadowOf(application).denyPermissions(forced);
        app.allowPermissions = false;
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Activity loading = app.open(launcher);
        // The first screen the launch screen starts is the privacy page; the page's result code is
        // handed back to the launch screen to resume its flow.
        Intent privacy = app.follow(3000);
        Activity policy = app.open(privacy);
        policy.findViewById(com.videogo.user.R.id.agree_btn).performClick();
        shadowOf(loading).receiveResult(privacy, shadowOf(policy).getResultCode(), null);
        // the system's permission request, which the launch screen waits on
        Intent system = app.follow(3000);
        // Robolectric starts an Intent with this action for requestPermissions, and the launch
        // screen waits on its answer.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", system.getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(loading).getLastRequestedPermission();
        assertNotNull("the launch screen asked nothing", asked);
        // The first forced permission is the first one asked, and its refusal is answered below.
        assertEquals(forced[0], asked.requestedPermissions[0]);

        // One denied result, for that single permission, makes the launch screen show the dialog
        // that offers the app's settings.
        loading.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        EZDialog settings = (EZDialog) ShadowDialog.getLatestDialog();
        assertEquals(loading.getString(R.string.permission_page_storage), settings.mMessage.getText().toString());
        settings.mPositiveButton.performClick();
        ShadowActivity.IntentForResult page = shadowOf(loading).getNextStartedActivityForResult();
        // The settings page is started for a result under the same request code, so the launch
        // screen will know the answer when it comes back.
        assertEquals(asked.requestCode, page.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app.follow(500).getAction());
        // The settings Intent is the only one started; nothing follows it.
        assertNull(app.follow(500));

        // Permissions are granted before the result comes back, so when the launch screen checks
        // again, storage is on, even though settings answers RESULT_CANCELED.
        shadowOf(application).grantPermissions(forced);
        shadowOf(loading).receiveResult(page.intent, Activity.RESULT_CANCELED, null);
        Intent next = app.follow(3000);
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashAgreesToPrivacyThenLoads() throws Exception {
        app.app();
        // recallPrivacy withdraws any earlier agreement, so the splash starts from the unagreed
        // state.
        PrivacyUtils.recallPrivacy();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        splash.findViewById(R.id.btn_guide).performClick();
        // The guide button opens the guest guide without any agreement.
        assertEquals(GuideActivity.class.getName(), next());

        splash.findViewById(R.id.btn_authorize).performClick();
        // Accepting the dialog records the agreement; only then is the loading screen started and
        // the splash finished.
        ShadowDialog.getLatestDialog().findViewById(R.id.acceptTv).performClick();
        assertTrue(PrivacyUtils.checkPrivacyIsAgree());
        assertEquals(LoadingActivity.class.getName(), next());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void guideSwitchesTabsAndSendsActionsToLogin() throws Exception {
        app.app();
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        guide.findViewById(R.id.tab_smart_layout).performClick();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.fl_smart).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.fl_home).getVisibility());
        // The tab in view is disabled, so tapping it again does nothing.
        assertFalse(guide.findViewById(R.id.tab_smart_layout).isEnabled());

        guide.findViewById(R.id.iv_smart_add).performClick();
        // A guest's add action leads to log-in.
        assertEquals(UserLoginActivity.class.getName(), next());
    }

    @Test
    public void anAppLinkOpensThePageItsIdNames() throws Exception {
        app.logIn();
        AppLinkEndpoints.link(app.server.store, 5, "{\"type\":\"class\",\"class\":\"com.videogo.main.ShakeActivity\",\"from\":\"sms\"}");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/open?id=5")).setClass(app.app(), AppLinkActivity.class);
        // AppLinkActivity finishes at once after handing the link on.
        assertTrue(app.open(link).isFinishing());

        Intent opened = app.follow(3000);
        assertEquals(ShakeActivity.class.getName(), opened.getComponent().getClassName());
        // The "from" field of the link's JSON is copied into the started Intent as an extra.
        assertEquals("sms", opened.getStringExtra("from"));
    }

    /** A page listening for network changes, as the home and message pages do. */
    public static class NetworkListener {
        /**
         * Counts the events received; it is read once the broadcast has been handled.
         */
        int changes;

        @Subscribe
        public void onEvent(NetworkChangeEvent event) {
            changes++;
        }
    }

    @Test
    public void aNewNetworkReachesTheRestClientAndThePages() throws Exception {
        Application application = app.app();
        NetworkListener page = new NetworkListener();
        EventBus.getDefault().register(page);
        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED);
        // ShadowNetworkInfo.newInstance takes no subtype name, so the field is set by reflection;
        // the rest client is expected to take "LTE" from it.
        ReflectionHelpers.setField(mobile, "mSubtypeName", "LTE");
        shadowOf(cm).setActiveNetworkInfo(mobile);
        // The receiver is called directly with the connectivity action, as the system would
        // deliver it.
        new MainBroadcastReceiver().onReceive(application, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Unregistered before the asserts, so the listener is not left on the default bus for
        // other tests.
        EventBus.getDefault().unregister(page);
        assertEquals("LTE", RestfulBaseInfo.getInstance().getNetType());
        // Exactly one event, so the receiver posts once for one broadcast.
        assertEquals(1, page.changes);
    }

    /** Alarm pictures are kept encrypted by the cloud storage; the message page decrypts them with the
     * device's key as Glide loads them (the app's Glide module). A picture encrypted under another key
     * shows the failed-load picture. */
    @Test
    public void theMessagePageDecryptsTheAlarmPictures() throws Exception {
        // The key is 32 hex digits, which picture turns into 16 bytes.
        String key = "00112233445566778899aabbccddeeff";
        JsonArray alarms = MessageEndpoints.box(app.server.store, app.userId).getAsJsonArray("alarms");
        alarms.add(alarm("a3", picture("a3.jpg", 0xFF0000, key), key));
        alarms.add(alarm("a2", picture("a2.jpg", 0x0000FF, key), key));
        // a1 is encrypted under a different key from its checkSum, so its decryption fails and its
        // row shows the failed-load picture.
        alarms.add(alarm("a1", picture("a1.jpg", 0x00FF00, "ffeeddccbbaa99887766554433221100"), key));
        app.logIn();

        XRouter.getRouter().create(MessageNavigator.class).toMessageActivity();
        MessageActivity page = (MessageActivity) app.open(app.follow(3000));
        ListView list = page.mMessageListView.getRefreshableView();
        int[] shown = null;
        Bitmap failed = BitmapFactory.decodeResource(page.getResources(), R.drawable.event_list_fail_pic);
        // The failed-load picture is compared by its centre pixel, the same spot pictureColours
        // reads.
        int failedColour = failed.getPixel(failed.getWidth() / 2, failed.getHeight() / 2);
        // Polls up to 100 times, about 10 s of follow(100), until the three rows (a3 red, a2 blue,
        // a1 failed) show their colours; shown is null before the first poll.
        for (int i = 0; i < 100 && (shown == null || !near(Color.RED, shown[0]) || !near(Color.BLUE, shown[1]) || !near(failedColour, shown[2])); i++) {
            app.follow(100);
            shown = pictureColours(list);
        }
        AppRun.print(page, "MessageActivity-pictures");
        assertTrue(Integer.toHexString(shown[0]), near(Color.RED, shown[0]));
        assertTrue(Integer.toHexString(shown[1]), near(Color.BLUE, shown[1]));
        assertTrue(Integer.toHexString(shown[2]), near(failedColour, shown[2]));
    }

    /** Whether two colours are alike, each channel within a few steps (decoding and scaling round by machine). */
    private static boolean near(int expected, int colour) {
        // Checks all four 8-bit channels, alpha included: 0xFFFF0000 against 0xFFF00A05 differs by
        // 15, 10 and 5, so it passes; a channel off by 17 fails.
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((expected >>> shift & 0xFF) - (colour >>> shift & 0xFF)) > 16) {
                return false;
            }
        }
        return true;
    }

    /** The colour in the middle of each alarm's picture once loaded (its progress gone), top down. */
    private static int[] pictureColours(ListView list) {
        // Rows not yet loaded keep 0 in their slot, which keeps the polling loop going.
        int[] colours = new int[3];
        int n = 0;
        // Only children with a message_image count, such as no day header, and n advances for each
        // such row, loaded or not, so slot i stays tied to the i-th picture row on screen.
        for (int i = 0; i < list.getChildCount() && n < 3; i++) {
            ImageView image = list.getChildAt(i).findViewById(R.id.message_image);
            if (image == null) {
                continue;
            }
            boolean loading = list.getChildAt(i).findViewById(R.id.message_image_progress).getVisibility() == View.VISIBLE;
            // A row still showing its progress, or without a bitmap drawable yet, keeps its slot
            // at 0.
            if (!loading && image.getDrawable() instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
                colours[n] = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            }
            n++;
        }
        return colours;
    }

    private static JsonObject alarm(String id, String picUrl, String checkSum) {
        JsonObject alarm = new JsonObject();
        alarm.addProperty("alarmId", id);
        alarm.addProperty("deviceSerial", "D1");
        alarm.addProperty("channelNo", 1);
        alarm.addProperty("alarmType", 10000);
        // The id's second character becomes the minute: "a3" gives "10:03:00", so a3 is the newest
        // and is listed first.
        alarm.addProperty("alarmStartTime", "2026-03-02 10:0" + id.charAt(1) + ":00");
        alarm.addProperty("isCloud", 1);
        alarm.addProperty("crypt", 2);
        // The check sum carries the hex key the picture is meant to decrypt under, with crypt 2.
        alarm.addProperty("checkSum", checkSum);
        alarm.addProperty("picUrl", picUrl);
        return alarm;
    }

    /** A picture of one colour as the device uploads it: a 48-byte head, then the PNG encrypted under the alarm's key. */
    private String picture(String name, int rgb, String key) throws Exception {
        byte[] keyBytes = new byte[16];
        for (int i = 0; i < 16; i++) {
            // Each pair of hex digits becomes one byte: "aa" parses to 170, which the cast stores
            // as -86.
            keyBytes[i] = (byte) Integer.parseInt(key.substring(2 * i, 2 * i + 2), 16);
        }
        // The alpha is forced to 0xFF so that the picture is opaque and its centre pixel compares
        // to Color.RED or Color.BLUE; the 48-byte head is all zero.
        return app.encryptedPicture(name, 0xFF000000 | rgb, new byte[48], keyBytes);
    }

    private String next() {
        // Takes the next Intent started from the application (each one is consumed as it is read)
        // and returns its class name, or null when none was started.
        Intent intent = shadowOf(app.app()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
