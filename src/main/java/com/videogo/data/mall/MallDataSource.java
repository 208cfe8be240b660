package com.videogo.data.mall;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.data.mall.impl.MallRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.mall.MallConfigInfo;
import com.videogo.model.v3.mall.MallCouponInfo;
import com.videogo.model.v3.mall.MallNativeConfigInfo;

/**
 * 商城接口
 *
 */
@DataSource(remote = MallRemoteDataSource.class)
public interface MallDataSource {
    /**
     * 查询商城配置
     * @throws VideoGoNetSDKException
     */
    @Method
    MallConfigInfo getMallConfig() throws VideoGoNetSDKException;


    /**
     * 获取优惠券
     */
    @Method
    MallCouponInfo getMallCoupon() throws VideoGoNetSDKException;


    /**
     * 获取Native配置
     * @throws VideoGoNetSDKException
     */
    @Method
    MallNativeConfigInfo getNativeConfig() throws VideoGoNetSDKException;
}
