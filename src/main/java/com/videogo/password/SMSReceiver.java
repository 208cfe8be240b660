/*
 * Pulls a verification code out of incoming SMS broadcasts. Each PDU in the broadcast is decoded
 * into a message. When the message body contains either of two localized marker strings, the first
 * run of 4 to 8 digits in it goes to the AutoFill callback given to the constructor.
 */
package com.videogo.password;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.videogo.common.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信接收
 *
 */
public class SMSReceiver extends BroadcastReceiver {
    public static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";
    public AutoFill autoFill;

    public SMSReceiver(AutoFill autoFill) {
        this.autoFill = autoFill;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals(ACTION)) {
            try {
                Bundle myBundle = intent.getExtras();
                if (myBundle == null)
                    return;
                // Each PDU is one raw segment, and a long message arrives as several. Each
                // segment's body is tested on its own, so the marker and the digits must sit in
                // the same segment.
                Object[] pdus = (Object[]) myBundle.get("pdus");
                if (pdus == null)
                    return;
                SmsMessage[] message = new SmsMessage[pdus.length];
                for (int i = 0; i < pdus.length; i++) {
                    message[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    // A null message or a null body ends the whole scan, so later PDUs in the same
                    // broadcast are not examined.
                    if (message[i] == null)
                        return;
                    String messageContent = message[i].getMessageBody();
                    if (messageContent == null)
                        return;

                    if (messageContent.contains(context.getString(R.string.hikvision_sms))
                            || messageContent.contains(context.getString(R.string.oblatix_sms))) {
                        // The match is greedy and unanchored: "code 123456789" yields "12345678",
                        // and "pin 123" yields nothing.
                        Matcher matcher = Pattern.compile("\\d{4,8}").matcher(messageContent);
                        if (matcher.find()) {
                            autoFill.fill(matcher.group());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
    }

    public interface AutoFill {
        void fill(String content);
    }
}
