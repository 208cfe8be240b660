/*
 * Presenter for the cloud video list. loadCloudVideo fetches a day's files for a device channel,
 * keeps those of video type 2, and sorts them by start time. It then groups consecutive files by
 * hour of day into HistoryCloudFile sections for the view. The other methods wrap single
 * repository calls for deletion, days with video, ads and missing cover details, and map each
 * outcome to one view callback. Only the video load and the space ad request keep a Disposable; a
 * new call to either cancels the previous one.
 */
package com.videogo.playbackcomponent.ui.cvlist.cloudVideoList;

import android.content.Context;
import android.text.TextUtils;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.data.cloud.CloudRepository;
import com.videogo.data.cloudspace.CloudSpaceRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.cloud.DeleteCloudFileResp;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.model.v3.cloudspace.CloudSpaceAdvertising;
import com.videogo.model.v3.cloudspace.CloudWeeklyReports;
import com.videogo.playbackcomponent.http.data.PlaybackCloudRepository;
import com.videogo.playbackcomponent.http.model.HistoryCloudFile;
import com.videogo.playbackcomponent.http.model.ItemVideoDay;
import com.videogo.playbackcomponent.rn.bus.cloud.CloudFileStartTimeComparator;
import com.videogo.ui.BasePresenter;
import com.videogo.util.EZDateFormat;
import com.videogo.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * @desc 云端录像列表
 */
public class CloudVideoListPresenter extends BasePresenter implements CloudVideoListContract.Presenter {
    public Context mContext;
    public CloudVideoListContract.View mView;
    /**
     * Subscription of the current loadCloudVideo request, set in onSubscribe.
     */
    public Disposable mLoadCloudVideoDisposable;
    /**
     * Subscription of the current getCloudSpaceAdvertisement request.
     */
    public Disposable disposable;

    public static final String TAG = "CloudVideoListPresenter";

