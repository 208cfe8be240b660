package com.ys7.sdk.devops.log.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dorrelix.tools.log.core.EzLocalCore;
import com.google.gson.JsonObject;
import com.oblatix.standin.server.AppServer;
import com.oblatix.standin.server.LogEndpoints;
import com.videogo.logtool.logInfo.DebugUploadInfo;
import com.videogo.logtool.logInfo.DefaultEzLocalLogInfo;
import com.videogo.util.LocalInfo;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.DevOpsConfig;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.display.LogConsoleActivity;
import com.ys7.sdk.devops.log.display.detail.datasource.LogDetailDataSource;
import com.ys7.sdk.devops.log.display.detail.datasource.LogDetailDataSourceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Which log lines are written and kept: the local log files (release writing, white list,
 * short entries), the DevOps xlog as the log console reads it back and uploads it, and the console
 * with its detail page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogRulesTest {

    @Test
    public void localLogFiles() {
        Application app = RuntimeEnvironment.getApplication();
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
        Application app = RuntimeEnvironment.getApplication();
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
        AppServer server = AppServer.start();
        try {
            LocalInfo.init(app, app.getPackageName());
            LocalInfo.getInstance().setServAddr(server.url());
            assertTrue(DevOps.uploadXlogFilesSync("demo_user", "iotandroid"));
            JsonObject dump = LogEndpoints.dumps(server.store).entrySet().iterator().next().getValue().getAsJsonObject();
            assertEquals("demo_user", dump.get("uid").getAsString());
            assertTrue(dump.get("content").getAsString().contains("slow"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void consoleListsLogsAndDetailFoldsJson() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DevOps.setupConfig(new DevOpsConfig.Builder().setDebugMode(true)
                .setXlogFilesDirPath(new File(app.getFilesDir(), "ysXLog").getPath()).build());
        DevOps.init(app);
        String json = "{\"meta\":{\"code\":200},\"data\":[1,2]}";
        YLog.i("CODE", "api.test", json);
        YLog.w("CODE", "Pay", "slow");

        // The console loads the xlog into its table and lists the day's logs, newest first (the
        // other cases' logs may be there too).
        LogConsoleActivity console = Robolectric.buildActivity(LogConsoleActivity.class).setup().get();
        for (int i = 0; i < 100 && console.logItems.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        }
        assertEquals("slow", console.logItems.get(0).getContent());
        assertEquals("Pay", console.logItems.get(0).getTags());
        assertEquals(json, console.logItems.get(1).getContent());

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

    private static List<String> rawLines(LogDetailDataSource source) {
        String[] lines = new String[source.size()];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = source.getRawLine(i);
        }
        return Arrays.asList(lines);
    }
}
