/*
 * Guides the user to turn on a phone hotspot named after the device serial, then opens
 * ToolsHotPotConfigActivity. lunch packs the serial, verify code, Wi-Fi credentials and MAC into
 * extras, which initData reads back. onCreate builds the hotspot name, shows it and copies it to
 * the clipboard. The Next button opens the system tethering settings and sets hasGoSystemPage. On
 * each resume, onResume checks whether a hotspot with the expected name is on: if so it moves
 * straight on; otherwise, only after that settings visit, it shows a dialog.
 */
package com.videogo.add.wificonfig;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hikvision.wifi.configuration.BaseUtil;
import com.videogo.add.R;
import com.videogo.add.apconfig.WiFiUtil;
import com.videogo.common.ActivityStack;
import com.videogo.main.RootActivity;
import com.videogo.stat.HikStat;
import com.videogo.util.LogUtil;
import com.videogo.widget.TitleBar;
import com.videogo.widget.oblatix.dialog.EZDialog;

public class ToolsHotPotGuidActivity extends RootActivity {
    public static final String TAG = ToolsHotPotGuidActivity.class.getName();
    public TextView mSsidTv;
    public ImageView mImage;
    public String seriaNo;
    public String veryCode;
    /**
     * Hotspot name derived from the serial, not passed in by lunch.
     */
    public String mHostPortSSid;
    /**
     * Set by the Next button, so the dialogs in onResume never appear on the first resume after
     * creation.
     */
    public boolean hasGoSystemPage = false;
    public String mWifiSSid, mWifiPassword;
    public String mMac;

    private void copy(String ssid) {
        // An empty name leaves the clipboard unchanged.
        if (TextUtils.isEmpty(ssid)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", ssid);
        clipboard.setPrimaryClip(clip);
    }

    private String getHotApSSID() {
        // Same rule as ToolsHotPotConfigPresenter.getHotPotSSid, so the name the user creates
        // matches what the presenter reports.
        return "OBLATIX_" + seriaNo;
    }

    private void initData() {
        // These keys must match the ones lunch writes, or the fields stay null.
        seriaNo = getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");
        veryCode = getIntent().getStringExtra("com.oblatix.smart.EXTRA_VERIFY_CODE");
        mWifiSSid = getIntent().getStringExtra("com.oblatix.smart.EXTRA_WIFI_SSID");
        mWifiPassword = getIntent().getStringExtra("com.oblatix.smart.EXTRA_WIFI_PWD");
        mMac = getIntent().getStringExtra("com.oblatix.smart.EXTRA_WIFI_MAC");
    }

    @Override
    public void onBackPressed() {
        HikStat.onEvent(24093);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addSingleActivity(ToolsHotPotGuidActivity.class.getName(), this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_hot_pot_guid_activity);
        // Binding must come before initUI, which uses mSsidTv and mImage.
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        mHostPortSSid = getHotApSSID();
        if (TextUtils.isEmpty(mHostPortSSid)) {
            // With no usable name the user can only dismiss the dialog, which finishes the
            // activity.
            new EZDialog.Builder(this)
                    .setMessage(R.string.tools_hot_pot_make_ssif_failed)
                    .setPositiveButton(R.string.i_know,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                    .create().show();
            // Skips initUI, so onResume's empty check also stops it from acting.
            return;
        }
        initUI();

    }

    private void initTitleBar() {
        TitleBar bar = findViewById(R.id.title_bar);
        bar.setTitle(R.string.tools_ssid_title);
        bar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initUI() {
        Glide.with(this).asDrawable().load(R.drawable.guide_reconnect).into(mImage);
        mSsidTv.setText(mHostPortSSid);
        // Copied as soon as the name is shown, so the user can paste it in the hotspot settings
        // without pressing the copy button.
        copy(mHostPortSSid);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnNext) {
            hasGoSystemPage = true;
            HikStat.onEvent(24095);
            try {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setAction(Intent.ACTION_MAIN);
                // Targets the tethering screen of the stock settings app by component name. If it
                // cannot be started, the exception falls through to the general settings screen.
                ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.Settings$TetherSettingsActivity");
                intent.setComponent(cn);
                startActivity(intent);
            } catch (Exception e) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.copy) {
            HikStat.onEvent(24094);
            copy(mHostPortSSid);
            showToast(R.string.copy_success);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(mHostPortSSid)) {
            return;
        }
        // Only logged; the decision below uses the hotspot state, not the connected network.
        String curSSid = BaseUtil.getWifiSSID(this);
        LogUtil.debugLog(TAG, "curSSid:" + curSSid);

        // The hotspot is on and has the expected name, so the config screen opens at once with the
        // stored values and the hotspot name.
        if (WiFiUtil.isApEnabled() && mHostPortSSid.equals(WiFiUtil.getApSsid())) {
            ToolsHotPotConfigActivity.lunch(this, seriaNo, veryCode, mWifiSSid, mWifiPassword, mHostPortSSid, mMac);
        } else if (hasGoSystemPage) {
            // When WiFiUtil.HotApOk() is true the user only gets an informational dialog.
            // Otherwise they are asked to confirm, and confirming opens the config screen anyway.
            if (WiFiUtil.HotApOk()) {
                new EZDialog.Builder(this)
                        .setMessage(R.string.tools_hot_pot_not_found_tip)
                        .setPositiveButton(R.string.i_know,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                        .create().show();
            } else {
                new EZDialog.Builder(this)
                        .setMessage(R.string.tools_hot_pot_confirm)
                        .setPositiveButton(R.string.common_sure,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ToolsHotPotConfigActivity.lunch(ToolsHotPotGuidActivity.this,
                                                seriaNo, veryCode, mWifiSSid, mWifiPassword, mHostPortSSid, mMac);
                                    }
                                })
                        .setNegativeButton(R.string.common_cancel, null)
                        .create().show();
            }
        }
    }

    /**
     * Only the five values the guide needs are passed; the hotspot name is rebuilt from the serial
     * in onCreate.
     */
    public static void lunch(Activity context, String seriaNo, String veryCode,
                             String mWifiSSid, String mWifiPassword,
                             String mMac) {
        Intent mIntent = new Intent(context, ToolsHotPotGuidActivity.class);
        mIntent.putExtra("com.oblatix.smart.EXTRA_DEVICE_ID", seriaNo);
        mIntent.putExtra("com.oblatix.smart.EXTRA_VERIFY_CODE", veryCode);
        mIntent.putExtra("com.oblatix.smart.EXTRA_WIFI_SSID", mWifiSSid);
        mIntent.putExtra("com.oblatix.smart.EXTRA_WIFI_PWD", mWifiPassword);
        mIntent.putExtra("com.oblatix.smart.EXTRA_WIFI_MAC", mMac);
        context.startActivity(mIntent);
    }
}
