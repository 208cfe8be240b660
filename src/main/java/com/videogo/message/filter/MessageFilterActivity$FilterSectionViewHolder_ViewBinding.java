/*
 * Fills a FilterSectionViewHolder's title and subtitle TextViews from its row view, and fails fast
 * if either id is missing or is not a TextView. unbind clears both fields.
 */
package com.videogo.message.filter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.message.R;

public class MessageFilterActivity$FilterSectionViewHolder_ViewBinding implements Unbinder {
	public MessageFilterActivity.FilterSectionViewHolder target;

	@UiThread
	public MessageFilterActivity$FilterSectionViewHolder_ViewBinding(MessageFilterActivity.FilterSectionViewHolder target, View source) {
		this.target = target;

		target.titleView = Utils.findRequiredViewAsType(source, R.id.title_iew, "field 'titleView'", TextView.class);
		target.subTitleView = Utils.findRequiredViewAsType(source, R.id.sub_title_view, "field 'subTitleView'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MessageFilterActivity.FilterSectionViewHolder target = this.target;
		// A null target means unbind already ran once for this binding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleView = null;
		target.subTitleView = null;
	}
}
