package com.ys7.sdk.devops.log.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.tools.log.core.EzLocalCore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblatix.standin.server.AppServer;
import com.oblatix.standin.server.LogEndpoints;
import com.oblatix.xrouter.XRouter;
import com.videogo.AppRun;
import com.videogo.log.xlog.LogUpload;
import com.videogo.MainLooperWait;
import com.videogo.logtool.logInfo.DebugUploadInfo;
import com.videogo.logtool.logInfo.DefaultEzLocalLogInfo;
import com.videogo.xrouter.navigator.UserNavigator;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.DevOpsConfig;
import com.ys7.sdk.devops.files.browser.DbViewActivity;
import com.ys7.sdk.devops.log.LogItem;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.display.LogConsoleActivity;
import com.ys7.sdk.devops.log.display.detail.datasource.LogDetailDataSource;
import com.ys7.sdk.devops.log.display.detail.datasource.LogDetailDataSourceFactory;
import com.ys7.sdk.devops.log.http.HttpLogItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Which log lines are written and kept: the local log files (release writing, white list,
 * short entries), the DevOps xlog as the log console reads it back and uploads it, a log upload
 * that the server does not answer failing, the console
 * with its detail page, the HTTP log of the app's requests, and the file browser's database viewer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LogRulesTest {
    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void localLogFiles() {
        Application app = run.app();
        EzLocalCore core = new EzLocalCore(app, new File(app.getFilesDir(), "log").getPath(), false);

        // A release build writes nothing until release writing is on, except white-listed files.
        core.log(new DefaultEzLocalLogInfo("T", "dropped", "plain"));
        core.whiteList(new DefaultEzLocalLogInfo("T", "", "kept"));
        core.log(new DefaultEzLocalLogInfo("T", "white", "kept"));
        assertEquals("", core.readFile("plain"));
        assertTrue(core.readFile("kept").matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d   T   white\n"));

        core.releaseNeedWrite(true);
        core.log(new DefaultEzLocalLogInfo("T", "one", "plain"));
        core.log(new DefaultEzLocalLogInfo("T", "two", "plain"));
        String[] lines = core.readFile("plain").split("\n");
        assertEquals(2, lines.length);
        assertTrue(lines[1].endsWith("   T   two"));

        // The auto-upload counts are a short entry: the file holds only the latest JSON.
        core.log(new DebugUploadInfo("{\"A\":1}"));
        core.log(new DebugUploadInfo("{\"A\":2}"));
        assertEquals("{\"A\":2}\n", core.readFile("debugUploadInfo"));
    }

    @Test
    public void xlogLinesReadBack() throws Exception {
        Application app = run.app();
        DevOps.setupConfig(new DevOpsConfig.Builder()
                .setXlogFilesDirPath(new File(app.getFilesDir(), "ysXLog").getPath())
                .setXlogFilePrefix("abc-")
                .build());
        DevOps.init(app);

        YLog.i("HTTP", "api.test", "{\"ok\":true}");
        YLog.e("CODE", "Crash", new IllegalStateException("boom"));
        YLog.w("HTTP", "api.test", "slow");
        LogDataManager.getInstance().loadXlogs();

        List<Long> errors = LogDataManager.getLogIds(null, null, Arrays.asList(4), null, null, null, 0, 0);
        assertEquals(1, errors.size());
        DbLogItem crash = LogDataManager.getLog(errors.get(0));
        assertEquals("CODE", crash.type);
        assertEquals("Crash", crash.tag);
        // The stack trace lines stay with the entry they belong to.
        assertTrue(crash.content.startsWith("java.lang.IllegalStateException: boom\n\tat "));

        assertEquals(2, LogDataManager.getLogIds(null, null, null, Arrays.asList("HTTP"), null, null, 0, 0).size());
        assertEquals(1, LogDataManager.getLogIds(null, null, null, null, null, Arrays.asList("slow"), 0, 0).size());
        assertEquals(Arrays.asList("Crash", "api.test"), LogDataManager.getAllTags(null, null, 0, 0));

        // The xlog files go up to the server setting's dump upload.
        assertTrue(DevOps.uploadXlogFilesSync("demo_user", "iotandroid"));
        JsonObject dump = LogEndpoints.dumps(run.server.store).entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("demo_user", dump.get("uid").getAsString());
        assertTrue(dump.get("content").getAsString().contains("slow"));
    }

    @Test
    public void aStalledLogUploadFails() throws Exception {
        Application app = run.app();
        File log = new File(app.getFilesDir(), "stalled.log");
        try (FileWriter out = new FileWriter(log)) {
            out.write("slow");
        }
        // The server takes the upload and does not answer.
        CountDownLatch answer = new CountDownLatch(1);
        run.server.on("POST", "/uploadDump", call -> {
            answer.await();
            return AppServer.Reply.text("upload file success");
        });
        FutureTask<String> upload = new FutureTask<>(() -> LogUpload.uploadDump("stalled.log", "text/plain", log, "videogoandroid"));
        new Thread(upload).start();
        try {
            assertEquals("failed", upload.get(90, TimeUnit.SECONDS));
        } finally {
            answer.countDown();
        }
    }

    @Test
    public void consoleListsLogsAndDetailFoldsJson() throws Exception {
        Application app = run.app();
        DevOps.setupConfig(new DevOpsConfig.Builder().setDebugMode(true)
                .setXlogFilesDirPath(new File(app.getFilesDir(), "ysXLog").getPath()).build());
        DevOps.init(app);
        String json = "{\"meta\":{\"code\":200},\"data\":[1,2]}";
        YLog.i("CODE", "api.test", json);
        YLog.w("CODE", "Pay", "slow");

        // The console loads the xlog into its table and lists the day's logs of the tags asked,
        // newest first (the other cases' logs may be there too).
        LogConsoleActivity.openWithTags("Pay", "api.test");
        LogConsoleActivity console = (LogConsoleActivity) run.open(run.follow(1000));
        List<LogItem> mine = new ArrayList<>();
        for (int i = 0; i < 100 && mine.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
            mine.clear();
            for (LogItem item : new ArrayList<>(console.logItems)) {
                if ("Pay".equals(item.getTags()) || "api.test".equals(item.getTags())) {
                    mine.add(item);
                }
            }
        }
        assertEquals("slow", mine.get(0).getContent());
        assertEquals("Pay", mine.get(0).getTags());
        assertEquals(json, mine.get(1).getContent());

        // A JSON text opens as folding lines; a folded object is one line.
        LogDetailDataSource detail = LogDetailDataSourceFactory.fromText(json);
        final boolean[] ready = new boolean[1];
        detail.loadData(data -> ready[0] = true);
        for (int i = 0; i < 100 && !ready[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("{", "  \"meta\": {", "    \"code\": 200", "  },", "  \"data\": [",
                "    1,", "    2", "  ]", "}"), rawLines(detail));
        assertTrue(detail.collapseAble(1));
        detail.transformLine(1);
        assertEquals("  \"meta\": { ... },", detail.getRawLine(1));
        assertEquals(7, detail.size());
    }

    /**
     * The detail page's search from the top finds a keyword that stands only on the first line,
     * in a text held whole and in a file over 1 MB, which is read line by line.
     */
    @Test
    public void detailSearchFindsTheFirstLine() throws Exception {
        Application app = run.app();
        DevOps.setupConfig(new DevOpsConfig.Builder().setDebugMode(true)
                .setXlogFilesDirPath(new File(app.getFilesDir(), "ysXLog").getPath()).build());
        DevOps.init(app);
        LogDetailDataSource text = LogDetailDataSourceFactory.fromText("Needle here\nother line");
        assertEquals(Integer.valueOf(0), firstMatch(text, "needle"));

        File file = new File(app.getCacheDir(), "large.txt");
        char[] filler = new char[1100 * 1024];
        Arrays.fill(filler, 'x');
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("Needle here\n" + new String(filler) + "\n");
        }
        LogDetailDataSource large = LogDetailDataSourceFactory.fromTextFile(file);
        assertEquals(Integer.valueOf(0), firstMatch(large, "needle"));
    }

    /** After a JSON object is folded, a case-insensitive search finds the line the key moved to. */
    @Test
    public void detailSearchAfterFoldingFindsTheMovedLine() throws Exception {
        Application app = run.app();
        DevOps.setupConfig(new DevOpsConfig.Builder().setDebugMode(true)
                .setXlogFilesDirPath(new File(app.getFilesDir(), "ysXLog").getPath()).build());
        DevOps.init(app);
        LogDetailDataSource detail = LogDetailDataSourceFactory.fromText("{\"meta\":{\"code\":200},\"data\":[1,2]}");
        assertEquals(Integer.valueOf(4), firstMatch(detail, "DATA"));
        detail.transformLine(1);
        assertEquals("  \"data\": [", detail.getRawLine(2));
        assertEquals(Integer.valueOf(2), firstMatch(detail, "Data"));
    }

    /** Loads the source, sets a case-insensitive keyword and answers the first line found from the top. */
    private static Integer firstMatch(LogDetailDataSource source, String keyword) throws InterruptedException {
        if (source.size() == 0) {
            final boolean[] ready = new boolean[1];
            source.loadData(data -> ready[0] = true);
            MainLooperWait.waitFor(() -> ready[0]);
        }
        source.setSearchParams(false, keyword);
        final Integer[] found = new Integer[1];
        source.findNextLineWithKeyword(index -> found[0] = index, 0);
        MainLooperWait.waitFor(() -> found[0] != null);
        return found[0];
    }

    @Test
    public void httpLogListsTheAppsRequests() throws Exception {
        // the server's gray switch that keeps the log on after log-in (LOG_ENABLE)
        run.server.store.setGrayConfig(41, "1", "log");
        // DevOps with its HTTP log is set up once the launch screen's permissions are granted
        run.logIn();

        // the MDP tools' network log
        LogConsoleActivity console = (LogConsoleActivity) openMdpTool("网络日志");
        // the main tab's requests after log-in are listed, each with the host it went to
        String userInfo = run.server.url() + "/v3/users/info";
        boolean listed = false;
        for (int i = 0; i < 100 && !listed; i++) {
            run.follow(100);
            for (LogItem item : new ArrayList<>(console.logItems)) {
                assertEquals("HTTP", item.getType());
                listed |= item.getContent().contains(userInfo) && "127.0.0.1".equals(item.getTags());
            }
        }
        assertTrue(listed);
    }

    /** A logged form POST exports to Postman with the fields it sent as its body, not the server's answer. */
    @Test
    public void httpLogExportsAFormPostWithItsRequestBody() {
        DbLogItem row = new DbLogItem();
        row.content = "{\"request\":{\"url\":\"https://api.test/v3/login\",\"method\":\"POST\",\"body\":\"account=a1\","
                + "\"headers\":{\"Content-Type\":\"application/x-www-form-urlencoded\"}},\"responseObject\":\"code=200\"}";
        JsonObject body = JsonParser.parseString(new HttpLogItem(row).getPostmanV210()).getAsJsonObject().getAsJsonArray("item")
                .get(0).getAsJsonObject().getAsJsonObject("request").getAsJsonObject("body");
        JsonObject field = body.getAsJsonArray("urlencoded").get(0).getAsJsonObject();
        assertEquals("account=a1", field.get("key").getAsString() + "=" + field.get("value").getAsString());
    }

    /** The debug kit (as the floating bird opens it), its MDP tools, and the page of one of them. */
    private Activity openMdpTool(String tool) throws InterruptedException {
        XRouter.getRouter().create(UserNavigator.class).toDebugMainActivity();
        Activity kit = run.open(run.follow(1000));
        click(kit.findViewById(com.videogo.user.R.id.debug_rv), com.videogo.user.R.id.kitNameTv, "打开MDP工具");
        Dialog panel = ShadowDialog.getLatestDialog();
        click(find(panel.getWindow().getDecorView(), RecyclerView.class), com.ys7.sdk.devops.R.id.tvTitle, tool);
        return run.open(run.follow(1000));
    }

    /**
     * The MDP tools' SQLite browser, named by its folder, lists the app's databases; a
     * tapped one opens in the database viewer, which lists its tables.
     */
    @Test
    public void fileBrowserOpensADatabaseWithItsTables() throws Exception {
        run.logIn();
        SQLiteDatabase db = run.app().openOrCreateDatabase("notes.db", 0, null);
        db.execSQL("CREATE TABLE alarm (id TEXT)");
        db.execSQL("CREATE TABLE device (serial TEXT)");
        db.close();

        Activity explorer = openMdpTool("Sqlite");
        // its action bar names the folder that is open, under the path of the folder it is in
        assertTrue(explorer.getActionBar().isShowing());
        assertEquals("databases", String.valueOf(explorer.getActionBar().getTitle()));
        assertEquals(run.app().getFilesDir().getParent(), String.valueOf(explorer.getActionBar().getSubtitle()));
        AppRun.print(explorer);
        ListView files = find(explorer.getWindow().getDecorView(), ListView.class);
        int position = -1;
        for (int i = 0; i < files.getCount(); i++) {
            position = String.valueOf(files.getItemAtPosition(i)).startsWith("notes.db ") ? i : position;
        }
        files.performItemClick(null, position, position);
        DbViewActivity viewer = (DbViewActivity) run.open(run.follow(1000));
        assertTrue(viewer.filteredNames.toString(), viewer.filteredNames.containsAll(Arrays.asList("alarm", "device")));
        assertEquals(View.VISIBLE, viewer.findViewById(com.ys7.sdk.devops.R.id.recycler_view).getVisibility());
        AppRun.print(viewer);
    }

    /** Taps the row of a list that shows text, made and bound as the list would. */
    private static void click(RecyclerView list, int textId, String text) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView label = holder.itemView.findViewById(textId);
            if (label != null && text.contentEquals(label.getText())) {
                View target = holder.itemView.findViewById(com.videogo.user.R.id.ll_toolpanel_item);
                (target != null ? target : holder.itemView).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> rawLines(LogDetailDataSource source) {
        String[] lines = new String[source.size()];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = source.getRawLine(i);
        }
        return Arrays.asList(lines);
    }
}
