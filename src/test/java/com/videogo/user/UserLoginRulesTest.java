package com.videogo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.standin.server.AppServer;
import com.tencent.mmkv.MMKV;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.user.AreaInfo;
import com.videogo.user.common.AreaSwitchEvent;
import com.videogo.user.login.UserLoginActivity;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The log-in screen's rules: the area comes from the server; the button needs the area, an account
 * and a password; a phone number logs in with the area's telephone code; a picked area replaces it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserLoginRulesTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        GlobalVariable.init(app);
        CustomManager.INSTANCE.init(app, null);
        LocalInfo.init(app, app.getPackageName());
        com.videogo.restful.RestfulBaseInfo.getInstance().init(app, null);
        LocalInfo.getInstance().setServAddr(server.url());
        RetrofitFactory.clearCache();
        ARouter.init(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the screen and runs the main looper until the server's area is shown. */
    private UserLoginActivity open() throws InterruptedException {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        View areaName = login.findViewById(R.id.user_tv_area_name);
        for (int i = 0; i < 250 && areaName.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return login;
    }

    private static void type(UserLoginActivity login, int inputId, String text) {
        ((EditText) login.findViewById(inputId).findViewById(R.id.et_input)).setText(text);
    }

    private static String areaName(UserLoginActivity login) {
        return ((TextView) login.findViewById(R.id.user_tv_area_name)).getText().toString();
    }

    @Test
    public void loginButtonNeedsAreaAccountAndPassword() throws Exception {
        UserLoginActivity login = open();
        assertEquals("United States+1", areaName(login));
        Button button = login.findViewById(R.id.oblatix_user_btn_login);
        assertFalse(button.isEnabled());
        type(login, R.id.oblatix_user_et_username, "2025550123");
        assertFalse(button.isEnabled());
        type(login, R.id.oblatix_user_password, "Passw0rd!");
        assertTrue(button.isEnabled());
        type(login, R.id.oblatix_user_password, "");
        assertFalse(button.isEnabled());

        assertEquals("12025550123", login.getLoginAccount("2025550123"));
        assertEquals("demo@example.com", login.getLoginAccount("demo@example.com"));
    }

    @Test
    public void pickedAreaReplacesTheServersArea() throws Exception {
        UserLoginActivity login = open();
        AreaInfo kenya = new AreaInfo();
        kenya.setName("Kenya");
        kenya.setTelephoneCode("254");
        kenya.setDomain(server.url());
        EventBus.getDefault().post(new AreaSwitchEvent(kenya));

        assertEquals("Kenya+254", areaName(login));
        assertEquals("254712345678", login.getLoginAccount("712345678"));
    }
}
