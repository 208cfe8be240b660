/*
 * Shows the wait_dialog layout centred in a full-size overlay, with an optional message. show
 * attaches the overlay over the hosting Activity's content with addContentView, and dismiss
 * removes it from the android.R.id.content frame. The Context passed in must therefore be an
 * Activity.
 */
package com.videogo.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblatix.library.view.R;

public class WaitingView extends LinearLayout {
    public TextView mWaitTextView;

    public WaitingView(Context context) {
        super(context);
        createView(context, null);
    }

    public WaitingView(Context context, CharSequence text) {
        super(context);
        createView(context, text);
    }

    private void createView(Context context, CharSequence text) {
        LinearLayout container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        View waitingView = LayoutInflater.from(context).inflate(R.layout.wait_dialog, container);
        mWaitTextView = (TextView) waitingView.findViewById(R.id.wait_tv);
        // Runs setText even for null so the message view starts hidden when no text is given.
        setText(text);
    }

    public void dismiss() {
        Activity activity = (Activity) getContext();
        // Skipped while the Activity is finishing, leaving the view attached.
        if (!activity.isFinishing()) {
            ViewGroup group = (ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content);
            group.removeView(WaitingView.this);
        }
    }

    public void setText(CharSequence text) {
        mWaitTextView.setText(text);
        mWaitTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void show() {
        // Detaching first lets show be called repeatedly, since adding a view that already has a
        // parent would throw.
        if (getParent() != null) {
            dismiss();
        }
        Activity activity = (Activity) getContext();
        if (!activity.isFinishing()) {
            activity.addContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
