/*
 * First step of setting a phone number: the user types a number, the field reformats it while
 * typing, and the verify button asks the server to send an SMS code. The request runs on a
 * ThreadManager pool thread and reports back through sendMessage to handler, which dismisses the
 * wait dialog and then either opens SetPhoneTwoActivity with the typed text or shows an error
 * toast. When the second step comes back with RESULT_OK, this activity passes RESULT_OK to its own
 * caller and closes. Each click listener first builds a JoinPoint and hands it to LogInject before
 * doing its own work.
 */
package com.videogo.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.common.HikHandler;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.log.LogInject;
import com.videogo.main.RootActivity;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.user.R;
import com.videogo.user.utils.PhoneNoUtil;
import com.videogo.util.ThreadManager;
import com.videogo.widget.TitleBar;
import com.videogo.widget.WaitDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 *@description 设置手机号：输入手机号并获取短信验证码
 */
@Route(path = "/user/SetPhoneOneActivity",extras = 5)
public class SetPhoneOneActivity extends RootActivity implements View.OnClickListener{
    /**
     * 标题栏
     **/
    public TitleBar mTitleBar = null;

    /**
     * 手机号
     **/
    public EditText phoneEdit;

    /**
     * 清除手机号
     **/
    public Button clearBtn;

    /**
     * 获取验证码
     **/
    public Button verifyBtn;

    /**
     * Shown before each code request and dismissed by handler on either result; it is not
     * cancelable, so the user waits for the request to finish.
     */
    public WaitDialog mWaitDlg = null;
    /**
     * Message codes for handler; the fail message carries the server error code in arg1 and its
     * description in obj.
     */
    public static final int MSG_GET_SMS_CODE_SUCCESS       = 1;
    public static final int MSG_GET_SMS_CODE_FAIL          = 2;
    /**
     * Request code for SetPhoneTwoActivity, matched again in onActivityResult.
     */
    public static final int PHONE_REQUEST_CODE     = 3;
    /**
     * Receives the results posted from the pool thread, so the dialog, toasts and navigation are
     * handled here rather than on the worker.
     */
    public Handler handler = new HikHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            // Results that arrive after the activity has started finishing are dropped, so the
            // dialog and toasts are left alone.
            if (isFinishing()) {
                return;
            }
            super.handleMessage(msg);
            mWaitDlg.dismiss();
            switch (msg.what) {
                case MSG_GET_SMS_CODE_FAIL:
                    handleObtainVerifyCodeFail(msg.arg1, (String) msg.obj);
                    break;
                case MSG_GET_SMS_CODE_SUCCESS:
                    handleObtainVerifyCodeSuccess();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before findViews looks up the views, and findViews must run
        // before initListener attaches listeners to them.
        setContentView(R.layout.set_phone_one);
        findViews();
        initListener();
    }

    private void findViews() {
        mTitleBar = (TitleBar) findViewById(R.id.title_status);
        mTitleBar.setTitle(R.string.input_phone_number);
        phoneEdit = (EditText) findViewById(R.id.tel_no_et);
        clearBtn = (Button) findViewById(R.id.del_phone_bt);
        verifyBtn = (Button) findViewById(R.id.verify_btn);
        mWaitDlg = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDlg.setCancelable(false);
    }

