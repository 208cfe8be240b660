/*
 * Shows a full-screen retry overlay on top of an Activity's content. createView builds a centered
 * panel with a retry icon above a prompt text, starting 44dp below the overlay's top edge. show
 * adds the overlay to the Activity. A tap on the panel logs the click, calls the listener passed
 * to show with the overlay as its argument, and then removes the overlay. The context must be an
 * Activity, because show and dismiss cast it to one.
 */
package com.videogo.widget;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblatix.library.view.R;
import com.videogo.log.LogInject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 加载界面，点击可重试
 * */
public class TouchToRetryView extends LinearLayout {

    /**
     * Set by show. When it is null, a tap only removes the overlay.
     */
    public OnClickListener mOnClickListener;

    public TouchToRetryView(Context context) {
        super(context);
        createView(context);
    }

    private void createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundResource(R.color.common_bg);
        layout.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The panel begins 44dp below this view's top. The strip above it has no background and no
        // click handler.
        params.topMargin = Utils.dp2px(context, 44);
        addView(layout, params);

        TextView loadingView = new TextView(context);
        loadingView.setText(R.string.touch_to_load);
        loadingView.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.palyback_retry), null, null);
        loadingView.setTextColor(context.getResources().getColor(R.color.common_sub_text));
        loadingView.setCompoundDrawablePadding(Utils.dp2px(context, 5));
        loadingView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        layout.addView(loadingView);


        // The listener sits on the inner panel, not on this view, so only the panel area responds
        // to taps.
        layout.setOnClickListener(new OnClickListener() {
            // join point used for click logging
            public JoinPoint.StaticPart ajc$tjp_0 = null;

            {
                // Each listener instance builds its own join point from its own class when it is
                // created.
                Factory factory = new Factory("TouchToRetryView.java", getClass());
                ajc$tjp_0 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.videogo.widget.TouchToRetryView$1",
                                "android.view.View", "v", "", "void"), 43);
            }

            @Override
            public void onClick(View v) {
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
                LogInject.aspectOf().injectClick(point);
                if (null != mOnClickListener) {
                    // Passes the overlay itself, not the panel that received the tap.
                    mOnClickListener.onClick(TouchToRetryView.this);
                }
                // The overlay is removed after the listener returns.
                dismiss();
            }
        });
    }

    /**
     * Removes this view from the Activity's content frame. Nothing happens while the Activity is
     * finishing.
     */
    public void dismiss() {
        Activity activity = (Activity) getContext();
        if (!activity.isFinishing()) {
            ViewGroup content = (ViewGroup) activity
                    .findViewById(android.R.id.content);
            content.removeView(this);
        }
    }

    public void show(OnClickListener listener) {
        this.mOnClickListener = listener;
        Activity activity = (Activity) getContext();
        if (!activity.isFinishing()) {
            // Adds the overlay above the existing content at full size. It must not be shown again
            // while still attached, because a view can have only one parent.
            activity.addContentView(this,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

}
