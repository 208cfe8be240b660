/*
 * Base adapter that removes a row after fading its on-screen view out over 500 ms. It registers
 * itself as the list's adapter and scroll listener and tracks the first visible position, so that
 * dismiss can map an adapter position to a child view. Subclasses supply remove; dismiss calls it
 * when the fade ends, then refreshes the list and calls the optional listener.
 */
package com.videogo.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.videogo.widget.pulltorefresh.PullToRefreshAdapterViewBase;

public abstract class AnimatedDismissAdapter extends BaseAdapter implements
		AbsListView.OnScrollListener {

	public interface OnDismissListener {
		public void onDismiss(AnimatedDismissAdapter adapter);
	}

	public Animation mOutAnimation;
	public Context mContext;
	public int mFirstVisibleItem;
	public int mVisibleItemCount;
	public ListView mListView;
	public boolean mAnimating = false;

	public AnimatedDismissAdapter(Context context, ListView listView) {
		init(context);
		mListView = listView;
		mListView.setAdapter(this);
		mListView.setOnScrollListener(this);
	}

	public AnimatedDismissAdapter(Context context,
			PullToRefreshAdapterViewBase<? extends ListView> listView) {
		init(context);
		// Children are looked up on the inner list, while the adapter and scroll listener are set
		// on the pull-to-refresh wrapper.
		mListView = listView.getRefreshableView();
		listView.setAdapter(this);
		listView.setOnScrollListener(this);
	}

	private void init(Context context) {
		mContext = context;

		mOutAnimation = new AlphaAnimation(1.0f, 0.0f);
		mOutAnimation.setDuration(500);
	}

	public abstract Object remove(int position);

	/**
	 * 带动画删除
	 * 
	 * @param position
	 */
	public void dismiss(int position) {
		this.dismiss(position, null);
	}

	public Context getContext() {
		return mContext;
	}

	public boolean isAnimating() {
		return mAnimating;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		mFirstVisibleItem = firstVisibleItem;
		mVisibleItemCount = visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * 带动画删除
	 * 
	 * @param position
	 * @param listener
	 *            删除后调用
	 */
	public void dismiss(final int position,
			final OnDismissListener listener) {
		// Only one fade runs at a time, because the single shared animation would otherwise get a
		// new listener partway through.
		if (mAnimating) {
			return;
		}

		// The child index counts from the first visible row: with row 10 at the top, position 12
		// is child 2. A row that is off screen gives null, so nothing is removed and the listener
		// is never called.
		int index = position - mFirstVisibleItem;
		final View dismissView = mListView.getChildAt(index);

		mOutAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				mAnimating = true;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The data changes only after the fade has finished, and notifyDataSetChanged then
				// redraws the list without the row.
				remove(position);
				notifyDataSetChanged();
				if (listener != null) {
					listener.onDismiss(AnimatedDismissAdapter.this);
				}
				mAnimating = false;
			}
		});
		// mAnimating is set as soon as the fade is requested, so with no view the flag stays
		// false.
		if (dismissView != null) {
			mAnimating = true;
			dismissView.startAnimation(mOutAnimation);
		}
	}
}
