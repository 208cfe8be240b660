/*
 * Links a date-title holder to its layout: the constructor looks up the required view with id date
 * inside the source view and stores it in the holder. unbind later drops that reference.
 */
package com.videogo.playbackcomponent.ui.detect;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.back.R;

public class DetectRecordAdapter$ItemTitleView_ViewBinding implements Unbinder {
  public DetectRecordAdapter.ItemTitleView target;

  @UiThread
  public DetectRecordAdapter$ItemTitleView_ViewBinding(DetectRecordAdapter.ItemTitleView target,
      View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectRecordAdapter.ItemTitleView target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
  }
}
