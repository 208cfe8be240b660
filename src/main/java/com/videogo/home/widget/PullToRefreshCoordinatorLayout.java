/*
 * Vertical pull-to-refresh wrapper whose refreshable view is a HomePageCoordinatorLayout, built in
 * createRefreshableView and kept in a field. A pull may start only when that layout is scrolled to
 * the top, and a pull from the end is never allowed.
 */
package com.videogo.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.videogo.widget.pulltorefresh.IPullToRefresh;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;

public class PullToRefreshCoordinatorLayout extends PullToRefreshBase<HomePageCoordinatorLayout> {

    public HomePageCoordinatorLayout homePageCoordinatorLayout;


    public PullToRefreshCoordinatorLayout(Context context) {
        super(context);
    }


    public HomePageCoordinatorLayout getHomePageCoordinatorLayout() {
        return homePageCoordinatorLayout;
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    public PullToRefreshCoordinatorLayout(Context context, IPullToRefresh.Mode mode) {
        super(context, mode);
    }

    @Override
    public boolean isReadyForPullStart() {
        // Needs the view to exist, zero scroll and a vertical offset of -1 or more, so offsets 0
        // and -1 pass while -2 does not.
        if (null != homePageCoordinatorLayout && homePageCoordinatorLayout.getScrollY() == 0 &&
                homePageCoordinatorLayout.getmVerticalOffset() >= -1) {
            return true;
        }
        return false;
    }

    public PullToRefreshCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public HomePageCoordinatorLayout createRefreshableView(Context context, AttributeSet attrs) {
        // Kept in the field so that isReadyForPullStart and the getter reach the same instance.
        homePageCoordinatorLayout = new HomePageCoordinatorLayout(context);
        return homePageCoordinatorLayout;
    }


    @Override
    public boolean isReadyForPullEnd() {
        return false;
    }

}
