/*
 * Binds the AI resource gather layout: it locates the layout's views, watches the
 * AiResourceGatherVM for property changes and pushes loading state, title text and a blurred
 * background into the views. Each setter call or observed property change sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears the bits and updates
 * only the views whose inputs changed. The click presenter is only stored, so setting it never
 * touches a view.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;
import com.videogo.homepage.R;

public class ModuleHomePageActivityAiresourceGatherBindingImpl extends ModuleHomePageActivityAiresourceGatherBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 5 to 8 are found by id, while slots
        // 0 to 4 are found through binding tags in the layout, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.to_home_tv_virtual, 5);
        sViewsWithIds.put(R.id.smart_device_gather_dsg, 6);
        sViewsWithIds.put(R.id.to_home_tv, 7);
        sViewsWithIds.put(R.id.smart_device_drag_bg, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModuleHomePageActivityAiresourceGatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 9-slot array, one slot per view this
        // binding needs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ModuleHomePageActivityAiresourceGatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the view model, as field 0, is
        // watched.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.Button) bindings[4]
            , (com.videogo.home.widget.DragSortGridView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            );
        // Clearing the lookup tags frees the views' tags; the root instead gets a tag pointing at
        // this binding through setRootTag.
        this.closeBg.setTag(null);
        this.gatherBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smartDeviceGatherCloseIv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 rather than OR-ing it is enough, because the full-rebind bit is
                // part of every mask executeBindings tests, so all views are refreshed.
                mDirtyFlags = 0x20L;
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
        if (BR.aiResourceGatherVM == variableId) {
            setAiResourceGatherVM((com.videogo.home.aigather.vm.AiResourceGatherVM) variable);
        }
        else if (BR.clickPresenter == variableId) {
            setClickPresenter((com.videogo.home.homepage.presenter.HomePageClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAiResourceGatherVM(@Nullable com.videogo.home.aigather.vm.AiResourceGatherVM AiResourceGatherVM) {
        // Moves the property-change listener from the old view model to the new one, so later
        // changes reach onFieldChange as field 0; a null argument only drops the old listener.
        updateRegistration(0, AiResourceGatherVM);
        this.mAiResourceGatherVM = AiResourceGatherVM;
        synchronized(this) {
            // Bit 0x1 makes the visibility and title masks in executeBindings match, so a new view
            // model refreshes those views but not the background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.aiResourceGatherVM);
        super.requestRebind();
    }
    @Override
    public void setClickPresenter(@Nullable com.videogo.home.homepage.presenter.HomePageClickPresenter ClickPresenter) {
        // Only stored: no dirty bit is set and no rebind is requested.
        this.mClickPresenter = ClickPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class to schedule a rebind; false ignores the
        // notification.
        switch (localFieldId) {
            case 0 :
                return onChangeAiResourceGatherVM((com.videogo.home.aigather.vm.AiResourceGatherVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAiResourceGatherVM(com.videogo.home.aigather.vm.AiResourceGatherVM AiResourceGatherVM, int fieldId) {
        // BR._all means the object reported that all its properties changed, so it is handled like
        // a new view model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.gatherName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.aiResourceCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showLoading) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other property ids leave the flags untouched and cause no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means changes that arrive while views are being
        // updated set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String aiResourceGatherVmGatherName = null;
        boolean androidDatabindingViewDataBindingSafeUnboxAiResourceGatherVmShowLoading = false;
        int aiResourceGatherVmAiResourceCount = 0;
        int aiResourceGatherVmShowLoadingCloseBgAndroidVisibilityGoneCloseBgAndroidVisibilityVisible = 0;
        com.videogo.home.aigather.vm.AiResourceGatherVM aiResourceGatherVM = mAiResourceGatherVM;

        if ((dirtyFlags & 0x3dL) != 0) {
            // 0x31 combines a new view model, a showLoading change and a full rebind.
            if ((dirtyFlags & 0x31L) != 0) {

                        // With a null view model showLoading stays false, so the three views end
                        // up VISIBLE.
                        if (aiResourceGatherVM != null) {
                            // read aiResourceGatherVM.showLoading
                            androidDatabindingViewDataBindingSafeUnboxAiResourceGatherVmShowLoading = aiResourceGatherVM.isShowLoading();
                        }
                        if((dirtyFlags & 0x31L) != 0) {
                            // Bits 0x40 and 0x80 record the chosen branch only in the local copy;
                            // the stored flags are not changed.
                            if(androidDatabindingViewDataBindingSafeUnboxAiResourceGatherVmShowLoading) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read showLoading ? View.GONE : View.VISIBLE
                        aiResourceGatherVmShowLoadingCloseBgAndroidVisibilityGoneCloseBgAndroidVisibilityVisible = ((androidDatabindingViewDataBindingSafeUnboxAiResourceGatherVmShowLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x2d combines a new view model, gatherName, aiResourceCount and a full rebind; with
            // a null view model the title gets a null name and a count of 0.
            if ((dirtyFlags & 0x2dL) != 0) {

                if (aiResourceGatherVM != null) {
                    // read aiResourceGatherVM.gatherName
                    aiResourceGatherVmGatherName = aiResourceGatherVM.getGatherName();
                    // read aiResourceGatherVM.aiResourceCount
                    aiResourceGatherVmAiResourceCount = aiResourceGatherVM.getAiResourceCount();
                }
            }
        }
        // When only showLoading changes the bits are 0x10: 0x10 & 0x31 is nonzero, so the three
        // views are shown or hidden, while 0x10 & 0x2d is 0, so the title is not rewritten.
        if ((dirtyFlags & 0x31L) != 0) {
            this.closeBg.setVisibility(aiResourceGatherVmShowLoadingCloseBgAndroidVisibilityGoneCloseBgAndroidVisibilityVisible);
            this.smartDeviceGatherCloseIv.setVisibility(aiResourceGatherVmShowLoadingCloseBgAndroidVisibilityGoneCloseBgAndroidVisibilityVisible);
            this.titleTv.setVisibility(aiResourceGatherVmShowLoadingCloseBgAndroidVisibilityGoneCloseBgAndroidVisibilityVisible);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full rebind, after construction or invalidateAll, since no other path
            // sets 0x20.
            com.videogo.home.bindingadapter.HomePageBindingAdapter.setAiGatherBlurryBg(this.gatherBg, 25);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            // Name and count are passed together, so a change in either one rewrites the title
            // from both values.
            com.videogo.home.bindingadapter.HomePageBindingAdapter.setAiGatherListTitle(this.titleTv, aiResourceGatherVmGatherName, aiResourceGatherVmAiResourceCount);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20; it is
     * read and written only while holding the lock on this.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aiResourceGatherVM
        flag 2 (0x4L): aiResourceGatherVM.gatherName
        flag 3 (0x8L): aiResourceGatherVM.aiResourceCount
        flag 4 (0x10L): aiResourceGatherVM.showLoading
        flag 5 (0x20L): full rebind
        flag 6 (0x40L): showLoading is false
        flag 7 (0x80L): showLoading is true
    */
}
