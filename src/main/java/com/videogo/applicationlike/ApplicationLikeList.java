/*
 * Holds IApplicationLike modules and is itself one, fanning each Application lifecycle call out to
 * its members in list order. attachBaseContext must come first: it records the running process
 * name, and every other callback returns early unless that name matches one of
 * SUPPORT_PROCESS_NAMES. Each member call sits in a catch of Exception and Error, so one failing
 * module prints its stack trace and the rest still run. add rejects nulls, nested lists and a
 * second instance of a class already present, and keeps members sorted so lower levels are called
 * first.
 */
package com.videogo.applicationlike;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.videogo.constant.Constant;
import com.videogo.util.CommonUtils;
import com.videogo.util.LogUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

/**
 * 可以收集{@link IApplicationLike}对象，并分发Application 生命周期事件的容器.<br/>
 */
public class ApplicationLikeList extends LinkedList<IApplicationLike> implements IApplicationLike {
    public static final String TAG = "ApplicationLikeList";
    /**
     * Stays null until attachBaseContext runs; every other callback compares it against
     * SUPPORT_PROCESS_NAMES.
     */
    public String processName;

    public static final String[] SUPPORT_PROCESS_NAMES = new String[]{ Constant.PROCESS_NAME_MAIN,
            Constant.PROCESS_NAME_HYBRID};

    /**
     * TextUtils.equals tolerates null on either side, so an unset processName gives false rather
     * than an exception.
     */
    private boolean isSupportProcess() {
        for (String processName : SUPPORT_PROCESS_NAMES) {
            if (TextUtils.equals(this.processName, processName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getLevel() {
        return LEVEL_BASE_LIB;
    }

    @Override
    public void attachBaseContext(Context base) {
        // Unlike the other callbacks this one is not gated by process, because it is what sets the
        // process name.
        processName = CommonUtils.getRunningProcessName(base);
        Log.i(TAG, "attachBaseContext:" + processName);
        for (IApplicationLike applicationLike : this) {
            try {
                applicationLike.attachBaseContext(base);
            }catch (Exception | Error e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断是否在{@link ApplicationLikeList}中已经添加与{@code target}同类型的实例
     */
    @Override
    public boolean contains(Object target) {
        for (IApplicationLike applicationLike : this) {
            // Equality here is class identity, so a different instance of the same class still
            // counts as present; target must be non-null.
            if (applicationLike.getClass() == target.getClass()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Skips dispatch entirely in any process not listed in SUPPORT_PROCESS_NAMES.
        if (!isSupportProcess()){
            return;
        }
        LogUtil.i(TAG, "onConfigurationChanged");
        for (IApplicationLike applicationLike : this) {
            try {
                applicationLike.onConfigurationChanged(newConfig);
            }catch (Exception | Error e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate() {
        if (!isSupportProcess()){
            return;
        }
        LogUtil.i(TAG, "onCreate");
        for (IApplicationLike applicationLike : this) {
            try {
                applicationLike.onCreate();
            }catch (Exception | Error e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLowMemory() {
        if (!isSupportProcess()){
            return;
        }
        LogUtil.i(TAG, "onLowMemory");
        for (IApplicationLike applicationLike : this) {
            try {
                applicationLike.onLowMemory();
            }catch (Exception | Error e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPermissionsGranted() {
        if (!isSupportProcess()){
            return;
        }
        LogUtil.i(TAG, "onPermissionsGranted");
        for (IApplicationLike applicationLike : this) {
            try {
                applicationLike.onPermissionsGranted();
            }catch (Exception | Error e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTerminate() {
        if (!isSupportProcess()){
            return;
        }
        LogUtil.i(TAG, "onTerminate");
        for (IApplicationLike applicationLike : this) {
            try {
                applicationLike.onTerminate();
            }catch (Exception | Error e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (!isSupportProcess()){
            return;
        }
        LogUtil.i(TAG, "onTrimMemory");
        for (IApplicationLike applicationLike : this) {
            try {
                applicationLike.onTrimMemory(level);
            }catch (Exception | Error e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean add(IApplicationLike iApplicationLike) {
        // Returning false for null keeps it out of the list, since later dispatch loops would call
        // methods on it.
        if (iApplicationLike == null) {
            return false;
        }

        // 避免递归加入
        if (iApplicationLike instanceof ApplicationLikeList) {
            return false;
        }

        
        // A duplicate by class returns false without changing the list.
        if (!contains(iApplicationLike)) {
            boolean isAdd = super.add(iApplicationLike);
            if (isAdd) {
                Log.i(TAG, "container size:" + size());
                //Sort by level
                Collections.sort(this, new Comparator<IApplicationLike>() {
                    @Override
                    public int compare(IApplicationLike lhs, IApplicationLike rhs) {
                        // Levels run 0 to 3, so subtraction cannot overflow; Collections.sort is
                        // stable, so equal levels keep insertion order. Adding a level 3 module
                        // and then a level 0 one gives the order [0, 3].
                        return lhs.getLevel() - rhs.getLevel();
                    }
                });
            }
            return isAdd;
        }
        return false;
    }
}
