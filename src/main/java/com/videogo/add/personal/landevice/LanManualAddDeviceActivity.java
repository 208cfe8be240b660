/*
 * Screen where the user types a LAN device's IP, port, account and password, then presses the
 * title bar's complete button to add it. The input is checked for empty fields, saved to
 * LanDevicePwdManage so the form is refilled next time, and sent to the presenter's login. On
 * login success the device is registered with LanDeviceManage, its password is saved by serial
 * number, and its abilities are fetched; success of that last step closes the screen with
 * RESULT_OK. Failures show a dialog and leave the form open for another try.
 */
package com.videogo.add.personal.landevice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.neutral.netsdk.NET_DVR_DEVICEINFO_V30;
import com.videogo.add.R;
import com.videogo.device.LanDeviceInfo;
import com.videogo.device.LanDeviceManage;
import com.videogo.device.LanDevicePwdManage;
import com.videogo.ui.BaseActivity;
import com.videogo.util.CommonUtils;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.LogUtil;
import com.videogo.widget.TitleBar;

import java.util.StringTokenizer;

public class LanManualAddDeviceActivity extends BaseActivity<LanDeviceListContract.Presenter> implements LanDeviceListContract.View {


    public final static String TAG = LanManualAddDeviceActivity.class.getName();
    public EditText landDeviceIp;

    public EditText landDevicePort;
    public EditText landDeviceAccount;
    public EditText landDevicePwd;
    /**
     * Text of the last failed input check, set by checkInputData and shown as a toast.
     */
    public String mErrorTip = "";

    /**
     * Record built on each complete press; the login callbacks later read and update this same
     * instance.
     */
    public LanDeviceInfo lanDeviceInfo;

