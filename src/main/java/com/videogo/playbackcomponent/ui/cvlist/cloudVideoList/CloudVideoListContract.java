/*
 * Defines the view and presenter contract for the cloud video list. The presenter takes device
 * serial and channel requests for videos, deletions, days with video, ads and cover details. It
 * answers through the matching success or failure methods on the view.
 */
package com.videogo.playbackcomponent.ui.cvlist.cloudVideoList;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.model.v3.cloudspace.CloudSpaceAdvertising;
import com.videogo.model.v3.cloudspace.CloudWeeklyReports;
import com.videogo.playbackcomponent.http.model.HistoryCloudFile;
import com.videogo.playbackcomponent.http.model.ItemVideoDay;
import com.videogo.ui.BaseContract;

import java.util.List;

public class CloudVideoListContract {


    public interface View extends BaseContract.View<Presenter> {

        /**
         * Receives the day's videos already grouped by hour. The presenter always passes 0 as
         * searchPosition.
         */
        void displayHistoryCloudVideo(List<HistoryCloudFile> historyCloudFileList, int searchPosition);

        void displayLoadCloudVideoFailed(int errorCode, String errorMessage);

        /**
         * Called when the filtered list for the day is empty.
         */
        void noDisplaycloudVideos();

        /**
         * Also receives the list of failed files from the failure path of a partial delete.
         * Implementations must handle being followed by deleteCloudFileFail.
         */
        void deleteCloudFileSuccess(List<CloudFile> cloudFiles);

        void deleteCloudFileFail(VideoGoNetSDKException sdkException);

        void deleteAllCloudFileSuccess();

        void deleteAllFileFail(VideoGoNetSDKException sdkException);

        void hasVideoDaysSuccess(List<ItemVideoDay> itemVideoDays);

        void hasVideoDaysFail(Exception e);

        void displayCloudSpaceAdvertising(CloudSpaceAdvertising request);

        void displayCloudWeeklyAdvertising(CloudWeeklyReports request);

        /**
         * The first list is the full list that was passed in. The second holds only the details
         * returned for files that had no cover.
         */
        void getCloudVideoDetailSuccess(List<CloudFile> cloudList, List<CloudFile> cloudFiles);
    }

    public interface Presenter extends BaseContract.Presenter {

        void loadCloudVideo(String deviceSerial, int channelNetInfo, String searchDate);

        void deleteAllCloudFile(String deviceSerial, int channelNo);

        void deleteCloudFile(List<CloudFile> cloudListInfoList, String deviceSerial, int channelNo);

        void hasVideoDays(String deviceSerial, int channelNo);

        void getCloudSpaceAdvertisement(String deviceSerial, int adSchetype);

        void getCloudWeeklyAdvertisement(String deviceSerial, int adSchetype);

        void getCloudVideoDetail(String deviceSerial, int channelNo, List<CloudFile> list);
    }
}
