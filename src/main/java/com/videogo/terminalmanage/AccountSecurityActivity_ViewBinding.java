package com.videogo.terminalmanage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.widget.TitleBar;
import com.videogo.widget.oblatix.list.EZListSwitchItem;

/**
 * Finds AccountSecurityActivity's views by resource id, stores them in its fields and wires three
 * click handlers. The clicked views are kept in fields here so that unbind can detach their
 * listeners and drop every reference to the activity.
 */
public class AccountSecurityActivity_ViewBinding implements Unbinder {
  public AccountSecurityActivity target;

  /**
   * Holds the fingerprint button so that its listener can be removed in unbind.
   */
  public View view7f0b0102;

  public View view7f0b0086;

  /**
   * Holds the log row, which is bound only for its click handler and has no field on the activity.
   */
  public View view7f0b01bb;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view is of another type, and the quoted
    // text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mFingerprintLayout = Utils.findRequiredViewAsType(source, R.id.fingerprint_layout, "field 'mFingerprintLayout'", ViewGroup.class);
    target.mFingerprintTextView = Utils.findRequiredViewAsType(source, R.id.fingerprint_text, "field 'mFingerprintTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fingerprint_button, "field 'mFingerprintButton' and method 'onClick'");
    target.mFingerprintButton = Utils.castView(view, R.id.fingerprint_button, "field 'mFingerprintButton'", Button.class);
    view7f0b0102 = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap
    // gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTrusteeshipItem = Utils.findRequiredViewAsType(source, R.id.trusteeship, "field 'mTrusteeshipItem'", EZListSwitchItem.class);
    // The same view is both stored as a field and given the cancellation click handler.
    view = Utils.findRequiredView(source, R.id.cancellation_account_layout, "field 'mCancellationAccountLayout' and method 'onCancelClick'");
    target.mCancellationAccountLayout = Utils.castView(view, R.id.cancellation_account_layout, "field 'mCancellationAccountLayout'", LinearLayout.class);
    view7f0b0086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    // Only a click handler is needed here, so the view is kept just in this class's field.
    view = Utils.findRequiredView(source, R.id.log_layout, "method 'onLogClick'");
    view7f0b01bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mFingerprintLayout = null;
    target.mFingerprintTextView = null;
    target.mFingerprintButton = null;
    target.mTrusteeshipItem = null;
    target.mCancellationAccountLayout = null;

    // Listeners are cleared before the references are dropped, so these views no longer hold the
    // activity through their click handlers.
    view7f0b0102.setOnClickListener(null);
    view7f0b0102 = null;
    view7f0b0086.setOnClickListener(null);
    view7f0b0086 = null;
    view7f0b01bb.setOnClickListener(null);
    view7f0b01bb = null;
  }
}
