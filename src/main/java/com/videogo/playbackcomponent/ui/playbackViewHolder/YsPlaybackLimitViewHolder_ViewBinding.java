/*
 * Binds a YsPlaybackLimitViewHolder to its title text and three text buttons: continue, stop and
 * learn more. The title is only stored. Each button is stored in the holder, kept in this binding
 * and given a debounced listener that calls the holder's shared onClick. unbind nulls the four
 * holder fields and detaches the three listeners.
 */
package com.videogo.playbackcomponent.ui.playbackViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.back.R;

public final class YsPlaybackLimitViewHolder_ViewBinding implements Unbinder {
	public YsPlaybackLimitViewHolder target;

	public View view7f0b022b;
	public View view7f0b022d;
	public View view7f0b022c;

	@UiThread
	public YsPlaybackLimitViewHolder_ViewBinding(final YsPlaybackLimitViewHolder target, View source) {
		this.target = target;

		// Only the title is looked up without a listener, so it has no matching view field in this
		// binding.
		target.limitTitle = Utils.findRequiredViewAsType(source, R.id.playback_limit_title, "field 'limitTitle'", TextView.class);

		View view;

		// The description names both the field and the method, so an exception from a missing ID
		// says which binding failed.
		view = Utils.findRequiredView(source, R.id.limit_continue_btn, "field 'continueBtn' and method 'onClick'");

		// castView throws unless the view is a TextView, so changing the widget type in the layout
		// also requires changing the field's type.
		target.continueBtn = Utils.castView(view, R.id.limit_continue_btn, "field 'continueBtn'", TextView.class);
		view7f0b022b = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		view = Utils.findRequiredView(source, R.id.limit_stop_btn, "field 'stopBtn' and method 'onClick'");

		target.stopBtn = Utils.castView(view, R.id.limit_stop_btn, "field 'stopBtn'", TextView.class);
		view7f0b022d = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		view = Utils.findRequiredView(source, R.id.limit_learnmore_btn, "field 'learnMoreBtn' and method 'onClick'");

		target.learnMoreBtn = Utils.castView(view, R.id.limit_learnmore_btn, "field 'learnMoreBtn'", TextView.class);
		view7f0b022c = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		// After unbind the holder's four fields read null, so holder code that still touches them
		// must check for that.
		YsPlaybackLimitViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.limitTitle = null;
		target.continueBtn = null;
		target.stopBtn = null;
		target.learnMoreBtn = null;

		view7f0b022b.setOnClickListener(null);
		view7f0b022b = null;
		view7f0b022d.setOnClickListener(null);
		view7f0b022d = null;
		view7f0b022c.setOnClickListener(null);
		view7f0b022c = null;
	}
}
