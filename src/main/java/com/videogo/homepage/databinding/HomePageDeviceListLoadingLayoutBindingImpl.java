/*
 * Concrete binding for the loading layout. It shows the model's loadingDesc text in the TextView
 * and, on a full rebind only, hands the loading drawable to HomePageBindingAdapter.loadLoadingGif
 * for the image view. Setting a model registers it in observer slot 0, so a later loadingDesc
 * change sets a dirty bit and schedules a rebind. executeBindings takes the bits under the lock
 * and updates the text whenever any bit is set.
 */
package com.videogo.homepage.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;
import com.videogo.homepage.R;

public class HomePageDeviceListLoadingLayoutBindingImpl extends HomePageDeviceListLoadingLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayout from slot 0; in this class it is used only to clear its tag.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * TextView from slot 2 that receives loadingDesc.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * Bits: 0x1 means the model was replaced or all properties changed, 0x2 loadingDesc, 0x4 a
     * full rebind. -1 marks everything pending until invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1L;

    public HomePageDeviceListLoadingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views are collected: the root, the image view and the text view, in slots
        // 0, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HomePageDeviceListLoadingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot is used, for the loading model; slot 1 becomes loadingGifIv in the
        // parent.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        this.loadingGifIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first pass must carry bit 0x4, the only bit that loads the image.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the deviceListLoadingVm id is accepted; any other id returns false without touching
        // the binding.
        if (BR.deviceListLoadingVm == variableId) {
            setDeviceListLoadingVm((com.videogo.home.homepage.deviceListError.vm.DeviceListLoadingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceListLoadingVm(@Nullable com.videogo.home.homepage.deviceListError.vm.DeviceListLoadingVM DeviceListLoadingVm) {
        // Watches the new model in slot 0 and drops the old one, so loadingDesc changes on the new
        // model reach onFieldChange.
        updateRegistration(0, DeviceListLoadingVm);
        this.mDeviceListLoadingVm = DeviceListLoadingVm;
        synchronized(this) {
            // 0x1 is inside the 0x7 text mask, so the new model's text is read on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceListLoadingVm);
        // Schedules a pass instead of running executeBindings at once, so several setter calls in
        // a row can share one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceListLoadingVm((com.videogo.home.homepage.deviceListError.vm.DeviceListLoadingVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceListLoadingVm(com.videogo.home.homepage.deviceListError.vm.DeviceListLoadingVM DeviceListLoadingVm, int fieldId) {
        // Any property id other than _all and loadingDesc returns false, so no rebind is scheduled
        // for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.loadingDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take-and-clear under the lock: a change arriving during this pass sets a new bit and
            // gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceListLoadingVmLoadingDesc = null;
        com.videogo.home.homepage.deviceListError.vm.DeviceListLoadingVM deviceListLoadingVm = mDeviceListLoadingVm;

        // 0x7 includes all three bits, so the text is re-read for a new model, a loadingDesc
        // change or a full rebind; with no model it stays null.
        if ((dirtyFlags & 0x7L) != 0) {




                if (deviceListLoadingVm != null) {
                    // read deviceListLoadingVm.loadingDesc
                    deviceListLoadingVmLoadingDesc = deviceListLoadingVm.getLoadingDesc();
                }
        }
        // Only a full rebind (0x4) reloads the image, so replacing the model or changing its text
        // leaves the image as it is. The drawable is resolved through loadingGifIv.
        if ((dirtyFlags & 0x4L) != 0) {

            com.videogo.home.bindingadapter.HomePageBindingAdapter.loadLoadingGif(this.loadingGifIv, androidx.databinding.ViewDataBinding.getDrawableFromResource(loadingGifIv, R.drawable.loading));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: flags of 0x2 from a loadingDesc change update this text, while the image
            // block above is skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, deviceListLoadingVmLoadingDesc);
        }
    }
}
