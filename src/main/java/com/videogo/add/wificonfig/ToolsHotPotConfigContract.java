package com.videogo.add.wificonfig;

import com.videogo.ui.BaseContract;

/**
 * 设备添加Contract
 **/

public class ToolsHotPotConfigContract {

    /**
     * The activity calls configWifiInfo once from onCreate with intent extras that may be null,
     * and calls destroy from onDestroy.
     */
    public interface Presenter extends BaseContract.Presenter{
        /**
         * 获取配置的热点SSid
         * @return 配置的热点SSid
         */
        String getHotPotSSid();
        /**
         * 开始配网
         * @param deviceSerial 设备序列号
         * @param verifyCode 设备验证码
         * @param wifiSSid 路由SSid
         * @param wifiPassword 路由Pwd
         * @param hotPotSSid 热点SSid
         * @param deviceLocalWifiMac 设备WiFi MAC
         */
        void configWifiInfo(String deviceSerial,
                            String verifyCode,
                            String wifiSSid,
                            String wifiPassword,
                            String hotPotSSid,
                            String deviceLocalWifiMac);
        /**
         * Destroy
         */
        void destroy();
    }

    /**
     * The activity gives only DEVICE_NOT_FOUND its own handling in showError. All other values
     * share the failure panel.
     */
    public enum ERROR_STATUS{
        /**
         * Hot pot disconnected
         */
        HOT_POT_DISCONNECTED,
        /**
         * Device not found
         */
        DEVICE_NOT_FOUND,
        /**
         * Login failed
         */
        LOGIN_FAILED,
        /**
         * Send wifi failed
         */
        SEND_WIFI_FAILED,
        /**
         * Get status failed
         */
        GET_STATUS_FAILED,

        /**
         * Success
         */
        SUCCESS,
        OVERTIME
    }

    /**
     * Each call switches which state container is visible. showError and showSuccess also change
     * the title.
     */
    public interface View extends BaseContract.View<Presenter>{
        /**
         * Show loading
         */
        void showLoading(String message);
        /**
         * Show success
         */
        void showSuccess();
        /**
         * Show error
         */
        void showError(ERROR_STATUS errorStatus, int spConfigId, String message);
    }
}
