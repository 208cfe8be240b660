/*
 * Declares share info access for cameras: reads by serial and channel, by a serials string or by a
 * list, and saves from a CameraShareInfo, a list of them, or a ShareCameraInfo.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.device.impl.ShareInfoLocalDataSource;
import com.videogo.data.device.impl.ShareInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.CameraShareInfo;
import com.videogo.model.v3.share.ShareCameraInfo;

import java.util.List;
import java.util.Map;

@DataSource(local = ShareInfoLocalDataSource.class,
        remote = ShareInfoRemoteDataSource.class)
public interface ShareInfoDataSource {

    /**
     * Only this read takes a channel number and returns one CameraShareInfo; ShareInfoRepository
     * treats a null result here as a local miss.
     */
    @Method
    CameraShareInfo getShareInfo(String deviceSerials, int channelNo) throws VideoGoNetSDKException;

    @Method
    Map<String, CameraShareInfo> getShareInfo(String deviceSerials) throws VideoGoNetSDKException;

    @Method
    Map<String, CameraShareInfo> getShareInfo(List<String> deviceSerials) throws VideoGoNetSDKException;

    /**
     * ShareInfoRepository runs these WRITE overloads through the local source only.
     */
    @Method(MethodType.WRITE)
    void saveShareInfo(CameraShareInfo cameraShareInfo);

    @Method(MethodType.WRITE)
    void saveShareInfo(List<CameraShareInfo> cameraShareInfos);

    @Method(MethodType.WRITE)
    void saveShareInfo(ShareCameraInfo shareCameraInfo);
}
