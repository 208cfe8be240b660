/*
 * Binds the activity's four views by id and sends clicks on the next and clear views to its
 * onClick, through listeners that drop rapid repeat clicks. unbind undoes this once: it nulls the
 * view fields and removes both listeners, and a second call throws because target is already null.
 */
package com.videogo.user.forgotpassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.user.R;
import com.videogo.widget.TitleBar;

public class VerifyAccountActivity_ViewBinding implements Unbinder {
  public VerifyAccountActivity target;

  /**
   * Holds the next button so unbind can remove its click listener.
   */
  public View view7f0b0213;

  /**
   * Holds the clear view for the same reason.
   */
  public View view7f0b00a3;

  @UiThread
  public VerifyAccountActivity_ViewBinding(VerifyAccountActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyAccountActivity_ViewBinding(final VerifyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'mAccountEt'", EditText.class);
    // Required lookups throw if the id is missing from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", Button.class);
    view7f0b0213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_account, "field 'mClearAccount' and method 'onClick'");
    target.mClearAccount = Utils.castView(view, R.id.clear_account, "field 'mClearAccount'", ImageView.class);
    view7f0b00a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mAccountEt = null;
    target.mNext = null;
    target.mClearAccount = null;

    view7f0b0213.setOnClickListener(null);
    view7f0b0213 = null;
    view7f0b00a3.setOnClickListener(null);
    view7f0b00a3 = null;
  }
}
