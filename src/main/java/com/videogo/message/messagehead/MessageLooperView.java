/*
 * Turns a list of LoopMessage tips into one TextView each inside a ViewFlipper, fading from one to
 * the next. setTipList rebuilds the children and starts again from the first, and a tap reports
 * the tip that matches the child on screen.
 */
package com.videogo.message.messagehead;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.videogo.message.http.bean.LoopMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The rolling tips of the message page: one line a tip, turning to the next every few seconds;
 * a tap hands the tip on screen to the item click listener.
 */
public class MessageLooperView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(LoopMessage item);
    }

    /**
     * Milliseconds between flips, so 3 seconds.
     */
    private static final int FLIP_INTERVAL = 3000;

    /**
     * Kept in the same order as the child views, so a child index is also a tip index.
     */
    private final List<LoopMessage> mTips = new ArrayList<LoopMessage>();
    private OnItemClickListener mListener;

    public MessageLooperView(Context context) {
        this(context, null);
    }

    public MessageLooperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    int index = getDisplayedChild();
                    // An index outside the tips, such as any tap when no tips are set, reports
                    // null, so listeners must accept null.
                    mListener.onItemClick(index >= 0 && index < mTips.size() ? mTips.get(index) : null);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setTipList(List<LoopMessage> tips) {
        // Flipping stops first so that no flip runs while the children are rebuilt.
        stopFlipping();
        removeAllViews();
        mTips.clear();
        // A null list leaves the view empty.
        if (tips != null) {
            mTips.addAll(tips);
        }
        for (LoopMessage tip : mTips) {
            TextView line = new TextView(getContext());
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setText(tip.content);
            addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        restartAnimation();
    }

    /** Shows the first tip again and rolls on from there (when there is more than one). */
    public void restartAnimation() {
        stopFlipping();
        if (getChildCount() > 0) {
            setDisplayedChild(0);
        }
        // A single tip stays still, because flipping needs at least two children.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
