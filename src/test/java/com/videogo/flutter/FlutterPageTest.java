package com.videogo.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.oblatix.dranevo.db.DbManager;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.xrouter.XRouter;
import com.tencent.mmkv.MMKV;
import com.videogo.data.db.RealmManager;
import com.videogo.data.family.FamilyRepository;
import com.videogo.data.user.UserRepository;
import com.videogo.flutter.plugins.OblatixFlutterFamilyManagerPlugin;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.user.login.UserLoginActivity;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.xrouter.navigator.FLutterNavigator;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.realm.Realm;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * The family page opened through the Flutter service, and Dart's calls on the native info channel:
 * the signed-in user's profile, and the way to the log-in page; a family added from Flutter is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlutterPageTest {

    private final Object[] answer = new Object[1];
    private final MethodChannel.Result result = new MethodChannel.Result() {
        public void success(Object o) { answer[0] = o; }
        public void error(String code, String message, Object details) { answer[0] = code; }
        public void notImplemented() { answer[0] = "notImplemented"; }
    };

    @Before
    public void setUp() {
        // as CustomApplication starts them
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        GlobalVariable.init(app);
        Realm.init(app);
        DbManager.init(app);
        RealmManager.init(app);
        LocalInfo.init(app, app.getPackageName());
        CustomManager.INSTANCE.init(app, null);
        XRouter.init(app);
        LocalInfo.getInstance().setUserID("u1");
    }

    @Test
    public void familyPageOpensAndDartGetsTheUsersProfile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalInfo.getInstance().setSessionID("s-1");
        LocalInfo.getInstance().setAreaInfo("{\"id\":110,\"name\":\"Nowhere\",\"telephoneCode\":\"99\"}");
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        user.setPhone("5550100");
        UserRepository.saveUserInfo(user).local();

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        XRouter.getRouter().create(FLutterNavigator.class).getFlutterService()
                .startFlutterWithRouter(home, "/FamilyManagePage", new HashMap<>());
        Intent intent = shadowOf(home).getNextStartedActivity();
        OblatixFlutterActivity page = Robolectric.buildActivity(OblatixFlutterActivity.class, intent).setup().get();
        assertEquals("FamilyManagePage", page.getInitialRoute());

        MethodChannel.MethodCallHandler dart = page.mOblatixFlutterPlugin.new MethodCallHandlerImpl(app);
        dart.onMethodCall(new MethodCall("fetchNativeInfo", null), result);
        JSONObject profile = new JSONObject((String) answer[0]).getJSONObject("userProfile");
        assertEquals("5550100", profile.getString("phone"));
        assertEquals("s-1", profile.getString("sessionId"));
        assertEquals("99", profile.getString("telephoneCode"));

        dart.onMethodCall(new MethodCall("jumpToLoginPage", null), result);
        assertEquals(200, answer[0]);
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Dart's addFamily on the family channel keeps the new family in the app's families. */
    @Test
    public void familyAddedInFlutterIsKept() {
        Map<String, Object> family = new HashMap<>();
        family.put("familyId", 9);
        family.put("familyName", "Beach house");
        new OblatixFlutterFamilyManagerPlugin().getHandler(RuntimeEnvironment.getApplication())
                .onMethodCall(new MethodCall("addFamily", family), result);
        assertEquals("addFamily", answer[0]);
        assertEquals("Beach house", FamilyRepository.getFamilyVoById(9L).local().getFamilyName());
    }
}
