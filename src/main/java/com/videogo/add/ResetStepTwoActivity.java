/*
 * Shows the second device-reset step: a prompt, a reset picture and, for some devices, a
 * confirmation checkbox that must be ticked before Next works. Text, picture and voice-guide
 * sources come from the DeviceConfigInfo passed in the launching intent, with built-in strings and
 * drawables used as fallbacks. Setup runs in onCreate (binding, title bar, then initUI and
 * refreshData). The voice guide plays from onStart and stops in onStop. Next either opens Wi-Fi
 * info gathering and closes the reset screens, or continues to AutoWifiNetConfigActivity with the
 * same extras, depending on the PAGE_FROM extra.
 */
package com.videogo.add;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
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

import com.videogo.add.confwifi.GatherWifiInfoActivity;
import com.videogo.add.log.AddOblatixSceneLog;
import com.videogo.add.log.AddOpt;
import com.videogo.add.wificonfig.AutoWifiNetConfigActivity;
import com.videogo.common.ActivityStack;
import com.videogo.log.scene.SceneOperationLogInfo;
import com.videogo.main.RootActivity;
import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.reactnative.navigator.RNDeviceAddNavigator;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.util.AnimationUtil;
import com.videogo.widget.TitleBar;

import org.parceler.Parcels;

public class ResetStepTwoActivity extends RootActivity implements View.OnClickListener{

    public static final String TAG = ResetStepTwoActivity.class.getName();

    /**
     * Replaced by a new instance on every onStart when config info exists and stopped in onStop;
     * stays null when no config info was passed.
     */
    public WificonfigMediaManager mWificonfigMediaManager = null;

    public Button btnNext;
    /**
     * 顶部提示
     */
    public TextView topTip;

    /**
     * 重置图片
     */
    public ImageView imageBg;

    /**
     * These four views are assigned by ResetStepTwoActivity_ViewBinding during ButterKnife.bind,
     * so they stay null until that call in onCreate.
     */
    public CheckBox mCkbLightBlueSure;
    public TextView mTvLightBlueSure;
    public LinearLayout llyLightBlueSure;
    public TextView mHelp;
    /**
     * Null when the intent carries no config parcel; refreshData then takes the
     * confirmation-checkbox branch.
     */
    public DeviceConfigInfo mDeviceConfigInfo;
    public String deviceType;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addSingleActivity(ResetStepTwoActivity.class.getName(), this);

