package com.videogo.remoteplayback;

import static org.junit.Assert.assertEquals;

import com.oblatix.standin.server.AppServer;
import com.oblatix.standin.server.RecordEndpoints;
import com.videogo.AppRun;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.playbackcomponent.task.YsQueryHistoryLocalListAsyncTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The SD card records of a day for the playback page's list: the app asks the server in slices,
 * each next one from where the latest record of a full reply stopped, and lists the day's records newest
 * first, without the end of the day before.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RemoteFileSearchTest {
    @Rule
    public final AppRun app = new AppRun();

    private static String time(int minutes) {
        return String.format("2026-03-02T%02d:%02d:00", minutes / 60, minutes % 60);
    }

    @Test
    public void theDaysRecordsAreAskedInSlicesAndListedNewestFirst() throws Exception {
        // a full reply's worth of one-minute records from midnight, three more, one at eight, and one
        // that began the day before
        for (int minute = 0; minute < RemoteFileSearch.SEARCH_SIZE + 3; minute++) {
            RecordEndpoints.record(app.server.store, "D1", 1, time(minute), time(minute + 1), 1);
        }
        RecordEndpoints.record(app.server.store, "D1", 1, "2026-03-02T08:00:00", "2026-03-02T08:10:00", 2);
        RecordEndpoints.record(app.server.store, "D1", 1, "2026-03-01T23:59:50", "2026-03-02T00:00:02", 1);
        app.logIn();

        // the day's search of the playback page's SD card list (its React timeline view needs React's
        // runtime, which a JVM lacks), as its local list runs it
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2026, Calendar.MARCH, 2);
        Calendar end = (Calendar) day.clone();
        end.add(Calendar.SECOND, 24 * 3600 - 1);
        List<CloudFile> shown = new ArrayList<>();
        YsQueryHistoryLocalListAsyncTask task = new YsQueryHistoryLocalListAsyncTask("D1", 1, "D1",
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
        task.setQueryDate(day);
        task.setStartTime(day);
        task.setStopTime(end);
        task.execute();
        AppRun.waitFor(() -> !shown.isEmpty());

        List<AppServer.Call> calls = new ArrayList<>();
        for (AppServer.Call call : app.server.received()) {
            if (call.path.equals("/v3/streaming/records")) {
                calls.add(call);
            }
        }
        assertEquals(2, calls.size());
        assertEquals("2026-03-02T00:00:00", calls.get(0).param("startTime"));
        assertEquals("2026-03-02T23:59:59", calls.get(0).param("stopTime"));
        // the first reply ended with the record that stopped at 01:39
        assertEquals("2026-03-02T01:39:00", calls.get(1).param("startTime"));

        assertEquals(RemoteFileSearch.SEARCH_SIZE + 4, shown.size());
        assertEquals("2026-03-02 08:00:00", shown.get(0).getStartTimeStr());
        assertEquals(2, shown.get(0).getVideoType());
        assertEquals("2026-03-02 00:00:00", shown.get(shown.size() - 1).getStartTimeStr());
        assertEquals(1, shown.get(shown.size() - 1).getVideoType());
    }
}
