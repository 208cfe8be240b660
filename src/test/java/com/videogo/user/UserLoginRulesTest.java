/*
 * Checks the log-in screen's area and button rules by launching the app against a server whose
 * area list the test sets, typing into the screen's inputs and picking a row on the area page. The
 * area that area() builds feeds both the shown label and the telephone code that getLoginAccount
 * puts before a phone number.
 */
package com.videogo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oblatix.standin.server.AppServer;
import com.videogo.AppRun;
import com.videogo.user.common.UserAreaSelectActivity;
import com.videogo.user.login.UserLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The log-in screen's rules, reached from the launcher: the area comes from the server; the button needs
 * the area, an account and a password; a phone number logs in with the area's telephone code; an area
 * picked on the area page replaces it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserLoginRulesTest {
    @Rule
    public final AppRun app = new AppRun();

    /**
     * Each input is a composite view, so the text goes to the EditText with id et_input inside it.
     */
    private static void type(Activity login, int inputId, String text) {
        ((EditText) login.findViewById(inputId).findViewById(R.id.et_input)).setText(text);
    }

    private static String areaName(Activity login) {
        return ((TextView) login.findViewById(R.id.user_tv_area_name)).getText().toString();
    }

    private static JsonObject area(AppServer server, String code, String name, String telephoneCode) {
        JsonObject area = new JsonObject();
        // The id is the telephone code's length, giving 1 for United States and 3 for Kenya, so
        // the two differ.
        area.addProperty("id", telephoneCode.length());
        area.addProperty("code", code);
        area.addProperty("name", name);
        area.addProperty("index", name.substring(0, 1));
        area.addProperty("telephoneCode", telephoneCode);
        area.addProperty("domain", server.url());
        return area;
    }

    @Test
    public void loginButtonNeedsAreaAccountAndPasswordAndAPickedAreaReplacesTheServers() throws Exception {
        // the areas the server offers on the area page
        JsonArray areas = new JsonArray();
        areas.add(area(app.server, "US", "United States", "1"));
        areas.add(area(app.server, "KE", "Kenya", "254"));
        // The area list request is answered with these two areas under the key areas.
        app.server.on("GET", "/v3/users/area/list", call -> AppServer.Reply.ok("areas", areas));

        UserLoginActivity login = (UserLoginActivity) app.launch();
        View areaName = login.findViewById(R.id.user_tv_area_name);
        AppRun.waitFor(() -> areaName.getVisibility() == View.VISIBLE);
        // The screen starts on United States, shown as its name and telephone code joined by a
        // plus.
        assertEquals("United States+1", areaName(login));
        Button button = login.findViewById(R.id.oblatix_user_btn_login);
        assertFalse(button.isEnabled());
        type(login, R.id.oblatix_user_et_username, "2025550123");
        assertFalse(button.isEnabled());
        type(login, R.id.oblatix_user_password, "Passw0rd!");
        assertTrue(button.isEnabled());
        type(login, R.id.oblatix_user_password, "");
        assertFalse(button.isEnabled());
        // A number gets the area's telephone code in front, so 2025550123 under code 1 gives
        // 12025550123; an email goes through unchanged.
        assertEquals("12025550123", login.getLoginAccount("2025550123"));
        assertEquals("demo@example.com", login.getLoginAccount("demo@example.com"));

        // the area row opens the area page; its Kenya row is picked
        ((View) areaName.getParent()).performClick();
        Activity select = app.open(app.follow(10000));
        assertTrue(select instanceof UserAreaSelectActivity);
        ListView list = select.findViewById(R.id.user_lv_area);
        // The rows load after the page opens, so the test waits for them before searching.
        AppRun.waitFor(() -> list.getAdapter().getCount() > 2);
        ListAdapter rows = list.getAdapter();
        View kenya = null;
        for (int i = 0; i < rows.getCount() && kenya == null; i++) {
            View row = rows.getView(i, null, list);
            TextView name = row.findViewById(R.id.item_tv_area_name);
            if (name != null && "Kenya".contentEquals(name.getText())) {
                kenya = row;
            }
        }
        AppRun.print(select);
        kenya.performClick();
        // Lets the area page finish and hand Kenya back to the log-in screen.
        app.follow(500);

        assertTrue(select.isFinishing());
        assertEquals("Kenya+254", areaName(login));
        // After the pick the code is 254, so 712345678 logs in as 254712345678.
        assertEquals("254712345678", login.getLoginAccount("712345678"));
        AppRun.print(login);
    }
}
