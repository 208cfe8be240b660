/*
 * Shows the device reset instructions step of the Wi-Fi setup flow and sends the user on to the
 * next step. onCreate reads the device id, type, flags and an optional parcelled DeviceConfigInfo
 * from the intent. It fills the title, tip and image from that configuration, and fetches the
 * configuration remotely when it is absent but a device type is known. While the screen is
 * started, a WificonfigMediaManager plays a voice guide chosen from the configuration, and onStop
 * stops it. The next button opens AutoWifiNetConfigActivity for door locks and
 * ResetStepTwoActivity otherwise, passing the extras built by getBundleExtras.
 */
package com.videogo.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.add.log.AddOblatixSceneLog;
import com.videogo.add.log.AddOpt;
import com.videogo.add.log.DeviceAddReport;
import com.videogo.add.seachDevice.SeriesNumSearchActivity;
import com.videogo.add.wificonfig.AutoWifiNetConfigActivity;
import com.videogo.cameralist.CameraUtil;
import com.videogo.common.ActivityStack;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.YSDeviceCategory;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.log.LogInject;
import com.videogo.log.scene.SceneOperationLogInfo;
import com.videogo.main.RootActivity;
import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.AddStaticPrama;
import com.videogo.util.LogUtil;
import com.videogo.widget.TitleBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.parceler.Parcels;

@Route(path = "/adddevice/ResetIntroduceActivity" , extras = 5)
public class ResetIntroduceActivity extends RootActivity {
    public static final String TAG = "ResetIntroduceActivity";
    public TitleBar mTitleBar;
    public TextView topTip;
    public ImageView deviceImage;
    public Button btnNext;
    /**
     * Intent key for an int read into mFromPage; only PAGE_FROM_ADD_DEVICE, together with the
     * device-setting flag, enables the voice guide.
     */
    public static String PAGE_FROM = "page_from";
    /**
     * 工具切换
     */
    public static int PAGE_FROM_TOOL_CONFIG = 1;
    /**
     * 原添加
     */
    public static int PAGE_FROM_ADD_DEVICE = 2;

    // 返回按钮点击的埋点切面
    private static final JoinPoint.StaticPart BACK_CLICK_PART = createBackClickPart();

    /**
     * Local cached device looked up by serial number; null when the serial is not known locally.
     */
    public DeviceInfo mDevice;
    public String seriaNo;
    /**
     * Starts from the intent, is replaced by the local device's type, and falls back to
     * AddStaticPrama.mDeviceType when still empty.
     */
    public String deviceType;
    public MediaPlayer mediaPlayer;
    public boolean isFromDeviceSetting;
    /**
     * 是否从添加设备流程进入
     */
    public boolean isFromAddDevice;

    /**
     * A new instance is created each time a guide starts, and onStop stops the latest one.
     */
    public WificonfigMediaManager mWificonfigMediaManager;
    public int mFromPage;
    /**
     * True between onStart and onStop, so a late fetch result only plays the guide while the
     * screen is visible.
     */
    private boolean mIsStarted;


    /**
     * Forwarded to the next steps through getBundleExtras and refreshed from the configuration
     * whenever one is available.
     */
    public boolean mIsSupportVoiceWaveConfig;
    /**
     * 保存设备配置
     */
    public DeviceConfigInfo mDeviceConfiguration;


    /**
     * Built once at class load for the back button's anonymous listener, then passed to LogInject
     * on each back click.
     */
    private static JoinPoint.StaticPart createBackClickPart() {
        Factory factory = new Factory("ResetIntroduceActivity.java", ResetIntroduceActivity.class);
        return factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.add.ResetIntroduceActivity$1", "android.view.View", "v", "", "void"), 136);
    }

    /**
     * Copies every current intent extra, including a verify code added by initData, then
     * overwrites the voice-wave flag. The configuration is added only when it is non-null, so a
     * null configuration leaves any config extra already in the intent unchanged.
     */
    private Bundle getBundleExtras() {
        Intent intent = new Intent();
        intent.putExtras(getIntent());
        intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_CONFIG_SUPPORT_VOICE_WAVE", mIsSupportVoiceWaveConfig);
        if (mDeviceConfiguration != null) {
            intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_CONFIG_INFO", Parcels.wrap(mDeviceConfiguration));
        }
        return intent.getExtras();
    }

