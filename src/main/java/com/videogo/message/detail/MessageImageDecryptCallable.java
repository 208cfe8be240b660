/*
 * Runs the decryption attempt of the password dialog lazily: Observable.defer calls call() only on
 * subscription, so tryDecrypt runs on the io scheduler that MessageImagePasswordListener
 * subscribes on.
 */
package com.videogo.message.detail;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

public class MessageImageDecryptCallable implements Callable<Observable<Boolean>> {
    public final MessageImagePasswordListener passwordListener;
    public final String newPassword;

    public MessageImageDecryptCallable(MessageImagePasswordListener passwordListener, String newPassword) {
        this.passwordListener = passwordListener;
        this.newPassword = newPassword;
    }

    public Observable<Boolean> call() {
        return Observable.just(this.passwordListener.activity.tryDecrypt(this.passwordListener.alarm, this.newPassword));
    }
}
