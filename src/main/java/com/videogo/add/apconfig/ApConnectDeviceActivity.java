/*
 * Guides the user onto a device's own Wi-Fi hotspot and then hands the device the home Wi-Fi
 * settings held in mConfigPrama. onCreate loads that parameter object, shows the hotspot name and
 * password (copying the password to the clipboard) and fills the add report. onResume, the
 * connectivity receiver and the action runnable each compare the current SSID with the hotspot
 * name before asking the presenter to check the link. The presenter answers through the View
 * callbacks: onIpCheckSuccess either logs into the device on an io thread or calls
 * goApConfigWifiPage. Success hands mConfigPrama to AutoWifiConnectingActivity; failures open
 * retry or verification-code dialogs that change the same mConfigPrama.
 */
package com.videogo.add.apconfig;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hikvision.wifi.configuration.BaseUtil;
import com.videogo.add.DeviceConfigPrama;
import com.videogo.add.HCNETUtil;
import com.videogo.add.R;
import com.videogo.add.R2;
import com.videogo.add.ResetIntroduceActivity;
import com.videogo.add.WifiConfigUtil;
import com.videogo.add.center.AutoWifiConnectingActivity;
import com.videogo.add.event.ApDeviceWifiConfigSuccessEvent;
import com.videogo.add.log.AddOblatixSceneLog;
import com.videogo.add.log.AddOpt;
import com.videogo.add.log.DeviceAddReport;
import com.videogo.add.seachDevice.SeriesNumSearchActivity;
import com.videogo.add.util.ConfigUtil;
import com.videogo.common.ActivityStack;
import com.videogo.exception.BaseException;
import com.videogo.log.scene.SceneOperationLogInfo;
import com.videogo.reactnative.navigator.RNDeviceAddNavigator;
import com.videogo.ui.BaseActivity;
import com.videogo.util.AddStaticPrama;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.widget.TitleBar;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.add.wificonnecter.WiFiConnecter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class ApConnectDeviceActivity extends BaseActivity<ApConnectDeviceContract.Presenter> implements ApConnectDeviceContract.View {
    public static String TAG = ApConnectDeviceActivity.class.getName();

    /**
     * These views are bound by numeric id in ButterKnife.bind during onCreate and are null before
     * that call.
     */
    @BindView(2131427429)
    public LinearLayout mProgressBar;
    @BindView(2131427428)
    public TextView mWifiName;
    @BindView(2131427433)
    public TextView mWifiPwd;
    @BindView(2131427432)
    public TextView tvImgSsid;
    @BindView(2131427427)
    public ImageView imgWifiTip;
    @BindView(2131427431)
    public View mBottonView;
    @BindView(2131427426)
    public TextView mNotFindDeviceAp;
    @BindView(2131427430)
    public View mEnterSystemWifiCnfig;

    /**
     * Looked up with findViewById in initTitleBar instead of being bound like the views above.
     */
    public TitleBar mTitleBar;
    /**
     * Set in onCreate and non-null after it. The verification-code dialog and the failure handler
     * rewrite its verify code, and the success path sets its config mode before passing it on.
     */
    public DeviceConfigPrama mConfigPrama;
    /**
     * Both dialog references are kept so showResetDialog and onConfigDeviceWifiFailed can test
     * isShowing and dismiss them.
     */
    public ApCopyPwdGuidDialog mACopyPwdGuidDialog;
    public ApChooseResetDialog mApChooseResetDialog;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public BroadcastReceiver connectivityReceiver;
    /**
     * True only between onResume and onPause; the connectivity receiver ignores broadcasts while
     * it is false.
     */
    public boolean isOnResumed = false;
    /**
     * Cleared at the end of the first onResume, which changes how later resumes behave.
     */
    public boolean isFirstTime = true;
    /**
     * Assigned in onSubscribe of the device login stream and disposed in onDestroy, so no
     * io-thread result is delivered to a destroyed activity.
     */
    private Disposable mLoginDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ap_connect);
        ButterKnife.bind(this);
        // Keeps the screen on while the user switches networks and waits for the device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Prefers the Parceler-wrapped extra and falls back to building the parameters from the
        // raw intent extras, so mConfigPrama is never null afterwards.
        mConfigPrama = (DeviceConfigPrama) Parcels.unwrap(getIntent().getParcelableExtra("com.oblatix.smart.EXTRA_DEVICECONFIGPRAMA"));
        if (mConfigPrama == null) {
            mConfigPrama = new DeviceConfigPrama(getIntent());
        }
        // initUI reads mConfigPrama through getDeviceWifiName and getWifiPwd, so it has to run
        // after the parameters are loaded.
        initTitleBar();
        initUI();
        registerConnectivityReceiver();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter has to exist before onResume, which calls getPresenter on later resumes or
        // when the phone is already on the hotspot.
        setPresenter(new ApConnectDevicePresenter(this, this));
        // A manually typed verification code is reported as -1 and any other code as 1. An add
        // that comes from device settings is reported as 1, otherwise 0.
        DeviceAddReport.getInstance().setDeviceInfo(mConfigPrama.getDeviceId(), mConfigPrama.getDeviceType(),
                mConfigPrama.getDeviceVersion(), mConfigPrama.isManualVerifyCode() ? -1 : 1,
                mConfigPrama.isFromDeviceSetting() ? 1 : 0);
        // The first matching branch sets the report mode. For example, with isHap false, a null
        // configuration and getSupportApMode 2, mode 6 is chosen. With supportApMode 1 and
        // configMode 0, mode 2 is chosen. A null configuration always skips mode 8.
        if (isHap()) {
            DeviceAddReport.getInstance().setConfigMode(7);
        } else if (mConfigPrama.getDeviceConfigration() != null && mConfigPrama.getDeviceConfigration().getSupportApModeScanWifi() > 0) {
            DeviceAddReport.getInstance().setConfigMode(8);
        } else {
            int configMode;
            if (mConfigPrama.getSupportApMode() == 2 || mConfigPrama.getConfigMode() == 3) {
                configMode = 6;
            } else {
                configMode = 2;
            }
            DeviceAddReport.getInstance().setConfigMode(configMode);
        }
        AddOblatixSceneLog.sceneLog("ap_config-enter",0,"手动添加");
        tvImgSsid.setText(getDeviceWifiName());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R2.id.enter_system_wifi_config, R2.id.not_find_device_ap})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.enter_system_wifi_config) {
            mACopyPwdGuidDialog = new ApCopyPwdGuidDialog(this)
                    .addConfigPrama(mConfigPrama)
                    .addListener(new ApCopyPwdGuidDialog.OnItemClickListener() {
                        @Override
                        public void onNextClick(Dialog dialog) {
                            goSystemWifiSettingPage();
                        }

                        @Override
                        public void onCloseClick(Dialog dialog) {

                        }
                    });
            mACopyPwdGuidDialog.show();
        } else if (id == R.id.not_find_device_ap) {
            AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.AP_CONFIG_NOT_FOUND_AP).build());
            showResetDialog();
        }
    }

    @Override
    public void onBackPressed() {
        showConfirmDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        isOnResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isOnResumed = true;
        mConfigPrama.getWiwiSSid();
        String currentWifi = getCurrentWifi();
        if (!isFirstTime) {
            mNotFindDeviceAp.setVisibility(View.VISIBLE);
        }
        if (getDeviceWifiName().equals(currentWifi)) {
            getPresenter().checkWifiConnected(mConfigPrama.getVerifycode(), isHap());
        } else if (!isFirstTime) {
            getPresenter().checkWifiConnected(mConfigPrama.getVerifycode(), isHap());
        }
        // Cleared after both branches so the first resume is judged on the earlier value.
        isFirstTime = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops any pending run of action posted through mNotFindDeviceAp so it cannot fire while
        // the activity is stopped.
        if (action != null) {
            mNotFindDeviceAp.removeCallbacks(action);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the login stream, the EventBus subscription and the receiver before the base
        // class tears down.
        if (mLoginDisposable != null) {
            mLoginDisposable.dispose();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (connectivityReceiver != null) this.unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    /**
     * On the hotspot it asks for another link check; on any other network it offers the reset
     * chooser. The isFinishing guard keeps it from showing a dialog on a closing activity.
     */
    public Runnable action = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) return;
            if (getDeviceWifiName().equals(getCurrentWifi())) {
                getPresenter().checkWifiConnected(mConfigPrama.getVerifycode(), isHap());
            } else {
                showResetDialog();
            }
        }
    };

    private void initTitleBar() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.ap_connect_title);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initUI() {
        refreshWifiInfo();
        // Wraps the text in HTML u tags so the link shows underlined.
        mNotFindDeviceAp.setText(Html.fromHtml("<u>" + getResources().getString(R.string.not_find_device_ap)+"</u>"));
    }

    private void goApConfigWifiPage() {
        // Stamps T2 on the AP report just before the configuration request.
        ApReportUtil.getInstance().setT2(System.currentTimeMillis());
        // The isHap path sends the upper-cased code with the target SSID and password. The other
        // path logs into the device with the current SSID, Wi-Fi MAC and SSID bytes in the
        // platform default charset. Both need a non-null verify code because of toUpperCase.
        if (isHap()) {
            getPresenter().hapConfig(mConfigPrama.getVerifycode().toUpperCase(), mConfigPrama.getWiwiSSid(), mConfigPrama.getWifiPassword());
        } else {
            getPresenter().loginDevice(getCurrentWifi(), mConfigPrama.getWifiMac(), mConfigPrama.getWiwiSSid().getBytes(),
                    mConfigPrama.getWifiPassword(), mConfigPrama.getVerifycode().toUpperCase());
        }
    }

    private void showConfirmDialog() {
        // Exit reports add result -2, sends the report and finishes; wait only closes the dialog.
        new EZDialog.Builder(this)
                .setMessage(R.string.auto_wifi_dialog_connecting_msg)
                .setNegativeButton(R.string.common_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.AP_CONFIG_QUIT).build());

                        DeviceAddReport.getInstance().setAddResult(-2);
                        DeviceAddReport.getInstance().report();

                        dialog.dismiss();
                        ApConnectDeviceActivity.this.finish();
                    }
                }).setPositiveButton(R.string.common_wait, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    public void onConfigDeviceWifiFailed(int errorCode, String msg) {
        // The failure is logged before the isFinishing check, so it is recorded even while the
        // activity is closing.
        AddOblatixSceneLog.sceneLog("apconfig_aciont-connect_ap_fail", errorCode, msg);
        if (isFinishing()) return;
        // Code 330001 clears the code and asks for a new one, leaving any open dialog as it is.
        // Any other code first closes both bottom dialogs so the error dialog is not stacked under
        // them.
        if (errorCode == 330001) {
            //密码验证失败
            mConfigPrama.setVerifycode("");
            showInputVeryfyCodeDialog();
            return;
        } else {
            if (mApChooseResetDialog != null && mApChooseResetDialog.isShowing()) {
                mApChooseResetDialog.dismiss();
            }
            if (mACopyPwdGuidDialog != null && mACopyPwdGuidDialog.isShowing()) {
                mACopyPwdGuidDialog.dismiss();
            }

            // 330007 and 330010 share a fixed message. Any other code is put into the login-error
            // text, for example 330005 shows "330005". Retry in both cases reruns
            // goApConfigWifiPage.
            if (errorCode == 330007 || errorCode == 330010) {
                new EZDialog.Builder(this)
                        .setMessage(getString(R.string.add_ap_trancelate_error))
                        .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                goApConfigWifiPage();
                            }
                        }).setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
            } else {
                new EZDialog.Builder(this)
                        .setMessage(getString(R.string.add_ap_login_error, String.valueOf(errorCode)))
                        .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                goApConfigWifiPage();
                            }
                        }).setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();

            }

        }
    }

    @Override
    public void onConfigDeviceWifiSuccess() {
        AddOblatixSceneLog.sceneLog("apconfig_aciont-connect_ap_succ");
        // Mode 3 is written into the parameters that the next screen receives.
        mConfigPrama.setConfigMode(3);
        String ssid = BaseUtil.getWifiSSID(this);
        // The isEmpty check keeps a null or empty SSID from being compared. Only while the phone
        // is still on the device hotspot does it ask WiFiConnecter to join the target SSID with
        // null extra arguments.
        if (!TextUtils.isEmpty(ssid) && ssid.equals(getDeviceWifiName())) {
            LogUtil.errorLog(TAG, "当前连接的是 设备的wifi ---》调用断开网络");
            WiFiConnecter connecter = new WiFiConnecter(this);
            connecter.connectStrongMode(mConfigPrama.getWiwiSSid(), null, null);
        }
        AutoWifiConnectingActivity.lunch(this, mConfigPrama);
        finish();
    }

    @Override
    public void showWaitingDialog(String text) {
        // Hides both action links while the progress layout is visible; dismissWaitingDialog
        // restores all three.
        mNotFindDeviceAp.setVisibility(View.GONE);
        mEnterSystemWifiCnfig.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissWaitingDialog() {
        mProgressBar.setVisibility(View.GONE);
        mEnterSystemWifiCnfig.setVisibility(View.VISIBLE);
        mNotFindDeviceAp.setVisibility(View.VISIBLE);
    }

    @Override
    public void onIpCheckSuccess() {
        // Uses the same scan-Wi-Fi condition that picks report mode 8. A negative user id from the
        // device login is turned into the SDK exception, which reaches onError on the main thread.
        if (mConfigPrama.getDeviceConfigration() != null && mConfigPrama.getDeviceConfigration().getSupportApModeScanWifi() > 0) {
            Observable.defer(new Callable<ObservableSource<Integer>>() {
                @Override
                public ObservableSource<Integer> call() throws BaseException {
                    int userId = HCNETUtil.simpleLoginDevice(getDeviceWifiName(), mConfigPrama.getVerifycode());
                    if (userId < 0) {
                        throw HCNETUtil.getHCNetSdkException();
                    }
                    // Runs only after a successful login: it sends the device log and configures
                    // LBS with the returned user id before opening the page.
                    HCNETUtil.reportDeviceLog();
                    HCNETUtil.configLBS(userId);
                    return Observable.just(userId);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mLoginDisposable = d;
                }

                @Override
                public void onNext(Integer integer) {
                    RNDeviceAddNavigator.openDeviceAPListPage(ApConnectDeviceActivity.this, mConfigPrama.getDeviceId());
                }

                @Override
                public void onError(Throwable e) {
                    dismissWaitingDialog();
                    // Errors that are not BaseException only restore the idle UI, without a toast.
                    if (e instanceof BaseException) {
                        BaseException e2 = (BaseException) e;
                        showToast("登录设备失败：" + e2.getErrorCode());
                        LogUtil.errorLog(TAG, e2.getErrorCode() + "," + e2.getResultDes());
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            goApConfigWifiPage();
        }
    }

    @Override
    public void onIpchekFailed(int errorCode, String msg) {
        // A failed IP check goes through the same error dialogs as a failed configuration.
        onConfigDeviceWifiFailed(errorCode, msg);
    }

    /**
     * 显示重新选择的底部窗口
     */
    private void showResetDialog() {

        // Only one bottom dialog is shown at a time. For example, if action fires while the
        // copy-password guide is open, nothing new appears.
        if (mApChooseResetDialog != null && mApChooseResetDialog.isShowing()) {
            return;
        }
        if (mACopyPwdGuidDialog != null && mACopyPwdGuidDialog.isShowing()) {
            return;
        }

        mApChooseResetDialog = new ApChooseResetDialog(this)
                .addConfigPrama(mConfigPrama)
                .addOnBusLisrener(new ApChooseResetDialog.OnItemClickListener() {
                    @Override
                    public void onCloseClick(Dialog dialog) {
                        AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.AP_CONFIG_CLOSE_CHOOSE_DIALOG).build());

                    }

                    @Override
                    public void onResetDeviceClick(Dialog dialog) {
                        //通过重新复位设备重新连wifi
                        ActivityStack.getInstance().clerarTop(SeriesNumSearchActivity.class);
                        Intent intent = new Intent(ApConnectDeviceActivity.this, ResetIntroduceActivity.class);
                        // Set before toIntent so the next screen receives supportAp as false.
                        mConfigPrama.setSupportAp(false);
                        intent.putExtras(mConfigPrama.toIntent(intent));
                        startActivity(intent);
                    }

                    @Override
                    public void onRecnectClick(Dialog dialog, DeviceConfigPrama configPrama) {
                        //跳转到系统wifi设置
                        AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.AP_CONFIG_RECONNECT_AP).build());
                        goSystemWifiSettingPage();
                    }

                    @Override
                    public void onReTypeVerifyCodeClick(Dialog dialog, DeviceConfigPrama configPrama) {
                        //重新输入验证码
                        AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.AP_CONFIG_REPUT_VEFIFYCODE).build());

                        showInputVeryfyCodeDialog();
                    }
                });
        mApChooseResetDialog.show();
    }


    /**
     * 刷新wifi信息
     */
    private void refreshWifiInfo() {
        // Re-run after a new code is confirmed so the shown password and the clipboard copy both
        // contain the new code.
        mWifiName.setText(getDeviceWifiName());
        mWifiPwd.setText(getResources().getString(R.string.add_ap_wifipassword_colon, getWifiPwd()));
        copyDeviceWifiPwd();
    }

    /**
     * 弹窗输入验证码
     */
    private void showInputVeryfyCodeDialog() {
        // Cancel finishes the whole activity. An empty confirm reopens the dialog, and a non-empty
        // code is upper-cased, marked manual and used at once to start configuration.
        WifiConfigUtil.showInputVeryfyCodeDialog(this, new WifiConfigUtil.VerifyCodeListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onConfirm(String verifyCode) {
                if (TextUtils.isEmpty(verifyCode)) {
                    showInputVeryfyCodeDialog();
                } else {
                    mConfigPrama.setVerifycode(verifyCode.toUpperCase());
                    mConfigPrama.setManualVerifyCode(true);
                    refreshWifiInfo();
                    mNotFindDeviceAp.setVisibility(View.GONE);
                    dismissWaitingDialog();
                    goApConfigWifiPage();
                }
            }
        }, true);
    }


    private String getCurrentWifi() {
        // Any connection type other than 3 gives an empty string, so comparisons with the hotspot
        // name fail.
        if (NetworkUtil.getConnectionType(this) != 3) {
            return "";
        }
        return BaseUtil.getWifiSSID(this);
    }

    private String getDeviceWifiName() {
        // Joins the configuration prefix with the upper-cased device id. For example, a prefix
        // "P_" and id "abc1" give "P_ABC1". The device id must be non-null.
        return WifiConfigUtil.getRouterNamePre(mConfigPrama.getDeviceConfigration()) + mConfigPrama.getDeviceId().toUpperCase();
    }

    /**
     * 获取设备wifi密码
     */
    private String getWifiPwd() {
        // A null or empty verify code is replaced by the device_verify_code string, so the label
        // still reads as prefix plus code.
        return WifiConfigUtil.getRouterPasswordPre(mConfigPrama.getDeviceConfigration()) + (TextUtils.isEmpty(mConfigPrama.getVerifycode()) ?
                getString(R.string.device_verify_code)
                : mConfigPrama.getVerifycode());
    }

    private void goSystemWifiSettingPage() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
    }

    private void copyDeviceWifiPwd() {
        // Replaces the clipboard's primary clip with the hotspot password on every refreshWifiInfo
        // call.
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", getWifiPwd());
        cmb.setPrimaryClip(clip);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApDeviceWifiConfigSuccessEvent event) {
        finish();
    }

    private void registerConnectivityReceiver() {
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtil.debugLog(TAG, "ConnectivityReceiver.onReceive()，action=" + intent.getAction());
                // Broadcasts that arrive while paused are dropped. Each qualifying broadcast
                // triggers its own check, so several checks can follow one network change.
                if (!isOnResumed) return;
                if (NetworkUtil.isNetworkAvailable(context) && (getDeviceWifiName().equals(getCurrentWifi()))) {
                    LogUtil.infoLog(TAG, "Network connected");
                    getPresenter().checkWifiConnected(mConfigPrama.getVerifycode(), isHap());
                } else {
                    LogUtil.errorLog(TAG, "Network unavailable");
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        // Both Wi-Fi state and general connectivity changes are listened to.
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
    }

    private boolean isHap() {
        // Decided from the fifth QR line held in AddStaticPrama, the device type and the device
        // configuration.
        return ConfigUtil.isHcAPconfig(AddStaticPrama.mExtraQrcodeLine5, mConfigPrama.getDeviceType(), mConfigPrama.getDeviceConfigration());
    }

    private void showConnectedWifiCorfirmDialog() {
        // The message is filled with the current SSID and the expected hotspot name; the switch
        // button opens Wi-Fi settings.
        String message = getString(R.string.add_current_wifi, getCurrentWifi(), getDeviceWifiName());
        new EZDialog.Builder(this)
                .setMessage(message)
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton(R.string.switch_network, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        }).create().show();
    }
}
