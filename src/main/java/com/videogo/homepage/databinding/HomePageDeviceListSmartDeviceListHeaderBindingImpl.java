/*
 * Binds a header view model to one TextView: the view shows the model's title, and a long-click
 * handler is attached or detached according to the model's longClickAble value. The model is
 * observed through local field slot 0. Its property-change callbacks set bits in mDirtyFlags.
 * executeBindings takes a copy of those bits, clears them under the lock, and then pushes only the
 * values whose bits were set. Long clicks go through mCallback6 into _internalCallbackOnLongClick.
 * That method reads whatever model is current at click time and forwards the event to it.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;

public class HomePageDeviceListSmartDeviceListHeaderBindingImpl extends HomePageDeviceListSmartDeviceListHeaderBinding implements com.videogo.homepage.generated.callback.OnLongClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views mapped by id,
     * so mapBindings finds only the tagged TextView at index 0.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    public final android.view.View.OnLongClickListener mCallback6;

    public HomePageDeviceListSmartDeviceListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of mapped views, so the array passed on holds just the TextView at
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public HomePageDeviceListSmartDeviceListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the local field count: one observable slot, used by the header model at
        // index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag that mapBindings used to locate the view, now that the view is held in
        // deviceListTitleTv.
        this.deviceListTitleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.videogo.homepage.generated.callback.OnLongClickListener(this, 1);
        // Runs after mCallback6 is assigned, so the first executeBindings already has a listener
        // to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) is contained in both 0xb and 0xd, so the next executeBindings
                // refreshes both the text and the long-click state.
                mDirtyFlags = 0x8L;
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
        if (BR.smartDeviceListHeader == variableId) {
            setSmartDeviceListHeader((com.videogo.home.aicard.vm.DeviceListSmartDeviceListHeaderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSmartDeviceListHeader(@Nullable com.videogo.home.aicard.vm.DeviceListSmartDeviceListHeaderVM SmartDeviceListHeader) {
        // Moves observation of slot 0 to the new model and drops the old one, so callbacks from a
        // replaced model stop marking this binding dirty.
        updateRegistration(0, SmartDeviceListHeader);
        this.mSmartDeviceListHeader = SmartDeviceListHeader;
        synchronized(this) {
            // Bit 0x1 is in both 0xb and 0xd, so a new model re-reads the title and longClickAble.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.smartDeviceListHeader);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSmartDeviceListHeader((com.videogo.home.aicard.vm.DeviceListSmartDeviceListHeaderVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSmartDeviceListHeader(com.videogo.home.aicard.vm.DeviceListSmartDeviceListHeaderVM SmartDeviceListHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.longClickAble) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other property id is ignored and returns false, so no rebind is scheduled for it.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive during this pass set fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String smartDeviceListHeaderTitle = null;
        boolean smartDeviceListHeaderLongClickAble = false;
        com.videogo.home.aicard.vm.DeviceListSmartDeviceListHeaderVM smartDeviceListHeader = mSmartDeviceListHeader;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // With a null model both reads are skipped, so the view gets null text and
                    // long-clicking is turned off.
                    if (smartDeviceListHeader != null) {
                        // read smartDeviceListHeader.longClickAble
                        smartDeviceListHeaderLongClickAble = smartDeviceListHeader.isLongClickAble();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (smartDeviceListHeader != null) {
                        // read smartDeviceListHeader.title
                        smartDeviceListHeaderTitle = smartDeviceListHeader.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceListTitleTv, smartDeviceListHeaderTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The third argument turns long-clickability on or off, while the same listener object
            // stays attached.
            androidx.databinding.adapters.ViewBindingAdapter.setOnLongClick(this.deviceListTitleTv, mCallback6, smartDeviceListHeaderLongClickAble);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View view) {
        // smartDeviceListHeader
        com.videogo.home.aicard.vm.DeviceListSmartDeviceListHeaderVM smartDeviceListHeader = mSmartDeviceListHeader;
        // smartDeviceListHeader != null
        boolean smartDeviceListHeaderJavaLangObjectNull = false;



        // The model is read when the click happens, not when binding runs, and a null model
        // returns false, so the long click is reported as not consumed.
        smartDeviceListHeaderJavaLangObjectNull = (smartDeviceListHeader) != (null);
        if (smartDeviceListHeaderJavaLangObjectNull) {




            return smartDeviceListHeader.onDeviceListAreaHeaderLongClick(view);
        }
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smartDeviceListHeader
        flag 1 (0x2L): smartDeviceListHeader.title
        flag 2 (0x4L): smartDeviceListHeader.longClickAble
        flag 3 (0x8L): null
    flag mapping end*/
}
