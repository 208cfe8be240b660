/*
 * Keeps the failure layout's views in step with a CommonLoadFailVm by tracking changed vm
 * properties as bits in mDirtyFlags. setVm and the vm's property notifications set bits and
 * request a rebind. executeBindings then takes and clears the mask under the instance lock, reads
 * only the affected getters and writes text and visibility to the matching views. Clicks on the
 * two buttons reach _internalCallbackOnClick through mCallback1 and mCallback2, which forwards
 * them to the vm's OnActionListener.
 */
package com.videogo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.user.BR;

public class FragmentCommonLoadFailBindingImpl extends FragmentCommonLoadFailBinding implements com.videogo.user.generated.callback.OnClickListener.Listener {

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
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public FragmentCommonLoadFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a six-slot array by view position; there are no
        // included layouts and no id-only views, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentCommonLoadFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root layout, 1 image, 2 title text, 3 description text, 4 action button, 5
        // secondary action; the 1 is the single observed object, the vm in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Each mapped view's tag is cleared once the view has been picked up, and the root gets
        // its own tag through setRootTag.
        this.actionBtn.setTag(null);
        this.loadFailIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.subActionBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.videogo.user.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.videogo.user.generated.callback.OnClickListener(this, 2);
        // Marks the view stale before any vm is set, so the first executeBindings attaches the
        // click listeners and writes empty values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x40 is still enough, because every mask tested in
                // executeBindings (0x7f, 0x45, 0x43, 0x49, 0x51, 0x61) contains it, so every view
                // is refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value mDirtyFlags starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.videogo.user.commonloadfail.CommonLoadFailVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.videogo.user.commonloadfail.CommonLoadFailVm Vm) {
        // Observes the new vm in slot 0, so its property changes arrive at onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so a new vm makes the next pass reread every
            // getter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot reports no change and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.videogo.user.commonloadfail.CommonLoadFailVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.videogo.user.commonloadfail.CommonLoadFailVm Vm, int fieldId) {
        // BR._all means every property may have changed; it sets 0x1, which covers all views, in
        // the same way as a new vm.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each property sets its own bit so that only its views are rewritten; for example, a
        // title change sets 0x4, which only the 0x45 mask contains, so only the title view is
        // updated.
        if (fieldId == BR.showIcn) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.desc) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.actionDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.subActionDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // An unrecognised property id returns false, and no rebind is requested.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock, so a change that arrives while the
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmTitleVisibility = 0;
        int vmShowIcnViewVisibilityGone = 0;
        java.lang.String vmTitle = null;
        java.lang.String vmDesc = null;
        java.lang.String vmActionDesc = null;
        boolean vmShowIcn = false;
        java.lang.String vmSubActionDesc = null;
        // Reads the vm once; if it is null, every string stays null and showIcn stays false, so
        // the texts are cleared and both the title and the image become GONE.
        com.videogo.user.commonloadfail.CommonLoadFailVm vm = mVm;

        // 0x7f covers the vm, the five properties and the listener bit, so reads are skipped
        // entirely only if nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The title is read when the vm, title or listener bit is set; a null or empty title
            // gives GONE, while any other text, e.g. "Retry", gives VISIBLE.
            if ((dirtyFlags & 0x45L) != 0) {
                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }


                    // read TextUtils.isEmpty(vm.title)
                    vmTitleVisibility = android.text.TextUtils.isEmpty(vmTitle) ? android.view.View.GONE : android.view.View.VISIBLE;

                if ((dirtyFlags & 0x45L) != 0) {
                    if(vmTitleVisibility==android.view.View.GONE) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // The icon visibility depends on the vm, showIcn and listener bits: true maps to
            // VISIBLE and false to GONE.
            if ((dirtyFlags & 0x43L) != 0) {


                    if (vm != null) {
                        // read vm.showIcn
                        vmShowIcn = vm.isShowIcn();
                    }
                if((dirtyFlags & 0x43L) != 0) {
                    if(vmShowIcn) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read vm.showIcn ? View.VISIBLE : View.GONE
                    vmShowIcnViewVisibilityGone = vmShowIcn ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The description, action text and secondary action text below follow the same rule,
            // each with its own property bit plus 0x1 and 0x40.
            if ((dirtyFlags & 0x49L) != 0) {


                    if (vm != null) {
                        // read vm.desc
                        vmDesc = vm.getDesc();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {


                    if (vm != null) {
                        // read vm.actionDesc
                        vmActionDesc = vm.getActionDesc();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {


                    if (vm != null) {
                        // read vm.subActionDesc
                        vmSubActionDesc = vm.getSubActionDesc();
                    }
            }
        }
        // Listeners are attached only when 0x40 is set, which happens in invalidateAll; a plain
        // property change does not reattach them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.actionBtn.setOnClickListener(mCallback1);
            this.subActionBtn.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionBtn, vmActionDesc);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.loadFailIv.setVisibility(vmShowIcnViewVisibilityGone);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitle);
            // The title's text and visibility are written in the same step, so an empty title
            // leaves no blank row.
            this.mboundView2.setVisibility(vmTitleVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmDesc);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subActionBtn, vmSubActionDesc);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.videogo.user.commonloadfail.CommonLoadFailVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.getOnActionListener()
        com.videogo.user.commonloadfail.CommonLoadFailVm.OnActionListener vmGetOnActionListener = null;
        // vm.getOnActionListener() != null
        boolean vmGetOnActionListenerJavaLangObjectNull = false;



        // sourceId 1 is the action button and calls onAction; 2 is the secondary action view and
        // calls onSubAction, each with the clicked view.
        switch(sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // A click with no vm, or with a vm that has no OnActionListener, is ignored.
                if (vmJavaLangObjectNull) {


                    // vm.getOnActionListener()
                    vmGetOnActionListener = vm.getOnActionListener();

                    // vm.getOnActionListener() != null
                    vmGetOnActionListenerJavaLangObjectNull = (vmGetOnActionListener) != (null);
                    if (vmGetOnActionListenerJavaLangObjectNull) {


                        vmGetOnActionListener.onAction(callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // vm.getOnActionListener()
                    vmGetOnActionListener = vm.getOnActionListener();

                    // vm.getOnActionListener() != null
                    vmGetOnActionListenerJavaLangObjectNull = (vmGetOnActionListener) != (null);
                    if (vmGetOnActionListenerJavaLangObjectNull) {


                        vmGetOnActionListener.onSubAction(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 vm, 0x2 showIcn, 0x4 title, 0x8 desc, 0x10 actionDesc, 0x20 subActionDesc, 0x40 listeners
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
