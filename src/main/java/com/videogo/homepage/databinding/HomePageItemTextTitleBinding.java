/*
 * Abstract binding for the text-title row layout. It holds the `TextTitleVM` variable, and its
 * static factories either inflate `R.layout.home_page_item_text_title` or bind an existing view
 * through `ViewDataBinding`. Overloads without a component argument fill in
 * `DataBindingUtil.getDefaultComponent()`, and a concrete subclass supplies `setTextTitle`.
 */
package com.videogo.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.videogo.home.search.vm.TextTitleVM;
import com.videogo.homepage.R;

public abstract class HomePageItemTextTitleBinding extends ViewDataBinding {
    /**
     * This field is written by the subclass setter and returned by `getTextTitle`.
     */
    @Bindable
    public TextTitleVM mTextTitle;

    /**
     * The local field count is passed through so that the base class can size its table of
     * observed objects.
     */
    public HomePageItemTextTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    @NonNull
    public static HomePageItemTextTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates to the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomePageItemTextTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomePageItemTextTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and is not attached.
        return ViewDataBinding.<HomePageItemTextTitleBinding>inflateInternal(inflater, R.layout.home_page_item_text_title, null, false, component);
    }
    @Deprecated
    @NonNull
    public static HomePageItemTextTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // `attachToRoot` decides whether the inflated layout is added to `root`.
        return ViewDataBinding.<HomePageItemTextTitleBinding>inflateInternal(inflater, R.layout.home_page_item_text_title, root, attachToRoot, component);
    }
    public static HomePageItemTextTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomePageItemTextTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // This binds a view that is already inflated instead of creating a new one.
        return ViewDataBinding.<HomePageItemTextTitleBinding>bind(component, view, R.layout.home_page_item_text_title);
    }
    /**
     * An implementation must store the value and schedule a rebind so that the title view updates.
     */
    public abstract void setTextTitle(@Nullable TextTitleVM TextTitle);

    @Nullable
    public TextTitleVM getTextTitle() {
        return mTextTitle;
    }
}
