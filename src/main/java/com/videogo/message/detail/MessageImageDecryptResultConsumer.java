/*
 * Handles the decryption result on the main thread. True redraws the pictures through the page's
 * adapter; false offers a password error dialog whose retry button reopens the password input.
 */
package com.videogo.message.detail;

import android.app.AlertDialog;

import com.videogo.message.R;

import io.reactivex.functions.Consumer;

public class MessageImageDecryptResultConsumer implements Consumer<Boolean> {
    public final MessageImagePasswordListener passwordListener;

    public MessageImageDecryptResultConsumer(MessageImagePasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public void accept(Boolean input) {
        if (input.booleanValue()) {
            this.passwordListener.activity.mAdapter.notifyDataSetChanged();
        } else if (!this.passwordListener.activity.isFinishing()) {
            new AlertDialog.Builder(this.passwordListener.activity).setMessage(R.string.common_passwd_error)
                    .setPositiveButton(R.string.cancel, null).setNegativeButton(R.string.retry,
                            new MessageImageDecryptRetryListener(this)).show();
        }
    }
}
