/*
 * Shows a SpinnerAdapter's items as full-width pages side by side, keeping at most the selected
 * page and its two neighbours as children, in mPages keyed by position. Scroll events from the
 * GestureDetector call trackMotionScroll, which shifts mOffset and moves the selection once the
 * drag passes half a page. On release or after a fling, settle starts the Scroller, and
 * computeScroll feeds its steps back into mOffset until the selected page rests at 0. Data changes
 * are applied at the next onLayout, which rebuilds the pages.
 */
package com.videogo.widget.sdk;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;
import android.widget.SpinnerAdapter;

/**
 * A horizontal strip of pages, one page as wide as the view: the selected page in place and its
 * neighbours beside it. Dragging moves the strip (trackMotionScroll); past half a page the
 * neighbour becomes the selected one; on release the strip settles on the selected page, and a
 * fling (when enabled) goes to the next page.
 */
public class Gallery extends AdapterView<SpinnerAdapter> implements GestureDetector.OnGestureListener {
    private static final int SETTLE_DURATION_MS = 250;
    /**
     * Minimum horizontal fling speed, in the pixels per second that GestureDetector reports,
     * needed to change the page.
     */
    private static final int FLING_MIN_VELOCITY = 800;

    private SpinnerAdapter mAdapter;
    private int mSelectedPosition = -1;
    /**
     * How far the pages are moved from their rest place (positive: to the right).
     */
    private int mOffset;
    private boolean mFlingEnable = true;
    private final SparseArray<View> mPages = new SparseArray<>();
    private final GestureDetector mGestureDetector;
    private final Scroller mScroller;
    private int mLastScrollerX;
    private final int mTouchSlop;
    private float mDownX;

    private boolean mDataChanged;

    /** Changed data makes the pages anew at the next layout; till then the old ones stay, the selected one for touches. */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public Gallery(Context context) {
        this(context, null);
    }

