/*
 * Intro page for adding a LAN device. It shows a title bar with a back button, and its next button
 * records a statistics event and opens LanDeviceListActivity. The activity can be reached through
 * the router path in its route annotation.
 */
package com.videogo.add.personal.landevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.add.R;
import com.videogo.main.RootActivity;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.widget.TitleBar;

/**
 * 局域网设备准备页面
 */
@Route(path = "/landevice/LandevicePrepareActivity", extras = 5)
public class LandevicePrepareActivity extends RootActivity {

    public static final String TAG = "LandevicePrepareActivity";

    public TitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.landevice_prepare_page);

        // titleBar is set by this binding, so initTitle must run after it.
        ButterKnife.bind(this);

        initTitle();
    }

    public void onViewClicked() {

        // The event is logged once per click, before the list screen starts.
        HikStat.onEvent(this, HikAction.ACTION_my_local_dev);

        Intent intent = new Intent(LandevicePrepareActivity.this, LanDeviceListActivity.class);
        startActivity(intent);
    }

    private void initTitle() {
        titleBar.setTitle(getString(R.string.personal_lan_net_device));
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
