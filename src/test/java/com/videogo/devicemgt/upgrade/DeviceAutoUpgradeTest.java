package com.videogo.devicemgt.upgrade;

import static org.junit.Assert.assertEquals;

import com.videogo.AppRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The device upgrade reminder interval of the logged-in app: the system configuration's days in
 * milliseconds, seven days when unset.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeviceAutoUpgradeTest {
    @Rule
    public final AppRun app = new AppRun();

    private int tipTime(String sysConf) throws InterruptedException {
        app.server.store.config("system").addProperty("sysConf", sysConf);
        final Integer[] time = {null};
        new DeviceAutoUpgradePresenter().getDeviceUpgradeTipTime(t -> time[0] = t);
        AppRun.waitFor(() -> time[0] != null);
        return time[0];
    }

    @Test
    public void tipTimeFromSystemConfiguration() throws Exception {
        app.logIn();
        // position 12 of sysConf holds the days
        assertEquals(3 * 24 * 3600 * 1000, tipTime("1|0|0|0|0|0|0|0|0|0|0|3"));
        assertEquals(7 * 24 * 3600 * 1000, tipTime("1|0|0|0|0|0|0|0|0|0|0|0"));
    }
}
