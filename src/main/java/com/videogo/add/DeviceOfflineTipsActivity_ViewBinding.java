/*
 * Connects DeviceOfflineTipsActivity's view fields to the views in its layout and sends clicks on
 * the help view to the activity's onClick. unbind undoes this. The one-argument constructor
 * searches from the window's decor view, so it must run after setContentView. The findRequired
 * calls fail when an id is missing, and their description strings name the field involved.
 */
package com.videogo.add;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.widget.TitleBar;

public class DeviceOfflineTipsActivity_ViewBinding implements Unbinder {
  public DeviceOfflineTipsActivity target;

  /**
   * Kept so unbind can remove the click listener from the help view.
   */
  public View helpView;

  @UiThread
  public DeviceOfflineTipsActivity_ViewBinding(DeviceOfflineTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceOfflineTipsActivity_ViewBinding(final DeviceOfflineTipsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.help, "field 'mHelp' and method 'onClick'");
    target.mHelp = Utils.castView(view, R.id.help, "field 'mHelp'", TextView.class);
    helpView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap opens the help page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tip2 = Utils.findRequiredViewAsType(source, R.id.tip2, "field 'tip2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceOfflineTipsActivity target = this.target;
    // unbind may run only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mHelp = null;
    target.tip2 = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
