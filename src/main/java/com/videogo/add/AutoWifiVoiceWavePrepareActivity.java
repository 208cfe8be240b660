/*
 * Shows the sound-wave Wi-Fi setup preparation screen. It reads the device configuration from the
 * launching intent, fills the tip text and picture from it, and plays a local voice prompt while
 * the screen is visible. The prompt player is created in onStart and released in onStop or when
 * moving on, so at most one player exists at a time. Tapping next checks that the music stream is
 * at full volume. It then writes two flags into this screen's own intent, hands all its extras to
 * the connecting screen and closes.
 */
package com.videogo.add;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.videogo.add.center.AutoWifiConnectingActivity;
import com.videogo.add.log.AddOblatixSceneLog;
import com.videogo.add.log.AddOpt;
import com.videogo.common.ActivityStack;
import com.videogo.constant.Config;
import com.videogo.log.scene.SceneOperationLogInfo;
import com.videogo.main.RootActivity;
import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.widget.TitleBar;

import org.parceler.Parcels;

/**
 * 配置Wi-Fi声波prepare 界面
 */

public class AutoWifiVoiceWavePrepareActivity extends RootActivity {
    public static final String TAG = AutoWifiVoiceWavePrepareActivity.class.getName();
    public TextView tips;
    public ImageView deviceImage;
    /**
     * Shown only when Config.LOGGING is set; without logging its state is ignored in
     * onViewClicked.
     */
    public CheckBox chbSmartConfig;
    /**
     * 设备配置初始化信息
     */
    public DeviceConfigInfo mDeviceConfiguration;
    public AudioManager mAudioManager;
    public boolean isFromDeviceSetting;
    /**
     * Non-null only between onStart and onStop, or until next is tapped; each use checks for null
     * first.
     */
    public WificonfigMediaManager mWificonfigMediaManager = null;

    /**
     * 初始化头部标题聚
     */
    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.auto_wifi_cer_config_title1);
        titleBar.addBackButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // chbSmartConfig is already bound here because onCreate calls initTitleBar after
        // ButterKnife.bind.
        if (Config.LOGGING) {
            chbSmartConfig.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 页面初始化加载
     */
    private void initUi() {
        // Reads mDeviceConfiguration, so onCreate must unwrap it before calling this.
        DeviceConfigInfo.dealTextView(mDeviceConfiguration, tips, "T5", getString(R.string.auto_wifi_voice_vave_tip));
        DeviceConfigInfo.dealPicView(mDeviceConfiguration, deviceImage, "P4", R.drawable.mobile_camera2x, this);
    }

    @Override
    public void onCreate (Bundle savedInstanceState){
        ActivityStack.getInstance().addSingleActivity(AutoWifiVoiceWavePrepareActivity.class.getName(), this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_wifi_voice_wave_activity);
        ButterKnife.bind(this);
        initTitleBar();
        // Unwrapped before initUi, which passes it to DeviceConfigInfo.
        mDeviceConfiguration = Parcels.unwrap(getIntent().getParcelableExtra("com.oblatix.smart.EXTRA_DEVICE_CONFIG_INFO"));
        initUi();
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Routes the hardware volume keys to the music stream, the same stream onViewClicked
        // measures.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onStart(){
        super.onStart();
        // A fresh player each time the screen becomes visible, so returning to it plays the prompt
        // again.
        mWificonfigMediaManager = new WificonfigMediaManager();
        mWificonfigMediaManager.playVoiceLocal(this, R.raw.t5_1);
    }

    @Override
    public void onStop(){
        if (null != mWificonfigMediaManager) {
            mWificonfigMediaManager.stopPlayVoice();
            mWificonfigMediaManager = null;
        }
        super.onStop();
    }

    public void onViewClicked () {
        AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.SOUNDWAVE_PREPARE_NEXT).build());
        HikStat.onEvent(this, HikAction.ACTION_wifi_send_sound);
        int mmi = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Ratio of current to maximum music volume. For example, 12 of 15 gives 0.8, which is
        // below 1.0 and shows the low-volume toast; only 15 of 15 gives 1.0 and lets the user
        // continue.
        float mVolumeTef = 1.0f * mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / mmi;
        if ((1.0)>mVolumeTef) {
            showToast(R.string.voice_too_low_tip);
        } else{
            // Released here as well as in onStop; nulling it makes the later onStop skip a second
            // stop.
            if (null != mWificonfigMediaManager) {
                mWificonfigMediaManager.stopPlayVoice();
                mWificonfigMediaManager = null;
            }
            getIntent().putExtra("com.oblatix.smart.EXTRA_DEVICE_CONFIG_SUPPORT_VOICE_WAVE", true);
            // True whenever logging is off; with logging on it follows the checkbox.
            getIntent().putExtra("com.oblatix.smart.EXTRA_DEVICE_CONFIG_SUPPORT_SMART", !Config.LOGGING || chbSmartConfig.isChecked());
            // Both flags were written into this activity's own intent, so getExtras() forwards
            // them along with everything the screen was launched with.
            AutoWifiConnectingActivity.lunch(this, getIntent().getExtras());
            finish();
        }
    }
}
