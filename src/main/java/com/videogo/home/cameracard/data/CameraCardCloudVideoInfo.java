/*
 * Display state for a camera card's cloud video section: flags choosing between list, loading,
 * error, empty and ad views, plus a status icon and text, cloud info and the clips shown.
 */
package com.videogo.home.cameracard.data;

import androidx.annotation.DrawableRes;

import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.model.v3.device.DeviceCloudInfo;

import java.util.List;

public class CameraCardCloudVideoInfo {
    public boolean isShowCloudList;
    public boolean isShowLoading;

    public boolean isShowError;
    public boolean isShowViewAll;
    public boolean isShowEmpty;
    public boolean isShowCloudAd;

    @DrawableRes
    public int cloudStatusIcon;
    public String cloudStatusDesc;

    public DeviceCloudInfo cloudInfo;
    public List<CloudFile> cloudFileList;
}
