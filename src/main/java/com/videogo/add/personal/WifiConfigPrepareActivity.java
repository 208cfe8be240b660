/*
 * Shows the Wi-Fi configuration preparation page, with a title and a back button that acts like
 * the system back key. Tapping the next button reaches onViewClicked, which opens the reset
 * introduction page marked as coming from the tool configuration flow.
 */
package com.videogo.add.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.videogo.add.R;
import com.videogo.add.ResetIntroduceActivity;
import com.videogo.main.RootActivity;
import com.videogo.widget.TitleBar;

public class WifiConfigPrepareActivity extends RootActivity {
    public static final String TAG = "LandevicePrepareActivity";

    public TitleBar titleBar;


    private void initTitle() {

        titleBar.setTitle(getString(R.string.localmgt_wifi_tools));
        titleBar.addBackButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_config_prepare_page);
        // Fills titleBar. initTitle below would hit a null reference if it ran before this.
        ButterKnife.bind(this);
        initTitle();
    }

    public void onViewClicked() {
        Intent intent = new Intent(this, ResetIntroduceActivity.class);
        // The extra tells ResetIntroduceActivity which entry flow opened it.
        intent.putExtra(
                ResetIntroduceActivity.PAGE_FROM,
                ResetIntroduceActivity.PAGE_FROM_TOOL_CONFIG);
        startActivity(intent);

    }

}
