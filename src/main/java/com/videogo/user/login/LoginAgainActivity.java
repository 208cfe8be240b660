/*
 * Lets a user whose login has expired sign in again. It can retry on its own with credentials
 * passed in the launching intent. The user name comes from the intent or the stored account, and
 * the password comes only from the intent. login() checks the fields and network, then calls the
 * login service on a pooled thread. The worker thread reports back through MyHandler messages.
 * handleLoginSuccess closes the page, while handleLoginFail maps the error code to a toast or to
 * another flow such as code verification or a terminal or hardware check.
 */
package com.videogo.user.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblatix.xrouter.XRouter;
import com.videogo.common.HikHandler;
import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.user.LoginResp;
import com.videogo.main.RootActivity;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.user.R;
import com.videogo.user.VerifyCodeActivity;
import com.videogo.user.utils.ActivityUtils;
import com.videogo.user.utils.ShortcutUtils;
import com.videogo.util.ActivityUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.util.ThreadManager;
import com.videogo.util.Utils;
import com.videogo.widget.WaitDialog;
import com.videogo.xrouter.navigator.ServiceNavigator;

/**
 * 重新登录
 */
public class LoginAgainActivity extends RootActivity implements View.OnClickListener {
    public static final String TAG = "LoginAgainActivity";
    public RelativeLayout mLoginAgainRl = null;
    public TextView mUserNameEt = null;
    public EditText mPasswordEt = null;
    public String mUserName = null;
    public String mPassword = null;
    public RelativeLayout mLoginRyt = null;
    /**
     * 本地信息管理模块
     */
    public LocalInfo mLocalInfo = null;
    /**
     * 操作后的消息提示
     */
    public MyHandler mMsgHandler = null;
    /**
     * 请稍候对话框
     */
    public WaitDialog mWaitDlg = null;
    /**
     * Set on the worker thread from a failed login response and read on the main thread by the
     * terminal-limit and hardware-error branches of handleLoginFail.
     */
    public String mLoginErrPhone;

    /**
     * For a failure message, arg1 carries the error code and obj carries the server's description
     * string.
     */
    public static final int MSG_LOGIN_SUCCESS = 1;
    public static final int MSG_LOGIN_FAIL = 2;

    private void findViews() {
        mLoginAgainRl = (RelativeLayout) findViewById(R.id.login_again_rl);
        mUserNameEt = (TextView) findViewById(R.id.username_et);
        mPasswordEt = (EditText) findViewById(R.id.password_et);
        // The password field accepts at most 16 characters, so a longer password passed in the
        // intent is cut when setUIData puts it in the field.
        mPasswordEt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
        mLoginRyt = (RelativeLayout) findViewById(R.id.login_rty);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setWindowSecure(getWindow());
        setContentView(R.layout.login_again_page);
        showToast(R.string.permission_out_of_date);
        // init must run before initData, because initData falls back to mLocalInfo when no user
        // name was passed. setListener needs the views that findViews binds. The fields are only
        // copied into the views in onResume.
        init();
        initData();
        findViews();
        setListener();
    }

    private void init() {
        mLocalInfo = LocalInfo.getInstance();
        mMsgHandler = new MyHandler(this);
        // 请稍候对话框
        mWaitDlg = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDlg.setCancelable(false);
    }

    /**
     * 获取传送过来的信息
     */
    private void initData() {
        // Both extras are optional. Without a "userName" extra the stored user name is used.
        // Without a "password" extra mPassword stays null, so setUIData shows an empty field and
        // does not log in on its own.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mUserName = bundle.getString("userName");
            mPassword = bundle.getString("password");
        } else {
            LogUtil.errorLog("LoginAgainActivity", "getData->mBundle is null");
        }
        if (TextUtils.isEmpty(mUserName)) {
            mUserName = mLocalInfo.getUserName();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeHandler(mMsgHandler);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fields are refilled and, when a password is held, login is retried on every resume,
        // not only the first one. After a failed attempt mPassword still holds the typed text, so
        // coming back to this page tries again.
        setUIData();
    }

    private void setListener() {
        mLoginRyt.setOnClickListener(LoginAgainActivity.this);

    }

    private void sendMessage(int what) {
        sendMessage(what, 0, null);
    }

    private void sendMessage(int what, int arg1, Object obj) {
        if (mMsgHandler != null) {
            // Message.obtain takes a pooled message. When the handler is null the result is
            // dropped without any callback.
            Message msg = Message.obtain();
            msg.what = what;
            msg.arg1 = arg1;
            msg.obj = obj;
            mMsgHandler.sendMessage(msg);
        }
    }

    private void setUIData() {
        mUserNameEt.setText(mUserName);
        mPasswordEt.setText(mPassword);

        if (!TextUtils.isEmpty(mPassword)) {
            login();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mLoginRyt) {
            login();
        }
    }

