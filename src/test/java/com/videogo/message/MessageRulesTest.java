package com.videogo.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oblatix.dranevo.db.DbManager;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.standin.server.AppServer;
import com.oblatix.standin.server.MessageEndpoints;
import com.oblatix.xrouter.XRouter;
import com.tencent.mmkv.MMKV;
import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.alarm.AlarmLogInfoManager;
import com.videogo.common.NoticeInfoManager;
import com.videogo.data.db.RealmManager;
import com.videogo.eventbus.videogosdkevent.UnreadMessageEvent;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.message.detail.MessageImageActivity;
import com.videogo.message.filter.MessageFilterActivity;
import com.videogo.message.notice.NoticeCenterActivity;
import com.videogo.model.v3.device.DeviceCameraPair;
import com.videogo.model.v3.message.AlarmTagInfo;
import com.videogo.message.type.MsgTypeListActivity;
import com.videogo.model.v3.message.MsgTypeInfo;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.util.CommonVariable;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.xrouter.navigator.MessageNavigator;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the message pages and the push receiver rest on: AlarmLogInfoManager's lists (pushes by
 * notify type and camera, the outside list's order, the alarm list's ids) and MessageCtrl's unread
 * counts (floored at 0, sent as a sticky event); the message page listing a user's alarms from
 * the server stand-in (a tapped alarm read and opened in the picture page), the filter's tags, the
 * leave message page, the notice center and offline notices, and the message types page in the
 * user's saved order.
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

    /** The message page asks the server for the signed-in user's alarms and lists them, newest first. */
    @Test
    public void messagePageListsTheSignedInUsersAlarms() throws Exception {
        AppServer server = signedIn();
        try {
            JsonArray alarms = MessageEndpoints.box(server.store, "u1").getAsJsonArray("alarms");
            alarms.add(alarm("a2", "2026-03-02 10:05:00"));
            alarms.add(alarm("a1", "2026-03-02 09:00:00"));

            MessageActivity page = Robolectric.buildActivity(MessageActivity.class).setup().get();
            for (int i = 0; i < 100 && page.mMessageList.size() < 2; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, page.mMessageList.size());
            assertEquals("a2", page.mMessageList.get(0).getAlarmMessage().getAlarmId());
            // one day header above the day's two alarms
            assertEquals(3, page.mAdapter.getCount());

            // a tapped alarm is marked read on the server and opens its picture page
            page.mAdapter.getView(1, null, new FrameLayout(page)).findViewById(R.id.message_layout).performClick();
            Intent detail = shadowOf(page).getNextStartedActivity();
            assertEquals(MessageImageActivity.class.getName(), detail.getComponent().getClassName());
            JsonObject a2 = alarms.get(0).getAsJsonObject();
            for (int i = 0; i < 100 && !a2.has("isCheck"); i++) {
                Thread.sleep(20);
            }
            assertEquals(1, a2.get("isCheck").getAsInt());
            // created only: resuming needs the React host, which needs React's native loader
            MessageImageActivity picture = Robolectric.buildActivity(MessageImageActivity.class, detail).create().get();
            assertEquals("a2", picture.mAlarmList.get(picture.mCurrentIndex).getAlarmMessage().getAlarmId());
        } finally {
            server.stop();
        }
    }

    /** The leave message page lists the user's leave messages from the server, newest first. */
    @Test
    public void leaveMessagePageListsTheUsersMessages() throws Exception {
        AppServer server = signedIn();
        try {
            JsonArray leaves = MessageEndpoints.box(server.store, "u1").getAsJsonArray("leaves");
            for (String id : new String[]{"m2", "m1"}) {
                JsonObject leave = new JsonObject();
                leave.addProperty("messageId", id);
                leave.addProperty("deviceSerial", "D1");
                leave.addProperty("senderType", 1);
                leave.addProperty("createTime", id.equals("m2") ? 1767340000000L : 1767330000000L);
                leaves.add(leave);
            }
            // the page reloads when its last load is five minutes old (the emulated clock starts near 0)
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 600_000);
            LeaveMessageListActivity page = Robolectric.buildActivity(LeaveMessageListActivity.class).setup().get();
            for (int i = 0; i < 100 && page.mMessageList.size() < 2; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, page.mMessageList.size());
            assertEquals("m2", page.mMessageList.get(0).getLeaveMessage().getMessageId());
        } finally {
            server.stop();
        }
    }

    /**
     * The message types page (its route) lists the user's types from the server, the ones the user
     * keeps shown (the saved sort) first, each group in its saved order.
     */
    @Test
    public void messageTypesPageShowsKeptTypesFirst() throws Exception {
        AppServer server = signedIn();
        try {
            JsonArray types = MessageEndpoints.box(server.store, "u1").getAsJsonArray("msgTypes");
            for (int type = 1; type <= 3; type++) {
                JsonObject info = new JsonObject();
                info.addProperty("type", type);
                info.addProperty("name", "T" + type);
                types.add(info);
            }
            CommonVariable.init(context);
            CommonVariable.MSG_TYPE_SELECTED.set("3");
            CommonVariable.MSG_TYPE_UNSELECTED.set("2,1");
            XRouter.init(RuntimeEnvironment.getApplication());
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            XRouter.getRouter().create(MessageNavigator.class).toMsgTypeListActivity();
            Intent intent = shadowOf(from).getNextStartedActivity();
            assertEquals(MsgTypeListActivity.class.getName(), intent.getComponent().getClassName());

            MsgTypeListActivity page = Robolectric.buildActivity(MsgTypeListActivity.class, intent).setup().get();
            for (int i = 0; i < 100 && page.getMMsgTypeInfos().size() < 3; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            StringBuilder names = new StringBuilder();
            for (MsgTypeInfo info : page.getMMsgTypeInfos()) {
                names.append(info.getName()).append(info.isSelected() ? "+ " : " ");
            }
            assertEquals("T3+ T2 T1 ", names.toString());
        } finally {
            server.stop();
        }
    }

    /** The message filter lists the user's alarm tags from the server and hands back the one picked. */
    @Test
    public void filterHandsBackThePickedTag() throws Exception {
        AppServer server = signedIn();
        try {
            JsonObject tag = new JsonObject();
            tag.addProperty("tagCode", "T1");
            tag.addProperty("showInfo", "Person");
            tag.addProperty("type", "human");
            MessageEndpoints.box(server.store, "u1").getAsJsonArray("tagInfos").add(tag);
            // as the message page opens it with nothing chosen yet
            Activity messages = Robolectric.buildActivity(Activity.class).setup().get();
            MessageFilterActivity.luncahActivityForResult(messages, new ArrayList<AlarmTagInfo>(),
                    new ArrayList<DeviceCameraPair>(), new ArrayList<String>(), 1);
            Intent intent = shadowOf(messages).getNextStartedActivityForResult().intent;
            MessageFilterActivity filter = Robolectric.buildActivity(MessageFilterActivity.class, intent).setup().get();
            for (int i = 0; i < 100 && filter.mFilterAdapter == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            RecyclerView list = filter.findViewById(R.id.filter_list);
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < filter.mFilterAdapter.getItemCount(); i++) {
                if (filter.mFilterAdapter.getItem(i) instanceof AlarmTagInfo) {
                    list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.filter_item).performClick();
                }
            }
            filter.findViewById(R.id.confirm_button).performClick();
            // ButterKnife's click debounce re-enables clicks (for every later screen) on the main thread
            shadowOf(Looper.getMainLooper()).idle();
            List<AlarmTagInfo> picked = Parcels.unwrap(shadowOf(filter).getResultIntent()
                    .getParcelableExtra("com.oblatix.smart.EXTRA_ALARM_TAG_LIST"));
            assertEquals("T1", picked.get(0).getTagCode());
        } finally {
            server.stop();
        }
    }

    /**
     * The notice center shows a row for the offline and the system notices the server has; the
     * offline notices page lists the device-offline notices, newest first.
     */
    @Test
    public void noticeCenterAndOfflineNotices() throws Exception {
        AppServer server = signedIn();
        try {
            NoticeInfoManager.init(RuntimeEnvironment.getApplication());
            JsonArray pushes = MessageEndpoints.box(server.store, "u1").getAsJsonArray("pushes");
            for (String text : new String[]{"D2 went offline", "D1 went offline"}) {
                JsonObject push = new JsonObject();
                push.addProperty("msg", text);
                push.addProperty("msgType", 3);
                push.addProperty("pushTime", text.startsWith("D2") ? 1767340000000L : 1767330000000L);
                pushes.add(push);
            }
            JsonObject notice = new JsonObject();
            notice.addProperty("msg", "Firmware ready");
            notice.addProperty("msgType", 4);
            pushes.add(notice);
            NoticeCenterActivity center = Robolectric.buildActivity(NoticeCenterActivity.class).setup().get();
            for (int i = 0; i < 100 && center.mMessageInfos.size() < 2; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(NoticeCenterActivity.MessageCategory.OFFLINE_MESSAGE, center.mMessageInfos.get(0).category);
            assertEquals(NoticeCenterActivity.MessageCategory.NOTICE_MESSAGE, center.mMessageInfos.get(1).category);

            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 600_000);
            OfflineMessageListActivity page = Robolectric.buildActivity(OfflineMessageListActivity.class).setup().get();
            for (int i = 0; i < 100 && page.mMessageList.size() < 2; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, page.mMessageList.size());
            assertEquals("D2 went offline", page.mMessageList.get(0).getMsg());
        } finally {
            server.stop();
        }
    }

    /** The server stand-in with the app signed in as u1, set up as CustomApplication and the log-in leave it. */
    private static AppServer signedIn() throws Exception {
        AppServer server = AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        GlobalVariable.init(app);
        ARouter.init(app);
        Realm.init(app);
        DbManager.init(app);
        RealmManager.init(app);
        LocalInfo.init(app, app.getPackageName());
        CustomManager.INSTANCE.init(app, null);
        RestfulBaseInfo.getInstance().init(app, null);
        LocalInfo.getInstance().setServAddr(server.url());
        LocalInfo.getInstance().setUserID("u1");
        LocalInfo.getInstance().setSessionID(server.store.openSession("u1"));
        RetrofitFactory.clearCache();
        return server;
    }

    private static JsonObject alarm(String id, String time) {
        JsonObject alarm = new JsonObject();
        alarm.addProperty("alarmId", id);
        alarm.addProperty("deviceSerial", "D1");
        alarm.addProperty("channelNo", 1);
        alarm.addProperty("alarmType", 10000);
        alarm.addProperty("alarmStartTime", time);
        return alarm;
    }
}
