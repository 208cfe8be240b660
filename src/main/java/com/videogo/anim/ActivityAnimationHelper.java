package com.videogo.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Opens an activity as if it grew out of a view, and shrinks it back into that view when it
 * finishes. The source view's place on screen and the animation settings travel in the intent
 * under the keys of {@link AnimationConstants}.
 */
public class ActivityAnimationHelper {

    private static final long DURATION = 300;

    /**
     * Records where the view is (its centre as the pivot, its size relative to the screen as the
     * start scale) and starts the activity without the window transition.
     */
    public static void startActivity(Context context, Intent intent, View view) {
        if (view != null && AnimationConstants.ENABLE_ANIMATION) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
            intent.putExtra(AnimationConstants.ACTIVITY_ANIMATION_ENABLE, true);
            intent.putExtra(AnimationConstants.ACTIVITY_ANIMATION_OPEN_ENABLE, true);
            intent.putExtra(AnimationConstants.ACTIVITY_ANIMATION_PIVOTX, location[0] + view.getWidth() / 2);
            intent.putExtra(AnimationConstants.ACTIVITY_ANIMATION_PIVOTY, location[1] + view.getHeight() / 2);
            if (screenWidth > 0 && screenHeight > 0) {
                intent.putExtra(AnimationConstants.ACTIVITY_ANIMATION_SCALE_X, (float) view.getWidth() / screenWidth);
                intent.putExtra(AnimationConstants.ACTIVITY_ANIMATION_SCALE_Y, (float) view.getHeight() / screenHeight);
            }
        }
        context.startActivity(intent);
        if (context instanceof Activity && intent.getBooleanExtra(AnimationConstants.ACTIVITY_ANIMATION_ENABLE, false)) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * Grows the activity's content from the recorded view to full size. Key events are held back
     * while it runs when the activity is an {@link AnimationActivityListener}.
     */
    public static void animScaleUp(Activity activity, Intent intent) {
        if (intent == null || !intent.getBooleanExtra(AnimationConstants.ACTIVITY_ANIMATION_ENABLE, false)
                || !intent.getBooleanExtra(AnimationConstants.ACTIVITY_ANIMATION_OPEN_ENABLE, false)) {
            return;
        }
        // Only the first start after the launch grows the page.
        intent.putExtra(AnimationConstants.ACTIVITY_ANIMATION_OPEN_ENABLE, false);
        View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        setPivot(content, intent);
        content.setScaleX(intent.getFloatExtra(AnimationConstants.ACTIVITY_ANIMATION_SCALE_X, 1F));
        content.setScaleY(intent.getFloatExtra(AnimationConstants.ACTIVITY_ANIMATION_SCALE_Y, 1F));
        run(activity, content, 1F, 1F, null);
    }

    /**
     * Shrinks the content back into the recorded view when closing is enabled, then reports the
     * end; otherwise the end is reported at once.
     */
    public static void animScaleDown(Activity activity, Intent intent, OnAnimationListener listener) {
        View content = activity.findViewById(android.R.id.content);
        if (intent == null || content == null || !intent.getBooleanExtra(AnimationConstants.ACTIVITY_ANIMATION_ENABLE, false)
                || !intent.getBooleanExtra(AnimationConstants.ACTIVITY_ANIMATION_CLOSE_ENABLE, false)) {
            if (listener != null) {
                listener.onAnimationEnd();
            }
            return;
        }
        setPivot(content, intent);
        run(activity, content, intent.getFloatExtra(AnimationConstants.ACTIVITY_ANIMATION_SCALE_X, 1F),
                intent.getFloatExtra(AnimationConstants.ACTIVITY_ANIMATION_SCALE_Y, 1F), listener);
    }

    private static void setPivot(View content, Intent intent) {
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        content.setPivotX(intent.getIntExtra(AnimationConstants.ACTIVITY_ANIMATION_PIVOTX, 0) - location[0]);
        content.setPivotY(intent.getIntExtra(AnimationConstants.ACTIVITY_ANIMATION_PIVOTY, 0) - location[1]);
    }

    private static void run(final Activity activity, View content, float scaleX, float scaleY, final OnAnimationListener listener) {
        if (listener != null) {
            listener.onAnimationPrepare();
        }
        if (activity instanceof AnimationActivityListener) {
            ((AnimationActivityListener) activity).stopDispatchKeyEvent(true);
        }
        content.animate().scaleX(scaleX).scaleY(scaleY).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (activity instanceof AnimationActivityListener) {
                    ((AnimationActivityListener) activity).stopDispatchKeyEvent(false);
                }
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        }).start();
    }
}
