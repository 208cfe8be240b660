/*
 * Opens the family page as a user does from the home page header, then plays Dart's part by
 * calling the page's method call handlers directly. Each call reports through one shared
 * MethodChannel.Result that writes its outcome into answer[0], so each assertion reads that slot
 * right after its call. The family plugin is found by reflection in the engine's plugin list, and
 * the family it adds is read back from FamilyRepository's local store.
 */
package com.videogo.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.AppRun;
import com.videogo.data.family.FamilyRepository;
import com.videogo.flutter.plugins.OblatixFlutterFamilyManagerPlugin;
import com.videogo.homepage.R;
import com.videogo.homepage.databinding.HomePageFragmentPromptAreaBindingImpl;
import com.videogo.main.MainTabActivity;
import com.videogo.user.login.UserLoginActivity;
import com.videogo.util.LocalInfo;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The family page, opened from the home page's family list, is a Flutter page; Dart's calls on its
 * channels: the logged-in user's profile, the way to the log-in page, a family added there is kept.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FlutterPageTest {
    @Rule
    public final AppRun app = new AppRun();

    /**
     * Holds the outcome of the last call: the success value, the error code, or "notImplemented";
     * each call overwrites it.
     */
    private final Object[] answer = new Object[1];
    private final MethodChannel.Result result = new MethodChannel.Result() {
        public void success(Object o) { answer[0] = o; }
        public void error(String code, String message, Object details) { answer[0] = code; }
        public void notImplemented() { answer[0] = "notImplemented"; }
    };

    /** The binding of a layout under a view, or null. */
    private static <T extends ViewDataBinding> T binding(View view, Class<T> type) {
        // Searches depth-first: the view's own binding is checked before its children, and the
        // first match found is returned.
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (type.isInstance(binding)) {
            return type.cast(binding);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = binding(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void familyPageOpensFromTheHomePageAndDartGetsTheUsersProfileAndKeepsAFamily() throws Exception {
        // An extra account with its own phone number, which the profile must report back.
        app.server.store.addAccount("second_user", "12025550111", "Secret1!");
        MainTabActivity tab = app.logIn("second_user", "Secret1!");

        // the home page's family name opens the family list; its last row opens the family page
        View home = tab.getWindow().getDecorView();
        // The header binding exists only once the home page has loaded, so the test polls for it
        // before use.
        AppRun.waitFor(() -> binding(home, HomePageFragmentPromptAreaBindingImpl.class) != null);
        HomePageFragmentPromptAreaBindingImpl header = binding(home, HomePageFragmentPromptAreaBindingImpl.class);
        header.familyLayout.performClick();
        // The family list opens as a popup, taken as the latest one the application showed.
        PopupWindow families = shadowOf(app.app()).getLatestPopupWindow();
        families.getContentView().findViewById(R.id.item_desc).performClick();
        // follow returns the intent the click started, and open turns it into the Flutter
        // activity.
        Intent intent = app.follow(10000);
        OblatixFlutterActivity page = (OblatixFlutterActivity) app.open(intent);
        AppRun.print(page);
        assertEquals("FamilyManagePage", page.getInitialRoute());

        // The handler is the plugin's inner class bound to this page, so its calls reach the page
        // as Dart's would.
        MethodChannel.MethodCallHandler dart = page.mOblatixFlutterPlugin.new MethodCallHandlerImpl(page);
        dart.onMethodCall(new MethodCall("fetchNativeInfo", null), result);
        // fetchNativeInfo answers with a JSON string whose userProfile holds the logged-in
        // account's phone, session id and telephone code.
        JSONObject profile = new JSONObject((String) answer[0]).getJSONObject("userProfile");
        assertEquals("12025550111", profile.getString("phone"));
        assertEquals(LocalInfo.getInstance().getSessionID(), profile.getString("sessionId"));
        assertEquals("1", profile.getString("telephoneCode"));

        dart.onMethodCall(new MethodCall("jumpToLoginPage", null), result);
        // jumpToLoginPage answers 200 and starts the log-in page.
        assertEquals(200, answer[0]);
        assertEquals(UserLoginActivity.class.getName(), app.follow(10000).getComponent().getClassName());

        // Dart's addFamily on the family channel
        List<FlutterPlugin> plugins = ReflectionHelpers.getField(page.getFlutterEngine().getPlugins(), "plugins");
        OblatixFlutterFamilyManagerPlugin familyChannel = null;
        for (FlutterPlugin plugin : plugins) {
            if (plugin instanceof OblatixFlutterFamilyManagerPlugin) {
                familyChannel = (OblatixFlutterFamilyManagerPlugin) plugin;
            }
        }
        assertNotNull(familyChannel);
        Map<String, Object> family = new HashMap<>();
        // familyId goes in as an int but is read back by the long 9.
        family.put("familyId", 9);
        family.put("familyName", "Beach house");
        familyChannel.getHandler(page).onMethodCall(new MethodCall("addFamily", family), result);
        // addFamily answers with its own method name, after which the family is in the local
        // repository.
        assertEquals("addFamily", answer[0]);
        assertEquals("Beach house", FamilyRepository.getFamilyVoById(9L).local().getFamilyName());
    }
}
