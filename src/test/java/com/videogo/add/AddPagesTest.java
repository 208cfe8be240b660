package com.videogo.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.oblatix.standin.server.DeviceEndpoints;
import com.oblatix.xrouter.XRouter;
import com.videogo.AppRun;
import com.videogo.add.apconfig.ApChooseResetDialog;
import com.videogo.add.apconfig.ApConnectDeviceActivity;
import com.videogo.add.apconfig.ApCopyPwdGuidDialog;
import com.videogo.add.apconfig.ApReconnectActivity;
import com.videogo.add.center.AutoWifiConnectingActivity;
import com.videogo.add.confwifi.GatherWifiInfoActivity;
import com.videogo.add.confwifi.GenQRCode;
import com.videogo.add.personal.landevice.LanDeviceListActivity;
import com.videogo.add.personal.landevice.LanManualAddDeviceActivity;
import com.videogo.add.scan.CaptureActivity;
import com.videogo.add.wificonfig.AutoWifiNetConfigActivity;
import com.videogo.add.wificonfig.AutowifiOpenLocationServiceActivity;
import com.videogo.data.device.DeviceRepository;
import com.videogo.hybrid.CommonWebActivity;
import com.videogo.main.MainTabActivity;
import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.reactnative.moudle.EZRNDeviceAddMoudle;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.widget.TitleBar;
import com.videogo.widget.common.SelectMenuDialog;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.xrouter.navigator.AddDeviceNavigator;
import com.videogo.xrouter.navigator.LandeviceNavigator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Collections;

