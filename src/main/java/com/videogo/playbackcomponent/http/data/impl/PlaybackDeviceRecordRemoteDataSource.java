/*
 * Searches the video segments stored on a device channel between two time strings. The response's
 * records field is Base64 text of zlib-compressed JSON. It is decoded, inflated and parsed by Gson
 * into DeviceRecord objects, then packed with the response's finished flag into a
 * DeviceRecordsInfo.
 */
package com.videogo.playbackcomponent.http.data.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.playbackcomponent.http.api.v3.PlaybackRecordApi;
import com.videogo.playbackcomponent.http.bean.DeviceRecordResp;
import com.videogo.playbackcomponent.http.data.PlaybackDeviceRecordDataSource;
import com.videogo.playbackcomponent.http.model.DeviceRecord;
import com.videogo.playbackcomponent.http.model.DeviceRecordsInfo;
import com.videogo.playbackcomponent.util.ZLibUtils;
import com.videogo.util.Base64;

import java.util.List;

public class PlaybackDeviceRecordRemoteDataSource extends BaseDataSource implements PlaybackDeviceRecordDataSource {
    /**
     * SEARCH_SIZE and SORTBY are sent unchanged with every searchRecordV2 call.
     */
    public final int SEARCH_SIZE = 100;
    public final int SORTBY = 0;
    public PlaybackRecordApi playbackRecordApi;

    public PlaybackDeviceRecordRemoteDataSource(BaseRepository repository) {
        super(repository);
        this.playbackRecordApi = RetrofitFactory.createV3().create(PlaybackRecordApi.class);
    }

    @Override
    public DeviceRecordsInfo searchDeviceRecords(String deviceSerial, int channelNo, String startTime, String endTime) throws Exception {
        DeviceRecordResp deviceRecordResp = this.playbackRecordApi.searchRecordV2(deviceSerial,
                channelNo, startTime, endTime, SEARCH_SIZE, SORTBY)
                .execute();
        if (deviceRecordResp != null) {
            DeviceRecordsInfo deviceRecordsInfo = new DeviceRecordsInfo();
            // The finished flag is copied before decoding, but it only reaches the caller if
            // parsing succeeds.
            deviceRecordsInfo.isFinished = deviceRecordResp.isFinished;
            try {
                byte[] decoded = Base64.decode(deviceRecordResp.records);
                byte[] decompressed = ZLibUtils.decompress(decoded);
                // The inflated bytes become a String in the platform default charset and are
                // trimmed of surrounding whitespace.
                String s = new String(decompressed).trim();
                if (s.length() == 0) {
                    // An empty payload gives null, the same result as a null response, so callers
                    // cannot tell the two apart.
                    return null;
                }
                List<DeviceRecord> recordSegmentList = new Gson().fromJson(s, new TypeToken<List<DeviceRecord>>() {
                }.getType());
                // Gson returns null for the JSON literal null, which leaves records as an empty
                // list.
                if (recordSegmentList != null) {
                    deviceRecordsInfo.records.addAll(recordSegmentList);
                }
                return deviceRecordsInfo;
            } catch (Exception e) {
                e.printStackTrace();
                // Decode, inflate or parse failures are printed and then rethrown unchanged to the
                // caller.
                throw e;
            }
        }
        return null;
    }
}
