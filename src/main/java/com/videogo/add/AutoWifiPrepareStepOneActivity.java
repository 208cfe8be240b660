/*
 * Shows the preparation step before Wi-Fi network configuration. The tip text, image and buttons
 * come from a DeviceConfigInfo, taken from the intent or, if that lacks one and a device type is
 * known, fetched remotely and then applied by refreshData. A first-time checkbox gates the next
 * button when the config is missing or its AP mode is 2. btnNext logs scene and stat events and
 * opens AutoWifiNetConfigActivity. btnIntroduce logs them and opens ResetIntroduceActivity. Both
 * forward the incoming extras plus the current config. A voice guide plays from onStart until
 * onStop, but only if a config exists when onStart runs.
 */
package com.videogo.add;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.add.log.AddOblatixSceneLog;
import com.videogo.add.log.AddOpt;
import com.videogo.add.log.DeviceAddReport;
import com.videogo.add.wificonfig.AutoWifiNetConfigActivity;
import com.videogo.common.ActivityStack;
import com.videogo.data.device.DeviceRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.log.scene.SceneOperationLogInfo;
import com.videogo.main.RootActivity;
import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.widget.TitleBar;

import org.parceler.Parcels;

public class AutoWifiPrepareStepOneActivity extends RootActivity implements View.OnClickListener {
    public static final String TAG = AutoWifiPrepareStepOneActivity.class.getName();

    public String deviceType;

    public Button btnNext;

    public TextView topTip;

    public ImageView imageBg;

    public TextView btnIntroduce;

    public DeviceConfigInfo mDeviceConfigInfo;

    public MediaPlayer mediaPlayer;

    public LinearLayout llyFirstTimeTip;

    public CheckBox mCkbFistTime;

    public TextView mTvFirstTime;

    /**
     * Chooses which stat event onClick reports for either button. refreshData resets it to
     * STATTYPE_DEFAULT on every call.
     */
    public int mStatType = STATTYPE_DEFAULT; //统计类型  0为默认  1为有声  2为灯闪

    public static final int STATTYPE_DEFAULT = 0;  //统计类型  默认
    public static final int STATTYPE_VOICE = 1;    //统计类型  有声
    public static final int STATTYPE_LIGHT = 2;    //统计类型  灯闪

    /**
     * Both request codes are handled in onActivityResult, and RESULT_OK on either continues to
     * network configuration.
     */
    private static final int REQUEST_CODE_NOT_READY = 1000;
    private static final int REQUEST_CODE_READY = 1001;

    public WificonfigMediaManager mWificonfigMediaManager = null; // 播放语音管理者，负责控制播放语音
    public String mDeviceVersion = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addSingleActivity(AutoWifiPrepareStepOneActivity.class.getName(), this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_wifi_prepare_step_on);
        // Must run before initUI, because initUI sets a listener on mCkbFistTime, which the
        // generated ViewBinding fills. Without it that call would hit a null field.
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        initUI();

        // initUI has already unwrapped any config from the intent, so the remote fetch happens
        // only when the intent had none and deviceType is non-empty. A null version is sent as an
        // empty string.
        if (mDeviceConfigInfo == null && !TextUtils.isEmpty(deviceType)) {
            showWaitDialog();
            DeviceRepository.devicesConfiguration(deviceType, mDeviceVersion == null ? "" : mDeviceVersion)
                    .asyncRemote(new AsyncListener<DeviceConfigInfo, VideoGoNetSDKException>() {
                        @Override
                        public void onError(VideoGoNetSDKException e) {
                            // On failure the wait dialog is dismissed and the page keeps the
                            // defaults refreshData applied for a null config.
                            super.onError(e);
                            dismissWaitDialog();
                        }

                        @Override
                        public void onResult(DeviceConfigInfo returnData, From from) {
                            // If this result arrives after onStart has run, no voice guide starts
                            // until the next onStart.
                            mDeviceConfigInfo = returnData;
                            refreshData();
                            dismissWaitDialog();
                        }
                    });
        }

