/*
 * An activity that shows an image captcha, takes the typed code and re-sends the login with the
 * user name and password it was started with. The captcha download and the login call run on pool
 * threads. They post message codes to MyHandler, which changes the views, drops messages once the
 * activity is finishing, and sends login failures through a switch on the server error code. When
 * an OAuth extra is present, the bind path is taken instead, and bind results arrive through the
 * AccountBindContract.View callbacks. onCreate must run getData before initUI, because
 * loadingImage reads the user name, LocalInfo and the handler.
 */
package com.videogo.user;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.oblatix.xrouter.XRouter;
import com.videogo.common.ActivityStack;
import com.videogo.common.HikHandler;
import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.user.LoginResp;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.user.common.RelatedBtnTextWatcher;
import com.videogo.user.common.UserTmpInfoKeyEnum;
import com.videogo.user.login.AccountBindActivity;
import com.videogo.user.login.AccountBindContract;
import com.videogo.user.login.AccountBindPresenter;
import com.videogo.user.login.LoginAgainActivity;
import com.videogo.user.presenter.UserPresenter;
import com.videogo.user.utils.ActivityUtils;
import com.videogo.user.utils.ShortcutUtils;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.util.ThreadManager;
import com.videogo.util.Utils;
import com.videogo.widget.TitleBar;
import com.videogo.widget.WaitDialog;
import com.videogo.xrouter.navigator.ServiceNavigator;

import org.jetbrains.annotations.Nullable;

/**
 * get account verify code activity
 *
 */
public class VerifyCodeActivity extends UserBaseActivity implements View.OnClickListener, AccountBindContract.View, UserPresenter.SendCodeCallback {
    public static final String TAG = "VerifyCodeActivity";

    /**
     * Message codes that the worker threads post to MyHandler; each value picks one branch of
     * handleMessage, so all five must stay distinct.
     */
    public static final int MSG_LOAD_IMAGE_SUCCESS = 1;
    public static final int MSG_LOAD_IMAGE_FAIL = 2;
    public static final int MSG_LOGIN_SUCCESS = 3;
    public static final int MSG_LOGIN_FAIL = 4;
    /**
     *是否可以重新获取验证按钮,加载验证码的时候是灰色
     */
    public static final int UPDATE_RESET_STATUS = 7;

    public ProgressBar mVeriyCodeImgBar = null;
    public ImageView mVerifyCodeImgIv = null;
    public EditText mVerifyCodeEt = null;
    public ImageView mDeteleAllTextIv;
    /**
     * Set on the download pool thread in loadingImage and read by handleLoadImageSuccess once
     * MSG_LOAD_IMAGE_SUCCESS arrives.
     */
    public Drawable mVerifyCodeImg = null;
    public MyHandler mMsgHandler = null;
    public String mUserName = null;
    public String mPassword = null;
    /**
     * Read from the "login_again" extra; when true, success does not open the main tab and
     * failures return to LoginAgainActivity instead of the normal login screen.
     */
    public Boolean mIsLoginAgain = false;
    public TitleBar mTitleBar;
    public WaitDialog mWaitDlg = null;
    /**
     * Trimmed text captured in login() on the UI thread and then read by the login worker in
     * doLogin.
     */
    public String mVerifyCode = "";
    public LocalInfo mLocalInfo = null;
    public TextView mResetTextView;
    public AccountBindPresenter mPresenter;

