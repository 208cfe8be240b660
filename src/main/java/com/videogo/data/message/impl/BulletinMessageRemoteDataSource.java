/*
 * Fetches system bulletins and marks them read through the v3 message HTTP API, acting as a remote
 * source for a repository. Each call is a synchronous Retrofit execute() that blocks the calling
 * thread until the reply arrives.
 */
package com.videogo.data.message.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.message.BulletinMessageDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.MessageApi;
import com.videogo.http.bean.v3.message.BulletinMessageListResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.message.BulletinMessage;

import java.util.List;

public class BulletinMessageRemoteDataSource extends BaseDataSource implements BulletinMessageDataSource {
    public static final String TAG = "BulletinMessageRemoteDataSource";
    /**
     * The page size sent with every bulletin list request.
     */
    public static final int BULLETIN_MESSAGE_PAGE_SIZE = 15;
    public MessageApi mMessageApi = RetrofitFactory.createV3().create(MessageApi.class);

    public BulletinMessageRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public List<BulletinMessage> getBulletinMessage(String bulletinId) throws VideoGoNetSDKException {
        // Sends bulletinId with the page size of 15 and returns the bulletins field of the parsed
        // reply.
        return mMessageApi.getBulletinMessageList(bulletinId, BULLETIN_MESSAGE_PAGE_SIZE).execute().bulletins;
    }

    @Override
    public void setBulletinMessageRead(String bulletinId) throws VideoGoNetSDKException {
        // The reply body is never read; the call only sends the request and waits for it to
        // finish.
        mMessageApi.setBulletinMessageRead(bulletinId).execute();
    }
}
