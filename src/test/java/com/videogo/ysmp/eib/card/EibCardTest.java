package com.videogo.ysmp.eib.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.videogo.AppRun;
import com.videogo.home.aicard.vm.DeviceListSmartDeviceCardVM;
import com.videogo.homepage.R;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.MiniProgramConfigDto;
import com.videogo.model.v3.device.ProductInfo;
import com.videogo.ysmp.core.YsmpService;

import io.realm.RealmList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The home page's card of a smart device's resource: its card configuration (EIB) asked of
 * the server, its status and action button from the device's feature values; offline, no button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EibCardTest {
    @Rule
    public final AppRun run = new AppRun();

    /** The lamp model's card: its power as the status and as the button's icon. */
    private static final String EIB = "{\"Light\":{\"cardConfig\":{\"icon\":\"lamp\",\"iconOffline\":\"lamp-offline\","
            + "\"status\":[{\"id\":\"Light#Power#On\",\"valueData\":{\"true\":{\"name\":\"On\",\"isActive\":true},\"false\":{\"name\":\"Off\"}}}],"
            + "\"btn\":{\"id\":\"Light#Power#On\",\"valueData\":{\"true\":{\"icon\":\"btn-on\"},\"false\":{\"icon\":\"btn-off\"}}}}}}";
    /** The lamp model's features: one resource, Light 1, with its power. */
    private static final String PROFILE = "{\"resources\":[{\"identifier\":\"Light\",\"resourceCategory\":\"Light\",\"localIndex\":[\"1\"],"
            + "\"domains\":[{\"identifier\":\"Power\",\"props\":[{\"identifier\":\"On\",\"schema\":{\"type\":\"boolean\"}}]}]}]}";

    /** The card the home page makes of a lamp's resource (HomePageDataUtils.setSmartCardList). */
    private static DeviceListSmartDeviceCardVM card(String serial, int status, boolean on) throws InterruptedException {
        // The product's single config version, of type EIB, which matches the "EIB" key stored in
        // the server's product config.
        MiniProgramConfigDto eib = new MiniProgramConfigDto();
        eib.realmSet$type("EIB");
        eib.realmSet$md5("lamp-eib");
        ProductInfo product = new ProductInfo();
        product.setProfile(PROFILE);
        product.setConfigVersions(new RealmList<>(eib));
        // Device type "L1" and version "1.0" together form the key "L1/1.0" under which the test
        // stores the lamp's EIB.
        DeviceInfo device = new DeviceInfo();
        device.setDeviceSerial(serial);
        device.setDeviceType("L1");
        device.setVersion("1.0");
        // Callers pass 1 for the online cards and 2 for the offline one.
        device.setStatus(status);
        device.setMP(true);
        device.setProductInfo(product);
        // The path runs local index "1", then resource, domain and prop, following PROFILE and the
        // EIB id "Light#Power#On". With on=true this gives {"1":{"Light":{"Power":{"On":true}}}},
        // whose "true" selects the valueData entry.
        device.setFeatureValues("{\"1\":{\"Light\":{\"Power\":{\"On\":" + on + "}}}}");
        AiResourceInfo resource = new AiResourceInfo();
        resource.setResourceIdentifier("Light");
        resource.setLocalIndex("1");
        resource.setDevice(device);
        DeviceListSmartDeviceCardVM card = new DeviceListSmartDeviceCardVM();
        card.setResourceInfo(resource);
        // Card info is filled in asynchronously, so the helper polls until it is set. Returning
        // earlier would leave the card's fields unset for the assertions.
        AppRun.waitFor(() -> card.getCardInfo() != null);
        return card;
    }

    @Test
    public void homePageCardShowsItsStatusAndActionButton() throws Exception {
        JsonObject lamp = new JsonObject();
        lamp.addProperty("EIB", EIB);
        // This is stored before the app starts and logs in, keyed by device type and version.
        run.server.store.config("productConfigs").add("L1/1.0", lamp);
        Application app = run.app();
        run.logIn();
        // the system binds the mini program process's service (which asks for the card configurations)
        Intent service = new Intent(app, YsmpService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, new ComponentName(app, YsmpService.class),
                Robolectric.buildService(YsmpService.class, service).create().get().onBind(service));

        // For an online lamp that is on, the EIB's "true" entry gives status "On" and button icon
        // "btn-on", and the online icon is "lamp".
        DeviceListSmartDeviceCardVM on = card("L100", 1, true);
        assertEquals("lamp", on.deviceIconLink);
        assertEquals("On", on.statusInfo);
        assertTrue(on.hasActionBtn);
        assertEquals("btn-on", on.actionBtnIconLink);
        // Each card uses its own serial, and only the power value differs from the first card.
        DeviceListSmartDeviceCardVM off = card("L200", 1, false);
        assertEquals("Off", off.statusInfo);
        assertEquals("btn-off", off.actionBtnIconLink);
        // offline: the offline icon and tip, no button
        DeviceListSmartDeviceCardVM offline = card("L300", 2, true);
        assertEquals("lamp-offline", offline.deviceIconLink);
        // The status is the app's offline tip rather than an EIB value, even though the power is
        // true.
        assertEquals(app.getString(R.string.homePage_devicelist_card_offline_tip), offline.statusInfo);
        assertFalse(offline.hasActionBtn);
    }
}
