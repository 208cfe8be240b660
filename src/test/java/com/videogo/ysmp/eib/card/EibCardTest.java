package com.videogo.ysmp.eib.card;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.config.CacheFileUtil;
import com.videogo.ysmp.data.http.config.ConfigTaskManager;
import com.videogo.ysmp.eib.ResourceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home page's resource cards from a stored EIB configuration: in the resources' order, the offline icon when offline. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EibCardTest {

    private static ResourceInfo resource(String identifier, boolean online) {
        return new ResourceInfo() {
            public String getResourceIdentifier() { return identifier; }
            public String getLocalIndex() { return "1"; }
            public String getEibMd5() { return "eib-md5"; }
            public String getVersion() { return "1.0"; }
            public String getDeviceSerial() { return "D1"; }
            public boolean isOnline() { return online; }
            public String getDeviceType() { return "T1"; }
            public com.videogo.ysmp.eib.FeatureItem getFeature(String domainName, String propertyName) { return null; }
        };
    }

    @Test
    public void cardsComeInTheResourcesOrder() {
        Application app = RuntimeEnvironment.getApplication();
        YsmpConfig.getInstance().application = app;
        CacheFileUtil.saveStringToFile("{\"Light\":{\"cardConfig\":{\"icon\":\"light-on\",\"iconOffline\":\"light-off\"}},"
                + "\"Switch\":{\"cardConfig\":{\"icon\":\"switch-on\",\"iconOffline\":\"switch-off\"}}}",
                ConfigTaskManager.getInstance().getFile("eib-md5"));

        List<String> icons = new ArrayList<>();
        EibCardManager.getCardInfoList(Arrays.asList(resource("Switch", true), resource("Light", false)),
                cards -> { for (CardInfo card : cards) icons.add(card.getIconLink()); });
        assertEquals(Arrays.asList("switch-on", "light-off"), icons);
    }
}
