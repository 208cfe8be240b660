/*
 * Concrete binding for the intelligent-scene layout, whose only view is the root FrameLayout and
 * which binds no model property to any view. The constructor clears the root's tag and schedules a
 * first pass. setIntelligentScene only stores the model, and executeBindings only clears the dirty
 * bits, so this class never changes the view's contents.
 */
package com.videogo.homepage.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;

public class HomePageDeviceListIntelligentSceneBindingImpl extends HomePageDeviceListIntelligentSceneBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a change of the whole model and 0x2 a full rebind; -1 keeps hasPendingBindings
     * true until invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;

    public HomePageDeviceListIntelligentSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one view, the root FrameLayout in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public HomePageDeviceListIntelligentSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot is reserved for the scene model.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            );
        this.intelligentSceneFl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the intelligentScene id and returns false for any other; a value of another
        // type fails the cast.
        if (BR.intelligentScene == variableId) {
            setIntelligentScene((com.videogo.home.homepage.vewModel.DeviceListIntelligentSceneVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIntelligentScene(@Nullable com.videogo.home.homepage.vewModel.DeviceListIntelligentSceneVM IntelligentScene) {
        // Only stores the model for getIntelligentScene; it sets no dirty bit and requests no
        // rebind, since no view reads the model.
        this.mIntelligentScene = IntelligentScene;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observer slot 0 is handled; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIntelligentScene((com.videogo.home.homepage.vewModel.DeviceListIntelligentSceneVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIntelligentScene(com.videogo.home.homepage.vewModel.DeviceListIntelligentSceneVM IntelligentScene, int fieldId) {
        // Only a change of all properties at once is tracked; any single property id returns false
        // and schedules nothing.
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
        // nothing is bound in this layout; only clear the pending flags
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
