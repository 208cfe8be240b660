package com.videogo.devicemgt.upgrade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.oblatix.dranevo.db.DbManager;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.standin.server.AppServer;
import com.tencent.mmkv.MMKV;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The device upgrade reminder interval: the system configuration's days in milliseconds, seven days when unset. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceAutoUpgradeTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        GlobalVariable.init(app);
        CustomManager.INSTANCE.init(app, null);
        LocalInfo.init(app, app.getPackageName());
        Realm.init(app);
        DbManager.init(app);
        DbManager.clearCache();
        com.videogo.restful.RestfulBaseInfo.getInstance().init(app, null);
        LocalInfo.getInstance().setServAddr(server.url());
        LocalInfo.getInstance().setSessionID(server.store.openSession("u1"));
        RetrofitFactory.clearCache();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private int tipTime(String sysConf) throws InterruptedException {
        server.store.config("system").addProperty("sysConf", sysConf);
        final Integer[] time = {null};
        new DeviceAutoUpgradePresenter().getDeviceUpgradeTipTime(t -> time[0] = t);
        for (int i = 0; i < 150 && time[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return time[0];
    }

    @Test
    public void tipTimeFromSystemConfiguration() throws Exception {
        // position 12 of sysConf holds the days
        assertEquals(3 * 24 * 3600 * 1000, tipTime("1|0|0|0|0|0|0|0|0|0|0|3"));
        assertEquals(7 * 24 * 3600 * 1000, tipTime("1|0|0|0|0|0|0|0|0|0|0|0"));
    }
}
