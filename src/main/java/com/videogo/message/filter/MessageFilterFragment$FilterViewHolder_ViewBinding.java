/*
 * Binds the ordinary filter row holder by assigning the required filter_item view, as an
 * EZMultipleSelectItem, to its filterItem field. unbind clears that field and may be called only
 * once.
 */
package com.videogo.message.filter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.message.R;
import com.videogo.widget.oblatix.list.EZMultipleSelectItem;

public class MessageFilterFragment$FilterViewHolder_ViewBinding implements Unbinder {
  public MessageFilterFragment.FilterViewHolder target;

  @UiThread
  public MessageFilterFragment$FilterViewHolder_ViewBinding(MessageFilterFragment.FilterViewHolder target,
      View source) {
    this.target = target;

    target.filterItem = Utils.findRequiredViewAsType(source, R.id.filter_item, "field 'filterItem'", EZMultipleSelectItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFilterFragment.FilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target is what makes a repeated unbind throw.
    this.target = null;

    target.filterItem = null;
  }
}
