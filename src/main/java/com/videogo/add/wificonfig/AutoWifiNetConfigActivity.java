/*
 * Collects the router Wi-Fi name and password for a device being set up, then starts connecting
 * the phone to the device's own hot spot so those details can be passed on. The static lunch gate
 * checks location permission and the location switch before this screen opens; onCreate reads the
 * launch extras, fills the SSID and saved password, and attaches a presenter. Pressing Next stores
 * the router SSID, password and BSSID in fields, checks for a 5 GHz-only network, obtains a
 * verification code if none is known and calls the presenter's connectWifi. The presenter reports
 * back through the View callbacks at the end, which build the next screen's extras with
 * prepareIntent from the fields set on Next.
 */
package com.videogo.add.wificonfig;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hikvision.wifi.configuration.BaseUtil;
import com.videogo.add.AutoWifiDetectActivity;
import com.videogo.add.AutoWifiVoiceWavePrepareActivity;
import com.videogo.add.DeviceConfigPrama;
import com.videogo.add.DeviceRouterPhoneTipDialog;
import com.videogo.add.R;
import com.videogo.add.WifiConfigUtil;
import com.videogo.add.apconfig.ApConnectDeviceActivity;
import com.videogo.add.apconfig.ApReconnectActivity;
import com.videogo.add.apconfig.WiFiUtil;
import com.videogo.add.apconfig.WifiScaner;
import com.videogo.add.center.AutoWifiConnectingActivity;
import com.videogo.add.help.Wifi5gHelpActivity;
import com.videogo.add.log.AddOblatixSceneLog;
import com.videogo.add.log.AddOpt;
import com.videogo.add.log.DeviceAddReport;
import com.videogo.add.log.SDLogUtil;
import com.videogo.add.util.ConfigUtil;
import com.videogo.add.wificonnecter.WiFiConnecter;
import com.videogo.common.ActivityStack;
import com.videogo.constant.Config;
import com.videogo.log.scene.SceneErrorLogInfo;
import com.videogo.log.scene.SceneOperationLogInfo;
import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.util.AddStaticPrama;
import com.videogo.util.EncryptUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.widget.TitleBar;
import com.videogo.widget.oblatix.dialog.EZDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.parceler.Parcels;

public class AutoWifiNetConfigActivity extends BaseActivity<AutoWifiNetConfigContract.Presenter> implements AutoWifiNetConfigContract.View {
    public static final String TAG = AutoWifiNetConfigActivity.class.getName();

    /**
     * Request code for the location-service screen; lunch uses it when location is off, and
     * onActivityResult compares against it.
     */
    public static final int REQUEST_LOCATION_SWITCH = 1001;

    public static final boolean AUTO_TESTING = false;

    @BindView(R.id.changeWifi)
    public TextView changeWifi;
    @BindView(R.id.tv_wifi_ssid)
    public TextView tvSSID;
    @BindView(R.id.edt_wifi_password)
    public EditText edtPassword;
    @BindView(R.id.pwd_status_btn)
    public ImageButton pwdStatusBtn;
    @BindView(R.id.btnNext)
    public Button btnNext;
    @BindView(R.id.check_wifi_btn)
    public View mCheckWifiBtn;
    @BindView(R.id.img_5g_connect_tip)
    public ImageView mImg5Gtip;
    @BindView(R.id.tv_5g_wifi_connect_tip)
    public TextView mWifi5gTipTv;
    @BindView(R.id.tips)
    public TextView tips;
    @BindView(R.id.wifi_weak_tip)
    public TextView mWifiWeakTip;

    public String seriaNo;
    /**
     * Device verification code. Null or empty means no code is known, which makes apconfig ask for
     * one; prepareIntent forwards whatever it holds, null included.
     */
    public String veryCode = null;
    public boolean isSupportNetWork = false;
    /**
     * True when no code came in the launch intent or the user typed one; such a code is cleared
     * after each hand-off so the next attempt asks again.
     */
    public boolean isManualVerifyCode = false;
    public boolean isFromDeviceSetting;
    public boolean isFromAddDevice;
    public String deviceType;
    public boolean mIsSupportVoiceWaveConfig; // 设备wifi配置是否支持声波配置
    public boolean mIsSupportAP;//设备是否可以AP配置

    /**
     * Launch origin from the intent; the value 3 selects the tool flow, which changes the title,
     * stats events and the AP hand-off target.
     */
    public int captureFrom;

    /**
     * Router SSID, password and BSSID are captured when Next is pressed. prepareIntent and every
     * presenter call read them, so they are null or stale until then.
     */
    public String mWifiSSid;
    public String mWifiPassword;
    public String mMac;
    public int mSpeed;
    public int mStrength;
    public DeviceConfigInfo mDeviceConfiguration;
    public WifiManager mWifiManager;
    /**
     * Built once by showWifiRequiredDialog and reused; onResume dismisses it so it does not linger
     * after the user returns from settings.
     */
    public EZDialog mWifiRequiredDialog = null;
    public WifiScaner mScaner;
    public boolean isFirstShowNearbyTip = true;
    /**
     * Set through onChangingWifi and cleared through onChangeingWifiEnd. While it is true,
     * onResume skips its Wi-Fi checks, so a temporary network switch does not clear the form or
     * raise the Wi-Fi dialog.
     */
    public boolean mIsChangingWifi = false;
    /**
     * Time Next was pressed; onChangeingWifiEnd logs the elapsed seconds from it.
     */
    public long startWifiStartTime = 0;
    /**
     * Timer that polls signal strength; startGetWifiLevel replaces it and stopGetWifiLevel cancels
     * and clears it.
     */
    public Timer mWifiTimer;
    public int retryCount;

