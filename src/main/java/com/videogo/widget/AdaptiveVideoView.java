/*
 * VideoView whose size can be pinned from code: once setMeasure has stored a positive width and
 * height, onMeasure reports exactly that size and ignores the parent's specs; otherwise normal
 * VideoView measuring applies.
 */
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class AdaptiveVideoView extends VideoView{
	public int width, height;
	public AdaptiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
 
    public AdaptiveVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

	public AdaptiveVideoView(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (width > 0 && height > 0) {
            int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            setMeasuredDimension(widthSpec, heightSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
	}
	
	/**
	 * Only stores the values; they are used on the next measure pass, which this method does not
	 * request.
	 */
	public void setMeasure(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
