/*
 * Database-side counterpart of the device-record search source, plugged into DbDataSource through
 * the repository passed to its constructor.
 */
package com.videogo.playbackcomponent.http.data.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.DbSession;
import com.videogo.playbackcomponent.http.data.PlaybackDeviceRecordDataSource;
import com.videogo.playbackcomponent.http.model.DeviceRecordsInfo;

public class PlaybackDeviceRecordReamlDataSource extends DbDataSource implements PlaybackDeviceRecordDataSource {
    public PlaybackDeviceRecordReamlDataSource(BaseRepository repository) {
        // The repository goes straight to DbDataSource; this class declares no fields of its own.
        super(repository);
    }

    @Override
    public DbSession newSession() {
        return null;
    }

    @Unimplemented
    @Override
    public DeviceRecordsInfo searchDeviceRecords(String deviceSerial, int channelNo, String startTime, String endTime) {
        return null;
    }
}
