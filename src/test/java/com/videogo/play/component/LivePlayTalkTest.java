/*
 * Robolectric tests that put cameras on the account at the test's server and log in, then open the
 * live or call page, much as the app does. On the live page they build a React context whose JS
 * instance answers every call with nothing, create the React view managers' views directly and
 * drive them with property updates and numbered commands. They check presenter state, shown views,
 * toasts, the requests the server received and the rows the album provider lists. Cameras must be
 * stored at the server before logging in, and the local repository must hold them before a page is
 * opened.
 */
package com.videogo.play.component;

import static com.videogo.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.oblatix.standin.server.AppServer;
import com.oblatix.standin.server.DeviceEndpoints;
import com.oblatix.standin.server.FileEndpoints;
import com.oblatix.standin.server.PtzEndpoints;
import com.videogo.AppRun;
import com.videogo.data.device.DeviceRepository;
import com.videogo.local.filesmgt.Image;
import com.videogo.main.MainTabActivity;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.play.component.base.item.OperationStatus;
import com.videogo.play.component.base.item.OperationType;
import com.videogo.play.component.base.item.PlayStatus;
import com.videogo.play.component.rn.ReactLivePlayManager;
import com.videogo.play.component.rn.ReactLivePlayView;
import com.videogo.play.component.rn.ReactPlayerItemContract;
import com.videogo.play.component.rn.panorama.PanoramicView;
import com.videogo.play.component.rn.panorama.RNPTZPanoramaContainerView;
import com.videogo.play.component.widget.PlayComponentAutoFocusView;
import com.videogo.reactnative.moudle.EZRNBusinessMoudle;
import com.videogo.reactnative.navigator.RNPlayerNavigator;
import com.videogo.util.LocalInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Live view as its React Native page drives the native views and modules (no JS runs: the page's
 * instance drops what the views send to JS): the live player switched from one camera to another (no
 * device is in reach, so each start fails and says so), PTZ moves started and stopped, a panorama asked
 * for, pictures saved to the capture folder listed by the album; and the call page, whose answered talk
 * fails the same way.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LivePlayTalkTest {
    /**
     * Each test takes its server, store, user id, login and page helpers from this rule; the tests
     * share no other state here.
     */
    @Rule
    public final AppRun app = new AppRun();

    /** Logs in with two cameras on the account (D100, D200; channel 1), which the home page stores. */
    private MainTabActivity logInWithCameras() throws Exception {
        // The cameras go into a new room of the user's first family, whose numeric id is read from
        // the server store.
        long family = app.server.store.familiesOf(app.userId).get(0).get("id").getAsLong();
        int room = DeviceEndpoints.room(app.server.store, family, "Living room");
        // The two device calls differ only in serial and name, so both cameras are alike apart
        // from those.
        DeviceEndpoints.device(app.server.store, app.userId, family, room, "D100", "Front door", "IPC", 1, true);
        DeviceEndpoints.device(app.server.store, app.userId, family, room, "D200", "Garage", "IPC", 1, true);
        // Login comes after both devices are in the store, so the home page's device fetch can
        // return them.
        MainTabActivity tab = app.logIn();
        // Only D200 is polled, for up to 20000 ms; the wait ends once its local record is
        // non-null.
        waitFor(() -> DeviceRepository.getDevice("D200").local() != null, 20000);
        return tab;
    }

    /** A part of React Native's JS side that takes every call and does nothing. */
    @SuppressWarnings("unchecked")
    private static <T> T noJs(Class<T> type) {
        // getJSModule returns a proxy of the module class asked for, and any method returning an
        // interface returns a nested proxy, so chained calls never meet a null. A boolean return
        // gives false, because null would fail unboxing. Every other return is null, so a method
        // returning another primitive such as int would throw when unboxed.
        return (T) Proxy.newProxyInstance(LivePlayTalkTest.class.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                method.getName().equals("getJSModule") ? noJs((Class<?>) args[0])
                        : method.getReturnType().isInterface() ? noJs(method.getReturnType())
                        : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
    }

    /** The live player page of a camera, as the app opens it, with its React context. */
    private ThemedReactContext livePage(Activity from, String serial) throws Exception {
        // Asks for the live player of this serial on channel 1.
        RNPlayerNavigator.Companion.gotoLivePlayer(from, serial, 1);
        // The page the navigation asked for is then opened, with 3000 passed to follow as its
        // wait.
        Activity page = app.open(app.follow(3000));
        ReactApplicationContext react = new ReactApplicationContext(page);
        // The view managers reach JS through this instance, so whatever they send is dropped.
        react.initializeWithInstance(noJs(CatalystInstance.class));
        // Resuming with the page makes getCurrentActivity return it, which show and the assertions
        // rely on.
        react.onHostResume(page);
        // The themed context has the page as its base, so views created from it are inflated
        // against that activity.
        return new ThemedReactContext(react, page);
    }

    /** Adds a React view to its page, as the page's JS lays it out. */
    private static void show(ThemedReactContext page, View view) {
        ((ViewGroup) page.getCurrentActivity().findViewById(android.R.id.content))
                .addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 640));
    }

    /**
     * Returns the failure text only while the fail view and its ancestors are shown, otherwise "".
     * Text left in a hidden view therefore never matches an expected message.
     */
    private static String failure(View player) {
        TextView fail = player.findViewById(R.id.fail);
        return fail.isShown() ? fail.getText().toString() : "";
    }

    @Test
    public void livePlayerSwitchedToAnotherCameraReleasesTheFirstAndPlaysTheSecond() throws Exception {
        // The page opens on D100, and the player is later pointed at D100 and then D200 through
        // its data source.
        ThemedReactContext page = livePage(logInWithCameras(), "D100");
        ReactLivePlayManager manager = new ReactLivePlayManager();
        ReactLivePlayView player = manager.createView(page, null, null, null);
        // Added to the page's content at 640 px high, so the player is attached and isShown can be
        // true.
        show(page, player);
        // The command id is looked up by name; a name missing from the map would make unboxing
        // throw.
        int start = manager.getCommandsMap().get("startPlayWithJSHander");
        // Expected text: the localized failure string followed by the error code in parentheses.
        String failed = page.getString(R.string.live_play_fail) + " (260001)";

        manager.updateProperties(player, new ReactStylesDiffMap(JavaOnlyMap.of("dataSource", "{\"deviceSerial\":\"D100\",\"channelNo\":1}")));
        // The presenter is captured before starting, so the later assertNotSame shows that the
        // switch replaced it.
        ReactPlayerItemContract.Presenter first = player.getItemPresenter();
        manager.receiveCommand(player, start, null);
        // With no device in reach, the start ends in STATUS_FAIL; the wait gives it up to 20000
        // ms.
        waitFor(() -> first.getPlayStatus() == PlayStatus.STATUS_FAIL, 20000);
        assertEquals(failed, failure(player));

        // the page switches the player to the other camera: the first is released, the second plays
        manager.updateProperties(player, new ReactStylesDiffMap(JavaOnlyMap.of("dataSource", "{\"deviceSerial\":\"D200\",\"channelNo\":1}")));
        // Read again after the new data source; the manager is expected to have built a new
        // presenter for D200.
        ReactPlayerItemContract.Presenter second = player.getItemPresenter();
        assertNotSame(first, second);
        assertEquals("D200", second.getPlayerDataHolder().getDeviceSerial());
        manager.receiveCommand(player, start, null);
        waitFor(() -> second.getPlayStatus() == PlayStatus.STATUS_FAIL, 20000);
        assertEquals(failed, failure(player));
        // (Robolectric's software canvas paints a TextureView white; a device shows no frame there)
        player.findViewById(R.id.texture_ry).setVisibility(View.INVISIBLE);
        // The printed page text is checked for the same failure message that the fail view holds.
        assertTrue(AppRun.print(page.getCurrentActivity(), "LivePlayer").contains(failed));

        // the page going away releases the player
        manager.receiveCommand(player, manager.getCommandsMap().get("release"), null);
    }

    @Test
    public void aDataSourceWithoutItsChannelOrClearedLeavesThePlayerOnItsCamera() throws Exception {
        ThemedReactContext page = livePage(logInWithCameras(), "D100");
        ReactLivePlayManager manager = new ReactLivePlayManager();
        ReactLivePlayView player = manager.createView(page, null, null, null);
        show(page, player);
        manager.updateProperties(player, new ReactStylesDiffMap(JavaOnlyMap.of("dataSource", "{\"deviceSerial\":\"D100\",\"channelNo\":1}")));
        ReactPlayerItemContract.Presenter first = player.getItemPresenter();

        // the page sends a data source that lacks the channel, then clears it: the player stays as it was
        manager.updateProperties(player, new ReactStylesDiffMap(JavaOnlyMap.of("dataSource", "{\"deviceSerial\":\"D200\"}")));
        // A null data source is sent next; the assertions below show that it too changes nothing.
        manager.updateProperties(player, new ReactStylesDiffMap(JavaOnlyMap.of("dataSource", null)));
        // Same instance, not just an equal one: neither update rebuilt the presenter.
        assertSame(first, player.getItemPresenter());
        assertEquals("D100", player.getItemPresenter().getPlayerDataHolder().getDeviceSerial());

        manager.receiveCommand(player, manager.getCommandsMap().get("release"), null);
    }

    @Test
    public void privacyTurnedOnFromThePageIsKeptOnTheCamera() throws Exception {
        ThemedReactContext page = livePage(logInWithCameras(), "D100");
        DeviceInfo camera = DeviceRepository.getDevice("D100").local();
        // The feature starts false, so the true read after the command can only come from the
        // command.
        camera.setFeature("[{\"itemKey\":\"privacy_switch\",\"dataType\":\"bool\",\"dataValue\":false}]");
        // Saved back before the player is created, so the player reads the false value.
        DeviceRepository.saveDevice(camera).local();
        ReactLivePlayManager manager = new ReactLivePlayManager();
        ReactLivePlayView player = manager.createView(page, null, null, null);
        show(page, player);
        manager.updateProperties(player, new ReactStylesDiffMap(JavaOnlyMap.of("dataSource", "{\"deviceSerial\":\"D100\",\"channelNo\":1}")));

        // The argument 1 is the state sent from the page; per the test's name, it turns privacy
        // on.
        manager.receiveCommand(player, manager.getCommandsMap().get("privateSwitchOperation"), JavaOnlyArray.of(1));
        // Read back from the repository rather than from the player, so the value must have been
        // stored.
        assertTrue(DeviceRepository.getDevice("D100").local().getBooleanFeature("privacy_switch"));

        manager.receiveCommand(player, manager.getCommandsMap().get("release"), null);
    }

    @Test
    public void talkModeSwitchedFromThePageDuringATalkIsSetOnTheCamera() throws Exception {
        MainTabActivity tab = logInWithCameras();
        // a camera that can switch its talk mode (the 170th support), at the server and as the app keeps it
        String supports = String.join("|", Collections.nCopies(169, "0")) + "|1";
        // The server's platform record gets the same string, so the server and the local copy
        // agree on the camera.
        app.server.store.config("platformDevices").getAsJsonObject("D100").addProperty("supportExtShort", supports);
        DeviceInfo camera = DeviceRepository.getDevice("D100").local();
        // The local copy is updated too, since the player reads the saved device.
        camera.setSupportExtShort(supports);
        DeviceRepository.saveDevice(camera).local();
        ThemedReactContext page = livePage(tab, "D100");
        ReactLivePlayManager manager = new ReactLivePlayManager();
        ReactLivePlayView player = manager.createView(page, null, null, null);
        show(page, player);
        manager.updateProperties(player, new ReactStylesDiffMap(JavaOnlyMap.of("dataSource", "{\"deviceSerial\":\"D100\",\"channelNo\":1}")));
        // a talk runs (no device is in reach, so it is marked running as a started talk is)
        player.getItemPresenter().getPlayerDataHolder().setOperationStatus(OperationType.TALK, OperationStatus.OPERATING);

        // the page switches the talk to full duplex
        manager.receiveCommand(player, manager.getCommandsMap().get("switchTalkMode"), JavaOnlyArray.of(true));
        // Key-value path for serial D100, channel 1.
        String path = "/v3/devconfig/v1/keyValue/D100/1/op";
        // The switch is sent asynchronously, so the test waits until the server has received it.
        waitFor(() -> app.server.lastReceived(path) != null, 20000);
        AppServer.Call call = app.server.lastReceived(path);
        assertNotNull(call);
        assertEquals("talkMode", call.param("key"));
        // An exact string compare, spacing included: true from the page arrives as mode 1.
        assertEquals("{\"mode\": 1}", call.param("value"));

        manager.receiveCommand(player, manager.getCommandsMap().get("release"), null);
    }

    /** The focus icon shown again (a second tap) while its dismiss fades it out stays shown. */
    @Test
    public void focusIconShownAgainWhileItFadesOutStaysShown() throws Exception {
        // Only the rule's app() is called here; no login or server data is needed for this view.
        app.app();
        // A plain Activity built by Robolectric is enough to host the view.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        PlayComponentAutoFocusView focus = new PlayComponentAutoFocusView(page, Robolectric.buildAttributeSet().build());
        ((ViewGroup) page.findViewById(android.R.id.content)).addView(focus);
        // The icon is taken as the view's first child.
        ImageView icon = (ImageView) focus.getChildAt(0);

        // show, an animated dismiss, then show again at another point: the second show lands while
        // the fade runs.
        focus.show(0.5f, 0.5f);
        focus.dismiss(true);
        focus.show(0.3f, 0.6f);
        // past the second the dismiss fades the icon out in
        waitFor(() -> !focus.isShowing(), 1500);
        // The wait before this line only lets time pass; the assertions expect the icon still
        // showing after it.
        assertTrue(focus.isShowing());
        assertEquals(View.VISIBLE, icon.getVisibility());
        // A delta of 0 means any partly faded alpha fails.
        assertEquals(1f, icon.getAlpha(), 0f);
    }

    @Test
    public void ptzMoveStartedAndStoppedFromThePageReachesTheServerAsSuch() throws Exception {
        ThemedReactContext page = livePage(logInWithCameras(), "D100");
        ReactLivePlayManager manager = new ReactLivePlayManager();
        ReactLivePlayView player = manager.createView(page, null, null, null);
        show(page, player);
        manager.updateProperties(player, new ReactStylesDiffMap(JavaOnlyMap.of("dataSource", "{\"deviceSerial\":\"D100\",\"channelNo\":1}")));
        // The module gets its own React context over the page, separate from the one the player
        // uses.
        EZRNBusinessMoudle business = new EZRNBusinessMoudle(new ReactApplicationContext(page));
        // Collects the first argument of each failure callback; it should stay empty.
        List<Object> failures = new ArrayList<>();

        // command 0 (up) and 3 (right): isStop false starts the move, true stops it
        int sent = 0;
        // Order of the calls: up start, up stop, right start, right stop, which the list asserted
        // below follows.
        for (int command : new int[]{0, 3}) {
            for (boolean stop : new boolean[]{false, true}) {
                // Speed 5 is sent with each call; the boolean is the stop flag.
                business.setPtzCommand("D100", stop, command, 5, args -> failures.add(args[0]));
                // Copied into a final local for the lambda. Each call waits until the server has
                // that many moves, so no call is sent before the one before it is recorded.
                int count = ++sent;
                waitFor(() -> PtzEndpoints.moves(app.server.store, "D100").size() == count, 20000);
            }
        }

        // The server store records each move as direction and START or STOP.
        assertEquals(Arrays.asList("UP START", "UP STOP", "RIGHT START", "RIGHT STOP"),
                PtzEndpoints.moves(app.server.store, "D100"));
        assertTrue(failures.isEmpty());
    }

    @Test
    public void panoramaAskedFromThePageIsGeneratedByTheDeviceWhileItsProgressShows() throws Exception {
        ThemedReactContext page = livePage(logInWithCameras(), "D100");
        // Despite its name, this class is the view manager that creates PanoramicView.
        RNPTZPanoramaContainerView manager = new RNPTZPanoramaContainerView();
        PanoramicView view = manager.createView(page, null, null, null);
        show(page, view);

        // The arguments are serial and channel; with no panorama at the server, the none state is
        // shown.
        manager.receiveCommand(view, manager.getCommandsMap().get("updatePlayInfoWithJSHander"), JavaOnlyArray.of("D100", 1));
        assertTrue(view.findViewById(R.id.panorama_none_status_layout).isShown());
        assertTrue(AppRun.print(page.getCurrentActivity(), "PanoramaNone").contains(page.getString(R.string.panorama_generate)));

        // The start click sends the request and toasts right away, before any answer.
        view.findViewById(R.id.panorama_none_status_start).performClick();
        assertEquals(page.getString(R.string.device_ipc_preview_inOperationPleaseWait), ShadowToast.getTextOfLatestToast());
        // the page asks for the progress once its request is answered (the server stores the panorama first)
        waitFor(() -> app.server.lastReceived("/v3/panoramic/D100/pics") != null, 20000);
        // The panorama is in the store by the time the pics request arrives.
        assertNotNull(PtzEndpoints.panorama(app.server.store, "D100"));
        assertTrue(view.findViewById(R.id.panorama_progress_layout).isShown());
        // Printed for the record only; the result is not checked.
        AppRun.print(page.getCurrentActivity(), "PanoramaProgress");
    }

    @Test
    public void picturesSavedToTheCaptureFolderAreListedInTheAlbum() throws Exception {
        Activity tab = logInWithCameras();
        // a phone's storage: mounted, with room
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 100000 total, free and available blocks at the app's file path, so a storage
        // check finds room.
        ShadowStatFs.registerStats(LocalInfo.getFilePath(), 100000, 100000, 100000);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 64x48 blank PNG is the picture the server hands out.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Only story.png is stored; gone.png never is, so its download fails.
        app.server.store.files.put("story.png", png.toByteArray());
        EZRNBusinessMoudle business = app.reactModule(tab, EZRNBusinessMoudle.class);

        // the device story page (JS) saves a picture of D100; then one whose file is gone
        business.onDeviceStoryDownloadImage("D100", FileEndpoints.url(app.server, "story.png"));
        // The save is asynchronous; its toast marks the end.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 20000);
        assertEquals(tab.getString(R.string.rn_save_success), ShadowToast.getTextOfLatestToast());
        // Without this reset, the success toast would end the next wait at once.
        ShadowToast.reset();
        business.onDeviceStoryDownloadImage("D100", FileEndpoints.url(app.server, "gone.png"));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 20000);
        assertEquals(tab.getString(R.string.rn_save_failure), ShadowToast.getTextOfLatestToast());

        // the device SDK saves a capture of D200 beside it and tells the main tab
        File saved = new File(album(tab).get(0)[1]);
        // Both files sit in the folder of the picture just saved, so the album lists pictures from
        // one place.
        File picture = new File(saved.getParentFile(), "D200_capture.jpg");
        File thumb = new File(saved.getParentFile(), "D200_capture_thumb.jpg");
        // Empty files are enough; they must not already exist, or createNewFile returns false.
        assertTrue(picture.createNewFile() && thumb.createNewFile());
        // The broadcast carries device, channel and both paths; the album is expected to gain a
        // row from it.
        tab.sendBroadcast(new Intent("AUTO_MOBILE_SAVE_FILE_ACTION").putExtra("deviceID", "D200").putExtra("channelNo", 1)
                .putExtra("FilePath", picture.getPath()).putExtra("ThumbPath", thumb.getPath()));
        // Waits until the provider lists the D200 row after the saved picture.
        waitFor(() -> album(tab).size() == 2, 20000);

        List<String[]> album = album(tab);
        assertEquals(2, album.size());
        assertEquals("D100", album.get(0)[0]);
        // The saved picture is under CaptureImage in the app's file path.
        assertTrue(saved.getPath().startsWith(new File(LocalInfo.getFilePath(), "CaptureImage").getPath()));
        // The name is the serial, an underscore, anything ending in a digit, then .jpg.
        assertTrue(saved.getName(), saved.getName().matches("D100_.*\\d\\.jpg"));
        // Decoding proves real image bytes were written, not an empty file.
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
        assertNotNull(BitmapFactory.decodeFile(album.get(0)[2]));
        // The D200 row holds the broadcast's exact paths.
        assertEquals(Arrays.asList("D200", picture.getPath(), thumb.getPath()), Arrays.asList(album.get(1)));
    }

    /** The album's rows (device, picture, thumbnail), as its provider lists them. */
    private static List<String[]> album(Activity page) {
        // Rows are arrays in the projection's order: device, picture path, thumbnail path.
        List<String[]> rows = new ArrayList<>();
        try (Cursor album = page.getContentResolver().query(Image.ImageColumns.CONTENT_URI,
                new String[]{"deviceID", "filePath", "thumbPath"}, "type = 0", null, "_id")) {
            // A query may return null, which would fail here rather than in the loop.
            assertNotNull(album);
            while (album.moveToNext()) {
                // Columns 0 to 2 follow the projection.
                rows.add(new String[]{album.getString(0), album.getString(1), album.getString(2)});
            }
        }
        // Rows come sorted by _id, so the first saved picture comes first.
        return rows;
    }

    @Test
    public void answeredCallWhoseTalkDoesNotOpenShowsTheFailureAndStaysOpen() throws Exception {
        Activity tab = logInWithCameras();
        // The route gets the device serial and channel as extras.
        ARouter.getInstance().build("/devicesetting/CALLService")
                .withString("com.oblatix.smart.EXTRA_DEVICE_ID", "D100")
                .withInt("com.oblatix.smart.EXTRA_CHANNEL_NO", 1).navigation(tab);
        // The call page is opened from this navigation, with 1000 passed to follow as its wait.
        Activity call = app.open(app.follow(1000));
        // The name comes from the stored camera D100.
        assertEquals("Front door", ((TextView) call.findViewById(R.id.deviceNameTv)).getText().toString());
        // The microphone controls stay hidden until the call is answered.
        assertEquals(View.GONE, call.findViewById(R.id.micro_layout).getVisibility());

        call.findViewById(R.id.answer_img_tv).performClick();
        // With no device in reach, the talk fails and says so in a toast.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 20000);

        // Only the start is compared, so any text after the failure string is allowed.
        assertTrue(ShadowToast.getTextOfLatestToast().toString()
                .startsWith(call.getString(R.string.live_play_talk_fail)));
        assertEquals(View.VISIBLE, call.findViewById(R.id.deviceNameLayout).getVisibility());
        // The failure leaves the page open; only hanging up finishes it.
        assertFalse(call.isFinishing());
        call.findViewById(R.id.hangup_img_tv).performClick();
        assertTrue(call.isFinishing());
    }
}
