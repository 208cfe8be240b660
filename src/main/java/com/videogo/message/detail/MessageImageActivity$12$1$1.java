package com.videogo.message.detail;

import android.content.DialogInterface;

public class MessageImageActivity$12$1$1 implements DialogInterface.OnClickListener {
    public final MessageImageActivity$12$1 this$2;

    public MessageImageActivity$12$1$1(MessageImageActivity$12$1 messageImageActivity$12$1) {
        this.this$2 = messageImageActivity$12$1;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.this$2.this$1.this$0.showInputSafePassword(this.this$2.this$1.val$alarm);
    }
}
