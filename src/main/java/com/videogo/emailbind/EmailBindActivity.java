/*
 * Collects an email address to bind and asks the server to send it a verification. A
 * CommonVerifyFragment provides the input screen and calls back onNextStep with the typed text.
 * The address is checked locally, then the presenter sends the request behind a waiting dialog.
 * Its result comes back through the EmailBindConstract.View callbacks: success moves on to
 * EmailBindAuthenticationActivity with the address, and failure shows a toast. Back navigation
 * returns to AccountSecurityActivity.
 */
package com.videogo.emailbind;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.stat.HikStat;
import com.videogo.terminalmanage.AccountSecurityActivity;
import com.videogo.terminalmanage.R;
import com.videogo.ui.BaseActivity;
import com.videogo.util.ToastUtils;
import com.videogo.util.Utils;
import com.videogo.verifypage.CommonVerifyFragment;
import com.videogo.verifypage.OnCommonVerifyPageListener;
import com.videogo.widget.TitleBar;

public class EmailBindActivity extends BaseActivity<EmailBindConstract.Presenter> implements
        OnCommonVerifyPageListener, EmailBindConstract.View {
    public CommonVerifyFragment mVerifyCodeFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terminal_manage_moudle_activity_email_bind);

        initTitle();
        // The presenter is set before the fragment is attached, because the fragment's onNextStep
        // callback calls getPresenter.
        initData();
        initFragment();
    }

    private void initData() {
        setPresenter(new EmailBindPresenter(this));
    }

    @Override
    public void onResume() {
        // Logs a statistics event before the base class resumes.
        HikStat.onEvent(12129);
        super.onResume();
    }

    private void initFragment() {
        // Built only once; later calls reuse the same fragment and only re-attach the listener.
        if (mVerifyCodeFragment == null) {
            mVerifyCodeFragment = new CommonVerifyFragment.Builder().setVerifyCodeDesc(getVerifyCodeDesc()).setHindeResendCodeTv(true)
                    .setVerifyBoxInputLength(1).setButtonText(getString(R.string.module_terminal_manage_validation_email))
                    .setEditTextHint(getString(R.string.module_terminal_manage_email_address)).setEditTextInputLength(100)
                    .setEditTvInputType(32).build();
        }

        mVerifyCodeFragment.setListener(this);

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is added only when it is not attached yet and shown only when it is hidden,
        // so repeated calls do not add it twice.
        if (!mVerifyCodeFragment.isAdded()) {
            transaction.add(R.id.container_view, mVerifyCodeFragment, CommonVerifyFragment.TAG).commit();
        }
        if (mVerifyCodeFragment.isHidden()) {
            transaction.show(mVerifyCodeFragment).commit();
        }
    }

    private String getVerifyCodeDesc() {
        return "输入要绑定的邮箱：";
    }

    private void initTitle() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle("绑定邮箱");
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back always leads to the account security screen rather than the previous activity, and
        // this activity finishes.
        Intent intent = new Intent(this, AccountSecurityActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the waiting dialog so it does not stay attached to a destroyed activity while
        // a request is still pending.
        dismissWaitingDialog();
    }

    @Override
    public void onNextStep(final String email) {
        HikStat.onEvent(12130);
        // An invalid address only shows a toast and sends nothing. A valid one shows the waiting
        // dialog, which one of the send callbacks dismisses.
        if (Utils.checkEmail(email)) {
            showWaitingDialog("");
            getPresenter().sendEmailVerifySms(email);
        } else {
            ToastUtils.show(this, R.string.module_terminal_manage_please_enter_correct_email_address, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onResendCode() {

    }

    @Override
    public void sendEmailVerifySmsSuccess(String email) {
        dismissWaitingDialog();
        // Hands the address on in a string extra and finishes, so back from the next screen does
        // not return here.
        startActivity(new Intent(EmailBindActivity.this, EmailBindAuthenticationActivity.class)
                .putExtra("TERMINAL_MANAGE.BIND_EMAIL_ADDRESS", email));
        finish();
    }

    @Override
    public void sendEmailVerifySmsFail(VideoGoNetSDKException e) {
        dismissWaitingDialog();
        // Uses the generic server error text unless the exception carries a non-empty result
        // description.
        String content = getString(com.videogo.common.R.string.server_exception);
        if (e != null && !TextUtils.isEmpty(e.getResultDes())) {
            content = e.getResultDes();
        }
        showToast(content);
    }
}
