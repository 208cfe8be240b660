/*
 * Declares square operations for shared videos, recommendation banners and videos, video channels
 * and topics, bound through @DataSource to a local class and a remote class. Six reads declare
 * VideoGoNetSDKException, and four of them are paired with a WRITE save of the same type, such as
 * getSquareTopicList with saveSquareTopicList.
 */
package com.videogo.data.square;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.square.impl.SquareRealmDataSource;
import com.videogo.data.square.impl.SquareRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.square.RecommendBannerInfo;
import com.videogo.model.square.RecommendVideoInfo;
import com.videogo.model.square.SquareShareInfo;
import com.videogo.model.square.SquareVideoRecommendData;
import com.videogo.model.square.VideoChannelData;
import com.videogo.model.square.VideoChannelInfo;
import com.videogo.restful.bean.resp.square.SquareChannel;
import com.videogo.restful.bean.resp.square.SquareTopic;

import java.util.List;

@DataSource(local = SquareRealmDataSource.class,
        remote = SquareRemoteDataSource.class)
public interface SquareDataSource {

    /**
     * This paged overload declares VideoGoNetSDKException, while the no-argument form below
     * declares none.
     */
    @Method
    List<SquareShareInfo> getSquareShareList(int pageStart, int pageSize) throws VideoGoNetSDKException;

    @Method
    List<SquareShareInfo> getSquareShareList();

    @Method(MethodType.WRITE)
    void saveSquareShareList(List<SquareShareInfo> records);

    @Method(MethodType.WRITE)
    void clearSquareShareList();

    @Method
    boolean checkSquareShare() throws VideoGoNetSDKException;

    /**
     * cancelSquareShare and deleteSquareShare both take a videoId string and may throw, unlike
     * saveSquareShare, which stores a whole record.
     */
    @Method(MethodType.WRITE)
    void cancelSquareShare(String videoId) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void deleteSquareShare(String videoId) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveSquareShare(SquareShareInfo record);

    @Method
    List<RecommendBannerInfo> getRecommendBannerInfo();

    @Method
    List<RecommendVideoInfo> getRecommendVideoInfo(String channelId);

    @Method(MethodType.WRITE)
    void saveRecommendBannerInfo(List<RecommendBannerInfo> recommendBannerInfos);

    /**
     * saveRecommendVideoInfo is overloaded for a list and for a single item, as
     * saveVideoChannelData is for a list of VideoChannelData and a single VideoChannelInfo.
     */
    @Method(MethodType.WRITE)
    void saveRecommendVideoInfo(List<RecommendVideoInfo> recommendVideoInfos);

    @Method
    List<SquareChannel> getSquareVideoChannel() throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveSquareVideoChannel(List<SquareChannel> squareVideoChannels);

    /**
     * Takes a reset flag and a streamId and returns a single SquareVideoRecommendData, a type that
     * has no matching save method here.
     */
    @Method
    SquareVideoRecommendData getSquareVideoRecommend(boolean reset, String streamId) throws VideoGoNetSDKException;

    @Method
    List<VideoChannelData> getVideoChannelData() throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveVideoChannelData(List<VideoChannelData> videoChannelDatas);

    @Method(MethodType.WRITE)
    void saveRecommendVideoInfo(RecommendVideoInfo recommendVideoInfo);

    @Method
    VideoChannelInfo getVideoChannelInfo(String channelId);

    @Method(MethodType.WRITE)
    void saveVideoChannelData(VideoChannelInfo videoChannelInfo);

    @Method
    List<SquareTopic> getSquareTopicList() throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveSquareTopicList(List<SquareTopic> topicListResp);
}
