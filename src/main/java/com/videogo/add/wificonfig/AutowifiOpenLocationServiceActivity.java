/*
 * Asks the user to turn on the device's location service, reusing the location-permission layout
 * with service-specific text and icon. The next button opens the system location settings for a
 * result under request code 1315. When that screen returns, onActivityResult sets RESULT_OK or
 * RESULT_CANCELED from WifiConfigUtil.isLocationEnabled. Only when location is on does it post a
 * true AddLocationPermisionEvent and finish. The not-now link sets RESULT_CANCELED, posts a false
 * event and finishes.
 */
package com.videogo.add.wificonfig;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.videogo.add.R;
import com.videogo.add.WifiConfigUtil;
import com.videogo.add.log.AddOblatixSceneLog;
import com.videogo.common.ActivityStack;
import com.videogo.eventbus.videogoevent.AddLocationPermisionEvent;
import com.videogo.main.RootActivity;
import com.videogo.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class AutowifiOpenLocationServiceActivity extends RootActivity {

    public TextView mNotNow;
    public Button mBtnNext;
    public ImageView mIconImg;
    /**
     * Only this screen's binding looks up the top tip; its text is replaced in onCreate.
     */
    public TextView mTopTip;


    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.add_open_location_service);
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings request is handled; the settings screen's own resultCode is ignored
        // and the location state is queried directly.
        if (requestCode == 1315) {
            setResult(WifiConfigUtil.isLocationEnabled(this) ? RESULT_OK : RESULT_CANCELED);
            // If location is still off, the screen stays open so the user can try again or choose
            // not now.
            if (WifiConfigUtil.isLocationEnabled(AutowifiOpenLocationServiceActivity.this)) {
                EventBus.getDefault().post(new AddLocationPermisionEvent(true));
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addSingleActivity(AutowifiOpenLocationServiceActivity.class.getName(),
                this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_permission);
        ButterKnife.bind(this);
        initTitleBar();

        mNotNow.setText(Html.fromHtml("<u>" + getResources().getString(R.string.add_not_now) + "</u>"));
        mTopTip.setText(R.string.add_open_location_service_tip);
        mBtnNext.setText(R.string.add_set_location_service);
        mIconImg.setImageResource(R.drawable.icn_location);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.not_now) {
            AddOblatixSceneLog.sceneLog("prepare_location_service-not_now");
            setResult(RESULT_CANCELED);
            EventBus.getDefault().post(new AddLocationPermisionEvent(false));
            finish();
        } else if (id == R.id.btnNext) {
            AddOblatixSceneLog.sceneLog("prepare_location_service-on");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Request code 1315 must match the check in onActivityResult, or the return from
            // settings is ignored.
            startActivityForResult(intent, 1315);
        }
    }
}
