package com.videogo.devicemedia.newremindvoice;

import static com.videogo.MainLooperWait.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.oblatix.standin.server.DeviceEndpoints;
import com.oblatix.standin.server.FileEndpoints;
import com.oblatix.standin.server.VoiceEndpoints;
import com.videogo.AppRun;
import com.videogo.data.device.DeviceRepository;
import com.videogo.devicemedia.remindvoice.RecordHelper;
import com.videogo.devicesetting.R;
import com.videogo.main.MainTabActivity;
import com.videogo.reactnative.moudle.EZRNBusinessMoudle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** The remind voice page that the device's React Native page opens: its custom voices' rows and the recording. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RemindVoicePageTest {
    private static final String LONG_NAME = "Voice 2 recorded at the front door for the late evening guests";
    /** the second voice's sound, served at its address */
    private static final byte[] SOUND = {1, 2, 3, 4, 5};

    @Rule
    public final AppRun app = new AppRun();

    /**
     * A closed row shows its name and check box, even with a long name, and no button; swiped open it shows Edit name
     * and Delete, which rename and delete.
     */
    @Test
    public void customVoiceRowShowsItsButtonsOnlyWhenSwiped() throws Exception {
        NewRemindVoiceActivity page = openPage();
        View row = ((ListView) page.findViewById(R.id.new_remindvoice_list)).getChildAt(1);
        Rect screen = AppRun.place(page.findViewById(android.R.id.content));
        TextView name = row.findViewById(R.id.remindvoice_name);
        View check = row.findViewById(R.id.iv_check);
        assertEquals(LONG_NAME, name.getText().toString());
        assertTrue(shows(check, screen));
        assertTrue(AppRun.place(name).right <= AppRun.place(check).left);
        assertFalse(shows(row.findViewById(R.id.rename), screen));
        assertFalse(shows(row.findViewById(R.id.delete), screen));
        AppRun.print(page, "NewRemindVoiceActivity_closed");

        AppRun.swipe(page, row.findViewById(R.id.remindvoice_swipe));
        TextView rename = row.findViewById(R.id.rename);
        TextView delete = row.findViewById(R.id.delete);
        assertTrue(shows(rename, screen) && shows(delete, screen));
        assertEquals(page.getString(R.string.device_ipc_set_voicePrompts_editName), rename.getText().toString());
        assertEquals(page.getString(R.string.device_ipc_set_voicePrompts_delete), delete.getText().toString());
        AppRun.print(page, "NewRemindVoiceActivity_swiped");

        AppRun.tap(page, rename);
        assertTrue(page.mSaveDialog.isShowing());
        assertEquals(LONG_NAME, page.mEtRemindVoiceName.getText().toString());
        View dialog = page.mSaveDialog.getWindow().getDecorView();
        AppRun.waitFor(() -> dialog.getHeight() > 0);
        assertTrue(shows(page.mClearTextIv, AppRun.place(dialog)));
        AppRun.save(dialog, "NewRemindVoiceActivity_rename");
        AppRun.tap(page, page.mClearTextIv);
        assertEquals("", page.mEtRemindVoiceName.getText().toString());
        page.mBtnDelete.performClick();
        AppRun.tap(page, delete);
        waitFor(() -> page.mRemindVoices.size() == 1, 20000);
        assertEquals("Voice 1", page.mRemindVoices.get(0).getVoiceName());
        assertEquals(1, app.server.store.config("voices").getAsJsonArray("D100").size());
    }

    /**
     * A tap on a voice's check box picks that voice as a tap on its row does: only its box is ticked, and on an install
     * where nothing has been recorded it is downloaded into a local copy that the page keeps and plays.
     */
    @Test
    public void checkBoxTapPicksItsVoiceAndPlaysIt() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        NewRemindVoiceActivity page = openPage();
        ListView list = page.findViewById(R.id.new_remindvoice_list);
        AppRun.tap(page, list.getChildAt(1).findViewById(R.id.iv_check));
        AppRun.print(page, "NewRemindVoiceActivity_checkBoxTapped");
        assertTrue(page.mRemindVoices.get(1).isChecked());
        assertFalse(page.mRemindVoices.get(0).isChecked());
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.iv_check)).isChecked());
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.iv_check)).isChecked());

        String url = page.mRemindVoices.get(1).getVoiceUrl();
        waitFor(() -> !page.mSpLocalVoicePath.getString(url, "").isEmpty(), 20000);
        String copy = page.mSpLocalVoicePath.getString(url, "");
        assertFalse("no local copy kept", copy.isEmpty());
        assertArrayEquals(SOUND, Files.readAllBytes(new File(copy).toPath()));
        RecordHelper player = RecordHelper.getInstence(page.getApplication());
        waitFor(() -> player.mediaPlayer != null && shadowOf(player.mediaPlayer).getDataSource() != null, 20000);
        assertEquals(DataSource.toDataSource(copy), shadowOf(player.mediaPlayer).getDataSource());
    }

    /**
     * A voice whose sound the server does not have (it answers 404) is picked: no local copy is kept for its address.
     */
    @Test
    public void aVoiceTheServerCannotSendKeepsNoLocalCopy() throws Exception {
        NewRemindVoiceActivity page = openPage();
        ListView list = page.findViewById(R.id.new_remindvoice_list);
        AppRun.tap(page, list.getChildAt(0).findViewById(R.id.iv_check));
        assertTrue(page.mRemindVoices.get(0).isChecked());
        String url = page.mRemindVoices.get(0).getVoiceUrl();
        BooleanSupplier answered = () -> app.server.received().stream().anyMatch(call -> "voice1".equals(call.param("name")))
                && page.mOkHttpClient.dispatcher().runningCallsCount() == 0;
        waitFor(answered, 20000);
        assertTrue("the download did not end", answered.getAsBoolean());
        assertEquals("", page.mSpLocalVoicePath.getString(url, ""));
    }

    /**
     * A finger held on the record button starts a recording: the dialog shows the time left and the button says
     * to release; lifted, the button asks to press and hold again.
     */
    @Test
    public void holdingTheRecordButtonShowsTheTimeLeft() throws Exception {
        NewRemindVoiceActivity page = openPage();
        shadowOf(app.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Rect at = AppRun.place(AppRun.layOut(page).findViewById(R.id.rl_remindvoice_record));
        long down = SystemClock.uptimeMillis();
        page.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        AppRun.waitFor(() -> page.mRecordingDialog != null && page.mRecordingDialog.mWaitTv.length() > 0);
        assertTrue(page.mRecordingDialog.isShowing());
        assertEquals("10 s left", page.mRecordingDialog.mWaitTv.getText().toString());
        assertEquals(page.getString(R.string.device_ipc_set_voicePrompts_endOfRelease), page.mTvRemindVoiceRecord.getText().toString());
        AppRun.print(page, "NewRemindVoiceActivity_recording");

        page.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        AppRun.waitFor(() -> !page.mRecordingDialog.isShowing());
        assertEquals(page.getString(R.string.device_ipc_set_voicePrompts_pressAndHoldToRecordVoice), page.mTvRemindVoiceRecord.getText().toString());
        AppRun.print(page, "NewRemindVoiceActivity_released");
    }

    /**
     * A logged-in user's device has two custom voices at the server ("Voice 1" and a long name whose sound the server
     * serves); its React page opens the remind voice page, which lists them.
     */
    private NewRemindVoiceActivity openPage() throws Exception {
        long family = app.server.store.familiesOf(app.userId).get(0).get("id").getAsLong();
        int room = DeviceEndpoints.room(app.server.store, family, "Living room");
        DeviceEndpoints.device(app.server.store, app.userId, family, room, "D100", "Front door", "IPC", 1, true);
        app.server.store.files.put("voice2", SOUND);
        VoiceEndpoints.voice(app.server.store, "D100", "Voice 1", FileEndpoints.url(app.server, "voice1"));
        VoiceEndpoints.voice(app.server.store, "D100", LONG_NAME, FileEndpoints.url(app.server, "voice2"));
        MainTabActivity tab = app.logIn();
        waitFor(() -> DeviceRepository.getDevice("D100").local() != null, 20000);
        app.reactModule(tab, EZRNBusinessMoudle.class).voicePlanToAudioVoice(1, "D100");
        NewRemindVoiceActivity page = (NewRemindVoiceActivity) app.open(app.follow(3000));
        ListView list = page.findViewById(R.id.new_remindvoice_list);
        waitFor(() -> {
            AppRun.layOut(page);
            return list.getChildCount() == 2;
        }, 20000);
        return page;
    }

    /** Whether a view lies wholly on the screen, as last laid out. */
    private static boolean shows(View view, Rect screen) {
        Rect place = AppRun.place(view);
        return view.isShown() && !place.isEmpty() && screen.contains(place);
    }
}
