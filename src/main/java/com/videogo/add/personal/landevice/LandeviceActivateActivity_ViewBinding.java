/*
 * Binds LandeviceActivateActivity's password field and activate button by resource id and routes
 * button clicks to the activity's onClick. The one-argument constructor searches the activity
 * window's decor view. unbind clears both fields and the click listener, and throws if called a
 * second time.
 */
package com.videogo.add.personal.landevice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;

public class LandeviceActivateActivity_ViewBinding implements Unbinder {
  public LandeviceActivateActivity target;

  public View activateBtnView;

  @UiThread
  public LandeviceActivateActivity_ViewBinding(LandeviceActivateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandeviceActivateActivity_ViewBinding(final LandeviceActivateActivity target,
      View source) {
    this.target = target;

    target.mPasswordETV = Utils.findRequiredViewAsType(source, R.id.passwordETV, "field 'mPasswordETV'", EditText.class);
    View view;
    // The same view is both the mActivateBtn field and the click source, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.activateBtn, "field 'mActivateBtn' and method 'onClick'");
    target.mActivateBtn = Utils.castView(view, R.id.activateBtn, "field 'mActivateBtn'", Button.class);
    activateBtnView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable runs on
    // the main thread, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LandeviceActivateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordETV = null;
    target.mActivateBtn = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    activateBtnView.setOnClickListener(null);
    activateBtnView = null;
  }
}
