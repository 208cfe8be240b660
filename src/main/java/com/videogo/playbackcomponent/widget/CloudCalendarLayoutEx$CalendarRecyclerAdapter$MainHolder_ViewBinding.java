/*
 * Binds one calendar row holder to its inflated item view. The constructor finds the required date
 * text and status image under the source view and stores them in the holder. unbind() nulls both
 * fields and fails if it is called a second time.
 */
package com.videogo.playbackcomponent.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.back.R;

/**
 * The target field is kept so that unbind() knows which holder to clear.
 */
public class CloudCalendarLayoutEx$CalendarRecyclerAdapter$MainHolder_ViewBinding implements Unbinder {
  public CloudCalendarLayoutEx.CalendarRecyclerAdapter.MainHolder target;

  @UiThread
  public CloudCalendarLayoutEx$CalendarRecyclerAdapter$MainHolder_ViewBinding(CloudCalendarLayoutEx.CalendarRecyclerAdapter.MainHolder target,
      View source) {
    this.target = target;

    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", TextView.class);
    target.mDateStatus = Utils.findRequiredViewAsType(source, R.id.date_status, "field 'mDateStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudCalendarLayoutEx.CalendarRecyclerAdapter.MainHolder target = this.target;
    // Clearing the target first turns a second unbind() call into an exception rather than a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateText = null;
    target.mDateStatus = null;
  }
}
