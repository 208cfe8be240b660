package com.oblatix.ezvizlog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.oblatix.standin.server.AppServer;
import com.oblatix.standin.server.StatisticsEndpoints;
import com.videogo.main.AppManager;
import com.videogo.reactnative.ImplLogModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The event log that pages and React pages write: an instant event goes to the log server at once,
 * a normal one is kept in the log database and goes with the next timed upload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventLogTest {

    @Test
    public void instantEventsGoAtOnceNormalOnesWithTheTimer() throws Exception {
        AppServer server = AppServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppManager.initOblatixLog(app, app.getPackageName());
            OblatixLog.enable(true);
            OblatixLog.setLogServer(server.url());
            JsonArray events = StatisticsEndpoints.events(server.store);

            ImplLogModule js = new ImplLogModule();
            js.jsonDclog("{\"systemName\":\"rn_open\"}", 1);
            js.jsonDclog("{\"systemName\":\"rn_close\"}", 0);
            for (int i = 0; i < 200 && events.size() < 1; i++) {
                Thread.sleep(10);
            }
            Thread.sleep(200);
            assertEquals(1, events.size());
            assertEquals("iot_rn_open", events.get(0).getAsJsonObject().get("systemName").getAsString());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            for (int i = 0; i < 200 && events.size() < 2; i++) {
                Thread.sleep(10);
            }
            assertEquals("iot_rn_close", events.get(1).getAsJsonObject().get("systemName").getAsString());
        } finally {
            server.stop();
        }
    }
}
