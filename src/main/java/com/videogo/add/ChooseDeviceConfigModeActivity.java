/*
 * Lets the user pick how a device joins the network: access-point mode, Wi-Fi mode or a wired
 * link. The AP and Wi-Fi choices build an extras bundle from a mode flag plus everything this
 * screen was launched with. They keep it in tempExtras and open the network-config screen. The
 * wired choice goes straight to the connecting screen. If a child screen returns RESULT_OK for
 * request 1000 or 1001, the network-config screen opens again with the saved bundle.
 */
package com.videogo.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.videogo.add.center.AutoWifiConnectingActivity;
import com.videogo.add.log.AddOblatixSceneLog;
import com.videogo.add.log.AddOpt;
import com.videogo.add.wificonfig.AutoWifiNetConfigActivity;
import com.videogo.common.ActivityStack;
import com.videogo.log.scene.SceneOperationLogInfo;
import com.videogo.main.RootActivity;
import com.videogo.widget.TitleBar;

/**
 * 此页面用于选择设备配网方式
 */

public class ChooseDeviceConfigModeActivity extends RootActivity {
    public TitleBar mTitleBar;
    public TextView mConfigModeApTv;
    public TextView mConfigModeWifiTv;

    /**
     * Set only by the AP and Wi-Fi branches of onViewClicked; the wired branch leaves it
     * unchanged.
     */
    public Bundle tempExtras;

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        mTitleBar.setTitle(R.string.choose_deivce_config_mode_title);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initViews() {
        // Each tip string gets its highlighted part inserted as an HTML font tag, which
        // Html.fromHtml renders in the given colour.
        mConfigModeApTv.setText(Html.fromHtml(getString(R.string.connect_mode_ap_tip,
                "<font color= \"#f37f4c\">" + getString(R.string.connect_mode_ap_tip2) + "</font>")));
        mConfigModeWifiTv.setText(Html.fromHtml(getString(R.string.connect_mode_wifi_tip,
                "<font color= \"#f37f4c\">" + getString(R.string.connect_mode_wifi_tip2) + "</font>")));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes lead to the same action, and any result other than RESULT_OK does
        // nothing.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                AutoWifiNetConfigActivity.lunch(this, tempExtras, null);
            }
        } else if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                AutoWifiNetConfigActivity.lunch(this, tempExtras, null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addSingleActivity(ChooseDeviceConfigModeActivity.class.getName(), this);
        super.setPageKey(30004);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_wifi_choose_config_mode_activity);
        ButterKnife.bind(this);
        initTitleBar();
        findViews();
        initData();
        initViews();
    }

    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.config_mode_ap) {
            AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.SELCET_MODE_AP).build());
            Intent intent = new Intent();
            intent.putExtra("com.oblatix.smart.EXTRA_SUPPORT_AP", true);
            intent.putExtra("com.oblatix.smartEXTRA_CONFIG_TYPE", 3);
            // putExtras copies the incoming extras after the flags are set, so a same-named key in
            // the launching intent overrides the value written above.
            intent.putExtras(getIntent());
            tempExtras = intent.getExtras();
            AutoWifiNetConfigActivity.lunch(this, tempExtras, null);
        } else if (i == R.id.config_mode_wifi) {
            AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.SELCET_MODE_WIFI).build());
            Intent intent = new Intent();
            intent.putExtra("com.oblatix.smart.EXTRA_SUPPORT_WIFI", true);
            intent.putExtras(getIntent());
            tempExtras = intent.getExtras();
            AutoWifiNetConfigActivity.lunch(this, tempExtras, null);
        } else if (i == R.id.config_mode_line) {
            AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.SELCET_MODE_WIRELESS).build());
            Intent intent = new Intent();
            // The wired choice marks Wi-Fi unsupported and network supported, and its bundle is
            // not saved in tempExtras.
            intent.putExtra("com.oblatix.smart.EXTRA_SUPPORT_WIFI", false);
            intent.putExtra("com.oblatix.smart.EXTRA_SUPPORT_NET_WORK", true);
            intent.putExtras(getIntent());
            AutoWifiConnectingActivity.lunch(this, intent.getExtras());
        }
    }

    private void findViews() {
    }

    private void initData() {

    }
}
