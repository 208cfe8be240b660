package com.videogo.user.http.bean;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.user.RedirectInfo;

/**
 * 账号混淆信息响应
 */
public class ConfusedInfoResp extends BaseRespV3 {

    /**
     * 混淆后的手机号
     */
    public String confusedPhone;

    /**
     * 混淆后的邮箱
     */
    public String confusedEmail;

    /**
     * 加密的用户名
     */
    public String encryptedUserName;

    /**
     * 加密的反转用户名
     */
    public String encryptedReverseUserName;

    /**
     * 区域信息
     */
    public RedirectInfo redirectInfos;

}
