/*
 * Receives Firebase Cloud Messaging callbacks and writes their details to the Android log. For an
 * incoming message it copies the data keys id, message, ext and t into a JSONObject, with t parsed
 * as a long. Token, deleted-message, sent and send-error callbacks only log their arguments.
 */
package com.oblatix.ezpush.intl.client.fcm;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.messaging.SendException;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FcmMessagingService extends FirebaseMessagingService {
    public static final String TAG = "EzPush_FcmMsgService";

    /**
     * 接收消息
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null) {
            return;
        }
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification title: " + remoteMessage.getNotification().getTitle());
            Log.d(TAG, "Message Notification body: " + remoteMessage.getNotification().getBody());
        }

        Log.d(TAG, "MessageId:" + remoteMessage.getMessageId());
        Log.d(TAG, "SentTime: " + remoteMessage.getSentTime());
        Log.d(TAG, "Message data payload: " + remoteMessage.getData());

        // Check if message contains a data payload.
        Map<String, String> map = remoteMessage.getData();
        // A message with an empty data map stops here, after its details were already logged.
        if (map.size() == 0) {
            Log.e(TAG, "onMessageReceived: remoteMessage.getData() is empty");
            return;
        }
        // Stays -1 when "t" is missing or not a number; Long.parseLong throws
        // NumberFormatException for null as well as for bad text. Example: "1700" gives 1700,
        // "abc" gives -1.
        long t = -1;
        try {
            t = Long.parseLong(map.get("t"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        JSONObject jo = new JSONObject();
        try {
            jo.put("id", map.get("id"));
            jo.put("message", map.get("message"));
            jo.put("ext", map.get("ext"));
            jo.put("t", t);
            jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成新的令牌
     */
    @Override
    public void onNewToken(String s) {
        // The new token is only written to the log here.
        Log.d(TAG, "onNewToken token:" + s);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        Log.i(TAG, "Received deleted messages notification");
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
        Log.i(TAG, "onMessageSent() called with: s = [" + s + "]");
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
        // The cast requires e to be a SendException; another exception type would throw
        // ClassCastException. Known error codes get a fixed log line, and any other code logs both
        // arguments.
        SendException exception = (SendException) e;
        switch (exception.getErrorCode()) {
            case SendException.ERROR_UNKNOWN:
                Log.e(TAG, "onSendError() :  e = ERROR_UNKNOWN");
                break;
            case SendException.ERROR_INVALID_PARAMETERS:
                Log.e(TAG, "onSendError() :  e = ERROR_INVALID_PARAMETERS");
                break;
            case SendException.ERROR_SIZE:
                Log.e(TAG, "onSendError() :  e = ERROR_SIZE");
                break;
            case SendException.ERROR_TTL_EXCEEDED:
                Log.e(TAG, "onSendError() :  e = ERROR_TTL_EXCEEDED");
                break;
            case SendException.ERROR_TOO_MANY_MESSAGES:
                Log.e(TAG, "onSendError() :  e = ERROR_TOO_MANY_MESSAGES");
                break;
            default:
                Log.e(TAG, "onSendError() called with: s = [" + s + "], e = [" + e + "]");
                break;
        }
    }
}
