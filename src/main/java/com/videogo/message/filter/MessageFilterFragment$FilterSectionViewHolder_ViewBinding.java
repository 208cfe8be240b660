/*
 * Binds the section header holder by looking up its required title and subtitle TextViews and
 * assigning them to the holder, then clears both fields on unbind. A second unbind throws because
 * target has already been set to null.
 */
package com.videogo.message.filter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.message.R;

public class MessageFilterFragment$FilterSectionViewHolder_ViewBinding implements Unbinder {
  public MessageFilterFragment.FilterSectionViewHolder target;

  @UiThread
  public MessageFilterFragment$FilterSectionViewHolder_ViewBinding(MessageFilterFragment.FilterSectionViewHolder target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_iew, "field 'titleView'", TextView.class);
    target.subTitleView = Utils.findRequiredViewAsType(source, R.id.sub_title_view, "field 'subTitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFilterFragment.FilterSectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    target.titleView = null;
    target.subTitleView = null;
  }
}
