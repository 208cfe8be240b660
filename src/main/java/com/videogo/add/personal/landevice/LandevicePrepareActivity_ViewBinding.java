/*
 * Binds LandevicePrepareActivity's title bar and sends clicks on the next button to onViewClicked.
 * The one-argument constructor looks up views in the activity window's decor view. unbind clears
 * titleBar and the button's listener, and throws if called twice.
 */
package com.videogo.add.personal.landevice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;
import com.videogo.widget.TitleBar;

public class LandevicePrepareActivity_ViewBinding implements Unbinder {
  public LandevicePrepareActivity target;

  public View btnNextView;

  @UiThread
  public LandevicePrepareActivity_ViewBinding(LandevicePrepareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandevicePrepareActivity_ViewBinding(final LandevicePrepareActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    View view;
    // The button is only a click source, not a field of the activity, so its view is kept here so
    // that unbind can reach it.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LandevicePrepareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    // Clearing the listener releases the anonymous listener's reference to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
