/*
 * Binds the child views of a PlayComponentStatusView. The constructor finds thirty-four views
 * under the source view and stores them into the status view's fields. Fifteen of those views also
 * get a debounced click listener that forwards to the single onStatusClick method. The fifteen are
 * held in this object's own view fields as well, so that unbind(), after nulling all thirty-four
 * target fields, can remove their listeners. The one-argument constructor searches the status view
 * itself, and unbind() may run only once.
 */
package com.videogo.play.component.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.play.component.R;

/** ButterKnife's binding of PlayComponentStatusView's @BindView fields and its @OnClick handler (generated form). */
public class PlayComponentStatusView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); the null check in unbind() relies on
   * this.
   */
  private PlayComponentStatusView target;

  /**
   * One field per clickable view, kept apart from the target's fields so unbind() can still reach
   * each view after those fields are nulled. The order of these declarations differs from the
   * order of binding and of unbinding. Each view is handled by name, so the order has no effect.
   */
  private View viewEncryptIv;
  private View viewPlayIv;
  private View viewLimitBtn;
  private View viewOfflineNotice;
  private View viewOfflineHelp;
  private View viewStopBtn;
  private View viewContinueBtn;
  private View viewRestartBtn;
  private View viewFailureHelp;
  private View viewFailRetry;
  private View viewPrivacyStatus;
  private View viewDeviceWakeUp;
  private View viewPlayConnectLimitBtn;
  private View viewLimitStopBtn;
  private View viewPlayItemStatusLayout;

  @UiThread
  public PlayComponentStatusView_ViewBinding(PlayComponentStatusView target) {
    // Passing the target as the source means every id must belong to the status view itself or to
    // one of its descendants.
    this(target, target);
  }

  @UiThread
  public PlayComponentStatusView_ViewBinding(final PlayComponentStatusView target, View source) {
    this.target = target;

    // Holds the clickable view found by id, so that the same object gets the listener and is saved
    // for unbind().
    View view;
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingLayout'", LinearLayout.class);
    target.commonLoadingView = Utils.findRequiredViewAsType(source, R.id.common_loading, "field 'commonLoadingView'", ImageView.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_percent, "field 'loadingText'", TextView.class);
    target.encryptLayout = Utils.findRequiredViewAsType(source, R.id.encrypt, "field 'encryptLayout'", LinearLayout.class);
    // For clickable views, lookup and cast are split: findRequiredView fails on a missing id and
    // castView fails on a wrong class, and each message names the field.
    view = Utils.findRequiredView(source, R.id.encrypt_iv, "field 'encryptView' and method 'onStatusClick'");
    target.encryptView = Utils.castView(view, R.id.encrypt_iv, "field 'encryptView'", ImageView.class);
    viewEncryptIv = view;
    // Every listener here calls onStatusClick with the clicked view, so that method must tell the
    // fifteen views apart by the view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClick(p0);
      }
    });
    // playBtn is an ImageView with id play_iv; its saved view field is named after the id, not
    // after the field.
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'playBtn' and method 'onStatusClick'");
    target.playBtn = Utils.castView(view, R.id.play_iv, "field 'playBtn'", ImageView.class);
    viewPlayIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClick(p0);
      }
    });
    // Layouts and text views that only show state get no listener.
    target.limitLayout = Utils.findRequiredViewAsType(source, R.id.playLimit, "field 'limitLayout'", LinearLayout.class);
    // limitStopBtn is bound before limitBtn, which only decides which missing id is reported first
    // if both are absent.
    view = Utils.findRequiredView(source, R.id.limit_stop_btn, "field 'limitStopBtn' and method 'onStatusClick'");
    target.limitStopBtn = Utils.castView(view, R.id.limit_stop_btn, "field 'limitStopBtn'", Button.class);
    viewLimitStopBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClick(p0);
      }
    });
    target.limitTitle = Utils.findRequiredViewAsType(source, R.id.limit_title, "field 'limitTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.limit_btn, "field 'limitBtn' and method 'onStatusClick'");
    target.limitBtn = Utils.castView(view, R.id.limit_btn, "field 'limitBtn'", Button.class);
    viewLimitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClick(p0);
      }
    });
    target.failureLayout = Utils.findRequiredViewAsType(source, R.id.failure, "field 'failureLayout'", LinearLayout.class);
    target.failure = Utils.findRequiredViewAsType(source, R.id.fail, "field 'failure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fail_retry, "field 'failureRetry' and method 'onStatusClick'");
    target.failureRetry = Utils.castView(view, R.id.fail_retry, "field 'failureRetry'", Button.class);
    viewFailRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.failure_help, "field 'failureHelp' and method 'onStatusClick'");
    target.failureHelp = Utils.castView(view, R.id.failure_help, "field 'failureHelp'", Button.class);
    viewFailureHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClick(p0);
      }
    });
    target.offlineLayout = Utils.findRequiredViewAsType(source, R.id.offline, "field 'offlineLayout'", LinearLayout.class);
    // offlineNotice is a TextView, yet it takes clicks like the buttons, with the same debouncing.
    view = Utils.findRequiredView(source, R.id.offline_notice, "field 'offlineNotice' and method 'onStatusClick'");
    target.offlineNotice = Utils.castView(view, R.id.offline_notice, "field 'offlineNotice'", TextView.class);
    viewOfflineNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClick(p0);
      }
    });
    target.offlineTime = Utils.findRequiredViewAsType(source, R.id.offline_time, "field 'offlineTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.offline_help, "field 'offlineHelp' and method 'onStatusClick'");
    target.offlineHelp = Utils.castView(view, R.id.offline_help, "field 'offlineHelp'", Button.class);
    viewOfflineHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClick(p0);
      }
    });
    // powerSaveLayout is the only RelativeLayout among the bound containers.
    target.powerSaveLayout = Utils.findRequiredViewAsType(source, R.id.power_save, "field 'powerSaveLayout'", RelativeLayout.class);
    target.powerSaveHint = Utils.findRequiredViewAsType(source, R.id.power_save_hint, "field 'powerSaveHint'", TextView.class);
    // The three power-save buttons use the ids stop_btn, continue_btn and restart_btn, so their
    // saved view fields are named after those ids rather than after their fields.
    view = Utils.findRequiredView(source, R.id.stop_btn, "field 'powerSaveStop' and method 'onStatusClick'");
    target.powerSaveStop = Utils.castView(view, R.id.stop_btn, "field 'powerSaveStop'", Button.class);
    viewStopBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_btn, "field 'powerSaveContinue' and method 'onStatusClick'");
    target.powerSaveContinue = Utils.castView(view, R.id.continue_btn, "field 'powerSaveContinue'", Button.class);
    viewContinueBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.restart_btn, "field 'powerSaveRestart' and method 'onStatusClick'");
    target.powerSaveRestart = Utils.castView(view, R.id.restart_btn, "field 'powerSaveRestart'", Button.class);
    viewRestartBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClick(p0);
      }
    });
    // The standby, battery and sleep views are display-only and get no listener.
    target.standbyLayout = Utils.findRequiredViewAsType(source, R.id.standby, "field 'standbyLayout'", LinearLayout.class);
    target.batteryImage = Utils.findRequiredViewAsType(source, R.id.battery_img, "field 'batteryImage'", ImageView.class);
    target.batteryStatus = Utils.findRequiredViewAsType(source, R.id.battery_status, "field 'batteryStatus'", TextView.class);
    // privacyStatus is a whole LinearLayout that takes clicks, not a button.
    view = Utils.findRequiredView(source, R.id.privacy_status, "field 'privacyStatus' and method 'onStatusClick'");
    target.privacyStatus = Utils.castView(view, R.id.privacy_status, "field 'privacyStatus'", LinearLayout.class);
    viewPrivacyStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClick(p0);
      }
    });
    target.privacyHint = Utils.findRequiredViewAsType(source, R.id.privacy_hint, "field 'privacyHint'", TextView.class);
    target.sleepStatus = Utils.findRequiredViewAsType(source, R.id.sleep_status, "field 'sleepStatus'", LinearLayout.class);
    // deviceWakeUp must be a Button; any other view class at device_wake_up makes castView throw
    // with the field name in its message.
    view = Utils.findRequiredView(source, R.id.device_wake_up, "field 'deviceWakeUp' and method 'onStatusClick'");
    target.deviceWakeUp = Utils.castView(view, R.id.device_wake_up, "field 'deviceWakeUp'", Button.class);
    viewDeviceWakeUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClick(p0);
      }
    });
    // playItemStatusLayout is a ViewGroup that takes clicks itself. A click on a clickable child
    // is handled by that child's own listener, not by this one.
    view = Utils.findRequiredView(source, R.id.play_item_status_layout, "field 'playItemStatusLayout' and method 'onStatusClick'");
    target.playItemStatusLayout = Utils.castView(view, R.id.play_item_status_layout, "field 'playItemStatusLayout'", ViewGroup.class);
    viewPlayItemStatusLayout = view;
    // Debounced like the rest: after one click is accepted, any other debounced click is ignored
    // until the main thread runs its next posted task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClick(p0);
      }
    });
    target.playConnectLimitLayout = Utils.findRequiredViewAsType(source, R.id.play_connect_limit_layout, "field 'playConnectLimitLayout'", LinearLayout.class);
    target.playConnectLimit = Utils.findRequiredViewAsType(source, R.id.play_connect_limit, "field 'playConnectLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_connect_limit_btn, "field 'playConnectLimitBtn' and method 'onStatusClick'");
    target.playConnectLimitBtn = Utils.castView(view, R.id.play_connect_limit_btn, "field 'playConnectLimitBtn'", Button.class);
    viewPlayConnectLimitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayComponentStatusView target = this.target;
    // A second unbind() throws here, because the next line sets the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the status view's references to its child views; the view tree
    // itself is left unchanged.
    target.loadingLayout = null;
    target.commonLoadingView = null;
    // Fields are nulled in binding order, the clickable ones included, before any listener is
    // removed.
    target.loadingText = null;
    target.encryptLayout = null;
    target.encryptView = null;
    target.playBtn = null;
    target.limitLayout = null;
    target.limitStopBtn = null;
    target.limitTitle = null;
    target.limitBtn = null;
    target.failureLayout = null;
    target.failure = null;
    target.failureRetry = null;
    target.failureHelp = null;
    target.offlineLayout = null;
    target.offlineNotice = null;
    target.offlineTime = null;
    target.offlineHelp = null;
    target.powerSaveLayout = null;
    target.powerSaveHint = null;
    target.powerSaveStop = null;
    target.powerSaveContinue = null;
    target.powerSaveRestart = null;
    target.standbyLayout = null;
    target.batteryImage = null;
    target.batteryStatus = null;
    target.privacyStatus = null;
    target.privacyHint = null;
    target.sleepStatus = null;
    target.deviceWakeUp = null;
    target.playItemStatusLayout = null;
    target.playConnectLimitLayout = null;
    target.playConnectLimit = null;
    target.playConnectLimitBtn = null;

    // Listeners are removed through the saved views, since the target fields were nulled above.
    // Without this step each view would keep its listener, and that listener holds the target.
    viewEncryptIv.setOnClickListener(null);
    viewEncryptIv = null;
    viewPlayIv.setOnClickListener(null);
    viewPlayIv = null;
    viewLimitBtn.setOnClickListener(null);
    viewLimitBtn = null;
    viewOfflineNotice.setOnClickListener(null);
    viewOfflineNotice = null;
    viewOfflineHelp.setOnClickListener(null);
    viewOfflineHelp = null;
    viewStopBtn.setOnClickListener(null);
    viewStopBtn = null;
    viewContinueBtn.setOnClickListener(null);
    viewContinueBtn = null;
    viewRestartBtn.setOnClickListener(null);
    viewRestartBtn = null;
    viewFailureHelp.setOnClickListener(null);
    viewFailureHelp = null;
    viewFailRetry.setOnClickListener(null);
    viewFailRetry = null;
    viewPrivacyStatus.setOnClickListener(null);
    viewPrivacyStatus = null;
    viewDeviceWakeUp.setOnClickListener(null);
    viewDeviceWakeUp = null;
    viewPlayConnectLimitBtn.setOnClickListener(null);
    viewPlayConnectLimitBtn = null;
    viewLimitStopBtn.setOnClickListener(null);
    viewLimitStopBtn = null;
    // The layout's listener is removed last; after this, no view bound here calls back into the
    // target.
    viewPlayItemStatusLayout.setOnClickListener(null);
    viewPlayItemStatusLayout = null;
  }
}
