/*
 * Binds the device-list empty-state layout to a family, a click presenter and an empty-state view
 * model. Each setter stores its variable, sets that variable's bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views that depend on them. The family's owner flag shows or hides the add-device button and
 * emptyTv, and the view model's description fills errorOrEmptyTv. A click on the button goes
 * through mCallback33 to the presenter, which is read at click time, while observable changes on
 * the view model arrive through onFieldChange and mark bits the same way.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;
import com.videogo.homepage.R;

public class HomePageLayoutDeviceListEmptyLayoutBindingImpl extends HomePageLayoutDeviceListEmptyLayoutBinding implements com.videogo.homepage.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no child layouts, so hasPendingBindings only needs to check
     * this binding's own flags.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding tag are found by id and placed in these slots of the bindings
        // array: the icon goes in slot 4 and the description row in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.error_or_empty_iv, 4);
        sViewsWithIds.put(R.id.error_or_empty_desc_ll, 5);
    }
    /**
     * The one listener instance, with source id 1, forwards clicks to _internalCallbackOnClick and
     * is attached to adDeviceBtn only on a full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback33;

    public HomePageLayoutDeviceListEmptyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slots 0 to 3 come from tagged views in the layout, and slots 4 and 5 come
        // from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public HomePageLayoutDeviceListEmptyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observable tracked here, the empty-state
        // view model in registration slot 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // These tags only locate views during mapping, so they are cleared and the views carry no
        // leftover markers.
        this.adDeviceBtn.setTag(null);
        this.emptyLl.setTag(null);
        this.emptyTv.setTag(null);
        this.errorOrEmptyTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.videogo.homepage.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with the full-rebind bit 0x10, so the first
        // executeBindings sets visibility, text and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because bit 0x10 alone is enough: each update test in
                // executeBindings (0x12, 0x10, 0x19) includes it.
                mDirtyFlags = 0x10L;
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
        // For an unknown id no field changes and false is returned.
        if (BR.currentFamily == variableId) {
            setCurrentFamily((com.videogo.model.v3.family.FamilyVo) variable);
        }
        else if (BR.clickPresenter == variableId) {
            setClickPresenter((com.videogo.home.homepage.presenter.HomePageClickPresenter) variable);
        }
        else if (BR.deviceListEmptyVm == variableId) {
            setDeviceListEmptyVm((com.videogo.home.homepage.deviceListError.vm.DeviceListEmptyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentFamily(@Nullable com.videogo.model.v3.family.FamilyVo CurrentFamily) {
        // Bit 0x2 feeds the visibility block. The family object itself is not registered for
        // changes, so a later change to its owner flag shows only after it is set again or
        // invalidateAll runs.
        this.mCurrentFamily = CurrentFamily;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currentFamily);
        super.requestRebind();
    }
    @Override
    public void setClickPresenter(@Nullable com.videogo.home.homepage.presenter.HomePageClickPresenter ClickPresenter) {
        // Bit 0x4 triggers no view update, because the click callback reads mClickPresenter when
        // the click happens, so a replacement takes effect at once.
        this.mClickPresenter = ClickPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickPresenter);
        super.requestRebind();
    }
    @Override
    public void setDeviceListEmptyVm(@Nullable com.videogo.home.homepage.deviceListError.vm.DeviceListEmptyVM DeviceListEmptyVm) {
        // Moves the observer in slot 0 onto the new view model, so its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, DeviceListEmptyVm);
        this.mDeviceListEmptyVm = DeviceListEmptyVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceListEmptyVm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceListEmptyVm((com.videogo.home.homepage.deviceListError.vm.DeviceListEmptyVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceListEmptyVm(com.videogo.home.homepage.deviceListError.vm.DeviceListEmptyVM DeviceListEmptyVm, int fieldId) {
        // BR._all means every property changed and is handled like a new view model (bit 0x1). A
        // change to deviceListEmptyDesc sets bit 0x8, and any other property returns false with no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.deviceListEmptyDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by changes made during
        // binding stay for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.videogo.model.v3.family.FamilyVo currentFamily = mCurrentFamily;
        java.lang.Boolean currentFamilyOwner = null;
        com.videogo.home.homepage.deviceListError.vm.DeviceListEmptyVM deviceListEmptyVm = mDeviceListEmptyVm;
        boolean currentFamilyOwnerGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxCurrentFamilyOwnerViewVISIBLEViewGONE = 0;
        java.lang.String deviceListEmptyVmDeviceListEmptyDesc = null;

        // Mask 0x12 means the family changed (0x2) or a full rebind is due (0x10). For example, a
        // null family or a null owner gives safeUnbox false and View.GONE, while an owner of
        // Boolean.TRUE gives View.VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {



                if (currentFamily != null) {
                    // read currentFamily.owner
                    currentFamilyOwner = currentFamily.getOwner();
                }


                // read ViewDataBinding.safeUnbox(currentFamily.owner)
                currentFamilyOwnerGet = androidx.databinding.ViewDataBinding.safeUnbox(currentFamilyOwner);
                // read ViewDataBinding.safeUnbox(currentFamily.owner) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxCurrentFamilyOwnerViewVISIBLEViewGONE = ((currentFamilyOwnerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x12L) != 0) {
                    if(currentFamilyOwnerGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // Mask 0x19 means the view model was replaced (0x1), its description changed (0x8) or a
        // full rebind is due (0x10). A null view model leaves the text null.
        if ((dirtyFlags & 0x19L) != 0) {



                if (deviceListEmptyVm != null) {
                    // read deviceListEmptyVm.deviceListEmptyDesc
                    deviceListEmptyVmDeviceListEmptyDesc = deviceListEmptyVm.getDeviceListEmptyDesc();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The button and the empty text share one visibility value, so they appear and
            // disappear together.
            this.adDeviceBtn.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCurrentFamilyOwnerViewVISIBLEViewGONE);
            this.emptyTv.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCurrentFamilyOwnerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener need not change with the presenter, because the callback reads
            // mClickPresenter on each click.
            this.adDeviceBtn.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorOrEmptyTv, deviceListEmptyVmDeviceListEmptyDesc);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickPresenter
        com.videogo.home.homepage.presenter.HomePageClickPresenter clickPresenter = mClickPresenter;
        // clickPresenter != null
        boolean clickPresenterJavaLangObjectNull = false;



        // With no presenter set, a click is ignored; sourceId is not checked because mCallback33
        // is the only callback routed here.
        clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
        if (clickPresenterJavaLangObjectNull) {


            clickPresenter.onAddDevice(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceListEmptyVm
        flag 1 (0x2L): currentFamily
        flag 2 (0x4L): clickPresenter
        flag 3 (0x8L): deviceListEmptyVm.deviceListEmptyDesc
        flag 4 (0x10L): null
        flag 5 (0x20L): ViewDataBinding.safeUnbox(currentFamily.owner) == false
        flag 6 (0x40L): ViewDataBinding.safeUnbox(currentFamily.owner) == true
    flag mapping end*/
}
