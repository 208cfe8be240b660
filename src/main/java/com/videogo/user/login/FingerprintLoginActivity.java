/*
 * Fingerprint unlock screen: it shows the saved user's name and avatar, prompts for a fingerprint
 * each time it resumes, and cancels the prompt when paused. The EXTRA_FLAG intent flag
 * (mWakeUpVerify) selects the mode. When it is set, a successful scan just closes the screen, back
 * is ignored, and choosing password login logs the user out first. When it is clear, success moves
 * on to the loading screen and password login goes straight to the login page.
 */
package com.videogo.user.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.oblatix.xrouter.XRouter;
import com.videogo.common.ActivityStack;
import com.videogo.common.FingerprintUtils;
import com.videogo.common.HikAsyncTask;
import com.videogo.data.UserVariable;
import com.videogo.main.RootActivity;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.stat.HikStat;
import com.videogo.user.R;
import com.videogo.user.utils.ActivityUtils;
import com.videogo.util.ActivityUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.widget.WaitDialog;
import com.videogo.xrouter.navigator.FriendNavigator;
import com.videogo.xrouter.navigator.ServiceNavigator;

@Route(path = "/user/FingerprintLoginActivity", extras = 5)
public class FingerprintLoginActivity extends RootActivity {

    public boolean mWakeUpVerify;

    public ImageView mAvatarView;
    public TextView mUserNameView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.setFingerprintLoginActivityClassName(FingerprintLoginActivity.class.getName());
        ActivityStack.getInstance().addSingleActivity(getLocalClassName(), this);//统一管理登录页面
        setContentView(R.layout.fingerprints_login_page);
        ButterKnife.bind(this);
        initData();
        initView();
        HikStat.onEvent(15);
    }

    private void initData() {
        mWakeUpVerify = getIntent().getBooleanExtra("com.oblatix.smart.EXTRA_FLAG", false);
        LogUtil.d("goToFingerprintLogin", "mWakeUpVerify : " + mWakeUpVerify);
    }

    private void initView() {
        UserInfo userInfo = UserVariable.USER_INFO.get();
        // Without cached user info, the name falls back to the global user name and Glide gets a
        // null model, leaving the placeholder avatar.
        mUserNameView.setText(userInfo == null ? LocalInfo.getInstance().getGlobalUserName() : userInfo.getShowName());
        Glide.with(this).asDrawable().placeholder(R.drawable.common_login_pic_touxiang)
                .load(userInfo == null? null : userInfo.getFullAvatarPath()).into(mAvatarView);
    }

    private void startFingerprintVerify() {
        // Success finishes the screen in either mode; only normal mode also opens the loading
        // screen and records the stat event.
        FingerprintUtils.showFingerprintVerifyDialog(new FingerprintUtils.SimpleCallback(this, 1) {
            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                if (!mWakeUpVerify) {
                    ActivityUtil.goToLoadingActivity();
                    HikStat.onEvent(15);
                }
                finish();
            }
        });
    }

    public void onClick(View view) {
        int i = view.getId();
        // Tapping the fingerprint image or the tip restarts the prompt that onResume shows.
        if (i == R.id.fingerprint_image || i == R.id.fingerprints_login_tip) {
            startFingerprintVerify();

        } else if (i == R.id.login_by_password) {
            // In wake-up mode, a password-login tap does nothing unless LocalInfo reports a
            // logged-in user; the logout task then opens the login page after it completes.
            if (mWakeUpVerify) {
                if (LocalInfo.getInstance().getIsLogin()) {
                    new LogoutTask(this).execute();
                }
            } else {
                ActivityUtils.goToLogin(this);
                finish();
                HikStat.onEvent(16);
            }
        }
    }

    /**
     * Logs out behind a non-cancelable wait dialog, then opens the login page; mContext must be an
     * Activity because onPostExecute casts it.
     */
    public class LogoutTask extends HikAsyncTask<Void, Void, Void> {

        public Dialog mWaitDialog;
        public Context mContext;

        public LogoutTask(Context context) {
            mContext = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mWaitDialog = new WaitDialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
            mWaitDialog.setCancelable(false);
            mWaitDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Logout and clearing the received invite list both return before onPostExecute
            // dismisses the dialog.
            XRouter.getRouter().create(ServiceNavigator.class).getLoginService().logout(mContext, true);
            XRouter.getRouter().create(FriendNavigator.class).getFriendModuleService().clearReceiveInviteList();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            mWaitDialog.dismiss();
            ActivityUtils.goToLogin((Activity) mContext);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back only works in normal mode; in wake-up mode the user must pass the fingerprint check
        // or log out.
        if (!mWakeUpVerify) {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startFingerprintVerify();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here pairs with the start in onResume, so no prompt stays active while the
        // screen is in the background.
        FingerprintUtils.cancelFingerprintVerify();
    }
}
