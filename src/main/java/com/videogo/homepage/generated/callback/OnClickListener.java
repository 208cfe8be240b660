/*
 * Turns an Android view click into a call on a Listener, tagged with the source id given at
 * construction, so one Listener can tell views apart. Each click first builds an AspectJ join
 * point from a static descriptor prepared when the class loads, and hands it to LogInject's
 * aspect.
 */
package com.videogo.homepage.generated.callback;

import android.view.View;

import com.videogo.log.LogInject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A callback receives a notification when a view is clicked.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    static {
        // Runs at class load, so ajc$tjp_0 is ready before any onClick builds a join point from
        // it.
        ajc$preClinit();
    }

    public static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("SourceFile", OnClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.homepage.generated.callback.OnClickListener", "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public void onClick(View arg0) {
        // Report the click to the logging aspect before forwarding it
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, (Object) arg0);
        LogInject.aspectOf().injectClick(makeJP);
        mListener._internalCallbackOnClick(mSourceId, arg0);
    }

    /**
     * Declared without an initializer, so the value set by the static block above is kept even
     * though this declaration comes later.
     */
    public static JoinPoint.StaticPart ajc$tjp_0;

    public interface Listener {
        public void _internalCallbackOnClick(int sourceId, android.view.View viewArg);
    }
}
