package com.videogo;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.oblatix.changeskin.SkinManager;
import com.oblatix.ezvizlog.HttpHelper;
import com.oblatix.xrouter.XRouter;
import com.tencent.mmkv.MMKV;
import com.videogo.common.ActivityStack;
import com.videogo.common.NoticeInfoManager;
import com.videogo.data.UserVariable;
import com.videogo.device.DeviceInfoEx;
import com.videogo.message.LeaveMessageCache;
import com.videogo.security.SecuritySpace;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonVariable;
import com.videogo.util.GlobalVariable;
import com.videogo.util.HomePageCatch;
import com.videogo.user.presenter.UserPresenter;
import com.videogo.util.LocalInfo;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

/**
 * What a new process and empty app data have fresh: the statics that the app fills once per process,
 * reset after each test so that the next test's app starts as a new install.
 */
final class ProcessReset {
    private ProcessReset() {
    }

    static void reset(Application app) {
        // a new process has none of the app's crash handlers (CrashHandler and the statistics SDK each chain
        // onto the one they find: kept, the next test's app would chain them into a loop)
        Thread.setDefaultUncaughtExceptionHandler(null);
        // and no Glide yet: the old one holds the old app and would go on loading after the test
        Glide.tearDown();
        ReflectionHelpers.setStaticField(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        // and ButterKnife's clicks open: a click shuts them until a message to the main looper, which the
        // next test's looper no longer has (every bound click of the later tests was dropped)
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(ActivityStack.class, "mInstance", null);
        ReflectionHelpers.setStaticField(LocalInfo.class, "mLocalInfo", null);
        // nor the newest messages of the notice center (the old ones would show as rows of the next test's)
        NoticeInfoManager.mInstance = null;
        // nor the log-in pages' presenter callbacks (a page left resumed by a test would take the next test's answers)
        for (String set : new String[] {"mSendCodeCallbackSet", "mCheckCodeCallbackSet", "mTryLoginCallbackSet",
                "mObtainAreaCallbackSet", "mQueryAreaInfoCallbackSet"}) {
            ReflectionHelpers.<Set<?>>getStaticField(UserPresenter.class, set).clear();
        }
        // nor a log server (the system configuration's, set at start) nor a skin (its manager keeps the old app's)
        HttpHelper.logServer = null;
        ReflectionHelpers.setStaticField(SkinManager.class, "sInstance", null);
        // the app's stores of MMKV files (each keeps the one it opened first: the next app would read the old one)
        for (Class<?> store : new Class<?>[] {GlobalVariable.class, UserVariable.class, CommonVariable.class,
                HomePageCatch.class, LeaveMessageCache.class}) {
            ReflectionHelpers.setStaticField(store, "preferences", null);
        }
        for (String name : new String[] {"sMainTabActivity", "mainTabActivityClassName", "loadingActivityClassName",
                "userLoginActivityLocalClassName", "fingerprintLoginActivityClassName"}) {
            ReflectionHelpers.setStaticField(ActivityUtil.class, name, null);
        }
        // and routes to load: ARouter and XRouter take their tables (and make their providers) once a process
        ClassLoader loader = ProcessReset.class.getClassLoader();
        ReflectionHelpers.callStaticMethod(loader, "com.alibaba.android.arouter.core.Warehouse", "clear");
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(loader, "com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        ReflectionHelpers.setStaticField(XRouter.class, "sInited", false);
        ReflectionHelpers.<Map<?, ?>>getStaticField(MMKV.class, "sInstances").clear();
        ReflectionHelpers.<Map<?, ?>>getStaticField(SecuritySpace.class, "sSpaces").clear();
        // nor the gathers' orders, which the home page writes into the stored map's default
        ((Map<?, ?>) HomePageCatch.DEVICE_LIST_AI_GATHER_SORT.defaultValue).clear();
        // nor the devices' passwords the user gave
        ReflectionHelpers.<Map<?, ?>>getStaticField(DeviceInfoEx.class, "CACHE").clear();
        if (app != null) {
            delete(new File(app.getFilesDir(), "mmkv"));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
