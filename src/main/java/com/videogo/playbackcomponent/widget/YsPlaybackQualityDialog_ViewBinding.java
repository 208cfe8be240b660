/*
 * ButterKnife binding for YsPlaybackQualityDialog that finds its list, cancel text and container
 * inside the dialog window. It routes cancel clicks to onClick with a debounced listener; unbind
 * nulls the fields and detaches that listener.
 */
package com.videogo.playbackcomponent.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.back.R;

public final class YsPlaybackQualityDialog_ViewBinding implements Unbinder {
  public YsPlaybackQualityDialog target;

  public View cancelView;

  @UiThread
  public YsPlaybackQualityDialog_ViewBinding(YsPlaybackQualityDialog target) {
    // The window's decor view is the search root, so the dialog's content view must exist before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YsPlaybackQualityDialog_ViewBinding(final YsPlaybackQualityDialog target, View source) {
    this.target = target;

    View view;
    target.qualityList = Utils.findRequiredViewAsType(source, R.id.history_speed_list, "field 'qualityList'", ListView.class);
    // A single lookup serves both the mCancelTv field and the click handler. castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.history_speed_cancel, "field 'mCancelTv' and method 'onClick'");
    target.mCancelTv = Utils.castView(view,R.id.history_speed_cancel, "field 'mCancelTv'", TextView.class);
    // The cancel view is kept here because unbind needs it after the target's fields are nulled.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container is bound after the click wiring; the order has no effect, since each lookup is
    // independent.
    target.mQualityLayout = Utils.findRequiredViewAsType(source, R.id.speed_layout, "field 'mQualityLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    YsPlaybackQualityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so calling unbind twice throws
    // IllegalStateException.
    this.target = null;

    target.qualityList = null;
    target.mCancelTv = null;
    target.mQualityLayout = null;

    // Removing the listener stops the debounced handler from calling onClick on a dialog that has
    // been unbound.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
