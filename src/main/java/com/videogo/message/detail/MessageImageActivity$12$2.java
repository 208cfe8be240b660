package com.videogo.message.detail;

import io.reactivex.functions.Consumer;

public class MessageImageActivity$12$2 implements Consumer<Throwable> {
    public final MessageImageActivity$12 this$1;

    public MessageImageActivity$12$2(MessageImageActivity$12 messageImageActivity$12) {
        this.this$1 = messageImageActivity$12;
    }

    public void accept(Throwable error) {
    }
}
