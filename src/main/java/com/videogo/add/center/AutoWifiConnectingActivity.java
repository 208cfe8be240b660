/*
 * Drives the last stage of adding a device: it gets the device onto Wi-Fi by sound wave, one-step
 * broadcast, AP or wired mode, waits until the device is seen on the network or on the server, and
 * then binds it to the account with its verify code. changeStatuss is the state machine. Each
 * status starts a SearchDeviceThread with a timeout; its success runnable moves to the next status
 * and its failure runnable calls addCameraFailed. The discovery listener can reach the same steps
 * earlier. updateUi redraws the pages and restarts the one-second countdown. mConfigStatus,
 * errorStep, the two connected flags and the t1–t5 timestamps are shared by these paths and feed
 * recordConfigTimeAndError.
 */
package com.videogo.add.center;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.oblatix.utils.WifiSoundConfig;
import com.oblatix.xrouter.XRouter;
import com.hikvision.wifi.configuration.BaseUtil;
import com.hikvision.wifi.configuration.DeviceDiscoveryListener;
import com.hikvision.wifi.configuration.DeviceInfo;
import com.hikvision.wifi.configuration.OneStepWifiConfigurationManager;
import com.videogo.add.AutoWifiLineConnectPrepareActivity;
import com.videogo.add.AutoWifiPrepareStepOneActivity;
import com.videogo.add.ChooseDeviceConfigModeActivity;
import com.videogo.add.DeviceConfigPrama;
import com.videogo.add.HCNETUtil;
import com.videogo.add.QrcodeWifiDialog;
import com.videogo.add.R;
import com.videogo.add.ResetIntroduceActivity;
import com.videogo.add.ResetStepTwoActivity;
import com.videogo.add.WifiConfigHelper;
import com.videogo.add.WifiConfigUtil;
import com.videogo.add.WificonfigMediaManager;
import com.videogo.add.apconfig.ApConfigPrepateActivity;
import com.videogo.add.apconfig.ApConnectDeviceActivity;
import com.videogo.add.apconfig.ApReconnectActivity;
import com.videogo.add.apconfig.ApReportUtil;
import com.videogo.add.configdevice.ConfigDeviceNameActivity;
import com.videogo.add.confwifi.GatherWifiInfoActivity;
import com.videogo.add.event.ApConfigBackEvent;
import com.videogo.add.event.ApDeviceWifiConfigSuccessEvent;
import com.videogo.add.http.AddRepository;
import com.videogo.add.log.AddOblatixSceneLog;
import com.videogo.add.log.AddOpt;
import com.videogo.add.log.DeviceAddReport;
import com.videogo.add.seachDevice.SeriesNumSearchActivity;
import com.videogo.add.util.ConfigUtil;
import com.videogo.add.widget.AddProgressBar;
import com.videogo.add.wificonfig.AutoWifiNetConfigActivity;
import com.videogo.add.wificonfig.ConnectDeviceWifiTipActivity;
import com.videogo.add.wificonnecter.WiFiConnecter;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.common.ActivityStack;
import com.videogo.common.HikAsyncTask;
import com.videogo.common.HikHandler;
import com.videogo.constant.Config;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.eventbus.add.DeviceAddSuccessEvent;
import com.videogo.eventbus.unusedevent.ShareToFriendSuccessEvent;
import com.videogo.eventbus.videogoevent.AddGoResetPageEvent;
import com.videogo.eventbus.videogoevent.AddLineConnectModeEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.log.scene.SceneErrorLogInfo;
import com.videogo.log.scene.SceneOperationLogInfo;
import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.reactnative.eventemitter.RNDeviceEventEmitter;
import com.videogo.reactnative.navigator.RNDeviceAddNavigator;
import com.videogo.reactnative.navigator.RNDeviceSettingNavigator;
import com.videogo.reactnative.navigator.RNDeviceWatchNavigator;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.util.ActivityUtil;
import com.videogo.util.AddStaticPrama;
import com.videogo.util.AnimationUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.util.ThreadManager;
import com.videogo.util.WebUtil;
import com.videogo.widget.common.SelectMenuDialog;
import com.videogo.widget.common.SingleEditText;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.xrouter.navigator.AddDeviceNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * <p>
 * 1、配置Wi-Fi<br>
 * 2、注册平台<br>
 * 3、添加设备<br>
 */
@Route(path = "/adddevice/AutoWifiConnectingActivity", extras = 5)
public class AutoWifiConnectingActivity extends BaseActivity<AutoWifiConnectingContract.Presenter> implements AutoWifiConnectingContract.View {
    public static final String TAG = "AutoWifiConnectingActivity";
    
    /**
     * Countdown label whose text is also the countdown state: timerHandler parses it on each tick,
     * and onOfflineWifiConfigFinished reads it to decide whether to keep polling. It also serves
     * as the Handler for the delayed getDeviceStatus calls.
     */
    public TextView mTimer;
    
    /**
     * Progress bar that advances one step per countdown tick and is held below 90% until a success
     * status fills it.
     */
    public AddProgressBar mImgAnimation;
    
    public TextView mTvStatus;

    /**
     * Both links open the same more-config-method menu through onClick.
     */
    public TextView mMoreConfigMethod, mMoreConfigMethod2;
    public TextView tvStatusRegister;
    
    public TextView tvStatusAdd;
    
    public LinearLayout mPageAddDevice;
    
    public LinearLayout mPageVoiceWaveConfig;


    /**
     * Overlay shown by wifiConnectFailedQTipOnclick. While it is visible, onStart does not restart
     * the search and a back press returns to AP config.
     */
    public LinearLayout mPageApNetComplex;
    /**
     * Help link that startWifiFailedQTipTimer reveals 30 seconds into AP config. changeStatuss
     * hides it again on every status change.
     */
    public TextView mApWifiConnectFailedQTip;
    /**
     * Created by startWifiFailedQTipTimer and cancelled and nulled by stopWifiFailedQTipTimer,
     * which onDestroy calls.
     */
    public Timer mWifiQtipTimer;
    
    public static int WIFI_SOUND_CONFIG_TIMES = 1;
    
    public static int ADD_CAMERA_TIMES = 3;

    /**
     * Last ERROR_* step given to addCameraFailed. retryOnclick switches on it to choose which step
     * to run again.
     */
    public int errorStep = 0;
    
    /**
     * Set once the device is known to be on Wi-Fi, either from the discovery WIFI state or from a
     * search success. The first reporter wins, and the guards in the runnables and in
     * defiveFindHandler stop a second report from re-entering a step. start() and the line-connect
     * status reset it.
     */
    public boolean isWifiConnected = false;
    
    /**
     * Same first-reporter guard for the device reaching the server (PLAT state or search success).
     * It keeps STATUS_ADDING_CAMERA from being entered twice.
     */
    public boolean isPlatConnected = false;
    
    //各个步骤的开始时间
    public long t1 = 0l;
    /**
     * t1 marks entry into Wi-Fi connecting, t2 the discovery WIFI state, t3 the PLAT state, t4 the
     * search result and t5 add success. STATUS_WIFI_CONNETCTING zeroes t2 to t5, and
     * recordConfigTimeAndError reads t2, t3 and t5.
     */
    public long t2 = 0l;
    public long t3 = 0l;
    public long t4 = 0l;
    public long t5 = 0l;
    
    //每次配置的开始时间
    public long recordConfigStartTime = 0l;
    
    /**
     * Flags the current SearchDeviceThread as cancelled. It leaves it alone when there is none or
     * it is already cancelled, and the field is not cleared, so its found device stays readable.
     */
    private void cancelOvertimeTimer()
    {
        if (mWifiSearch != null && !mWifiSearch.isCancel())
        {
            mWifiSearch.setCancel(true);
        }
    }
    
    /**
     * Checks on a background task whether the device may open cloud storage for free. It shows the
     * wait dialog for the duration and publishes the answer for isNeedOpenCloudService and other
     * pages.
     */
    public class CheckCloundService extends HikAsyncTask<String, Void, Boolean> {
    	public int errorCode = 0;

        private CheckCloundService() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showWaitDialog();
        }
        /**
         * Returns false when the query throws. A VideoGoNetSDKException code is kept in errorCode
         * and logged, and other exceptions are only printed.
         */
        @Override
        public Boolean doInBackground(String... params) {
            boolean is = false;
            try {
                is = VideoGoNetSDK.getInstance().checkFreeopen(params[0]);
            } catch (VideoGoNetSDKException e) {
                e.printStackTrace();
                errorCode = e.getErrorCode();
                LogUtil.errorLog(TAG, "查询是否支持云存储失败." + errorCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return is;
        }
        /**
         * Stores the result in the field and in the static AddStaticPrama copy. mDeviceinfo is
         * non-null here because the task is only started inside the branch that checked it.
         */
        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            isFreeToOpenCloudService = result;
            AddStaticPrama.isFreeToOpenCloudService = result;
            AddStaticPrama.deviceSN = mDeviceinfo.getDeviceSerial();
            dismissWaitDialog();
        }
    }
    
    /**
     * Reference-counted multicast lock held while broadcast and discovery run. start() acquires it
     * and stopBonjourOnThread releases and nulls it.
     */
    public WifiManager.MulticastLock lock;
    
    public WifiInfo mWifiInfo;
    
    public LocalInfo mLocalInfo;
    
    public Button btnConfigModeAp;

    /**
     * 正在连接Wi-Fi步骤
     */
    public static final int STATUS_WIFI_CONNETCTING = 100;
    
    /**
     * 正在注册平台服务步骤
     */
    public static final int STATUS_REGISTING = 101;
    
    /**
     * 正在添加设备步骤
     */
    public static final int STATUS_ADDING_CAMERA = 102;
    /**
     * The 10x status values share mConfigStatus with the ERROR_* values 1000–1004 that
     * addCameraFailed writes there, so after a failure every check against a status value is
     * false.
     */
    public static final int STATUS_ADD_CAMERA_SUCCESS = 103;
    public static final int STATUS_AP_WIFI_CONFIG = 106;
    public static final int STATUS_LINECONNECT_SEARCH = 107;
    public static final int STATUS_OFFLINE_CONFIG_SUCCESS = 108;
    
    /**
     * Countdown lengths in seconds, used as the progress max and the starting label. The AP value
     * also gives the 90000 ms AP search timeout.
     */
    public static final int MAX_TIME_STEP_ONE_WIFI = 60;
    public static final int MAX_TIME_AP_CONFIG_REGIST = 90;
    public static final int MAX_TIME_STEP_TWO_REGIST = 30;
    public static final int MAX_TIME_STEP_THREE_ADD = 15;

