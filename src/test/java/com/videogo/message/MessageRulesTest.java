package com.videogo.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.alarm.AlarmLogInfoManager;
import com.videogo.eventbus.videogosdkevent.UnreadMessageEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * What the message pages and the push receiver rest on: AlarmLogInfoManager's lists (pushes by
 * notify type and camera, the outside list's order, the alarm list's ids) and MessageCtrl's unread
 * counts (floored at 0, sent as a sticky event).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageRulesTest {

    private final AlarmLogInfoManager manager = AlarmLogInfoManager.getInstance();
    private Context context;

    private static AlarmLogInfoEx push(String alarmId, int notifyType, String serial, int channel) {
        AlarmLogInfoEx info = new AlarmLogInfoEx();
        info.setNotifyType(notifyType);
        info.getAlarmMessage().setAlarmId(alarmId);
        info.getAlarmMessage().setDeviceSerial(serial);
        info.getAlarmMessage().setChannelNo(channel);
        return info;
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        manager.clearAlarmListFromNotifier();
        manager.clearAllOutsideAlarmList();
        manager.clearAlarmLogList();
    }

    @Test
    public void pushesInFrontAreKeptByTypeAndCamera() {
        AlarmLogInfoEx alarm = push("a1", 1, "S1", 1);
        AlarmLogInfoEx leave = push("l1", 2, "S1", 1);
        AlarmLogInfoEx otherCamera = push("l2", 2, "S1", 2);
        manager.insertAlarmLogInfoFromNotifier(context, "push", alarm);
        manager.insertAlarmLogInfoFromNotifier(context, "push", leave);
        manager.insertAlarmLogInfoFromNotifier(context, "push", otherCamera);
        // The same alarm id again replaces the first one.
        AlarmLogInfoEx again = push("a1", 1, "S1", 1);
        manager.insertAlarmLogInfoFromNotifier(context, "push", again);
        assertEquals(Arrays.asList(leave, otherCamera, again), manager.getAlarmLogInfoFromNotifier());

        assertEquals(Arrays.asList(leave), manager.getPushListFromNotifierByCamera(context, "S1", 1, 2));
        manager.clearLeaveMessageCameraPushInfo();
        assertEquals(Arrays.asList(otherCamera, again), manager.getAlarmLogInfoFromNotifier());

        manager.clearNotifierMessageList(1);
        assertEquals(Arrays.asList(otherCamera), manager.getAlarmLogInfoFromNotifier());
        manager.removeAlarmLogInfoFromNotifier(push("l2", 2, "S1", 2));
        assertEquals(0, manager.getAlarmLogInfoFromNotifier().size());
    }

    @Test
    public void outsidePushesComeNewestFirst() {
        AlarmLogInfoEx first = push("a1", 1, "S1", 1);
        AlarmLogInfoEx second = push("l1", 2, "S1", 1);
        manager.insertAllOutsideAlarmList(context, first);
        manager.insertAllOutsideAlarmList(context, second);
        assertEquals(Arrays.asList(second, first), manager.getAllOutsideAlarmList());
        assertEquals(Arrays.asList(second), manager.getAllOutsideAlarmList(2));
        assertEquals(2, manager.getAllOutsideAlarmSize());
    }

    @Test
    public void alarmListSkipsKnownIdsAndDeletesById() {
        AlarmLogInfoEx a = push("a1", 1, "S1", 1);
        AlarmLogInfoEx b = push("a2", 1, "S1", 1);
        manager.insertAlarmLog(Arrays.asList(a, b));
        manager.insertAlarmLog(Arrays.asList(push("a1", 1, "S1", 1)));
        manager.checkAllAlarmLogInfoList();
        assertEquals(1, a.getAlarmMessage().getIsCheck());

        assertSame(b, manager.deleteAlarmLogList("a2"));
        assertNull(manager.deleteAlarmLogList("a2"));
        manager.deleteAlarmLogList(a);
        assertNull(manager.deleteAlarmLogList("a1"));
    }

    @Test
    public void unreadCountsFloorAtZeroAndGoOutAsStickyEvent() {
        MessageCtrl ctrl = MessageCtrl.getInstance();
        ctrl.clearUnReadMessage();
        ctrl.decreaseUnreadCameraMessageCount();
        ctrl.increaseUnreadLeaveMessageCount(context);
        ctrl.updateSystemNotifyMessageCount(3);
        UnreadMessageEvent event = EventBus.getDefault().getStickyEvent(UnreadMessageEvent.class);
        assertEquals(0, event.alarmCount);
        assertEquals(1, event.leaveCount);
        assertEquals(3, event.noticeCount);
        ctrl.clearUnReadMessage();
        assertEquals(0, EventBus.getDefault().getStickyEvent(UnreadMessageEvent.class).leaveCount);
    }
}
