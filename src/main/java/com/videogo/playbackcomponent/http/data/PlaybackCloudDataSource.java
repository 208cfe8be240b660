/*
 * Declares the cloud video-days lookup as an annotated data-source contract that names a local and
 * a remote implementation. The repository builds only the remote one and calls hasVideoDays on it,
 * and any exception propagates to the caller.
 */
package com.videogo.playbackcomponent.http.data;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.playbackcomponent.http.data.impl.PlaybackCloudRealmDataSource;
import com.videogo.playbackcomponent.http.data.impl.PlaybackCloudRemoteDataSource;
import com.videogo.playbackcomponent.http.model.ItemVideoDay;

import java.util.List;

@DataSource(local = PlaybackCloudRealmDataSource.class, remote = PlaybackCloudRemoteDataSource.class)
public interface PlaybackCloudDataSource {

    @Method
    List<ItemVideoDay> hasVideoDays(String deviceSerial, int channelNo) throws Exception;

}
