/*
 * Connects a FilterAllDeviceViewHolder to its row view. The constructor finds the required
 * filter_item view, stores it as the holder's EZListItem, and sends debounced clicks on it to the
 * holder's onClick, which opens the device picker. unbind undoes all of this.
 */
package com.videogo.message.filter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.message.R;
import com.videogo.widget.oblatix.list.EZListItem;

public class MessageFilterActivity$FilterAllDeviceViewHolder_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, so a null value means the bindings are already released and a second
	 * unbind throws.
	 */
	public MessageFilterActivity.FilterAllDeviceViewHolder target;

	public View filterItemView;

	@UiThread
	public MessageFilterActivity$FilterAllDeviceViewHolder_ViewBinding(final MessageFilterActivity.FilterAllDeviceViewHolder target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.filter_item, "field 'filterItem' and method 'onClick'");
		target.filterItem = Utils.castView(view, R.id.filter_item, "field 'filterItem'", EZListItem.class);
		filterItemView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		MessageFilterActivity.FilterAllDeviceViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.filterItem = null;

		// The view is kept in a field so that unbind can detach the click listener from the same
		// view it was attached to.
		filterItemView.setOnClickListener(null);
		filterItemView = null;
	}
}
