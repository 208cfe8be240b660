/*
 * Receives any error from the decrypt stream MessageImagePasswordListener subscribes, so that
 * stream has an onError handler passed to subscribe.
 */
package com.videogo.message.detail;

import io.reactivex.functions.Consumer;

public class MessageImageDecryptErrorConsumer implements Consumer<Throwable> {
    public final MessageImagePasswordListener passwordListener;

    public MessageImageDecryptErrorConsumer(MessageImagePasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public void accept(Throwable error) {
    }
}
