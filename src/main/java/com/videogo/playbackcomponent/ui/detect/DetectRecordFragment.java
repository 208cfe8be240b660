/*
 * Lists cloud-stored recordings from up to the last seven days for one detection type chosen by
 * the bundle's video type, in a three-column grid, and plays a tapped recording inline.
 * onCreateView binds views, reads the arguments, builds the list, then creates the
 * YsPlaybackBusPresenter and asks it which days have video. hasVideoDaysSuccess queues the
 * matching days in calendarList, newest first, and each cloud-list callback takes the next day off
 * that queue, so days are fetched one at a time and their files pile up in useCloudFileList.
 * Success and failure counters, compared with countDays, decide when the empty or failure view
 * replaces the list.
 */
package com.videogo.playbackcomponent.ui.detect;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.videogo.back.R;
import com.videogo.baseplay.BasePlayerActivity;
import com.videogo.glide.OblatixFileLoader;
import com.videogo.glide.decrypt.DecryptFileInfo;
import com.videogo.glide.decrypt.DecryptPasswordInfo;
import com.videogo.glide.transformation.DynamicImagTransform;
import com.videogo.glide.url.CloudVideoCoverUrl;
import com.videogo.model.v3.alarm.AlarmValueAddedInfo;
import com.videogo.model.v3.cateye.FaceRect;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.model.v3.cloud.CloudLabel;
import com.videogo.playbackcomponent.data.filter.CloudFilterEnum;
import com.videogo.playbackcomponent.http.model.ItemVideoDay;
import com.videogo.playbackcomponent.ui.bus.YsPlaybackBusContract;
import com.videogo.playbackcomponent.ui.bus.YsPlaybackBusPresenter;
import com.videogo.playbackcomponent.ui.playbackViewHolder.YsDetectWindowHolder;
import com.videogo.playbackcomponent.ui.playbackViewHolder.YsPlayCtrlViewHolderBase;
import com.videogo.playbackcomponent.ui.playbackViewHolder.YsPlaybackViewHolder;
import com.videogo.playbackcomponent.ui.playbackViewHolder.YsPlaybackViewVHInterface;
import com.videogo.playbackcomponent.ui.recordData.PlaybackType;
import com.videogo.playbackcomponent.ui.recordData.YsPlaybackRecordData;
import com.videogo.playerdata.device.IPlayDataInfo;
import com.videogo.remoteplayback.RemoteListUtil;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseFragment;
import com.videogo.util.CommonUtils;
import com.videogo.widget.ImageViewCircle;
import com.videogo.widget.PullToRefreshFooter;
import com.videogo.widget.PullToRefreshHeader;
import com.videogo.widget.pulltorefresh.IPullToRefresh;
import com.videogo.widget.pulltorefresh.LoadingLayout;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;
import com.videogo.widget.pulltorefresh.PullToRefreshRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.parceler.Parcels;

/**
 * Acts as the presenter's view, taking the day-list and cloud-list callbacks, and as the adapter's
 * item-click listener, which starts inline playback.
 */
public class DetectRecordFragment extends BaseFragment<YsPlaybackBusContract.presenter> implements YsPlaybackBusContract.view, DetectRecordAdapter.OnItemClickListener {

    /**
     * Bundle key read with getInt in initData, so it carries the numeric video type, not a play
     * data object.
     */
    public static final String PlayDataInfo = "PlayDataInfo";
    public static final String MemberId = "MemberId";
    public static final String Nickname = "Nickname";
    public static final String DetectFace = "DetectFace";
    public static final String CloudFile = "CloudFile";
    /**
     * Bundle key constant; initData never reads it.
     */
    public static final String PlayBackRecord = "PlayBackRecrod";
    /**
     * Container passed to onCreateView, kept so each new YsPlaybackViewHolder can inflate against
     * it.
     */
    public ViewGroup viewGroup;
    /**
     * Hosting activity, cast in onCreateView; every view helper and Glide call here needs it to be
     * a BasePlayerActivity.
     */
    public BasePlayerActivity mContext;
    public YsPlaybackBusPresenter ysPlaybackBusPresenter;

    public RelativeLayout upperLayout;
    public ImageView backIv;
    public TextView detectName;
    public TextView belowName;
    public ImageViewCircle detectIcon;
    public ImageViewCircle belowIcon;

    public PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    public GridLayoutManager mTimeLineGridLayoutManager;
    public RecyclerView mRceyclerView;
    public DetectRecordAdapter detectRecordAdapter;
    /**
     * Only ever reset to zero, on a pull-down refresh and on the retry tap; nothing in this class
     * reads it.
     */
    public int offsetPullFromStart = 0;
    public LinearLayout mEmptyView;
    public LinearLayout failTextArea;
    public TextView textNo;
    public TextView textFail;
    public TextView textFailTry;
    public LinearLayout mCommonLoadingView;
    public ProgressBar mProgressBar;
    public ImageView mRetry;
    public TextView mText;