    public CloudVideoListPresenter(Context mContext, CloudVideoListContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void loadCloudVideo(String deviceSerial, int channelNo, final String searchDate) {
        // Cancels an earlier load so results for a previously searched day cannot reach the view
        // after a new search.
        if (mLoadCloudVideoDisposable != null) {
            mLoadCloudVideoDisposable.dispose();
            mLoadCloudVideoDisposable = null;
        }
        LogUtil.d(TAG, "searchDate=" + searchDate);
        Observable<List<CloudFile>> listObservable = CloudRepository.getCloudVideo(deviceSerial, channelNo, -1, searchDate).rxGet();
        subscribeAsync(listObservable.flatMap(new Function<List<CloudFile>, Observable<List<CloudFile>>>() {
            @Override
            public Observable<List<CloudFile>> apply(List<CloudFile> cloudListInfoList) throws Exception {
                List<CloudFile> mVideoList = new ArrayList<>();
                for (CloudFile cloudFile : cloudListInfoList) {
                    // Only files whose video type is 2 reach the list.
                    if (cloudFile.getVideoType() == 2) {
                        mVideoList.add(cloudFile);
                    }
                }
                return Observable.just(mVideoList);
            }
        }).doOnNext(new Consumer<List<CloudFile>>() {
            @Override
            public void accept(List<CloudFile> videoInfos) throws Exception {
                // Sorting puts files of the same hour next to each other, which the hour grouping
                // below depends on.
                Collections.sort(videoInfos, CloudFileStartTimeComparator.INSTANCE);
            }
        }), new Observer<List<CloudFile>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mLoadCloudVideoDisposable = disposable;
            }

            @Override
            public void onNext(List<CloudFile> cloudFiles) {
                if (cloudFiles.size() == 0) {
                    mView.noDisplaycloudVideos();
                } else {
                    // One calendar is reused for every file. Files are walked in order, and a
                    // group is closed when the hour changes. For example, start hours 9, 9, 10
                    // give a "9" group with two files and a "10" group with one.
                    Calendar currentCalendar = Calendar.getInstance();
                    // -1 never equals an hour of day, so the first file always opens a new group
                    // without closing an empty one.
                    int lastHour = -1;

                    List<HistoryCloudFile> cloudVideoList = new ArrayList<>();
                    List<CloudFile> tempCloudFiles = new ArrayList<>();
                    for (CloudFile cloudFile : cloudFiles) {
                        currentCalendar.setTimeInMillis(cloudFile.getStartTime());
                        LogUtil.d("HistoryCloudFile11111111", "currentHour : " + currentCalendar.get(Calendar.HOUR_OF_DAY));
                        int currentHour = currentCalendar.get(Calendar.HOUR_OF_DAY);
                        if (lastHour == currentHour) {
                            tempCloudFiles.add(cloudFile);
                        } else {
                            // On an hour change, the collected files are copied into a new list
                            // before tempCloudFiles is cleared and reused.
                            if (tempCloudFiles.size() > 0) {
                                HistoryCloudFile historyCloudFile = new HistoryCloudFile();
                                historyCloudFile.setHeadHour(String.valueOf(lastHour));
                                historyCloudFile.setHeadDate(EZDateFormat.format(CloudListUtils.MONTH_DAY, currentCalendar));
                                List<CloudFile> data = new ArrayList<>();
                                data.addAll(tempCloudFiles);
                                historyCloudFile.setCloudFileList(data);
                                cloudVideoList.add(historyCloudFile);
                            }
                            lastHour = currentCalendar.get(Calendar.HOUR_OF_DAY);
                            tempCloudFiles.clear();
                            tempCloudFiles.add(cloudFile);
                        }

                    }

                    // The loop only closes a group when the next hour starts, so the last group is
                    // added here.
                    if (tempCloudFiles.size() > 0) {
                        HistoryCloudFile historyCloudFile = new HistoryCloudFile();
                        historyCloudFile.setHeadHour(String.valueOf(lastHour));
                        historyCloudFile.setHeadDate(EZDateFormat.format(CloudListUtils.MONTH_DAY, currentCalendar));
                        List<CloudFile> data = new ArrayList<>();
                        data.addAll(tempCloudFiles);
                        historyCloudFile.setCloudFileList(data);
                        cloudVideoList.add(historyCloudFile);
                    }
                    mView.displayHistoryCloudVideo(cloudVideoList, 0);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Fallback code, used when the error is not a VideoGoNetSDKException.
                int errorCode = 99991;
                if (throwable instanceof VideoGoNetSDKException) {
                    VideoGoNetSDKException exception = (VideoGoNetSDKException) throwable;
                    errorCode = exception.getErrorCode();
                }
                mView.displayLoadCloudVideoFailed(errorCode, throwable.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void deleteAllCloudFile(String deviceSerial, int channelNo) {
        // The dialog is dismissed in both the result and the error callback.
        mView.showWaitingDialog("");
        CloudRepository.deleteAllCloudFile(deviceSerial, channelNo).asyncRemote(new AsyncListener<List<CloudFile>, VideoGoNetSDKException>() {
            @Override
            public void onError(VideoGoNetSDKException e) {
                mView.dismissWaitingDialog();
                mView.deleteAllFileFail(e);
                super.onError(e);
            }

            @Override
            public void onResult(List<CloudFile> cloudFiles, From from) {
                mView.dismissWaitingDialog();
                mView.deleteAllCloudFileSuccess();
            }
        });
    }

    @Override
    public void deleteCloudFile(final List<CloudFile> cloudListInfoList, String deviceSerial, final int channelNo) {
        mView.showWaitingDialog("");
        CloudRepository.deleteCloudFile(cloudListInfoList, deviceSerial, channelNo).asyncGet(new AsyncListener<List<CloudFile>, VideoGoNetSDKException>() {

            @Override
            public void onError(VideoGoNetSDKException e) {
                mView.dismissWaitingDialog();
                // A partly failed delete carries a DeleteCloudFileResp on the exception. Its fails
                // list is passed to deleteCloudFileSuccess, and then deleteCloudFileFail is still
                // called with the same exception.
                Object o = e.getObject();
                if (o != null && o instanceof DeleteCloudFileResp) {

                    DeleteCloudFileResp resp = (DeleteCloudFileResp) o;
                    List<CloudFile> fails = resp.fails;
                    mView.deleteCloudFileSuccess(fails);
                }
                mView.deleteCloudFileFail(e);
                super.onError(e);
            }

            @Override
            public void onResult(List<CloudFile> loadCloudList, From from) {
                mView.dismissWaitingDialog();
                // Reports the list that was requested for deletion, not the list the repository
                // returns.
                mView.deleteCloudFileSuccess(cloudListInfoList);
            }
        });
    }

    @Override
    public void hasVideoDays(String deviceSerial, int channelNo) {
        PlaybackCloudRepository.hasVideoDays(deviceSerial, channelNo).asyncGet(new AsyncListener<List<ItemVideoDay>, Exception>() {
            @Override
            public void onError(Exception e) {
                // The base listener handles the error first, then the view is told.
                super.onError(e);
                mView.hasVideoDaysFail(e);
            }

            @Override
            public void onResult(List<ItemVideoDay> cloudFiles, From from) {
                mView.hasVideoDaysSuccess(cloudFiles);
            }
        });
    }

    @Override
    public void getCloudSpaceAdvertisement(String deviceSerial, int scheType) {
        // Cancels the earlier ad request so only the latest result is displayed.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        Observable<CloudSpaceAdvertising> cloudSpaceAdvertising = CloudSpaceRepository.getCloudSpaceAdvertisement(100000004, deviceSerial, scheType).rxGet();
        subscribeAsync(cloudSpaceAdvertising, new Observer<CloudSpaceAdvertising>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(CloudSpaceAdvertising cloudSpaceAdvertising) {
                mView.displayCloudSpaceAdvertising(cloudSpaceAdvertising);
            }

            @Override
            public void onError(Throwable e) {
                // Ad failures are only logged; the view is not told.
                LogUtil.d(TAG, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getCloudVideoDetail(String deviceSerial, int channelNo, final List<CloudFile> list) {
        // Details are requested only for files that have a key but no cover picture yet.
        List<CloudFile> cloudFiles = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CloudFile cloudFile = list.get(i);
            if (TextUtils.isEmpty(cloudFile.getCoverPic()) && !TextUtils.isEmpty(cloudFile.getKey())) {
                cloudFiles.add(cloudFile);
            }
        }

        // Returns without a request, and without a view callback, when every file already has a
        // cover or lacks a key.
        if (cloudFiles.size() == 0) {
            return;
        }


        // Only onResult is overridden, so failures are left to AsyncListener's default handling.
        CloudRepository.getCloudVideoDetail(deviceSerial, channelNo, cloudFiles).asyncGet(new AsyncListener<List<CloudFile>, VideoGoNetSDKException>() {
            @Override
            public void onResult(List<CloudFile> loadCloudList, From from) {
                mView.getCloudVideoDetailSuccess(list, loadCloudList);
            }
        });
    }

    @Override
    public void getCloudWeeklyAdvertisement(String deviceSerial, int adSchetype) {
        // Unlike the space ad, this subscription is not stored, so a repeat call does not cancel
        // an earlier one.
        final Observable<CloudWeeklyReports> cloudWeeklyReports = CloudSpaceRepository.getCloudWeeklyReports(deviceSerial, adSchetype).rxGet();
        subscribeAsync(cloudWeeklyReports, new Observer<CloudWeeklyReports>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CloudWeeklyReports ad) {
                mView.displayCloudWeeklyAdvertising(ad);
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
