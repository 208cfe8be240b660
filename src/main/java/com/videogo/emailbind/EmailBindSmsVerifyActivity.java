/*
 * Phone-code verification step that comes before binding an email. It reads the logged-in user's
 * phone number from LocalInfo, shows a CommonVerifyFragment for entering the code, and receives
 * the fragment's callbacks through OnCommonVerifyPageListener. A resend offers a menu of delivery
 * types and asks the presenter to send a code with biz type TERMINAL_BIND. Submitting a code asks
 * the presenter to bind this device's hardware code and name with that code. On success, the
 * terminal status gets setTerminalBinded(1) and EmailBindActivity replaces this screen.
 */
package com.videogo.emailbind;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.videogo.data.UserVariable;
import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.stat.HikStat;
import com.videogo.terminalmanage.R;
import com.videogo.ui.BaseActivity;
import com.videogo.util.LocalInfo;
import com.videogo.verifypage.CommonVerifyFragment;
import com.videogo.verifypage.OnCommonVerifyPageListener;
import com.videogo.widget.TitleBar;
import com.videogo.widget.common.SelectMenuDialog;
import com.videogo.widget.oblatix.dialog.EZDialog;

public class EmailBindSmsVerifyActivity extends BaseActivity<EmailBindSmsVerifyContract.Presenter> implements EmailBindSmsVerifyContract.SendCheckcodeView, OnCommonVerifyPageListener
{
    public TitleBar titleBar;
    /**
     * LocalInfo singleton that supplies the user's phone number and the hardware code and name
     * sent along with the code.
     */
    public LocalInfo localInfo;
    /**
     * Phone number shown in the fragment and in the voice-call message; initData closes the screen
     * when it is empty.
     */
    public String userPhone;
    public CommonVerifyFragment mVerifyCodeFragment;

    @Override
    public void onResendCode()
    {
        HikStat.onEvent(12127);
        // Menu items come from the send_check_code array. Position 0 requests check type 1 at
        // once. Position 1 first asks for confirmation, with a message naming the account's
        // number, and then requests check type 2. Any other position does nothing.
        new SelectMenuDialog(this, getResources().getStringArray(R.array.send_check_code),
                new SelectMenuDialog.OnSelectListener()
                {
                    @Override
                    public void onSelect(SelectMenuDialog dialog, int pos)
                    {
                        if (pos == 0)
                        {
                            showWaitingDialog("");
                            getPresenter().sendCheckcode(1, getBizType());
                        } else if (pos == 1)
                        {
                            new EZDialog.Builder(EmailBindSmsVerifyActivity.this)
                                    .setMessage(getString(R.string.give_voice_calls_this_number, getAccount()))
                                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which)
                                        {
                                            dialog.dismiss();
                                            // The waiting dialog appears only after confirmation;
                                            // Cancel sends no request.
                                            showWaitingDialog("");
                                            getPresenter().sendCheckcode(2, getBizType());
                                        }
                                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            })

                                    .setCancelable(false).show();
                        }
                    }
                }).show();
    }

    @Override
    public void onNextStep(final String code)
    {
        HikStat.onEvent(12128);
        showWaitingDialog("");
        // The code is checked through the bind-terminal request, which needs this device's
        // hardware code and name along with the entered code.
        getPresenter().checkSmsCode(localInfo.getHardwareCode(), localInfo.getHardwareName(),code);
    }

    private void initData()
    {
        UserInfo userInfo = UserRepository.getUserInfo().local();
        localInfo = LocalInfo.getInstance();
        userPhone = localInfo.getUserPhone();
        // An empty phone number calls finish(), but the method does not return early, so the
        // presenter is still set and onCreate still builds the fragment.
        if (TextUtils.isEmpty(userPhone))
        {
            finish();
        }

        setPresenter(new EmailBindSmsVerifyPresenter(this));
    }

    /**
     * 获取当前登录用户绑定帐号
     *
     * @return 获取当前登录用户绑定帐号
     */
    private String getAccount()
    {
        return userPhone;
    }

    private String getVerifyCodeDesc()
    {
        return getString(R.string.send_mobile_number_verification_codec);
    }

    /**
     * 短信验证码业务类型：终端绑定
     *
     * @return 业务类型
     */
    private String getBizType()
    {
        return "TERMINAL_BIND";
    }

    private void initFragment()
    {
        // The fragment is built once and then reused, and its phone number and description are
        // fixed when it is built.
        if (mVerifyCodeFragment == null)
        {
            mVerifyCodeFragment = new CommonVerifyFragment.Builder()
                    .setPhoneNo(getAccount())
                    .setVerifyCodeDesc(getVerifyCodeDesc())
                    .build();
        }

        // 验证码页面的回调交给当前页面处理
        mVerifyCodeFragment.setListener(this);
        FragmentManager manager = getFragmentManager();
        FragmentTransaction beginTransaction = manager.beginTransaction();
        // The fragment is added only if it is not already attached, and a hidden fragment is shown
        // again; each case commits the shared transaction.
        if (!mVerifyCodeFragment.isAdded())
        {
            beginTransaction.add(R.id.container_view, mVerifyCodeFragment, CommonVerifyFragment.TAG).commit();
        }
        if (mVerifyCodeFragment.isHidden())
        {
            beginTransaction.show(mVerifyCodeFragment).commit();
        }
    }

    private void initTitle()
    {
        titleBar.setTitle(R.string.input_verify_code);
        // Back from the title bar goes through onBackPressed, which this class does not override,
        // so BaseActivity's behavior applies.
        titleBar.addBackButton(view -> onBackPressed());
    }

    private void toEmailBindActivity()
    {
        // Sets the terminal status before moving on to email entry, then finishes so that back
        // does not return to the code step.
        UserVariable.TERMINAL_STATUS.get().setTerminalBinded(1);
        startActivity(new Intent(this,EmailBindActivity.class));
        finish();
    }

    @Override
    public void checkSmsCodeFail(VideoGoNetSDKException e)
    {
        dismissWaitingDialog();
        // Shows the generic server error text unless the exception has a non-empty result
        // description.
        String error = getString(com.videogo.common.R.string.server_exception);
        if (e != null && !TextUtils.isEmpty(e.getResultDes()))
        {
            error = e.getResultDes();
        }
        showToast(error);
    }

    @Override
    public void checkSmsCodeSuccess()
    {
        dismissWaitingDialog();
        toEmailBindActivity();
    }

    @Override
    public void sendCheckcodeFail(VideoGoNetSDKException e)
    {
        dismissWaitingDialog();
        // The presenter passes null for errors that are not VideoGoNetSDKException, and those fall
        // back to the generic server error text.
        String error = getString(com.videogo.common.R.string.server_exception);
        if (e != null && !TextUtils.isEmpty(e.getResultDes()))
        {
            error = e.getResultDes();
        }
        showToast(error);
    }

    @Override
    public void sendCheckcodeSuccess()
    {
        dismissWaitingDialog();
        // The fragment's retryTime is called only while the fragment exists and is visible.
        if (mVerifyCodeFragment != null && !mVerifyCodeFragment.isHidden())
        {
            mVerifyCodeFragment.retryTime();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // titleBar must be looked up before initTitle uses it, and initData must run before
        // initFragment, which needs userPhone to build the fragment.
        setContentView(R.layout.terminal_manage_moudle_activity_email_bind_sms_verify);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        initTitle();
        initData();
        initFragment();
    }
}
