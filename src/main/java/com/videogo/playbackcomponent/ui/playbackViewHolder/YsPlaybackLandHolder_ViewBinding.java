/*
 * Routes clicks from twelve views of a YsPlaybackLandHolder to the holder's single onClick. The
 * constructor looks each view up by numeric ID under source, keeps it in a field of this binding
 * and attaches a debounced listener, and it sets no holder fields. unbind removes the twelve
 * listeners, drops the references and throws if called again. The one-argument constructor treats
 * the holder as the root view, so every ID must be inside the holder's own subtree.
 */
package com.videogo.playbackcomponent.ui.playbackViewHolder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class YsPlaybackLandHolder_ViewBinding implements Unbinder {
	public YsPlaybackLandHolder target;

	/**
	 * These fields refer to the clickable views; no holder field points at them, and unbind uses
	 * these fields to detach the listeners.
	 */
	public View view7f0b0217;
	public View view7f0b0212;
	public View view7f0b0216;
	public View view7f0b01f3;
	public View view7f0b0214;
	public View view7f0b020d;
	public View view7f0b0211;
	public View view7f0b020e;
	public View view7f0b0218;
	public View view7f0b0213;
	public View view7f0b01f2;
	public View view7f0b0215;

	@UiThread
	public YsPlaybackLandHolder_ViewBinding(final YsPlaybackLandHolder target, View source) {
		this.target = target;

		View view;
		// If this or any later ID is missing, findRequiredView throws. The constructor then never
		// completes, so unbind can never see a half-filled binding.
		view = Utils.findRequiredView(source, 2131427863, "method 'onClick'");
		view7f0b0217 = view;
		// Each listener captures the final target, so the holder stays reachable from its views
		// until unbind removes the listener.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, 2131427858, "method 'onClick'");
		view7f0b0212 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, 2131427862, "method 'onClick'");
		view7f0b0216 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, 2131427827, "method 'onClick'");
		view7f0b01f3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, 2131427860, "method 'onClick'");
		view7f0b0214 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, 2131427853, "method 'onClick'");
		view7f0b020d = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, 2131427857, "method 'onClick'");
		view7f0b0211 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, 2131427854, "method 'onClick'");
		view7f0b020e = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, 2131427864, "method 'onClick'");
		view7f0b0218 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, 2131427859, "method 'onClick'");
		view7f0b0213 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, 2131427826, "method 'onClick'");
		view7f0b01f2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// This is the last lookup. Adding a view means adding a field, a block like this one and a
		// matching pair of lines in unbind; otherwise that view keeps its listener after unbind.
		view = Utils.findRequiredView(source, 2131427861, "method 'onClick'");
		view7f0b0215 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	// The holder is itself the root view to bind against.
	@UiThread
	public YsPlaybackLandHolder_ViewBinding(YsPlaybackLandHolder holder) {
		// Delegates with the holder as both the click target and the view tree searched for the
		// twelve IDs.
		this(holder, holder);
	}

	@Override
	public void unbind() {
		// Only this.target is checked. The view fields are used without null checks, which holds
		// because a returned binding has had all twelve set.
		if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the listener does not make the view unclickable again, because Android's
		// setOnClickListener marks the view clickable and passing null does not undo that.
		view7f0b0217.setOnClickListener(null);
		view7f0b0217 = null;
		view7f0b0212.setOnClickListener(null);
		view7f0b0212 = null;
		view7f0b0216.setOnClickListener(null);
		view7f0b0216 = null;
		view7f0b01f3.setOnClickListener(null);
		view7f0b01f3 = null;
		view7f0b0214.setOnClickListener(null);
		view7f0b0214 = null;
		view7f0b020d.setOnClickListener(null);
		view7f0b020d = null;
		view7f0b0211.setOnClickListener(null);
		view7f0b0211 = null;
		view7f0b020e.setOnClickListener(null);
		view7f0b020e = null;
		view7f0b0218.setOnClickListener(null);
		view7f0b0218 = null;
		view7f0b0213.setOnClickListener(null);
		view7f0b0213 = null;
		view7f0b01f2.setOnClickListener(null);
		view7f0b01f2 = null;
		view7f0b0215.setOnClickListener(null);
		view7f0b0215 = null;
	}
}
