/*
 * Screen that puts a device on the home Wi-Fi through the device's own access point. The
 * DeviceConfigPrama handed over by lunch is unwrapped once in initData and shared by every
 * handler, which read and change its verify code, config mode and support flags. Pressing the
 * blue-light button runs apConnecting, which either logs into the hotspot and opens the AP list
 * page, asks for a verify code, or passes the hotspot name, hotspot password and router
 * credentials to the presenter's connectWifi. The presenter answers through the View callbacks,
 * and a config success or a PushConfigCenterEvent moves on to AutoWifiConnectingActivity with a
 * new config mode. Leaving by back or the title bar records a config mode and a result in
 * DeviceAddReport before closing.
 */
package com.videogo.add.apconfig;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hikvision.wifi.configuration.BaseUtil;
import com.videogo.add.APUtil;
import com.videogo.add.ActivityUtil;
import com.videogo.add.AutoWifiLineConnectPrepareActivity;
import com.videogo.add.DeviceConfigPrama;
import com.videogo.add.R;
import com.videogo.add.ResetIntroduceActivity;
import com.videogo.add.WifiConfigUtil;
import com.videogo.add.center.AutoWifiConnectingActivity;
import com.videogo.add.event.PushConfigCenterEvent;
import com.videogo.add.log.AddOblatixSceneLog;
import com.videogo.add.log.AddOpt;
import com.videogo.add.log.DeviceAddReport;
import com.videogo.add.util.ConfigUtil;
import com.videogo.add.wificonfig.AutoWifiNetConfigContract;
import com.videogo.add.wificonfig.AutoWifiNetConfigPresenter;
import com.videogo.add.wificonfig.QWificonnector;
import com.videogo.add.wificonnecter.WiFiConnecter;
import com.videogo.common.ActivityStack;
import com.videogo.device.DeviceModel;
import com.videogo.exception.BaseException;
import com.videogo.log.scene.SceneOperationLogInfo;
import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.reactnative.navigator.RNDeviceAddNavigator;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.util.AddStaticPrama;
import com.videogo.util.EncryptUtils;
import com.videogo.util.LogUtil;
import com.videogo.util.WebUtil;
import com.videogo.widget.TitleBar;
import com.videogo.widget.common.SelectMenuDialog;
import com.videogo.widget.common.SingleEditText;
import com.videogo.widget.oblatix.dialog.EZDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class ApReconnectActivity extends BaseActivity<AutoWifiNetConfigContract.Presenter> implements AutoWifiNetConfigContract.View {
    /**
     * Set once in initData from the extra written by lunch; initUI and every handler read it, so
     * initData has to run before initUI.
     */
    public DeviceConfigPrama mConfigPrama;

    public TextView moreConfigMethod;
    public Button mTvLightBlue;
    public Button mTvLightRed;
    public ImageView mImgRed;
    public ImageView mImgBlue;

    /**
     * Bound to the lly_manual_connect row, which doubles as the click target for manual
     * connection.
     */
    public View  lineConnect;
    public TextView mManuallyConnectTv;
    /**
     * Subscription of the hotspot-login observable, kept so onDestroy can dispose it and no login
     * result reaches a destroyed screen.
     */
    private Disposable mLoginDisposable;

    public static final String TAG = ApReconnectActivity.class.getName();

    /**
     * Wraps the parameters with Parceler under the same extra key that initData unwraps; the two
     * keys must stay identical or initData gets nothing.
     */
    public static void lunch(Context context, DeviceConfigPrama deviceConfigPrama) {
        Intent intent = new Intent(context, ApReconnectActivity.class);
        intent.putExtra("com.oblatix.smart.EXTRA_DEVICECONFIGPRAMA",
                Parcels.wrap(deviceConfigPrama));
        context.startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addSingleActivity(ApReconnectActivity.class.getName(), this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_wifi_ap_reconnect_activity);
        // Fills the view fields through ApReconnectActivity_ViewBinding; it must follow
        // setContentView, since the binding searches the window's decor view, and precede initUI,
        // which uses those fields.
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initTitleBar();
        // Data before UI: initUI reads the device configuration and type from mConfigPrama.
        initData();
        initUI();
        // This activity is both the context and the view of the presenter; the connectWifi branch
        // of apConnecting calls getPresenter, so it must be set before any click can reach it.
        setPresenter(new AutoWifiNetConfigPresenter(this, this));
        AddOblatixSceneLog.sceneLog("apconfig-enter");
    }

    //======================================Present callback========================================================
    @Override
    public void onChangingWifi() {

    }

    /**
     * Failure of sending Wi-Fi settings to the device: the connector listener is released where
     * supported and the failure is logged, then the user is either asked for the code again or
     * shown the failure text with the error code appended in parentheses.
     */
    @Override
    public void onConfigDeviceWifiFailed(int errorCode, String message) {
        if (QWificonnector.support()) {
            QWificonnector.getInstance(ApReconnectActivity.this).unregist();
        }
        AddOblatixSceneLog.sceneLog("apconfig_aciont-connect_ap_fail", errorCode, message);
        // the verify code was rejected, ask the user to enter it again
        if (errorCode == 330001) {
            // With the code cleared, getWifiPwd falls back to the device_verify_code string and
            // apConnecting's null check reopens the input dialog until a new code is entered.
            mConfigPrama.setVerifycode(null);
            showInputVeryfyCodeDialog();
        } else {
            showToast(getString(R.string.ap_config_wifi_failed) + "(" + errorCode + ")");
        }
    }

    @Override
    public void onChangeingWifiEnd() {

    }

    @Override
    public void onConfigDeviceWifiSuccess() {
        // Read before anything else so it can be compared with getDeviceWifiName, the router
        // prefix plus the upper-cased device id, to detect that the phone is still on the device
        // hotspot.
        String wifiSSid = BaseUtil.getWifiSSID(this);
        if (QWificonnector.support()) {
            QWificonnector.getInstance(ApReconnectActivity.this).unregist();
        } else {
            if (!TextUtils.isEmpty(wifiSSid) && wifiSSid.equals(getDeviceWifiName())) {
                //配置wifi前已经连着设备wifi，下发完后，因为不会切换wifi，所以需要强行断开
                LogUtil.errorLog(TAG, "当前连接的是 设备的wifi ---》调用断开网络");
                WiFiConnecter wiFiConnecter = new WiFiConnecter(this);
                wiFiConnecter.connectStrongMode(mConfigPrama.getWiwiSSid(), null, null);
            }
        }
        // Mode 3 is also what onBackPressed checks to report mode 6 when the user later backs out
        // of this screen.
        mConfigPrama.setConfigMode(3);
        AutoWifiConnectingActivity.lunch(ApReconnectActivity.this, mConfigPrama);
    }
    //=======================================Present callback=======================================================


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PushConfigCenterEvent event) {
        // A config-center push delivered on the main thread skips the presenter result and opens
        // the connecting screen with mode 5 instead of 3.
        mConfigPrama.setConfigMode(5);
        AutoWifiConnectingActivity.lunch(this, mConfigPrama);
    }


    private void initData() {
        mConfigPrama = Parcels.unwrap(getIntent().getParcelableExtra(
                "com.oblatix.smart.EXTRA_DEVICECONFIGPRAMA"));
    }

    @Override
    public void onDestroy() {
        // Null when the scan-Wi-Fi branch of apConnecting never ran, so the check avoids a
        // NullPointerException.
        if (mLoginDisposable != null) {
            mLoginDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        QWificonnector.getInstance(ApReconnectActivity.this).onresume();
    }

    /**
     * Picks the config mode reported for an abandoned add, in order: 7 when isHap is true, 8 when
     * the configuration reports AP-mode Wi-Fi scanning, else 6 if getSupportApMode is 2 or the
     * config mode is already 3, and 2 otherwise. For example a non-HAP device without scan support
     * whose config mode was set to 3 on success reports 6. The result -2 is then sent before the
     * activity closes.
     */
    @Override
    public void onBackPressed() {
        AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.AP_CONFIG_QUIT).build());
        if(isHap()){
            DeviceAddReport.getInstance().setConfigMode(7);
        }else {
            if (mConfigPrama.getDeviceConfigration() != null && mConfigPrama.getDeviceConfigration().getSupportApModeScanWifi() > 0) {
                DeviceAddReport.getInstance().setConfigMode(8);
            }else {
                DeviceAddReport.getInstance().setConfigMode(mConfigPrama.getSupportApMode() == 2 || mConfigPrama.getConfigMode() == 3 ? 6:2);
            }
        }
        DeviceAddReport.getInstance().setAddResult(-2);
        DeviceAddReport.getInstance().report();
        super.onBackPressed();
    }

    /**
     * The blue and red texts and images come from the device configuration under the keys T26,
     * T27, P9 and P10, with a built-in string or drawable passed alongside each; A1C and A1 models
     * get the green-flash text and the A1C drawables.
     */
    private void initUI() {
        // Html.fromHtml with u tags underlines the link-like label; the manual-connect label is
        // done the same way below.
        moreConfigMethod.setText(Html.fromHtml("<u>" + getResources().getString(R.string.more_config_mode) + "</u>"));
        DeviceConfigInfo.dealTextView(mConfigPrama.getDeviceConfigration(), mTvLightBlue, "T26",
                getString(isA1c() ? R.string.add_green_flash : R.string.add_blue_flash));

        DeviceConfigInfo.dealTextView(mConfigPrama.getDeviceConfigration(), mTvLightRed, "T27",
                getString(R.string.add_red_flash));

        DeviceConfigInfo.dealPicView(mConfigPrama.getDeviceConfigration(), mImgBlue, "P9", isA1c() ? R.drawable.device_a1c_blue :
                R.drawable.deivce_default_blue, this);
        DeviceConfigInfo.dealPicView(mConfigPrama.getDeviceConfigration(), mImgRed, "P10", isA1c() ? R.drawable.device_a1c_red :
                R.drawable.deivce_default_red, this);

        lineConnect.setVisibility(View.VISIBLE);

        mManuallyConnectTv.setText(Html.fromHtml("<u>" + getResources().getString(R.string.manually_connect) + "</u>"));
    }

    /**
     * Hands ConfigUtil the QR-code value stored in AddStaticPrama.mExtraQrcodeLine5 together with
     * the device type and configuration; onBackPressed and the connectWifi call both use the
     * answer.
     */
    private boolean isHap() {
        return ConfigUtil.isHcAPconfig(AddStaticPrama.mExtraQrcodeLine5,mConfigPrama.getDeviceType(),mConfigPrama.getDeviceConfigration());
    }

    //判断是否是A1c
    private boolean isA1c() {
        // Returns true for A1 as well as A1C, so both models share the A1C texts and pictures in
        // initUI.
        DeviceModel deviceModel = DeviceModel.getDeviceModel(mConfigPrama.getDeviceType());
        return deviceModel == DeviceModel.A1C || deviceModel == DeviceModel.A1;
    }


    /**
     * Three routes, checked in order: a configuration reporting AP-mode Wi-Fi scanning logs into
     * the hotspot and opens the AP list page; otherwise a null verify code opens the input dialog,
     * whose OK button calls back here; otherwise the presenter connects with the code upper-cased.
     */
    private void apConnecting(){
        if (mConfigPrama.getDeviceConfigration() != null && mConfigPrama.getDeviceConfigration().getSupportApModeScanWifi() > 0) {
            // The hotspot name and password come from getDeviceWifiName and getWifiPwd, the same
            // pair the presenter branch uses.
            APUtil.connectWifiLoginObservable(ApReconnectActivity.this, getDeviceWifiName(),
                    getWifiPwd(),mConfigPrama.getVerifycode()).subscribe(new Observer<Integer>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mLoginDisposable = d;
                }

                @Override
                public void onNext(Integer integer) {
                    dismissWaitingDialog();
                    // Each emitted value opens the React Native AP list page for this device id;
                    // the emitted integer itself is not read.
                    RNDeviceAddNavigator.openDeviceAPListPage(ApReconnectActivity.this,mConfigPrama.getDeviceId());
                }

                @Override
                public void onError(Throwable e) {
                    dismissWaitingDialog();
                    if (e instanceof BaseException) {
                        int errorNo = ((BaseException) e).getErrorCode();
                        String errorDescription = ((BaseException) e).getResultDes();
                        // An error code of -1 suppresses the toast but is still logged with its
                        // description.
                        if (errorNo != -1) {
                            showToast("登录设备失败：" + errorNo);
                        }
                        LogUtil.errorLog(TAG, errorNo + "," + errorDescription);
                    } else {
                        showToast("登录设备失败");
                        LogUtil.errorLog(TAG, String.valueOf(e));
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        } else if (mConfigPrama.getVerifycode() == null) {
            // The rejected code was cleared, so the code is asked for again.
            showInputVeryfyCodeDialog();
        } else {
            // getVerifycode is non-null here because the branch above caught null, so toUpperCase
            // cannot throw; the router SSID, password and MAC come from the shared parameters.
            getPresenter().connectWifi(getDeviceWifiName(), getWifiPwd(), mConfigPrama.getWifiMac(),
                    mConfigPrama.getWiwiSSid(), mConfigPrama.getWifiPassword(), mConfigPrama.getVerifycode().toUpperCase(), isHap());
        }
    }

    /**
     * For example a prefix P from the configuration and device id abc123 give P followed by
     * ABC123.
     */
    private String getDeviceWifiName() {
        return WifiConfigUtil.getRouterNamePre(
                mConfigPrama.getDeviceConfigration()) + mConfigPrama.getDeviceId().toUpperCase();
    }


    /**
     * A null or empty verify code appends the device_verify_code string resource after the router
     * password prefix instead of the entered code.
     */
    private String getWifiPwd() {
        return WifiConfigUtil.getRouterPasswordPre(mConfigPrama.getDeviceConfigration())
                + (TextUtils.isEmpty(mConfigPrama.getVerifycode()) ?
                getString(R.string.device_verify_code) : mConfigPrama.getVerifycode());
    }


    private void goErectionService() {
        WebUtil.openErectionService(this, mConfigPrama.getDeviceId(), mConfigPrama.getDeviceType());
    }


    /**
     * Wired by the view binding's debouncing listeners for all four clickable views and told apart
     * by view id; the red button copies the parameters into the intent for ResetIntroduceActivity.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_light_blue) {
            AddOblatixSceneLog.sceneLog("apconfig_click-LED_blue");
            apConnecting();
        } else if (view.getId() == R.id.tv_light_red) {
            AddOblatixSceneLog.sceneLog("apconfig_click-LED_red");
            Intent intentIntroduce = new Intent(this, ResetIntroduceActivity.class);
            mConfigPrama.toIntent(intentIntroduce);
            startActivity(intentIntroduce);
        } else if (view.getId() == R.id.more_config_method) {
            AddOblatixSceneLog.sceneLog("apconfig_click-more");
            showMoreConfigMethod();
        }  else if(view.getId() == R.id.lly_manual_connect){
            AddOblatixSceneLog.sceneLog("apconfig_click-manual-connect");
            goApConnectDevice();
        }
    }

    private void goApConnectDevice() {
        ActivityUtil.gotoTagetActivity(this,ApConnectDeviceActivity.class,mConfigPrama);
    }

    /**
     * Selection is matched by comparing the chosen label with string resources, so each menu entry
     * must equal auto_wifi_line_connect or erection_service_tip exactly to do anything.
     */
    private void showMoreConfigMethod() {
        List<String> listMethod = getMoreMethod();
        // An empty list ends here without building or showing a dialog.
        if (listMethod.size() <= 0) {
            return;
        }
        final String[] res = new String[listMethod.size()];
        if (listMethod.size() > 0) {
            for (int i = 0; i < listMethod.size(); i++) {
                res[i] = listMethod.get(i);
            }
        }
        SelectMenuDialog dialog = new SelectMenuDialog(this, res, new SelectMenuDialog.OnSelectListener() {
            @Override
            public void onSelect(SelectMenuDialog dialog, int position) {
                if (res[position].equals(getString(R.string.auto_wifi_line_connect))) {
                    // Switches the shared parameters to wired-only before handing them to the
                    // line-connect preparation screen.
                    mConfigPrama.setSupportWifi(false);
                    mConfigPrama.setSupportLine(true);
                    ActivityUtil.gotoTagetActivity(ApReconnectActivity.this
                            , AutoWifiLineConnectPrepareActivity.class, mConfigPrama);
                } else if (res[position].equals(getString(R.string.erection_service_tip))) {
                    AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.CONFIG_CENTER_CHOOSE_ERECTION_SERVICE).build());
                    HikStat.onEvent(19059);
                    goErectionService();
                }
            }
        });
        dialog.show();
    }

    /**
     * A configuration carrying the wired field decides by getSupportWired equal to 1; otherwise
     * one for which isDepandable is true uses isSupportLANLine; a null configuration gives false.
     */
    private boolean isSupportLineConnect() {
        DeviceConfigInfo deviceConfigInfo = mConfigPrama.getDeviceConfigration();
        if (deviceConfigInfo != null&&deviceConfigInfo.containSupportWired()) {
            return deviceConfigInfo.getSupportWired() == 1 ;
        }else if(deviceConfigInfo != null&&deviceConfigInfo.isDepandable()){
            return deviceConfigInfo.isSupportLANLine();
        }
        return false;
    }

    private List<String> getMoreMethod() {
        List<String> listMethod = new ArrayList<String>();
        return listMethod;
    }


    /**
     * Stores the router password AES-encrypted with DeviceAddReport.AES_SEED_WIFI, or an empty
     * string when there is none, so a value from an earlier attempt is always overwritten.
     */
    private void recordWifiMd5() {
        if (!TextUtils.isEmpty(mConfigPrama.getWifiPassword())) {
            DeviceAddReport.getInstance().setWifimd5(EncryptUtils.AES.encrypt(
                    DeviceAddReport.AES_SEED_WIFI, mConfigPrama.getWifiPassword()));
        } else {
            DeviceAddReport.getInstance().setWifimd5("");
        }
    }

    /**
     * Cancel leaves the verify code as it was; OK with text stores it upper-cased, retries
     * apConnecting and marks the code as entered manually, while OK with no text reopens the
     * dialog.
     */
    private void showInputVeryfyCodeDialog() {
        // Nothing is shown once the activity is finishing, since a dialog cannot be attached to a
        // closing window.
        if (isFinishing()) {
            return;
        }
        View fromView = getLayoutInflater().inflate(R.layout.password_error_layout, null);
        final SingleEditText passwordInput = (SingleEditText) fromView.findViewById(R.id.new_password);
        // Entries longer than 16 characters are cut off while typing.
        passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        fromView.findViewById(R.id.message2).setVisibility(View.GONE);
        ((TextView)fromView.findViewById(R.id.message1)).setText(R.string.ap_veryfycode_tip);

        EZDialog.Builder builders = new EZDialog.Builder(ApReconnectActivity.this);
        builders.setView(fromView);
        builders.setTitle(R.string.camera_detail_verifycode_error_title);
        builders.setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builders.setPositiveButton(R.string.common_sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String verifycode = passwordInput.getText().toString();
                // The raw text is stored first and replaced by its upper-cased form only when
                // non-empty.
                mConfigPrama.setVerifycode(verifycode);
                if (! TextUtils.isEmpty(verifycode)) {
                    mConfigPrama.setVerifycode(verifycode.toUpperCase());
                    apConnecting();
                    mConfigPrama.setManualVerifyCode(true);
                } else {
                    showInputVeryfyCodeDialog();
                }
            }
        });
        builders.create().show();

        InputMethodManager imm = (InputMethodManager) ApReconnectActivity.this.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Asks for the keyboard only after the dialog is shown, so the input field is on screen.
        imm.showSoftInput(passwordInput, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Marks the add as auto-linked, records whether the device hotspot was found and the encrypted
     * password, and saves the router password under its SSID through WifiConfigUtil.
     */
    @Override
    public void onConnectWifiSuccess(boolean wififound) {
        AddOblatixSceneLog.sceneLog("apconfig_aciont-connect_ap_succ");
        DeviceAddReport.getInstance().setIsAutoLink(1);
        DeviceAddReport.getInstance().setDeviceWifiFound(wififound ? 1 : 0);
        recordWifiMd5();
        WifiConfigUtil.saveWifiPassword(mConfigPrama.getWiwiSSid(), mConfigPrama.getWifiPassword());
    }

    /**
     * Only the listener release, the log entry and the hotspot-found flag happen here; no message
     * is shown to the user.
     */
    @Override
    public void onConnectWifiFailed(int errorCode, String message, boolean wififound) {
        if (QWificonnector.support()) {
            QWificonnector.getInstance(ApReconnectActivity.this).unregist();
        }
        AddOblatixSceneLog.sceneLog("apconfig_action-connect_ap_fail", "连接失败，找到wifi：" + wififound);
        DeviceAddReport.getInstance().setDeviceWifiFound(wififound ? 1 : 0);
    }

    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.ap_connect_title);
        // Routes the title-bar back button through onBackPressed so both ways out send the same
        // quit report.
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

}
