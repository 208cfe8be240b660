/*
 * Connects BindAccountOneStepActivity's annotated fields to their views and its next-button
 * handler, and undoes that in unbind. The one-argument constructor searches the window's decor
 * view, and each lookup fails if a required view is missing or has the wrong type.
 */
package com.videogo.user.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.user.R;
import com.videogo.widget.TitleBar;

public class BindAccountOneStepActivity_ViewBinding implements Unbinder {
  public BindAccountOneStepActivity target;

  /**
   * Holds the next button so unbind can detach its click listener.
   */
  public View view7f0b010b;

  @UiThread
  public BindAccountOneStepActivity_ViewBinding(BindAccountOneStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountOneStepActivity_ViewBinding(final BindAccountOneStepActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.oblatix_user_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mEditDescTv = Utils.findRequiredViewAsType(source, R.id.oblatix_user_edit_text_desc_tv, "field 'mEditDescTv'", TextView.class);
    target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.oblatix_user_account_et, "field 'mAccountEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.oblatix_user_next_btn, "field 'mNextBtn' and method 'onNextBtnClick'");
    target.mNextBtn = Utils.castView(view, R.id.oblatix_user_next_btn, "field 'mNextBtn'", Button.class);
    view7f0b010b = view;
    // DebouncingOnClickListener filters rapid repeated taps before onNextBtnClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextBtnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountOneStepActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEditDescTv = null;
    target.mAccountEt = null;
    target.mNextBtn = null;

    view7f0b010b.setOnClickListener(null);
    view7f0b010b = null;
  }
}
