/*
 * Binds RePhoneNumThirdStepActivity's title bar and fragment container by view id. When only the
 * activity is given, lookup starts from its window's decor view. Each required lookup fails if its
 * id is absent, and unbind clears both fields.
 */
package com.videogo.personalinfo.personinfo;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.personalinfo.R;
import com.videogo.widget.TitleBar;

public class RePhoneNumThirdStepActivity_ViewBinding implements Unbinder {
  public RePhoneNumThirdStepActivity target;

  @UiThread
  public RePhoneNumThirdStepActivity_ViewBinding(RePhoneNumThirdStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RePhoneNumThirdStepActivity_ViewBinding(RePhoneNumThirdStepActivity target,
      View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.oblatix_user_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mContainerView = Utils.findRequiredViewAsType(source, R.id.oblatix_user_container_view, "field 'mContainerView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RePhoneNumThirdStepActivity target = this.target;
    // A binding can be cleared once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mContainerView = null;
  }
}
