/*
 * Looks up the required filter_item view in a FilterViewHolder's row, casts it to
 * EZMultipleSelectItem and stores it in filterItem, which the holder's constructor then wires to
 * its check listener; unbind clears the field and throws if called twice.
 */
package com.videogo.message.filter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.message.R;
import com.videogo.widget.oblatix.list.EZMultipleSelectItem;

public class MessageFilterActivity$FilterViewHolder_ViewBinding implements Unbinder {
	public MessageFilterActivity.FilterViewHolder target;

	@UiThread
	public MessageFilterActivity$FilterViewHolder_ViewBinding(MessageFilterActivity.FilterViewHolder target, View source) {
		this.target = target;

		target.filterItem = Utils.findRequiredViewAsType(source, R.id.filter_item, "field 'filterItem'", EZMultipleSelectItem.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MessageFilterActivity.FilterViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.filterItem = null;
	}
}
