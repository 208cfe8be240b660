/*
 * Declares the device-sharing operations, bound by @DataSource to ShareRealmDataSource for local
 * work and ShareRemoteDataSource for remote work. Methods marked MethodType.WRITE change share
 * state: the remote side calls the server and the local side updates its cached CameraShareInfo
 * rows. A @PreResult parameter carries a DeviceShareInfoResp. The local implementation copies its
 * limit and count into the cache, and the remote implementation ignores it.
 */
package com.videogo.data.share;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.oblatix.dranevo.compiler.annotations.PreResult;
import com.videogo.data.share.impl.ShareRealmDataSource;
import com.videogo.data.share.impl.ShareRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.share.DDAuthInfo;
import com.videogo.http.bean.v3.share.DeviceShareInfoResp;
import com.videogo.http.bean.v3.share.ShareFriendReq;
import com.videogo.model.v3.device.CameraShareInfo;

import java.util.List;

@DataSource(local = ShareRealmDataSource.class, remote = ShareRemoteDataSource.class)
public interface ShareDataSource {
    /**
     * The local implementation returns null for both read methods, so real answers come from the
     * remote one.
     */
    @Method
    CameraShareInfo checkSharePermission(String deviceSerial, int channelNo) throws VideoGoNetSDKException;

    @Method
    DDAuthInfo getThirdOauth(String extensionType, String param) throws VideoGoNetSDKException;

    /**
     * The remote side sends limitCount to the API. The local side receives it as validType and
     * does not use it.
     */
    @Method(MethodType.WRITE)
    DeviceShareInfoResp addShareFriendModify(@PreResult DeviceShareInfoResp deviceShareInfoResp, String deviceSerial,
                                             int channelNo, List<ShareFriendReq> addUserList, List<ShareFriendReq> deleteUserList, Integer limitCount)
            throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    DeviceShareInfoResp addSharedUser(@PreResult DeviceShareInfoResp deviceShareInfoResp, String deviceSerial,
                                      int channelNo, List<ShareFriendReq> shareFriendReqs) throws VideoGoNetSDKException;

    /**
     * Each cancel or quit method works on the share identified by device serial and channel
     * number. Locally, each one either deletes the cached row or clears part of it.
     */
    @Method(MethodType.WRITE)
    void cancelFriendShare(String deviceSerial, int channelNo) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void cancelShare(String deviceSerial, int channelNo) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void cancelWeixinShare(String deviceSerial, int channelNo) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void quitShare(String deviceSerial, int channelNo) throws VideoGoNetSDKException;
}
