/*
 * Wires the views of a PtzPanoramaViewHelper. The constructor finds twenty-four views under the
 * source view and writes them into the helper's fields. Three of them (the reset button, the
 * complete button and the progress view) also get a debounced click listener that calls the
 * helper's onClick. Those three views are kept in this object's own fields, so that unbind() can
 * detach their listeners after it has nulled every helper field. unbind() may run only once.
 */
package com.videogo.play.component.rn.panorama;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.play.component.R;

/** ButterKnife's binding of PtzPanoramaViewHelper's @BindView fields and its @OnClick handler (generated form). */
public class PtzPanoramaViewHelper_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value here marks the binding as spent.
   */
  private PtzPanoramaViewHelper target;

  /**
   * Kept so that unbind() can still remove the reset button's listener after the helper's own
   * field has been nulled.
   */
  private View viewPanoramicResetBtn;
  private View viewPanoramicCompleteBtn;
  private View viewPanoramaProgressView;

  @UiThread
  public PtzPanoramaViewHelper_ViewBinding(final PtzPanoramaViewHelper target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View so the listener can be set
    // on it, then cast for the typed field.
    View view;
    target.panoramicViewCv = Utils.findRequiredViewAsType(source, R.id.panoramic_view_cv, "field 'panoramicViewCv'", CardView.class);
    target.panoramicLayout = Utils.findRequiredViewAsType(source, R.id.panoramic_layout, "field 'panoramicLayout'", PtzPanoramaDragLayout.class);
    // panoramicImage is looked up as a plain View, so any view class at that id is accepted.
    target.panoramicImage = Utils.findRequiredViewAsType(source, R.id.panoramic_image, "field 'panoramicImage'", View.class);
    target.panoramaHint = Utils.findRequiredViewAsType(source, R.id.panorama_hint, "field 'panoramaHint'", TextView.class);
    // The label names both the field and the click handler, so an error for a missing id mentions
    // both.
    view = Utils.findRequiredView(source, R.id.panoramic_reset_btn, "field 'panoramicReset' and method 'onClick'");
    target.panoramicReset = Utils.castView(view, R.id.panoramic_reset_btn, "field 'panoramicReset'", Button.class);
    viewPanoramicResetBtn = view;
    // DebouncingOnClickListener ignores a click that follows an accepted one before the main
    // thread runs its next posted task. A fast double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which has to tell the buttons apart by the
        // view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.panoramic_complete_btn, "field 'panoramicComplete' and method 'onClick'");
    target.panoramicComplete = Utils.castView(view, R.id.panoramic_complete_btn, "field 'panoramicComplete'", Button.class);
    viewPanoramicCompleteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.panoramicControlLayout = Utils.findRequiredViewAsType(source, R.id.panoramic_control_layout, "field 'panoramicControlLayout'", LinearLayout.class);
    target.panoramaProgressLayout = Utils.findRequiredViewAsType(source, R.id.panorama_progress_layout, "field 'panoramaProgressLayout'", ViewGroup.class);
    target.panoramaStatusLayout = Utils.findRequiredViewAsType(source, R.id.panorama_status_layout, "field 'panoramaStatusLayout'", ViewGroup.class);
    target.panoramaNoneStatusLayout = Utils.findRequiredViewAsType(source, R.id.panorama_none_status_layout, "field 'panoramaNoneStatusLayout'", LinearLayout.class);
    target.pannoramaFailStatusLayout = Utils.findRequiredViewAsType(source, R.id.pannorama_fail_status_layout, "field 'pannoramaFailStatusLayout'", LinearLayout.class);
    target.generatePanoramaFailLayout = Utils.findRequiredViewAsType(source, R.id.generate_panorama_fail_layout, "field 'generatePanoramaFailLayout'", LinearLayout.class);
    // The close, start, fail and reload/restart buttons are bound as fields only and get no
    // listener from this binding.
    target.panoramaCloseBtn = Utils.findRequiredViewAsType(source, R.id.panorama_close_btn, "field 'panoramaCloseBtn'", Button.class);
    target.panoramaProgressPercent = Utils.findRequiredViewAsType(source, R.id.panorama_progress_percent, "field 'panoramaProgressPercent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.panorama_progress_view, "field 'panoramaProgressView' and method 'onClick'");
    // The progress view is the third clickable view; castView throws if the view at this id is not
    // a PtzPanoramaProgressView.
    target.panoramaProgressView = Utils.castView(view, R.id.panorama_progress_view, "field 'panoramaProgressView'", PtzPanoramaProgressView.class);
    viewPanoramaProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.panoramaNoneStatusStart = Utils.findRequiredViewAsType(source, R.id.panorama_none_status_start, "field 'panoramaNoneStatusStart'", Button.class);
    target.generatePanoramaFailBtn = Utils.findRequiredViewAsType(source, R.id.generate_panorama_fail_btn, "field 'generatePanoramaFailBtn'", Button.class);
    target.panoramaStatusIv = Utils.findRequiredViewAsType(source, R.id.panorama_status_iv, "field 'panoramaStatusIv'", ImageView.class);
    target.downloadStatusTv = Utils.findRequiredViewAsType(source, R.id.download_status_tv, "field 'downloadStatusTv'", TextView.class);
    target.downloadPercentTv = Utils.findRequiredViewAsType(source, R.id.download_percent_tv, "field 'downloadPercentTv'", TextView.class);
    target.downloadHintTv = Utils.findRequiredViewAsType(source, R.id.download_hint_tv, "field 'downloadHintTv'", TextView.class);
    target.btnPanoramaFailStatusReload = Utils.findRequiredViewAsType(source, R.id.btn_panorama_fail_status_reload, "field 'btnPanoramaFailStatusReload'", Button.class);
    target.btnPanoramaFailStatusRestart = Utils.findRequiredViewAsType(source, R.id.btn_panorama_fail_status_restart, "field 'btnPanoramaFailStatusRestart'", Button.class);
    target.ptzTapIv = Utils.findRequiredViewAsType(source, R.id.ptz_tap, "field 'ptzTapIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PtzPanoramaViewHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind() stops at the check above instead of nulling the fields
    // again.
    this.target = null;

    target.panoramicViewCv = null;
    target.panoramicLayout = null;
    target.panoramicImage = null;
    target.panoramaHint = null;
    target.panoramicReset = null;
    target.panoramicComplete = null;
    target.panoramicControlLayout = null;
    target.panoramaProgressLayout = null;
    target.panoramaStatusLayout = null;
    target.panoramaNoneStatusLayout = null;
    target.pannoramaFailStatusLayout = null;
    target.generatePanoramaFailLayout = null;
    target.panoramaCloseBtn = null;
    target.panoramaProgressPercent = null;
    target.panoramaProgressView = null;
    target.panoramaNoneStatusStart = null;
    target.generatePanoramaFailBtn = null;
    target.panoramaStatusIv = null;
    target.downloadStatusTv = null;
    target.downloadPercentTv = null;
    target.downloadHintTv = null;
    target.btnPanoramaFailStatusReload = null;
    target.btnPanoramaFailStatusRestart = null;
    target.ptzTapIv = null;

    // The listeners are removed through the saved views, because the matching target fields are
    // already null at this point.
    viewPanoramicResetBtn.setOnClickListener(null);
    viewPanoramicResetBtn = null;
    viewPanoramicCompleteBtn.setOnClickListener(null);
    viewPanoramicCompleteBtn = null;
    viewPanoramaProgressView.setOnClickListener(null);
    viewPanoramaProgressView = null;
  }
}
