/*
 * Abstract binding for the home page's empty or error device-list layout. It exposes six views
 * found in the layout and three bindable variables: the current family, an empty-state view model
 * and a click presenter. Static factories inflate
 * `R.layout.home_page_layout_device_list_empty_layout` or bind an existing view, and overloads
 * without a component fall back to `DataBindingUtil.getDefaultComponent()`. The variable setters
 * are abstract, so a concrete subclass decides how each value reaches the views, while the getters
 * return the stored fields.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.homepage.deviceListError.vm.DeviceListEmptyVM;
import com.videogo.home.homepage.presenter.HomePageClickPresenter;
import com.videogo.homepage.R;
import com.videogo.model.v3.family.FamilyVo;

public abstract class HomePageLayoutDeviceListEmptyLayoutBinding extends ViewDataBinding {
    /**
     * The view fields are final and are set once by the constructor from the views that the
     * subclass maps out of the layout.
     */
    @NonNull
    public final FrameLayout adDeviceBtn;
    @NonNull
    public final RelativeLayout emptyLl;
    @NonNull
    public final TextView emptyTv;
    @NonNull
    public final LinearLayout errorOrEmptyDescLl;
    @NonNull
    public final ImageView errorOrEmptyIv;
    @NonNull
    public final TextView errorOrEmptyTv;

    @Bindable
    public FamilyVo mCurrentFamily;

    @Bindable
    public DeviceListEmptyVM mDeviceListEmptyVm;

    @Bindable
    public HomePageClickPresenter mClickPresenter;

    /**
     * The views are passed in the order the subclass maps them and are stored without any checks,
     * so each field holds exactly what the subclass supplied.
     */
    public HomePageLayoutDeviceListEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adDeviceBtn, RelativeLayout emptyLl, TextView emptyTv, LinearLayout errorOrEmptyDescLl
        , ImageView errorOrEmptyIv, TextView errorOrEmptyTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adDeviceBtn = adDeviceBtn;
        this.emptyLl = emptyLl;
        this.emptyTv = emptyTv;
        this.errorOrEmptyDescLl = errorOrEmptyDescLl;
        this.errorOrEmptyIv = errorOrEmptyIv;
        this.errorOrEmptyTv = errorOrEmptyTv;
    }


    @NonNull
    public static HomePageLayoutDeviceListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates to the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomePageLayoutDeviceListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomePageLayoutDeviceListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and is not attached.
        return ViewDataBinding.<HomePageLayoutDeviceListEmptyLayoutBinding>inflateInternal(inflater, R.layout.home_page_layout_device_list_empty_layout, null, false, component);
    }
    @Deprecated
    @NonNull
    public static HomePageLayoutDeviceListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // `attachToRoot` decides whether the inflated layout is added to `root`.
        return ViewDataBinding.<HomePageLayoutDeviceListEmptyLayoutBinding>inflateInternal(inflater, R.layout.home_page_layout_device_list_empty_layout, root, attachToRoot, component);
    }
    public static HomePageLayoutDeviceListEmptyLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomePageLayoutDeviceListEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // This binds a view that is already inflated to this layout's binding class.
        return ViewDataBinding.<HomePageLayoutDeviceListEmptyLayoutBinding>bind(component, view, R.layout.home_page_layout_device_list_empty_layout);
    }
    /**
     * An implementation stores the family and schedules a rebind.
     */
    public abstract void setCurrentFamily(@Nullable FamilyVo CurrentFamily);

    @Nullable
    public FamilyVo getCurrentFamily() {
        return mCurrentFamily;
    }

    /**
     * An implementation stores the empty-state view model and schedules a rebind.
     */
    public abstract void setDeviceListEmptyVm(@Nullable DeviceListEmptyVM DeviceListEmptyVm);

    @Nullable
    public DeviceListEmptyVM getDeviceListEmptyVm() {
        return mDeviceListEmptyVm;
    }

    /**
     * An implementation stores the click presenter, which the layout's click handlers can then
     * call.
     */
    public abstract void setClickPresenter(@Nullable HomePageClickPresenter ClickPresenter);

    @Nullable
    public HomePageClickPresenter getClickPresenter() {
        return mClickPresenter;
    }
}
