/*
 * Calls the W3Api service to read a device's net status and to trigger speedRouter, sending the
 * serial and password each time. The client comes from RetrofitFactory.create() rather than
 * createV3(), and nothing is written to local storage.
 */
package com.videogo.data.device.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.device.W3InfoDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.W3Api;
import com.videogo.http.bean.device.W3Resp;
import com.videogo.http.core.RetrofitFactory;

public class W3InfoRemoteDataSource extends BaseDataSource implements W3InfoDataSource {

    public W3Api mW3Api;

    public W3InfoRemoteDataSource(BaseRepository baseRepository) {
        super(baseRepository);
        mW3Api = RetrofitFactory.create().create(W3Api.class);
    }

    @Override
    public int getNetStatus(String deviceSerial, String pwd) throws VideoGoNetSDKException {
        W3Resp w3Resp = mW3Api.getNetStatus(deviceSerial, pwd).execute();
        // Returns the response's data field unchanged; nothing here interprets the number.
        return w3Resp.data;
    }

    @Override
    public void speedRouter(String deviceSerial, String pwd) throws VideoGoNetSDKException {
        // The response is discarded. The method returns normally only if execute does not throw.
        mW3Api.speedRouter(deviceSerial, pwd).execute();
    }
}