    /**
     * Queue of days still to fetch, newest first; the head is removed each time a request for it
     * is sent.
     */
    public List<Calendar> calendarList = new ArrayList<>();
    /**
     * Files gathered across all fetched days; it only grows until a retry clears it, and it is the
     * list handed to the adapter.
     */
    public List<CloudFile> useCloudFileList = new ArrayList<>();
    /**
     * Failed non-zero-code loads in the current run, compared with countDays to decide that every
     * day failed.
     */
    public int countFails = 0;
    /**
     * Number of queued days at the start of a run, set in hasVideoDaysSuccess before the first
     * request.
     */
    public int countDays = 0;
    /**
     * Successful day loads in the current run; reaching countDays with no files shows the empty
     * view.
     */
    public int countSuccess = 0;

    /**
     * Player for the recording currently open, replaced on each item tap; the old one is destroyed
     * first.
     */
    public YsPlaybackViewHolder ysPlaybackViewHolder;
    public FrameLayout playArea;
    public LinearLayout belowArea;

    public IPlayDataInfo iPlayDataInfo;
    public CloudFilterEnum filterType;
    public int videoType;
    public String memberId;
    public String nickname;
    /**
     * Face data from the arguments; with the face video type it supplies the round head image.
     */
    public DetectFace detectFace;
    /**
     * Cover source from the arguments, used for the header icons when the type is not the face
     * type.
     */
    public CloudFile cloudFile;
    public YsPlaybackViewVHInterface mPlaybackViewVHListener;

    public RequestBuilder<Drawable> mImageRequestBuilder;
    public YsPlaybackRecordData ysPlaybackRecordData;

    /**
     * Name shown under the player when a face recording has no nickname.
     */
    private static final String UNKNOWN_PERSON_NAME = "陌生人";

    /**
     * Footer that swaps its hint for the end-of-list text once refresh is disabled, which
     * cloudLoadSuccess does when no days remain.
     */
    public class MyPullToRefreshFooter extends PullToRefreshFooter {
        public MyPullToRefreshFooter(Context context) {
            super(context);
        }

        @Override
        public void disableRefresh() {
            super.disableRefresh();
            this.mHintView.setText(R.string.detect_list_end);
        }
    }

    /**
     * No-op: this screen does not show alarm service info.
     */
    @Override
    public void updateAlarmServiceInfo(@NotNull AlarmValueAddedInfo alarmInfo) {
    }

    @Override
    public void localLoadSuccess(@NotNull List<? extends CloudFile> list) {

    }

    @Override
    public void localLoadEmpty() {

    }

    @Override
    public void localLoadFailed(int errorCode, @NotNull String errorMessage) {

    }

