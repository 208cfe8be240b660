/*
 * Each test logs in, sets how the system ranks the app's process, then feeds a push in JSON
 * straight into the listener of the long link's singleton, as if it had arrived over the link.
 * With the process ranked as cached, the test waits for the posted notification and checks its
 * text and target. Ranked in the foreground, the push instead yields an intent to
 * NotifierActivity, which the test opens and taps. The ranking is set before each push so that the
 * push is handled under it.
 */
package com.videogo.androidpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.oblatix.longlink.EzLongLink;
import com.videogo.AppRun;
import com.videogo.main.EmptyActivity;
import com.videogo.pushui.R;
import com.videogo.pushui.androidpn.NotifierActivity;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * A push from the push client reaches the logged-in user: a notification while the app is in the
 * background, a pop-up in front, whose message opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushReceiveTest {
    @Rule
    public final AppRun app = new AppRun();

    /** What the push service's long link hands the app: an alarm of camera D10000001. */
    private static void push(String id, String alert) {
        push(id, alert, "1,2026-12-16 07:00:00,D10000001,1,10000,http://pic/1.jpg");
    }

    /** The same, with the push's own ext (its type first). */
    private static void push(String id, String alert, String ext) {
        // The listener is a private field of the EzLongLink singleton, read by reflection. Each
        // test logs in before pushing, so the field is read after login.
        EzLongLink.EzLongLinkCallbackListener link = ReflectionHelpers.getField(EzLongLink.getInstance(), "listener");
        // The JSON is built by joining strings with no escaping, so id, alert and ext must hold no
        // quote or backslash. pushTime is the current clock, written as a bare number.
        link.dataCallback("{\"id\":\"" + id + "\",\"alert\":\"" + alert + "\",\"pushTime\":" + System.currentTimeMillis()
                + ",\"ext\":\"" + ext + "\"}");
    }

    /** The app's process as the system ranks it. */
    private void processImportance(int importance) {
        // The pid is 1 and the process is named by AppRun.PACKAGE. setProcesses replaces the whole
        // list, so this one entry is all the app can see of its ranking.
        ActivityManager.RunningAppProcessInfo main = new ActivityManager.RunningAppProcessInfo(AppRun.PACKAGE, 1, null);
        main.importance = importance;
        shadowOf((ActivityManager) app.app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(main));
    }

    @Test
    public void anAlarmIsNotifiedInTheBackgroundAndPopsUpInFrontOpeningItsDetail() throws Exception {
        app.logIn();

        // Cached means the app is in the background here, so the push should end in the
        // notification manager rather than in a pop-up.
        processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        push("7", "Motion detected");
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.app().getSystemService(Context.NOTIFICATION_SERVICE));
        // The push is handled asynchronously, so the test waits for a notification. It then checks
        // that exactly one was posted, which rules out duplicates.
        AppRun.waitFor(() -> notifications.size() > 0);
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("Motion detected", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The ranking is switched before the second push, so the same kind of alarm now leads to
        // an intent instead of a notification.
        processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        push("8", "Door opened");
        Intent popup = app.follow(10000);
        assertEquals(NotifierActivity.class.getName(), popup.getComponent().getClassName());
        Activity notifier = app.open(popup);
        ListView list = notifier.findViewById(R.id.notifier_list);
        // getView builds row 0 directly, without laying out the list, and clicks it. The click
        // must both send the next intent (the detail) and finish the pop-up.
        list.getAdapter().getView(0, null, list).performClick();
        assertNotNull(app.follow(10000));
        assertTrue(notifier.isFinishing());
    }

    @Test
    public void anAlarmOfACameraNotOnTheAccountIsNotifiedThoughItsTextHasNoBracket() throws Exception {
        app.logIn();

        processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        // D99999999 is a serial that was never added to the account, and the alert has no bracket.
        // The notification text must still equal the alert as given.
        push("9", "Garage detected motion", "1,2026-12-16 07:00:00,D99999999,1,10000,http://pic/1.jpg");
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.app().getSystemService(Context.NOTIFICATION_SERVICE));
        AppRun.waitFor(() -> notifications.size() > 0);
        assertEquals(1, notifications.size());
        assertEquals("Garage detected motion",
                notifications.getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aSystemMessageWithoutWebLinkIsNotifiedAndOpensTheApp() throws Exception {
        app.logIn();

        processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        // The ext starts with type 4 instead of the alarm's type 1, so the push is read as a
        // system message. The test name says it carries no web link.
        push("10", "Service notice", "4,0,2026-12-16 07:00:00");
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.app().getSystemService(Context.NOTIFICATION_SERVICE));
        AppRun.waitFor(() -> notifications.size() > 0);
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("Service notice", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent of the content PendingIntent shows which page a tap opens.
        assertEquals(EmptyActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
