package com.videogo.playbackcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oblatix.dranevo.db.DbManager;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.standin.server.AppServer;
import com.oblatix.xrouter.XRouter;
import com.tencent.mmkv.MMKV;
import com.videogo.back.R;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceRepository;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.DeviceStatusInfo;
import com.videogo.playbackcomponent.data.PlaybackStaticInfo;
import com.videogo.playbackcomponent.data.PlaybackStatus;
import com.videogo.playbackcomponent.ui.cvlist.cloudVideoList.CloudVideoCalendarActivityEx;
import com.videogo.playbackcomponent.ui.playbackViewHolder.YsPlaybackViewHolder;
import com.videogo.playbackcomponent.ui.recordData.PlaybackType;
import com.videogo.playbackcomponent.ui.recordData.YsPlaybackRecordData;
import com.videogo.playerdata.device.PlayDataInfo;
import com.videogo.remoteplayback.RemoteFileSearch;
import com.videogo.util.ActivityUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The playback view plays the SD card record of the day (from the server) that holds the chosen
 * time; with no device in reach it shows the failure and its retry. A time without a record says so.
 * The cloud video calendar marks the days with videos and lists the day's clips by hour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaybackScreenTest {
    private AppServer server;
    private FrameLayout parent;
    private PlaybackStaticInfo info;
    private YsPlaybackViewHolder holder;
    private DeviceInfo device;
    private CameraInfo camera;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        CustomManager.INSTANCE.init(app, null);
        MMKV.initialize(app);
        GlobalVariable.init(app);
        LocalInfo.init(app, app.getPackageName());
        Realm.init(app);
        DbManager.init(app);
        DbManager.clearCache();
        com.videogo.restful.RestfulBaseInfo.getInstance().init(app, null);
        LocalInfo.getInstance().setServAddr(server.url());
        LocalInfo.getInstance().setSessionID(server.store.openSession("u1"));
        RetrofitFactory.clearCache();
        JsonObject record = new JsonObject();
        record.addProperty("begin", "2026-03-02T08:00:00");
        record.addProperty("end", "2026-03-02T08:10:00");
        record.addProperty("type", 1);
        server.on("GET", "/v3/streaming/records", call -> AppServer.Reply.ok("records", Collections.singletonList(record)));

        device = new DeviceInfo();
        device.setDeviceSerial("D1");
        device.setStatusInfo(new DeviceStatusInfo());
        DeviceRepository.saveDevice(device).local();
        camera = new CameraInfo();
        camera.setCameraId("D1-1");
        camera.setDeviceSerial("D1");
        camera.setChannelNo(1);
        CameraRepository.saveCamera(Collections.singletonList(camera)).local();
    }

    private void open(int hour) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        LayoutInflater.from(activity).inflate(R.layout.react_playbackview_layout, parent, true);
        activity.setContentView(parent);
        YsPlaybackRecordData data = new YsPlaybackRecordData();
        info = new PlaybackStaticInfo(new PlayDataInfo(device, camera));
        holder = new YsPlaybackViewHolder(activity, info, null, data, false, LayoutInflater.from(activity), parent);
        holder.initView();
        TextureView view = parent.findViewById(R.id.playback_view);
        SurfaceTexture surface = new SurfaceTexture(0);
        view.setSurfaceTexture(surface);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 640, 360);

        RemoteFileSearch search = data.getRemoteFileSearch();
        Calendar at = Calendar.getInstance();
        at.set(2026, Calendar.MARCH, 2, hour, 5, 0);
        search.setCurrentDate(at);
        search.searchFileNew("D1", 1, search.getCurrentDayStart(), search.getCurrentDayEnd(), null);
        holder.onStartPlayback(at.getTimeInMillis(), search.getCurrentDayEnd().getTimeInMillis(), PlaybackType.HISTORY_PLAYBACK);
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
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

    private void waitFor(PlaybackStatus status) throws InterruptedException {
        for (int i = 0; i < 200 && info.getPlaybackStatus() != status; i++) {
            idle(1);
        }
        assertEquals(status, info.getPlaybackStatus());
    }

    @After
    public void tearDown() {
        if (holder != null) {
            holder.onDestroy();
        }
        server.stop();
    }

    @Test
    public void recordOfTheChosenTimeIsPlayedAndItsFailureOffersRetry() throws Exception {
        open(8);
        waitFor(PlaybackStatus.PlaybackFailed);
        View retry = parent.findViewById(R.id.failture_retry_btn);
        assertEquals(View.VISIBLE, parent.findViewById(R.id.failture_layout).getVisibility());
        assertEquals(View.VISIBLE, retry.getVisibility());

        retry.performClick();
        assertEquals(PlaybackStatus.PlaybackStart, info.getPlaybackStatus());
        assertEquals(View.VISIBLE, parent.findViewById(R.id.loading_layout).getVisibility());
        waitFor(PlaybackStatus.PlaybackFailed);
    }

    @Test
    public void cloudCalendarMarksTheDaysWithVideosAndListsTheDaysClipsByHour() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject day = new JsonObject();
        day.addProperty("day", today);
        day.addProperty("cloudStorage", 1);
        server.on("GET", "/v3/clouds/videoDays", call -> AppServer.Reply.ok("videoDays", Collections.singletonList(day)));
        JsonArray clips = new JsonArray();
        for (int hour : new int[]{8, 14}) {
            JsonObject clip = new JsonObject();
            clip.addProperty("fileId", "F" + hour);
            clip.addProperty("startTime", String.format("%s %02d:00:00", today, hour));
            clip.addProperty("stopTime", String.format("%s %02d:00:30", today, hour));
            clip.addProperty("videoType", 2);
            clips.add(clip);
        }
        JsonObject videos = new JsonObject();
        videos.add("videos", clips);
        server.on("GET", "/v3/clouds/videosIncrPerDay", call -> today.equals(call.param("searchDate"))
                ? AppServer.Reply.ok("videos", videos) : AppServer.Reply.ok());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudVideoCalendarActivityEx.class)
                .putExtra("com.oblatix.smart.EXTRA_DEVICE_ID", "D1").putExtra("com.oblatix.smart.EXTRA_CHANNEL_NO", 1);
        XRouter.init(RuntimeEnvironment.getApplication());
        ActivityUtil.setLoadingActivityClassName("com.videogo.login.LoadingActivity");
        Activity page = Robolectric.buildActivity(CloudVideoCalendarActivityEx.class, intent).setup().get();
        idle(80);

        View root = page.getWindow().getDecorView();
        // Newest hour first; only today's cell of the calendar strip has its video dot.
        List<View> hours = shown(root, R.id.hour_of_day, new ArrayList<>());
        assertEquals(2, hours.size());
        assertTrue(((TextView) hours.get(0)).getText().toString().endsWith("14:00"));
        assertTrue(((TextView) hours.get(1)).getText().toString().endsWith("8:00"));
        assertEquals(1, shown(root, R.id.date_status, new ArrayList<>()).size());
    }

    @Test
    public void timeWithoutRecordShowsTheTips() throws Exception {
        open(9);
        waitFor(PlaybackStatus.PlaybackTips);
        assertEquals(View.VISIBLE, parent.findViewById(R.id.playback_view_tips_layout).getVisibility());
        assertTrue(parent.findViewById(R.id.failture_layout).getVisibility() != View.VISIBLE);
    }
}
