/*
 * Drives the screen shown after a verification email has been sent to a new address. It reads the
 * address from the launching intent, then asks its presenter for a 60-second resend countdown and
 * for repeated checks of whether the address is verified, and it shows both on the resend button.
 * A resend tap sends the email again and, on success, restarts both the countdown and the checks.
 * When a check succeeds, the address is written into the locally stored user info and the success
 * screen opens. Backing out asks for confirmation and returns to the account security screen.
 */
package com.videogo.emailbind;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.stat.HikStat;
import com.videogo.terminalmanage.AccountSecurityActivity;
import com.videogo.terminalmanage.R;
import com.videogo.ui.BaseActivity;
import com.videogo.widget.TitleBar;
import com.videogo.widget.oblatix.dialog.EZDialog;

public class EmailBindAuthenticationActivity extends BaseActivity<EmailBindAuthenticationConstract.Presenter> implements
    EmailBindAuthenticationConstract.View
{
    /**
     * Intent extra key under which the caller must put the email address; initData reads it, and a
     * missing extra leaves email null.
     */
    public static final String BIND_EMAIL_ADDRESS = "TERMINAL_MANAGE.BIND_EMAIL_ADDRESS";

    public TextView sendEmailVerifySmsDesc;
    public Button resendEmailVerifySms;
    public String email;

    private void initData()
    {
        Intent intent = getIntent();
        email = intent.getStringExtra(BIND_EMAIL_ADDRESS);
        // The presenter must be set here, before initView runs, because initView calls timer(),
        // which goes through getPresenter().
        setPresenter(new EmailBindAuthenticationPresenter(this));
    }

    private void initTitle()
    {
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.bind_email);
        titleBar.addBackButton(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Sends the title bar back button through onBackPressed, so it shows the same
                // confirmation dialog as the system back key.
                onBackPressed();
            }
        });
    }

    private void initView()
    {
        sendEmailVerifySmsDesc = findViewById(R.id.send_email_verify_sms_des);
        resendEmailVerifySms = findViewById(R.id.resend_email_verify_sms);
        resendEmailVerifySms.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                HikStat.onEvent(12132);//点击重新发送邮件
                getPresenter().sendEmailVerifySms(email);
            }
        });

        // The reminder text needs the email from initData, so initView has to run after initData.
        sendEmailVerifySmsDesc.setText(getString(R.string.module_terminal_manage_email_authentication_reminder, email));
        timer();
    }

    /**
     * 启动重新发送倒计时，并轮询邮箱认证结果
     */
    private void timer()
    {
        // The countdown and the verification checks are separate streams, so each call to timer()
        // starts a new one of each.
        getPresenter().timer(60);
        getPresenter().checkEmailAuthentication(email, 60 * 15);
    }

    private void toEmailAuthenticeationSuccess()
    {
        try
        {
            // A failure to read or save the local user info is only logged, so the success screen
            // still opens.
            UserInfo userInfo = UserRepository.getUserInfo().local();
            userInfo.setEmail(email);
            UserRepository.saveUserInfo(userInfo).local();
        } catch (Throwable e)
        {
            e.printStackTrace();
        }

        Intent intent = new Intent(this, EmailAuthenticationSuccessActivity.class);
        intent.putExtra("AUTHENTICATION_EMAIL", email);
        startActivity(intent);
        finish();
    }

    @Override
    public void checkEmailAuthenticationFail()
    {

    }

    @Override
    public void checkEmailAuthenticationSuccess()
    {
        toEmailAuthenticeationSuccess();
    }

    @Override
    public void onBackPressed()
    {
        // The dialog cannot be cancelled, and super.onBackPressed is never called, so back alone
        // never closes this screen. Only Confirm leaves: it opens AccountSecurityActivity and
        // finishes this screen. Cancel keeps the user here.
        new EZDialog.Builder(this)
                .setMessage(R.string.make_sure_to_return_to_restart)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        startActivity(new Intent(EmailBindAuthenticationActivity.this,AccountSecurityActivity.class));
                        finish();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        })
                .setCancelable(false).create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terminal_manage_moudle_activity_email_bind_authentication);
        initData();
        initTitle();
        initView();
    }

    @Override
    public void onResume()
    {
        HikStat.onEvent(12131); //进入邮箱验证页面
        super.onResume();
    }

    @Override
    public void sendEmailVerifySmsFail(VideoGoNetSDKException e)
    {
        // Falls back to the generic server error text when the exception is null or has an empty
        // result description.
        String error = getString(com.videogo.common.R.string.server_exception);
        if (e != null && !TextUtils.isEmpty(e.getResultDes()))
        {
            error = e.getResultDes();
        }

        showToast(error);
    }

    @Override
    public void sendEmailVerifySmsSuccess()
    {
        // A successful resend restarts both the 60-second countdown and the verification checks.
        timer();
    }

    @Override
    public void timeComplete()
    {
        // Runs after the last countdown tick and makes the button usable again.
        resendEmailVerifySms.setText(R.string.module_terminal_manage_resend_email);
        resendEmailVerifySms.setEnabled(true);
    }

    @Override
    public void timeing(long now)
    {
        // Each tick shows the remaining seconds and keeps the button disabled, so no second resend
        // can start while the countdown runs.
        resendEmailVerifySms.setText(getString(R.string.module_terminal_manage_resend_email_second, now));
        resendEmailVerifySms.setEnabled(false);
    }
}
