package com.videogo.message.detail;

import android.app.AlertDialog;

import com.videogo.message.R;

import io.reactivex.functions.Consumer;

public class MessageImageActivity$12$1 implements Consumer<Boolean> {
    public final MessageImageActivity$12 this$1;

    public MessageImageActivity$12$1(MessageImageActivity$12 messageImageActivity$12) {
        this.this$1 = messageImageActivity$12;
    }

    public void accept(Boolean input) {
        if (input.booleanValue()) {
            this.this$1.this$0.mAdapter.notifyDataSetChanged();
        } else if (!this.this$1.this$0.isFinishing()) {
            new AlertDialog.Builder(this.this$1.this$0).setMessage(R.string.common_passwd_error)
                    .setPositiveButton(R.string.cancel, null).setNegativeButton(R.string.retry,
                            new MessageImageActivity$12$1$1(this)).show();
        }
    }
}
