package com.videogo.http.bean.v3.mall;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.mall.Information;

public class InformationResp extends BaseRespV3 {
    public Information data;
}
