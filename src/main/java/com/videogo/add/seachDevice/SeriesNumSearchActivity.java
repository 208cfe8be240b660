package com.videogo.add.seachDevice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.add.R;
import com.videogo.add.center.AutoWifiConnectingActivity;
import com.videogo.add.repairedevice.RepaireDeviceActivity;
import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.model.v3.device.SearchDeviceInfo;
import com.videogo.ui.BaseActivity;
import com.videogo.widget.TitleBar;

import org.parceler.Parcels;

import java.util.Locale;

import butterknife.ButterKnife;

/**
 * Adds a device by its serial number: the serial comes from the page that opened this one (QR
 * scan, activation, router introduction) or is typed in, and is searched on the server. A device
 * that can be added (found, or found offline and waiting for its network setup) goes on, once the
 * user confirms it is powered on, to the adding flow (AutoWifiConnectingActivity) with the search
 * result and the model's configuration. A device already added by the user, or by another
 * account, shows the tip for that case instead; other failures are told in a toast.
 */
@Route(path = "/adddevice/SeriesNumSearchActivity", extras = 5)
public class SeriesNumSearchActivity extends BaseActivity<SeriesNumSearchContract.Presenter>
        implements SeriesNumSearchContract.View {

    /** Set by a later add step that changed the device: the search runs again on resume. */
    public static boolean forceRefresh = false;

    private static final String EXTRA_DEVICE_ID = "com.oblatix.smart.EXTRA_DEVICE_ID";
    private static final String EXTRA_VERIFY_CODE = "com.oblatix.smart.EXTRA_VERIFY_CODE";
    private static final String EXTRA_DEVICE_TYPE = "com.oblatix.smart.EXTRA_DEVICE_TYPE";
    private static final String EXTRA_DEVICE_MODE = "com.oblatix.smart.EXTRA_DEVICE_MODE";
    private static final String EXTRA_SUPPORT_WIFI = "com.oblatix.smart.EXTRA_SUPPORT_WIFI";
    private static final String EXTRA_DEVICE_VERSION = "com.oblatix.smart.EXTRA_DEVICE_VERSION";
    private static final String EXTRA_DEVICE_CONFIG_INFO = "com.oblatix.smart.EXTRA_DEVICE_CONFIG_INFO";

    /** Search answers (error codes of the device search). */
    static final int SEARCH_ADDED_BY_SELF = 105000;
    static final int SEARCH_ADDED_BY_OTHERS = 105001;
    static final int SEARCH_ADDED_BY_OTHERS_2 = 102002;
    static final int SEARCH_ADDED_BY_OTHERS_3 = 101026;
    static final int SEARCH_NOT_EXIST = 102000;
    static final int SEARCH_NOT_ONLINE = 102003;

    public TextView tvDeleteDeviceTip;
    public TextView tvShareDeviceTip;
    public TextView tvUnbindDeviceTip;
    public CheckBox mCkbElectricOn;
    public TextView mTvElectricOn;
    public LinearLayout llyElectricOnTip;

    private EditText mSerialEdit;
    private Button mNextButton;

    private String mVerifyCode;
    private String mDeviceType;
    private String mDeviceMode;
    private Bundle mExtras;

    /** Serial of the last search, and what it found; null until a search gives a device to add. */
    private String mSearchedSerial;
    private SearchDeviceInfo mSearchDeviceInfo;
    private DeviceConfigInfo mDeviceConfigInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.series_num_search_page);
        ButterKnife.bind(this);
        setPresenter(new SeriesNumSearchPresenter(this, this));

        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.series_num_search_title);
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mSerialEdit = (EditText) findViewById(R.id.series_num_edit);
        mNextButton = (Button) findViewById(R.id.manual_next_btn);

        mExtras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        String serial = mExtras.getString(EXTRA_DEVICE_ID);
        mVerifyCode = mExtras.getString(EXTRA_VERIFY_CODE);
        mDeviceType = mExtras.getString(EXTRA_DEVICE_TYPE);
        mDeviceMode = mExtras.getString(EXTRA_DEVICE_MODE);
        showResult(0);
        if (!TextUtils.isEmpty(serial)) {
            mSerialEdit.setText(serial);
            search();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (forceRefresh) {
            forceRefresh = false;
            search();
        }
    }

    /**
     * The serial as the server knows it: trimmed and upper case; null when nothing is typed.
     */
    static String normalizeSerial(String input) {
        if (input == null) {
            return null;
        }
        String serial = input.trim().toUpperCase(Locale.ENGLISH);
        return serial.length() == 0 ? null : serial;
    }

    private void search() {
        String serial = normalizeSerial(mSerialEdit.getText().toString());
        if (serial == null) {
            showToast(R.string.serial_number_is_null);
            return;
        }
        mSearchedSerial = serial;
        mSearchDeviceInfo = null;
        mDeviceConfigInfo = null;
        showResult(0);
        showSearchingPage();
        getPresenter().searchCameraBySN(serial, mDeviceType, mDeviceMode);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_ckb_electric_on || id == R.id.lly_ckb_electric_on_tip) {
            if (mCkbElectricOn != null) {
                mCkbElectricOn.setChecked(!mCkbElectricOn.isChecked());
            }
        } else if (id == R.id.manual_next_btn) {
            String serial = normalizeSerial(mSerialEdit.getText().toString());
            if (mSearchDeviceInfo == null || serial == null || !serial.equals(mSearchedSerial)) {
                search();
            } else if (mCkbElectricOn == null || mCkbElectricOn.isChecked()) {
                gotoAddDevice();
            } else {
                showToast(R.string.series_num_search_power_on_first);
            }
        } else if (id == R.id.unbind_device_tip) {
            RepaireDeviceActivity.lunch(this, mSearchedSerial);
        }
    }

    private void gotoAddDevice() {
        Bundle bundle = new Bundle(mExtras);
        bundle.putString(EXTRA_DEVICE_ID, mSearchedSerial);
        bundle.putString(EXTRA_VERIFY_CODE, mVerifyCode);
        String model = mSearchDeviceInfo.getModel();
        bundle.putString(EXTRA_DEVICE_TYPE, TextUtils.isEmpty(model) ? mDeviceType : model);
        bundle.putString(EXTRA_DEVICE_VERSION, mSearchDeviceInfo.getVersion());
        bundle.putBoolean(EXTRA_SUPPORT_WIFI, mSearchDeviceInfo.getSupportWifi() > 0);
        if (mDeviceConfigInfo != null) {
            bundle.putParcelable(EXTRA_DEVICE_CONFIG_INFO, Parcels.wrap(mDeviceConfigInfo));
        }
        AutoWifiConnectingActivity.lunch(this, bundle);
    }

    /**
     * 0 hides every result; SEARCH_ADDED_BY_SELF shows the delete tip; SEARCH_ADDED_BY_OTHERS the
     * share tip (and the unbind tip when the device can be unbound); -1 the power-on confirmation.
     */
    private void showResult(int result) {
        setVisible(tvDeleteDeviceTip, result == SEARCH_ADDED_BY_SELF);
        setVisible(tvShareDeviceTip, result == SEARCH_ADDED_BY_OTHERS);
        setVisible(tvUnbindDeviceTip, result == SEARCH_ADDED_BY_OTHERS
                && mSearchDeviceInfo != null && mSearchDeviceInfo.getSupportUnbind() == 1);
        setVisible(llyElectricOnTip, result == -1);
        mNextButton.setText(result == -1 ? R.string.common_next_button_txt : R.string.series_num_search_button);
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onSearchSuccess(SearchDeviceInfo searchDeviceInfo, DeviceConfigInfo deviceConfigInfo) {
        mSearchDeviceInfo = searchDeviceInfo;
        mDeviceConfigInfo = deviceConfigInfo;
        showResult(-1);
    }

    @Override
    public void onSearchFailed(SearchDeviceInfo searchDeviceInfo, int errorCode, String exception,
                               DeviceConfigInfo deviceConfigInfo) {
        switch (errorCode) {
            case SEARCH_NOT_ONLINE:
                // Found but offline: it still goes on, its network is set up while adding.
                if (searchDeviceInfo != null) {
                    onSearchSuccess(searchDeviceInfo, deviceConfigInfo);
                    return;
                }
                showToast(R.string.add_device_failed_not_online);
                break;
            case SEARCH_ADDED_BY_SELF:
                mSearchDeviceInfo = null;
                showResult(SEARCH_ADDED_BY_SELF);
                break;
            case SEARCH_ADDED_BY_OTHERS:
            case SEARCH_ADDED_BY_OTHERS_2:
            case SEARCH_ADDED_BY_OTHERS_3:
                mSearchDeviceInfo = searchDeviceInfo;
                showResult(SEARCH_ADDED_BY_OTHERS);
                mSearchDeviceInfo = null;
                break;
            case SEARCH_NOT_EXIST:
                mSearchDeviceInfo = null;
                showToast(R.string.auto_wifi_device_not_exist);
                break;
            default:
                mSearchDeviceInfo = null;
                if (!TextUtils.isEmpty(exception)) {
                    showToast(exception);
                } else {
                    showToast(R.string.auto_wifi_add_device_failed);
                }
                break;
        }
    }

    @Override
    public void showSearchingPage() {
        showWaitingDialog(getString(R.string.series_num_searching));
    }

    @Override
    public void dissmissSearchingPage() {
        dismissWaitingDialog();
    }

    @Override
    public void onRepaireDeviceResult(boolean isSuccess, int code, String errorMessage) {
        if (isSuccess) {
            search();
        } else if (!TextUtils.isEmpty(errorMessage)) {
            showToast(errorMessage);
        } else {
            showToast(R.string.auto_wifi_add_device_failed);
        }
    }
}
