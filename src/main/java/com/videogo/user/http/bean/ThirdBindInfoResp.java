/*
 * Reply to the binding query; unlike the other replies here, it extends no base response.
 */
package com.videogo.user.http.bean;

import com.videogo.user.http.model.ThirdBindInfo;

import java.util.List;

public class ThirdBindInfoResp {

    /**
     * 第三方登录绑定信息
     */
    public List<ThirdBindInfo> user3rdPartyBindInfo;

}
