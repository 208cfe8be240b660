/*
 * Runs the SMS leg of password recovery. The activity reads the account, return phone number,
 * carrier number, message text and confused info from the launching intent and shows them. The
 * user can long-press the carrier number or the message text to copy it, or open the SMS composer.
 * When the composer returns, a pool thread waits and calls checkVerifyCode. The check-verify-code
 * callbacks then either open SetNewPasswordActivity or poll again with a longer wait, until count
 * reaches 3. The not-have-phone path instead calls sendCheckcode for the account and, on success,
 * hands the same data to VerifyCodeActivity. The popup field p is shared by both copy actions and
 * is closed on pause and destroy.
 */
package com.videogo.user.forgotpassword;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.user.R;
import com.videogo.user.http.model.ConfusedInfo;
import com.videogo.util.ActivityUtil;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;
import com.videogo.util.ValidateUtil;
import com.videogo.widget.TitleBar;
import com.videogo.widget.oblatix.dialog.EZDialog;

import org.parceler.Parcels;

public class SendVerifySmsActivity extends BaseActivity<VerifyAccountContract.Presenter> implements
        VerifyAccountContract.SendCheckcodeView, VerifyAccountContract.CheckVerifyCodeView, View.OnClickListener {
    public static final String TAG = "SendVerifySmsActivity";
    public TitleBar mTitleBar;                      //头栏
    public TextView mUserPhone;                    //用户手机号
    public TextView mSmsContent;                   //短信内容
    public TextView mSendPhoneNum;                 //短信电话
    public Button mSend;                          //发送按钮
    public TextView mNotHavePhone;                 //没有此电话
    public VerifyAccountPresenter mPresenter;

    public String mReturnPhoneNumber;
    public String mAccount;
    /**
     * Single reusable copy popup. It is created lazily in showPopupWindow and nulled by
     * closePopupWindow, so the next long press builds a fresh window.
     */
    public PopupWindow p;
    public ConfusedInfo mConfusedInfo;
    public String mCarrier;
    public String mSmsContent1;
    /**
     * Number of the current poll attempt. onActivityResult resets it to 1, and
     * showVerifyCodeNotExistDialog raises it and stops polling once it equals 3.
     */
    public int count = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendverifysms);
        ButterKnife.bind(this);
        // The presenter must be set before initDate, which reads it back through getPresenter into
        // mPresenter.
        setPresenter(
                new VerifyAccountPresenter(this, null, this,
                        this, null));
        // initDate runs before initView because initView displays the values it reads from the
        // intent.
        initDate();
        initView();
        initListener();
    }

    private void initListener() {
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mSmsContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true marks the long press as handled, so no click is delivered after
                // it.
                showPopupWindow(v, mSmsContent.getText());
                return true;
            }
        });

        mSendPhoneNum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopupWindow(v, mSendPhoneNum.getText());
                return true;
            }
        });
        mSend.setOnClickListener(this);
        mNotHavePhone.setOnClickListener(this);
    }

    /**
     * Shows a copy bubble above the pressed view. Tapping its copy label puts the given text on
     * the clipboard as plain text and closes the bubble. The content view is inflated on every
     * call, and the PopupWindow is reused only while p still holds it.
     */
    private void showPopupWindow(View view, final CharSequence text) {
        View contentView = LayoutInflater.from(SendVerifySmsActivity.this).inflate(R.layout.popupwindow_copy, null);
        TextView copy = (TextView) contentView.findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) SendVerifySmsActivity.this.getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("simple text", text);
                clipboard.setPrimaryClip(clip);
                closePopupWindow();

            }
        });

        if (p == null) {
            p = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable together with outside-touchable lets a touch outside the popup
            // dismiss it.
            p.setBackgroundDrawable(new BitmapDrawable());
            p.setFocusable(true);
            p.setOutsideTouchable(true);
        }
        p.setContentView(contentView);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Measuring with unspecified specs gives the popup's natural size before it is shown. For
        // example, a view at x 100 with width 200 and a popup 80 wide gives x = 100 + 100 - 40 =
        // 160.
        contentView.measure(0, 0);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        // centre the popup horizontally above the pressed view
        p.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + (view.getWidth() / 2) - (width / 2), location[1] - height);
    }

    private void closePopupWindow() {
        if (p != null && p.isShowing()) {
            p.dismiss();
            p = null;
        }
    }

    private void initView() {
        mTitleBar.setTitle(R.string.retrive_password_reset);
        mUserPhone.setText(mReturnPhoneNumber);
        mSmsContent.setText(mSmsContent1);
        mSendPhoneNum.setText(mCarrier);
    }

    /**
     * Reads the launch extras. If the carrier or SMS text is empty the activity is finished, but
     * finish only schedules closing, so onCreate still goes on to initView.
     */
    private void initDate() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mAccount = bundle.getString("com.oblatix.smart.EXTRA_ACCOUNT");
            mReturnPhoneNumber = bundle.getString("com.oblatix.smart.RETURN_PHONE_NUMBER");
            mCarrier = bundle.getString("com.oblatix.smart.ACCOUNT_SMS_CARRIER");
            mSmsContent1 = bundle.getString("com.oblatix.smart.ACCOUNT_SMS_CONTENT");
            // The confused info arrives wrapped by Parceler. It is wrapped again when it is passed
            // on to the next screen.
            mConfusedInfo = Parcels.unwrap(bundle.getParcelable("com.oblatix.smart.EXTRA_CONFUSED_INFO"));
        }
        if (TextUtils.isEmpty(mCarrier) || TextUtils.isEmpty(mSmsContent1)) {
            finish();
        }
        mPresenter = (VerifyAccountPresenter) getPresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing on pause keeps the popup from staying up over a screen that is no longer in
        // front.
        closePopupWindow();
    }

    @Override
    public void onDestroy() {
        // Both dialogs are dismissed before super.onDestroy so neither stays attached to the
        // window being torn down.
        dismissWaitingDialog();
        closePopupWindow();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.send) {
            // Opens SMS sending to the displayed carrier number with the displayed text. Request
            // code 100 is the value onActivityResult matches to start verification.
            ActivityUtil.sendSMS(this, mSendPhoneNum.getText().toString(), mSmsContent.getText().toString(), 100);
        } else if (v.getId() == R.id.not_have_phone) {
            HikStat.onEvent(this, HikAction.ACTION_reset_password_change_mode);
            new EZDialog.Builder(this)
                    .setMessage(getString(R.string.retrieve_password_verify_prompt, mReturnPhoneNumber))
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showWaitingDialog("");
                            // The waiting dialog shown here is dismissed in sendCheckcodeSuccess
                            // or sendCheckcodeFail.
                            mPresenter.sendCheckcode(mAccount, 1, "RETRIEVE_PASSWORD");
                        }
                    })
                    .show();
        }
    }

    /**
     * Passes on the account, confused info and return phone number, plus the login-oauth extra
     * this screen received, then slides the new screen in from the right.
     */
    @Override
    public void sendCheckcodeSuccess() {
        dismissWaitingDialog();
        Intent intent = new Intent(this, VerifyCodeActivity.class);
        intent.putExtra("com.oblatix.smart.EXTRA_ACCOUNT", mAccount);
        intent.putExtra("com.oblatix.smart.EXTRA_CONFUSED_INFO", Parcels.wrap(mConfusedInfo));
        intent.putExtra("com.oblatix.smart.RETURN_PHONE_NUMBER", mReturnPhoneNumber);
        intent.putExtra("com.oblatix.smart.EXTRA_LOGIN_OAUTH", getIntent().getStringExtra("com.oblatix.smart.EXTRA_LOGIN_OAUTH"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void sendCheckcodeFail(VideoGoNetSDKException e) {
        dismissWaitingDialog();
        int errorCode = e.getErrorCode();
        String desc = e.getResultDes();
        switch (errorCode) {
            case 101013:
                // For this code the message depends on the account's form: it contains '@', it is
                // all digits, or neither. For example, "12345" is all digits and selects
                // user_phone_not_exist.
                if (mAccount.contains("@")) {
                    showToast(desc, errorCode, R.string.user_sub_not_exist);
                } else if (ValidateUtil.isAllDigit(mAccount)) {
                    showToast(desc, errorCode, R.string.user_phone_not_exist);
                } else {//全都不属于
                    showToast(desc, errorCode, R.string.user_name_not_exist);
                }
                break;
            case 101027:
                showToast(desc, errorCode, R.string.user_name_is_subaccount);
                break;
            case 101011:
                showToast(desc, errorCode, R.string.verify_code_incorret);
                break;
            case 101043:
                showToast(desc, errorCode, R.string.code_error_limit);
                break;
            case 101021:
                showToast(desc, errorCode, R.string.register_para_exception);
                break;
            case 101019:
                showToast(desc, errorCode, R.string.register_user_name_exist);
                break;
            case 101008:
                showToast(desc, errorCode, R.string.register_phone_illeagel);
                break;
            case 101020:
                showToast(desc, errorCode, R.string.register_get_only_once);
                break;
            case 101010:
                showToast(desc, errorCode, R.string.obtain_verify_code_fail);
                break;
            case 101060:
                showToast(desc, errorCode, R.string.retrieve_account_not_bind_phone);
                break;
            case 101009:
                showToast(desc, errorCode, R.string.phone_number_not_match_user_name);
                break;
            case 99991:
                showToast(desc, errorCode, R.string.retrive_password_check_network);
                break;
            default:
                showToast(desc, errorCode, R.string.register_get_verify_code_fail, true);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with request code 100 starts verification, whatever the result code. The
        // first check waits 5000 ms on a pool thread, so the sleep does not block the UI thread.
        if (requestCode == 100) {
            showWaitingDialog(getString(R.string.verifying));
            // Resetting count restarts the retry schedule at its first step for each return from
            // the composer.
            count = 1;
            ThreadManager.getLongPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(5000);
                        mPresenter.checkVerifyCode(mAccount);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void checkVerifyCodeSuccess() {
        dismissWaitingDialog();
        // EXTRA_FLAG true makes SetNewPasswordActivity call resetPsw2, which takes no verify code.
        Intent intent = new Intent(this, SetNewPasswordActivity.class);
        intent.putExtra("com.oblatix.smart.EXTRA_ACCOUNT", mAccount);
        intent.putExtra("com.oblatix.smart.EXTRA_FLAG", true);
        intent.putExtra("com.oblatix.smart.EXTRA_CONFUSED_INFO", Parcels.wrap(mConfusedInfo));
        startActivity(intent);
    }

    /**
     * For 101023 the activity polls again and keeps the waiting dialog up. 101011 shows a blocking
     * failure dialog. Any other code dismisses the waiting dialog and shows a toast.
     */
    @Override
    public void checkVerifyCodeFail(VideoGoNetSDKException e) {
        int errorCode = e.getErrorCode();
        LogUtil.infoLog(TAG, "错误码:" + errorCode);
        switch (errorCode) {
            case 101023:
                showVerifyCodeNotExistDialog();
                break;
            case 101011:
                showVerifyCodeErrorDialog();
                break;
            default:
                dismissWaitingDialog();
                showToast(e);
                break;

        }
    }

    /**
     * The dialog cannot be cancelled, so the user must press confirm, which also finishes this
     * activity.
     */
    private void showVerifyCodeErrorDialog() {
        dismissWaitingDialog();
        new EZDialog.Builder(this)
                .setMessage(R.string.verify_fail)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Together with the first 5000 ms check from onActivityResult, the retries wait 5000 ms and
     * then 10000 ms. That allows at most three checks, about 20000 ms of waiting in total, before
     * the failure dialog appears.
     */
    private void showVerifyCodeNotExistDialog() {
        if (count == 3) {
            dismissWaitingDialog();
            new EZDialog.Builder(this)
                    .setMessage(R.string.verify_fail)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
            // Returning here ends polling. The dialog's confirm listener does nothing further,
            // unlike showVerifyCodeErrorDialog, which finishes the activity.
            return;
        }
        // retry with a growing delay
        // Delay grows with count: count 1 gives 5000 ms, count 2 gives 10000 ms.
        final int interv = count * 5000;
        // count is raised before the task is queued, so the next failing result sees the new
        // value.
        count += 1;
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(interv);
                    mPresenter.checkVerifyCode(mAccount);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
