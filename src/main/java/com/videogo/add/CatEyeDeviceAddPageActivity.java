/*
 * Shows the cat-eye device add page in one of two layouts, chosen by an offline flag from the
 * launching intent. When launched from offline, two tips show and the next button and third tip
 * are hidden. Otherwise the reverse holds, and the next button forwards the incoming extras
 * unchanged to the connecting screen.
 */
package com.videogo.add;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.add.center.AutoWifiConnectingActivity;
import com.videogo.main.RootActivity;
import com.videogo.widget.TitleBar;

@Route(path = "/adddevice/CatEyeDeviceAddPageActivity", extras = 5)
public class CatEyeDeviceAddPageActivity extends RootActivity {
    public TitleBar mTitleBar;
    public LinearLayout addTip1;
    public LinearLayout addTip2;
    public View addTip3;
    public Button btnNext;

    //是否来自离线页面
    public boolean isFromOfline;

    /**
     * 初始化头部标题栏
     */
    private void initTitleBar () {
        mTitleBar.setTitle(isFromOfline ? R.string.camera_not_online : R.string.config_device_wifi);

        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                onBackPressed();
            }
        });
    }

    public void onClick () {
        // finish is not called, so this screen stays behind the connecting screen.
        AutoWifiConnectingActivity.lunch(this, getIntent().getExtras());
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cat_eye_add_activity);
        ButterKnife.bind(this);

        // Defaults to false, so a launch without the extra gets the online layout with the next
        // button shown.
        isFromOfline = getIntent().getBooleanExtra("com.oblatix.smart.EXTRA_FROM_OFFLINE", false);

        if (isFromOfline) {
            addTip1.setVisibility(View.VISIBLE);
            addTip2.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.GONE);
            addTip3.setVisibility(View.GONE);
        } else {
            addTip1.setVisibility(View.GONE);
            addTip2.setVisibility(View.GONE);
            addTip3.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
        }
        initTitleBar();
    }

}
