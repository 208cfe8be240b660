/*
 * Draws the adapter's items as centred rows, with the current item between two lines in the
 * middle. mScrollingOffset shifts every row while the wheel moves. doScroll adds deltas from
 * drags, flings and settles, turns each whole item height crossed into a change of mCurrentItem
 * and keeps the remainder. computeScroll feeds the Scroller's steps to doScroll; when a fling ends
 * it starts a settle, and when a settle ends it clears the offset.
 */
package com.videogo.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

/**
 * A vertical picker wheel: the items of its adapter in a column, the current one in the middle
 * between two lines (with the label beside it). Dragging or flinging turns the wheel; when it
 * stops it settles on the nearest item. A cyclic wheel goes round from the last item to the first.
 */
public class WheelView extends View {
	private static final int DEFAULT_VISIBLE_ITEMS = 5;
	private static final int SETTLE_DURATION_MS = 200;

	private WheelAdapter mAdapter;
	private int mCurrentItem;
	private int mVisibleItems = DEFAULT_VISIBLE_ITEMS;
	private boolean mCyclic;
	private String mLabel;

	/**
	 * How far the items are drawn below their rest place while the wheel turns.
	 */
	private int mScrollingOffset;
	private final Paint mItemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mCurrentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mLinePaint = new Paint();
	private final GestureDetector mGestureDetector;
	private final Scroller mScroller;
	private int mLastScrollerY;
	/**
	 * Set only while the Scroller runs a settle, so that computeScroll knows whether to start a
	 * settle or to finish.
	 */
	private boolean mSettling;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
		mItemPaint.setTextSize(textSize);
		mItemPaint.setColor(0xFF999999);
		mItemPaint.setTextAlign(Paint.Align.CENTER);
		mCurrentPaint.setTextSize(textSize);
		mCurrentPaint.setColor(0xFF333333);
		mCurrentPaint.setTypeface(Typeface.DEFAULT_BOLD);
		mCurrentPaint.setTextAlign(Paint.Align.CENTER);
		mLinePaint.setColor(0xFFDDDDDD);
		mLinePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
		mScroller = new Scroller(context);
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				mScroller.forceFinished(true);
				// A touch ends any running fling or settle, and the offset stays where the wheel
				// stopped.
				mSettling = false;
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceY is the old position minus the new one, so negating it moves the rows
				// with the finger: a downward drag gives a positive delta.
				doScroll((int) -distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				mLastScrollerY = 0;
				// A non-cyclic fling can travel at most the full height of all items either way; a
				// cyclic one is limited only by the int range.
				int max = mCyclic ? 0x7FFFFFFF : getItemHeight() * itemsCount();
				mScroller.fling(0, 0, 0, (int) velocityY, 0, 0, -max, max);
				postInvalidateOnAnimation();
				return true;
			}
		});
	}

	public WheelAdapter getAdapter() {
		return mAdapter;
	}

	public void setAdapter(WheelAdapter adapter) {
		mAdapter = adapter;
		mScrollingOffset = 0;
		// Keeps the current index inside the new adapter's items, or at 0 when it has none.
		if (mCurrentItem >= itemsCount()) {
			mCurrentItem = Math.max(0, itemsCount() - 1);
		}
		requestLayout();
		invalidate();
	}

	private int itemsCount() {
		return mAdapter == null ? 0 : mAdapter.getItemsCount();
	}

	public int getCurrentItem() {
		return mCurrentItem;
	}

	/**
	 * Outside the items: wrapped round on a cyclic wheel, ignored otherwise.
	 */
	public void setCurrentItem(int index) {
		int count = itemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!mCyclic) {
				return;
			}
			// Example: with count 10, index -3 gives ((-3 % 10) + 10) % 10 = 7, and index 23 gives
			// 3.
			index = ((index % count) + count) % count;
		}
		if (index != mCurrentItem) {
			int old = mCurrentItem;
			mCurrentItem = index;
			onItemChanged(old, index);
			invalidate();
		}
	}

	/**
	 * Called when the current item changes (old and new index).
	 */
	protected void onItemChanged(int oldValue, int newValue) {
	}

	public boolean isCyclic() {
		return mCyclic;
	}

	public void setCyclic(boolean cyclic) {
		mCyclic = cyclic;
		invalidate();
	}

	public void setVisibleItems(int count) {
		mVisibleItems = Math.max(1, count);
		requestLayout();
	}

	/**
	 * Text drawn beside the current item (for example a unit).
	 */
	public void setLabel(String label) {
		mLabel = label;
		invalidate();
	}

	private int getItemHeight() {
		Paint.FontMetrics fm = mItemPaint.getFontMetrics();
		// Each row is twice the font's ascent-to-descent height.
		return (int) Math.ceil((fm.descent - fm.ascent) * 2);
	}

	private String itemText(int index) {
		int count = itemsCount();
		if (count == 0) {
			return null;
		}
		if (index < 0 || index >= count) {
			if (!mCyclic) {
				return null;
			}
			index = ((index % count) + count) % count;
		}
		return mAdapter.getItem(index);
	}

	/**
	 * Moves the items by delta pixels, passing to the next items when a whole item is crossed.
	 */
	private void doScroll(int delta) {
		mScrollingOffset += delta;
		int itemHeight = getItemHeight();
		// Integer division truncates toward zero, so count is the number of whole items crossed in
		// either direction, and the remainder stays in the offset.
		int count = mScrollingOffset / itemHeight;
		int target = mCurrentItem - count;
		int items = itemsCount();
		if (items == 0) {
			mScrollingOffset = 0;
			return;
		}
		if (mCyclic) {
			target = ((target % items) + items) % items;
		} else if (target < 0) {
			// At the ends, count is cut to the items that can actually be passed, so the extra
			// movement stays in the offset for the clamp below.
			count = mCurrentItem;
			target = 0;
		} else if (target >= items) {
			count = mCurrentItem - items + 1;
			target = items - 1;
		}
		setCurrentItem(target);
		// Example: with item height 60, current item 5 and an offset grown to 130, count is 2, the
		// current item becomes 3 and the offset becomes 130 - 120 = 10.
		mScrollingOffset -= count * itemHeight;
		if (!mCyclic) {
			// No pulling past the first or last item by more than half an item.
			int half = itemHeight / 2;
			if (mCurrentItem == 0 && mScrollingOffset > half) {
				mScrollingOffset = half;
			} else if (mCurrentItem == items - 1 && mScrollingOffset < -half) {
				mScrollingOffset = -half;
			}
		}
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || mAdapter == null) {
			return true;
		}
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		boolean handled = mGestureDetector.onTouchEvent(event);
		int action = event.getActionMasked();
		// After a fling the Scroller is still running, so settling waits for computeScroll to
		// start it when the fling ends.
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
			settle();
		}
		return handled || true;
	}

	/**
	 * Brings the nearest item to the middle.
	 */
	private void settle() {
		int itemHeight = getItemHeight();
		int offset = mScrollingOffset;
		// Past half an item, the wheel settles on the neighbour instead. Example: item height 60
		// and offset 40 give 40 - 60 = -20, so the settle scrolls by 20 and doScroll crosses to
		// the next item.
		if (Math.abs(offset) > itemHeight / 2) {
			offset += offset > 0 ? -itemHeight : itemHeight;
		}
		// When a non-cyclic wheel is pulled past its first or last item, the whole offset is
		// undone so the end item returns to the middle.
		if (!mCyclic && ((mCurrentItem == 0 && mScrollingOffset > 0)
				|| (mCurrentItem == itemsCount() - 1 && mScrollingOffset < 0))) {
			offset = mScrollingOffset;
		}
		if (offset == 0 && mScrollingOffset == 0) {
			return;
		}
		mSettling = true;
		mLastScrollerY = 0;
		mScroller.startScroll(0, 0, 0, -offset, SETTLE_DURATION_MS);
		postInvalidateOnAnimation();
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			int y = mScroller.getCurrY();
			int delta = y - mLastScrollerY;
			mLastScrollerY = y;
			if (delta != 0) {
				doScroll(delta);
			}
			if (mScroller.isFinished()) {
				if (mSettling) {
					mSettling = false;
					mScrollingOffset = 0;
					invalidate();
				} else {
					// When a fling ends, a settle follows, so the wheel comes to rest on an item.
					settle();
				}
			} else {
				postInvalidateOnAnimation();
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = getItemHeight() * mVisibleItems + getPaddingTop() + getPaddingBottom();
		int maxLength = mAdapter == null ? -1 : mAdapter.getMaximumLength();
		float textWidth;
		if (maxLength > 0) {
			// With a known maximum length, the text width is that many widths of the digit zero,
			// and the items are not measured.
			textWidth = mItemPaint.measureText("0") * maxLength;
		} else {
			textWidth = 0;
			// Otherwise at most the first 100 items are measured, using the bold paint of the
			// current item.
			for (int i = 0; i < Math.min(itemsCount(), 100); i++) {
				String text = mAdapter.getItem(i);
				if (text != null) {
					textWidth = Math.max(textWidth, mCurrentPaint.measureText(text));
				}
			}
		}
		if (mLabel != null) {
			// Space for the label is reserved on both sides so the item text stays centred, plus a
			// gap of half an item height.
			textWidth += mCurrentPaint.measureText(mLabel) * 2 + getItemHeight() / 2f;
		}
		int width = (int) Math.ceil(textWidth) + getItemHeight() + getPaddingLeft() + getPaddingRight();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int itemHeight = getItemHeight();
		float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
		float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		float top = centerY - itemHeight / 2f;
		float bottom = centerY + itemHeight / 2f;
		canvas.drawLine(getPaddingLeft(), top, getWidth() - getPaddingRight(), top, mLinePaint);
		canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, mLinePaint);
		if (mAdapter == null) {
			return;
		}
		Paint.FontMetrics fm = mItemPaint.getFontMetrics();
		// Shifts the baseline so each line of text is centred vertically on its row's y.
		float baselineShift = -(fm.ascent + fm.descent) / 2f;
		// One extra row above and below is drawn so rows sliding in at the edges appear while
		// scrolling; for example, 5 visible items draw rows -3 to 3.
		int half = mVisibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			String text = itemText(mCurrentItem + i);
			if (text == null) {
				continue;
			}
			float y = centerY + i * itemHeight + mScrollingOffset;
			boolean current = i == 0;
			Paint paint = current ? mCurrentPaint : mItemPaint;
			canvas.drawText(text, centerX, y + baselineShift, paint);
			if (current && mLabel != null) {
				// The label is placed after the current item's text, a quarter of an item height
				// to its right.
				float labelX = centerX + mCurrentPaint.measureText(text) / 2f + mCurrentPaint.measureText(mLabel) / 2f
						+ itemHeight / 4f;
				canvas.drawText(mLabel, labelX, y + baselineShift, mCurrentPaint);
			}
		}
	}
}
