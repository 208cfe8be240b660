/*
 * Binds a list row holder's area-name text view by looking it up by id in the row view, failing if
 * it is absent, and drops that reference again on unbind.
 */
package com.videogo.user.register;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.user.R;

public class SelectAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SelectAreaAdapter.ViewHolder target;

  @UiThread
  public SelectAreaAdapter$ViewHolder_ViewBinding(SelectAreaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mAreaName = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'mAreaName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAreaAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAreaName = null;
  }
}