        super.onCreate(savedInstanceState);
        // 设置contentView
        setContentView(R.layout.auto_wifi_reset_step_two_activity);
        // Must run before initUI, which calls mCkbLightBlueSure.setOnCheckedChangeListener;
        // swapping the order would throw a NullPointerException there.
        ButterKnife.bind(this);
        initTitleBar();
        initUI();
        // Makes the hardware volume keys adjust the media stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWificonfigMediaManager != null) {
            mWificonfigMediaManager.stopPlayVoice();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, including a return from another screen, and onStop stops it, so
        // the guide replays each time the screen becomes visible; the picture key is chosen
        // between "S21" and "S13" by getApMaker.
        if (mDeviceConfigInfo != null) {
            mWificonfigMediaManager = new WificonfigMediaManager();
            mWificonfigMediaManager
                    .playVoiceGuide(mDeviceConfigInfo.getPicUrl(DeviceConfigInfo.getApMaker(mDeviceConfigInfo, "S21", "S13")));
        }
    }

    /**
     * 上个页面的Bundle
     */
    private Bundle getBundleExtras() {
        return getIntent().getExtras();
    }

    /**
     * 标题栏
     */
    private void initTitleBar() {
        TitleBar title = findViewById(R.id.title_bar);
        title.setTitle(R.string.device_reset_title);
        title.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResetStepTwoActivity.this.onBackPressed();
            }
        });
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        topTip = (TextView) findViewById(R.id.topTip);
        imageBg = (ImageView) findViewById(R.id.imageBg);

        btnNext = (Button) findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);

        // Config info arrives wrapped by Parceler and must be unwrapped; both extras are read
        // before refreshData needs them.
        mDeviceConfigInfo = Parcels.unwrap(getIntent().getParcelableExtra("com.oblatix.smart.EXTRA_DEVICE_CONFIG_INFO"));
        deviceType = getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_TYPE");
        // Ticking or unticking the box enables or disables Next directly.
        mCkbLightBlueSure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                btnNext.setEnabled(b);
            }
        });

        // The help view's text is replaced only when the config has a non-empty "T43" description;
        // otherwise the layout's own text remains.
        if (mDeviceConfigInfo != null && !TextUtils.isEmpty(mDeviceConfigInfo.getDesc("T43"))) {
            DeviceConfigInfo.dealTextView(mDeviceConfigInfo, mHelp, "T43", "", true);
        }
        refreshData();
    }

    /**
     * Fills the top tip and reset picture from config keys chosen by getApMaker, falling back to
     * reset_step2_tip and img_default_reset, then picks whether the user must confirm the reset
     * before going on.
     */
    private void refreshData() {
        //顶部提示语
        DeviceConfigInfo.dealTextView(mDeviceConfigInfo, topTip, DeviceConfigInfo.getApMaker(mDeviceConfigInfo, "T21",
                "T13"), getString(R.string.reset_step2_tip));
        //重置图片
        DeviceConfigInfo.dealPicView(mDeviceConfigInfo, imageBg, DeviceConfigInfo.getApMaker(mDeviceConfigInfo, "P7",
                "P5"), R.drawable.img_default_reset, this);
        // 是否支持ap
        if (mDeviceConfigInfo == null || mDeviceConfigInfo.getSupportApMode() == 2) {
            // Confirmation path: taken when config is null or getSupportApMode() returns 2. Next
            // starts disabled and only the checkbox listener can enable it.
            llyLightBlueSure.setVisibility(View.VISIBLE);
            String resetTip = getString(R.string.reset_device_ok);
            DeviceConfigInfo.dealTextView(mDeviceConfigInfo, mTvLightBlueSure, "T18", resetTip);
            btnNext.setEnabled(false);
            mCkbLightBlueSure.setChecked(false);
        } else {
            // No confirmation needed: the row is hidden and Next is enabled at once, labelled from
            // "T18" or "T2" via getApMaker, with reset_device_ok as fallback.
            mCkbLightBlueSure.setChecked(true);
            btnNext.setEnabled(true);
            DeviceConfigInfo.dealTextView(mDeviceConfigInfo, btnNext, DeviceConfigInfo.getApMaker(mDeviceConfigInfo, "T18",
                    "T2"), getString(R.string.reset_device_ok));
            llyLightBlueSure.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request codes 1000 and 1001 are handled the same way: on RESULT_OK the flow continues to
        // AutoWifiNetConfigActivity with this screen's extras. Any other result does nothing.
        if (1000 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                AutoWifiNetConfigActivity.lunch(ResetStepTwoActivity.this, getBundleExtras(), null);
            }
        } else if (1001 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                AutoWifiNetConfigActivity.lunch(ResetStepTwoActivity.this, getBundleExtras(), null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnNext) {
            AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.RESET2_NEXT).build());
            // A missing PAGE_FROM extra reads as 0 and falls through to the else branch.
            int pageFrom = getIntent().getIntExtra(ResetIntroduceActivity.PAGE_FROM, 0);
            // Tool-config origin: the transition animation is set before startActivity. Both
            // ResetIntroduceActivity and this activity are then finished, so neither reset screen
            // remains under GatherWifiInfoActivity.
            if (pageFrom == ResetIntroduceActivity.PAGE_FROM_TOOL_CONFIG) {
                HikStat.onEvent(this, HikAction.ACTION_MORE_WIFI_config);
                AnimationUtil.setLayout(R.anim.fade_up, R.anim.alpha_fake_fade);
                Intent intent = new Intent(this, GatherWifiInfoActivity.class);
                startActivity(intent);
                ActivityStack.getInstance().finishActivity(ResetIntroduceActivity.class);
                finish();
            } else {
                String type = getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_TYPE");
                AutoWifiNetConfigActivity.lunch(ResetStepTwoActivity.this, getBundleExtras(), null);
            }
        }
    }



    /**
     * Wired by the view binding to the label and help views. Tapping the label flips the checkbox,
     * which in turn flips Next through the listener. Help passes a null category when no config
     * info exists.
     */
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_light_blue_sure) {
            mCkbLightBlueSure.setChecked(!mCkbLightBlueSure.isChecked());
        } else if (viewId == R.id.help) {
            RNDeviceAddNavigator.openResetMoreHelp(this, mDeviceConfigInfo == null ? null : mDeviceConfigInfo.getDeviceCategory(), deviceType);
        }
    }
}
