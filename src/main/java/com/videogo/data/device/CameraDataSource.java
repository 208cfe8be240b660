/*
 * Declares camera lookups, saves and deletes, and the @DataSource annotation pairs a Realm-backed
 * local implementation with a remote one. Methods marked WRITE change stored cameras. The
 * overloads that declare VideoGoNetSDKException can fail with that exception.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.device.impl.CameraRealmDataSource;
import com.videogo.data.device.impl.CameraRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.TicketInfo;

import java.util.List;
import java.util.Map;

@DataSource(
        local = CameraRealmDataSource.class,
        remote = CameraRemoteDataSource.class)
public interface CameraDataSource {


    @Method
    CameraInfo getCameraById(String cameraId);


    @Method
    List<CameraInfo> getCamera(boolean containOffline,boolean containHide);


    /**
     * The single-camera and list overloads are both writes, so either one can be used for batch or
     * single saves.
     */
    @Method(MethodType.WRITE)
    void saveCamera(CameraInfo cameraInfo);

    @Method(MethodType.WRITE)
    void saveCamera(List<CameraInfo> cameraInfoList);

    @Method
    void deleteCameraList(List<CameraInfo> cameraInfoList);


    /**
     * Identifies the camera by device serial plus channel number, the same key used by the
     * getCamera(String, int) lookup.
     */
    @Method(MethodType.WRITE)
    void deleteCamera(String serial, int channelNo);


    /**
     * Pages through cameras with a count and a string cursor, not a numeric offset.
     */
    @Method
    List<CameraInfo> getCamera(int pageSize, String pageStart) throws VideoGoNetSDKException;

    @Method
    CameraInfo getCamera(String deviceSerial, int channelNo) throws VideoGoNetSDKException;

    @Method
    List<CameraInfo> getCamera(String userId) throws VideoGoNetSDKException;

    @Method
    Map<String, List<CameraInfo>> getCamera(int number, List<String> srcUrls) throws VideoGoNetSDKException;


    @Method
    TicketInfo getTicketInfo(String cameraId, int speed) throws VideoGoNetSDKException;

}
