/*
 * Carries the user info and the user's auto-upgrade settings from one v3 reply.
 */
package com.videogo.http.bean.v3.user;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.user.AutoUpgradeInfo;
import com.videogo.model.v3.user.UserInfo;

public class UserInfoResp extends BaseRespV3 {
    public UserInfo userInfo;
    public AutoUpgradeInfo userAutoUpgradeInfo;
}
