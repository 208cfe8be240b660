package com.videogo.widget.pulltorefresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The view shown at a pulled end: told of each state change and of how far it is pulled.
 */
public abstract class LoadingLayout extends FrameLayout {
    public final boolean mHeaderOrFooter;
    public final PullToRefreshBase.Orientation mOrientation;
    public View mContentView;

    public LoadingLayout(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
        super(context);
        mHeaderOrFooter = headerOrFooter;
        mOrientation = orientation;
    }

    public void setContentView(int layoutResId) {
        removeAllViews();
        mContentView = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        addView(mContentView);
    }

    public boolean isHeader() {
        return mHeaderOrFooter;
    }

    /**
     * Height (vertical) or width (horizontal) of the content: the pull distance that arms a refresh.
     */
    public int getContentSize(PullToRefreshBase.Orientation orientation) {
        View view = mContentView != null ? mContentView : this;
        if (view.getWidth() == 0 && view.getHeight() == 0) {
            int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            return orientation == PullToRefreshBase.Orientation.HORIZONTAL ? view.getMeasuredWidth() : view.getMeasuredHeight();
        }
        return orientation == PullToRefreshBase.Orientation.HORIZONTAL ? view.getWidth() : view.getHeight();
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = height;
            requestLayout();
        }
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = width;
            requestLayout();
        }
    }

    /**
     * Hides the content while another copy of this layout (inside the list) is shown.
     */
    public void hideAllViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void showInvisibleViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.INVISIBLE) {
                child.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Back to idle.
     */
    public abstract void reset();

    /**
     * Pulled, but not far enough to refresh on release.
     */
    public abstract void pullToRefresh();

    /**
     * Pulled far enough: releasing refreshes.
     */
    public abstract void releaseToRefresh();

    public abstract void refreshing();

    /**
     * This end can't refresh (for a footer: there is no more to load).
     */
    public abstract void disableRefresh();

    /**
     * scale: pulled distance over the content size (1 = armed).
     */
    public abstract void onPull(float scale);
}
