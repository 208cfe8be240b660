/*
 * Remote side of the add-device data source. Each method sends one request through an AddAPi
 * client built by RetrofitFactory.createV3, and neither method reads the value returned by
 * execute().
 */
package com.videogo.add.http.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.google.gson.Gson;
import com.videogo.add.http.AddAPi;
import com.videogo.add.http.AddDataSource;
import com.videogo.add.http.bean.DealerItemInfo;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.core.RetrofitFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddRemoteDataSource extends BaseDataSource implements AddDataSource {

    /**
     * Built when each instance is created, so every AddRemoteDataSource holds its own client
     * proxy.
     */
    public AddAPi mApi = RetrofitFactory.createV3().create(AddAPi.class);

    public AddRemoteDataSource(BaseRepository baseRepository) {
        super(baseRepository);
    }

    @Override
    public void deviceDealerAddOnline(String dealerId, String deviceSN, long regTime, String userName) throws VideoGoNetSDKException {
        DealerItemInfo info = new DealerItemInfo();
        info.setDealerId(dealerId);
        info.setDeviceSN(deviceSN);
        info.setRegTime(regTime);
        info.setUserName(userName);

        // The dealer record goes out as a JSON body, and Gson names its keys after the
        // DealerItemInfo fields.
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        //创建RequestBody
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, new Gson().toJson(info));
        mApi.deviceDealerAddOnline(body).execute();
    }

    @Override
    public void shuntStitch(String userId, int areaId, int beginChannel, int aiType) throws VideoGoNetSDKException {
        // The arguments go to AddAPi unchanged, and nothing is checked here.
        mApi.shuntStitch(userId, areaId, beginChannel, aiType).execute();
    }
}
