/*
 * Attaches to an AppBarLayout to end flings at the app bar's limits and to settle it after a
 * cancelled touch. onInterceptTouchEvent records the latest touch action and registers this
 * behavior as an offset listener, so onOffsetChanged keeps offset as the distance collapsed. Both
 * nested-scroll callbacks let the base behavior move the bar first and then call
 * stopNestedScrollIfNeeded, which ends a non-touch scroll once the bar is fully expanded or fully
 * collapsed. onStopNestedScroll reads the recorded action and offset, and if the last action was a
 * cancel it animates the bar to whichever end is nearer.
 */
package com.videogo.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Appbarlayout behavior,Prevent and stop nested scroll when auto fling。
 *
 */
public class FlingBehavior extends AppBarLayout.Behavior implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Same value as ViewCompat.TYPE_NON_TOUCH (1), the type nested-scroll callbacks receive for
     * fling-driven scrolling as opposed to finger-driven (0).
     */
    public static final int TYPE_FLING = 1;

    /**
     * Pixels the bar is collapsed, 0 when fully expanded and up to getTotalScrollRange() when
     * fully collapsed; updated only after onInterceptTouchEvent has registered the listener.
     */
    public int offset;
    public boolean isFlinging;
    public int motionEventAction;
    public boolean shouldBlockNestedScroll;

    public FlingBehavior() {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Registration happens on every intercepted touch event; until the first one,
        // onOffsetChanged is not called and offset stays 0.
        child.addOnOffsetChangedListener(this);
        motionEventAction = ev.getAction();
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Pre-scroll gets the full dy before the target scrolls, so the limit check sees the
        // direction the user or fling is moving.
        stopNestedScrollIfNeeded(dy, child, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Only the unconsumed part matters here, the distance left over after the target scrolled
        // itself.
        stopNestedScrollIfNeeded(dyUnconsumed, child, target, type);
    }


    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        Log.i("TestBehavior", "onStopNestedScroll:" + child.getTotalScrollRange() + " ,target:" + target.getClass() + " ,type:" + type);
        // Snapping runs only when the last intercepted action was a cancel. Example: range 200,
        // offset 80 gives 0.4 and the bar expands; offset 120 gives 0.6 and it collapses. With a
        // range of 0 the ratio is NaN or infinite, so the collapse branch runs.
        if (motionEventAction == MotionEvent.ACTION_CANCEL) {
            float totalScrollRange = (float) child.getTotalScrollRange();
            if ((offset / totalScrollRange) < 0.5) {
                child.setExpanded(true,true);
            } else {
                child.setExpanded(false,true);
            }
        }
        isFlinging = false;
        shouldBlockNestedScroll = false;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when expanded and negative as the bar collapses, so negating it
        // gives a positive collapsed distance.
        offset = -verticalOffset;
    }

    /**
     * Called after the base class has applied the scroll, so getTopAndBottomOffset() already
     * reflects this step. dy < 0 moves toward expanded (offset 0) and dy > 0 toward collapsed
     * (-range); stopping the non-touch nested scroll on the target ends the fling.
     */
    public final void stopNestedScrollIfNeeded(int dy, AppBarLayout abl, View target, int type) {
        if (type == TYPE_FLING) {
            int curOffset = getTopAndBottomOffset();
            // stop the fling once the app bar is fully expanded or fully collapsed
            if ((dy < 0 && curOffset == 0) || (dy > 0 && curOffset == -abl.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
