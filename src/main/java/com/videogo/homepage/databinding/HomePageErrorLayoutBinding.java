/*
 * Declares the binding for the home_page_error_layout layout. It holds the layout's four child
 * views and a bindable click presenter, and it offers static inflate and bind factories. Each
 * factory that takes no component passes DataBindingUtil's default component to an overload. In
 * the end every factory reaches ViewDataBinding.inflateInternal or bind with this layout id. The
 * concrete subclass supplies setClickPresenter and the actual binding logic.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.homepage.presenter.HomePageClickPresenter;
import com.videogo.homepage.R;

/**
 * 错误或者空界面布局
 */
public abstract class HomePageErrorLayoutBinding extends ViewDataBinding {
    /**
     * These four view fields are filled once in the constructor from the views the concrete
     * subclass maps out of the inflated layout.
     */
    @NonNull
    public final LinearLayout errorOrEmptyDescLl;
    @NonNull
    public final ImageView errorOrEmptyIv;
    @NonNull
    public final TextView errorOrEmptyTryTv;
    @NonNull
    public final TextView errorOrEmptyTv;
    @Bindable
    public HomePageClickPresenter mClickPresenter;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks;
     * HomePageErrorLayoutBindingImpl passes 0.
     */
    public HomePageErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout errorOrEmptyDescLl, ImageView errorOrEmptyIv, TextView errorOrEmptyTryTv, TextView errorOrEmptyTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorOrEmptyDescLl = errorOrEmptyDescLl;
        this.errorOrEmptyIv = errorOrEmptyIv;
        this.errorOrEmptyTryTv = errorOrEmptyTryTv;
        this.errorOrEmptyTv = errorOrEmptyTv;
    }

    /**
     * Each concrete subclass decides whether assigning the presenter also schedules a rebind.
     */
    public abstract void setClickPresenter(@Nullable HomePageClickPresenter clickPresenter);

    @Nullable
    public HomePageClickPresenter getClickPresenter() {
        return mClickPresenter;
    }

    @NonNull
    public static HomePageErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePageErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePageErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container.
        return ViewDataBinding.<HomePageErrorLayoutBinding>inflateInternal(inflater, R.layout.home_page_error_layout, null, false, component);
    }

    @NonNull
    @Deprecated
    public static HomePageErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater rules: root supplies layout params and is the parent only when
        // attachToRoot is true.
        return ViewDataBinding.<HomePageErrorLayoutBinding>inflateInternal(inflater, R.layout.home_page_error_layout, root, attachToRoot, component);
    }

    public static HomePageErrorLayoutBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomePageErrorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's static bind with this layout id and casts the result to
        // this type.
        return (HomePageErrorLayoutBinding)bind(component, view, R.layout.home_page_error_layout);
    }

}
