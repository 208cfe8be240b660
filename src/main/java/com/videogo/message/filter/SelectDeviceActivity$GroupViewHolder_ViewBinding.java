/*
 * Binds a group header holder's checkbox, name and expand views by id, and wires the expand box's
 * checked-change listener and its debounced click listener to the holder. unbind clears the holder
 * fields, detaches both listeners from the kept expand view and nulls target first, so a second
 * call throws IllegalStateException.
 */
package com.videogo.message.filter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.videogo.message.R;

public class SelectDeviceActivity$GroupViewHolder_ViewBinding implements Unbinder {
   public SelectDeviceActivity.GroupViewHolder target;
   public View expandView;

   @UiThread
   public SelectDeviceActivity$GroupViewHolder_ViewBinding(final SelectDeviceActivity.GroupViewHolder target, View source) {
      this.target = target;
      target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
      target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
      // The raw view is kept in expandView because unbind needs it to remove the listeners after
      // target.expand is already null.
      View view = Utils.findRequiredView(source, R.id.expand, "field 'expand', method 'onCheckedChanged', and method 'onClick'");
      target.expand = Utils.castView(view, R.id.expand, "field 'expand'", CheckBox.class);
      this.expandView = view;
      ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.onCheckedChanged(p0, p1);
         }
      });
      // DebouncingOnClickListener collapses rapid repeat clicks into one before forwarding to the
      // holder.
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.onClick(p0);
         }
      });
   }

   @CallSuper
   public void unbind() {
      SelectDeviceActivity.GroupViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.checkbox = null;
         target.name = null;
         target.expand = null;

         ((CompoundButton)this.expandView).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);

         this.expandView.setOnClickListener((View.OnClickListener)null);
         this.expandView = null;

      }
   }
}
