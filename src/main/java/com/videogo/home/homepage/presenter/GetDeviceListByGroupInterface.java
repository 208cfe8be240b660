/*
 * Single no-argument callback, invoked once a group's camera list loads successfully.
 */
package com.videogo.home.homepage.presenter;

public interface GetDeviceListByGroupInterface {
    /**
     * 获取分组相机列表成功
     */
    void getDeviceListByGroupSuccess();

}
