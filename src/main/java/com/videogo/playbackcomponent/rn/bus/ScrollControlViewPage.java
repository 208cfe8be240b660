/*
 * ViewPager whose touch paging is gated by isScroll. The flag starts false, so swiping does
 * nothing until setScroll(true) is called.
 */
package com.videogo.playbackcomponent.rn.bus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class ScrollControlViewPage extends ViewPager {
    public boolean isScroll;

    public ScrollControlViewPage(@NonNull Context context) {
        super(context);
    }

    public ScrollControlViewPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Returning false never steals gestures from child views while scrolling is off.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onTouchEvent(ev);
        } else {
            // Returning true consumes the touch without paging, so it is not passed on to parent
            // views.
            return true;
        }
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

}
