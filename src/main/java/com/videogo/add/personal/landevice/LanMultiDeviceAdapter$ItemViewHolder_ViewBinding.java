/*
 * Wires a LanMultiDeviceAdapter.ItemViewHolder's three view fields to views in its row layout,
 * found by resource id inside the given source view, and nulls them again on unbind. Each lookup
 * throws, naming the field in its message, if the id is absent or the view has a different class.
 * A binding can be unbound only once.
 */
package com.videogo.add.personal.landevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.add.R;

public class LanMultiDeviceAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public LanMultiDeviceAdapter.ItemViewHolder target;

  @UiThread
  public LanMultiDeviceAdapter$ItemViewHolder_ViewBinding(LanMultiDeviceAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.myContent = Utils.findRequiredViewAsType(source, R.id.myContent, "field 'myContent'", ImageView.class);
    target.offLineBg = Utils.findRequiredViewAsType(source, R.id.offLineBg, "field 'offLineBg'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanMultiDeviceAdapter.ItemViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myContent = null;
    target.offLineBg = null;
    target.titleName = null;
  }
}
