/*
 * Concrete binding for the resource item layout: it maps the five views, watches seven
 * ObservableFields of the ViewModel, and pushes only changed values into the views. Each change,
 * whether a new vm or clickPresenter from the setters or an observed field change reported through
 * onFieldChange, sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears
 * those bits under the lock, reads just the affected fields, re-points field observers with
 * updateRegistration, then applies text, color, visibility, icon and click listener for the bits
 * that were set. A click on the action icon reaches _internalCallbackOnClick, which forwards the
 * view and the current vm to the presenter.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;

/**
 * Implementing the generated Listener lets one OnClickListener object route clicks back here
 * tagged with a source id.
 */
public class DialogDeviceSmartCardMoreResourceItemViewBindingImpl extends DialogDeviceSmartCardMoreResourceItemViewBinding implements com.videogo.homepage.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: the layout has no included layouts and no views found only by id, so
     * every bound view is located through its binding tag.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final android.widget.FrameLayout mboundView4;
    // callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback27;

    public DialogDeviceSmartCardMoreResourceItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array; indices 0 to 4 are the root frame, name text,
        // status text, icon and loading frame used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogDeviceSmartCardMoreResourceItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observable local fields, numbered 0 to 6 to match the ids used in updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Views carry layout-assigned tags only so mapBindings can find them; clearing them
        // afterwards frees the tag for other uses.
        this.deviceResourceName.setTag(null);
        this.deviceResourceStatus.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Links the binding to its root view so a later bind call on that view returns this
        // binding.
        setRootTag(root);
        // listeners
        mCallback27 = new com.videogo.homepage.generated.callback.OnClickListener(this, 1);
        // Forces the first full bind; without it nothing would be written to the views until a
        // variable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 (flag 9) is part of every mask tested in executeBindings, so setting
                // it alone makes every read and every view update run, including the click
                // listener that depends only on this bit.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the constructor's invalidateAll the field starts as all ones, so this reports
            // pending work until the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for variable ids this layout does not declare, letting generic callers
        // detect an unknown variable.
        if (BR.vm == variableId) {
            setVm((com.videogo.home.aicard.deviceResourcesDialog.DeviceResourceVM) variable);
        }
        else if (BR.clickPresenter == variableId) {
            setClickPresenter((com.videogo.home.aicard.deviceResourcesDialog.DeviceResourceVHUtils) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.videogo.home.aicard.deviceResourcesDialog.DeviceResourceVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x80 (flag 7) is included in all seven field masks, so a new vm causes every
            // field to be re-read and re-registered.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClickPresenter(@Nullable com.videogo.home.aicard.deviceResourcesDialog.DeviceResourceVHUtils ClickPresenter) {
        this.mClickPresenter = ClickPresenter;
        synchronized(this) {
            // Bit 0x100 is in none of the masks used in executeBindings, so a new presenter
            // changes no view; the click callback reads mClickPresenter when the click happens.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.clickPresenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that field; any other id returns
        // false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowActionLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShowResourceActionIcon((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmResourceStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmResourceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmResourceActionIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmShowResourceStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmResourceStatusColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmShowActionLoading(androidx.databinding.ObservableField<java.lang.Boolean> VmShowActionLoading, int fieldId) {
        // Only a whole-field change, reported as BR._all, marks the bit; returning true asks the
        // base class to schedule a rebind. The six handlers below follow the same rule for bits
        // 0x2 through 0x40.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmShowResourceActionIcon(androidx.databinding.ObservableField<java.lang.Boolean> VmShowResourceActionIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmResourceStatusText(androidx.databinding.ObservableField<java.lang.String> VmResourceStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmResourceName(androidx.databinding.ObservableField<java.lang.String> VmResourceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmResourceActionIcon(androidx.databinding.ObservableField<java.lang.String> VmResourceActionIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmShowResourceStatus(androidx.databinding.ObservableField<java.lang.Boolean> VmShowResourceStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmResourceStatusColor(androidx.databinding.ObservableField<java.lang.Integer> VmResourceStatusColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives while views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmShowActionLoadingViewVISIBLEViewGONE = 0;
        int vmShowResourceActionIconViewVISIBLEViewINVISIBLE = 0;
        java.lang.String vmResourceStatusTextGet = null;
        java.lang.String vmResourceNameGet = null;
        java.lang.String vmResourceActionIconGet = null;
        int vmShowResourceStatusViewVISIBLEViewGONE = 0;
        int vmResourceStatusColorInt = 0;
        java.lang.Integer vmResourceStatusColorGet = null;
        boolean vmShowActionLoadingGet = false;
        boolean vmShowResourceActionIconGet = false;
        boolean vmShowResourceStatusGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmResourceStatusText = null;
        androidx.databinding.ObservableField<java.lang.String> vmResourceName = null;
        androidx.databinding.ObservableField<java.lang.String> vmResourceActionIcon = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmShowActionLoading = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmShowResourceActionIcon = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmShowResourceStatus = null;
        // When vm is null every field reference stays null, so booleans fall back to false,
        // strings to null and the color to 0.
        com.videogo.home.aicard.deviceResourcesDialog.DeviceResourceVM vm = mVm;
        androidx.databinding.ObservableField<java.lang.Integer> vmResourceStatusColor = null;

        // 0x2ff covers flags 0 to 7 and 9, that is any watched field, a new vm, or a full
        // invalidation; a presenter-only change skips all reads.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // 0x281 combines flag 0 (showActionLoading), flag 7 (vm) and flag 9 (invalidate all);
            // each block below uses the same pattern with its own field bit.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (vm != null) {
                        // read vm.showActionLoading
                        vmShowActionLoading = vm.getShowActionLoading();
                    }
                    // Moves the observer for id 0 from the previously bound field to this one, or
                    // drops it when null, so later changes to this field reach onFieldChange.
                    updateRegistration(0, vmShowActionLoading);

                    // read vm.showActionLoading.get()
                    vmShowActionLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox((vmShowActionLoading != null ? vmShowActionLoading.get() : null));
                    if ((dirtyFlags & 0x281L) != 0) {
                        if(vmShowActionLoadingGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                // read vm.showActionLoading.get() ? View.VISIBLE : View.GONE
                vmShowActionLoadingViewVISIBLEViewGONE = ((vmShowActionLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x282 tests flag 1, the action-icon visibility field.
            if ((dirtyFlags & 0x282L) != 0) {

                    if (vm != null) {
                        // read vm.showResourceActionIcon
                        vmShowResourceActionIcon = vm.getShowResourceActionIcon();
                    }
                    updateRegistration(1, vmShowResourceActionIcon);

                    // read vm.showResourceActionIcon.get()
                    vmShowResourceActionIconGet = androidx.databinding.ViewDataBinding.safeUnbox((vmShowResourceActionIcon != null ? vmShowResourceActionIcon.get() : null));
                    if ((dirtyFlags & 0x282L) != 0) {
                        if(vmShowResourceActionIconGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                // read vm.showResourceActionIcon.get() ? View.VISIBLE : View.INVISIBLE
                vmShowResourceActionIconViewVISIBLEViewINVISIBLE = ((vmShowResourceActionIconGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x284 tests flag 2; a null field leaves the status text null.
            if ((dirtyFlags & 0x284L) != 0) {

                    if (vm != null) {
                        // read vm.resourceStatusText
                        vmResourceStatusText = vm.getResourceStatusText();
                    }
                    updateRegistration(2, vmResourceStatusText);


                    if (vmResourceStatusText != null) {
                        // read vm.resourceStatusText.get()
                        vmResourceStatusTextGet = vmResourceStatusText.get();
                    }
            }
            // 0x288 tests flag 3, the resource name.
            if ((dirtyFlags & 0x288L) != 0) {

                    if (vm != null) {
                        // read vm.resourceName
                        vmResourceName = vm.getResourceName();
                    }
                    updateRegistration(3, vmResourceName);


                    if (vmResourceName != null) {
                        // read vm.resourceName.get()
                        vmResourceNameGet = vmResourceName.get();
                    }
            }
            // 0x290 tests flag 4, the icon value passed to the image adapter.
            if ((dirtyFlags & 0x290L) != 0) {

                    if (vm != null) {
                        // read vm.resourceActionIcon
                        vmResourceActionIcon = vm.getResourceActionIcon();
                    }
                    updateRegistration(4, vmResourceActionIcon);


                    if (vmResourceActionIcon != null) {
                        // read vm.resourceActionIcon.get()
                        vmResourceActionIconGet = vmResourceActionIcon.get();
                    }
            }
            // 0x2a0 tests flag 5, status visibility, using GONE when hidden.
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (vm != null) {
                        // read vm.showResourceStatus
                        vmShowResourceStatus = vm.getShowResourceStatus();
                    }
                    updateRegistration(5, vmShowResourceStatus);

                    // read vm.showResourceStatus.get()
                    vmShowResourceStatusGet = androidx.databinding.ViewDataBinding.safeUnbox((vmShowResourceStatus != null ? vmShowResourceStatus.get() : null));
                    if ((dirtyFlags & 0x2a0L) != 0) {
                        if(vmShowResourceStatusGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                // read vm.showResourceStatus.get() ? View.VISIBLE : View.GONE
                vmShowResourceStatusViewVISIBLEViewGONE = ((vmShowResourceStatusGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2c0 tests flag 6, the status color.
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (vm != null) {
                        // read vm.resourceStatusColor
                        vmResourceStatusColor = vm.getResourceStatusColor();
                    }
                    updateRegistration(6, vmResourceStatusColor);


                    if (vmResourceStatusColor != null) {
                        // read vm.resourceStatusColor.get()
                        vmResourceStatusColorGet = vmResourceStatusColor.get();
                    }
                // unbox vm.resourceStatusColor.get()
                vmResourceStatusColorInt = androidx.databinding.ViewDataBinding.safeUnbox(vmResourceStatusColorGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x288L) != 0) {
            // Each write uses the same mask as the read that produced its value, so a view is
            // touched only when that value was recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceResourceName, vmResourceNameGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceResourceStatus, vmResourceStatusTextGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            // The status text view gets text, visibility and color from three separate fields,
            // each updated independently.
            this.deviceResourceStatus.setVisibility(vmShowResourceStatusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            this.deviceResourceStatus.setTextColor(vmResourceStatusColorInt);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            this.mboundView3.setVisibility(vmShowResourceActionIconViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Set only on full invalidation, since the callback object never changes and looks up
            // vm and presenter at click time.
            this.mboundView3.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            // The icon value, possibly null, goes to the app's setImageNet binding adapter rather
            // than a standard setter.
            com.videogo.home.bindingadapter.HomePageBindingAdapter.setImageNet(this.mboundView3, vmResourceActionIconGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // The loading frame shows only while showActionLoading is true.
            this.mboundView4.setVisibility(vmShowActionLoadingViewVISIBLEViewGONE);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.videogo.home.aicard.deviceResourcesDialog.DeviceResourceVM vm = mVm;
        // clickPresenter
        com.videogo.home.aicard.deviceResourcesDialog.DeviceResourceVHUtils clickPresenter = mClickPresenter;
        // clickPresenter != null
        boolean clickPresenterJavaLangObjectNull = false;



        // sourceId is not checked because this layout has a single callback (id 1). With no
        // presenter the click does nothing; vm is passed as read at click time and may be null.
        clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
        if (clickPresenterJavaLangObjectNull) {



            clickPresenter.onActionBtnClick(callbackArg_0, vm);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showActionLoading
        flag 1 (0x2L): vm.showResourceActionIcon
        flag 2 (0x4L): vm.resourceStatusText
        flag 3 (0x8L): vm.resourceName
        flag 4 (0x10L): vm.resourceActionIcon
        flag 5 (0x20L): vm.showResourceStatus
        flag 6 (0x40L): vm.resourceStatusColor
        flag 7 (0x80L): vm
        flag 8 (0x100L): clickPresenter
        flag 9 (0x200L): null
        flag 10 (0x400L): vm.showResourceActionIcon.get() ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): vm.showResourceActionIcon.get() ? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): vm.showActionLoading.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.showActionLoading.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): vm.showResourceStatus.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): vm.showResourceStatus.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
