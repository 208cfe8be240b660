/*
 * Footer for a pull-to-refresh list that answers LoadingLayout state calls by swapping a hint
 * text, a loading indicator and an optional extra hint. The Style given at construction changes
 * only what disableRefresh shows.
 */
package com.videogo.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblatix.library.view.R;
import com.videogo.widget.pulltorefresh.LoadingLayout;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;

public class ChildrenPullToRefreshFooter extends LoadingLayout {

	public LinearLayout mLoadLayout;
	public TextView mHintView;
	public TextView mHintMoreView;
	public Style mStyle = Style.NORMAL;

	public ChildrenPullToRefreshFooter(Context context) {
		this(context, Style.NORMAL);
	}

	public ChildrenPullToRefreshFooter(Context context, Style style) {
		super(context, false, PullToRefreshBase.Orientation.VERTICAL);
		setContentView(R.layout.children_pull_to_refresh_footer);
		mLoadLayout = (LinearLayout) findViewById(R.id.footer_loading_layout);
		mHintView = (TextView) findViewById(R.id.footer_hint);
		mHintMoreView = (TextView) findViewById(R.id.footer_hint_more);
		mStyle = style;
	}

	@Override
	public void reset() {
		// Returns to the idle look: the normal hint is visible, and the loading indicator and
		// extra hint are hidden.
		mHintView.setText(R.string.xlistview_footer_hint_normal);
		mHintView.setVisibility(View.VISIBLE);
		mLoadLayout.setVisibility(View.GONE);
		mHintMoreView.setVisibility(View.GONE);
	}

	@Override
	public void pullToRefresh() {
		mHintView.setText(R.string.xlistview_footer_hint_normal);
	}

	@Override
	public void releaseToRefresh() {
		mHintView.setText(R.string.xlistview_footer_hint_ready);
	}

	@Override
	public void disableRefresh() {
		// MORE also shows the extra hint, EMPTY_NO_MORE hides the hint entirely, and NORMAL only
		// changes the hint text.
		if (mStyle == Style.MORE) {
			mHintMoreView.setVisibility(View.VISIBLE);
		} else if (mStyle == Style.EMPTY_NO_MORE) {
			mHintView.setVisibility(View.GONE);
		}
		mHintView.setText(R.string.xlistview_footer_no_more);
	}

	@Override
	public void refreshing() {
		// Hides the hint and shows the indicator; reset reverses both.
		mHintView.setVisibility(View.GONE);
		mLoadLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPull(float scale) {

	}

	public enum Style {
		NORMAL, MORE, EMPTY_NO_MORE
	}

}
