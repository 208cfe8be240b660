/*
 * Gives typed access to the views of the fragment_common_load_fail layout (an action button, a
 * failure image and a secondary action text view) and holds the CommonLoadFailVm they display in
 * mVm. Instances come from the inflate overloads, which all end in inflateInternal with that
 * layout id, or from bind on a view already inflated from it. The concrete subclass supplies setVm
 * and the logic that copies vm values into the views.
 */
package com.videogo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.user.R;
import com.videogo.user.commonloadfail.CommonLoadFailVm;

public abstract class FragmentCommonLoadFailBinding extends ViewDataBinding {
  @NonNull
  public final Button actionBtn;

  @NonNull
  public final ImageView loadFailIv;

  @NonNull
  public final TextView subActionBtn;

  /**
   * Only the subclass's setVm writes this field, so getVm returns null until a vm has been set.
   */
  @Bindable
  public CommonLoadFailVm mVm;

  /**
   * The local field count tells the base class how many observable objects to track; the subclass
   * passes 1, for the vm.
   */
  public FragmentCommonLoadFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionBtn, ImageView loadFailIv, TextView subActionBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.loadFailIv = loadFailIv;
    this.subActionBtn = subActionBtn;
  }

  public abstract void setVm(@Nullable CommonLoadFailVm vm);

  @Nullable
  public CommonLoadFailVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCommonLoadFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so adapters registered globally through
    // DataBindingUtil apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommonLoadFailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached anywhere and is laid out without a
    // parent's layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonLoadFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, which matches the single-argument
    // overload above.
    return ViewDataBinding.<FragmentCommonLoadFailBinding>inflateInternal(inflater, R.layout.fragment_common_load_fail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCommonLoadFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call with the same layout id and differ only in parent,
    // attach flag and component.
    return ViewDataBinding.<FragmentCommonLoadFailBinding>inflateInternal(inflater, R.layout.fragment_common_load_fail, root, attachToRoot, component);
  }

  public static FragmentCommonLoadFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonLoadFailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view inflated from this layout id and narrows the base-class
    // result to this type.
    return (FragmentCommonLoadFailBinding)bind(component, view, R.layout.fragment_common_load_fail);
  }
}
