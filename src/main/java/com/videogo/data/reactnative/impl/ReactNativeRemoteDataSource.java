/*
 * Fetches BidInfo records from the server through ReactNativeApi and saves them to the local
 * store. The list call sends the device model, the hardware code, the user phone and the bid
 * versions as JSON. It stamps each returned record with an expiry time, writes the list to the
 * local store, and then returns it. The single-bid call goes through the list call, so it gets the
 * same stamping and saving. Package configuration is fetched and returned without being stored.
 */
package com.videogo.data.reactnative.impl;

import android.os.Build;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.reactnative.ReactNativeDataSource;
import com.videogo.data.reactnative.ReactNativeRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.ReactNativeApi;
import com.videogo.http.bean.v3.configuration.RnPakageConfigrationResp;
import com.videogo.http.bean.v3.reactnative.RnCheckResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.reactnative.BidInfo;
import com.videogo.model.v3.reactnative.BidVersion;
import com.videogo.model.v3.reactnative.YSRNModulePakageInfo;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;

import java.util.Collections;
import java.util.List;

public class ReactNativeRemoteDataSource extends BaseDataSource implements ReactNativeDataSource {
    /**
     * The API proxy is created from the V3 Retrofit factory when the instance is built. Every call
     * runs synchronously through execute().
     */
    public ReactNativeApi mReactNativeApi = RetrofitFactory.createV3().create(ReactNativeApi.class);
    /**
     * Supplies the hardware code and user phone sent with each check request.
     */
    public LocalInfo mLocalInfo = LocalInfo.getInstance();

    public ReactNativeRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public List<BidInfo> getRNBidInfo(List<BidVersion> bidVersionList) throws VideoGoNetSDKException {
        RnCheckResp rnCheckResp = mReactNativeApi.rnCheck(Build.MODEL, mLocalInfo.getHardwareCode(),
                mLocalInfo.getUserPhone(), JsonUtils.toJson(bidVersionList)).execute();
        List<BidInfo> bidInfoList = null;
        if (rnCheckResp != null) {
            bidInfoList = rnCheckResp.data;
            if (bidInfoList != null) {
                for (BidInfo bidInfo : bidInfoList) {
                    // Expiry is now plus maxage seconds in milliseconds. When maxage is 0 or less,
                    // 7200 seconds is used instead. For example, maxage 600 gives now + 600000 ms.
                    bidInfo.setExpireTime(System.currentTimeMillis() + (rnCheckResp.maxage > 0 ? rnCheckResp.maxage : 7200) * 1000);
                }
            }
            // The list is saved to local storage before it is returned, even when the response
            // held no data and the list is null.
            ReactNativeRepository.saveRNBidInfo(bidInfoList).local();
            return bidInfoList;
        }
        // A null response returns null and leaves the local store as it is.
        return null;
    }

    @Override
    public BidInfo getRNBidInfo(BidVersion bidVersion) throws VideoGoNetSDKException {
        // Wraps the single version so it goes through the list path, then takes the first entry,
        // or null if the list is null or empty.
        List<BidInfo> bidInfoList = getRNBidInfo(Collections.singletonList(bidVersion));
        if (bidInfoList != null && bidInfoList.size() > 0) {
            return bidInfoList.get(0);
        }
        return null;
    }

    @Unimplemented
    @Override
    public void saveRNBidInfo(BidInfo bidInfo) {

    }

    @Unimplemented
    @Override
    public void saveRNBidInfo(List<BidInfo> bidInfoList) {

    }

    @Override
    public List<YSRNModulePakageInfo> getRnPakageConfigration(String key) throws VideoGoNetSDKException {
        RnPakageConfigrationResp rnPakageConfigrationResp = mReactNativeApi.getRnPakageConfigration(key).execute();
        // Returns the configs field of the response as it is.
        return rnPakageConfigrationResp.configs;
    }
}
