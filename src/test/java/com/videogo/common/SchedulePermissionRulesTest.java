/*
 * Each test builds its subject fresh under a bare Application, so no test depends on another or on
 * app start-up. Days, permissions and times are checked through pure calls. The handler test
 * finishes a real Robolectric activity.
 */
package com.videogo.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.videogo.camera.CameraPermission;
import com.videogo.devicemgt.CalculateDefencePlan;
import com.videogo.util.DateTimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * Rules that the device and message pages rest on: the text of a defence plan's days, a shared
 * camera's permission bits, parsing of full time strings, and handlers that drop messages once
 * their page is finishing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SchedulePermissionRulesTest {

    @Test
    public void defencePlanDays() {
        CalculateDefencePlan plan = new CalculateDefencePlan(RuntimeEnvironment.getApplication());
        // alarmDate is a comma list of day indexes. As "0,2" shows, 0 is Monday, so 0 to 4 are the
        // weekdays and 5 and 6 the weekend.
        plan.alarmDate = "0,1,2,3,4,5,6";
        assertEquals("Every day", plan.setDateDisplay());
        assertTrue(plan.isAllDays());
        plan.alarmDate = "0,1,2,3,4";
        assertEquals("Weekdays", plan.setDateDisplay());
        plan.alarmDate = "5,6";
        assertEquals("Weekends", plan.setDateDisplay());
        plan.alarmDate = "0,2";
        assertEquals("Monday, Wednesday", plan.setDateDisplay());
        assertFalse(plan.isAllDays());
    }

    @Test
    public void defencePlanWithNoDayNamesNoDay() {
        CalculateDefencePlan plan = new CalculateDefencePlan(RuntimeEnvironment.getApplication());
        // parseAlarmDate fills the check array. Unticking both days and then calling
        // updateAlarmDate rebuilds alarmDate from the array with no day left, which must display
        // as an empty string.
        plan.parseAlarmDate("0,2");
        plan.getIsChecked()[0] = false;
        plan.getIsChecked()[2] = false;
        plan.updateAlarmDate();
        assertEquals("", plan.setDateDisplay());
    }

    @Test
    public void cameraPermissionBits() {
        // 5 is binary 101, so bits 1 and 4 are set and map to PREVIEW and MESSAGE, in that order.
        // PLAYBACK's bit is not among them. 256 | 1 gives 257, which holds PTZ's bit.
        assertEquals(Arrays.asList(CameraPermission.PREVIEW, CameraPermission.MESSAGE),
                CameraPermission.checkPermissions(5));
        assertFalse(CameraPermission.PLAYBACK.checkPermission(5));
        assertTrue(CameraPermission.PTZ.checkPermission(256 | 1));
    }

    @Test
    public void fullTimeStrings() {
        // A full "yyyy-MM-dd HH:mm:ss" string must round-trip through the millisecond value. A
        // date alone or a null input yields 0 rather than throwing.
        long t = DateTimeUtil.get19TimeInMillis("2024-03-05 10:00:30");
        assertEquals("2024-03-05 10:00:30", DateTimeUtil.formatTimeToYMDHMS(t));
        assertEquals(0, DateTimeUtil.get19TimeInMillis("2024-03-05"));
        assertEquals(0, DateTimeUtil.get19TimeInMillis(null));
    }

    @Test
    public void handlerOfFinishingPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The handler reports its activity's finishing state, which is what lets it drop messages
        // after finish().
        HikHandler handler = new HikHandler(activity);
        assertFalse(handler.isFinishing());
        activity.finish();
        assertTrue(handler.isFinishing());
    }
}
