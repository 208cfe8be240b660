/*
 * A Butter Knife binding that fills the popup's calendar field from the inflated content view and
 * sets it back to null on unbind.
 */
package com.videogo.playbackcomponent.widget.calendar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.back.R;

public class CloudCalenderPopupWindow_ViewBinding implements Unbinder {
  public CloudCalenderPopupWindow target;

  @UiThread
  public CloudCalenderPopupWindow_ViewBinding(CloudCalenderPopupWindow target, View source) {
    this.target = target;

    // Throws if the view has no child with this id, or if that child is not a CloudCalenderView.
    target.mCalenderView = Utils.findRequiredViewAsType(source, R.id.calender, "field 'mCalenderView'", CloudCalenderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudCalenderPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target makes a second unbind call throw at the check above.
    this.target = null;

    target.mCalenderView = null;
  }
}
