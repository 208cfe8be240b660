/*
 * Butter Knife binding for the notice: it finds the add-collect button in source, attaches a
 * debounced click listener that calls the notice's onClick, and unbind detaches that listener and
 * fails on a second call.
 */
package com.videogo.playbackcomponent.ui.snackbar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.back.R;

public class CloudSpaceNotification_ViewBinding implements Unbinder {
  public CloudSpaceNotification target;

  public View addCollectClickView;

  @UiThread
  public CloudSpaceNotification_ViewBinding(CloudSpaceNotification target) {
    // Uses the notice itself as the view tree to search for the add button.
    this(target, target);
  }

  @UiThread
  public CloudSpaceNotification_ViewBinding(final CloudSpaceNotification target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_collect_btn, "method 'onClick'");
    addCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudSpaceNotification target = this.target;
    // A second unbind fails here instead of dereferencing the listener view, which is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    addCollectClickView.setOnClickListener(null);
    addCollectClickView = null;
  }
}