    /**
     * 是否AP连接模式
     *
     * @return
     */
    private boolean isAPConnectMode() {
        // Returns a constant, so every test of it in this class takes the AP path: apconfig after
        // Next, uppercasing of a typed code, and the AP branch of canGoWifiListDialog.
        return true;
    }

    private boolean isHap() {
        // The result is passed as the last argument of each presenter connectWifi call.
        return ConfigUtil.isHcAPconfig(AddStaticPrama.mExtraQrcodeLine5, deviceType, mDeviceConfiguration);
    }

    /**
     * Created and registered only when Config.LOGGING is set, which is why onDestroy checks it for
     * null.
     */
    public BroadcastReceiver mReceiver;

    public static void lunch(Activity activity, Bundle bundler, Object staticObject) {
        // Permission comes first, then the location switch, and only then is the device config
        // read to pick the next screen.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (WifiConfigUtil.isLocationEnabled(activity)) {
                DeviceConfigInfo mDeviceConfiguration = Parcels.unwrap(bundler
                        .getParcelable("com.oblatix.smart.EXTRA_DEVICE_CONFIG_INFO"));
                // supportApMode 2 together with a positive scan-wifi flag goes to
                // ConnectDeviceWifiTipActivity with the same bundle; anything else, a null config
                // included, opens this activity.
                if (mDeviceConfiguration != null && mDeviceConfiguration.getSupportApMode() == 2
                        && mDeviceConfiguration.getSupportApModeScanWifi() > 0) {
                    ConnectDeviceWifiTipActivity.lunch(activity, bundler);
                } else {
                    Intent intent = new Intent(activity, AutoWifiNetConfigActivity.class);
                    intent.putExtras(bundler);
                    activity.startActivity(intent);
                }
            } else {
                // Location off: the result comes back to the calling activity under
                // REQUEST_LOCATION_SWITCH.
                activity.startActivityForResult(new Intent(activity, AutowifiOpenLocationServiceActivity.class), REQUEST_LOCATION_SWITCH);
            }
        } else {
            // Permission missing: request code 1000 goes back to the calling activity and is not
            // handled in this class.
            activity.startActivityForResult(new Intent(activity, AutowifiOpenLocationPermissionActivity.class), 1000);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers this activity with the shared stack under its class name before the base
        // class's onCreate runs.
        ActivityStack.getInstance().addSingleActivity(AutoWifiNetConfigActivity.class.getName(), this);

        super.setPageKey(30005);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.auto_wifi_net_config);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // initData must run before initUI, because refreshTips inside initUI reads
        // mDeviceConfiguration and initTitleBar reads captureFrom.
        initData();
        initTitleBar();
        initUI();


        // The presenter is attached after the views are bound and filled; it reports back through
        // the View callbacks below.
        setPresenter(new AutoWifiNetConfigPresenter(this, this));


        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (Config.LOGGING) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context imContext, Intent imIntent) {
                    String action = imIntent.getAction();
                    LogUtil.debugLog(TAG, "BroadcastReceiver action：" + action);
                    if (TextUtils.isEmpty(action)) {
                        return;
                    }
                    // The receiver only logs. It reads the current connection and, for
                    // network-state changes, the attached NetworkInfo, and it changes no field.
                    WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
                    LogUtil.errorLog(TAG, "handleWifiChangedActionEvent:" + wifiInfo + ",currentwifi:" + (wifiInfo != null ? wifiInfo.getSSID() : null));

                    if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {//网络状态改变
                        NetworkInfo info = imIntent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                        LogUtil.errorLog(TAG, "handleWifiChangedActionEvent:" + info + ",currentwifi:" + (wifiInfo != null ? wifiInfo.getSSID() : null));
                    }

                }
            };
            registerReceiver(mReceiver, intentFilter);
        }

        // errorCode carries the raw checkSelfPermission result, PERMISSION_GRANTED (0) or
        // PERMISSION_DENIED (-1); the location-switch log below follows the same 0 / -1
        // convention.
        AddOblatixSceneLog.sceneError(SceneErrorLogInfo.builder()
                .sceneInfo(AddOpt.CONFIG_WIFI_LOCATION_PERMISSION)
                .errorCode(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION))
                .build());

        AddOblatixSceneLog.sceneError(SceneErrorLogInfo.builder()
                .sceneInfo(AddOpt.CONFIG_WIFI_LOCATION_SWITCH)
                .errorCode(WifiConfigUtil.isLocationEnabled(this) ? 0 : -1)
                .build());

        // The nearby-router tip appears once per instance and never in the tool flow.
        if (isFirstShowNearbyTip && !isFromToolWifiConnect()) {
            DeviceRouterPhoneTipDialog dlg = new DeviceRouterPhoneTipDialog(this);
            dlg.show();
            isFirstShowNearbyTip = false;
        }
        // -1 marks these report fields as not yet known; later code writes 0 or 1 into them.
        DeviceAddReport.getInstance().setWifi5g(-1);
        DeviceAddReport.getInstance().setDeviceWifiFound(-1);
        AddOblatixSceneLog.sceneLog("config_wifi-enter");
    }

    private boolean isFromToolWifiConnect() {
        return captureFrom == 3;
    }

    @Override
    public void onDestroy() {
        // The signal timer is cancelled first. The receiver is unregistered only if logging
        // registered it, since unregistering a receiver that was never registered throws.
        stopGetWifiLevel();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    private void refreshTips() {
        // The tip starts hidden and Next enabled. The tip is shown only when the phone is on a 5
        // GHz network whose SSID is not also seen on another band, and the device config is absent
        // or says 5 GHz is unsupported. For example, a 5 GHz-only router with such a config shows
        // it; the same SSID also found on 2.4 GHz hides it.
        mWifi5gTipTv.setVisibility(View.GONE);
        mImg5Gtip.setVisibility(View.GONE);
        btnNext.setEnabled(true);
        boolean mIsTips = false;
        if (mDeviceConfiguration != null) {
            if (!mDeviceConfiguration.isSupport5GWifi() && is5Gwifi(this) && !isDoubleBandWifi(this)) {
                mIsTips = true;
            }
        } else {
            if (is5Gwifi(this) && !isDoubleBandWifi(this)) {
                mIsTips = true;
            }
        }

        if (mIsTips) {
            mWifi5gTipTv.setVisibility(View.VISIBLE);
            mImg5Gtip.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // Missing extras default to null, false or 0. seriaNo must be present, because
        // getDeviceWifiName calls toUpperCase on it.
        seriaNo = intent.getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");
        veryCode = intent.getStringExtra("com.oblatix.smart.EXTRA_VERIFY_CODE");
        isSupportNetWork = intent.getBooleanExtra("com.oblatix.smart.EXTRA_SUPPORT_NET_WORK", false);
        isFromDeviceSetting = intent
                .getBooleanExtra("com.oblatix.smart.EXTRA_IS_FROM_DEVICE_SETTING", false);
        isFromAddDevice = intent.getBooleanExtra("com.oblatix.smart.EXTRA_IS_FROM_ADD_DEVICE", false);
        deviceType = intent.getStringExtra("com.oblatix.smart.EXTRA_DEVICE_TYPE");
        mIsSupportVoiceWaveConfig = intent.getBooleanExtra("com.oblatix.smart.EXTRA_DEVICE_CONFIG_SUPPORT_VOICE_WAVE", false);
        mIsSupportAP = intent.getBooleanExtra("com.oblatix.smart.EXTRA_SUPPORT_AP", false);
        mDeviceConfiguration = Parcels.unwrap(intent.getParcelableExtra("com.oblatix.smart.EXTRA_DEVICE_CONFIG_INFO"));
        captureFrom = intent
                .getIntExtra("com.oblatix.smart.EXTRA_FROM_ACTIVITY", 0);
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A code missing from the intent marks it as manual, so it is cleared after each hand-off
        // and asked for again.
        if (TextUtils.isEmpty(veryCode)) {
            isManualVerifyCode = true;
        }
    }

    private void checkWifiOnClick() {
        Intent intent = new Intent(this, AutoWifiDetectActivity.class);
        startActivity(intent);
    }

    private void initTitleBar() {


        TitleBar tb = (TitleBar) findViewById(R.id.title_bar);
        // The tool flow gets its own title; every other origin shares the device Wi-Fi title.
        if (isFromToolWifiConnect()) {
            tb.setTitle(R.string.tools_wifi_info_title);
        } else {
            tb.setTitle(R.string.device_wifi_set_title);
        }

        tb.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow goes through onBackPressed so the tool-flow stats event fires for
                // it too.
                AutoWifiNetConfigActivity.this.onBackPressed();
            }
        });
    }

    private void initUI() {
        // This runs before onCreate fetches mWifiManager. is5Gwifi and isDoubleBandWifi obtain
        // their own WifiManager from the context, so they work this early.
        tips.setVisibility(View.GONE);
        refreshTips();
        // The selected state means the password is shown in plain text; onViewClicked toggles the
        // state and the transformation together.
        pwdStatusBtn.setSelected(true);
        edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        changeWifi
                .setText(Html.fromHtml("<u>" + this.getResources().getString(R.string.switch_network) + "</u>"));
        edtPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Every edit stores the password under the SSID shown, so the setText in
                // updateWifiInfo also saves back the value it just loaded.
                WifiConfigUtil.saveWifiPassword(tvSSID.getText().toString(), edtPassword.getText().toString());
            }
        });


        String suffix = getResources().getString(R.string.view_help_page);
        String prefix = getResources().getString(R.string.do_not_connect_5g_wifi);

        // The link covers the last suffix.length() characters of prefix. The
        // do_not_connect_5g_wifi text must therefore end with the view_help_page text and be at
        // least as long; a shorter prefix gives a negative start and setSpan throws.
        SpannableString sp = new SpannableString(prefix);
        (sp).setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder()
                        .sceneInfo(AddOpt.CONFIG_WIFI_WIFI_HELP)
                        .build());
                Wifi5gHelpActivity.lunch(AutoWifiNetConfigActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.link_color));
            }
        }, sp.length() - suffix.length(), sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        mWifi5gTipTv.setMovementMethod(LinkMovementMethod.getInstance());
        mWifi5gTipTv.setText(sp);
        // Fills the SSID and saved password before the first check; the check-Wi-Fi button stays
        // hidden on this screen.
        updateWifiInfo();
        mCheckWifiBtn.setVisibility(View.GONE);
    }

    private boolean is5Gwifi(Context context) {
        // Finds the scan entry whose BSSID equals the connected BSSID and classifies its
        // frequency. No connection info, no scan list, an SSID of two characters or fewer, or no
        // matching BSSID all give false.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo currentWifiInfo = wifiManager.getConnectionInfo();
        if (currentWifiInfo == null)
            return false;

        List<ScanResult> scanResults = wifiManager.getScanResults();
        if (scanResults == null)
            return false;

        String currentSSID = currentWifiInfo.getSSID();
        if (currentSSID != null && currentSSID.length() > 2) {
            // getSSID returns a UTF-8 name wrapped in double quotes, so the first and last
            // characters are dropped: "Home" becomes Home.
            currentSSID = currentSSID.substring(1, currentSSID.length() - 1);
            for (final ScanResult scanResult : scanResults) {
                String ssid = scanResult.BSSID;
                if (ssid != null && ssid.equals(currentWifiInfo.getBSSID())) {
                    LogUtil.d(TAG, "wifi frequntcy = " + scanResult.frequency);
                    return WiFiUtil.is5GHz(scanResult.frequency);
                }
            }
        }

        return false;
    }


    private boolean isDoubleBandWifi(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Collects every scan entry whose SSID equals the connected one, then needs at least one
        // entry classed as 5 GHz and one that is not. Home seen on a 2.4 GHz and a 5 GHz channel
        // gives true; Home seen twice on 2.4 GHz, or only once, gives false.
        List<ScanResult> scanResults = wifiManager.getScanResults();
        WifiInfo currentWifiInfo = wifiManager.getConnectionInfo();

        if (scanResults == null || currentWifiInfo == null)
            return false;

        boolean bFlag2G = false;
        boolean bFlagG5G = false;

        String currentSSID = currentWifiInfo.getSSID();

        LogUtil.debugLog(TAG, "wifiInfo.getBSSID():" + currentWifiInfo.getBSSID() + "," + "+wifiInfo.getMacAddress():" + currentWifiInfo.getMacAddress());

        List<ScanResult> sameNameScanResult = new ArrayList<>();

        if (currentSSID != null && currentSSID.length() > 2) {
            // Strips the surrounding quotes so the name can be compared with ScanResult.SSID,
            // which carries no quotes.
            currentSSID = currentSSID.substring(1, currentSSID.length() - 1);
            for (final ScanResult scanResult : scanResults) {
                final String ssid = scanResult.SSID;
                if (ssid != null && ssid.equals(currentSSID)) {
                    LogUtil.d(TAG, "scanResult: " + scanResult);
                    sameNameScanResult.add(scanResult);
                }
            }
        }
        // With fewer than two entries a second band cannot exist, so the band check below is
        // skipped.
        if (sameNameScanResult.size() < 2) {
            return false;
        }

        for (ScanResult result : sameNameScanResult) {
            if (WiFiUtil.is5GHz(result.frequency)) {
                bFlagG5G = true;
            } else {
                bFlag2G = true;
            }
        }
        if (bFlag2G && bFlagG5G) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The signal timer does not run while the screen is paused.
        stopGetWifiLevel();
    }

    @Override
    public void onResume() {
        super.onResume();
        //移除开启WiFi弹框
        QWificonnector.getInstance(this).onresume();
        if (mWifiRequiredDialog != null) {
            mWifiRequiredDialog.dismiss();
        }
        //wifi未切换完成, 不检测wifi状态
        if (mIsChangingWifi)
            return;
        //wifi未开启
        if (NetworkUtil.getConnectionType(this) != 3) {
            // Clearing the password fires the TextWatcher, which then saves an empty password
            // under the empty SSID set just before.
            tvSSID.setText("");
            edtPassword.setText("");
            //弹出提示框，点击后跳转到设置页
            showWifiRequiredDialog();
            return;
        }
        //wifi已开启
        else {
            // Wi-Fi is connected again, so the SSID, password and 5 GHz tip are refreshed from the
            // current network.
            updateWifiInfo();
            refreshTips();
            // A scan starts when the device supports AP config, or when its config allows AP mode,
            // lacks 5 GHz support and the phone is on a single-band 5 GHz network. Fresh results
            // may show the same SSID on a second band and clear the tip.
            if (mIsSupportAP) {
                try {
                    // A scan failure is only logged; the screen stays usable without it.
                    scanWifi();
                } catch (Exception e) {
                    LogUtil.errorLog(TAG, e.getMessage());
                }
            } else if (mDeviceConfiguration != null && mDeviceConfiguration.isSupportApMode()
                    && !mDeviceConfiguration.isSupport5GWifi() && is5Gwifi(this)
                    && !isDoubleBandWifi(this)) {

                try {

                    scanWifi();

                } catch (Exception e) {
                    LogUtil.errorLog(TAG, e.getMessage());
                }

            }
        }
    }

    private void scanWifi() {
        // The scanner and its listener are built once and reused across onResume calls; onStop
        // stops it and the next onResume restarts it.
        if (mScaner == null) {
            mScaner = new WifiScaner(this, new WifiScaner.OnWifiScanListenner() {
                @Override
                public void onScanResult(List<ScanResult> list) {
                    // Each batch of results re-evaluates the 5 GHz tip. Once the SSID is seen on
                    // two bands the tip can no longer appear, so scanning stops.
                    refreshTips();
                    if (isDoubleBandWifi(AutoWifiNetConfigActivity.this)) {
                        mScaner.stop();
                    }
                }

                @Override
                public void onCacheResult(List<ScanResult> list) {
                    refreshTips();
                    if (isDoubleBandWifi(AutoWifiNetConfigActivity.this)) {
                        mScaner.stop();
                    }
                }

                @Override
                public void onScanStart() {

                }

                @Override
                public void onScanFinished() {
                }
            }).setGetScanResultTime(2000).setScanDelayTime(1000);
        }
        mScaner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The scanner does not run while the screen is hidden.
        if (null != mScaner) {
            mScaner.stop();
        }
    }


    /**
     * 弹出提示
     */
    private void showWifiRequiredDialog() {
        if (null == mWifiRequiredDialog) {
            // The dialog cannot be cancelled with back or an outside tap, so one of its two
            // buttons must be chosen.
            mWifiRequiredDialog = new EZDialog.Builder(this)
                    .setTitle(R.string.please_open_wifi_network_title)
                    .setMessage(R.string.please_open_wifi_network)
                    .setPositiveButton(R.string.go_connect_wifi, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.CONFIG_WIFI_CONNECT_WIFI).build());
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            // NEW_TASK opens the system Wi-Fi settings outside this activity's
                            // task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }).setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).setCancelable(false)
                    .create();
        }
        mWifiRequiredDialog.show();
    }

    @Override
    public void onBackPressed() {
        if (isFromToolWifiConnect()) {
            // Sends a stats event only for the tool flow before the normal back handling.
            HikStat.onEvent(24091);
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Location was switched on, so the automatic connection runs with the device hot-spot name
        // and password plus the router details captured on Next.
        if (requestCode == REQUEST_LOCATION_SWITCH
                && WifiConfigUtil.isLocationEnabled(this)) {
            getPresenter().connectWifi(getDeviceWifiName(),
                    getWifiPwd(), mMac, mWifiSSid, mWifiPassword, veryCode == null ? "" : veryCode, isHap());
        } else if (requestCode == REQUEST_LOCATION_SWITCH) {
            // Location is still off, so the flow falls back to the manual device hot-spot screen.
            goApConnectDevice();
        }
    }

    @OnClick({R.id.check_wifi_btn, R.id.changeWifi, R.id.pwd_status_btn, R.id.btnNext, R.id.wifi_weak_tip})
    public void onViewClicked(final View v) {
        final int clickId = v.getId();
        if (clickId == R.id.wifi_weak_tip) {
            AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder().sceneInfo(AddOpt.CONFIG_WIFI_CHECK_WIFI).build());
            HikStat.onEvent(this, HikAction.ACTION_wifi_weak_check_quality);
            checkWifiOnClick();
        } else if (clickId == R.id.changeWifi) {
            AddOblatixSceneLog.sceneLog("config_wifi-change_net");
            HikStat.onEvent(this, HikAction.ACTION_Wifi_switch);
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivity(intent);

        } else if (clickId == R.id.btnNext) {
            if (isFromToolWifiConnect()) {
                HikStat.onEvent(24092);
            }
            SDLogUtil.e("--------------------------------------------------------------------");
            // The start time lets onChangeingWifiEnd log how long the network switch took.
            startWifiStartTime = System.currentTimeMillis();
            SDLogUtil.e("start wifi:" + BaseUtil.getWifiSSID(this));

            AddOblatixSceneLog.sceneLog("config_wifi-next");
            HikStat.onEvent(this, HikAction.ACTION_Wifi_next);
            // An empty SSID means no Wi-Fi connection is shown, so the user is sent to connect one
            // instead of continuing.
            if (TextUtils.isEmpty(tvSSID.getText().toString())) {
                showWifiRequiredDialog();
                return;
            }

            mWifiSSid = tvSSID.getText().toString();
            mWifiPassword = edtPassword.getText().toString();
            // With a null mWifiManager the previous mMac, mSpeed and mStrength stay. With no
            // connection info the literal "NULL" and zeros are recorded instead.
            if (mWifiManager != null) {
                WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    mMac = wifiInfo.getBSSID();
                    mSpeed = wifiInfo.getLinkSpeed();
                    mStrength = wifiInfo.getRssi();
                } else {
                    mMac = "NULL";
                    mSpeed = 0;
                    mStrength = 0;
                }
            }
            // -1 resets the AP login and send results before this attempt fills them in.
            DeviceAddReport.getInstance().setApLoginStatus(-1);
            DeviceAddReport.getInstance().setApSendWifiInfo(-1);
            //保存上次的真实配网密码
            WifiConfigUtil.saveLastRealConfigWifiPassword(mWifiSSid, WifiConfigUtil.getRealConfigWifiPassword(mWifiSSid));
            WifiConfigUtil.saveRealConfigWifiPassword(mWifiSSid, mWifiPassword);

            WifiConfigUtil.saveWifiPassword(mWifiSSid, mWifiPassword);
            DeviceAddReport.getInstance().setWifiInfo(mWifiSSid, mMac, mSpeed, mStrength, mWifiPassword);

            //判断设备是否支持5Gwifi配网
            boolean needSupport5Gwifi = mDeviceConfiguration != null && mDeviceConfiguration.isSupport5GWifi();

            // In AP mode the warning appears only when the phone is on single-band 5 GHz and the
            // config does not claim 5 GHz support; otherwise apconfig runs at once. A 5 GHz-only
            // router with a null config gets the warning; the same router also on 2.4 GHz goes
            // straight on.
            if (isAPConnectMode()) {
                if (is5Gwifi(this) && !needSupport5Gwifi && !isDoubleBandWifi(this)) {
                    showNotSupport5Gtip();
                } else {
                    apconfig();
                }
            } else {
                if ((mDeviceConfiguration != null && mDeviceConfiguration.isSupport5GWifi())
                        || !is5Gwifi(this)) {
                    normalConfig();
                } else {
                    showNotSupport5Gtip();
                }
            }
        } else if (clickId == R.id.check_wifi_btn) {
            AddOblatixSceneLog.sceneLog(SceneOperationLogInfo.builder()
                    .sceneInfo(AddOpt.CONFIG_WIFI_CHECK_WIFI)
                    .build());
            HikStat.onEvent(this, HikAction.ACTION_wifi_check_quality_android);
            checkWifiOnClick();

        } else if (clickId == R.id.pwd_status_btn) {
            // Toggles between masked and plain text, and logs which way the user switched.
            if (pwdStatusBtn.isSelected()) {
                AddOblatixSceneLog.sceneLog("config_wifi-hide_pwd");
                pwdStatusBtn.setSelected(false);
                edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                AddOblatixSceneLog.sceneLog("config_wifi-show_pwd");
                pwdStatusBtn.setSelected(true);
                edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // The cursor goes to the trimmed length, which is never beyond the text: for "abc  "
            // it lands after c, before the trailing spaces.
            edtPassword.setSelection(edtPassword.getText().toString().trim().length());
        }
    }

    /**
     * 显示提示框,提示用户手机wifi可能不支持
     */
    private void showNotSupport5Gtip() {
        // "Change Wi-Fi" opens the system settings. "Add regardless" records wifi5g as 1 and
        // continues on the same path Next would have taken.
        AddOblatixSceneLog.sceneLog("config_wifi-alert_5g");
        new EZDialog.Builder(this)
                .setTitle(R.string.wifi_5g_dialog_title)
                .setMessage(getString(R.string.wifi_5g_dialog_tip))
                .setPositiveButton(R.string.go_change_wifi, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                }).setNegativeButton(R.string.add_regardless, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                DeviceAddReport.getInstance().setWifi5g(1);
                if (isAPConnectMode()) {
                    apconfig();
                } else {
                    normalConfig();
                }
            }
        })
                .create()
                .show();
    }

    private void normalConfig() {
        // A missing permission or a switched-off location opens its screen with startActivity and
        // no result, so the user must press Next again afterwards.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (WifiConfigUtil.isLocationEnabled(this)) {

                // Sound-wave config takes priority, then the device-settings origin, then the
                // default connecting screen.
                if (mIsSupportVoiceWaveConfig) {
                    Intent intent = new Intent(this, AutoWifiVoiceWavePrepareActivity.class);
                    prepareIntent(intent);
                    startActivity(intent);
                } else if (isFromDeviceSetting) {
                    Intent intent = new Intent();
                    // Config type 3 is added only when the device-settings flow has supportApMode
                    // 2.
                    if (mDeviceConfiguration != null && mDeviceConfiguration.getSupportApMode() == 2) {
                        intent.putExtra("com.oblatix.smartEXTRA_CONFIG_TYPE", 3);
                    }
                    prepareIntent(intent);
                    AutoWifiConnectingActivity.lunch(this, intent.getExtras());

                } else {
                    Intent intent = new Intent();
                    prepareIntent(intent);
                    AutoWifiConnectingActivity.lunch(this,
                            intent.getExtras());

                }
            } else {
                startActivity(new Intent(this, AutowifiOpenLocationServiceActivity.class));
            }
        } else {
            startActivity(new Intent(this, AutowifiOpenLocationPermissionActivity.class));
        }
    }

    private void goApConnectDevice() {
        // Records the encrypted password before leaving, for the device-add report.
        recordWifiMd5();
        Intent intent = new Intent(this, ApConnectDeviceActivity.class);
        // The original launch extras are copied first, and prepareIntent then overwrites shared
        // keys with current values, such as a typed code.
        intent.putExtras(getIntent().getExtras());
        prepareIntent(intent);
        startActivity(intent);

        // A manual code is dropped after the hand-off so a later attempt asks for it again.
        if (isManualVerifyCode) {
            veryCode = null;
        }
    }

    private boolean apconfig() {
        // The shown SSID is the device's own hot spot rather than a router, so the Wi-Fi dialog is
        // shown and true is returned; false means the flow went on.
        if (getDeviceWifiName().equals(tvSSID.getText().toString())) {
            showWifiRequiredDialog();
            return true;
        }

        // With no code, the dialog asks for one and calls apConnecting on confirm; otherwise
        // connection starts at once.
        if (TextUtils.isEmpty(veryCode)) {
            showInputVeryfyCodeDialog();
        } else {
            apConnecting();
        }
        return false;
    }

    private boolean canGoWifiListDialog() {
        // True when location is on or the phone has any scan results.
        List<ScanResult> scanResults = WiFiUtil.getScanWifiList(this);
        return isAPConnectMode() && (WifiConfigUtil.isLocationEnabled(this)
                || (scanResults != null && scanResults.size() > 0));// 有扫描到局域网的wifi
    }

    /**
     * AP提示连接设备wifi
     */
    private void apConnecting() {
        // Stopping the scanner keeps its callbacks from calling refreshTips while the phone
        // changes networks.
        if (mScaner != null) {
            mScaner.stop();
        }

        // The tool flow goes to its hot-spot guide with the serial, code and router details
        // instead of the presenter.
        if (captureFrom == 3) {
            ToolsHotPotGuidActivity.lunch(this, seriaNo, veryCode
                    , mWifiSSid, mWifiPassword, mMac);
        } else {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (WifiConfigUtil.isLocationEnabled(this)) {
                    // Arguments are the device hot-spot SSID and password, then the router BSSID,
                    // SSID and password, the code or an empty string, and the isHap flag.
                    getPresenter().connectWifi(getDeviceWifiName(),
                            getWifiPwd(), mMac, mWifiSSid, mWifiPassword, veryCode == null ? "" : veryCode, isHap());
                } else {
                    startActivity(new Intent(this, AutowifiOpenLocationServiceActivity.class));
                }
            } else {
                startActivity(new Intent(this, AutowifiOpenLocationPermissionActivity.class));
            }
        }
    }

    /**
     * 记录加密后的wifi密码
     */
    private void recordWifiMd5() {
        // Stores the AES encryption of the typed password under the report's seed; an empty
        // password is recorded as an empty string.
        if (!TextUtils.isEmpty(edtPassword.getText().toString())) {
            DeviceAddReport
                    .getInstance()
                    .setWifimd5(
                            EncryptUtils.AES.encrypt(DeviceAddReport.AES_SEED_WIFI,
                                    edtPassword.getText().toString()));
        } else {
            DeviceAddReport.getInstance().setWifimd5("");
        }
    }


    /**
     * 输入设备验证码,ap配网用
     *
     */
    private void showInputVeryfyCodeDialog() {
        // Showing a dialog on a finishing activity fails with a bad window token, so the prompt is
        // skipped then.
        if (isFinishing()) {
            return;
        }
        View vv = getLayoutInflater().inflate(com.videogo.reactnative.R.layout.layout_input_dialog_edittext, null);
        final EditText et = (EditText) vv.findViewById(com.videogo.reactnative.R.id.dialog_edit_text);

        // At most 16 characters, entered as hidden password text.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        TextView tv = (TextView) vv.findViewById(com.videogo.reactnative.R.id.dialog_message_text_view);
        tv.setVisibility(View.VISIBLE);
        tv.setText(R.string.ap_veryfycode_tip);

        new EZDialog.Builder(this)
                .setView(vv)
                .setTitle(R.string.camera_detail_verifycode_error_title)
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).setPositiveButton(R.string.common_sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The typed value is stored even when empty. An empty entry reopens the dialog, so
                // it repeats until a code is given or Cancel is pressed.
                String str = et.getText().toString();
                veryCode = str;
                if (!TextUtils.isEmpty(str)) {
                    if (isAPConnectMode()) {
                        // Codes are uppercased in AP mode: abc123 becomes ABC123.
                        veryCode = str.toUpperCase();
                    }
                    apConnecting();
                    isManualVerifyCode = true;
                } else {
                    showInputVeryfyCodeDialog();
                }
            }
        }).create().show();
        // Asks for the soft keyboard so the code can be typed without first tapping the field.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 获取设备的wifi名称
     *
     * @return
     */
    private String getDeviceWifiName() {
        // Joins the config's name prefix with the uppercased serial; a serial ab12cd becomes the
        // suffix AB12CD. A null serial throws here.
        return WifiConfigUtil.getRouterNamePre(mDeviceConfiguration) + seriaNo.toUpperCase();
    }

    private String getWifiPwd() {
        // Joins the config's password prefix with the code, or with the device_verify_code string
        // when the code is null or empty.
        return WifiConfigUtil.getRouterPasswordPre(mDeviceConfiguration) + (TextUtils.isEmpty(veryCode) ? getString(R.string.device_verify_code) : veryCode);
    }

    private void updateWifiInfo() {
        // The password setText fires the TextWatcher, so the loaded password is saved back; the
        // cursor then moves to its end.
        String ssid = BaseUtil.getWifiSSID(this);
        tvSSID.setText(ssid);
        edtPassword.setText(WifiConfigUtil.getWifiPassword(tvSSID.getText().toString()));
        edtPassword.setSelection(WifiConfigUtil.getWifiPassword(tvSSID.getText().toString()).length());
    }

    private void startGetWifiLevel() {
        // The WifiManager is fetched again if needed, because the timer task dereferences it.
        if (mWifiManager == null) {
            mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        if (mWifiTimer != null) {
            mWifiTimer.cancel();
        }
        // A cancelled java.util.Timer cannot be scheduled again, so a fresh one replaces it.
        mWifiTimer = new Timer();
        // Runs at once and then every 5000 ms on the timer's own thread.
        mWifiTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // View changes are posted to the UI thread, because this code runs on the timer
                // thread.
                int wifiState = NetworkUtil.getConnectionType(AutoWifiNetConfigActivity.this);
                if (wifiState == 3) {
                    WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
                    final int level = wifiInfo.getRssi();
                    LogUtil.d(TAG, "wifi level :" + level);
                    mWifiWeakTip.post(new Runnable() {
                        @Override
                        public void run() {
                            // The weak-signal tip hides for RSSI from -65 to 0 dBm: -50 hides it,
                            // while -70 or any positive reading shows it.
                            mWifiWeakTip.setVisibility(level <= 0 && level >= -65 ? View.GONE : View.VISIBLE);
                        }
                    });
                } else {
                    mWifiWeakTip.post(new Runnable() {
                        @Override
                        public void run() {
                            mWifiWeakTip.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }, 0, 5000);
    }

    private void stopGetWifiLevel() {
        // Clearing the field lets startGetWifiLevel and later stops see that no timer is running.
        if (mWifiTimer != null) {
            mWifiTimer.cancel();
            mWifiTimer = null;
        }
    }

    @Override
    public void onChangingWifi() {
        // Stops onResume from reacting to the network switch that is under way.
        mIsChangingWifi = true;
    }

    @Override
    public void onChangeingWifiEnd() {
        mIsChangingWifi = false;
        // Integer division truncates the elapsed time: 12345 ms is logged as 12s.
        SDLogUtil.e("onChangeingWifiEnd..............耗时：" + (System.currentTimeMillis() - startWifiStartTime) / 1000 + "s");
        SDLogUtil.e("--------------------------------------------------------------------");
    }

    @Override
    public void onConnectWifiFailed(int errorCode, String message, boolean hasFoundTargetWifi) {
        // When the automatic join to the device hot spot fails, the attempt is logged and whether
        // the hot spot was seen is recorded. A reconnect screen then opens with the original
        // extras, current values and config type 3.
        SDLogUtil.e("配置自动连接失败：code=" + errorCode + "," + message + ",hasFoundTargetWifi:" + hasFoundTargetWifi);
        AddOblatixSceneLog.sceneLog("apconfig_aciont-connect_ap_fail", errorCode, "hasFoundTargetWifi:" + hasFoundTargetWifi);
        if (QWificonnector.support()) {
            QWificonnector.getInstance(this).unregist();
        }
        DeviceAddReport.getInstance().setDeviceWifiFound(hasFoundTargetWifi ? 1 : 0);
        Intent intent = new Intent();
        intent.putExtras(getIntent().getExtras());
        prepareIntent(intent);
        intent.putExtra("com.oblatix.smartEXTRA_CONFIG_TYPE", 3);
        ApReconnectActivity.lunch(this, new DeviceConfigPrama(intent));
    }

    @Override
    public void onConnectWifiSuccess(boolean hasFoundTargetWifi) {
        AddOblatixSceneLog.sceneLog("apconfig_aciont-connect_ap_succ");
        // Marks the join as automatic and saves the router password again now that the hot spot
        // was reached.
        DeviceAddReport.getInstance().setIsAutoLink(1);
        DeviceAddReport.getInstance().setDeviceWifiFound(hasFoundTargetWifi ? 1 : 0);
        recordWifiMd5();
        WifiConfigUtil.saveWifiPassword(mWifiSSid, mWifiPassword);
    }

    @Override
    public void onConfigDeviceWifiFailed(int errorCode, String message) {
        SDLogUtil.e("配置失败：code=" + errorCode + ",currentWifi:" + BaseUtil.getWifiSSID(LocalInfo.getInstance().getApplication()) + "," + message);
        // This one error code clears the code to an empty string, which keeps apconfig's empty
        // check asking, and prompts for a new code. Any other failure opens the reconnect screen.
        if (errorCode == 330001) {
            veryCode = "";
            showInputVeryfyCodeDialog();
        } else {
            Intent intent = new Intent();
            intent.putExtras(getIntent().getExtras());
            prepareIntent(intent);
            intent.putExtra("com.oblatix.smartEXTRA_CONFIG_TYPE", 3);
            ApReconnectActivity.lunch(this, new DeviceConfigPrama(intent));
        }
    }

    @Override
    public void onConfigDeviceWifiSuccess() {
        SDLogUtil.e("wifi 配置成功！！");
        String currentWifi = BaseUtil.getWifiSSID(this);
        // If the phone is still on the device hot spot, it is sent back to the router SSID before
        // the connecting screen opens.
        if (QWificonnector.support()) {
            QWificonnector.getInstance(this).unregist();
        } else if (!TextUtils.isEmpty(currentWifi) && currentWifi.equals(
                getDeviceWifiName())) {
            LogUtil.errorLog(TAG, "当前连接的是 设备的wifi ---》调用断开网络");
            new WiFiConnecter(this).connectStrongMode(mWifiSSid,
                    null, null);
        }
        Intent intent = new Intent();
        intent.putExtras(getIntent().getExtras());
        prepareIntent(intent);
        intent.putExtra("com.oblatix.smartEXTRA_CONFIG_TYPE", 3);
        // Config type 3 is added after prepareIntent, on top of the copied launch extras.
        AutoWifiConnectingActivity.lunch(this, intent.getExtras());

        // A manual code is dropped so a later attempt asks for it again.
        if (isManualVerifyCode) {
            veryCode = null;
        }
    }

    private void prepareIntent(Intent intent) {
        // Writes the current state under the shared keys; the code may be null, EXTRA_SUPPORT_WIFI
        // is always true, and the config is wrapped with Parcels so receivers unwrap it as
        // initData does.
        intent.putExtra("com.oblatix.smart.EXTRA_WIFI_SSID", mWifiSSid);
        intent.putExtra("com.oblatix.smart.EXTRA_WIFI_PWD", mWifiPassword);
        intent.putExtra("com.oblatix.smart.EXTRA_WIFI_MAC", mMac);
        intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_ID", seriaNo);
        intent.putExtra("com.oblatix.smart.EXTRA_VERIFY_CODE", veryCode);
        intent.putExtra("com.oblatix.smart.EXTRA_SUPPORT_WIFI", true);
        intent.putExtra("com.oblatix.smart.EXTRA_SUPPORT_NET_WORK", isSupportNetWork);
        intent.putExtra("com.oblatix.smart.EXTRA_IS_FROM_DEVICE_SETTING", isFromDeviceSetting);
        intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_TYPE", deviceType);
        intent.putExtra("com.oblatix.smart.EXTRA_IS_FROM_ADD_DEVICE", isFromAddDevice);
        intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_CONFIG_INFO", Parcels.wrap(mDeviceConfiguration));
        intent.putExtra("com.oblatix.smart.MANUAL_VERIFY_CODE", isManualVerifyCode);
    }
}
