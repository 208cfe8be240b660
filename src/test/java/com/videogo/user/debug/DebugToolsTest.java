/*
 * Drives the debug kit's pages under Robolectric and checks what each one changes in the app's
 * stored settings or hands on to the next page. Each test starts the app through the AppRun rule
 * and opens a page, either from an Intent the router or a tile started or from one built by hand.
 * It then taps views and reads back global values such as the server address, the bundle server,
 * the play mode bits or the zipped log file. List rows are found by a helper that builds and binds
 * each adapter position, so a row need not be laid out on screen before it is tapped.
 */
package com.videogo.user.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.tools.log.EzLocalLog;
import com.dorrelix.tools.log.activity.LogFileListActivity;
import com.oblatix.xrouter.XRouter;
import com.videogo.AppRun;
import com.videogo.logtool.EzLocalLogWrapper;
import com.videogo.logtool.logInfo.DefaultEzLocalLogInfo;
import com.videogo.user.R;
import com.videogo.user.debug.log.LogInfoListActivity;
import com.videogo.user.debug.main.DebugMainActivity;
import com.videogo.user.login.CustomServerUrlActivity;
import com.videogo.user.mine.play.PlaySettingModeActivity;
import com.videogo.util.Config;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.xrouter.navigator.UserNavigator;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The debug kit: its "platform switch" tile opens the server list, where a typed address is added
 * and a tapped one becomes the app's server; "share all logs" hands the zipped logs to a share
 * through the app's file provider; the RN host page switches the bundle server; the play mode page
 * keeps a device's checked rows as bits; the log list page lists its logs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DebugToolsTest {
    /**
     * The rule supplies the app and the helpers used below to log in and to follow and open
     * started Intents; JUnit makes a new instance, and so a new rule, for each test.
     */
    @Rule
    public final AppRun run = new AppRun();

    /** The row of a list that shows text, made and bound as the list would. */
    private static View row(RecyclerView list, int textId, String text) {
        // Each position gets a fresh holder, created for its view type and bound, instead of
        // reading the list's attached children, so rows that the list never laid out are still
        // searched.
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView label = holder.itemView.findViewById(textId);
            // contentEquals compares the label's CharSequence as text, so a styled label still
            // matches; holders whose layout lacks the label view are skipped.
            if (label != null && text.contentEquals(label.getText())) {
                return holder.itemView;
            }
        }
        // Reached only when no bound position shows the text, which fails the test and names the
        // missing row.
        throw new AssertionError("no row " + text);
    }

    /** The debug kit as the floating bird opens it (EzLocalLogWrapper's bird click). */
    private DebugMainActivity openKit() throws Exception {
        // The navigator starts the kit's Intent, follow returns that started Intent and open
        // builds its Activity, so the cast holds only while the route leads to the debug main
        // page.
        XRouter.getRouter().create(UserNavigator.class).toDebugMainActivity();
        return (DebugMainActivity) run.open(run.follow(1000));
    }

    private static void tap(DebugMainActivity kit, String tile) {
        // The click goes to the row's ll_toolpanel_item child, not the row view itself; a missing
        // tile name fails inside row before any click.
        row(kit.findViewById(R.id.debug_rv), R.id.kitNameTv, tile).findViewById(R.id.ll_toolpanel_item).performClick();
    }

    @Test
    public void platformTileSwitchesTheServer() throws Exception {
        Application app = run.app();
        // Both flags are set before the kit is built, so anything the kit reads from them when it
        // is created sees these values.
        Config.INSTANCE.setIntl(true);
        Config.INSTANCE.setLOGGING(true);

        XRouter.getRouter().create(UserNavigator.class).toDebugMainActivity();
        // The started Intent is taken straight from the application's shadow and built with setup,
        // doing by hand what openKit does through the rule.
        Intent intent = shadowOf(app).getNextStartedActivity();
        DebugMainActivity kit = Robolectric.buildActivity(DebugMainActivity.class, intent).setup().get();
        assertTrue(AppRun.print(kit).contains("\n  Debug kit"));
        // The platform switch tile starts the server list from the kit, which is why the next
        // Intent is read from the kit's shadow rather than the application's.
        row(kit.findViewById(R.id.debug_rv), R.id.kitNameTv, "平台切换").findViewById(R.id.ll_toolpanel_item).performClick();

        intent = shadowOf(kit).getNextStartedActivity();
        CustomServerUrlActivity list = Robolectric.buildActivity(CustomServerUrlActivity.class, intent).setup().get();
        ((EditText) list.findViewById(R.id.custom_service_url)).setText("https://my.server.example");
        // Each click adds the address typed at that moment; the two additions follow the three
        // built-in rows, so the list ends with five rows and the second address last.
        list.findViewById(R.id.add_service_url).performClick();
        ((EditText) list.findViewById(R.id.custom_service_url)).setText("https://other.server.example");
        list.findViewById(R.id.add_service_url).performClick();
        // the fifth row, after the three built-in ones, shows on the page (not under its texts and buttons)
        AppRun.print(list);
        RecyclerView servers = list.findViewById(R.id.recycler_view);
        TextView fifth = (TextView) servers.getChildAt(4);
        assertEquals("https://other.server.example", fifth.getText().toString());
        // Both rectangles are screen positions; the row must end above the top of the JSON text
        // view and within the window's decor view height.
        Rect row = AppRun.place(fifth);
        Rect text = AppRun.place(list.findViewById(R.id.push_register_json));
        assertTrue(row + " " + text, row.bottom <= text.top && row.bottom <= list.getWindow().getDecorView().getHeight());
        // Tapping the row stores its address as both the LocalInfo server address and the custom
        // server URL, each with the scheme as typed.
        fifth.performClick();
        assertEquals("https://other.server.example", LocalInfo.getInstance().getServAddr());
        assertEquals("https://other.server.example", GlobalVariable.CUSTOM_SERVER_URL.get());
    }

    @Test
    public void playModeRowsAreKeptAsBitsOfTheDevice() {
        Application app = run.app();
        // as the device list page opens it for a device
        Intent intent = new Intent(app, PlaySettingModeActivity.class).putExtra("deviceSerial", "D1");
        PlaySettingModeActivity page = Robolectric.buildActivity(PlaySettingModeActivity.class, intent).setup().get();
        // The checks are stored when the page is left by back: row 3 gives bit 4 and row 5 gives
        // bit 16, so D1's entry is 4 | 16 = 20.
        page.modeItem3.performClick();
        page.modeItem5.performClick();
        page.onBackPressed();
        assertEquals(Integer.valueOf(4 | 16), GlobalVariable.DEBUG_DEVICE_PLAY_MODE.get().get("D1"));

        // A second page built from the same Intent reads the stored bits back, showing row 3's
        // check icon and hiding row 4's.
        page = Robolectric.buildActivity(PlaySettingModeActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, page.modeItem3.findViewById(R.id.icon).getVisibility());
        assertEquals(View.INVISIBLE, page.modeItem4.findViewById(R.id.icon).getVisibility());
    }

    @Test
    public void theProcessLogIsListedByTheLogTools() throws Exception {
        // the app opens the process's logs once the launch screen's permissions are granted
        run.launch();
        EzLocalLogWrapper.log(new DefaultEzLocalLogInfo("T", "started", "startLog"));
        EzLocalLog.readFile("startLog");

        LogFileListActivity page = Robolectric.setupActivity(LogFileListActivity.class);
        assertTrue(AppRun.print(page).contains("\n  Log files"));
        // The row must exist in the page's list, looked up with ids from the log tools' own
        // resources rather than the app's.
        row(page.findViewById(com.dorrelix.tools.R.id.recycler_view), com.dorrelix.tools.R.id.name, "startLog");
    }

    @Test
    public void logInfoListShowsItsLogs() throws Exception {
        run.app();
        LogInfoListActivity page = Robolectric.setupActivity(LogInfoListActivity.class);
        String shown = AppRun.print(page);
        assertTrue(shown, shown.contains("推送日志"));
    }

    @Test
    public void shareAllLogsHandsTheZippedLogsToAShare() throws Exception {
        run.logIn();
        EzLocalLogWrapper.log(new DefaultEzLocalLogInfo("T", "started", "startLog"));
        DebugMainActivity kit = openKit();
        tap(kit, "分享全部日志");

        // The share comes wrapped in a chooser Intent, and the send Intent itself is the chooser's
        // EXTRA_INTENT.
        Intent chooser = run.follow(1000);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri zip = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.oblatix.smart.fileprovider", zip.getAuthority());
        assertEquals("/external_files/log.zip", zip.getPath());
        // the shared file: the log files, zipped
        List<String> names = new ArrayList<>();
        // The zip lies at the log file path with .zip appended; entry names are collected so that
        // a failure message lists them.
        try (InputStream in = new FileInputStream(EzLocalLog.getLogFilePath() + ".zip"); ZipInputStream entries = new ZipInputStream(in)) {
            for (ZipEntry entry = entries.getNextEntry(); entry != null; entry = entries.getNextEntry()) {
                names.add(entry.getName());
            }
        }
        // One entry ending in startLog is enough, and other log files may also be in the zip.
        assertTrue(names.toString(), names.stream().anyMatch(name -> name.endsWith("startLog")));
    }

    @Test
    public void rnHostPageSwitchesTheBundleServer() throws Exception {
        run.logIn();
        DebugMainActivity kit = openKit();
        tap(kit, "RN热更新地址切换");
        Activity page = run.open(run.follow(1000));
        String texts = AppRun.print(page);
        assertTrue(texts, texts.contains("Main server") && texts.contains("Test server 15"));
        // main is in use; a tap on another server keeps it, a tap on main clears it again
        assertTrue(((RadioButton) page.findViewById(R.id.main_rb)).isChecked());
        // Choosing test server 15 stores its address in RN_CACHE_DATA, and choosing main again
        // stores an empty string.
        page.findViewById(R.id.test15_rb).performClick();
        assertEquals("https://test15.app.example", GlobalVariable.RN_CACHE_DATA.get());
        page.findViewById(R.id.main_rb).performClick();
        assertEquals("", GlobalVariable.RN_CACHE_DATA.get());
    }
}
