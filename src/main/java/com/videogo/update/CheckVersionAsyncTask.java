/*
 * Runs a version check in the background. It fetches the remote ClientVersionInfo from
 * SystemConfigRepository, asks UpdateUtils whether an APK with that MD5 already exists, and on
 * completion passes the result code, version and that flag to the callback. When started from the
 * main tab, it allows at most one check per 12 hours using a timestamp in LocalInfo. In that case
 * it also sets the main-page tip flag and posts CheckVersionDoneEvent.
 */
package com.videogo.update;

import com.videogo.common.HikAsyncTask;
import com.videogo.data.configuration.SystemConfigRepository;
import com.videogo.eventbus.updateevent.CheckVersionDoneEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.configuration.ClientVersionInfo;
import com.videogo.util.LocalInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 触发性检查版本升级任务
 */
public class CheckVersionAsyncTask extends HikAsyncTask<Void, Integer, Integer> {

    public ICheckVersionTaskCallBack checkVersionTaskCallBack = null;

    public ClientVersionInfo version = null;

    public boolean mIsExist = false;

    public boolean isMainTab = false;

    public CheckVersionAsyncTask(ICheckVersionTaskCallBack callBack, boolean isMainTab) {
        checkVersionTaskCallBack = callBack;
        this.isMainTab = isMainTab;
    }

    @Override
    public Integer doInBackground(Void... arg0) {
        if (isMainTab) {
            long checkLast = LocalInfo.getInstance().getmCheckVersionLastTime();
            long timeNow = System.currentTimeMillis();
            // 主页检查间隔12小时
            if ((timeNow - checkLast) < 43200000L) {
                // For 10000, onPostExecute skips the callback, and in main-tab mode the switch
                // falls to its default branch and sets the tip flag to 0.
                return 10000;
            }
        }

        try {
            version = SystemConfigRepository.checkClientConfigVersion().remote();
        } catch (VideoGoNetSDKException e) {
            e.printStackTrace();
            // version stays null on this path, so the callback receives 100 with a null version.
            return 100;
        }

        if (version == null || version.getUpdatePackageUrl() == null) {
            // Also reached when the URL is null, in which case a non-null version without a URL is
            // passed to the callback.
            return 1000;
        }
        mIsExist = UpdateUtils.isApkExist(version.getUpdatePackageMd5());

        if (isMainTab) {
            // The timestamp is stored only after a fetch that returns a package URL, so a failed
            // check is retried without waiting 12 hours.
            LocalInfo.getInstance().setmCheckVersionLastTime(System.currentTimeMillis());
        }
        return version.getUpdateType();
    }

    @Override
    public void onPostExecute(Integer result) {
        if (result != 10000) {
            checkVersionTaskCallBack.callback(result, version, mIsExist);
        }
        if (isMainTab) {
            switch (result) {
                case 1://主页提示升级
                    LocalInfo.getInstance().setMainPageTipDialog(1);
                    break;
                case 2://非静默升级时主页提示升级
                    // For any other slienceUpdate value, case 2 leaves the previously stored tip
                    // flag unchanged.
                    if (version.getSlienceUpdate() == 0 || version.getSlienceUpdate() == 2) {
                        LocalInfo.getInstance().setMainPageTipDialog(1);
                    }
                    break;
                default://主页不提示
                    LocalInfo.getInstance().setMainPageTipDialog(0);
                    break;
            }
            EventBus.getDefault().post(new CheckVersionDoneEvent());
        }
    }
}
