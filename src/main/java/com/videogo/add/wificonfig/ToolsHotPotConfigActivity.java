/*
 * Shows the progress of configuring a device's Wi‑Fi through a hotspot and lets the user finish or
 * retry. onCreate reads the device serial, verify code, router credentials, hotspot SSID and MAC
 * from the intent built by lunch, binds the views, then creates a ToolsHotPotConfigPresenter and
 * starts configWifiInfo with those values. The presenter reports back through showLoading,
 * showSuccess and showError, which switch among the loading, success and failed panels. The finish
 * button opens live view or the main tabs and finishes CaptureActivity, while retry hands back to
 * AutoWifiNetConfigActivity through ActivityStack.
 */
package com.videogo.add.wificonfig;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblatix.xrouter.XRouter;
import com.hikvision.wifi.configuration.BaseUtil;
import com.videogo.add.R;
import com.videogo.add.apconfig.WiFiUtil;
import com.videogo.add.scan.CaptureActivity;
import com.videogo.common.ActivityStack;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.YSDeviceCategory;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.util.ActivityUtil;
import com.videogo.util.LogUtil;
import com.videogo.widget.TitleBar;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.xrouter.navigator.MainNavigator;

/**
 * Tools hot pot config activity {@link ToolsHotPotConfigPresenter}
 **/
public class ToolsHotPotConfigActivity extends BaseActivity<ToolsHotPotConfigContract.Presenter> implements ToolsHotPotConfigContract.View {
    public static final String TAG = ToolsHotPotConfigActivity.class.getName();

    /**
     * Filled from the intent extras by initData and handed unchanged to configWifiInfo; the extra
     * keys must match the ones lunch writes.
     */
    public String seriaNo;
    public String veryCode;
    public String mWifiSSid;
    public String mWifiPassword;
    public String hotPotSSid;
    public String mMac;
    public TitleBar mTitleBar;

    /**
     * Set by ButterKnife.bind through the generated binding and null until bind runs.
     */
    public View containerLoading;
    public View containerSuccess;
    public View containerFailed;
    public TextView tvStatusFailed;

    public TextView timer;
    public ImageView imgAnimation;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers this instance with ActivityStack under its class name before any other setup.
        ActivityStack.getInstance().addSingleActivity(ToolsHotPotConfigActivity.class.getName(), this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_hot_pot_config_activity);
        // Binding must come before the presenter starts, since the show methods below use these
        // bound views.
        ButterKnife.bind(this);
        initTitleBar();
        // initData must run before configWifiInfo, which receives these fields.
        initData();
        // The current SSID and hotspot state are only logged here.
        String curSSid = BaseUtil.getWifiSSID(this);
        LogUtil.debugLog(TAG, "curSSid:" + curSSid);
        LogUtil.debugLog(TAG, "WiFiUtil.getWifiApState():"+ WiFiUtil.getWifiApState() + ",isApEnabled:" + WiFiUtil.isApEnabled() +",getApSsid:"+ WiFiUtil.getApSsid());

