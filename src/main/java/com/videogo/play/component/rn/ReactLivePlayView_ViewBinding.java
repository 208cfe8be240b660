/*
 * Finds seven child views of a ReactLivePlayView by id and stores them into its fields, then
 * clears those fields again in unbind(). The one-argument constructor uses the view itself as the
 * search root. A binding can be unbound only once, because the first call drops its reference to
 * the target.
 */
package com.videogo.play.component.rn;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.play.component.R;

/** ButterKnife's binding of ReactLivePlayView's @BindView fields (generated form). */
public class ReactLivePlayView_ViewBinding implements Unbinder {
  private ReactLivePlayView target;

  @UiThread
  public ReactLivePlayView_ViewBinding(ReactLivePlayView target) {
    this(target, target);
  }

  @UiThread
  public ReactLivePlayView_ViewBinding(ReactLivePlayView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or, in the AsType form, if the view
    // found is of another class. A layout change therefore shows up when the view is bound rather
    // than later as a null field.
    target.alarmTv = Utils.findRequiredViewAsType(source, R.id.alarm_tv, "field 'alarmTv'", TextView.class);
    // captureAnim is kept as a plain View, with no cast to a narrower class.
    target.captureAnim = Utils.findRequiredView(source, R.id.capture_anim, "field 'captureAnim'");
    target.captureContent = Utils.findRequiredViewAsType(source, R.id.capture_content, "field 'captureContent'", ImageView.class);
    target.captureLayout = Utils.findRequiredViewAsType(source, R.id.capture_layout, "field 'captureLayout'", FrameLayout.class);
    target.captureWatermark = Utils.findRequiredViewAsType(source, R.id.capture_watermark, "field 'captureWatermark'", ImageView.class);
    target.recordTv = Utils.findRequiredViewAsType(source, R.id.record_ly, "field 'recordTv'", TextView.class);
    target.talkingTv = Utils.findRequiredViewAsType(source, R.id.talking_tv, "field 'talkingTv'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReactLivePlayView target = this.target;
    // A second unbind() fails here, since the first call set the reference to null on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarmTv = null;
    target.captureAnim = null;
    target.captureContent = null;
    target.captureLayout = null;
    target.captureWatermark = null;
    target.recordTv = null;
    target.talkingTv = null;
  }
}
