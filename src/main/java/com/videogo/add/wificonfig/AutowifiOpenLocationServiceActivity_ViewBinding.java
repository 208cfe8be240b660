/*
 * Binds AutowifiOpenLocationServiceActivity's views. The constructor finds the not-now text, the
 * top tip, the next button and the icon in the root view and assigns them to the activity's
 * fields. It routes clicks on the not-now text and the next button to onViewClicked through
 * debouncing listeners. unbind clears those fields and listeners and may run only once.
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

public class AutowifiOpenLocationServiceActivity_ViewBinding implements Unbinder {
  public AutowifiOpenLocationServiceActivity target;

  public View notNowView;

  public View btnNextView;

  @UiThread
  public AutowifiOpenLocationServiceActivity_ViewBinding(AutowifiOpenLocationServiceActivity target) {
    // The decor view serves as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutowifiOpenLocationServiceActivity_ViewBinding(final AutowifiOpenLocationServiceActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.not_now, "field 'mNotNow' and method 'onViewClicked'");
    target.mNotNow = Utils.castView(view, R.id.not_now, "field 'mNotNow'", TextView.class);
    notNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top tip is required here, so the shared activity_location_permission layout must contain
    // topTip for this screen to bind.
    target.mTopTip = Utils.findRequiredViewAsType(source, R.id.topTip, "field 'mTopTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btnNext, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not open the settings screen twice.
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
    AutowifiOpenLocationServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a repeated call fail at the check above.
    this.target = null;

    target.mNotNow = null;
    target.mTopTip = null;
    target.mBtnNext = null;
    target.mIconImg = null;

    notNowView.setOnClickListener(null);
    notNowView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
