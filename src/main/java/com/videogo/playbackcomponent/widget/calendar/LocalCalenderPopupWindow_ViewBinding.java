/*
 * Assigns the popup layout's calendar and root views to LocalCalenderPopupWindow's fields when
 * bound, and nulls them again on unbind.
 */
package com.videogo.playbackcomponent.widget.calendar;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.back.R;

public class LocalCalenderPopupWindow_ViewBinding implements Unbinder {
  public LocalCalenderPopupWindow target;

  @UiThread
  public LocalCalenderPopupWindow_ViewBinding(LocalCalenderPopupWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.mCalenderView = Utils.findRequiredViewAsType(source, R.id.calender, "field 'mCalenderView'", CloudCalenderView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view_layout, "field 'mRootView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalCalenderPopupWindow target = this.target;
    // Unbind works only once; after the target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalenderView = null;
    target.mRootView = null;
  }
}
