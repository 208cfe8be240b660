/*
 * ButterKnife binding for SmartConfigSadpFragment. The constructor finds the password-toggle
 * button, stores it in the fragment's pwdStatusBtn and routes its clicks to onViewClicked; unbind
 * undoes both, and it can run only once.
 */
package com.videogo.add;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SmartConfigSadpFragment_ViewBinding implements Unbinder {
  public SmartConfigSadpFragment target;

  public View pwdStatusView;

  @UiThread
  public SmartConfigSadpFragment_ViewBinding(final SmartConfigSadpFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description names the field and the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.pwd_status_btn, "field 'pwdStatusBtn' and method 'onViewClicked'");
    target.pwdStatusBtn = Utils.findRequiredViewAsType(view, R.id.pwd_status_btn, "field 'pwdStatusBtn'", Button.class);
    pwdStatusView = view;
    // Debouncing drops a tap that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartConfigSadpFragment target = this.target;
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdStatusBtn = null;

    pwdStatusView.setOnClickListener(null);
    pwdStatusView = null;
  }
}
