package com.videogo.model.v3.mall;

/**
 * The mall coupon the server grants on registration, kept by NoticeInfoManager for the notice.
 */
public class MallCouponInfo {
}
