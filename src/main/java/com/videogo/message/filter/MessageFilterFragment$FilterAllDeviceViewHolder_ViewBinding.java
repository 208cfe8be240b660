/*
 * Binds the all-devices row holder to its layout with ButterKnife by looking up the required
 * filter_item view, casting it into the holder's filterItem as an EZListItem, and sending its
 * clicks to the holder's onClick. The view is also kept in filterItemView so unbind can detach the
 * listener later. unbind may run once; a second call throws because target is already null.
 */
package com.videogo.message.filter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.message.R;
import com.videogo.widget.oblatix.list.EZListItem;

public class MessageFilterFragment$FilterAllDeviceViewHolder_ViewBinding implements Unbinder {
  public MessageFilterFragment.FilterAllDeviceViewHolder target;

  public View filterItemView;

  @UiThread
  public MessageFilterFragment$FilterAllDeviceViewHolder_ViewBinding(final MessageFilterFragment.FilterAllDeviceViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.filter_item, "field 'filterItem' and method 'onClick'");
    target.filterItem = Utils.castView(view, R.id.filter_item, "field 'filterItem'", EZListItem.class);
    filterItemView = view;
    // The debouncing listener collapses rapid repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFilterFragment.FilterAllDeviceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterItem = null;

    filterItemView.setOnClickListener(null);
    filterItemView = null;
  }
}
