/*
 * Shows five toggle rows for one device, identified by the "deviceSerial" extra, and keeps their
 * checked state as a bit mask in the DEBUG_DEVICE_PLAY_MODE map. Rows 1 to 5 map to bits 1, 2, 4,
 * 8 and 16, and a row counts as checked when its icon view is VISIBLE. onCreate copies the stored
 * mask into the icons, clicks toggle icons only on screen, and onBackPressed rebuilds the mask
 * from the icons and writes it back.
 */
package com.videogo.user.mine.play;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.videogo.main.RootActivity;
import com.videogo.user.R;
import com.videogo.util.GlobalVariable;

import java.util.HashMap;

public class PlaySettingModeActivity extends RootActivity {
    public View modeItem1;
    public View modeItem2;
    public View modeItem3;
    public View modeItem4;
    public View modeItem5;
    public String deviceSerial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves deviceSerial null, and the mask is then read and stored under a
        // null key.
        deviceSerial = getIntent().getStringExtra("deviceSerial");
        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        layout.setOrientation(LinearLayout.VERTICAL);
        // All five rows inflate the same item layout without a parent; only the name text set
        // below tells them apart.
        modeItem1 = LayoutInflater.from(this).inflate(R.layout.play_mode_setting_item, null);
        modeItem2 = LayoutInflater.from(this).inflate(R.layout.play_mode_setting_item, null);
        modeItem3 = LayoutInflater.from(this).inflate(R.layout.play_mode_setting_item, null);
        modeItem4 = LayoutInflater.from(this).inflate(R.layout.play_mode_setting_item, null);
        modeItem5 = LayoutInflater.from(this).inflate(R.layout.play_mode_setting_item, null);
        layout.addView(modeItem1);
        layout.addView(modeItem2);
        layout.addView(modeItem3);
        layout.addView(modeItem4);
        layout.addView(modeItem5);
        setContentView(layout);
        ((TextView)modeItem1.findViewById(R.id.name)).setText("禁止内网直连");
        ((TextView)modeItem2.findViewById(R.id.name)).setText("禁止外网直连");
        ((TextView)modeItem3.findViewById(R.id.name)).setText("禁止P2P");
        ((TextView)modeItem4.findViewById(R.id.name)).setText("禁止反向直连");
        ((TextView)modeItem5.findViewById(R.id.name)).setText("禁止蚁兵");

        // A device with no stored entry starts at 0, so every icon keeps its layout default.
        // Example: a stored 5 (binary 00101) shows the icons of rows 1 and 3.
        Integer modeSetting = GlobalVariable.DEBUG_DEVICE_PLAY_MODE.get().get(deviceSerial);
        modeSetting = modeSetting == null ? 0 : modeSetting;
        if ((modeSetting & 1) == 1) {
            modeItem1.findViewById(R.id.icon).setVisibility(View.VISIBLE);
        }
        if ((modeSetting & 2) == 2) {
            modeItem2.findViewById(R.id.icon).setVisibility(View.VISIBLE);
        }
        if ((modeSetting & 4) == 4) {
            modeItem3.findViewById(R.id.icon).setVisibility(View.VISIBLE);
        }
        if ((modeSetting & 8) == 8) {
            modeItem4.findViewById(R.id.icon).setVisibility(View.VISIBLE);
        }
        if ((modeSetting & 16) == 16) {
            modeItem5.findViewById(R.id.icon).setVisibility(View.VISIBLE);
        }
        // One listener serves all five rows; v is the clicked row, so findViewById finds that
        // row's own icon. Hiding uses INVISIBLE, which counts as unchecked because onBackPressed
        // only tests for VISIBLE.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.findViewById(R.id.icon).getVisibility() == View.VISIBLE) {
                    v.findViewById(R.id.icon).setVisibility(View.INVISIBLE);
                } else {
                    v.findViewById(R.id.icon).setVisibility(View.VISIBLE);
                }
            }
        };
        modeItem1.setOnClickListener(onClickListener);
        modeItem2.setOnClickListener(onClickListener);
        modeItem3.setOnClickListener(onClickListener);
        modeItem4.setOnClickListener(onClickListener);
        modeItem5.setOnClickListener(onClickListener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The mask is rebuilt from scratch, so a row unticked on this screen clears its bit.
        // Example: rows 2 and 5 checked give 2 | 16 = 18.
        int modeSetting = 0;
        if (modeItem1.findViewById(R.id.icon).getVisibility() == View.VISIBLE) {
            modeSetting |= 1;
        }
        if (modeItem2.findViewById(R.id.icon).getVisibility() == View.VISIBLE) {
            modeSetting |= 2;
        }
        if (modeItem3.findViewById(R.id.icon).getVisibility() == View.VISIBLE) {
            modeSetting |= 4;
        }
        if (modeItem4.findViewById(R.id.icon).getVisibility() == View.VISIBLE) {
            modeSetting |= 8;
        }
        if (modeItem5.findViewById(R.id.icon).getVisibility() == View.VISIBLE) {
            modeSetting |= 16;
        }
        // Only this device's entry is replaced; the map is then passed back through set, so other
        // devices' masks stay as they were.
        HashMap<String, Integer> deviceMode = GlobalVariable.DEBUG_DEVICE_PLAY_MODE.get();
        deviceMode.put(deviceSerial, modeSetting);
        GlobalVariable.DEBUG_DEVICE_PLAY_MODE.set(deviceMode);
    }
}
