/*
 * Confirms a finished email binding by showing the address from the AUTHENTICATION_EMAIL extra
 * after a fixed label. Every way out of the screen (the complete button, the title bar back button
 * and the system back key) opens AccountSecurityActivity and finishes this activity.
 */
package com.videogo.emailbind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.videogo.stat.HikStat;
import com.videogo.terminalmanage.AccountSecurityActivity;
import com.videogo.terminalmanage.R;
import com.videogo.ui.BaseActivity;
import com.videogo.widget.TitleBar;

public class EmailAuthenticationSuccessActivity extends BaseActivity {
    public static final String AUTHENTICATION_EMAIL = "AUTHENTICATION_EMAIL";
    public String email;
    public TextView authenticeationEmail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.terminal_manage_moudle_activity_email_authentication_success);
        // initData must run first because initView reads the email it stores.
        initData();
        initView();
        initTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a statistics event each time the screen is shown.
        HikStat.onEvent(12133);
    }

    private void initView() {
        authenticeationEmail = (TextView) findViewById(R.id.authentication_email);
        authenticeationEmail.setText("已绑定邮箱" + email);
        findViewById(R.id.complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs a separate event, then leaves through onBackPressed so the complete button
                // and back share one exit.
                HikStat.onEvent(12134);
                onBackPressed();
            }
        });
    }

    public void initData() {
        email = getIntent().getStringExtra(AUTHENTICATION_EMAIL);
    }

    @Override
    public void onBackPressed() {
        // Starts the account security screen explicitly instead of just closing this activity,
        // then finishes.
        Intent intent = new Intent(this, AccountSecurityActivity.class);
        startActivity(intent);
        finish();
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
}
