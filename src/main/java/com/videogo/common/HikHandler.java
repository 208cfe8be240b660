/*
 * Delivers messages on the main thread to an owner that is held only weakly: dispatchMessage drops
 * every message, posted runnables included, once the owner is collected, and handleMessage passes
 * the rest to the owner when it implements Handler.Callback.
 */
package com.videogo.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 主线程 Handler，只弱引用其所有者（页面或 Context），不会因未处理的消息而泄漏页面；作为所有者传入的
 * 非页面 Handler.Callback（常是只有本 Handler 引用的匿名回调）被强引用。
 * 所有者实现了 Handler.Callback 时消息交给它处理；所有者已被回收时消息丢弃
 */
public class HikHandler extends Handler {
    private final WeakReference<Object> mOwner;
    /**
     * Used only as a strong reference: for a callback owner that is not an activity it keeps that
     * object reachable, so mOwner is not cleared while this handler lives.
     */
    private final Handler.Callback mCallback;

    public HikHandler(Object owner) {
        super(Looper.getMainLooper());
        mOwner = new WeakReference<Object>(owner);
        mCallback = owner instanceof Handler.Callback && !(owner instanceof Activity)
                ? (Handler.Callback) owner : null;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (mOwner.get() == null) {
            return;
        }
        super.dispatchMessage(msg);
    }

    @Override
    public void handleMessage(Message msg) {
        Object owner = mOwner.get();
        if (owner instanceof Handler.Callback) {
            ((Handler.Callback) owner).handleMessage(msg);
        }
    }

    /**
     * 所有者已被回收, 或所有者是正在结束的页面时为 true; 之后到达的消息应丢弃
     */
    public boolean isFinishing() {
        Object owner = mOwner.get();
        if (owner == null) {
            return true;
        }
        return owner instanceof Activity && ((Activity) owner).isFinishing();
    }
}
