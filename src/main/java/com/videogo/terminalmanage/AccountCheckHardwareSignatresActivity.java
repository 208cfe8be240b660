/*
 * After the account check's confirm dialog, opens the hardware signature verification screen. Once
 * that screen reports RESULT_OK, its result goes back to this screen's caller and this screen
 * closes.
 */
package com.videogo.terminalmanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/terminalMag/AccountCheckHardwareSignatresActivity",extras = 5)
public class AccountCheckHardwareSignatresActivity extends BaseAccoutCheckActivity {

    @Override
    public void onConfirmClick() {
        // Pass the incoming extras on to the hardware signature verification screen
        Intent intent = new Intent(AccountCheckHardwareSignatresActivity.this, VerifyHardwareSignatresActivity.class);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Request code 0 is never examined on return; only the result code decides whether this
        // screen finishes.
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or any other result leaves this screen open, so the user can confirm again.
        if (Activity.RESULT_OK == resultCode) {
            setResult(resultCode, data);
            finish();
        }
    }
}
