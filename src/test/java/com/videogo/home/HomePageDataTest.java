package com.videogo.home;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.oblatix.dranevo.db.DbManager;
import com.videogo.data.device.CameraGroupRepository;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceRepository;
import com.videogo.home.cameracard.vm.DeviceListCameraCardVM;
import com.videogo.home.homepage.data.HomePageDataUtils;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.LocalInfo;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * The home page's device cards of a group come from the stored devices, cameras and camera
 * resources of that group: one card per shown camera, named after its resource.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomePageDataTest {

    private static CameraInfo camera(String serial, int channel, int isShow) {
        CameraInfo camera = new CameraInfo();
        camera.setCameraId(serial + "-" + channel);
        camera.setDeviceSerial(serial);
        camera.setChannelNo(channel);
        camera.setGroupId(7);
        camera.setIsShow(isShow);
        return camera;
    }

    private static CameraResourceInfo resource(String serial, int channel, String name) {
        CameraResourceInfo resource = new CameraResourceInfo();
        resource.setResourceId(serial + "-" + channel);
        resource.setGroupId(7);
        resource.setDeviceSerial(serial);
        resource.setChannelNo(channel);
        resource.setName(name);
        return resource;
    }

    @Test
    public void groupCardsAreTheShownCamerasOfTheGroup() {
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        DbManager.init(app);
        DbManager.clearCache();
        LocalInfo.init(app, app.getPackageName());
        CameraGroup group = new CameraGroup();
        group.setId(7);
        group.setName("Living room");
        CameraGroupRepository.saveCameraGroup(Arrays.asList(group), true).local();
        DeviceInfo device = new DeviceInfo();
        device.setDeviceSerial("C100");
        DeviceRepository.saveDevice(device).local();
        CameraRepository.saveCamera(Arrays.asList(camera("C100", 1, 1), camera("C100", 2, 0))).local();
        DeviceRepository.saveCameraResources(7, Arrays.asList(
                resource("C100", 1, "Front door"), resource("C100", 2, "Hidden")), true).local();

        HomePageDataUtils data = HomePageDataUtils.getInstance();
        data.setCameraGroupToMemoryCache(Arrays.asList(group));
        data.setHomePageDataToMemoryCache(7, true, false);
        List<DeviceListCameraCardVM> cards = data.getDeviceListCameraCardVMArrayByGroupId(7);
        assertEquals(1, cards.size());
        assertEquals("Front door", cards.get(0).getDeviceName());
    }
}
