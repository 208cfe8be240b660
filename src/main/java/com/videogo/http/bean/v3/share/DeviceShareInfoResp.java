/*
 * Response body describing how a device is shared: whether it was bought, its camera and user
 * records, a notice string and the users it is shared with.
 */
package com.videogo.http.bean.v3.share;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.share.FriendShareInfo;
import com.videogo.model.v3.share.ShareCameraInfo;
import com.videogo.model.v3.share.ShareUserInfo;

import java.util.List;

public class DeviceShareInfoResp extends BaseRespV3 {
    /**
     * 是否购买了设备
     */
    public boolean bought;

    /**
     *  视频表
     */
    public ShareCameraInfo camera;

    /**
     *  用户表
     */
    public ShareUserInfo info;

    /**
     *  公告
     */
    public String notice;

    /**
     * 共享用户信息
     */
    public List<FriendShareInfo> sharedUsers;
}