    /** (第三方登陆) */
    public String mOAuth;
    /**
     * Phone number taken from the LoginResp of the last failed doLogin, and later handed to
     * ActivityUtil.handleHardwareError.
     */
    public String mLoginErrPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setWindowSecure(getWindow());
        ActivityStack.getInstance().addSingleActivity(getLocalClassName(), this);
        setContentView(R.layout.pic_verifycode_page);
        // Must precede getData, which reads the presenter back through getPresenter and casts it
        // to AccountBindPresenter.
        setPresenter(new AccountBindPresenter(this, this));
        // Created before initUI, because loadingImage posts the delayed UPDATE_RESET_STATUS to
        // this handler.
        mMsgHandler = new MyHandler(this);
        mWaitDlg = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDlg.setCancelable(false);
        getData();
        findViews();
        initUI();
        initPresenter(this);

    }

    @Override
    public void onSend() {
        // A send-success callback that arrives while the page is not visible is ignored.
        if (isVisiblePage()) {
            getMCodeSendSucceedTask().invoke();
        }
    }

    @Override
    public void onError(int errorCode, @Nullable String errorMsg) {
        // The code and message are passed unchanged to processUnknownError.
        processUnknownError(errorCode,errorMsg);
    }

    private void getData() {
        mLocalInfo = LocalInfo.getInstance();
        mPresenter = (AccountBindPresenter) this.getPresenter();
        // A non-null value makes login() take the bind path; a null value makes it take doLogin.
        mOAuth = getIntent().getStringExtra("com.oblatix.smart.EXTRA_LOGIN_OAUTH");
        Bundle mBundle = this.getIntent().getExtras();
        if (mBundle != null) {
            mUserName = mBundle.getString("userName");
            mPassword = mBundle.getString("password");
            mIsLoginAgain = mBundle.getBoolean("login_again", false);
        } else {
            LogUtil.errorLog(TAG, "getData->mBundle is null");
        }

        // Falls back to the stored user name when the extras are missing or hold an empty name.
        if (TextUtils.isEmpty(mUserName)) {
            mUserName = mLocalInfo.getUserName();
        }

        // finish() does not stop onCreate, so findViews, initUI and the captcha download still run
        // after this.
        if (TextUtils.isEmpty(mPassword)) {
            this.finish();
        }
    }

    private void findViews() {
        mVeriyCodeImgBar = (ProgressBar) findViewById(R.id.verify_code_bar);
        mVerifyCodeImgIv = (ImageView) findViewById(R.id.verify_image_iv);

        Button mCertainBtn = (Button) findViewById(R.id.certain_btn);
        mCertainBtn.setOnClickListener(this);
        mResetTextView = (TextView) findViewById(R.id.reset_tv);
        mResetTextView.setOnClickListener(this);
        mVerifyCodeEt = (EditText) findViewById(R.id.verify_code_et);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        // The title-bar back button leaves for the login or re-login screen, while the common back
        // view below only finishes this activity.
        mTitleBar.addBackButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toLoginActivity();
            }
        });
        mDeteleAllTextIv = (ImageView) findViewById(R.id.user_iv_delete_all_text);
        mDeteleAllTextIv.setOnClickListener(mDeleteAllTextListener);
        // Two watchers on the same field: the first is tied to the confirm button, the second
        // shows or hides the clear-all icon.
        mVerifyCodeEt.addTextChangedListener(new RelatedBtnTextWatcher(mCertainBtn));
        mVerifyCodeEt.addTextChangedListener(mInputContentWatcher);
        findViewById(R.id.user_view_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initUI() {
        loadingImage();
        Button button = (Button) findViewById(R.id.certain_btn);
        // The confirm button starts out disabled with the disabled background, because the field
        // is empty at this point.
        button.setEnabled(false);
        button.setBackgroundResource(R.drawable.user_round_rectangle_8px_disable);
    }

    public View.OnClickListener mDeleteAllTextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mVerifyCodeEt.setText(null);
        }
    };

    public TextWatcher mInputContentWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear icon is shown only while there is text; deleting the last character hides
            // it again.
            if (s == null || TextUtils.isEmpty(s.toString())) {
                mDeteleAllTextIv.setVisibility(View.GONE);
            } else {
                mDeteleAllTextIv.setVisibility(View.VISIBLE);
            }
        }
    };

    public class MyHandler extends HikHandler {

        public MyHandler(Object outerInstance) {
            super(outerInstance);
        }

        @Override
        public void handleMessage(Message msg) {
            // Results that arrive after finish() are dropped, so a late worker result never
            // touches the views of a closing activity.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case MSG_LOAD_IMAGE_SUCCESS:
                    handleLoadImageSuccess();
                    break;

                case MSG_LOAD_IMAGE_FAIL:
                    handleLoadImageFail();
                    break;

                case MSG_LOGIN_SUCCESS:
                    handleLoginSuccess();
                    break;

                case MSG_LOGIN_FAIL:
                    handleLoginFail(msg.arg1, (String) msg.obj);
                    break;

                case UPDATE_RESET_STATUS:
                    // Arrives 2000 ms after loadingImage disabled the reset link.
                    mResetTextView.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    }

    private void handleLoginSuccess() {
        mWaitDlg.dismiss();
        // In re-login mode no main tab is opened; the activity only finishes.
        if (!mIsLoginAgain) {
            ActivityUtil.goToMainTab(VerifyCodeActivity.this, true);
        }
        VerifyCodeActivity.this.finish();
    }

    /**
     * 登陆失败处理
     */
    private void handleLoginFail(int errCode, String errMsg) {
        mWaitDlg.dismiss();
        // 99991 and 99999 show a network or server toast and leave; 101011 toasts only, so the
        // user stays and can retype or reload the image; 101013 to 101015 show the server's own
        // message and leave; 101069 and 106002 open a terminal dialog; anything else shows a
        // generic failure and leaves.
        switch (errCode) {

            //网络异常
            case 99991:
                showToast(errMsg, errCode, R.string.user_common_tips_network_exception);
                toLoginActivity();
                break;

            // 服务器异常
            case 99999:
                showToast(errMsg, errCode, R.string.user_login_loginPage_server_exception_tips);
                toLoginActivity();
                break;

            //验证码错误
            case 101011:
                showToast(errMsg, errCode, getString(R.string.user_login_captchaIdentity_invalid_code_tips));
                break;

            case 101013:
            case 101014:
            case 101015:
                showToast(errMsg, errCode, errMsg);
                toLoginActivity();
                break;

            //别的终端在线，删除别的终端
            case 101069:
                showDeleteTerminalDialog(mUserName);
                // Stores the account and password under the temporary login keys, next to the
                // dialog that was just shown.
                saveTmpAccountAndPassword();
                break;

            //需要验证账号所属
            case 106002:

                showVerifyTerminalDialog(mUserName);
                saveTmpAccountAndPassword();
                break;
            default:
                showToast(errMsg, errCode, R.string.user_login_loginPage_login_failed_tips, true);
                toLoginActivity();
                LogUtil.errorLog(TAG, "handleLoginFail->unknown error, errCode:" + errCode);
                break;
        }
    }

    private void handleLoadImageFail() {
        mVeriyCodeImgBar.setVisibility(View.GONE);
        showToast(R.string.user_login__captcha_identity__load_image_failed);
    }

    private void handleLoadImageSuccess() {
        mVeriyCodeImgBar.setVisibility(View.GONE);
        mVerifyCodeImgIv.setVisibility(View.VISIBLE);
        // The drawable was produced by the download worker before MSG_LOAD_IMAGE_SUCCESS was
        // posted.
        mVerifyCodeImgIv.setImageDrawable(mVerifyCodeImg);
    }

    @Override
    public void onClick(View v) {
        int mCurrentViewId = v.getId();
        if (mCurrentViewId == R.id.certain_btn) {
            login();
        } else if (mCurrentViewId == R.id.reset_tv) {
            loadingImage();
        }
    }

    private void login() {
        // Because of the trim, input made of spaces only counts as empty and is rejected.
        mVerifyCode = mVerifyCodeEt.getText().toString().trim();
        if (mVerifyCode.equals("")) {
            showToast(R.string.user_login__captcha_identity__captcha_can_not_null);
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showToast(R.string.user_common_tips_network_exception);
            return;
        }

        if (mOAuth == null) {
            doLogin();
        } else {
            doBind();
        }
    }

    /**
     * 帐号登录
     */
    private void doLogin() {
        mWaitDlg.show();

        ThreadManager.getLongPool().execute(new Runnable() {

            @Override
            public void run() {
                // This default survives when login returns a null token without throwing;
                // MSG_LOGIN_FAIL then carries 100000 and a null message, which lands in the
                // default branch of handleLoginFail.
                int mErrorCode = 100000;
                String mErrorMsg = null;
                String mAccessToken = null;
                try {
                    mAccessToken = XRouter.getRouter().create(ServiceNavigator.class)
                            .getLoginService()
                            .login(mUserName, mPassword, mVerifyCode);
                } catch (VideoGoNetSDKException e) {
                    mErrorCode = e.getErrorCode();
                    mErrorMsg = e.getResultDes();
                    // Uses the top-level phone of the response, and falls back to
                    // terminalData.phone only when that is null.
                    if (e.getObject() instanceof LoginResp) {
                        //防止后台不返回phone有为空的可能
                        mLoginErrPhone = ((LoginResp) e.getObject()).phone;
                        if (mLoginErrPhone == null && ((LoginResp) e.getObject()).terminalData != null) {
                            mLoginErrPhone = ((LoginResp) e.getObject()).terminalData.phone;
                        }
                    }
                }

                // A token clears the cached data and updates the shortcut before the login info is
                // saved. If getUserInfo throws or yields null, the login info is not stored, but
                // MSG_LOGIN_SUCCESS is still posted.
                if (mAccessToken != null) {
                    ActivityUtils.clearCacheData(false);
                    ShortcutUtils.updateUserMicroportalShortcut();
                    try {
                        UserInfo userInfo = UserRepository.getUserInfo().get();
                        if (userInfo != null) {
                            mLocalInfo.setLoginInfo(mAccessToken, mUserName, mPassword,
                                    userInfo.getUserType());
                        }
                    } catch (VideoGoNetSDKException e) {
                        e.printStackTrace();
                    }
                    sendMessage(MSG_LOGIN_SUCCESS);
                } else {
                    sendMessage(MSG_LOGIN_FAIL, mErrorCode, mErrorMsg);
                }
            }
        });
    }

    private void doBind() {

    }
    /**
     * 第三方绑定账号失败<br/>
     */
    @Override
    public void oAuthBindFail(VideoGoNetSDKException e) {
        // Routes by error code: 106002 goes to the hardware-error flow with the saved phone
        // number, and every other case toasts and returns to AccountBindActivity.
        int errCode = e.getErrorCode();
        String errMsg = e.getResultDes();
        switch (errCode) {
            case 99991:
                CommonUtils.showToast(this, errMsg, errCode, R.string.user_common_tips_network_exception);
                toAccountBindActivity();
                break;

            case 106002:
                handleHardwareError();
                break;

            case 101013:
            case 101014:
                CommonUtils.showToast(this, errMsg, errCode, errMsg);
                toAccountBindActivity();
                break;

            case 101015:
                showToast(errMsg, errCode, errMsg);
                toAccountBindActivity();
                break;

            default:
                CommonUtils.showToast(this, errMsg, errCode, R.string.binding_fause_exception, true);
                toAccountBindActivity();
                LogUtil.errorLog(TAG, "default, errCode:" + errCode);
                break;
        }
    }

    /**
     * 第三方绑定账号成功
     */
    @Override
    public void oAuthBindSuccess() {
        // After a successful bind, the same account login runs with the current user name,
        // password and captcha code.
        doLogin();
    }

    private void handleHardwareError() {
        Bundle bundle = new Bundle();
        bundle.putString("account", mUserName);
        bundle.putString("password", mPassword);
        // mLoginErrPhone is null unless an earlier doLogin failure returned a LoginResp.
        ActivityUtil.handleHardwareError(VerifyCodeActivity.this, mUserName, mPassword, mLoginErrPhone);
    }

    /**
     * Does nothing while the handler is null; Message.obtain takes a message from the shared pool
     * rather than allocating one.
     */
    private void sendMessage(int what, int arg1, Object obj) {
        if (mMsgHandler != null) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.arg1 = arg1;
            msg.obj = obj;
            mMsgHandler.sendMessage(msg);
        }
    }

    /**
     * Convenience overload that sends no object payload.
     */
    private void sendMessage(int what, int arg1) {
        sendMessage(what, arg1, null);
    }

    private void sendMessage(int what) {
        if (mMsgHandler != null) {
            Message msg = Message.obtain();
            msg.what = what;
            mMsgHandler.sendMessage(msg);
        }
    }

    public void loadingImage() {
        // INVISIBLE rather than GONE keeps the image's space in the layout while the spinner
        // shows. Without a network the method returns here with the spinner still visible and the
        // reset link left unchanged.
        mVeriyCodeImgBar.setVisibility(View.VISIBLE);
        mVerifyCodeImgIv.setVisibility(View.INVISIBLE);
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showToast(R.string.load_image_fail_network_exception);
            return;
        }
        // The reset link stays disabled for the full 2000 ms, even if the new image has already
        // arrived.
        mResetTextView.setEnabled(false);
        mMsgHandler.sendEmptyMessageDelayed(UPDATE_RESET_STATUS, 2000);

        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                // A null drawable is reported as a load failure.
                mVerifyCodeImg = XRouter.getRouter().create(ServiceNavigator.class).getLoginService().loadImageCodeV3(mLocalInfo.getServAddr(), mUserName);
                if (mVerifyCodeImg != null) {
                    sendMessage(MSG_LOAD_IMAGE_SUCCESS);
                } else {
                    sendMessage(MSG_LOAD_IMAGE_FAIL);
                }
            }
        });
    }

    private void toLoginActivity() {
        // Both branches finish this activity after starting the next screen.
        if (mIsLoginAgain) {
            this.startActivity(new Intent(this, LoginAgainActivity.class));
        } else {
            ActivityUtils.goToLogin(this);
        }
        VerifyCodeActivity.this.finish();
    }

    private void saveTmpAccountAndPassword() {
        UserBaseActivity.Companion.setTmpInfo(UserTmpInfoKeyEnum.KEY_LOGIN_ACCOUNT, mUserName);
        UserBaseActivity.Companion.setTmpInfo(UserTmpInfoKeyEnum.KEY_LOGIN_PASSWORD, mPassword);
    }

    private void toAccountBindActivity() {
        Intent intent = new Intent(this, AccountBindActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an AccountBindActivity already in the task is brought
        // forward and the activities above it are closed; the OAuth extra is passed on again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("com.oblatix.smart.EXTRA_LOGIN_OAUTH", mOAuth);
        this.startActivity(intent);
        VerifyCodeActivity.this.finish();
    }
}
