/*
 * Fetches pages of information items from the server. The constructor creates a
 * MessageInformationApi client from the news Retrofit factory, not the V3 one, and
 * getInformationList makes one request per call.
 */
package com.videogo.message.http.data.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.message.http.api.MessageInformationApi;
import com.videogo.message.http.bean.InformationListResp;
import com.videogo.message.http.data.MessageInformationDataSource;
import com.videogo.model.v3.mall.Information;

import java.util.List;

public class MessageInformationRemoteDataSource extends BaseDataSource implements MessageInformationDataSource {

    public MessageInformationApi mMallApi;

    public MessageInformationRemoteDataSource(BaseRepository repository) {
        super(repository);
        mMallApi = RetrofitFactory.createNews().create(MessageInformationApi.class);
    }

    @Override
    public List<Information> getInformationList(int pageToken) throws VideoGoNetSDKException {
        InformationListResp resp = mMallApi.getInformationList(pageToken).execute();
        // Only the response's data list is returned, and any other fields of the response are
        // dropped. pageToken is passed through exactly as given.
        return resp.data;
    }
}
