/*
 * Wires a BaseSetPasswordActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's field. For the four clickable views it also installs a
 * debouncing listener that forwards to the activity's onClick. It keeps those four views so unbind
 * can detach their listeners and null every field, after which this binding cannot be used again.
 */
package com.videogo.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.widget.TitleBar;

public class BaseSetPasswordActivity_ViewBinding implements Unbinder {
  public BaseSetPasswordActivity target;

  /**
   * Held only so unbind can detach the listener from this clickable view; the other three view
   * fields serve the same role for their own views.
   */
  public View view7f0b00a4;

  public View view7f0b02c5;

  public View view7f0b00b1;

  public View view7f0b026a;

  @UiThread
  public BaseSetPasswordActivity_ViewBinding(BaseSetPasswordActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSetPasswordActivity_ViewBinding(final BaseSetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired and castView calls throw when a view is missing or has the wrong type; the
    // quoted text names the field in that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_password, "field 'mClearPassword' and method 'onClick'");
    target.mClearPassword = Utils.castView(view, R.id.clear_password, "field 'mClearPassword'", ImageView.class);
    view7f0b00a4 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_password, "field 'mShowPassword' and method 'onClick'");
    target.mShowPassword = Utils.castView(view, R.id.show_password, "field 'mShowPassword'", ImageView.class);
    view7f0b02c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mPasswordDesc = Utils.findRequiredViewAsType(source, R.id.password_desc, "field 'mPasswordDesc'", TextView.class);
    target.mPasswordStrength = Utils.findRequiredViewAsType(source, R.id.password_strength, "field 'mPasswordStrength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complete, "field 'mComplete' and method 'onClick'");
    target.mComplete = Utils.castView(view, R.id.complete, "field 'mComplete'", Button.class);
    view7f0b00b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.referees, "field 'mReferees' and method 'onClick'");
    target.mReferees = Utils.castView(view, R.id.referees, "field 'mReferees'", TextView.class);
    view7f0b026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSetPasswordActivity target = this.target;
    // target is cleared first, so a second call to unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mPasswordEt = null;
    target.mClearPassword = null;
    target.mShowPassword = null;
    target.mPasswordDesc = null;
    target.mPasswordStrength = null;
    target.mComplete = null;
    target.mReferees = null;

    // Removing the listeners means the views no longer reach the activity through these anonymous
    // classes.
    view7f0b00a4.setOnClickListener(null);
    view7f0b00a4 = null;
    view7f0b02c5.setOnClickListener(null);
    view7f0b02c5 = null;
    view7f0b00b1.setOnClickListener(null);
    view7f0b00b1 = null;
    view7f0b026a.setOnClickListener(null);
    view7f0b026a = null;
  }
}
