package com.videogo.message.detail;

import android.content.DialogInterface;

public class MessageImageDecryptRetryListener implements DialogInterface.OnClickListener {
    public final MessageImageDecryptResultConsumer this$2;

    public MessageImageDecryptRetryListener(MessageImageDecryptResultConsumer messageImageActivity$12$1) {
        this.this$2 = messageImageActivity$12$1;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.this$2.this$1.this$0.showInputSafePassword(this.this$2.this$1.val$alarm);
    }
}
