/*
 * Connects AutowifiOpenLocationPermissionActivity to its layout. The constructor looks up the
 * not-now text, the next button and the icon image in the given root view and stores them in the
 * activity's fields. It also routes clicks on both clickable views to the activity's onViewClicked
 * through debouncing listeners. unbind undoes this once, clearing the fields and the listeners.
 */
package com.videogo.add.wificonfig;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;

public class AutowifiOpenLocationPermissionActivity_ViewBinding implements Unbinder {
  public AutowifiOpenLocationPermissionActivity target;

  public View notNowView;

  public View btnNextView;

  @UiThread
  public AutowifiOpenLocationPermissionActivity_ViewBinding(AutowifiOpenLocationPermissionActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutowifiOpenLocationPermissionActivity_ViewBinding(final AutowifiOpenLocationPermissionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method for that failure message.
    view = Utils.findRequiredView(source, R.id.not_now, "field 'mNotNow' and method 'onViewClicked'");
    target.mNotNow = Utils.castView(view, R.id.not_now, "field 'mNotNow'", TextView.class);
    // Kept so unbind can remove the click listener later.
    notNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btnNext, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIconImg = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'mIconImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutowifiOpenLocationPermissionActivity target = this.target;
    // A second unbind throws, because the first one set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotNow = null;
    target.mBtnNext = null;
    target.mIconImg = null;

    notNowView.setOnClickListener(null);
    notNowView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
