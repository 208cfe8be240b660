/*
 * Loads mall config, the registration coupon and the native page config. getMallConfig builds a
 * one-off client for the URL_MALL_API address and sends the stored global user name. The coupon
 * and native-config calls use the shared v3 client and sign each request with an MD5 of the app
 * id, method name, timestamp and locally stored sign code. getMallConfig and getNativeConfig turn
 * a null response into VideoGoNetSDKException. Each method returns the response's data field.
 */
package com.videogo.data.mall.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.constant.UrlManager;
import com.videogo.data.mall.MallDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.MallApi;
import com.videogo.http.bean.v3.mall.MallConfigResp;
import com.videogo.http.bean.v3.mall.MallCouponResp;
import com.videogo.http.bean.v3.mall.NativeConfigResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.mall.MallConfigInfo;
import com.videogo.model.v3.mall.MallCouponInfo;
import com.videogo.model.v3.mall.MallNativeConfigInfo;
import com.videogo.util.LocalInfo;
import com.videogo.util.MD5Util;

public class MallRemoteDataSource extends BaseDataSource implements MallDataSource {

    public static final String TAG = "MallRemoteDataSource";

    public MallApi mMallApi;

    public MallRemoteDataSource(BaseRepository repository) {
        super(repository);
        // Shared v3 client used by getMallCoupon and getNativeConfig; getMallConfig builds its own
        // client instead.
        mMallApi = RetrofitFactory.createV3().create(MallApi.class);
    }

    @Override
    public MallConfigInfo getMallConfig() throws VideoGoNetSDKException {
        // An empty or null user name is sent as an empty string, never as null.
        String token = LocalInfo.getInstance().getGlobalUserName();
        // A new single-use client is built on each call, aimed at the URL that UrlManager holds
        // for URL_MALL_API.
        MallApi mallApi = RetrofitFactory.createSingle(1, UrlManager.getInstance().getUrl(UrlManager.URL_MALL_API)).create(MallApi.class);

        MallConfigResp resp = mallApi.getMallConfig(TextUtils.isEmpty(token) ? "" : token).execute();
        if (resp == null) {
            throw new VideoGoNetSDKException();
        }

        return resp.data;
    }

    @Override
    public MallCouponInfo getMallCoupon() throws VideoGoNetSDKException {
        // The same timestamp is sent as a request parameter and concatenated into the signed
        // string, so both always carry one value.
        long time = System.currentTimeMillis();
        String signCode = LocalInfo.getInstance().getMallSignCode();
        // The arguments are the app id, the method name, the timestamp and the signature. The
        // signature hashes "appid", the app id, "method", the method name, "time", the timestamp
        // and the sign code, concatenated in that order.
        MallCouponResp resp = mMallApi.getMallCoupon(
                "oblatix_app",
                "sale.register.coupon",
                time,
                MD5Util.getMD5String("appid" +
                        "oblatix_app" +
                        "method" +
                        "sale.register.coupon" +
                        "time" +
                        time +
                        signCode)
        ).execute();

        return resp.data;
    }

    @Override
    public MallNativeConfigInfo getNativeConfig() throws VideoGoNetSDKException {
        long time = System.currentTimeMillis();
        String signCode = LocalInfo.getInstance().getMallSignCode();
        NativeConfigResp resp = mMallApi.getNativeConfig(
                "oblatix_app",
                "page.native",
                time,
                MD5Util.getMD5String("appid" +
                        "oblatix_app" +
                        "method" +
                        "page.native" +
                        "time" +
                        time +
                        signCode)
        ).execute();
        // A null response becomes a generic VideoGoNetSDKException, so callers get an exception
        // instead of a null dereference.
        if (resp == null) {
            throw new VideoGoNetSDKException();
        }

        return resp.data;
    }
}
