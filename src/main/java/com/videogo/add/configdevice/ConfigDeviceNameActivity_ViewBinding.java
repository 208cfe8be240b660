/*
 * Fills the rename screen's view fields from the layout and routes clicks on Next and on the
 * delete icon to onViewClicked. unbind undoes both steps. The required lookups throw if an ID is
 * missing from the layout, and the debouncing listeners drop rapid repeated clicks.
 */
package com.videogo.add.configdevice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.add.R;
import com.videogo.widget.TitleBar;
import com.videogo.widget.UnscrollableGridView;

public class ConfigDeviceNameActivity_ViewBinding implements Unbinder {
  public ConfigDeviceNameActivity target;

  public View btnNextView;
  public View nameDelView;

  @UiThread
  public ConfigDeviceNameActivity_ViewBinding(ConfigDeviceNameActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigDeviceNameActivity_ViewBinding(final ConfigDeviceNameActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", EditText.class);
    target.mCommonNameGridview = Utils.findRequiredViewAsType(source, R.id.common_name_gridview, "field 'mCommonNameGridview'", UnscrollableGridView.class);
    target.mCommonNameLayout = Utils.findRequiredViewAsType(source, R.id.common_name_layout, "field 'mCommonNameLayout'", LinearLayout.class);
    View view;
    // btnNext is both a field and a click source, so it is looked up once, cast for the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btnNext, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete icon gets only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.name_del, "method 'onViewClicked'");
    nameDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigDeviceNameActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mNameText = null;
    target.mCommonNameGridview = null;
    target.mCommonNameLayout = null;
    target.mBtnNext = null;

    // Removing the listeners drops the views' references to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    nameDelView.setOnClickListener(null);
    nameDelView = null;
  }
}
