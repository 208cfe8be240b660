package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A list row whose menu (the views right of its content) is revealed by swiping left. On release
 * the row settles open when more than half of the menu shows, closed otherwise.
 */
public class SwipeMenuLayout extends HorizontalScrollView {

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * The row's content (the first view of its content) is as wide as the row, so the menu shows
     * only when the row is swiped.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (width > 0 && getChildCount() > 0 && getChildAt(0) instanceof ViewGroup
                && ((ViewGroup) getChildAt(0)).getChildCount() > 1) {
            ((ViewGroup) getChildAt(0)).getChildAt(0).getLayoutParams().width = width;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The width of the menu: what lies beyond the row's own width.
     */
    public int getMenuWidth() {
        if (getChildCount() == 0) {
            return 0;
        }
        return Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    public boolean isMenuOpen() {
        return getScrollX() > 0 && getScrollX() >= getMenuWidth();
    }

    public void openMenu() {
        smoothScrollTo(getMenuWidth(), 0);
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
    }

    /** Closes the menu at once, without the scroll animation (e.g. before the row is reused). */
    public void quickClose() {
        scrollTo(0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            super.onTouchEvent(ev);
            if (getScrollX() > getMenuWidth() / 2) {
                openMenu();
            } else {
                closeMenu();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityX) {
        // The row only settles open or closed.
    }

    /**
     * Width of the right-hand menu part (the last view of the row's content).
     */
    public void setMenuWidth(int width) {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = (ViewGroup) getChildAt(0);
        if (content.getChildCount() < 2) {
            return;
        }
        View menu = content.getChildAt(content.getChildCount() - 1);
        ViewGroup.LayoutParams lp = menu.getLayoutParams();
        lp.width = width;
        menu.setLayoutParams(lp);
    }
}