    /**
     * -1 means no error. It holds the code from the last search or add failure and is read by the
     * report and by updateUi to hide the finish button for 102002 and 105001.
     */
    public int addCameraError = -1;
    /**
     * Current status, or the ERROR_* step after a failure. onStart, onStop, showConfirmDialog and
     * the AP tip timer read it.
     */
    public int mConfigStatus = -1;
    /**
     * One-second countdown driven by message 0 whose obj is the label to count down. Each tick
     * decrements the label, mirrors it to the sound-wave timer, advances progress and posts the
     * next tick. Ticks arriving after the activity starts finishing are dropped.
     */
    public Handler timerHandler = new HikHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isFinishing()) 
            {
                return true;
            }
            switch (msg.what)
            {
                case 0:
                    TextView tv = (TextView) msg.obj;
                    // The label must hold an integer here. stopTimer blanks it but also removes
                    // pending ticks, and updateUi writes a number before startTimer queues a new
                    // one.
                    int time = Integer.parseInt(tv.getText().toString()) - 1;
                    if (time >= 0)
                    {
                        tv.setText("" + time);
                        mSoundWaveTimer.setText("" + time);
                        // Progress grows by one per tick but is capped at 90% of max. With max 60,
                        // progress 52 becomes 53; at 53, (53+1)/60 = 0.9 is not below 0.9, so it
                        // is set to 54 and stays there.
                        float progress = (mImgAnimation.getProgress() + 1.0f) / mImgAnimation.getMax();
                        if (progress < 0.9)
                        {
                            mImgAnimation.setProgress(mImgAnimation.getProgress() + 1);
                        }
                        else
                        {
                            mImgAnimation.setProgress((int)(mImgAnimation.getMax() * 0.9));
                        }
                        
                        // A tick is posted even after the label reaches 0. That extra tick
                        // computes -1, skips this block and posts nothing more, so the countdown
                        // stops at 0.
                        Message m = timerHandler.obtainMessage();
                        m.what = 0;
                        m.obj = tv;
                        timerHandler.sendMessageDelayed(m, 1000);
                        // Runs every 20 seconds, including at 0: with a 60-second countdown the
                        // checks fall at 40, 20 and 0.
                        if (time % 20 == 0)
                        {
                            if (!WifiConfigUtil.isNetWorkConnected() && mConfigPara != null &&  !TextUtils.isEmpty(mConfigPara.getWiwiSSid()))
                            {
                                LogUtil.errorLog(TAG, "检测到没有网络，尝试连接回原来的网络");
                                // If the phone lost its network while the device was being
                                // configured, it reconnects to the SSID the user chose for the
                                // device.
                                WiFiConnecter wifiConnecter = new WiFiConnecter(AutoWifiConnectingActivity.this);
                                wifiConnecter.connectStrongMode(mConfigPara.getWiwiSSid(), null, null);
                            }
                            else
                            {
                                LogUtil.debugLog(TAG, "网络正常连接着");
                            }
                        }
                    }

                    break;
            }
            return true;
        }
    });

    public static final int SET_OPEN_ENABLE = 2;
    
    /**
     * Answer from CheckCloundService, read by isNeedOpenCloudService.
     */
    public boolean isFreeToOpenCloudService = false;
    
    /**
     * Message codes for mMsgHandler. arg1 carries the error code and obj the description.
     */
    public static final int MSG_ADD_CAMERA_SUCCESS = 0x000a;
    public static final int MSG_ADD_CAMERA_FAIL = 0x000c;
    public static final int MSG_OPEN_CLOUD_STORYED_SUCCESS = 0x0068;
    public static final int MSG_OPEN_CLOUD_STORYED_FAIL = 0x0069;
    /**
     * Request code for GatherWifiInfoActivity. An OK result restarts at STATUS_REGISTING in
     * onActivityResult.
     */
    public static final int RETRY_UPDATE = 52;
    /**
     * WiFi 连接错误
     */
    public static final int ERROR_WIFI_CONNECT = 1000;
    /**
     * 注册平台错误
     */
    public static final int ERROR_REGIST = 1001;
    /**
     * 添加设备错误
     */
    public static final int ERROR_ADD_CAMERA = 1002;
    
    public static final int ERROR_AP_WIFI_CONNECT = 1003;
    
    public static final int ERROR_LINECONNECT_SEARCH = 1004;

    public static final boolean ADD_REAL_PLAY = true;
    
    /**
     * Set only when onOfflineWifiConfigFinished reports success.
     */
    public boolean mOfflineConfigSuccess = false;
    
    //添加失败的错误描述
    public String mAddResultDes = null;
    /**
     * Current SearchDeviceThread. Each status change replaces it, cancelOvertimeTimer flags it,
     * STATUS_ADDING_CAMERA reuses its found device, and recordConfigTimeAndError reads its error
     * code.
     */
    public SearchDeviceThread mWifiSearch;

    /**
     * 配置参数
     */
    public DeviceConfigPrama mConfigPara;
    /**
     * 摄像机配置信息
     */
    public DeviceConfigInfo mDeviceConfigInfo;
    
    /**
     * onStop stops its voice playback on every stop, not only during configuration.
     */
    public WificonfigMediaManager mWificonfigMediaManager = new WificonfigMediaManager();
    /**
     * Lets onStart skip restarting the search on the first start, since onCreate has just started
     * it.
     */
    public boolean isFirstStart = true;
    /**
     * Device being added. It is set from the local repository in onCreate or from the add result,
     * and handleAddCameraSuccess, finishOnClick and goFaceserviceIntroduction need it non-null.
     */
    public com.videogo.model.v3.device.DeviceInfo mDeviceinfo;
    public LinearLayout mPageError, mPageLinePrepare;
    public View mExtraElse;
    /**
     * Address passed to OneStepWifiConfigurationManager. It stays null if the lookup in init
     * throws.
     */
    public String maskIpAddress;
    public TextView mHelp, mHelp2;
    public Button mBtnVoiceWaveFinish, mBtnFinish, mErrorPageRetry, mCancelBtn;
    public TextView mBtnBack;
    public TextView mTvTitle;
    public TextView mTvStatusFailed;
    public TextView mSoundWaveTimer;
    public TextView mTvVoiceWaveStatus;
    public View mVoiceWaveAnimation;
    public TextView mTvVoiceWaveTip;
    /**
     * Guarded by the activity's monitor: stopConfigAndBonjour(false) nulls it, and start()
     * rebuilds it lazily inside synchronized(this).
     */
    public OneStepWifiConfigurationManager oneStepWifiConfigurationManager;
    
    /**
     * Set true when AP config starts from onCreate or ApDeviceWifiConfigSuccessEvent, and false on
     * ApConfigBackEvent.
     */
    public boolean mIsApConnecting = false;
    
    /**
     * Player for the generated sound-wave file. It is written on the voice-wave thread and
     * released by stopVoiceWaveConfig.
     */
    public MediaPlayer mediaPlayer;

    /**
     * When false, the verify-code dialog shows an extra message line.
     */
    public boolean isAddFromScanQrcode = false;

    
    /**
     * Binds views, parses the parameters, reports the device and then picks the starting status
     * from the config mode. In device-setting mode it also schedules a status poll.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_wifi_connecting);
        ActivityStack.getInstance().addSingleActivity(AutoWifiConnectingActivity.class.getName(), this);
        ButterKnife.bind(this);
        // EventBus rejects a second registration of the same subscriber, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        
        // Keeps the screen on through the countdown and points volume keys at the music stream the
        // sound-wave playback uses.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // init must run first: initUI, the presenter and the report below all read mConfigPara.
        init();
        initUI();
        setPresenter(new AutowifiConnectingPresenter(this,this));
        // The report records -1 for a manually entered verify code and 1 otherwise, plus whether
        // the flow came from device settings.
        DeviceAddReport.getInstance().setDeviceInfo(mConfigPara.getDeviceId(), mConfigPara.getDeviceType(), mConfigPara.getDeviceVersion(), (mConfigPara.isManualVerifyCode() ? -1 : 1), (mConfigPara.isFromDeviceSetting()?1:0));
        AddOblatixSceneLog.sceneLog("config_center-enter");
        // Coming from series-number search or from the RN page, the device is already added, so
        // the flow jumps straight to the success status and skips configuration.
        if (mConfigPara.getFromPage() == DeviceConfigPrama.FROM_PAGE_SERIES_NUM_SEARCH_ACTIVITY || mConfigPara.getFromPage()== DeviceConfigPrama.FROM_PAGE_FROM_RN) {
            DeviceAddReport.getInstance().setConfigMode(0);
            com.videogo.model.v3.device.DeviceInfo deviceInfo = DeviceRepository.getDevice(mConfigPara.getDeviceId(), DeviceDataSource.ALL_FILTER).local();
            if (deviceInfo != null) {
                mDeviceinfo = deviceInfo;
            }

            changeStatuss(STATUS_ADD_CAMERA_SUCCESS);
            HCNETUtil.unbindDeviceWifi();
            return;
        }

        // The branches are checked in order: device watch, then mode 4, then mode 5 or AP scan
        // support, then wired support, then AP support or mode 3. Anything else falls through to
        // Wi-Fi or sound-wave config. Each branch sets the report mode before starting its status.
        if (mConfigPara.isDeviceWatch()) {
            lineConnectOkClick();
        } else if (mConfigPara.getConfigMode() == 4) {
            DeviceAddReport.getInstance().setConfigMode(7);
            changeStatuss(STATUS_AP_WIFI_CONFIG);
            startWifiFailedQTipTimer();
        } else if (mConfigPara.getConfigMode() == 5 || (mDeviceConfigInfo != null && mDeviceConfigInfo.getSupportApModeScanWifi() > 0)) {

            DeviceAddReport.getInstance().setConfigMode(8);
            mIsApConnecting = true;
            changeStatuss(STATUS_AP_WIFI_CONFIG);
            startWifiFailedQTipTimer();

        } else if (mDeviceConfigInfo != null && mDeviceConfigInfo.getSupportWired() == 1) //有线连接
        {
            lineConnectOkClick();
            mBtnBack.setVisibility(View.VISIBLE);
            mCancelBtn.setVisibility(View.GONE);
        } else if (mConfigPara.isSupportAp() || mConfigPara.getConfigMode() == 3) { //AP配置

            // Report mode 6 is used when the AP mode is 2 or there is no config info; otherwise
            // mode 2 is used.
            DeviceAddReport.getInstance().setConfigMode((mConfigPara.getSupportApMode() == 2 || mConfigPara.getDeviceConfigration() == null) ? 6 : 2);
            mIsApConnecting = true;
            changeStatuss(STATUS_AP_WIFI_CONFIG);
            startWifiFailedQTipTimer();

        } else {

            DeviceAddReport.getInstance().setConfigMode(mConfigPara.isSupportSoudWave() ? 3 : 1);
            connectCamera();
        }

        if (mDeviceConfigInfo == null) {
            getDeviceConfig();
        }

        // In device-setting mode changeStatuss starts no SearchDeviceThread, so progress depends
        // on the presenter status poll sent 8 seconds later.
        if (mConfigPara.isFromDeviceSetting())
        {
            mDeviceinfo = DeviceRepository.getDevice(mConfigPara.getDeviceId(), DeviceDataSource.ALL_FILTER).local();
            mTimer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDeviceStatus();
                }
            }, 8000);
        }
        HCNETUtil.unbindDeviceWifi();
    }
    
    /**
     * Reads the parameters and config info and prepares the one-step Wi-Fi manager and the current
     * Wi-Fi info.
     */
    private void init()
    {
        // The extra is written by lunch(Context, DeviceConfigPrama). A Bundle launch has no such
        // extra and falls back to building the parameters from the intent.
        mConfigPara = (DeviceConfigPrama) Parcels.unwrap(getIntent().getParcelableExtra("com.oblatix.smart.EXTRA_DEVICECONFIGPRAMA"));
        if (mConfigPara == null)
        {
            mConfigPara = new DeviceConfigPrama(getIntent());
            mDeviceConfigInfo = mConfigPara.getDeviceConfigration();
        }
        else
        {
            mDeviceConfigInfo = mConfigPara.getDeviceConfigration();
        }
        mLocalInfo = LocalInfo.getInstance();

        // If the address lookup throws, the manager below is still created with the null address.
        try {
            maskIpAddress = BaseUtil.getMaskIpAddress(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        oneStepWifiConfigurationManager = new OneStepWifiConfigurationManager(this, maskIpAddress);


        // Snapshot of the phone's current connection, taken once at creation.
        WifiManager mainWifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (mainWifi != null)
        {
            mWifiInfo = mainWifi.getConnectionInfo();
        }
    }
    
    /**
     * Looks up the views and routes most clicks to onClick. Only the second help link has its own
     * listener.
     */
    private void initUI()
    {
        // 绑定视图，点击事件统一交给onClick处理
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoWifiConnectingActivity.this.onClick(v);
            }
        };
        mBtnBack = (TextView) findViewById(R.id.btnBack);
        mBtnBack.setOnClickListener(clickListener);
        findViewById(R.id.btnLineConnetOk).setOnClickListener(clickListener);
        
        mBtnFinish = (Button)findViewById(R.id.btnFinish);
        mBtnFinish.setOnClickListener(clickListener);
        mPageAddDevice = (LinearLayout)findViewById(R.id.page_add_device);
        mPageError = (LinearLayout)findViewById(R.id.page_error);
        mPageLinePrepare = (LinearLayout)findViewById(R.id.page_line_prepare);
        mSoundWaveTimer = (TextView) findViewById(R.id.btn_timer);
        
        mBtnVoiceWaveFinish = (Button)findViewById(R.id.btn_voice_wave_finish);
        mBtnVoiceWaveFinish.setOnClickListener(clickListener);
        mPageVoiceWaveConfig = (LinearLayout)findViewById(R.id.page_voice_wave_config);
        mTvVoiceWaveStatus = (TextView)findViewById(R.id.tv_voice_wave_status);
        mTvVoiceWaveTip = (TextView)findViewById(R.id.tv_send_voice_wave);
        mVoiceWaveAnimation = findViewById(R.id.img_voice_wave_animation);
        
        findViewById(R.id.send_voice_wave).setOnClickListener(clickListener);

        mHelp = (TextView) findViewById(R.id.help);
        mHelp2 = (TextView) findViewById(R.id.help2);
        // The HTML wrapper underlines the link text.
        mHelp.setText(Html.fromHtml("<u>" + getResources().getString(R.string.auto_wifi_more_help) + "</u>"));
        mHelp2.setText(Html.fromHtml("<u>" + getResources().getString(R.string.auto_wifi_more_help) + "</u>"));
        mHelp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.CONFIG_CENTER_MORE_HELP).build());
                HikStat.onEvent(AutoWifiConnectingActivity.this, HikAction.ACTION_Wifi_more_help);
                WebUtil.openDeviceConnectWifiFailedHelp(AutoWifiConnectingActivity.this);
            }
        });
        
        mMoreConfigMethod = (TextView)findViewById(R.id.more_config_method);
        mMoreConfigMethod.setOnClickListener(clickListener);
        mMoreConfigMethod.setText(Html.fromHtml("<u>" + getResources().getString(R.string.more_config_mode) + "</u>"));
        mCancelBtn = (Button)findViewById(R.id.cancel_btn);
        mCancelBtn.setOnClickListener(clickListener);

        // This button is null-checked here, while the other lookups assume the view exists in the
        // layout.
        btnConfigModeAp = (Button) findViewById(R.id.btnConfigModeAp);
        if (btnConfigModeAp != null) {
            btnConfigModeAp.setOnClickListener(clickListener);
        }

        
        SpannableString cloudservicetTipSpaString = new SpannableString(getResources().getString(R.string.cloud_service_tip_content));
        tvStatusRegister = (TextView)findViewById(R.id.tv_status_register);
        tvStatusAdd = (TextView)findViewById(R.id.tv_status_add);
        mTvStatus = (TextView)findViewById(R.id.tv_status);
        mTvTitle = (TextView)findViewById(R.id.tv_title);
        mTvTitle.setText(R.string.auto_wifi_title_add_device);
        mTvStatusFailed = (TextView)findViewById(R.id.tv_status_add_failed);
        
        mImgAnimation = (AddProgressBar)findViewById(R.id.img_animation);
        mTimer = (TextView) findViewById(R.id.timer);

        mMoreConfigMethod2 = (TextView) findViewById(R.id.more_config_method2);
        mMoreConfigMethod2.setOnClickListener(clickListener);
        mExtraElse = findViewById(R.id.extra_else);

        mMoreConfigMethod2.setText(Html.fromHtml("<u>" + getResources().getString(R.string.more_config_mode) + "</u>"));
        
        
        //AP配置不成功，处理问题页面
        mApWifiConnectFailedQTip = (TextView)findViewById(R.id.add_wifi_connect_failed_tip);
        mApWifiConnectFailedQTip.setOnClickListener(clickListener);
        mPageApNetComplex = (LinearLayout)findViewById(R.id.page_ap_net_complex);
        findViewById(R.id.ap_complex_config_network).setOnClickListener(clickListener);
        findViewById(R.id.ap_complex_reset).setOnClickListener(clickListener);
        
        mErrorPageRetry = (Button)findViewById(R.id.btnRetry);
        mErrorPageRetry.setOnClickListener(clickListener);

    }
    
    /**
     * 检测设备当前状态。异步任务
     */
    public void getDeviceStatus()
    {
        // A non-null mTimer means the views are bound. The presenter does the check for
        // mDeviceinfo.
        if(mTimer != null) {
            getPresenter().getDeviceStatus(mDeviceinfo);
        }
    }

    /**
     * Always returns false, so the Wi-Fi error page keeps the more-method link and the help link
     * hidden.
     */
    private boolean isToShowMoreConfigMethod() {
        return false;
    }
    
    /**
     * An explicit wired-support field takes precedence, with 1 meaning supported. Without it, the
     * legacy dependable flag path falls back to LAN support; otherwise it returns false.
     */
    private boolean isSupportLineConnect() {
        
        if (mDeviceConfigInfo != null)
        {
            if (mDeviceConfigInfo.containSupportWired())
            {
                return mDeviceConfigInfo.getSupportWired() == 1;
            }
            else if (mDeviceConfigInfo.isDepandable())
            {
                return mDeviceConfigInfo.isSupportLANLine();
            }
        }
        return false;
    }
    
    /**
     * Builds the menu labels shown by showMoreConfigMethod. Line connect and QR-code config are
     * conditional, and erection service is always last, so the list is never empty.
     */
    private List<String> getMoreMethod() {
        List<String> methods = new ArrayList<String>();
        if (isSupportLineConnect()) {
            methods.add(getString(R.string.auto_wifi_line_connect));
        }
        // When the QR-code field is present, its value decides alone; the legacy flag is consulted
        // only when the field is absent.
        if (mDeviceConfigInfo != null && (mDeviceConfigInfo.containSupportQrcode()))
        {//新相机逻辑，如果扫码有值，看有值则显示
            if (mDeviceConfigInfo.getSupportQrCode() == 1) {
                methods.add(getString(R.string.scan_wifi_config));
            }
        } else if  (mDeviceConfigInfo != null && mDeviceConfigInfo.isDepandable() && mDeviceConfigInfo.isSupportQrcodeWifi()) {
            methods.add(getString(R.string.scan_wifi_config));
        }

        methods.add(getString(R.string.erection_service_tip));
        return methods;
    }
    
    /**
     * Expects a non-null code. An empty code reopens the input dialog and returns false.
     */
    private boolean verifyLegality(String verifyCode) {
        
        if(verifyCode.equalsIgnoreCase(""))
        {
            showInputCameraVerifyCodeDlg();
            return false;
        }
        
        return true;
    }

    /**
     * 修改Activity工作状态，更新UI
     * 
     * @param newStatus
     */
    private void changeStatuss(int newStatus)
    {
        // Records the new status, then for each status updates the UI and starts the matching
        // search or result handling. Callers include onCreate, the retry paths, lifecycle
        // restarts, discovery and search callbacks.
        mConfigStatus = newStatus;

        // The AP failure tip is hidden on every status change; startWifiFailedQTipTimer can show
        // it again only while in AP config.
        mApWifiConnectFailedQTip.setVisibility(View.GONE);

        switch (newStatus)
        {
            // Resets the timing, the error and the flags, starts broadcast and discovery, then
            // waits up to 60 seconds for the server search.
            case STATUS_WIFI_CONNETCTING:
                HikStat.onEvent(this, HikAction.ACTION_Wifi_Retry_none);
                updateUi(STATUS_WIFI_CONNETCTING);
                recordConfigStartTime = System.currentTimeMillis();
                t1 = System.currentTimeMillis();
                t2 = 0l;
                t3 = 0l;
                t4 = 0l;
                t5 = 0l;   
                addCameraError = -1;
                // start() must run before the search so the multicast lock and discovery are
                // active while the search waits.
                start();
                if (mConfigPara.isFromDeviceSetting()) {
                } else {
                    // On a search success the device is taken as both on Wi-Fi and on the server,
                    // and the flow skips registration straight to adding. The guard ignores it if
                    // discovery already reported Wi-Fi.
                    mWifiSearch = new SearchDeviceThread(this, mConfigPara.getDeviceId(), new Runnable() //
                    {
                        @Override
                        public void run()
                        {
                            if (isWifiConnected) {
                                return;
                            }
                            LogUtil.debugLog(TAG, "stopBonjourOnThread 444444");
                            stopBonjourOnThread();
                            isPlatConnected = true;
                            isWifiConnected = true;
                            t4 = System.currentTimeMillis();
                            changeStatuss(STATUS_ADDING_CAMERA);
                            LogUtil.debugLog(TAG, "超时从服务器获取设备信息成功");
                        }
                    }, new Runnable() //
                    {
                        @Override
                        public void run()
                        {
                            // On timeout, discovery is stopped and the failure is recorded as a
                            // Wi-Fi connect error with the search's code and description.
                            LogUtil.debugLog(TAG, "stopBonjourOnThread 44444444444");
                            stopBonjourOnThread();
                            t4 = System.currentTimeMillis();
                            LogUtil.debugLog(TAG, "超时从服务器获取设备信息失败");
                            addCameraFailed(ERROR_WIFI_CONNECT, mWifiSearch.getSearchErrorCode(), mWifiSearch.getSearchResultDes());
                        }
                    }, 60000);
                    mWifiSearch.start();
                }
                break;
            // Entered when the device joined Wi-Fi. The previous search is cancelled and a
            // 30-second search waits for the device to reach the server.
            case STATUS_REGISTING:
                AddOblatixSceneLog.sceneLog("config_center-wifi_connect_scss");
                HikStat.onEvent(this, HikAction.ACTION_Wifi_Retry_wifi);

                cancelOvertimeTimer();
                if (mConfigPara.isFromDeviceSetting()){
                }else{
                    mWifiSearch = new SearchDeviceThread(this, mConfigPara.getDeviceId(), new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Skipped if the PLAT discovery state already moved the flow on.
                            if (isPlatConnected) {
                                return;
                            }
                            isPlatConnected = true;
                            isWifiConnected = true;
                            LogUtil.debugLog(TAG, "stopBonjourOnThread 11111");
                            stopBonjourOnThread();
                            t4 = System.currentTimeMillis();
                            LogUtil.debugLog(TAG, "STATUS_REGISTING 进入STATUS_ADDING_CAMERA ");
                            changeStatuss(STATUS_ADDING_CAMERA);
                            LogUtil.debugLog(TAG, "超时从服务器获取设备信息成功");
                        }
                    }, new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            LogUtil.debugLog(TAG, "stopBonjourOnThread 222222");
                            stopBonjourOnThread();
                            t4 = System.currentTimeMillis();
                            LogUtil.debugLog(TAG, "超时从服务器获取设备信息失败");
                            // A registration timeout is recorded as ERROR_REGIST, which
                            // retryOnclick maps back to this status.
                            addCameraFailed(ERROR_REGIST, mWifiSearch.getSearchErrorCode(), mWifiSearch.getSearchResultDes());
                        }
                    }, 30000);
                    mWifiSearch.start();
                }
                updateUi(STATUS_REGISTING);
                break;
            // Binds the device to the account, reusing the device from the previous search when it
            // found one, or else running a search with its default timeout first.
            case STATUS_ADDING_CAMERA:
                AddOblatixSceneLog.sceneLog("config_center-regist_succ");
                ApReportUtil.getInstance().setT4(System.currentTimeMillis());

                addCameraError = -1;
                
                cancelOvertimeTimer();

                updateUi(STATUS_ADDING_CAMERA);

                // 从服务器获取信息
                if (mConfigPara.isFromDeviceSetting()){
                }else{
                    // When the earlier search already found the device, the add request goes out
                    // at once without searching again.
                    if (mWifiSearch != null && mWifiSearch.getSearchDevice() != null) {
                        LogUtil.debugLog(TAG, "STATUS_ADDING_CAMERA 直接添加 不搜索");
                        addQueryCamera();
                    } else{
                        LogUtil.debugLog(TAG, "STATUS_ADDING_CAMERA 进入搜索");
                        mWifiSearch = new SearchDeviceThread(this, mConfigPara.getDeviceId(), new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                LogUtil.debugLog(TAG, "STATUS_ADDING_CAMERA 搜索成功");
                                LogUtil.debugLog(TAG, "服务器获取设备信息成功");
                                t4 = System.currentTimeMillis();
                                addQueryCamera();
                            }
                        }, new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                t4 = System.currentTimeMillis();
                                LogUtil.debugLog(TAG, "服务器获取设备信息失败，STATUS_ADDING_CAMERA");
                                LogUtil.debugLog(TAG, "STATUS_ADDING_CAMERA 搜索失败");
                                addCameraFailed(ERROR_ADD_CAMERA, mWifiSearch.getSearchErrorCode(), mWifiSearch.getSearchResultDes());
                            }
                        });
                        mWifiSearch.start();
                    }
                }

                break;
            // Records timing and reports the result. It then refreshes groups, announces the new
            // device, marks it as newly added and starts the cloud-storage checks. It is reached
            // directly from onCreate when the device was already added.
            case STATUS_ADD_CAMERA_SUCCESS:
            {
                ApReportUtil.getInstance().setT5(System.currentTimeMillis());

                t5 = System.currentTimeMillis();
                HikStat.onEvent(this, HikAction.ACTION_Wifi_Retry_plat);
                recordConfigTimeAndError();

                reportDearerAddSuccess();
                updateUi(STATUS_ADD_CAMERA_SUCCESS);
                CameraGroupHelper.INSTANCE.refreshAllGroup();
                if (mDeviceinfo != null)
                {
                    EventBus.getDefault().post(new DeviceAddSuccessEvent(mDeviceinfo.getDeviceSerial()));
                    // Resets the serial's play count to 0 in the shared map and writes the map
                    // back so other screens see the new device.
                    HashMap<String, Integer> tempmap = GlobalVariable.NEW_DEVICE_PLAY_COUNT.get();
                    tempmap.put(mDeviceinfo.getDeviceSerial(), 0);
                    GlobalVariable.NEW_DEVICE_PLAY_COUNT.set(tempmap);
                    GlobalVariable.NEW_DEVICE_ADD_FLAG.set(true);
                    // Runs the local cloud check task and also asks the presenter to check free
                    // open.
                    new CheckCloundService().execute(mDeviceinfo.getDeviceSerial());
                    getPresenter().checkFreeopen(mDeviceinfo.getDeviceSerial(), 1);
                    
                }
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                if (mConfigPara.isFromDeviceSetting()){
                	stopBonjourOnThread();
                }
                break;
            }
            // Waits up to 90 seconds for the device configured through its AP to appear on the
            // server. A timeout is recorded as ERROR_AP_WIFI_CONNECT.
            case STATUS_AP_WIFI_CONFIG:
                ApReportUtil.getInstance().setT3(System.currentTimeMillis());
                updateUi(STATUS_AP_WIFI_CONFIG);
                cancelOvertimeTimer();
                if (mConfigPara.isFromDeviceSetting()){
                } else {
                    mWifiSearch = new SearchDeviceThread(this, mConfigPara.getDeviceId(), new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (isPlatConnected) {
                                return;
                            }
                            isPlatConnected = true;
                            isWifiConnected = true;
                            LogUtil.debugLog(TAG, "stopBonjourOnThread 11111");
                            stopBonjourOnThread();
                            t4 = System.currentTimeMillis();
                            LogUtil.debugLog(TAG, "STATUS_REGISTING 进入STATUS_ADDING_CAMERA ");
                            changeStatuss(STATUS_ADDING_CAMERA);
                            LogUtil.debugLog(TAG, "超时从服务器获取设备信息成功");
                        }
                    }, new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            LogUtil.debugLog(TAG, "stopBonjourOnThread 222222");
                            stopBonjourOnThread();
                            t4 = System.currentTimeMillis();
                            LogUtil.debugLog(TAG, "超时从服务器获取设备信息失败");
                            addCameraFailed(ERROR_AP_WIFI_CONNECT, mWifiSearch.getSearchErrorCode(), mWifiSearch.getSearchResultDes());
                        }
                    }, MAX_TIME_AP_CONFIG_REGIST * 1000);
                    mWifiSearch.start();
                }
                break;

            // Wired search: the flags are cleared before a 60-second search, and a timeout becomes
            // ERROR_LINECONNECT_SEARCH.
            case STATUS_LINECONNECT_SEARCH: {
                updateUi(STATUS_LINECONNECT_SEARCH);
                isWifiConnected = false;
                isPlatConnected = false;
                if (mConfigPara.isFromDeviceSetting()) {
                } else {
                    mWifiSearch = new SearchDeviceThread(this, mConfigPara.getDeviceId(), new Runnable() {
                        @Override
                        public void run() {
                            if (isWifiConnected) {
                                return;
                            }
                            isPlatConnected = true;
                            isWifiConnected = true;
                            t4 = System.currentTimeMillis();
                            changeStatuss(STATUS_ADDING_CAMERA);
                            LogUtil.debugLog(TAG, "超时从服务器获取设备信息成功");
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            t4 = System.currentTimeMillis();
                            LogUtil.debugLog(TAG, "超时从服务器获取设备信息失败");
                            addCameraFailed(ERROR_LINECONNECT_SEARCH, mWifiSearch.getSearchErrorCode(), mWifiSearch.getSearchResultDes());
                        }
                    }, 60000);
                    mWifiSearch.start();
                }
                addCameraError = -1;
                break;
            }

            // Device-setting success path. It reports, refreshes the groups with the true flag,
            // shows the finish page and stops discovery.
            case STATUS_OFFLINE_CONFIG_SUCCESS:
                t5 = System.currentTimeMillis();
                ApReportUtil.getInstance().setT5(System.currentTimeMillis());
                HikStat.onEvent(this, HikAction.ACTION_Wifi_Retry_plat);
                recordConfigTimeAndError();
                updateUi(STATUS_OFFLINE_CONFIG_SUCCESS);
                CameraGroupHelper.INSTANCE.refreshAllGroup(true);
                
            	stopBonjourOnThread();
                break;
            default :
                break;
        }
    }
    
    /**
     * 添加添加设备失败
     * @param errorStep		错误步骤
     * @param errorCode		SDK返回的错误码
     * @param resultDes 	SDK返回的错误信息
     */
    private void addCameraFailed(int errorStep, int errorCode, String resultDes) {
        // Stores the failure so retry and reporting can use it, stops the countdown ticks and
        // shows the error page for the step. Writing the error step into mConfigStatus ends any
        // status-based restarts in onStart and onStop.
        this.errorStep = errorStep;
        this.mConfigStatus = errorStep;
        addCameraError = errorCode;
        mAddResultDes = resultDes;
        mTvStatus.setVisibility(View.VISIBLE);
        // Only pending ticks are removed; the label keeps its last value, which
        // onOfflineWifiConfigFinished may read.
        if (timerHandler != null) {
            timerHandler.removeMessages(0);
        }
        // Only the Wi-Fi and add-camera failures also go through setStatusUI to show a
        // code-specific message.
        switch (errorStep)
        {
            case ERROR_WIFI_CONNECT:
                AddOblatixSceneLog.sceneError(SceneErrorLogInfo.builder().sceneInfo(AddOpt.CONFIG_CENTER_SEARCH).errorCode(errorCode).errorDesc(resultDes).build(), mConfigPara);
                updateUi(ERROR_WIFI_CONNECT);
                setStatusUI(errorCode, resultDes);
                recordConfigTimeAndError();
                break;
            case ERROR_AP_WIFI_CONNECT:
                AddOblatixSceneLog.sceneError(SceneErrorLogInfo.builder().sceneInfo(AddOpt.CONFIG_CENTER_SEARCH).errorCode(errorCode).errorDesc(resultDes).build(), mConfigPara);
                updateUi(ERROR_AP_WIFI_CONNECT);
                recordConfigTimeAndError();
                break;
            case ERROR_REGIST:
                AddOblatixSceneLog.sceneError(SceneErrorLogInfo.builder().sceneInfo(AddOpt.CONFIG_CENTER_SEARCH).errorCode(errorCode).errorDesc(resultDes).build(), mConfigPara);
                updateUi(ERROR_REGIST);
                recordConfigTimeAndError();
                break;
            case ERROR_LINECONNECT_SEARCH:
                AddOblatixSceneLog.sceneError(SceneErrorLogInfo.builder().sceneInfo(AddOpt.CONFIG_CENTER_SEARCH).errorCode(errorCode).errorDesc(resultDes).build(), mConfigPara);
                updateUi(ERROR_LINECONNECT_SEARCH);
                recordConfigTimeAndError();
                // In device-watch mode the failure is shown by the RN failure page and this
                // activity closes.
                if (mConfigPara.isDeviceWatch()) {
                    RNDeviceWatchNavigator.startRnAddWatchFailurePage(this, mConfigPara.getDeviceId());
                    finish();
                }
                break;
            case ERROR_ADD_CAMERA:
                AddOblatixSceneLog.sceneError(SceneErrorLogInfo.builder().sceneInfo(AddOpt.CONFIG_CENTER_ADD_DEVICE).errorCode(errorCode).errorDesc(resultDes).build(), mConfigPara);
                updateUi(ERROR_ADD_CAMERA);
                setStatusUI(errorCode, resultDes);
                recordConfigTimeAndError();
                break;
        }
    }
    
    /**
     * 重试操作
     */
    private void retryOnclick()
    {
        // Reruns the step recorded in errorStep. In device-setting mode no search thread runs, so
        // each rerun also schedules a delayed status poll.
        switch (errorStep)
        {
            case ERROR_WIFI_CONNECT:
                AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.CONFIG_CENTER_WIFI_RETRY).build());
                HikStat.onEvent(this, HikAction.ACTION_Wifi_retry);
                changeStatuss(STATUS_WIFI_CONNETCTING);
                if (mConfigPara.isFromDeviceSetting())
                {
                    mTimer.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            getDeviceStatus();
                        }
                    }, 8000);
                }
                break;
            // An AP failure is not retried in place; goResetPage sends the user back to AP or
            // reset setup.
            case ERROR_AP_WIFI_CONNECT:
                AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.CONFIG_CENTER_WIFI_RETRY).build());
                goResetPage();
                break;
            case ERROR_REGIST:
                AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.CONFIG_CENTER_REGIST_RETRY).build());
                changeStatuss(STATUS_REGISTING);
                if (mConfigPara.isFromDeviceSetting())
                {
                    mTimer.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            getDeviceStatus();
                        }
                    }, 8000);
                }
                break;
            case ERROR_LINECONNECT_SEARCH:
                changeStatuss(STATUS_LINECONNECT_SEARCH);
                if (mConfigPara.isFromDeviceSetting())
                {
                    mTimer.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            getDeviceStatus();
                        }
                    }, 5000);
                }
                break;
            case ERROR_ADD_CAMERA:
                AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.CONFIG_CENTER_ADD_RETRY).build());
                HikStat.onEvent(this, HikAction.ACTION_Wifi_register_retry);
                recordConfigStartTime = System.currentTimeMillis();
                // Clearing the found device makes STATUS_ADDING_CAMERA search again instead of
                // re-adding straight away.
                if (mWifiSearch != null) {
                    mWifiSearch.setSearchDevice(null);
                }
                changeStatuss(STATUS_ADDING_CAMERA);
                if (mConfigPara.isFromDeviceSetting())
                {
                    mTimer.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            getDeviceStatus();
                        }
                    }, 5000);
                }
                break;
        }
    }
    
    /**
     * 取消操作
     */
    private void cancelOnClick()
    {
        // Leaves the line-connect prepare page for the step-1 failure page, from which retry or
        // other methods are offered.
        mCancelBtn.setVisibility(View.GONE);
        mPageLinePrepare.setVisibility(View.GONE);
        mPageError.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.auto_wifi_title_step1_failed);
    }
    
    /**
     * 处理SDK回传的添加设备失败错误码，根据不同错误码显示不同错误提示
     * 
     * @param errorCode
     *            错误码
     */
    private void setStatusUI(int errorCode, String resultDes)
    {
        // Chooses the status text for an add or Wi-Fi failure code. Some codes also change the
        // finish button, and 105000 redraws the success layout.
        switch (errorCode)
        {
            // For 105000 the success layout is shown and the finish button label is set to the one
            // onClick sends to the main tab.
            case 105000:
                updateUi(STATUS_ADD_CAMERA_SUCCESS);
                CameraGroupHelper.INSTANCE.refreshAllGroup();
                mBtnFinish.setText(R.string.homePage_sectionOrderChange_device_finish);
                mBtnFinish.setVisibility(View.VISIBLE);
                break;

            case 105001:
                if (!TextUtils.isEmpty(resultDes)) {
                    mTvStatus.setText(resultDes);
                } else {
                    mTvStatus.setText(R.string.auto_wifi_device_added_by_others);
                }
                mBtnFinish.setVisibility(View.GONE);
                break;
            case 102000:
                mTvStatus.setText(R.string.auto_wifi_device_not_exist);
                break;
            case 101026:
            case 102002:
                if (!TextUtils.isEmpty(resultDes)) {
                    mTvStatus.setText(resultDes);
                }else{
                    mTvStatus.setText(R.string.auto_wifi_device_added_by_others);
                }
                mBtnFinish.setVisibility(View.GONE);
                break;
            case 102003:
                mTvStatus.setText(R.string.add_device_failed_not_online);
                break;
            case 102004:
                mTvStatus.setText(getString(R.string.auto_wifi_add_device_failed) + "("
                        + getString(R.string.device_error) + ")");
                break;
            case 105002:
                mTvStatus.setText(getString(R.string.auto_wifi_add_device_failed2) + "("
                        + getString(R.string.verify_code_error) + ")");
                break;
            case 99991:
                mTvStatus.setText(getString(R.string.auto_wifi_add_device_failed2) + "("
                        + getString(R.string.network_exception) + ")");
                break;
            default :
                // Unlisted codes show the server description when present; otherwise, for a
                // positive code such as 120001, a tip built from that code; otherwise the generic
                // failure text.
                if (!CommonUtils.isBlankExt(resultDes)) {
                    mTvStatus.setText(resultDes);
                }else{
                    if (errorCode > 0) {
                        mTvStatus.setText(CommonUtils.getErrorTip(AutoWifiConnectingActivity.this, R.string.auto_wifi_add_device_failed, errorCode));
                    } else {
                        mTvStatus.setText(R.string.auto_wifi_add_device_failed);
                    }
                }
                break;
        }
    }
    
    /**
     * Set when the user leaves during configuration, so the report records -2 as the add result.
     */
    public boolean userQuit = false;
    
    /**
     * 统计配置时长以及错误步骤和错误信息
     */
    private void recordConfigTimeAndError()
    {
        // Builds and sends the add report. Discovery counts as used when t2 or t3 was set. The
        // Wi-Fi result is 1 for a search code of 0, else that code, or -1 without a search. The
        // add result is -2 for a user quit, 1 once t5 is set, -3 for a positive search code, and
        // otherwise addCameraError; for example, a quit with t5 = 0 reports -2.
        DeviceAddReport.getInstance().setBonjour((t2 > 0 || t3 > 0)?1:-1);
        int wifiStatus = -1;
        if (mWifiSearch != null)
        {
            wifiStatus = mWifiSearch.getSearchErrorCode() == 0?1:mWifiSearch.getSearchErrorCode();
        }
        int addStatus = -3;
        if (userQuit)
        {
            addStatus = -2;
        }
        else if (t5 > 0)
        {
            addStatus = 1;
        }
        else if (mWifiSearch != null && mWifiSearch.getSearchErrorCode() > 0)
        {
            addStatus = -3;
        }
        else 
        {
            addStatus = addCameraError;
        }
        
        // A device-setting offline success overrides both results to 1, whatever the search
        // recorded.
        if (mConfigPara.isFromDeviceSetting() && mOfflineConfigSuccess) {
            wifiStatus = 1;
            addStatus = 1;
        }
        
        DeviceAddReport.getInstance().setWifiResult(wifiStatus);
        DeviceAddReport.getInstance().setAddResult(addStatus);
        
        // When isHap holds, the config mode is rewritten to 7 just before sending.
        if (isHap()) {
            DeviceAddReport.getInstance().setConfigMode(7);
        }
        DeviceAddReport.getInstance().report();
    }
    
    /**
     * 上报经销商添加设备成功
     */
    private void reportDearerAddSuccess() {
        // Only sent when a dealer id is set. The result is ignored.
        if (!TextUtils.isEmpty(AddStaticPrama.dealerId)) {
            AddRepository.deviceDealerAddOnline(AddStaticPrama.dealerId, mConfigPara.getDeviceId(),
                    System.currentTimeMillis() / 1000, LocalInfo.getInstance().getRealUserName())
                    .asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
                        @Override
                        public void onResult(Boolean result, From from) {
                        }
                    });
        }
    }
    
    /**
     * 用户点击返回时提示对话框
     */
    private void showConfirmDialog()
    {
        // Asks before leaving mid-flow, with a binding-specific message during
        // STATUS_ADDING_CAMERA. Exiting reports a user quit, marks series search for refresh and
        // clears the stack above it.
        String content = getString(R.string.auto_wifi_dialog_connecting_msg);
        if (mConfigStatus == STATUS_ADDING_CAMERA)
        {
            content = getString(R.string.auto_wifi_dialog_binding_msg);
        }
        new EZDialog.Builder(this).setMessage(content)
                .setPositiveButton(R.string.common_exit, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.CONFIG_CENTER_QUIT).build());
                        userQuit = true;
                        recordConfigTimeAndError();
                        SeriesNumSearchActivity.forceRefresh = true;
                        ActivityStack.getInstance().clerarTop(SeriesNumSearchActivity.class);
                        finish();
                    }
                })
                .setNegativeButton(R.string.common_wait, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                }).create().show();
    }
    
    /**
     * 开始连接设备
     */
    private void connectCamera()
    {
        // Starts the Wi-Fi/sound-wave path used when no other mode applies in onCreate.
        changeStatuss(STATUS_WIFI_CONNETCTING);
    }

    
    /**
     * Single dispatcher for the page's buttons. It is shared by initUI's listener and the back
     * button.
     */
    public void onClick(View v)
    {
        int vId = v.getId();
        if (vId == R.id.btnBack)
        {
            onBackPressed();
        }
        else if (vId == R.id.cancel_btn) {
            cancelOnClick();
            isLineConnecting = false;
        }
        else if (vId == R.id.btnRetry)
        {
            HikStat.onEvent(this, HikAction.ACTION_adddevice_wifi_again);
            retryOnclick();
        }
        else if (vId == R.id.btnLineConnetOk)
        {
            lineConnectOkClick();
        }
        else if (vId == R.id.btnFinish || vId == R.id.btn_voice_wave_finish)
        {

            // The finish button is reused across stages, so the action is chosen by its current
            // label. Labels set through dealTextView or updateUi must match these resources
            // exactly or the click does nothing.
            if (mBtnFinish.getText().toString().equals(getString(R.string.common_next_button_txt)))
            {
                if (addCameraError == 105000)
                {
                    HikStat.onEvent(this, HikAction.ACTION_Wifi_account_finish);
                }
                else
                {
                    HikStat.onEvent(this, HikAction.ACTION_Wifi_finish_finish);
                }
                finishOnClick();
            }
            else if (mBtnFinish.getText().toString().equals(getString(R.string.homePage_sectionOrderChange_device_finish)))
            {
                HikStat.onEvent(this, HikAction.ACTION_Wifi_account_finish);
                ActivityUtil.goToMainTab(this, true);
            }
            else if (mBtnFinish.getText().toString().equals(getString(R.string.auto_wifi_heard_wifi_voice)))
            {
                HikStat.onEvent(this, HikAction.ACTION_Wifi_hear_sucess);
                // Only the broadcast stops here; discovery keeps running so the PLAT state can
                // still arrive.
                stopConfigOnThread();
                changeStatuss(STATUS_REGISTING);
            }
            else if (mBtnFinish.getText().toString().equals(getString(R.string.auto_wifi_see_blue_light)))
            {
                HikStat.onEvent(this, HikAction.ACTION_Wifi_light_flash);
                stopConfigOnThread();
                changeStatuss(STATUS_REGISTING);
            }
            else if (mBtnFinish.getText().toString().equals(getString(R.string.auto_wifi_heard_register_success)))
            {
                HikStat.onEvent(this, HikAction.ACTION_Wifi_hear_register_sucess);
                // The user confirmed registration by ear, so discovery is stopped fully and adding
                // starts.
                stopBonjourOnThread();
                changeStatuss(STATUS_ADDING_CAMERA);
            }
            else if (mBtnFinish.getText().toString().equals(getString(R.string.retry)))
            {
                retryOnclick();
            }
        }
        else if (vId == R.id.send_voice_wave)
        {

            startVoiceWaveConfig();
        }
        else if (vId == R.id.btnConfigModeAp)
        {
            HikStat.onEvent(15126);
            AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.CONFIG_CENTER_CHOOSE_AP_CONFIG).build());
            goApConfigPage();
        }
        else if (vId == R.id.more_config_method || vId == R.id.more_config_method2)
        {
            AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.CONFIG_CENTER_MORE_CONFIG_METHOD).build());
            HikStat.onEvent(15127);
            showMoreConfigMethod();
        }
        else if (vId == R.id.add_wifi_connect_failed_tip)
        {

            AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.CONFIG_CENTER_CLICK_T14).build());
            wifiConnectFailedQTipOnclick();
        } else if (vId == R.id.ap_complex_reset) {
            // Counts a wrong-password report: the user error counter is incremented and the
            // password error is set to 1 before reset.
            AddOblatixSceneLog.sceneLog("config_center-click_incorrect-pwd");
            DeviceAddReport.getInstance().setWifiUserErr(DeviceAddReport.getInstance().getWifiUserErr() + 1);
            DeviceAddReport.getInstance().setWifiPwdErr(1);
            goResetPage();
        } else if (vId == R.id.ap_complex_config_network) {
            AddOblatixSceneLog.sceneLog("config_center-click_science");
            RNDeviceAddNavigator.startRnNetConfigErrorHelp(this, null, isSupportLineConnect());
        }
    }

    /**
     * Opens Wi-Fi entry for QR-code config; an OK result lands in onActivityResult. When the
     * device type is empty, a QR dialog is shown first and its confirm button opens the same page.
     */
    private void goQrcodeConfig() {
        DeviceAddReport.getInstance().setConfigMode(5);
        if (TextUtils.isEmpty(mConfigPara.getDeviceType())) {
            HikStat.onEvent(this, HikAction.ACTION_adddevice_wifi_two_dimensional_code);
            QrcodeWifiDialog dialog = new QrcodeWifiDialog(this, mDeviceConfigInfo, mConfigPara.getDeviceType(), mConfigPara.getDeviceVersion());
            dialog.setCancelable(true);
            dialog.show();
            dialog.setOnConfirmClickListener(new QrcodeWifiDialog.OnConfirmClickListener() {
                @Override
                public void onOKClickListener() {
                    HikStat.onEvent(AutoWifiConnectingActivity.this, HikAction.ACTION_MORE_WIFI_config);
                    AnimationUtil.setLayout(R.anim.fade_up, R.anim.alpha_fake_fade);
                    startActivityForResult(new Intent(AutoWifiConnectingActivity.this, GatherWifiInfoActivity.class), RETRY_UPDATE);
                }
            });
        } else {
            HikStat.onEvent(this, HikAction.ACTION_MORE_WIFI_config);
            AnimationUtil.setLayout(R.anim.fade_up, R.anim.alpha_fake_fade);
            startActivityForResult(new Intent(this, GatherWifiInfoActivity.class), RETRY_UPDATE);
        }
    }

    private void goErectionService() {
        WebUtil.openErectionService(this, mConfigPara.getDeviceId(), mConfigPara.getDeviceType());
    }

    /**
     * 更多配置方式
     */
    private void showMoreConfigMethod() {
        // The choice is matched by the label text because the menu is built only from strings.
        List<String> list = getMoreMethod();
        if (list.size() <= 0) {
            return;
        }
        String res[] = new String[list.size()];
        if (list.size() > 0) {
            int i = 0;
            for (String item : list) {
                res[i++] = item;
            }
        }
        new SelectMenuDialog(this, true, res, new SelectMenuDialog.OnSelectListener() {

            @Override
            public void onSelect(SelectMenuDialog dialog, int which) {
                // Labels come from the same resources as getMoreMethod, so each text maps back to
                // one action.
                if (res[which].equals(getString(R.string.auto_wifi_line_connect))) {
                    AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.CONFIG_CENTER_CHOOSE_WIRELESS).build());
                    lineConnectClick();
                } else if (res[which].equals(getString(R.string.scan_wifi_config))) {
                    AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.CONFIG_CENTER_CHOOSE_SCAN_QRCODE).build());
                    HikStat.onEvent(14021);
                    goQrcodeConfig();
                } else if (res[which].equals(getString(R.string.erection_service_tip))) {
                    AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.CONFIG_CENTER_CHOOSE_ERECTION_SERVICE).build());
                    HikStat.onEvent(19059);
                    goErectionService();
                }
            }
        })
                .show();
    }

    /**
     * Needs mDeviceinfo to be non-null.
     */
    private void goFaceserviceIntroduction() {
        RNDeviceSettingNavigator.startFaceServicePage(this, mDeviceinfo.getDeviceSerial(), 1);
    }

    /**
     * From device settings, it returns to the main tab. Otherwise a batch-scan flow returns to the
     * capture page and notifies RN; else, because serviceOpt is built empty here, the flow goes on
     * to goNextPage.
     */
    private void finishOnClick() {
        if (mConfigPara.isFromDeviceSetting())
        {
            ActivityUtil.goToMainTab(this, true);
            finish();
        }
        else {
            uploadLocation();
            Map<AutoWifiConnectingContract.ServiceOpt, Boolean> serviceOpt = new HashMap<>();
            if (AddStaticPrama.isScanFromBatchAddDevice) {
                //是否是批量添加过来的扫码
                ActivityStack.getInstance().clearFirstTop(XRouter.getRouter().create(AddDeviceNavigator.class).getAddService().getCaptureActivityClassName(), true);
                RNDeviceEventEmitter.sendRNEventDeviceAddSuccess(mDeviceinfo.getDeviceSerial());
            } else if (serviceOpt.size() > 0) {
                getPresenter().enableService(mDeviceinfo, serviceOpt);
            } else {
                HikStat.onEvent(this, HikAction.ACTION_ADDDEVICE_closecloud);
                goNextPage();
            }
        }
    }

    /**
     * Moves on whatever each service result was.
     */
    @Override
    public void onEnableServiceResult(Map<AutoWifiConnectingContract.ServiceOpt, Boolean> opt) {
        goNextPage();
    }

    @Override
    public void onCheckFaceserviceFreeopenSuccess(boolean free) {

    }

    @Override
    public void onCheckFaceserviceFreeopenFailed(VideoGoNetSDKException error) {
        LogUtil.debugLog(TAG, "onCheckFaceserviceFreeopenFailed" + error.getResultDes() + "," + error.getErrorCode());
    }

    /**
     * True only when free opening was reported, the account is not an OS shop account, and the
     * device type starts with "CS" with exactly one camera info.
     */
    private boolean isNeedOpenCloudService() {
        if(isFreeToOpenCloudService &&
                !mLocalInfo.isOsShopAccount()) {

            if (mDeviceinfo != null && mDeviceinfo.getDeviceType().startsWith("CS")
                        && mDeviceinfo.getCameraInfos() != null
                        && mDeviceinfo.getCameraInfos().size() == 1) {
                    return true;
                }
        }
        return false;
    }

    /**
     * Called after onSuccess has stored mDeviceinfo, which this needs non-null.
     */
    public void handleAddCameraSuccess() {
        RNDeviceAddNavigator.openAddSuccess(this, mDeviceinfo.getDeviceSerial(), mDeviceinfo.getDeviceType());
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    
    /**
     * After a stop, onStop has halted the search, so a return during Wi-Fi or AP config reruns
     * that status. The first start and the success status are left alone, and so is the AP complex
     * overlay while it is open.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isFirstStart
        		|| mConfigStatus == STATUS_ADD_CAMERA_SUCCESS) {
        } else {
        	if ((mConfigStatus == STATUS_WIFI_CONNETCTING 
        			|| mConfigStatus == STATUS_AP_WIFI_CONFIG)
        			&& mPageApNetComplex.getVisibility() != View.VISIBLE)
        	{
        		changeStatuss(mConfigStatus);
        	}
        }
        isFirstStart = false;
    }

    /**
     * During Wi-Fi or AP config, leaving the screen stops the countdown, the search, discovery and
     * the sound wave; onStart restarts them.
     */
    @Override
    public void onStop() {
        super.onStop();
    	if (mConfigStatus == STATUS_WIFI_CONNETCTING 
    			|| mConfigStatus == STATUS_AP_WIFI_CONFIG)
    	{
    		stopTimer();
    		cancelOvertimeTimer();
    		stopBonjourOnThread();
            stopVoiceWaveConfig();
    	}
        if (mWificonfigMediaManager != null) {
            mWificonfigMediaManager.stopPlayVoice();
        }
    }
    
    /**
     * Queues the first tick one second later on the main countdown label.
     */
    private void startTimer()
    {
        Message msg = timerHandler.obtainMessage();
        msg.what = 0;
        msg.obj = mTimer;
        timerHandler.sendMessageDelayed(msg, 1000);
    }
    
    /**
     * Removes pending ticks and blanks the label. Callers that restart write a number before
     * startTimer.
     */
    private void stopTimer()
    {
        timerHandler.removeMessages(0);
        mTimer.setText("");
    }
    
    /**
     * Redraws the pages for a status or error step. It always hides the AP overlay, clears the
     * status text and stops the countdown first, so each branch that counts down restarts it.
     */
    private void updateUi(int status)
    {
        mPageApNetComplex.setVisibility(View.GONE);
        mTvStatus.setVisibility(View.VISIBLE);
        mTvStatus.setText("");
        stopTimer();
        switch (status)
        {
            case STATUS_WIFI_CONNETCTING:
            {
                // Sound-wave devices get their own page; the others get the progress page with
                // tips looked up by key.
                if (mConfigPara.isSupportSoudWave()) { //如果支持声波
                    mPageVoiceWaveConfig.setVisibility(View.VISIBLE);
                    mPageAddDevice.setVisibility(View.GONE);
                }
                else {
                    mPageVoiceWaveConfig.setVisibility(View.GONE);
                    mPageAddDevice.setVisibility(View.VISIBLE);
                    String tipText = getString(R.string.auto_wifi_step1_tip3);
                    if (mDeviceConfigInfo != null) {
                        mDeviceConfigInfo.isSupportSoundTips();
                    }
                    DeviceConfigInfo.dealTextView(this.mDeviceConfigInfo, this.mTvStatus, "T8", tipText);
                    tvStatusRegister.setText("");
                    tvStatusAdd.setText("");
                    DeviceConfigInfo.dealTextView(this.mDeviceConfigInfo, this.mBtnFinish, "T7", "");
                }
                mPageError.setVisibility(View.GONE);
                mPageLinePrepare.setVisibility(View.GONE);
                mTvTitle.setText(R.string.auto_wifi_title_ap_step1);
                // Progress max and label restart at 60 for each Wi-Fi attempt.
                mImgAnimation.setMax(MAX_TIME_STEP_ONE_WIFI);
                mImgAnimation.setProgress(0);
                mTimer.setText(String.valueOf(MAX_TIME_STEP_ONE_WIFI));
                mSoundWaveTimer.setText(String.valueOf(MAX_TIME_STEP_ONE_WIFI));
                startTimer();
                break;
            }
            case STATUS_REGISTING:
                mPageAddDevice.setVisibility(View.VISIBLE);
                mPageError.setVisibility(View.GONE);
                mPageLinePrepare.setVisibility(View.GONE);
                mPageVoiceWaveConfig.setVisibility(View.GONE);
                mTvTitle.setText(R.string.auto_wifi_title_ap_step1);
                String registingText = this.getString(R.string.server_linking);
                if (mDeviceConfigInfo != null) {
                    mDeviceConfigInfo.isSupportSoundTips();
                }
                this.mTvStatus.setText(R.string.network_connect);
                this.tvStatusAdd.setText("");

                DeviceConfigInfo.dealTextView(this.mDeviceConfigInfo, this.tvStatusRegister, "T9", registingText);
                DeviceConfigInfo.dealTextView(this.mDeviceConfigInfo, this.mBtnFinish, "T10", "");

                // Registration moves progress to at least 25% without changing max. With max 60
                // and progress 10, 10/60 ≈ 0.17 is below 0.25, so progress becomes 15.
                if (mImgAnimation.getProgress() * 1.0f / mImgAnimation.getMax() < 0.25)
                {
                    mImgAnimation.setProgress((int)(mImgAnimation.getMax() * 0.25));
                }

                // The label restarts at 30 while max stays at the previous step's value, so the
                // bar keeps its scale.
                mTimer.setText("30");
                startTimer();
                break;
            case STATUS_ADDING_CAMERA:
                mPageAddDevice.setVisibility(View.VISIBLE);
                mPageError.setVisibility(View.GONE);
                mPageLinePrepare.setVisibility(View.GONE);
                mPageVoiceWaveConfig.setVisibility(View.GONE);
                mTvTitle.setText(R.string.auto_wifi_title_ap_step1);
                mTvStatus.setText(R.string.network_connect);
                tvStatusRegister.setText(R.string.platform_register);
                tvStatusAdd.setText(R.string.linking_account);
                if (mDeviceConfigInfo != null) {
                    mDeviceConfigInfo.isSupportSoundTips();
                }

                mBtnFinish.setVisibility(View.GONE);
                // Adding moves progress to at least 75%; with max 60 that is 45.
                if (mImgAnimation.getProgress() * 1.0f / mImgAnimation.getMax() < 0.75)
                {
                    mImgAnimation.setProgress((int)(mImgAnimation.getMax() * 0.75));
                }
                mTimer.setText("15");
                startTimer();
                break;
            case STATUS_ADD_CAMERA_SUCCESS:
                mPageAddDevice.setVisibility(View.VISIBLE);
                mPageError.setVisibility(View.GONE);
                mPageLinePrepare.setVisibility(View.GONE);
                mPageVoiceWaveConfig.setVisibility(View.GONE);
                mTimer.setVisibility(View.GONE);
                mBtnBack.setVisibility(View.GONE);
                mBtnFinish.setVisibility(View.VISIBLE);
                if (mConfigPara.isFromDeviceSetting())
                {
                    mBtnFinish.setText(R.string.homePage_sectionOrderChange_device_finish);
                    mTvTitle.setText(R.string.homePage_sectionOrderChange_device_finish);
                } else {
                    mBtnFinish.setText(R.string.common_next_button_txt);
                    mTvTitle.setText(R.string.auto_wifi_title_add_device);
                }
                mTvStatus.setText(R.string.device_wifi_connecting_success);
                mImgAnimation.setProgress(mImgAnimation.getMax());
                break;
            case STATUS_AP_WIFI_CONFIG:
            case STATUS_LINECONNECT_SEARCH: {

                // AP config counts down from 90 and line search from 60.
                int max = STATUS_AP_WIFI_CONFIG == status ? MAX_TIME_AP_CONFIG_REGIST : MAX_TIME_STEP_ONE_WIFI;
                mPageAddDevice.setVisibility(View.VISIBLE);
                mPageError.setVisibility(View.GONE);
                mPageLinePrepare.setVisibility(View.GONE);
                mPageVoiceWaveConfig.setVisibility(View.GONE);
                mTvTitle.setText(R.string.auto_wifi_title_ap_step1);
                mTvStatus.setText(R.string.auto_wifi_step1_tip3);
                tvStatusRegister.setText("");
                tvStatusAdd.setText("");
                if (mDeviceConfigInfo != null) {
                    mDeviceConfigInfo.isSupportSoundTips();
                }
                mBtnFinish.setVisibility(View.GONE);
                mImgAnimation.setMax(max);
                mImgAnimation.setProgress(0);
                mTimer.setText(String.valueOf(max));
                startTimer();
                break;
            }
            case STATUS_OFFLINE_CONFIG_SUCCESS:
                mPageAddDevice.setVisibility(View.VISIBLE);
                mPageError.setVisibility(View.GONE);
                mPageLinePrepare.setVisibility(View.GONE);
                mPageVoiceWaveConfig.setVisibility(View.GONE);
                mTimer.setVisibility(View.GONE);
                mBtnBack.setVisibility(View.GONE);
                mBtnFinish.setVisibility(View.VISIBLE);
                mBtnFinish.setText(R.string.homePage_sectionOrderChange_device_finish);
                mTvTitle.setText(R.string.homePage_sectionOrderChange_device_finish);

                mImgAnimation.setProgress(mImgAnimation.getMax());
                // The offline success page opens on top of this one.
                Intent intent = new Intent(this, AutoWifiOfflineConfigSuccessActivity.class);
                startActivity(intent);

                break;
            case ERROR_WIFI_CONNECT:
            case ERROR_AP_WIFI_CONNECT:
            {
                mPageVoiceWaveConfig.setVisibility(View.GONE);
                mPageError.setVisibility(View.VISIBLE);
                if (status == ERROR_AP_WIFI_CONNECT) {
                    mTvTitle.setText(R.string.ap_config_failed_tip);
                    mTvStatusFailed.setText(R.string.ap_config_failed_tip);
                    mErrorPageRetry.setText(R.string.ap_complex_reset);
                } else {
                    mTvTitle.setText(R.string.auto_wifi_title_step1_failed);
                    mTvStatusFailed.setText(R.string.wifi_config_failed_tip);
                    mErrorPageRetry.setText(R.string.retry);
                }
                // The AP-mode button is offered only for a Wi-Fi failure on a device whose AP mode
                // is 1.
                if (mDeviceConfigInfo != null && mDeviceConfigInfo.getSupportApMode() == 1 && status != ERROR_AP_WIFI_CONNECT) {
                    btnConfigModeAp.setVisibility(View.VISIBLE);
                    mExtraElse.setVisibility(View.VISIBLE);
                } else {
                    btnConfigModeAp.setVisibility(View.GONE);
                    mExtraElse.setVisibility(View.GONE);
                }
                if (isToShowMoreConfigMethod()) {
                    mMoreConfigMethod.setVisibility(View.VISIBLE);
                    mHelp.setVisibility(View.VISIBLE);
                } else {
                    mMoreConfigMethod.setVisibility(View.GONE);
                    mHelp.setVisibility(View.GONE);
                }

                // The help listener is reset for each error so it opens the help page for that
                // step.
                mHelp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.CONFIG_CENTER_MORE_HELP).build());
                        HikStat.onEvent(AutoWifiConnectingActivity.this, HikAction.ACTION_Wifi_more_help);
                        WebUtil.openDeviceConnectWifiFailedHelp(AutoWifiConnectingActivity.this);
                    }
                });
                break;
            }
            case ERROR_REGIST:
                mPageError.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.auto_wifi_title_step2_failed);
                mTvStatusFailed.setText(R.string.wifi_regist_failed_tip);
                mHelp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.CONFIG_CENTER_MORE_HELP).build());
                        HikStat.onEvent(AutoWifiConnectingActivity.this, HikAction.ACTION_Wifi_register_more_help);
                        WebUtil.openDeviceConnectRegistFailedHelp(AutoWifiConnectingActivity.this);
                    }
                });
                break;
            case ERROR_LINECONNECT_SEARCH:
                mPageAddDevice.setVisibility(View.GONE);
                mPageError.setVisibility(View.VISIBLE);
                mPageLinePrepare.setVisibility(View.GONE);
                mTvTitle.setText(R.string.ap_config_failed_tip);
                mTvStatus.setText(R.string.ap_config_failed_tip);
                mTvStatusFailed.setText(R.string.ap_config_failed_tip);
                mErrorPageRetry.setText(R.string.retry);
                mTimer.setVisibility(View.GONE);

                // For 102002 and 105001 setStatusUI shows the message, and the finish button stays
                // hidden since retrying won't help; otherwise it becomes a retry button.
                if (addCameraError == 102002 || addCameraError == 105001) {
                    mBtnFinish.setVisibility(View.GONE);
                } else {
                    mBtnFinish.setText(R.string.retry);
                    mBtnFinish.setVisibility(View.VISIBLE);
                }
                break;
            case ERROR_ADD_CAMERA:
                mPageAddDevice.setVisibility(View.GONE);
                mPageError.setVisibility(View.VISIBLE);
                mPageLinePrepare.setVisibility(View.GONE);
                mTvStatus.setText(R.string.auto_wifi_binding_failed);
                mTvStatusFailed.setText(R.string.auto_wifi_binding_failed);
                mTimer.setVisibility(View.GONE);

                if (addCameraError == 102002 || addCameraError == 105001) {
                    mBtnFinish.setVisibility(View.GONE);
                } else {
                    mBtnFinish.setText(R.string.retry);
                    mBtnFinish.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    
    /**
     * Stops and releases the player, logging any failure, and always nulls the field so later
     * calls do nothing.
     */
    private void stopVoiceWaveConfig() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Throwable e) {
                LogUtil.errorLog(TAG, "", e);
            }
            mediaPlayer = null;
        }

    }

    private void updateVoiceWaveSendStartTip() {

        DeviceConfigInfo.dealTextView(mDeviceConfigInfo, mTvVoiceWaveStatus, "T6", getString(R.string.voice_wave_sending_tip));
        DeviceConfigInfo.dealTextView(mDeviceConfigInfo, mBtnVoiceWaveFinish, "T7", "");
        mTvVoiceWaveTip.setVisibility(View.GONE);
        mVoiceWaveAnimation.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the sending tip, then on a new thread writes a wave file from the SSID and the
     * password bytes and plays it again and again until stopped.
     */
    private void startVoiceWaveConfig() {

        updateVoiceWaveSendStartTip();
        //可播放的波形
        Thread thread = new Thread(new Runnable() {
            public int count = 0;

            @Override
            public void run() {
                ++count;
                String filepath = LocalInfo.getFilePath() + "/voicemsg.wav";
                byte[] password = WifiConfigHelper.getWifiConfigPassword(AutoWifiConnectingActivity.this, mConfigPara.getWiwiSSid(), mConfigPara.getWifiPassword());
                LogUtil.debugLog(TAG, "startVoiceWaveConfig password length:" + password.length);
                LogUtil.debugLog(TAG, "startVoiceWaveConfig 生成声波文件："
                        + WifiSoundConfig.generateWifiConfigWave(filepath, mConfigPara.getWiwiSSid().getBytes(), password, 0));
                // Any earlier player is released before a new one is created.
                stopVoiceWaveConfig();
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(filepath);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setLooping(false);
                    // Playback repeats by restarting on completion, and after an error as well,
                    // until stopVoiceWaveConfig nulls the field.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (mediaPlayer != null) {
                                mediaPlayer.start();
                            }
                        }
                    });

                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            if (mediaPlayer != null) {
                                mediaPlayer.start();
                            }
                            return false;
                        }
                    });
                    // A prepare failure is only logged; start is still attempted, and the outer
                    // catch logs if it throws.
                    try {
                        mediaPlayer.prepare();
                    } catch (Throwable e) {
                        LogUtil.errorLog(TAG, e.toString());
                    }
                    mediaPlayer.start();
                } catch (Throwable e) {
                    LogUtil.debugLog(TAG, "播放器设置声音失败：" + e.toString());
                }
            }
        });

        thread.start();
    }
    
    /**
     * 处理添加相机失败
     */
    private void handleAddCameraFail(int errorCode, String desc)
    {
        // Handles an add failure on the message handler. Some codes lead to other pages or to a
        // new code prompt; the rest end on the add-camera error page.
        AddOblatixSceneLog.sceneLog("config_center-add_fail", errorCode);
        switch (errorCode) {
            case 99991:
                showToast(desc, errorCode, R.string.add_camera_fail_network_exception);
                break;
            // These codes need nothing extra before the error page.
            case 99997:
            case 99999:
            case 102000:
            case 102009:
            case 105043:
            case 106002:
                break;
            // A wrong verify code clears the stored code and asks again without showing the error
            // page.
            case 105002:
                //验证码错误
                LogUtil.debugLog(TAG, "添加摄像头 失败 验证码错误 = " + errorCode);
                mConfigPara.setVerifycode("");
                showInputCameraVerifyCodeDlg();
                return; // 重新输入验证码
            // 108226 opens the RN auth guide with the device details and closes this page.
            case 108226:
            {
                Intent urlIntent = new Intent(this, EZReactBizActivity.class);
                urlIntent.putExtra("biz", "ModuleAddDevice");
                urlIntent.putExtra("entry", "PressCheckAuthGuide");
                urlIntent.putExtra("subSerial", mConfigPara.getDeviceId());
                urlIntent.putExtra("verifyCode", mConfigPara.getVerifycode());
                urlIntent.putExtra("devType", mConfigPara.getDeviceType());
                startActivity(urlIntent);
                finish();
                return;
            }
            // These codes open the door lock auth page and still fall through to the error page
            // below.
            case 1572865:
            case 1572866:
            case 1572867:
            case 1572868:
            case 1572869:
                RNDeviceAddNavigator.openDoorLockAuth(this, mConfigPara.getDeviceId(), mConfigPara.getVerifycode(), mDeviceConfigInfo);
                break;
            case 1572870:
                RNDeviceAddNavigator.openDoorLockAddUser(this, mConfigPara.getDeviceId(), mConfigPara.getVerifycode(), mDeviceConfigInfo);
                break;
            default :
                break;
        }

        // Every code that breaks out of the switch ends on the add-camera error page.
        addCameraFailed(ERROR_ADD_CAMERA, errorCode, desc);
    }
    
    /**
     * 有验证码时直接添加设备，否则弹出验证码输入框
     */
    public void addQueryCamera()
    {
        // The log masks the code as asterisks.
        LogUtil.debugLog(TAG, "添加摄像头： mVerifyCode = " + (TextUtils.isEmpty(mConfigPara.getVerifycode()) ? "" : "******"));
        if (!TextUtils.isEmpty(mConfigPara.getVerifycode())) {
            addQueryCameraAddVerifyCode();
        } else {
            LogUtil.debugLog(TAG, "添加摄像头： showInputCameraVerifyCodeDlg mVerifyCode = " + mConfigPara.getVerifycode());
            showInputCameraVerifyCodeDlg();
        }
    }
    
    /**
     * 使用当前验证码添加设备
     */
    private void addQueryCameraAddVerifyCode()
    {
        // Sends the add request with the current code. Both callbacks post to mMsgHandler so the
        // UI work runs on that handler; on success the device and t5 are stored and the report is
        // sent first.
        AddDeviceTools.AddDevice(this, mConfigPara.getDeviceId(), mConfigPara.getVerifycode(),
                new AddDeviceTools.OnDeviceAddListener() {
            @Override
            public void onFailed(int errorCode, String msg) {
                sendMessage(MSG_ADD_CAMERA_FAIL, errorCode, msg);
            }

            @Override
            public void onSuccess(com.videogo.model.v3.device.DeviceInfo device) {
                mDeviceinfo = device;
                AddOblatixSceneLog.sceneLog("config_center-add_succ");
                t5 = System.currentTimeMillis();
                recordConfigTimeAndError();
                sendMessage(MSG_ADD_CAMERA_SUCCESS);
            }
        });

    }
    
    /**
     * 输入验证码dialog
     */
    private void showInputCameraVerifyCodeDlg()
    {
    	
        // Clears the stored code so nothing stale is sent while the dialog is open.
        mConfigPara.setVerifycode(null);
        View view = LayoutInflater.from(this).inflate(R.layout.verifycode_layout, null);
        final SingleEditText newPassword = (SingleEditText) view.findViewById(R.id.new_password);
        newPassword.setFocusable(true);
        TextView tvMessage = (TextView) view.findViewById(R.id.message1);
        if(!isAddFromScanQrcode) {
            tvMessage.setText(R.string.realplay_verifycode_error_message0);
        }
        EZDialog.Builder dialogBuiler = new EZDialog.Builder(this);
        dialogBuiler.setTitle(R.string.camera_detail_verifycode_error_title);
        dialogBuiler.setView(view);
        dialogBuiler.setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int whichButton)
            {
                // Cancel reports a user quit and clears the stack above series search, without
                // finishing this activity itself.
                userQuit = true;
                recordConfigTimeAndError();
                ActivityStack.getInstance().clerarTop(SeriesNumSearchActivity.class);
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(newPassword.getWindowToken(), 0);
            }
        });
        dialogBuiler.setPositiveButton(R.string.common_sure, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int whichButton)
            {
                // An empty entry makes verifyLegality reopen the dialog, which nulls the code, and
                // then this line sets it to "". A non-empty entry goes straight to the add
                // request.
                mConfigPara.setVerifycode(newPassword.getText().toString());
                if (verifyLegality(mConfigPara.getVerifycode())){
                	addQueryCameraAddVerifyCode();
                } else {
            		mConfigPara.setVerifycode("");
                }
            }
        });
        
        // The dialog can't be cancelled and is only shown while the activity is not finishing.
        if (!isFinishing()) {
            
            Dialog setPassworddialog = dialogBuiler.create();
            setPassworddialog.setCancelable(false);
            setPassworddialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setPassworddialog.show();
        }
    }
    
    /**
     * Shorthand overloads default the error code to 0 and the object to null.
     */
    private void sendMessage(int what)
    {
        sendMessage(what, 0);
    }
    
    private void sendMessage(int what, int errorCodes)
    {
        sendMessage(what, errorCodes, null);
    }
    
    private void sendMessage(int what, int errorCodes, Object obj)
    {
        if (mMsgHandler != null)
        {
            Message message = Message.obtain();
            message.what = what;
            message.arg1 = errorCodes;
            message.obj = obj;
            mMsgHandler.sendMessage(message);
        }
        else
        {
            LogUtil.errorLog(TAG, "sendMessage-> mMsgHandler object is null");
        }
    }
    
    /**
     * Runs add results on this handler. Messages arriving after the activity starts finishing are
     * dropped.
     */
    public HikHandler mMsgHandler = new HikHandler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (isFinishing()) 
            {
                return true;
            }

            switch (msg.what)
            {
                // 添加失败
                case MSG_ADD_CAMERA_FAIL:
                    handleAddCameraFail(msg.arg1, (String)msg.obj);
                    break;
                // 添加成功
                case MSG_ADD_CAMERA_SUCCESS:
                    AddOblatixSceneLog.sceneLog("config_center-add_succ");
                    handleAddCameraSuccess();
                    break;
                default :
                    break;
            }
            return true;
        }
    });
    
    /**
     * Returning OK from Wi-Fi entry restarts the report time and waits for registration. In
     * device-setting mode it also polls status after 8 seconds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        if (requestCode == RETRY_UPDATE && resultCode == RESULT_OK) {
            DeviceAddReport.getInstance().initTime();
            recordConfigStartTime = System.currentTimeMillis();
            changeStatuss(STATUS_REGISTING);
            if (mConfigPara.isFromDeviceSetting())
            {
                mTimer.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        getDeviceStatus();
                    }
                }, 8000);
            }
        }
    }

    /**
     * Back press depends on what is visible. The AP overlay returns to AP config, the success page
     * ignores back, line prepare is cancelled, and the running progress or sound-wave page asks
     * for confirmation. Otherwise the add-flow pages are closed along with this one.
     */
    @Override
    public void onBackPressed() {
        String text = mBtnFinish.getText().toString();
        if(mPageApNetComplex.getVisibility() == View.VISIBLE) {
            mPageApNetComplex.setVisibility(View.GONE);
            changeStatuss(STATUS_AP_WIFI_CONFIG);
            mApWifiConnectFailedQTip.setVisibility(View.GONE);
            startWifiFailedQTipTimer();
        } else if (mBtnFinish.getVisibility() == View.VISIBLE
                && (text.equals(getString(R.string.common_next_button_txt)) || text.equals(getString(R.string.homePage_sectionOrderChange_device_finish)))) {
            // On the success page back does nothing, so the user must use the finish button.
            return;
        }else if(mCancelBtn.getVisibility() == View.VISIBLE)
        {
            cancelOnClick();
        }
        else if (mPageAddDevice.getVisibility() == View.VISIBLE && mPageError.getVisibility() != View.VISIBLE) {
            showConfirmDialog();
        } else if (mPageVoiceWaveConfig.getVisibility() == View.VISIBLE
                && mPageError.getVisibility() != View.VISIBLE) {
            showConfirmDialog();
        }
        else
        {
            AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.CONFIG_CENTER_QUIT).build());
            ActivityStack.getInstance().finishActivity(AutoWifiPrepareStepOneActivity.class);
            ActivityStack.getInstance().finishActivity(ResetIntroduceActivity.class);
            ActivityStack.getInstance().finishActivity(ResetStepTwoActivity.class);
            ActivityStack.getInstance().finishActivity(ApConnectDeviceActivity.class);
            ActivityStack.getInstance().finishActivity(ApConfigPrepateActivity.class);
            ActivityStack.getInstance().finishActivity(AutoWifiNetConfigActivity.class);
            ActivityStack.getInstance().finishActivity(ChooseDeviceConfigModeActivity.class);
            ActivityStack.getInstance().finishActivity(AutoWifiLineConnectPrepareActivity.class);
            ActivityStack.getInstance().finishActivity(EZReactBizActivity.class);
            ActivityStack.getInstance().finishActivity(ApReconnectActivity.class);
            ActivityStack.getInstance().finishActivity(ConnectDeviceWifiTipActivity.class);

            finish();
        }

    }

    /**
     * Stops the countdown, the tip timer, the search and discovery, and unregisters from EventBus.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        AddOblatixSceneLog.sceneComplete();
        if (timerHandler != null)
        {
            timerHandler.removeMessages(0);
        }
        stopTimer();
        stopWifiFailedQTipTimer();
        cancelOvertimeTimer();
        stopBonjourOnThread();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Device-setting result callback. On failure it checks again after 5 seconds while the
     * countdown still shows time left, and records a failure once it has run out.
     */
    @Override
    public void onOfflineWifiConfigFinished(boolean success) {
        if (success) {
            AddOblatixSceneLog.sceneLog("config_center-add_succ");
            isWifiConnected = true;
            isPlatConnected = true;
            // The flag is set before changeStatuss, and recordConfigTimeAndError reads it
            // to force success in the report.
            mOfflineConfigSuccess = true;
            changeStatuss(STATUS_OFFLINE_CONFIG_SUCCESS);
        } else {
            // A blank or unparsable label counts as 0. For example, a label of "12" polls again,
            // while "" or "0" stops discovery and fails.
            mTimer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int time = 0;
                    try {
                        time = Integer.valueOf(mTimer.getText().toString());
                    } catch (Exception e) {
                        // 倒计时文本为空时按0处理
                    }
                    if (time > 0) {
                        getDeviceStatus();
                    } else {
                        stopBonjourOnThread();
                        AddOblatixSceneLog.sceneLog("config_center-add_fail");
                        // The failure step follows the mode: mode 3 is AP, a device without Wi-Fi
                        // support is wired search, and anything else is Wi-Fi.
                        if (mConfigPara.getConfigMode() == 3) {
                            addCameraFailed(ERROR_AP_WIFI_CONNECT, 0, "");
                        } else if (!mConfigPara.isSupportWifi()) {
                            addCameraFailed(ERROR_LINECONNECT_SEARCH, 0, "");
                        } else {
                            addCameraFailed(ERROR_WIFI_CONNECT, 0, "");
                        }
                    }
                }
            }, 5000);
        }
    }

    /**
     * Once sharing succeeds the add flow is over, so the page returns to the main tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareToFriendSuccessEvent event) {
        closeActivity();
    }

    private void closeActivity() {
        ActivityUtil.goToMainTab(this, true);
        finish();
    }

    /**
     * Backing out of AP config is recorded as a Wi-Fi connect failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApConfigBackEvent event) {

        mIsApConnecting = false;
        addCameraFailed(ERROR_WIFI_CONNECT, 0, "");
    }

    /**
     * The AP flow supplies the verify code that the later add step will use.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApDeviceWifiConfigSuccessEvent event) {
        
        mIsApConnecting = true;
        mConfigPara.setVerifycode(event.mVerifyCode);
        changeStatuss(STATUS_AP_WIFI_CONFIG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddLineConnectModeEvent event) {
        lineConnectClick();
    }

    /**
     * Marks the network as complex in the report before going to reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddGoResetPageEvent event) {
        DeviceAddReport.getInstance().setWifiComplex(1);
        goResetPage();
    }
    
    /**
     * Wraps the parameters with Parceler under the key init reads.
     */
    public static void lunch(Context context, DeviceConfigPrama param){
        Intent intent = new Intent(context, AutoWifiConnectingActivity.class);
        intent.putExtra("com.oblatix.smart.EXTRA_DEVICECONFIGPRAMA", Parcels.wrap(param));
        context.startActivity(intent);
    }

    /**
     * Bundle launch; init rebuilds the parameters from the intent. Starting from a non-Activity
     * context needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void lunch(Context context, Bundle param){
        Intent intent = new Intent(context, AutoWifiConnectingActivity.class);
        intent.putExtras(param);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    
    /**
     * Takes the multicast lock, clears the connected flags, starts sound wave if supported, and on
     * a pool thread starts the one-step broadcast and device discovery.
     */
    private void start()
    {
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        lock = wifi.createMulticastLock("videogo_multicate_lock");
        lock.setReferenceCounted(true);
        lock.acquire();
        isWifiConnected = false;
        isPlatConnected = false;
        if (mConfigPara.isSupportSoudWave()) {
            startVoiceWaveConfig();
        }
        // Broadcast and discovery only run when logging is off or the debug flag for sending is
        // set.
        if (!Config.LOGGING || mConfigPara.isDebugSendSadp())
        {
            ThreadManager.getLongPool().execute(new Runnable() {
                @Override
                public void run()
                {
                    LogUtil.infoLog(TAG, "searchCameraBySN(3)当前线程是否在主线程 = " + (Thread.currentThread() == Looper.getMainLooper().getThread()));
                    OneStepWifiConfigurationManager manager;
                    // Locks the same monitor as the synchronized stop methods, so the manager is
                    // not nulled while it is read and rebuilt here.
                    synchronized (AutoWifiConnectingActivity.this) {
                        if (oneStepWifiConfigurationManager == null) {
                            maskIpAddress = BaseUtil.getMaskIpAddress(getApplicationContext());
                            oneStepWifiConfigurationManager = new OneStepWifiConfigurationManager(AutoWifiConnectingActivity.this, maskIpAddress);
                        }
                        manager = oneStepWifiConfigurationManager;
                    }
                    // An empty password is replaced with a fixed literal before sending.
                    String pwd = TextUtils.isEmpty(mConfigPara.getWifiPassword()) ? "smile" : mConfigPara.getWifiPassword();
                    // Result 2 logs the start of sending to the gateway, 3 a parameter error and 1
                    // that sending is in progress.
                    int result = manager.startConfig(mConfigPara.getWiwiSSid(), pwd, 5, 200, 0, 10, 20, 10, 20, 200, 1000, 200, 1000);
                    if (result == 2) {
                        LogUtil.debugLog(TAG, "开始向网关地址: " + maskIpAddress + "发送数据.");
                        LogUtil.debugLog(TAG, "T1  = " + System.currentTimeMillis()
                                + ",开始配置到开始发送udp耗费时间 ："
                                + (System.currentTimeMillis() - recordConfigStartTime)
                                + "ms");
                    } else if (result == 3) {
                        LogUtil.debugLog(TAG, "调用发送接口: 参数异常");
                    } else if (result == 1) {
                        LogUtil.debugLog(TAG, "正在发送，请稍候...");
                    }
                    // Discovery starts only if the activity is still alive, NetworkUtil reports
                    // connection type 3 and the field was not nulled by a stop in between.
                    if (!isFinishing() && NetworkUtil.getConnectionType(AutoWifiConnectingActivity.this) == 3 && oneStepWifiConfigurationManager != null) {
                        try {
                            manager.startBonjour(deviceDiscoveryListener);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    LogUtil.debugLog(TAG, "startBonjour....成功");
                }
            });
        }
    }

    /**
     * Only for AP-capable devices whose config info supports sound tips. After 30 seconds it shows
     * the failure tip if AP config is still running.
     */
    private void startWifiFailedQTipTimer()
    {
        if(!mConfigPara.isSupportAp() || mDeviceConfigInfo == null || !mDeviceConfigInfo.isSupportSoundTips()) {
            return;
        }
        mWifiQtipTimer = new Timer();
        mWifiQtipTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer callbacks run off the UI thread, so the view change is posted to the tip
                // view.
                mApWifiConnectFailedQTip.post(new Runnable() {
                    @Override
                    public void run()
                    {
                        if (isFinishing()) {
                            return;
                        }
                        if (mConfigStatus == STATUS_AP_WIFI_CONFIG)
                        {
                            DeviceConfigInfo.dealTextView(mDeviceConfigInfo, mApWifiConnectFailedQTip, "T14", getString(R.string.add_wifi_connect_failed), true);
                        }
                    }
                });
            }
        }, 30000);
    }

    /**
     * Safe to call repeatedly: the field is nulled after cancelling.
     */
    private void stopWifiFailedQTipTimer() {

        if (mWifiQtipTimer!= null) {
            mWifiQtipTimer.cancel();
            mWifiQtipTimer = null;
        }

    }

    /**
     * The user reports that AP config failed. It stops the search and discovery, records a Wi-Fi
     * failure for retry and reporting, then lays the complex-network page over the error page.
     */
    private void wifiConnectFailedQTipOnclick() {
        stopWifiFailedQTipTimer();
        cancelOvertimeTimer();
        stopBonjourOnThread();
        addCameraFailed(ERROR_WIFI_CONNECT, 0, "");
        mPageApNetComplex.setVisibility(View.VISIBLE);
        // The overlay swallows touches so the page beneath can't be tapped.
        mPageApNetComplex.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 拦截触摸事件，不传给下层页面
                return true;
            }
        });
        mTvTitle.setText(R.string.ap_config_failed_tip);
    }
    
    /**
     * Stops the sound wave and the broadcast. With false it also stops discovery and drops the
     * manager so start() builds a fresh one.
     */
    private synchronized void stopConfigAndBonjour(boolean isOnlyStopConfigure)
    {
        try
        {
            stopVoiceWaveConfig();
            if (oneStepWifiConfigurationManager != null) {
                if (isOnlyStopConfigure) {
                    oneStepWifiConfigurationManager.stopConfig();
                } else {
                    oneStepWifiConfigurationManager.stopConfig();
                    oneStepWifiConfigurationManager.stopBonjour();
                    oneStepWifiConfigurationManager = null;
                }

                LogUtil.debugLog(TAG, "stopConfigAndBonjour is invoked...");
            }
        }
        catch (Exception e)
        {
            LogUtil.debugLog(TAG, e.getMessage());
        }
    }
    
    /**
     * Releases the lock on the calling thread, then does the slower full stop on a pool thread.
     */
    private synchronized void stopBonjourOnThread()
    {
        if (lock != null) {
            lock.release();
            lock = null;
        }
        ThreadManager.getLongPool().execute(new Runnable()
        {
            @Override
            public void run()
            {
                long beginTime = System.currentTimeMillis();
                stopConfigAndBonjour(false);
                LogUtil.debugLog(TAG, "stopBonjourOnThread .cost time = " + (System.currentTimeMillis() - beginTime) + "ms");
            }
        });
        LogUtil.debugLog(TAG, "stopBonjourOnThread ..................");
    }
    
    /**
     * Stops only the broadcast, keeping discovery alive for the PLAT state.
     */
    private synchronized void stopConfigOnThread()
    {
        ThreadManager.getLongPool().execute(new Runnable()
        {
            @Override
            public void run()
            {
                long beginTime = System.currentTimeMillis();
                stopConfigAndBonjour(true);
                LogUtil.debugLog(TAG, "stopConfigOnThread .cost time = " + (System.currentTimeMillis() - beginTime) + "ms");
            }
        });
    }
    
    /**
     * Doorbells whose chime autolink flag is 1 go to the RN chime page; other devices go to
     * naming.
     */
    private void goNextPage()
    {
        if(mDeviceinfo != null && mDeviceinfo.getSupports().getChimeDoorbellAutolink() == 1) {
            RNDeviceAddNavigator.openV2ChimeSuffix(this ,mDeviceinfo.getDeviceSerial());
        }else {
            goCofigDeviceName();
        }
    }

    private void uploadLocation() {
    }

    /**
     * Opens device naming for the serial and closes this page.
     */
    private void goCofigDeviceName() {
        Intent configDeviceNameIntent = new Intent(this, ConfigDeviceNameActivity.class);
        configDeviceNameIntent.putExtra("com.oblatix.smart.EXTRA_DEVICE_ID", mConfigPara.getDeviceId());
        startActivity(configDeviceNameIntent);
        finish();
    }

    /**
     * Inserts the image into the media store, printing any failure, and then always asks the media
     * scanner to scan the file.
     */
    private void insertImageToMedia(String filePath, String fileName) {
        try {
            MediaStore.Images.Media.insertImage(getContentResolver(), filePath, fileName, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
    }

    /**
     * Set by lineConnectOkClick and cleared when the line-connect cancel button is pressed.
     */
    public boolean isLineConnecting;
    /**
     * Asks ConfigUtil whether the QR line, device type and config info match that check;
     * recordConfigTimeAndError then reports mode 7.
     */
    private boolean isHap() {
    	return ConfigUtil.isHcAPconfig(AddStaticPrama.mExtraQrcodeLine5,
    			mConfigPara.getDeviceType(), mConfigPara.getDeviceConfigration());
    }

    /**
     * With config info, an AP mode other than 2 and isHcAPconfig false, it goes to AP config.
     * Otherwise it clears back to series search and opens the reset intro with the parameters.
     */
    private void goResetPage() {
        if (mConfigPara.getDeviceConfigration() != null && mConfigPara.getSupportApMode() != 2
                && !ConfigUtil.isHcAPconfig(AddStaticPrama.mExtraQrcodeLine5, mConfigPara.getDeviceType(),
                mConfigPara.getDeviceConfigration())) {
            goApConfigPage();
        } else {
            ActivityStack.getInstance().clerarTop(SeriesNumSearchActivity.class);
            Intent intent = new Intent(this, ResetIntroduceActivity.class);
            startActivity(mConfigPara.toIntent(intent));
        }
    }

    /**
     * Clears back to series search, restarts AP timing at T1 and marks AP support before opening
     * AP prepare.
     */
    private void goApConfigPage() {
        ActivityStack.getInstance().clerarTop(SeriesNumSearchActivity.class);
        ApReportUtil.getInstance().clear();
        ApReportUtil.getInstance().setT1(System.currentTimeMillis());
        mConfigPara.setSupportAp(true);
        com.videogo.add.ActivityUtil.gotoTagetActivity(this, ApConfigPrepateActivity.class, mConfigPara);
    }
    
    /**
     * Starts a wired search with fresh report timing. cancelOnClick hides the cancel button, and
     * updateUi then replaces its page changes.
     */
    private void lineConnectOkClick() {

        DeviceAddReport.getInstance().initTime();
        DeviceAddReport.getInstance().setConfigMode(4);
        isLineConnecting = true;
        cancelOnClick();
        changeStatuss(STATUS_LINECONNECT_SEARCH);
    }

    /**
     * Shows the wired prepare page with its cancel button; its OK button leads to
     * lineConnectOkClick.
     */
    private void lineConnectClick() {
        mCancelBtn.setVisibility(View.VISIBLE);
        mPageLinePrepare.setVisibility(View.VISIBLE);
        mPageError.setVisibility(View.GONE);
        mPageAddDevice.setVisibility(View.GONE);
        mPageApNetComplex.setVisibility(View.GONE);
        mTvTitle.setText(R.string.auto_wifi_line_connect_title);
        mPageAddDevice.setVisibility(View.GONE);
    }

    private void getDeviceConfig() {

    }

    /**
     * Discovery callbacks are handed to defiveFindHandler. Errors are only logged and lost devices
     * are ignored.
     */
    public DeviceDiscoveryListener deviceDiscoveryListener = new DeviceDiscoveryListener() {
        @Override
        public void onDeviceFound(DeviceInfo deviceInfo) {
            Message msg = new Message();
            msg.what = 0;
            msg.obj = deviceInfo;
            defiveFindHandler.sendMessage(msg);
        }

        @Override
        public void onError(String s, int i) {

            LogUtil.errorLog(TAG, s + "errorCode:" + i);
        }

        @Override
        public void onDeviceLost(DeviceInfo deviceInfo) {

        }
    };

    /**
     * Moves the flow on from discovery: the WIFI state leads to registration and the PLAT state to
     * adding. Each transition happens at most once per attempt thanks to the connected flags.
     */
    public Handler defiveFindHandler = new HikHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isFinishing()) {
                return true;
            }
            if (msg.what == 0) {
                DeviceInfo info = (DeviceInfo) msg.obj;
                if (info == null || info.getState() == null) {
                    LogUtil.debugLog(TAG, "接收到无效的bonjour信息 为空");
                    return true;
                }
                // Reports from other devices, or when no device id is set, are ignored.
                if (mConfigPara.getDeviceId() == null || !mConfigPara.getDeviceId().equals(info.getSerialNo())) {
                    return true;
                }
                if ("WIFI".equals(info.getState().name())) {
                    if (isWifiConnected) {
                        return true;
                    }
                    isWifiConnected = true;
                    LogUtil.debugLog(TAG, "接收到设备连接上wifi信息 " + info.toString());
                    t2 = System.currentTimeMillis();
                    // The broadcast is no longer needed once the device is on Wi-Fi, but discovery
                    // stays on for the PLAT state.
                    stopConfigOnThread();
                    changeStatuss(STATUS_REGISTING);
                } else if ("PLAT".equals(info.getState().name())) {
                    if (isPlatConnected) {
                        return true;
                    }

                    isPlatConnected = true;
                    LogUtil.debugLog(TAG, "接收到设备连接上PLAT信息 " + info.toString());
                    LogUtil.debugLog(TAG, "接收到设备连接上PLAT信息 进入STATUS_ADDING_CAMERA ");
                    t3 = System.currentTimeMillis();
                    // PLAT ends both the search and discovery before adding, so late search
                    // callbacks don't compete with the add.
                    cancelOvertimeTimer();
                    stopBonjourOnThread();
                    changeStatuss(STATUS_ADDING_CAMERA);
                }
            }

            return true;
        }
    });

}
