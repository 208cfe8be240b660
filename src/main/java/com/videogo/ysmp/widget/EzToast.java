/*
 * Shows a centred toast with a custom layout. Calls from a background thread are moved to the main
 * thread first. Before showing, the toast's private internal handler is swapped by reflection for
 * a HandlerProxy, so exceptions raised while it handles its own messages are swallowed. If the
 * reflection fails, the toast still shows without the proxy.
 */
package com.videogo.ysmp.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.videogo.ysmp.R;

import java.lang.reflect.Field;

public class EzToast {
    /**
     * 在主线程显示自定义Toast
     */
    public static void show(final Context context, final String info, final int finalTime) {
        // Routing through the main looper means the toast and the proxy, which binds to the
        // current looper, are both made on the main thread.
        if (Looper.myLooper () == Looper.getMainLooper()) {
            toast(context, info, finalTime);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    toast(context, info, finalTime);
                }
            });
        }
    }

    /**
     * finalTime goes straight to setDuration, so it is expected to be a Toast length constant. Any
     * exception, such as a missing view in the layout, is printed, and no toast appears.
     */
    public static void toast(Context context, String info, int finalTime) {
        try {
            Toast toast = new Toast(context);
            toast.setDuration(finalTime);
            toast.setGravity(Gravity.CENTER, 0, 0);
            View inflate = LayoutInflater.from(context).inflate(R.layout.ysmp_toast_layout, null);
            TextView textView = inflate.findViewById(R.id.custom_toast_text);
            textView.setText(info);
            toast.setView(inflate);
            // Hooking happens before show, so the messages the toast posts while showing pass
            // through the proxy.
            hookToast(toast);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 替换Toast内部的Handler,屏蔽其分发消息时抛出的异常
     */
    public static void hookToast(Toast toast) {
        try {
            // Reads the private mTN field and then its mHandler. If either is absent on the
            // running platform, the exception is printed and the handler is left as it was.
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tnObject = tnField.get(toast);
            Field mHandlerField = tnObject.getClass().getDeclaredField("mHandler");
            mHandlerField.setAccessible(true);
            mHandlerField.set(tnObject, new HandlerProxy((Handler)mHandlerField.get(tnObject)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps an existing handler. Messages this proxy receives are handed to the wrapped handler's
     * dispatchMessage, which runs that handler's callback or handleMessage. Any exception it
     * throws is dropped.
     */
    public static class HandlerProxy extends Handler {
        public Handler mHandler;
        public HandlerProxy(Handler handler) {
            // Uses the constructing thread's looper, which is the main looper when reached through
            // show.
            super(Looper.myLooper());
            mHandler = handler;
        }
        @Override
        public void dispatchMessage(Message msg) {
            try {
                mHandler.dispatchMessage(msg);
            }catch (Exception exception){
                // 忽略异常
            }
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                mHandler.handleMessage(msg);
            }catch (Exception exception){
                // 忽略异常
            }
        }
    }
}
