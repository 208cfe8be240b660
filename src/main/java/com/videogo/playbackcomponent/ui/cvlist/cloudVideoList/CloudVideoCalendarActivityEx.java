/*
 * Shows one device channel's cloud recordings for a chosen day as a vertical list of hour headers,
 * each followed by a three-column grid of cover tiles, with a calendar header above the list and a
 * presenter that answers through the View callbacks below. onCreate resolves playDataInfo from the
 * intent extras, and initView then asks the presenter which days have video. hasVideoDaysSuccess
 * fills the calendar and loads the current date, and displayHistoryCloudVideo rebuilds the whole
 * adapter from historyCloudFiles on every result, edit toggle, detail fill or deletion.
 * historyCloudFiles, the flattened mDayCloudFiles, selectedCloudFiles and iEdit are shared across
 * these callbacks. Dragging or scrolling the list slides the calendar header by changing its top
 * margin between 0 and minus its own height.
 */
package com.videogo.playbackcomponent.ui.cvlist.cloudVideoList;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.videogo.back.R;
import com.videogo.data.cloud.CloudRepository;
import com.videogo.eventbus.mixedevent.CloudAdvertiseClosedEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.model.v3.cloudspace.CloudSpaceAdvertising;
import com.videogo.model.v3.cloudspace.CloudWeeklyReports;
import com.videogo.playbackcomponent.http.model.HistoryCloudFile;
import com.videogo.playbackcomponent.http.model.ItemVideoDay;
import com.videogo.playbackcomponent.ui.YsPlaybackPlugin;
import com.videogo.playbackcomponent.ui.cloud.VideoSpaceHelper;
import com.videogo.playbackcomponent.ui.cvlist.CloudFileDownLoadManager;
import com.videogo.playbackcomponent.ui.cvlist.cloudVideoList.adapter.CloudGridAdapter;
import com.videogo.playbackcomponent.ui.cvlist.cloudVideoList.adapter.CloudHourAdapter;
import com.videogo.playbackcomponent.util.RNUtils;
import com.videogo.playbackcomponent.widget.CloudCalendarLayoutEx;
import com.videogo.playbackcomponent.widget.CloudListCalendarPopupWindow;
import com.videogo.playbackcomponent.widget.CloudLoadingView;
import com.videogo.playbackcomponent.widget.CloudWeeklyLayout;
import com.videogo.playerdata.base.DataPolicy;
import com.videogo.playerdata.device.IPlayDataInfo;
import com.videogo.playerdata.device.PlayDeviceManger;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.EZDateFormat;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.util.Utils;
import com.videogo.widget.PullToRefreshFooter;
import com.videogo.widget.PullToRefreshHeader;
import com.videogo.widget.TitleBar;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.widget.pulltorefresh.IPullToRefresh;
import com.videogo.widget.pulltorefresh.LoadingLayout;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;
import com.videogo.widget.pulltorefresh.PullToRefreshRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through this ARouter route. The intent must carry a non-empty device serial and a
 * channel number of 0 or more, or the screen closes at once in initData.
 */
@Route(path = "/cloud_videolist/CloudVideoListActivity_ex",extras = 5)
public class CloudVideoCalendarActivityEx extends BaseActivity<CloudVideoListContract.Presenter> implements CloudVideoListContract.View, View.OnClickListener {

    public static final String TAG = "CloudVideoCalendarActivityEx";

    /**
     * Refreshes only by pulling from the top. Each refresh reloads the date currently shown in the
     * calendar header.
     */
    public PullToRefreshRecyclerView mDateRefreshRecyclerView;
    /**
     * The list last passed to displayHistoryCloudVideo, kept so later redraws can reuse it. It is
     * null until the first successful load. Its inner lists are changed in place by the leading
     * today-tile insert and by deleteCloudFileSuccess.
     */
    public List<HistoryCloudFile> historyCloudFiles;
    /**
     * Switches between the loading, retry and dismissed states for the list area.
     */
    public CloudLoadingView mCloudLoadingView;

    /**
     * Inflated at most once. After inflation the inflated view is stored as this stub's tag, and a
     * non-null tag is the sign that inflation already happened.
     */
    public ViewStub mNoDataLayout;
    /**
     * Calling setVisibility(GONE) on a ViewStub that has not been inflated leaves it uninflated,
     * so the callers below can hide it freely. Inflation happens only in noDisplaycloudVideos.
     */
    public ViewStub mSpaceTipViewStub;
    /**
     * Null until noDisplaycloudVideos first inflates the space tip stub. After that it is reused.
     */
    public ViewGroup mSpaceTipLayout;

    public ViewGroup mCloudAdviewLayout;
    public ViewGroup mCloudVideoButtonLayout;
    /**
     * Created in initCloudAdView, so it exists only once initView has run. The ad-closed event and
     * the edit toggle both dereference it.
     */
    public CloudAdvertiseLoader mCloudAdvertiseLoader;

    public CloudWeeklyLayout mCloudWeeklyLayout;
    /**
     * Stays null unless displayCloudWeeklyAdvertising receives a visible report, which is why
     * every use is null-checked.
     */
    public CloudWeekLoader mCloudWeekLoader;

    /**
     * Holds the days that have video, as delivered by hasVideoDaysSuccess. The delete-all prompt
     * count, the popup calendar and the cloud-space check in noDisplaycloudVideos all read from
     * it.
     */
    public VideoSpaceHelper mVideoSpaceHelper;

    /**
     * The header that slides. Its top margin runs from 0 (fully shown) to minus its height (fully
     * hidden).
     */
    public CloudCalendarLayoutEx mCloudCalendarLayout;
    public ViewStub mNoCloudViewStub;
    /**
     * Inflated once from mNoCloudViewStub by noVideoDays and reused after that.
     */
    public View mNoCloudLayout;

    public TitleBar mTitleBar;
    public TextView mTitleLeftBtn;
    public Button mBackBtn;
    public Button mEditBtn;

    /**
     * Stays null when the intent extras are invalid. In that case onCreate skips initView, and
     * nothing that reads this field is set up.
     */
    public IPlayDataInfo playDataInfo;

    /**
     * While true, pull-to-refresh is ignored, the calendar, weekly and ad views are hidden, and
     * grid tiles show their checkboxes.
     */
    public boolean iEdit = false; // 标记是否处于编辑状态

    /**
     * Used as a set, with each file as both key and value, and checked with containsKey when a
     * tile is bound. It is handed to every tile's click listener and cleared whenever edit mode
     * ends.
     */
    public ArrayMap<CloudFile, CloudFile> selectedCloudFiles = new ArrayMap<>();

    public ImageView mDownloadBtn;
    public ImageView mDeleteBtn;
    /**
     * Tracks how many downloads are already queued, which counts toward the limit of ten in
     * download.
     */
    public CloudFileDownLoadManager mCloudFileDownLoadManager;

