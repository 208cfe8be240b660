/*
 * Tracks which activity the user is on and logs each navigation. init registers lifecycle
 * callbacks on the Application, and on every resume it logs a NAVIGATION entry describing the
 * activity and stores the activity's simple class name in the static currentActivityName. When an
 * activity is destroyed, the stored name is cleared only if it still matches that activity, and
 * getCurrentActivityName reports "Background" while nothing is stored. buildActivityDescription
 * writes into one shared static StringBuilder, which it empties at the start of each call.
 */
package com.ys7.sdk.devops.log.event;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ys7.sdk.devops.log.YLog;

import java.util.List;

public class UserActionEventManager {
    public static StringBuilder activityNameBuilder = new StringBuilder();

    public static final String CREATE = "CREATE";
    public static final String PAUSE = "PAUSE";
    public static final String DESTROY = "DESTROY";
    public static final String STOP = "STOP";
    public static final String ENTER = "Enter";
    public static final String FRAGMENT = " Fragment:";
    
    public static final String buildActivityDescription(Activity activity) {
        // Resetting is required because the builder is static and reused; without it each
        // description would be appended to the previous one.
        activityNameBuilder.setLength(0);
        activityNameBuilder.append(activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
            // Example: HomeActivity hosting ListFragment and DetailFragment with extra biz="shop"
            // gives "HomeActivity Fragment:ListFragment DetailFragment  biz:shop", each fragment
            // name followed by a space.
            if (!fragments.isEmpty()) {
                activityNameBuilder.append(FRAGMENT);
                for (Fragment fragment : fragments) {
                    activityNameBuilder.append(fragment.getClass().getSimpleName()).append(" ");
                }
            }
        }

        final String biz = activity.getIntent().getStringExtra("biz");
        // A missing or empty biz extra leaves the biz part out of the description.
        if (!TextUtils.isEmpty(biz)) {
            activityNameBuilder.append(" biz:").append(biz);
        }
        return activityNameBuilder.toString();
    }

    public static void init(final Context context) {
        ((Application) context.getApplicationContext()).
                registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Only resume is logged, and the other callbacks stay empty, so each return to an
                // activity logs a fresh entry.
                YLog.i("NAVIGATION",ENTER, describeActivity(activity));
                setCurrentActivityName(activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                String activityName = getTrackedActivityName();
                // the tracked name is the simple class name set in onActivityResumed
                if (activity.getClass().getSimpleName().equals(activityName)) {
                    // Clearing only on a match keeps the name of an activity that resumed later
                    // from being wiped when an older activity is destroyed behind it.
                    setCurrentActivityName(null);
                }
            }
        });
    }

    public static String describeActivity(Activity activity) {
        return buildActivityDescription(activity);
    }


    /**
     * Shared static state written by the lifecycle callbacks and read by the getters; null means
     * no activity is tracked.
     */
    public static String currentActivityName;

    public static String getTrackedActivityName() {
        return currentActivityName;
    }

    public static String setCurrentActivityName(String trackedActivityName) {
        UserActionEventManager.currentActivityName = trackedActivityName;
        return trackedActivityName;
    }

    public static String getCurrentActivityName() {
        String trackedName = UserActionEventManager.currentActivityName;
        // A null name, before any resume or after the tracked activity is destroyed, is reported
        // as "Background".
        return trackedName == null ? "Background" : trackedName;
    }
}
