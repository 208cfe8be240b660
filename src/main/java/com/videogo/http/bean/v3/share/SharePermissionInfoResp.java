/*
 * Response body with three share counters, which getShareInfo copies on its first call into a
 * CameraShareInfo that later calls reuse.
 */
package com.videogo.http.bean.v3.share;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.CameraShareInfo;

public class SharePermissionInfoResp extends BaseRespV3 {

    public int limitCount;
    public int shareFriendLimit;
    public int shareFriendCount;

    /**
     * Gson skips transient fields, so this cache starts null after parsing and is never
     * serialized.
     */
    public transient CameraShareInfo info;

    public CameraShareInfo getShareInfo() {
        // Built once; counters changed after this point are not copied into the cached object.
        if (info == null) {
            info = new CameraShareInfo();
            info.setShareFriendLimit(shareFriendLimit);
            info.setShareFriendCount(shareFriendCount);
            info.setLimitCount(limitCount);
        }

        return info;
    }
}
