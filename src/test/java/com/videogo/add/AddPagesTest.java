package com.videogo.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.oblatix.standin.server.DeviceEndpoints;
import com.oblatix.xrouter.XRouter;
import com.videogo.AppRun;
import com.videogo.add.center.AutoWifiConnectingActivity;
import com.videogo.add.confwifi.GatherWifiInfoActivity;
import com.videogo.add.confwifi.GenQRCode;
import com.videogo.add.wificonfig.AutoWifiNetConfigActivity;
import com.videogo.add.wificonfig.AutowifiOpenLocationServiceActivity;
import com.videogo.data.device.DeviceRepository;
import com.videogo.main.MainTabActivity;
import com.videogo.reactnative.moudle.EZRNDeviceAddMoudle;
import com.videogo.xrouter.navigator.AddDeviceNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

/**
 * Pages of the adding flow in the logged-in app: an offline camera's tips lead to resetting it and to
 * its Wi-Fi set-up, which waits for the location service; the cat-eye page guides an offline one and
 * connects a new one; the typed Wi-Fi is shown as a QR code for the camera.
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
        assertEquals(AutoWifiNetConfigActivity.class.getName(), app.follow(10000).getComponent().getClassName());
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

        // the Wi-Fi typed for the camera, as a QR code (the connecting page's page for a camera that
        // scans its Wi-Fi)
        Activity gather = app.open(new Intent(app.app(), GatherWifiInfoActivity.class));
        ((EditText) gather.findViewById(R.id.wifi_ssid)).setText(" Home ");
        ((EditText) gather.findViewById(R.id.wifi_pwd)).setText("abc12345");
        gather.findViewById(R.id.btnNext).performClick();
        Activity code = app.open(shadowOf(gather).getNextStartedActivityForResult().intent);
        AppRun.print(code);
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
}
