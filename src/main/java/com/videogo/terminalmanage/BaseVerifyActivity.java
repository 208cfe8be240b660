/*
 * Provides the shared screen for entering an SMS verification code. It binds the views, listens
 * for incoming SMS to auto-fill the code, and runs a countdown before the code may be requested
 * again. Subclasses supply the back, next and re-request actions, and can turn on a voice-code
 * path through isNeedVoiceVerifyCode. The countdown runs on a java.util.Timer thread and posts
 * MSG_UPDATE_TIME and MSG_RESUME_NEXT_BUTTON to mMsgHandler, which applies them to the views.
 * onDestroy stops the timer and unregisters the receiver.
 */
package com.videogo.terminalmanage;

import android.app.AlertDialog;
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
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.util.Utils;
import com.videogo.util.WebUtil;
import com.videogo.widget.TitleBar;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Subclasses must implement onTitlteBackClick, regetVerifyCode and onNextClick. They may override
 * isNeedVoiceVerifyCode, getVoiceAlertDialogHint and getVoiceVerifyCode, which by default return
 * false, return an empty hint and do nothing.
 */
public abstract class BaseVerifyActivity<T extends BaseContract.Presenter> extends BaseActivity<T> implements View.OnClickListener, SMSReceiver.AutoFill {

    public TextView tipTextView;
    public EditText verifyCodeEditText;
    public Button delVerifyButton;
    public Button verifyNextButton;
    public TextView regetVerifyCodeTextView;
    public TextView help;
    /**
     * Built with this activity as its AutoFill target, so a code it reads arrives through fill;
     * registered in onCreate and unregistered in onDestroy.
     */
    public SMSReceiver mSMSReceiver;
    /**
     * Holds at most one countdown: startTimer cancels any earlier timer before creating a new one,
     * and onDestroy cancels and clears it.
     */
    public Timer regetVerifyCodetimer;
    /**
     * 短信验证码最短长度
     */
    public static final int SMS_CODE_MIN_LENGTH = 4;
    public Handler mMsgHandler;
    /** 更新重新获取验证码请求后等待的时间 */
    public static final int MSG_UPDATE_TIME = 5;
    /** 重新获取验证码等待结束，显示重新获取验证码按钮 */
    public static final int MSG_RESUME_NEXT_BUTTON = 6;

