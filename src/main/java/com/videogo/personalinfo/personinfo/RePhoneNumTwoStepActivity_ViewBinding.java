/*
 * Binds RePhoneNumTwoStepActivity's title bar, description text, phone input and Next button by
 * view id. It wires the button to onNextBtnClick through a debouncing listener and keeps the
 * button view so the listener can be removed later. unbind clears every bound field and detaches
 * that listener.
 */
package com.videogo.personalinfo.personinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.personalinfo.R;
import com.videogo.widget.TitleBar;

public class RePhoneNumTwoStepActivity_ViewBinding implements Unbinder {
  public RePhoneNumTwoStepActivity target;

  /**
   * Kept only so unbind can detach the click listener after the activity's field is cleared.
   */
  public View nextBtnView;

  @UiThread
  public RePhoneNumTwoStepActivity_ViewBinding(RePhoneNumTwoStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RePhoneNumTwoStepActivity_ViewBinding(final RePhoneNumTwoStepActivity target,
      View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.oblatix_user_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mEditDescTv = Utils.findRequiredViewAsType(source, R.id.oblatix_user_edit_text_desc_tv, "field 'mEditDescTv'", TextView.class);
    target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.oblatix_user_account_et, "field 'mAccountEt'", EditText.class);
    View view;
    // The lookup message names both the field and the click method, because a missing button
    // breaks both bindings.
    view = Utils.findRequiredView(source, R.id.oblatix_user_next_btn, "field 'mNextBtn' and method 'onNextBtnClick'");
    target.mNextBtn = Utils.castView(view, R.id.oblatix_user_next_btn, "field 'mNextBtn'", Button.class);
    nextBtnView = view;
    // The debouncing listener drops rapid repeat clicks, which limits duplicate sendCheckcode
    // requests from one tap burst.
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
    RePhoneNumTwoStepActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEditDescTv = null;
    target.mAccountEt = null;
    target.mNextBtn = null;

    // Removing the listener drops its reference to the activity held through the final target.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
