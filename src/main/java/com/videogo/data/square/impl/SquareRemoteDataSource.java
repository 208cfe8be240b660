/*
 * Fetches square data from the server through SquareApi, then numbers and tags the results so the
 * local Realm source can restore their order and filter them by channel. It writes them through
 * SquareRepository with .local() before returning them. Each request runs on the caller's thread
 * through execute(). The cache write happens inside the same call as the fetch, so a caller that
 * reads the remote result has also refreshed the local copy.
 */
package com.videogo.data.square.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.square.SquareDataSource;
import com.videogo.data.square.SquareRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.SquareApi;
import com.videogo.http.bean.square.CheckSquareShareReap;
import com.videogo.http.bean.square.SquareShareListResp;
import com.videogo.http.bean.square.SquareTopicListResp;
import com.videogo.http.bean.square.SquareVideoChannelResp;
import com.videogo.http.bean.square.SquareVideoRecommendResp;
import com.videogo.http.bean.square.VideoChannelDataResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.square.RecommendBannerInfo;
import com.videogo.model.square.RecommendVideoInfo;
import com.videogo.model.square.SquareShareInfo;
import com.videogo.model.square.SquareVideoRecommendData;
import com.videogo.model.square.VideoChannelData;
import com.videogo.model.square.VideoChannelInfo;
import com.videogo.restful.bean.resp.square.SquareChannel;
import com.videogo.restful.bean.resp.square.SquareTopic;

import java.util.List;

public class SquareRemoteDataSource extends BaseDataSource implements SquareDataSource {
    public SquareApi squareApi = RetrofitFactory.create().create(SquareApi.class);

    public SquareRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Unimplemented
    @Override
    public List<SquareShareInfo> getSquareShareList() {
        return null;
    }

    @Unimplemented
    @Override
    public void saveSquareShareList(List<SquareShareInfo> records) {

    }

    @Unimplemented
    @Override
    public void clearSquareShareList() {

    }

    @Unimplemented
    @Override
    public void saveSquareShare(SquareShareInfo record) {

    }

    @Override
    public List<SquareShareInfo> getSquareShareList(int pageStart, int pageSize) throws VideoGoNetSDKException {
        SquareShareListResp resp = squareApi.getSquareShareList(pageStart, pageSize).execute();
        // Page 0 first clears the cached share list, so a fresh first page replaces the cache and
        // later pages are upserted on top. For example, loading pages 0 then 1 keeps both pages,
        // while reloading page 0 drops them and keeps only the new first page.
        if (resp.data != null) {
            if (pageStart == 0) {
                SquareRepository.clearSquareShareList().local();
            }
            // A null records list is passed through unchanged, and the local save treats null or
            // empty as doing nothing.
            SquareRepository.saveSquareShareList(resp.data.records).local();
            return resp.data.records;
        }
        // Returns null rather than an empty list when the response has no data, and the cache is
        // left as it was.
        return null;
    }

    @Override
    public boolean checkSquareShare() throws VideoGoNetSDKException {
        // Returns false both when the response has no data and when the server reports that no
        // share exists.
        CheckSquareShareReap resp = squareApi.checkSquareShare(0).execute();
        if (resp.data != null) {
            return resp.data.exists;
        }
        return false;
    }

    @Override
    public void cancelSquareShare(String videoId) throws VideoGoNetSDKException {
        // This method only calls the server and does not touch the local share rows.
        squareApi.cancelSquareShare(videoId).execute();
    }

    @Override
    public void deleteSquareShare(String videoId) throws VideoGoNetSDKException {
        // Only the server delete happens here. Removing the cached row is the job of the local
        // source's deleteSquareShare.
        squareApi.deleteSquareShare(videoId).execute();
    }

    @Unimplemented
    @Override
    public List<RecommendBannerInfo> getRecommendBannerInfo() {
        return null;
    }

    @Unimplemented
    @Override
    public List<RecommendVideoInfo> getRecommendVideoInfo(String channelId) {
        return null;
    }

    @Unimplemented
    @Override
    public VideoChannelInfo getVideoChannelInfo(String channelId) {
        return null;
    }

