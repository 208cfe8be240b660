/*
 * ButterKnife binding for YsPlaybackSpeedDialog that looks up its speed list, cancel text and
 * container by id in the dialog window. It sends cancel clicks through a debounced listener to
 * onClick; unbind nulls the three fields and removes that listener.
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

public final class YsPlaybackSpeedDialog_ViewBinding implements Unbinder {
  public YsPlaybackSpeedDialog target;

  public View cancelView;

  @UiThread
  public YsPlaybackSpeedDialog_ViewBinding(YsPlaybackSpeedDialog target) {
    // The dialog's decor view is used as the source, so its content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YsPlaybackSpeedDialog_ViewBinding(final YsPlaybackSpeedDialog target, View source) {
    this.target = target;

    View view;
    target.historySpeedList = Utils.findRequiredViewAsType(source, R.id.history_speed_list, "field 'historySpeedList'", ListView.class);
    // One required lookup supplies both the mCancelTv field and the click target. castView fails
    // if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.history_speed_cancel, "field 'mCancelTv' and method 'onClick'");
    target.mCancelTv = Utils.castView(view,R.id.history_speed_cancel, "field 'mCancelTv'", TextView.class);
    // The cancel view is stored so unbind can detach its listener after the target is released.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container lookup is independent of the click wiring above.
    target.mSpeedLayout = Utils.findRequiredViewAsType(source, R.id.speed_layout, "field 'mSpeedLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    YsPlaybackSpeedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, target is null, and a repeated unbind throws instead of nulling fields twice.
    this.target = null;

    target.historySpeedList = null;
    target.mCancelTv = null;
    target.mSpeedLayout = null;

    // Clearing the listener stops cancel clicks from reaching onClick after unbind.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
