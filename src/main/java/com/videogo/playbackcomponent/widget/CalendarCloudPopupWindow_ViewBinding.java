/*
 * Connects the popup's view fields to the views in its inflated layout and clears them again. The
 * constructor looks up each view by id in source and casts it to the field's type.
 * Utils.findRequiredViewAsType throws when a view is missing or has the wrong type.
 */
package com.videogo.playbackcomponent.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.back.R;
import com.videogo.playbackcomponent.widget.loop.LoopView;
import com.videogo.widget.ExCalendarView;
import com.videogo.widget.TitleBar;

public class CalendarCloudPopupWindow_ViewBinding implements Unbinder {
  public CalendarCloudPopupWindow target;

  @UiThread
  public CalendarCloudPopupWindow_ViewBinding(CalendarCloudPopupWindow target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", TitleBar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", ExCalendarView.class);
    target.mHourLoopView = Utils.findRequiredViewAsType(source, R.id.loop_hour, "field 'mHourLoopView'", LoopView.class);
    target.mMinuteLoopView = Utils.findRequiredViewAsType(source, R.id.loop_minute, "field 'mMinuteLoopView'", LoopView.class);
    target.mCalenderTimeLayout = Utils.findRequiredViewAsType(source, R.id.calender_time_layout, "field 'mCalenderTimeLayout'", ViewGroup.class);
    target.mLoadingFailingTv = Utils.findRequiredViewAsType(source, R.id.loading_failing_tv, "field 'mLoadingFailingTv'", TextView.class);
  }

  /**
   * Clears the target reference first and then nulls every bound field. A second call finds target
   * null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CalendarCloudPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.calendarView = null;
    target.mHourLoopView = null;
    target.mMinuteLoopView = null;
    target.mCalenderTimeLayout = null;
    target.mLoadingFailingTv = null;
  }
}
