/*
 * After the confirm dialog, opens the share verification screen with the same extras, and closes
 * with that screen's result once it reports RESULT_OK.
 */
package com.videogo.terminalmanage;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 帐号二次验证.
 */
@Route(path = "/terminalMag/AccountCheckShareActivity",extras = 5)
public class AccountCheckShareActivity extends BaseAccoutCheckActivity {

    @Override
    public void onConfirmClick() {
        Intent intent = new Intent(AccountCheckShareActivity.this, ShareVerifyActivity.class);
        // Copying every extra passes on keys such as the phone number extra that the base class
        // reads.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results keep this screen showing.
        if (Activity.RESULT_OK == resultCode) {
            setResult(resultCode, data);
            finish();
        }
    }
}
