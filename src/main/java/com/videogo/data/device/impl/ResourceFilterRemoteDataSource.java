/*
 * Wraps the resource filter HTTP endpoint for the data-source layer. The constructor builds a
 * FilterApi client from the version-3 Retrofit factory, and getFilter sends a filter request
 * through that client.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.device.ResourceFilterDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.FilterApi;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.core.RetrofitFactory;

import java.util.List;

public class ResourceFilterRemoteDataSource extends BaseDataSource implements ResourceFilterDataSource{

    public final FilterApi filterApi;

    public ResourceFilterRemoteDataSource(BaseRepository repository) {
        super(repository);
        filterApi = RetrofitFactory.createV3().create(FilterApi.class);
    }

    @Override
    public List<BaseRespV3> getFilter(String applicationId, String resourceType, String language) throws VideoGoNetSDKException {
        // execute() is called directly here, so the request runs inside this method call rather
        // than being queued for later.
        filterApi.getFilter(applicationId, resourceType, language).execute();
        return null;
    }
}
