/*
 * Wires nine clickable views inside a YsDetectWindowHolder to the holder's handlers: seven go to
 * onClick, one to onClose and one to onReplay. No views are stored in holder fields, and this
 * binding keeps each clicked view so unbind can detach its listener. The second constructor binds
 * against the holder itself, so the holder's own subtree must hold all nine IDs or the lookup
 * throws.
 */
package com.videogo.playbackcomponent.ui.playbackViewHolder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class YsDetectWindowHolder_ViewBinding implements Unbinder {
	public YsDetectWindowHolder target;

	/**
	 * Each field holds one clickable view found in the constructor, so that unbind can reach it
	 * and remove its listener.
	 */
	public View view7f0b0374;
	public View view7f0b02c6;
	public View view7f0b02c8;
	public View view7f0b00c3;
	public View view7f0b035e;
	public View view7f0b0183;
	public View view7f0b0111;
	public View view7f0b02df;
	public View view7f0b0313;

	@UiThread
	public YsDetectWindowHolder_ViewBinding(final YsDetectWindowHolder target, View source) {
		this.target = target;

		View view;
		// A missing numeric ID throws IllegalStateException at once. Views later in the
		// constructor are then never bound, and the binding object is never returned.
		view = Utils.findRequiredView(source, 2131428212, "method 'onClick'");
		view7f0b0374 = view;
		// All seven onClick listeners share one handler and pass the clicked view, which is the
		// holder's only way to tell them apart.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, 2131428038, "method 'onClick'");
		view7f0b02c6 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, 2131428040, "method 'onClick'");
		view7f0b02c8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, 2131427523, "method 'onClick'");
		view7f0b00c3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, 2131428190, "method 'onClick'");
		view7f0b035e = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, 2131427715, "method 'onClick'");
		view7f0b0183 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, 2131427601, "method 'onClick'");
		view7f0b0111 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// This view calls onClose instead of onClick, so renaming that handler on the holder means
		// editing this call.
		view = Utils.findRequiredView(source, 2131428063, "method 'onClose'");
		view7f0b02df = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClose(v);
			}
		});
		// onReplay receives the clicked view just as onClick does, through the same debounced
		// wrapper.
		view = Utils.findRequiredView(source, 2131428115, "method 'onReplay'");
		view7f0b0313 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onReplay(v);
			}
		});
	}

	// The holder is itself the root view to bind against.
	@UiThread
	public YsDetectWindowHolder_ViewBinding(YsDetectWindowHolder holder) {
		this(holder, holder);
	}

	@Override
	public void unbind() {
		// This target has no bound fields to clear, so unbind only nulls the target and detaches
		// the nine listeners below. A second call throws.
		if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		view7f0b0374.setOnClickListener(null);
		view7f0b0374 = null;
		view7f0b02c6.setOnClickListener(null);
		view7f0b02c6 = null;
		view7f0b02c8.setOnClickListener(null);
		view7f0b02c8 = null;
		view7f0b00c3.setOnClickListener(null);
		view7f0b00c3 = null;
		view7f0b035e.setOnClickListener(null);
		view7f0b035e = null;
		view7f0b0183.setOnClickListener(null);
		view7f0b0183 = null;
		view7f0b0111.setOnClickListener(null);
		view7f0b0111 = null;
		view7f0b02df.setOnClickListener(null);
		view7f0b02df = null;
		view7f0b0313.setOnClickListener(null);
		view7f0b0313 = null;
	}
}
