/*
 * Asks the cloud service which days of a device channel hold video. While doing so it has
 * CloudRepository drop cached cloud files for days no longer stored in the cloud, then hands back
 * the day list from the response.
 */
package com.videogo.playbackcomponent.http.data.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.cloud.CloudRepository;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.playbackcomponent.http.api.v3.PlaybackCloudApi;
import com.videogo.playbackcomponent.http.bean.HasVideoDaysResp;
import com.videogo.playbackcomponent.http.data.PlaybackCloudDataSource;
import com.videogo.playbackcomponent.http.model.ItemVideoDay;

import java.util.ArrayList;
import java.util.List;

public class PlaybackCloudRemoteDataSource extends BaseDataSource implements PlaybackCloudDataSource {
    public PlaybackCloudApi mCloudApi;
    public PlaybackCloudApi mCloudApiV2;

    public PlaybackCloudRemoteDataSource(BaseRepository repository) {
        super(repository);
        // Two clients of the same API interface come from different factory methods, createV3()
        // and create(); hasVideoDays goes through the first.
        mCloudApi = RetrofitFactory.createV3().create(PlaybackCloudApi.class);
        mCloudApiV2 = RetrofitFactory.create().create(PlaybackCloudApi.class);
    }

    @Override
    public List<ItemVideoDay> hasVideoDays(String deviceSerial, int channelNo) throws Exception {
        HasVideoDaysResp hasVideoDaysResp = mCloudApi.hasVideoDays(deviceSerial, channelNo).execute();
        if (hasVideoDaysResp != null) {
            List<String> itemVideoDays = new ArrayList<>();
            // Only days whose cloudStorage flag equals 1 are kept; for flags 1, 0, 1 the list gets
            // the first and third day strings.
            for (ItemVideoDay videoDay : hasVideoDaysResp.videoDays) {
                if (videoDay.getCloudStorage() == 1) {
                    itemVideoDays.add(videoDay.getDay());
                }
            }
            // get() is called on the result of deleteExpiredCloudFile before the day list is
            // returned.
            CloudRepository.deleteExpiredCloudFile(deviceSerial, channelNo, itemVideoDays).get();
            // The full list is returned, including days whose cloudStorage flag is not 1.
            return hasVideoDaysResp.videoDays;
        }
        // A null response skips the cleanup and yields null.
        return null;
    }
}
