/*
 * Holds the device-list layout: a FrameLayout root with two RecyclerViews, neither of which has
 * any value bound to it. The constructor finds the views by slot, passes the two recycler views to
 * the superclass, and calls invalidateAll to schedule the first bind. setVariable sends the two
 * variables to setters that only store them. A change notice on the status object marks the
 * binding dirty. executeBindings writes nothing to views and only clears the dirty mask.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;
import com.videogo.homepage.R;

public class HomePageFragmentDeviceListBindingImpl extends HomePageFragmentDeviceListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings uses these entries to find views by id: the list recycler view goes to slot
        // 1 and the error recycler view to slot 2. The root takes slot 0, which is why the
        // constructor asks for 3 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_list_recycler_view, 1);
        sViewsWithIds.put(R.id.device_list_error_recycler_view, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    public long mDirtyFlags = -1L;
    public HomePageFragmentDeviceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HomePageFragmentDeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observed slot, slot 0, which onFieldChange treats as
        // the status object. The error view (slot 2) is passed before the list view (slot 1)
        // because that is the superclass parameter order.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag the inflated layout put on the root. setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings never reads this value. Any nonzero mask only makes
                // hasPendingBindings return true until the next executeBindings sets it to 0.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickPresenter == variableId) {
            setClickPresenter((com.videogo.home.homepage.presenter.HomePageClickPresenter) variable);
        }
        else if (BR.status == variableId) {
            setStatus((com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickPresenter(@Nullable com.videogo.home.homepage.presenter.HomePageClickPresenter ClickPresenter) {
        // Only stores the presenter. No dirty bit is set and no rebind is requested, so a call
        // here schedules no view update. setStatus behaves the same way.
        this.mClickPresenter = ClickPresenter;
    }

    @Override
    public void setStatus(@Nullable com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM Status) {
        this.mStatus = Status;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot. Any other slot returns false, which means the
                // change caused no rebind.
                return onChangeStatus((com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM Status, int fieldId) {
        // Only the all-properties notice BR._all marks bit 0x1. A change to one named property
        // returns false and leaves the binding clean.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing in this layout is bound; only clear the dirty state
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
