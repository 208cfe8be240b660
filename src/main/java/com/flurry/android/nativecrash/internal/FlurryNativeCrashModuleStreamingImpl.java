/*
 * Sets up native crash capture: init makes a private crash directory, loads a native library, and
 * hands the directory path and a buffer to setupBreakpad. It then gives the native side the
 * current session id. If the id still equals the string form of Long.MIN_VALUE, it registers
 * sessionListener instead, so the id is pushed once a session starts. Any Throwable raised during
 * loading or setup is caught in init and passed to da.a, so init does not propagate it.
 */
package com.flurry.android.nativecrash.internal;

import android.content.Context;

import com.flurry.android.FlurryAgentListener;
import com.flurry.android.FlurryModule;
import com.flurry.sdk.b;
import com.flurry.sdk.bb;
import com.flurry.sdk.da;
import com.flurry.sdk.dc;
import com.flurry.sdk.de;
import com.flurry.sdk.n;

import java.io.File;
import java.nio.Buffer;

public class FlurryNativeCrashModuleStreamingImpl implements FlurryModule, de {

    public File crashDir;

    public void postPrivateLogToFlurry(String str) {
        da.a(2, "FlurryNativeCrashModuleStreamingImpl", str);
    }

    public static FlurryAgentListener getSessionListener(FlurryNativeCrashModuleStreamingImpl module) {
        return module.sessionListener;
    }

    public static void applySessionId(FlurryNativeCrashModuleStreamingImpl module, String sessionId) {
        module.setSessionId(sessionId);
    }

    @Override
    public void init(Context context) throws dc {
        // getFileStreamPath resolves the name inside the app's private files directory, and the
        // mkdirs call below creates it when absent.
        crashDir = b.a().getFileStreamPath(".yflurrynativecrash");
        if (!crashDir.exists()) {
            crashDir.mkdirs();
        }
        try {
            // This must succeed before setupBreakpad or setSessionId is called; if the library is
            // missing, the UnsatisfiedLinkError lands in the catch below.
            System.loadLibrary("flurry-native-crash-lib");
            boolean didInit = setupBreakpad(crashDir.getAbsolutePath(), n.a().f.b.a, true);

            /**
             * Here we check whether the session ID is ready. If the session ID is not there yet,
             * we add a session listener.
             */
            String sessionId = n.a().k.d();
            // Long.MIN_VALUE + "" is "-9223372036854775808", so that exact string is the only
            // value that defers to the listener.
            if (!sessionId.equals(Long.MIN_VALUE + "")) { // Long.MIN_VALUE means no session yet
                da.a(3, "FlurryNativeCrashModuleStreamingImpl", "Set SessionId");
                setSessionId(sessionId);
            } else {
                da.a(3, "FlurryNativeCrashModuleStreamingImpl", "Session Id is not ready yet");
                n.a().k.a(sessionListener);
            }

            // didInit only decides which message is sent; the session id step above runs either
            // way.
            if (didInit) {
                da.d("FlurryNativeCrashModuleStreamingImpl", "Flurry Native Crash Module successfully loaded.");
            } else {
                da.b("FlurryNativeCrashModuleStreamingImpl", "There was an issue loading Flurry's native crash library.");
            }
        } catch (Throwable t) {
            // Loading failures are only logged, never rethrown.
            da.a("FlurryNativeCrashModuleStreamingImpl", "There was an issue loading Flurry's native crash library. ", t);
        }
    }

    @Override
    public void destroy() {

    }

    private native boolean setupBreakpad(String crashDir, Buffer apiKeyString, boolean debug);
    private native void setSessionId(String sessionId);
    /**
     * Created as a field initializer, so it exists before init can register it.
     */
    public FlurryAgentListener sessionListener = new FlurryAgentListener() {
        @Override
        public void onSessionStarted() {
            da.a(3, "FlurryNativeCrashModuleStreamingImpl", "Session Id is ready, set SessionId");
            applySessionId(FlurryNativeCrashModuleStreamingImpl.this, n.a().k.d());
            bb reporting = n.a().k;
            FlurryAgentListener listener = getSessionListener(FlurryNativeCrashModuleStreamingImpl.this);
            if (listener == null) {
                da.a(2, "ReportingProvider", "Cannot remove a null listener");
                return;
            }
            reporting.k.remove(listener);
        }
    };
}
