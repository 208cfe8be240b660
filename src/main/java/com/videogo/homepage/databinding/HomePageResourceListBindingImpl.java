/*
 * Binds the device-list resource layout: a FrameLayout root that holds two included sub-layouts
 * (error-or-empty and loading) and two RecyclerViews. Callers set a click presenter and a status
 * view model. Each setter marks a bit in mDirtyFlags and requests a rebind, and the status model
 * is also observed, so its isShowLoading changes arrive through onFieldChange. executeBindings
 * later snapshots and clears those bits under the object lock. It then passes the presenter and
 * status to the error-or-empty binding, sets the loading layout's root visibility, and finally
 * runs the included bindings' own passes.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;

public class HomePageResourceListBindingImpl extends HomePageResourceListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) includes two layouts, which are stored in bindings[1] and bindings[2];
        // the size 5 matches the five view slots that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"home_page_layout_device_list_error_or_empty", "home_page_device_list_loading_layout"},
            new int[] {1, 2},
            new int[] {com.videogo.homepage.R.layout.home_page_layout_device_list_error_or_empty, com.videogo.homepage.R.layout.home_page_device_list_loading_layout});
        // Views without binding expressions are found by id: device_list_recycler_view goes into
        // slot 3 and device_list_error_recycler_view into slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.videogo.homepage.R.id.device_list_recycler_view, 3);
        sViewsWithIds.put(com.videogo.homepage.R.id.device_list_error_recycler_view, 4);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public HomePageResourceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-element array from the inflated tree, using the include and id
        // tables built in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HomePageResourceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching the three cases handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.videogo.homepage.databinding.HomePageLayoutDeviceListErrorOrEmptyBinding) bindings[1]
            , (com.videogo.homepage.databinding.HomePageDeviceListLoadingLayoutBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout-assigned tag on the root once it has been mapped into bindings[0].
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full binding pass; this replaces the all-ones initial value of
        // mDirtyFlags with the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit (flag 5); every mask in executeBindings includes
                // it, so all three outputs are recomputed.
                mDirtyFlags = 0x20L;
        }
        // Included bindings track their own dirty state, so each must be invalidated separately.
        errorOrEmptyLayout.invalidateAll();
        homePageDeviceListLoadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorOrEmptyLayout.hasPendingBindings()) {
            return true;
        }
        if (homePageDeviceListLoadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are 0 for the loading layout binding, 1 for the status view model and 2 for
        // the error-or-empty binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHomePageDeviceListLoadingLayout((com.videogo.homepage.databinding.HomePageDeviceListLoadingLayoutBinding) object, fieldId);
            case 1 :
                return onChangeStatus((com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM) object, fieldId);
            case 2 :
                return onChangeErrorOrEmptyLayout((com.videogo.homepage.databinding.HomePageLayoutDeviceListErrorOrEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomePageDeviceListLoadingLayout(com.videogo.homepage.databinding.HomePageDeviceListLoadingLayoutBinding HomePageDeviceListLoadingLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.isShowLoading) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorOrEmptyLayout(com.videogo.homepage.databinding.HomePageLayoutDeviceListErrorOrEmptyBinding ErrorOrEmptyLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both included bindings so they use the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        errorOrEmptyLayout.setLifecycleOwner(lifecycleOwner);
        homePageDeviceListLoadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, leaving the caller to
        // handle them.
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
    public void setClickPresenter(@Nullable com.videogo.home.homepage.presenter.HomePageClickPresenter clickPresenter) {
        // The presenter is not registered for observation, so only replacing the reference causes
        // a rebind.
        this.mClickPresenter = clickPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickPresenter);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM Status) {
        // Registers the new model as observed field 1 before storing it, so its later property
        // changes reach onChangeStatus.
        updateRegistration(1, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock means a change made while bindings
            // run sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.videogo.home.homepage.presenter.HomePageClickPresenter clickPresenter = mClickPresenter;
        boolean statusIsShowLoading = false;
        com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM status = mStatus;
        int homePageResourceListViewModelErrorOrEmptyLayoutVISIBLEViewVISIBLEGONE = 0;

        // 0x32 combines status (0x2), status.isShowLoading (0x10) and invalidate-all (0x20). A
        // null status leaves statusIsShowLoading false, so the loading layout becomes GONE.
        if ((dirtyFlags & 0x32L) != 0) {


                if (status != null) {
                    // read status.isShowLoading
                    statusIsShowLoading = status.getIsShowLoading();
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(statusIsShowLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read (status.isShowLoading) ? (View.VISIBLE) : (View.GONE)
                homePageResourceListViewModelErrorOrEmptyLayoutVISIBLEViewVISIBLEGONE = ((statusIsShowLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x28 is clickPresenter (0x8) or invalidate-all; in either case the presenter is handed
        // to the error-or-empty binding.
        if ((dirtyFlags & 0x28L) != 0) {

            this.errorOrEmptyLayout.setClickPresenter(clickPresenter);
        }
        // 0x22 is status or invalidate-all. For example, a change to isShowLoading alone sets only
        // 0x10. That passes the 0x32 test but not this one, so the visibility updates without
        // status being passed to the error-or-empty binding again.
        if ((dirtyFlags & 0x22L) != 0) {

            this.errorOrEmptyLayout.setStatus(status);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The loading layout root is VISIBLE only while status.isShowLoading is true, and GONE
            // otherwise.
            this.homePageDeviceListLoadingLayout.getRoot().setVisibility(homePageResourceListViewModelErrorOrEmptyLayoutVISIBLEViewVISIBLEGONE);
        }
        // Included bindings run last, after they have received the values set above.
        executeBindingsOn(errorOrEmptyLayout);
        executeBindingsOn(homePageDeviceListLoadingLayout);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows it to 0x20.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homePageDeviceListLoadingLayout
        flag 1 (0x2L): status
        flag 2 (0x4L): errorOrEmptyLayout
        flag 3 (0x8L): clickPresenter
        flag 4 (0x10L): status.isShowLoading
    flag mapping end*/
}