        // Hardware volume keys adjust STREAM_MUSIC while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        DeviceAddReport.getInstance().initTime();
    }

    /**
     * Copies every current intent extra into a fresh Intent, then adds the wrapped config, which
     * overrides any same-keyed entry. A config fetched remotely therefore reaches the next screen
     * even though the incoming intent lacked it.
     */
    private Bundle getBundleExtras() {
        Intent intent = new Intent();
        intent.putExtras(getIntent());
        if (mDeviceConfigInfo != null) {
            intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_CONFIG_INFO", Parcels.wrap(mDeviceConfigInfo));
        }
        return intent.getExtras();
    }

    private void initData() {
        deviceType = getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_TYPE");
        mDeviceVersion = getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_VERSION");
    }

    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.auto_wifi_step_one_title);
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void initUI() {
        topTip = (TextView) findViewById(R.id.topTip);
        imageBg = (ImageView) findViewById(R.id.imageBg);
        btnNext = (Button) findViewById(R.id.btnNext);
        btnIntroduce = (TextView) findViewById(R.id.btnIntroduce);

        btnNext.setOnClickListener(this);
        btnIntroduce.setOnClickListener(this);

        // When the intent carries no config extra, the field stays null and onCreate falls back to
        // the remote fetch.
        mDeviceConfigInfo = (DeviceConfigInfo) Parcels.unwrap(getIntent().getParcelableExtra("com.oblatix.smart.EXTRA_DEVICE_CONFIG_INFO"));

        // Ties btnNext's enabled state to the checkbox. onViewClicked toggles the checkbox, which
        // fires this listener.
        mCkbFistTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnNext.setEnabled(isChecked);
            }
        });
        refreshData();
    }

    private boolean isDefaultAP() {
        // True only for a non-null config whose supportApMode is 2. A null config gives false.
        return mDeviceConfigInfo != null && mDeviceConfigInfo.getSupportApMode() == 2;
    }

    //刷新页面数据
    private void refreshData() {
        String textTip = getString(R.string.tip_setup_ok);
        String textNotOkTip = getString(R.string.device_setup_not_ok);
        int defaultResId = R.drawable.device_default;
        String blueHintTip = getString(R.string.blue_light_flash);
        mStatType = STATTYPE_DEFAULT;

        // Each dealTextView or dealPicView call gets a key chosen by getApMaker from two
        // alternatives, paired with a local string or drawable.
        DeviceConfigInfo.dealTextView(mDeviceConfigInfo, topTip, DeviceConfigInfo.getApMaker(mDeviceConfigInfo,"T17","T1"), textTip);
        DeviceConfigInfo.dealPicView(mDeviceConfigInfo, imageBg, DeviceConfigInfo.getApMaker(mDeviceConfigInfo,"P6","P2"), defaultResId, this);

        // A present config with AP mode other than 2 hides the checkbox row, checks it and enables
        // btnNext. A null config or mode 2 shows the row unchecked with btnNext disabled.
        if (mDeviceConfigInfo != null && mDeviceConfigInfo.getSupportApMode() != 2) {
            // setChecked fires the listener only when the state changes, so the explicit
            // setEnabled that follows also covers a box that was already checked.
            mCkbFistTime.setChecked(true);
            btnNext.setEnabled(true);
            llyFirstTimeTip.setVisibility(View.GONE);
            DeviceConfigInfo.dealTextView(mDeviceConfigInfo, btnNext, DeviceConfigInfo.getApMaker(mDeviceConfigInfo,"T18","T2"), getString(R.string.device_setup_ok));
        } else {
            llyFirstTimeTip.setVisibility(View.VISIBLE);
            DeviceConfigInfo.dealTextView(mDeviceConfigInfo, mTvFirstTime, DeviceConfigInfo.getApMaker(mDeviceConfigInfo,"T18","T2"), getString(R.string.device_setup_ok));
            // As above, setEnabled(false) still disables btnNext when the box was already
            // unchecked and the listener does not fire.
            mCkbFistTime.setChecked(false);
            btnNext.setEnabled(false);
        }

        DeviceConfigInfo.dealTextView(mDeviceConfigInfo, btnIntroduce, DeviceConfigInfo.getApMaker(mDeviceConfigInfo,"T19","T3"), textNotOkTip, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK moves on to network configuration. Any other result leaves the user on
        // this page.
        if (requestCode == REQUEST_CODE_NOT_READY) {
            if (resultCode == RESULT_OK) {//继续
                AutoWifiNetConfigActivity.lunch(this, getBundleExtras(), null);
            }
        } else if (requestCode == REQUEST_CODE_READY) {
            if (resultCode == RESULT_OK) {
                AutoWifiNetConfigActivity.lunch(this, getBundleExtras(), null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Order is scene log, then the stat event chosen by mStatType, then the launch with the
        // merged extras.
        if (id == R.id.btnNext) {//开始配网
            AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.PREPARE_NEXT).build());
            if (mStatType == STATTYPE_VOICE) {
                HikStat.onEvent(AutoWifiPrepareStepOneActivity.this, HikAction.ACTION_initialize_hear_voice);
            } else if (mStatType == STATTYPE_LIGHT) {
                HikStat.onEvent(AutoWifiPrepareStepOneActivity.this, HikAction.ACTION_initialize_light_flash);
            }else{
                HikStat.onEvent(AutoWifiPrepareStepOneActivity.this, HikAction.ACTION_initialize_first_connect);
            }
            AutoWifiNetConfigActivity.lunch(this, getBundleExtras(), null);
        } else if (id == R.id.btnIntroduce) {//查看重置说明
            AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.PREPARE_RESET).build());
            if (mStatType == STATTYPE_VOICE) {
                HikStat.onEvent(AutoWifiPrepareStepOneActivity.this, HikAction.ACTION_initialize_hear_no_voice);
            } else if (mStatType == STATTYPE_LIGHT) {
                HikStat.onEvent(AutoWifiPrepareStepOneActivity.this, HikAction.ACTION_initialize_light_no_flash);
            }  else {
                HikStat.onEvent(AutoWifiPrepareStepOneActivity.this, HikAction.ACTION_initialize_not_first_connect);
            }
            // PAGE_FROM is set before putExtras(getIntent()), so an incoming extra with the same
            // key would replace it. The config is added last and overrides any copy in the
            // incoming extras.
            Intent intent = new Intent(this, ResetIntroduceActivity.class);
            intent.putExtra(ResetIntroduceActivity.PAGE_FROM, ResetIntroduceActivity.PAGE_FROM_ADD_DEVICE);
            intent.putExtras(getIntent());
            if (mDeviceConfigInfo != null) {
                intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_CONFIG_INFO",  Parcels.wrap(mDeviceConfigInfo));
            }
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new manager is created on each start, and the guide URL comes from getPicUrl with the
        // key getApMaker picks.
        if (mDeviceConfigInfo != null) {
            mWificonfigMediaManager = new WificonfigMediaManager();
            mWificonfigMediaManager.playVoiceGuide(mDeviceConfigInfo.getPicUrl(DeviceConfigInfo.getApMaker(mDeviceConfigInfo,"S17","S1")));
        }
    }

    @Override
    public void onStop() {
        // Null-checked because onStart creates the manager only when a config exists.
        if (mWificonfigMediaManager != null) {
            mWificonfigMediaManager.stopPlayVoice();
        }
        super.onStop();
    }

    public void onViewClicked() {
        // Reached by clicks on the first-time text or its row. Toggling the checkbox fires its
        // listener, which updates btnNext.
        mCkbFistTime.setChecked(!mCkbFistTime.isChecked());


    }

}
