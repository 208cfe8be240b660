/*
 * Plain holder for a cloud service status: visibility flag, status code, drawable icon,
 * description and cloud info.
 */
package com.videogo.home.cameracard.data;

import androidx.annotation.DrawableRes;

import com.videogo.model.v3.device.DeviceCloudInfo;

public class CameraCloudStatus {
    public boolean isShow;

    public int status;
    @DrawableRes
    public int statusIcn;

    public DeviceCloudInfo cloudInfo;

    public String statusDesc;
}
