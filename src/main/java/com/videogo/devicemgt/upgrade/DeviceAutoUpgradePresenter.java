/*
 * Backs the device auto-upgrade settings screen: it reads the upgrade-tip interval from system
 * config, reads the user's auto-upgrade flag, and sends a new setting through the v3 user API.
 * Both reads are asynchronous and report through the caller's listener, and on error each falls
 * back to a default: seven days in milliseconds, or flag 0. The write goes through the base
 * presenter's subscribeAsync with the caller's observer. The executor for both reads is the shared
 * single-thread pool when LocalInfo asks for single-thread mode, and null otherwise.
 */
package com.videogo.devicemgt.upgrade;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.data.configuration.SystemConfigRepository;
import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.UserApi;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.configuration.SystemConfigInfo;
import com.videogo.model.v3.user.AutoUpgradeInfo;
import com.videogo.ui.BasePresenter;
import com.videogo.util.LocalInfo;
import com.videogo.util.ThreadManager;

import io.reactivex.Observer;

public class DeviceAutoUpgradePresenter extends BasePresenter implements DeviceAutoUpgradeContract.Presenter {

    public LocalInfo mLocalInfo = null;
    public UserApi mUserApi;

    public DeviceAutoUpgradePresenter() {
        mLocalInfo = LocalInfo.getInstance();
        mUserApi = RetrofitFactory.createV3().create(UserApi.class);
    }

    @Override
    public void getDeviceUpgradeTipTime(final DeviceAutoUpgradeContract.DeviceAutoUpgradeTipTimeListenter listenter) {
        if (listenter == null) {
            return;
        }
        // A null listener returns early, so the config read is never started without someone to
        // receive its result.
        SystemConfigRepository.getSystemConfig()
                .executor(mLocalInfo.isNeedSingleThread() ? ThreadManager.getSinglePool().getThreadPool()
                        : null)
                .asyncGet(new AsyncListener<SystemConfigInfo, VideoGoNetSDKException>() {
                    @Override
                    public void onError(VideoGoNetSDKException e) {
                        e.printStackTrace();
                        // Fallback of 7 * 24 * 3600 * 1000 = 604,800,000 ms, which fits in an int.
                        listenter.onDeviceAutoUpgradeTipTimeListenter(7 * 24 * 3600 * 1000);
                    }

                    @Override
                    public void onResult(SystemConfigInfo systemConfigInfo, From from) {
                        int dayTime = systemConfigInfo.getDeviceUpgradeTipTime();
                        // Days are converted to milliseconds in long arithmetic and capped at
                        // Integer.MAX_VALUE. For example, 24 days is 2,073,600,000 ms and passes
                        // through unchanged, but 30 days is 2,592,000,000 ms and is clamped to
                        // 2,147,483,647. A value of zero or below uses the seven-day default.
                        int time = dayTime > 0 ? (int) Math.min(dayTime * 24L * 3600 * 1000, Integer.MAX_VALUE)
                                : 7 * 24 * 3600 * 1000;
                        listenter.onDeviceAutoUpgradeTipTimeListenter(time);
                    }
                });
    }

    @Override
    public void queryDeviceAutoUpgrade(final DeviceAutoUpgradeContract.DeviceAutoUpgradeQueryListenter listenter) {
        if (listenter == null) {
            return;
        }
        UserRepository.getAutoUpgradeInfo()
                .executor(mLocalInfo.isNeedSingleThread() ? ThreadManager.getSinglePool().getThreadPool()
                        : null)
                .asyncRemote(new AsyncListener<AutoUpgradeInfo, VideoGoNetSDKException>() {
                    @Override
                    public void onError(VideoGoNetSDKException e) {
                        super.onError(e);
                        e.printStackTrace();
                        // An error reports flag 0, the same value reported when the result itself
                        // is null.
                        listenter.onDeviceAutoUpgradeQueryListenter(0);
                    }

                    @Override
                    public void onResult(AutoUpgradeInfo autoUpgradeInfo, From from) {
                        listenter.onDeviceAutoUpgradeQueryListenter(autoUpgradeInfo != null ? autoUpgradeInfo
                                .getAutoUpgrade() : 0);
                    }
                });
    }

    @Override
    public void configDeviceAutoUpgrade(int upgrade, int source, Observer<BaseRespV3> observer) {
        // The request and its thread handling are left to subscribeAsync, and the result is
        // delivered only to the given observer.
        subscribeAsync(mUserApi.configDeviceAutoUpgrade(upgrade, source), observer);
    }
}