    /**
     * The download and delete bar, shown only in edit mode.
     */
    public ViewGroup mCloudActionLayout;

    /**
     * A flat copy of the adapter positions. Each hour header adds one empty CloudFile, followed by
     * that hour's files, so index n is the file at adapter position n. The trailing footer has no
     * entry. The idle-scroll handler and the today tile both index into it.
     */
    public List<CloudFile> mDayCloudFiles = new ArrayList<>();

    /**
     * True while the list is dragging or settling. It is reset to false when scrolling goes idle.
     */
    public boolean isScrolled = false;

    /**
     * The amount the last downward step in onScrolled moved the calendar margin, added to the next
     * dy. For example, with the margin at -100 and dy -30 the margin becomes -70 and this becomes
     * 30; a following dy of -30 sums to 0 and moves nothing. It is reset to 0 at idle.
     */
    public int preScrolly = 0;

    /**
     * A new popup is built on each showCalendarPopupWindow call unless one is already showing.
     */
    public CloudListCalendarPopupWindow mListCalendarPopupWindow;
    /**
     * 是否从回放页进入
     */
    public boolean mFromPlayback = false;

    /**
     * Loads each tile's cover picture for the resolved device.
     */
    public CloudImageLoader mCloudImageLoader;
    /**
     * Null until displayCloudSpaceAdvertising runs. It is passed to each new calendar popup.
     */
    public CloudSpaceAdvertising mCloudSpaceAdvertising;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playback_cloud_video_calendar_activity);
        mCloudCalendarLayout = (CloudCalendarLayoutEx) findViewById(R.id.playback_cloud_calendar_layout);
        mNoCloudViewStub = (ViewStub) findViewById(R.id.no_cloud_viewstub);
        mDateRefreshRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.cloud_video_recyclerview);
        mCloudLoadingView = (CloudLoadingView) findViewById(R.id.cloud_loading_view);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mNoDataLayout = (ViewStub) findViewById(R.id.no_data_layout);
        mSpaceTipViewStub = (ViewStub) findViewById(R.id.space_tip_layout);
        mCloudActionLayout = (ViewGroup) findViewById(R.id.cloud_action_layout);
        mCloudAdviewLayout = (ViewGroup) findViewById(R.id.cloud_adview_layout);
        mCloudVideoButtonLayout = (ViewGroup) findViewById(R.id.cloud_video_buttom_layout);

        mCloudWeeklyLayout = (CloudWeeklyLayout) findViewById(R.id.cloud_weekly_layout);

        mDownloadBtn = (ImageView) findViewById(R.id.download_btn);
        mDeleteBtn = (ImageView) findViewById(R.id.delete_btn);
        mDownloadBtn.setOnClickListener(this);
        mDeleteBtn.setOnClickListener(this);
        // Registered here and unregistered in onDestroy, so the ad-closed event is delivered only
        // while this activity exists.
        EventBus.getDefault().register(this);
        // The presenter must be set before initData and initView, because both call getPresenter.
        setPresenter(new CloudVideoListPresenter(this,this));
        initData();
        // initData leaves playDataInfo null after sending the user back, and every init step below
        // dereferences it.
        if (null == playDataInfo) {
            return;
        }
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter before the remaining cleanup.
        getPresenter().release();
        EventBus.getDefault().unregister(this);
        if (null != mCloudWeekLoader) {
            // The weekly loader exists only if a visible weekly report arrived.
            mCloudWeekLoader.onDestory();
        }
        mCloudCalendarLayout.onDestory();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloudAdvertiseClosedEvent event) {
        LogUtil.d(TAG, "onEventMainThread CloudAdvertiseClosedEvent");
        // Runs on the main thread because of ThreadMode.MAIN.
        mCloudAdvertiseLoader.closeCloudAdvertise();
    }

    private void initData() {
        mVideoSpaceHelper = new VideoSpaceHelper();
        String deviceSerial = getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");
        // A default of -1 marks the channel as missing, and the check below rejects it.
        int channelNo = getIntent().getIntExtra("com.oblatix.smart.EXTRA_CHANNEL_NO", -1);
        mFromPlayback = getIntent().getBooleanExtra("com.oblatix.smart.EXTRA_FROM_PLAYBACK", false);

        if(mFromPlayback) {
            // Sends a statistics event only for entries from the playback screen.
            HikStat.onEvent(13385);
        }

        // An empty serial or a negative channel ends the screen before any loader is built.
        if (TextUtils.isEmpty(deviceSerial) || channelNo < 0) {
            onBackPressed();
            return;
        }
        // Looked up with the MEMORY data policy. onCreate checks the result for null afterwards.
        playDataInfo = PlayDeviceManger.Companion.getINSTANCE().getPlayDataInfo(deviceSerial, channelNo, DataPolicy.MEMORY);
        mCloudImageLoader =new CloudImageLoader(this, playDataInfo);

        mCloudFileDownLoadManager = new CloudFileDownLoadManager(this, mTitleBar);
        // The download manager is bound to the device serial before any download is started.
        mCloudFileDownLoadManager.setDeviceInfo(deviceSerial);
    }

    private void initView() {
        // The title is set up first because it creates mEditBtn, which setEditEnabeled and the
        // later callbacks use. The day query runs last, after every view it updates has been
        // wired.
        initTitle();

        initCalendarView();
        initRefreshView();

        initCloudAdView(); //广告

        initCloudWeeklyView();

        initHasVideoDays();
    }

    private void initHasVideoDays() {
        // Loading stays visible until hasVideoDaysSuccess or hasVideoDaysFail answers. This method
        // also runs again on retry and after delete-all.
        mCloudLoadingView.loading();
        getPresenter().hasVideoDays(playDataInfo.getPlayDeviceSerial(), playDataInfo.getPlayChannelNo());
        // The space ad arrives separately through displayCloudSpaceAdvertising.
        getPresenter().getCloudSpaceAdvertisement(playDataInfo.getPlayDeviceSerial(),playDataInfo.getPlayChannelNo());
    }

    @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
    private void initRefreshView() {
        mDateRefreshRecyclerView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                // The header view serves pulls from the start and the footer view serves the end,
                // though only the start is enabled below.
                if (headerOrFooter) {
                    return new PullToRefreshHeader(context);
                } else {
                    return new PullToRefreshFooter(context);
                }
            }
        });
        mDateRefreshRecyclerView.setMode(IPullToRefresh.Mode.PULL_FROM_START);
        mDateRefreshRecyclerView.setFooterRefreshEnabled(false);

        mDateRefreshRecyclerView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView, boolean headerorFooter) {
                // The refresh spinner is still completed here so it does not hang.
                if (iEdit) { // 编辑状态下，刷新不被响应
                    mDateRefreshRecyclerView.onRefreshComplete();
                } else {
                    // Hides the weekly animation before reloading the date shown in the header.
                    if (null != mCloudWeekLoader) {
                        mCloudWeekLoader.hideAnimation();
                    }
                    loadCloudVideo(mCloudCalendarLayout.getCurrentDateString());
                }
            }
        });

        // This listener decides whether a vertical drag on the list should move the calendar
        // header instead of the list.
        mDateRefreshRecyclerView.setOnTouchDirectionListener(new PullToRefreshBase.OnTouchDirectionListener() {
            @Override
            public boolean onInterceptTouchScrollVertical(boolean isUp) {
                // Stops any running header animation so the margin read next is the live value.
                mCloudCalendarLayout.cancelAnimation();
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mCloudCalendarLayout.getLayoutParams();
                int mainMarginTop = marginLayoutParams.topMargin;

                int mainHeight = mCloudCalendarLayout.getHeight();

                // Upward drags are taken until the header is fully hidden, and downward drags
                // until its margin is back at 0.
                if (isUp) { // 上滑
                    if (mainMarginTop <= -mainHeight) {
                        return false;
                    } else {
                        return true;
                    }
                } else { // 下滑
                    if (mainMarginTop >= 0) { // auto fill main view
                        return false;
                    } else {
                        return true;
                    }
                }
            }


            @Override
            public boolean onTouchScrollVertical(float distance) {
                LogUtil.debugLog(TAG, "onTouchScrollVertical: distance = " + distance);
                mCloudCalendarLayout.cancelAnimation();

                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mCloudCalendarLayout.getLayoutParams();
                int mainHeight = mCloudCalendarLayout.getHeight();

                int mainMarginTop = marginLayoutParams.topMargin;

                // A positive distance is a downward pull. It adds to the margin, capped at 0. With
                // a height of 300 and a margin of -200, a distance of 50 gives -150, and 250 gives
                // 50, which is capped to 0.
                if (distance > 0) { // 下拉
                    if (mainMarginTop >= 0) { // auto fill main view
                        return false;
                    } else {
                        int finalMarginTop = (int) (mainMarginTop + distance);
                        if (finalMarginTop > 0) {
                            finalMarginTop = 0;
                        }

                        marginLayoutParams.topMargin = finalMarginTop;
                        mCloudCalendarLayout.setLayoutParams(marginLayoutParams);
                        return true;
                    }
                } else { // 上滑
                    // An upward drag lowers the margin, floored at minus the height. With a height
                    // of 300 and a margin of -250, a distance of -80 gives -330, which is floored
                    // to -300.
                    if (mainMarginTop <= -mainHeight) {
                        return false;
                    } else {
                        int finalMarginTop = (int) (mainMarginTop + distance);
                        if (finalMarginTop < -mainHeight) finalMarginTop = -mainHeight;

                        marginLayoutParams.topMargin = finalMarginTop;
                        mCloudCalendarLayout.setLayoutParams(marginLayoutParams);
                        return true;
                    }
                }
            }

            @Override
            public void onTouchScrollFinish(boolean isUp) {
                LogUtil.debugLog(TAG, "onTouchScrollFinish: state = " + mDateRefreshRecyclerView.getRefreshableView().getScrollState());
                LogUtil.debugLog(TAG, "onTouchScrollFinish: isup = " + isUp);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mCloudCalendarLayout.getLayoutParams();
                int mainHeight = mCloudCalendarLayout.getHeight();

                int mainMarginTop = marginLayoutParams.topMargin;

                // Snaps to whichever end is nearer. With a height of 300, -150 is the cut-off:
                // -140 snaps to 0 and -160 snaps to -300. Integer division means a height of 301
                // also uses -150.
                if (mainMarginTop >= -mainHeight/2) {
                    marginLayoutParams.topMargin = 0;

                } else {
                    marginLayoutParams.topMargin = -mainHeight;
                }

                mCloudCalendarLayout.setLayoutParams(marginLayoutParams);
            }
        });


        mDateRefreshRecyclerView.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LogUtil.debugLog(TAG, "onScrollStateChanged: newState = " + newState);
                // Any change of scroll state stops the weekly animation.
                if (null != mCloudWeekLoader) mCloudWeekLoader.hideAnimation();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolled = false;
                    preScrolly = 0;
                    // The cast relies on displayHistoryCloudVideo having installed a
                    // VirtualLayoutManager.
                    VirtualLayoutManager manager = (VirtualLayoutManager) recyclerView.getLayoutManager();
                    int firstPosition = manager.findFirstVisibleItemPosition();
                    int lastPosition = manager.findLastVisibleItemPosition();

                    List<CloudFile> cloudFiles = new ArrayList<>();

                    // Requests details for ten positions on each side of the visible range,
                    // clipped to the list. For example, visible positions 12 to 20 give positions
                    // 2 to 29. Header placeholders are included, and getCloudVideoDetailSuccess
                    // skips entries whose key is null or empty.
                    for (int position = firstPosition - 10; position < lastPosition + 10; position++) {
                        if (position >= 0 && position < mDayCloudFiles.size()) {
                            cloudFiles.add(mDayCloudFiles.get(position));
                        }
                    }
                    // The answer comes back through getCloudVideoDetailSuccess, which redraws the
                    // list.
                    getPresenter().getCloudVideoDetail(playDataInfo.getPlayDeviceSerial(),
                            playDataInfo.getPlayChannelNo(), cloudFiles);

                } else {
                    isScrolled = true;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LogUtil.debugLog(TAG, "onScrollStateChanged: dy = " + dy);
                super.onScrolled(recyclerView, dx, dy);
                // Follows the list scroll with the header only while the header is visible.
                mCloudCalendarLayout.cancelAnimation();

                if (mCloudCalendarLayout.getVisibility() == View.VISIBLE) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mCloudCalendarLayout.getLayoutParams();
                    int mainHeight = mCloudCalendarLayout.getHeight();
                    int mainMarginTop = marginLayoutParams.topMargin;

                    // A negative dy means the list scrolls toward its top, which reveals the
                    // hidden header. The reveal is capped at a margin of 0, and preScrolly records
                    // how far the margin actually moved.
                    if (preScrolly + dy < 0 && mainMarginTop < 0) {
                        int finalMarginTop = mainMarginTop - (dy + preScrolly);

                        if (finalMarginTop > 0) {
                            finalMarginTop = 0;
                        }
                        preScrolly = finalMarginTop - marginLayoutParams.topMargin;
                        marginLayoutParams.topMargin = finalMarginTop;
                    } else if (dy > 0 && mainMarginTop > -mainHeight) {
                        int finalMarginTop = mainMarginTop - dy;

                        if (finalMarginTop < -mainHeight) {
                            finalMarginTop = -mainHeight;
                        }

                        marginLayoutParams.topMargin = finalMarginTop;
                    }

                    mCloudCalendarLayout.setLayoutParams(marginLayoutParams);
                }
            }

        });

        mDateRefreshRecyclerView.getRefreshableView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Sets a 5-pixel gap, in raw pixels, on every side of every item.
                outRect.set(5, 5, 5, 5);
            }
        });
    }


    private void initCalendarView() {
        mCloudCalendarLayout.setOnVideoCalendarSelectedDateListener(new OnVideoCalendarSelectedDateListener() {
            @Override
            public void onVideoCalendarSelectedDateListener(Date targetDate) {
                // A date picked in the header loads that day's videos.
                loadCloudVideo(targetDate);
            }

            @Override
            public void onVideoCalendarRefreshListener(PullToRefreshBase<RecyclerView> refreshView, boolean headerorFooter) {
                // Pulling on the calendar opens the month popup instead of refreshing.
                showCalendarPopupWindow();
            }

            @Override
            public void onCloudAdViewClickListener() {
                // Logs a different statistics event for the status this file's comments mark as
                // expired. Either way it opens the cloud service page.
                if (playDataInfo.getCloudStatus() == 2) {
                    HikStat.onEvent(13313);
                } else {
                    HikStat.onEvent(13315);
                }
                RNUtils.INSTANCE.startCloudService(CloudVideoCalendarActivityEx.this, 13, 2008, playDataInfo);
            }
        });

    }

    private void initCloudWeeklyView() {
        // The result arrives in displayCloudWeeklyAdvertising, the only place the weekly loader is
        // created.
        getPresenter().getCloudWeeklyAdvertisement(playDataInfo.getPlayDeviceSerial(),playDataInfo.getPlayChannelNo());
    }

    private void loadCloudVideo(Date targetDate) {
        // Hides every result view before the request so that only the loader shows until the
        // presenter answers.
        mDateRefreshRecyclerView.setVisibility(View.GONE);
        mCloudLoadingView.loading();
        mNoDataLayout.setVisibility(View.GONE);
        mSpaceTipViewStub.setVisibility(View.GONE);
        // INVISIBLE keeps the bar's space in the layout. setEditEnabeled(true) shows it again when
        // a list arrives.
        mCloudVideoButtonLayout.setVisibility(View.INVISIBLE);

        // The day is sent as year-month-day text, and the result arrives in
        // displayHistoryCloudVideo, noDisplaycloudVideos or displayLoadCloudVideoFailed.
        getPresenter().loadCloudVideo(playDataInfo.getPlayDeviceSerial(),
                playDataInfo.getPlayChannelNo(), EZDateFormat.format("yyyy-MM-dd", targetDate));
    }


    private void initCloudAdView() {
        // The header prompt is set only when the device data allows the cloud ad. The advertise
        // loader below is built either way.
        if (playDataInfo.isShowCloudAdvertisement()) {

            if (playDataInfo.getCloudStatus() == -1) { //未开通
                final String dataPrompt = getString(R.string.cloud_ad_close);
                mCloudCalendarLayout.setCloudAdViewInfo(dataPrompt);
            } else if (playDataInfo.getCloudStatus() == 2) { //过期
                final String dataPrompt = getString(R.string.cloud_expired_prompt); //过期
                SpannableString spannableString = new SpannableString(dataPrompt);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#f37f4c"));
                // Colours the last six characters of the prompt. For a 20-character prompt that is
                // characters 14 to 19. EXCLUSIVE_INCLUSIVE means text later added at the end would
                // take the colour too.
                spannableString.setSpan(span, spannableString.length() - 6, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mCloudCalendarLayout.setCloudAdViewInfo(spannableString);
            } else { // 将要过期  还有n天过期
                // The expiry-day count from the device data is formatted into the prompt string.
                final String dataPrompt = getString(R.string.cloud_expire_prompt, playDataInfo.getCloudExpireDay());
                SpannableString spannableString = new SpannableString(dataPrompt);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#f37f4c"));
                spannableString.setSpan(span, spannableString.length() - 6, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mCloudCalendarLayout.setCloudAdViewInfo(spannableString);
            }
        }

        // Built unconditionally, so after initView the ad-closed event and the edit toggle can
        // rely on it.
        mCloudAdvertiseLoader = new CloudAdvertiseLoader(mCloudAdviewLayout, playDataInfo);
        mCloudAdvertiseLoader.loadCloudAdvertise();
    }

    private void noVideoDays() {
        // Four outcomes: an owned expired device gets an extend button, an owned unopened device
        // gets an open button, a shared device gets only an empty tip, and anything else falls
        // back to the plain no-data layout.
        if (!playDataInfo.isShare() && playDataInfo.getCloudStatus() == 2) { //过期
            if (null == mNoCloudLayout) {
                mNoCloudLayout = mNoCloudViewStub.inflate();
            }
            mDateRefreshRecyclerView.setVisibility(View.GONE);
            mCloudLoadingView.setVisibility(View.GONE);
            mNoCloudLayout.setVisibility(View.VISIBLE);
            TextView tipTv = (TextView)mNoCloudLayout.findViewById(R.id.no_days_tip);
            tipTv.setText(R.string.cloud_list_service_expired);

            Button clickBtn = (Button)mNoCloudLayout.findViewById(R.id.extend_service_btn);
            clickBtn.setText(R.string.extend_service);
            clickBtn.setVisibility(View.VISIBLE);
            // The button's clicks go to onClick under extend_service_btn, which opens the cloud
            // service page.
            clickBtn.setOnClickListener(this);
        } else  if (!playDataInfo.isShare() && playDataInfo.getCloudStatus() == -1) { //未开通
            if (null == mNoCloudLayout) {
                mNoCloudLayout = mNoCloudViewStub.inflate();
            }
            mDateRefreshRecyclerView.setVisibility(View.GONE);
            mCloudLoadingView.setVisibility(View.GONE);
            mNoCloudLayout.setVisibility(View.VISIBLE);
            TextView tipTv = (TextView)mNoCloudLayout.findViewById(R.id.no_days_tip);
            tipTv.setText(R.string.cloud_list_servce_off);
            Button clickBtn = (Button)mNoCloudLayout.findViewById(R.id.extend_service_btn);
            clickBtn.setText(R.string.immediately_open);
            clickBtn.setVisibility(View.VISIBLE);
            clickBtn.setOnClickListener(this);
        } else  if (playDataInfo.isShare()) {
            if (null == mNoCloudLayout) {
                mNoCloudLayout = mNoCloudViewStub.inflate();
            }
            mDateRefreshRecyclerView.setVisibility(View.GONE);
            mCloudLoadingView.setVisibility(View.GONE);
            mNoCloudLayout.setVisibility(View.VISIBLE);

            TextView tipTv = (TextView)mNoCloudLayout.findViewById(R.id.no_days_tip);
            tipTv.setText(R.string.cloud_list_empty);

            Button clickBtn = (Button)mNoCloudLayout.findViewById(R.id.extend_service_btn);
            // Shared devices get no purchase button because the status branches above require
            // isShare() to be false.
            clickBtn.setVisibility(View.GONE);
        } else {
            mDateRefreshRecyclerView.setVisibility(View.GONE);
            mCloudLoadingView.setVisibility(View.GONE);
            mSpaceTipViewStub.setVisibility(View.GONE);
            mCloudCalendarLayout.setVisibility(View.VISIBLE);
            // ViewStub.inflate can run only once, because the stub leaves its parent after
            // inflating. The tag check prevents a second call.
            if (mNoDataLayout.getTag() == null) {
                mNoDataLayout.setTag(mNoDataLayout.inflate());
            }
            // After inflation a ViewStub forwards setVisibility to the inflated view.
            mNoDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Captures the first visible adapter position so a rebuild can scroll back to it. The cast
     * assumes displayHistoryCloudVideo has already installed a VirtualLayoutManager.
     */
    private int getScrollPosition() {
        RecyclerView.LayoutManager manager = mDateRefreshRecyclerView.getRefreshableView().getLayoutManager();
        return ((VirtualLayoutManager) manager).findFirstVisibleItemPosition();
    }

    private void initTitle() {
        mTitleBar.setTitle(R.string.playback_component_cloud_name);

        mBackBtn = mTitleBar.addBackButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The clear-all text sits on the left and is shown only in edit mode, in place of the back
        // button.
        mTitleLeftBtn = new TextView(this);
        mTitleLeftBtn.setText(R.string.clouds_clear);
        mTitleLeftBtn.setVisibility(View.GONE);
        mTitleLeftBtn.setPadding(CommonUtils.dip2px(this, 10), 0, 0, 0);
        mTitleLeftBtn.setTextColor(getResources().getColor(R.color.black_bg));
        mTitleBar.addLeftView(mTitleLeftBtn);

        mTitleLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteAllCloudFiles();

            }
        });

        // This one button both enters and leaves edit mode.
        mEditBtn = mTitleBar.addRightTextButton(getText(R.string.edit_txt), new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                HikStat.onEvent(13033);

                iEdit = !iEdit;
                if (!iEdit) {
                    // Leaving edit drops every selection and disables the two action buttons until
                    // new files are picked.
                    selectedCloudFiles.clear();
                    mDeleteBtn.setEnabled(false);
                    mDownloadBtn.setEnabled(false);
                }

                if (null != mCloudWeekLoader) mCloudWeekLoader.hideAnimation();
                mCloudCalendarLayout.setVisibility(iEdit ? View.GONE : View.VISIBLE);
                setWeeklyVisible(iEdit ? View.GONE : View.VISIBLE);
                mTitleBar.setTitle(iEdit ? R.string.edit_txt : R.string.playback_component_cloud_name);
                // The edit button is enabled only by displayHistoryCloudVideo, which sets
                // historyCloudFiles, so a list exists here. The redraw rebinds every tile with the
                // new iEdit value.
                displayHistoryCloudVideo(historyCloudFiles, getScrollPosition());
                mEditBtn.setText(iEdit ? R.string.complete_txt : R.string.edit_txt);
                // On leaving edit, the ad area goes back to whatever visibility its loader
                // reports, not to VISIBLE.
                mCloudAdviewLayout.setVisibility(iEdit ? View.GONE : mCloudAdvertiseLoader.getVisibility());
                mCloudActionLayout.setVisibility(iEdit ? View.VISIBLE : View.GONE);
                mTitleLeftBtn.setVisibility(iEdit ? View.VISIBLE : View.GONE);
                mBackBtn.setVisibility(iEdit ? View.GONE : View.VISIBLE);
            }
        });
        mEditBtn.setTextColor(getResources().getColor(R.color.black_bg));

        // The title starts disabled until the first list of videos is shown.
        setEditEnabeled(false);
        // 分享设备隐藏编辑按钮
        if (playDataInfo.isShare()) {
            // The edit button is hidden for shared devices.
            mEditBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Also ties the bottom button bar to the same flag, using INVISIBLE rather than GONE.
     */
    private void setEditEnabeled(boolean enabeled) {
        mEditBtn.setEnabled(enabeled);
        mEditBtn.setTextColor(getResources().getColor(enabeled ? R.color.black_bg : R.color.title_text_disable_color));
        mCloudVideoButtonLayout.setVisibility(enabeled ? View.VISIBLE : View.INVISIBLE);
    }

    private void setWeeklyVisible(int visibility) {
        // Before a weekly loader exists the layout keeps its initial visibility, so a hidden
        // weekly view cannot be shown by accident.
        if (null != mCloudWeekLoader) {
            mCloudWeeklyLayout.setVisibility(visibility);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public void displayHistoryCloudVideo(List<HistoryCloudFile> historyCloudFiles, int scrollPosition) {
        LogUtil.i(TAG, "displayHistoryCloudVideo scrollPosition:" + scrollPosition);
        mDateRefreshRecyclerView.onRefreshComplete();
        mDateRefreshRecyclerView.setVisibility(View.VISIBLE);
        mCloudLoadingView.dismiss();
        mNoDataLayout.setVisibility(View.GONE);
        mSpaceTipViewStub.setVisibility(View.GONE);

        // The edit button is enabled before historyCloudFiles is assigned, but within the same
        // call, so the edit toggle always finds a list.
        setEditEnabeled(true);
        // Cleared here and refilled in step with the adapters below, keeping index and adapter
        // position aligned.
        mDayCloudFiles.clear();

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        mDateRefreshRecyclerView.getRefreshableView().setLayoutManager(virtualLayoutManager);

        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        this.historyCloudFiles = historyCloudFiles;

        // A single linear helper is shared by every hour header and by the footer.
        final LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper(2);

        for (int i=0; i< historyCloudFiles.size(); i++) {
            final HistoryCloudFile historyCloudFile = historyCloudFiles.get(i);
            // Groups with a null or empty file list get neither a header nor a grid, so an hour
            // emptied by deletion disappears on the next redraw.
            if (historyCloudFile.getCloudFileList() != null && historyCloudFile.getCloudFileList().size() > 0) {

                LogUtil.d(TAG,historyCloudFile.getHeadDate() + "  " + historyCloudFile.getHeadHour());
                // An empty entry stands in for the header's own adapter position.
                mDayCloudFiles.add(new CloudFile());
                adapters.add(new CloudHourAdapter(this, linearLayoutHelper) {

                    @Override
                    public void onBindViewHolder(CloudHourHolder holder, int position) {
                        String date = historyCloudFile.getHeadDate();
                        // Today's date is formatted with the same MM/dd pattern, and a match shows
                        // the localized word for today instead.
                        if (date.equals(EZDateFormat.format("MM/dd", new Date()))) {
                            date = CloudVideoCalendarActivityEx.this.getResources().getString(R.string.today);

                        }
                        // The header text is the date, two spaces, then the group hour followed by
                        // :00.
                        holder.setHourOfDay(date + "  " + historyCloudFile.getHeadHour() + ":00");
                        holder.setGravity(Gravity.LEFT);
                        super.onBindViewHolder(holder, position);
                    }
                });


                // Three columns, no auto expand, and a 10-pixel bottom margin for each hour grid.
                GridLayoutHelper gridGridLayoutHelper = new GridLayoutHelper(3);

                gridGridLayoutHelper.setAutoExpand(false);
                gridGridLayoutHelper.setMarginBottom(10);
                final List<CloudFile> cloudFiles = historyCloudFile.getCloudFileList();
                // Only the first hour group gets an extra leading CloudFile, and it is bound as
                // the "today" tile by the else branch below. It is inserted before addAll, so
                // mDayCloudFiles holds it on every draw. The list belongs to historyCloudFiles, so the
                // insert persists across redraws. A redraw skips another insert only if the entry
                // now at index 0 has an empty start time.
                if (i == 0 && !TextUtils.isEmpty(cloudFiles.get(0).getStartTimeStr())) {
                    cloudFiles.add(0, new CloudFile());
                }
                mDayCloudFiles.addAll(cloudFiles);


                // The grid adapter binds the same list object that mDayCloudFiles references, so
                // detail copies and deletions show up after a redraw.
                adapters.add(new CloudGridAdapter(this, gridGridLayoutHelper, cloudFiles) {

                    @Override
                    public void onBindViewHolder(CloudGridHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        final CloudFile cloudFile = getCloudFiles().get(position);

                        // A file with a start-time string is bound as a video tile. Otherwise the
                        // holder becomes the today tile.
                        if (cloudFile.getStartTimeStr() != null && !cloudFile.getStartTimeStr().isEmpty()) {
                            holder.cloudTodayLayout.setVisibility(View.GONE);
                            holder.coverImage.setVisibility(View.VISIBLE);
                            // Holders are recycled between the two tile kinds, so the today click
                            // listener has to be removed here.
                            holder.cloudTodayLayout.setOnClickListener(null);

                            LogUtil.d(TAG, "cloudGridAdapter onBindViewHolder : " + cloudFile.getStartTimeStr() +
                                    ",position:" + position);
                            // The times are treated as milliseconds and divided down to seconds.
                            // For example, a start of 1000 and a stop of 61000 give 60.
                            int durationNum = (int)((cloudFile.getStopTime() - cloudFile.getStartTime()) / 1000);
                            holder.duration.setText( EZDateFormat.formatDuration(EZDateFormat.DurationFormat.QUOTES, durationNum));
                            holder.timeTv.setText(EZDateFormat.format("HH:mm", cloudFile.getStartTime()));

                            holder.selectCheck.setVisibility(iEdit ? View.VISIBLE : View.GONE);
                            // The checked state comes from the selection map, so a redraw restores
                            // ticks that were set earlier.
                            holder.selectCheck.setChecked(selectedCloudFiles.containsKey(cloudFile));

                            // A fresh listener per bind captures the current iEdit value. That is
                            // why toggling edit rebuilds the list instead of only changing
                            // visibility.
                            CloudFileItemClickListener cloudFileItemClickListener = new CloudFileItemClickListener(
                                    CloudVideoCalendarActivityEx.this, holder.selectCheck,
                                    cloudFile, iEdit, selectedCloudFiles, playDataInfo, mTitleBar, mDownloadBtn, mDeleteBtn);

                            cloudFileItemClickListener.setListener(new CloudFileItemClickListener.CloudFileItemListenerCallback() {
                                @Override
                                public void onStartPlayback(long time) {
                                   // From the playback screen, the chosen time is handed back and
                                   // this screen closes. Otherwise a new playback screen opens at
                                   // that time.
                                   if(mFromPlayback) {
                                       YsPlaybackPlugin.playbackCalendarStaticInfo.setPlayTime(time);
                                       finish();
                                   }
                                   else {
                                       ActivityUtil.goToPlaybackActivity(playDataInfo.getPlayDeviceSerial(), playDataInfo.getPlayChannelNo(), time);
                                   }
                                }
                            });

                            // 列表封面
                            holder.coverImage.setOnClickListener(cloudFileItemClickListener);
                            holder.selectCheck.setOnClickListener(cloudFileItemClickListener);



                            mCloudImageLoader.loadCoverPic(cloudFile, holder.coverImage);

                        } else {
                            holder.cloudTodayLayout.setVisibility(View.VISIBLE);
                            holder.coverImage.setVisibility(View.GONE);
                            // The today tile routes its click to this activity's onClick, which
                            // handles the cloud_today_layout id.
                            holder.cloudTodayLayout.setOnClickListener(CloudVideoCalendarActivityEx.this);
                        }
                    }
                });

            }
        }
        // Always appended, so even a list with no hour groups has one item: a centered note with a
        // 120dp text height.
        adapters.add(new CloudHourAdapter(this, linearLayoutHelper) {

            @Override
            public void onBindViewHolder(CloudHourHolder holder, int position) {
                holder.setHourOfDay(R.string.current_cloud_videos_unfolded);
                holder.setGravity(Gravity.CENTER);
                holder.setTextHeight(CommonUtils.dip2px(CloudVideoCalendarActivityEx.this, 120), CommonUtils.dip2px(CloudVideoCalendarActivityEx.this, 120));
                super.onBindViewHolder(holder, position);
            }
        });

        delegateAdapter.setAdapters(adapters);
        mDateRefreshRecyclerView.getRefreshableView().setAdapter(delegateAdapter);

        // Runs after the new adapter is set, because the fresh layout manager starts at the top.
        mDateRefreshRecyclerView.getRefreshableView().scrollToPosition(scrollPosition);

    }


    /**
     * Shows a non-cancelable notice with a single confirm button that only dismisses it.
     */
    private void showOverLoadDialog(int promptStr) {
        new EZDialog.Builder(this)
                .setMessage(promptStr)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void download() {
        // With no network nothing is queued and edit mode stays on.
        if (!NetworkUtil.isNetworkAvailable(CloudVideoCalendarActivityEx.this)) {
            CommonUtils.showToast(LocalInfo.getInstance().getContext(), R.string.device_upgrade_no_network);
            return;
        }

        // The limit counts new selections plus downloads already queued. For example, 4 selected
        // plus 7 queued is 11, which is over 10, so the notice shows, nothing is queued and edit
        // mode stays on.
        final int total = selectedCloudFiles.size() + mCloudFileDownLoadManager.downloadHelper.getDownloadCountInQueue();

        // On a non-Wi-Fi connection the same limit check runs only after the user confirms mobile
        // data use.
        if (!Utils.isWifiConnected(this)) {
            new EZDialog.Builder(this).setMessage(R.string.use_mobile_network_load)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            HikStat.onEvent(13373);
                            dialog.dismiss();
                            if (total > 10) {
                                showOverLoadDialog(R.string.more_down_load_10);
                            } else {
                                // The keys are copied into a new list before exitEdit clears the
                                // selection map.
                                mCloudFileDownLoadManager.decryptionCloudVideos(new ArrayList<>(selectedCloudFiles.keySet()));
                                exitEdit();
                            }
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            HikStat.onEvent(13374);
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .show();

            return;
        }

        if (total > 10) {
            showOverLoadDialog(R.string.more_down_load_10);
        } else {
            mCloudFileDownLoadManager.decryptionCloudVideos(new ArrayList<>(selectedCloudFiles.keySet()));
            exitEdit();
        }
    }

    /**
     * Deletion starts only after confirmation, with the result in deleteCloudFileSuccess or
     * deleteCloudFileFail. Cancelling only logs and keeps edit mode and the selection.
     */
    private void deleteCloudFiles() {
        new EZDialog.Builder(this).setMessage(getResources().getString(R.string.cloud_file_delete_part_prompt))
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HikStat.onEvent(CloudVideoCalendarActivityEx.this, HikAction.ACTION_PBACK_CLOUD_delete_confirm);
                        getPresenter().deleteCloudFile(new ArrayList<>(selectedCloudFiles.keySet()), playDataInfo.getPlayDeviceSerial(), playDataInfo.getPlayChannelNo());
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HikStat.onEvent(CloudVideoCalendarActivityEx.this, HikAction.ACTION_PBACK_CLOUD_delete_cancel);
            }
        })
                .setCancelable(false).show();
    }

    private void deleteAllCloudFiles() {
        // The prompt is formatted with the number of days that have video.
        new EZDialog.Builder(this).setMessage(getResources().getString(R.string.cloud_file_delete_all_videos, mVideoSpaceHelper.getVideoDays().size()))
                .setPositiveButton(R.string.clouds_clear, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HikStat.onEvent(CloudVideoCalendarActivityEx.this, HikAction.ACTION_PBACK_CLOUD_delete_confirm);
                        // The result arrives in deleteAllCloudFileSuccess or deleteAllFileFail.
                        getPresenter().deleteAllCloudFile(playDataInfo.getPlayDeviceSerial(), playDataInfo.getPlayChannelNo());
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HikStat.onEvent(CloudVideoCalendarActivityEx.this, HikAction.ACTION_PBACK_CLOUD_delete_cancel);
            }
        })
                .setCancelable(false).show();
    }


    private void exitEdit() {
        // iEdit is set false first, so every ternary below takes its non-edit branch.
        iEdit = false;
        selectedCloudFiles.clear();

        mDeleteBtn.setEnabled(false);
        mDownloadBtn.setEnabled(false);
        mTitleBar.setTitle(iEdit ? R.string.edit_txt : R.string.playback_component_cloud_name);
        mEditBtn.setText(iEdit ? R.string.complete_txt : R.string.edit_txt);
        mCloudCalendarLayout.setVisibility(iEdit ? View.GONE : View.VISIBLE);
        setWeeklyVisible(iEdit ? View.GONE : View.VISIBLE);
        // Redraws so the tiles drop their checkboxes.
        displayHistoryCloudVideo(historyCloudFiles, getScrollPosition());
        mCloudAdviewLayout.setVisibility(iEdit ? View.GONE : mCloudAdvertiseLoader.getVisibility());
        mCloudActionLayout.setVisibility(iEdit ? View.VISIBLE : View.GONE);
        mTitleLeftBtn.setVisibility(iEdit ? View.VISIBLE : View.GONE);
        mBackBtn.setVisibility(iEdit ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.cloud_today_layout) {
            HikStat.onEvent(13194);
            // The count includes header placeholders. For one hour with the today entry and three
            // files, the count is 5, and the start time at index 4 is used.
            int l = mDayCloudFiles.size();
            if(mFromPlayback) {
                if(l > 1) {
                    // When the count is 1 or less, nothing is stored and the screen still closes.
                    YsPlaybackPlugin.playbackCalendarStaticInfo.setPlayTime(mDayCloudFiles.get(l-1).getStartTime());
                    YsPlaybackPlugin.playbackCalendarStaticInfo.setQuickPlay(true);
                }
                finish();
            }
            else {
                if (l > 1) {
                    ActivityUtil.goToPlaybackActivityQuick(playDataInfo.getPlayDeviceSerial(), playDataInfo.getPlayChannelNo(), mDayCloudFiles.get(l - 1).getStartTime());
                } else {
                    // When the count is 1 or less, playback opens with a time of 0.
                    ActivityUtil.goToPlaybackActivity(playDataInfo.getPlayDeviceSerial(), playDataInfo.getPlayChannelNo(), 0);
                }
            }
        } else if (viewId == R.id.download_btn) {
            download();
        } else if (viewId == R.id.delete_btn) {
            // Deletes are capped at 50 selected files per request. Anything above that shows a
            // notice instead.
            if (selectedCloudFiles.size() > 50) {
                showOverLoadDialog(R.string.more_delete_load_50);
            } else {
                deleteCloudFiles();
            }

        } else if (viewId == R.id.extend_service_btn) {
            RNUtils.INSTANCE.startCloudService(this,13,2008, playDataInfo);
        } else if (viewId == R.id.playback_cloudspace) {
            HikStat.onEvent(13299);
            // This click comes from the space tip shown by noDisplaycloudVideos.
            RNUtils.INSTANCE.openCloudSpacePage(this, playDataInfo);
        }
    }

    @Override
    public void displayLoadCloudVideoFailed(int errorCode, String message) {
        mDateRefreshRecyclerView.onRefreshComplete();
        // The retry button reloads whatever date the calendar header currently shows.
        mCloudLoadingView.retry(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCloudLoadingView.loading();
                loadCloudVideo(mCloudCalendarLayout.getCurrentDateString());
            }
        });
    }

    @Override
    public void noDisplaycloudVideos() {
        // Disables edit and hides the bottom bar, since there is nothing to select.
        setEditEnabeled(false);
        mDateRefreshRecyclerView.onRefreshComplete();
        mDateRefreshRecyclerView.setVisibility(View.GONE);
        mCloudLoadingView.dismiss();

        // A day that counts as having cloud space gets the space tip with a link to the space
        // page. Otherwise the plain no-data view is shown.
        if (mVideoSpaceHelper.hasCloudSpace(mCloudCalendarLayout.getCurrentDateString())) {
            mNoDataLayout.setVisibility(View.GONE);
            if (mSpaceTipLayout == null) {
                mSpaceTipLayout = (ViewGroup) mSpaceTipViewStub.inflate();
            }
            mSpaceTipLayout.setVisibility(View.VISIBLE);
            mSpaceTipLayout.findViewById(R.id.playback_cloudspace).setOnClickListener(this);
            HikStat.onEvent(13298);
        } else {
            mSpaceTipViewStub.setVisibility(View.GONE);
            if (mNoDataLayout.getTag() == null) {
                mNoDataLayout.setTag(mNoDataLayout.inflate());
            }
            mNoDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteCloudFileSuccess(List<CloudFile> cloudFiles) {
        // exitEdit runs first and redraws with the old data. The removal below then redraws again
        // without the deleted files.
        exitEdit();
        showToast(R.string.delete_success);
        if (null != cloudFiles) {
            // removeAll matches by CloudFile equality, and the files are removed from the flat
            // list and from every hour group.
            mDayCloudFiles.removeAll(cloudFiles);

            if (null != historyCloudFiles) {
                for (HistoryCloudFile historyCloudFile : historyCloudFiles) {
                    if (null != historyCloudFile.getCloudFileList()) {
                        historyCloudFile.getCloudFileList().removeAll(cloudFiles);
                    }
                }
                displayHistoryCloudVideo(historyCloudFiles, getScrollPosition());
            }
        }
        if(mFromPlayback) {
            YsPlaybackPlugin.playbackCalendarStaticInfo.setDeletedFiles(true);
        }
    }

    @Override
    public void deleteAllCloudFileSuccess() {
        exitEdit();
        // Everything is reloaded from the day query, since no files remain to show.
        initHasVideoDays();
        if(mFromPlayback) {
            YsPlaybackPlugin.playbackCalendarStaticInfo.setDeletedFiles(true);
        }
    }

    @Override
    public void deleteAllFileFail(VideoGoNetSDKException e) {
        exitEdit();
        showToast(e);
        // For the two error codes checked here, the local cache is cleared as if the delete had
        // succeeded, and the days are reloaded.
        if (e.getErrorCode() == 1300037 || e.getErrorCode() == 1300038) {
            // 更新数据
            CloudRepository.deleteAllCloudFile(playDataInfo.getPlayDeviceSerial(), playDataInfo.getPlayChannelNo()).local();
            initHasVideoDays();
            if(mFromPlayback) {
                YsPlaybackPlugin.playbackCalendarStaticInfo.setDeletedFiles(true);
            }
        }
    }

    @Override
    public void deleteCloudFileFail(VideoGoNetSDKException e) {
        exitEdit();
        showToast(e);
        if (e.getErrorCode() == 1300037 || e.getErrorCode() == 1300038) {
            // 更新数据
            loadCloudVideo(mCloudCalendarLayout.getCurrentDateString());
            if(mFromPlayback) {
                YsPlaybackPlugin.playbackCalendarStaticInfo.setDeletedFiles(true);
            }
        }
    }

    private Date removeHourMinuteSecond(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = sdf.format(date);

        try {
            return sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    private void showCalendarPopupWindow() {
        // Does nothing when the popup is already open, so repeated pulls cannot stack popups.
        if (mListCalendarPopupWindow != null && mListCalendarPopupWindow.isShowing()) {
            return;
        }

        mListCalendarPopupWindow = new CloudListCalendarPopupWindow(this, mTitleBar, mCloudCalendarLayout.getCurrentDateString(), playDataInfo, mCloudSpaceAdvertising);
        mListCalendarPopupWindow.setItemVideoDays(mVideoSpaceHelper.getVideoDays());
        // A missing ad is requested again. displayCloudSpaceAdvertising passes it into this popup
        // if it is still showing.
        if(mCloudSpaceAdvertising == null) {
            getPresenter().getCloudSpaceAdvertisement(playDataInfo.getPlayDeviceSerial(),playDataInfo.getPlayChannelNo());
        }
        mListCalendarPopupWindow.setOnCalendarSelectDayClickListener(new CloudListCalendarPopupWindow.OnCalendarSelectDayClickListener() {
            @Override
            public void onCalendarSelectDayClickListener(PopupWindow popupWindow, Date date) {
                // Dismisses first, then moves the header to the picked date and loads it.
                popupWindow.dismiss();
                mCloudCalendarLayout.setCurrentDate(date);
                loadCloudVideo(date);
            }

            @Override
            public void OnDismissListener() {
            }
        });
    }

    @Override
    public void hasVideoDaysSuccess(List<ItemVideoDay> itemVideoDays) {

        // A null or empty result takes the no-video path instead of loading a day.
        if (itemVideoDays != null && itemVideoDays.size() > 0) {
            mVideoSpaceHelper.setVideoDays(itemVideoDays);

            // An open popup gets the new days right away.
            if (mListCalendarPopupWindow != null && mListCalendarPopupWindow.isShowing()) {
                mListCalendarPopupWindow.setItemVideoDays(itemVideoDays);
            }
            mCloudCalendarLayout.setVisibility(View.VISIBLE);
            mCloudCalendarLayout.setVideoDayList(itemVideoDays);

            // Loads the date the calendar header currently shows.
            loadCloudVideo(mCloudCalendarLayout.getCurrentDateString());
        } else {
            noVideoDays();
        }
    }

    @Override
    public void hasVideoDaysFail(Exception errorInfo) {
        // Retry runs the whole day query again.
        mCloudLoadingView.retry(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHasVideoDays();
            }
        });
    }

    @Override
    public void displayCloudWeeklyAdvertising(CloudWeeklyReports cloudWeeklyadverData) {
        // A null or invisible report leaves the weekly loader null, and setWeeklyVisible then has
        // no effect.
        if(null != cloudWeeklyadverData && cloudWeeklyadverData.isVisible()){
            mCloudWeekLoader = new CloudWeekLoader(this, mCloudWeeklyLayout, cloudWeeklyadverData);
        }
    }

    @Override
    public void getCloudVideoDetailSuccess(List<CloudFile> mRequestCloudFiles, List<CloudFile> cloudFiles) {
        LogUtil.d(TAG, "preCloudFiles:" + mRequestCloudFiles.size() + "," + "resCloudFiles:" + cloudFiles.size());
        // Matches each requested file to a returned one by key and copies the returned data into
        // the requested object. Requested files with no match keep their current data. For
        // example, if 3 keys are sent and 2 come back, the third is unchanged.
        for (CloudFile preCloudFile : mRequestCloudFiles) {
            // Header placeholders and other entries without a key are skipped.
            if (TextUtils.isEmpty(preCloudFile.getKey())) {
                continue;
            }
            for (CloudFile resCloudFile : cloudFiles) {
                if (preCloudFile.getKey().equals(resCloudFile.getKey())) {//找到对应的云视频数据 , 则补充数据
                    // The requested objects are the ones held by historyCloudFiles, so the redraw
                    // below shows the copied data.
                    preCloudFile.copy(resCloudFile);
                    break;
                }
            }
        }

        displayHistoryCloudVideo(historyCloudFiles, getScrollPosition());
    }

    @Override
    public void displayCloudSpaceAdvertising(CloudSpaceAdvertising cloudPartInfoData) {

        // Kept for future popups. A popup already on screen is updated right away.
        this.mCloudSpaceAdvertising = cloudPartInfoData;
        if(mListCalendarPopupWindow != null && mListCalendarPopupWindow.isShowing()) {
            mListCalendarPopupWindow.setCloudSpaceAdvertising(mCloudSpaceAdvertising);
        }
    }
}
