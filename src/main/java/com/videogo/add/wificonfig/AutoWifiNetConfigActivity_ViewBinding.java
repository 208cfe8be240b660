/*
 * Looks up the activity's views by id, stores them in the activity's fields, and sends clicks on
 * five of them to the activity's onViewClicked. Every lookup is required, so the constructor only
 * succeeds once the layout holding those ids is in place. unbind reverses the binding once,
 * clearing the fields and detaching the listeners; a second unbind throws.
 */
package com.videogo.add.wificonfig;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;

public class AutoWifiNetConfigActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses it to detect a repeated call.
   */
  public AutoWifiNetConfigActivity target;

  /**
   * The raw clickable views are kept here, apart from the typed activity fields, so unbind can
   * detach their listeners.
   */
  public View checkWifiBtnView;

  public View wifiWeakTipView;

  public View changeWifiView;

  public View btnNextView;

  public View pwdStatusBtnView;

  @UiThread
  public AutoWifiNetConfigActivity_ViewBinding(AutoWifiNetConfigActivity target) {
    // Using the window's decor view as the root lets lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoWifiNetConfigActivity_ViewBinding(final AutoWifiNetConfigActivity target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.check_wifi_btn, "field 'mCheckWifiBtn' and method 'onViewClicked'");
    // Stored as a plain View, so no cast is needed.
    target.mCheckWifiBtn = view;
    checkWifiBtnView = view;
    // Debounced listeners keep a quick double tap from reaching onViewClicked twice; all five
    // forward the tapped view to that same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wifi_weak_tip, "field 'mWifiWeakTip' and method 'onViewClicked'");
    // The view is found once, cast for the typed field, and the uncast reference is kept for
    // listener removal.
    target.mWifiWeakTip = Utils.castView(view, R.id.wifi_weak_tip, "field 'mWifiWeakTip'", TextView.class);
    wifiWeakTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeWifi, "field 'changeWifi' and method 'onViewClicked'");
    target.changeWifi = Utils.castView(view, R.id.changeWifi, "field 'changeWifi'", TextView.class);
    changeWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound without listeners.
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.tvSSID = Utils.findRequiredViewAsType(source, R.id.tvSSID, "field 'tvSSID'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_status_btn, "field 'pwdStatusBtn' and method 'onViewClicked'");
    target.pwdStatusBtn = Utils.castView(view, R.id.pwd_status_btn, "field 'pwdStatusBtn'", ImageButton.class);
    pwdStatusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mWifi5gTipTv = Utils.findRequiredViewAsType(source, R.id.wifi_5g_tip, "field 'mWifi5gTipTv'", TextView.class);
    target.mImg5Gtip = Utils.findRequiredViewAsType(source, R.id.img5Gtip, "field 'mImg5Gtip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoWifiNetConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.tips = null;
    target.mCheckWifiBtn = null;
    target.mWifiWeakTip = null;
    target.changeWifi = null;
    target.edtPassword = null;
    target.tvSSID = null;
    target.btnNext = null;
    target.pwdStatusBtn = null;
    target.mWifi5gTipTv = null;
    target.mImg5Gtip = null;

    // Removing listeners drops the anonymous classes that hold the activity, so views that outlive
    // it do not keep it reachable.
    checkWifiBtnView.setOnClickListener(null);
    checkWifiBtnView = null;
    wifiWeakTipView.setOnClickListener(null);
    wifiWeakTipView = null;
    changeWifiView.setOnClickListener(null);
    changeWifiView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    pwdStatusBtnView.setOnClickListener(null);
    pwdStatusBtnView = null;
  }
}
