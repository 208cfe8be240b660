/*
 * Shows alarm messages one page at a time in a swipeable full-screen gallery, with a picture or a
 * video-frame sequence per message and a bottom bar of details and actions: playback, live view,
 * share, save, collect to cloud space and phone alarm service. The list comes from the intent,
 * from the alarm log manager's cached list, or, for a door alarm, from one presenter fetch. In
 * list mode the gallery ends with a loader page whose binding fetches older messages. Each
 * selection runs setupAlarmInfo, which fills the bars, sets button states and starts a background
 * task that marks the message read. Locked pictures ask for a password in one shared dialog, and
 * mIsDecrypt, hasShowDialog, mVideoModeList and the row view tags carry decryption and
 * picture/video state between the adapter's load callbacks and the activity.
 */
package com.videogo.message.detail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.oblatix.xrouter.XRouter;
import com.facebook.react.bridge.WritableArray;
import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.alarm.AlarmLogInfoManager;
import com.videogo.alarm.AlarmType;
import com.videogo.alarm.AnalysisData;
import com.videogo.alarm.DoorAssociateCatEyeInfo;
import com.videogo.alarm.DynamicInfo;
import com.videogo.common.ActivityStack;
import com.videogo.common.HikAsyncTask;
import com.videogo.constant.UrlManager;
import com.videogo.data.configuration.SystemConfigRepository;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceAlarmRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceCategory;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.YSDeviceCategory;
import com.videogo.eventbus.cateyeevent.CorrectDetecterRecordDoneEvent;
import com.videogo.eventbus.mixedevent.CloseNetdiscCollectionSucessModalEvent;
import com.videogo.eventbus.reactnative.WriteParamsEvent;
import com.videogo.exception.GlideExtraException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.glide.OblatixFileLoader;
import com.videogo.glide.decrypt.DecryptFileInfo;
import com.videogo.glide.decrypt.DecryptFileOpener;
import com.videogo.glide.decrypt.DecryptPasswordInfo;
import com.videogo.glide.progress.ProgressTarget;
import com.videogo.glide.transformation.DynamicImagTransform;
import com.videogo.glide.url.MessageImageUrl;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.message.ActivityUtils;
import com.videogo.message.AlertImageLoader;
import com.videogo.message.MessageCtrl;
import com.videogo.message.MessageUtil;
import com.videogo.message.MsgImageStatus;
import com.videogo.message.R;
import com.videogo.message.http.data.MyAlarmMessageRepository;
import com.videogo.model.v3.alarm.AlarmValueAddedInfo;
import com.videogo.model.v3.cateye.DetectionRecordInfo;
import com.videogo.model.v3.configuration.SystemConfigInfo;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.doorlock.AlarmInfo;
import com.videogo.model.v3.message.AlarmExtensionInfo;
import com.videogo.model.v3.message.AlarmMessage;
import com.videogo.model.v3.message.AlarmTagInfo;
import com.videogo.reactnative.navigator.RNDeviceCatEyeNavigator;
import com.videogo.reactnative.navigator.RNDeviceNavigator;
import com.videogo.reactnative.navigator.RNServiceCloudNavigator;
import com.videogo.reactnative.navigator.RNServiceTelNavigator;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.EZDateFormat;
import com.videogo.util.FileUtil;
import com.videogo.util.GenerateFilePath;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.util.NetworkUtil;
import com.videogo.util.SDCardUtil;
import com.videogo.util.WebUtil;
import com.videogo.widget.AlertImageView;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.ShareDialog;
import com.videogo.widget.TitleBar;
import com.videogo.widget.common.SingleEditText;
import com.videogo.widget.oblatix.EZToast;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.widget.loading.LoadingTextView;
import com.videogo.widget.sdk.AdapterView;
import com.videogo.widget.zoomgallery.ZoomGallery;
import com.videogo.xrouter.navigator.DownloadNavigator;
import com.videogo.xrouter.navigator.MessagePlayBackNavigator;
import com.videogo.xrouter.navigator.WebNavigator;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

/**
 * 查看报警消息大图界面。
 */
@Route(path = "/message/MessageImageActivity", extras = 5)
public class MessageImageActivity extends BaseActivity<MessageImageActivityContract.Presenter> implements MessageImageActivityContract.View {
    public static final String TAG = MessageImageActivity.class.getSimpleName();

    public static final long HIDE_BAR_DELAY = 2000L;
    public static final int MSG_HIDE_BAR = 1;

    /**
     * Source mode read from the intent. 1, the default, lets the adapter add a loader page and
     * fetch older messages; 4 means a single door alarm fetched by id, with no loader page. finish
     * hands the list back to the caller for every mode except 1, and CheckAlarmInfoTask counts a
     * read-marking as a data change only outside mode 1.
     */
    public int mDataType = 1;

    // 报警消息搜索条件
    public SearchInfo mSearchInfo;
    // 门锁事件关联的猫眼抓拍信息，可为空
    public DoorAssociateCatEyeInfo doorAssociateCatEyeInfo;

    /**
     * Messages the gallery pages through. Its indices are the adapter positions also used by
     * mCurrentIndex, mVideoModeList, mCheckTasks and mEncryptedArray. It can be the very object
     * returned by the log manager, so the load paths compare by identity before appending to it.
     */
    public List<AlarmLogInfoEx> mAlarmList;
    public AlarmLogInfoManager mAlarmLogInfoManager;

    public MessageCtrl mMessageCtrl;

    /**
     * Index of the message on screen. It stays -1 until initData finds the intent's message or the
     * gallery reports a selection. Handlers compare it with mAlarmList.size() before indexing, and
     * an index equal to the size is the loader page.
     */
    public int mCurrentIndex = -1;
    /**
     * Bar visibility last chosen by a tap. setupAlarmInfo reapplies it on every selection, so
     * swiping keeps the bars hidden or shown as the user left them.
     */
    public boolean mCurrentBarVisibility = true;

    /**
     * Set when the user leaves for SMS verification from the password dialog. onResume then
     * rebinds the gallery. If a picture still fails as locked, the load callback reopens the
     * dialog through unlock and clears the flag, so the re-prompt happens once.
     */
    public boolean mIsDecrypt = false;
    /**
     * True while the current message shows as a frame sequence instead of a picture. It decides
     * which stored result share and collection read, whether download is offered, and which share
     * label the menu uses.
     */
    public boolean mIsVideo = false;
    /**
     * Keeps the load callbacks from opening the password dialog more than once for the page on
     * screen. It is cleared on every selection and on a real mode switch, and set as soon as a
     * prompt opens.
     */
    public boolean hasShowDialog = false;

    /**
     * Read-marking tasks still running, keyed by position. A message scrolled back to before its
     * task ends does not get a second task.
     */
    public SparseArray<CheckAlarmInfoTask> mCheckTasks = new SparseArray<>();

    /**
     * Time of the last successful page load. finish passes it back to the caller.
     */
    public long mLastLoadTime;
    /**
     * Becomes true after a successful page load, or after a read-marking outside mode 1. finish
     * then reports RESULT_OK instead of RESULT_CANCELED.
     */
    public boolean mDataChanged;
    /**
     * Set by error 99998 while the list is non-empty. getCount then drops the trailing loader
     * page, so no further page is requested.
     */
    public boolean mNoMoreData;

    public Dialog mSafePasswordDialog;
    public ShareDialog mShareDialog;
    /**
     * Non-null while a GetAlarmMessageTask runs. It is set in onPreExecute and cleared in
     * onPostExecute, so rebinding the loader page does not start a second request.
     */
    public GetAlarmMessageTask mSingleTask;

    public ImageView mCatEyeHead;
    public TextView mCatEyeTitle;
    public TextView mCatEyeWhoAmI;
    public TextView mCatEyeTip;

    /**
     * Opens a downloaded picture with a decryption key. tryDecrypt takes a non-null result as
     * proof that the key fits.
     */
    public DecryptFileOpener mFileOpener;

    /**
     * Base bitmap request for gallery pictures, built once in initData with load_failed_bg as its
     * error drawable.
     */
    public RequestBuilder<Bitmap> mImageRequestBuilder;

    // 某些报警类型支持视频和图片格式切换
    public SparseArray<Boolean> mVideoModeList;// key为消息位置，value为是否显示视频
    public View topMenu;// 视频/图片切换按钮布局，当前消息支持视频图片时显示
    public TextView videoButton;// 视频按钮
    public TextView imageButton;// 图片按钮

    public LocalInfo mLocalInfo;
    public AlarmInfo mDoorAlarmInfo;
    /**
     * Days a non-cloud alarm picture stays loadable from the network. initData reads it from the
     * cached system config and uses 3 when the config is missing or holds 0. loadImage treats
     * older pictures as expired and asks only the cache for them.
     */
    public int imageValidDay = 0;
    public ImageAdapter mAdapter;

    // 当前屏幕方向
    public int mOrientation = Configuration.ORIENTATION_PORTRAIT;
    // 是否来自流量分析消息
    public boolean isFromFlowAnalysis = false;

    /**
     * setupHumanDetectionTitle sets these when it shows a human, car or pet label. Playback,
     * collection and the accuracy buttons read the car and pet flags to send extra stat events.
     * Nothing in this class sets them back to false.
     */
    public boolean isShowingPerson = false;
    public boolean isShowingCar = false;
    public boolean isShowingPet = false;

    /**
     * Parses the NVR customer-info string. matches() needs the whole string to fit. For example,
     * "type=1|name=Front|relative=3" gives "Front" in group 2 and "3" in group 3, and
     * setupMatchInfo shows those two values.
     */
    public Pattern customInfoPattern = Pattern.compile("type=([0-9]*)\\|name=(.*)\\|relative=([0-9]*)");

    public RelativeLayout mTitleLayout;
    public TitleBar mTitleBar;
    public ViewGroup mMenuLayout;
    public TextView mMenuPlayView;
    public TextView mMenuShareView;
    public TextView mMenuDownloadView;
    public TextView mMenuTelAlarmView;

    public View rightMenu;
    public View rightNotice;// 右上角红点提示
    public CompoundButton mTitleMenuButton;

    // 检测到的人、车、宠物等详情
    public TextView mHumanDetectionTitle;
    public TextView mCarDetectionTitle;
    public TextView mPetDetectionTitle;

    public ViewGroup mBottomBar;
    public Button mVideoButton;// 回放按钮
    public TextView mMessageTypeView;
    public TextView mMessageTimeView;
    public TextView mMessageMatchView;// nvr的匹配信息
    public TextView mMessageFromView;
    public View mCollectionButton;// 收藏按钮

    public View mExraView;

    public ZoomGallery mGallery;

    public LinearLayout mControlLayout;
    public LinearLayout mCatEyeLayout;
    public LinearLayout mHumanDetectionLayout;// 识别结果反馈布局
    public LinearLayout mHumanDetectionButton;// 识别结果反馈按钮

