package com.videogo.message.detail;

import android.app.AlertDialog;

import com.videogo.message.R;

import io.reactivex.functions.Consumer;

public class MessageImageDecryptResultConsumer implements Consumer<Boolean> {
    public final MessageImagePasswordListener this$1;

    public MessageImageDecryptResultConsumer(MessageImagePasswordListener messageImageActivity$12) {
        this.this$1 = messageImageActivity$12;
    }

    public void accept(Boolean input) {
        if (input.booleanValue()) {
            this.this$1.this$0.mAdapter.notifyDataSetChanged();
        } else if (!this.this$1.this$0.isFinishing()) {
            new AlertDialog.Builder(this.this$1.this$0).setMessage(R.string.common_passwd_error)
                    .setPositiveButton(R.string.cancel, null).setNegativeButton(R.string.retry,
                            new MessageImageDecryptRetryListener(this)).show();
        }
    }
}