    public Gallery(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Gallery(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetector = new GestureDetector(context, this);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public SpinnerAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        // A new adapter starts at its first item, or at -1 when it is null or empty.
        mSelectedPosition = adapter == null || adapter.getCount() == 0 ? -1 : 0;
        mOffset = 0;
        resetPages();
        notifySelected();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    private void resetPages() {
        // All pages are removed, so layoutPages builds them again from the adapter; the selection
        // is clamped to the current count and becomes -1 when the adapter is empty.
        removeAllViewsInLayout();
        mPages.clear();
        if (mSelectedPosition >= count()) {
            mSelectedPosition = count() - 1;
        } else if (mSelectedPosition < 0 && count() > 0) {
            mSelectedPosition = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setFlingEnable(boolean enable) {
        mFlingEnable = enable;
    }

    @Override
    public View getSelectedView() {
        return mPages.get(mSelectedPosition);
    }

    @Override
    public int getSelectedItemPosition() {
        return mSelectedPosition;
    }

    @Override
    public void setSelection(int position) {
        // Out-of-range positions and the current position are ignored; a valid change stops any
        // animation and rebuilds the pages around the new position.
        if (position < 0 || position >= count() || position == mSelectedPosition) {
            return;
        }
        mSelectedPosition = position;
        mOffset = 0;
        mScroller.forceFinished(true);
        resetPages();
        notifySelected();
    }

    private void notifySelected() {
        if (mOnItemSelectedListener == null) {
            return;
        }
        if (mSelectedPosition < 0) {
            mOnItemSelectedListener.onNothingSelected(this);
        } else {
            // Pages are laid out before the callback, so getSelectedView returns the new page
            // instead of null.
            layoutPages();
            mOnItemSelectedListener.onItemSelected(this, getSelectedView(), mSelectedPosition,
                    mAdapter.getItemId(mSelectedPosition));
        }
    }

    /**
     * Makes the selected page and its neighbours, and drops the others.
     */
    private void layoutPages() {
        int width = getWidth();
        int height = getHeight();
        for (int i = mPages.size() - 1; i >= 0; i--) {
            int position = mPages.keyAt(i);
            // Pages more than one position away from the selection are removed, so at most three
            // children exist.
            if (Math.abs(position - mSelectedPosition) > 1) {
                removeViewInLayout(mPages.valueAt(i));
                mPages.removeAt(i);
            }
        }
        for (int position = mSelectedPosition - 1; position <= mSelectedPosition + 1; position++) {
            if (position < 0 || position >= count()) {
                continue;
            }
            View page = mPages.get(position);
            if (page == null) {
                // convertView is always passed as null, so the adapter builds a new view each time
                // a page enters the window.
                page = mAdapter.getView(position, null, this);
                LayoutParams lp = page.getLayoutParams();
                if (lp == null) {
                    lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(page, -1, lp, true);
                mPages.put(position, page);
            }
            page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            // Example: with width 1080, selected position 4 and offset -200, page 5 sits at left
            // 880, page 4 at -200 and page 3 at -1280.
            int left = (position - mSelectedPosition) * width + mOffset;
            page.layout(left, 0, left + width, height);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mDataChanged) {
            mDataChanged = false;
            resetPages();
        }
        if (mSelectedPosition >= 0) {
            layoutPages();
        }
    }

    /**
     * Moves the pages by deltaX; past half a page the neighbour is selected. The first and last
     * page only give a little.
     */
    public void trackMotionScroll(int deltaX) {
        int width = getWidth();
        if (width == 0 || mSelectedPosition < 0) {
            return;
        }
        int offset = mOffset + deltaX;
        // At either end a drag outward moves the pages only a third as far, so the edge gives a
        // little instead of following the finger.
        if ((mSelectedPosition == 0 && offset > 0) || (mSelectedPosition == count() - 1 && offset < 0)) {
            offset = mOffset + deltaX / 3;
        }
        mOffset = offset;
        int oldSelected = mSelectedPosition;
        // Example: with width 1000, an offset reaching 520 away from the first page selects the
        // previous page and sets the offset to -480, leaving every page where it was on screen.
        if (mOffset > width / 2 && mSelectedPosition > 0) {
            mSelectedPosition--;
            mOffset -= width;
        } else if (mOffset < -width / 2 && mSelectedPosition < count() - 1) {
            mSelectedPosition++;
            mOffset += width;
        }
        layoutPages();
        invalidate();
        if (oldSelected != mSelectedPosition) {
            notifySelected();
        }
    }

    private void settle() {
        if (mOffset == 0) {
            return;
        }
        mLastScrollerX = 0;
        // The scroll runs from 0 to -mOffset; computeScroll adds each step's change, so mOffset
        // reaches 0 when it ends.
        mScroller.startScroll(0, 0, -mOffset, 0, SETTLE_DURATION_MS);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int x = mScroller.getCurrX();
            // Taking the difference from the previous frame turns the Scroller's absolute position
            // into increments on mOffset; settle resets mLastScrollerX to 0 for each new scroll.
            int delta = x - mLastScrollerX;
            mLastScrollerX = x;
            if (delta != 0) {
                mOffset += delta;
                layoutPages();
            }
            postInvalidateOnAnimation();
        }
    }

    /**
     * A sideways drag past the touch slop is the strip's, even when it began on a clickable page.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            // The down goes to the detector here, so later scroll and fling events have a start
            // even when a child page handles the down.
            mGestureDetector.onTouchEvent(event);
        }
        // Interception starts once the horizontal distance from the down exceeds the touch slop;
        // vertical movement alone never triggers it.
        return Math.abs(event.getX() - mDownX) > mTouchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // the down reached the detector already, in onInterceptTouchEvent
        boolean handled = action == MotionEvent.ACTION_DOWN || mGestureDetector.onTouchEvent(event);
        // Settling is skipped while the Scroller runs, as it does after a fling has already called
        // settle.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
            settle();
        }
        return handled || true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        mScroller.forceFinished(true);
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceX is the old position minus the new one, so it is negated to follow the finger.
        trackMotionScroll((int) -distanceX);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    /**
     * A quick swipe goes on to the next page (the previous one for a swipe to the right).
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Slow, disabled or zero-width flings return false and leave settling to onTouchEvent.
        if (!mFlingEnable || Math.abs(velocityX) < FLING_MIN_VELOCITY || getWidth() == 0) {
            return false;
        }
        if (velocityX < 0 && mOffset <= 0 && mSelectedPosition < count() - 1) {
            // Example: with width 1000 and offset -100, the delta is -401, so the offset becomes
            // -501; trackMotionScroll then selects the next page with offset 499, and settle
            // animates that to 0.
            trackMotionScroll(-getWidth() / 2 - 1 - mOffset);
        } else if (velocityX > 0 && mOffset >= 0 && mSelectedPosition > 0) {
            trackMotionScroll(getWidth() / 2 + 1 - mOffset);
        }
        settle();
        return true;
    }
}
