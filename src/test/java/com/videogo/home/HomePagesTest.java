package com.videogo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.facebook.soloader.SoLoader;
import com.oblatix.dranevo.db.DbManager;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.xrouter.XRouter;
import com.tencent.mmkv.MMKV;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.home.search.SearchResourceActivity;
import com.videogo.home.search.vm.SearchResourceListItemVM;
import com.videogo.homepage.R;
import com.videogo.homepage.cameralist.NetWorkErrorActivity;
import com.videogo.login.LoadingActivity;
import com.videogo.main.AppManager;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.util.ActivityUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Pages opened from the home page: the search of cameras by name, the no-network page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomePagesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        GlobalVariable.init(app);
        CustomManager.INSTANCE.init(app, null);
        LocalInfo.init(app, app.getPackageName());
        Realm.init(app);
        DbManager.init(app);
        DbManager.clearCache();
        XRouter.init(app);
        // React Native's native libraries are not loaded on the JVM; the process's React host as the start makes it
        SoLoader.setInTestMode();
        AppManager.getInstance().initialize(app, app.getPackageName());
        ActivityUtil.setLoadingActivityClassName(LoadingActivity.class.getName());
    }

    private static CameraResourceInfo camera(int channel, String name) {
        CameraResourceInfo resource = new CameraResourceInfo();
        resource.setResourceId("C100-" + channel);
        resource.setGroupId(7);
        resource.setDeviceSerial("C100");
        resource.setChannelNo(channel);
        resource.setName(name);
        return resource;
    }

    @Test
    public void theSearchFindsTheGroupsCamerasByPartOfTheirName() throws Exception {
        CameraGroup group = new CameraGroup();
        group.setId(7);
        group.setName("Living room");
        CameraGroupHelper.INSTANCE.setCameraGroups(Arrays.asList(group));
        CameraGroupHelper.INSTANCE.setCameraResourceList(7, new ArrayList<>(Arrays.asList(camera(1, "Front door"), camera(2, "Back yard"))), false, true);

        SearchResourceActivity search = Robolectric.setupActivity(SearchResourceActivity.class);
        search.viewDataBind.searchResourceEt.setText("FRONT");
        for (int i = 0; i < 150 && !search.searchResourceVM.getIsShowList(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> found = new ArrayList<>();
        for (Object item : search.searchResourceVM.getSearchResourceList()) {
            if (item instanceof SearchResourceListItemVM) {
                found.add(((SearchResourceListItemVM) item).getName() + "/" + ((SearchResourceListItemVM) item).getSubName());
            }
        }
        assertEquals(Arrays.asList("Front door/Living room"), found);
    }

    @Test
    public void theNoNetworkPageCloses() {
        Activity page = Robolectric.setupActivity(NetWorkErrorActivity.class);
        page.findViewById(R.id.close_btn).performClick();
        assertTrue(page.isFinishing());
    }
}
