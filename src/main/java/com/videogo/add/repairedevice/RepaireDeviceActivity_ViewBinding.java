/*
 * Looks up RepaireDeviceActivity's views by id under a source view, assigns them to its fields,
 * and routes clicks on the finish button to onViewClicked; unbind clears those references and the
 * listener.
 */
package com.videogo.add.repairedevice;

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
import com.videogo.widget.TitleBar;

public class RepaireDeviceActivity_ViewBinding implements Unbinder {
  public RepaireDeviceActivity target;

  public View btnFinishView;

  @UiThread
  public RepaireDeviceActivity_ViewBinding(RepaireDeviceActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepaireDeviceActivity_ViewBinding(final RepaireDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view has the
    // wrong type, so layout mismatches fail at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
    target.mImgAnimation = Utils.findRequiredViewAsType(source, R.id.imgAnimation, "field 'mImgAnimation'", ImageView.class);
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'mTvTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'mTtnFinish' and method 'onViewClicked'");
    target.mTtnFinish = Utils.castView(view, R.id.btnFinish, "field 'mTtnFinish'", Button.class);
    btnFinishView = view;
    // The debouncing listener ignores clicks arriving right after a handled one, so rapid taps
    // don't call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaireDeviceActivity target = this.target;
    // A second call is rejected because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTvStatus = null;
    target.mImgAnimation = null;
    target.mTvTimer = null;
    target.mTtnFinish = null;

    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
