/*
 * Sends cloud-space file registrations to the server. The constructor builds a
 * MessageCloudSpaceApi client from the V3 Retrofit factory, and addCloudSpaceFile forwards its
 * five arguments to that client unchanged.
 */
package com.videogo.message.http.data.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.message.http.api.MessageCloudSpaceApi;
import com.videogo.message.http.data.MessageCloudSpaceDataSource;

public class MessageCloudSpaceRemoteDataSource extends BaseDataSource implements MessageCloudSpaceDataSource {

    public MessageCloudSpaceApi mCloudSpaceApi;

    public MessageCloudSpaceRemoteDataSource(BaseRepository repository) {
        super(repository);
        mCloudSpaceApi = RetrofitFactory.createV3().create(MessageCloudSpaceApi.class);
    }

    @Override
    public void addCloudSpaceFile(String cloudSerial, int number, String deviceSerial, String downloadURL, int fileSize) throws VideoGoNetSDKException {
        // The result of execute is discarded, so callers learn only whether the request threw
        // VideoGoNetSDKException.
        mCloudSpaceApi.addCloudSpaceFile(cloudSerial, number, deviceSerial, downloadURL, fileSize).execute();
    }
}
