/*
 * Collects the name and password of the Wi-Fi network to configure and hands them to GenQRCode,
 * which shows them as a QR code. onCreate checks whether the phone is on Wi-Fi. If it is not, the
 * SSID field is cleared and a dialog offers the system Wi-Fi settings. If it is, initUI pre-fills
 * the SSID from the current connection and shows the password in plain text. The next button sends
 * the trimmed SSID and the password, plus the BSSID and security type only when the SSID still
 * matches the connected network stored in mSSIDString. onActivityResult reads GenQRCode's result
 * and decides whether this screen passes RESULT_OK up to its caller or just closes.
 */
package com.videogo.add.confwifi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiConfiguration.KeyMgmt;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.videogo.add.R;
import com.videogo.main.RootActivity;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.widget.TitleBar;

import java.util.List;

public class GatherWifiInfoActivity extends RootActivity implements
        View.OnClickListener{

    /**
     * Intent extra keys that GenQRCode.initUI reads back through these same fields, so both sides
     * always agree on the key values.
     */
    public static String WIFI_SSID_KEY = "ssid_key";

    public static String WIFI_PWD_KEY = "pwd_key";

    public static String WIFI_BSSID_KEY = "bssid_key";

    public static String WIFI_PWD_TYPE_KEY = "pwd_type_key";

    /**
     * Boolean result extra set by GenQRCode; true makes this activity report RESULT_OK to its own
     * caller before closing.
     */
    public static final String IS_REFEARSH = "is_refearsh";

    /**
     * Security codes sent under WIFI_PWD_TYPE_KEY; GenQRCode appends the integer as the last line
     * of the QR content.
     */
    public static final int SECURITY_NONE = 0;

    public static final int SECURITY_WEP = 1;

    public static final int SECURITY_PSK = 2;

    /**
     * Has the same value as SECURITY_PSK, so PSK and EAP networks both encode as 2.
     */
    public static final int SECURITY_EAP = 2;

    public EditText ssid;

    public EditText edtPassword;

    public TitleBar mTitleBar;

    public static final int COMPLETE_REQUEST = 200;
    /**
     * Assigned by GatherWifiInfoActivity_ViewBinding during ButterKnife.bind, not in findViews;
     * initUI and onViewClicked both rely on that binding having run.
     */
    public Button pwdStatusBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.setPageKey(30018);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.confwifi);
        // Must come before initUI, which dereferences pwdStatusBtn.
        ButterKnife.bind(this);

        findViews();
        initTitleBar();

        // When not on Wi-Fi, initUI is skipped, so mSSIDString stays null and the password toggle
        // keeps its layout defaults.
        if (!isWifiConnected()) {
            ssid.setText("");
            showWifiConectDialog();
        } else {
            initUI();
        }
    }

    private void findViews() {
        ssid = (EditText) findViewById(R.id.wifi_ssid);
        edtPassword = (EditText) findViewById(R.id.wifi_pwd);
        mTitleBar = (TitleBar) findViewById(R.id.titleBar);

        View btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btnNext) {
            nextStep();
        }
    }

    private void initUI() {

        // mSSIDString is set only here, so nextStep adds BSSID and security extras only after a
        // successful read of the connected SSID.
        if (isWifiConnected()) {
            mSSIDString = getSsid();
            if (mSSIDString != null) {
                ssid.setText(mSSIDString);
                // Puts the cursor after the pre-filled name.
                ssid.setSelection(mSSIDString.length());
            } else {
                ssid.setText("");
            }
        }

        // Selected means the password is visible; this matches the branch order in onViewClicked.
        pwdStatusBtn.setSelected(true);
        edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {

        mTitleBar.setTitle(R.string.wificonf_title_2);
        mTitleBar.addLeftButton(R.drawable.common_title_cancel_selector, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * WifiInfo.getSSID returns the name wrapped in double quotes when it decodes as UTF-8, e.g.
     * "HomeNet" in quotes becomes HomeNet.
     */
    private String getSsid() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo.getSSID();
        if (ssid != null) {
            ssid = delQuotes(ssid);
        }
        return ssid;
    }

    private String delQuotes(String ssid) {
        // replaceAll removes every double quote, not just the outer pair: a quoted My"Net comes
        // back as MyNet.
        return ssid.replaceAll("\"", "");
    }

    private String getBSSID() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String bssid = wifiInfo.getBSSID();
        if (bssid != null) {
            bssid = delQuotes(bssid);
        }
        return bssid;
    }

    /**
     * Finds the saved configuration of the current connection by matching the quote-stripped SSID
     * and then the network id. It returns SECURITY_NONE if WifiManager, the connection info or the
     * saved list is null, or if no entry matches.
     */
    private int getSecurityType() {

        WifiManager mWifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (mWifiManager == null)
            return SECURITY_NONE;

        WifiInfo info = mWifiManager.getConnectionInfo();
        List<WifiConfiguration> existingConfigs = mWifiManager.getConfiguredNetworks();
        if (info == null || existingConfigs == null)
            return SECURITY_NONE;

        for (WifiConfiguration existingConfig : existingConfigs) {
            String configSSID = existingConfig.SSID.replace("\"", "");
            // SSID equality alone is not enough; the network id check below must also pass.
            if (!info.getSSID().replace("\"", "").equals(configSSID))
                continue;
            if (info.getNetworkId() == existingConfig.networkId) {
                return getSecurity(existingConfig);
            }
        }

        return SECURITY_NONE;
    }

    /**
     * Checks in a fixed order: a WPA_PSK bit gives 2 at once, then WPA_EAP or IEEE8021X, then a
     * WEP key in slot 0, and otherwise none.
     */
    public int getSecurity(WifiConfiguration config) {
        if (config.allowedKeyManagement.get(KeyMgmt.WPA_PSK)) {
            return SECURITY_PSK;
        }
        if (config.allowedKeyManagement.get(KeyMgmt.WPA_EAP) || config.allowedKeyManagement.get(KeyMgmt.IEEE8021X)) {
            return SECURITY_EAP;
        }
        return config.wepKeys[0] != null ? SECURITY_WEP : SECURITY_NONE;
    }

    /* 判断当前手机是否连接上wifi */
    private boolean isWifiConnected() {

        // Asks only about the Wi-Fi network type, so a mobile data connection counts as not
        // connected.
        NetworkInfo netInfo = ((ConnectivityManager) getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (netInfo.isConnected())
            return true;
        else
            return false;
    }

    /**
     * SSID of the connected network captured by initUI; null if it was never read.
     */
    public String mSSIDString;

    private void nextStep() {

        // An empty SSID after trimming returns silently without opening the next screen; the
        // password is not trimmed, so leading and trailing spaces reach the QR code.
        String SSID = ssid.getText().toString().trim();
        if (SSID.equals("")) {
            return;
        }
        String pwd = edtPassword.getText().toString();

        Intent genQrIntent = new Intent(this, GenQRCode.class);


        genQrIntent.putExtra(WIFI_SSID_KEY, SSID);
        genQrIntent.putExtra(WIFI_PWD_KEY, pwd);

        // If the user edited the name away from the connected one, BSSID and type are left out,
        // and GenQRCode then builds two-line content.
        if (SSID.equals(mSSIDString)) {
            genQrIntent.putExtra(WIFI_BSSID_KEY, getBSSID());
            genQrIntent.putExtra(WIFI_PWD_TYPE_KEY, getSecurityType());
        }
        // COMPLETE_REQUEST lets onActivityResult recognise GenQRCode's reply.
        startActivityForResult(genQrIntent, COMPLETE_REQUEST);
    }

    private void showWifiConectDialog() {

        new AlertDialog.Builder(this).setMessage(R.string.wificonf_warn)
                .setNegativeButton(R.string.wificonf_setWifi, new DialogInterface.OnClickListener() {
                    /*点击 设置 */
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        HikStat.onEvent(GatherWifiInfoActivity.this, HikAction.ACTION_my_set_security_wifi_confirm);
                        // Opens the system Wi-Fi settings on top of this activity, which stays
                        // open underneath.
                        Intent mIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(mIntent);
                    }
                }).setPositiveButton(R.string.wificonf_back, new DialogInterface.OnClickListener() {
                    /*点击 返回 */
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        HikStat.onEvent(GatherWifiInfoActivity.this, HikAction.ACTION_my_set_security_wifi_cancel);
                        // Dismisses only while the activity is still alive, then goes back.
                        if (!isFinishing())
                            dialog.dismiss();

                        GatherWifiInfoActivity.this.onBackPressed();
                    }
                }).show();
    }


    @Override
    public void onStart() {
        // Adds nothing to the base behaviour; the Wi-Fi check from onCreate is not repeated when
        // the user returns from the settings screen.
        super.onStart();
    }


    @Override
    public void finish() {
        super.finish();
        // Applies the fade_down exit animation to every close that goes through finish.
        overridePendingTransition(0, R.anim.fade_down);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The complete button in GenQRCode sends true, so this screen returns RESULT_OK and
        // closes. Its cancel button sends false, so this screen closes without setting a result.
        // Back and next in GenQRCode set no result, giving RESULT_CANCELED, so this screen stays
        // open.
        if(requestCode == COMPLETE_REQUEST && resultCode == Activity.RESULT_OK){
            if(data.getBooleanExtra(IS_REFEARSH, false)){
                setResult(Activity.RESULT_OK);
                onBackPressed();
                return;
            }
            finish();
        }
    }


    /**
     * Toggles the password between masked and visible, keeping the button's selected state equal
     * to "visible".
     */
    public void onViewClicked() {
        if (pwdStatusBtn.isSelected()) {
            pwdStatusBtn.setSelected(false);
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            pwdStatusBtn.setSelected(true);
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // The cursor goes to the trimmed length, so for "abc" followed by two spaces it lands at
        // 3, before the spaces.
        edtPassword.setSelection(edtPassword.getText().toString().trim().length());
    }
}
