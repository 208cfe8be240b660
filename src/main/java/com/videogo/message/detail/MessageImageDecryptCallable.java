package com.videogo.message.detail;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

public class MessageImageDecryptCallable implements Callable<Observable<Boolean>> {
    public final MessageImagePasswordListener this$1;
    public final String val$newPassword;

    public MessageImageDecryptCallable(MessageImagePasswordListener messageImageActivity$12, String str) {
        this.this$1 = messageImageActivity$12;
        this.val$newPassword = str;
    }

    public Observable<Boolean> call() {
        return Observable.just(this.this$1.this$0.tryDecrypt(this.this$1.val$alarm, this.val$newPassword));
    }
}
