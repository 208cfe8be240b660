/*
 * Fetches a device channel's cloud video list over HTTP and returns only the leading run of
 * entries that belong together. Each entry first gets its key generated, and its start and stop
 * strings are parsed into times with the "yyyy-MM-dd HH:mm:ss" pattern. The list is then cut at
 * the first entry whose checksum or cloud type differs from the first entry's.
 */
package com.videogo.data.datasource.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.datasource.PlayerCloudDataSource;
import com.videogo.data.http.api.PlayerCloudApi;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.cloud.CloudVideoUpdateDetailListResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.util.EZDateFormat;

import java.util.ArrayList;
import java.util.List;

public class PlayerCloudRemoteDataSource extends BaseDataSource implements PlayerCloudDataSource {
    /**
     * Proxy for the cloud-file endpoints, created once per data source from the V3 Retrofit
     * factory.
     */
    public PlayerCloudApi mCloudApi = RetrofitFactory.createV3().create(PlayerCloudApi.class);

    public PlayerCloudRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public List<CloudFile> getCloudFile(int cloudType, String deviceSerial, int channelNo, String startTime, String stopTime) throws VideoGoNetSDKException {
        // cloudType is not sent; only the serial, channel and time range go into the request.
        CloudVideoUpdateDetailListResp resp = mCloudApi.getCloudFileList(deviceSerial, channelNo, startTime, stopTime).execute();
        List<CloudFile> cloudFiles = resp.videos;

        for (CloudFile cloudFile : cloudFiles) {
            cloudFile.generateKey();
            cloudFile.setStartTime(EZDateFormat.parse("yyyy-MM-dd HH:mm:ss", cloudFile.getStartTimeStr()));
            cloudFile.setStopTime(EZDateFormat.parse("yyyy-MM-dd HH:mm:ss", cloudFile.getStopTimeStr()));
        }
        List<CloudFile> eventCloudFiles = new ArrayList<>();
        CloudFile temp = null;
        // temp stays fixed on the first file, so every entry is compared with it and not with its
        // neighbour. For example, checksums A, A, B, A with equal types yield the first two files,
        // and the B entry ends the method with an early return.
        for (int i = 0; i < cloudFiles.size(); i++) {
            if (temp == null) {
                temp = cloudFiles.get(i);
            } else {
                if (temp.getChecksum().equals(cloudFiles.get(i).getChecksum())
                        && (temp.getCloudType() == cloudFiles.get(i).getCloudType())) {

                } else {
                    return eventCloudFiles;
                }
            }
            eventCloudFiles.add(cloudFiles.get(i));
        }
        return eventCloudFiles;
    }
}