    public TextView mHumanDetectionTv;
    public TextView mDetectorLinkIpcTv;// 关联摄像机提示
    public TextView mMessageTag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers this instance with the app's activity stack under its class name before the
        // base class sets up the page.
        ActivityStack.getInstance().addSingleActivity(MessageImageActivity.class.getName(), this);
        super.setPageKey(30011);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_image_page);
        ButterKnife.bind(this);
        // Order matters here. Views must exist before initTitleBar and initViews, and initViews
        // needs mAlarmList and mCurrentIndex from initData to select and describe the first
        // message. The listeners are attached only after that first manual setup.
        findViews();
        initData();
        initTitleBar();
        initViews();
        setListner();
        setPresenter(new MessageImageActivityPresenter(this, this));
        // A door alarm starts with an empty list that onGetAlarmMessageSuccess fills. Any other
        // start with a null or empty list closes the page at once.
        if (mDoorAlarmInfo != null) {
            getPresenter().getAlarmMessage(mDoorAlarmInfo.getAlarmId(), mDoorAlarmInfo.getDeviceSerial());
        } else if (mAlarmList == null || mAlarmList.size() <= 0) {
            finish();
        }
        // EventBus refuses to register the same subscriber twice, so the check avoids a second
        // call. onDestroy unregisters with the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 查找视图
     */
    private void findViews() {
        mTitleBar = findViewById(R.id.title_bar);
        mMenuLayout = findViewById(R.id.menu_layout);
        mMenuPlayView = findViewById(R.id.menu_play);
        mMenuDownloadView = findViewById(R.id.menu_download);
        mMenuShareView = findViewById(R.id.menu_share);
        mMenuTelAlarmView = findViewById(R.id.menu_tel);
        mBottomBar = findViewById(R.id.bottom_bar);
        mMessageTypeView = findViewById(R.id.message_type);
        mMessageMatchView = findViewById(R.id.message_match);
        mMessageTimeView = findViewById(R.id.message_time);
        mMessageFromView = findViewById(R.id.message_from);
        mVideoButton = findViewById(R.id.video_button);
        mCollectionButton = findViewById(R.id.collection_button);
        mGallery = findViewById(R.id.gallery);// 图片查看器

        // The picture/video switch sits in the middle of the title bar and starts INVISIBLE.
        // onItemSelected shows it only for messages that support both forms, directly or through
        // their linked camera message.
        topMenu = LayoutInflater.from(this).inflate(R.layout.message_image_top_button, null);
        mTitleBar.addCenterView(topMenu);
        videoButton = topMenu.findViewById(R.id.button_video);// 视频/图片切换的两个按钮
        imageButton = topMenu.findViewById(R.id.button_image);
        topMenu.setVisibility(View.INVISIBLE);
    }

    /**
     * 从intent中获取数据
     */
    private void initData() {
        mMessageCtrl = MessageCtrl.getInstance();
        mAlarmLogInfoManager = AlarmLogInfoManager.getInstance();
        mFileOpener = new DecryptFileOpener();

        mImageRequestBuilder = Glide.with(this).asBitmap()
                .apply(new RequestOptions().error(R.drawable.load_failed_bg));
        mVideoModeList = new SparseArray<>();

        // Falls back to mode 1 when the caller passes no flag.
        mDataType = getIntent().getIntExtra("com.oblatix.smart.EXTRA_FLAG", 1);
        isFromFlowAnalysis = getIntent().getBooleanExtra("com.oblatix.smart.EXTRA_FLOW_ANALYSIS", false);

        // A list passed in the intent wins over everything else. Without one, mode 4 takes the
        // door alarm parcel and starts with an empty list, and any other mode uses the list
        // returned by the log manager directly.
        if( Parcels.unwrap(getIntent().getParcelableExtra("com.oblatix.smart.EXTRA_ALARM_LIST")) != null ){// 传入的报警消息列表
            mAlarmList = Parcels.unwrap(getIntent().getParcelableExtra("com.oblatix.smart.EXTRA_ALARM_LIST"));
        } else if (mDataType == 4) {// 传入的是门锁报警信息
            mDoorAlarmInfo = Parcels.unwrap(getIntent().getParcelableExtra("com.oblatix.smart.EXTRA_DOOR_ALARM"));
            mAlarmList = new ArrayList<>();
        } else {// 使用缓存的报警消息列表
            mAlarmList = mAlarmLogInfoManager.getAlarmLogList();
        }

        mSearchInfo = Parcels.unwrap(getIntent().getParcelableExtra("com.oblatix.smart.MESSAGE_SEARCH_INFO"));
        doorAssociateCatEyeInfo = Parcels.unwrap(getIntent().getParcelableExtra("com.oblatix.smart.EXTRA_DOOR_CATEYE"));// 关联上的猫眼事件
        // A device id becomes a search filter of the form serial_channel. For example, device
        // "ABC" with no channel extra gives "ABC_1". The search info is created when the caller
        // sent none, and load-more then goes through the presenter's search instead of
        // GetAlarmMessageTask.
        String deviceId = getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");
        int mChannelNo = getIntent().getIntExtra("com.oblatix.smart.EXTRA_CHANNEL_NO", 1);
        if (!TextUtils.isEmpty(deviceId)) {
            if (null == mSearchInfo) {
                mSearchInfo = new SearchInfo();
            }
            mSearchInfo.setDeviceSerialInfo(deviceId + "_" + mChannelNo);
        }

        // 当前选中的报警消息
        AlarmLogInfoEx alarmLogInfo = null;
        // The parcel is unwrapped once for the type check and again to keep the value.
        if(Parcels.unwrap(getIntent().getParcelableExtra("com.oblatix.smart.EXTRA_ALARM_INFO")) instanceof AlarmLogInfoEx) {
            alarmLogInfo = Parcels.unwrap(getIntent().getParcelableExtra("com.oblatix.smart.EXTRA_ALARM_INFO"));
        }
        // Finds the selected message in the list. When nothing matches, mCurrentIndex stays -1 and
        // initViews shows no details until the gallery reports a selection.
        if (alarmLogInfo != null && mAlarmList != null) { // 查找当前报警消息在列表中的位置
            if (TextUtils.isEmpty(alarmLogInfo.getAlarmMessage().getAlarmId())) {// 无alarmId时按设备序列号、通道号、报警类型和开始时间匹配
                for (int index = 0; index < mAlarmList.size(); index++) {
                    AlarmLogInfoEx info = mAlarmList.get(index);
                    if (info.getAlarmMessage().getDeviceSerial().equals(alarmLogInfo.getAlarmMessage().getDeviceSerial())
                            && info.getAlarmMessage().getChannelNo() == alarmLogInfo.getAlarmMessage().getChannelNo()
                            && info.getAlarmMessage().getAlarmType() == alarmLogInfo.getAlarmMessage().getAlarmType()
                            && info.getAlarmMessage().getAlarmStartTime() == alarmLogInfo.getAlarmMessage().getAlarmStartTime()) {
                        mCurrentIndex = index;
                        break;
                    }
                }
            } else {
                // List entries with an empty id are skipped, so an id match never lands on one of
                // them.
                for (int i = 0; i < mAlarmList.size(); i++) {
                    String alarmId = mAlarmList.get(i).getAlarmMessage().getAlarmId();
                    if (!TextUtils.isEmpty(alarmId) && alarmId.equals(alarmLogInfo.getAlarmMessage().getAlarmId())) {
                        mCurrentIndex = i;
                        break;
                    }
                }
            }
        }

        mLocalInfo = LocalInfo.getInstance();
        SystemConfigInfo systemCfg = SystemConfigRepository.getSystemConfig().local();
        if (systemCfg != null) {
            imageValidDay = systemCfg.getAlarmPictureValidatePeriod();
        }
        // Example: a missing config and a stored period of 0 both end up as 3 days.
        imageValidDay = imageValidDay == 0 ? 3 : imageValidDay;

        mCloudSpaceLoader = new CloudSpaceLoader(this);
    }

    public CloudSpaceLoader mCloudSpaceLoader;

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An exception from onBackPressed is only printed, so the back button never
                // crashes the page.
                try {
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        rightMenu = LayoutInflater.from(this).inflate(R.layout.message_image_right_button, null);
        rightNotice = rightMenu.findViewById(R.id.more_notice);
        // The red dot shows until the menu toggle is used once. TEL_ALARM_FLAG lives in
        // GlobalVariable, so the first toggle on any page hides the dot on later pages too.
        rightNotice.setVisibility(GlobalVariable.TEL_ALARM_FLAG.get() ? View.GONE : View.VISIBLE);
        mTitleMenuButton = (CheckTextButton) rightMenu.findViewById(R.id.more_button);
        mTitleMenuButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any toggle marks the notice as seen, then shows or hides the drop-down menu. The
                // menu hides download in video mode and relabels share for the current mode.
                GlobalVariable.TEL_ALARM_FLAG.set(true);
                rightNotice.setVisibility(GlobalVariable.TEL_ALARM_FLAG.get() ? View.GONE : View.VISIBLE);
                mMenuLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (mIsVideo) {
                    // 视频不支持存储
                    mMenuDownloadView.setVisibility(View.GONE);
                    // 报警视频分享
                    mMenuShareView.setText(R.string.share_video);
                } else {
                    mMenuDownloadView.setVisibility(View.VISIBLE);
                    // 报警图片分享
                    mMenuShareView.setText(R.string.share_picture);
                }
            }
        });

        mTitleBar.addRightView(rightMenu);
    }

    /**
     * 初始化图片列表并显示当前报警消息
     */
    private void initViews() {
        mAdapter = new ImageAdapter();
        mGallery.setAdapter(mAdapter);
        mGallery.setFlingEnable(false);

        // The gallery listener is attached later, in setListner, so the first message is selected
        // and described here by hand.
        if (mCurrentIndex >= 0 && mCurrentIndex < mAlarmList.size()) {
            mGallery.setSelection(mCurrentIndex);
            setupAlarmInfo(mCurrentIndex, mAlarmList.get(mCurrentIndex));
        }
        // Draws the two cat-eye actions underlined.
        mCatEyeTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mCatEyeWhoAmI.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setListner() {
        // One listener serves the bar buttons, the menu entries, the picture/video switch and
        // gallery taps. It dispatches on the view id and acts on the message at mCurrentIndex, and
        // does nothing when that index is at or past the end of the list, as on the loader page.
        // Most branches first close the drop-down menu.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentIndex < mAlarmList.size()) {
                    final AlarmLogInfoEx info = mAlarmList.get(mCurrentIndex);
                    int i = v.getId();
                    if (i == R.id.video_button || i == R.id.full_video_button) {
                        mTitleMenuButton.setChecked(false);
                        AlarmLogInfoEx relationAlarm = info.getRelationAlarm();
                        // For a detector message linked to a camera, playback uses the camera's
                        // recording. The linked alarm is used only when its type is
                        // DETECTOR_IPC_LINK, otherwise the message itself.
                        if( relationAlarm == null || relationAlarm.getEnumAlarmType() != AlarmType.DETECTOR_IPC_LINK){
                            relationAlarm = info;
                        }

                        if (isShowingCar) {
                            HikStat.onEvent(17066);
                        }
                        if (isShowingPet) {
                            HikStat.onEvent(17070);
                        }
                        if (doorAssociateCatEyeInfo != null) {
                            HikStat.onEvent(15421);
                        }
                        // The playback window comes from the chosen alarm's start time with its
                        // pre- and delay times, on its own device serial and channel.
                        XRouter.getRouter().create(MessagePlayBackNavigator.class).getMessagePlayBackService().goToMessageVideoActivity(MessageImageActivity.this,
                                relationAlarm.getAlarmMessage().getAlarmStartTime(),
                                relationAlarm.getAlarmMessage().getAlarmName(),
                                relationAlarm.getAlarmMessage().getAlarmId(),
                                relationAlarm.getAlarmMessage().getPreTime(),
                                relationAlarm.getAlarmMessage().getDelayTime(),
                                relationAlarm.getAlarmMessage().getDeviceSerial(),
                                relationAlarm.getAlarmMessage().getChannelNo(),
                                true);
                        overridePendingTransition(R.anim.window_anim_slide_in_right,
                                R.anim.window_anim_fade_out);
                    } else if (i == R.id.collection_button) {
                        mTitleMenuButton.setChecked(false);
                        HikStat.onEvent(MessageImageActivity.this, mIsVideo ? HikAction.ACTION_message_video_collect : HikAction.ACTION_message_collect);
                        HikStat.onEvent(17033);
                        if (isShowingCar) {
                            HikStat.onEvent(17065);
                        }
                        if (isShowingPet) {
                            HikStat.onEvent(17069);
                        }
                        if (doorAssociateCatEyeInfo != null) {
                            HikStat.onEvent(15420);
                        }

                        // File type 1 collects the video frames and 2 the picture. A message that
                        // does not support the video form always collects its picture, even in
                        // video mode.
                        AlarmMessage alarmMessage = info.getAlarmMessage();
                        if (null != alarmMessage) {
                            getPresenter().addCloudSpaceFile(alarmMessage.getDeviceSerial(), alarmMessage.getChannelNo(), alarmMessage.getAlarmId(),
                                    alarmMessage.getAlarmName() + getString(R.string.cloud_space_souce_type_alarm),
                                    mIsVideo && info.isSupportVideoImage() ? 1 : 2);
                        }
                    } else if (i == R.id.menu_play) {
                        mTitleMenuButton.setChecked(false);
                        HikStat.onEvent(MessageImageActivity.this, HikAction.EM_realPlay);
                        play(info);
                    } else if (i == R.id.menu_share) {
                        mTitleMenuButton.setChecked(false);
                        HikStat.onEvent(MessageImageActivity.this, HikAction.ACTION_message_detail_share);
                        // Expired non-cloud pictures cannot be shared; isAlarmPictureExpire holds
                        // the cut-off.
                        if (isAlarmPictureExpire(info)) {
                            showToast(R.string.image_expire_share_hint);
                            return;
                        }
                        // Sharing reads what the current page's load callbacks stored in its view
                        // tags: the frame map in video mode, the bitmap otherwise. When nothing is
                        // stored, the load-status tag picks the locked message or the failed one.
                        // No selected view means nothing happens.
                        if (mGallery.getSelectedView() != null) {
                            if (mIsVideo) {
                                Object obj = mGallery.getSelectedView().getTag(R.id.tag_key_video_bitmap);
                                Object state = mGallery.getSelectedView().getTag(R.id.tag_key_load_image_result);
                                if (obj != null) {
                                    share(info, (Map<String, Bitmap>) obj);
                                } else if (state != null && state == MsgImageStatus.IS_LOCKED) {
                                    showToast(R.string.device_encrypted_unable_to_share);
                                } else {
                                    showToast(R.string.video_load_failed_unable_to_share);
                                }
                            } else {
                                Object state = mGallery.getSelectedView().getTag(R.id.tag_key_load_image_result);
                                Bitmap bitmap = (Bitmap) mGallery.getSelectedView().getTag(R.id.tag_key_bitmap);
                                if (bitmap != null) {
                                    share(info, bitmap);
                                } else if (state != null && state == MsgImageStatus.IS_LOCKED) {
                                    showToast(R.string.device_encrypted_unable_to_share);
                                } else {
                                    showToast(R.string.image_load_failed_unable_to_share);
                                }
                            }
                        }
                    } else if (i == R.id.menu_download) {
                        mTitleMenuButton.setChecked(false);
                        HikStat.onEvent(MessageImageActivity.this, HikAction.ACTION_message_detail_download);
                        save(info);
                    } else if (i == R.id.menu_tel) {
                        mTitleMenuButton.setChecked(false);
                        HikStat.onEvent(MessageImageActivity.this, HikAction.ACTION_message_tel_service);
                        HikStat.onEvent(100041);
                        HikStat.onEvent(17059);
                        HikStat.onEvent(17030);
                        // Device and camera come from the local cache only and may be null here;
                        // they are passed on unchanged.
                        DeviceInfo deviceInfo = DeviceRepository.getDevice(info.getAlarmMessage().getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
                        CameraInfo cameraInfo = CameraRepository.getCamera(info.getAlarmMessage().getDeviceSerial(), info.getAlarmMessage().getChannelNo()).local();
                        LocalInfo localInfo = LocalInfo.getInstance();
                        // The service URL is the server address, the fixed path and these query
                        // parameters, giving for example
                        // "…&sessionId=S&clientType=3&clientVersion=V&netType=N".
                        String extroParams = "&sessionId=" + VideoGoNetSDK.getInstance().getSessionID()
                                + "&clientType=" + 3
                                + "&clientVersion=" + CommonUtils.getVersionName(MessageImageActivity.this)
                                + "&netType=" + NetworkUtil.getNetTypeName(MessageImageActivity.this);
                        String url = localInfo.getServAddr() + UrlManager.PATH_PIC_TEL_ALARM_SERVICE + extroParams;
                        RNServiceTelNavigator.startServiceTelephoneAlarmIndex(MessageImageActivity.this, deviceInfo, cameraInfo, url, 16, 1004);
                    } else if (i == R.id.button_image) {
                        mTitleMenuButton.setChecked(false);
                        // Switching back to the picture while the current page is known to be
                        // locked asks for the password at once. The guard is reset first so an
                        // earlier prompt does not block it, and the dialog targets the linked
                        // camera message when there is one.
                        if (mIsVideo) {
                            HikStat.onEvent(MessageImageActivity.this, HikAction.ACTION_homepage_message_event_picture);
                            hasShowDialog = false;
                            if (mCurrentIndex < mAlarmList.size() && mAdapter.isEncrypted(mCurrentIndex)) {
                                AlarmLogInfoEx temp2 = info;
                                temp2.getEnumAlarmType();
                                AlarmLogInfoEx relationAlarm = temp2.getRelationAlarm();
                                if (relationAlarm != null && relationAlarm.getEnumAlarmType() == AlarmType.DETECTOR_IPC_LINK) {
                                    hasShowDialog = true;
                                    showInputSafePassword(relationAlarm);
                                } else {
                                    hasShowDialog = true;
                                    showInputSafePassword(temp2);
                                }
                            }
                        }
                        // setMenuChecked records the mode for this position and rebinds the
                        // gallery, which reloads the page in the new form.
                        mIsVideo = false;
                        setMenuChecked();
                    } else if (i == R.id.button_video) {
                        mTitleMenuButton.setChecked(false);
                        // Only a real switch from picture mode resets the prompt guard; tapping
                        // video again keeps it.
                        if (!mIsVideo) {
                            HikStat.onEvent(MessageImageActivity.this, HikAction.ACTION_homepage_message_event_video);
                            hasShowDialog = false;
                        }
                        mIsVideo = true;
                        setMenuChecked();
                    } else if (i == R.id.gallery) {
                        // A tap on the gallery first closes an open menu. The bars toggle only
                        // when the menu was already closed.
                        if (mTitleMenuButton.isChecked()) {
                            mTitleMenuButton.setChecked(false);
                        } else {
                            toggleBarVisibility();
                        }
                    }
                }
            }
        };
        mVideoButton.setOnClickListener(clickListener);
        mCollectionButton.setOnClickListener(clickListener);
        mMenuPlayView.setOnClickListener(clickListener);
        mMenuDownloadView.setOnClickListener(clickListener);
        mMenuShareView.setOnClickListener(clickListener);
        mMenuTelAlarmView.setOnClickListener(clickListener);
        mGallery.setOnClickListener(clickListener);
        videoButton.setOnClickListener(clickListener);
        imageButton.setOnClickListener(clickListener);
        mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The new page may need its own password prompt, so the guard is cleared before
                // its load can fail.
                hasShowDialog = false;
                mCurrentIndex = position;
                if (mCurrentIndex < mAlarmList.size()) {
                    HikStat.onEvent(MessageImageActivity.this, HikAction.ACTION_MESSAGE_slide);
                    AlarmLogInfoEx info = mAlarmList.get(mCurrentIndex);
                    AlarmLogInfoEx relationAlarm = info.getRelationAlarm();
                    // 当前消息或其关联的摄像机消息支持视频图片
                    boolean supportVideoImage = info.isSupportVideoImage()
                            || (relationAlarm != null && relationAlarm.getEnumAlarmType() == AlarmType.DETECTOR_IPC_LINK
                            && relationAlarm.isSupportVideoImage());
                    if (supportVideoImage) {
                        topMenu.setVisibility(View.VISIBLE);
                    } else {
                        topMenu.setVisibility(View.INVISIBLE);
                    }
                    // On the first visit to a position, video becomes the default when the message
                    // or its linked camera message supports it. Later visits keep whatever the
                    // user chose through setMenuChecked, which writes the same map.
                    if (mVideoModeList.get(mCurrentIndex) == null) {
                        mVideoModeList.put(position, supportVideoImage);
                    }
                    if (mVideoModeList.get(mCurrentIndex) != null && mVideoModeList.get(mCurrentIndex)) {
                        mIsVideo = true;
                        setMenuChecked();
                    } else {
                        mIsVideo = false;
                        setMenuChecked();
                    }
                    setupAlarmInfo(mCurrentIndex, info);
                } else {
                    // A position past the list is the loader page, and the bars are hidden while
                    // it shows.
                    setBarVisibility(false);
                }
                // Every selection closes the drop-down menu.
                mTitleMenuButton.setChecked(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The bars consume every touch. Otherwise an unhandled tap on a bar could pass on to the
        // gallery sibling drawn beneath it.
        mTitleBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mBottomBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        if (doorAssociateCatEyeInfo != null) {
            // 门锁关联猫眼时禁止滑动切换
            mGallery.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_MOVE is swallowed. Down and up still reach the gallery, so taps
                    // keep toggling the bars while swiping to another message is blocked.
                    return event.getAction() == MotionEvent.ACTION_MOVE;
                }
            });
        } else {
            mGallery.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Without a linked cat-eye event the gallery handles every touch itself.
                    return false;
                }
            });
        }
    }

    /**
     * 是否为A1类报警
     */
    private boolean isA1AlarmType(DeviceInfo info, AlarmLogInfoEx alarmLogInfoEx) {
        // True for alarm-box and router devices and for the listed sensor alarm types. info must
        // not be null, since its model category is read first.
        AlarmType alarmType = alarmLogInfoEx.getEnumAlarmType();
        return info.getEnumModel().getCategory() == DeviceCategory.ALARM_BOX ||
                info.getEnumModel().getCategory() == DeviceCategory.ROUTER ||
                alarmType == AlarmType.SMOKE_ALARM ||
                alarmType == AlarmType.GAS_ALARM ||
                alarmType == AlarmType.WATER_ALARM ||
                alarmType == AlarmType.URGENT_BUTTON_ALARM ||
                alarmType == AlarmType.CURTAIN_ALARM ||
                alarmType == AlarmType.MOVE_MAGNETOMETER_ALARM;
    }

    /**
     * 报警图片是否过期
     */
    private boolean isAlarmPictureExpire(AlarmLogInfoEx info) {
        // Cloud-stored alarms never count as expired here.
        if (info.getAlarmCloud()) {
            return false;
        }
        // 图片保存时间
        SystemConfigInfo systemCfg = SystemConfigRepository.getSystemConfig().local();
        // Reads the period fresh on each call instead of using imageValidDay, with the same
        // fallback of 3 days for a missing config or 0.
        int alarmPictureValidatePeriod = systemCfg != null ? systemCfg.getAlarmPictureValidatePeriod() : 0;
        alarmPictureValidatePeriod = alarmPictureValidatePeriod == 0 ? 3 : alarmPictureValidatePeriod;

        long startTime = info.getAlarmMessage().getAlarmStartTime();
        // The 24L keeps the product in long arithmetic. In int, 30 days would be 2,592,000,000 ms
        // and overflow. With 3 days the limit is 259,200,000 ms, so an alarm that started 4 days
        // ago is expired.
        if (System.currentTimeMillis() - startTime > alarmPictureValidatePeriod * 24L * 3600 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * 是否不支持回放
     */
    private boolean isNoVideoplayBackAlarm(AlarmLogInfoEx info) {
        // A null type also counts as having no playback. setButtonEnable uses this last, after the
        // device checks, to force the playback button off.
        AlarmType alarmType = info.getEnumAlarmType();
        return alarmType == null
                || alarmType == AlarmType.IPC_UNLINKED
                || alarmType == AlarmType.TEMP_HIGH_ALARM
                || alarmType == AlarmType.TEMP_LOW_ALARM
                || alarmType == AlarmType.HUM_HIGH_ALARM
                || alarmType == AlarmType.UNDER_VOLTAGE_ALARM
                || alarmType == AlarmType.UNMANNED_ALARM;
    }

    /**
     * 根据门锁报警信息打开界面
     */
    public static void launchByAlarmId(Context context, AlarmInfo alarmInfo) {
        // Door alarm entry point. Flag 4 plus the door alarm parcel make initData start with an
        // empty list, and onCreate then fetches the message by alarm id and device serial.
        Intent imageIntent = new Intent(context, MessageImageActivity.class);
        imageIntent.putExtra("com.oblatix.smart.EXTRA_DOOR_ALARM", Parcels.wrap(alarmInfo));
        imageIntent.putExtra("com.oblatix.smart.EXTRA_FLAG", 4);
        context.startActivity(imageIntent);
    }

    @Override
    public void onGetRecordInfosForRnSuccess(WritableArray memberImgList, String deviceId, int chanelNo, WritableArray imgFaceTokenList, String faceToken, String memberId) {
        // Switches to the UI thread before closing the waiting dialog and opening the member
        // identification screen with the face data the presenter gathered.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissWaitingDialog();
                RNDeviceCatEyeNavigator.startRnWhoIsThis(MessageImageActivity.this,
                        deviceId,
                        chanelNo,
                        memberImgList,
                        imgFaceTokenList,
                        faceToken,
                        memberId);
            }
        });

    }

    @Override
    public void onGetRecordInfosForRnFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Also on the UI thread, so the toast and the dialog dismissal happen there.
                showToast(R.string.operational_fail);
                dismissWaitingDialog();
            }
        });
    }

    @Override
    public void onCorrectMemberErrorDetectionFailed(VideoGoNetSDKException e) {
        showToast(R.string.set_failed);
    }

    @Override
    public void onCorrectMemberErrorDetectionSuccess(AnalysisData analysisData) {
        // Clears the title, swaps in the corrected analysis data and reruns setupAlarmInfo, which
        // redraws the cat-eye block for the message on screen.
        showToast(R.string.alarm_time_submit_success);
        if (mCurrentIndex < mAlarmList.size()) {
            AlarmLogInfoEx alarmLogInfoEx = mAlarmList.get(mCurrentIndex);
            alarmLogInfoEx.getAlarmMessage().setAlarmTitle("");
            alarmLogInfoEx.getAlarmMessage().setAnalysisData(analysisData);
            setupAlarmInfo(mCurrentIndex, alarmLogInfoEx);
        }
    }

    @Override
    public void onCreateGifSuccess(String gifPath, String thumbPath, String gifUrl) {

    }

    @Override
    public void onCreateGifFailed(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void onAddCloudSpaceFileFailed(VideoGoNetSDKException e) {
        try{
            // The exception's payload is expected to be a BaseRespV3 carrying a code and message.
            // If the cast or the meta access fails, the cloud space view gets code -1 and an empty
            // message instead.
            BaseRespV3 respV3 = (BaseRespV3) e.getObject();
            mCloudSpaceLoader.loadCloudSpaceView(respV3.meta.code, respV3.meta.message);
        }catch (Exception ex) {
            mCloudSpaceLoader.loadCloudSpaceView(-1, "");
        }
    }

    @Override
    public void onAddCloudSpaceFileSuccess() {
        mCloudSpaceLoader.loadCloudSpaceView();
    }

    @Override
    public void onGetMemberId(final AlarmLogInfoEx alarmLogInfoEx, String memberId, DetectionRecordInfo record) {
        // Re-enables the head and title that onClick disabled while the member lookup ran. It then
        // opens the dynamic detail page, built from this alarm's picture, decryption fields, face
        // rectangle and token.
        mCatEyeHead.setClickable(true);
        mCatEyeTitle.setClickable(true);
        DynamicInfo item = new DynamicInfo();
        item.setPicUrl(alarmLogInfoEx.getAlarmMessage().getPicUrl());
        item.setCrypt(alarmLogInfoEx.getAlarmMessage().getCrypt());
        item.setCheckSum(alarmLogInfoEx.getAlarmMessage().getCheckSum());
        item.setFaceRect(alarmLogInfoEx.getAlarmMessage().getAnalysisData().getFaceRect());
        item.setFaceToken(alarmLogInfoEx.getAlarmMessage().getAnalysisData().getFaceToken());
        // Without a record, the member type falls back to 1000 and the member id and nickname stay
        // null.
        item.setMemberType(record == null ? 1000 : record.getMemberType());
        item.setSubSerial(alarmLogInfoEx.getAlarmMessage().getDeviceSerial());

        DynamicInfo.MemberData memberData = new DynamicInfo.MemberData();
        memberData.setMemberId(record == null ? null : record.getMemberData().getMemberId());
        memberData.setNickName(record == null ? null : record.getMemberData().getNickName());
        item.setMemberData(memberData);

        ActivityUtils.lunchDynamicDetailActivity(alarmLogInfoEx.getAlarmMessage().getDeviceSerial(), item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the shared React Native instance manager in step with this activity's pause,
        // resume and destroy.
        EZReactContextManager.getReactNativeHost().getReactInstanceManager().onHostPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from SMS verification rebinds every page, so locked pictures try to load
        // again.
        if (mIsDecrypt && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        EZReactContextManager.getReactNativeHost().getReactInstanceManager().onHostResume(this, null);
    }

    public void onError(int errorCode, String resultDes) {
        // Maps page-load error codes to feedback. 99991 is set by the load task when the network
        // is unavailable. 99998 means nothing more to load and, with a non-empty list, removes the
        // loader page. 106002 and 99997 go to the shared hardware and session handlers. Any other
        // code shows a generic service message with its description.
        switch (errorCode) {
            case 99991:
                this.showToast(resultDes, errorCode, R.string.message_refresh_fail_network_exception);
                break;
            case 106002:
                ActivityUtils.handleHardwareError(this);
                break;
            case 99997:
                ActivityUtils.handleSessionException(this);
                break;
            case 99998: {
                if (mAlarmList.size() > 0) {
                    mNoMoreData = true;
                    showToast(R.string.xlistview_footer_no_more);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 99999:
                this.showToast(resultDes, errorCode, R.string.message_refresh_fail_server_exception);
                break;
            default: {
                this.showToast(resultDes, errorCode, R.string.get_message_fail_service_exception, true);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregisters before the base class tears down, so no event arrives at a destroyed
            // page.
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        EZReactContextManager.getReactNativeHost().getReactInstanceManager().onHostDestroy(this);
    }

    public void onClick(View v) {
        // Click handling for the cat-eye and detection feedback views. It dispatches on the view
        // id like the bar listener and acts only when mCurrentIndex is inside the list.
        if (mCurrentIndex < mAlarmList.size()) {
            final AlarmLogInfoEx info = mAlarmList.get(mCurrentIndex);
            int i = v.getId();
            if (i == R.id.cat_eye_tip) {
                HikStat.onEvent(19057);
                // Asks before reporting the recognised member as wrong. Confirming sends the face
                // token for correction, and the result comes back through
                // onCorrectMemberErrorDetectionSuccess or the matching failure callback.
                new EZDialog.Builder(MessageImageActivity.this)
                        .setMessage(getString(R.string.not_this_person_tips, info.getAlarmMessage().getAnalysisData().getMemberName()))
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().correctMemberErrorDetection(info.getAlarmMessage().getAnalysisData().getFaceToken());
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();

            } else if (i == R.id.cat_eye_who_am_i) {
                HikStat.onEvent(19058);
                AlarmMessage alarmMessage = info.getAlarmMessage();
                String alarmId;
                // Pushed messages are looked up by their alarm file id, all others by alarm id.
                if (info.isFromPush()) {
                    alarmId = info.getAlarmMessage().getAlarmFileId();
                } else {
                    alarmId = info.getAlarmMessage().getAlarmId();
                }
                getPresenter().getRecordInfosForRn(alarmId,alarmMessage.getDeviceSerial());
            } else if (i == R.id.accuracy_button) {
                if (isShowingCar) {
                    HikStat.onEvent(17063);
                }
                if (isShowingPet) {
                    HikStat.onEvent(17067);
                }
                // 1 reports the detection as accurate and 0 as inaccurate.
                commitHumenDetectionResult(info, 1);
            } else if (i == R.id.inaccurate_button) {
                if (isShowingCar) {
                    HikStat.onEvent(17064);
                }
                if (isShowingPet) {
                    HikStat.onEvent(17068);
                }
                commitHumenDetectionResult(info, 0);
            } else if (i == R.id.message_cat_eye_title || i == R.id.message_cat_eye_head) {
                HikStat.onEvent(19056);
                // Head and title stay unclickable until onGetMemberId answers, which stops
                // repeated lookups for one tap.
                mCatEyeHead.setClickable(false);
                mCatEyeTitle.setClickable(false);
                getPresenter().getMemberIdForDynamicInfo(info, info.getAlarmMessage().getDeviceSerial());
            }
        }
    }

    private void toggleBarVisibility() {
        // Reads the title bar's current state, flips both bars and remembers the choice for later
        // selections.
        final boolean visible = mTitleBar.getVisibility() == View.VISIBLE;
        setBarVisibility(!visible);
        mCurrentBarVisibility = !visible;
    }

    private void setBarVisibility(boolean visible) {
        mTitleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        mBottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The cat-eye block shows only in portrait and only for a message with analysis data.
        // Hiding the bars or turning to landscape always hides it.
        if (visible && mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            if (mCurrentIndex < mAlarmList.size() && mAlarmList.get(mCurrentIndex).getAlarmMessage().getAnalysisData() != null) {
                mCatEyeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mCatEyeLayout.setVisibility(View.GONE);
        }
        // The drop-down menu follows the bars, but only while its toggle is checked.
        mMenuLayout.setVisibility((visible && mTitleMenuButton.isChecked()) ? View.VISIBLE : View.GONE);
    }

    private void setButtonEnable(AlarmLogInfoEx info) {
        // Share and download are enabled first on every call and turned off only for a message
        // without a picture. Live view and playback come from setVideoButtonEnable, run on the
        // linked camera message for detector alarms and on the message itself otherwise.
        AlarmLogInfoEx relationAlarm = info.getRelationAlarm();
        mMenuDownloadView.setEnabled(true);
        mMenuShareView.setEnabled(true);

        if( relationAlarm != null && relationAlarm.getEnumAlarmType() == AlarmType.DETECTOR_IPC_LINK){
            setVideoButtonEnable(relationAlarm);
        } else if(TextUtils.isEmpty(info.getAlarmMessage().getPicUrl())){
            setVideoButtonEnable(info);
            mMenuPlayView.setEnabled(false);
            mMenuDownloadView.setEnabled(false);
            mMenuShareView.setEnabled(false);
        } else {
            setVideoButtonEnable(info);// 判断录像是否可回放
        }

        if (isNoVideoplayBackAlarm(info)) {
            mVideoButton.setEnabled(false);
        }
    }

    private void setVideoButtonEnable(AlarmLogInfoEx info) {
        // Sets live view (menu play) and playback (video button) from cached device and camera
        // state. Online: both on. Offline without cloud support and without an online parent
        // device: both off. Otherwise playback stays on for cloud or parent-device recordings and
        // live view is off. The later checks can still turn playback off.
        String deviceSerial = info.getAlarmMessage().getDeviceSerial();
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        CameraInfo cameraInfo = CameraRepository.getCamera(deviceSerial, info.getAlarmMessage().getChannelNo()).local();
        if (deviceInfo != null && cameraInfo != null) {
            DeviceInfo superDevice = null;
            if (deviceInfo.getStatusInfo() != null) {
                superDevice = DeviceRepository.getDevice(deviceInfo.getStatusInfo().getSuperDeviceSerial(),
                        new DeviceDataSource.DeviceFilter[0]).local();
            }
            if (deviceInfo.isOnline()) {
                mMenuPlayView.setEnabled(true);
                mVideoButton.setEnabled(true);
            } else if (deviceInfo.getSupports().getSupportCloud() != 1 && (superDevice == null || !superDevice.isOnline())) {
                mVideoButton.setEnabled(false);
                mMenuPlayView.setEnabled(false);
            } else {
                mVideoButton.setEnabled(true);
                mMenuPlayView.setEnabled(false);
            }
            // 无云存储、无上级设备、存储卡不可用且无录像时不能回放
            if ((cameraInfo.getCloudInfo() == null || cameraInfo.getCloudInfo().getStatus() <= 0) && superDevice == null
                    && !MessageUtil.isSdcardOk(deviceInfo) && info.getAlarmMessage().getRecState() == 0) {
                mVideoButton.setEnabled(false);
            }
            // 分享设备的回放权限
            if (cameraInfo.isSharedCamera() && cameraInfo.getRemotePlayPermission() == 0) {
                // A shared camera with remote-play permission 0 never plays back. With permission
                // 1 playback is refused when the record state is 4 and the device's storage card
                // is not usable.
                mVideoButton.setEnabled(false);
            } else if (cameraInfo.isSharedCamera() && cameraInfo.getRemotePlayPermission() == 1
                    && info.getAlarmMessage().getRecState() == 4 && !MessageUtil.isSdcardOk(deviceInfo)) {
                mVideoButton.setEnabled(false);
            }
        } else {
            // Without cached device or camera info, neither action is offered.
            mMenuPlayView.setEnabled(false);
            mVideoButton.setEnabled(false);
        }
    }

    private void setVideoButtonVisibility(int vis) {
        // Anything other than VISIBLE collapses the button to GONE, so an INVISIBLE state is never
        // kept.
        if (vis == View.VISIBLE) {
            mVideoButton.setVisibility(View.VISIBLE);
        } else {
            mVideoButton.setVisibility(View.GONE);
        }
    }

    private void setupAlarmInfo(int position, AlarmLogInfoEx alarmLogInfoEx) {
        // Refreshes everything outside the gallery for one message: cloud-space target device,
        // title, source, time, NVR match line, button states, read marking, cat-eye block,
        // collection button, linked-camera tip and detection labels. It ends by reapplying the
        // remembered bar visibility.
        final DeviceInfo remoteDeviceInfo = DeviceRepository.getDevice(alarmLogInfoEx.getAlarmMessage().getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
        if (remoteDeviceInfo != null) {
            mCloudSpaceLoader.setDeviceInfo(remoteDeviceInfo.getDeviceSerial(), remoteDeviceInfo.getChannelNumber(), remoteDeviceInfo.getName());
        }
        // The title prefers the alarm type description, then the cached device name, then the raw
        // device serial.
        String messageTypeMsg = !TextUtils.isEmpty(alarmLogInfoEx.getAlarmMessage().getAlarmTypeDesc()) ?
                alarmLogInfoEx.getAlarmMessage().getAlarmTypeDesc() : ((remoteDeviceInfo != null) ? remoteDeviceInfo.getName() : alarmLogInfoEx.getAlarmMessage().getDeviceSerial());

        mMessageTypeView.setText(messageTypeMsg);

        if (doorAssociateCatEyeInfo != null) {
            LogUtil.debugLog(TAG, "COME INTO ASSOCIATE");
            // For a door event linked to a cat-eye, the title names the user and the unlock
            // method. Open type 0 picks the fingerprint string, 1 password, 2 card, and anything
            // else temporary password. This replaces the title set just above.
            String letString = doorAssociateCatEyeInfo.getOpenType() == 0 ? getString(R.string.fingerprint) : doorAssociateCatEyeInfo.getOpenType() == 1 ? getString(
                    R.string.pwd) : doorAssociateCatEyeInfo.getOpenType() == 2 ? getString(
                    R.string.card) : getString(R.string.temp_pwd);
            mMessageTypeView.setText(getString(R.string.message_door_cateye_title, doorAssociateCatEyeInfo.getUserName(), letString));
        }

        mMessageFromView.setText(getText(R.string.message_come_from_tip) + alarmLogInfoEx.getAlarmMessage().getAlarmName());
        if (doorAssociateCatEyeInfo != null) {
            mMessageFromView.setText(getText(R.string.message_come_from_tip) + doorAssociateCatEyeInfo.getDeviceName() + "&" + alarmLogInfoEx.getAlarmMessage().getAlarmName());
        }

        // A start time of zero or less leaves the time blank.
        if (alarmLogInfoEx.getAlarmMessage().getAlarmStartTime() > 0) {
            mMessageTimeView.setText(EZDateFormat.format("yyyy-MM-dd HH:mm:ss", alarmLogInfoEx.getAlarmMessage().getAlarmStartTime()));
        } else {
            mMessageTimeView.setText("");
        }

        if (doorAssociateCatEyeInfo != null) {
            // Linked door events show the unlock time instead: the today or month-day label from
            // getDisplayDate, a tab, then the formatted time.
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(doorAssociateCatEyeInfo.getGmtOpen());
            mMessageTimeView.setText(
                    getDisplayDate(cal) + "\t" + DateTimeUtil.formatTimeStamp(doorAssociateCatEyeInfo.getGmtOpen()));
        }
        setupMatchInfo(alarmLogInfoEx);
        setButtonEnable(alarmLogInfoEx);
        // An unchecked message is marked read once per position, and a task still running for that
        // position blocks a second one.
        if (alarmLogInfoEx.getAlarmMessage().getIsCheck() == 0 && mCheckTasks.get(position) == null) {
            CheckAlarmInfoTask task = new CheckAlarmInfoTask(position);
            mCheckTasks.append(position, task);
            task.execute(alarmLogInfoEx);
        }
        AnalysisData analysisData = alarmLogInfoEx.getAlarmMessage().getAnalysisData();
        if (analysisData != null) {
            mCatEyeLayout.setVisibility(View.VISIBLE);
            loadHeadPic(alarmLogInfoEx, analysisData);

            // A known member with an avatar shows the name and the not-this-person link. An
            // unknown face shows the who-am-I link instead.
            if (!TextUtils.isEmpty(analysisData.getAvatar())) {
                mCatEyeTitle.setVisibility(View.VISIBLE);
                mCatEyeWhoAmI.setVisibility(View.GONE);
                mCatEyeTip.setVisibility(View.VISIBLE);
                mCatEyeTitle.setText(analysisData.getMemberName());
            } else {
                mCatEyeTitle.setVisibility(View.GONE);
                mCatEyeWhoAmI.setVisibility(View.VISIBLE);
                mCatEyeTip.setVisibility(View.GONE);
            }

            DeviceInfo deviceInfo = DeviceRepository.getDevice(
                    alarmLogInfoEx.getAlarmMessage().getDeviceSerial(),
                    DeviceDataSource.ALL_FILTER)
                    .local();

            // Without cached device info, the head and title lose their click handlers, and a face
            // without an avatar reads as not marked.
            if (deviceInfo == null) {
                mCatEyeHead.setOnClickListener(null);
                mCatEyeTitle.setOnClickListener(null);
                mCatEyeWhoAmI.setVisibility(View.GONE);
                if (TextUtils.isEmpty(analysisData.getAvatar())) {
                    mCatEyeTitle.setVisibility(View.VISIBLE);
                    mCatEyeTitle.setText(R.string.not_marked);
                }
                mCatEyeTip.setVisibility(View.GONE);
            } else if (deviceInfo.isShare()) {
                // A shared device hides both correction links, and a face rectangle without an
                // avatar reads as not marked.
                mCatEyeTip.setVisibility(View.GONE);
                mCatEyeWhoAmI.setVisibility(View.GONE);
                if (TextUtils.isEmpty(analysisData.getAvatar()) && analysisData.getFaceRect() != null) {
                    mCatEyeTitle.setVisibility(View.VISIBLE);
                    mCatEyeTitle.setText(R.string.not_marked);
                }
            }

        } else {
            mCatEyeLayout.setVisibility(View.GONE);
        }
        // Collection starts disabled, and updateCollectionButton enables it only once this page's
        // picture or frames are stored.
        mCollectionButton.setEnabled(false);
        updateCollectionButton(alarmLogInfoEx);

        // 关联摄像机提示
        setupDetectorLinkIpc(alarmLogInfoEx);
        // Must run after setupDetectorLinkIpc, because both detection helpers return early while
        // the linked-camera tip is visible.
        setupHumanDetection(alarmLogInfoEx);
        setBarVisibility(mCurrentBarVisibility);
    }

    private void commitHumenDetectionResult(AlarmLogInfoEx alarmLogInfoEx, int feedback) {
        // Sends the feedback without waiting for a reply and marks the first value-added tag as
        // submitted, so setupHumanDetectionFeedback does not offer the prompt again for this
        // message.
        AlarmMessage alarmMessage = alarmLogInfoEx.getAlarmMessage();
        MyAlarmMessageRepository.commitHumenDetectionResult(alarmMessage.getAlarmId(), feedback).asyncRemote(null);
        List<AlarmTagInfo> valueAddedTagInfos = alarmMessage.getValueAddedTagInfos();
        if (valueAddedTagInfos != null && valueAddedTagInfos.size() > 0) {
            valueAddedTagInfos.get(0).setIsSubmit(1);
        }

        // 反馈结果文案，末尾的常见问题可点击
        SpannableString humanDetectionResultFaq = new SpannableString(getString(R.string.human_detection_accurate_result, getString(R.string.humen_detection_accurate_result_faq)));
        // The clickable part runs from length − 10 up to length − 4 of the formatted text. For a
        // 40-character result that is indices 30 to 35, leaving the last four characters plain.
        humanDetectionResultFaq.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HikStat.onEvent(17062);
                XRouter.getRouter().create(WebNavigator.class).toWebViewActivity("https://support.example/spstatic/smart_alarm_faq.html#a8");
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c1));
            }
        }, humanDetectionResultFaq.length() - 10,  humanDetectionResultFaq.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only an inaccurate answer shows the text with the clickable part, which needs
        // LinkMovementMethod to react to taps; an accurate answer gets a plain string. Either way
        // the buttons are hidden.
        if (feedback == 0) {
            mHumanDetectionTv.setMovementMethod(LinkMovementMethod.getInstance());
            mHumanDetectionTv.setText(humanDetectionResultFaq);
        } else {
            mHumanDetectionTv.setText(R.string.human_detection_accurate_right);
        }
        mHumanDetectionButton.setVisibility(View.GONE);
    }

    private void humanDetectionFeedback(AlarmLogInfoEx alarm) {
        // Dialog form of the same feedback. The positive button reports inaccurate (0) and the
        // negative one accurate (1). Both mark the first tag as submitted and redraw the feedback
        // row.
        new EZDialog.Builder(this).setTitle(R.string.result_feedback)
                .setMessage(R.string.human_detection_result_accurate_feedback)
                .setPositiveButton(R.string.inaccurate, 17050, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyAlarmMessageRepository.commitHumenDetectionResult(alarm.getAlarmMessage().getAlarmId(), 0)
                                .asyncRemote(null);
                        EZToast.make(MessageImageActivity.this,
                                R.string.awfully_sorry_we_will_continue_to_improve).show();
                        List<AlarmTagInfo> valueAddedTagInfos = alarm.getAlarmMessage().getValueAddedTagInfos();
                        if (valueAddedTagInfos != null && valueAddedTagInfos.size() > 0) {
                            valueAddedTagInfos.get(0).setIsSubmit(1);
                        }
                        setupHumanDetectionFeedback(alarm);
                    }
                })
                .setNegativeButton(R.string.accurate, 17049, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyAlarmMessageRepository.commitHumenDetectionResult(alarm.getAlarmMessage().getAlarmId(), 1)
                                .asyncRemote(null);
                        EZToast.make(MessageImageActivity.this,
                                R.string.thanks_for_feedback_we_will_do_better).show();
                        List<AlarmTagInfo> valueAddedTagInfos = alarm.getAlarmMessage().getValueAddedTagInfos();
                        if (valueAddedTagInfos != null && valueAddedTagInfos.size() > 0) {
                            valueAddedTagInfos.get(0).setIsSubmit(1);
                        }
                        setupHumanDetectionFeedback(alarm);
                    }
                }).show();
    }

    @Override
    public void onGetAlarmMessageSuccess(AlarmMessage alarmMessage) {
        // Door-alarm path: the fetched message becomes index 0, is described, and the adapter is
        // told so the gallery shows its page.
        mAlarmList.add(new AlarmLogInfoEx(alarmMessage));
        mCurrentIndex = 0;
        setupAlarmInfo(mCurrentIndex, mAlarmList.get(mCurrentIndex));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetAlarmMessageFailed(VideoGoNetSDKException e) {
        showRetryView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the same door-alarm fetch; mDoorAlarmInfo is set on the only path
                // that reaches here.
                getPresenter().getAlarmMessage(mDoorAlarmInfo.getAlarmId(), mDoorAlarmInfo.getDeviceSerial());
            }
        });
    }

    private void updateCollectionButton(AlarmLogInfoEx info) {
        // Enables collection once the selected page holds the stored result for the current mode,
        // then disables it again when the camera is not cached or is shared. For detector messages
        // that camera is the linked one. It never disables for a missing result, which is why
        // setupAlarmInfo and setMenuChecked disable first. Nothing happens while the gallery has
        // no selected view.
        if (mGallery.getSelectedView() != null) {
            if (mIsVideo) {
                if (mGallery.getSelectedView().getTag(R.id.tag_key_video_bitmap) != null) {
                    mCollectionButton.setEnabled(true);
                }
            } else {
                if (mGallery.getSelectedView().getTag(R.id.tag_key_bitmap) != null) {
                    mCollectionButton.setEnabled(true);
                }
            }

            AlarmLogInfoEx relationAlarm = info.getRelationAlarm();// 探测器关联摄像机的消息按关联摄像机判断
            if( relationAlarm != null && relationAlarm.getEnumAlarmType() == AlarmType.DETECTOR_IPC_LINK){
                CameraInfo cameraInfo = CameraRepository.getCamera(relationAlarm.getAlarmMessage().getDeviceSerial(), relationAlarm.getAlarmMessage().getChannelNo()).local();
                if( cameraInfo == null)  mCollectionButton.setEnabled(false);
                else {
                    boolean isShared = cameraInfo.isSharedCamera();// 分享的摄像机不支持收藏
                    if (isShared) {
                        mCollectionButton.setEnabled(false);
                    }
                }
            } else {
                CameraInfo cameraInfo = CameraRepository.getCamera(info.getAlarmMessage().getDeviceSerial(), info.getAlarmMessage().getChannelNo()).local();
                if( cameraInfo == null) mCollectionButton.setEnabled(false);
                else {
                    boolean isShared = cameraInfo.isSharedCamera() ;
                    if (isShared) {
                        mCollectionButton.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * 屏幕旋转时调整底部信息栏布局
     *
     * @param newConfig New device configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Stored first, because setBarVisibility, setupDetectorLinkIpc and
        // setupHumanDetectionFeedback read it.
        mOrientation = newConfig.orientation;
        // Landscape goes full screen. Time and source share one row after the tag, below the
        // detection layout, with the source ellipsized on one line. Cat-eye, detection, extra and
        // match views are hidden, and the title row stays only while the linked-camera tip is
        // visible.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

            final RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) mMessageTimeView.getLayoutParams();
            llp.topMargin = CommonUtils.dip2px(this, 15);
            llp.leftMargin = CommonUtils.dip2px(this, 15);
            llp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            llp.addRule(RelativeLayout.BELOW, R.id.human_detection_layout);
            llp.addRule(RelativeLayout.RIGHT_OF, R.id.message_tag);
            mMessageTimeView.setLayoutParams(llp);

            final RelativeLayout.LayoutParams llp2 = (RelativeLayout.LayoutParams) mMessageFromView.getLayoutParams();
            llp2.topMargin = CommonUtils.dip2px(this, 15);
            llp2.leftMargin = CommonUtils.dip2px(this, 15);
            llp2.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            llp2.addRule(RelativeLayout.BELOW, R.id.human_detection_layout);
            llp2.addRule(RelativeLayout.RIGHT_OF, R.id.message_time);
            mMessageFromView.setLayoutParams(llp2);
            mMessageFromView.setSingleLine(true);
            mMessageFromView.setEllipsize(TextUtils.TruncateAt.END);

            mCatEyeLayout.setVisibility(View.GONE);
            mHumanDetectionLayout.setVisibility(View.GONE);
            mTitleLayout.setVisibility(mDetectorLinkIpcTv.getVisibility());
            mBottomBar.setPadding(mBottomBar.getPaddingLeft(), mBottomBar.getPaddingTop(), mBottomBar.getPaddingRight(), CommonUtils.dip2px(MessageImageActivity.this, 10));
            mExraView.setVisibility(View.GONE);
            mMessageMatchView.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait stacks match, time and source under the type at full width, and clears
            // their right-of anchors by setting them to 0. It then restores, for the current
            // message, the cat-eye block (only when the bottom bar shows), the feedback row and
            // the match line.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            mExraView.setVisibility(View.VISIBLE);
            final RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) mMessageMatchView.getLayoutParams();
            llp.topMargin = CommonUtils.dip2px(this, 3);
            llp.leftMargin = 0;
            llp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            llp.addRule(RelativeLayout.BELOW, R.id.message_type);
            llp.addRule(RelativeLayout.RIGHT_OF, 0);
            final RelativeLayout.LayoutParams llp2 = (RelativeLayout.LayoutParams) mMessageTimeView.getLayoutParams();
            llp2.topMargin = CommonUtils.dip2px(this, 3);
            llp2.leftMargin = 0;
            llp2.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            llp2.addRule(RelativeLayout.BELOW, R.id.message_match);
            llp2.addRule(RelativeLayout.RIGHT_OF, 0);

            final RelativeLayout.LayoutParams llpFrom = (RelativeLayout.LayoutParams) mMessageFromView.getLayoutParams();
            llpFrom.topMargin = CommonUtils.dip2px(this, 3);
            llpFrom.leftMargin = 0;
            llpFrom.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            llpFrom.addRule(RelativeLayout.BELOW, R.id.message_time);
            llpFrom.addRule(RelativeLayout.RIGHT_OF, 0);
            mMessageFromView.setSingleLine(false);
            mMessageFromView.setEllipsize(null);
            mMessageMatchView.setVisibility(View.GONE);
            mBottomBar.setPadding(mBottomBar.getPaddingLeft(), mBottomBar.getPaddingTop(), mBottomBar.getPaddingRight(), CommonUtils.dip2px(MessageImageActivity.this, 30));

            if (mCurrentIndex >= 0 && mCurrentIndex < mAlarmList.size()) {
                AlarmLogInfoEx info = mAlarmList.get(mCurrentIndex);
                if (info.getAlarmMessage().getAnalysisData() != null && mBottomBar.getVisibility() == View.VISIBLE) {
                    mCatEyeLayout.setVisibility(View.VISIBLE);
                }
                setupHumanDetectionFeedback(info);
                setupMatchInfo(info);
            }
            mTitleLayout.setVisibility(View.VISIBLE);
        }
        setVideoButtonVisibility(mVideoButton.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        if (mShareDialog != null) {
            mShareDialog.onOrientationChanged();
        }
        // Rebinds every page after the layout change.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Marks one message read on the server in the background, then updates local unread state on
     * the UI thread. mErrorCode starts at 100000 and stays there on success; no network sets
     * 99991, and a server failure sets its own code. Only session (99997) and hardware (106002)
     * codes lead to a visible reaction, and other codes end quietly.
     */
    public class CheckAlarmInfoTask extends HikAsyncTask<AlarmLogInfoEx, Void, Boolean> {
        public int mErrorCode = 100000;
        public int position;
        public AlarmLogInfoEx info;

        public CheckAlarmInfoTask(int position) {
            this.position = position;
        }

        public void onError(int errorCode) {
            if (errorCode == 99997) {
                ActivityUtils.handleSessionException(MessageImageActivity.this);
            } else if (errorCode == 106002) {
                ActivityUtils.handleHardwareError(MessageImageActivity.this);
            }
        }

        @Override
        public Boolean doInBackground(AlarmLogInfoEx... params) {
            if (!NetworkUtil.isNetworkAvailable(MessageImageActivity.this)) {
                mErrorCode = 99991;
                return false;
            }

            try {
                info = params[0];
                // Messages without an id are marked by serial, channel, type and formatted start
                // time, and all others by id through the repository.
                if (TextUtils.isEmpty(info.getAlarmMessage().getAlarmId())) {
                    mMessageCtrl.setAlarmInfoChecked(info.getAlarmMessage().getDeviceSerial(),
                            info.getAlarmMessage().getChannelNo(),
                            info.getAlarmMessage().getAlarmType(),
                            DateTimeUtil.formatTimeToYMDHMS(info.getAlarmMessage().getAlarmStartTime()));
                } else {
                    MyAlarmMessageRepository.setAlarmMessageRead(info.getAlarmMessage().getAlarmId()).remote();
                }
                // The local flag is set only after the remote call returns without throwing.
                info.getAlarmMessage().setIsCheck(1);
                return true;
            } catch (VideoGoNetSDKException e) {
                mErrorCode = e.getErrorCode();
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Frees the position, so a later visit can start a new task if the message is still
            // unchecked.
            mCheckTasks.remove(position);
            if (result) {
                // 将未读消息状态设置为已读
                mAlarmLogInfoManager.removeAlarmLogInfoFromNotifier(info);
                mMessageCtrl.decreaseUnreadCameraMessageCount();
            }
            if (mErrorCode == 100000) {
                // Outside mode 1, a successful read-marking counts as a change for finish.
                if (mDataType != 1) {
                    mDataChanged = true;
                }
            } else {
                onError(mErrorCode);
            }
        }
    }

    /**
     * Feeds the gallery one page per message, plus a trailing loader page in mode 1 until no more
     * data remains; binding that page requests the next batch. Message pages load either a picture
     * with a progress label or video frames. Bitmaps, load status and lock state go into view tags
     * and mEncryptedArray, where share, save, collection and the password logic look for them.
     */
    public class ImageAdapter extends BaseAdapter implements View.OnClickListener {
        /**
         * Positions whose picture failed with a decryption error. Each rebind of a position resets
         * it to false.
         */
        public SparseBooleanArray mEncryptedArray = new SparseBooleanArray();

        private ImageAdapter() {
        }

        @Override
        public int getCount() {// 还有更多数据时末尾多一个加载更多的item
            // Example in mode 1 with 20 messages and more to come: 21 items, and position 20 is
            // the loader page. Other modes show exactly the messages.
            return (mDataType == 1) ? (mAlarmList.size() + (mNoMoreData ? 0 : 1)) : mAlarmList.size();
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 is the loader page, with no message at that position, and type 0 a message
            // page. Recycled views are reused only within the same type.
            return (getItem(position) == null) ? 1 : 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return (position < mAlarmList.size()) ? mAlarmList.get(position) : null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            final int type = getItemViewType(position);// 1为加载更多的item
            // A row's views are built once and then recycled. A loader row hides the picture and
            // shows only the progress label.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.message_image_detail_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.layout = (ViewGroup) convertView;

                viewHolder.image = convertView.findViewById(R.id.image);
                viewHolder.progress = convertView.findViewById(R.id.progress);// 图片加载进度
                viewHolder.videoImage = convertView.findViewById(R.id.video_image);
                viewHolder.image.setDrawingCacheEnabled(false);
                viewHolder.image.setWillNotCacheDrawing(true);
                if (type == 1) {
                    viewHolder.image.setVisibility(View.GONE);// 加载更多的item只显示进度
                    viewHolder.progress.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.image.setVisibility(View.VISIBLE);
                }
                // The zoomable-view tag is fixed when the row is first built, using the mode in
                // force at that moment.
                if (mIsVideo) {
                    convertView.setTag(R.id.tag_key_zoom_imageview, viewHolder.videoImage);// 可缩放的视图
                } else {
                    convertView.setTag(R.id.tag_key_zoom_imageview, viewHolder.image);
                }

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final AlarmLogInfoEx alarmLogInfo = (AlarmLogInfoEx) getItem(position);
            // Binding the loader page asks for the next batch, so scrolling onto it is what loads
            // more. Flow-analysis lists call the presenter with the current size and 15. An
            // unfiltered list starts GetAlarmMessageTask with the last message's start time,
            // unless one is already running. A filtered list searches through the presenter with
            // the current size.
            if (type == 1) {// 加载更多
                if (mAlarmList != null && mAlarmList.size() > 0) {
                    String lastAlarmTime = DateTimeUtil.formatTimeToYMDHMS(
                            mAlarmList.get(mAlarmList.size() - 1).getAlarmMessage().getAlarmStartTime()
                    );// 以列表最后一条消息的时间请求更多
                    viewHolder.progress.setText(R.string.loading_more);
                    if (isFromFlowAnalysis) {
                        getPresenter().getFlowAnalysisMessage(mAlarmList.size(), 15);
                    } else if (mSearchInfo == null) {
                        if (mSingleTask == null) {
                            getAlarmTask(lastAlarmTime);
                        }
                    } else {
                        getPresenter().searchAlarm(mSearchInfo.deviceSerialInfo, mSearchInfo.alarmDayTime, -1, mAlarmList.size()
                                , mSearchInfo.tagCode, mSearchInfo.extension, false);
                    }
                }
            } else {
                // 清空上次加载的结果
                final AlarmType alarmType = alarmLogInfo.getEnumAlarmType();

                // Rows are recycled, so the old bitmap, frame map and status are cleared first.
                // Share, save and collection must never see the previous message's result.
                convertView.setTag(R.id.tag_key_bitmap, null);
                convertView.setTag(R.id.tag_key_video_bitmap, null);
                // Position tags let the load callbacks and the lock tap find which message the row
                // now shows.
                viewHolder.image.setTag(R.id.tag_key_position, position);
                viewHolder.videoImage.setTag(R.id.tag_key_position, position);
                viewHolder.image.setTag(R.id.tag_key_alarmid, null);
                viewHolder.layout.setTag(R.id.tag_key_load_image_result, MsgImageStatus.LOADING);
                viewHolder.progress.setText("");
                mEncryptedArray.append(position, false);

                // For detector alarms the linked camera message supplies the picture. Otherwise
                // the message's own picture is used, and without one a fixed illustration.
                AlarmLogInfoEx relatedDetectorLinkIpcAlarmInfoEx = ((AlarmLogInfoEx) getItem(position)).getRelationAlarm();
                if(relatedDetectorLinkIpcAlarmInfoEx != null && relatedDetectorLinkIpcAlarmInfoEx.getEnumAlarmType() == AlarmType.DETECTOR_IPC_LINK ){
                    loadImage(viewHolder, relatedDetectorLinkIpcAlarmInfoEx, position);// 探测器关联摄像机
                }else if(!TextUtils.isEmpty(alarmLogInfo.getAlarmMessage().getPicUrl())) {// 有报警图片
                    loadImage(viewHolder, alarmLogInfo, position);
                }else {// 没有图片
                    // No picture and no type drawable gives the default cover. Otherwise A1 alarms
                    // on an owned device show the detector illustration, door-lock alarms other
                    // than not-home and low-battery show the lock illustration, and the rest show
                    // the type's own drawable.
                    if (alarmType.getDetailDrawableResId() == 0) {
                        viewHolder.progress.setVisibility(View.GONE);
                        viewHolder.image.setImageResource(R.drawable.default_cover_02_2x);
                    } else {
                        viewHolder.progress.setVisibility(View.GONE);
                        DeviceInfo deviceInfo = DeviceRepository.getDevice(alarmLogInfo.getAlarmMessage().getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
                        if (((AlarmLogInfoEx) getItem(position)).getEnumAlarmType().isA1Alarm() && deviceInfo != null && !deviceInfo.isShare()) {
                            Glide.with(MessageImageActivity.this)
                                    .load(R.drawable.image_correlation_detector_2x)
                                    .into(viewHolder.image);
                        } else if (((AlarmLogInfoEx) getItem(position)).getEnumAlarmType().isDoorlockAlarm()
                                && ((AlarmLogInfoEx) getItem(position)).getEnumAlarmType() != AlarmType.NOT_HOME_MSG
                                && ((AlarmLogInfoEx) getItem(position)).getEnumAlarmType() != AlarmType.LOW_BATTERY) {
                            Glide.with(MessageImageActivity.this)
                                    .load(R.drawable.image_correlation_lock_2x)
                                    .into(viewHolder.image);
                        } else {
                            Glide.with(MessageImageActivity.this)
                                    .load(alarmType.getDetailDrawableResId())
                                    .into(viewHolder.image);
                        }
                    }
                }
                // Every bind of a flow-analysis message reports it read through the presenter, so
                // rebinding repeats the call.
                if (isFromFlowAnalysis) {
                    getPresenter().setFlowAnalysisRead(alarmLogInfo.getAlarmMessage().getType(), alarmLogInfo.getAlarmMessage().getAlarmId());
                }
            }
            return convertView;
        }

        /**
         * Loads one message's media into a row. Expired non-cloud pictures come only from the
         * cache. Otherwise a cloned request carries the message's decryption data, and its
         * listener stores the bitmap and handles lock failures. In picture mode the target reports
         * progress; in video mode the picture goes to a throwaway target while displayVideoImage
         * shows the frames.
         */
        private void loadImage(final ViewHolder viewHolder, final AlarmLogInfoEx alarmLogInfo, final int position) {
            final boolean isVideo;
            // An unset mode counts as video, matching the default onItemSelected gives a message
            // that supports it.
            if (alarmLogInfo.isSupportVideoImage() && (mVideoModeList.get(position) == null || mVideoModeList.get(position))) {// 显示视频图片
                isVideo = true;
                AlertImageLoader.getINSTANCE().clear(viewHolder.videoImage);
                viewHolder.videoImage.setImageBitmaps(null);

                viewHolder.videoImage.setVisibility(View.VISIBLE);
                viewHolder.image.setVisibility(View.GONE);
            } else {
                isVideo = false;
                // 隐藏视频
                viewHolder.videoImage.setVisibility(View.GONE);
                viewHolder.image.setVisibility(View.VISIBLE);
                viewHolder.progress.setText("0%");
                viewHolder.progress.setVisibility(View.VISIBLE);
            }

            // Clears the old picture right away, so a recycled row never shows the wrong message
            // while loading.
            viewHolder.image.setImageBitmap(null);

            if (alarmLogInfo.getAlarmMessage().getIsCloud() != 1) {
                // 过期
                long startTime = alarmLogInfo.getAlarmMessage().getAlarmStartTime();
                // Uses imageValidDay from initData. With 3 days, a picture older than 259,200,000
                // ms past its start time is expired.
                if (System.currentTimeMillis() - startTime > imageValidDay * 24L * 3600 * 1000) {
                    viewHolder.progress.setVisibility(View.GONE);
                    final Object decryptData;
                    // crypt 2 decrypts with a password keyed by checksum and alarm id. Any other
                    // value decrypts with a file key built from device serial, checksum and alarm
                    // id. The choice reaches the loader through OblatixFileLoader.EXTRA.
                    if (alarmLogInfo.getAlarmMessage().getCrypt() == 2) {
                        DecryptPasswordInfo decryptInfo = new DecryptPasswordInfo(alarmLogInfo.getAlarmMessage().getCheckSum(), alarmLogInfo.getAlarmMessage().getAlarmId());
                        decryptData = decryptInfo;
                    } else {
                        DecryptFileInfo decryptInfo = new DecryptFileInfo(alarmLogInfo.getAlarmMessage().getDeviceSerial(), alarmLogInfo.getAlarmMessage().getCheckSum(), alarmLogInfo.getAlarmMessage().getAlarmId());
                        decryptData = decryptInfo;
                    }
                    // Only the cache is asked, so a picture never downloaded before ends on the
                    // expired background. The decryption data still goes with the request for
                    // cached files.
                    Glide.with(MessageImageActivity.this)
                            .asDrawable()
                            .apply(new RequestOptions()
                                    .set(OblatixFileLoader.EXTRA, decryptData)
                                    .error(R.drawable.picture_expired_bg2x)
                                    .onlyRetrieveFromCache(true))// 只从缓存加载
                            .load(TextUtils.isEmpty(alarmLogInfo.getAlarmMessage().getPicUrl()) ?
                                    alarmLogInfo.getAlarmMessage().getPicUrl() :
                                    new MessageImageUrl(alarmLogInfo.getAlarmMessage().getPicUrl()))
                            .into(isVideo ? viewHolder.videoImage : viewHolder.image);
                    // Expired pages stop here, with no listener and so no stored bitmap. Share,
                    // save and collection stay unavailable for them.
                    return;
                }
            }

            // 解密参数
            final Object decryptData;
            if (alarmLogInfo.getAlarmMessage().getCrypt() == 2) {
                DecryptPasswordInfo decryptInfo = new DecryptPasswordInfo(alarmLogInfo.getAlarmMessage().getCheckSum(), alarmLogInfo.getAlarmMessage().getAlarmId());
                decryptData = decryptInfo;
            } else {
                DecryptFileInfo decryptInfo = new DecryptFileInfo(alarmLogInfo.getAlarmMessage().getDeviceSerial(), alarmLogInfo.getAlarmMessage().getCheckSum(), alarmLogInfo.getAlarmMessage().getAlarmId());
                decryptData = decryptInfo;
            }

            // Starts from a copy of the shared builder that carries load_failed_bg as its error
            // drawable; apply changes a builder in place, so each row's decryption data stays its own.
            RequestBuilder<Bitmap> requestBuilder  = mImageRequestBuilder.clone()
                    .apply(new RequestOptions().set(OblatixFileLoader.EXTRA, decryptData))
                    .load(
                            TextUtils.isEmpty(alarmLogInfo.getAlarmMessage().getPicUrl()) ? "" : new MessageImageUrl(alarmLogInfo.getAlarmMessage().getPicUrl())
                    ).listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Locked means the failure carries the extra decryption error. The row
                            // then shows lock_bg and becomes tappable to reopen the password
                            // dialog.
                            boolean locked = GlideExtraException.hasExtraError(e);
                            if (locked) {
                                viewHolder.image.setImageResource(R.drawable.lock_bg);
                                viewHolder.image.setOnClickListener(ImageAdapter.this);
                            }
                            // Only picture-mode loads use a ProgressTarget, so the position lookup
                            // and automatic prompt below run only for picture pages.
                            if (target instanceof ProgressTarget) {
                                if (!isVideo) {
                                    viewHolder.progress.setVisibility(View.GONE);
                                }
                                if (!isFinishing() && locked) {
                                    // Takes the position from the target view's tag, set when the
                                    // row was bound, and marks it encrypted, so switching to
                                    // picture mode later can prompt at once.
                                    final int position = (Integer) ((ProgressTarget) target).getView().getTag(R.id.tag_key_position);
                                    mEncryptedArray.append(position, true);
                                    if (!isVideo) {
                                        // The dialog opens by itself at most once, and only for
                                        // the page on screen; other pages wait for a tap.
                                        if (!hasShowDialog && position == mGallery.getSelectedItemPosition()) {
                                            alarmLogInfo.getEnumAlarmType();
                                            AlarmLogInfoEx relatedDetectorLinkIpcAlarmInfoEx = alarmLogInfo.getRelationAlarm();
                                            if (relatedDetectorLinkIpcAlarmInfoEx != null && relatedDetectorLinkIpcAlarmInfoEx.getEnumAlarmType() == AlarmType.DETECTOR_IPC_LINK) {
                                                hasShowDialog = true;
                                                showInputSafePassword(relatedDetectorLinkIpcAlarmInfoEx);
                                            } else {
                                                hasShowDialog = true;
                                                showInputSafePassword(alarmLogInfo);
                                            }
                                            hasShowDialog = true;
                                        }
                                        viewHolder.layout.setTag(R.id.tag_key_load_image_result, locked ? MsgImageStatus.IS_LOCKED : MsgImageStatus.LOAD_FAILED);
                                    }
                                    // Back from SMS verification and still locked, so the dialog
                                    // reopens for this page and the flag is cleared to do this
                                    // only once.
                                    if (mIsDecrypt) {// 解密图片后
                                        unlock(position);
                                        mIsDecrypt = false;
                                    }
                                }
                            }
                            // Returning true for a lock tells Glide the failure is handled, so the
                            // target does not replace lock_bg with the error drawable. Other
                            // failures return false and end on load_failed_bg.
                            return locked;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // The bitmap goes onto the row's root layout, where share, save and
                            // updateCollectionButton look for it. Returning false lets the target
                            // still display it.
                            viewHolder.layout.setTag(R.id.tag_key_bitmap, resource);
                            if (!mIsVideo) {
                                viewHolder.progress.setVisibility(View.GONE);
                            }
                            if (mCurrentIndex >= 0 && mCurrentIndex < mAlarmList.size()) {
                                updateCollectionButton(mAlarmList.get(mCurrentIndex));
                            }
                            return false;
                        }
                    });


            // In video mode the picture is still fetched, into an empty target, only so the
            // listener stores its bitmap for saving and collection; displayVideoImage shows the
            // frames.
            if (isVideo) {
                requestBuilder.into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    }
                });
                displayVideoImage(viewHolder, alarmLogInfo, position);
            } else {// 显示图片并更新加载进度
                viewHolder.image.setTag(R.id.tag_key_alarmid, alarmLogInfo.getAlarmMessage().getAlarmId());
                requestBuilder.into(new ProgressTarget<Bitmap>(alarmLogInfo.getAlarmMessage().getPicUrl(), viewHolder.image) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        viewHolder.progress.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onProgress(String url, long bytesRead, long totalBytes, boolean isDone, View mask) {
                        // Progress as a whole percentage; for example, 512 of 2048 bytes read
                        // shows 25%.
                        viewHolder.progress.setText(bytesRead*100/totalBytes+"%");
                    }
                });
            }
        }

        /**
         * Shows the frame sequence for one message. It resets the row to the video view with an
         * empty progress label, then loads through AlertImageLoader, encrypted or plain, and
         * passes the first value-added tag's extend info. Success stores the frame map and updates
         * collection, failure shows load_failed_bg, and a decryption failure shows lock_bg and may
         * prompt once.
         */
        private void displayVideoImage(final ViewHolder viewHolder, AlarmLogInfoEx alarmLogInfo, int position) {
            // -1 is MATCH_PARENT in both directions.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
            viewHolder.videoImage.setLayoutParams(params);
            viewHolder.progress.setVisibility(View.VISIBLE);
            viewHolder.progress.setText("");
            viewHolder.image.setVisibility(View.GONE);
            viewHolder.videoImage.setImageBitmap(null);
            viewHolder.videoImage.setImageBitmaps(null);
            viewHolder.videoImage.setVisibility(View.VISIBLE);
            AlertImageLoader.AlertImageLoaderListener listener = new AlertImageLoader.AlertImageLoaderListener() {
                @Override
                public void onLoadSuccess(AlertImageView viewer, String imageUrl, Map<String, Bitmap> result) {
                    viewHolder.progress.setVisibility(View.GONE);
                    viewHolder.layout.setTag(R.id.tag_key_video_bitmap, result);
                    updateCollectionButton(alarmLogInfo);
                }

                @Override
                public void onLoadFail(AlertImageView viewer, String imageUrl) {
                    viewHolder.progress.setVisibility(View.GONE);
                    viewHolder.videoImage.setImageResource(R.drawable.load_failed_bg);
                    viewHolder.layout.setTag(R.id.tag_key_load_image_result, MsgImageStatus.LOAD_FAILED);
                }

                @Override
                public void onDecryptFail(AlertImageView viewer, String imageUrl, String password) {
                    viewHolder.videoImage.setImageBitmaps(null);
                    viewHolder.videoImage.setImageResource(R.drawable.lock_bg);
                    viewHolder.layout.setTag(R.id.tag_key_load_image_result, MsgImageStatus.IS_LOCKED);
                    viewHolder.progress.setVisibility(View.GONE);
                    // The hash is kept on the message so tryDecrypt can compare an entered
                    // password with it in video mode.
                    alarmLogInfo.setPasswordMd5(password);
                    // The position comes from the video view's tag set in getView, so the prompt
                    // goes to the page this row now shows.
                    final int position = (Integer) viewHolder.videoImage.getTag(R.id.tag_key_position);
                    if (!hasShowDialog && position == mGallery.getSelectedItemPosition()) {
                        alarmLogInfo.getEnumAlarmType();
                        AlarmLogInfoEx relatedDetectorLinkIpcAlarmInfoEx = alarmLogInfo.getRelationAlarm();

                        if (relatedDetectorLinkIpcAlarmInfoEx != null && relatedDetectorLinkIpcAlarmInfoEx.getEnumAlarmType() == AlarmType.DETECTOR_IPC_LINK) {
                            hasShowDialog = true;
                            showInputSafePassword(relatedDetectorLinkIpcAlarmInfoEx);
                        } else {
                            hasShowDialog = true;
                            showInputSafePassword(alarmLogInfo);
                        }
                        hasShowDialog = true;
                    }
                    if (mIsDecrypt) {
                        unlock(position);
                        mIsDecrypt = false;
                    }

                }
            };
            List<AlarmTagInfo> valueAddedTagInfos = alarmLogInfo.getAlarmMessage().getValueAddedTagInfos();
            Map extendInfo = null;
            if( valueAddedTagInfos!=null && valueAddedTagInfos.size() > 0){
                extendInfo = valueAddedTagInfos.get(0).getExtendInfo();
            }
            if (alarmLogInfo.getAlarmEncryption()) {
                AlertImageLoader.getINSTANCE().loadEncryptImage(viewHolder.videoImage, alarmLogInfo.getVideoImageUrl(), alarmLogInfo.getAlarmMessage().getDeviceSerial()
                        , alarmLogInfo.getAlarmMessage().getCheckSum(), alarmLogInfo.getAlarmMessage().getCrypt(), listener, extendInfo);
            } else {
                AlertImageLoader.getINSTANCE().loadImage(viewHolder.videoImage, alarmLogInfo.getVideoImageUrl(), listener, extendInfo);
            }
        }

        private boolean isNoLinkDetector(AlarmType alarmType) {
            // True unless the type is one of the listed alarms.
            return alarmType != AlarmType.NOT_HOME_MSG
                    && alarmType != AlarmType.LOW_BATTERY
                    && alarmType != AlarmType.UNDER_VOLTAGE_ALARM
                    && alarmType != AlarmType.OUT_DETECTION_ZONE_AREA
                    && alarmType != AlarmType.VOICE_NOICE_ALARM
                    && alarmType != AlarmType.BABY_CRY_MOBILE_SENSOR
                    && alarmType != AlarmType.LIGHT_CHANGING_ALARM
                    && alarmType != AlarmType.MOBILE_OVER_ELECTRIC_FALL;
        }

        public boolean isEncrypted(int position) {
            // False for any position not recorded, including positions not bound yet.
            return mEncryptedArray.get(position, false);
        }

        @Override
        public void onClick(View v) {// 点击加密图片时解密
            // Tapping a locked picture reopens the password dialog for the position this row now
            // shows.
            unlock((Integer) v.getTag(R.id.tag_key_position));
        }

        private void unlock(int position) {// 弹出密码输入框
            // Prompts for the linked camera message when there is one, otherwise for the message
            // itself, and only if it has a picture.
            AlarmLogInfoEx temp = (AlarmLogInfoEx) getItem(position);
            AlarmLogInfoEx relatedDetectorLinkIpcAlarmInfoEx = temp.getRelationAlarm();
            if (relatedDetectorLinkIpcAlarmInfoEx != null && relatedDetectorLinkIpcAlarmInfoEx.getEnumAlarmType() == AlarmType.DETECTOR_IPC_LINK) {
                showInputSafePassword(relatedDetectorLinkIpcAlarmInfoEx);
            } else if (!TextUtils.isEmpty(temp.getAlarmMessage().getPicUrl())) {
                showInputSafePassword(temp);
            }
        }

        /**
         * Views of one row. layout is the row root, which also carries the bitmap, frame-map and
         * status tags.
         */
        public class ViewHolder {
            public ImageView image;
            public LoadingTextView progress;
            public AlertImageView videoImage;
            public LinearLayout videoLayout;

            public ViewGroup layout;

            private ViewHolder() {
            }
        }
    }

    /**
     * 加载更早的报警消息
     *
     * @param lastAlarmTime 列表最后一条消息的时间
     */
    private void getAlarmTask(String lastAlarmTime) {
        new GetAlarmMessageTask().execute(lastAlarmTime);
    }

    /**
     * Fetches the page older than the given time string in the background, with mSingleTask
     * marking it as running. An empty result, or a thrown error with code 99998, gives an empty
     * list and code 99998; other errors give null. A failure to refresh the unread count is only
     * printed.
     */
    public class GetAlarmMessageTask extends HikAsyncTask<String, Void, List<AlarmLogInfoEx>> {
        public int mErrorCode = 100000;
        public String mResultDes;

        private GetAlarmMessageTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mSingleTask = this;
        }

        @Override
        public List<AlarmLogInfoEx> doInBackground(String... params) {
            HikStat.onEvent(MessageImageActivity.this, HikAction.EM_loadMore);
            if (!NetworkUtil.isNetworkAvailable(MessageImageActivity.this)) {
                mErrorCode = 99991;
                return null;
            }
            try {
                List<AlarmMessage> jsonObject = MyAlarmMessageRepository.getAlarmMessage(params[0]).remote();
                List<AlarmLogInfoEx> newArray = new ArrayList<>();
                if (jsonObject != null && jsonObject.size() > 0) {
                    for (AlarmMessage info : jsonObject) {
                        newArray.add(new AlarmLogInfoEx(info));
                    }
                }
                try {
                    mMessageCtrl.fetchUnreadMsgCount();
                } catch (VideoGoNetSDKException e) {
                    e.printStackTrace();
                }
                // An empty page means the end of the list.
                if (newArray.size() == 0) {
                    mErrorCode = 99998;
                }
                return newArray;
            } catch (VideoGoNetSDKException e) {
                mErrorCode = e.getErrorCode();
                mResultDes = e.getResultDes();
                if (mErrorCode == 99998) {
                    return new ArrayList<AlarmLogInfoEx>();
                } else {
                    return null;
                }
            }
        }

        @Override
        public void onPostExecute(List<AlarmLogInfoEx> result) {
            super.onPostExecute(result);
            mSingleTask = null;
            // A non-null result, even an empty one, goes into the log manager. mAlarmList receives
            // it directly only when it is not the manager's own list, and the message on screen is
            // then described again.
            if (result != null) {
                mAlarmLogInfoManager.insertAlarmLog(result, true);
                if (mAlarmList != mAlarmLogInfoManager.getAlarmLogList()) {
                    mAlarmList.addAll(result);
                }
                mAdapter.notifyDataSetChanged();
                if (mCurrentIndex < mAlarmList.size()) {
                    setupAlarmInfo(mCurrentIndex, mAlarmList.get(mCurrentIndex));
                }
                mLastLoadTime = System.currentTimeMillis();
            }

            // Success marks the data as changed. Any other code, including end of list, goes to
            // onError.
            if (mErrorCode == 100000) {
                mDataChanged = true;
            } else {
                onError(mErrorCode, mResultDes);
            }
        }
    }

    @Override
    public void onSearchAlarmsSuccess(List<AlarmMessage> alarmMessageList, boolean next) {
        List<AlarmLogInfoEx> mAlarmArray = new ArrayList<>();
        if (alarmMessageList != null && alarmMessageList.size() > 0) {
            for (AlarmMessage info : alarmMessageList) {
                mAlarmArray.add(new AlarmLogInfoEx(info));
            }
        }
        if (alarmMessageList != null && alarmMessageList.size() > 0) {
            mAlarmLogInfoManager.insertAlarmLog(mAlarmArray);
            if (mAlarmList != mAlarmLogInfoManager.getAlarmLogList()) {
                mAlarmList.addAll(mAlarmArray);
            }
            mAdapter.notifyDataSetChanged();
            if (mCurrentIndex < mAlarmList.size()) {
                setupAlarmInfo(mCurrentIndex, mAlarmList.get(mCurrentIndex));
            }
            mLastLoadTime = System.currentTimeMillis();
        }
        if (mAlarmArray.size() == 0) {
            onError(99998, "");
        } else {
            mDataChanged = true;
        }
    }

    @Override
    public void onSearchAlarmsFailed(int errorCode ,String resultDesc, boolean next) {
        onError(errorCode, resultDesc);
    }

    @Override
    public void finish() {// 把报警列表和加载时间返回给上一页
        // Mode 1 hands back only the load time, and other modes also hand back the list, which may
        // have grown. RESULT_OK is reported only after a change.
        Intent i = new Intent();
        if (mDataType != 1) {
            i.putExtra("com.oblatix.smart.EXTRA_ALARM_LIST", Parcels.wrap(mAlarmList));
        }
        i.putExtra("com.oblatix.smart.EXTRA_LAST_LOAD_TIME", mLastLoadTime);
        final int resultCode = mDataChanged ? RESULT_OK : RESULT_CANCELED;
        setResult(resultCode, i);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    // nvr匹配信息
    private void setupMatchInfo(AlarmLogInfoEx info) {
        // Shows the match line only when the whole customer info fits the pattern; otherwise the
        // view keeps its current state.
        final String customerInfo = info.getAlarmMessage().getCustomerInfo();
        if (!TextUtils.isEmpty(customerInfo)) {
            Matcher matcher = customInfoPattern.matcher(customerInfo);
            if (matcher.matches()) {
                mMessageMatchView.setVisibility(View.VISIBLE);
                mMessageMatchView.setText(String.format(this.getString(R.string.nvr_match_info), matcher.group(2), matcher.group(3)));
            }
        }
    }

    private void showCloudAlbumsFullDialog() {
        // Offers the cloud-space management page when the albums are full.
        new EZDialog.Builder(this).setMessage(R.string.cloud_albums_full_tip1)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.manage_cloud_albums, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityUtils.goToCloudSpaceActivity(MessageImageActivity.this);
                    }
                }).show();
    }

    private void showOpenCloudSpaceDialog(String message) {
        // Offers to buy cloud service for the current message's device. The button does nothing
        // when the device or camera is not cached.
        new EZDialog.Builder(this).setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.to_buy, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HikStat.onEvent(17034);
                        if (mCurrentIndex < mAlarmList.size()) {
                            AlarmLogInfoEx info = mAlarmList.get(mCurrentIndex);
                            DeviceInfo deviceInfo = DeviceRepository.getDevice(info.getAlarmMessage().getDeviceSerial(),
                                    new DeviceDataSource.DeviceFilter[0]).local();
                            CameraInfo cameraInfo = CameraRepository.getCamera(info.getAlarmMessage().getDeviceSerial(),
                                    info.getAlarmMessage().getChannelNo()).local();
                            if (deviceInfo != null && cameraInfo != null) {
                                RNServiceCloudNavigator.startServiceCloudIndex(MessageImageActivity.this, deviceInfo, cameraInfo, 10, 2011);
                            }
                        }
                    }
                }).show();
    }

    private void setupDetectorLinkIpc(AlarmLogInfoEx info) {
        // For A1 or door-lock messages without a linked camera message, excluding not-home and
        // low-battery, with a cached device, it shows a tip ending in a link. The link is set up
        // now when some IPC camera exists, or buy a camera otherwise. The choice is stored in the
        // view's tag for the click to read.
        mDetectorLinkIpcTv.setVisibility(View.GONE);
        AlarmType alarmType = info.getEnumAlarmType();

        AlarmLogInfoEx relationAlarm = info.getRelationAlarm();
        if ((relationAlarm == null || relationAlarm.getEnumAlarmType() != AlarmType.DETECTOR_IPC_LINK)
                && alarmType != AlarmType.NOT_HOME_MSG && alarmType != AlarmType.LOW_BATTERY) {
            DeviceInfo deviceInfo = DeviceRepository.getDevice(info.getAlarmMessage().getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
            if (null != deviceInfo && (alarmType.isA1Alarm() || alarmType.isDoorlockAlarm())) {
                boolean hasNoBindDevice = hasNoIpcCameras();
                mDetectorLinkIpcTv.setTag(hasNoBindDevice);
                mDetectorLinkIpcTv.setVisibility(View.VISIBLE);

                String showInfo = getString(alarmType.isA1Alarm() ? R.string.detector_link_ipc_tip : R.string.doorlock_link_ipc_tip
                        , getString(hasNoBindDevice ? R.string.buy_camera : R.string.immediate_set));
                SpannableString span = new SpannableString(showInfo);
                // The link covers the last 5 characters when no camera exists, otherwise the last
                // 4. For a 30-character tip that is indices 25 to 29, or 26 to 29.
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Boolean hasNoBindDevice = (Boolean) mDetectorLinkIpcTv.getTag();
                        if (null != hasNoBindDevice && !hasNoBindDevice) {
                            // 点击“立即设置”
                            HikStat.onEvent(17051);
                            gotoDeviceDetailActivity(info);
                        } else {
                            // 点击“购买摄像机”
                            HikStat.onEvent(17052);
                            ActivityUtils.goToMainTab(MessageImageActivity.this, true);
                            WebUtil.openYsStoreWithIpcamera(MessageImageActivity.this);
                            // Buying a camera opens the main tab and the store, then closes this
                            // page.
                            finish();
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.c1));
                        ds.setUnderlineText(true);
                    }
                }, span.length() - (hasNoBindDevice ? 5 : 4), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                mDetectorLinkIpcTv.setMovementMethod(LinkMovementMethod.getInstance());
                mDetectorLinkIpcTv.setText(span);
            }
            // In landscape the title row is kept only to hold this tip; in portrait it always
            // shows.
            if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                mTitleLayout.setVisibility(mDetectorLinkIpcTv.getVisibility());
            } else {
                mTitleLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setupHumanDetection(AlarmLogInfoEx info) {
        setupHumanDetectionTitle(info);
        setupHumanDetectionFeedback(info);
    }

    private void setupHumanDetectionFeedback(AlarmLogInfoEx info) {
        // The feedback row shows only in portrait, only while the linked-camera tip is hidden, and
        // only when the first tag is unsubmitted and has detail text.
        mHumanDetectionLayout.setVisibility(View.GONE);
        if( mDetectorLinkIpcTv.getVisibility() == View.VISIBLE ) return;
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT ) {
            List<AlarmTagInfo> valueAddedTagInfos = info.getAlarmMessage().getValueAddedTagInfos();
            if( valueAddedTagInfos !=null && valueAddedTagInfos.size()>0 && valueAddedTagInfos.get(0).getIsSubmit() == 0 && !TextUtils.isEmpty(valueAddedTagInfos.get(0).getDetailPageShowInfo())){
                mHumanDetectionTv.setText(R.string.human_detection_accurate_prompt);
                mHumanDetectionButton.setVisibility(View.VISIBLE);
                mHumanDetectionLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setupHumanDetectionTitle(AlarmLogInfoEx info) {
        // Fills the detection labels from value-added tags when there is no cat-eye analysis. Tag
        // code 100002 puts the tag's text in the human label. 100001 fills the human, car and pet
        // labels from extension results, or uses the tag's text when there are none. All labels
        // and the message tag are hidden first, since the same views serve every message.
        mHumanDetectionTitle.setVisibility(View.GONE);
        mCarDetectionTitle.setVisibility(View.GONE);
        mPetDetectionTitle.setVisibility(View.GONE);
        mMessageTag.setVisibility(View.GONE);
        if( mDetectorLinkIpcTv.getVisibility() == View.VISIBLE ) return;
        List<AlarmTagInfo> valueAddedTagInfos = info.getAlarmMessage().getValueAddedTagInfos();
        if (valueAddedTagInfos != null && info.getAlarmMessage().getAnalysisData() == null) {
            for( AlarmTagInfo one : valueAddedTagInfos){
                if(!TextUtils.isEmpty(one.getDetailPageShowInfo()) && "100002".equals(one.getTagCode() )){ // face detection
                    mHumanDetectionTitle.setText(one.getDetailPageShowInfo());
                    mHumanDetectionTitle.setVisibility(View.VISIBLE);
                } else if(!TextUtils.isEmpty(one.getDetailPageShowInfo()) && "100001".equals(one.getTagCode())){// 人、车、宠物分类
                    List<AlarmExtensionInfo> extensionResults = info.getAlarmMessage().getExtensionResult();
                    if(extensionResults != null){
                        for(AlarmExtensionInfo one2 : extensionResults ){
                            if("human".equals( one2.realmGet$type())){
                                mHumanDetectionTitle.setVisibility(View.VISIBLE);
                                mHumanDetectionTitle.setText(one2.realmGet$desc());
                                isShowingPerson = true;
                            } else if ("car".equals( one2.realmGet$type())){
                                mCarDetectionTitle.setVisibility(View.VISIBLE);
                                mCarDetectionTitle.setText(one2.realmGet$desc());
                                isShowingCar = true;
                            } else if ("pet".equals( one2.realmGet$type())){
                                mPetDetectionTitle.setVisibility(View.VISIBLE);
                                mPetDetectionTitle.setText(one2.realmGet$desc());
                                isShowingPet = true;
                            }
                        }
                    } else {
                        mHumanDetectionTitle.setText(one.getDetailPageShowInfo());
                        mHumanDetectionTitle.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // When the message asks for it, the first tag with show text becomes the message tag.
        if (valueAddedTagInfos != null && info.getAlarmMessage().getIsDetailPageShowTagInfo() == 1) {
            for (AlarmTagInfo one : valueAddedTagInfos) {
                if (!TextUtils.isEmpty(one.getShowInfo())) {
                    mMessageTag.setText(one.getShowInfo());
                    mMessageTag.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        if( mMessageTag.getVisibility() != View.VISIBLE ){
            // get face detection
            mMessageTag.setTag(info.getAlarmMessage().getDeviceSerial());
            DeviceInfo deviceInfo = DeviceRepository.getDevice(info.getAlarmMessage().getDeviceSerial()).local();
            // Looks up face detection only for cached devices that support face detection but not
            // human filtering.
            if(deviceInfo != null && deviceInfo.getSupports().getSupportHumanFilter() != 1 && deviceInfo.getSupports().getSupportFaceDetectk() == 1){
                DeviceAlarmRepository.getAlarmValueAddedService(info.getAlarmMessage().getDeviceSerial(),info.getAlarmMessage().getChannelNo(),"100002").asyncGet(new AsyncListener<AlarmValueAddedInfo, VideoGoNetSDKException>() {
                    @Override
                    public void onResult(AlarmValueAddedInfo data, From from) {
                        String tag = mMessageTag.getTag() instanceof String? (String)mMessageTag.getTag() : null;
                        if( data != null && data.getStatus() == 1 && TextUtils.equals(tag,data.getDeviceSerial())){
                            mMessageTag.setText(R.string.face_detection);
                            mMessageTag.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    private void setMenuChecked() {
        // Styles the switch for the current mode and records that mode for mCurrentIndex.
        // Collection is disabled until the new form loads, and every page is rebound so the
        // current one reloads in that form.
        if (mIsVideo) {
            videoButton.setTextColor(getResources().getColor(R.color.c2));
            videoButton.setBackgroundResource(R.drawable.message_top_left_button_bg_sel);
            imageButton.setTextColor(getResources().getColor(R.color.white));
            imageButton.setBackgroundResource(R.drawable.message_top_right_button_bg_normal);
            mVideoModeList.put(mCurrentIndex, true);
        } else {
            imageButton.setTextColor(getResources().getColor(R.color.c2));
            imageButton.setBackgroundResource(R.drawable.message_top_right_button_bg_sel);
            videoButton.setTextColor(getResources().getColor(R.color.white));
            videoButton.setBackgroundResource(R.drawable.message_top_left_button_bg_normal);
            mVideoModeList.put(mCurrentIndex, false);
        }
        // 禁用收藏按钮
        mCollectionButton.setEnabled(false);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 是否没有摄像机，有摄像机时显示"立即设置"，否则显示"购买摄像机"
     *
     * @return true: 没有摄像机 false: 有摄像机
     */
    private boolean hasNoIpcCameras() {
        // An empty camera cache, or one where no camera's cached device is in the IPC category,
        // gives true.
        boolean hasNoIpcCameras = true;
        List<CameraInfo> cameraInfoList = (List<CameraInfo>) (List) CameraRepository.getCamera(false, false).local();
        for (CameraInfo cameraInfo : cameraInfoList) {
            DeviceInfo deviceInfo = DeviceRepository.getDevice(cameraInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
            if (deviceInfo != null && deviceInfo.getYsDeviceCategory() == YSDeviceCategory.IPC) {
                hasNoIpcCameras = false;
                break;
            }
        }
        return hasNoIpcCameras;
    }

    private void gotoDeviceDetailActivity(AlarmLogInfoEx info) {
        DeviceInfo deviceInfo = DeviceRepository.getDevice(info.getAlarmMessage().getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();

        // Offline or uncached devices get only a toast.
        if( deviceInfo == null  || !deviceInfo.isOnline()){
            showToast(R.string.intelligent_linkage_offline);
            return ;
        }
        String psename = "";
        // The part of the serial before the first dash is taken as the gateway serial; for
        // example, "ABC-01" gives "ABC", and without a dash it stays empty. A detector whose
        // gateway is cached opens the gateway page, A1 alarms open the no-video device page, and
        // the rest open the camera-binding page.
        if( !TextUtils.isEmpty(deviceInfo.getDeviceSerial()) && deviceInfo.getDeviceSerial().contains("-")){
            psename = deviceInfo.getDeviceSerial().split("-")[0];
        }
        DeviceInfo gateway = DeviceRepository.getDevice(psename, DeviceDataSource.ALL_FILTER).local();

        if( deviceInfo.getYsDeviceCategory() == YSDeviceCategory.Detector && gateway != null) {// 探测器跳转到所属网关
            RNDeviceNavigator.startRnDeviceHUB(this, psename, true, gateway.getOfflineTime(), gateway.getName(), gateway.getDeviceType());
        }
        else if (info.getEnumAlarmType().isA1Alarm()) {
            ActivityUtils.lunchNoVideoDeviceInfoActivity(deviceInfo.getDeviceSerial());
        } else {
            ActivityUtils.lunchDetectorBindCameraActivity(deviceInfo.getDeviceSerial());
        }

    }

    private String getDisplayDate(Calendar cal) {
        String strDate = null;
        Calendar currentTime = Calendar.getInstance();
        // The same calendar day as now gives the today string; otherwise month and day with their
        // unit strings. Calendar.MONTH counts from 0, hence the +1, so month index 2 prints as 3.
        if (DateTimeUtil.isSameDate(cal, currentTime)) {
            strDate = getString(R.string.today);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(cal.get(Calendar.MONTH) + 1).append(getString(R.string.month)).append(cal.get(Calendar.DAY_OF_MONTH)).append(getString(R.string.day));
            strDate = sb.toString();
        }
        return strDate;
    }

    private void share(final AlarmLogInfoEx info, final Map<String, Bitmap> result) {
    }


    private void share(final AlarmLogInfoEx info, final Bitmap result) {

    }

    // 保存报警图片到本地
    private void save(AlarmLogInfoEx info) {
        // Expired non-cloud pictures cannot be saved.
        if (isAlarmPictureExpire(info)) {
            showToast(R.string.image_expire_download_hint);
            return;
        }
        // Save always takes the picture bitmap stored by loadImage's listener. Without it, the
        // load status picks the locked message or the failed one.
        final Bitmap bitmap = (Bitmap) mGallery.getSelectedView().getTag(R.id.tag_key_bitmap);
        if (bitmap == null) {
            Object state = mGallery.getSelectedView().getTag(R.id.tag_key_load_image_result);
            if (state != null && state == MsgImageStatus.IS_LOCKED) {
                showToast(R.string.device_encrypted_unable_to_save);
            } else {
                showToast(R.string.video_load_failed_unable_to_save);
            }
            return;
        }
        // Storage checks run before any path is built: a usable card first, then at least 10485760
        // of remaining space as SDCardUtil reports it.
        if (!SDCardUtil.isSDCardUseable()) {
            showToast(R.string.remoteplayback_SDCard_disable_use);
            return;
        }
        if (SDCardUtil.getSDCardRemainSize() < 10485760) {
            showToast(R.string.remoteplayback_capture_fail_for_memory);
            return;
        }
        DeviceInfo deviceInfo = DeviceRepository.getDevice(info.getAlarmMessage().getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
        // The device's resolution support string feeds the path, and an uncached device uses an
        // empty string.
        String deviceVersion = deviceInfo == null ? "" : deviceInfo.getSupports().getSupportResolution();
        // 图片和缩略图的保存路径
        String filePath = GenerateFilePath.generateFilePath(LocalInfo.getFilePath(), "", info.getAlarmMessage().getDeviceSerial(), deviceVersion);
        if (filePath == null) {
            return;
        }
        String thumbFilePath = GenerateFilePath.generateThumbnailPath(filePath);
        if (thumbFilePath == null) {
            return;
        }
        // Both paths get a .jpg suffix only after generation succeeded; a null from either step
        // ends the save quietly.
        filePath += ".jpg";
        thumbFilePath += ".jpg";

        // Only a successful write is registered in the download database and confirmed to the
        // user.
        if (GenerateFilePath.saveBitmap2file(bitmap, filePath, thumbFilePath)) {
            XRouter.getRouter().create(DownloadNavigator.class).getDownloadService()
                    .insertImageDatabase(this, info.getAlarmMessage().getDeviceSerial(), filePath, thumbFilePath);
            showToast(R.string.alarm_message_save_success);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CorrectDetecterRecordDoneEvent event) {
        // Event form of the same correction result, handled as if the presenter had reported it.
        onCorrectMemberErrorDetectionSuccess(event.analysisData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WriteParamsEvent event) {
        LogUtil.debugLog(TAG, event.params);
        // Applies member edits made on a React Native screen to the current message. A mod action
        // sets nickname and avatar when given and the member type category, 0 when absent. A del
        // action clears avatar and type. The page is then redrawn and the temporary folder
        // removed. Messages without analysis data, and empty params, are ignored.
        if (mAlarmList != null && mCurrentIndex < mAlarmList.size()) {
            AlarmLogInfoEx info = mAlarmList.get(mCurrentIndex);
            AnalysisData analysisData = info.getAlarmMessage().getAnalysisData();
            if (analysisData == null || TextUtils.isEmpty(event.params)) {
                return;
            }
            try {
                JSONObject object = new JSONObject(event.params);
                final String action = object.optString("action");
                if ("DeviceCatEye_modInfo".equals(action)) {
                    if (!TextUtils.isEmpty(object.optString("memberNickName"))) {
                        analysisData.setMemberName(object.optString("memberNickName"));
                    }
                    if (!TextUtils.isEmpty(object.optString("avatar"))) {
                        analysisData.setAvatar(object.optString("avatar"));
                    }
                    analysisData.setType(object.optInt("memberTypeCategory", 0));
                } else if ("DeviceCatEye_delInfo".equals(action)) {
                    analysisData.setAvatar("");
                    analysisData.setType(0);
                }
                info.getAlarmMessage().setAlarmTitle("");
                setupAlarmInfo(mCurrentIndex, info);
                FileUtil.deleteFiles(LocalInfo.getFolderName() + "/" + "temprn" + "/");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseNetdiscCollectionSucessModalEvent event) {
        LogUtil.d(TAG, "onEventMainThread CloseNetdiscCollectionSucessModalEvent");
        // Closes the cloud space view shown after collecting.
        mCloudSpaceLoader.closeCloudSpaceView();
    }

    private void loadHeadPic(AlarmLogInfoEx info, AnalysisData analysisData) {
        if (!TextUtils.isEmpty(analysisData.getAvatar())) {
            // A web URL and a local path load the same way.
            if (analysisData.getAvatar().startsWith("http")) {
                Glide.with(this).load(analysisData.getAvatar()).into(mCatEyeHead);
            } else {
                Glide.with(this).load(analysisData.getAvatar()).into(mCatEyeHead);// 本地图片路径
            }
        } else if (analysisData.getFaceRect() != null) {
            // Without an avatar, the head is cut from the alarm picture around the face rectangle,
            // decrypted by the same crypt rule as the gallery.
            final Object decryptData;
            if (info.getAlarmMessage().getCrypt() == 2) {
                DecryptPasswordInfo decryptInfo = new DecryptPasswordInfo(info.getAlarmMessage().getCheckSum(), info.getAlarmMessage().getAlarmId());
                decryptData = decryptInfo;
            } else {
                DecryptFileInfo decryptInfo = new DecryptFileInfo(info.getAlarmMessage().getDeviceSerial(), info.getAlarmMessage().getCheckSum(), info.getAlarmMessage().getAlarmId());
                decryptData = decryptInfo;
            }
            Glide.with(this)
                    .asBitmap()
                    .apply(new RequestOptions()
                            .set(OblatixFileLoader.EXTRA, decryptData)
                            .transform(new DynamicImagTransform(this, info.getAlarmMessage().getAnalysisData().getFaceRect(), info.getAlarmMessage().getPicUrl())))
                    .load(info.getAlarmMessage().getPicUrl())
                    .into(mCatEyeHead);

        }
    }

    private void play(AlarmLogInfoEx info) {// 预览
        // Live view of the linked camera for detector messages, otherwise of the message's own
        // device and channel.
        AlarmLogInfoEx relationAlarm = info.getRelationAlarm();
        if( relationAlarm != null && relationAlarm.getEnumAlarmType() == AlarmType.DETECTOR_IPC_LINK){
            info = relationAlarm;
        }
        final String serialNo = info.getAlarmMessage().getDeviceSerial();
        final int channelNo = info.getAlarmMessage().getChannelNo();
        ActivityUtil.goToLivePlayerActivity(serialNo, channelNo, false);
        overridePendingTransition(R.anim.window_anim_slide_in_right,
                R.anim.window_anim_fade_out);
    }

    private void closeSafePasswordDialog() {
        // Hides the keyboard before dismissing. Dismissal is skipped when the dialog is not
        // showing or the page is finishing, but the reference is always dropped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (mSafePasswordDialog != null && mSafePasswordDialog.isShowing() && !isFinishing()) {
            mSafePasswordDialog.dismiss();
        }
        mSafePasswordDialog = null;
    }

    final void showInputSafePassword(final AlarmLogInfoEx info) {
        // Builds a fresh password dialog for one message and replaces any open one. Input is
        // capped at 16 characters. An empty confirm shows only a toast; anything else goes to
        // MessageImagePasswordListener with the device and the message.
        if (isFinishing()) {
            return;
        }
        closeSafePasswordDialog();
        DeviceInfo deviceInfo = DeviceRepository.getDevice(info.getAlarmMessage().getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
        View pwdError = getLayoutInflater().inflate(R.layout.password_error_layout, null);
        SingleEditText newPwdEdit = pwdError.findViewById(R.id.new_password);
        newPwdEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        pwdError.findViewById(R.id.message2).setVisibility(View.GONE);
        TextView message1 = pwdError.findViewById(R.id.message1);
        // After an SMS attempt on a device whose decrypt flag is set, the text reports the SMS
        // failure and the dialog gets no title. Otherwise devices that support remote auth codes,
        // unless shared, also get an SMS option.
        if (mIsDecrypt && deviceInfo != null && DeviceInfoEx.getInstance(deviceInfo).isDecryptPassword()) {
            message1.setText(mIsDecrypt && DeviceInfoEx.getInstance(deviceInfo).isDecryptPassword() ?
                    R.string.decrypt_cloud_picture_via_sms_verification_code_fail : R.string.message_encrypt_inputpsw_tip_title);
        } else {
            message1.setText(R.string.message_encrypt_inputpsw_tip_title);

            if (deviceInfo != null && deviceInfo.getSupports().getSupportRemoteAuthRandcode() == 1 && !DeviceInfoEx.getInstance(deviceInfo).isShared()) {
                TextView decrypt = pwdError.findViewById(R.id.decrypt);
                decrypt.setText(R.string.decrypt_via_sms_verification_code);
                decrypt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        closeSafePasswordDialog();
                        // Sets mIsDecrypt so onResume reloads and a still-locked page prompts
                        // again. The device's decrypt flag is cleared before verification starts.
                        mIsDecrypt = true;
                        DeviceInfo deviceInfo = DeviceRepository.getDevice(info.getAlarmMessage().getDeviceSerial()).local();
                        if (deviceInfo != null)
                            DeviceInfoEx.getInstance(deviceInfo).setDecryptPassword(false);
                        ActivityUtils.accountCheckEnctyptViaSms(info.getAlarmMessage().getDeviceSerial());
                        overridePendingTransition(R.anim.fade_up,
                                R.anim.alpha_fake_fade);
                    }
                });
                decrypt.setVisibility(View.VISIBLE);
            }
        }

        EZDialog.Builder mBuilder = new EZDialog.Builder(this)
                .setView(pwdError)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        String newPwd = newPwdEdit.getText().toString();
                        if (newPwd.length() == 0) {
                            // 未输入密码
                            showToast(R.string.update_sample_setting_inputndata);
                        } else {
                            new MessageImagePasswordListener(MessageImageActivity.this, newPwdEdit, deviceInfo, info).onClick(dialog, arg1);
                        }
                    }
                });
        if( !mIsDecrypt || deviceInfo == null ||  !DeviceInfoEx.getInstance(deviceInfo).isDecryptPassword()){
            mBuilder.setTitle(R.string.realplay_encrypt_password_error_title);
        }
        mSafePasswordDialog = mBuilder.create();
        // ADJUST_RESIZE keeps the field above the keyboard while typing.
        mSafePasswordDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (!isFinishing())
            mSafePasswordDialog.show();
    }

    final boolean tryDecrypt(AlarmLogInfoEx info, String password) {
        // Checks a password for a message. In video mode it compares the twice-hashed password
        // with the hash the frame loader stored on its decryption failure. Otherwise it downloads
        // the picture file and succeeds when the file opener returns something with a key from
        // serial and checksum. submit().get() blocks the calling thread until the file arrives,
        // and any exception counts as a wrong password.
        if (info.isSupportVideoImage() && (mVideoModeList.get(mCurrentIndex) == null || mVideoModeList.get(mCurrentIndex))) {
            final String md5 = MD5Util.getTwiceMD5String(password);
            if (md5.equals(info.getPasswordMd5())) {
                return true;
            } else {
                return false;
            }
        } else {
            try {
                final File file = Glide.with(this).downloadOnly().load(info.getAlarmMessage().getPicUrl()).submit().get();
                if (mFileOpener.open(file, new DecryptFileInfo(info.getAlarmMessage().getDeviceSerial(), info.getAlarmMessage().getCheckSum())) != null)
                    return true;
            } catch (Exception e) {
                LogUtil.errorLog(TAG, e.getMessage(), e);
            }
            return false;
        }
    }
}
