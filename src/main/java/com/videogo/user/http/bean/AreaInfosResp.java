package com.videogo.user.http.bean;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.user.AreaInfo;

import java.util.List;

/**
 * 区域信息响应
 */
public class AreaInfosResp extends BaseRespV3 {

    /**
     * 区域信息
     */
    public List<AreaInfo> areas;

}
