/*
 * Carries share operations to the server through ShareApi. Each call runs synchronously with
 * execute() and its result is returned to the caller. It writes nothing to the local cache; the
 * DeviceShareInfoResp it returns holds the limit and count that ShareRealmDataSource copies into
 * its rows. The @PreResult parameters are accepted to match the interface but are not read.
 */
package com.videogo.data.share.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.PreResult;
import com.videogo.data.share.ShareDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.ShareApi;
import com.videogo.http.bean.share.DDAuthInfo;
import com.videogo.http.bean.v3.share.DeviceShareInfoResp;
import com.videogo.http.bean.v3.share.ShareFriendModify;
import com.videogo.http.bean.v3.share.ShareFriendReq;
import com.videogo.http.bean.v3.share.SharePermissionInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.device.CameraShareInfo;

import java.util.List;

public class ShareRemoteDataSource extends BaseDataSource implements ShareDataSource {
    /**
     * The API proxy is created from the V3 Retrofit factory when the instance is built.
     */
    public ShareApi mShareApi = RetrofitFactory.createV3().create(ShareApi.class);

    public ShareRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public CameraShareInfo checkSharePermission(String deviceSerial, int channelNo) throws VideoGoNetSDKException {
        SharePermissionInfoResp sharePermissionInfoResp = mShareApi.getSharePermission(deviceSerial, channelNo).execute();
        // Unwraps the permission response to the CameraShareInfo it holds.
        return sharePermissionInfoResp.getShareInfo();
    }

    @Override
    public DDAuthInfo getThirdOauth(String extensionType, String param) throws VideoGoNetSDKException {
        return mShareApi.getThirdOauth(extensionType, param).execute();
    }

    @Override
    public DeviceShareInfoResp addShareFriendModify(@PreResult DeviceShareInfoResp preResp, String deviceSerial, int channelNo, List<ShareFriendReq> addUserList,
                                                    List<ShareFriendReq> deleteUserList, Integer limitCount) throws VideoGoNetSDKException {
        // Puts the added and removed users into one ShareFriendModify body, so both changes go in
        // a single request. limitCount is passed as a separate argument.
        ShareFriendModify shareFriendModify = new ShareFriendModify();
        shareFriendModify.setAddUsers(addUserList);
        shareFriendModify.setDelUsers(deleteUserList);

        DeviceShareInfoResp resp = mShareApi.addShareFriendModify(deviceSerial, channelNo, shareFriendModify, limitCount).execute();
        // Copies the response-level bought and notice values onto resp.camera, so a caller that
        // keeps only the camera object still has them. The other share calls do not do this.
        resp.camera.setBought(resp.bought);
        resp.camera.setNotice(resp.notice);

        return resp;
    }

    @Override
    public DeviceShareInfoResp addSharedUser(@PreResult DeviceShareInfoResp preResp, String deviceSerial, int channelNo, List<ShareFriendReq> shareFriendReqs)
            throws VideoGoNetSDKException {
        // Sends the friend list directly to addShareFriend and returns the response without
        // changing it.
        DeviceShareInfoResp deviceShareInfoResp = mShareApi.addShareFriend(deviceSerial, channelNo, shareFriendReqs).execute();
        return deviceShareInfoResp;
    }

    @Override
    public void cancelFriendShare(String deviceSerial, int channelNo) throws VideoGoNetSDKException {
        // cancelFriendShare and cancelShare call the same cancelShare endpoint. They differ only
        // in how ShareRealmDataSource updates the cache.
        mShareApi.cancelShare(deviceSerial, channelNo).execute();
    }

    @Override
    public void cancelShare(String deviceSerial, int channelNo) throws VideoGoNetSDKException {
        mShareApi.cancelShare(deviceSerial, channelNo).execute();
    }

    @Override
    public void cancelWeixinShare(String deviceSerial, int channelNo) throws VideoGoNetSDKException {

    }

    @Override
    public void quitShare(String deviceSerial, int channelNo) throws VideoGoNetSDKException {
        // Calls the quitShare endpoint. The local implementation then drops the cached row.
        mShareApi.quitShare(deviceSerial, channelNo).execute();
    }
}
