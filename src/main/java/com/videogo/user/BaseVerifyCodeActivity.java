/*
 * Drives a screen where the user types a verification code sent to an account and can ask for it
 * to be sent again. Subclasses supply the title, texts, account label, business type and the back
 * and next actions through abstract hooks, and empty hook results fall back to default strings. A
 * resend goes through the presenter, and its success callback starts a 120-second countdown on a
 * single-thread executor. Each tick posts a message to mHandler, which updates the resend label
 * and, once the count runs out, makes the label clickable again. The executor is shut down in
 * onDestroy.
 */
package com.videogo.user;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.videogo.common.HikHandler;
import com.videogo.constant.Config;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BaseActivity;
import com.videogo.user.forgotpassword.VerifyAccountContract;
import com.videogo.user.forgotpassword.VerifyAccountPresenter;
import com.videogo.util.LogUtil;
import com.videogo.util.ValidateUtil;
import com.videogo.widget.TitleBar;
import com.videogo.widget.common.SelectMenuDialog;
import com.videogo.widget.oblatix.dialog.EZDialog;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 确认手机号面板
 *
 */
public abstract class BaseVerifyCodeActivity extends BaseActivity<VerifyAccountContract.Presenter> implements VerifyAccountContract.SendCheckcodeView {
    /**
     * Message codes read in mHandler: MSG_UPDATE_TIME carries the seconds left in arg1, and
     * MSG_RESUME_NEXT_BUTTON ends the countdown and restores the resend label.
     */
    public static final int MSG_UPDATE_TIME = 1;
    public static final int MSG_RESUME_NEXT_BUTTON = 2;

    public TitleBar mTitleBar;
    public TextView mVerifyCodeDescTv;
    public TextView mAccountTv;
    public EditText mVerifyCodeEt;
    public ImageView mClearVerifyCode;
    public Button mNextBtn;
    public TextView mResendVerifyCode;
    /**
     * Account read from the launching intent in initView; it is sent to the presenter on every
     * resend and its form picks the message for error 101013 in sendCheckcodeFail.
     */
    public String mAccount;

    /**
     * Single worker thread that runs the countdown task; it is shut down in onDestroy so no tick
     * outlives the screen.
     */
    public ScheduledExecutorService executorService = new ScheduledThreadPoolExecutor(1);

    /**
     * Handle of the running countdown, written in startTimer and read by the task on the executor
     * thread, hence volatile; the task cancels itself through it.
     */
    private volatile ScheduledFuture<?> mTimerFuture;

    @SuppressLint("HandlerLeak")
    public HikHandler mHandler = new HikHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            // Messages may still arrive after finish() is called, so views are left alone once the
            // activity is finishing.
            if (isFinishing()) {
                return;
            }

            switch (msg.what) {
                case MSG_UPDATE_TIME:
                    updateTimer(msg.arg1);
                    break;
                case MSG_RESUME_NEXT_BUTTON:
                    // 重新发送的点击事件
                    mResendVerifyCode.setText(TextUtils.isEmpty(setResendVerifyCodeDesc()) ? getString(R.string.resend_verify_code) : setResendVerifyCodeDesc());
                    // Restoring clickability lets taps reach onResendVerifyCodeClick again after
                    // startTimer turned them off.
                    mResendVerifyCode.setClickable(true);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_verify_code);
        // Binding must come before initView and initListener, which read the bound view fields.
        ButterKnife.bind(this);