    /**
     * Finds which of today and the six days before it have cloud-stored video, then starts
     * fetching the newest of them.
     */
    @Override
    public void hasVideoDaysSuccess(@NotNull List<ItemVideoDay> itemVideoDayList) {
        // The loading view stays up; only the empty view is cleared while the days are being
        // matched.
        mEmptyView.setVisibility(View.GONE);
        Calendar calendar;
        // i is days back from today, so i = 0 is today and i = 6 is six days ago, which keeps
        // calendarList ordered newest first.
        for (int i = 0; i < 7; i++) {
            // A fresh Calendar each pass, since the one added to calendarList must not be changed
            // by later passes.
            calendar = Calendar.getInstance();
            // Field 6 is Calendar.DAY_OF_YEAR; a lenient Calendar rolls values below one into the
            // previous year, so on 2 January with i = 3 it lands on 30 December.
            calendar.set(6, calendar.get(6) - i);

            for (ItemVideoDay itemVideoDay : itemVideoDayList) {
                // Only days the response marks with cloud storage flag 1 are matched.
                if (itemVideoDay.getCloudStorage() == 1) {
                    String dayrsp = itemVideoDay.getDay();
                    // Day strings are parsed as yyyy-MM-dd; an unparsable one is caught below and
                    // skipped without stopping the loop.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date date = formatter.parse(dayrsp);
                        Calendar ca = Calendar.getInstance();
                        ca.setTime(date);
                        // Matches on year, month and day only, ignoring the time of day; one entry
                        // is appended for each response item that matches.
                        if (calendar.get(Calendar.YEAR) == ca.get(Calendar.YEAR)) {
                            if (calendar.get(Calendar.MONTH) == ca.get(Calendar.MONTH)) {
                                if (calendar.get(Calendar.DAY_OF_MONTH) == ca.get(Calendar.DAY_OF_MONTH)) {
                                    calendarList.add(calendar);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        // With at least one day, the count is fixed first, then the head day is requested and
        // removed; later days are requested from the cloud callbacks.
        if (calendarList != null && calendarList.size() > 0) {
            countDays = calendarList.size();
            ysPlaybackBusPresenter.loadCloudVideoByFilter(calendarList.get(0), filterType);
            calendarList.remove(0);
        } else {
            // No matching day: show the no-records text and disable the list's pull modes.
            hideLoadingView();
            mEmptyView.setVisibility(View.VISIBLE);
            textNo.setVisibility(View.VISIBLE);
            textFail.setVisibility(View.GONE);
            textFailTry.setVisibility(View.GONE);
            mPullToRefreshRecyclerView.setVisibility(View.GONE);
            mPullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.DISABLED);
        }
    }

    /**
     * Handles one day's file list, appends it to the shown list, updates empty and paging state,
     * then requests the next queued day.
     */
    @Override
    public void cloudLoadSuccess(@NotNull List<? extends CloudFile> data) {
        mEmptyView.setVisibility(View.GONE);
        mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
        mPullToRefreshRecyclerView.setFooterRefreshEnabled(true);
        mPullToRefreshRecyclerView.onRefreshComplete();
        if (data != null) {
            if (data.size() > 0) {
                mEmptyView.setVisibility(View.GONE);
                // For the face type only files with a label of that type whose face info has this
                // memberId are kept; an empty memberId keeps none.
                if (videoType == CloudFilterEnum.CLOUD_FACE_VIDEOS.getVideoType()) {
                    for (CloudFile item : data) {
                        if (item.getLabelList() != null && item.getLabelList().size() > 0) {
                            List<CloudLabel> labels = item.getLabelList();
                            //没有该人 过滤该视频
                            for (CloudLabel label : labels) {
                                if (label.getVideoType() == videoType && !TextUtils.isEmpty(memberId)
                                        && label.getFaceInfo() != null && memberId.equals(label.getFaceInfo().memberId)) {
                                    useCloudFileList.add(item);
                                    // Stops after the first matching label so a file is added once
                                    // even if several labels match.
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    useCloudFileList.addAll(data);
                }

                detectRecordAdapter.setList(useCloudFileList);
                // No days left in the queue, so the footer is switched off and shows the
                // end-of-list text.
                if (calendarList.size() <= 0) {
                    mPullToRefreshRecyclerView.setFooterRefreshEnabled(false);
                } else {
                    mPullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.PULL_FROM_END);
                }
            } else {
                // An empty day also turns the footer off, whether or not days remain.
                mPullToRefreshRecyclerView.setFooterRefreshEnabled(false);
            }
        }
        // Counted even when data is null, so every day answered counts toward countDays.
        countSuccess++;
        // Empty only when the queue is drained, every day succeeded and nothing was kept; with
        // three days the third success gives countSuccess 3 = countDays 3.
        if (calendarList != null && calendarList.size() == 0 && countSuccess == countDays
                && useCloudFileList.size() == 0) {
            countSuccess = 0;
            mEmptyView.setVisibility(View.VISIBLE);
            textNo.setVisibility(View.VISIBLE);
            textFail.setVisibility(View.GONE);
            textFailTry.setVisibility(View.GONE);
            mPullToRefreshRecyclerView.setVisibility(View.GONE);
            mPullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.DISABLED);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
            mPullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.PULL_FROM_END);
        }
        hideLoadingView();

        // Refreshes the grid after setList, so the appended files and the selection appear.
        detectRecordAdapter.notifyDataSetChanged();
        // Chains the next request from inside this callback; this, not the footer pull, is what
        // walks through the remaining days.
        if (calendarList != null && calendarList.size() > 0) {
            ysPlaybackBusPresenter.loadCloudVideoByFilter(calendarList.get(0), filterType);
            calendarList.remove(0);
        }

    }

    /**
     * Error code 0 shows the failure text with a tap-to-retry area; other codes either offer a
     * retry overlay, when nothing is shown yet, or skip to the next day.
     */
    @Override
    public void cloudLoadFailed(int errorCode, @NotNull String errorMessage) {
        mEmptyView.setVisibility(View.GONE);
        if (errorCode == 0) {
            hideLoadingView();
            mPullToRefreshRecyclerView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            textNo.setVisibility(View.GONE);
            textFail.setVisibility(View.VISIBLE);
            textFailTry.setVisibility(View.VISIBLE);
            failTextArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry starts a fresh run: queue, files and counters are cleared before
                    // asking again for days with video.
                    calendarList.clear();
                    useCloudFileList.clear();
                    countSuccess = 0;
                    countFails = 0;
                    showLoadingView();
                    ysPlaybackBusPresenter.hasVideoDays();
                }
            });
        } else {
            hideLoadingView();
            mPullToRefreshRecyclerView.onRefreshComplete();
            dismissLoadingRetryView();
            // Nothing on screen yet, so the overlay retry replaces the list; useCloudFileList is
            // already empty here and is not cleared again.
            if (useCloudFileList.size() == 0) {
                showRetryView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingView();
                        offsetPullFromStart = 0;
                        calendarList.clear();
                        countSuccess = 0;
                        countFails = 0;
                        ysPlaybackBusPresenter.hasVideoDays();
                    }
                });
                mPullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.DISABLED);
            } else {
                mPullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.PULL_FROM_END);
                // Files already shown, so this day counts as failed and loading moves on to the
                // next queued day.
                countFails++;
                if (calendarList != null && calendarList.size() > 0) {
                    ysPlaybackBusPresenter.loadCloudVideoByFilter(calendarList.get(0), filterType);
                    calendarList.remove(0);
                }

                // All days failed once the queue is empty and the failure count reaches countDays;
                // the counter is reset before showing the failure text.
                if (calendarList != null && calendarList.size() == 0 && countFails == countDays) {
                    countFails = 0;
                    hideLoadingView();
                    upperLayout.setVisibility(View.VISIBLE);
                    mPullToRefreshRecyclerView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                    textNo.setVisibility(View.GONE);
                    textFail.setVisibility(View.VISIBLE);
                    textFailTry.setVisibility(View.VISIBLE);
                    // This retry asks for the days again without clearing the queue, files or
                    // success count.
                    failTextArea.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoadingView();
                            ysPlaybackBusPresenter.hasVideoDays();
                        }
                    });
                }
            }
        }

    }

    /**
     * No-op: recording detail results are not used by this screen.
     */
    @Override
    public void displayCloudVideoDetail(@NotNull List<? extends CloudFile> data) {

    }

    @Override
    public void displayCloudVideoDetailFailed(@NotNull List<? extends CloudFile> data) {

    }

    /**
     * Binds views from the inflated layout; must run before initData, which loads images into the
     * two icon views.
     */
    private void findView(View view) {
        mCommonLoadingView = view.findViewById(R.id.common_loading);
        // Progress, retry icon and text live inside the shared loading view and drive
        // showLoadingView, hideLoadingView and showRetryView.
        mProgressBar = mCommonLoadingView.findViewById(com.oblatix.library.view.R.id.progress);
        mRetry = mCommonLoadingView.findViewById(com.oblatix.library.view.R.id.retry);
        mText = mCommonLoadingView.findViewById(com.oblatix.library.view.R.id.text);
        mPullToRefreshRecyclerView = view.findViewById(R.id.pull_to_refresh_view);
        mEmptyView = view.findViewById(R.id.empty);
        playArea = view.findViewById(R.id.play_area);
        belowArea = view.findViewById(R.id.below_play);
        // The area under the player stays hidden until a face recording is played.
        belowArea.setVisibility(View.GONE);
        upperLayout = view.findViewById(R.id.upper_layout);
        detectName = view.findViewById(R.id.detect_name);
        belowName = view.findViewById(R.id.below_play_name);
        backIv = view.findViewById(R.id.back_iv);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.onBackPressed();
            }
        });
        failTextArea = view.findViewById(R.id.fail_textarea);
        textNo = view.findViewById(R.id.text_no);
        textFail = view.findViewById(R.id.text_fail);
        textFailTry = view.findViewById(R.id.text_fail_try);
        detectIcon = view.findViewById(R.id.detect_icon);
        belowIcon = view.findViewById(R.id.below_play_icon);
    }

    /**
     * Builds the cover image URL for a file, or returns an empty string when the cover cannot be
     * shown.
     */
    private String getCloudCover(CloudFile cloudFile) {
        if (cloudFile == null) {
            return "";
        }
        String checksum = cloudFile.getChecksum();
        String deviceSerial = cloudFile.getDeviceSerial();
        String coverPic = cloudFile.getCoverPic();
        // Looks up the password for encrypted covers from the device serial and checksum.
        String encryptRemoteListPicPasswd = RemoteListUtil.getEncryptRemoteListPicPasswd(deviceSerial, checksum);
        // A cover with no checksum is used as is; with a checksum it is used only when a password
        // was found.
        if (!TextUtils.isEmpty(coverPic) && (TextUtils.isEmpty(checksum) || !TextUtils.isEmpty(encryptRemoteListPicPasswd))) {
            return RemoteListUtil.getCloudListItemPicUrl(coverPic, checksum, encryptRemoteListPicPasswd);
        }
        return "";
    }

    /**
     * Reads the arguments, maps the video type to a filter, loads the header icons and fetches the
     * play data info used by initView and the presenter.
     */
    private void initData() {
        // Built before the icons are loaded because loadCoverPicUse loads through this builder;
        // both listener callbacks return false, so Glide still handles failure and success itself.
        mImageRequestBuilder = Glide.with(mContext).asDrawable()
                .apply(new RequestOptions().placeholder(R.drawable.default_cover_02))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives -1, which falls to the default case and keeps the all-videos
            // filter.
            videoType = bundle.getInt(PlayDataInfo, -1);
            memberId = bundle.getString(MemberId);
            nickname = bundle.getString(Nickname);
            detectFace = Parcels.unwrap(bundle.getParcelable(DetectFace));
            cloudFile = Parcels.unwrap(bundle.getParcelable(CloudFile));
            filterType = CloudFilterEnum.CLOUD_ALL_VIDEOS;
            switch (videoType) {
                case 3:
                    filterType = CloudFilterEnum.CLOUD_PERSON_VIDEOS;//有人
                    break;
                case 4:
                    filterType = CloudFilterEnum.CLOUD_FACE_VIDEOS;//陌生人
                    break;
                case 5:
                    filterType = CloudFilterEnum.CLOUD_CAR_VIDEOS;//有车
                    break;
                case 6:
                    filterType = CloudFilterEnum.CLOUD_PETS_VIDEOS;//有宠物
                    break;
                default:
                    break;
            }
            // Face type with face data: the round face crop goes into both the header icon and the
            // icon under the player.
            if (detectFace != null) {
                if (videoType == CloudFilterEnum.CLOUD_FACE_VIDEOS.getVideoType()) {
                    loadHeadPic(detectFace.deviceId, detectFace.crypt, detectFace.picUrl, detectFace.faceRect, detectFace.checkSum, detectIcon);
                    loadHeadPic(detectFace.deviceId, detectFace.crypt, detectFace.picUrl, detectFace.faceRect, detectFace.checkSum, belowIcon);
                }
            }
            // Any other type takes the file cover instead, if one was passed.
            if (videoType != CloudFilterEnum.CLOUD_FACE_VIDEOS.getVideoType()) {
                if (cloudFile != null) {
                    loadCoverPicUse(cloudFile, detectIcon);
                    loadCoverPicUse(cloudFile, belowIcon);
                }
            }

        }
        // Fresh record data for the presenter, separate from the per-tap data built in
        // onItemClick.
        ysPlaybackRecordData = new YsPlaybackRecordData();
        // Taken from the DetectData singleton; initView reads its device serial, so it must be set
        // before initView runs.
        iPlayDataInfo = DetectData.INSTANCE.getPlayDataInfo();
    }

    /**
     * Loads a face image into an icon, decrypting and cropping to faceRect when the image is
     * marked encrypted.
     */
    private void loadHeadPic(String deviceId, int crypt, String picUrl, FaceRect faceRect, String checkSum, ImageView imageView) {
        // 加载圆图
        imageView.setImageResource(R.drawable.default_cover_02);
        if (!TextUtils.isEmpty(picUrl)) {
            // crypt 0 means a plain image, loaded directly with no crop.
            if (crypt == 0) {
                Glide.with(this).asBitmap().apply(new RequestOptions().placeholder(R.drawable.default_cover_02)).load(picUrl).into(imageView);
            } else {
                Object decryptInfo = null;
                // crypt 2 decrypts with the checksum alone; any other non-zero value uses the
                // device id plus checksum.
                if (crypt == 2) {
                    decryptInfo = new DecryptPasswordInfo(checkSum);
                } else {
                    decryptInfo = new DecryptFileInfo(deviceId, checkSum);
                }
                DynamicImagTransform dynamicImagTransform = new DynamicImagTransform(mContext, faceRect, picUrl);
                // The decrypt info goes in as a request option under the loader's EXTRA key, and
                // the transform crops to faceRect.
                Glide.with(this).asBitmap().apply(new RequestOptions().placeholder(R.drawable.default_cover_02).set(OblatixFileLoader.EXTRA, decryptInfo).transform(dynamicImagTransform)).load(picUrl).into(imageView);

            }
        } else if (faceRect != null) {
            Object decryptInfo = null;
            if (crypt == 2) {
                decryptInfo = new DecryptPasswordInfo(checkSum);
            } else {
                decryptInfo = new DecryptFileInfo(deviceId, checkSum);
            }
            DynamicImagTransform dynamicImagTransform = new DynamicImagTransform(mContext, faceRect, picUrl);
            Glide.with(this).asBitmap().apply(new RequestOptions().placeholder(R.drawable.default_cover_02).set(OblatixFileLoader.EXTRA, decryptInfo).transform(dynamicImagTransform)).load(picUrl).into(imageView);
        }
    }

    /**
     * Clears any earlier request on the view, then loads the file cover; with no usable URL the
     * view is left cleared.
     */
    private void loadCoverPicUse(CloudFile cloudFile, ImageView imageview) {
        //完成图片获取
        if (imageview != null) {
            Glide.with(mContext).clear(imageview);
        }
        String cloudCoverPic = getCloudCover(cloudFile);
        if (!TextUtils.isEmpty(cloudCoverPic)) {
            mImageRequestBuilder.load(new CloudVideoCoverUrl(cloudCoverPic)).into(imageview);
        }

    }

    /**
     * Configures the list and header text; relies on initData having set iPlayDataInfo, videoType
     * and nickname.
     */
    private void initView() {
        // Must come first, since it creates mRceyclerView and the grid layout manager used just
        // below.
        initPullToRefreshRecyclerView();
        // The loading view stays up until a day or cloud callback hides it.
        showLoadingView();
        mRceyclerView.setLayoutManager(mTimeLineGridLayoutManager);
        // The adapter gets the device serial from the play data info.
        detectRecordAdapter = new DetectRecordAdapter(mContext, iPlayDataInfo.getDeviceInfo().getDeviceSerial());
        mRceyclerView.setAdapter(detectRecordAdapter);
        detectRecordAdapter.setOnItemClickListener(this);

        mRceyclerView.addItemDecoration(new SpaceItemDecoration(10));

        playArea.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);

        // The face type titles the header with the nickname, or the fixed unknown-person text when
        // none was passed; the other types use fixed titles.
        if (videoType == CloudFilterEnum.CLOUD_FACE_VIDEOS.getVideoType()) {//陌生人有人名
            if (!TextUtils.isEmpty(nickname)) {
                detectName.setText(mContext.getString(R.string.person_appear, nickname));
                belowName.setText(nickname);
            } else {
                belowName.setText(UNKNOWN_PERSON_NAME);
                detectName.setText("陌生人出现");
            }
        } else if (videoType == CloudFilterEnum.CLOUD_PERSON_VIDEOS.getVideoType()) {
            //有人出现
            detectName.setText("有人出现");
        } else if (videoType == CloudFilterEnum.CLOUD_CAR_VIDEOS.getVideoType()) {
            //有车出现
            detectName.setText("有车出现");
        } else if (videoType == CloudFilterEnum.CLOUD_PETS_VIDEOS.getVideoType()) {
            detectName.setText("有宠物出现");
        }

    }

    /**
     * Sets up pull-to-refresh loading layouts, a three-column grid with side margins, and
     * full-width title rows.
     */
    private void initPullToRefreshRecyclerView() {
        mPullToRefreshRecyclerView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                if (headerOrFooter) {
                    return new PullToRefreshHeader(context, PullToRefreshHeader.Style.NO_TIME);
                } else {
                    return new MyPullToRefreshFooter(context);
                }
            }
        });
        // Starts in pull-from-end mode; the cloud callbacks later switch modes as days run out or
        // errors occur.
        mPullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.PULL_FROM_END);
        mPullToRefreshRecyclerView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView, boolean isPullDown) {
                if (isPullDown) {
                    // A pull only resets the offset; it does not itself request any data.
                    offsetPullFromStart = 0;
                }
            }
        });

        mRceyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mTimeLineGridLayoutManager = new GridLayoutManager(mContext, 3);
        // The cast requires the refreshable view's parent to lay out with FrameLayout params.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRceyclerView.getLayoutParams();
        // 9.5 dp on each side and 1.5 dp on top, converted to pixels.
        layoutParams.setMargins(CommonUtils.dip2px(mContext, 9.5f), CommonUtils.dip2px(mContext, 1.5f),
                CommonUtils.dip2px(mContext, 9.5f), 0);
        mRceyclerView.setLayoutParams(layoutParams);
        mTimeLineGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Title rows span all three columns, other items take one; it reads the adapter at
                // layout time, after initView has created it.
                return detectRecordAdapter.isItemTitle(position) ? mTimeLineGridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    /**
     * Each overlay helper checks isFinishing so a callback arriving after the activity starts
     * finishing changes nothing.
     */
    @Override
    public void showLoadingView() {
        if (!mContext.isFinishing()) {
            mCommonLoadingView.setVisibility(View.VISIBLE);
            // Clears any retry listener so a tap during loading does nothing.
            mCommonLoadingView.setOnClickListener(null);
            mProgressBar.setVisibility(View.VISIBLE);
            mRetry.setVisibility(View.GONE);
            mText.setVisibility(View.VISIBLE);
            mText.setText(com.oblatix.library.view.R.string.common_loading_tip);
        }
    }

    public void hideLoadingView() {

        if (!mContext.isFinishing()) {
            mCommonLoadingView.setVisibility(View.GONE);
            mCommonLoadingView.setOnClickListener(null);
            mProgressBar.setVisibility(View.GONE);
            mRetry.setVisibility(View.GONE);
            mText.setVisibility(View.GONE);
            mText.setText(com.oblatix.library.view.R.string.common_loading_tip);
        }
    }

    @Override
    public void showRetryView(View.OnClickListener listener) {
        if (!mContext.isFinishing()) {
            mCommonLoadingView.setVisibility(View.VISIBLE);
            // The whole overlay becomes the retry button.
            mCommonLoadingView.setOnClickListener(listener);
            mProgressBar.setVisibility(View.GONE);
            mRetry.setVisibility(View.VISIBLE);
            mText.setVisibility(View.VISIBLE);
            mText.setText(com.oblatix.library.view.R.string.common_retry_tip);
        }
    }

    /**
     * Hides the overlay without the finishing check the other helpers make.
     */
    @Override
    public void dismissLoadingRetryView() {
        mCommonLoadingView.setVisibility(View.GONE);
    }

    /**
     * Order matters: views, then arguments and icons, then the list, then the presenter, whose
     * reference must exist before hasVideoDays returns results.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mContext = (BasePlayerActivity) getActivity();
        viewGroup = container;
        View rootView = inflater.inflate(R.layout.playback_fragment_detect_record, container, false);
        findView(rootView);
        initData();
        initView();
        setPresenter(new YsPlaybackBusPresenter(this, iPlayDataInfo, null, ysPlaybackRecordData));
        ysPlaybackBusPresenter = (YsPlaybackBusPresenter) getPresenter();

        ysPlaybackBusPresenter.hasVideoDays();
        return rootView;
    }

    /**
     * Plays a tapped recording inline: builds a one-file record, a new player, and portrait and
     * landscape control windows, then starts cloud playback.
     */
    @Override
    public void onItemClick(final CloudFile cloudFile) {
        // Always logs the tap event, plus a second event for the car or face types.
        HikStat.onEvent(13176);
        if (cloudFile.getVideoType() == CloudFilterEnum.CLOUD_CAR_VIDEOS.getVideoType()) {//检测车辆
            HikStat.onEvent(13388);
        } else if (cloudFile.getVideoType() == CloudFilterEnum.CLOUD_FACE_VIDEOS.getVideoType()) {//检测人脸
            HikStat.onEvent(13387);
        }
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        List<CloudFile> cloudFiles = new ArrayList<>();
        cloudFiles.add(cloudFile);
        YsPlaybackRecordData mPlaybackRecordData = new YsPlaybackRecordData();
        mPlaybackRecordData.addCloudFiles(cloudFiles);
        // Destroys the previous player before replacing it, so only one recording plays.
        if (ysPlaybackViewHolder != null) {
            ysPlaybackViewHolder.onDestroy();
        }
        // Uses the shared static playback info from DetectRecordActivity, also the source of the
        // sound setting below.
        ysPlaybackViewHolder = new YsPlaybackViewHolder(mContext, DetectRecordActivity.playbackStaticInfo, null, mPlaybackRecordData, false, layoutInflater, viewGroup);
        ysPlaybackViewHolder.updateLivePlayBtnNeeded(false);
        ysPlaybackViewHolder.updateSupportFilter(false);

        ysPlaybackViewHolder.initView();

        ysPlaybackViewHolder.setSoundOpen(DetectRecordActivity.playbackStaticInfo.getSoundOpen());

        YsDetectWindowHolder ysDetectWindowHolder = new YsDetectWindowHolder(mContext, null, 0);
        ysDetectWindowHolder.setVerticalAllScreen();

        // Portrait controls: close also hides the play areas and turns sensor orientation off,
        // undoing what the end of this method turns on.
        ysDetectWindowHolder.setPlaybackViewListener(new YsPlayCtrlViewHolderBase.PlaybackViewInterface() {
            @Override
            public void onSeekProgress(long seekTime) {

            }

            @Override
            public void onClick(@Nullable View v) {
                ysPlaybackViewHolder.onClick(v);
            }

            @Override
            public void onClose() {
                ysPlaybackViewHolder.onDestroy();

                playArea.setVisibility(View.GONE);
                belowArea.setVisibility(View.GONE);
                backIv.setVisibility(View.VISIBLE);
                mContext.disableSensorOrientation();
                if (detectRecordAdapter != null) {
                    detectRecordAdapter.setSelectCloudFile(null);
                    detectRecordAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onReplay() {
                // Replay restarts from the file's start time to its stop time.
                ysPlaybackViewHolder.onStartPlayback(cloudFile.getStartTime(), cloudFile.getStopTime(), PlaybackType.CLOUD_PLAYBACK, filterType, true);
            }

            @Override
            public void onSeekEnd(long seekTime) {
                // Seeking restarts playback from the seek time to the file's stop time.
                ysPlaybackViewHolder.onStartPlayback(seekTime, cloudFile.getStopTime(), PlaybackType.CLOUD_PLAYBACK, filterType, true);
                SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(seekTime);
            }
        });
        ysDetectWindowHolder.setCloudTime(cloudFile.getStartTime(), cloudFile.getStopTime());
        ysDetectWindowHolder.setVerticalVisible();

        YsDetectWindowHolder ysDetectLandWindowHolder = new YsDetectWindowHolder(mContext, null, 0);
        ysDetectLandWindowHolder.setLandAllScreen();
        // Landscape controls: close only destroys the player and clears the selection, leaving the
        // play area visible.
        ysDetectLandWindowHolder.setPlaybackViewListener(new YsPlayCtrlViewHolderBase.PlaybackViewInterface() {
            @Override
            public void onSeekProgress(long seekTime) {

            }

            @Override
            public void onClick(@Nullable View v) {
                ysPlaybackViewHolder.onClick(v);
            }

            @Override
            public void onClose() {
                ysPlaybackViewHolder.onDestroy();
                if (detectRecordAdapter != null) {
                    detectRecordAdapter.setSelectCloudFile(null);
                    detectRecordAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onReplay() {
                ysPlaybackViewHolder.onStartPlayback(cloudFile.getStartTime(), cloudFile.getStopTime(), PlaybackType.CLOUD_PLAYBACK, filterType, true);

            }

            @Override
            public void onSeekEnd(long seekTime) {
                ysPlaybackViewHolder.onStartPlayback(seekTime, cloudFile.getStopTime(), PlaybackType.CLOUD_PLAYBACK, filterType, true);
            }
        });
        ysDetectLandWindowHolder.setCloudTime(cloudFile.getStartTime(), cloudFile.getStopTime());
        ysDetectLandWindowHolder.setLandVisible();

        // Both windows are given to the player before playback starts.
        ysPlaybackViewHolder.updatePortraitView(ysDetectWindowHolder);
        ysPlaybackViewHolder.updateLandScapeView(ysDetectLandWindowHolder);
        ysPlaybackViewHolder.onStartPlayback(cloudFile.getStartTime(), cloudFile.getStopTime(), PlaybackType.CLOUD_PLAYBACK, filterType, true);
        //显示播放区域
        playArea.setVisibility(View.VISIBLE);
        // The area under the player appears only for the face type.
        if (videoType == CloudFilterEnum.CLOUD_FACE_VIDEOS.getVideoType()) {
            belowArea.setVisibility(View.VISIBLE);
        }
        // Removes any previous player's root view before adding the new one.
        playArea.removeAllViews();
        playArea.removeAllViewsInLayout();
        playArea.addView(ysPlaybackViewHolder.mRootView);
        // Marks the playing file in the grid, cleared again when either window closes.
        detectRecordAdapter.setSelectCloudFile(cloudFile);
        detectRecordAdapter.notifyDataSetChanged();
        mContext.enableSensorOrientation();
    }

    /**
     * Portrait layout: shows the play area and list, and the area under the player for the face
     * type, then passes the change to the player.
     */
    public void setVerticalVisible(Configuration newConfig) {
        playArea.setVisibility(View.VISIBLE);
        if (videoType == CloudFilterEnum.CLOUD_FACE_VIDEOS.getVideoType()) {
            belowArea.setVisibility(View.VISIBLE);
        }
        mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
        if (null != ysPlaybackViewHolder) {
            ysPlaybackViewHolder.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Stops playback by destroying the player; the reference is kept, so setVerticalVisible and
     * setLandVisible still forward to it.
     */
    public void stopPlaySoundArea() {
        if (null != ysPlaybackViewHolder) {
            ysPlaybackViewHolder.onDestroy();
        }
    }


    /**
     * Landscape layout: the player fills the screen, so the list and the area under it are hidden.
     */
    public void setLandVisible(Configuration newConfig) {
        playArea.setVisibility(View.VISIBLE);
        belowArea.setVisibility(View.GONE);
        mPullToRefreshRecyclerView.setVisibility(View.GONE);
        if (null != ysPlaybackViewHolder) {
            ysPlaybackViewHolder.onConfigurationChanged(newConfig);
        }
    }
}
