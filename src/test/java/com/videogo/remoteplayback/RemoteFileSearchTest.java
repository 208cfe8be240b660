package com.videogo.remoteplayback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.standin.server.AppServer;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.playbackcomponent.task.YsQueryHistoryLocalListAsyncTask;
import com.videogo.util.LocalInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The device record search of a day asks the server in slices and keeps the records in order; the
 * SD card list of the playback page shows that day's records newest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteFileSearchTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        CustomManager.INSTANCE.init(app, null);
        LocalInfo.init(app, app.getPackageName());
        com.videogo.restful.RestfulBaseInfo.getInstance().init(app, null);
        LocalInfo.getInstance().setServAddr(server.url());
        RetrofitFactory.clearCache();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Records of one minute each from the requested start: a full page, then what is left. */
    private static AppServer.Reply page(AppServer.Call call) {
        Calendar from = RemoteListUtil.parseTime(call.param("startTime"));
        int count = call.param("startTime").endsWith("T00:00:00") ? RemoteFileSearch.SEARCH_SIZE : 3;
        List<JsonObject> records = new ArrayList<>();
        for (int i = count - 1; i >= 0; i--) {
            Calendar begin = (Calendar) from.clone();
            begin.add(Calendar.MINUTE, i);
            Calendar end = (Calendar) begin.clone();
            end.add(Calendar.MINUTE, 1);
            JsonObject record = new JsonObject();
            record.addProperty("begin", RemoteListUtil.converTime(begin));
            record.addProperty("end", RemoteListUtil.converTime(end));
            record.addProperty("type", 1);
            records.add(record);
        }
        return AppServer.Reply.ok("records", records);
    }

    @Test
    public void fullReplyIsContinuedFromItsLastRecord() throws Exception {
        server.on("GET", "/v3/streaming/records", RemoteFileSearchTest::page);
        RemoteFileSearch search = new RemoteFileSearch();
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MARCH, 2, 15, 30);
        search.setCurrentDate(day);

        search.searchFileNew("D1", 1, search.getCurrentDayStart(), search.getCurrentDayEnd(), null);

        List<AppServer.Call> calls = new ArrayList<>();
        for (AppServer.Call call : server.received()) {
            if (call.path.equals("/v3/streaming/records")) {
                calls.add(call);
            }
        }
        assertEquals(2, calls.size());
        assertEquals("2026-03-02T00:00:00", calls.get(0).param("startTime"));
        assertEquals("2026-03-02T23:59:59", calls.get(0).param("stopTime"));
        // The reply came newest first; the next slice starts where the latest record stopped.
        assertEquals("2026-03-02T01:40:00", calls.get(1).param("startTime"));
        List<RemoteFileInfo> files = search.getFileList();
        assertEquals(RemoteFileSearch.SEARCH_SIZE + 3, files.size());
        assertEquals("2026-03-02T00:00:00", RemoteListUtil.converTime(files.get(0).getStartTime()));
        assertEquals("2026-03-02T01:43:00", RemoteListUtil.converTime(RemoteFileSearch.getRemoteStopTime(files)));
    }

    private static JsonObject record(String begin, String end, int type) {
        JsonObject record = new JsonObject();
        record.addProperty("begin", begin);
        record.addProperty("end", end);
        record.addProperty("type", type);
        return record;
    }

    @Test
    public void sdCardListOfADayIsNewestFirstWithoutTheEndOfTheDayBefore() throws Exception {
        List<JsonObject> records = new ArrayList<>();
        records.add(record("2026-03-01T23:59:50", "2026-03-02T00:00:02", 1));
        records.add(record("2026-03-02T00:00:00", "2026-03-02T00:05:00", 1));
        records.add(record("2026-03-02T08:00:00", "2026-03-02T08:10:00", 2));
        server.on("GET", "/v3/streaming/records", call -> AppServer.Reply.ok("records", records));
        final List<CloudFile> shown = new ArrayList<>();
        YsQueryHistoryLocalListAsyncTask task = new YsQueryHistoryLocalListAsyncTask("D1", 1, null,
                new YsQueryHistoryLocalListAsyncTask.OnQueryLocalTaskCallBack() {
                    @Override
                    public void onQueryLocalTaskException(int code, String desc) {
                        throw new AssertionError("search failed " + code);
                    }

                    @Override
                    public void onQueryLocalTaskResult(List<? extends CloudFile> files) {
                        shown.addAll(files);
                    }
                });
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MARCH, 2, 9, 0);
        task.setQueryDate(day);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        task.executeOnExecutor(executor);
        executor.shutdown();
        executor.awaitTermination(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, shown.size());
        assertEquals("2026-03-02 08:00:00", shown.get(0).getStartTimeStr());
        assertEquals(2, shown.get(0).getVideoType());
        assertEquals("2026-03-02 00:00:00", shown.get(1).getStartTimeStr());
        assertEquals(1, shown.get(1).getVideoType());
    }
}