    /**
     * Checks fields in the order IP, port, account, password and stops at the first empty one, so
     * with both IP and port blank only the IP message is set. Only emptiness is checked here; IP
     * format is checked separately when the IP field loses focus.
     */
    private boolean checkInputData() {

        if (TextUtils.isEmpty(landDeviceIp.getText().toString())) {
            mErrorTip = getResources().getString(R.string.landevice_ip_empty);
            return false;
        }

        if (TextUtils.isEmpty(landDevicePort.getText().toString())) {
            mErrorTip = getResources().getString(R.string.landevice_port_empty);
            return false;
        }

        if (TextUtils.isEmpty(landDeviceAccount.getText().toString())) {
            mErrorTip = getResources().getString(R.string.landevice_account_empty);
            return false;
        }

        if (TextUtils.isEmpty(landDevicePwd.getText().toString())) {
            mErrorTip = getResources().getString(R.string.landevice_pwd_empty);
            return false;
        }

        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lan_manual_add_device_activity);
        // Binding must come before initUi, which writes to the bound EditText fields.
        ButterKnife.bind(this);
        // The activity serves as both the view and the Context given to the presenter.
        setPresenter(new LanDeviceListPresenter(this, this));
        initTitleBar();
        initUi();
    }

    private void initTitleBar() {
        TitleBar mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.add_device);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTitleBar.addRightTextButton(getString(R.string.complete_txt), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkInputData()) {
                    // The typed values are remembered before the login, so initUi can refill the
                    // form even if this login fails. IP and port are trimmed; account and password
                    // are kept as typed.
                    LanDevicePwdManage.getInstance().setIp(landDeviceIp.getText().toString().trim());
                    LanDevicePwdManage.getInstance().setPort(landDevicePort.getText().toString().trim());
                    LanDevicePwdManage.getInstance().setLoginName(landDeviceAccount.getText().toString());
                    LanDevicePwdManage.getInstance().setLoginPwd(landDevicePwd.getText().toString());

                    lanDeviceInfo = new LanDeviceInfo();
                    lanDeviceInfo.setSzIPv4Address(landDeviceIp.getText().toString().trim());
                    // The port is parsed as a decimal integer from the trimmed text.
                    lanDeviceInfo.setDwPort(Integer.valueOf(landDevicePort.getText().toString().trim()));

                    getPresenter().login(lanDeviceInfo, landDeviceAccount.getText().toString(), landDevicePwd.getText().toString());
                } else {
                    showToast(mErrorTip);
                }
            }
        });

    }


    private void initUi() {


        // Prefills each field with the last values remembered by the complete button; an empty
        // stored value leaves that field as laid out.
        String ip = LanDevicePwdManage.getInstance().getIp();
        String port = LanDevicePwdManage.getInstance().getPort();
        String loginName = LanDevicePwdManage.getInstance().getLoginName();
        String loginPwd = LanDevicePwdManage.getInstance().getLoginPwd();

        if (!TextUtils.isEmpty(ip)) {
            landDeviceIp.setText(ip);
        }
        if (!TextUtils.isEmpty(port)) {
            landDevicePort.setText(port);
        }
        if (!TextUtils.isEmpty(loginName)) {
            landDeviceAccount.setText(loginName);
        }
        if (!TextUtils.isEmpty(loginPwd)) {
            landDevicePwd.setText(loginPwd);
        }
        landDeviceIp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Warns only when focus leaves the field; an invalid IP does not block the
                // complete button.
                if (!hasFocus) {
                    if (!isIpValid(landDeviceIp.getText().toString())) {
                        showToast(R.string.ipv4_error_tip);
                    }
                }
            }
        });
    }

    public static boolean isIpValid(String ipString) {
        String nums[] = new String[4];
        int[] intnum = new int[4];
        StringTokenizer token = new StringTokenizer(ipString, ".");
        int t = token.countTokens();
        if (t != 4) {
            return false;
        }
        int i = 0;
        try {
            while (token.hasMoreTokens()) {
                nums[i] = token.nextToken();
                intnum[i] = new Integer(nums[i]);
                if (intnum[i] < 0 || intnum[i] > 255) {
                    return false;
                }
                i++;
            }
            if (intnum[0] > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
            return false;
        }
    }


    @Override
    public void onGetDeviceAbilityFailed(int errorCode, String msg) {
        // Shows the error text for the code and keeps the screen open; by this point the device
        // was already added to LanDeviceManage.
        new AlertDialog.Builder(this).setMessage(CommonUtils.getErrorDes(this, R.string.hc_net_error, errorCode)).setPositiveButton(R.string.common_sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onGetDeviceAbilitySuccess(LanDeviceInfo info) {
        // This is the only path that finishes the screen.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onLoaginFailed(int errorCode, String msg) {
        // these codes mean a wrong account or password
        if (errorCode == 330001 || errorCode == 331100) {
            // Clears the password kept on the device record after an account or password
            // rejection.
            lanDeviceInfo.setLoginPwd("");
            new AlertDialog.Builder(this).setMessage(R.string.hc_net_account_pwd_error).setPositiveButton(R.string.common_sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();

        } else {

            new AlertDialog.Builder(this).setMessage(CommonUtils.getErrorDes(this, R.string.hc_net_error, errorCode)).setPositiveButton(R.string.common_sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    @Override
    public void onLoginSuccess(NET_DVR_DEVICEINFO_V30 deviceInfoV30, int wLoginUserID, String pwd) {
        // The serial number arrives as a byte array. trim removes surrounding whitespace and any
        // zero characters, since it drops every char up to U+0020.
        String serialNo = new String(deviceInfoV30.sSerialNumber).trim();
        LogUtil.debugLog(TAG, serialNo);
        lanDeviceInfo.setSzSerialNO(serialNo);

        // The device is registered before updateDevice applies the login result and login ID. The
        // record that updateDevice returns supplies the serial used afterwards.
        LanDeviceManage.getInstance().addDeviceManual(lanDeviceInfo);

        LanDeviceInfo info = LanDeviceManage.getInstance().updateDevice(deviceInfoV30, wLoginUserID);

        // The password is stored under the serial number.
        DevPwdUtil.saveLanDevicePassword(info.getSzSerialNO(), pwd);

        // Looks the device up again by serial to get the DeviceInfoEx that getAvility needs.
        getPresenter().getAvility(LanDeviceManage.getInstance().getLanDevice(info.getSzSerialNO()));
    }
}
