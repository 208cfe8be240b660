/*
 * Shows a waiting overlay by inflating a layout into the activity's content container and removing
 * it later; no separate dialog window is created. The overlay is found again by the rlLoadingRoot
 * view id, which isLoading and dismissWaitingDialog both use as the marker. showWaitingDialog
 * skips adding another overlay while isLoading finds one. Show and dismiss catch and print
 * exceptions; isLoading does not, and it expects a non-null activity.
 */
package com.ys7.sdk.devops.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ys7.sdk.devops.R;

public class LoadingDialog {

    /**
     * Shortcut for an overlay with no message that cannot be cancelled by tapping.
     */
    public static void showWaitingDialog(final Activity activity) {
        showWaitingDialog(activity, null, false);
    }

    public static void showWaitingDialog(final Activity activity,
                                         String message, final boolean cancelable) {
        try {
            // Checking null before isLoading matters because isLoading dereferences the activity.
            // The isLoading check also keeps repeated calls from stacking overlays.
            if (activity == null || isLoading(activity)) {
                return;
            }
            // The cast assumes the content container is a FrameLayout; a ClassCastException is
            // caught below.
            FrameLayout mDecorView = (FrameLayout) activity
                    .getWindow().getDecorView()
                    .findViewById(android.R.id.content);
            if (mDecorView != null) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                View loadingView = inflater.inflate(
                        R.layout.mdp_waiting_dialog, null);
                View rlLoadingRoot = loadingView
                        .findViewById(R.id.rlLoadingRoot);
                // Setting a click listener makes the root clickable, so taps on it are consumed
                // rather than reaching views beneath. A tap dismisses the overlay only when
                // cancelable is true.
                rlLoadingRoot.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (cancelable) {
                            dismissWaitingDialog(activity);
                        }
                    }
                });

                TextView tvMessage = (TextView) loadingView
                        .findViewById(R.id.tvMessage);
                // A null or empty message hides the label completely, as with the one-argument
                // overload.
                if (!TextUtils.isEmpty(message)) {
                    tvMessage.setText(message);
                    tvMessage.setVisibility(View.VISIBLE);
                } else {
                    tvMessage.setVisibility(View.GONE);
                }
                mDecorView.removeView(loadingView);
                mDecorView.addView(loadingView);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void dismissWaitingDialog(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            FrameLayout mDecorView = (FrameLayout) activity
                    .getWindow().getDecorView()
                    .findViewById(android.R.id.content);
            if (mDecorView != null) {
                // Looks up the same id the show method uses. removeView detaches the view only if
                // it is a direct child of the content container.
                View mLoadingView = mDecorView
                        .findViewById(R.id.rlLoadingRoot);
                if (mLoadingView != null) {
                    mDecorView.removeView(mLoadingView);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static boolean isLoading(Activity activity) {
        FrameLayout mDecorView = (FrameLayout) activity
                .getWindow().getDecorView()
                .findViewById(android.R.id.content);
        if (mDecorView != null) {
            View mLoadingView = mDecorView.findViewById(R.id.rlLoadingRoot);
            // indexOfChild confirms that the found view is a direct child of the content
            // container, not a deeper view sharing the id.
            if (mLoadingView != null && mDecorView.indexOfChild(mLoadingView) != -1) {
                return true;
            }
        }
        return false;
    }
}
