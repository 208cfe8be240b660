/*
 * Retry button of the wrong-password dialog: it reaches back through the result consumer to the
 * page and the alarm and shows the password input again, which starts a fresh attempt.
 */
package com.videogo.message.detail;

import android.content.DialogInterface;

public class MessageImageDecryptRetryListener implements DialogInterface.OnClickListener {
    public final MessageImageDecryptResultConsumer resultConsumer;

    public MessageImageDecryptRetryListener(MessageImageDecryptResultConsumer resultConsumer) {
        this.resultConsumer = resultConsumer;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.resultConsumer.passwordListener.activity.showInputSafePassword(this.resultConsumer.passwordListener.alarm);
    }
}
