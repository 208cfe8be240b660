/*
 * Shows a screen asking the user to grant fine-location permission. It reports the outcome to the
 * rest of the add flow by posting an AddLocationPermisionEvent on the default EventBus, then
 * finishing. Clicks reach onViewClicked through the generated view binding. The next button starts
 * a Permissions4M request, and the not-now link posts a false event straight away. The isRationale
 * flag links the request's callbacks: it is cleared before each request, set when the library
 * reports a rationale, and read on denial to choose between rechecking the permission and the
 * dialog-driven request in requesetLocationPermissonWithDialog.
 */
package com.videogo.add.wificonfig;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.ListenerWrapper;
import com.videogo.add.R;
import com.videogo.add.log.AddOblatixSceneLog;
import com.videogo.common.ActivityStack;
import com.videogo.eventbus.videogoevent.AddLocationPermisionEvent;
import com.videogo.main.RootActivity;
import com.videogo.permission.PermissionHelper;
import com.videogo.util.LogUtil;
import com.videogo.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 定位权限开启
 */
public class AutowifiOpenLocationPermissionActivity extends RootActivity {

    public static final String TAG = "AutowifiOpenLocationPermissionActivity";

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null before that call
     * and after the binding's unbind.
     */
    public TextView mNotNow;
    public ImageView mIconImg;
    public Button mBtnNext;

    /**
     * True once Permissions4M has reported a rationale during the current request; reset on every
     * next-button click so an earlier attempt does not change how a later denial is handled.
     */
    public boolean isRationale = false;

    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.add_open_location_permision);
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addSingleActivity(AutowifiOpenLocationPermissionActivity.class.getName(),
                this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_permission);
        // Binding must happen before the view fields are used below, otherwise mNotNow, mBtnNext
        // and mIconImg would still be null here.
        ButterKnife.bind(this);
        initTitleBar();

        // The not-now text is wrapped in u tags and parsed as HTML so it renders underlined like a
        // link.
        mNotNow.setText(Html.fromHtml("<u>" + getResources().getString(R.string.add_not_now) + "</u>"));
        mBtnNext.setText(R.string.add_open_location);
        mIconImg.setImageResource(R.drawable.icn_location_off);
    }

    /**
     * Dispatches on the clicked view's id; any id other than the two bound views does nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnNext) {
            AddOblatixSceneLog.sceneLog("prepare_location-on");
            isRationale = false;
            // Request code 1000 is handed back to every callback below and is only written to the
            // log there.
            Permissions4M.get(this)
                    .requestUnderM(true)
                    .requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                    .requestCodes(1000)
                    .requestNonShowRationale(false)
                    .requestListener(new ListenerWrapper.PermissionRequestListener() {
                        @Override
                        public void permissionGranted(int requestCode) {
                            LogUtil.errorLog(TAG, "permissionGranted:" + requestCode);
                            // Subscribers get a true event and a caller started for a result gets
                            // RESULT_OK before the screen closes.
                            EventBus.getDefault().post(new AddLocationPermisionEvent(true));
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void permissionDenied(int requestCode) {
                            LogUtil.errorLog(TAG, "permissionDenied:" + requestCode);
                            // After a rationale, the real permission state is rechecked with
                            // ContextCompat: if it is granted, the same success path runs;
                            // otherwise a false event is posted and the screen closes.
                            if (isRationale) {
                                if (ContextCompat.checkSelfPermission(AutowifiOpenLocationPermissionActivity.this
                                        , Manifest.permission.ACCESS_FINE_LOCATION)
                                        == PackageManager.PERMISSION_GRANTED) {
                                    permissionGranted(requestCode);
                                } else {
                                    // 用户拒绝了
                                    EventBus.getDefault().post(new AddLocationPermisionEvent(false));
                                    finish();
                                }
                            } else {
                                // Without a rationale, the denial is passed to the
                                // PermissionHelper dialog flow instead of finishing, so the screen
                                // stays open.
                                requesetLocationPermissonWithDialog();
                            }
                        }

                        @Override
                        public void permissionRationale(int requestCode) {
                            isRationale = true;
                            LogUtil.errorLog(TAG, "permissionRationale:" + requestCode);
                        }
                    })
                    .request();
        } else if (id == R.id.not_now) {
            AddOblatixSceneLog.sceneLog("prepare_location-not_now");
            EventBus.getDefault().post(new AddLocationPermisionEvent(false));
            finish();
        }
    }

    /**
     * Second attempt through PermissionHelper.requestLocation: grant posts a true event with
     * RESULT_OK and cancel posts a false event, and both finish. Denial, rationale and settings
     * only log and leave the screen open.
     */
    private void requesetLocationPermissonWithDialog() {
        PermissionHelper.requestLocation(this, new PermissionHelper.PermissionListener() {
            @Override
            public void permissionGranted(int requestCode) {
                LogUtil.errorLog(TAG, "permissionGranted " + requestCode);
                setResult(RESULT_OK);
                EventBus.getDefault().post(new AddLocationPermisionEvent(true));
                finish();
            }

            @Override
            public void permissionDenied(int requestCode) {
                LogUtil.errorLog(TAG, "permissionDenied " + requestCode);
            }

            @Override
            public void permissionCancel(int requestCode) {
                LogUtil.errorLog(TAG, "permissionCancel " + requestCode);
                EventBus.getDefault().post(new AddLocationPermisionEvent(false));
                finish();
            }

            @Override
            public void permissionRationale(int requestCode) {
                LogUtil.errorLog(TAG, "permissionRationale " + requestCode);
            }

            @Override
            public void permissionSetting(int requestCode) {
                LogUtil.errorLog(TAG, "permissionSetting " + requestCode);
            }
        });
    }
}
