/*
 * Shows the network error layout as a screen whose one action, the close button, finishes it.
 */
package com.videogo.homepage.cameralist;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.videogo.homepage.R;
import com.videogo.main.RootActivity;

/**
* Page shown when the network is unavailable.
*/

public class NetWorkErrorActivity extends RootActivity implements View.OnClickListener{
	public Button mCancelBtn = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.network_error_page);
		findViews();
	}

	/**
	 * Must run after setContentView, since findViewById searches the layout set there.
	 */
	private void findViews() {
		mCancelBtn = findViewById(R.id.close_btn);
		mCancelBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		if (arg0.getId() == R.id.close_btn) {
			finish();
		}
	}

}