    /**
     * Uses the local device's version when there is one, and sends an empty string otherwise. Both
     * callbacks dismiss the wait dialog; on error nothing else changes, so the screen keeps the
     * defaults that initUi set with no configuration.
     */
    private void getDeviceConfigration() {
        String version = null;
        if (mDevice != null) {
            version = mDevice.getVersion();
        }
        showWaitDialog();
        DeviceRepository.devicesConfiguration(deviceType, version == null ? "" : version).asyncRemote(new AsyncListener<DeviceConfigInfo, VideoGoNetSDKException>() {

            @Override
            public void onError(VideoGoNetSDKException error) {
                super.onError(error);
                dismissWaitDialog();
            }

            @Override
            public void onResult(DeviceConfigInfo result, From from) {
                mDeviceConfiguration = result;
                // The flag is refreshed here so getBundleExtras forwards the value from the
                // fetched configuration.
                mIsSupportVoiceWaveConfig = result.isSupportNewSoundWave();
                // initUi runs again to replace the default text and images with the configured
                // ones.
                initUi();
                // Same condition as onStart, applied only while the screen is started. onStart
                // skipped the guide because the configuration was still null then; if stopped, the
                // next onStart plays it. DoorLock uses "S4" directly; other devices pick between
                // "S20" and "S4" through getApMaker.
                if (mIsStarted && (isFromDeviceSetting || mFromPage == PAGE_FROM_ADD_DEVICE) && mDeviceConfiguration != null) {
                    mWificonfigMediaManager = new WificonfigMediaManager();
                    if (mDeviceConfiguration != null && mDeviceConfiguration.getYsDeviceCategory() == YSDeviceCategory.DoorLock) {
                        mWificonfigMediaManager.playVoiceGuide(mDeviceConfiguration.getPicUrl("S4"));
                    } else {
                        mWificonfigMediaManager.playVoiceGuide(mDeviceConfiguration.getPicUrl(DeviceConfigInfo.getApMaker(mDeviceConfiguration, "S20", "S4")));
                    }
                }
                dismissWaitDialog();
            }


        });
    }

    /**
     * Must run before initUi and the fetch decision, since both depend on deviceType and
     * mDeviceConfiguration. It also fills the static AddOblatixSceneLog fields used by the scene
     * logs.
     */
    private void initData() {
        seriaNo = getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");
        deviceType = getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_TYPE");
        mDevice = DeviceRepository.getDevice(seriaNo, DeviceDataSource.ALL_FILTER).local();
        if (mDevice != null) {
            deviceType = mDevice.getDeviceType();
            // The stored password is added to the intent as the verify code unless it is empty or
            // equals "ABCDEF", so getBundleExtras passes it on.
            if (!TextUtils.isEmpty(DeviceInfoEx.getInstance(mDevice).getPassword()) && !"ABCDEF".equals(DeviceInfoEx.getInstance(mDevice).getPassword())) {
                getIntent().putExtra("com.oblatix.smart.EXTRA_VERIFY_CODE", DeviceInfoEx.getInstance(mDevice).getPassword());
            }
        }
        if (TextUtils.isEmpty(deviceType)) {
            deviceType = AddStaticPrama.mDeviceType;
        }
        isFromDeviceSetting = getIntent().getBooleanExtra("com.oblatix.smart.EXTRA_IS_FROM_DEVICE_SETTING", false);
        isFromAddDevice = getIntent().getBooleanExtra("com.oblatix.smart.EXTRA_IS_FROM_ADD_DEVICE", false);
        mFromPage = getIntent().getIntExtra(PAGE_FROM, 0);
        mIsSupportVoiceWaveConfig = getIntent().getBooleanExtra("com.oblatix.smart.EXTRA_DEVICE_CONFIG_SUPPORT_VOICE_WAVE", false);
        mDeviceConfiguration = (DeviceConfigInfo) Parcels.unwrap(getIntent().getParcelableExtra("com.oblatix.smart.EXTRA_DEVICE_CONFIG_INFO"));
        AddOblatixSceneLog.deviceId = seriaNo;
        AddOblatixSceneLog.deviceType = deviceType;
        if (mDevice != null) {
            AddOblatixSceneLog.deviceVersion = mDevice.getVersion();
        }
    }

