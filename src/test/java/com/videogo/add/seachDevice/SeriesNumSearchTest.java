package com.videogo.add.seachDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.oblatix.smart.custom.CustomManager;
import com.oblatix.standin.server.AddEndpoints;
import com.oblatix.standin.server.AppServer;
import com.oblatix.dranevo.db.DbManager;
import com.tencent.mmkv.MMKV;
import com.videogo.add.center.AddDeviceTools;
import com.videogo.data.family.FamilyRepository;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.model.v3.device.SearchDeviceInfo;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.realm.Realm;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Adding by serial number: the search on the server decides whether the device goes on to the
 * adding flow (with its model's network configuration) or which failure the page shows; the
 * device added goes into the current family and is the user's from then on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeriesNumSearchTest {
    private AppServer server;
    /** What the page was told: "success" or the failure's code, and the device found. */
    private String outcome;
    private SearchDeviceInfo found;
    private DeviceConfigInfo config;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        GlobalVariable.init(app);
        LocalInfo.init(app, app.getPackageName());
        CustomManager.INSTANCE.init(app, null);
        RestfulBaseInfo.getInstance().init(app, null);
        LocalInfo.getInstance().setServAddr(server.url());
        LocalInfo.getInstance().setSessionID(server.store.openSession("u1"));
        RetrofitFactory.clearCache();
        AddEndpoints.platformDevice(server.store, "D10000001", "CS-C6N", "V5.3.0", true);
        AddEndpoints.netConfig(server.store, "CS-C6N", "wifi", false);
        AddEndpoints.platformDevice(server.store, "D10000002", "CS-C6N", "V5.3.0", false);
        AddEndpoints.platformDevice(server.store, "D10000003", "CS-C6N", "V5.3.0", true).addProperty("owner", "u2");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void search(String serial) throws InterruptedException {
        outcome = null;
        SeriesNumSearchContract.View view = (SeriesNumSearchContract.View) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{SeriesNumSearchContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onSearchSuccess")) {
                        outcome = "success";
                        found = (SearchDeviceInfo) args[0];
                        config = (DeviceConfigInfo) args[1];
                    } else if (method.getName().equals("onSearchFailed")) {
                        outcome = String.valueOf(args[1]);
                        found = (SearchDeviceInfo) args[0];
                        config = (DeviceConfigInfo) args[3];
                    }
                    return null;
                });
        new SeriesNumSearchPresenter(view, RuntimeEnvironment.getApplication()).searchCameraBySN(serial, null, null);
        for (int i = 0; i < 500 && outcome == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aFoundDeviceGoesOnWithItsModelsConfiguration() throws Exception {
        search("D10000001");
        assertEquals("success", outcome);
        assertEquals("CS-C6N", found.getModel());
        assertEquals("wifi", config.getNefMode());
    }

    @Test
    public void theServersAnswerNamesTheFailure() throws Exception {
        search("D99999999");
        assertEquals(String.valueOf(SeriesNumSearchActivity.SEARCH_NOT_EXIST), outcome);
        assertNull(found);

        // an offline device is still reported with its information: its network is set up while adding
        search("D10000002");
        assertEquals(String.valueOf(SeriesNumSearchActivity.SEARCH_NOT_ONLINE), outcome);
        assertEquals("D10000002", found.getFullSerial());

        search("D10000003");
        assertEquals(String.valueOf(SeriesNumSearchActivity.SEARCH_ADDED_BY_OTHERS), outcome);
    }

    @Test
    public void anAddedDeviceIsTheUsersInTheCurrentFamily() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        DbManager.init(app);
        DbManager.clearCache();
        LocalInfo.getInstance().setUserID("u1");
        FamilyVo home = new FamilyVo();
        home.setId(7L);
        home.setCreator("u1");
        FamilyRepository.saveFamilyList(Collections.singletonList(home)).local();
        final DeviceInfo[] added = new DeviceInfo[1];
        final CountDownLatch done = new CountDownLatch(1);

        AddDeviceTools.AddDevice(app, "D10000001", "ABCDEF", new AddDeviceTools.OnDeviceAddListener() {
            @Override
            public void onSuccess(DeviceInfo deviceInfo) {
                added[0] = deviceInfo;
                done.countDown();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                done.countDown();
            }
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("D10000001", added[0].getDeviceSerial());
        assertEquals("7", server.lastReceived("/v3/devices/add").param("familyId"));
        search("D10000001");
        assertEquals(String.valueOf(SeriesNumSearchActivity.SEARCH_ADDED_BY_SELF), outcome);
    }
}