        setPresenter(new ToolsHotPotConfigPresenter(this,this));
        getPresenter().configWifiInfo(seriaNo, veryCode,mWifiSSid,mWifiPassword,hotPotSSid,mMac);
    }

    @Override
    public void onDestroy() {
        // Stops the presenter before the activity's own teardown.
        getPresenter().destroy();
        super.onDestroy();
    }

    private void initTitleBar() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.scan_connet_network);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        seriaNo = getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");
        veryCode = getIntent().getStringExtra("com.oblatix.smart.EXTRA_VERIFY_CODE");
        mWifiSSid = getIntent().getStringExtra("com.oblatix.smart.EXTRA_WIFI_SSID");
        mWifiPassword = getIntent().getStringExtra("com.oblatix.smart.EXTRA_WIFI_PWD");
        hotPotSSid = getIntent().getStringExtra("com.oblatix.smart.EXTRA_HOT_POT_SSID");
        mMac = getIntent().getStringExtra("com.oblatix.smart.EXTRA_WIFI_MAC");
    }

    /**
     * 带参数启动ToolsHotPotConfigActivity
     * Parameters 序列号、验证码、WiFi名称、WiFi密码、热点SSID、MAC
     */
    public static void lunch(Context mContext,String deviceSerial,
                             String verifyCode,String wifiSSid,String wifiPassword,
                             String hotPotSSid,String mac) {
        Intent intent = new Intent(mContext, ToolsHotPotConfigActivity.class);
        intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_ID", deviceSerial);
        intent.putExtra("com.oblatix.smart.EXTRA_VERIFY_CODE", verifyCode);
        intent.putExtra("com.oblatix.smart.EXTRA_WIFI_SSID", wifiSSid);
        intent.putExtra("com.oblatix.smart.EXTRA_WIFI_PWD", wifiPassword);
        intent.putExtra("com.oblatix.smart.EXTRA_HOT_POT_SSID", hotPotSSid);
        intent.putExtra("com.oblatix.smart.EXTRA_WIFI_MAC", mac);
        // Starting an activity from a context that is not an Activity requires a new task.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    private void startAlphAnimation(final ImageView imageView) {
        // Stopping first and then clearing the tag lets the loop restart cleanly when showLoading
        // is called again.
        stopAlphAnimation(imageView);
        imageView.setTag(null);
        final Animation rotate = AnimationUtils.loadAnimation(this, R.anim.alph_breath_anim);
        rotate.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The tag acts as a stop flag: while it stays null the finished animation starts
                // again, so it loops until stopAlphAnimation sets the tag.
                if (imageView.getTag() == null) {
                    imageView.startAnimation(animation);
                }
            }
        });
        imageView.startAnimation(rotate);
    }

    private void stopAlphAnimation(final ImageView imageView) {
        imageView.setTag("stop");
        imageView.clearAnimation();
    }

    public void onViewClicked(View view) {
        if(view.getId() == R.id.btnFinish){
            /*从本地获取设备信息*/
            DeviceInfo local = DeviceRepository.getDevice(seriaNo, DeviceDataSource.ALL_FILTER).local();
            // Live view opens only for a device with exactly one camera info, one supported
            // channel and a category other than CatEye; for example, a two-channel device goes to
            // the main tab instead.
            if (local.getCameraInfos() != null && local.getCameraInfos().size() == 1 && DeviceInfoEx.getInstance(local).getSupportChannelNum() == 1 && local.getYsDeviceCategory() != YSDeviceCategory.CatEye){
                ActivityUtil.goToLivePlayerActivity(seriaNo, 1,false);
            }else {
                XRouter.getRouter().create(MainNavigator.class).toMainTabActivity();
            }
            // After either destination, screens above CaptureActivity are cleared and
            // CaptureActivity itself is finished.
            ActivityStack.getInstance().clerarTop(CaptureActivity.class);
            ActivityStack.getInstance().finishActivity(CaptureActivity.class);
        }else if(view.getId() == R.id.btnRetry){
            HikStat.onEvent(24097);
            ActivityStack.getInstance().clerarTop(AutoWifiNetConfigActivity.class);
        }
    }

    @Override
    public void onBackPressed() {
        HikStat.onEvent(24096);
        // Back also asks ActivityStack to finish ToolsHotPotGuidActivity before this screen
        // closes.
        ActivityStack.getInstance().finishActivity(ToolsHotPotGuidActivity.class);
        super.onBackPressed();
    }

    @Override
    public void showError(ToolsHotPotConfigContract.ERROR_STATUS status, int code, String message) {
        mTitleBar.setTitle(R.string.tools_config_failed);
        // DEVICE_NOT_FOUND gets a dialog that can only be left through its button, which closes
        // this screen; every other status shows the failed panel with message inserted into the
        // text.
        if (status == ToolsHotPotConfigContract.ERROR_STATUS.DEVICE_NOT_FOUND){
            new EZDialog.Builder(this)
                    .setMessage(R.string.tools_hot_pot_not_found_tip)
                    .setCancelable(false)
                    .setPositiveButton(R.string.i_know, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setCancelable(false)
                    .create().show();
        }else{
            containerLoading.setVisibility(View.GONE);
            containerFailed.setVisibility(View.VISIBLE);
            containerSuccess.setVisibility(View.GONE);
            tvStatusFailed.setText(getString(R.string.tools_hot_pot_config_failed, message));
        }
    }

    @Override
    public void showLoading(String message) {
        containerLoading.setVisibility(View.VISIBLE);
        // Consuming every touch stops the loading overlay from passing taps to the views beneath
        // it.
        containerLoading.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        startAlphAnimation(imgAnimation);
        timer.setText(message);
    }

    @Override
    public void showSuccess() {
        mTitleBar.setTitle(R.string.tools_config_success);
        containerLoading.setVisibility(View.GONE);
        containerFailed.setVisibility(View.GONE);
        containerSuccess.setVisibility(View.VISIBLE);
    }
}