        initView();
        initListener();
    }

    private void initListener() {
        mVerifyCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Next stays disabled until at least four characters are entered: with "123" it is
                // off, with "1234" it is on. The clear icon shows for any non-empty text.
                if (TextUtils.isEmpty(mVerifyCodeEt.getText())) {
                    mClearVerifyCode.setVisibility(View.GONE);
                    mNextBtn.setEnabled(false);
                } else {
                    mClearVerifyCode.setVisibility(View.VISIBLE);
                    mNextBtn.setEnabled(mVerifyCodeEt.getText().length() >= 4);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void initView() {
        mAccount = getIntent().getStringExtra("com.oblatix.smart.EXTRA_ACCOUNT");
        // The activity is passed to the presenter as the view for send-code callbacks; the other
        // arguments are null.
        setPresenter(new VerifyAccountPresenter(this, null, null,
                this, null));
        mTitleBar.setTitle(TextUtils.isEmpty(setTitle()) ? getString(R.string.input_verify_code) : setTitle());
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBackClick();
            }
        });
        // Same rule as the text watcher, applied once to whatever text the field holds at start.
        if (TextUtils.isEmpty(mVerifyCodeEt.getText())) {
            mClearVerifyCode.setVisibility(View.GONE);
            mNextBtn.setEnabled(false);
        } else {
            mClearVerifyCode.setVisibility(View.VISIBLE);
            mNextBtn.setEnabled(mVerifyCodeEt.getText().length() >= 4);
        }
        mVerifyCodeDescTv.setText(TextUtils.isEmpty(setVerifyCodeDesc()) ? getString(R.string.send_mobile_number_verification_codec) : setVerifyCodeDesc());
        // A null or empty account from the hook leaves the account label blank.
        mAccountTv.setText(TextUtils.isEmpty(setAccount()) ? "" : setAccount());
        mNextBtn.setText(TextUtils.isEmpty(setNextBtnText()) ? getString(R.string.next_step) : setNextBtnText());
        // Shows the full 120-second value before any tick; the countdown itself starts only when a
        // send succeeds.
        mResendVerifyCode.setText(getString(R.string.resend_verify_code_time, 120));
    }

    public abstract void onTitleBackClick();

    @NonNull
    public abstract String setAccount();

    /**
     * Business type passed with every sendCheckcode call made from onResendVerifyCodeClick.
     */
    @NonNull
    public abstract String setBizType();

    public abstract void onNextClick();

    /**
     * Hooks returning null or an empty string make initView use the default title, description or
     * button text.
     */
    @Nullable
    public abstract String setNextBtnText();

    @Nullable
    public abstract String setTitle();

    @Nullable
    public abstract String setVerifyCodeDesc();

    /**
     * Both helpers skip posting when mHandler is null; the countdown task calls them from the
     * executor thread, so view updates happen in handleMessage instead.
     */
    private void sendMessage(int what) {
        if (mHandler != null) {
            Message message = mHandler.obtainMessage();
            message.what = what;
            mHandler.sendMessage(message);
        }
    }

    private void sendMessage(int what, int value) {
        if (mHandler != null) {
            Message message = mHandler.obtainMessage();
            message.what = what;
            message.arg1 = value;
            mHandler.sendMessage(message);
        }
    }

    /**
     * 更新定时器时间
     *
     * @param time
     */
    private void updateTimer(int time) {
        mResendVerifyCode.setText(getString(R.string.resend_verify_code_time, time));
    }

    /**
     * @return 返回用户输入的验证码
     */
    public String getVerifyCode() {
        // Returns an empty string rather than null when the field is empty, so callers can use the
        // result directly.
        if (TextUtils.isEmpty(mVerifyCodeEt.getText())) {
            return "";
        }
        return mVerifyCodeEt.getText().toString();
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving: the positive button, labeled cancel, only closes the dialog, while
        // the negative button, labeled confirm, closes it and finishes the activity. Back and
        // outside taps cannot dismiss the dialog.
        new EZDialog.Builder(this)
                .setMessage(R.string.confirm_back)
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Click target for the three views wired in the view binding, told apart by id; clearing the
     * code also hides the clear icon and disables Next through the text watcher.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.clear_verifycode) {
            mVerifyCodeEt.setText("");
            mVerifyCodeEt.requestFocus();

        } else if (id == R.id.next_btn) {
            onNextClick();

        } else if (id == R.id.resend_verifycode) {
            onResendVerifyCodeClick();

        }
    }

    @Override
    public void onDestroy() {
        // shutdownNow cancels the pending countdown so no further messages are posted to mHandler
        // after the screen is gone.
        executorService.shutdownNow();
        super.onDestroy();
    }

    public void onResendVerifyCodeClick() {
        // With Config.IS_INTL set, the code is resent with type 1 straight away; otherwise a menu
        // offers index 0 for the same resend and index 1 for a request with type 2 after
        // confirmation.
        if (Config.IS_INTL) {
            showWaitingDialog("");
            getPresenter().sendCheckcode(mAccount, 1, setBizType());
        } else {
            new SelectMenuDialog(this, getResources().getStringArray(R.array.send_check_code), new SelectMenuDialog.OnSelectListener() {
                @Override
                public void onSelect(SelectMenuDialog dialog, int idx) {
                    switch (idx) {
                        case 0:
                            // 重新发送验证码
                            showWaitingDialog("");
                            getPresenter().sendCheckcode(mAccount, 1, setBizType());
                            break;
                        case 1:
                            // 发送语音验证码
                            new EZDialog.Builder(BaseVerifyCodeActivity.this)
                                    .setMessage(getString(R.string.give_voice_calls_this_number, setAccount()))
                                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            showWaitingDialog("");
                                            // Type 2 is sent only after the user confirms the
                                            // dialog that names the account from setAccount().
                                            getPresenter().sendCheckcode(mAccount, 2, setBizType());
                                        }
                                    })
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setCancelable(false)
                                    .show();
                            break;
                        default:
                            break;
                    }
                }
            }).show();
        }

    }

    @Override
    public void sendCheckcodeSuccess() {
        dismissWaitingDialog();
        // The countdown starts only after the send succeeds, not when the resend is tapped.
        startTimer();
    }

    @Override
    public void sendCheckcodeFail(VideoGoNetSDKException e) {
        dismissWaitingDialog();
        // Each listed error code maps to its own message resource, passed to showToast with the
        // server's description; any other code uses the generic failure message with an extra true
        // argument.
        int errorCode = e.getErrorCode();
        String errorMsg = e.getResultDes();
        switch (errorCode) {
            case 99991:
                showToast(errorMsg, errorCode, R.string.retrive_password_check_network);
                break;
            case 101010:
                showToast(errorMsg, errorCode, R.string.obtain_verify_code_fail);
                break;
            case 101021:
                showToast(errorMsg, errorCode, R.string.register_para_exception);
                break;
            case 101008:
                showToast(errorMsg, errorCode, R.string.register_phone_illeagel);
                break;
            case 101012:
            case 101043:
                showToast(errorMsg, errorCode, R.string.verifytime_limited);
                break;
            case 101019:
                showToast(errorMsg, errorCode, R.string.register_user_name_exist);
                break;
            case 101011:
                showToast(errorMsg, errorCode, R.string.verify_code_incorret);
                break;
            case 101027:
                showToast(errorMsg, errorCode, R.string.user_name_is_subaccount);
                break;
            case 101009:
                showToast(errorMsg, errorCode, R.string.phone_number_not_match_user_name);
                break;
            case 101013:
                // The message depends on the account form: "user@x" gives the sub-account text,
                // "12345" gives the phone text, and "alice" gives the user name text.
                if (mAccount.contains("@")) {
                    showToast(errorMsg, errorCode, R.string.user_sub_not_exist);
                } else if (ValidateUtil.isAllDigit(mAccount)) {
                    showToast(errorMsg, errorCode, R.string.user_phone_not_exist);
                } else {
                    showToast(errorMsg, errorCode, R.string.user_name_not_exist);
                }
                break;
            case 101020:
                showToast(errorMsg, errorCode, R.string.register_get_only_once);
                break;
            default:
                showToast(errorMsg, errorCode, R.string.register_get_verify_code_fail, true);
                break;
        }
    }

    public String setResendVerifyCodeDesc() {
        // Label shown when the countdown ends; subclasses may override it, and an empty result
        // falls back to resend_verify_code.
        return Config.IS_INTL ? getString(R.string.resend_verify_code) : getString(R.string.not_receive_verification_code);
    }

    public void startTimer() {
        // Taps on the resend label are ignored until MSG_RESUME_NEXT_BUTTON makes it clickable
        // again.
        mResendVerifyCode.setClickable(false);
        // One-second delay before the first run and between runs, so each tick is one second of
        // the countdown.
        mTimerFuture = executorService.scheduleWithFixedDelay(new Runnable() {
            private int count = 120;

            @Override
            public void run() {
                // Worked example: the first tick sends 119, the 120th tick sends 0, and the 121st
                // tick, with count at -1, restores the label and cancels the future; cancel(false)
                // lets that run finish.
                count--;
                LogUtil.debugLog("timer", count + "");
                if (count != -1) {
                    sendMessage(MSG_UPDATE_TIME, count);
                } else {
                    sendMessage(MSG_RESUME_NEXT_BUTTON);
                    if (mTimerFuture != null) {
                        mTimerFuture.cancel(false);
                    }
                }
            }
        }, 1000, 1000, TimeUnit.MILLISECONDS);
    }
}
