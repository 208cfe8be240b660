/*
 * Registers the device's push token with the server through a v3 push API created once for each
 * instance. Nothing is returned, and the call's checked exception goes straight to the caller.
 */
package com.videogo.data.configuration.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.configuration.PushDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.PushApi;
import com.videogo.http.core.RetrofitFactory;

public class PushRemoteDataSource extends BaseDataSource implements PushDataSource {

    public PushApi mPushApi = RetrofitFactory.createV3().create(PushApi.class);

    public PushRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public void registerPushToken(String pushToken) throws VideoGoNetSDKException {
        mPushApi.registerPushToken(pushToken).execute();
    }
}
