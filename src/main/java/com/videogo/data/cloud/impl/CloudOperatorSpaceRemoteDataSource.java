/*
 * Serves operator space lookups from the server: each instance creates an API proxy from the V3
 * factory, and every lookup calls it and returns the response, letting VideoGoNetSDKException
 * reach the caller.
 */
package com.videogo.data.cloud.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.cloud.CloudOperatorSpaceDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.CloudOperatorSpaceApi;
import com.videogo.http.bean.v3.cloud.OperationSpaceInfoResp;
import com.videogo.http.core.RetrofitFactory;

public class CloudOperatorSpaceRemoteDataSource extends BaseDataSource implements CloudOperatorSpaceDataSource {

    public final CloudOperatorSpaceApi cloudOperatorSpaceApi = RetrofitFactory.createV3().create(CloudOperatorSpaceApi.class);

    public CloudOperatorSpaceRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public OperationSpaceInfoResp getOperatorSpaceBySpaceId(int serviceType, String spaceId) throws VideoGoNetSDKException {
        // Only serviceType and spaceId come from the caller; the other two arguments are fixed at
        // 3 and 1 for every lookup.
        return cloudOperatorSpaceApi.getOperatorSpaceBySpaceId(serviceType, 3, spaceId, 1).execute();
    }
}
