/*
 * Response type extending BaseRespV3 that exposes the notice configuration payload under a Java
 * name that differs from its JSON key.
 */
package com.videogo.http.bean.v3.configuration;

import com.google.gson.annotations.SerializedName;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.configuration.NoticeConfigInfo;

public class NoticeConfigResp extends BaseRespV3 {
    /**
     * 服务端返回数据，固定需要这么写
     */
    @SerializedName("data")
    public NoticeConfigInfo noticeConfigInfo;
}