    public TitleBar mTitleBar;
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.terminal_manage_retrieve_new_verify_account);
        //注册短信接收广播接收器
        mSMSReceiver = new SMSReceiver(this);
        // Registered for the platform SMS-received broadcast; read-SMS access is requested later,
        // in initUI.
        registerReceiver(mSMSReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        mMsgHandler = new HikHandler(this){
            @Override
            public void handleMessage(Message msg) {
                // The timer thread posts on its own schedule, so ticks can still arrive while the
                // activity is finishing; they are dropped then so no views are updated.
                if (isFinishing())
                    return;
                switch (msg.what) {
                    case MSG_UPDATE_TIME:
                        updateTime(msg.arg1);
                        break;
                    case MSG_RESUME_NEXT_BUTTON:
                        enableRegetVerifyCode();
                        break;
                    default:
                }
            }

        };


        // Order matters: findViews must run before setListeners and initUI, because both use the
        // view fields it assigns.
        initTitleBar();
        findViews();
        setListeners();
        initUI();
    }

    private void initTitleBar() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        // Keeps the TextView that setTitle returns so setTitleText can replace the title later.
        titleView = mTitleBar.setTitle(R.string.retrieve_input_verify_code);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回上一层
                onTitlteBackClick();
            }
        });
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }
    public void setTitleText(int titleId) {
        titleView.setText(titleId);
    }

    public void setTipPhoneNo(CharSequence phoneNo){
        tipTextView.setText(phoneNo);
    }
    /**
     * 点击回退按钮
     */
    public abstract void onTitlteBackClick();

    /**
     * 初始化界面
     */
    private void initUI() {
        // A phone number passed by the caller wins; only when it is null or empty is the locally
        // stored user phone masked and used instead.
        String phoneNo = getIntent().getStringExtra("com.oblatix.smart.EXTRA_PHONE_NO");
        if (TextUtils.isEmpty(phoneNo)) {
            UserInfo userInfo = UserRepository.getUserInfo().local();
            // Only a stored phone of 11 or more characters is masked; otherwise phoneNo stays null
            // or empty and the tip shows no number.
            if (null != userInfo && !TextUtils.isEmpty(userInfo.getPhone()) && userInfo.getPhone().length() >= 11) {
                String phStr = userInfo.getPhone();
                //隐藏手机号中间四位，如135****1111
                String lastphStr = Utils.getRealNo(phStr).substring(7); //获取后四位
                // Keeps the first three characters, inserts four asterisks and appends everything
                // from index 7, so an 11-character number shows 3 + 4 of its digits.
                phStr = Utils.getRealNo(phStr).substring(0, 3) + "****" + lastphStr;
                phoneNo = phStr;
            }
        }
        // A null number becomes an empty string so the HTML never contains the text null; the
        // number is wrapped in a black font tag inside the formatted resource string.
        CharSequence str = Html.fromHtml(getString(R.string.register_rv_sms_code, "<font color= \"#000000\">" + (phoneNo == null ? "" : phoneNo) + "</font>"));
        tipTextView.setText(str);

        // Next stays disabled until the text watcher sees at least SMS_CODE_MIN_LENGTH characters.
        verifyNextButton.setEnabled(false);
        //自动弹出输入法
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(verifyCodeEditText, 0);

        // Asks for read-SMS access so the registered receiver can auto-fill. Every listener
        // callback is empty, so this class does not act on the outcome, and the code can still be
        // typed by hand.
        PermissionHelper.requestReadSms(this, new PermissionHelper.PermissionListener() {
            @Override
            public void permissionRationale(int requestCode) {

            }

            @Override
            public void permissionDenied(int requestCode) {

            }

            @Override
            public void permissionCancel(int requestCode) {

            }

            @Override
            public void permissionGranted(int requestCode) {

            }

            @Override
            public void permissionSetting(int requestCode) {

            }
        }, false);
    }

    /**
     * 发送消息
     */
    private void sendMessage(int nWhat) {
        // Takes the message from the handler's pool; this form, without arg1, is used only for the
        // final resume message.
        if (null != mMsgHandler) {
            Message msg = mMsgHandler.obtainMessage();
            msg.what = nWhat;
            mMsgHandler.sendMessage(msg);
        }

    }

    public String getVerifyCode(){
        return verifyCodeEditText.getText().toString();
    }

    /**
     * Carries the remaining seconds in arg1, which handleMessage passes on to updateTime.
     */
    private void sendMessage(int nWhat, int arg1) {
        if (null != mMsgHandler) {
            Message msg = mMsgHandler.obtainMessage();
            msg.what = nWhat;
            msg.arg1 = arg1;
            mMsgHandler.sendMessage(msg);
        }
    }

    /**
     * 开始重试定时器
     */
    public void startTimer(){
        // In voice mode the help link stays hidden for the whole countdown and reappears in
        // enableRegetVerifyCode.
        if (isNeedVoiceVerifyCode()) {
            help.setVisibility(View.GONE);
        }
        // Re-request taps are turned off until the countdown ends.
        regetVerifyCodeTextView.setClickable(false);
        //启动定时器
        if (regetVerifyCodetimer != null) {
            regetVerifyCodetimer.cancel();
        }
        regetVerifyCodetimer = new Timer();
        regetVerifyCodetimer.schedule(new TimerTask() {
            // Start value of the countdown; the first run comes after 1000 ms and later runs every
            // 1000 ms.
            public int count = 120;

            @Override
            public void run() {
                // Decrements before checking. Runs at about 1 s to 120 s post 119 down to 0; the
                // run at about 121 s sees -1, posts MSG_RESUME_NEXT_BUTTON and cancels both the
                // task and the timer.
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
     * 更新重新获取验证码按钮文字
     */
    private void updateTime(int arg1) {
        // Shows the re-request label with the remaining seconds in the one_brackets_one format and
        // colour c2; enableRegetVerifyCode switches back to c1.
        regetVerifyCodeTextView.setTextColor(getResources().getColor(R.color.c2));
        regetVerifyCodeTextView.setText(getString(R.string.one_brackets_one, getString(R.string.register_reget_verify_code),
                String.valueOf(arg1)));
    }

    /**
     * 恢复重新获取验证码按钮
     */
    public void enableRegetVerifyCode(){
        regetVerifyCodeTextView.setClickable(true);
        regetVerifyCodeTextView.setTextColor(getResources().getColor(R.color.c1));

        // In voice mode the label changes to the get-SMS-code text and the voice-code help link is
        // shown again.
        if (isNeedVoiceVerifyCode()) {
            regetVerifyCodeTextView.setText(getString(R.string.register_get_sms_code));
            help.setVisibility(View.VISIBLE);
        } else {
            regetVerifyCodeTextView.setText(getString(R.string.register_reget_verify_code));
        }
    }

    /**
     * Description:读取到短信验证码
     */
    @Override
    public void fill(String smsCode) {
        // Setting the text fires the text watcher, so a filled code of four or more characters
        // enables Next; the selection then places the cursor after the code.
        verifyCodeEditText.setText(smsCode);
        verifyCodeEditText.setSelection(smsCode.length());
    }

    private void findViews() {
        tipTextView = (TextView) findViewById(R.id.verify_code_tip_tv);
        verifyCodeEditText = (EditText) findViewById(R.id.verify_code_et);
        delVerifyButton = (Button) findViewById(R.id.del_verify_bt);
        verifyNextButton = (Button) findViewById(R.id.next_btn);
        regetVerifyCodeTextView = (TextView) findViewById(R.id.reget_verify_code_tv);
        help = (TextView) findViewById(R.id.help);
        // Voice mode starts with help hidden until the countdown ends; otherwise help is shown at
        // once with the second no-response tip.
        if (isNeedVoiceVerifyCode()) {
            //Rv的发送语音验证码改样式，并隐藏，等收不到短信的时候显示
            String txtT2 = "<font color= \"#f37f4c\">" + getString(R.string.verify_sms_no_response_tip) + "</font>";
            help.setText(Html.fromHtml(getString(R.string.verify_no_response_tip, txtT2)));
            help.setVisibility(View.GONE);
        } else {
            String txtT2 = "<font color= \"#f37f4c\">" + getString(R.string.verify_no_response_tip2) + "</font>";
            help.setText(Html.fromHtml(getString(R.string.verify_no_response_tip, txtT2)));
            help.setVisibility(View.VISIBLE);
        }
    }


    private void setListeners() {
        verifyCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the delete button and disables Next; non-empty text shows
                // delete and enables Next only from four characters on, so three characters leave
                // it disabled.
                if (!TextUtils.isEmpty(s)) {
                    delVerifyButton.setVisibility(View.VISIBLE);
                    verifyNextButton.setEnabled(s.length() >= SMS_CODE_MIN_LENGTH);
                } else {
                    delVerifyButton.setVisibility(View.GONE);
                    verifyNextButton.setEnabled(false);
                }
            }
        });

        help.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, so any view given this listener that has one of these ids is
        // handled here.
        int id = v.getId();
        if(id == R.id.del_verify_bt) {
            delVerifyButtonPressed();
        } else if(id == R.id.next_btn) {
            verifyNextButtonPressed();
        } else if(id == R.id.reget_verify_code_tv) {
            onRegetVerifyCodePressed();
        } else if(id == R.id.help) {
            // help has two roles: in voice mode it logs a statistics event and asks before
            // requesting a voice code; otherwise it opens the question-help page.
            if (isNeedVoiceVerifyCode()) {
                HikStat.onEvent(BaseVerifyActivity.this, HikAction.ACTION_verification_code_voice);
                onGetVoiceVerifyCodePressed();
            } else {
                WebUtil.openQuestionHelp(BaseVerifyActivity.this, 2);
            }

        }
    }

    /**
     * 是否需要语音验证码
     */
    public boolean isNeedVoiceVerifyCode() {
        // Subclasses return true to turn on the voice-code path, which changes the help text, its
        // visibility and what a tap on it does.
        return false;
    }

    private void onGetVoiceVerifyCodePressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(BaseVerifyActivity.this);
        builder.setMessage(getVoiceAlertDialogHint());
        // The positive button is labelled cancel and only dismisses; the negative button, labelled
        // confirm, makes the request.
        builder.setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
                // With no network a toast is shown and the request is skipped; the dialog has
                // already been dismissed.
                if (!NetworkUtil.isNetworkAvailable(BaseVerifyActivity.this)) {
                    showToast(R.string.hardware_fail_network_exception);
                    return;
                }
                getVoiceVerifyCode();
            }
        });
        builder.create().show();
    }

    public String getVoiceAlertDialogHint(){
        return "";
    }

    public void getVoiceVerifyCode(){

    }

    /**
     * 获取短信验证码
     */
    private void onRegetVerifyCodePressed() {
        // Offers wait or reacquire; only reacquire, and only with a network available, reaches the
        // subclass's regetVerifyCode.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.retrieve_reget_sms_dialog_content));
        builder.setPositiveButton(getString(R.string.wait), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton(getString(R.string.reacquire), new DialogInterface.OnClickListener() {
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
     * Called in this class only from the reacquire dialog button, after the network check.
     */
    public abstract void regetVerifyCode();

    private void delVerifyButtonPressed() {
        verifyCodeEditText.setText("");
    }

    private void verifyNextButtonPressed() {
        // Checks the length again even though Next stays disabled below four characters, showing a
        // toast instead of going on.
        if ((verifyCodeEditText.getText().toString()).length() < SMS_CODE_MIN_LENGTH) {
            showToast(R.string.verify_sms_code_must_4);
            return;
        }
        onNextClick();
    }

    /**
     * Runs only when the entered code has at least four characters; getVerifyCode returns the
     * current text.
     */
    public abstract void onNextClick();

    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    public void setNext(int nResid) {
        verifyNextButton.setText(nResid);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer first stops further posts to the handler; the receiver registered
        // in onCreate is unregistered after super.onDestroy.
        if (null != regetVerifyCodetimer) {
            regetVerifyCodetimer.cancel();
            regetVerifyCodetimer = null;
        }
        super.onDestroy();
        //解除广播接收器
        unregisterReceiver(mSMSReceiver);
    }

}
