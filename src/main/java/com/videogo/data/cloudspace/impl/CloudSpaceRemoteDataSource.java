/*
 * Fetches cloud-space data from the server through a Retrofit CloudSpaceApi proxy, as the remote
 * implementation of CloudSpaceDataSource. Each method runs its request synchronously with
 * execute(), which may throw VideoGoNetSDKException, and returns one field of the response bean.
 * Only the info fetch has a side effect: it writes what it received into the local store through
 * CloudSpaceRepository, so later local reads of the info can return it. The save method is empty
 * here because writes are handled by the local source.
 */
package com.videogo.data.cloudspace.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.cloudspace.CloudSpaceDataSource;
import com.videogo.data.cloudspace.CloudSpaceRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.CloudSpaceApi;
import com.videogo.http.bean.v3.cloudspace.CloudSpaceAdvertingResp;
import com.videogo.http.bean.v3.cloudspace.CloudSpaceFileListResp;
import com.videogo.http.bean.v3.cloudspace.CloudSpaceInfoResp;
import com.videogo.http.bean.v3.cloudspace.CloudWeeklyReportsResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.cloudspace.CloudSpaceAdvertising;
import com.videogo.model.v3.cloudspace.CloudSpaceFile;
import com.videogo.model.v3.cloudspace.CloudSpaceInfo;
import com.videogo.model.v3.cloudspace.CloudWeeklyReports;

import java.util.List;

public class CloudSpaceRemoteDataSource extends BaseDataSource implements CloudSpaceDataSource  {

    /**
     * Created once per instance from the V3 Retrofit setup; every request below shares this proxy.
     */
    public CloudSpaceApi mCloudSpaceApi = RetrofitFactory.createV3().create(CloudSpaceApi.class);

    public CloudSpaceRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    /**
     * Sends the fixed value 2 alongside bizCode, while the per-device overload further down sends
     * 3 together with the serial and channel number.
     */
    @Override
    public CloudSpaceAdvertising getCloudSpaceAdvertisement(int bizCode) throws VideoGoNetSDKException {
        CloudSpaceAdvertingResp cloudSpaceAdvertingResp = mCloudSpaceApi.getCloudSpaceAdvertisement(bizCode, 2).execute();
        return cloudSpaceAdvertingResp.advertising;
    }

    @Override
    public List<CloudSpaceFile> getCloudSpaceFile(int pageIndex, int pageSize) throws VideoGoNetSDKException {
        // Only the paging values vary; the other two query arguments are always null and an empty
        // string.
        CloudSpaceFileListResp cloudSpaceFileListResp = mCloudSpaceApi.getCloudSpaceFileList(pageIndex,pageSize,null,"").execute();
        return cloudSpaceFileListResp.files;
    }

    @Override
    public CloudSpaceInfo getCloudSpaceInfo() throws VideoGoNetSDKException {
        CloudSpaceInfoResp cloudSpaceInfoResp = mCloudSpaceApi.getCloudSpaceInfo().execute();
        CloudSpaceInfo cloudSpaceInfo = cloudSpaceInfoResp.spaceInfo;
        // A null spaceInfo is returned as is without touching storage, so any copy saved earlier
        // stays in place; the .local() call selects the Realm implementation, whose save does the
        // insertOrUpdate.
        if (cloudSpaceInfo != null) {
            //存储到本地
            CloudSpaceRepository.saveCloudSpaceInfo(cloudSpaceInfo).local();
        }
        return cloudSpaceInfo;
    }

    @Unimplemented
    @Override
    public void saveCloudSpaceInfo(CloudSpaceInfo spaceInfo) {
        //由local数据中执行
    }

    @Override
    public CloudWeeklyReports getCloudWeeklyReports(String date,int type) throws VideoGoNetSDKException {
        // date and type are passed to the server unchanged, and only the entry field of the
        // response is returned.
        CloudWeeklyReportsResp cloudWeeklyReportsResp = mCloudSpaceApi.getWeeklyReportsEntry(date, type).execute();
        return cloudWeeklyReportsResp.entry;
    }

    @Override
    public CloudSpaceAdvertising getCloudSpaceAdvertisement(int bizCode, String deviceSerial, int channelNo) throws VideoGoNetSDKException {
        CloudSpaceAdvertingResp cloudSpaceAdvertingResp = mCloudSpaceApi.getCloudSpaceAdvertisement(bizCode, 3,deviceSerial,channelNo).execute();
        return cloudSpaceAdvertingResp.advertising;
    }

}
