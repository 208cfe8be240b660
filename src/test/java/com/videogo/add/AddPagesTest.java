package com.videogo.add;

import static com.videogo.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatix.dranevo.db.DbManager;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.standin.server.AppServer;
import com.oblatix.standin.server.DeviceNameEndpoints;
import com.oblatix.xrouter.XRouter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mmkv.MMKV;
import com.videogo.add.center.AutoWifiConnectingActivity;
import com.videogo.add.configdevice.ConfigDeviceNameActivity;
import com.videogo.add.wificonfig.AutowifiOpenLocationServiceActivity;
import com.videogo.add.confwifi.GatherWifiInfoActivity;
import com.videogo.add.confwifi.GenQRCode;
import com.videogo.data.device.DeviceRepository;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.login.LoadingActivity;
import com.videogo.main.AppManager;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.ActivityUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.xrouter.navigator.AddDeviceNavigator;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Pages of the adding flow: naming the new device, the tips for an offline one, the Wi-Fi as a QR code,
 * the location service it needs,
 * the cat-eye page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddPagesTest {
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
        VideoGoNetSDK.mVideoGoNetSDK = null; // a new process: the legacy client is made after the start
        XRouter.init(app);
        AppManager.getInstance().initialize(app, app.getPackageName());
        LocalInfo.getInstance().setServAddr(server.url());
        LocalInfo.getInstance().setSessionID(server.store.openSession("u1"));
        LocalInfo.getInstance().setUserID("u1");
        RetrofitFactory.clearCache();
        Realm.init(app);
        DbManager.init(app);
        DbManager.clearCache();
        ActivityUtil.setLoadingActivityClassName(LoadingActivity.class.getName());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theNewDeviceIsNamedFromTheRecommendedNamesOrTyped() throws Exception {
        DeviceInfo device = new DeviceInfo();
        device.setDeviceSerial("D10000001");
        device.setName("C6N(D10000001)");
        device.setDeviceType("CS-C6N");
        DeviceRepository.saveDevice(device).local();
        DeviceNameEndpoints.recommend(server.store, "CS-C6N", "Living room", "Baby room");

        Intent intent = new Intent(app, ConfigDeviceNameActivity.class).putExtra("com.oblatix.smart.EXTRA_DEVICE_ID", "D10000001");
        Activity page = Robolectric.buildActivity(ConfigDeviceNameActivity.class, intent).setup().get();
        View names = page.findViewById(R.id.common_name_layout);
        waitFor(() -> names.getVisibility() == View.VISIBLE);
        assertEquals(2, ((GridView) page.findViewById(R.id.common_name_gridview)).getAdapter().getCount());
        assertEquals("C6N(D10000001)", ((EditText) page.findViewById(R.id.name_text)).getText().toString());

        ((EditText) page.findViewById(R.id.name_text)).setText(" Garage ");
        page.findViewById(R.id.btnNext).performClick();
        waitFor(() -> DeviceNameEndpoints.nameOf(server.store, "D10000001") != null);
        assertEquals("Garage", DeviceNameEndpoints.nameOf(server.store, "D10000001"));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anOfflineDevicesTipLeadsToResettingIt() throws Exception {
        DeviceInfo device = new DeviceInfo();
        device.setDeviceSerial("D10000002");
        device.setDeviceType("CS-C6N");
        DeviceRepository.saveDevice(device).local();
        Robolectric.setupActivity(Activity.class);
        XRouter.getRouter().create(AddDeviceNavigator.class).toDeviceOfflineTipsActivity("D10000002");
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity tips = Robolectric.buildActivity(DeviceOfflineTipsActivity.class, intent).setup().get();

        TextView tip = tips.findViewById(R.id.tip2);
        ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tip);
        Intent reset = shadowOf(app).getNextStartedActivity();
        assertEquals(ResetIntroduceActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("CS-C6N", reset.getStringExtra("com.oblatix.smart.EXTRA_DEVICE_TYPE"));
        assertTrue(tips.isFinishing());
    }

    @Test
    public void theTypedWifiIsShownAsAQrCodeForTheCamera() throws Exception {
        Activity gather = Robolectric.setupActivity(GatherWifiInfoActivity.class);
        ((EditText) gather.findViewById(R.id.wifi_ssid)).setText(" Home ");
        ((EditText) gather.findViewById(R.id.wifi_pwd)).setText("abc12345");
        gather.findViewById(R.id.btnNext).performClick();
        Intent qr = shadowOf(gather).getNextStartedActivityForResult().intent;
        Activity code = Robolectric.buildActivity(GenQRCode.class, qr).setup().get();

        Bitmap bitmap = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        LuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        assertEquals("Home\r\nabc12345", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    @Test
    public void turningLocationOnInTheSettingsLetsTheWifiSetupGoOn() {
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        Activity page = Robolectric.setupActivity(AutowifiOpenLocationServiceActivity.class);
        page.findViewById(R.id.btnNext).performClick();
        // ButterKnife takes the next click once the main thread has run
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());

        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf(page).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void theCatEyePageGuidesAnOfflineOneAndConnectsANewOne() throws Exception {
        Robolectric.setupActivity(Activity.class);
        AddDeviceNavigator add = XRouter.getRouter().create(AddDeviceNavigator.class);
        add.toCatEyeDeviceAddPageActivity(true);
        Activity offline = Robolectric.buildActivity(CatEyeDeviceAddPageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, offline.findViewById(R.id.add_tip1).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.btnNext).getVisibility());

        add.toCatEyeDeviceAddPageActivity(false);
        Activity adding = Robolectric.buildActivity(CatEyeDeviceAddPageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        adding.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AutoWifiConnectingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
