package com.videogo.playbackcomponent;

import static com.videogo.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.google.gson.JsonObject;
import com.oblatix.standin.server.AppServer;
import com.oblatix.standin.server.CloudEndpoints;
import com.oblatix.standin.server.DeviceEndpoints;
import com.oblatix.standin.server.RecordEndpoints;
import com.videogo.AppRun;
import com.videogo.back.R;
import com.videogo.data.device.DeviceRepository;
import com.videogo.main.MainTabActivity;
import com.videogo.playerdata.device.PlayDeviceManger;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.playbackcomponent.http.model.ItemVideoDay;
import com.videogo.playbackcomponent.rn.bus.ReactBusManager;
import com.videogo.playbackcomponent.rn.bus.ReactBusView;
import com.videogo.playbackcomponent.rn.bus.local.ReactBusLocalPresenter;
import com.videogo.playbackcomponent.rn.play.ReactPlaybackManager;
import com.videogo.playbackcomponent.rn.play.ReactPlaybackView;
import com.videogo.playbackcomponent.ui.bus.YsPlaybackBusContract;
import com.videogo.playbackcomponent.ui.bus.YsPlaybackBusPresenter;
import com.videogo.playbackcomponent.ui.recordData.YsPlaybackRecordData;
import com.videogo.playbackcomponent.util.SnackBarHelper;
import com.videogo.playbackcomponent.widget.calendar.CloudCalenderView;
import com.videogo.reactnative.moudle.EZRNBusinessMoudle;
import com.videogo.reactnative.navigator.RNPlayerNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Playback as the player's React Native page drives its views (no JS runs; the test passes on what JS
 * would): the time line's search finds the day's SD card records at the server, the playback view plays
 * the chosen time (no device is in reach, so it fails and offers its retry) and a time after the last
 * record says there is none. The cloud video calendar, opened from the page's module, marks the days
 * with videos, lists the day's clips by hour and says in how many days the channel's cloud storage expires.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlaybackScreenTest {
    @Rule
    public final AppRun app = new AppRun();

    /** Logs in with a camera on the account (D1, channel 1), which the home page stores. */
    private MainTabActivity logInWithCamera() throws Exception {
        long family = app.server.store.familiesOf(app.userId).get(0).get("id").getAsLong();
        int room = DeviceEndpoints.room(app.server.store, family, "Living room");
        DeviceEndpoints.device(app.server.store, app.userId, family, room, "D1", "Front door", "IPC", 1, true);
        MainTabActivity tab = app.logIn();
        waitFor(() -> DeviceRepository.getDevice("D1").local() != null, 20000);
        return tab;
    }

    /** A part of React Native's JS side that takes every call and does nothing. */
    @SuppressWarnings("unchecked")
    private static <T> T noJs(Class<T> type) {
        return (T) Proxy.newProxyInstance(PlaybackScreenTest.class.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                method.getName().equals("getJSModule") ? noJs((Class<?>) args[0])
                        : method.getReturnType().isInterface() ? noJs(method.getReturnType())
                        : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
    }

    private static void show(ThemedReactContext page, View view, int height) {
        ((ViewGroup) page.getCurrentActivity().findViewById(android.R.id.content))
                .addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    private static boolean shown(View page, int id) {
        View view = page.findViewById(id);
        return view != null && view.isShown();
    }

    @Test
    public void recordOfTheChosenTimeIsPlayedAndItsFailureOffersRetry() throws Exception {
        RecordEndpoints.record(app.server.store, "D1", 1, "2026-03-02T08:00:00", "2026-03-02T08:10:00", 1);
        RecordEndpoints.record(app.server.store, "D1", 1, "2026-03-02T09:00:00", "2026-03-02T09:10:00", 1);
        MainTabActivity tab = logInWithCamera();
        RNPlayerNavigator.Companion.gotoLivePlayer(tab, "D1", 1);
        Activity activity = app.open(app.follow(3000));
        ReactApplicationContext react = new ReactApplicationContext(activity);
        react.initializeWithInstance(noJs(CatalystInstance.class));
        react.onHostResume(activity);
        ThemedReactContext page = new ThemedReactContext(react, activity);

        // the page's time line searches the day's records on the device's card
        ReactBusManager busManager = new ReactBusManager();
        ReactBusView bus = busManager.createView(page, null, null, null);
        show(page, bus, 200);
        busManager.receiveCommand(bus, ReactBusManager.COMMAND_UPDATE_DATA_SOURCE, JavaOnlyArray.of("D1", 1));
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2026, Calendar.MARCH, 2);
        long start = day.getTimeInMillis() / 1000;
        busManager.receiveCommand(bus, ReactBusManager.COMMAND_SEARCH_RECORD_DATA_WITH_TIMEINFO,
                JavaOnlyArray.of(String.valueOf(start), String.valueOf(start + 24 * 3600 - 1)));
        waitFor(() -> ReactBusLocalPresenter.Companion.getCloudFiles().size() == 2, 20000);

        // JS hands the result to the playback view and plays 08:05
        ReactPlaybackManager manager = new ReactPlaybackManager();
        ReactPlaybackView player = manager.createView(page, null, null, null);
        show(page, player, 360);
        manager.receiveCommand(player, ReactPlaybackManager.COMMAND_UPDATE_DATA_SOURCE, JavaOnlyArray.of("D1", 1));
        TextureView view = player.findViewById(R.id.playback_view);
        SurfaceTexture surface = new SurfaceTexture(0);
        view.setSurfaceTexture(surface);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 640, 360);
        manager.receiveCommand(player, ReactPlaybackManager.COMMAND_TIME_SEARCH_RESULT, JavaOnlyArray.of("suc"));
        manager.receiveCommand(player, ReactPlaybackManager.COMMAND_STARTPLAYBACK_WITH_DATA,
                JavaOnlyArray.of(String.valueOf(start + 8 * 3600 + 5 * 60)));
        waitFor(() -> shown(player, R.id.failture_layout), 20000);
        assertTrue(shown(player, R.id.failture_retry_btn));
        AppRun.print(activity, "PlaybackFailed");

        player.findViewById(R.id.failture_retry_btn).performClick();
        assertTrue(shown(player, R.id.loading_layout));
        waitFor(() -> shown(player, R.id.failture_layout), 20000);

        // the page stops a play: the cover shows, and a tap on it plays on
        manager.receiveCommand(player, ReactPlaybackManager.COMMAND_STARTPLAYBACK_WITH_DATA,
                JavaOnlyArray.of(String.valueOf(start + 8 * 3600 + 5 * 60)));
        manager.receiveCommand(player, ReactPlaybackManager.COMMAND_STOPPLAYBACK, null);
        assertTrue(shown(player, R.id.cover_layout));
        player.findViewById(R.id.cover_layout).performClick();
        assertTrue(shown(player, R.id.loading_layout));
        waitFor(() -> shown(player, R.id.failture_layout), 20000);

        // a time after the last record: there is none
        manager.receiveCommand(player, ReactPlaybackManager.COMMAND_STARTPLAYBACK_WITH_DATA,
                JavaOnlyArray.of(String.valueOf(start + 20 * 3600)));
        waitFor(() -> shown(player, R.id.playback_view_tips_layout), 20000);
        assertTrue(shown(player, R.id.playback_view_tips_layout));
        AppRun.print(activity, "PlaybackNoRecord");

        // the page releases the player: a time it is sent after that plays nothing
        manager.receiveCommand(player, manager.getCommandsMap().get("release"), null);
        manager.receiveCommand(player, ReactPlaybackManager.COMMAND_STARTPLAYBACK_WITH_DATA,
                JavaOnlyArray.of(String.valueOf(start + 8 * 3600 + 5 * 60)));
        assertFalse(shown(player, R.id.loading_layout));
        manager.receiveCommand(player, ReactPlaybackManager.COMMAND_VIEW_DESTROY, null);
    }

    /** Like noJs, but keeps the names of the events the views send to JS. */
    private static CatalystInstance jsEvents(List<String> events) {
        RCTEventEmitter emitter = (RCTEventEmitter) Proxy.newProxyInstance(PlaybackScreenTest.class.getClassLoader(),
                new Class<?>[]{RCTEventEmitter.class}, (proxy, method, args) -> {
                    if (method.getName().equals("receiveEvent") && args.length == 3) {
                        events.add((String) args[1]);
                    }
                    return null;
                });
        CatalystInstance js = noJs(CatalystInstance.class);
        return (CatalystInstance) Proxy.newProxyInstance(PlaybackScreenTest.class.getClassLoader(), new Class<?>[]{CatalystInstance.class},
                (proxy, method, args) -> method.getName().equals("getJSModule") && args[0] == RCTEventEmitter.class
                        ? emitter : method.invoke(js, args));
    }

    @Test
    public void aRecordSearchTheServerFailsIsAnsweredAsAFailedSearch() throws Exception {
        long family = app.server.store.familiesOf(app.userId).get(0).get("id").getAsLong();
        int room = DeviceEndpoints.room(app.server.store, family, "Living room");
        JsonObject camera = DeviceEndpoints.device(app.server.store, app.userId, family, room, "D1", "Front door", "IPC", 1, true);
        // the 256th support: the camera's records are searched page by page
        camera.addProperty("supportExtShort", String.join("|", Collections.nCopies(255, "0")) + "|1");
        MainTabActivity tab = app.logIn();
        waitFor(() -> DeviceRepository.getDevice("D1").local() != null, 20000);
        // the server fails the search of the device's records (HTTP 500, no v3 answer)
        app.server.on("GET", "/v3/streaming/records", call -> AppServer.Reply.status(500, new JsonObject()));
        RNPlayerNavigator.Companion.gotoLivePlayer(tab, "D1", 1);
        Activity activity = app.open(app.follow(3000));
        List<String> events = new ArrayList<>();
        ReactApplicationContext react = new ReactApplicationContext(activity);
        react.initializeWithInstance(jsEvents(events));
        react.onHostResume(activity);
        ThemedReactContext page = new ThemedReactContext(react, activity);

        ReactBusManager busManager = new ReactBusManager();
        ReactBusView bus = busManager.createView(page, null, null, null);
        show(page, bus, 200);
        busManager.receiveCommand(bus, ReactBusManager.COMMAND_UPDATE_DATA_SOURCE, JavaOnlyArray.of("D1", 1));
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2026, Calendar.MARCH, 2);
        long start = day.getTimeInMillis() / 1000;
        busManager.receiveCommand(bus, ReactBusManager.COMMAND_SEARCH_RECORD_DATA_WITH_TIMEINFO,
                JavaOnlyArray.of(String.valueOf(start), String.valueOf(start + 24 * 3600 - 1)));
        // the time line tells JS its search ended, with no records
        String searched = ReactBusView.Events.EVENT_SEARCH_RESULT.toString();
        waitFor(() -> events.contains(searched), 20000);
        assertTrue(events.contains(searched));
        assertTrue(ReactBusLocalPresenter.Companion.getCloudFiles().isEmpty());
    }

    /** The shown views of an id, in layout order. */
    private static List<View> shown(View view, int id, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
        return out;
    }

    /** The shown hour heads of the cloud video list, less its footer (which uses the same view). */
    private static List<View> hours(Activity page) {
        List<View> hours = shown(page.getWindow().getDecorView(), R.id.hour_of_day, new ArrayList<>());
        hours.removeIf(hour -> ((TextView) hour).getText().toString().equals(page.getString(R.string.current_cloud_videos_unfolded)));
        return hours;
    }

    @Test
    public void cloudCalendarMarksTheDaysWithVideosAndListsTheDaysClipsByHour() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (int hour : new int[]{8, 14}) {
            CloudEndpoints.video(app.server.store, "D1", 1, "F" + hour, String.format("%s %02d:00:00", today, hour),
                    String.format("%s %02d:00:30", today, hour), 2);
        }
        CloudEndpoints.video(app.server.store, "D1", 2, "F2", today + " 10:00:00", today + " 10:00:30", 2);
        // the channel's cloud storage, which the device list hands on with its camera (D1-1)
        CloudEndpoints.cloudInfo(app.server.store, "D1-1", "D1", 1, 1, 5, 30);
        MainTabActivity tab = logInWithCamera();

        // the player page's JS opens the channel's cloud videos
        app.reactModule(tab, EZRNBusinessMoudle.class).cloudListViewController("D1", 1);
        Activity page = app.open(app.follow(3000));
        waitFor(() -> hours(page).size() == 2, 20000);
        AppRun.print(page);

        View root = page.getWindow().getDecorView();
        // Newest hour first; only today's cell of the calendar strip has its video dot.
        List<View> hours = hours(page);
        assertEquals(2, hours.size());
        assertTrue(((TextView) hours.get(0)).getText().toString().endsWith("14:00"));
        assertTrue(((TextView) hours.get(1)).getText().toString().endsWith("8:00"));
        assertEquals(1, shown(root, R.id.date_status, new ArrayList<>()).size());
        assertEquals("Cloud storage expires in 5 days",
                ((TextView) root.findViewById(R.id.cloud_adview_info)).getText().toString());
    }

    @Test
    public void aCloudClipPlayedOnPastTheThresholdIsCountedAndOffersItsSnackbar() throws Exception {
        app.logIn();
        CloudFile clip = new CloudFile();
        clip.setSeqId(1);
        clip.setStartTimeStr("2026-03-02 08:00:00");
        clip.generateKey();
        List<Integer> shown = new ArrayList<>();
        // the snackbar comes on the first count of a clip played on for ten seconds
        SnackBarHelper helper = new SnackBarHelper(1, 10, new SnackBarHelper.OnShowSnackbarListener() {
            @Override
            public void onDebugSnackbarPlayCountListener(int frc) {
            }

            @Override
            public void onShowSnackbarListener(CloudFile selectFile, int frc) {
                shown.add(frc);
            }

            @Override
            public void cancelSnackbar() {
            }
        });
        helper.updateSnackbar(clip, 1000);
        helper.updateSnackbar(clip, 11000);
        assertEquals(1, clip.getPlayCount());
        assertEquals(1, shown.size());
    }

    @Test
    public void theDaysCloudClipsReachThePlaybackListEvenWhenTheirCoversDoNot() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (int hour : new int[]{8, 14}) {
            CloudEndpoints.video(app.server.store, "D1", 1, "F" + hour, String.format("%s %02d:00:00", today, hour),
                    String.format("%s %02d:00:30", today, hour), 2);
        }
        logInWithCamera();

        // the playback page's cloud list asks for the day's clips; their covers are not to be had
        List<List<?>> delivered = new ArrayList<>();
        YsPlaybackBusContract.view page = (YsPlaybackBusContract.view) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{YsPlaybackBusContract.view.class}, (proxy, method, args) -> {
                    if (method.getName().equals("cloudLoadSuccess")) {
                        delivered.add((List<?>) args[0]);
                    }
                    return null;
                });
        YsPlaybackBusPresenter presenter = new YsPlaybackBusPresenter(page,
                PlayDeviceManger.Companion.getINSTANCE().getPlayDataInfo("D1", 1, com.videogo.playerdata.base.DataPolicy.MEMORY),
                null, new YsPlaybackRecordData());
        presenter.loadCloudVideo(Calendar.getInstance());
        waitFor(() -> !delivered.isEmpty(), 20000);
        assertEquals(2, delivered.get(0).size());
    }

    /** The calendar refreshed with a month's new video days marks those days only. */
    @Test
    public void cloudCalendarRefreshedWithNewDaysMarksOnlyThoseDays() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        CloudCalenderView calendar = new CloudCalenderView(page);
        page.setContentView(calendar);
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        calendar.setVideoDayList(videoDays(month + "-10"));
        calendar.setVideoDayList(videoDays(month + "-20"));
        waitFor(() -> !shown(calendar, R.id.iv_hint, new ArrayList<>()).isEmpty(), 3000);

        assertEquals(1, shown(calendar, R.id.iv_hint, new ArrayList<>()).size());
    }

    private static List<ItemVideoDay> videoDays(String day) {
        ItemVideoDay videoDay = new ItemVideoDay();
        videoDay.setDay(day);
        videoDay.setCloudStorage(1);
        List<ItemVideoDay> days = new ArrayList<>();
        days.add(videoDay);
        return days;
    }
}
