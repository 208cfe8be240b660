package com.videogo.devicemedia.newremindvoice;

import static com.videogo.MainLooperWait.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.oblatix.standin.server.AppServer;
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

/** The remind voice page that the device's React Native page opens: its custom voices' swipe rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RemindVoicePageTest {
    @Rule
    public final AppRun app = new AppRun();

    /**
     * A closed row shows its name and check box, even with a long name, and no button; swiped open it shows Edit name
     * and Delete, which rename and delete.
     */
    @Test
    public void customVoiceRowShowsItsButtonsOnlyWhenSwiped() throws Exception {
        long family = app.server.store.familiesOf(app.userId).get(0).get("id").getAsLong();
        int room = DeviceEndpoints.room(app.server.store, family, "Living room");
        DeviceEndpoints.device(app.server.store, app.userId, family, room, "D100", "Front door", "IPC", 1, true);
        String longName = "Voice 2 recorded at the front door for the late evening guests";
        JsonArray voices = new JsonArray();
        for (int id = 1; id <= 2; id++) {
            JsonObject voice = new JsonObject();
            voice.addProperty("voiceId", id);
            voice.addProperty("voiceName", id == 1 ? "Voice 1" : longName);
            voice.addProperty("voiceUrl", app.server.url() + "/files/voice" + id);
            voices.add(voice);
        }
        app.server.onSession("GET", "/v3/specialBiz/voices", call -> AppServer.Reply.ok("voiceInfos", voices))
                .onSession("DELETE", "/v3/specialBiz/voices", call -> {
                    for (JsonElement voice : voices) {
                        if (voice.getAsJsonObject().get("voiceId").getAsString().equals(call.param("voiceId"))) {
                            voices.remove(voice);
                            break;
                        }
                    }
                    return AppServer.Reply.ok();
                });
        MainTabActivity tab = app.logIn();
        waitFor(() -> DeviceRepository.getDevice("D100").local() != null, 20000);
        app.reactModule(tab, EZRNBusinessMoudle.class).voicePlanToAudioVoice(1, "D100");
        NewRemindVoiceActivity page = (NewRemindVoiceActivity) app.open(app.follow(3000));
        ListView list = page.findViewById(R.id.new_remindvoice_list);
        waitFor(() -> {
            AppRun.layOut(page);
            return list.getChildCount() == 2;
        }, 20000);
        View row = list.getChildAt(1);
        Rect screen = AppRun.place(page.findViewById(android.R.id.content));
        TextView name = row.findViewById(R.id.remindvoice_name);
        View check = row.findViewById(R.id.iv_check);
        assertEquals(longName, name.getText().toString());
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
        assertEquals(longName, page.mEtRemindVoiceName.getText().toString());
        View dialog = page.mSaveDialog.getWindow().getDecorView();
        AppRun.waitFor(() -> dialog.getHeight() > 0);
        assertTrue(shows(page.mClearTextIv, AppRun.place(dialog)));
        AppRun.save(dialog, "NewRemindVoiceActivity_rename");
        AppRun.tap(page, page.mClearTextIv);
        AppRun.waitFor(() -> page.mEtRemindVoiceName.length() == 0);
        assertEquals("", page.mEtRemindVoiceName.getText().toString());
        page.mBtnDelete.performClick();
        AppRun.tap(page, delete);
        waitFor(() -> page.mRemindVoices.size() == 1, 20000);
        assertEquals("Voice 1", page.mRemindVoices.get(0).getVoiceName());
        assertEquals(1, voices.size());
    }

    /** Whether a view lies wholly on the screen, as last laid out. */
    private static boolean shows(View view, Rect screen) {
        Rect place = AppRun.place(view);
        return view.isShown() && !place.isEmpty() && screen.contains(place);
    }

    /**
     * On an install where nothing has been recorded, a tap on a voice downloads it into a local copy that the page
     * keeps and plays.
     */
    @Test
    public void pickedVoiceIsDownloadedAndPlayed() throws Exception {
        long family = app.server.store.familiesOf(app.userId).get(0).get("id").getAsLong();
        int room = DeviceEndpoints.room(app.server.store, family, "Living room");
        DeviceEndpoints.device(app.server.store, app.userId, family, room, "D100", "Front door", "IPC", 1, true);
        byte[] sound = {1, 2, 3, 4, 5};
        app.server.store.files.put("voice2", sound);
        String url = FileEndpoints.url(app.server, "voice2");
        VoiceEndpoints.voice(app.server.store, "D100", "Voice 1", FileEndpoints.url(app.server, "voice1"));
        VoiceEndpoints.voice(app.server.store, "D100", "Voice 2", url);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        MainTabActivity tab = app.logIn();
        waitFor(() -> DeviceRepository.getDevice("D100").local() != null, 20000);
        app.reactModule(tab, EZRNBusinessMoudle.class).voicePlanToAudioVoice(1, "D100");
        NewRemindVoiceActivity page = (NewRemindVoiceActivity) app.open(app.follow(3000));
        ListView list = page.findViewById(R.id.new_remindvoice_list);
        waitFor(() -> {
            AppRun.layOut(page);
            return list.getChildCount() == 2;
        }, 20000);
        AppRun.tap(page, list.getChildAt(1).findViewById(R.id.remindvoice_name));
        waitFor(() -> !page.mSpLocalVoicePath.getString(url, "").isEmpty(), 20000);
        String copy = page.mSpLocalVoicePath.getString(url, "");
        assertFalse("no local copy kept", copy.isEmpty());
        assertArrayEquals(sound, Files.readAllBytes(new File(copy).toPath()));
        RecordHelper player = RecordHelper.getInstence(page.getApplication());
        waitFor(() -> player.mediaPlayer != null && shadowOf(player.mediaPlayer).getDataSource() != null, 20000);
        assertEquals(DataSource.toDataSource(copy), shadowOf(player.mediaPlayer).getDataSource());
    }
}
