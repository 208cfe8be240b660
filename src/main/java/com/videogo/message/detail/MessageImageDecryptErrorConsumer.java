package com.videogo.message.detail;

import io.reactivex.functions.Consumer;

public class MessageImageDecryptErrorConsumer implements Consumer<Throwable> {
    public final MessageImagePasswordListener this$1;

    public MessageImageDecryptErrorConsumer(MessageImagePasswordListener messageImageActivity$12) {
        this.this$1 = messageImageActivity$12;
    }

    public void accept(Throwable error) {
    }
}
