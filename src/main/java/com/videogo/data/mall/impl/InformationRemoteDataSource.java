/*
 * Fetches the most recent Information item through a MallApi created from the news Retrofit client
 * and returns the response's data field.
 */
package com.videogo.data.mall.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.mall.InformationDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.MallApi;
import com.videogo.http.bean.v3.mall.InformationResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.mall.Information;

public class InformationRemoteDataSource extends BaseDataSource implements InformationDataSource {

    public static final String TAG = "InformationRemoteDataSource";

    public MallApi mMallApi;

    public InformationRemoteDataSource(BaseRepository repository) {
        super(repository);
        // Built from RetrofitFactory.createNews(), not createV3 as in MallRemoteDataSource, once
        // per data-source instance.
        mMallApi = RetrofitFactory.createNews().create(MallApi.class);
    }

    @Override
    public Information getRecentInformation() throws VideoGoNetSDKException {
        // The request runs synchronously on the calling thread, and resp.data is returned
        // unchanged.
        InformationResp resp = mMallApi.getRecentInformation().execute();

        return resp.data;
    }
}
