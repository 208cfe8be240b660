/*
 * Changes either the SSID or the password of one Wi-Fi entry on a router device, as chosen by an
 * integer extra, and sends the change to the server. onCreate reads the extras and then builds an
 * editor with input filters and a byte-length rule that enables the confirm button. Confirm asks
 * for confirmation, doModify calls the SDK on a pooled thread, and the outcome returns as a
 * MyHandler message. On success the updated WifiInfo goes back to the caller as the activity
 * result.
 */
package com.videogo.add.router;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.videogo.add.R;
import com.videogo.common.HikHandler;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.main.RootActivity;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.restful.bean.resp.WifiInfo;
import com.videogo.util.ActivityUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.util.ThreadManager;
import com.videogo.util.Utils;
import com.videogo.widget.TitleBar;
import com.videogo.widget.WaitDialog;
import com.videogo.widget.inputfilter.BytesLengthFilter;
import com.videogo.widget.inputfilter.IllegalWordFilter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RouterDeviceWifiNameActivity extends RootActivity {

    /**
     * Codes that doModify's worker uses to report its outcome to mHandler.
     */
    public static final int MSG_UPDATA_DEVICE_NAME_FAIL = 1001;
    public static final int MSG_UPDATA_DEVICE_NAME_SUCCESS = 1002;

    /**
     * Values of the flag extra; TYPE_NAME is also the default when the extra is absent.
     */
    public static final int TYPE_NAME = 1;
    public static final int TYPE_PASSWORD = 2;

    public TitleBar mTitleBar;
    public Button mTitleRightButton;
    public EditText mNameText;
    public ImageButton mNameDelButton;

    public WaitDialog mWaitDialog;
    public Handler mHandler;

    public VideoGoNetSDK mNetSDK;

    /**
     * Minimum UTF-8 byte count before confirm is enabled; initData sets 1 for the name and 8 for
     * any other flag.
     */
    public int mMinByteLength = 1;

    public WifiInfo mWifiInfo;
    public String mDeviceSerial;

    public int mType;
    public String mNameString;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.router_device_wifi_name_page);
        // initData must run before initTitleBar and initViews, which branch on mType and read
        // mWifiInfo.
        findViews();

        initData();

        initTitleBar();

        initViews();
    }

    private void findViews() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setBackButton(R.drawable.common_title_cancel_selector);

        mNameText = (EditText) findViewById(R.id.name_text);
        mNameDelButton = (ImageButton) findViewById(R.id.name_del);
    }

    private void initData() {
        mHandler = new MyHandler(this);
        mNetSDK = VideoGoNetSDK.getInstance();
        mType = getIntent().getIntExtra("com.oblatix.smart.EXTRA_FLAG", TYPE_NAME);
        mMinByteLength = mType == TYPE_NAME ? 1 : 8;
        mWifiInfo =  getIntent().getParcelableExtra("com.oblatix.smart.EXTRA_WIFI_INFO");
        mDeviceSerial = getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");
        mWaitDialog = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDialog.setCancelable(false);
    }

    private void initTitleBar() {
        mTitleBar.setTitle(mType == TYPE_NAME ? R.string.wifi_name : R.string.wifi_password);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });
        // Kept in a field so the text watcher in initViews can enable or disable it.
        mTitleRightButton = mTitleBar.addRightTextButton(R.string.confirm,
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        confirm();
                    }
                });
    }

    private void initViews() {

        mNameText.setHint(mType == TYPE_NAME ? R.string.wifi_name_hint : R.string.wifi_password_hint);
        // The name gets a 32-byte limit plus IllegalWordFilter with a class of backslash, slash,
        // colon, asterisk, question mark, double quote, angle brackets, pipe, single quote,
        // percent and space; the password gets WifiPasswordFilter and a 32-byte limit.
        mNameText.setFilters(mType == TYPE_NAME ? new InputFilter[] {
                new BytesLengthFilter(32), new IllegalWordFilter(this,
                "[\\\\/:\\*\\?\"<>\\|'% ]", getText(R.string.camera_name_contain_illegel_word))
        }
                :new InputFilter[] {new WifiPasswordFilter(),new BytesLengthFilter(32)});
        mNameText.setInputType(mType == TYPE_NAME ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        mNameText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                                                    int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                // Bytes are counted rather than characters: for a password, "abc1234" is 7 bytes
                // and keeps confirm disabled, while "abc12345" reaches 8 and enables it.
                boolean condition = Utils.countTextBytes(s.toString(), "UTF-8") >= mMinByteLength;
                mTitleRightButton.setEnabled(condition);
            }
        });

        // The watcher is added before this call so that the initial text also sets the button: the
        // current SSID for a name, and empty (thus disabled) for a password. mWifiInfo must be
        // present for the name type.
        mNameText.setText(mType == TYPE_NAME ? mWifiInfo.getSsid() : null);
        mNameText.setSelection( mNameText.getText() != null ? mNameText.getText().length() : 0);


        mNameDelButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mNameText.setText(null);
            }
        });

    }

    private void confirm() {
        // The trimmed text is what gets sent; only the name type rejects an empty value here.
        mNameString = mNameText.getText().toString().trim();
        if (mType == TYPE_NAME && TextUtils.isEmpty(mNameString)) {
            showToast(R.string.company_addr_is_empty);
            return;
        }
        // The positive button, labelled common_cancel, does nothing; the negative one, labelled
        // common_sure, starts doModify.
        new AlertDialog.Builder(this).setMessage(R.string.wifi_name_modify_prompt)
                .setPositiveButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(R.string.common_sure, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        doModify();
                    }
                })
                .show();
    }

    private void doModify() {

        // Offline, only a toast is shown; neither the wait dialog nor a request starts.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showToast(R.string.offline_warn_text);
            return;
        }
        mWaitDialog.show();

        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                // 100000 means success
                int errorcode = 100000;
                String errorString = null;
                try {
                    // A mType matching neither case makes no call and leaves errorcode at the
                    // success value.
                    switch (mType) {
                        case TYPE_NAME :
                            mNetSDK.updateRouterWifiName(mDeviceSerial,mWifiInfo.getSsidIndex(),mNameString);
                            break;
                        case TYPE_PASSWORD:
                            mNetSDK.updateRouterWifiPassword(mDeviceSerial,mWifiInfo.getSsidIndex(),mNameString);
                            break;
                    }
                } catch (VideoGoNetSDKException e) {
                    errorcode = e.getErrorCode();
                    errorString = e.getResultDes();
                }
                if (errorcode != 100000) {
                    mHandler.obtainMessage(MSG_UPDATA_DEVICE_NAME_FAIL, errorcode, 0, errorString).sendToTarget();
                } else {
                    mHandler.obtainMessage(MSG_UPDATA_DEVICE_NAME_SUCCESS).sendToTarget();
                }
            }
        });
    }

    /**
     * The local WifiInfo is updated to match the change: the new SSID for a name, or encryption
     * type 4 for a password, which itself is not stored. The launching intent is then reused as
     * the result data with RESULT_OK.
     */
    private void handleUpdateSuccess() {
        mWaitDialog.dismiss();
        showToast(R.string.detail_modify_success);

        switch (mType) {
            case TYPE_NAME:
                mWifiInfo.setSsid(mNameString);
                break;
            case TYPE_PASSWORD:
                mWifiInfo.setEncryptType(4);
                break;
        }

        Intent data = getIntent();
        data.putExtra("com.oblatix.smart.EXTRA_WIFI_INFO",mWifiInfo);
        setResult(Activity.RESULT_OK,data);

        finish();
    }

    private void handleUpdateFail(int errorcode, String errorString) {
        mWaitDialog.dismiss();

        // Three codes get dedicated handling: the session handler, a toast with
        // R.string.camera_not_online, and the hardware error handler; any other code shows the
        // server description with R.string.detail_modify_fail.
        switch (errorcode) {
            case 99997:
                ActivityUtil.handleSessionException(this);
                break;
            case 102003:
                showToast(errorString, errorcode, R.string.camera_not_online);
                break;
            case 106002:
                ActivityUtil.handleHardwareError(this);
                break;
            default:
                showToast(errorString, errorcode, R.string.detail_modify_fail, true);
                break;
        }
    }

    /**
     * Every close, including back and success, uses the fade_down exit animation.
     */
    @Override public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.fade_down);
    }

    public class MyHandler extends HikHandler {
        public MyHandler(Object object) {
            super(object);
        }

        @Override public void handleMessage(Message msg) {
            // Results that arrive after the screen began finishing are dropped, so no dialog or
            // toast work runs on a closing activity.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case MSG_UPDATA_DEVICE_NAME_FAIL:
                    handleUpdateFail(msg.arg1, (String) msg.obj);
                    break;
                case MSG_UPDATA_DEVICE_NAME_SUCCESS:
                    handleUpdateSuccess();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each inserted chunk is kept whole only if all its characters are letters, digits or
     * underscore; otherwise the whole chunk is dropped, so pasting "ab-c" inserts nothing.
     */
    public class WifiPasswordFilter implements InputFilter {
        private WifiPasswordFilter() {
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            CharSequence part = source.subSequence(start, end);

            String regEx = "^[A-Za-z0-9_]+$";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(part);
            // A deletion passes an empty chunk, which fails the "+" pattern and returns "",
            // replacing nothing with nothing, so deletes still work.
            if (m.matches()) {
                return null;
            }
            return "";
        }
    }
}
