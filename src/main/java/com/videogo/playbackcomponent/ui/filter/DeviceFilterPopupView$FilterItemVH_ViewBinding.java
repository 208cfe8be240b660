/*
 * Binds a main filter row's holder to its views. It fills the selector, left label, right
 * container and feature text fields. It also attaches debounced click listeners to the feature
 * text and the feature button, and both call the holder's onClick, which opens the person feature
 * page. The two clicked views are kept in fields so unbind can detach their listeners. Unbind may
 * run only once, since a second call finds target cleared and throws.
 */
package com.videogo.playbackcomponent.ui.filter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.back.R;

public class DeviceFilterPopupView$FilterItemVH_ViewBinding implements Unbinder {
  public DeviceFilterPopupView.FilterItemVH target;

  public View itemRightTvView;

  public View featureBtnView;

  @UiThread
  public DeviceFilterPopupView$FilterItemVH_ViewBinding(final DeviceFilterPopupView.FilterItemVH target,
      View source) {
    this.target = target;

    View view;
    target.itemSelecter = Utils.findRequiredView(source, R.id.filter_main_item_selecter, "field 'itemSelecter'");
    target.itemLeft = Utils.findRequiredViewAsType(source, R.id.filter_main_item_left, "field 'itemLeft'", TextView.class);
    target.itemRight = Utils.findRequiredViewAsType(source, R.id.filter_main_item_right, "field 'itemRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.filter_main_item_feature_tv, "field 'itemRightTv' and method 'onClick'");
    // castView checks that the found view is a TextView, so the same view serves as both the
    // itemRightTv field and a click source.
    target.itemRightTv = Utils.castView(view, R.id.filter_main_item_feature_tv, "field 'itemRightTv'", TextView.class);
    itemRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_main_item_feature_btn, "method 'onClick'");
    featureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceFilterPopupView.FilterItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSelecter = null;
    target.itemLeft = null;
    target.itemRight = null;
    target.itemRightTv = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released holder.
    itemRightTvView.setOnClickListener(null);
    itemRightTvView = null;
    featureBtnView.setOnClickListener(null);
    featureBtnView = null;
  }
}
