/*
 * Shared screen for entering an SMS verification code: subclasses supply the back, next and resend
 * actions and may add a voice-code path, while this base sets up the views, the code input and a
 * resend countdown. onCreate registers an SMS receiver whose fill callback puts a received code
 * into the input, builds a message handler, then runs initTitleBar, findViews, setListeners and
 * initUI in that order, since each later step uses views the earlier ones look up. startTimer runs
 * a java.util.Timer that posts countdown ticks to mMsgHandler, and the handler updates the resend
 * label until a final message makes it tappable again. The next button is enabled only while the
 * input holds at least SMS_CODE_MIN_LENGTH characters.
 */
package com.videogo.user.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.videogo.common.HikHandler;
import com.videogo.data.user.UserRepository;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.password.SMSReceiver;
import com.videogo.permission.PermissionHelper;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.ui.BaseContract;
import com.videogo.user.R;
import com.videogo.user.utils.PhoneNoUtil;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.util.WebUtil;
import com.videogo.widget.TitleBar;

import java.util.Timer;
import java.util.TimerTask;

/** 
 * 注冊/找回密码步骤1：请输入收到的验证码
 */
public abstract class BaseVerifyActivity<T extends BaseContract.Presenter> extends BaseActivity<T> implements
        View.OnClickListener, SMSReceiver.AutoFill {
    public TextView tipTextView;// 验证码提示文字
    public EditText verifyCodeEditText;// 验证码输入框
    public Button delVerifyButton;// 删除验证码按钮
    public Button verifyNextButton;// 下一步
    public TextView titleView;

    public TextView regetVerifyCodeTextView;// 重新获取验证码
    /**
     * Replaced on each startTimer call and cancelled in onDestroy so that no ticks arrive after
     * the screen is gone.
     */
    public Timer regetVerifyCodetimer;// 获取验证码倒计时计时器
    public static final int MSG_UPDATE_TIME = 5;// 更新时间消息
    public static final int MSG_RESUME_NEXT_BUTTON = 6;// 重新获取验证码按钮恢复可点击状态

    public TitleBar mTitleBar;// 标题栏


    public TextView help;// 收不到验证码？

    /**
     * Minimum code length; the text watcher and verifyNextButtonPressed both compare against it,
     * so "123" keeps next disabled and "1234" enables it.
     */
    public static final int SMS_CODE_MIN_LENGTH = 4;

    /**
     * Registered in onCreate and unregistered in onDestroy; it hands received codes back through
     * fill.
     */
    public SMSReceiver mSMSReceiver;

    /**
     * Timer ticks are posted here instead of touching views from the Timer thread; sendMessage
     * skips posting while this is null.
     */
    public Handler mMsgHandler;

    /**
     * 返回键响应
     */
    public abstract void onTitlteBackClick();

    /**
     * next click
     */
    public abstract void onNextClick();

    /**
     * reget verify code
     */
    public abstract void regetVerifyCode();

    /**
     * get voice verify code
     */
    public void getVoiceVerifyCode() {

    }

    /**
     * Hook for subclasses: true turns the help link into the voice-code flow, hidden at start and
     * during countdowns and shown again when a countdown ends; false keeps it as an always-visible
     * help-page link.
     */
    public boolean isNeedVoiceVerifyCode() {
        return false;
    }

    /**
     * Message for the voice-code confirmation dialog; the empty default is shown unless a subclass
     * overrides it.
     */
    public String getVoiceAlertDialogHint() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oblatix_user_retrieve_new_verify_account);
        mSMSReceiver = new SMSReceiver(this);
        registerReceiver(mSMSReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));

        mMsgHandler = new HikHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // The timer runs independently of the activity, so messages can still arrive after
                // finish(); they are dropped rather than touching views of a closing screen.
                if (isFinishing()) {
                    return;
                }

                switch (msg.what) {
                    case MSG_UPDATE_TIME:
                        // arg1 carries the seconds left, as set by sendMessage(int, int).
                        updateTime(msg.arg1);
                        break;
                    case MSG_RESUME_NEXT_BUTTON:
                        enableRegetVerifyCode();
                        break;
                }
            }
        };

        // findViews already calls isNeedVoiceVerifyCode here, inside super.onCreate, so a
        // subclass's answer must not depend on state it sets only after calling super.
        initTitleBar();

        findViews();

        setListeners();
        // 初始化
        initUI();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);

        // The returned title view is kept so setTitleText can change it later.
        titleView = mTitleBar.setTitle(R.string.retrieve_input_verify_code);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitlteBackClick();
            }
        });
    }

    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    /**
     * 查找控件
     */
    private void findViews() {

        tipTextView = (TextView) findViewById(R.id.verify_code_tip_tv);
        verifyCodeEditText = (EditText) findViewById(R.id.verify_code_et);
        delVerifyButton = (Button) findViewById(R.id.del_verify_bt);
        verifyNextButton = (Button) findViewById(R.id.next_btn);
        regetVerifyCodeTextView = (TextView) findViewById(R.id.reget_verify_code_tv);

        help = (TextView) findViewById(R.id.help);
        // Both branches fill the same outer string with a highlighted inner phrase; only the
        // phrase and the starting visibility differ.
        if (isNeedVoiceVerifyCode()) {
            help.setText(Html.fromHtml(getString(R.string.verify_no_response_tip,
                    "<font color= \"#f37f4c\">" + getString(R.string.verify_sms_no_response_tip) + "</font>")));

            help.setVisibility(View.GONE);
        } else {
            help.setText(Html.fromHtml(getString(R.string.verify_no_response_tip,
                    "<font color= \"#f37f4c\">" + getString(R.string.verify_no_response_tip2) + "</font>")));

            help.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 创建监听器
     */
    private void setListeners() {
        verifyCodeEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The delete button follows emptiness alone, while next also needs the minimum
                // length.
                if (!TextUtils.isEmpty(charSequence)) {
                    delVerifyButton.setVisibility(View.VISIBLE);
                    verifyNextButton.setEnabled(charSequence.length() >= SMS_CODE_MIN_LENGTH);
                } else {
                    delVerifyButton.setVisibility(View.GONE);
                    verifyNextButton.setEnabled(false);
                }
            }
        });
        help.setOnClickListener(this);
    }

    /**
     * 显示验证码提示中的手机号，未传入时使用当前用户的手机号（中间部分隐藏）
     */
    private void initUI() {
        // A number passed in the intent is shown as is; only the fallback taken from the locally
        // stored user is masked.
        String phoneNo = getIntent().getStringExtra("com.oblatix.smart.EXTRA_PHONE_NO");
        if (TextUtils.isEmpty(phoneNo)) {
            UserInfo userInfo = UserRepository.getUserInfo().local();
            if (null != userInfo && !TextUtils.isEmpty(userInfo.getPhone())
                    && userInfo.getPhone().length() >= 11) {
                phoneNo = userInfo.getPhone();
                String last = PhoneNoUtil.getRealNo(phoneNo).substring(7);
                String pre = PhoneNoUtil.getRealNo(phoneNo).substring(0, 3) + "****" + last ;
                phoneNo = pre ;
            }
        }
        // A null number is shown as an empty string inside the black font tag.
        tipTextView.setText(Html.fromHtml(getString(R.string.register_rv_sms_code,
                "<font color= \"#000000\">" + (phoneNo == null ? "" : phoneNo) + "</font>")));

        // Starts disabled because the watcher reacts only to later text changes.
        verifyNextButton.setEnabled(false);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(verifyCodeEditText, 0);

        // Every callback is empty, so the outcome of the read-SMS request does not change this
        // screen's flow.
        PermissionHelper.requestReadSms(this, new PermissionHelper.PermissionListener() {
            @Override
            public void permissionRationale(int requestCode) {
            }

            @Override
            public void permissionGranted(int requestCode) {
            }

            @Override
            public void permissionDenied(int requestCode) {
            }

            @Override
            public void permissionCancel(int requestCode) {
            }

            @Override
            public void permissionSetting(int requestCode) {
            }
        }, false);
    }

    private void delVerifyButtonPressed() {
        // 删除验证码
        verifyCodeEditText.setText("");
    }

    /**
     * Repeats the watcher's length check and shows a toast instead of calling onNextClick when the
     * code is too short.
     */
    private void verifyNextButtonPressed() {

        if (verifyCodeEditText.getText().toString().length() < SMS_CODE_MIN_LENGTH) {
            showToast(R.string.verify_sms_code_must_4);
            return;
        }

        onNextClick();
    }

    /**
     * The wait button only closes the dialog; reacquire closes it, then calls regetVerifyCode only
     * when a network is available and otherwise shows a network toast.
     */
    private void onRegetVerifyCodePressed() {
        // 重新获取验证码
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.retrieve_reget_sms_dialog_content));
        builder.setPositiveButton(getString(R.string.wait), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
            }
        });

        builder.setNegativeButton(getString(R.string.reacquire), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
                if (!NetworkUtil.isNetworkAvailable(BaseVerifyActivity.this)) {
                    showToast(R.string.hardware_fail_network_exception);
                    return;
                }
                regetVerifyCode();
            }
        });
        builder.create().show();
    }

    /**
     * Returns the raw input text without trimming.
     */
    public String getVerifyCode() {
        return verifyCodeEditText.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view id; in voice mode the help link logs a stat event and opens the
        // voice confirmation, otherwise it opens the question help page.
        int id = v.getId();
        if (id == R.id.del_verify_bt) {
            delVerifyButtonPressed();
        } else if (id == R.id.next_btn) {
            verifyNextButtonPressed();
        } else if (id == R.id.reget_verify_code_tv) {
            onRegetVerifyCodePressed();
        } else if (id == R.id.help) {
            if (isNeedVoiceVerifyCode()) {
                HikStat.onEvent(this, HikAction.ACTION_verification_code_voice);
                onGetVoiceVerifyCodePressed();
            } else {
                WebUtil.openQuestionHelp(this, 2);
            }
        }
    }

    @Override
    public void onDestroy() {

        // Cancelling stops further ticks, so the handler gets no countdown messages after
        // destruction.
        if (regetVerifyCodetimer != null) {
            regetVerifyCodetimer.cancel();
            regetVerifyCodetimer = null;
        }

        super.onDestroy();

        unregisterReceiver(mSMSReceiver);
    }

    /**
     * Same shape as the resend dialog: cancel only closes it, while confirm closes it, checks the
     * network and then calls getVoiceVerifyCode.
     */
    private void onGetVoiceVerifyCodePressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getVoiceAlertDialogHint());
        builder.setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
            }
        });

        builder.setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
                if (!NetworkUtil.isNetworkAvailable(BaseVerifyActivity.this)) {
                    showToast(R.string.hardware_fail_network_exception);
                    return;
                }
                getVoiceVerifyCode();
            }
        });
        builder.create().show();
    }

    /**
     * 开始倒计时
     */
    public void startTimer() {
        // In voice mode the help link stays hidden while counting down and reappears in
        // enableRegetVerifyCode.
        if (isNeedVoiceVerifyCode()) {
            help.setVisibility(View.GONE);
        }
        // The resend label cannot be tapped until the countdown finishes.
        regetVerifyCodeTextView.setClickable(false);
        // A running countdown is cancelled first so two timers never post ticks at once.
        if (regetVerifyCodetimer != null) {
            regetVerifyCodetimer.cancel();
        }
        regetVerifyCodetimer = new Timer();
        regetVerifyCodetimer.schedule(new TimerTask() {
            // Counts down from 120, one tick per second after a one-second delay: the first tick
            // posts 119, the 120th posts 0, and the 121st, about 121 seconds in, brings count to
            // -1, posts the resume message and stops the task and the timer.
            private int count = 120;

            @Override
            public void run() {
                // 需要做的事:发送消息
                count--;
                LogUtil.debugLog("timer", count + "");
                if (count != -1) {
                    sendMessage(MSG_UPDATE_TIME, count);
                } else {
                    sendMessage(MSG_RESUME_NEXT_BUTTON);
                    cancel();
                    regetVerifyCodetimer.cancel();
                }
            }

        }, 1000, 1000);
    }

    /**
     * 停止倒计时，恢复初始状态
     */
    public void enableRegetVerifyCode() {
        // Runs through the handler when the countdown ends; restores colour c1 and, in voice mode,
        // the get-code label and the help link.
        regetVerifyCodeTextView.setClickable(true);
        regetVerifyCodeTextView.setTextColor(getResources().getColor(R.color.c1));
        if (isNeedVoiceVerifyCode()) {
            regetVerifyCodeTextView.setText(getString(R.string.register_get_sms_code));
            help.setVisibility(View.VISIBLE);
        } else {
            regetVerifyCodeTextView.setText(getString(R.string.register_reget_verify_code));
        }
    }

    /**
     * 更新倒数状态
     */
    private void updateTime(int count) {
        // Shows the resend label with the seconds left, joined by one_brackets_one, in colour c2
        // while counting.
        regetVerifyCodeTextView.setTextColor(getResources().getColor(R.color.c2));
        regetVerifyCodeTextView.setText(getString(R.string.one_brackets_one,
                getString(R.string.register_reget_verify_code), String.valueOf(count)));
    }

    /**
     * arg1 holds the seconds left; both overloads skip posting when the handler is null.
     */
    private void sendMessage(int what, int count) {
        if (mMsgHandler != null) {
            Message msg = mMsgHandler.obtainMessage();
            msg.what = what;
            msg.arg1 = count;
            mMsgHandler.sendMessage(msg);
        }
    }

    private void sendMessage(int what) {
        if (mMsgHandler != null) {
            Message msg = mMsgHandler.obtainMessage();
            msg.what = what;
            mMsgHandler.sendMessage(msg);
        }
    }

    /**
     * Uses the title view kept by initTitleBar, so it works only after onCreate has run.
     */
    public void setTitleText(int resId) {
        titleView.setText(resId);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setNext(int resId) {
        verifyNextButton.setText(resId);
    }

    /**
     * Replaces the tip text that initUI built from the phone number.
     */
    public void setTipPhoneNo(CharSequence charSequence) {
        tipTextView.setText(charSequence);
    }

    @Override
    public void fill(String authCode) {
        verifyCodeEditText.setText(authCode);
        verifyCodeEditText.setSelection(authCode.length());
    }
}
