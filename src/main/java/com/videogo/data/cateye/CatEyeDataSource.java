/*
 * Declares the cat-eye operations shared by a Realm-backed local source and a Retrofit-backed
 * remote source, which the @DataSource annotation names as the pair for this interface. The
 * methods tagged MethodType.WRITE are the ones the local source carries out as database updates:
 * the face-service status and the calling do-not-disturb switch. Every plain @Method entry is
 * implemented by the remote source as a network call. Every method the remote source serves
 * declares VideoGoNetSDKException, so callers must handle a failed request.
 */
package com.videogo.data.cateye;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.alarm.AnalysisData;
import com.videogo.data.cateye.impl.CatEyeRealmDataSource;
import com.videogo.data.cateye.impl.CatEyeRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.cateye.HomeCatEyeInfoResp;
import com.videogo.model.v3.cateye.DetectionRecordInfo;
import com.videogo.model.v3.cateye.FaceServiceInfo;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.Query;

@DataSource(local = CatEyeRealmDataSource.class, remote = CatEyeRemoteDataSource.class)
public interface CatEyeDataSource {

    /**
     * 保存人脸服务开启状态
     */
    @Method(MethodType.WRITE)
    void saveEnableFaceservice(String serial, int status);

    /**
     * 启用/关闭 人脸服务
     */
    @Method
    FaceServiceInfo enableFaceservice(String deviceSerial, int channelNo, int status) throws
            VideoGoNetSDKException;

    /**
     * 查询是否可以免费开门
     */
    @Method
    boolean checkFreeopen(String deviceSerial, int channelNo) throws
            VideoGoNetSDKException;

    /**
     * 获取猫眼设备信息
     */
    @Method
    HomeCatEyeInfoResp getHomeCatEyeInfos(String deviceSerial, String requestUUID, int
            maxRetryTime) throws VideoGoNetSDKException;

    /**
     * 分页获取猫眼侦测记录
     */
    @Method
    List<DetectionRecordInfo> faceDetectRecordsForAlarm(@Query(value = "limit") int limit,
                                                        @Query(value = "offset") int position,
                                                        @Query(value = "deviceSerial") String
                                                                deviceSerial,
                                                        @Query(value = "channelNo") int channelNo,
                                                        @Query(value = "requestBussId") String
                                                                request,
                                                        @Query(value = "shareStatus") int
                                                                isShared) throws
            VideoGoNetSDKException;

    /**
     * 纠正成员识别错误
     */
    @Method
    AnalysisData correctMemberErrorDetection(@Field(value = "faceToken") String
                                                     transparent) throws VideoGoNetSDKException;

    /**
     * 呼叫勿扰模式
     */
    @Method(MethodType.WRITE)
    void callingNoDisturb(String deviceSerial,int status)throws VideoGoNetSDKException;

    /**
     * 上报设备地址
     */
    @Method
    void saveDeviceAddress(String deviceSerial, String nation, String province, String city, String section, String location, String longitude, String latitude)
        throws VideoGoNetSDKException;
}
