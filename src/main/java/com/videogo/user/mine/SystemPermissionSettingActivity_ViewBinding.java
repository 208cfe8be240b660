/*
 * Connects SystemPermissionSettingActivity's view fields to its layout and routes clicks on four
 * of those views to its handler methods. The constructor finds each required view by id, casts it
 * into the activity's field, keeps the clickable ones so unbind can detach them, and installs
 * debouncing click listeners. unbind clears the activity's view fields and all four listeners, and
 * it may be called only once.
 */
package com.videogo.user.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.user.R;

public class SystemPermissionSettingActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    public SystemPermissionSettingActivity target;

    /**
     * The clickable views are kept here because unbind clears the activity's fields but still
     * needs the views to remove their listeners.
     */
    public View noticeReminderLayoutView;
    public View allowBackgroundActionLayoutView;
    public View autoStartPermissionLayoutView;
    public View unableToOpenPermissionsView;

    @UiThread
    public SystemPermissionSettingActivity_ViewBinding(SystemPermissionSettingActivity activity) {
        // Uses the window's decor view as the root for every lookup.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SystemPermissionSettingActivity_ViewBinding(final SystemPermissionSettingActivity target, View source) {
        this.target = target;

        // findRequiredView fails if the id is missing, and this text naming the field and method
        // is used in that error.
        View view = Utils.findRequiredView(source, R.id.notice_reminder_layout, "field 'noticeReminderLayout' and method 'onNoticeReminderClick'");
        target.noticeReminderLayout = Utils.castView(view, R.id.notice_reminder_layout, "field 'noticeReminderLayout'", LinearLayout.class);
        noticeReminderLayoutView = view;
        // The debouncing listener keeps rapid repeated taps from running the handler more than
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNoticeReminderClick();
            }
        });
        // The status text views are only looked up and cast; they get no listener.
        target.noticeReminderValue = Utils.findRequiredViewAsType(source, R.id.notice_reminder_value, "field 'noticeReminderValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.allow_background_action_layout, "field 'allowBackgroundActionLayout' and method 'onAllowBgActionClick'");
        target.allowBackgroundActionLayout = Utils.castView(view, R.id.allow_background_action_layout, "field 'allowBackgroundActionLayout'", LinearLayout.class);
        allowBackgroundActionLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAllowBgActionClick();
            }
        });
        target.allowBackgroundActionValue = Utils.findRequiredViewAsType(source, R.id.allow_background_action_value, "field 'allowBackgroundActionValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.auto_start_permission_layout, "field 'autoStartPermissionLayout' and method 'onAutoRunClick'");
        target.autoStartPermissionLayout = Utils.castView(view, R.id.auto_start_permission_layout, "field 'autoStartPermissionLayout'", LinearLayout.class);
        autoStartPermissionLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAutoRunClick();
            }
        });
        target.autoStartPermissionValue = Utils.findRequiredViewAsType(source, R.id.auto_start_permission_value, "field 'autoStartPermissionValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.unable_to_open_permissions_tv, "field 'unableToOpenPermissionsTv' and method 'onUnableToOpenPermissionsClick'");
        // The text view itself is the clickable row for the help link.
        target.unableToOpenPermissionsTv = Utils.castView(view, R.id.unable_to_open_permissions_tv, "field 'unableToOpenPermissionsTv'", TextView.class);
        unableToOpenPermissionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUnableToOpenPermissionsClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemPermissionSettingActivity target = this.target;
        // A second call throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's references so it no longer holds the views.
        target.noticeReminderLayout = null;
        target.noticeReminderValue = null;
        target.allowBackgroundActionLayout = null;
        target.allowBackgroundActionValue = null;
        target.autoStartPermissionLayout = null;
        target.autoStartPermissionValue = null;
        target.unableToOpenPermissionsTv = null;

        // Removing the listeners drops the anonymous classes that reference the activity.
        noticeReminderLayoutView.setOnClickListener(null);
        noticeReminderLayoutView = null;
        allowBackgroundActionLayoutView.setOnClickListener(null);
        allowBackgroundActionLayoutView = null;
        autoStartPermissionLayoutView.setOnClickListener(null);
        autoStartPermissionLayoutView = null;
        unableToOpenPermissionsView.setOnClickListener(null);
        unableToOpenPermissionsView = null;
    }
}
