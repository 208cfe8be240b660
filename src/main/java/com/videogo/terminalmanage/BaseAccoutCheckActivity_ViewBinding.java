package com.videogo.terminalmanage;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.widget.TitleBar;

/**
 * Finds the base account check screen's title bar, account text and next button by resource id and
 * routes clicks on the next button to the activity's onClick. unbind clears those fields and the
 * listener, and it may run only once.
 */
public class BaseAccoutCheckActivity_ViewBinding implements Unbinder {
  public BaseAccoutCheckActivity target;

  public View view7f0b0208;

  @UiThread
  public BaseAccoutCheckActivity_ViewBinding(BaseAccoutCheckActivity target) {
    // The decor view lookup needs the content view set first, which onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseAccoutCheckActivity_ViewBinding(final BaseAccoutCheckActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'mAccountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onClick'");
    // Casting fails with an error naming mNextBtn if the view is not a Button.
    target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", Button.class);
    view7f0b0208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The click view is ignored because the activity's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAccoutCheckActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mAccountTv = null;
    target.mNextBtn = null;

    view7f0b0208.setOnClickListener(null);
    view7f0b0208 = null;
  }
}
