/*
 * Carries the mall configuration that a mall reply returns in data.
 */
package com.videogo.http.bean.v3.mall;

import com.videogo.http.bean.v3.BaseMallResp;
import com.videogo.model.v3.mall.MallConfigInfo;

public class MallConfigResp extends BaseMallResp {
    public MallConfigInfo data;
}
