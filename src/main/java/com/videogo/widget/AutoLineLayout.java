/*
 * ViewGroup that flows visible children from left to right and wraps to a new line when the next
 * child would not fit the given width. onMeasure groups children into lines numbered from 1 and
 * records each line's height, and onLayout places them from those lists, so layout relies on a
 * measure pass having run first.
 */
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AutoLineLayout extends ViewGroup {

	public int lines = 1;
	public List<Integer> heightArray = new ArrayList<Integer>(5);
	public SparseArray<List<View>> childArray = new SparseArray<List<View>>();

	public AutoLineLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		int top = 0;
		if(lines == 1){
			top = top + 50;
		}
		int leftSpace = 0 ;
		for(int i =1 ; i <= lines ; i ++){
			List<View> list = childArray.get(i);
			int height = heightArray.get(i-1);
			int left = 0;
			for(View v : list){
				left += v.getMeasuredWidth();
			}
			if(i == 1 && left < getMeasuredWidth()){
				leftSpace = (getMeasuredWidth()-left)/2;
			}
			left = leftSpace;
			for(View v : list){
				// Each child is centred vertically within its line's height.
				int vT = top + (height-v.getMeasuredHeight())/2 ;
				v.layout(left, vT, left+v.getMeasuredWidth(), vT+v.getMeasuredHeight());
				left += v.getMeasuredWidth();
			}
			top += height;
		}
		
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int lineWidth = 0;
		int width = 0;
		int height = 0;
		
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
		childArray.clear();
		lines = 1;
		List<View> childList = new ArrayList<View>();
		childArray.put(lines, childList);
		heightArray.clear();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if(child.getVisibility() != VISIBLE){
				continue;
			}
			measureChild(child, 0, 0);

			// The test is strictly less than: with width 300, children of 120, 120 and 100 form
			// lines of 120+120 and 100. A child 300 or more wide starts a new line even when the
			// current line is empty.
			if(child.getMeasuredWidth()+lineWidth < maxWidth){
				lineWidth += child.getMeasuredWidth() ;
				if(height < child.getMeasuredHeight()){
					height = child.getMeasuredHeight();
				}
			}else{
				lineWidth = child.getMeasuredWidth();
				lines ++;
				heightArray.add(height);
				// width collects the sum of line heights and becomes the exact measured height; a
				// single line gets 50 more, matching the top offset in onLayout.
				width += height;
				childList = new ArrayList<View>();
				childArray.put(lines, childList);
				height = child.getMeasuredHeight();
			}
			childList.add(child);
		}
		heightArray.add(height);
		width += height;
		if(lines == 1){
			width += 50;
		}
		setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
	}

}
