/*
 * Declares the device record search as an annotated data-source contract that names a local and a
 * remote implementation. The repository builds only the remote one.
 */
package com.videogo.playbackcomponent.http.data;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.playbackcomponent.http.data.impl.PlaybackDeviceRecordReamlDataSource;
import com.videogo.playbackcomponent.http.data.impl.PlaybackDeviceRecordRemoteDataSource;
import com.videogo.playbackcomponent.http.model.DeviceRecordsInfo;

@DataSource(local = PlaybackDeviceRecordReamlDataSource.class, remote = PlaybackDeviceRecordRemoteDataSource.class)
public interface PlaybackDeviceRecordDataSource {

    /**
     * The time bounds arrive as strings that the repository forwards unchanged, so no parsing or
     * checking of them happens on this side.
     */
    @Method
    DeviceRecordsInfo searchDeviceRecords(String deviceSerial, int channelNo, String startTime, String stopTime) throws Exception;

}
