/*
 * Footer for a horizontal pull-to-refresh list that drives a loading layout and a hint text
 * through the refresh states. Pull and release blank the hint, refreshing shows the loading layout
 * with a refresh label, disableRefresh shows the no-more text, and reset shows the hint again and
 * hides the loading layout. Style changes only disableRefresh: EMPTY_NO_MORE hides the hint there,
 * and MORE acts as NORMAL in this class.
 */
package com.videogo.home.intelligent;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.videogo.homepage.R;
import com.videogo.widget.pulltorefresh.LoadingLayout;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;

public class HorizontalPullToRefreshFooter extends LoadingLayout {

    public LinearLayout mLoadLayout;
    public TextView mHintView;
    public Style mStyle = Style.NORMAL;

    public enum Style {
        NORMAL, MORE, EMPTY_NO_MORE
    }

    public HorizontalPullToRefreshFooter(Context context) {
        this(context, Style.NORMAL);
    }

    public HorizontalPullToRefreshFooter(Context context, Style style) {
        super(context, false, PullToRefreshBase.Orientation.HORIZONTAL);
        setContentView(R.layout.horizontal_foot_layout);
        mLoadLayout = findViewById(R.id.footer_loading_layout);
        mHintView = findViewById(R.id.tv);
        mStyle = style;
    }

    @Override
    public void onPull(float scrollOvery) {

    }

    @Override
    public void pullToRefresh() {
        mHintView.setText(" ");
    }

    @Override
    public void refreshing() {
        mLoadLayout.setVisibility(VISIBLE);
        mHintView.setText("刷新");
    }

    @Override
    public void disableRefresh() {
        if (mStyle == Style.EMPTY_NO_MORE) {
            // The hint is hidden for EMPTY_NO_MORE only; reset makes it visible again.
            mHintView.setVisibility(GONE);
        }
        mHintView.setText(R.string.xlistview_footer_no_more);
    }

    @Override
    public void releaseToRefresh() {
        mHintView.setText(" ");
    }

    @Override
    public void reset() {
        mHintView.setText(" ");
        mHintView.setVisibility(VISIBLE);
        mLoadLayout.setVisibility(GONE);
    }
}