    private void initListener() {
        mTitleBar.addBackButton(new View.OnClickListener() {
            // Static part for this listener's onClick, built once per listener instance and reused
            // for every click.
            private final JoinPoint.StaticPart backClickJoinPoint = makeClickStaticPart(getClass(), "com.videogo.user.login.SetPhoneOneActivity$2", 146);

            @Override
            public void onClick(View view) {
                JoinPoint jpClick = Factory.makeJP(backClickJoinPoint, this, this, view);
                LogInject.aspectOf().injectClick(jpClick);
                onBackPressed();
            }
        });
        clearBtn.setOnClickListener(new View.OnClickListener() {
            private final JoinPoint.StaticPart clearClickJoinPoint = makeClickStaticPart(getClass(), "com.videogo.user.login.SetPhoneOneActivity$3", 154);

            @Override
            public void onClick(View view) {
                JoinPoint jpClick = Factory.makeJP(clearClickJoinPoint, this, this, view);
                LogInject.aspectOf().injectClick(jpClick);
                // Emptying the field fires the text watcher, which then hides this button and
                // disables verifyBtn.
                phoneEdit.setText("");
            }
        });

        // Reformats the number on every edit and keeps verifyBtn enabled only while
        // PhoneNoUtil.getRealNo gives back exactly 11 characters.
        phoneEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inMobileNo = s.toString();

                // An empty field needs no formatting and leaves nothing to clear or verify.
                if (TextUtils.isEmpty(inMobileNo)) {
                    clearBtn.setVisibility(View.GONE);
                    verifyBtn.setEnabled(false);
                    return;
                } else {
                    clearBtn.setVisibility(View.VISIBLE);
                }

                String realInMobileNo = PhoneNoUtil.getRealNo(inMobileNo);

                // While the number is incomplete, the length limit is held at 13 characters.
                if (TextUtils.isEmpty(realInMobileNo) || realInMobileNo.length() != 11) {
                    verifyBtn.setEnabled(false);
                    phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                    String displayNo = PhoneNoUtil.getDisplayNo(realInMobileNo);
                    // setText fires this watcher again; the equality check ends that loop once the
                    // text already matches its display form, and the cursor is then moved to the
                    // end of the replaced text.
                    if (!displayNo.equals(inMobileNo)) {
                        phoneEdit.setText(displayNo);
                        phoneEdit.setSelection(displayNo.length());
                    }
                } else {
                    // With a complete number, the length limit is pinned to the current text
                    // length so no more characters can be typed. Deleting still works and falls
                    // back into the branch above, which restores the limit of 13.
                    verifyBtn.setEnabled(true);
                    String displayNo = PhoneNoUtil.getDisplayNo(realInMobileNo);
                    if (!displayNo.equals(inMobileNo)) {
                        phoneEdit.setText(displayNo);
                        phoneEdit.setSelection(displayNo.length());
                        phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(displayNo.length())});
                    } else {
                        phoneEdit.setSelection(inMobileNo.length());
                        phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inMobileNo.length())});
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The button starts disabled because the field starts empty; only the watcher enables it.
        verifyBtn.setOnClickListener(this);
        verifyBtn.setEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SetPhoneTwoActivity sets RESULT_OK only after the number was bound, so this step reports
        // success to its own caller and closes as well. Any other result keeps this screen open
        // for another try.
        if (requestCode == PHONE_REQUEST_CODE
                && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
    /**
     * Gives focus back to the phone field so the user can correct it; the cursor stays at its
     * current end position.
     */
    private void phoneEditReq() {
        phoneEdit.requestFocus();
        phoneEdit.setSelection(phoneEdit.getSelectionEnd());
    }

    /**
     * Both overloads are called on the pool thread and hand the result over to handler, after
     * checking that handler is not null.
     */
    private void sendMessage(int what) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = what;
            handler.sendMessage(msg);
        }
    }
    private void sendMessage(int what, int arg0, Object obj) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = what;
            msg.arg1 = arg0;
            msg.obj = obj;
            handler.sendMessage(msg);
        }
    }
    /**
     * 获取短信验证码
     */
    private void getSmsVerifyCode(final String inMobileNo) {
        // The request runs on the long-task pool. A success message is sent only when the SDK call
        // returns true, and an SDK exception becomes a fail message with its error code and
        // description. The formatted text passed in is put through getRealNo before it is sent.
        ThreadManager.getLongPool()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        Thread.currentThread().setName("GetphoneVerifyCode Thread");
                        try {
                            if (VideoGoNetSDK.getInstance().getPhoneVerifyCodeExt(PhoneNoUtil.getRealNo(inMobileNo))) {
                                sendMessage(MSG_GET_SMS_CODE_SUCCESS);
                            }
                        } catch (VideoGoNetSDKException e) {
                            sendMessage(MSG_GET_SMS_CODE_FAIL, e.getErrorCode(), e.getResultDes());
                        }
                    }
                });
    }


    /**
     * description : 发送短信验证码失败时处理
     */
    private void handleObtainVerifyCodeFail(int errorCode, String errorMsg) {
        // Each listed server code has its own fallback string. For 101008, 101006 and 101020,
        // focus also returns to the phone field so it can be edited. Any other code uses the
        // generic failure text.
        switch (errorCode) {
            case 101008:// 手机号非法
                showToast(errorMsg, errorCode, R.string.register_phone_illeagel);
                phoneEditReq();
                break;
            case 101006:// 手机号已注册
                showToast(errorMsg, errorCode, R.string.register_phone_used);
                phoneEditReq();
                break;
            case 101019:// 用户已经注册
                showToast(errorMsg, errorCode, R.string.register_user_name_exist);
                break;

            case 101021:// 参数异常
                showToast(errorMsg, errorCode, R.string.register_para_exception);
                break;

            case 101020:// 只能取一次
                showToast(errorMsg, errorCode, R.string.register_get_only_once);
                phoneEditReq();
                break;
            case 101009:
                showToast(errorMsg, errorCode, R.string.phone_number_not_match_user_name);
                break;
            case 101011:
                // Unlike the other cases, this one shows only the fixed string and ignores the
                // server message.
                showToast(R.string.verify_code_incorret);
                break;

            default:
                showToast(errorMsg, errorCode, R.string.register_get_verify_code_fail, true);
                break;
        }
    }

    /**
     * description : 发送短信验证码成功时处理
     */
    private void handleObtainVerifyCodeSuccess() {
        // The phone extra is the formatted field text, not the value from getRealNo;
        // SetPhoneTwoActivity converts it itself.
        startActivityForResult(new Intent(this, SetPhoneTwoActivity.class)
                .putExtra("phone_no_key", phoneEdit.getText().toString()), PHONE_REQUEST_CODE);
        overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
    }

    @Override
    public void onBackPressed() {
        // Leaving by system back or the title bar's back button reports RESULT_OK to the caller
        // and closes with the fade-down animation.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(0, R.anim.fade_down);
    }

    /*点击事件切面注入*/
    public static JoinPoint.StaticPart clickJoinPoint;
    static {
        // The static initializer builds the activity's own onClick join point once, before any
        // click can happen.
        preClinit();
    }
    public static void preClinit() {
        Factory fac = new Factory("SetPhoneOneActivity.java", SetPhoneOneActivity.class);
        clickJoinPoint = fac.makeSJP("method-execution", fac.makeMethodSig("1", "onClick", "com.videogo.user.login.SetPhoneOneActivity", "android.view.View", "v", "", "void"), 239);
    }

    // 为匿名点击监听生成切面连接点
    private static JoinPoint.StaticPart makeClickStaticPart(Class<?> listenerClass, String declaringType, int line) {
        // Builds a method-execution static part for an onClick(View) of the given declaring type,
        // in the same form preClinit uses for the activity.
        Factory fac = new Factory("SetPhoneOneActivity.java", listenerClass);
        return fac.makeSJP("method-execution", fac.makeMethodSig("1", "onClick", declaringType, "android.view.View", "v", "", "void"), line);
    }

    @Override
    public void onClick(View v) {
        // Join point logging runs for every click, before the id check.
        JoinPoint jpClick = Factory.makeJP(clickJoinPoint,this,this,v);
        LogInject aspectOfInjectClick = LogInject.aspectOf();
        aspectOfInjectClick.injectClick(jpClick);
        // Only verifyBtn is handled here. The dialog is shown before the request starts, and the
        // trimmed field text is sent.
        if (v.getId() == R.id.verify_btn) {
            mWaitDlg.show();
            getSmsVerifyCode(phoneEdit.getText().toString().trim());

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // handler is passed to removeHandler once the activity is destroyed; a late worker result
        // is also dropped by the isFinishing check in handleMessage.
        removeHandler(handler);
    }
}
