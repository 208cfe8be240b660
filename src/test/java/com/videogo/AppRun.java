package com.videogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.OverScroller;
import android.widget.TextView;

import com.android.sdksandbox.flags.CustomFeatureFlags;
import com.android.sdksandbox.flags.Flags;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.oblatix.standin.server.AppServer;
import com.oblatix.standin.server.FileEndpoints;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.main.MainTabActivity;
import com.videogo.permission.PermissionHelper;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.user.R;
import com.videogo.util.LocalInfo;
import com.videogo.util.NetworkUtil;
import com.videogo.widget.SwipeMenuLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The shared test start: the app as a user runs it. Before the test, the server stand-in starts with one
 * account and the app's server setting (LocalInfo's "servAddr") is put where the app reads it; the app
 * itself is created from its manifest (CustomApplication) only when the test starts it, so the test class
 * carries {@code @LazyApplication(LazyLoad.ON)}. {@link #launch()} follows the manifest's launcher,
 * {@link #logIn()} logs in on the log-in screen and opens the main tab. After the test, what a new
 * process and empty app data would have fresh is reset ({@link ProcessReset}), so many tests share a JVM.
 */
public class AppRun extends ExternalResource {
    public static final String ACCOUNT = "demo_user";
    public static final String PASSWORD = "Passw0rd!";
    public static final String PACKAGE = "com.oblatix.smart";
    private static final String MAIN_TAB = MainTabActivity.class.getName();

    private static int sPort;
    public AppServer server;
    /** the account's user id at the stand-in */
    public String userId;
    private Application app;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    /** whether the user allows the forced permissions when the app asks (false: the question is left to the test) */
    public boolean allowPermissions = true;
    /** the permission questions already answered */
    private final Set<ShadowActivity.PermissionsRequest> answered = Collections.newSetFromMap(new IdentityHashMap<>());

    @Override
    protected void before() throws Throwable {
        // one address for the JVM's tests, as one install keeps its server: the app's singletons keep
        // the address they were made with
        server = AppServer.start(sPort);
        sPort = server.port();
        userId = server.store.addAccount(ACCOUNT, null, PASSWORD);
        // an install whose server is set: the app's own setting, in the file the app reads it from
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists(PACKAGE + "-dataDir").resolve("shared_prefs");
        Files.createDirectories(prefs);
        Files.write(prefs.resolve(LocalInfo.PREFERENCE_NAME + ".xml"), ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n"
                + "<map>\n    <string name=\"servAddr\">" + server.url() + "</string>\n</map>\n").getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected void after() {
        server.stop();
        ProcessReset.reset(app);
    }

    /** The app, created from the manifest (CustomApplication) on the first call. */
    public Application app() {
        if (app == null) {
            app = RuntimeEnvironment.getApplication();
            // the phone is on Wi-Fi (Robolectric's default mobile network has no name, a phone's has)
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
            shadowOf(cm).setActiveNetworkInfo(wifi);
            RestfulBaseInfo.getInstance().setNetType(NetworkUtil.getNetTypeName(app));
            // React Native's native libraries are not loaded on the JVM; Robolectric's Android 15 has no
            // system context for the SDK sandbox check of a tab's launch; frames come with the clock, as the
            // home page asks for a frame every frame for its profiler
            SoLoader.setInTestMode();
            ShadowChoreographer.setPaused(true);
            ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", new CustomFeatureFlags((flag, value) -> false));
            // Robolectric's native graphics looks java.nio's buffer classes up on first use and aborts the JVM
            // when that lookup fails on a background thread (seen with Glide's decodes): looked up here once
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        }
        return app;
    }

    /**
     * Starts the manifest's launcher and each Activity started after it (privacy page: agree; the forced
     * permissions asked: allow) until one
     * starts nothing more or the main tab's route is taken. Returns the last screen; {@link #mainTab} holds
     * the main tab's intent, if taken.
     */
    public Activity launch() throws Exception {
        Application app = app();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity from = null;
        Activity screen = null;
        Activity launcher = null;
        mainTab = null;
        while (next != null) {
            if (MAIN_TAB.equals(next.getComponent().getClassName())) {
                mainTab = next;
                break;
            }
            Activity started = open(next);
            if (launcher == null) {
                launcher = started;
            }
            View agree = started.findViewById(R.id.agree_btn);
            if (agree != null && from != null) {
                agree.performClick();
                shadowOf(from).receiveResult(next, shadowOf(started).getResultCode(), null);
            } else {
                from = started;
                screen = started;
            }
            // the launch screen always goes on (its auto-login can take a while on a busy machine)
            next = follow(from == launcher ? 15000 : 3000);
        }
        return screen;
    }

    /** The main tab's intent that {@link #launch()} or {@link #logIn(String, String)} reached. */
    public Intent mainTab;

    /** Launches the app, logs in with the account on the log-in screen and opens the main tab. */
    public MainTabActivity logIn() throws Exception {
        return logIn(ACCOUNT, PASSWORD);
    }

    public MainTabActivity logIn(String account, String password) throws Exception {
        Activity login = launch();
        return mainTab != null ? openMainTab() : logIn(login, account, password);
    }

    /** Logs in on the log-in screen and opens the main tab. */
    public MainTabActivity logIn(Activity login, String account, String password) throws Exception {
        type(login, account, password);
        login.findViewById(R.id.oblatix_user_btn_login).performClick();
        mainTab = follow(15000);
        return openMainTab();
    }

    private MainTabActivity openMainTab() throws Exception {
        assertNotNull("the main tab was not opened", mainTab);
        assertEquals(MAIN_TAB, mainTab.getComponent().getClassName());
        MainTabActivity tab = (MainTabActivity) open(mainTab);
        follow(1000);
        return tab;
    }

    /** Fills the log-in screen's account and password and ticks the agreement. */
    public static void type(Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.oblatix_user_et_username).findViewById(R.id.et_input)).setText(account);
        ((EditText) login.findViewById(R.id.oblatix_user_password).findViewById(R.id.et_input)).setText(password);
        ((CheckBox) login.findViewById(R.id.oblatix_user_check_box_agree)).setChecked(true);
    }

    /** Builds, starts and shows the Activity of a started intent. */
    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            opened.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the next Activity is started (returned) or the time is up (null). */
    public Intent follow(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            closeFinished();
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && !allowForcePermissions(next)) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Runs the main looper, its clock going on as a phone's does (a layout's frame lets the messages
     * behind it run), until the condition holds or 10 s are up.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * The system's permission question (the Intent that Activity.requestPermissions starts): when it asks for
     * the app's forced permissions, the user taps "allow": they are granted and the answer goes back to the
     * Activity that asked, as the system hands it (its onRequestPermissionsResult runs). Returns whether answered.
     */
    private boolean allowForcePermissions(Intent question) {
        if (!allowPermissions || !"android.content.pm.action.REQUEST_PERMISSIONS".equals(question.getAction())) {
            return false;
        }
        List<String> forced = Arrays.asList(PermissionHelper.getForcePermissions());
        for (ActivityController<? extends Activity> controller : new ArrayList<>(opened)) {
            Activity activity = controller.get();
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            if (asked != null && !answered.contains(asked) && forced.containsAll(Arrays.asList(asked.requestedPermissions))) {
                answered.add(asked);
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                int[] results = new int[asked.requestedPermissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
                shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer);
                return true;
            }
        }
        return false;
    }

    /** An Activity that finished is paused, stopped and destroyed, as the system does. */
    private void closeFinished() {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(opened)) {
            if (controller.get().isFinishing()) {
                opened.remove(controller);
                controller.pause().stop().destroy();
            }
        }
    }

    /**
     * The app's React Native module of a type, as its React host's packages make it for a React page
     * (JS calls its methods); {@code page} is the page in front.
     */
    public <T extends NativeModule> T reactModule(Activity page, Class<T> type) {
        ReactApplicationContext react = new ReactApplicationContext(app());
        react.onHostResume(page);
        List<ReactPackage> packages = ReflectionHelpers.callInstanceMethod(EZReactContextManager.getReactNativeHost(), "getPackages");
        for (ReactPackage reactPackage : packages) {
            if (!(reactPackage instanceof MainReactPackage)) {
                // a new process makes its modules anew: the packages keep them in statics
                for (NativeModule module : reactPackage.createNativeModules(react)) {
                    for (Field field : module.getClass().getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers()) && field.getType() == module.getClass()) {
                            ReflectionHelpers.setStaticField(field, null);
                        }
                    }
                }
                for (NativeModule module : reactPackage.createNativeModules(react)) {
                    if (type.isInstance(module)) {
                        return type.cast(module);
                    }
                }
            }
        }
        throw new AssertionError("no React package of the app makes " + type.getName());
    }

    /** Lays a screen out at the display's size (as print shows it); returns its window's view. */
    public static View layOut(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        DisplayMetrics display = screen.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, display.widthPixels, display.heightPixels);
        return decor;
    }

    /**
     * A finger drags a swipe row leftwards from near its right edge over half its width and lifts;
     * returns once the row has come to rest (open, or closed when it has no menu to show).
     */
    public static void swipe(Activity screen, SwipeMenuLayout row) throws InterruptedException {
        Rect at = place(row);
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 6; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            layOut(screen).dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, action,
                    at.right - 10 - at.width() * Math.min(step, 5) / 10, at.centerY(), 0));
        }
        waitFor(() -> {
            row.computeScroll();
            layOut(screen);
            return ReflectionHelpers.<OverScroller>getField(row, "mScroller").isFinished();
        });
    }

    /** A finger taps the middle of a view through its window: its screen's, or a dialog's over the screen. */
    public static void tap(Activity screen, View view) {
        Rect at = place(view);
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        layOut(screen);
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        layOut(screen);
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        // the click that the view posts may wait behind the window's next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** A view's place in its window, as last laid out. */
    public static Rect place(View view) {
        Rect place = new Rect(0, 0, view.getWidth(), view.getHeight());
        ((ViewGroup) view.getRootView()).offsetDescendantRectToMyCoords(view, place);
        return place;
    }

    /** Prints a screen's Activity and visible texts and saves it as target/screenshots/NAME.png. */
    public static String print(Activity screen) throws IOException {
        return print(screen, screen.getClass().getSimpleName());
    }

    public static String print(Activity screen, String name) throws IOException {
        StringBuilder texts = new StringBuilder();
        View decor = layOut(screen);
        collect(decor, texts);
        System.out.println("Screen reached: " + screen.getClass().getName() + texts);
        save(decor, name);
        return texts.toString();
    }

    /** A picture of one colour as a device uploads it encrypted: the 48-byte head given, then the PNG in
     * AES (CBC) under key; kept at the stand-in's cloud storage. Returns its address. */
    public String encryptedPicture(String name, int color, byte[] head, byte[] key) throws Exception {
        Bitmap picture = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"),
                new IvParameterSpec(new byte[]{0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0, 0, 0, 0, 0, 0, 0, 0}));
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(head);
        file.write(cipher.doFinal(png.toByteArray()));
        server.store.files.put(name, file.toByteArray());
        return FileEndpoints.url(server, name);
    }

    /** Saves a laid-out view (a screen's or a dialog's window) as target/screenshots/NAME.png. */
    public static void save(View view, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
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
            if (shown != null && shown.length() > 0 && text.getHeight() > 0) {
                texts.append("\n  ").append(shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
