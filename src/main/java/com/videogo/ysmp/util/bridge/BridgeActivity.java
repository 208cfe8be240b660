/*
 * A bridge Activity that opens a target Intent for result on behalf of any Context and hands its
 * lifecycle events and result to a listener. startActivity stores the listener in a static map
 * under its hash code and passes that key and the target in the launch Intent. onCreate looks the
 * listener up by key and starts the target. onActivityResult forwards the outcome. onDestroy
 * removes the entry once the bridge is finishing. Exceptions thrown by the listener are caught and
 * printed, so they do not stop the bridge's own lifecycle.
 */
package com.videogo.ysmp.util.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;

public class BridgeActivity extends Activity {

    /**
     * Shared by every bridge instance, because an Intent cannot carry the listener object itself,
     * only its int key.
     */
    public static SparseArray<ActivityLifeCallback> callbackSparseArray = new SparseArray<>(1);
    public static final String TARGET_INTENT = "Intent";
    public static final String KEY_FOR_LISTENER = "key";
    public ActivityLifeCallback activityLifeCallback;

    public static void startActivity(Context context, Intent targetIntent, ActivityLifeCallback listener) {
        int key = listener.hashCode();
        callbackSparseArray.put(key, listener);
        Intent intent = new Intent(context, BridgeActivity.class);
        intent.putExtra(TARGET_INTENT, targetIntent);
        intent.putExtra(KEY_FOR_LISTENER, key);
        // NEW_TASK lets a Context that is not an Activity, such as the Application, start this
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Zero animations on open and on finish let the bridge come and go without a visible
        // transition.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * With a null target, the bridge opens nothing and only forwards lifecycle events to the
     * listener.
     */
    public static void startActivity(Context context, ActivityLifeCallback listener) {
        startActivity(context, null, listener);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are forwarded; the request code is dropped, since the bridge
        // starts one target only, with code 0.
        if (activityLifeCallback != null) {
            try {
                activityLifeCallback.onActivityResult(this, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int key = getIntent().getIntExtra(KEY_FOR_LISTENER, 0);
        // A missing key extra defaults to 0, which looks up whatever listener may be stored under
        // key 0.
        activityLifeCallback = callbackSparseArray.get(key);
        Intent intent = getIntent().getParcelableExtra(TARGET_INTENT);
        // With no listener under the key, the bridge closes at once without opening the target.
        if (activityLifeCallback == null) {
            finish();
            return;
        }
        try {
            // The listener's onCreate runs before the target starts, so it can act on the bridge
            // first.
            activityLifeCallback.onCreate(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A bridge made again (as on rotation) opens nothing; it awaits the result of the screen its
        // first instance opened.
        if (intent != null && savedInstanceState == null) {
            try {
                startActivityForResult(intent, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activityLifeCallback != null) {
            try {
                activityLifeCallback.onDestroy(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Removes the static entry so the listener is not held after the bridge is gone; a bridge
        // destroyed to be made again keeps it for its new instance.
        if (isFinishing()) {
            callbackSparseArray.remove(getIntent().getIntExtra(KEY_FOR_LISTENER, 0));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (activityLifeCallback != null) {
            try {
                activityLifeCallback.onPause(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activityLifeCallback != null) {
            try {
                activityLifeCallback.onResume(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
