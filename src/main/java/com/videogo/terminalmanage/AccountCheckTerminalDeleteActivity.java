/*
 * Opens the same personal terminal screen as the bind check once the dialog is confirmed. It
 * closes and passes the result back only when that screen returns RESULT_OK.
 */
package com.videogo.terminalmanage;

import android.app.Activity;
import android.content.Intent;

public class AccountCheckTerminalDeleteActivity extends BaseAccoutCheckActivity {

    @Override
    public void onConfirmClick() {
        Intent intent = new Intent(AccountCheckTerminalDeleteActivity.this, PersonalTerminalActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            setResult(resultCode, data);
            finish();
        }
    }

}
