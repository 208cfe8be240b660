/*
 * Shows a footer for pull-to-refresh lists, driven by LoadingLayout's state callbacks. reset and
 * pullToRefresh show the normal hint and releaseToRefresh the ready hint. refreshing swaps the
 * hint for the loading row, and disableRefresh shows the no-more text, which Style can hide or
 * pair with a second line. The pull distance passed to onPull is ignored.
 */
package com.videogo.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblatix.library.view.R;
import com.videogo.widget.pulltorefresh.LoadingLayout;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;

/**
 * The lists' "load more" footer: a hint while pulled, a spinner while loading, and "no more"
 * when the list's footer refresh is disabled.
 */
public class PullToRefreshFooter extends LoadingLayout {

    /**
     * MORE also shows the extra line when there is no more; EMPTY_NO_MORE then hides the hint.
     */
    public enum Style {
        NORMAL, MORE, EMPTY_NO_MORE
    }

    public LinearLayout mLoadLayout;
    public TextView mHintView;
    public TextView mHintMoreView;
    public Style mStyle;

    public PullToRefreshFooter(Context context) {
        this(context, Style.NORMAL);
    }

    public PullToRefreshFooter(Context context, Style style) {
        super(context, false, PullToRefreshBase.Orientation.VERTICAL);
        setContentView(R.layout.pull_to_refresh_footer);
        mLoadLayout = (LinearLayout) findViewById(R.id.footer_loading_layout);
        mHintView = (TextView) findViewById(R.id.footer_hint);
        mHintMoreView = (TextView) findViewById(R.id.footer_hint_more);
        mStyle = style;
    }

    @Override
    public void reset() {
        mHintView.setText(R.string.xlistview_footer_hint_normal);
        mHintView.setVisibility(View.VISIBLE);
        mLoadLayout.setVisibility(View.GONE);
        // reset also hides the extra line that disableRefresh may have shown, so the footer
        // returns to its first look after a no-more state.
        mHintMoreView.setVisibility(View.GONE);
    }

    @Override
    public void pullToRefresh() {
        // Only the text changes here; what is visible stays as reset or the last state left it.
        mHintView.setText(R.string.xlistview_footer_hint_normal);
    }

    @Override
    public void releaseToRefresh() {
        mHintView.setText(R.string.xlistview_footer_hint_ready);
    }

    @Override
    public void refreshing() {
        mHintView.setVisibility(View.GONE);
        mLoadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableRefresh() {
        mLoadLayout.setVisibility(View.GONE);
        mHintView.setText(R.string.xlistview_footer_no_more);
        // With EMPTY_NO_MORE the no-more text is set but hidden, so the footer is blank. Only MORE
        // shows the second line, and NORMAL shows just the no-more text.
        mHintView.setVisibility(mStyle == Style.EMPTY_NO_MORE ? View.GONE : View.VISIBLE);
        mHintMoreView.setVisibility(mStyle == Style.MORE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPull(float scale) {
    }
}