/**
 * Pages of the adding flow in the logged-in app: an offline camera's tips lead to resetting it and to
 * its Wi-Fi set-up, which waits for the location service; the cat-eye page guides an offline one and
 * connects a new one, whose "Other ways to connect" lead to the typed Wi-Fi shown as a QR code for the camera;
 * the scan page hands the session only to a log-in code of the app's own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddPagesTest {
    @Rule
    public final AppRun app = new AppRun();

    /** An offline device of the account, in a room of its family: the home page's device list stores it. */
    private void offline(String serial, String model, String category) {
        long homeId = app.server.store.familiesOf(app.userId).get(0).get("id").getAsLong();
        int room = DeviceEndpoints.room(app.server.store, homeId, "Hall");
        DeviceEndpoints.device(app.server.store, app.userId, homeId, room, serial, model, category, 1, false);
    }

    private static void stored(String serial) throws InterruptedException {
        AppRun.waitFor(() -> DeviceRepository.getDevice(serial).local() != null);
    }

    private Activity next(long millis) throws InterruptedException {
        Intent started = app.follow(millis);
        return started == null ? null : app.open(started);
    }

    @Test
    public void anOfflineCamerasTipsLeadToResettingItAndItsWifiSetUpOnceLocationIsOn() throws Exception {
        offline("D10000002", "CS-C6N", "IPC");
        app.logIn();
        stored("D10000002");
        shadowOf(app.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(app.app().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);

        XRouter.getRouter().create(AddDeviceNavigator.class).toDeviceOfflineTipsActivity("D10000002");
        Activity tips = next(10000);
        assertTrue(tips instanceof DeviceOfflineTipsActivity);
        AppRun.print(tips);
        TextView tip = tips.findViewById(R.id.tip2);
        ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tip);
        Intent reset = app.follow(10000);
        assertEquals(ResetIntroduceActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("CS-C6N", reset.getStringExtra("com.oblatix.smart.EXTRA_DEVICE_TYPE"));
        assertTrue(tips.isFinishing());

        // reset: the two steps, then the Wi-Fi set-up asks for the location service first
        Activity introduce = app.open(reset);
        introduce.findViewById(R.id.btnNext).performClick();
        Activity stepTwo = next(10000);
        assertTrue(stepTwo instanceof ResetStepTwoActivity);
        AppRun.print(stepTwo);
        assertEquals(stepTwo.getString(R.string.next_step), ((TextView) stepTwo.findViewById(R.id.btnNext)).getText().toString());
        assertEquals(stepTwo.getString(R.string.auto_wifi_more_help), ((TextView) stepTwo.findViewById(R.id.help)).getText().toString());
        stepTwo.findViewById(R.id.btnNext).performClick();
        app.follow(200);
        ShadowActivity.IntentForResult askLocation = shadowOf(stepTwo).getNextStartedActivityForResult();
        assertEquals(AutowifiOpenLocationServiceActivity.class.getName(), askLocation.intent.getComponent().getClassName());
        Activity location = app.open(askLocation.intent);
        AppRun.print(location);
        location.findViewById(R.id.btnNext).performClick();
        app.follow(200);
        ShadowActivity.IntentForResult settings = shadowOf(location).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());

        // the user turns location on in the settings and comes back: the Wi-Fi set-up goes on
        Settings.Secure.putInt(app.app().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf(location).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(location.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(location).getResultCode());
        shadowOf(stepTwo).receiveResult(askLocation.intent, Activity.RESULT_OK, null);
        Intent netConfig = app.follow(10000);
        assertEquals(AutoWifiNetConfigActivity.class.getName(), netConfig.getComponent().getClassName());

        // the Wi-Fi page: under its own title bar (no action bar), the password across the page and Next
        AppCompatActivity wifi = (AppCompatActivity) app.open(netConfig);
        AppRun.print(wifi);
        assertNull(wifi.getSupportActionBar());
        assertTrue(whole(wifi, R.id.title_bar).bottom <= whole(wifi, R.id.edtPassword).top);
        assertTrue(whole(wifi, R.id.edtPassword).width() > wifi.getWindow().getDecorView().getWidth() / 2);
        assertTrue(whole(wifi, R.id.edtPassword).bottom <= whole(wifi, R.id.btnNext).top);
        assertEquals(wifi.getString(R.string.next_step), ((TextView) wifi.findViewById(R.id.btnNext)).getText().toString());
    }

    @Test
    public void theWifiPagesCodeDialogFloatsOverThePageAndItsFieldTakesTheCode() throws Exception {
        app.logIn();
        shadowOf(app.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(app.app().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        WifiInfo home = ShadowWifiInfo.newInstance();
        shadowOf(home).setSSID("Home");
        shadowOf(home).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf((WifiManager) app.app().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(home);

        // a device's Wi-Fi set again from its settings: the reset guide's two steps, the Wi-Fi page's Next
        XRouter.getRouter().create(AddDeviceNavigator.class).toResetIntroduceActivity("D10000003", "CS-C6N", true);
        next(10000).findViewById(R.id.btnNext).performClick();
        next(10000).findViewById(R.id.btnNext).performClick();
        Activity wifi = next(10000);
        assertTrue(wifi instanceof AutoWifiNetConfigActivity);
        wifi.findViewById(R.id.btnNext).performClick();

        // no code is known: a panel floating over the page asks for it, its field across the panel
        EZDialog code = (EZDialog) ShadowDialog.getLatestDialog();
        View panel = code.getWindow().getDecorView();
        AppRun.waitFor(() -> panel.getHeight() > 0);
        View page = wifi.getWindow().getDecorView();
        assertTrue(code.isShowing() && code.getWindow().isFloating());
        assertTrue(panel.getWidth() + "x" + panel.getHeight() + " on " + page.getWidth() + "x" + page.getHeight(),
                panel.getWidth() <= page.getWidth() && panel.getHeight() < page.getHeight() / 2);
        EditText field = code.findViewById(R.id.dialog_edit_text);
        assertTrue(field.getWidth() > panel.getWidth() / 2);
        field.setText("ab12cd");
        code.getPositiveButton().performClick();
        assertFalse(code.isShowing());

        // the phone joins the camera's hotspot with the code (upper-cased); none is in reach here, so the
        // reconnect page gets the code
        Intent reconnect = app.follow(10000);
        assertEquals(ApReconnectActivity.class.getName(), reconnect.getComponent().getClassName());
        DeviceConfigPrama sent = Parcels.unwrap(reconnect.getParcelableExtra("com.oblatix.smart.EXTRA_DEVICECONFIGPRAMA"));
        assertEquals("AB12CD", sent.verifycode);

        // there "Connect by hand" opens the manual connection to the camera's hotspot
        Activity again = app.open(reconnect);
        AppRun.print(again);
        TextView words = again.findViewById(R.id.manually_connect_tv);
        assertEquals(again.getString(R.string.manually_connect), words.getText().toString());
        assertTrue(whole(again, R.id.lly_manual_connect).contains(whole(again, R.id.manually_connect_tv)));
        again.findViewById(R.id.lly_manual_connect).performClick();
        Intent manual = app.follow(10000);
        assertEquals(ApConnectDeviceActivity.class.getName(), manual.getComponent().getClassName());

        // its title bar on top, above "Connect to Wi-Fi" across the page, whose tap opens the password
        // guide; "Cannot find the device Wi-Fi?" waits for a return to the page
        ApConnectDeviceActivity connect = (ApConnectDeviceActivity) app.open(manual);
        AppRun.print(connect);
        assertEquals(View.GONE, connect.findViewById(R.id.not_find_device_ap).getVisibility());
        Rect button = whole(connect, R.id.enter_system_wifi_config);
        assertTrue(whole(connect, R.id.title_bar).bottom <= button.top);
        assertTrue(button.width() > connect.getWindow().getDecorView().getWidth() * 3 / 4);
        assertEquals(connect.getString(R.string.go_connect_wifi),
                ((TextView) connect.findViewById(R.id.enter_system_wifi_config)).getText().toString());
        connect.findViewById(R.id.enter_system_wifi_config).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ApCopyPwdGuidDialog && ShadowDialog.getLatestDialog().isShowing());
        // the guide's "Cancel" closes it; its Next goes to the phone's Wi-Fi settings
        ApCopyPwdGuidDialog guide = (ApCopyPwdGuidDialog) ShadowDialog.getLatestDialog();
        assertEquals(connect.getString(R.string.cancel), ((TextView) guide.findViewById(R.id.close)).getText().toString());
        guide.findViewById(R.id.close).performClick();
        assertFalse(guide.isShowing());
        connect.findViewById(R.id.enter_system_wifi_config).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.next).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, app.follow(1000).getAction());

        // back from the settings, a spinner stands for the button while the hotspot is checked
        assertEquals(View.GONE, connect.findViewById(R.id.progress_bar).getVisibility());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(connect);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(connect);
        AppRun.print(connect, "ApConnectDeviceActivity_checking");
        assertTrue(((ViewGroup) connect.findViewById(R.id.progress_bar)).getChildAt(0) instanceof ProgressBar);
        assertTrue(whole(connect, R.id.progress_bar).height() > 0 && !connect.findViewById(R.id.enter_system_wifi_config).isShown());

        // no hotspot answers in the check's 20 s: its error is told, then "Cannot find the device Wi-Fi?"
        // offers to reconnect or reset, both worded, and a close that shows
        for (int i = 0; i < 3 && !(ShadowDialog.getLatestDialog() instanceof EZDialog); i++) {
            AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof EZDialog);
        }
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(View.GONE, connect.findViewById(R.id.progress_bar).getVisibility());
        connect.findViewById(R.id.not_find_device_ap).performClick();
        ApChooseResetDialog choose = connect.mApChooseResetDialog;
        AppRun.waitFor(() -> choose.getWindow().getDecorView().getHeight() > 0);
        AppRun.save(choose.getWindow().getDecorView(), "ApChooseResetDialog");
        assertEquals(connect.getString(R.string.retype_verify_code), choose.reconnectDevice.getText().toString());
        assertEquals(connect.getString(R.string.ap_complex_reset), choose.resetDevice.getText().toString());
        assertTrue(choose.close.getDrawable() != null && choose.close.getWidth() > 0 && choose.close.isShown());

        // its reset opens the reset guide with the set-up's settings, the Wi-Fi's MAC among them
        choose.resetDevice.performClick();
        Intent reset = app.follow(10000);
        assertEquals(ResetIntroduceActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("aa:bb:cc:dd:ee:ff", new DeviceConfigPrama(reset).getWifiMac());
    }

    @Test
    public void theResetGuidesHelpOpensForAModelWithoutItsConfiguration() throws Exception {
        app.logIn();
        XRouter.getRouter().create(AddDeviceNavigator.class).toResetIntroduceActivity("D10000003", "CS-C6N", true);
        next(10000).findViewById(R.id.btnNext).performClick();
        Activity stepTwo = next(10000);
        assertTrue(stepTwo instanceof ResetStepTwoActivity);
        stepTwo.findViewById(R.id.help).performClick();
        Intent help = app.follow(10000);
        assertEquals("ResetMoreHelp", help.getStringExtra("entry"));
        assertEquals("CS-C6N", help.getStringExtra("deviceModel"));
    }

    /**
     * The view shows whole on its page's screen (as print lays the page out), at least as high as its
     * minimum height; returns its place on the screen.
     */
    private static Rect whole(Activity page, int id) {
        View view = page.findViewById(id);
        View screen = page.getWindow().getDecorView();
        Rect place = AppRun.place(view);
        assertTrue(place + " on " + screen.getWidth() + "x" + screen.getHeight(), view.isShown()
                && new Rect(0, 0, screen.getWidth(), screen.getHeight()).contains(place));
        assertTrue(view.getHeight() > 0 && view.getHeight() >= view.getMinimumHeight());
        return place;
    }

    @Test
    public void theCatEyePageGuidesAnOfflineOneAndConnectsANewOneWhoseWifiIsShownAsAQrCode() throws Exception {
        offline("D20000001", "CS-DP1", "CatEye");
        MainTabActivity tab = app.logIn();
        stored("D20000001");

        // a React device page's help for the offline cat eye
        app.reactModule(tab, EZRNDeviceAddMoudle.class).pushDeviceOfflineHelp("D20000001", "");
        Activity offline = next(10000);
        assertTrue(offline instanceof CatEyeDeviceAddPageActivity);
        assertEquals(View.VISIBLE, offline.findViewById(R.id.add_tip1).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.btnNext).getVisibility());

        // a new cat eye: its page connects it
        XRouter.getRouter().create(AddDeviceNavigator.class).toCatEyeDeviceAddPageActivity(false);
        Activity adding = next(10000);
        AppRun.print(adding);
        adding.findViewById(R.id.btnNext).performClick();
        Intent connecting = app.follow(10000);
        assertEquals(AutoWifiConnectingActivity.class.getName(), connecting.getComponent().getClassName());

        // handed the configuration of a model that scans its Wi-Fi from a QR code (capability 140), the
        // page's "Other ways to connect" lead to it, after the dialog that tells of it (no type is known)
        DeviceConfigInfo qr = new DeviceConfigInfo();
        qr.setSupportExtShort(String.join("", Collections.nCopies(139, "0|")) + "1");
        connecting.putExtra("com.oblatix.smart.EXTRA_DEVICE_CONFIG_INFO", Parcels.wrap(qr));
        Activity connectingPage = app.open(connecting);
        connectingPage.findViewById(R.id.more_config_method).performClick();
        SelectMenuDialog ways = (SelectMenuDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, ways.mCancelButton.getVisibility());
        assertTrue(ways.mMenuListView.isShown());
        int scan = 0;
        while (!ways.mMenuItems[scan].text.equals(connectingPage.getString(R.string.scan_wifi_config))) {
            scan++;
        }
        ways.mMenuListView.performItemClick(null, scan, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm).performClick();
        Activity gather = app.open(shadowOf(connectingPage).getNextStartedActivityForResult().intent);
        assertTrue(gather instanceof GatherWifiInfoActivity);
        ((EditText) gather.findViewById(R.id.wifi_ssid)).setText(" Home ");
        ((EditText) gather.findViewById(R.id.wifi_pwd)).setText("abc12345");
        gather.findViewById(R.id.btnNext).performClick();
        Activity code = app.open(shadowOf(gather).getNextStartedActivityForResult().intent);
        AppRun.print(code);
        whole(code, R.id.complete_btn);
        whole(code, R.id.btnNext);
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // light modules are transparent: the page's light background shows through them
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (pixels[i] >>> 24) == 0 ? 0xffffffff : pixels[i];
        }
        LuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        assertEquals("Home\r\nabc12345", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    /**
     * A scanned log-in code of the app's own server opens its page with the session; the same code of
     * another site is read as any other code: not a device's, and no page gets the session.
     */
    @Test
    public void aScannedLogInCodeHandsTheSessionOnlyToTheAppsOwnPage() throws Exception {
        app.logIn();
        XRouter.getRouter().create(AddDeviceNavigator.class).toCaptureActivity(0, false, null);
        CaptureActivity capture = (CaptureActivity) next(10000);
        capture.handleDecode(app.server.url() + "/qrlogin?type=qrcodeLogin&client=R2", null);
        Intent login = app.follow(10000);
        assertEquals(CommonWebActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(app.server.url() + "/qrlogin?type=qrcodeLogin&client=R2", login.getStringExtra(".EXTRA_URL"));
        assertEquals("sessionId=" + VideoGoNetSDK.getInstance().getSessionID(), login.getStringExtra(".EXTRA_POST_DATA"));

        XRouter.getRouter().create(AddDeviceNavigator.class).toCaptureActivity(0, false, null);
        capture = (CaptureActivity) next(10000);
        capture.handleDecode("https://login.other.example/qrlogin?type=qrcodeLogin&client=R2", null);
        assertNull(shadowOf(app.app()).getNextStartedActivity());
        assertEquals(capture.getString(R.string.qrcode_unrecognize), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theManualLanAddPageFromTheLanListTakesAnAddressInItsWideFields() throws Exception {
        app.logIn();
        XRouter.getRouter().create(LandeviceNavigator.class).toLandevicePrepareActivity();
        next(10000).findViewById(R.id.btnNext).performClick();
        LanDeviceListActivity list = (LanDeviceListActivity) next(10000);
        AppRun.print(list);
        TitleBar bar = list.findViewById(R.id.title_bar);
        assertTrue(AppRun.place(bar.mTitleView).right <= AppRun.place(list.mAddBtn).left);

        list.mAddBtn.performClick();
        Activity manual = next(10000);
        assertTrue(manual instanceof LanManualAddDeviceActivity);
        EditText ip = manual.findViewById(R.id.land_device_ip);
        ip.setText("192.168.1.64");
        AppRun.print(manual);
        assertEquals(1, ip.getLineCount());
        for (int id : new int[]{R.id.land_device_ip, R.id.land_device_port, R.id.land_device_account, R.id.land_device_pwd}) {
            assertTrue(whole(manual, id).width() > manual.getWindow().getDecorView().getWidth() * 3 / 4);
        }
    }
}
