/*
 * ButterKnife binding for CollectionDialog that wires one required view in the dialog's window to
 * onKnownBtnClick$iot_playback_component_release, and removes that listener on unbind.
 */
package com.videogo.playbackcomponent.widget;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class CollectionDialog_ViewBinding implements Unbinder {
  public CollectionDialog target;

  public View knownBtnView;

  @UiThread
  public CollectionDialog_ViewBinding(CollectionDialog target) {
    // The dialog's window decor view is searched, so the dialog's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionDialog_ViewBinding(final CollectionDialog target, View source) {
    this.target = target;

    View view;
    // The view is looked up by this numeric resource id and must be present.
    view = Utils.findRequiredView(source, 2131427824, "method 'onKnownBtnClick$iot_playback_component_release'");
    knownBtnView = view;
    // DebouncingOnClickListener drops repeated clicks until it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKnownBtnClick$iot_playback_component_release();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener stops later clicks from reaching the released dialog.
    knownBtnView.setOnClickListener(null);
    knownBtnView = null;
  }
}
