/*
 * A non-cancelable alert that shows the week_user_prompt text. Confirm starts
 * VerifyAccountActivity with the given user name in the EXTRA_ACCOUNT extra, and cancel only
 * closes the dialog.
 */
package com.videogo.user;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.videogo.user.forgotpassword.VerifyAccountActivity;
import com.videogo.widget.WaitDialog;

public class WeekUserDialog extends AlertDialog {

    /**
     * Built during field initialisation, which runs after super(context), so getContext() already
     * returns the dialog's context.
     */
    public WaitDialog mWaitDlg = new WaitDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

    public WeekUserDialog(final Context context, final String userName){
        super(context);
        mWaitDlg.setCancelable(false);
        setMessage(getContext().getText(R.string.week_user_prompt));
        // setButton2 fills AlertDialog's negative-button slot and setButton the positive slot;
        // either button dismisses the dialog after its listener runs.
        setButton2(getContext().getText(R.string.confirm), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(context,
                        VerifyAccountActivity.class);
                intent.putExtra("com.oblatix.smart.EXTRA_ACCOUNT", userName);
                context.startActivity(intent);
            }
        });
        setButton(getContext().getText(R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // The back key cannot dismiss the dialog, so one of the two buttons must be pressed.
        setCancelable(false);
    }
}
