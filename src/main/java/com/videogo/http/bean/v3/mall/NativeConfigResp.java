/*
 * Carries the mall native configuration that a mall reply returns in data.
 */
package com.videogo.http.bean.v3.mall;

import com.videogo.http.bean.v3.BaseMallResp;
import com.videogo.model.v3.mall.MallNativeConfigInfo;

public class NativeConfigResp extends BaseMallResp {
    public MallNativeConfigInfo data;
}
