/*
 * Loads open-door records for a list of devices from the V3 door-lock API, whose client is created
 * once per instance through RetrofitFactory. HomeDoorLockRepository builds a new instance for each
 * fetch and calls getHomeOpenDoorRecord with the serials its request captured.
 */
package com.videogo.data.doorlock.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.doorlock.HomeDoorLockDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.HomeDoorLockApi;
import com.videogo.http.bean.v3.doorlock.HomeOpenDoorRecordsResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.doorlock.HomeOpenDoorRecord;

import java.util.List;

public class HomeDoorLockRemoteDataSource extends BaseDataSource implements HomeDoorLockDataSource{
    public HomeDoorLockApi mHomeDoorLockApi;
    public HomeDoorLockRemoteDataSource(BaseRepository repository) {
        super(repository);
        mHomeDoorLockApi = RetrofitFactory.createV3().create(HomeDoorLockApi.class);
    }

    @Override
    public List<HomeOpenDoorRecord> getHomeOpenDoorRecord(List<String> deviceSerials) throws VideoGoNetSDKException {
        // The serial list is passed unchanged with null as the second argument. Only the
        // openEvents list of the parsed response is returned.
        HomeOpenDoorRecordsResp recordsResp = mHomeDoorLockApi.getHomeOpenDoorRecord(deviceSerials, null).execute();
        return recordsResp.openEvents;
    }
}
