/*
 * Shows the offline configuration success screen with a title bar and a finish button; both that
 * button and the back key go to the main tab.
 */
package com.videogo.add.center;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.videogo.add.R;
import com.videogo.common.ActivityStack;
import com.videogo.main.RootActivity;
import com.videogo.util.ActivityUtil;
import com.videogo.widget.TitleBar;

public class AutoWifiOfflineConfigSuccessActivity extends RootActivity implements View.OnClickListener {

	private void initTitleBar() {
		TitleBar mTitleBar = findViewById(R.id.title_bar);
		mTitleBar.setTitle(R.string.config_success);
	}

	@Override
	public void onBackPressed() {
		ActivityUtil.goToMainTab(this, true);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.btnFinish) {
			ActivityUtil.goToMainTab(this, true);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registered with ActivityStack under its class name before super.onCreate runs.
		ActivityStack.getInstance().addSingleActivity(AutoWifiOfflineConfigSuccessActivity.class.getName(), this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_auto_wifi_offline_config_success);

		// Through the generated binding this wires btnFinish to onClick; the Unbinder that bind
		// returns is not kept.
		ButterKnife.bind(this);

		initTitleBar();
	}
}
