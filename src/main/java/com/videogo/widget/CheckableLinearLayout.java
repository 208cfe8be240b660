/*
 * Layout that keeps a checked flag for the Checkable interface and shows a solid blue background
 * while checked, removing the background when unchecked.
 */
package com.videogo.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class CheckableLinearLayout extends LinearLayout implements Checkable {
	public CheckableLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean mChecked;

	@Override
	public boolean isChecked() {
		return mChecked;
	}

	@Override
	public void setChecked(boolean checked) {
		mChecked = checked;
		// 改变选中背景
		setBackgroundDrawable(checked ? new ColorDrawable(0xFF0000A0) : null);
	}

	@Override
	public void toggle() {
		// Goes through setChecked so the background follows the flag.
		setChecked(!mChecked);
	}
}
