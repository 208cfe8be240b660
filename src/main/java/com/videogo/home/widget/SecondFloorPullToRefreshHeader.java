/*
 * Pull-to-refresh header that shows an arrow while pulling, a loading image while refreshing, and
 * hides both on reset. It also reports a vertical distance to an optional OnOverScrollListener:
 * the pulled share of its content height during a pull, the full content height when refreshing,
 * and 0 on reset.
 */
package com.videogo.home.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.videogo.home.cameralist.LoadingUtils;
import com.videogo.homepage.R;
import com.videogo.widget.pulltorefresh.LoadingLayout;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;

public class SecondFloorPullToRefreshHeader extends LoadingLayout {

    public static final String TAG = SecondFloorPullToRefreshHeader.class.getSimpleName();

    public ImageView headerArrow;
    public ImageView loadingView;
    public TextView refreshText;
    public final OnOverScrollListener onOverScrollListener;

    public SecondFloorPullToRefreshHeader(Context context) {
        // Without a listener the header still works; it just reports no distances.
        this(context, null);
    }

    public SecondFloorPullToRefreshHeader(Context context, OnOverScrollListener onOverScrollListener) {
        super(context, true, PullToRefreshBase.Orientation.VERTICAL);

        setContentView(R.layout.econd_floor_pull_to_refresh_header);

        refreshText = (TextView) findViewById(R.id.refresh_text);
        headerArrow = (ImageView) findViewById(R.id.header_arrow);
        loadingView = (ImageView) findViewById(R.id.loading_view);
        this.onOverScrollListener = onOverScrollListener;
        // Sets up the animator on the loading image before refreshing and reset start and pause
        // it.
        LoadingUtils.INSTANCE.initLoadingAnimator(loadingView);
    }

    @Override
    public void disableRefresh() {

    }

    @Override
    public void onPull(float scaleOfLayout) {
        // Turns the pull fraction into pixels: a content height of 200 and a scale of 0.5 give
        // 100.
        float scrollDistance = getContentSize(PullToRefreshBase.Orientation.VERTICAL) * scaleOfLayout;
        if (onOverScrollListener != null)
            onOverScrollListener.onScrollY(scrollDistance);
    }


    @Override
    public void pullToRefresh() {
        headerArrow.setVisibility(VISIBLE);
    }

    @Override
    public void refreshing() {
        headerArrow.setVisibility(INVISIBLE);

        loadingView.setVisibility(VISIBLE);
        LoadingUtils.INSTANCE.showLoading(loadingView);
        // Reports the full content height, so the listener sees the header fully open while
        // refreshing.
        if (onOverScrollListener != null)
            onOverScrollListener.onScrollY(getContentSize(PullToRefreshBase.Orientation.VERTICAL));
    }

    @Override
    public void releaseToRefresh() {
    }

    @Override
    public void reset() {
        headerArrow.setVisibility(INVISIBLE);
        loadingView.setVisibility(INVISIBLE);
        LoadingUtils.INSTANCE.pauseLoading(loadingView);
        // Reports 0, so the listener sees the header closed.
        if (onOverScrollListener != null)
            onOverScrollListener.onScrollY(0);

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * Receives the distance in pixels from onPull, refreshing and reset.
     */
    public interface OnOverScrollListener {
        void onScrollY(float scrollY);
    }
}
