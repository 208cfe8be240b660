package com.videogo.androidpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.oblatix.dranevo.db.DbManager;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.xrouter.XRouter;
import com.tencent.mmkv.MMKV;
import com.videogo.common.ActivityStack;
import com.videogo.push.PushUtils;
import com.videogo.pushui.R;
import com.videogo.pushui.androidpn.NotifierActivity;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;

import io.realm.Realm;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

/** A push from the push client reaches the signed-in user: a notification in the background, a pop-up in front. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushReceiveTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        GlobalVariable.init(app);
        CustomManager.INSTANCE.init(app, null);
        LocalInfo.init(app, app.getPackageName());
        Realm.init(app);
        DbManager.init(app);
        DbManager.clearCache();
        XRouter.init(app);
        ActivityStack.mInstance = null; // a new process: no pages yet
        LocalInfo.getInstance().setSessionID("s1");
        LocalInfo.getInstance().setRfSessionID("r1");
        GlobalVariable.PAGE_IS_RESUMED.set(false);
    }

    /** What the push client hands on: an alarm of camera D10000001. */
    private void push() {
        PushUtils.transmitNotification(app, "{\"id\":\"7\",\"message\":\"Motion detected\",\"t\":" + System.currentTimeMillis()
                + ",\"ext\":\"1,2026-12-16 07:00:00,D10000001,1,10000,http://pic/1.jpg\"}", 0);
    }

    @Test
    public void anAlarmInTheBackgroundIsNotified() throws Exception {
        push();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        for (int i = 0; i < 150 && notifications.size() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("Motion detected", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void anAlarmInTheForegroundPopsUpAndOpensItsDetail() throws Exception {
        ActivityManager.RunningAppProcessInfo main = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        main.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(main));
        GlobalVariable.PAGE_IS_RESUMED.set(true);
        push();
        Intent popup = null;
        for (int i = 0; i < 150 && (popup = shadowOf(app).getNextStartedActivity()) == null; i++) {
            Thread.sleep(20);
        }
        Activity notifier = Robolectric.buildActivity(NotifierActivity.class, popup).setup().get();
        ListView list = notifier.findViewById(R.id.notifier_list);
        list.getAdapter().getView(0, null, list).performClick();
        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertTrue(notifier.isFinishing());
    }
}
