/*
 * Reads and saves EIB web configuration through an EIBWEBApi proxy built in the constructor; the
 * read returns the data field of the executed response, and the save executes its request and
 * drops the response.
 */
package com.videogo.data.EIBWEB.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.EIBWEB.EIBWEBDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.EIBWEBApi;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.EIBWEB.EIBWEBConfig;

import java.util.List;

public class EIBWEBRemoteDataSource extends BaseDataSource implements EIBWEBDataSource{
    private EIBWEBApi mApi;
    public EIBWEBRemoteDataSource(BaseRepository repository) {
        super(repository);
        mApi = RetrofitFactory.create("").create(EIBWEBApi.class);
    }

    @Override
    public List<EIBWEBConfig> getEIBConfig(String serialNumber, String deviceVersion, String url) throws VideoGoNetSDKException {
        // The url argument goes first in the API call, ahead of serialNumber and deviceVersion,
        // unlike this method's parameter order.
        return mApi.getEIBConfig(url,serialNumber,deviceVersion).execute().data;
    }

    @Override
    public void saveEIBConfig(EIBWEBConfig config) throws VideoGoNetSDKException {
        mApi.saveEIBConfig(config).execute();
    }
}
