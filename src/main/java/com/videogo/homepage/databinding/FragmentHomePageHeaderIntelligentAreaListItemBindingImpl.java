/*
 * Binds one intelligent-area card: it shows the VM's image URL through
 * IntelligentImageAdapter.loadIntelligentImage and the VM's name in the text view, and forwards
 * card clicks to the VM. setVM and the two observable fields each set their own dirty bit.
 * executeBindings takes a snapshot of the bits and clears them under the lock, re-registers each
 * observable field it reads, and then updates only the views whose inputs changed. The click
 * listener is created once in the constructor and attached only when bit 0x8 is set.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;

/**
 * Implements the callback listener so the OnClickListener built with source id 1 calls back into
 * _internalCallbackOnClick.
 */
public class FragmentHomePageHeaderIntelligentAreaListItemBindingImpl extends FragmentHomePageHeaderIntelligentAreaListItemBinding implements com.videogo.homepage.generated.callback.OnClickListener.Listener {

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
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public FragmentHomePageHeaderIntelligentAreaListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, one per view; sViewsWithIds is null because no view is found by id, only by
        // the tags the layout marks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentHomePageHeaderIntelligentAreaListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 tracks VM.name and slot 1 tracks VM.url for onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.videogo.homepage.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones field initializer runs before the constructor body, so this leaves
                // only 0x8. Because 0x8 falls inside masks 0xd and 0xe, executeBindings still
                // rereads name and url and reloads the image and text.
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
        if (BR.VM == variableId) {
            setVM((com.videogo.home.intelligent.IntelligentAreaVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVM(@Nullable com.videogo.home.intelligent.IntelligentAreaVM VM) {
        this.mVM = VM;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new VM refreshes the image and text, and the
            // next executeBindings moves the registrations to the new VM's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.VM);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; an unknown
        // slot reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeVMName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeVMUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMName(androidx.databinding.ObservableField<java.lang.String> VMName, int fieldId) {
        // Only a whole-field notification counts; BR._all is the id an ObservableField sends from
        // set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 falls in 0xd only, so a name change updates the text without
                    // reloading the image.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMUrl(androidx.databinding.ObservableField<java.lang.String> VMUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 falls in 0xe only, so a url change reloads the image and leaves the
                    // text alone.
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
            // Copy and clear under the lock so that a change arriving during the view updates sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> VMName = null;
        java.lang.String VMNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> VMUrl = null;
        com.videogo.home.intelligent.IntelligentAreaVM vM = mVM;
        java.lang.String vMUrlGet = null;

        // 0xf covers all four bits. Example: dirtyFlags 0x2 gives 0x2 & 0xd = 0 and 0x2 & 0xe =
        // 0x2, so only url is read and only the image is reloaded.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                if (vM != null) {
                    // read VM.name
                    VMName = vM.getName();
                }
                // Registering null, when vM or its name is null, drops any listener left on the
                // previous name field.
                updateRegistration(0, VMName);

                if (VMName != null) {
                    // read VM.name.get()
                    VMNameGet = VMName.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (vM != null) {
                    // read VM.url
                    VMUrl = vM.getUrl();
                }
                // Keeps slot 1 pointing at the current url field, so its later changes reach
                // onChangeVMUrl.
                updateRegistration(1, VMUrl);

                if (VMUrl != null) {
                    // read VM.url.get()
                    vMUrlGet = VMUrl.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only when 0x8 is set; the callback reads mVM at click time, so a later
            // setVM needs no reattach.
            this.mboundView0.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // vMUrlGet is null when the VM or its url is null, and that null is passed to
            // loadIntelligentImage as is.
            com.videogo.home.intelligent.IntelligentImageAdapter.loadIntelligentImage(this.mboundView1, vMUrlGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // rebinding the same name costs no relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, VMNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.videogo.home.intelligent.IntelligentAreaVM vM = mVM;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Clicks before any VM is set do nothing.
        vmJavaLangObjectNull = (vM) != (null);
        if (vmJavaLangObjectNull) {


            vM.executeIntelligent(callbackArg_0);
        }
    }
    // dirty flags: 0x1 VM.name, 0x2 VM.url, 0x4 VM, 0x8 set by invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}
