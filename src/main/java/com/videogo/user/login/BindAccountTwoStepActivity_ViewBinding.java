/*
 * ButterKnife view binding for BindAccountTwoStepActivity; the one-argument constructor searches
 * the activity's decor view.
 */
package com.videogo.user.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.user.R;
import com.videogo.widget.TitleBar;

/**
 * Binds mTitleBar from oblatix_user_title_bar. unbind clears it and may run only once.
 */
public class BindAccountTwoStepActivity_ViewBinding implements Unbinder {
  public BindAccountTwoStepActivity target;

  @UiThread
  public BindAccountTwoStepActivity_ViewBinding(BindAccountTwoStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountTwoStepActivity_ViewBinding(BindAccountTwoStepActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or is not a TitleBar, so the layout must
    // contain it.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.oblatix_user_title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountTwoStepActivity target = this.target;
    // Nulling target first is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
