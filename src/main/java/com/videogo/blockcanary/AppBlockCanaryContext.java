/*
 * Supplies the settings that the BlockCanary library reads when watching for main-thread stalls.
 * These are fixed uid and network values, a 500 ms block threshold and a log folder. Log files are
 * not zipped or uploaded. Notifications are displayed only when logging is on and the build is not
 * a monkey run.
 */
package com.videogo.blockcanary;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.github.moduth.blockcanary.BlockCanaryContext;
import com.videogo.constant.Config;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.io.File;

/**
 * Block 监测配置类，如果不匹配设置请修改
 * 
 */
public class AppBlockCanaryContext  extends BlockCanaryContext {

    public static final String TAG = "AppBlockCanaryContext";

    @Override
    public String getQualifier() {
        Context context = LocalInfo.getInstance().getContext();
        String qualifier = "";
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // Builds versionCode_versionName_YYB; for example, code 120 and name 4.2.0 give
            // 120_4.2.0_YYB. If the package lookup fails, the empty starting string is returned.
            qualifier += info.versionCode + "_" + info.versionName + "_YYB";
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.errorLog(TAG,"getQualifier exception",e);
        }
        return qualifier;
    }

    @Override
    public String getUid() {
        return "87224330";
    }

    @Override
    public String getNetworkType() {
        return "4G";
    }

    @Override
    public int getConfigDuration() {
        return 9999;
    }

    @Override
    public int getConfigBlockThreshold() {
        return 500;
    }

    @Override
    public String getLogPath() {
        return "/VideoGo/blockcanary";
    }

    @Override
    public boolean zipLogFile(File[] src, File dest) {
        // Returning false leaves log files unzipped, and uploadLogFile below is an empty hook, so
        // nothing is sent anywhere.
        return false;
    }

    @Override
    public void uploadLogFile(File zippedFile) {
    }

    /**
     * Config: 是否需要提示用户去打开Block信息通知
     */
    @Override
    public boolean isNeedDisplay() {
        return Config.LOGGING && !Config.MONKEY;
    }
}
