/*
 * ButterKnife binding for FingerprintLoginActivity: it fills the avatar and name fields and routes
 * clicks on the fingerprint image, the tip text and the password-login link to target.onClick,
 * which tells them apart by view id. The clicked views are kept in fields so that unbind can
 * detach their listeners.
 */
package com.videogo.user.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.user.R;

public class FingerprintLoginActivity_ViewBinding implements Unbinder {
  public FingerprintLoginActivity target;

  public View fingerprintImageView;

  public View fingerprintsLoginTipView;

  public View loginByPasswordView;

  @UiThread
  public FingerprintLoginActivity_ViewBinding(FingerprintLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FingerprintLoginActivity_ViewBinding(final FingerprintLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarView'", ImageView.class);
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserNameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fingerprint_image, "method 'onClick'");
    fingerprintImageView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread
    // re-enables it, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fingerprints_login_tip, "method 'onClick'");
    fingerprintsLoginTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_password, "method 'onClick'");
    loginByPasswordView = view;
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
    FingerprintLoginActivity target = this.target;
    // A second unbind throws, because target is nulled before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarView = null;
    target.mUserNameView = null;

    // Listeners are removed before the views are dropped, so the views no longer hold references
    // back to the activity through them.
    fingerprintImageView.setOnClickListener(null);
    fingerprintImageView = null;
    fingerprintsLoginTipView.setOnClickListener(null);
    fingerprintsLoginTipView = null;
    loginByPasswordView.setOnClickListener(null);
    loginByPasswordView = null;
  }
}
