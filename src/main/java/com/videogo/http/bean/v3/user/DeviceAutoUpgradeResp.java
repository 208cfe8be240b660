package com.videogo.http.bean.v3.user;

import com.videogo.http.bean.v3.BaseRespV3;

/**
 * Reply of the device auto-upgrade query.
 */
public class DeviceAutoUpgradeResp extends BaseRespV3 {
}
