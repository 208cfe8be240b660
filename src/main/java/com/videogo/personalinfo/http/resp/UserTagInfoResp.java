/*
 * Response body for the user-tag request: the V3 base response fields plus the completed tag info,
 * which the remote data source reads through the getter.
 */
package com.videogo.personalinfo.http.resp;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.personalinfo.http.bean.UserTagInfo;

public class UserTagInfoResp extends BaseRespV3 {

    public UserTagInfo completedUserTagInfo;

    public UserTagInfo getCompletedUserTagInfo() {
        return completedUserTagInfo;
    }

    public void setCompletedUserTagInfo(UserTagInfo completedUserTagInfo) {
        this.completedUserTagInfo = completedUserTagInfo;
    }
}
