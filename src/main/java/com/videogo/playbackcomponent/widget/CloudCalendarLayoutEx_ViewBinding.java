/*
 * Binds the calendar layout's views and click handling. The constructor finds the recycler view,
 * calendar button, ad text and divider, and sends clicks on the button and the ad text to the
 * layout's onClick through debouncing listeners. unbind() clears the four fields and both
 * listeners. It throws if called twice.
 */
package com.videogo.playbackcomponent.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.back.R;

public class CloudCalendarLayoutEx_ViewBinding implements Unbinder {
  public CloudCalendarLayoutEx target;

  public View calendarBtnView;

  public View cloudAdViewInfoView;

  @UiThread
  public CloudCalendarLayoutEx_ViewBinding(CloudCalendarLayoutEx target) {
    // The layout is its own view root, so it serves as both target and lookup source.
    this(target, target);
  }

  @UiThread
  public CloudCalendarLayoutEx_ViewBinding(final CloudCalendarLayoutEx target, View source) {
    this.target = target;

    View view;
    target.mCalendarRecyclerView = Utils.findRequiredViewAsType(source, R.id.date_recycler_view, "field 'mCalendarRecyclerView'", PullToReshHorizontalRecycleView.class);
    view = Utils.findRequiredView(source, R.id.calendar_btn, "field 'mCalendarBtn' and method 'onClick'");
    target.mCalendarBtn = Utils.castView(view, R.id.calendar_btn, "field 'mCalendarBtn'", ImageView.class);
    // The view is kept so that unbind() can remove its click listener after the field is cleared.
    calendarBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_adview_info, "field 'cloudAdViewInfoTv' and method 'onClick'");
    target.cloudAdViewInfoTv = Utils.castView(view, R.id.cloud_adview_info, "field 'cloudAdViewInfoTv'", TextView.class);
    cloudAdViewInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudCalendarLayoutEx target = this.target;
    // A second unbind() throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarRecyclerView = null;
    target.mCalendarBtn = null;
    target.cloudAdViewInfoTv = null;
    target.divider = null;

    // Removing the listeners drops the anonymous classes' references to the layout.
    calendarBtnView.setOnClickListener(null);
    calendarBtnView = null;
    cloudAdViewInfoView.setOnClickListener(null);
    cloudAdViewInfoView = null;
  }
}
