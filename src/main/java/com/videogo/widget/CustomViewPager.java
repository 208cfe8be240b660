/*
 * ViewPager whose swipe paging can be turned off. While scrollable is false it neither intercepts
 * nor handles touch events, so swipes do not change pages and touches pass to the children and the
 * parent.
 */
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
	public boolean scrollable = true;
	public CustomViewPager(Context context) {
		super(context);
	}
	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(!scrollable)
			return false;
		else
			return super.onInterceptTouchEvent(ev);
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(!scrollable)
			return false;
		return super.onTouchEvent(ev);
	}
	/**
	 * Can be changed at any time and takes effect on the next touch event.
	 */
	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}
}
