/*
 * Final step of the password change: the user re-enters the new password, and confirm compares it
 * with the one received in the intent. On a match, a non-cancellable wait dialog is shown and the
 * presenter's modPassword is called with the old and new passwords. The presenter answers through
 * modPasswordSuccess or modPasswordFail, and each of them dismisses the dialog. On success the
 * page logs a stat event, logs out all devices, and restarts PswSecurityOneActivity so the whole
 * flow closes.
 */
package com.videogo.personalinfo.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.videogo.device.DeviceManager;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.personalinfo.R;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.util.ActivityUtil;
import com.videogo.widget.TitleBar;
import com.videogo.widget.WaitDialog;

/**
 * 步骤三：再次输入新密码，并确认 页面
 */
public class PswSecurityThreeActivity extends BaseActivity<UserAccountContract.Presenter> implements UserAccountContract.PswSecurityView {

    public TitleBar mTitleBar;
    public EditText pswEdit;     // 新密码确认输入框
    public String	mNewPsw;       //新密码
    public String	 mOldPsw;     // 旧密码
    /**
     * Created in initData, before the listener that shows it can fire; it is not cancellable, so
     * the user cannot dismiss it while the request runs.
     */
    public WaitDialog mWaitDlg = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.psw_security_three);
        setPresenter(new UserAccountPresenter(this));
        initData();
        initUi();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initData(){
        Intent it = getIntent();
        // Both passwords come from intent extras. If the new password is missing it is null, and
        // then no input matches in modifyEvent because equals(null) is false.
        mNewPsw = it.getStringExtra("new_psw"); // 新密码
        mOldPsw= it.getStringExtra("com.oblatix.smart.EXTRA_OLD_PWD"); // 旧密码
        mWaitDlg = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDlg.setCancelable(false);
    }

    private void initUi(){
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.psw_title);
        pswEdit = findViewById(R.id.psw_edit);
    }

    private void initListener(){
        // 返回按钮监听
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // “完成”按钮监听
        mTitleBar.addRightTextButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyEvent();
            }
        });
    }


    /**
     * 修改密码事件
     */
    private void modifyEvent() {
        String newPwd2 = pswEdit.getText().toString();
        // The comparison is exact and untrimmed; on a mismatch the page only shows a toast and
        // sends nothing.
        if(newPwd2.equals(mNewPsw)){
            mWaitDlg.show();
            getPresenter().modPassword(mOldPsw,mNewPsw);
        }else{
            showToast(R.string.password_no_equals);
        }
    }

    @Override
    public void modPasswordSuccess() {
        HikStat.onEvent(this, HikAction.AM_modPsd_confirm);//统计
        // Device sessions are logged out before the toast and the navigation.
        DeviceManager.getInstance().logoutAllDevice();
        mWaitDlg.dismiss();
        showToast(R.string.modify_password_success);//"密码修改成功"
        // Clear-top plus single-top brings the existing first step forward and removes the pages
        // above it, including this one; that instance then finishes itself in onNewIntent.
        startActivity(new Intent(this, PswSecurityOneActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    @Override
    public void modPasswordFail(VideoGoNetSDKException e) {
        mWaitDlg.dismiss();
        // 99997 goes to the session handler and 106002 to the hardware-error handler, both without
        // a toast here. An unlisted code is passed, together with the server-error string, to
        // showToast.
        switch (e.getErrorCode()) {
            case 101014:
                showToast(R.string.old_password_error);
                break;
            case 99997:
                ActivityUtil.handleSessionException(PswSecurityThreeActivity.this);
                break;
            case 99999:
                showToast(R.string.modify_password_fail_server_exception);
                break;
            case 99991: // 网络连接异常
                showToast(R.string.modify_password_fail_network_exception);
                break;
            case 106002:  //提示账号在其他设备登录
                ActivityUtil.handleHardwareError(PswSecurityThreeActivity.this, null, null, null);
                break;
            default:
                showToast(R.string.modify_password_fail_server_exception,e.getErrorCode());
                break;
        }
    }
}
