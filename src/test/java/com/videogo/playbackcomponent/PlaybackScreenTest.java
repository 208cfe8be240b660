package com.videogo.playbackcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.oblatix.dranevo.db.DbManager;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.standin.server.AppServer;
import com.tencent.mmkv.MMKV;
import com.videogo.back.R;
import com.videogo.data.device.DeviceRepository;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.DeviceStatusInfo;
import com.videogo.playbackcomponent.data.PlaybackStaticInfo;
import com.videogo.playbackcomponent.data.PlaybackStatus;
import com.videogo.playbackcomponent.ui.playbackViewHolder.YsPlaybackViewHolder;
import com.videogo.playbackcomponent.ui.recordData.PlaybackType;
import com.videogo.playbackcomponent.ui.recordData.YsPlaybackRecordData;
import com.videogo.playerdata.device.PlayDataInfo;
import com.videogo.remoteplayback.RemoteFileSearch;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Collections;

/**
 * The playback view plays the SD card record of the day (from the server) that holds the chosen
 * time; with no device in reach it shows the failure and its retry. A time without a record says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaybackScreenTest {
    private AppServer server;
    private FrameLayout parent;
    private PlaybackStaticInfo info;
    private YsPlaybackViewHolder holder;

    private void open(int hour) throws Exception {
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
        LocalInfo.getInstance().setSessionID("S1");
        RetrofitFactory.clearCache();
        JsonObject record = new JsonObject();
        record.addProperty("begin", "2026-03-02T08:00:00");
        record.addProperty("end", "2026-03-02T08:10:00");
        record.addProperty("type", 1);
        server.on("GET", "/v3/streaming/records", call -> AppServer.Reply.ok("records", Collections.singletonList(record)));

        DeviceInfo device = new DeviceInfo();
        device.setDeviceSerial("D1");
        device.setStatusInfo(new DeviceStatusInfo());
        DeviceRepository.saveDevice(device).local();
        CameraInfo camera = new CameraInfo();
        camera.setDeviceSerial("D1");
        camera.setChannelNo(1);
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

    private void waitFor(PlaybackStatus status) throws InterruptedException {
        for (int i = 0; i < 200 && info.getPlaybackStatus() != status; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(status, info.getPlaybackStatus());
    }

    @After
    public void tearDown() {
        holder.onDestroy();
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
    public void timeWithoutRecordShowsTheTips() throws Exception {
        open(9);
        waitFor(PlaybackStatus.PlaybackTips);
        assertEquals(View.VISIBLE, parent.findViewById(R.id.playback_view_tips_layout).getVisibility());
        assertTrue(parent.findViewById(R.id.failture_layout).getVisibility() != View.VISIBLE);
    }
}
