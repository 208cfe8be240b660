package com.videogo.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oblatix.standin.server.AppServer;
import com.oblatix.standin.server.DeviceEndpoints;
import com.oblatix.standin.server.MessageEndpoints;
import com.oblatix.standin.server.NewsEndpoints;
import com.oblatix.xrouter.XRouter;
import com.videogo.AppRun;
import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.alarm.AlarmLogInfoManager;
import com.videogo.common.NoticeInfoManager;
import com.videogo.constant.UrlManager;
import com.videogo.data.device.DeviceRepository;
import com.videogo.eventbus.videogosdkevent.UnreadMessageEvent;
import com.videogo.ezhybridnativesdk.EZReactCardView;
import com.videogo.exception.BaseException;
import com.videogo.leavemessage.LeaveMediaPlayer;
import com.videogo.leavemessage.LeaveMessageExecute;
import com.videogo.leavemessage.LeaveMessageItem;
import com.videogo.leavemessage.LeaveMessageManager;
import com.videogo.message.detail.MessageImageActivity;
import com.videogo.message.filter.MessageFilterActivity;
import com.videogo.message.leavemessage.LeaveMessageActivity;
import com.videogo.message.list.MsgListActivity;
import com.videogo.message.notice.NoticeCenterActivity;
import com.videogo.message.type.MsgTypeListActivity;
import com.videogo.model.v3.message.AlarmTagInfo;
import com.videogo.model.v3.message.LeaveMessage;
import com.videogo.model.v3.message.MsgTypeInfo;
import com.videogo.reactnative.moudle.EZRNBusinessMoudle;
import com.videogo.reactnative.moudle.EZRNMessaageMoudle;
import com.videogo.restful.bean.resp.square.SquareMessage;
import com.videogo.util.CommonVariable;
import com.videogo.util.LocalInfo;
import com.videogo.util.MD5Util;
import com.videogo.util.ThreadManager;
import com.videogo.widget.common.SingleEditText;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.widget.oblatix.list.EZMultipleSelectItem;
import com.videogo.widget.pulltorefresh.PullToRefreshListView;
import com.videogo.xrouter.navigator.MessageNavigator;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * What the message pages and the push receiver rest on: AlarmLogInfoManager's lists (pushes by
 * notify type and camera, the outside list's order, the alarm list's ids) and MessageCtrl's unread
 * counts (floored at 0, sent as a sticky event); and the message pages as the logged-in app opens
 * them against the server stand-in: the message page (Edit, a tapped alarm read and opened in the
 * picture page), a locked picture's password asked and taken, saving a picture to the cloud space,
 * the filter, the notice center with its leave message, square, offline and shop rows, the message
 * types and their lists, and the news.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MessageRulesTest {
    @Rule
    public final AppRun app = new AppRun();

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
        context = app.app();
        manager.clearAlarmListFromNotifier();
        manager.clearAllOutsideAlarmList();
        manager.clearAlarmLogList();
        LeaveMessageManager.getInstance().clearLeaveMessageList();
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

    /** Opens the message page by its route, as the app does, once logged in. */
    private MessageActivity messagePage() throws Exception {
        app.logIn();
        XRouter.getRouter().create(MessageNavigator.class).toMessageActivity();
        MessageActivity page = (MessageActivity) app.open(app.follow(3000));
        waitFor(() -> page.mAdapter.getCount() > 0);
        return page;
    }

    /** Runs the main looper, its clock going on (list animations run on it), until the condition holds or 5 s are up. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Lays a list out 1080 px wide and as high as its rows, so they are all made. */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The row of an adapter position as the page lays its list out on the screen. */
    private static View row(Activity page, ListView list, int position) {
        AppRun.layOut(page);
        return list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    /** A tap as the finger gives it (down and up on the view). */
    private static void touch(View view) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The message page lists the user's alarms newest first; in edit mode the picked alarms show their
     * marks and Delete deletes them at the server, the others stay; a tapped alarm is marked read on the
     * server and opens its picture page.
     */
    @Test
    public void messagePageListsTheSignedInUsersAlarms() throws Exception {
        JsonArray alarms = MessageEndpoints.box(app.server.store, app.userId).getAsJsonArray("alarms");
        alarms.add(alarm("a3", "2026-03-02 10:30:00"));
        alarms.add(alarm("a2", "2026-03-02 10:05:00"));
        alarms.add(alarm("a1", "2026-03-02 09:00:00"));
        MessageActivity page = messagePage();
        waitFor(() -> page.mMessageList.size() == 3);
        assertEquals("a3", page.mMessageList.get(0).getAlarmMessage().getAlarmId());
        // one day header above the day's three alarms
        assertEquals(4, page.mAdapter.getCount());

        touch(page.mTitleEditBtn);
        assertTrue(page.mCheckMode);
        assertEquals(View.VISIBLE, page.mCheckModeBottomLayout.getVisibility());
        ListView list = page.mMessageListView.getRefreshableView();
        row(page, list, 1).findViewById(R.id.message_layout).performClick();
        row(page, list, 3).findViewById(R.id.message_layout).performClick();
        for (int position = 1; position <= 3; position++) {
            ImageView check = row(page, list, position).findViewById(R.id.message_check);
            assertEquals(View.VISIBLE, check.getVisibility());
            assertEquals(position != 2, check.isSelected());
            assertNotNull(check.getDrawable());
        }
        AppRun.print(page, "MessageActivity_edit");
        page.mDeleteButton.performClick();
        ((EZDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
        waitFor(() -> alarms.size() == 1);
        assertEquals("a2", alarms.get(0).getAsJsonObject().get("alarmId").getAsString());
        waitFor(() -> page.mMessageList.size() == 1);
        assertFalse(page.mCheckMode);

        page.mAdapter.getView(1, null, new FrameLayout(page)).findViewById(R.id.message_layout).performClick();
        Intent detail = app.follow(3000);
        assertEquals(MessageImageActivity.class.getName(), detail.getComponent().getClassName());
        JsonObject a2 = alarms.get(0).getAsJsonObject();
        waitFor(() -> a2.has("isCheck"));
        assertEquals(1, a2.get("isCheck").getAsInt());
        MessageImageActivity picture = (MessageImageActivity) app.open(detail);
        assertEquals("a2", picture.mAlarmList.get(picture.mCurrentIndex).getAlarmMessage().getAlarmId());
    }

    /**
     * The message page opened for a device the app doesn't hold (its route with a device id) lists the
     * user's alarms, unfiltered.
     */
    @Test
    public void messagePageOfAnUnknownDeviceListsTheAlarms() throws Exception {
        MessageEndpoints.box(app.server.store, app.userId).getAsJsonArray("alarms").add(alarm("a1", "2026-03-02 09:00:00"));
        app.logIn();
        XRouter.getRouter().create(MessageNavigator.class).toMessageActivity("GONE1", 1);
        MessageActivity page = (MessageActivity) app.open(app.follow(3000));
        waitFor(() -> page.mMessageList.size() == 1);
        assertEquals("a1", page.mMessageList.get(0).getAlarmMessage().getAlarmId());
        assertFalse(page.mTitleFilterBtn.isSelected());
    }

    /**
     * On the picture page of the user's camera, Save (in the menu) saves the shown alarm's
     * picture to the cloud space once it is loaded; a finger swipe shows the next alarm, saved the same way.
     */
    @Test
    public void alarmPictureSavedToCloudSpace() throws Exception {
        userCamera();
        JsonObject box = MessageEndpoints.box(app.server.store, app.userId);
        box.getAsJsonArray("alarms").add(pictured(alarm("a2", "2026-03-02 10:05:00"), Color.BLUE));
        box.getAsJsonArray("alarms").add(pictured(alarm("a1", "2026-03-02 09:00:00"), Color.GREEN));
        MessageImageActivity picture = firstAlarmPicture();
        JsonArray files = box.getAsJsonArray("cloudFiles");
        ViewGroup content = picture.findViewById(android.R.id.content);
        for (String alarmId : new String[]{"a2", "a1"}) {
            int shown = alarmId.equals("a2") ? 0 : 1;
            if (shown == 1) {
                // a finger drags the picture leftwards over more than half the page and lifts, the
                // screen laid out between its moves as the frames come
                View screen = AppRun.layOut(picture);
                Rect gallery = AppRun.place(picture.mGallery);
                int y = gallery.centerY(), third = gallery.width() / 3;
                int[][] moves = {{MotionEvent.ACTION_DOWN, gallery.centerX() + third},
                        {MotionEvent.ACTION_MOVE, gallery.centerX() - third}, {MotionEvent.ACTION_UP, gallery.centerX() - third}};
                long down = SystemClock.uptimeMillis();
                for (int[] move : moves) {
                    screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), move[0], move[1], y, 0));
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    AppRun.layOut(picture);
                }
                // the page comes to rest in the frames (their animation step and layout) that follow
                waitFor(() -> {
                    picture.mGallery.computeScroll();
                    AppRun.layOut(picture);
                    return picture.mGallery.getSelectedView().getLeft() == 0;
                });
                assertEquals(0, picture.mGallery.getSelectedView().getLeft());
            }
            waitFor(() -> picture.mCurrentIndex == shown && picture.mCollectionButton.isEnabled());
            assertEquals(shown, picture.mGallery.getSelectedItemPosition());
            assertEquals(alarmId, picture.mAlarmList.get(picture.mCurrentIndex).getAlarmMessage().getAlarmId());
            picture.mTitleMenuButton.performClick();
            assertEquals(View.VISIBLE, picture.mMenuLayout.getVisibility());
            assertTrue(picture.mCollectionButton.isEnabled());
            picture.mCollectionButton.performClick();
            waitFor(() -> files.size() == shown + 1);
            assertEquals(shown + 1, files.size());
            JsonObject file = files.get(shown).getAsJsonObject();
            assertEquals(alarmId, file.get("fileId").getAsString());
            assertEquals("D1", file.get("deviceSerial").getAsString());
            assertEquals("2", file.get("fileType").getAsString());
            // the saved note, a React card over the whole page, goes when its close is tapped (its module's call)
            waitFor(() -> content.getChildAt(content.getChildCount() - 1) instanceof EZReactCardView);
            assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof EZReactCardView);
            EZRNBusinessMoudle.getInstance(new ReactApplicationContext(app.app())).closeRNCollectionModal();
            waitFor(() -> content.getChildCount() == 1);
            assertEquals(1, content.getChildCount());
        }
        AppRun.print(picture);
    }

    /** The alarms' camera D1 as the user's, in the family's room "Hall". */
    private JsonObject userCamera() {
        long family = app.server.store.familiesOf(app.userId).get(0).get("id").getAsLong();
        return DeviceEndpoints.device(app.server.store, app.userId, family,
                DeviceEndpoints.room(app.server.store, family, "Hall"), "D1", "Door", "IPC", 1, true);
    }

    /** The picture page of the message page's first alarm, tapped once the app knows the user's camera D1. */
    private MessageImageActivity firstAlarmPicture() throws Exception {
        MessageActivity page = messagePage();
        AppRun.waitFor(() -> DeviceRepository.getDevice("D1").local() != null);
        page.mAdapter.getView(1, null, new FrameLayout(page)).findViewById(R.id.message_layout).performClick();
        return (MessageImageActivity) app.open(app.follow(3000));
    }

    /** A cloud alarm's picture of one colour as the server hands it: crypt 2, its key in the check sum. */
    private JsonObject pictured(JsonObject alarm, int color) throws Exception {
        alarm.addProperty("isCloud", 1);
        alarm.addProperty("crypt", 2);
        alarm.addProperty("checkSum", "00000000000000000000000000000000");
        alarm.addProperty("picUrl", app.encryptedPicture(alarm.get("alarmId").getAsString() + ".jpg", color, new byte[48], new byte[16]));
        return alarm;
    }

    /**
     * An alarm picture locked with a password the app doesn't hold: as the picture page opens it asks
     * for it, offering decryption by SMS code for the user's camera that supports it; after Cancel a tap
     * on the picture asks again; a wrong password is said to be wrong and asked again, the right one
     * shows the picture.
     */
    @Test
    public void lockedAlarmPictureAsksForItsPassword() throws Exception {
        JsonObject camera = userCamera();
        // the 28th support, remote auth codes
        camera.addProperty("supportExtShort", String.join("|", Collections.nCopies(27, "0")) + "|1");
        MessageEndpoints.box(app.server.store, app.userId).getAsJsonArray("alarms").add(locked(alarm("a1", "2026-03-02 09:00:00"), "ABCDEF"));
        MessageImageActivity picture = firstAlarmPicture();

        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof EZDialog && ShadowDialog.getLatestDialog().isShowing());
        EZDialog asked = (EZDialog) ShadowDialog.getLatestDialog();
        TextView decrypt = asked.findViewById(R.id.decrypt);
        assertEquals(View.VISIBLE, decrypt.getVisibility());
        assertEquals(picture.getString(R.string.decrypt_via_sms_verification_code), decrypt.getText().toString());
        View panel = asked.getWindow().getDecorView();
        AppRun.waitFor(() -> panel.getHeight() > 0);
        AppRun.save(panel, "MessageImageActivity_password");

        // Cancel, then a tap on the locked picture asks again
        asked.mButtonLayout.getChildAt(0).performClick();
        assertFalse(asked.isShowing());
        AppRun.layOut(picture);
        waitFor(() -> picture.mGallery.getSelectedView().getTag(R.id.tag_key_load_image_result) == MsgImageStatus.IS_LOCKED);
        touch(picture.mGallery);
        waitFor(() -> ShadowDialog.getLatestDialog() != asked);
        EZDialog tapped = (EZDialog) ShadowDialog.getLatestDialog();
        assertTrue(tapped != asked && tapped.isShowing());
        // a wrong password says so and offers to try again; the right one shows the picture
        tapped.<SingleEditText>findViewById(R.id.new_password).getEditText().setText("ABC");
        tapped.getPositiveButton().performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog wrong = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(picture.getString(R.string.common_passwd_error), shadowOf(wrong).getMessage().toString());
        wrong.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof EZDialog);
        EZDialog again = (EZDialog) ShadowDialog.getLatestDialog();
        again.<SingleEditText>findViewById(R.id.new_password).getEditText().setText("ABCDEF");
        again.getPositiveButton().performClick();
        waitFor(() -> picture.mGallery.getSelectedView() != null && picture.mGallery.getSelectedView().getTag(R.id.tag_key_bitmap) != null);
        Bitmap shown = (Bitmap) picture.mGallery.getSelectedView().getTag(R.id.tag_key_bitmap);
        assertEquals(Color.GREEN, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        AppRun.print(picture, "MessageImageActivity_unlocked");
    }

    /** A plain alarm picture beside a locked one in the list loads plain, asking nothing; the locked one shows the lock. */
    @Test
    public void plainAlarmPictureBesideLockedOneLoadsPlain() throws Exception {
        userCamera();
        JsonArray alarms = MessageEndpoints.box(app.server.store, app.userId).getAsJsonArray("alarms");
        alarms.add(pictured(alarm("a2", "2026-03-02 10:05:00"), Color.BLUE));
        alarms.add(locked(alarm("a1", "2026-03-02 09:00:00"), "ABCDEF"));
        MessageImageActivity picture = firstAlarmPicture();
        waitFor(() -> picture.mGallery.getSelectedView() != null && picture.mGallery.getSelectedView().getTag(R.id.tag_key_bitmap) != null && picture.mAdapter.mEncryptedArray.get(1));
        Bitmap shown = (Bitmap) picture.mGallery.getSelectedView().getTag(R.id.tag_key_bitmap);
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertFalse(picture.mAdapter.mEncryptedArray.get(0));
        assertFalse(ShadowDialog.getLatestDialog() instanceof EZDialog);
        assertTrue(picture.mAdapter.mEncryptedArray.get(1));
    }

    /** After Cancel, a finger swipe that starts on the locked picture goes on to the next alarm, asking nothing. */
    @Test
    public void swipeLeavesLockedAlarmPicture() throws Exception {
        userCamera();
        JsonArray alarms = MessageEndpoints.box(app.server.store, app.userId).getAsJsonArray("alarms");
        alarms.add(locked(alarm("a2", "2026-03-02 10:05:00"), "ABCDEF"));
        alarms.add(pictured(alarm("a1", "2026-03-02 09:00:00"), Color.BLUE));
        MessageImageActivity picture = firstAlarmPicture();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof EZDialog && ShadowDialog.getLatestDialog().isShowing());
        EZDialog asked = (EZDialog) ShadowDialog.getLatestDialog();
        asked.mButtonLayout.getChildAt(0).performClick();
        AppRun.layOut(picture);
        waitFor(() -> picture.mGallery.getSelectedView().getTag(R.id.tag_key_load_image_result) == MsgImageStatus.IS_LOCKED);
        // the finger goes down on the picture, moves leftwards in steps over more than half the page and lifts
        int width = picture.mGallery.getWidth(), y = picture.mGallery.getHeight() / 2;
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 6; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            if (action == MotionEvent.ACTION_UP) {
                picture.mAdapter.notifyDataSetChanged(); // as a picture's load ends before the next layout
            }
            picture.mGallery.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, action, width * (6 - Math.min(step, 5)) / 8, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // the page comes to rest in the frames (their animation step and layout) that follow
        waitFor(() -> {
            picture.mGallery.computeScroll();
            AppRun.layOut(picture);
            return picture.mGallery.getSelectedView().getLeft() == 0 && picture.mGallery.getSelectedView().getTag(R.id.tag_key_bitmap) != null;
        });
        assertEquals(1, picture.mGallery.getSelectedItemPosition());
        assertSame(asked, ShadowDialog.getLatestDialog());
        AppRun.print(picture, "MessageImageActivity_swiped");
    }

    /** A camera-encrypted alarm whose picture is locked with a password the app doesn't hold. */
    private JsonObject locked(JsonObject alarm, String password) throws Exception {
        alarm.addProperty("isCloud", 1);
        alarm.addProperty("crypt", 1);
        alarm.addProperty("checkSum", MD5Util.getTwiceMD5String(password));
        alarm.addProperty("picUrl", lockedPicture(alarm.get("alarmId").getAsString() + ".jpg", password));
        return alarm;
    }

    /** A green picture as the camera uploads it locked with a password: its 48-byte head holding the
     * password's check sum, then the PNG encrypted under the password. */
    private String lockedPicture(String name, String password) throws Exception {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        head.write(new byte[16]);
        head.write(MD5Util.getTwiceMD5String(password).getBytes());
        return app.encryptedPicture(name, Color.GREEN, head.toByteArray(), Arrays.copyOf(password.getBytes(), 16));
    }

    /**
     * The filter lists the user's alarm tags; the tag picked filters the message page to the
     * alarms that carry it (the server's advanced search); a tag that no alarm carries leaves the list empty.
     */
    @Test
    public void filterShowsTheAlarmsOfThePickedTag() throws Exception {
        JsonObject box = MessageEndpoints.box(app.server.store, app.userId);
        for (String code : new String[]{"T1", "T2"}) {
            JsonObject tag = new JsonObject();
            tag.addProperty("tagCode", code);
            tag.addProperty("showInfo", code.equals("T1") ? "Person" : "Pet");
            tag.addProperty("type", code.equals("T1") ? "human" : "pet");
            box.getAsJsonArray("tagInfos").add(tag);
        }
        JsonArray alarms = box.getAsJsonArray("alarms");
        alarms.add(alarm("a3", "2026-03-02 11:00:00"));
        alarms.add(tagged(alarm("a2", "2026-03-02 10:05:00"), "T1"));
        alarms.add(tagged(alarm("a1", "2026-03-01 09:00:00"), "T1"));
        MessageActivity page = messagePage();
        waitFor(() -> page.mMessageList.size() == 3);

        assertEquals(0, filterBy(page, "T2"));
        assertEquals(2, filterBy(page, "T1"));
        assertEquals("a2", page.mMessageList.get(0).getAlarmMessage().getAlarmId());
        assertEquals("a1", page.mMessageList.get(1).getAlarmMessage().getAlarmId());
        AppRun.print(page, "MessageActivity_filtered");
    }

    /** Taps the filter, picks the tag of tagCode alone, confirms; returns the alarms then listed. */
    private int filterBy(MessageActivity page, String tagCode) throws Exception {
        page.mTitleFilterBtn.performClick();
        Intent intent = app.follow(3000);
        MessageFilterActivity filter = (MessageFilterActivity) app.open(intent);
        waitFor(() -> filter.mFilterAdapter != null && filter.mFilterAdapter.getItemCount() > 2);
        RecyclerView list = filter.findViewById(R.id.filter_list);
        for (int i = 0; i < filter.mFilterAdapter.getItemCount(); i++) {
            Object item = filter.mFilterAdapter.getItem(i);
            if (item instanceof AlarmTagInfo) {
                layOut(list);
                EZMultipleSelectItem row = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.filter_item);
                if (tagCode.equals(((AlarmTagInfo) item).getTagCode()) != row.isChecked()) {
                    row.performClick();
                }
            }
        }
        filter.findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(page).receiveResult(intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        waitFor(() -> {
            AppServer.Call asked = app.server.lastReceived("/v3/alarmExtLogs/v1/advanced");
            return asked != null && tagCode.equals(asked.param("tagCode"));
        });
        // the title buttons come back once the answer is shown
        waitFor(page.mTitleFilterBtn::isEnabled);
        return page.mMessageList.size();
    }

    /**
     * The notice center's leave message row opens the user's leave messages (newest first); a
     * tapped one opens its device's conversation and is marked read on the server.
     */
    @Test
    public void leaveMessageOpensItsConversation() throws Exception {
        JsonArray leaves = MessageEndpoints.box(app.server.store, app.userId).getAsJsonArray("leaves");
        for (String id : new String[]{"m2", "m1"}) {
            JsonObject leave = new JsonObject();
            leave.addProperty("messageId", id);
            leave.addProperty("deviceSerial", "D1");
            leave.addProperty("senderType", 1);
            leave.addProperty("createTime", id.equals("m2") ? 1767340000000L : 1767330000000L);
            leaves.add(leave);
        }
        NoticeCenterActivity center = noticeCenter();
        LeaveMessageListActivity page = (LeaveMessageListActivity) app.open(tapRow(center, NoticeCenterActivity.MessageCategory.LEAVE_MESSAGE));
        waitFor(() -> page.mMessageList.size() == 2);
        assertEquals("m2", page.mMessageList.get(0).getLeaveMessage().getMessageId());

        page.mAdapter.getView(1, null, new FrameLayout(page)).findViewById(R.id.message_layout).performClick();
        Intent next = app.follow(3000);
        assertEquals(LeaveMessageActivity.class.getName(), next.getComponent().getClassName());
        LeaveMessageActivity conversation = (LeaveMessageActivity) app.open(next);
        waitFor(() -> leaves.get(0).getAsJsonObject().has("status"));
        assertEquals(1, leaves.get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(View.GONE, conversation.storyMachineLeaveMsgEmptyCl.getVisibility());
        AppRun.print(conversation);
    }

    /**
     * A conversation holding a question text (interactive mode 2) and a plain text shows each in its
     * own row, also where the list hands the row of one to the other.
     */
    @Test
    public void conversationShowsQuestionAndPlainTexts() throws Exception {
        JsonArray leaves = MessageEndpoints.box(app.server.store, app.userId).getAsJsonArray("leaves");
        for (String id : new String[]{"q2", "p1"}) {
            JsonObject leave = new JsonObject();
            leave.addProperty("messageId", id);
            leave.addProperty("deviceSerial", "D2");
            leave.addProperty("senderType", 1);
            leave.addProperty("createTime", id.equals("q2") ? 1767340000000L : 1767330000000L);
            leave.addProperty("textMessage", id.equals("q2") ? "Question" : "Hello");
            leave.addProperty("interactiveMode", id.equals("q2") ? 2 : 1);
            leaves.add(leave);
        }
        NoticeCenterActivity center = noticeCenter();
        LeaveMessageListActivity page = (LeaveMessageListActivity) app.open(tapRow(center, NoticeCenterActivity.MessageCategory.LEAVE_MESSAGE));
        waitFor(() -> page.mMessageList.size() == 2);
        page.mAdapter.getView(1, null, new FrameLayout(page)).findViewById(R.id.message_layout).performClick();
        LeaveMessageActivity conversation = (LeaveMessageActivity) app.open(app.follow(3000));
        waitFor(() -> conversation.mAdapter.getCount() == 2);

        FrameLayout parent = new FrameLayout(conversation);
        View first = conversation.mAdapter.getView(0, null, parent);
        View second = conversation.mAdapter.getView(1, first, parent);
        View firstAgain = conversation.mAdapter.getView(0, second, parent);
        for (View row : new View[]{second, firstAgain}) {
            LeaveMessageItem item = conversation.mAdapter.getItem(row == second ? 1 : 0);
            boolean question = item.getLeaveMessage().getInteractiveMode() == 2;
            TextView text = row.findViewById(question ? R.id.content_tv : R.id.context_tv);
            assertNotNull(text);
            assertEquals(question ? "Question" : "Hello", text.getText().toString());
        }
    }

    /**
     * A video message stopped from another thread while it plays: the stop and the play both end, and
     * the surface the stop takes off leaves no task behind.
     */
    @Test
    public void videoMessageStoppedWhileItPlaysEnds() throws Exception {
        LeaveMessage message = new LeaveMessage();
        message.setMessageId("v1");
        message.setDeviceSerial("D1");
        message.setContentType(LeaveMessageItem.CONTENT_TYPE_VIDEO);
        message.setCloudServerUrl("127.0.0.1:8554");
        LeaveMessageExecute execute = new LeaveMessageExecute();
        execute.leaveMessageItem = LeaveMessageItem.convertLeaveMessageItem(message);
        execute.mExcuting = true;
        LeaveMediaPlayer player = new LeaveMediaPlayer(context);
        player.setLeaveMessageInfo(execute);
        // a stream that plays on, as a device's does (the stand-in player fails each stream at once)
        player.mOnErrorListener = (media, error, extra) -> true;
        player.setPlaySurfaceEx(new SurfaceTexture(0));
        Thread play = new Thread(() -> {
            try {
                player.startCloudVideoPlay();
            } catch (BaseException e) {
                throw new IllegalStateException(e);
            }
        });
        play.setDaemon(true);
        play.start();
        waitFor(() -> player.mEZMediaPlayer != null);

        Thread stop = new Thread(player::stopCloudVideoPlay);
        stop.setDaemon(true);
        stop.start();
        stop.join(5000);
        play.join(5000);
        assertFalse(stop.isAlive());
        assertFalse(play.isAlive());
        assertNull(player.mEZMediaPlayer);
        ThreadPoolExecutor pool = ThreadManager.getLongPool().getThreadPool();
        waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        assertTrue(pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
    }

    /** A video message stopped before its player was made: the surface the page gives it leaves no task behind. */
    @Test
    public void videoMessageStoppedBeforeItPlaysLeavesNoSurfaceTask() throws Exception {
        LeaveMessageExecute execute = new LeaveMessageExecute();
        execute.mExcuting = false;
        LeaveMediaPlayer player = new LeaveMediaPlayer(context);
        player.setLeaveMessageInfo(execute);
        player.setPlaySurfaceEx(new SurfaceTexture(0));
        ThreadPoolExecutor pool = ThreadManager.getLongPool().getThreadPool();
        waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        assertTrue(pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
    }

    /**
     * The notice center's square row opens the square messages, newest first; a tapped one is
     * marked read on the server.
     */
    @Test
    public void squareMessagesListedAndRead() throws Exception {
        JsonArray squares = MessageEndpoints.box(app.server.store, app.userId).getAsJsonArray("squares");
        for (int i = 2; i >= 1; i--) {
            JsonObject square = new JsonObject();
            square.addProperty("id", "s" + i);
            square.addProperty("title", "Video liked " + i);
            square.addProperty("content", "Someone liked your video " + i);
            square.addProperty("creatTime", "2026-01-0" + i + " 10:00:00");
            square.addProperty("msgType", 0);
            square.addProperty("msgSubType", 3);
            squares.add(square);
        }
        NoticeCenterActivity center = noticeCenter();
        SquareMessageActivity page = (SquareMessageActivity) app.open(tapRow(center, NoticeCenterActivity.MessageCategory.LIVE_MESSAGE));
        waitFor(() -> page.mMessageList.size() == 2);
        assertEquals("s2", page.mMessageList.get(0).id);
        AppRun.print(page);

        page.mAdapter.getView(1, null, new FrameLayout(page)).findViewById(R.id.message_layout).performClick();
        waitFor(() -> squares.get(0).getAsJsonObject().has("targetStatus"));
        assertEquals(1, squares.get(0).getAsJsonObject().get("targetStatus").getAsInt());
        assertFalse(squares.get(1).getAsJsonObject().has("targetStatus"));
    }

    /**
     * A square message that came without a time, the newest, is kept as the notice center's live
     * message and listed on the square page first, its time blank, before the dated one's day.
     */
    @Test
    public void squareMessageWithoutTimeListed() throws Exception {
        JsonArray squares = MessageEndpoints.box(app.server.store, app.userId).getAsJsonArray("squares");
        for (int i = 2; i >= 1; i--) {
            JsonObject square = new JsonObject();
            square.addProperty("id", "s" + i);
            square.addProperty("title", "Video liked " + i);
            square.addProperty("msgType", 0);
            square.addProperty("msgSubType", 3);
            if (i == 1) {
                square.addProperty("creatTime", "2026-01-01 10:00:00");
            }
            squares.add(square);
        }
        NoticeCenterActivity center = noticeCenter();
        SquareMessageActivity page = (SquareMessageActivity) app.open(tapRow(center, NoticeCenterActivity.MessageCategory.LIVE_MESSAGE));
        waitFor(() -> page.mAdapter.getCount() == 4);
        assertEquals("s2", ((SquareMessage) page.mAdapter.getItem(1)).id);
        assertEquals("", page.mAdapter.getView(1, null, new FrameLayout(page)).<TextView>findViewById(R.id.message_time).getText().toString());
        assertEquals("s1", ((SquareMessage) page.mAdapter.getItem(3)).id);
    }

    /** A tapped square notification (its extra names the device) opens the square messages page. */
    @Test
    public void squareNotificationOpensTheSquarePage() throws Exception {
        app.logIn();
        SquareMessageActivity page = (SquareMessageActivity) app.open(new Intent(context, SquareMessageActivity.class)
                .putExtra("NOTIFICATION_EXT", "1,0,D1,1"));
        assertFalse(page.isFinishing());
        assertEquals(page.getString(R.string.push_out_event_alarm_title), page.mTitleBar.mTitleView.getText().toString());
        assertEquals(0, page.mAdapter.getCount());
    }

    /** The notice center, opened from the message page's head icon (a notice without a link). */
    private NoticeCenterActivity noticeCenter() throws Exception {
        JsonObject icon = new JsonObject();
        icon.addProperty("key", 1);
        icon.addProperty("name", "Notices");
        JsonObject box = MessageEndpoints.box(app.server.store, app.userId);
        box.getAsJsonArray("icons").add(icon);
        box.getAsJsonArray("alarms").add(alarm("a1", "2026-03-02 09:00:00"));
        MessageActivity page = messagePage();
        RecyclerView icons = page.newHeadViewHolder.headRecyclerView;
        waitFor(() -> icons.getAdapter().getItemCount() > 0);
        layOut(icons);
        icons.findViewHolderForAdapterPosition(0).itemView.performClick();
        return (NoticeCenterActivity) app.open(app.follow(3000));
    }

    /** Taps the notice center's row of a category once its newest message has come; returns what it starts. */
    private Intent tapRow(NoticeCenterActivity center, NoticeCenterActivity.MessageCategory category) throws Exception {
        waitFor(() -> position(center, category) >= 0);
        ListView rows = ((PullToRefreshListView) center.findViewById(R.id.message_list)).getRefreshableView();
        int position = position(center, category) + rows.getHeaderViewsCount();
        rows.performItemClick(null, position, position);
        return app.follow(3000);
    }

    private static int position(NoticeCenterActivity center, NoticeCenterActivity.MessageCategory category) {
        for (int i = 0; i < center.mMessageInfos.size(); i++) {
            if (center.mMessageInfos.get(i).category == category) {
                return i;
            }
        }
        return -1;
    }

    /**
     * React's message module opens the message types, kept ones first in the user's order; a
     * tapped type lists its messages newest first, from the type's list address, below the tip that
     * push is off, each with its time, a closed row showing its unread dot and no button, a swiped one
     * Read and Delete (on a narrow and a wide screen); Select turns on the check bar and a picked
     * message shows its mark; a type without messages shows its empty text.
     */
    @Test
    public void messageTypesOpenTheirMessages() throws Exception {
        JsonObject box = MessageEndpoints.box(app.server.store, app.userId);
        for (int type = 1; type <= 3; type++) {
            JsonObject info = new JsonObject();
            info.addProperty("type", type);
            info.addProperty("name", "T" + type);
            box.getAsJsonArray("msgTypes").add(info);
        }
        for (int i = 2; i >= 1; i--) {
            JsonObject msg = new JsonObject();
            msg.addProperty("msgType", 3);
            msg.addProperty("msgId", "n" + i);
            msg.addProperty("subType", 1);
            msg.addProperty("title", "Motion " + i);
            msg.addProperty("deviceSerial", "D1");
            msg.addProperty("time", 1767330000000L + i * 60_000L);
            box.getAsJsonArray("msgs").add(msg);
        }
        app.logIn();
        LocalInfo.getInstance().setIsMessagePush(false);
        CommonVariable.MSG_TYPE_SELECTED.set("3");
        CommonVariable.MSG_TYPE_UNSELECTED.set("2,1");
        EZRNMessaageMoudle.getInstance(new ReactApplicationContext(app.app())).openMsgTypeListPage();
        MsgTypeListActivity types = (MsgTypeListActivity) app.open(app.follow(3000));
        waitFor(() -> types.getMMsgTypeInfos().size() == 3);
        StringBuilder names = new StringBuilder();
        for (MsgTypeInfo info : types.getMMsgTypeInfos()) {
            names.append(info.getName()).append(info.isSelected() ? "+ " : " ");
        }
        assertEquals("T3+ T2 T1 ", names.toString());

        MsgListActivity list = openType(types, 0);
        waitFor(() -> list.getMMessageList().size() == 2);
        assertEquals("n2", list.getMMessageList().get(0).getMsgId());
        assertEquals("Motion 2", list.getMMessageList().get(0).getTitle());
        // the list's fade-in animation doesn't advance while the host's frames are paused: ended for the picture
        list.getMMessageListView().clearAnimation();
        ListView rows = list.getMMessageListView().getRefreshableView();
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(1767330000000L + 120_000L)),
                ((TextView) row(list, rows, 1).findViewById(R.id.msg_time)).getText().toString());
        assertEquals(list.getString(R.string.message_messageListPage_Readed), ((TextView) row(list, rows, 1).findViewById(R.id.readedBtn)).getText().toString());
        View tip = list.findViewById(R.id.message_warning_layout);
        assertEquals(View.VISIBLE, tip.getVisibility());
        int[] tipAt = new int[2];
        int[] listAt = new int[2];
        // the tip may have come with the service info after the last frame: its layout waits for the next one
        waitFor(() -> {
            tip.getLocationInWindow(tipAt);
            rows.getLocationInWindow(listAt);
            return listAt[1] >= tipAt[1] + tip.getHeight();
        });
        assertTrue(listAt[1] >= tipAt[1] + tip.getHeight());
        AppRun.print(list, "MsgListActivity_tip");
        swipeRowOpen(list, rows, "MsgListActivity_swiped");

        list.setCheckMode(true);
        assertEquals(View.VISIBLE, list.findViewById(R.id.msg_list_check_layout).getVisibility());
        row(list, rows, 1).findViewById(R.id.msg_layout).performClick();
        for (int position = 1; position <= 2; position++) {
            ImageView check = row(list, rows, position).findViewById(R.id.msg_check);
            assertEquals(View.VISIBLE, check.getVisibility());
            assertEquals(position == 1, check.isSelected());
            assertNotNull(check.getDrawable());
        }
        View swiped = row(list, rows, 1);
        AppRun.swipe(list, swiped.findViewById(R.id.scroll_item));
        assertFalse(onScreen(swiped.findViewById(R.id.readedBtn)) || onScreen(swiped.findViewById(R.id.deleteBtn)));
        AppRun.print(list);

        MsgListActivity empty = openType(types, 2);
        waitFor(() -> empty.findViewById(R.id.no_message_layout).getVisibility() == View.VISIBLE);
        assertEquals(app.app().getString(R.string.message_cardListPage_noMessage),
                ((TextView) empty.findViewById(R.id.no_message_text)).getText().toString());
        AppRun.print(empty, "MsgListActivity_empty");

        RuntimeEnvironment.setQualifiers("+w411dp");
        MsgListActivity wide = openType(types, 0);
        waitFor(() -> wide.getMMessageList().size() == 2);
        wide.getMMessageListView().clearAnimation();
        swipeRowOpen(wide, wide.getMMessageListView().getRefreshableView(), "MsgListActivity_swiped_wide");
    }

    /**
     * A type's messages opened for one device (its device extra), while the type's messages are kept
     * from an earlier visit, list that device's messages only, as its filter header says.
     */
    @Test
    public void messagesOfOneDeviceListOnlyItsMessages() throws Exception {
        JsonObject box = MessageEndpoints.box(app.server.store, app.userId);
        JsonObject info = new JsonObject();
        info.addProperty("type", 3);
        info.addProperty("name", "T3");
        JsonObject sub = new JsonObject();
        sub.addProperty("type", 3);
        sub.addProperty("subType", 1);
        sub.addProperty("subName", "Motion");
        JsonArray items = new JsonArray();
        items.add(sub);
        info.add("items", items);
        box.getAsJsonArray("msgTypes").add(info);
        for (int i = 3; i >= 1; i--) {
            JsonObject msg = new JsonObject();
            msg.addProperty("msgType", 3);
            msg.addProperty("msgId", "n" + i);
            msg.addProperty("subType", 1);
            msg.addProperty("title", "Motion " + i);
            msg.addProperty("deviceSerial", i == 2 ? "D2" : "D1");
            msg.addProperty("time", 1767330000000L + i * 60_000L);
            box.getAsJsonArray("msgs").add(msg);
        }
        app.logIn();
        CommonVariable.MSG_TYPE_SELECTED.set("3");
        EZRNMessaageMoudle.getInstance(new ReactApplicationContext(app.app())).openMsgTypeListPage();
        MsgTypeListActivity types = (MsgTypeListActivity) app.open(app.follow(3000));
        waitFor(() -> types.getMMsgTypeInfos().size() == 1);
        MsgListActivity all = openType(types, 0);
        waitFor(() -> all.getMMessageList().size() == 3);
        Intent ofD1 = new Intent(all.getIntent()).putExtra("com.oblatix.smart.EXTRA_DEVICE_ID", "D1");

        MsgListActivity list = (MsgListActivity) app.open(ofD1);
        waitFor(() -> list.getMMessageList().size() == 2);
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < list.getMMessageList().size(); i++) {
            ids.append(list.getMMessageList().get(i).getMsgId()).append(' ');
        }
        assertEquals("n3 n1 ", ids.toString());
        assertEquals("D1_0", list.getMSelectedSerials());
    }

    /**
     * An rn message that carries no detail link is opened like a plain one: a tap on its row opens the
     * message detail page at that message.
     */
    @Test
    public void rnMessageWithoutLinkOpensItsDetail() throws Exception {
        JsonObject box = MessageEndpoints.box(app.server.store, app.userId);
        JsonObject info = new JsonObject();
        info.addProperty("type", 3);
        info.addProperty("name", "T3");
        box.getAsJsonArray("msgTypes").add(info);
        JsonObject msg = new JsonObject();
        msg.addProperty("msgType", 3);
        msg.addProperty("msgId", "r1");
        msg.addProperty("subType", 1);
        msg.addProperty("title", "Motion");
        msg.addProperty("deviceSerial", "D1");
        msg.addProperty("linkType", "rn");
        msg.addProperty("time", 1767330000000L);
        box.getAsJsonArray("msgs").add(msg);
        app.logIn();
        CommonVariable.MSG_TYPE_SELECTED.set("3");
        EZRNMessaageMoudle.getInstance(new ReactApplicationContext(app.app())).openMsgTypeListPage();
        MsgTypeListActivity types = (MsgTypeListActivity) app.open(app.follow(3000));
        waitFor(() -> types.getMMsgTypeInfos().size() == 1);
        MsgListActivity list = openType(types, 0);
        waitFor(() -> list.getMMessageList().size() == 1);
        list.getMMessageListView().clearAnimation();
        row(list, list.getMMessageListView().getRefreshableView(), 1).findViewById(R.id.msg_layout).performClick();
        Intent next = app.follow(3000);
        assertEquals("r1", next.getStringExtra("msgId"));
        assertEquals("r1", next.getStringExtra("msgIds"));
    }

    /**
     * On the screen, the first message's closed row shows its unread dot and no button; a finger drags
     * it leftwards and it settles open on Read and Delete.
     */
    private static void swipeRowOpen(MsgListActivity list, ListView rows, String name) throws Exception {
        View row = row(list, rows, 1);
        View dot = row.findViewById(R.id.msg_unread), read = row.findViewById(R.id.readedBtn), delete = row.findViewById(R.id.deleteBtn);
        int width = AppRun.layOut(list).getWidth();
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertTrue(AppRun.place(dot).right <= width);
        assertTrue(AppRun.place(read).left >= width);
        AppRun.swipe(list, row.findViewById(R.id.scroll_item));
        assertTrue(AppRun.place(read).left >= 0);
        assertEquals(width, AppRun.place(delete).right);
        AppRun.print(list, name);
    }

    /** Whether some of a view shows on the laid-out screen. */
    private static boolean onScreen(View view) {
        Rect place = AppRun.place(view);
        return view.isShown() && !place.isEmpty() && place.right > 0 && place.left < view.getResources().getDisplayMetrics().widthPixels;
    }

    private MsgListActivity openType(MsgTypeListActivity types, int position) throws Exception {
        RecyclerView list = types.findViewById(R.id.msg_type_list);
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = app.follow(3000);
        assertEquals(MsgListActivity.class.getName(), next.getComponent().getClassName());
        return (MsgListActivity) app.open(next);
    }

    /**
     * React's business module opens the news, which lists the newest ten articles, loads the
     * next page from the list's foot, ends the paging at an empty page and opens a tapped article's page.
     */
    @Test
    public void newsPagesAndOpensAnArticle() throws Exception {
        JsonArray articles = NewsEndpoints.articles(app.server.store);
        for (int i = 12; i >= 1; i--) {
            JsonObject article = new JsonObject();
            article.addProperty("title", "Article " + i);
            article.addProperty("detailUrl", app.server.url() + "/news/" + i + ".html");
            article.addProperty("time", 1767330000000L + i * 60_000L);
            article.addProperty("view", String.valueOf(100 + i));
            article.addProperty("good", String.valueOf(i));
            articles.add(article);
        }
        app.logIn();
        EZRNBusinessMoudle.getInstance(new ReactApplicationContext(app.app())).openNews();
        NewsActivity news = (NewsActivity) app.open(app.follow(3000));
        waitFor(() -> news.mAdapter.getCount() == 10);
        assertEquals("Article 12", news.mAdapter.getData().get(0).getTitle());
        AppRun.print(news);

        news.mNewsList.mOnRefreshListener.onRefresh(news.mNewsList, false);
        waitFor(() -> news.mAdapter.getCount() == 12);
        assertEquals("Article 1", news.mAdapter.getData().get(11).getTitle());
        assertEquals("2", app.server.lastReceived("/news/external/getarticlelist").param("page"));
        news.mNewsList.mOnRefreshListener.onRefresh(news.mNewsList, false);
        waitFor(() -> news.pageDone);
        assertEquals(12, news.mAdapter.getCount());

        news.mAdapter.getView(1, null, new FrameLayout(news)).performClick();
        Intent article = app.follow(3000);
        assertEquals(app.server.url() + "/news/11.html?from=app_android" + UrlManager.PARAM_VERSION,
                article.getStringExtra(".EXTRA_URL"));
    }

    /**
     * The notice center shows a row for the offline and the system notices the server has; the
     * offline row opens the device-offline notices, newest first.
     */
    @Test
    public void noticeCenterAndOfflineNotices() throws Exception {
        JsonArray pushes = MessageEndpoints.box(app.server.store, app.userId).getAsJsonArray("pushes");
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
        NoticeCenterActivity center = noticeCenter();
        waitFor(() -> center.mMessageInfos.size() >= 2);
        assertEquals(NoticeCenterActivity.MessageCategory.OFFLINE_MESSAGE, center.mMessageInfos.get(0).category);
        assertEquals(NoticeCenterActivity.MessageCategory.NOTICE_MESSAGE, center.mMessageInfos.get(1).category);
        AppRun.print(center);

        OfflineMessageListActivity page = (OfflineMessageListActivity) app.open(tapRow(center, NoticeCenterActivity.MessageCategory.OFFLINE_MESSAGE));
        waitFor(() -> page.mMessageList.size() == 2);
        assertEquals("D2 went offline", page.mMessageList.get(0).getMsg());
    }

    /**
     * A shop account's notice center shows the shop row, with the dot of an unread message, once the
     * store service answers the newest of the shop's messages.
     */
    @Test
    public void shopAccountsNoticeCenterShowsTheShopRow() throws Exception {
        JsonObject account = app.server.store.accounts.get(AppRun.ACCOUNT);
        account.addProperty("accountType", 1);
        JsonArray msgs = new JsonArray();
        for (long time : new long[]{1767330000000L, 1767340000000L}) {
            JsonObject msg = new JsonObject();
            msg.addProperty("create_time", time);
            msg.addProperty("title", "Shop news " + time);
            msgs.add(msg);
        }
        account.add("shopMsgs", msgs);
        NoticeCenterActivity center = noticeCenter();
        waitFor(() -> position(center, NoticeCenterActivity.MessageCategory.YSPai_MESSAGE) >= 0);
        assertEquals(1767340000000L, NoticeInfoManager.getInstance().getYsPaiNewsInfo().getCreate_time());
        View shop = row(center, ((PullToRefreshListView) center.findViewById(R.id.message_list)).getRefreshableView(),
                position(center, NoticeCenterActivity.MessageCategory.YSPai_MESSAGE));
        assertEquals(center.getString(R.string.yspai_messgae), ((TextView) shop.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.notice).getVisibility());
        AppRun.print(center, "NoticeCenterActivity_shop");
    }

    private static JsonObject alarm(String id, String time) {
        JsonObject alarm = new JsonObject();
        alarm.addProperty("alarmId", id);
        alarm.addProperty("deviceSerial", "D1");
        alarm.addProperty("channelNo", 1);
        alarm.addProperty("alarmType", 10000);
        alarm.addProperty("alarmName", "Door");
        alarm.addProperty("alarmStartTime", time);
        return alarm;
    }

    private static JsonObject tagged(JsonObject alarm, String tagCode) {
        JsonObject tag = new JsonObject();
        tag.addProperty("tagCode", tagCode);
        JsonArray tags = new JsonArray();
        tags.add(tag);
        alarm.add("valueAddedTagInfos", tags);
        return alarm;
    }
}
