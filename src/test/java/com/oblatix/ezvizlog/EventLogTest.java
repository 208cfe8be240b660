package com.oblatix.ezvizlog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.oblatix.standin.server.StatisticsEndpoints;
import com.videogo.AppRun;
import com.videogo.constant.Config;
import com.videogo.data.configuration.SystemConfigRepository;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.main.MainTabActivity;
import com.videogo.model.v3.configuration.GrayConfigType;
import com.videogo.model.v3.configuration.SystemConfigInfo;
import com.videogo.reactnative.OblatixRNManager;
import com.videogo.util.LocalInfo;
import com.videogo.util.PrivacyUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The event log of a returning user's app (a build with logging on), as React pages write it: turned
 * on by the server at the start, to the log server of the system configuration that an earlier start
 * kept, an instant event
 * goes to the log server at once, a normal one goes with the next timed upload.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EventLogTest {
    @Rule
    public final AppRun app = new AppRun();

    private static boolean received(JsonArray events, String systemName) {
        synchronized (events) {
            for (JsonElement event : events) {
                if (systemName.equals(event.getAsJsonObject().get("systemName").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void waitUpTo(long millis, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
    }

    @Test
    public void instantEventsGoAtOnceNormalOnesWithTheTimer() throws Exception {
        app.server.store.setGrayConfig(GrayConfigType.DCLOG_UNLOGIN_ENABLE.key, "1", "event log");
        app.server.store.config("system").addProperty("dclogUrl", app.server.url());
        // a returning user: the privacy policy agreed, a refresh session and the system configuration
        // (with its log server) kept from an earlier start
        app.app();
        // a build with logging on: only such a build gives the event log its server at the start
        Config.LOGGING = true;
        PrivacyUtils.agreePrivacy();
        LocalInfo.getInstance().setRfSessionID(app.server.store.openRefreshSession(app.userId));
        SystemConfigInfo kept = new SystemConfigInfo();
        kept.setDclogUrl(app.server.url());
        SystemConfigRepository.saveSystemConfig(kept).local();
        app.launch();
        MainTabActivity tab = (MainTabActivity) app.open(app.mainTab);
        app.follow(1000);
        JsonArray events = StatisticsEndpoints.events(app.server.store);

        // a React page logs through the log module the app gives React, and through the app's bridge
        EZReactContextManager.sLogModule.jsonDclog("{\"systemName\":\"rn_open\"}", 1);
        EZReactContextManager.sLogModule.jsonDclog("{\"systemName\":\"rn_close\"}", 0);
        app.reactModule(tab, OblatixRNManager.class).dclogAction(7);
        waitUpTo(10000, () -> received(events, "iot_rn_open"));
        assertTrue(received(events, "iot_rn_open"));
        assertFalse(received(events, "iot_rn_close"));
        assertFalse(received(events, "iot_user_action"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        waitUpTo(10000, () -> received(events, "iot_rn_close") && received(events, "iot_user_action"));
        assertTrue(received(events, "iot_rn_close"));
        assertTrue(received(events, "iot_user_action"));
    }
}
