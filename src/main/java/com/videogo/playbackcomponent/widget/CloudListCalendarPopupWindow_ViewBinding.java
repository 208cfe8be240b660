/*
 * ButterKnife binding for CloudListCalendarPopupWindow. The constructor looks up the title and
 * calendar_view views in the source view and stores them into the target's mTitleBar and
 * calendarView fields, throwing if either is missing or has the wrong type. unbind clears those
 * fields and the target reference.
 */
package com.videogo.playbackcomponent.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.back.R;
import com.videogo.widget.ExCalendarView;
import com.videogo.widget.TitleBar;

public class CloudListCalendarPopupWindow_ViewBinding implements Unbinder {
    public CloudListCalendarPopupWindow target;

    @UiThread
    public CloudListCalendarPopupWindow_ViewBinding(CloudListCalendarPopupWindow target, View source) {
        this.target = target;
        this.target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", TitleBar.class);
        this.target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", ExCalendarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CloudListCalendarPopupWindow target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitleBar = null;
        target.calendarView = null;
    }
}
