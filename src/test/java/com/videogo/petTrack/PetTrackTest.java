package com.videogo.petTrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.standin.server.AppServer;
import com.tencent.mmkv.MMKV;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.map.R;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The pet's track of a day: the page asks the server for the day's points and shows the newest one
 * on the map, with the slider over all of them; a day without points says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PetTrackTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        GlobalVariable.init(app);
        ARouter.init(app);
        LocalInfo.init(app, app.getPackageName());
        CustomManager.INSTANCE.init(app, null);
        RestfulBaseInfo.getInstance().init(app, null);
        LocalInfo.getInstance().setServAddr(server.url());
        LocalInfo.getInstance().setSessionID(server.store.openSession("u1"));
        RetrofitFactory.clearCache();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static JsonObject point(String name, long time) {
        JsonObject point = new JsonObject();
        point.addProperty("latitude", "30.25");
        point.addProperty("longitude", "120.15");
        point.addProperty("geographicName", name);
        point.addProperty("recordTime", String.valueOf(time));
        return point;
    }

    private PetTrackActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PetTrackActivity.class)
                .putExtra("deviceSerial", "P1").putExtra("localIndex", "1");
        PetTrackActivity activity = Robolectric.buildActivity(PetTrackActivity.class, intent).setup().get();
        for (int i = 0; i < 300 && server.lastReceived("/v3/statistics/mapTrack") == null; i++) {
            Thread.sleep(10);
        }
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void theNewestPointOfTheDayIsShown() throws Exception {
        long now = System.currentTimeMillis();
        JsonArray points = new JsonArray();
        points.add(point("Park gate", now - 60000));
        points.add(point("Lake side", now));
        server.on("POST", "/v3/statistics/mapTrack", call -> AppServer.Reply.ok("coordinates", points));

        PetTrackActivity activity = open();

        JsonObject asked = server.lastReceived("/v3/statistics/mapTrack").json();
        assertEquals("P1", asked.get("deviceSerial").getAsString());
        assertTrue(asked.get("startTime").getAsLong() <= now && now <= asked.get("endTime").getAsLong());
        assertEquals("Lake side", ((TextView) activity.findViewById(R.id.pet_track_current_addr)).getText().toString());
        assertEquals(1, ((SeekBar) activity.findViewById(R.id.seekBar_track)).getMax());
    }

    @Test
    public void aDayWithoutPointsSaysSo() throws Exception {
        server.on("POST", "/v3/statistics/mapTrack", call -> AppServer.Reply.ok("coordinates", new JsonArray()));

        PetTrackActivity activity = open();

        assertEquals(activity.getString(R.string.pet_track_is_null),
                ((TextView) activity.findViewById(R.id.pet_track_current_addr)).getText().toString());
    }
}
