/*
 * Connects AutoWifiVoiceWavePrepareActivity to its layout. The constructor looks up the tip text,
 * device image and smart-config checkbox, stores them in the activity's public fields, and wires
 * the next button to onViewClicked. unbind reverses this and may be called only once.
 */
package com.videogo.add;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AutoWifiVoiceWavePrepareActivity_ViewBinding implements Unbinder {
  public AutoWifiVoiceWavePrepareActivity target;

  public View btnNextView;

  @UiThread
  public AutoWifiVoiceWavePrepareActivity_ViewBinding(AutoWifiVoiceWavePrepareActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoWifiVoiceWavePrepareActivity_ViewBinding(final AutoWifiVoiceWavePrepareActivity target,
      View source) {
    this.target = target;

    // A missing or wrongly typed view throws at bind time instead of leaving the field null.
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.deviceImage = Utils.findRequiredViewAsType(source, R.id.device_image, "field 'deviceImage'", ImageView.class);
    target.chbSmartConfig = Utils.findRequiredViewAsType(source, R.id.chb_smart_config, "field 'chbSmartConfig'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled.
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
    AutoWifiVoiceWavePrepareActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tips = null;
    target.deviceImage = null;
    target.chbSmartConfig = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
