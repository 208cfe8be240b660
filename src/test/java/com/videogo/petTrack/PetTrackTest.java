/*
 * Robolectric tests that drive the pet track page and the security-area list end to end. Each test
 * seeds the server's store through MapEndpoints, logs in, routes to a page with MapNavigator, and
 * then lets queued work run with app.follow. It then waits on the requests the server received and
 * on the page's views. Seeding comes before logIn, and logIn before routing. The area-list tests
 * also wait for the family list first, because the list's owner check reads the current family.
 */
package com.videogo.petTrack;

import static com.videogo.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.oblatix.standin.server.MapEndpoints;
import com.oblatix.xrouter.XRouter;
import com.videogo.AppRun;
import com.videogo.data.family.FamilyRepository;
import com.videogo.map.R;
import com.videogo.map.impl.MapServiceBDImpl;
import com.videogo.pettingPosition.BDMapManager;
import com.videogo.securityArea.GeofencingListActivity;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.xrouter.navigator.MapNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/**
 * The pet locator, opened through its navigator as the pet's React Native page opens it: the pet's
 * track of a day (the newest point on the map, the slider over all of them; a day without points says
 * so; leaving it stops the phone's sensors) and the pet's security areas (listed from the server; one
 * deleted there).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PetTrackTest {
    /**
     * The rule supplies the application, the server whose store the tests seed, and the looper
     * helpers. Its lastReceived returns the latest request to a path, and the waits treat null as
     * none yet.
     */
    @Rule
    public final AppRun app = new AppRun();

    /**
     * Follows the router for 1000 ms and opens the started activity. It then waits up to 20 s
     * until the loading layout is gone or hidden, so the list has either loaded or failed before
     * any assertion runs.
     */
    private Activity open() throws Exception {
        Activity page = app.open(app.follow(1000));
        waitFor(() -> page.findViewById(R.id.linearLayout_security_area_list_loading) == null
                || page.findViewById(R.id.linearLayout_security_area_list_loading).getVisibility() != View.VISIBLE, 20000);
        return page;
    }

    @Test
    public void theNewestPointOfTheDayIsShown() throws Exception {
        // Two points fall within the last minute and one lies 3 × 24 × 3600 × 1000 = 259,200,000
        // ms back. A query range around now therefore yields two points, and the newest of them is
        // "Lake side".
        long now = System.currentTimeMillis();
        MapEndpoints.trackPoint(app.server.store, "P1", "30.25", "120.15", "Park gate", now - 60000);
        MapEndpoints.trackPoint(app.server.store, "P1", "30.26", "120.16", "Lake side", now);
        MapEndpoints.trackPoint(app.server.store, "P1", "30.27", "120.17", "Old street", now - 3L * 24 * 3600 * 1000);
        app.logIn();

        XRouter.getRouter().create(MapNavigator.class).toPetTrackActivity("P1", "1", "d1", "pet");
        Activity page = app.open(app.follow(1000));
        // The address text fills only after the track reply is handled, so the test waits for the
        // request first and then for the text.
        waitFor(() -> app.server.lastReceived("/v3/statistics/mapTrack") != null, 20000);
        waitFor(() -> ((TextView) page.findViewById(R.id.pet_track_current_addr)).length() > 0, 20000);

        JsonObject asked = app.server.lastReceived("/v3/statistics/mapTrack").json();
        assertEquals("P1", asked.get("deviceSerial").getAsString());
        // The day's query must bracket the moment the points were made, or the two recent points
        // would be missed.
        assertTrue(asked.get("startTime").getAsLong() <= now && now <= asked.get("endTime").getAsLong());
        assertEquals("Lake side", ((TextView) page.findViewById(R.id.pet_track_current_addr)).getText().toString());
        // A SeekBar's max starts at 100, so the test waits for it to change. Two points give
        // slider positions 0 and 1, hence a max of 1.
        waitFor(() -> ((SeekBar) page.findViewById(R.id.seekBar_track)).getMax() != 100, 20000);
        assertEquals(1, ((SeekBar) page.findViewById(R.id.seekBar_track)).getMax());
        AppRun.print(page);

        // the map's tap on a point whose record time is empty: its place shows, the time text stays
        PetTrackActivity track = (PetTrackActivity) page;
        // The time text is captured before the tap so the test can check that a blank record time
        // leaves it untouched.
        String time = ((TextView) page.findViewById(R.id.pet_track_current_time)).getText().toString();
        // Index 0 holds "Park gate", the older of the two points, so the list runs oldest first.
        track.petTrackList.get(0).recordTime = "";
        track.currentTrackPointCallback(0);
        assertEquals("Park gate", ((TextView) page.findViewById(R.id.pet_track_current_addr)).getText().toString());
        assertEquals(time, ((TextView) page.findViewById(R.id.pet_track_current_time)).getText().toString());
    }

    @Test
    public void aDayWithoutPointsSaysSo() throws Exception {
        // Nothing is seeded, so the track reply has no points and the address line shows the
        // empty-track string instead of a place.
        app.logIn();

        XRouter.getRouter().create(MapNavigator.class).toPetTrackActivity("P1", "1", "d1", "pet");
        Activity page = app.open(app.follow(1000));
        waitFor(() -> app.server.lastReceived("/v3/statistics/mapTrack") != null, 20000);
        waitFor(() -> ((TextView) page.findViewById(R.id.pet_track_current_addr)).length() > 0, 20000);

        assertEquals(page.getString(R.string.pet_track_is_null),
                ((TextView) page.findViewById(R.id.pet_track_current_addr)).getText().toString());
    }

    @Test
    public void leavingTheTrackStopsItsSensors() throws Exception {
        // Robolectric's SensorManager starts with no sensors. Without an accelerometer and an
        // orientation sensor there would be nothing for the map manager to register on, and the
        // listener checks would fail.
        SensorManager sensors = (SensorManager) app.app().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        app.logIn();

        XRouter.getRouter().create(MapNavigator.class).toPetTrackActivity("P1", "1", "d1", "pet");
        PetTrackActivity page = (PetTrackActivity) app.open(app.follow(1000));
        // The map manager is itself one sensor listener, and its orientationListener is the other.
        BDMapManager manager = ((MapServiceBDImpl) page.mapService).mMapManager;
        assertTrue(shadowOf(sensors).hasListener(manager));
        assertTrue(shadowOf(sensors).hasListener(manager.orientationListener));

        // Back finishes the page. Following 500 ms lets the destroy run, which must unregister
        // both listeners.
        page.findViewById(R.id.go_back_btn_track).performClick();
        app.follow(500);
        assertTrue(page.isDestroyed());
        assertFalse(shadowOf(sensors).hasListener(manager));
        assertFalse(shadowOf(sensors).hasListener(manager.orientationListener));
    }

    @Test
    public void securityAreasOfThePetAreListedAndOneIsDeleted() throws Exception {
        // Two fences belong to P1 and one to P2. School's returned id is kept to check the delete
        // request path later.
        MapEndpoints.geofence(app.server.store, "P1", "1", "Home", "30.25", "120.15", "200", true);
        int school = MapEndpoints.geofence(app.server.store, "P1", "1", "School", "30.28", "120.12", "300", false);
        MapEndpoints.geofence(app.server.store, "P2", "1", "Office", "30.20", "120.10", "100", true);
        app.logIn();
        // the home page has loaded the user's families (the list's owner check reads the current one)
        waitFor(() -> !FamilyRepository.getFamilyList().local().isEmpty(), 20000);

        XRouter.getRouter().create(MapNavigator.class).toGeofencingListActivity("P1", "1", "", "30.25", "120.15");
        GeofencingListActivity page = (GeofencingListActivity) open();
        waitFor(() -> page.geofencingList != null, 20000);
        String shown = AppRun.print(page);
        // The printed page text is passed as the message, so a failure shows what was on screen.
        // Office belongs to P2 and must not appear.
        assertTrue(shown, shown.contains("Home") && shown.contains("School") && !shown.contains("Office"));
        assertEquals(View.VISIBLE, page.listLayout.getVisibility());
        assertEquals(2, page.geofencingList.size());
        assertEquals("Home", page.geofencingList.get(0).getName());
        assertEquals("School", page.geofencingList.get(1).getName());

        // the closed School row shows its whole switch and no Delete; a finger swipes it open and taps Delete
        ListView list = page.listView.getRefreshableView();
        int width = AppRun.layOut(page).getWidth();
        // getChildAt counts only visible children, headers included. Data position 1 is therefore
        // offset by the header count and shifted back by the first visible position; for example,
        // one header and first visible 0 gives child 2.
        View row = list.getChildAt(1 + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        View delete = row.findViewById(R.id.deleteBtn);
        // Closed, the row fits its switch inside the screen width and keeps Delete at or past the
        // right edge.
        assertTrue(AppRun.place(row.findViewById(R.id.security_area_switch)).right <= width);
        assertTrue(AppRun.place(delete).left >= width);
        // A swipe on the row's scroll area slides it left far enough to bring Delete fully on
        // screen.
        AppRun.swipe(page, row.findViewById(R.id.scroll_item));
        AppRun.print(page, "GeofencingListActivitySwiped");
        assertTrue(AppRun.place(delete).right <= width);
        AppRun.tap(page, delete);
        // After the tap, the page and the store must both drop to one fence for P1. The request
        // goes to the School id's ext path.
        waitFor(() -> page.geofencingList.size() == 1, 20000);
        assertEquals(1, MapEndpoints.geofences(app.server.store, "P1").size());
        assertEquals("Home", page.geofencingList.get(0).getName());
        assertTrue(app.server.lastReceived("/v3/statistics/" + school + "/ext") != null);
    }

    @Test
    public void anAreaIsEditedWhenTenAreasExist() throws Exception {
        // Ten areas are seeded, all at the same place and radius, differing only by name.
        for (int i = 1; i <= 10; i++) {
            MapEndpoints.geofence(app.server.store, "P1", "1", "Area" + i, "30.25", "120.15", "200", true);
        }
        app.logIn();
        waitFor(() -> !FamilyRepository.getFamilyList().local().isEmpty(), 20000);

        XRouter.getRouter().create(MapNavigator.class).toGeofencingListActivity("P1", "1", "", "30.25", "120.15");
        GeofencingListActivity list = (GeofencingListActivity) open();
        waitFor(() -> list.geofencingList != null, 20000);
        assertEquals(10, list.geofencingList.size());

        // the first row opens its area for editing; Save, then OK on the name dialog
        ListView rows = list.listView.getRefreshableView();
        AppRun.layOut(list);
        // The first data row is the child just after the headers, counted from the first visible
        // position.
        rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition()).findViewById(R.id.layout_security_area_page).performClick();
        // Tapping the row starts the area page through the router, and following 1000 ms opens it.
        Activity area = app.open(app.follow(1000));
        area.findViewById(R.id.save_security_area).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof EZDialog, 20000);
        ((EZDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();

        // Save followed by OK on the name dialog sends the edit as a PUT to the ext path.
        waitFor(() -> app.server.lastReceived("/v3/statistics/ext") != null, 20000);
        assertEquals("PUT", app.server.lastReceived("/v3/statistics/ext").method);
    }

    @Test
    public void theListIsShownWhenAReloadAfterAFailedLoadSucceeds() throws Exception {
        MapEndpoints.geofence(app.server.store, "P1", "1", "Home", "30.25", "120.15", "200", true);
        // a fence the server cannot read makes its list request fail (HTTP 500)
        JsonObject broken = new JsonObject();
        JsonObject fences = app.server.store.config("geofences");
        // The server reads the same config object from its own threads, so changes are made while
        // holding its lock.
        synchronized (fences) {
            fences.getAsJsonArray("P1").add(broken);
        }
        app.logIn();
        waitFor(() -> !FamilyRepository.getFamilyList().local().isEmpty(), 20000);

        XRouter.getRouter().create(MapNavigator.class).toGeofencingListActivity("P1", "1", "", "30.25", "120.15");
        // Opened without open(), which would wait on the loading layout. This test waits for the
        // failure layout instead.
        GeofencingListActivity page = (GeofencingListActivity) app.open(app.follow(1000));
        waitFor(() -> page.failLayout.getVisibility() == View.VISIBLE, 20000);
        assertEquals(View.VISIBLE, page.failLayout.getVisibility());

        // the server is mended and the user taps reload
        synchronized (fences) {
            // Removing the bad fence lets the next list request succeed.
            fences.getAsJsonArray("P1").remove(broken);
        }
        // Layout is done first so the reload text has a position for the tap to hit.
        AppRun.layOut(page);
        AppRun.tap(page, page.reloadText);
        waitFor(() -> page.geofencingList != null, 20000);

        // A failed load followed by a good reload must show both the list layout and the list
        // view, not just fill the data.
        assertEquals(View.VISIBLE, page.listLayout.getVisibility());
        assertEquals(View.VISIBLE, page.listView.getVisibility());
        String shown = AppRun.print(page, "GeofencingListActivityReloaded");
        assertTrue(shown, shown.contains("Home"));
    }
}
