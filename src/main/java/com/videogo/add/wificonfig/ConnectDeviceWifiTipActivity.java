/*
 * Guides the user to join the device's own Wi-Fi hotspot and then logs into the device over it.
 * The device config arrives in the launch Intent and is kept in mConfigPrama, from which the SSID,
 * the password and the verification code are all taken. A tap calls apConnecting, which first
 * needs a verification code and prompts for one through showInputVeryfyCodeDialog when none is
 * set. The login Observable then either opens the device AP list page or, on failure, asks for the
 * code again or opens ApReconnectActivity. The activity stays registered on EventBus for its
 * lifetime so that a PushConfigCenterEvent can switch it to AutoWifiConnectingActivity.
 */
package com.videogo.add.wificonfig;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.videogo.add.APUtil;
import com.videogo.add.DeviceConfigPrama;
import com.videogo.add.R;
import com.videogo.add.WifiConfigUtil;
import com.videogo.add.apconfig.ApReconnectActivity;
import com.videogo.add.center.AutoWifiConnectingActivity;
import com.videogo.add.event.PushConfigCenterEvent;
import com.videogo.add.log.AddOblatixSceneLog;
import com.videogo.common.ActivityStack;
import com.videogo.exception.BaseException;
import com.videogo.reactnative.navigator.RNDeviceAddNavigator;
import com.videogo.ui.BaseActivity;
import com.videogo.util.LogUtil;
import com.videogo.widget.TitleBar;
import com.videogo.widget.common.SingleEditText;
import com.videogo.widget.oblatix.dialog.EZDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class ConnectDeviceWifiTipActivity extends BaseActivity {
    public static final String TAG = ConnectDeviceWifiTipActivity.class.getName();

    public TextView mSsidTv;

    /**
     * Set in initData and later changed by the dialog and error paths (verification code, manual
     * flag, config mode); the next screens launched with it see those changes.
     */
    public DeviceConfigPrama mConfigPrama;

    /**
     * Held so onDestroy can dispose a login still in progress; overwritten by each new
     * subscription.
     */
    private Disposable mLoginDisposable;

    /**
     * Copies the bundle into the Intent's extras, where initData reads it back.
     */
    public static void lunch(Activity activity, Bundle deviceConfig) {
        Intent intent = new Intent(activity, ConnectDeviceWifiTipActivity.class);
        intent.putExtras(deviceConfig);
        activity.startActivity(intent);
    }

    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.ap_connect_title);
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void initData() {
        // Prefers a parcelled DeviceConfigPrama under this extra key; when that unwraps to null,
        // one is built from the Intent's plain extras instead.
        mConfigPrama = Parcels.unwrap(getIntent().getParcelableExtra("com.oblatix.smart.EXTRA_DEVICECONFIGPRAMA"));
        if (mConfigPrama == null) {
            mConfigPrama = new DeviceConfigPrama(getIntent());
        }
    }

    private void initUI() {
        mSsidTv.setText(getDeviceWifiName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addSingleActivity(ConnectDeviceWifiTipActivity.class.getName(),
                this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.connect_device_wifi_activity);
        ButterKnife.bind(this);
        // Keeps the screen on while the user switches Wi-Fi and the login runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initTitleBar();
        // initData must run before initUI, which reads mConfigPrama to build the SSID.
        initData();
        initUI();

        AddOblatixSceneLog.sceneLog("apconfig_tip-enter");
    }

    @Override
    public void onDestroy() {
        if (mLoginDisposable != null) {
            mLoginDisposable.dispose();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PushConfigCenterEvent event) {
        // Config mode 5 is written into the shared config before it is handed to
        // AutoWifiConnectingActivity.
        mConfigPrama.setConfigMode(5);
        AutoWifiConnectingActivity.lunch(this, mConfigPrama);
    }

    /**
     * Every click handled here starts the same hotspot login.
     */
    public void onViewClicked(View view) {
        AddOblatixSceneLog.sceneLog("apconfig_click-ap_connect");
        apConnecting();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * ap网络连接
     */
    private void apConnecting() {
        // A null or empty code counts as missing: the dialog is shown and this call returns, and
        // the dialog's confirm button calls back in once a code is entered.
        if (TextUtils.isEmpty(mConfigPrama.getVerifycode())) {
            showInputVeryfyCodeDialog();
            return;
        }

        // The SSID and password are recomputed from the current config on each call, so a newly
        // entered code changes the password; onComplete does nothing.
        APUtil.connectWifiLoginObservable(this, getDeviceWifiName(), getWifiPwd(), mConfigPrama.getVerifycode())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mLoginDisposable = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        dismissWaitingDialog();
                        RNDeviceAddNavigator.openDeviceAPListPage(ConnectDeviceWifiTipActivity.this
                                , mConfigPrama.getDeviceId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitingDialog();
                        if (e instanceof BaseException) {
                            BaseException baseException = (BaseException) e;
                            // Error code -1 gets no toast, but it is still logged and handled
                            // below.
                            if (baseException.getErrorCode() != -1) {
                                showToast("登录设备失败：" + baseException.getErrorCode());
                            }
                            LogUtil.errorLog(TAG, baseException.getErrorCode() + ","
                                    + baseException.getResultDes());
                            // Error code 330001 prompts for the code again and clears the stored
                            // one. Any other BaseException, and any other Throwable, opens
                            // ApReconnectActivity with the current config.
                            if (baseException.getErrorCode() == 330001) {
                                // 弹出验证码
                                showInputVeryfyCodeDialog();
                                mConfigPrama.setVerifycode("");//清除校验码
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("com.oblatix.smartEXTRA_CONFIG_TYPE", 3);
                                ApReconnectActivity.lunch(ConnectDeviceWifiTipActivity.this, mConfigPrama);
                            }
                        } else {
                            LogUtil.errorLog(TAG, e.getMessage());
                            Intent intent = new Intent();
                            intent.putExtra("com.oblatix.smartEXTRA_CONFIG_TYPE", 3);
                            ApReconnectActivity.lunch(ConnectDeviceWifiTipActivity.this, mConfigPrama);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The SSID is the router-name prefix for the device's configuration followed by the device ID
     * in upper case; for example, prefix P and ID abc123 give PABC123.
     */
    private String getDeviceWifiName() {
        return WifiConfigUtil.getRouterNamePre(mConfigPrama.getDeviceConfigration())
                + mConfigPrama.getDeviceId().toUpperCase();
    }

    /**
     * The password is the configuration's password prefix followed by the entered verification
     * code, or by the device_verify_code string resource when no code is set.
     */
    private String getWifiPwd() {
        return WifiConfigUtil.getRouterPasswordPre(mConfigPrama.getDeviceConfigration())
                + (TextUtils.isEmpty(mConfigPrama.getVerifycode()) ?
                getString(R.string.device_verify_code) : mConfigPrama.getVerifycode());
    }

    /**
     * 验证码输入弹出框
     */
    private void showInputVeryfyCodeDialog() {
        // Returns early while the activity is finishing, so no dialog is attached to a closing
        // window.
        if (isFinishing()) {
            return;
        }
        LayoutInflater factory = getLayoutInflater();
        View newView = factory.inflate(R.layout.password_error_layout, null);
        SingleEditText passwordInput = newView
                .findViewById(R.id.new_password);
        // Limits the typed code to 16 characters.
        passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});

        newView.findViewById(R.id.message2).setVisibility(View.GONE);
        ((TextView) newView.findViewById(R.id.message1))
                .setText(R.string.ap_veryfycode_tip);

        EZDialog.Builder builder = new EZDialog.Builder(this);
        builder.setView(newView)
                .setTitle(R.string.camera_detail_verifycode_error_title)
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(R.string.common_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String veryfyCode = passwordInput.getText().toString();
                        // The typed text is stored even when empty; an empty entry then reopens
                        // the dialog instead of logging in, and a non-empty one starts the login
                        // and marks the code as manually entered.
                        mConfigPrama.setVerifycode(veryfyCode);
                        if (!TextUtils.isEmpty(veryfyCode)) {
                            apConnecting();
                            mConfigPrama.setManualVerifyCode(true);
                        } else {
                            showInputVeryfyCodeDialog();
                        }
                    }
                });

        builder.create().show();

        // Requests the soft keyboard for the code field right after the dialog is shown.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(passwordInput, InputMethodManager.SHOW_IMPLICIT);
    }

}
