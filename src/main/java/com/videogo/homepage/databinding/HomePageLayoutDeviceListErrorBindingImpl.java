/*
 * Binds the device-list error layout to a status object, a click presenter and an error view
 * model. Setters and observable callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, refreshes the error text, and attaches the retry
 * listener on a full rebind. A click on errorTryTv passes through mCallback29 to the presenter
 * together with the current status, both read at click time. The status and the error view model
 * are observed in registration slots 0 and 1.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;
import com.videogo.homepage.R;

public class HomePageLayoutDeviceListErrorBindingImpl extends HomePageLayoutDeviceListErrorBinding implements com.videogo.homepage.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Untagged views are found by id: the icon fills slot 3 and the description row fills slot
        // 4 of the bindings array.
        sViewsWithIds.put(R.id.error_iv, 3);
        sViewsWithIds.put(R.id.error_desc_ll, 4);
    }
    /**
     * Source id 1; this is the only click callback, and it is bound to errorTryTv.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback29;

    public HomePageLayoutDeviceListErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slots 0 to 2 come from tagged views, and slots 3 and 4 come from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HomePageLayoutDeviceListErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives slot 0 for observing status and slot 1 for the error view
        // model.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.errorOrEmptyLl.setTag(null);
        this.errorTryTv.setTag(null);
        this.errorTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.videogo.homepage.generated.callback.OnClickListener(this, 1);
        // Sets only the full-rebind bit 0x10, which each update test in executeBindings includes,
        // so the first pass sets both the text and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false without touching state.
        if (BR.status == variableId) {
            setStatus((com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM) variable);
        }
        else if (BR.clickPresenter == variableId) {
            setClickPresenter((com.videogo.home.homepage.presenter.HomePageClickPresenter) variable);
        }
        else if (BR.deviceListErrorVm == variableId) {
            setDeviceListErrorVm((com.videogo.home.homepage.deviceListError.vm.DeviceListErrorVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM Status) {
        // Status is observed in slot 0, but its bit 0x1 is in neither update mask. It is used only
        // when the retry button is clicked.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    @Override
    public void setClickPresenter(@Nullable com.videogo.home.homepage.presenter.HomePageClickPresenter ClickPresenter) {
        this.mClickPresenter = ClickPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickPresenter);
        super.requestRebind();
    }
    @Override
    public void setDeviceListErrorVm(@Nullable com.videogo.home.homepage.deviceListError.vm.DeviceListErrorVM DeviceListErrorVm) {
        // Slot 1 observes the error view model, and its bit 0x2 refreshes the error text.
        updateRegistration(1, DeviceListErrorVm);
        this.mDeviceListErrorVm = DeviceListErrorVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.deviceListErrorVm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the registration slot to its handler; an unknown slot schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM) object, fieldId);
            case 1 :
                return onChangeDeviceListErrorVm((com.videogo.home.homepage.deviceListError.vm.DeviceListErrorVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM Status, int fieldId) {
        // For status, only a whole-object change (BR._all) counts; property-specific changes
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceListErrorVm(com.videogo.home.homepage.deviceListError.vm.DeviceListErrorVM DeviceListErrorVm, int fieldId) {
        // A whole-object change marks the view model dirty (0x2), and a change to
        // deviceListErrorDesc alone marks 0x8. Both lead to setText on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.deviceListErrorDesc) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during binding stay for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.videogo.home.homepage.deviceListError.vm.DeviceListErrorVM deviceListErrorVm = mDeviceListErrorVm;
        java.lang.String deviceListErrorVmDeviceListErrorDesc = null;

        // Mask 0x1a means the view model was replaced (0x2), its description changed (0x8) or a
        // full rebind is due (0x10). For example, after setStatus alone the flags are 0x1, the
        // test fails and the text is left as it is.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (deviceListErrorVm != null) {
                    // read deviceListErrorVm.deviceListErrorDesc
                    deviceListErrorVmDeviceListErrorDesc = deviceListErrorVm.getDeviceListErrorDesc();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Replacing the presenter needs no rebind, because the callback reads the field on
            // each click.
            this.errorTryTv.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null view model yields null text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTv, deviceListErrorVmDeviceListErrorDesc);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickPresenter
        com.videogo.home.homepage.presenter.HomePageClickPresenter clickPresenter = mClickPresenter;
        // status
        com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM status = mStatus;
        // clickPresenter != null
        boolean clickPresenterJavaLangObjectNull = false;



        // With no presenter the click does nothing; status is passed on even when it is null.
        clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
        if (clickPresenterJavaLangObjectNull) {


            clickPresenter.onGroupLoadRetry(callbackArg_0, status);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): deviceListErrorVm
        flag 2 (0x4L): clickPresenter
        flag 3 (0x8L): deviceListErrorVm.deviceListErrorDesc
        flag 4 (0x10L): null
    flag mapping end*/
}
