/*
 * Tracks whether the app has a foreground activity by watching activity lifecycle callbacks.
 * initOnAppStart must run before isBackground means anything, because until then sActivity is null
 * and the app reads as background.
 */
package com.videogo.ezhybridnativesdk.nativemodules.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class BackgroundUtil {

    /**
     * Static and shared by all callers: the latest created or resumed activity, or null after that
     * activity pauses.
     */
    private static Activity sActivity;

    public static void initOnAppStart(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // Creation already counts as foreground, before onResume arrives.
                sActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // NO-OP
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // The identity check stops the pause of one activity from clearing the field once
                // it points at another.
                if (sActivity == activity) {
                    sActivity = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // NO-OP
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                // NO-OP
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // NO-OP
            }
        });
    }

    public static boolean isBackground() {
        return sActivity == null;
    }
}
