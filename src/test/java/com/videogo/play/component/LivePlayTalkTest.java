package com.videogo.play.component;

import static com.videogo.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.oblatix.standin.server.PtzEndpoints;
import com.videogo.AppRun;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.local.filesmgt.Image;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.DeviceStatusInfo;
import com.videogo.play.component.base.item.PlayStatus;
import com.videogo.play.component.rn.ReactLivePlayManager;
import com.videogo.play.component.rn.ReactLivePlayView;
import com.videogo.play.component.rn.ReactPlayerItemContract;
import com.videogo.play.component.rn.panorama.PanoramicView;
import com.videogo.play.component.rn.panorama.RNPTZPanoramaContainerView;
import com.videogo.playerdata.base.DataPolicy;
import com.videogo.playerdata.device.PlayDeviceManger;
import com.videogo.reactnative.moudle.EZRNBusinessMoudle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Live view from the React Native page's side, as its JS drives the native views and modules: the live
 * player switched from one camera to another (no device is in reach, so a start fails and says so), PTZ
 * moves started and stopped, a panorama asked for, a capture saved to the album; and the call page, whose
 * answered talk fails the same way.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LivePlayTalkTest {
    @Rule
    public final AppRun app = new AppRun();

    /**
     * A camera of the signed-in user (channel 1) as the device list stores it. Assumed here, as the device
     * list's part gives it: the stored device with its status and cameras (DeviceInfoEx).
     */
    private static void storeCamera(String serial, String name, int status) {
        DeviceInfo device = new DeviceInfo();
        device.setDeviceSerial(serial);
        device.setName(name);
        device.setStatus(status);
        DeviceRepository.saveDevice(device).local();
        CameraInfo camera = new CameraInfo();
        camera.setCameraId(serial + "-1");
        camera.setDeviceSerial(serial);
        camera.setChannelNo(1);
        CameraRepository.saveCamera(Collections.singletonList(camera)).local();
        DeviceInfo played = PlayDeviceManger.Companion.getINSTANCE().getPlayDataInfo(serial, 1, DataPolicy.MEMORY).getDeviceInfo();
        DeviceStatusInfo statusInfo = new DeviceStatusInfo();
        statusInfo.deviceSerial = serial;
        played.setStatusInfo(statusInfo);
        played.setCameraInfos(Collections.singletonList(camera));
        DeviceInfoEx.getInstance(played);
    }

    /** A page's React context; no JS runs, so what the views send to JS is only kept (in events). */
    private static ThemedReactContext reactPage(Activity page, List<String> events) {
        ReactApplicationContext react = new ReactApplicationContext(page.getApplication());
        react.onHostResume(page);
        ThemedReactContext themed = new ThemedReactContext(react, page);
        ClassLoader loader = LivePlayTalkTest.class.getClassLoader();
        Object js = Proxy.newProxyInstance(loader, new Class<?>[]{CatalystInstance.class}, (proxy, method, args) -> {
            if (method.getName().equals("getJSModule")) {
                return Proxy.newProxyInstance(loader, new Class<?>[]{(Class<?>) args[0]}, (module, call, values) -> {
                    events.add(call.getName() + " " + (values != null && values.length > 1 ? values[1] : ""));
                    return null;
                });
            }
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
        ReflectionHelpers.setField(themed, "mCatalystInstance", js);
        return themed;
    }

    private static JavaOnlyMap dataSource(String serial) {
        return JavaOnlyMap.of("dataSource", "{\"deviceSerial\":\"" + serial + "\",\"channelNo\":1}");
    }

    private static String shown(View root, int id) {
        View view = root.findViewById(id);
        return view.isShown() ? ((TextView) view).getText().toString() : "";
    }

    @Test
    public void ptzMoveStartedAndStoppedFromThePageReachesTheServerAsSuch() throws Exception {
        app.logIn();
        storeCamera("D100", "Front door", 1);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext react = new ReactApplicationContext(page.getApplication());
        react.onHostResume(page);
        EZRNBusinessMoudle business = new EZRNBusinessMoudle(react);
        List<Object> failures = new ArrayList<>();

        // command 0 (up) and 3 (right): isStop false starts the move, true stops it
        int sent = 0;
        for (int command : new int[]{0, 3}) {
            for (boolean stop : new boolean[]{false, true}) {
                business.setPtzCommand("D100", stop, command, 5, args -> failures.add(args[0]));
                int count = ++sent;
                waitFor(() -> PtzEndpoints.moves(app.server.store, "D100").size() == count, 20000);
            }
        }

        assertEquals(Arrays.asList("UP START", "UP STOP", "RIGHT START", "RIGHT STOP"),
                PtzEndpoints.moves(app.server.store, "D100"));
        assertTrue(failures.isEmpty());
    }

    @Test
    public void panoramaAskedFromThePageIsGeneratedByTheDeviceWhileItsProgressShows() throws Exception {
        app.logIn();
        storeCamera("D100", "Front door", 1);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        RNPTZPanoramaContainerView manager = new RNPTZPanoramaContainerView();
        PanoramicView view = manager.createView(reactPage(page, new ArrayList<>()), null, null, null);
        page.setContentView(view);

        manager.receiveCommand(view, manager.getCommandsMap().get("updatePlayInfoWithJSHander"), JavaOnlyArray.of("D100", 1));
        assertTrue(view.findViewById(R.id.panorama_none_status_layout).isShown());
        assertTrue(AppRun.print(page, "PanoramaNone").contains(page.getString(R.string.panorama_generate)));

        view.findViewById(R.id.panorama_none_status_start).performClick();
        assertEquals(page.getString(R.string.device_ipc_preview_inOperationPleaseWait), ShadowToast.getTextOfLatestToast());
        waitFor(() -> app.server.lastReceived("/v3/panoramic/D100/pics") != null, 20000);
        app.follow(200);
        assertNotNull(PtzEndpoints.panorama(app.server.store, "D100"));
        assertTrue(view.findViewById(R.id.panorama_progress_layout).isShown());
        AppRun.print(page, "PanoramaProgress");
    }

    @Test
    public void captureSavedByTheDeviceSdkIsListedInTheAlbum() throws Exception {
        Activity tab = app.logIn();
        File picture = new File(tab.getFilesDir(), "D100_capture.jpg");
        File thumb = new File(tab.getFilesDir(), "D100_capture_thumb.jpg");
        assertTrue(picture.createNewFile() && thumb.createNewFile());

        tab.sendBroadcast(new Intent("AUTO_MOBILE_SAVE_FILE_ACTION").putExtra("deviceID", "D100").putExtra("channelNo", 1)
                .putExtra("FilePath", picture.getPath()).putExtra("ThumbPath", thumb.getPath()));
        app.follow(200);

        try (Cursor album = tab.getContentResolver().query(Image.ImageColumns.CONTENT_URI,
                new String[]{"deviceID", "filePath", "thumbPath", "type"}, null, null, null)) {
            assertNotNull(album);
            assertEquals(1, album.getCount());
            album.moveToFirst();
            assertEquals("D100", album.getString(0));
            assertEquals(picture.getPath(), album.getString(1));
            assertEquals(thumb.getPath(), album.getString(2));
            assertEquals(0, album.getInt(3));
        }
    }

    @Test
    public void answeredCallWhoseTalkDoesNotOpenShowsTheFailureAndStaysOpen() throws Exception {
        Activity tab = app.logIn();
        storeCamera("D100", "Front door", 1);
        ARouter.getInstance().build("/devicesetting/CALLService")
                .withString("com.oblatix.smart.EXTRA_DEVICE_ID", "D100")
                .withInt("com.oblatix.smart.EXTRA_CHANNEL_NO", 1).navigation(tab);
        Activity call = app.open(app.follow(1000));
        assertEquals("Front door", ((TextView) call.findViewById(R.id.deviceNameTv)).getText().toString());
        assertEquals(View.GONE, call.findViewById(R.id.micro_layout).getVisibility());

        call.findViewById(R.id.answer_img_tv).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 20000);

        assertTrue(ShadowToast.getTextOfLatestToast().toString()
                .startsWith(call.getString(R.string.live_play_talk_fail)));
        assertEquals(View.VISIBLE, call.findViewById(R.id.deviceNameLayout).getVisibility());
        assertFalse(call.isFinishing());
        call.findViewById(R.id.hangup_img_tv).performClick();
        assertTrue(call.isFinishing());
    }
}
