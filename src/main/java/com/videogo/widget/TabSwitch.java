/*
 * Shows a row of equal-width text tabs with a highlight view that slides under the selected one.
 * Tabs are rebuilt from a text array, taken from the XML attribute during construction or passed
 * to setTextArray, as weighted children of the tab container. onMeasure sizes the highlight to one
 * tab's share of the width, and onLayout records each tab's center x. Selection scrolls the
 * highlight's parent so the highlight centers on that tab. If layout has not happened yet, the
 * scroll waits for the next onLayout. Tab clicks only report an index to the listener, and the
 * caller then chooses whether to call setTab.
 */
package com.videogo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblatix.library.view.R;

public class TabSwitch extends FrameLayout {

	/** 是否预先请求了requestLayout */
	public boolean mPreRequestLayout = true;

	/** tabs 的容器 */
	public ViewGroup mTabLayout;
	/** tabs的数组 */
	public TextView[] mTabs;
	/** tabs的高亮显示的FrameLayout */
	public FrameLayout mSelectorLayout;
	/** tab的显示内容数组 */
	public CharSequence[] mTextArray;
	/** 当前选中的tab的index */
	public int mSelectedTabIndex = -1;
	/** 与 tabs 等长的数组，对应各tab 中心的横坐标 */
	public int[] mTabPositions;

	public OnTabClickListener mOnTabClickListener;

	public TabSwitch(Context context) {
		this(context, null);
	}

	public TabSwitch(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TabSwitch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context, attrs, defStyle);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		for (int i = 0; i < mTabs.length; i++) {
			// Centers are in this view's coordinates and stay zero until the first layout pass.
			mTabPositions[i] = (mTabs[i].getRight() + mTabs[i].getLeft()) / 2;
		}

		// 尚未选中tab时不滚动
		if (mPreRequestLayout && mSelectedTabIndex >= 0) {
			// Applies a selection made before positions were known. For example, with a highlight
			// width of 120 and a target center of 300, it scrolls to -240, shifting the highlight
			// from center 60 to center 300.
			mSelectorLayout.scrollTo(mSelectorView.getWidth() / 2 - mTabPositions[mSelectedTabIndex], 0);
			mPreRequestLayout = false;
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (mTabs.length == 0) {
			mSelectorView.getLayoutParams().width = 0;
		} else {
			// For example, a measured width of 360 with 3 tabs gives a 120-pixel highlight.
			mSelectorView.getLayoutParams().width = getMeasuredWidth() / mTabs.length;
		}
	}

	/** 滚动选择器 */
	public void scrollSelector(int position, float positionOffset) {
		// Interpolates toward the next tab's center while paging. With centers 60 and 180 and an
		// offset of 0.5, offsetX is 60. A nonzero offset needs position+1 to be a valid index.
		int offsetX = (int)(positionOffset == 0 ? 0 : (mTabPositions[position + 1] - mTabPositions[position]) * positionOffset);
		mSelectorLayout.scrollTo(mSelectorView.getWidth() / 2 - mTabPositions[position] - offsetX, 0);
	}

	/** 设置tab上文字内容数组 */
	public void setTextArray(CharSequence[] textArray) {
		mTextArray = textArray;
		createTabs();
		if (mTabs.length > 0) {
			// createTabs reset the selected index to -1, so this call is never skipped as a
			// repeat.
			setTab(0);
		}
		requestLayout();
	}

	/** 设置选中的tab */
	public void setTab(int clickTabIndex) {
		if (mSelectedTabIndex != clickTabIndex) {
			if (mSelectedTabIndex >= 0)	// 取消之前选中的tab
				mTabs[mSelectedTabIndex].setEnabled(true);

			// The disabled tab marks the selection, and it no longer delivers clicks.
			mTabs[clickTabIndex].setEnabled(false);
			mSelectedTabIndex = clickTabIndex;

			mSelectorLayout.scrollTo(mSelectorView.getWidth() / 2 - mTabPositions[mSelectedTabIndex], 0);

			// 布局之后再滚动
			if (mTabPositions[mSelectedTabIndex] == 0) {
				// A zero center means the tabs have not been laid out, so onLayout repeats the
				// scroll.
				mPreRequestLayout = true;
			}
		}
	}

	public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
		this.mOnTabClickListener = onTabClickListener;
	}

	@SuppressWarnings({ "deprecation", "AccessStaticViaInstance" })
	private void init(Context context, AttributeSet attrs, int defStyle) {
		LayoutInflater.from(getContext()).inflate(R.layout.tab_switch, this);

		mTabLayout = (ViewGroup)findViewById(R.id.tab_layout);
		mSelectorView = findViewById(R.id.selector);
		mSelectorLayout = (FrameLayout)findViewById(R.id.selector_layout);
		mInnerOnClickListener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mOnTabClickListener != null) {
					// The tag holds the index that createTabs stored on each tab.
					mOnTabClickListener.onTabClick(v, (Integer)v.getTag(R.id.tag_key_position));
				}
			}
		};

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabSwitch, defStyle, 0);

		mTextArray = typedArray.getTextArray(R.styleable.TabSwitch_textArray);
		
		typedArray.recycle();

		createTabs();
    }

	/** 创建tab切换按钮 */
	private void createTabs() {
		mTabLayout.removeAllViews();
		// Old indices would point past or into the new tabs, so selection is cleared.
		mSelectedTabIndex = -1;

		mTabs = new TextView[mTextArray == null ? 0 : mTextArray.length];
		mTabPositions = new int[mTextArray == null ? 0 : mTextArray.length];
		for (int i = 0; i < mTabs.length; i++) {
			mTabs[i] = new TextView(getContext());
			mTabs[i].setText(mTextArray[i]);
			mTabs[i].setGravity(Gravity.CENTER);
			mTabs[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			mTabs[i].setTextColor(getResources().getColorStateList(R.color.message_tab_text_selector));
			mTabs[i].setTag(R.id.tag_key_position, i);
			mTabs[i].setOnClickListener(mInnerOnClickListener);

			// Equal weights give every tab the same width, which the highlight sizing in onMeasure
			// relies on.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
			mTabLayout.addView(mTabs[i], layoutParams);
		}
	}

	/** tab按钮的监听器 */
	public OnClickListener mInnerOnClickListener;
	/** tab选择器 */
	public View mSelectorView;
	/** tab 监听器 */
	public static interface OnTabClickListener {
		public void onTabClick(View v, int clickTabIndex);
	}
}
