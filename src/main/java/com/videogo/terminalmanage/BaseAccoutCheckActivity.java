package com.videogo.terminalmanage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.videogo.data.user.UserRepository;
import com.videogo.main.RootActivity;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.util.Utils;
import com.videogo.widget.TitleBar;

/**
 * Base screen for account checks that shows a masked phone number, confirms with a dialog and
 * leaves the next step to each subclass's onConfirmClick. The number comes from the launch intent,
 * or from the locally cached user when the intent has none. View fields are filled by the matching
 * view binding.
 */
public abstract class BaseAccoutCheckActivity extends RootActivity{
    public TitleBar mTitleBar;
    public TextView mAccountTv;
    public Button mNextBtn;
    /**
     * Can become null when the intent lacks the phone extra and no cached user exists; later code
     * checks it with TextUtils.isEmpty.
     */
    public String phoneNumAll = "";
    public String phoneNumResult = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terminal_manage_account_verify_activity);
        // Binding must run before initTitleBar and initUI, which use mTitleBar and mAccountTv.
        ButterKnife.bind(this);
        getData();
        initTitleBar();
        initUI();
    }

    private void getData() {
        phoneNumAll = getIntent().getStringExtra("com.oblatix.smart.EXTRA_PHONE_NO");
        // Fall back to the phone number of the locally cached user
        if (TextUtils.isEmpty(phoneNumAll)) {
            UserInfo userInfo = UserRepository.getUserInfo().local();
            if (userInfo != null) {
                phoneNumAll = userInfo.getPhone();
            }
        }
    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.string.sms_account_check_activity_title);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initUI() {
        // Mask the middle digits of the phone number
        if (!TextUtils.isEmpty(phoneNumAll) && phoneNumAll.length() >= 11) {
            // Keeps the first three and last characters from index 7; for 13812345678 this gives
            // 138 + **** + 5678 = 138****5678.
            String sub = Utils.getRealNo(phoneNumAll).substring(7);
            // For a number shorter than 11 characters, nothing is masked, phoneNumResult stays
            // empty and the text view is left as laid out.
            phoneNumResult = Utils.getRealNo(phoneNumAll).substring(0, 3) + "****" + sub;
            mAccountTv.setText(phoneNumResult);
        }
    }

    /**
     * Called by the binding when the next button is clicked.
     */
    public void onClick() {

        // An empty masked number still formats the message instead of inserting the text null.
        String message = getString(R.string.sms_account_check_dialog, (phoneNumResult == null ? "" : phoneNumResult));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button continues; cancel just closes the dialog and
                        // stays on this screen.
                        onConfirmClick();
                    }
                })
                .show();
    }
    /**
     * Each subclass opens its own verification screen here.
     */
    public abstract void onConfirmClick();
}
