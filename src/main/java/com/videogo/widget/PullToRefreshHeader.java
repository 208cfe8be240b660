/*
 * Shows a pull-down header driven by LoadingLayout's state callbacks. The arrow sits at 0 degrees
 * while pulling and turns to 180 once a release would refresh. refreshing swaps the arrow for the
 * spinner and stamps the refresh time, and reset brings back the arrow and the normal hint. Style
 * decides whether the hint stays visible while refreshing and whether the time line is ever shown.
 */
package com.videogo.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.oblatix.library.view.R;
import com.videogo.widget.pulltorefresh.LoadingLayout;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;

/**
 * The lists' pull-down header: an arrow that turns over once the pull is far enough, a spinner
 * while refreshing, the hint, and (but in NO_TIME) the time of the last refresh.
 */
public class PullToRefreshHeader extends LoadingLayout {

    /**
     * SHOW_REFRESH keeps the hint ("refreshing") beside the spinner while refreshing.
     */
    public enum Style {
        NORMAL, NO_TIME, SHOW_REFRESH
    }

    public ImageView mArrowView;
    public ProgressBar mProgressBar;
    public TextView mHintView;
    public TextView mTimeView;
    public Style mStyle;
    /**
     * Milliseconds since the epoch, taken at the last refreshing call; zero until the first
     * refresh.
     */
    public long mLastRefreshTime;

    public PullToRefreshHeader(Context context) {
        this(context, Style.NORMAL);
    }

    public PullToRefreshHeader(Context context, Style style) {
        super(context, true, PullToRefreshBase.Orientation.VERTICAL);
        setContentView(R.layout.pull_to_refresh_header);
        mArrowView = (ImageView) findViewById(R.id.header_arrow);
        mProgressBar = (ProgressBar) findViewById(R.id.header_progress);
        mHintView = (TextView) findViewById(R.id.header_hint);
        mTimeView = (TextView) findViewById(R.id.header_time);
        mStyle = style;
        // The time line starts hidden and appears only after refreshing or setLastRefreshTime, and
        // in NO_TIME it never appears.
        mTimeView.setVisibility(View.GONE);
    }

    @Override
    public void reset() {
        mArrowView.setVisibility(View.VISIBLE);
        // The rotation is reset along with the visibility, because releaseToRefresh may have left
        // the arrow turned to 180 before refreshing hid it.
        mArrowView.setRotation(0);
        mProgressBar.setVisibility(View.GONE);
        mHintView.setVisibility(View.VISIBLE);
        mHintView.setText(R.string.xlistview_header_hint_normal);
    }

    @Override
    public void pullToRefresh() {
        mArrowView.setRotation(0);
        mHintView.setText(R.string.xlistview_header_hint_normal);
    }

    @Override
    public void releaseToRefresh() {
        mArrowView.setRotation(180);
        mHintView.setText(R.string.xlistview_header_hint_ready);
    }

    @Override
    public void refreshing() {
        mArrowView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mHintView.setText(R.string.xlistview_header_hint_loading);
        // The loading text is set even when the hint is then hidden, so only SHOW_REFRESH shows it
        // beside the spinner; the other styles show the spinner alone.
        mHintView.setVisibility(mStyle == Style.SHOW_REFRESH ? View.VISIBLE : View.GONE);
        mLastRefreshTime = System.currentTimeMillis();
        if (mStyle != Style.NO_TIME) {
            mTimeView.setText(getContext().getString(R.string.xlistview_header_last_time,
                    DateFormat.format("MM-dd HH:mm", mLastRefreshTime)));
            mTimeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the time of the last refresh as the list gives it (the message lists pass ":" + time).
     */
    public void setLastRefreshTime(CharSequence time) {
        if (mStyle != Style.NO_TIME) {
            mTimeView.setText(getContext().getString(R.string.xlistview_header_last_time, time));
            mTimeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void disableRefresh() {
        mArrowView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        // Unlike reset, this hides both the arrow and the spinner, keeps the hint as visible as it
        // was, and leaves the time line unchanged.
        mHintView.setText(R.string.xlistview_header_hint_normal);
    }

    @Override
    public void onPull(float scale) {
    }
}
