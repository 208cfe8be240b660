/*
 * Connects ApConfigPrepateActivity's views to its fields by id and gives btnNext a debounced click
 * that calls onViewClicked. unbind reverses this and may be called only once.
 */
package com.videogo.add.apconfig;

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

public class ApConfigPrepateActivity_ViewBinding implements Unbinder {
  public ApConfigPrepateActivity target;

  public View btnNextView;

  @UiThread
  public ApConfigPrepateActivity_ViewBinding(ApConfigPrepateActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApConfigPrepateActivity_ViewBinding(final ApConfigPrepateActivity target, View source) {
    this.target = target;

    View view;
    target.topTip = Utils.findRequiredViewAsType(source, R.id.topTip, "field 'topTip'", TextView.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.imageBg, "field 'imageBg'", ImageView.class);
    // The description string names the field and method in the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener drops rapid repeat clicks, so Next does not start the setup screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApConfigPrepateActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTip = null;
    target.imageBg = null;
    target.btnNext = null;

    // Removes the listener so the view stops referring to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
