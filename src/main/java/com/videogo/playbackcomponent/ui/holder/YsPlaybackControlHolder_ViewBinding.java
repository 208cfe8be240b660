/*
 * Connects a YsPlaybackControlHolder to four playback buttons: capture, record, fisheye and
 * quality. Each button is found, cast to ImageButton, stored in the holder and given a debounced
 * listener that calls the holder's single onClick, so the holder can tell the buttons apart only
 * by the view it receives. unbind clears the holder's four button fields and detaches each
 * listener, and it may run only once.
 */
package com.videogo.playbackcomponent.ui.holder;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.back.R;

public  final class YsPlaybackControlHolder_ViewBinding implements Unbinder {
  public YsPlaybackControlHolder target;

  public View view7f0b008d;

  public View view7f0b030d;

  public View view7f0b016d;

  public View view7f0b0308;

  @UiThread
  public YsPlaybackControlHolder_ViewBinding(final YsPlaybackControlHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the ID is
    // absent from source, and castView throws if the view is not an ImageButton. A layout change
    // therefore fails here, at bind time, rather than as a later null.
    view = Utils.findRequiredView(source, R.id.capture_button, "field 'capture_button' and method 'onClick'");
    target.capture_button = Utils.castView(view, R.id.capture_button, "field 'capture_button'", ImageButton.class);
    view7f0b008d = view;
    // ButterKnife's debouncing means that after one click, further clicks on any debounced view
    // are ignored until the main thread runs its reset. A quick double tap on capture therefore
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_button, "field 'record_button' and method 'onClick'");
    target.record_button = Utils.castView(view, R.id.record_button, "field 'record_button'", ImageButton.class);
    view7f0b030d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fisheye_button, "field 'fisheye_button' and method 'onClick'");
    target.fisheye_button = Utils.castView(view, R.id.fisheye_button, "field 'fisheye_button'", ImageButton.class);
    view7f0b016d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quality_button, "field 'quality_button' and method 'onClick'");
    target.quality_button = Utils.castView(view, R.id.quality_button, "field 'quality_button'", ImageButton.class);
    view7f0b0308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    YsPlaybackControlHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.capture_button = null;
    target.record_button = null;
    target.fisheye_button = null;
    target.quality_button = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer reach the holder through it.
    view7f0b008d.setOnClickListener(null);
    view7f0b008d = null;
    view7f0b030d.setOnClickListener(null);
    view7f0b030d = null;
    view7f0b016d.setOnClickListener(null);
    view7f0b016d = null;
    view7f0b0308.setOnClickListener(null);
    view7f0b0308 = null;
  }
}
