/*
 * Carries request and response messages between processes of the same app over package-scoped
 * broadcasts. init registers one receiver per process. Where Ysmp.isYsmpProcess is false, it
 * listens on the request action and answers each request through TokenIpc. Otherwise it listens on
 * the response action and hands each reply to the pending entries in requests that match its
 * action extra. Senders append a Request to that static list after broadcasting; a non-sticky
 * entry is dropped on its first matching response, and a sticky one stays until
 * unregisterIpcRequestListener. init must run in both processes before any exchange, or broadcasts
 * go unanswered.
 */
package com.videogo.ysmp.core.ipc;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.ExceptionHandler;
import com.videogo.ysmp.core.ipc.handler.TokenIpc;

import java.util.Iterator;
import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BroadCastIpcUtil {

    /**
     * Extra keys shared by both sides: the caller's action name, its params Bundle, and the
     * boolean outcome, which only responses carry.
     */
    public static final String KEY_DATA = "params";
    public static final String KEY_ACTION = "action";
    public static final String KEY_RESULT_OK = "result_ok";


    @NotNull
    public static String getRequestAction() {
        // Built from the package name so each app gets its own channel; for a package
        // com.example.app this yields
        // com.example.app:com.videogo.ysmp.core.ipc.BroadCastIpcUtil:request.
        return YsmpConfig.getInstance().getApplication().getPackageName() + ":" + BroadCastIpcUtil.class.getName() + ":" + "request";
    }

    @NotNull
    public static String getResponseAction() {
        return YsmpConfig.getInstance().getApplication().getPackageName() + ":" + BroadCastIpcUtil.class.getName() + ":" + "response";
    }

    public static interface Callback {
        void onResponse(boolean result, Bundle results);
    }

    /**
     * Pending listeners shared by every sender in this process; several entries may share an
     * action, and each of them is notified.
     */
    public static LinkedList<Request> requests = new LinkedList<>();

    public static void init() {
        final Application application = YsmpConfig.getInstance().getApplication();
        if (!Ysmp.isYsmpProcess(application)) {
            IntentFilter filter = new IntentFilter(getRequestAction());
            application.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getStringExtra(KEY_ACTION);
                    Bundle params = intent.getBundleExtra(KEY_DATA);

                    // Every request goes to TokenIpc whatever its action; the reply echoes the
                    // same action so the requester can match it.
                    onRequest(action, params);
                }
            }, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            IntentFilter filter = new IntentFilter(getResponseAction());
            application.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getStringExtra(KEY_ACTION);
                    Bundle params = intent.getBundleExtra(KEY_DATA);
                    // A response without result_ok counts as failed.
                    boolean result = intent.getBooleanExtra(KEY_RESULT_OK, false);

                    onResponse(result, action, params);
                }
            }, filter, Context.RECEIVER_NOT_EXPORTED);
        }
    }

    private static void sendPackageBroadcast(Intent intent) {
        Application application = YsmpConfig.getInstance().getApplication();
        // setPackage keeps delivery inside this app's package, matching the non-exported
        // receivers.
        intent.setPackage(application.getPackageName());
        application.sendBroadcast(intent);
    }

    public static void onRequest(String action, @Nullable Bundle params) {
        TokenIpc.handle(action, params, (result, results) -> sendIpcResponse(result, action, results));
    }


    public static void onResponse(boolean result, String action, Bundle params) {
        Iterator<Request> iterator = requests.iterator();
        while (iterator.hasNext()) {
            Request request = iterator.next();
            // Matching is by action string only, so a reply reaches every listener waiting on that
            // action; an exception from one listener is passed to ExceptionHandler and the loop
            // goes on.
            if (request.action.equals(action)) {
                if (!request.sticky) {
                    // Removed before the callback runs, so a one-shot listener is dropped even if
                    // its callback throws.
                    iterator.remove();
                }
                try {
                    request.callback.onResponse(result, params);
                } catch (Exception e) {
                    ExceptionHandler.handleException(e);
                }
            }
        }
    }


    public static Request registerStickyIpcRequestListener(String action, Bundle params, Callback callback) {
        Intent intent = new Intent(getRequestAction());
        intent.putExtra(KEY_ACTION, action);
        intent.putExtra(KEY_DATA, params);
        sendPackageBroadcast(intent);
        // A sticky listener keeps receiving every later response for this action; keep the
        // returned Request to unregister it.
        Request request = new Request(action, true, callback);
        requests.add(request);
        return request;
    }

    public static void sendIpcRequest(String action, Callback callback) {
        sendIpcRequest(action, new Bundle(), callback);
    }

    public static void sendIpcResponse(boolean result, String action, Bundle params) {
        Intent intent = new Intent(getResponseAction());
        intent.putExtra(KEY_ACTION, action);
        intent.putExtra(KEY_DATA, params);
        intent.putExtra(KEY_RESULT_OK, result);
        sendPackageBroadcast(intent);
    }

    public static void unregisterIpcRequestListener(Request request) {
        requests.remove(request);
    }

    public static void sendIpcRequest(String action) {
        sendIpcRequest(action, new Bundle(), null);
    }

    public static void sendIpcRequest(String action, Bundle params) {
        sendIpcRequest(action, params, null);
    }

    /**
     * Each call queues a one-shot listener, even when callback is null.
     */
    public static void sendIpcRequest(String action, Bundle params, Callback callback) {
        Intent intent = new Intent(getRequestAction());
        intent.putExtra(KEY_ACTION, action);
        intent.putExtra(KEY_DATA, params);
        sendPackageBroadcast(intent);
        requests.add(new Request(action, false, callback));
    }


    public static class Request {
        public String action;
        public boolean sticky;
        public Callback callback;

        public Request(String action, boolean sticky, Callback callback) {
            this.action = action;
            this.sticky = sticky;
            this.callback = callback;
        }
    }
}
