/*
 * Lets the user rename a device: the device is looked up by the ID in the intent extra and its
 * current name fills the field. The presenter then fetches recommended names, which are shown as a
 * grid of tappable labels, and Next sends the trimmed name to the presenter. After a successful
 * rename, a device that is not a child opens the React Native group setting screen, while a child
 * device goes back to the main tab. Views are injected by ButterKnife, so every method that
 * touches them depends on bind having run first.
 */
package com.videogo.add.configdevice;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.add.R;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.reactnative.navigator.RNDeviceSettingNavigator;
import com.videogo.ui.BaseActivity;
import com.videogo.util.ActivityUtil;
import com.videogo.util.LogUtil;
import com.videogo.widget.TitleBar;
import com.videogo.widget.UnscrollableGridView;
import com.videogo.widget.inputfilter.IllegalWordFilter;

@Route(path = "/adddevice/ConfigDeviceNameActivity", extras = 5)
public class ConfigDeviceNameActivity extends BaseActivity<ConfigDeviceNameContract.Presenter> implements ConfigDeviceNameContract.View {
    public static final String TAG = ConfigDeviceNameActivity.class.getName();

    public TitleBar mTitleBar;
    public EditText mNameText;
    public UnscrollableGridView mCommonNameGridview;
    public LinearLayout mCommonNameLayout;
    public Button mBtnNext;

    public CommonNameGridViewAdapter mAdapter;

    public DeviceInfo mDevice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config_device_name_page);
        // Must come before initTitle and initView, because the view fields stay null until the
        // binding fills them.
        ButterKnife.bind(this);
        initTitle();
        initData();
        // An unknown ID yields no cached device, so the screen closes before initView, which would
        // dereference mDevice.
        if (mDevice == null) {
            finish();
            return;
        }
        initView();
        // The presenter is created only once the views exist, because its callbacks write to them;
        // the device type selects which recommended names come back.
        setPresenter(new ConfigDeviceNamePresenter(this, this));
        getPresenter().getRecommendDeviceNames(mDevice.getDeviceType());
    }

    private void initData() {
        String deviceId = getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");
        // Reads only the local cache; no network fetch happens here, so a device missing from the
        // cache ends the screen.
        mDevice = DeviceRepository.getDevice(deviceId, DeviceDataSource.ALL_FILTER).local();
    }

    private void initTitle() {
        mTitleBar.setTitle(R.string.device_name_title);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfigDeviceNameActivity.this.onBackPressed();
            }
        });
    }

    private void initView() {
        // Limits input to 50 characters and rejects any of \ / : * ? " < > | ' % with the
        // illegal-word message.
        mNameText.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(50),
                new IllegalWordFilter(this,"[\\\\/:\\*\\?\"<>\\|'%]", getText(R.string.camera_name_contain_illegel_word)),
        });
        mNameText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace does not count: a field holding "   " trims to length 0 and disables
                // Next.
                mBtnNext.setEnabled(editable != null && editable.toString().trim().length() > 0);
            }
        });
        // setText fires afterTextChanged, so Next's enabled state matches the prefilled name; the
        // cursor then moves to the end.
        mNameText.setText(mDevice.getName());
        mNameText.setSelection(mNameText.getText().toString().length());
    }

    @Override
    public void onBackPressed() {
        // Back always lands on the main tab instead of returning to the previous screen.
        ActivityUtil.goToMainTab(this, true);
        finish();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.name_del) {
            // Clearing the text fires the watcher, which disables Next.
            mNameText.setText(null);
        } else if (id == R.id.btnNext) {
            // isChild decides which of the presenter's two update paths runs.
            getPresenter().modifyDeviceName(mDevice.getDeviceSerial(), mNameText.getText().toString().trim(), mDevice.isChild());
        }
    }

    @Override
    public void onGetRecommendDeviceNamesSuccess(final String[] names) {
        // A null or empty array hides the whole recommendation section.
        if (names != null && names.length > 0) {
            mCommonNameLayout.setVisibility(View.VISIBLE);
            mAdapter = new CommonNameGridViewAdapter(this, names);
            mCommonNameGridview.setAdapter(mAdapter);
            mAdapter.setOnClickListener(new CommonNameGridViewAdapter.OnClickListener() {
                @Override
                public void onItemClick(BaseAdapter parent, View view, int position) {
                    // Filling the field from a label also re-runs the watcher, so Next becomes
                    // enabled; the keyboard is then hidden.
                    mNameText.setText(mAdapter.getItem(position));
                    mNameText.setSelection(mNameText.getText().length());
                    hideSoftInput();
                }
            });
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        } else {
            mCommonNameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetRecommendDeviceNamesFailed(int errorCode, String msg) {
        LogUtil.errorLog(TAG, "获取推荐名称失败,errorCode:" + errorCode + ",errorMsg:" + msg);
        mCommonNameLayout.setVisibility(View.GONE);
    }

    @Override
    public void onModifyDeviceNameSuccess() {
        if (mDevice != null && !mDevice.isChild()) {
            // The flag passed on is 1 when getCamera(1) returns a camera and 0 otherwise.
            boolean isSupportEncrypt = mDevice.getCamera(1) != null;
            RNDeviceSettingNavigator.openModuleGroupSetting(this, mDevice.getDeviceSerial(), isSupportEncrypt ? 1 : 0, CameraGroupHelper.INSTANCE.getCurrentGroupId(), true);
        } else {
            // Child devices skip the group setting screen.
            ActivityUtil.goToMainTab(this, true);
            finish();
        }
    }

    @Override
    public void onModifyDeviceNameFailed(int error, String msg) {
        // Passes the server message, the error code and the set_failed string to the base toast
        // helper.
        showToast(msg, error, R.string.set_failed, true);
    }

    private void hideSoftInput() {
        // With no focused view there is no window token to hide the keyboard from.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
