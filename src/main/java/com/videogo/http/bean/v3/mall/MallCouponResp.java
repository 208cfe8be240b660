/*
 * Carries the mall coupon details that a mall reply returns in data.
 */
package com.videogo.http.bean.v3.mall;

import com.videogo.http.bean.v3.BaseMallResp;
import com.videogo.model.v3.mall.MallCouponInfo;

public class MallCouponResp extends BaseMallResp {
    public MallCouponInfo data;
}
