package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.search.presenter.SearchResourcePresenter;
import com.videogo.homepage.R;

/**
 * Abstract binding for layout_home_page_head_search. It holds the delete icon, the search EditText
 * and the header LinearLayout, plus the searchResourcePresenter and isShowEditText variables.
 */
public abstract class LayoutHomePageHeadSearchBinding extends androidx.databinding.ViewDataBinding {

    /** Binds an already inflated view of this layout. */
    public static LayoutHomePageHeadSearchBinding bind(@NonNull android.view.View bindingRoot) {
        // Uses the process-wide default binding component.
        return bind(bindingRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Binds an already inflated view of this layout with the given binding component. */
    @Deprecated
    public static LayoutHomePageHeadSearchBinding bind(@NonNull View bindingRoot,
            @Nullable Object bindingComponent) {
        return (LayoutHomePageHeadSearchBinding) ViewDataBinding.bind(bindingComponent, bindingRoot, R.layout.layout_home_page_head_search);
    }

    /** Inflates this layout into the given parent. */
    @NonNull
    public static LayoutHomePageHeadSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent still supplies layout params, but the caller must add
        // the root view itself.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates this layout into the given parent with the given binding component. */
    @Deprecated
    @NonNull
    @SuppressWarnings("wrongDataBindingUsage")
    public static LayoutHomePageHeadSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup parent, boolean attachToParent, @Nullable
            Object bindingComponent) {
        return (LayoutHomePageHeadSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_page_head_search, parent, attachToParent, bindingComponent);
    }

    /** Inflates this layout without a parent. */
    @NonNull
    public static LayoutHomePageHeadSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates this layout without a parent, with the given binding component. */
    @Deprecated
    @NonNull
    @SuppressWarnings("wrongDataBindingUsage")
    public static LayoutHomePageHeadSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            Object bindingComponent) {
        // With no parent, the root's layout params from the XML are not applied.
        return (LayoutHomePageHeadSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_page_head_search, null, false, bindingComponent);
    }

    /** The ImageView.*/
    @NonNull
    public final android.widget.ImageView searchDelete;
    /** The EditText input search.*/
    @NonNull
    public final android.widget.EditText searchResourceEt;
    /** The LinearLayout.*/
    @NonNull
    public final android.widget.LinearLayout searchResourceHeader;
    /** The variable for the search presenter.*/
    @Bindable
    public com.videogo.home.search.presenter.SearchResourcePresenter mSearchResourcePresenter;
    /** Bind the search presenter to this layout. */
    public abstract void setSearchResourcePresenter(@Nullable SearchResourcePresenter searchResourcePresenter);
    /** @return the search presenter bound to this layout. */
    @Nullable
    public SearchResourcePresenter getSearchResourcePresenter() {
        return mSearchResourcePresenter;
    }

    /** The variable to determine whether the input search box is displayed.*/
    @Bindable
    public java.lang.Boolean mIsShowEditText;
    /** Bind the variable to determine whether the input search box is displayed to this layout. */
    public abstract void setIsShowEditText(@Nullable Boolean isShowEditText);
    /** @return the variable to determine whether the input search box is displayed bound to this layout. */
    @Nullable
    public Boolean getIsShowEditText() {
        return mIsShowEditText;
    }

    /** Constructor.  Bind the basic fields to the layout. */
    public LayoutHomePageHeadSearchBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull android.widget.ImageView searchDelete,
            @NonNull android.widget.EditText searchResourceEt,
            @NonNull android.widget.LinearLayout searchResourceHeader) {
        // _localFieldCount comes from the subclass, which passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchDelete = searchDelete;
        this.searchResourceEt = searchResourceEt;
        this.searchResourceHeader = searchResourceHeader;
    }
}
