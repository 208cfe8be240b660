/*
 * Choice screen for an OAuth value received by intent. One button starts UserRegisterOneActivity
 * and the other BindAccountOneStepActivity; each receives the value under the same extra key and
 * opens with the same fade animation while this screen stays on the stack.
 */
package com.videogo.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.videogo.common.ActivityStack;
import com.videogo.main.RootActivity;
import com.videogo.user.R;
import com.videogo.user.register.UserRegisterOneActivity;
import com.videogo.widget.TitleBar;

/**
 * 账号绑定选择页面
 */
public class AccountConfirmActivity extends RootActivity {

    public TitleBar mTitleBar;
    public TextView mRegisterButton;
    public Button mBindButton;
    public TextView mFirstTimeLoginTip;
    public String mOAuth;
    public ImageView verifyImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addSingleActivity(getLocalClassName(), this);
        setContentView(R.layout.account_confirm_page);

        // findViews must run first, since initTitleBar and setListner use the views it looks up.
        findViews();
        initData();
        initTitleBar();
        setListner();
    }

    private void findViews() {
        mTitleBar = findViewById(R.id.title_bar);
        mRegisterButton = findViewById(R.id.register_btn);
        mBindButton = findViewById(R.id.bind_btn);
        mFirstTimeLoginTip = findViewById(R.id.first_time_login_tip);
        verifyImage = (ImageView) findViewById(R.id.verify_image);
    }

    private void initData() {
        // Null when the caller sent no extra; it is forwarded unchanged either way.
        mOAuth = getIntent().getStringExtra("com.oblatix.smart.EXTRA_LOGIN_OAUTH");
    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.string.bind_account);
        mTitleBar.addBackButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The title bar's back button behaves like the system back key.
                AccountConfirmActivity.this.onBackPressed();
            }
        });
    }

    private void setListner() {
        // One listener serves both buttons and dispatches on the clicked view's id; a click on any
        // other view does nothing.
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.register_btn) {
                    final Intent intent = new Intent(AccountConfirmActivity.this, UserRegisterOneActivity.class);
                    intent.putExtra("com.oblatix.smart.EXTRA_LOGIN_OAUTH", mOAuth);
                    startActivity(intent);
                    // Replaces the default transition for the activity just started.
                    overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
                } else if (id == R.id.bind_btn) {
                    final Intent intent = new Intent(AccountConfirmActivity.this, BindAccountOneStepActivity.class);
                    intent.putExtra("com.oblatix.smart.EXTRA_LOGIN_OAUTH", mOAuth);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
                }

            }
        };
        mRegisterButton.setOnClickListener(onClickListener);
        mBindButton.setOnClickListener(onClickListener);
    }
}
