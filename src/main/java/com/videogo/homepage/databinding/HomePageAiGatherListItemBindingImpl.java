/*
 * Locates the four views of the AI-gather list item, observes the item view model in slot 0 and
 * shows the model's resource name in smartDeviceNameTv. A new model sets bit 0x1, an
 * aiResourceInfo change sets 0x2 and invalidateAll sets 0x4. Each of these requests a rebind, and
 * executeBindings clears the bits under the lock and re-reads the name when any bit is set. The
 * image and card views are only located here, never bound.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;
import com.videogo.homepage.R;

public class HomePageAiGatherListItemBindingImpl extends HomePageAiGatherListItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take indexes 2 and 3. The tagged root and name view are 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_pic, 2);
        sViewsWithIds.put(R.id.gather_rn_ai_card, 3);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public HomePageAiGatherListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one for each view index used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HomePageAiGatherListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.videogo.home.widget.RoundFrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate the root and the name view.
        this.smartDeviceListItemView.setTag(null);
        this.smartDeviceNameTv.setTag(null);
        setRootTag(root);
        // Overwrites the initial all-ones flags with the 0x4 full-refresh bit, so the name is set
        // on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false. A value of another type fails at the cast.
        if (BR.aiGatherListItemVM == variableId) {
            setAiGatherListItemVM((com.videogo.home.aigather.vm.AiGatherListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAiGatherListItemVM(@Nullable com.videogo.home.aigather.vm.AiGatherListItemVM AiGatherListItemVM) {
        // Moves observation to the new model, so its property notifications reach onFieldChange.
        updateRegistration(0, AiGatherListItemVM);
        this.mAiGatherListItemVM = AiGatherListItemVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.aiGatherListItemVM);
        // The getter sees the new model at once, but the text changes only on the next binding
        // pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAiGatherListItemVM((com.videogo.home.aigather.vm.AiGatherListItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAiGatherListItemVM(com.videogo.home.aigather.vm.AiGatherListItemVM AiGatherListItemVM, int fieldId) {
        // _all and aiResourceInfo both lead to the same name refresh, since every bit is in the
        // 0x7 mask.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.aiResourceInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other properties return false and cause no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are copied and zeroed under the lock, a change during this pass
        // schedules its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String aiGatherListItemVmAiResourceInfoName = null;
        com.videogo.model.v3.device.AiResourceInfo aiGatherListItemVmAiResourceInfo = null;
        com.videogo.home.aigather.vm.AiGatherListItemVM aiGatherListItemVM = mAiGatherListItemVM;

        // 0x7 covers all three bits, so any pending change re-reads the name. A null model or null
        // aiResourceInfo leaves the name null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (aiGatherListItemVM != null) {
                    // read aiGatherListItemVM.aiResourceInfo
                    aiGatherListItemVmAiResourceInfo = aiGatherListItemVM.getAiResourceInfo();
                }


                if (aiGatherListItemVmAiResourceInfo != null) {
                    // read aiGatherListItemVM.aiResourceInfo.name
                    aiGatherListItemVmAiResourceInfoName = aiGatherListItemVmAiResourceInfo.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs under the same 0x7 test as the read, so the text is written on every pass that
            // re-read the name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smartDeviceNameTv, aiGatherListItemVmAiResourceInfoName);
        }
    }
}
