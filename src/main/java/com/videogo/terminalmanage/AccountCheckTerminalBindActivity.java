/*
 * After the confirm dialog, opens the personal terminal screen with this screen's extras. Only a
 * RESULT_OK from it is passed back before this screen finishes.
 */
package com.videogo.terminalmanage;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 用户设备绑定.
 *
 */
@Route(path = "/terminalMag/AccountCheckTerminalBindActivity",extras = 5)
public class AccountCheckTerminalBindActivity extends BaseAccoutCheckActivity{

    @Override
    public void onConfirmClick() {
        Intent intent = new Intent(AccountCheckTerminalBindActivity.this, PersonalTerminalActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding data as well as the code lets the caller read whatever the terminal screen
        // returned.
        if (Activity.RESULT_OK == resultCode) {
            setResult(resultCode, data);
            finish();
        }
    }
}
