/*
 * Holds the upgrade package details that a v3 device reply carries in packageInfo.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.UpgradePackageInfo;

public class UpgradePackageInfoResp extends BaseRespV3 {
    public UpgradePackageInfo packageInfo;
}
