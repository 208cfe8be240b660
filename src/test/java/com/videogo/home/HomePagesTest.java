package com.videogo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.oblatix.standin.server.AddEndpoints;
import com.oblatix.standin.server.DeviceEndpoints;
import com.videogo.AppRun;
import com.videogo.data.device.DeviceRepository;
import com.videogo.home.aicard.vm.DeviceListSmartDeviceCardVM;
import com.videogo.home.aigather.AiResourceGatherActivity;
import com.videogo.home.homepage.utils.HomePageUtils;
import com.videogo.home.homepage.view.HomePageActivity;
import com.videogo.home.promptarea.family.HomeFamilyDialogManager;
import com.videogo.home.search.SearchResourceActivity;
import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.homepage.R;
import com.videogo.homepage.databinding.HomePageDeviceListSmartDeviceCardBinding;
import com.videogo.main.MainTabActivity;
import com.videogo.play.component.rn.ReactLivePlayManager;
import com.videogo.play.component.rn.ReactLivePlayView;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.reactnative.moudle.EZRNDeviceUIMoudle;
import com.videogo.util.ThreadManager;

import androidx.databinding.DataBindingUtil;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The home page from the start, against the server stand-in: each room's devices as their cards, a
 * family switch, a camera card's cover opening live view, a gathered smart card's gather page, the search of
 * the header.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomePagesTest {
    @Rule
    public final AppRun app = new AppRun();

    /** My Home: Living room (camera C100 "Front door", plug P200), Garage (camera C300, offline, its second channel hidden); Beach house: Porch. */
    private long homeId;
    private long beach;
    private int living;
    private int garage;

    private void feedTwoFamilies() {
        homeId = app.server.store.familiesOf(app.userId).get(0).get("id").getAsLong();
        beach = app.server.store.addFamily(app.userId, "Beach house");
        living = DeviceEndpoints.room(app.server.store, homeId, "Living room");
        garage = DeviceEndpoints.room(app.server.store, homeId, "Garage");
        int porch = DeviceEndpoints.room(app.server.store, beach, "Porch");
        DeviceEndpoints.device(app.server.store, app.userId, homeId, living, "C100", "Front door", "IPC", 1, true);
        DeviceEndpoints.device(app.server.store, app.userId, homeId, living, "P200", "Lamp", "Socket", 0, true);
        DeviceEndpoints.device(app.server.store, app.userId, homeId, garage, "C300", "Garage cam", "IPC", 2, false)
                .addProperty("concealed", 2);
        DeviceEndpoints.device(app.server.store, app.userId, beach, porch, "C400", "Porch cam", "IPC", 1, true);
        DeviceEndpoints.scene(app.server.store, app.userId, "Good night");
    }

    private HomePageActivity homePage() throws Exception {
        MainTabActivity tab = app.logIn();
        return (HomePageActivity) tab.getLocalActivityManager().getCurrentActivity();
    }

    /** Runs the app until the screen shows all the texts (at most 10 s); returns what it shows. */
    private String waitForTexts(Activity screen, String... texts) throws Exception {
        String shown = "";
        for (int i = 0; i < 40; i++) {
            app.follow(250);
            shown = AppRun.print(screen);
            boolean all = true;
            for (String text : texts) {
                all &= shown.contains("\n  " + text);
            }
            if (all) {
                return shown;
            }
        }
        throw new AssertionError("not shown: " + String.join(", ", texts) + " in" + shown);
    }

    private static void views(View view, List<View> found) {
        found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static View textView(View root, String text) {
        List<View> all = new ArrayList<>();
        views(root, all);
        for (View view : all) {
            if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** The shown device list page (the view pager's current room). */
    private static View currentRoom(HomePageActivity home) {
        List<View> all = new ArrayList<>();
        views(home.getWindow().getDecorView(), all);
        for (View view : all) {
            if (view.getId() == R.id.device_list_recycler_view && view.getGlobalVisibleRect(new android.graphics.Rect())) {
                return view;
            }
        }
        throw new AssertionError("no room shown");
    }

    /** The devices of each smart card of the shown room. */
    private static List<List<String>> smartCards(HomePageActivity home) {
        List<View> cards = new ArrayList<>();
        views(currentRoom(home), cards);
        List<List<String>> smart = new ArrayList<>();
        for (View view : cards) {
            if (DataBindingUtil.getBinding(view) instanceof HomePageDeviceListSmartDeviceCardBinding) {
                DeviceListSmartDeviceCardVM vm = ((HomePageDeviceListSmartDeviceCardBinding) DataBindingUtil.getBinding(view)).getSmartDevice();
                List<String> devices = new ArrayList<>();
                for (com.videogo.model.v3.device.AiResourceInfo resource : vm.aiGatherInfo.getAiResourceInfoList()) {
                    devices.add(resource.getDeviceSerial());
                }
                smart.add(devices);
            }
        }
        return smart;
    }

    @Test
    public void eachRoomShowsItsDevicesAsCardsAndAFamilySwitchReloadsThem() throws Exception {
        feedTwoFamilies();
        HomePageActivity home = homePage();
        // the rooms as tabs (names cut after 5 letters), the Living room's camera as a camera card,
        // its plug as a smart card of the plug
        String shown = waitForTexts(home, "My Home", "Good night", "Livin...", "Garag...", "Front door");
        assertFalse("the no-network tip shows on Wi-Fi", shown.contains("No network"));
        assertEquals(java.util.Arrays.asList(java.util.Arrays.asList("P200")), smartCards(home));
        // the Garage's camera, offline; its hidden second channel has no card
        textView(home.getWindow().getDecorView(), "Garag...").performClick();
        shown = waitForTexts(home, "Garage cam 1", "Device offline");
        assertFalse(shown.contains("Garage cam 2"));

        // the other family, from the family name's list
        ((View) textView(home.getWindow().getDecorView(), "My Home").getParent()).performClick();
        PopupWindow families = ReflectionHelpers.getField(HomeFamilyDialogManager.INSTANCE, "popupWindow");
        assertNotNull(families);
        families.getContentView().measure(0, 0);
        families.getContentView().layout(0, 0, 600, 600);
        ((View) textView(families.getContentView(), "Beach house").getParent()).performClick();
        shown = waitForTexts(home, "Beach house", "Porch", "Porch cam");
        assertFalse(shown.contains("Front door"));
        assertFalse(shown.contains("Livin..."));
        assertEquals(String.valueOf(beach), app.server.lastReceived("/v3/devices/resources/group").query.get("familyId"));

        // a camera added to My Home's Garage (as the adding page adds it) shows there on the way back
        AddEndpoints.platformDevice(app.server.store, "C500", "Attic cam", "V5.3.0", true);
        DeviceRepository.addDevice("C500", "ABCDEF", String.valueOf(homeId), String.valueOf(garage)).remote();
        ((View) textView(home.getWindow().getDecorView(), "Beach house").getParent()).performClick();
        families = ReflectionHelpers.getField(HomeFamilyDialogManager.INSTANCE, "popupWindow");
        families.getContentView().measure(0, 0);
        families.getContentView().layout(0, 0, 600, 600);
        ((View) textView(families.getContentView(), "My Home").getParent()).performClick();
        waitForTexts(home, "My Home", "Livin...", "Garag...", "Front door");
        textView(home.getWindow().getDecorView(), "Garag...").performClick();
        waitForTexts(home, "Garage cam 1", "Attic cam");
    }

    @Test
    public void theVideosHeaderCountsThemAndItsLongPressOpensTheSortPage() throws Exception {
        feedTwoFamilies();
        MainTabActivity tab = app.logIn();
        HomePageActivity home = (HomePageActivity) tab.getLocalActivityManager().getCurrentActivity();
        // the tab's page has the tab as its parent, as Android's LocalActivityManager attaches it
        // (Robolectric's does not); the long press fades the parent out
        org.robolectric.Shadows.shadowOf(home).setParent(tab);
        waitForTexts(home, "Front door", "Videos: 1");
        View header = textView(currentRoom(home), "Videos: 1");
        while (!header.isLongClickable()) {
            header = (View) header.getParent();
        }
        header.performLongClick();
        Activity sort = app.open(app.follow(2000));
        waitForTexts(sort, "Sort the home page", "Sort videos", "Sort devices", "Done");
    }

    @Test
    public void theDevicesHeaderTitlesTheSmartCardsAndItsLongPressOpensTheSortPage() throws Exception {
        feedTwoFamilies();
        MainTabActivity tab = app.logIn();
        HomePageActivity home = (HomePageActivity) tab.getLocalActivityManager().getCurrentActivity();
        org.robolectric.Shadows.shadowOf(home).setParent(tab);
        waitForTexts(home, "Front door", "Videos: 1");
        AppRun.waitFor(() -> !smartCards(home).isEmpty());
        // the Living room's plug has its area's title above its card, as the camera has
        View header = textView(currentRoom(home), "Devices");
        while (!header.isLongClickable()) {
            header = (View) header.getParent();
        }
        header.performLongClick();
        Activity sort = app.open(app.follow(2000));
        waitForTexts(sort, "Sort the home page", "Sort videos", "Sort devices", "Done");
    }

    /** A part of React Native's JS side that takes every call and does nothing. */
    @SuppressWarnings("unchecked")
    private static <T> T noJs(Class<T> type) {
        return (T) Proxy.newProxyInstance(HomePagesTest.class.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                method.getName().equals("getJSModule") ? noJs((Class<?>) args[0])
                        : method.getReturnType().isInterface() ? noJs(method.getReturnType())
                        : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
    }

    @Test
    public void aCameraCardOpensLiveViewWhichSaysTheStreamFailed() throws Exception {
        feedTwoFamilies();
        HomePageActivity home = homePage();
        waitForTexts(home, "Front door");
        // the camera's cover (the card's picture frame)
        View cover = (View) textView(currentRoom(home), "Front door").getParent().getParent();
        List<View> inCard = new ArrayList<>();
        views(cover, inCard);
        View frame = null;
        for (View view : inCard) {
            if (view instanceof FrameLayout && view.hasOnClickListeners() && view.getHeight() > 0) {
                frame = view;
                break;
            }
        }
        assertNotNull("the card's cover can't be tapped", frame);
        frame.performClick();
        Intent live = app.follow(3000);
        assertNotNull(live);
        assertEquals(EZReactBizActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("C100", live.getStringExtra("subSerial"));
        assertEquals(1, live.getIntExtra("channelNo", 0));
        Activity page = app.open(live);
        // the live player page's React Native code makes the player view of its camera and starts it
        // (no JS runs here: its instance drops the events the view sends to JS)
        ReactApplicationContext react = new ReactApplicationContext(page);
        react.initializeWithInstance(noJs(CatalystInstance.class));
        ReactLivePlayManager manager = new ReactLivePlayManager();
        ReactLivePlayView player = manager.createView(new ThemedReactContext(react, page), null, null, null);
        ((ViewGroup) page.findViewById(android.R.id.content)).addView(player);
        manager.setDataSource(player, "{\"deviceSerial\":\"C100\",\"channelNo\":1}");
        manager.receiveCommand(player, manager.getCommandsMap().get("startPlayWithJSHander"), null);
        // no device is in reach: the player says it could not play, with the stream's error code
        waitForTexts(page, page.getString(com.videogo.play.component.R.string.live_play_fail) + " (260001)");
        // Robolectric's software canvas draws the player's empty TextureView as a clear hole over
        // the player's black (which a device shows), so the white message would not show in the print
        player.findViewById(com.videogo.play.component.R.id.texture_ry).setVisibility(View.INVISIBLE);
        AppRun.print(page);
    }

    @Test
    public void aGatheredSmartCardOpensTheGatherPage() throws Exception {
        feedTwoFamilies();
        DeviceEndpoints.device(app.server.store, app.userId, homeId, living, "P210", "Desk lamp", "Socket", 0, true);
        HomePageActivity home = homePage();
        waitForTexts(home, "Front door");
        // the home page hears each page of the rooms' resources once: heard twice, a shown card's list is sorted again under it
        assertEquals(1, DeviceRepository.getInstance().getListener(com.videogo.data.device.impl.DeviceRemoteDataSource.GroupResourceListener.class).size());
        // the Living room's two plugs gather in one smart card, whose React Native card opens the gather page
        List<List<String>> gathered = java.util.Arrays.asList(java.util.Arrays.asList("P200", "P210"));
        AppRun.waitFor(() -> smartCards(home).equals(gathered));
        assertEquals(gathered, smartCards(home));
        EZRNDeviceUIMoudle ui = app.reactModule(home, EZRNDeviceUIMoudle.class);
        ui.startAiGatherPage(String.valueOf(living), "Socket", "Plugs");
        Intent next = app.follow(3000);
        assertNotNull(next);
        Activity gather = app.open(next);
        waitForTexts(gather, "Socket (2)");
        AppRun.print(gather);
        // the gather removed elsewhere while the page was away: back on it, its reload closes it
        DeviceRepository.deleteAiGather(((AiResourceGatherActivity) gather).aiGatherInfo).local();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(gather);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(gather);
        AppRun.waitFor(gather::isFinishing);
        assertTrue(gather.isFinishing());
        // no such gather (the Garage has no plugs): the page closes
        ui.startAiGatherPage(String.valueOf(garage), "Socket", "Plugs");
        Activity none = app.open(app.follow(3000));
        AppRun.waitFor(none::isFinishing);
        assertTrue(none.isFinishing());
    }

    @Test
    public void theGatherPageRefillsItsGridOnTheMainThread() throws Exception {
        feedTwoFamilies();
        DeviceEndpoints.device(app.server.store, app.userId, homeId, living, "P210", "Desk lamp", "Socket", 0, true);
        HomePageActivity home = homePage();
        waitForTexts(home, "Front door");
        AppRun.waitFor(() -> smartCards(home).size() == 1 && smartCards(home).get(0).size() == 2);
        app.reactModule(home, EZRNDeviceUIMoudle.class).startAiGatherPage(String.valueOf(living), "Socket", "Plugs");
        AiResourceGatherActivity page = (AiResourceGatherActivity) app.open(app.follow(3000));
        waitForTexts(page, "Socket (2)");
        // one plug leaves the gather elsewhere; back on the page, its reload on the pool reads it
        AiGatherInfo gather = DeviceRepository.getAiGather(page.gatherId).local();
        gather.setAiResourceInfoList(new ArrayList<>(gather.getAiResourceInfoList().subList(0, 1)));
        DeviceRepository.saveAiGather(gather, false).local();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(page);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(page);
        ThreadPoolExecutor pool = ThreadManager.getLongPool().getThreadPool();
        for (int i = 0; i < 500 && !(page.aiResourceGatherVM.getAiResourceCount() == 1 && pool.getActiveCount() == 0); i++) {
            Thread.sleep(20);
        }
        assertEquals(1, page.aiResourceGatherVM.getAiResourceCount());
        // the grid's list changes only on the main thread, where the grid is told of it
        assertEquals(2, page.aiResourceGatherAdapter.getCount());
        AppRun.waitFor(() -> page.aiResourceGatherAdapter.getCount() == 1);
        assertEquals(1, page.aiResourceGatherAdapter.getCount());
    }

    @Test
    public void theBlurredBackgroundShootsTheTabsOnTheMainThread() throws Exception {
        MainTabActivity tab = app.logIn();
        // a view of the tab notes a draw off the main thread, where the window's views may not be drawn
        AtomicBoolean offMain = new AtomicBoolean();
        View probe = new View(tab) {
            @Override
            public void onDraw(Canvas canvas) {
                offMain.compareAndSet(false, Looper.myLooper() != Looper.getMainLooper());
            }
        };
        ((ViewGroup) tab.getWindow().getDecorView()).addView(probe, 10, 10);
        AppRun.layOut(tab);
        ImageView bg = new ImageView(tab);
        HomePageUtils.setMainTabBlurryBg(bg);
        AppRun.waitFor(() -> bg.getDrawable() != null);
        assertNotNull(bg.getDrawable());
        assertFalse(offMain.get());
    }

    @Test
    public void theHeaderSearchFindsCamerasByPartOfTheirName() throws Exception {
        feedTwoFamilies();
        HomePageActivity home = homePage();
        waitForTexts(home, "Front door");
        List<View> all = new ArrayList<>();
        views(home.getWindow().getDecorView(), all);
        for (View view : all) {
            if ("Search".contentEquals(String.valueOf(view.getContentDescription())) && view.isShown()) {
                view.performClick();
            }
        }
        Intent next = app.follow(2000);
        assertNotNull(next);
        SearchResourceActivity search = (SearchResourceActivity) app.open(next);
        search.viewDataBind.searchResourceEt.setText("GARAGE");
        waitForTexts(search, "Garage cam");
        search.viewDataBind.searchResourceEt.setText("nothing");
        String shown = waitForTexts(search);
        assertFalse(shown.contains("Garage cam"));
    }
}
