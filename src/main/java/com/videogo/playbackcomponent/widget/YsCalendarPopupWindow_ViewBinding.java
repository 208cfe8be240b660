/*
 * ButterKnife binding for YsCalendarPopupWindow that assigns its MaterialCalendarView field and
 * sends clicks on one required view to onClick. Both are released in unbind.
 */
package com.videogo.playbackcomponent.widget;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.back.R;
import com.videogo.playbackcomponent.widget.materialcalendarview.MaterialCalendarView;

public final class YsCalendarPopupWindow_ViewBinding implements Unbinder {
  public YsCalendarPopupWindow target;

  public View clickView;

  @UiThread
  public YsCalendarPopupWindow_ViewBinding(final YsCalendarPopupWindow target, View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.material_calendar_view, "field 'calendarView'", MaterialCalendarView.class);
    // The click view is required by this numeric resource id and is kept so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, 2131427498, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    YsCalendarPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.calendarView = null;

    // The listener is removed after the field is cleared, so the view no longer calls into the
    // popup.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
