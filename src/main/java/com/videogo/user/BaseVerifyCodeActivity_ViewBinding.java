/*
 * Connects the views of the verify-code layout to the fields of a BaseVerifyCodeActivity and
 * routes clicks on three of them to its onClick. The constructor looks up each view by id from a
 * root and fails if one is absent or of the wrong type. unbind clears the same fields and click
 * listeners.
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

public class BaseVerifyCodeActivity_ViewBinding implements Unbinder {
  public BaseVerifyCodeActivity target;

  public View view7f0b00a7;

  public View view7f0b0214;

  public View view7f0b0270;

  /**
   * Uses the window's decor view as the root, so ids are looked up in the activity's whole view
   * tree.
   */
  @UiThread
  public BaseVerifyCodeActivity_ViewBinding(BaseVerifyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseVerifyCodeActivity_ViewBinding(final BaseVerifyCodeActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mVerifyCodeDescTv = Utils.findRequiredViewAsType(source, R.id.verifycode_desc, "field 'mVerifyCodeDescTv'", TextView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account, "field 'mAccountTv'", TextView.class);
    target.mVerifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verifycode_et, "field 'mVerifyCodeEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.clear_verifycode, "field 'mClearVerifyCode' and method 'onClick'");
    target.mClearVerifyCode = Utils.castView(view, R.id.clear_verifycode, "field 'mClearVerifyCode'", ImageView.class);
    // Clickable views are kept in fields so unbind can remove their listeners later.
    view7f0b00a7 = view;
    // The debouncing listener forwards the click to the activity's onClick, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", Button.class);
    view7f0b0214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.resend_verifycode, "field 'mResendVerifyCode' and method 'onClick'");
    target.mResendVerifyCode = Utils.castView(view, R.id.resend_verifycode, "field 'mResendVerifyCode'", TextView.class);
    view7f0b0270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVerifyCodeActivity target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mVerifyCodeDescTv = null;
    target.mAccountTv = null;
    target.mVerifyCodeEt = null;
    target.mClearVerifyCode = null;
    target.mNextBtn = null;
    target.mResendVerifyCode = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    view7f0b00a7.setOnClickListener(null);
    view7f0b00a7 = null;
    view7f0b0214.setOnClickListener(null);
    view7f0b0214 = null;
    view7f0b0270.setOnClickListener(null);
    view7f0b0270 = null;
  }
}