    /**
     * The back button reports the click to LogInject and then behaves like the system back key.
     */
    private void initTitleBar() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.device_reset_title);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogInject.aspectOf().injectClick(Factory.makeJP(BACK_CLICK_PART, this, this, v));
                onBackPressed();
            }
        });

    }

    /**
     * Runs first with whatever configuration initData found, which may be null, and again after a
     * fetch succeeds. Door locks use fixed keys "T4" and "P3" with their own title. Other devices
     * pick between "T20" and "T4" through getApMaker, with the reset drawable as the default
     * image.
     */
    private void initUi() {
        if (mDeviceConfiguration != null && mDeviceConfiguration.getYsDeviceCategory() == YSDeviceCategory.DoorLock) {
            mTitleBar.setTitle(R.string.wifi_set);
            deviceImage.setImageResource(R.drawable.connect_reset_1);
            btnNext.setText(R.string.common_next_button_txt);
            DeviceConfigInfo.dealTextView(mDeviceConfiguration, topTip, "T4", getString(R.string.set_doorlock_wifi_network_need_reset_the_gateway));
            DeviceConfigInfo.dealPicView(mDeviceConfiguration, deviceImage, "P3", R.drawable.connect_reset_1, this);
        } else {
            mTitleBar.setTitle(R.string.device_reset_title);
            btnNext.setText(R.string.common_next_button_txt);
            DeviceConfigInfo.dealTextView(mDeviceConfiguration, topTip, DeviceConfigInfo.getApMaker(mDeviceConfiguration, "T20", "T4"), getString(R.string.device_reset_tip));
            DeviceConfigInfo.dealPicView(mDeviceConfiguration, deviceImage, "P3", R.drawable.device_reset, this);
        }
    }

    public static void lunch(Context context) {
        ActivityStack.getInstance().clerarTop(SeriesNumSearchActivity.class);

        Intent intent = new Intent(context, ResetIntroduceActivity.class);
        intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_ID", AddStaticPrama.deviceSN);
        intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_TYPE", AddStaticPrama.mDeviceType);
        intent.putExtra("com.oblatix.smart.EXTRA_VERIFY_CODE", AddStaticPrama.mVerifyCode);
        if (!TextUtils.isEmpty(AddStaticPrama.mExtraQrcodeLine5)) {
            intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_LINE5", AddStaticPrama.mExtraQrcodeLine5);
        }
        if (AddStaticPrama.devceConfigInfo != null) {
            intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_CONFIG_INFO", Parcels.wrap(AddStaticPrama.devceConfigInfo));
        }
        context.startActivity(intent);
    }


    /**
     * A null type returns false without asking CameraUtil; otherwise the answer is logged together
     * with the model.
     */
    public boolean isSupportNetWork() {
        if (deviceType == null) {
            return false;
        }
        boolean isSupport = CameraUtil.isSupportNetWork(deviceType);
        LogUtil.debugLog(TAG, "model = " + deviceType + ",isSupportNetWork  = " + isSupport);
        return isSupport;
    }

    /**
     * Both location codes continue to AutoWifiNetConfigActivity only on RESULT_OK. Other codes or
     * results leave the user on this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCode.REQUEST_LOCATION_PERMISSION) {
            if (resultCode == Activity.RESULT_OK) {
                AutoWifiNetConfigActivity.lunch(this, getBundleExtras(), null);

            }
        } else if (requestCode == RequestCode.REQUEST_LOCATION_SERVICE) {
            if (resultCode == Activity.RESULT_OK) {
                AutoWifiNetConfigActivity.lunch(this, getBundleExtras(), null);
            }
        }
    }

    /**
     * The activity is registered with ActivityStack before super.onCreate. ButterKnife.bind must
     * come before initUi, which writes topTip, deviceImage and btnNext, and initTitleBar must come
     * before initUi, which sets the title again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addSingleActivity(ResetIntroduceActivity.class.getName(), this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.auto_wifi_reset);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        initUi();
        // Fetches only when no configuration arrived and a type is known. With neither, the screen
        // keeps its defaults and the voice-wave flag keeps the intent value.
        if (mDeviceConfiguration == null && !TextUtils.isEmpty(deviceType)) {
            getDeviceConfigration();
        } else if (mDeviceConfiguration != null) {
            mIsSupportVoiceWaveConfig = mDeviceConfiguration.isSupportNewSoundWave();
        }
        // The hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        DeviceAddReport.getInstance().initTime();

        // Only the device-setting entry starts a new scene log id and records "config_wifi_start".
        if (isFromDeviceSetting) {
            AddOblatixSceneLog.createBid();
            AddOblatixSceneLog.sceneLog("config_wifi_start");
        }
    }

    /**
     * For a door lock the guide key is "S4"; otherwise getApMaker chooses between "S20" and "S4".
     * With no configuration yet, the fetch result plays the guide instead.
     */
    @Override
    public void onStart() {
        super.onStart();
        mIsStarted = true;
        if ((isFromDeviceSetting || mFromPage == PAGE_FROM_ADD_DEVICE) && mDeviceConfiguration != null) {
            mWificonfigMediaManager = new WificonfigMediaManager();
            mWificonfigMediaManager.playVoiceGuide(mDeviceConfiguration.getPicUrl(mDeviceConfiguration.getYsDeviceCategory() == YSDeviceCategory.DoorLock ? "S4" : DeviceConfigInfo.getApMaker(mDeviceConfiguration, "S20", "S4")));
        }
    }

    /**
     * Clearing mIsStarted first stops a fetch that finishes later from starting a guide while the
     * screen is hidden.
     */
    @Override
    public void onStop() {
        super.onStop();
        mIsStarted = false;
        if (mWificonfigMediaManager != null) {
            mWificonfigMediaManager.stopPlayVoice();
        }
    }

    /**
     * Called by the view binding's debounced next-button listener. The RESET1_NEXT operation is
     * logged before navigating, whichever branch is taken.
     */
    public void onViewClicked() {
        AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.RESET1_NEXT).build());
        if (mDeviceConfiguration != null && mDeviceConfiguration.getYsDeviceCategory() == YSDeviceCategory.DoorLock) {
            AutoWifiNetConfigActivity.lunch(this, getBundleExtras(), null);
        } else {
            Intent intent = new Intent(this, ResetStepTwoActivity.class);
            intent.putExtras(getBundleExtras());
            startActivity(intent);
        }
    }
}