    @Override
    public List<SquareChannel> getSquareVideoChannel() throws VideoGoNetSDKException {
        SquareVideoChannelResp resp = squareApi.getSquareVideoChannel(0).execute();
        if (resp.data != null) {
            // The index follows list position, so the local sort by index returns channels in
            // server order. For example, the third channel gets index 2.
            for (int i = 0; i < resp.data.size(); i++) {
                SquareChannel channel = resp.data.get(i);
                channel.setIndex(i);
            }
            SquareRepository.saveSquareVideoChannel(resp.data).local();
        }
        // Returns resp.data as received, which is null when the response had none, and in that
        // case nothing is cached.
        return resp.data;
    }

    @Override
    public SquareVideoRecommendData getSquareVideoRecommend(boolean reset, String streamId) throws VideoGoNetSDKException {
        SquareVideoRecommendResp resp = squareApi.getSquareVideoRecommend(reset, streamId).execute();
        SquareVideoRecommendData data = resp.data;
        if (data != null) {
            // Banners and videos are numbered separately, each from 0. Each list is saved only if
            // it is present, so a response with banners but no videos leaves the cached feed
            // videos unchanged.
            if (data.banners != null) {
                for (int i = 0; i < data.banners.size(); i++) {
                    data.banners.get(i).setIndex(i);
                }
                SquareRepository.saveRecommendBannerInfo(data.banners).local();
            }
            if (data.videoes != null) {
                for (int i = 0; i < data.videoes.size(); i++) {
                    RecommendVideoInfo videoInfo = data.videoes.get(i);
                    videoInfo.setIndex(i);
                    // Tagging with "0" marks these rows as the recommend feed. The local save
                    // deletes and reloads exactly the "0" rows, and the cached recommend read
                    // looks them up by "0".
                    videoInfo.setChannelId("0");
                }
                SquareRepository.saveRecommendVideoInfo(data.videoes).local();
            }
        }
        return resp.data;
    }

    @Unimplemented
    @Override
    public void saveRecommendBannerInfo(List<RecommendBannerInfo> recommendBannerInfos) {

    }

    @Unimplemented
    @Override
    public void saveRecommendVideoInfo(List<RecommendVideoInfo> recommendVideoInfos) {

    }

    @Unimplemented
    @Override
    public void saveSquareVideoChannel(List<SquareChannel> squareVideoChannels) {

    }

    @Override
    public List<VideoChannelData> getVideoChannelData() throws VideoGoNetSDKException {
        VideoChannelDataResp resp = squareApi.getVideoChannelData(0).execute();
        List<VideoChannelData> data = resp.data;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                VideoChannelData channelInfo = data.get(i);
                channelInfo.setIndex(i);
                // The id is copied from the nested channel onto the data row. If the nested
                // channel is absent, the row keeps whatever channelId it arrived with.
                if (channelInfo.realmGet$channel() != null) {
                    channelInfo.realmSet$channelId(channelInfo.realmGet$channel().realmGet$channelId());
                }
                List<RecommendVideoInfo> videoInfos = channelInfo.getVideoes();
                // Videos are numbered per channel, starting at 0 in each one, and tagged with that
                // channel's id so the local index sort and channel filter both apply.
                for (int j = 0; j < videoInfos.size(); j++) {
                    RecommendVideoInfo videoInfo = videoInfos.get(j);
                    videoInfo.setIndex(j);
                    videoInfo.setChannelId(channelInfo.realmGet$channelId());
                }
            }
            // The whole list is saved once, after every channel and its videos have been numbered
            // and tagged.
            SquareRepository.saveVideoChannelData(data).local();
        }
        return data;
    }

    @Unimplemented
    @Override
    public void saveVideoChannelData(List<VideoChannelData> videoChannelDatas) {

    }

    @Unimplemented
    @Override
    public void saveRecommendVideoInfo(RecommendVideoInfo recommendVideoInfo) {

    }

    @Unimplemented
    @Override
    public void saveVideoChannelData(VideoChannelInfo videoChannelInfo) {

    }

    @Override
    public List<SquareTopic> getSquareTopicList() throws VideoGoNetSDKException {
        SquareTopicListResp resp = squareApi.getSquareTopicList(0).execute();
        List<SquareTopic> data = resp.data;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                // Each topic gets its list position as its index, so the local sort returns topics
                // in server order.
                data.get(i).setIndex(i);
            }
            SquareRepository.saveSquareTopicList(data).local();
        }
        return data;
    }

    @Unimplemented
    @Override
    public void saveSquareTopicList(List<SquareTopic> topicListResp) {

    }
}
