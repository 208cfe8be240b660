package com.videogo.devicemgt.upgrade;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.ui.BaseContract;

import io.reactivex.Observer;

/**
 * 设备自动升级Contract: the reminder interval for device upgrades and the user's automatic-upgrade
 * switch.
 */
public class DeviceAutoUpgradeContract {

    public interface Presenter extends BaseContract.Presenter {
        /**
         * 设备升级提醒间隔 (毫秒)
         */
        void getDeviceUpgradeTipTime(DeviceAutoUpgradeTipTimeListenter listenter);

        /**
         * 查询自动升级开关
         */
        void queryDeviceAutoUpgrade(DeviceAutoUpgradeQueryListenter listenter);

        /**
         * 设置自动升级开关
         *
         * @param upgrade 升级模式 (UserApi's autoUpgrade)
         * @param source  升级时间类型 (UserApi's timeType)
         */
        void configDeviceAutoUpgrade(int upgrade, int source, Observer<BaseRespV3> observer);
    }

    public interface DeviceAutoUpgradeTipTimeListenter {
        void onDeviceAutoUpgradeTipTimeListenter(int time);
    }

    public interface DeviceAutoUpgradeQueryListenter {
        void onDeviceAutoUpgradeQueryListenter(int autoUpgrade);
    }
}
