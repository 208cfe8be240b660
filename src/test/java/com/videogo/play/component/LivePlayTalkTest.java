package com.videogo.play.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.oblatix.dranevo.db.DbManager;
import com.videogo.call.CallActivity;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceRepository;
import com.videogo.playerdata.base.DataPolicy;
import com.videogo.playerdata.device.PlayDeviceManger;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.DeviceStatusInfo;
import com.videogo.play.component.base.item.PlayStatus;
import com.videogo.play.component.rn.ReactPlayerItemDataHolder;
import com.videogo.play.component.rn.ReactPlayerItemPresenter;
import com.videogo.play.component.rn.ReactPlayerItemViewController;
import com.videogo.play.component.rn.ReactPlayerItemViewHolder;
import com.videogo.play.component.rn.ReactPlayerOperationCallBack;
import com.oblatix.standin.server.AppServer;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.restful.RestfulBaseInfo;
import com.oblatix.smart.custom.CustomManager;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.tencent.mmkv.MMKV;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The live player item and the call page against the player and talk stand-ins: no device is in
 * reach, so a live start ends in the failed state and an answered call's talk fails (the page
 * tells so and stays open for another try).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivePlayTalkTest {
    private Application app;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        // as CustomApplication starts them
        MMKV.initialize(app);
        GlobalVariable.init(app);
        ARouter.init(app);
        Realm.init(app);
        DbManager.init(app);
        DbManager.clearCache();
        LocalInfo.init(app, app.getPackageName());
    }

    /** The signed-in user's online camera D100 (channel 1), named "Front door". */
    private static void storeOnlineCamera() {
        DeviceInfo device = new DeviceInfo();
        device.setDeviceSerial("D100");
        device.setName("Front door");
        device.setStatus(1);
        DeviceRepository.saveDevice(device).local();
        CameraInfo camera = new CameraInfo();
        camera.setCameraId("D100-1");
        camera.setDeviceSerial("D100");
        camera.setChannelNo(1);
        List<CameraInfo> cameras = new ArrayList<>();
        cameras.add(camera);
        CameraRepository.saveCamera(cameras).local();
        PlayDeviceManger.Companion.getINSTANCE().clear();
    }

    /** Runs the main looper until the condition holds (work runs on the player's threads). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.call());
    }

    @Test
    public void liveStartReportsStartThenFailureWhenTheStreamDoesNotOpen() throws Exception {
        AppServer server = AppServer.start();
        try {
            CustomManager.INSTANCE.init(app, null);
            RestfulBaseInfo.getInstance().init(app, null);
            LocalInfo.getInstance().setServAddr(server.url());
            LocalInfo.getInstance().setUserID("u1");
            LocalInfo.getInstance().setSessionID(server.store.openSession("u1"));
            RetrofitFactory.clearCache();
            storeOnlineCamera();
            startLivePlay();
        } finally {
            server.stop();
        }
    }

    private void startLivePlay() throws Exception {
        // the player's data of the camera, with the status the device list delivers
        DeviceStatusInfo status = new DeviceStatusInfo();
        status.deviceSerial = "D100";
        PlayDeviceManger.Companion.getINSTANCE().getPlayDataInfo("D100", 1, DataPolicy.MEMORY).getDeviceInfo().setStatusInfo(status);
        FrameLayout root = new FrameLayout(app);
        LayoutInflater.from(app).inflate(R.layout.play_component_react_live_play_layout, root, true);
        ReactPlayerItemViewController view =
                new ReactPlayerItemViewController(app, new ReactPlayerItemViewHolder(root));
        final List<PlayStatus> statuses = new ArrayList<>();
        ReactPlayerOperationCallBack callBack = (ReactPlayerOperationCallBack) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ReactPlayerOperationCallBack.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("playStatusChanged")) {
                        statuses.add((PlayStatus) args[1]);
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        ReactPlayerItemPresenter presenter =
                new ReactPlayerItemPresenter(new ReactPlayerItemDataHolder("D100", 1), view, callBack);
        view.setPlayerPresenter(presenter);

        presenter.startPlay(null, true);
        waitFor(() -> statuses.contains(PlayStatus.STATUS_FAIL));

        assertEquals(PlayStatus.STATUS_INIT, statuses.get(0));
        assertTrue(statuses.contains(PlayStatus.STATUS_START));
        assertEquals(PlayStatus.STATUS_FAIL, presenter.getPlayStatus());
        assertEquals(View.VISIBLE, root.findViewById(R.id.fail).getVisibility());
    }

    @Test
    public void answeredCallWhoseTalkDoesNotOpenShowsTheFailureAndStaysOpen() throws Exception {
        storeOnlineCamera();
        Intent intent = new Intent(app, CallActivity.class)
                .putExtra("com.oblatix.smart.EXTRA_DEVICE_ID", "D100")
                .putExtra("com.oblatix.smart.EXTRA_CHANNEL_NO", 1);
        CallActivity activity = Robolectric.buildActivity(CallActivity.class, intent).setup().get();
        assertEquals("Front door", ((TextView) activity.findViewById(R.id.deviceNameTv)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.micro_layout).getVisibility());

        activity.findViewById(R.id.answer_img_tv).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertTrue(ShadowToast.getTextOfLatestToast().toString()
                .startsWith(app.getString(R.string.live_play_talk_fail)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.deviceNameLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.micro_layout).getVisibility());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.hangup_img_tv).performClick();
        assertTrue(activity.isFinishing());
    }
}
