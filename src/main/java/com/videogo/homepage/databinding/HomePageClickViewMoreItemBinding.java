/*
 * Declares the binding for the home_page_click_view_more_item layout. It exposes the layout's one
 * Button and holds the presenter and view model that the layout uses, leaving both setters
 * abstract so the implementing binding can store the value and schedule a rebind. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout's id,
 * and those without a component argument use DataBindingUtil's default component.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.homepage.presenter.HomePageClickPresenter;
import com.videogo.home.homepage.vewModel.ClickViewMoreVM;
import com.videogo.homepage.R;

public abstract class HomePageClickViewMoreItemBinding extends ViewDataBinding {
    @NonNull
    public final Button viewMoreBtn;

    @Bindable
    public HomePageClickPresenter mClickPresenter;

    @Bindable
    public ClickViewMoreVM mClickViewMoreVm;

    /**
     * The local field count is passed through to ViewDataBinding; the implementing binding passes
     * 1, for the watched view model.
     */
    public HomePageClickViewMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button viewMoreBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewMoreBtn = viewMoreBtn;
    }

    public abstract void setClickPresenter(@Nullable HomePageClickPresenter clickPresenter);

    @Nullable
    public HomePageClickPresenter getClickPresenter() {
        return mClickPresenter;
    }

    public abstract void setClickViewMoreVm(@Nullable ClickViewMoreVM clickViewMoreVm);

    @Nullable
    public ClickViewMoreVM getClickViewMoreVm() {
        return mClickViewMoreVm;
    }

    @NonNull
    public static HomePageClickViewMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePageClickViewMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePageClickViewMoreItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<HomePageClickViewMoreItemBinding>inflateInternal(inflater, R.layout.home_page_click_view_more_item, null, false, component);
    }

    @NonNull
    @Deprecated
    public static HomePageClickViewMoreItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomePageClickViewMoreItemBinding>inflateInternal(inflater, R.layout.home_page_click_view_more_item, root, attachToRoot, component);
    }

    public static HomePageClickViewMoreItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomePageClickViewMoreItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up the binding for a view already inflated from this layout and casts it to this
        // type.
        return (HomePageClickViewMoreItemBinding)bind(component, view, R.layout.home_page_click_view_more_item);
    }
}
