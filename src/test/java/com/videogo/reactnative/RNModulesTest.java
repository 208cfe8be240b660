/*
 * Robolectric tests that drive the React Native modules and view managers the app registers,
 * calling their methods either directly or through JavaModuleWrapper as the JS bridge does. Each
 * test checks what reaches the callback, which activity is started, or which dialog is shown.
 * setUp gives every test a fresh ReactApplicationContext resumed on a blank activity. Modules that
 * start screens or dialogs therefore have a current activity to work from. Asynchronous answers
 * are awaited with waitFor, which sleeps and idles the main looper, or with AppRun.waitFor. Tests
 * that touch a user's data first log in through the AppRun rule or set a user ID in LocalInfo.
 */
package com.videogo.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaModuleWrapper;
import com.facebook.react.bridge.ModuleHolder;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.videogo.AppRun;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.family.FamilyRepository;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.main.MainTabActivity;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.navigation.NavigationMapActivity;
import com.videogo.pettingPosition.ReactMapView;
import com.videogo.reactnative.activity.PayActivity;
import com.videogo.reactnative.moudle.EZRNBleModule;
import com.videogo.reactnative.moudle.EZRNCommonMoudle;
import com.videogo.reactnative.moudle.EZRNMessaageMoudle;
import com.videogo.reactnative.moudle.EZRNDeviceDataMoudle;
import com.videogo.reactnative.moudle.EZRNDeviceUIMoudle;
import com.videogo.reactnative.moudle.EZRNGroupMoudle;
import com.videogo.reactnative.moudle.EZRNSmartUIModule;
import com.videogo.reactnative.moudle.EZRNUserMoudle;
import com.videogo.reactnative.moudle.EZRNUtilMoudle;
import com.videogo.reactnative.view.ContainerCardView;
import com.videogo.util.LocalInfo;
import com.videogo.widget.AlertImageView;
import com.videogo.widget.common.SelectMenuDialog;
import com.videogo.ysmp.core.YsmpBridgeModule;
import com.videogo.ysmp.scan.CaptureActivity;
import com.videogo.ysmp.util.ScanUtil;
import com.videogo.ysmp.util.bridge.BridgeActivity;
import com.videogo.ysmp.widget.selector.SelectDateDialog;
import com.videogo.ysmp.widget.selector.SelectTimeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import android.widget.ListView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Calls of React pages into the app's native modules: the modules and views that the app's React
 * host registers (the BLE and smart UI modules, the message image view), a pay order (answered
 * unpaid, as the billing stand-in gives), a log-out, a room added to a family, a mini program's
 * storage and date picker through the mini-program bridge, and the map view's navigation in Baidu Map.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RNModulesTest {
    /**
     * The rule supplies the application, the server it talks to (run.server) and logIn. Every
     * test's app state and server store come through it.
     */
    @Rule
    public final AppRun run = new AppRun();
    private Application app;
    /**
     * A plain activity that serves as the context's current activity; shadowOf(page) reports the
     * intents that modules start from it.
     */
    private Activity page;
    /**
     * Shared by the modules each test builds, so they all see the same host activity.
     */
    private ReactApplicationContext react;

    @Before
    public void setUp() {
        app = run.app();
        // setup() takes the activity through create, start and resume, so it can host dialogs and
        // start activities.
        page = Robolectric.buildActivity(Activity.class).setup().get();
        react = new ReactApplicationContext(app);
        // Resuming the host makes page the context's current activity; without this step, modules
        // that look up the current activity would find none.
        react.onHostResume(page);
    }

    /** What JS finds in NativeModules and UIManager: the app's React host's package, by name. */
    private static Map<String, Object> registered(ReactApplicationContext react) {
        // Modules and view managers share one map keyed by getName(). A later entry with the same
        // name replaces the earlier one.
        Map<String, Object> byName = new HashMap<>();
        // getPackages is protected on the React Native host, so it is called by reflection.
        List<ReactPackage> packages = ReflectionHelpers.callInstanceMethod(EZReactContextManager.getReactNativeHost(), "getPackages");
        for (ReactPackage reactPackage : packages) {
            // Only the app's own package is gathered; any other packages of the host are skipped.
            if (reactPackage instanceof OblatixRNPackage) {
                for (NativeModule module : reactPackage.createNativeModules(react)) {
                    byName.put(module.getName(), module);
                }
                for (ViewManager manager : reactPackage.createViewManagers(react)) {
                    byName.put(manager.getName(), manager);
                }
            }
        }
        return byName;
    }

    @Test
    public void hostRegistersTheBleAndSmartUiModulesAndTheMessageImageView() throws Exception {
        // The tab activity returned by logIn later serves as the ThemedReactContext's base when
        // the message image view is created.
        MainTabActivity tab = run.logIn();
        Map<String, Object> registered = registered(react);

        EZRNBleModule ble = (EZRNBleModule) registered.get("EZRNBleModule");
        ReadableMap[] answer = new ReadableMap[1];
        // A one-slot array lets the lambda store its answer. Each call overwrites the slot, and
        // the assertions read it straight away, so these answers must arrive synchronously.
        ble.checkBleDeviceIsLx("p1", "Homerun-Lamp", args -> answer[0] = (ReadableMap) args[0]);
        assertTrue(answer[0].getBoolean("isLxDevice"));
        ble.checkBleDeviceIsLx("p1", "Speaker", args -> answer[0] = (ReadableMap) args[0]);
        assertFalse(answer[0].getBoolean("isLxDevice"));
        // no BLE device of that product is known
        ble.getDeviceAbility("p-unknown", args -> answer[0] = (ReadableMap) args[0]);
        // A product ID that matches no known BLE device answers code -1 rather than leaving the
        // callback uncalled.
        assertEquals(-1, answer[0].getInt("code"));

        // the map search finds nothing here (no network for Baidu's search): code -1
        EZRNSmartUIModule smartUi = (EZRNSmartUIModule) registered.get("EZRNSmartUIModule");
        // The slot is cleared so that waitFor waits for this search's answer, not the one left by
        // getDeviceAbility.
        answer[0] = null;
        smartUi.getLatAndLong("Zhejiang", "Road 1", args -> answer[0] = (ReadableMap) args[0]);
        waitFor(() -> answer[0] != null);
        assertEquals(-1, answer[0].getInt("code"));

        // the message image view, as the UI manager makes it for a message page
        ViewManager images = (ViewManager) registered.get("RNMessageImageView");
        // Only the context is given; the other three arguments are null, as the manager needs none
        // of them here.
        View view = images.createView(new ThemedReactContext(react, tab), null, null, null);
        assertTrue(view instanceof ContainerCardView);
        // The card must contain an AlertImageView under the image ID, so pages can load pictures
        // into it.
        assertTrue(view.findViewById(com.videogo.R.id.image) instanceof AlertImageView);
    }

    /**
     * Runs at most 200 rounds of a 10 ms sleep and 10 ms of main-looper time, about 2 s in all. It
     * returns quietly on timeout, so the assertion that follows reports the failure. Sleeping lets
     * background threads run, and idleFor runs the tasks they post to the main looper.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
    }

    /** JS keys the manager's methods, as the bridge lists them, by name: a second one of a name would hide the first. */
    @Test
    public void bridgeListsEachOfTheManagersMethodNamesOnce() {
        // No JS instance is given, because only the method descriptors are read and nothing is
        // invoked.
        JavaModuleWrapper manager = new JavaModuleWrapper(null, new ModuleHolder(OblatixRNManager.getInstance(react)));
        List<String> names = new ArrayList<>();
        for (JavaModuleWrapper.MethodDescriptor method : manager.getMethodDescriptors()) {
            names.add(ReflectionHelpers.getField(method, "name"));
        }
        // A repeated name shrinks the set below the list; for example ["a", "b", "a"] gives 3
        // against 2.
        assertEquals(names.size(), new HashSet<>(names).size());
    }

    /**
     * Pages' calls through the bridge, as JS sends them: a permission request with arrays of
     * permissions and codes is answered granted; a message list asked up to a time (a JS number) is
     * answered.
     */
    @Test
    public void callsThroughTheBridgeReachTheModules() throws Exception {
        run.logIn();
        // With the permission already granted, the request is answered at once without a system
        // prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        WritableNativeArray permissions = new WritableNativeArray();
        permissions.pushString(android.Manifest.permission.CAMERA);
        WritableNativeArray codes = new WritableNativeArray();
        codes.pushInt(7);
        // The arguments go in the method's parameter order. fromJs adds the callback, and the
        // first value it is handed must be "permissionGranted".
        assertEquals("permissionGranted", fromJs(new EZRNCommonMoudle(react), "requestPermissions", permissions, false, 1, codes).get(0));

        // The time travels as a double, as every JS number does, and the bridge converts it to the
        // method's parameter type.
        List<Object> messages = fromJs(EZRNMessaageMoudle.getInstance(react), "getMsgInfos", 1, "S1", "", 1.7e12, 20);
        // getMsgInfos answers after fetching, so the list stays empty until its callback runs.
        waitFor(() -> !messages.isEmpty());
        // The callback's first argument arrives as a map after toArrayList converts the native
        // array.
        assertTrue(((Map<?, ?>) messages.get(0)).containsKey("msgInfos"));
    }

    /** Calls a module's method as the bridge does for JS, a callback last; gives what the callback is handed. */
    private static List<Object> fromJs(NativeModule module, String name, Object... args) {
        List<Object> answer = new ArrayList<>();
        // The bridge invokes callbacks through the JS instance; this lambda collects the
        // callback's arguments as plain Java lists and maps, and it ignores the callback ID.
        JavaModuleWrapper wrapper = new JavaModuleWrapper((id, result) -> answer.addAll(((ReadableNativeArray) result).toArrayList()),
                new ModuleHolder(module));
        List<JavaModuleWrapper.MethodDescriptor> methods = wrapper.getMethodDescriptors();
        // invoke takes a method's index among the descriptors, so the index is found by name. A
        // name that is not there runs past the end and throws IndexOutOfBoundsException.
        int method = 0;
        while (!name.equals(ReflectionHelpers.getField(methods.get(method), "name"))) {
            method++;
        }
        WritableNativeArray call = Arguments.fromJavaArgs(args);
        // JS passes a callback as a numeric ID after the other arguments; 0 is pushed to stand for
        // it.
        call.pushInt(0);
        wrapper.invoke(method, call);
        // The list may still be empty here and filled later, if the module answers from another
        // thread.
        return answer;
    }

    /** A mini program's bridge made anew after its stored callback is gone finishes and opens no screen. */
    @Test
    public void bridgeWithoutItsCallbackOpensNothing() {
        // Key 7 has no listener stored under it in this test, so the bridge finds no callback to
        // deliver a result to.
        Intent intent = new Intent(app, BridgeActivity.class).putExtra(BridgeActivity.KEY_FOR_LISTENER, 7)
                .putExtra(BridgeActivity.TARGET_INTENT, new Intent(app, CaptureActivity.class));
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, intent).setup().get();
        // The bridge finishes during setup instead of waiting for a result.
        assertTrue(bridge.isFinishing());
        assertNull(shadowOf(bridge).getNextStartedActivityForResult());
    }

    /** A scan's bridge made again while the capture screen is open (as on rotation) opens no second one and hands the scan on. */
    @Test
    public void scanReachesItsCallerThroughABridgeMadeAgain() {
        String[] scanned = new String[1];
        // scan starts a BridgeActivity from page, carrying the capture screen as its target.
        ScanUtil.scan(page, new ScanUtil.Callback() {
            @Override
            public void onSuccess(String result) {
                scanned[0] = result;
            }

            @Override
            public void onFail(String message) {
            }
        });
        Intent intent = shadowOf(page).getNextStartedActivity();
        // Clearing the list means that later checks on page do not see this intent again.
        shadowOf(page).clearNextStartedActivities();
        // The first bridge starts the capture screen for a result when it is set up.
        ActivityController<BridgeActivity> first = Robolectric.buildActivity(BridgeActivity.class, intent).setup();
        assertEquals(CaptureActivity.class.getName(),
                shadowOf(first.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // behind the capture screen the bridge is stopped, destroyed and made again from its saved state
        Bundle state = new Bundle();
        // This is the order the system follows for an activity behind another; the bundle keeps
        // what the bridge saved.
        first.pause().stop().saveInstanceState(state).destroy();
        // create(state) restores the bridge as after a rotation, and resume is not needed for the
        // check that follows.
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, intent).create(state).start().get();
        // The restored bridge must not start a second capture screen on top of the first.
        assertNull(shadowOf(bridge).getNextStartedActivityForResult());
        // The scan comes back under the "result" extra. It must reach the callback given to
        // ScanUtil.scan, although a different bridge instance receives it.
        bridge.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("result", "QR-1"));
        assertEquals("QR-1", scanned[0]);
    }

    @Test
    public void alipayOrderThatIsNotPaidAnswersCode3() throws Exception {
        WritableMap options = new WritableNativeMap();
        options.putString("type", "alipay");
        options.putString("content", "order_no=7");
        ReadableMap[] answer = new ReadableMap[1];

        // pay starts the pay screen from the host activity, with the options' content in an extra.
        new EZRNCommonMoudle(react).pay(options, args -> answer[0] = (ReadableMap) args[0]);
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals("order_no=7", pay.getStringExtra("com.oblatix.smart.EXTRA_PAY_CONTENT"));
        // Building the pay screen runs the payment. Its answer comes back asynchronously, hence
        // the wait.
        Robolectric.buildActivity(PayActivity.class, pay).setup();
        waitFor(() -> answer[0] != null);
        // An order that is not paid answers code 3, and the msg field carries the status string
        // unchanged.
        assertEquals(3, answer[0].getInt("code"));
        assertEquals("4000", answer[0].getString("msg"));
    }

    @Test
    public void logoutEndsTheSessionOnTheServer() throws Exception {
        LocalInfo.getInstance().setUserID("u1");
        // The session exists in the server's store, so the test can check whether logout really
        // removes it.
        String session = run.server.store.openSession("u1");
        LocalInfo.getInstance().setSessionID(session);

        new EZRNUserMoudle(react).logout();
        // Logout works asynchronously, so the wait needs both the server-side and the local
        // session to be gone. The assertions repeat each condition, so a timeout says which one
        // failed.
        waitFor(() -> !run.server.store.sessions.containsKey(session) && LocalInfo.getInstance().getSessionID().isEmpty());
        assertFalse(run.server.store.sessions.containsKey(session));
        assertEquals("", LocalInfo.getInstance().getSessionID());
    }

    @Test
    public void roomAddedByAPageIsInTheFamilysRoomList() {
        LocalInfo.getInstance().setUserID("u1");
        EZRNGroupMoudle rooms = new EZRNGroupMoudle(react);
        WritableMap room = new WritableNativeMap();
        room.putString("id", "5");
        room.putString("name", "Kitchen");
        // The page gives a room as id and name, and the room is filed under family "7".
        rooms.addRoomByFamily(room, "7");
        ReadableArray[] answer = new ReadableArray[1];
        // This answer is read without waiting, so getRoomListByFamily must call back
        // synchronously.
        rooms.getRoomListByFamily("7", args -> answer[0] = (ReadableArray) args[0]);
        assertEquals(1, answer[0].size());
        // Keys come back renamed: the page's id and name are read as groupId and groupName.
        assertEquals("5", answer[0].getMap(0).getString("groupId"));
        assertEquals("Kitchen", answer[0].getMap(0).getString("groupName"));
    }

    @Test
    public void allResourcesOfTheCurrentFamilyAreAnswered() {
        LocalInfo.getInstance().setUserID("u1");
        FamilyVo family = new FamilyVo();
        family.setId(7L);
        family.setCurrentFamily(true);
        // local() stores family 7 on the phone as the current one, which getAllResources uses to
        // pick the family.
        FamilyRepository.setCurrentFamilyVo(family).local();
        ReadableArray[] answer = new ReadableArray[1];
        new EZRNGroupMoudle(react).getAllResources(args -> answer[0] = (ReadableArray) args[0]);
        // Only an answer is required, not any particular resources.
        assertNotNull(answer[0]);
    }

    @Test
    public void cameraResourceUpdatedByAPageIsStored() {
        new EZRNDeviceDataMoudle(react).updateCameraResource(
                "{\"resourceId\":\"r1\",\"deviceSerial\":\"S1\",\"localIndex\":\"1\",\"channelNo\":1,\"groupId\":3,\"name\":\"Door\"}");
        // local() reads from the phone's store by deviceSerial, so the record saved just above
        // must be there.
        List<CameraResourceInfo> stored = DeviceRepository.getCameraResources("S1").local();
        assertEquals(1, stored.size());
        assertEquals("Door", stored.get(0).getName());
    }

    @Test
    public void babyInfoSettingOfADeviceNotOnThePhoneOpensNothing() {
        // No device with this serial is stored on the phone, so no settings screen can be built.
        new EZRNDeviceUIMoudle(react).pushBabyInfoSetting("S-none");
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    private static ReadableMap storage(YsmpBridgeModule bridge, String miniProgram, String method, String value) {
        // Every call uses key "k"; for getStorage the value is null and only the key matters.
        WritableMap params = new WritableNativeMap();
        params.putString("key", "k");
        params.putString("value", value);
        WritableMap request = new WritableNativeMap();
        request.putString("module", "Storage");
        request.putString("methodName", method);
        request.putString("appIdentify", miniProgram);
        request.putMap("params", params);
        ReadableMap[] answer = new ReadableMap[1];
        // The answer is read right after the call, so it is null if the bridge does not call back
        // synchronously.
        bridge.callMethod(request, args -> answer[0] = (ReadableMap) args[0]);
        return answer[0];
    }

    @Test
    public void miniProgramStorageIsKeptPerMiniProgram() {
        YsmpBridgeModule bridge = new YsmpBridgeModule(react);
        // Code 0 means the value was stored.
        assertEquals(0, storage(bridge, "mp1", "setStorage", "v").getInt("code"));
        assertEquals("v", storage(bridge, "mp1", "getStorage", null).getMap("ret").getString("value"));
        // mp2 never stored "k", so it reads an empty string, not mp1's value.
        assertEquals("", storage(bridge, "mp2", "getStorage", null).getMap("ret").getString("value"));
    }

    /**
     * A mini program's date picker: a panel at the bottom, not the whole window; the finger turns its
     * month column a row on and OK hands the date back. Its time picker shows ":" between its columns.
     */
    @Test
    public void miniProgramDatePickersMonthColumnTakesAChoice() throws Exception {
        WritableNativeArray selected = new WritableNativeArray();
        selected.pushString("2024");
        selected.pushString("01");
        selected.pushString("15");
        WritableMap params = new WritableNativeMap();
        // The preselected date goes in as year, month and day strings, here 2024, 01 and 15.
        params.putArray("selected", selected);
        WritableMap request = new WritableNativeMap();
        request.putString("module", "UI");
        request.putString("methodName", "datePicker");
        request.putString("appIdentify", "mp1");
        request.putMap("params", params);
        ReadableMap[] answer = new ReadableMap[1];
        new YsmpBridgeModule(react).callMethod(request, args -> answer[0] = (ReadableMap) args[0]);
        // The dialog is shown after the call returns, so the test waits for it to appear.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelectDateDialog);
        SelectDateDialog picker = (SelectDateDialog) ShadowDialog.getLatestDialog();
        View panel = picker.getWindow().getDecorView();
        // Heights are 0 until the dialog is laid out.
        AppRun.waitFor(() -> panel.getHeight() > 0);
        AppRun.save(panel, "SelectDateDialog");
        View screen = page.getWindow().getDecorView();
        // The message gives both heights, so a failure shows how tall the panel was.
        assertTrue(panel.getHeight() + " on " + screen.getHeight(), panel.getHeight() < screen.getHeight());

        // a finger on the month column moves up a row (the wheel shows five) and lifts
        Rect month = AppRun.place(picker.wheel2);
        // The wheel shows five rows, so height / 5 is one row. The 2 extra pixels carry the finger
        // past the row boundary.
        int x = month.centerX(), y = month.centerY(), row = month.height() / 5 + 2;
        long now = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, y - row, 0));
        // The finger holds still until 600 ms before lifting, so the wheel gets no fling speed and
        // settles one row on.
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now + 600, MotionEvent.ACTION_MOVE, x, y - row, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now + 700, MotionEvent.ACTION_UP, x, y - row, 0));
        picker.confirmTv.performClick();
        // OK must answer synchronously with code 0.
        assertEquals(0, answer[0].getInt("code"));
        ReadableArray date = answer[0].getArray("ret");
        // Moving the month one row from 01 gives 02, and the day comes back as 01, so the answer
        // must read 2024-02-01.
        assertEquals("2024-02-01", date.getString(0) + "-" + date.getString(1) + "-" + date.getString(2));

        // its time picker with seconds shows ":" between the hour, minute and second columns
        WritableMap seconds = new WritableNativeMap();
        // timeType 1 asks for the picker with a seconds column.
        seconds.putInt("timeType", 1);
        // The request map is reused with only methodName and params replaced, so the module and
        // appIdentify stay the same.
        request.putString("methodName", "timePicker");
        request.putMap("params", seconds);
        new YsmpBridgeModule(react).callMethod(request, args -> answer[0] = (ReadableMap) args[0]);
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelectTimeDialog);
        SelectTimeDialog clock = (SelectTimeDialog) ShadowDialog.getLatestDialog();
        // The third wheel's height becomes nonzero once the clock is laid out.
        AppRun.waitFor(() -> clock.wheel3.getHeight() > 0);
        AppRun.save(clock.getWindow().getDecorView(), "SelectTimeDialog");
        assertTrue(clock.divider1Tv.isShown() && clock.divider2Tv.isShown());
        // Each divider must show ":", so the two texts joined read "::".
        assertEquals("::", "" + clock.divider1Tv.getText() + clock.divider2Tv.getText());
    }

    /** A date picker opened on a February date offers that February's 28 days, not 31. */
    @Test
    public void miniProgramDatePickerOpenedOnFebruaryOffersItsDaysOnly() throws Exception {
        WritableNativeArray selected = new WritableNativeArray();
        // 2023 is not a leap year, so its February has 28 days.
        selected.pushString("2023");
        selected.pushString("02");
        selected.pushString("15");
        WritableMap params = new WritableNativeMap();
        params.putArray("selected", selected);
        WritableMap request = new WritableNativeMap();
        request.putString("module", "UI");
        request.putString("methodName", "datePicker");
        request.putString("appIdentify", "mp1");
        request.putMap("params", params);
        // The answer is not needed; only the dialog's day column is checked.
        new YsmpBridgeModule(react).callMethod(request, args -> { });
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelectDateDialog);
        SelectDateDialog picker = (SelectDateDialog) ShadowDialog.getLatestDialog();
        // The day wheel is filled only after the dialog is built, so the test waits for its
        // adapter.
        AppRun.waitFor(() -> picker.wheel3.getAdapter() != null);
        assertEquals(28, picker.wheel3.getAdapter().getItemsCount());
        // The preselected day 15 stays the wheel's current item.
        assertEquals("15", picker.wheel3.getAdapter().getItem(picker.wheel3.getCurrentItem()));
    }

    @Test
    public void mapNavigationOpensBaiduMapAndReportsItsReturn() {
        ReadableMap[] answer = new ReadableMap[1];
        // The map view's shared callback is how the navigation screen reports back, so it is set
        // before the screen starts.
        ReactMapView.Companion.setMCallback(args -> answer[0] = (ReadableMap) args[0]);
        // as ReactMapView.navigationThirdMap starts it when Baidu Map is installed
        Intent intent = new Intent(app, NavigationMapActivity.class).putExtra("packageName", "com.baidu.BaiduMap")
                .putExtra("type", "map").putExtra("latitude", "30.25").putExtra("longitude", "120.15");
        // The coordinates go in as strings, here 30.25 and 120.15.
        NavigationMapActivity map = Robolectric.buildActivity(NavigationMapActivity.class, intent).setup().get();
        // The screen starts the map app for a result as soon as it is set up.
        ShadowActivity.IntentForResult baidu = shadowOf(map).getNextStartedActivityForResult();
        assertEquals("com.baidu.BaiduMap", baidu.intent.getPackage());
        // The map app's URI carries the destination as latlng:latitude,longitude, so the data must
        // contain latlng:30.25,120.15.
        assertTrue(baidu.intent.getDataString().contains("latlng:30.25,120.15"));
        // Even a cancelled return from the map app is reported with code 200, and the screen then
        // finishes.
        shadowOf(map).receiveResult(baidu.intent, Activity.RESULT_CANCELED, null);
        assertEquals(200, answer[0].getInt("code"));
        assertTrue(map.isFinishing());
    }

    /** A page's common modal with its buttons only (no cancel button, no colours given): the user picks one. */
    @Test
    public void commonModalWithoutCancelButtonAnswersTheChosenKey() throws Exception {
        WritableMap delete = new WritableNativeMap();
        delete.putString("key", "delete");
        delete.putString("text", "Delete");
        WritableNativeArray buttons = new WritableNativeArray();
        // The only button is "delete"; no cancel button or colours are given.
        buttons.pushMap(delete);
        WritableMap data = new WritableNativeMap();
        data.putString("title", "Delete the record?");
        data.putArray("commonBtns", buttons);
        ReadableMap[] answer = new ReadableMap[1];

        new EZRNUtilMoudle(react).showCommonModal(data, args -> answer[0] = (ReadableMap) args[0]);
        // The modal is shown after the call returns, so the test waits until it is on screen.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelectMenuDialog
                && ShadowDialog.getLatestDialog().isShowing());
        SelectMenuDialog modal = (SelectMenuDialog) ShadowDialog.getLatestDialog();
        ListView menu = modal.findViewById(com.videogo.R.id.menu_list);
        // The list's rows exist only after layout, so the test waits for the first child before
        // clicking it.
        AppRun.waitFor(() -> menu.getChildCount() > 0);
        // Clicking the first row must hand the button's key, not its text, to the callback.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        assertEquals("delete", answer[0].getString("key"));
    }
}
