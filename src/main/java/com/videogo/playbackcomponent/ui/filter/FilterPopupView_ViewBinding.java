/*
 * Binds a FilterPopupView to its list, an exception layout with its text and two more clickable
 * views. All three clickable views forward clicks to the popup's one onClick. The constructor
 * fills the popup's fields and keeps each clickable view in this binding, and unbind reverses
 * both. A missing or wrongly typed view makes the constructor throw, so the layout must contain
 * every ID used here.
 */
package com.videogo.playbackcomponent.ui.filter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.back.R;

public final class FilterPopupView_ViewBinding implements Unbinder {

	public FilterPopupView target;

	public View view7f0b0162;
	public View view7f0b0168;
	public View view7f0b0169;

	@UiThread
	public FilterPopupView_ViewBinding(FilterPopupView target, View source) {
		this.target = target;
		target.mainRecycleView = Utils.findRequiredViewAsType(source, R.id.filter_main_recyclerview, "field 'mainRecycleView'", RecyclerView.class);

		View view;

		// One lookup serves two purposes: the view is cast into exceptionLayout and also given the
		// click listener, so the field and the clickable view are the same object.
		view = Utils.findRequiredView(source, R.id.filter_popup_exception_layout, "field 'exceptionLayout' and method 'onClick'");

		target.exceptionLayout = Utils.castView(view, R.id.filter_popup_exception_layout, "field 'exceptionLayout'", RelativeLayout.class);
		view7f0b0162 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		target.exceptionTv = Utils.findRequiredViewAsType(source, R.id.filter_popup_exception_tv, "field 'exceptionTv'", TextView.class);

		// Numeric IDs work the same way as R.id constants. A missing one still makes
		// findRequiredView throw IllegalStateException with this description.
		view = Utils.findRequiredView(source, 2131427688, "method 'onClick'");
		view7f0b0168 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		view = Utils.findRequiredView(source, 2131427689, "method 'onClick'");
		view7f0b0169 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		FilterPopupView target = this.target;
		// A second unbind throws. The local copy of target is what lets the three fields below be
		// cleared after this.target is set to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.mainRecycleView = null;
		target.exceptionLayout = null;
		target.exceptionTv = null;

		view7f0b0162.setOnClickListener(null);
		view7f0b0162 = null;
		view7f0b0168.setOnClickListener(null);
		view7f0b0168 = null;
		view7f0b0169.setOnClickListener(null);
		view7f0b0169 = null;
	}
}
