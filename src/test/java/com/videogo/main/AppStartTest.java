package com.videogo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.sdksandbox.flags.CustomFeatureFlags;
import com.android.sdksandbox.flags.Flags;
import com.facebook.soloader.SoLoader;
import com.oblatix.standin.server.AppServer;
import com.tencent.mmkv.MMKV;
import com.videogo.common.ActivityStack;
import com.videogo.home.homepage.view.HomePageActivity;
import com.videogo.permission.PermissionHelper;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.security.SecuritySpace;
import com.videogo.user.R;
import com.videogo.user.login.UserLoginActivity;
import com.videogo.user.mine.MineActivity;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.util.NetworkUtil;
import com.videogo.util.PrivacyUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app from its manifest: CustomApplication, then the launcher Activity, following the Activities
 * each screen starts, against the server stand-in with one account. Prints and saves the screen reached.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private static final String ACCOUNT = "demo_user";
    private static final String PASSWORD = "Passw0rd!";
    /** the main tab's Activity, which the main tab's route names (not started here) */
    private static final String MAIN_TAB = "com.videogo.main.MainTabActivity";
    private AppServer server;
    private Application app;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        server.store.addAccount(ACCOUNT, null, PASSWORD);
        app = RuntimeEnvironment.getApplication();
        LocalInfo.getInstance().setServAddr(server.url());
        // the phone is on Wi-Fi (Robolectric's default mobile network has no name, a phone's has),
        // as the app's REST client read it when it started
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        RestfulBaseInfo.getInstance().setNetType(NetworkUtil.getNetTypeName(app));
        // the user allows what the launch screen asks for
        shadowOf(app).grantPermissions(PermissionHelper.getForcePermissions());
    }

    @After
    public void tearDown() {
        server.stop();
        // each test is a new install of the app: a fresh event bus, activity stack and settings
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(ActivityStack.class, "mInstance", null);
        ReflectionHelpers.setStaticField(LocalInfo.class, "mLocalInfo", null);
        ReflectionHelpers.setStaticField(GlobalVariable.class, "preferences", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(MMKV.class, "sInstances").clear();
        delete(new File(app.getFilesDir(), "mmkv"));
        ReflectionHelpers.<Map<?, ?>>getStaticField(SecuritySpace.class, "sSpaces").clear();
    }

    @Test
    public void startReachesLogin() throws Exception {
        assertNull(run());
        assertTrue(screen instanceof UserLoginActivity);
    }

    @Test
    public void logIn() throws Exception {
        run();
        Activity login = screen;
        // empty password: the button stays off and nothing is sent
        type(login, ACCOUNT, "");
        assertFalse(login.findViewById(R.id.oblatix_user_btn_login).isEnabled());
        // wrong password: the server's refusal is shown
        type(login, ACCOUNT, "wrong");
        login.findViewById(R.id.oblatix_user_btn_login).performClick();
        assertNull(follow(3000));
        assertEquals("Incorrect password.", ShadowToast.getTextOfLatestToast());
        // good password: the session is kept and the main tab's route opens
        type(login, ACCOUNT, PASSWORD);
        login.findViewById(R.id.oblatix_user_btn_login).performClick();
        Intent next = follow(5000);
        assertNotNull(next);
        assertEquals(MAIN_TAB, next.getComponent().getClassName());
        assertFalse(LocalInfo.getInstance().getSessionID().isEmpty());
        assertFalse(LocalInfo.getInstance().getRfSessionID().isEmpty());
    }

    @Test
    public void autoLoginWithStoredSession() throws Exception {
        String userId = server.store.accounts.get(ACCOUNT).get("userId").getAsString();
        // a returning user: the privacy policy agreed on an earlier start, a refresh session kept
        PrivacyUtils.agreePrivacy();
        LocalInfo.getInstance().setRfSessionID(server.store.openRefreshSession(userId));
        Intent main = run();
        assertNotNull(main);
        assertFalse(LocalInfo.getInstance().getSessionID().isEmpty());
        // the main tab shows the home tab first and switches to the Mine tab on its button (React
        // Native's native libraries are not loaded on the JVM; Robolectric's Android 15 has no
        // system context for the SDK sandbox check of a tab's launch; frames come with the clock,
        // as the home page draws every frame for its profiler)
        SoLoader.setInTestMode();
        ShadowChoreographer.setPaused(true);
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", new CustomFeatureFlags((flag, value) -> false));
        MainTabActivity tab = Robolectric.buildActivity(MainTabActivity.class, main).setup().get();
        follow(1000);
        assertTrue(tab.getLocalActivityManager().getCurrentActivity() instanceof HomePageActivity);
        assertTrue(tab.findViewById(com.videogo.R.id.tab_more_layout).isShown());
        tab.findViewById(com.videogo.R.id.tab_more_layout).performClick();
        follow(1000);
        assertTrue(tab.getLocalActivityManager().getCurrentActivity() instanceof MineActivity);
        print(tab);
    }

    /**
     * Starts the manifest's launcher and each Activity started after it (privacy page: agree) until
     * one starts nothing more, or the main tab's route is taken (the main tab is not started here: it
     * comes with its own issue). Prints and saves the last screen; returns the main tab's intent or null.
     */
    private Intent run() throws Exception {
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity from = null;
        while (next != null && !MAIN_TAB.equals(next.getComponent().getClassName())) {
            Activity started = Robolectric.buildActivity(activityClass(next), next).setup().get();
            View agree = started.findViewById(R.id.agree_btn);
            if (agree != null) {
                agree.performClick();
                shadowOf(from).receiveResult(next, shadowOf(started).getResultCode(), null);
            } else {
                from = started;
                screen = started;
            }
            next = follow(3000);
        }
        print(screen);
        return next;
    }

    /** Runs the main looper until the next Activity is started or the time is up. */
    private Intent follow(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.oblatix_user_et_username).findViewById(R.id.et_input)).setText(account);
        ((EditText) login.findViewById(R.id.oblatix_user_password).findViewById(R.id.et_input)).setText(password);
        ((CheckBox) login.findViewById(R.id.oblatix_user_check_box_agree)).setChecked(true);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    private static void print(Activity screen) throws Exception {
        StringBuilder texts = new StringBuilder();
        View decor = screen.getWindow().getDecorView();
        DisplayMetrics display = screen.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, display.widthPixels, display.heightPixels);
        collect(decor, texts);
        System.out.println("Screen reached: " + screen.getClass().getName() + texts);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, screen.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.append("\n  ").append(shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
