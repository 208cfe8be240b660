/*
 * Binds CatEyeDeviceAddPageActivity to its layout. The title bar, the three tip views and the next
 * button are looked up and stored in the activity's public fields, and the button's clicks call
 * onClick. unbind clears these references and detaches the listener, and it may run only once.
 */
package com.videogo.add;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.widget.TitleBar;

public class CatEyeDeviceAddPageActivity_ViewBinding implements Unbinder {
  public CatEyeDeviceAddPageActivity target;

  /**
   * Kept apart from target.btnNext so unbind can still detach the listener after the target's
   * fields are cleared.
   */
  public View btnNextView;

  @UiThread
  public CatEyeDeviceAddPageActivity_ViewBinding(CatEyeDeviceAddPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatEyeDeviceAddPageActivity_ViewBinding(final CatEyeDeviceAddPageActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.addTip1 = Utils.findRequiredViewAsType(source, R.id.add_tip1, "field 'addTip1'", LinearLayout.class);
    target.addTip2 = Utils.findRequiredViewAsType(source, R.id.add_tip2, "field 'addTip2'", LinearLayout.class);
    // addTip3 is typed only as View, so no cast check is made for it.
    target.addTip3 = Utils.findRequiredView(source, R.id.add_tip3, "field 'addTip3'");
    View view;
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    // The same view serves as both the btnNext field and the click source; castView checks that it
    // is a Button.
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CatEyeDeviceAddPageActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.addTip1 = null;
    target.addTip2 = null;
    target.addTip3 = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
