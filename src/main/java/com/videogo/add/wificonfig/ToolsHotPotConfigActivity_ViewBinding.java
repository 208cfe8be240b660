/*
 * Connects ToolsHotPotConfigActivity to its layout. The constructor finds the three state panels,
 * the failure text, the timer text and the animation image and stores them on the activity, then
 * attaches debounced click listeners to the finish and retry buttons; both call onViewClicked,
 * which tells them apart by id. The one-argument constructor uses the window's decor view as the
 * search root, and unbind clears the stored views and listeners and can run only once.
 */
package com.videogo.add.wificonfig;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;

public class ToolsHotPotConfigActivity_ViewBinding implements Unbinder {
  public ToolsHotPotConfigActivity target;

  public View view7f0b008e;

  public View view7f0b0092;

  @UiThread
  public ToolsHotPotConfigActivity_ViewBinding(ToolsHotPotConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolsHotPotConfigActivity_ViewBinding(final ToolsHotPotConfigActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is absent from the layout.
    target.containerLoading = Utils.findRequiredView(source, R.id.containerLoading, "field 'containerLoading'");
    target.containerSuccess = Utils.findRequiredView(source, R.id.containerSuccess, "field 'containerSuccess'");
    target.containerFailed = Utils.findRequiredView(source, R.id.containerFailed, "field 'containerFailed'");
    target.tvStatusFailed = Utils.findRequiredViewAsType(source, R.id.tvStatusFailed, "field 'tvStatusFailed'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.imgAnimation = Utils.findRequiredViewAsType(source, R.id.imgAnimation, "field 'imgAnimation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnFinish, "method 'onViewClicked'");
    // Kept so unbind can remove this button's listener later.
    view7f0b008e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onViewClicked'");
    view7f0b0092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsHotPotConfigActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLoading = null;
    target.containerSuccess = null;
    target.containerFailed = null;
    target.tvStatusFailed = null;
    target.timer = null;
    target.imgAnimation = null;

    view7f0b008e.setOnClickListener(null);
    view7f0b008e = null;
    view7f0b0092.setOnClickListener(null);
    view7f0b0092 = null;
  }
}
