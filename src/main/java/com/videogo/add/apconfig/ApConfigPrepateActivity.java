/*
 * Runs the screen shown before hotspot network setup: device image, tip text and a Next button. It
 * reads the setup parameters from the launching intent. Tip text, image and button label are
 * filled from the device configuration, and a voice guide plays while the screen is visible. It
 * reports the setup mode and listens on EventBus to close itself when a success event arrives.
 * Back posts a back event, and Next starts AutoWifiNetConfigActivity with the parameters as
 * extras.
 */
package com.videogo.add.apconfig;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.videogo.add.DeviceConfigPrama;
import com.videogo.add.R;
import com.videogo.add.WifiConfigUtil;
import com.videogo.add.WificonfigMediaManager;
import com.videogo.add.event.ApConfigBackEvent;
import com.videogo.add.event.ApDeviceWifiConfigSuccessEvent;
import com.videogo.add.log.DeviceAddReport;
import com.videogo.add.wificonfig.AutoWifiNetConfigActivity;
import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.ui.BaseActivity;
import com.videogo.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * 准备重置网络Activity
 * 用于展示设备图片，引导用户重置设备网络
 */

public class ApConfigPrepateActivity extends BaseActivity {

    public static final String TAG = ApConfigPrepateActivity.class.getName();

    /**
     * 顶部提示
     */
    public TextView topTip;
    /**
     * 配置网络中图片背景
     */
    public ImageView imageBg;
    /**
     * 重置网络下一步按钮
     */
    public Button btnNext;
    /**
     * 配网参数
     */
    public DeviceConfigPrama mConfigPrama;
    /**
     * 接口数据
     */
    public DeviceConfigInfo mDeviceConfigInfo;

    public int retryCount = 0;

    /**
     * Copied from the parameters in initData and used to build the hotspot name and password
     * strings.
     */
    public String mSeriNo;
    public String mVerifyCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ap_config_prepare);
        // Binding must come before initUI, which writes into topTip, imageBg and btnNext.
        ButterKnife.bind(this);
        // initData runs first so that initUI and onStart find mConfigPrama and mDeviceConfigInfo
        // set.
        initData();
        initTitleBar();
        initUI();
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //音量键控制媒体音量
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        DeviceAddReport.getInstance().initTime();
        // The reported mode defaults to 2. When supportApMode is 2 it becomes 6; any other value
        // keeps 2.
        int model = 2;
        if (mConfigPrama.getSupportApMode() == 2) {
            model = 6;
        }
        DeviceAddReport.getInstance().setConfigMode(model);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApDeviceWifiConfigSuccessEvent event) {
        finish();
    }

    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.ap_prepare_title);
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        // Prefers the parcel extra. If it is absent, the parameters are built from the intent's
        // individual extras.
        mConfigPrama = Parcels.unwrap(getIntent().getParcelableExtra("com.oblatix.smart.EXTRA_DEVICECONFIGPRAMA"));
        if(mConfigPrama == null){
            //未传入序列化参数时从intent中读取
            mConfigPrama = new DeviceConfigPrama(getIntent());
        }

        mDeviceConfigInfo = mConfigPrama.getDeviceConfigration();
        mVerifyCode = mConfigPrama.getVerifycode();
        mSeriNo = mConfigPrama.getDeviceId();
    }

    private void initUI() {
        //初始化配网当前所需要的数据
        DeviceConfigPrama prama = Parcels.unwrap(getIntent().getParcelableExtra("com.oblatix.smart.EXTRA_DEVICECONFIGPRAMA"));
        if (prama != null) {
            mDeviceConfigInfo = prama.getDeviceConfigration();
        }
        // supportApMode 2 uses the T15/T16 keys and the reset tip string. Every other case,
        // including a null configuration, uses T11/T12. Both branches use P3 and the device_reset
        // drawable for the image.
        if (mDeviceConfigInfo!=null && mDeviceConfigInfo.getSupportApMode()== 2) {
            DeviceConfigInfo.dealTextView(mDeviceConfigInfo,topTip,"T15",getString(R.string.ap_prepare_tip_reset));
            DeviceConfigInfo.dealPicView(mDeviceConfigInfo,imageBg,"P3",R.drawable.device_reset,this);
            DeviceConfigInfo.dealTextView(mDeviceConfigInfo,btnNext,"T16",getString(R.string.ap_mode_ready));
        } else {
            DeviceConfigInfo.dealTextView(mDeviceConfigInfo, topTip, "T11", getString(R.string.ap_prepare_tip));
            DeviceConfigInfo.dealPicView(mDeviceConfigInfo, imageBg, "P3", R.drawable.device_reset, this);
            DeviceConfigInfo.dealTextView(mDeviceConfigInfo, btnNext, "T12", getString(R.string.ap_mode_ready));
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onCreate.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new player is created on each start and stopped in onStop, so the guide restarts
        // whenever the screen returns. Nothing plays without configuration data.
        if (null != mDeviceConfigInfo) {
            mWificonfigMediaManager = new WificonfigMediaManager();
            mWificonfigMediaManager.playVoiceGuide(mDeviceConfigInfo.getPicUrl("S11"));
        }
    }

    @Override
    public void onStop() {
        if (null != mWificonfigMediaManager) {
            mWificonfigMediaManager.stopPlayVoice();
        }
        super.onStop();
    }
    /**
     * Null until the first onStart with configuration data; onStop checks for that.
     */
    public WificonfigMediaManager mWificonfigMediaManager = null;

    @Override
    public void onBackPressed() {
        //通知配网流程返回
        EventBus.getDefault().post(new ApConfigBackEvent());
        super.onBackPressed();
    }

    /**
     * 重置网络下一步监听
     */
    public void onViewClicked() {
        // The parameters are written into a fresh intent, and only its extras bundle is passed on.
        AutoWifiNetConfigActivity.lunch(ApConfigPrepateActivity.this, mConfigPrama.toIntent(new Intent()).getExtras(), null);
    }

    private String getDeviceWifiName() {
        // Same composition as the dialog's hotspot name: prefix + upper-cased serial.
        StringBuilder deviceWifiName = new StringBuilder().append
                (WifiConfigUtil.getRouterNamePre(mDeviceConfigInfo)).append(mSeriNo.toUpperCase());
        return deviceWifiName.toString();
    }

    private String getWifiPwd() {
        // Password prefix + verify code. An empty or null code is replaced by the
        // device_verify_code string.
        StringBuilder deviceWifiPwd = new StringBuilder().append
                (WifiConfigUtil.getRouterPasswordPre(mDeviceConfigInfo))
                .append(TextUtils.isEmpty(mVerifyCode) ? getString(R.string.device_verify_code) : mVerifyCode);
        return deviceWifiPwd.toString();
    }
}
