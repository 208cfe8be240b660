/*
 * Connects the Wi-Fi connecting screen's views to AutoWifiConnectingActivity. The constructor
 * finds 28 views by id in the source view and stores them in the activity's fields. It also gives
 * 13 clickable views debounced listeners that all call the activity's single onClick with the
 * clicked view, so that method must tell them apart by id. The View fields here hold the clickable
 * views so unbind can remove their listeners, and unbind clears every activity field and listener
 * and may be called only once.
 */
package com.videogo.add.center;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;
import com.videogo.add.widget.AddProgressBar;

public class AutoWifiConnectingActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses that to refuse a second call.
   */
  public AutoWifiConnectingActivity target;

  /**
   * Each of these 13 fields holds one clicked view. Four of them (line-connect OK, send voice wave
   * and the two ap_complex views) have no matching activity field, so these fields are their only
   * reference here.
   */
  public View btnBackView;

  public View cancelBtnView;

  public View btnFinishView;

  public View btnRetryView;

  public View btnVoiceWaveFinishView;

  public View btnConfigModeApView;

  public View moreConfigMethodView;

  public View moreConfigMethod2View;

  public View addWifiConnectFailedTipView;

  public View btnLineConnetOkView;

  public View sendVoiceWaveView;

  public View apComplexResetView;

  public View apComplexConfigNetworkView;

  /**
   * Uses the decor view as the search root, so the activity's content must be set before this
   * runs.
   */
  @UiThread
  public AutoWifiConnectingActivity_ViewBinding(AutoWifiConnectingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id stops binding with an exception naming the field or
   * method given in the description string.
   */
  @UiThread
  public AutoWifiConnectingActivity_ViewBinding(final AutoWifiConnectingActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once as a plain View, then cast
    // to the field type, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onClick'");
    // castView throws if the view with this id is not a TextView.
    target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", TextView.class);
    btnBackView = view;
    // DebouncingOnClickListener drops a click that arrives before its shared re-enable step has
    // run after an earlier click, so two quick taps on any of these buttons yield one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same find, cast and listen sequence as the back button, with Button as the field type.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'mCancelBtn' and method 'onClick'");
    target.mCancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'mCancelBtn'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Display-only views are found and type-checked in one step and get no listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // The progress indicator is the project's own AddProgressBar, so the layout must declare that
    // class for this id.
    target.mImgAnimation = Utils.findRequiredViewAsType(source, R.id.imgAnimation, "field 'mImgAnimation'", AddProgressBar.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
    target.mTimer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'mTimer'", TextView.class);
    target.mSoundWaveTimer = Utils.findRequiredViewAsType(source, R.id.sound_wave_timer, "field 'mSoundWaveTimer'", TextView.class);
    // btnFinish goes to the same onClick as every other button, and the activity tells it apart by
    // id.
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'mBtnFinish' and method 'onClick'");
    target.mBtnFinish = Utils.castView(view, R.id.btnFinish, "field 'mBtnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Page containers are typed as LinearLayout, so the layout must use that class for each of
    // these ids.
    target.mPageAddDevice = Utils.findRequiredViewAsType(source, R.id.page_add_device, "field 'mPageAddDevice'", LinearLayout.class);
    target.mPageLinePrepare = Utils.findRequiredViewAsType(source, R.id.page_line_prepare, "field 'mPageLinePrepare'", LinearLayout.class);
    target.mHelp = Utils.findRequiredViewAsType(source, R.id.help, "field 'mHelp'", TextView.class);
    target.mHelp2 = Utils.findRequiredViewAsType(source, R.id.help2, "field 'mHelp2'", TextView.class);
    target.mPageError = Utils.findRequiredViewAsType(source, R.id.page_error, "field 'mPageError'", LinearLayout.class);
    // The btnRetry id is stored in the field mErrorPageRetry, so renaming either one means
    // updating the layout and the activity together.
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'mErrorPageRetry' and method 'onClick'");
    target.mErrorPageRetry = Utils.castView(view, R.id.btnRetry, "field 'mErrorPageRetry'", Button.class);
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvStatusFailed = Utils.findRequiredViewAsType(source, R.id.tvStatusFailed, "field 'mTvStatusFailed'", TextView.class);
    target.mPageVoiceWaveConfig = Utils.findRequiredViewAsType(source, R.id.page_voice_wave_config, "field 'mPageVoiceWaveConfig'", LinearLayout.class);
    target.mTvVoiceWaveStatus = Utils.findRequiredViewAsType(source, R.id.tv_voice_wave_status, "field 'mTvVoiceWaveStatus'", TextView.class);
    target.mTvVoiceWaveTip = Utils.findRequiredViewAsType(source, R.id.tv_voice_wave_tip, "field 'mTvVoiceWaveTip'", TextView.class);
    // The voice wave finish button follows the same find, cast and listen sequence as the back
    // button.
    view = Utils.findRequiredView(source, R.id.btn_voice_wave_finish, "field 'mBtnVoiceWaveFinish' and method 'onClick'");
    target.mBtnVoiceWaveFinish = Utils.castView(view, R.id.btn_voice_wave_finish, "field 'mBtnVoiceWaveFinish'", Button.class);
    btnVoiceWaveFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound as a plain View with no type check, so any view type in the layout is accepted for
    // this id.
    target.mVoiceWaveAnimation = Utils.findRequiredView(source, R.id.voice_wave_animation, "field 'mVoiceWaveAnimation'");
    view = Utils.findRequiredView(source, R.id.btnConfigModeAp, "field 'btnConfigModeAp' and method 'onClick'");
    target.btnConfigModeAp = Utils.castView(view, R.id.btnConfigModeAp, "field 'btnConfigModeAp'", Button.class);
    btnConfigModeApView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The two more_config_method views bind to separate fields but share the one onClick, so the
    // handler has to check both ids.
    view = Utils.findRequiredView(source, R.id.more_config_method, "field 'mMoreConfigMethod' and method 'onClick'");
    target.mMoreConfigMethod = Utils.castView(view, R.id.more_config_method, "field 'mMoreConfigMethod'", TextView.class);
    moreConfigMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_config_method2, "field 'mMoreConfigMethod2' and method 'onClick'");
    target.mMoreConfigMethod2 = Utils.castView(view, R.id.more_config_method2, "field 'mMoreConfigMethod2'", TextView.class);
    moreConfigMethod2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same untyped binding as the voice wave animation.
    target.mExtraElse = Utils.findRequiredView(source, R.id.extra_else, "field 'mExtraElse'");
    // The id add_wifi_connect_failed_tip is stored in the field mApWifiConnectFailedQTip.
    view = Utils.findRequiredView(source, R.id.add_wifi_connect_failed_tip, "field 'mApWifiConnectFailedQTip' and method 'onClick'");
    target.mApWifiConnectFailedQTip = Utils.castView(view, R.id.add_wifi_connect_failed_tip, "field 'mApWifiConnectFailedQTip'", TextView.class);
    addWifiConnectFailedTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mPageApNetComplex = Utils.findRequiredViewAsType(source, R.id.page_ap_net_complex, "field 'mPageApNetComplex'", LinearLayout.class);
    target.tvStatusRegister = Utils.findRequiredViewAsType(source, R.id.tvStatusRegister, "field 'tvStatusRegister'", TextView.class);
    target.tvStatusAdd = Utils.findRequiredViewAsType(source, R.id.tvStatusAdd, "field 'tvStatusAdd'", TextView.class);
    // From here on the views only get listeners; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.btnLineConnetOk, "method 'onClick'");
    btnLineConnetOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // send_voice_wave and the two ap_complex views below are wired the same way as
    // btnLineConnetOk.
    view = Utils.findRequiredView(source, R.id.send_voice_wave, "method 'onClick'");
    sendVoiceWaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ap_complex_reset, "method 'onClick'");
    apComplexResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ap_complex_config_network, "method 'onClick'");
    apComplexConfigNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears the activity fields first, then the listeners; after this the activity's view fields
   * are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    AutoWifiConnectingActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the clearing below after this field is
    // nulled.
    this.target = null;

    target.mBtnBack = null;
    target.mCancelBtn = null;
    target.mTvTitle = null;
    target.mImgAnimation = null;
    target.mTvStatus = null;
    target.mTimer = null;
    target.mSoundWaveTimer = null;
    target.mBtnFinish = null;
    target.mPageAddDevice = null;
    target.mPageLinePrepare = null;
    target.mHelp = null;
    target.mHelp2 = null;
    target.mPageError = null;
    target.mErrorPageRetry = null;
    target.mTvStatusFailed = null;
    target.mPageVoiceWaveConfig = null;
    target.mTvVoiceWaveStatus = null;
    target.mTvVoiceWaveTip = null;
    target.mBtnVoiceWaveFinish = null;
    target.mVoiceWaveAnimation = null;
    target.btnConfigModeAp = null;
    target.mMoreConfigMethod = null;
    target.mMoreConfigMethod2 = null;
    target.mExtraElse = null;
    target.mApWifiConnectFailedQTip = null;
    target.mPageApNetComplex = null;
    target.tvStatusRegister = null;
    target.tvStatusAdd = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity, which
    // they hold through the captured target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    btnVoiceWaveFinishView.setOnClickListener(null);
    btnVoiceWaveFinishView = null;
    btnConfigModeApView.setOnClickListener(null);
    btnConfigModeApView = null;
    moreConfigMethodView.setOnClickListener(null);
    moreConfigMethodView = null;
    moreConfigMethod2View.setOnClickListener(null);
    moreConfigMethod2View = null;
    addWifiConnectFailedTipView.setOnClickListener(null);
    addWifiConnectFailedTipView = null;
    btnLineConnetOkView.setOnClickListener(null);
    btnLineConnetOkView = null;
    sendVoiceWaveView.setOnClickListener(null);
    sendVoiceWaveView = null;
    apComplexResetView.setOnClickListener(null);
    apComplexResetView = null;
    apComplexConfigNetworkView.setOnClickListener(null);
    apComplexConfigNetworkView = null;
  }
}
