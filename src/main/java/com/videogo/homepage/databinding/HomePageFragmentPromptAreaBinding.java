/*
 * Abstract base for the prompt-area layout binding. It holds the netErrorTv view, three @Bindable
 * variables with plain getters, and abstract setters that a subclass implements. Static factories
 * inflate R.layout.home_page_fragment_prompt_area or attach to an existing view of it through
 * ViewDataBinding. The shorter overloads fill in DataBindingUtil's default component.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.promptarea.HomePageHeaderVM;
import com.videogo.home.promptarea.PromptAreaClick;
import com.videogo.homepage.R;
import com.videogo.model.v3.family.FamilyVo;

public abstract class HomePageFragmentPromptAreaBinding extends ViewDataBinding {

  @NonNull
  public final TextView netErrorTv;

  /**
   * Public so the subclass setters can write it directly. getClickPresenter returns whatever was
   * last stored, which is null until a setter runs. The other two variables work the same way.
   */
  @Bindable
  public PromptAreaClick mClickPresenter;

  @Bindable
  public FamilyVo mCurrentFamily;

  @Bindable
  public HomePageHeaderVM mHomePageHeaderVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks.
   * netErrorTv is taken from the view slots that the subclass mapped.
   */
  public HomePageFragmentPromptAreaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView netErrorTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.netErrorTv = netErrorTv;
  }

  /**
   * What a call triggers, such as dirty bits, notifications or a rebind, is up to the implementing
   * subclass.
   */
  public abstract void setClickPresenter(@Nullable PromptAreaClick clickPresenter);

  @Nullable
  public PromptAreaClick getClickPresenter() {
    return mClickPresenter;
  }

  public abstract void setCurrentFamily(@Nullable FamilyVo currentFamily);

  @Nullable
  public FamilyVo getCurrentFamily() {
    return mCurrentFamily;
  }

  public abstract void setHomePageHeaderVm(@Nullable HomePageHeaderVM homePageHeaderVm);

  @Nullable
  public HomePageHeaderVM getHomePageHeaderVm() {
    return mHomePageHeaderVm;
  }

  @NonNull
  public static HomePageFragmentPromptAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageFragmentPromptAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageFragmentPromptAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id. When attachToRoot is true, the new view is added to
    // root. The cast narrows the binding returned by the generic call.
    return (HomePageFragmentPromptAreaBinding)ViewDataBinding.<HomePageFragmentPromptAreaBinding>inflateInternal(inflater, R.layout.home_page_fragment_prompt_area, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageFragmentPromptAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. As with LayoutInflater, this means no parent
    // layout params are applied to the root view.
    return (HomePageFragmentPromptAreaBinding)ViewDataBinding.<HomePageFragmentPromptAreaBinding>inflateInternal(inflater, R.layout.home_page_fragment_prompt_area, null, false, component);
  }

  public static HomePageFragmentPromptAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageFragmentPromptAreaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from this layout id instead of inflating a new one.
    return (HomePageFragmentPromptAreaBinding)bind(component, view, R.layout.home_page_fragment_prompt_area);
  }
}
