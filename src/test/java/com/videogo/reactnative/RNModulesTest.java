package com.videogo.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.oblatix.dranevo.db.DbManager;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.standin.server.AppServer;
import com.oblatix.xrouter.XRouter;
import com.tencent.mmkv.MMKV;
import com.videogo.common.NoticeInfoManager;
import com.videogo.data.db.RealmManager;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.navigation.NavigationMapActivity;
import com.videogo.pettingPosition.ReactMapView;
import com.videogo.reactnative.activity.PayActivity;
import com.videogo.reactnative.miniprogram.YsmpInit;
import com.videogo.reactnative.moudle.EZRNCommonMoudle;
import com.videogo.reactnative.moudle.EZRNGroupMoudle;
import com.videogo.reactnative.moudle.EZRNUserMoudle;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.ysmp.core.YsmpBridgeModule;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Calls of React pages into the app's native modules: a pay order (answered unpaid, as the billing
 * stand-in gives), a log-out, a room added to a family, a mini program's storage through the
 * mini-program bridge, and the map view's navigation in Baidu Map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RNModulesTest {
    private Application app;
    private Activity page;
    private ReactApplicationContext react;

    @Before
    public void setUp() {
        // as CustomApplication starts them
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        GlobalVariable.init(app);
        Realm.init(app);
        DbManager.init(app);
        RealmManager.init(app);
        LocalInfo.init(app, app.getPackageName());
        CustomManager.INSTANCE.init(app, null);
        RestfulBaseInfo.getInstance().init(app, null);
        XRouter.init(app);
        NoticeInfoManager.init(app);
        page = Robolectric.buildActivity(Activity.class).setup().get();
        react = new ReactApplicationContext(app);
        react.onHostResume(page);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void alipayOrderThatIsNotPaidAnswersCode3() throws Exception {
        WritableMap options = new WritableNativeMap();
        options.putString("type", "alipay");
        options.putString("content", "order_no=7");
        ReadableMap[] answer = new ReadableMap[1];

        new EZRNCommonMoudle(react).pay(options, args -> answer[0] = (ReadableMap) args[0]);
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals("order_no=7", pay.getStringExtra("com.oblatix.smart.EXTRA_PAY_CONTENT"));
        Robolectric.buildActivity(PayActivity.class, pay).setup();
        waitFor(() -> answer[0] != null);
        assertEquals(3, answer[0].getInt("code"));
        assertEquals("4000", answer[0].getString("msg"));
    }

    @Test
    public void logoutEndsTheSessionOnTheServer() throws Exception {
        AppServer server = AppServer.start();
        try {
            LocalInfo.getInstance().setServAddr(server.url());
            LocalInfo.getInstance().setUserID("u1");
            String session = server.store.openSession("u1");
            LocalInfo.getInstance().setSessionID(session);
            RetrofitFactory.clearCache();

            new EZRNUserMoudle(react).logout();
            waitFor(() -> server.lastReceived("/v3/users/logout/v2") != null);
            Thread.sleep(100);
            assertFalse(server.store.sessions.containsKey(session));
            assertEquals("", LocalInfo.getInstance().getSessionID());
        } finally {
            server.stop();
        }
    }

    @Test
    public void roomAddedByAPageIsInTheFamilysRoomList() {
        LocalInfo.getInstance().setUserID("u1");
        EZRNGroupMoudle rooms = new EZRNGroupMoudle(react);
        WritableMap room = new WritableNativeMap();
        room.putString("id", "5");
        room.putString("name", "Kitchen");
        rooms.addRoomByFamily(room, "7");
        ReadableArray[] answer = new ReadableArray[1];
        rooms.getRoomListByFamily("7", args -> answer[0] = (ReadableArray) args[0]);
        assertEquals(1, answer[0].size());
        assertEquals("5", answer[0].getMap(0).getString("groupId"));
        assertEquals("Kitchen", answer[0].getMap(0).getString("groupName"));
    }

    private static ReadableMap storage(YsmpBridgeModule bridge, String miniProgram, String method, String value) {
        WritableMap params = new WritableNativeMap();
        params.putString("key", "k");
        params.putString("value", value);
        WritableMap request = new WritableNativeMap();
        request.putString("module", "Storage");
        request.putString("methodName", method);
        request.putString("appIdentify", miniProgram);
        request.putMap("params", params);
        ReadableMap[] answer = new ReadableMap[1];
        bridge.callMethod(request, args -> answer[0] = (ReadableMap) args[0]);
        return answer[0];
    }

    @Test
    public void miniProgramStorageIsKeptPerMiniProgram() {
        YsmpInit.initMiniprogramSdk(app);
        YsmpBridgeModule bridge = new YsmpBridgeModule(react);
        assertEquals(0, storage(bridge, "mp1", "setStorage", "v").getInt("code"));
        assertEquals("v", storage(bridge, "mp1", "getStorage", null).getMap("ret").getString("value"));
        assertEquals("", storage(bridge, "mp2", "getStorage", null).getMap("ret").getString("value"));
    }

    @Test
    public void mapNavigationOpensBaiduMapAndReportsItsReturn() {
        ReadableMap[] answer = new ReadableMap[1];
        ReactMapView.Companion.setMCallback(args -> answer[0] = (ReadableMap) args[0]);
        // as ReactMapView.navigationThirdMap starts it when Baidu Map is installed
        Intent intent = new Intent(app, NavigationMapActivity.class).putExtra("packageName", "com.baidu.BaiduMap")
                .putExtra("type", "map").putExtra("latitude", "30.25").putExtra("longitude", "120.15");
        NavigationMapActivity map = Robolectric.buildActivity(NavigationMapActivity.class, intent).setup().get();
        ShadowActivity.IntentForResult baidu = shadowOf(map).getNextStartedActivityForResult();
        assertEquals("com.baidu.BaiduMap", baidu.intent.getPackage());
        assertTrue(baidu.intent.getDataString().contains("latlng:30.25,120.15"));
        shadowOf(map).receiveResult(baidu.intent, Activity.RESULT_CANCELED, null);
        assertEquals(200, answer[0].getInt("code"));
        assertTrue(map.isFinishing());
    }
}
