/*
 * Response type extending BaseRespV3 that maps the gray-configuration payload onto a
 * UserGrayConfigInfo object.
 */
package com.videogo.http.bean.v3.configuration;

import com.google.gson.annotations.SerializedName;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.configuration.UserGrayConfigInfo;

public class UserGrayConfigInfoResp extends BaseRespV3 {
    /**
     * 服务端返回数据，固定需要这么写
     */
    @SerializedName("stream")
    public UserGrayConfigInfo userGrayConfigInfo;
}
