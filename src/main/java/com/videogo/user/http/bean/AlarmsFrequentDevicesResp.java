/*
 * Response body for the frequent-devices query, adding a list of device strings to the base
 * fields.
 */
package com.videogo.user.http.bean;

import com.videogo.http.bean.v3.BaseRespV3;

import java.util.List;

public class AlarmsFrequentDevicesResp extends BaseRespV3 {

    /**
     * 常用设备列表
     */
    public List<String> devices;

}
