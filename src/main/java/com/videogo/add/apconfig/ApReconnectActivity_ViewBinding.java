/*
 * ButterKnife binding for ApReconnectActivity: the constructor finds each required view in the
 * source view, stores it in the activity's fields and attaches debouncing click listeners that all
 * forward to onViewClicked, which tells the views apart by id. The four clickable views are also
 * kept here so unbind can detach their listeners. unbind clears the activity's fields and these
 * references and can run only once.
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

public class ApReconnectActivity_ViewBinding implements Unbinder {
  public ApReconnectActivity target;

  public View viewMoreConfigMethod;

  public View viewLightBlue;

  public View viewLightRed;

  public View viewManualConnect;

  /**
   * Searches the window's decor view, so it works only after the activity has called
   * setContentView.
   */
  @UiThread
  public ApReconnectActivity_ViewBinding(ApReconnectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApReconnectActivity_ViewBinding(final ApReconnectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description names the
    // field and method so the error points at the binding.
    view = Utils.findRequiredView(source, R.id.more_config_method, "field 'moreConfigMethod' and method 'onViewClicked'");
    target.moreConfigMethod = Utils.castView(view, R.id.more_config_method, "field 'moreConfigMethod'", TextView.class);
    viewMoreConfigMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_light_blue, "field 'mTvLightBlue' and method 'onViewClicked'");
    target.mTvLightBlue = Utils.castView(view, R.id.tv_light_blue, "field 'mTvLightBlue'", Button.class);
    viewLightBlue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_light_red, "field 'mTvLightRed' and method 'onViewClicked'");
    target.mTvLightRed = Utils.castView(view, R.id.tv_light_red, "field 'mTvLightRed'", Button.class);
    viewLightRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two images are only looked up and cast; they get no listener.
    target.mImgRed = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'mImgRed'", ImageView.class);
    target.mImgBlue = Utils.findRequiredViewAsType(source, R.id.img_blue, "field 'mImgBlue'", ImageView.class);
    // The manual-connect row is stored as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.lly_manual_connect, "field 'lineConnect' and method 'onViewClicked'");
    target.lineConnect = view;
    viewManualConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mManuallyConnectTv = Utils.findRequiredViewAsType(source, R.id.manually_connect_tv, "field 'mManuallyConnectTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApReconnectActivity target = this.target;
    // A second call throws because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreConfigMethod = null;
    target.mTvLightBlue = null;
    target.mTvLightRed = null;
    target.mImgRed = null;
    target.mImgBlue = null;
    target.lineConnect = null;
    target.mManuallyConnectTv = null;

    // Listeners are detached before the references are dropped so the views no longer call into
    // the released activity.
    viewMoreConfigMethod.setOnClickListener(null);
    viewMoreConfigMethod = null;
    viewLightBlue.setOnClickListener(null);
    viewLightBlue = null;
    viewLightRed.setOnClickListener(null);
    viewLightRed = null;
    viewManualConnect.setOnClickListener(null);
    viewManualConnect = null;
  }
}
