/*
 * Binds the camera row holder's multi-select item by id and clears it in unbind. Target is nulled
 * first, so a second unbind throws IllegalStateException instead of clearing twice.
 */
package com.videogo.message.filter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.videogo.message.R;
import com.videogo.widget.oblatix.list.EZMultipleSelectItem;

public class SelectDeviceActivity$DeviceViewHolder_ViewBinding implements Unbinder {
   public SelectDeviceActivity.DeviceViewHolder target;

   @UiThread
   public SelectDeviceActivity$DeviceViewHolder_ViewBinding(SelectDeviceActivity.DeviceViewHolder target, View source) {
      this.target = target;
      // Throws if the inflated row lacks camera_item or it is not an EZMultipleSelectItem.
      target.cameraItem = Utils.findRequiredViewAsType(source, R.id.camera_item, "field 'cameraItem'", EZMultipleSelectItem.class);
   }

   @CallSuper
   public void unbind() {
      SelectDeviceActivity.DeviceViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.cameraItem = null;
      }
   }
}
