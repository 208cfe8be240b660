/*
 * Fetches one page of a square channel's videos through the SquareApi service and tags each record
 * with the requested channel code. It then writes the records to the local store through
 * SquareChannelVideoRepository and returns the whole response to the caller. The request runs on
 * the caller's thread through execute(), and the method is declared to throw
 * VideoGoNetSDKException.
 */
package com.videogo.data.square.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.square.SquareChannelVideoDataSource;
import com.videogo.data.square.SquareChannelVideoRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.SquareApi;
import com.videogo.http.bean.square.SquareChannelVideoListResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.square.SquareVideo;

import java.util.List;

public class SquareChannelVideoRemoteDataSource extends BaseDataSource implements SquareChannelVideoDataSource {
    /**
     * The service is created when the instance is built, and every request from this class goes
     * through it.
     */
    public SquareApi squareApi = RetrofitFactory.create().create(SquareApi.class);

    public SquareChannelVideoRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public SquareChannelVideoListResp getSquareChannelVideoList(String channelCode, int pageStart, int pageSize) throws VideoGoNetSDKException {
        SquareChannelVideoListResp squareChannelVideoListResp = squareApi.getSquareChannelVideoList(channelCode, pageStart, pageSize).execute();
        // Either data or its records may be absent. In that case nothing is cached, and the
        // response is still returned so the caller can inspect it.
        if (squareChannelVideoListResp.data != null && squareChannelVideoListResp.data.records != null) {
            List<SquareVideo> records = squareChannelVideoListResp.data.records;
            for (SquareVideo squareVideo : records) {
                // The code is stamped here so that the local channelCode query can find these rows
                // later. For example, page 2 of channel X is saved with channelCode X and joins
                // page 1 under the same key.
                squareVideo.setChannelCode(channelCode);
            }
            // The save goes through .local(). The local implementation upserts without clearing,
            // so pages accumulate across calls.
            SquareChannelVideoRepository.saveSquareChannelVideoList(records).local();
        }
        return squareChannelVideoListResp;
    }


    @Unimplemented
    @Override
    public List<SquareVideo> getSquareChannelVideoList(String channelCode) {
        return null;
    }

    @Unimplemented
    @Override
    public void saveSquareChannelVideoList(List<SquareVideo> squareVideos) {

    }
}