    private void login() {

        // Credentials are read back from the views rather than the fields, so anything the user
        // edited replaces the values that came from the intent.
        mUserName = mUserNameEt.getText().toString();
        if (mUserName.equals("")) {
            showToast(R.string.login_user_name_is_null);
            return;
        }

        mPassword = mPasswordEt.getText().toString();
        if (TextUtils.isEmpty(mPassword)) {
            showToast(R.string.login_password_is_null);
            return;
        }


        if (!NetworkUtil.isNetworkAvailable(this)) {
            showToast(R.string.login_fail_network_exception);
            return;
        }

        // The account is stored before the request is sent. On success it is stored again through
        // setLoginInfo, together with the token and the user type.
        mLocalInfo.setAccountInfo(mUserName, mPassword, "");
        // The form is hidden and a wait dialog that cannot be cancelled stays up until MyHandler
        // delivers either a success or a failure.
        mLoginAgainRl.setVisibility(View.INVISIBLE);
        mWaitDlg.show();
        ThreadManager.getLongPool().execute(new Runnable() {

            @Override
            public void run() {
                // If login returns null without throwing, this default stays in place, and
                // handleLoginFail takes its default branch with a null description.
                int errorCode = 100000;
                String errorInfo = null;

                String loginToken = null;

                try {
                    loginToken = XRouter.getRouter().create(ServiceNavigator.class).getLoginService().login(mUserName, mPassword, null);
                } catch (VideoGoNetSDKException e) {
                    errorCode = e.getErrorCode();
                    errorInfo = e.getResultDes();
                    // The phone is cleared first, so a number from an earlier failed attempt
                    // cannot leak into this one. It is taken from the response's phone, or else
                    // from its terminalData.
                    mLoginErrPhone = null;
                    if (e.getObject() instanceof LoginResp) {
                        mLoginErrPhone = ((LoginResp) e.getObject()).phone;
                        if (mLoginErrPhone == null && ((LoginResp) e.getObject()).terminalData != null) {
                            mLoginErrPhone = ((LoginResp) e.getObject()).terminalData.phone;
                        }
                    }
                }

                // A failure while fetching user info is only printed and success is still
                // reported. In that case setLoginInfo is skipped, and only the earlier
                // setAccountInfo call has been stored.
                if (loginToken != null) {
                    // 更新微门户快捷方式
                    ShortcutUtils.updateUserMicroportalShortcut();
                    try {
                        UserInfo userInfo = UserRepository.getUserInfo().get();
                        if (userInfo != null) {
                            mLocalInfo.setLoginInfo(loginToken, mUserName,
                                mPassword, userInfo.getUserType());
                        }
                    } catch (VideoGoNetSDKException e) {
                        e.printStackTrace();
                    }

                    sendMessage(MSG_LOGIN_SUCCESS);
                } else {
                    sendMessage(MSG_LOGIN_FAIL, errorCode, errorInfo);
                }
            }
        });
    }

    private void handleLoginSuccess() {

        // The wait dialog is dismissed only while the activity is not finishing, and then the page
        // closes.
        if (!this.isFinishing()) {
            mWaitDlg.dismiss();
        }
        this.finish();
    }

    private void handleLoginFail(int errorCode, String desc) {

        if (!this.isFinishing()) {
            mWaitDlg.dismiss();
        }

        // The form is shown again so that, after any error other than the ones that leave this
        // page, the user can edit and retry.
        mLoginAgainRl.setVisibility(View.VISIBLE);
        // Most codes map to a fixed fallback message passed with the server description. 101015
        // moves on to code verification and finishes this page. 101069 and 106002 hand
        // mLoginErrPhone to other flows. Any other code, 100000 included, shows the password-error
        // fallback and is logged.
        switch (errorCode) {
        case 99991:
            showToast(desc, errorCode, R.string.login_fail_network_exception);
            break;
        case 99999:
            showToast(desc, errorCode, R.string.login_fail_server_exception);
            break;
        case 101013:
            showToast(desc, errorCode, R.string.login_user_name_error);
            break;
        case 101014:
            showToast(desc, errorCode, R.string.login_password_error);
            break;
        case 101015:
            toVerifyCodeActivity();
            break;
        case 101016:
            showToast(desc, errorCode, R.string.login_fail_user_freeze);
            break;
        case 101069:
            ActivityUtils.handleLoginTerminalSuperLimit(this, false, mLoginErrPhone);
            break;
        case 106002:
            handleHardwareError();
            break;
        default:
            showToast(desc, errorCode, R.string.login_password_error, true);
            LogUtil.errorLog(TAG, "handleLoginFail->unknown error, errCode:" + errorCode);
            break;
        }
    }

    private void handleHardwareError() {
        Bundle bundle = new Bundle();
        bundle.putString("account", mUserName);
        bundle.putString("password", mPassword);
        bundle.putString("com.oblatix.smart.EXTRA_PHONE_NO", mLoginErrPhone);
        // Hands the current credentials and the phone from the failed response to the shared
        // hardware-error handling.
        ActivityUtil.handleHardwareError(this, mUserName, mPassword, mLoginErrPhone);
    }

    /**
     * 去验证页面
     */
    private void toVerifyCodeActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("userName", mUserName);
        bundle.putString("password", mPassword);
        // The "login_again" flag is passed with the credentials, so the verification page knows it
        // was opened from this page. This page then finishes.
        bundle.putBoolean("login_again", true);
        Intent intent = new Intent(LoginAgainActivity.this, VerifyCodeActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        this.finish();
    }

    // 回调Handler类
    public class MyHandler extends HikHandler {

        public MyHandler(Context context) {
            super(context);
        }

        @Override
        public void handleMessage(Message msg) {

            // Results that arrive after the activity has begun finishing are ignored, so no dialog
            // or view is touched on a closing page.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case MSG_LOGIN_SUCCESS:
                    handleLoginSuccess();
                    break;
                case MSG_LOGIN_FAIL:
                    handleLoginFail(msg.arg1, (String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }
}
