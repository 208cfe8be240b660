/*
 * Binds the prompt area: it shows or hides the network-error strip and fills its text, fills the
 * family name, shows the add-device icon only to the family owner, and routes four clicks to a
 * PromptAreaClick presenter. Setters store a variable, set a dirty bit and request a rebind.
 * Property changes on the observed HomePageHeaderVM reach onFieldChange and set finer bits.
 * executeBindings takes a snapshot of the mask, clears it, reads only the values behind set bits,
 * and writes the matching views. Click listeners are built once in the constructor and attached on
 * the first full bind, and each click is dispatched by source id.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;

public class HomePageFragmentPromptAreaBindingImpl extends HomePageFragmentPromptAreaBinding implements com.videogo.homepage.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all seven views are found by their layout tags. mapBindings fills slots
        // 0 through 6.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout netErrorLayout;
    @NonNull
    public final android.widget.LinearLayout familyLayout;
    @NonNull
    public final android.widget.TextView familyNameTv;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final android.widget.ImageView addDeviceIcon;
    // callbacks
    @Nullable
    public final android.view.View.OnClickListener mSearchClickCallback;
    @Nullable
    public final android.view.View.OnClickListener mAddDeviceClickCallback;
    @Nullable
    public final android.view.View.OnClickListener mNetErrorClickCallback;
    @Nullable
    public final android.view.View.OnClickListener mFamilyClickCallback;
    // dirty flag
    public long mDirtyFlags = -1L;
    public HomePageFragmentPromptAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public HomePageFragmentPromptAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the HomePageHeaderVM is observed, in local slot 0. netErrorTv comes from slot 2 and
        // is handed to the base class, which assigns it.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.netErrorLayout = (android.widget.LinearLayout) bindings[1];
        this.netErrorLayout.setTag(null);
        this.familyLayout = (android.widget.LinearLayout) bindings[3];
        this.familyLayout.setTag(null);
        this.familyNameTv = (android.widget.TextView) bindings[4];
        this.familyNameTv.setTag(null);
        this.searchIcon = (android.widget.ImageView) bindings[5];
        this.searchIcon.setTag(null);
        this.addDeviceIcon = (android.widget.ImageView) bindings[6];
        this.addDeviceIcon.setTag(null);
        // netErrorTv is assigned by the superclass constructor, but its marker tag is cleared here
        // together with the other views.
        this.netErrorTv.setTag(null);
        setRootTag(root);
        // listeners
        mSearchClickCallback = new com.videogo.homepage.generated.callback.OnClickListener(this, 3);
        mAddDeviceClickCallback = new com.videogo.homepage.generated.callback.OnClickListener(this, 4);
        mNetErrorClickCallback = new com.videogo.homepage.generated.callback.OnClickListener(this, 1);
        mFamilyClickCallback = new com.videogo.homepage.generated.callback.OnClickListener(this, 2);
        // The callbacks must exist before this call. The first bind attaches them under bit 0x40,
        // so if invalidateAll ran first, the listeners would be set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits: 0x1 means the header VM was replaced or all of its properties
                // changed, 0x2 currentFamily, 0x4 clickPresenter, 0x8 showNetError, 0x10
                // netErrorDesc, 0x20 familyVo, and 0x40 a full invalidation. Bits 0x80 and above
                // are set only on the local copy inside executeBindings.
                mDirtyFlags = 0x40L;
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
        if (BR.currentFamily == variableId) {
            setCurrentFamily((com.videogo.model.v3.family.FamilyVo) variable);
        }
        else if (BR.homePageHeaderVm == variableId) {
            setHomePageHeaderVm((com.videogo.home.promptarea.HomePageHeaderVM) variable);
        }
        else if (BR.clickPresenter == variableId) {
            setClickPresenter((com.videogo.home.promptarea.PromptAreaClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickPresenter(@Nullable com.videogo.home.promptarea.PromptAreaClick ClickPresenter) {
        // The click callbacks read mClickPresenter when a click happens, so a new presenter takes
        // effect on the next click even though no view has to be rewritten.
        this.mClickPresenter = ClickPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickPresenter);
        super.requestRebind();
    }

    @Override
    public void setCurrentFamily(@Nullable com.videogo.model.v3.family.FamilyVo CurrentFamily) {
        this.mCurrentFamily = CurrentFamily;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currentFamily);
        super.requestRebind();
    }

    @Override
    public void setHomePageHeaderVm(@Nullable com.videogo.home.promptarea.HomePageHeaderVM HomePageHeaderVm) {
        // Moves the observer on slot 0 from the old view model to this one, so that its property
        // notices reach onFieldChange. Passing null only drops the old observer.
        updateRegistration(0, HomePageHeaderVm);
        this.mHomePageHeaderVm = HomePageHeaderVm;
        synchronized(this) {
            // Bit 0x1 is part of masks 0x51, 0x49 and 0x61, so replacing the VM makes the error
            // text, the error-strip visibility and the family name all update on the next bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homePageHeaderVm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomePageHeaderVm((com.videogo.home.promptarea.HomePageHeaderVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomePageHeaderVm(com.videogo.home.promptarea.HomePageHeaderVM HomePageHeaderVm, int fieldId) {
        // Each named property sets only its own bit. For example, showNetError sets 0x8: at the
        // next bind 0x8 & 0x49 is nonzero, so the visibility is recomputed, while 0x8 & 0x51 and
        // 0x8 & 0x61 are zero, so both texts stay as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showNetError) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.netErrorDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.familyVo) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other property of the VM returns false and causes no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask under the lock means a setter or notice that arrives
            // during the view writes sets fresh bits and causes another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.videogo.model.v3.family.FamilyVo currentFamily = mCurrentFamily;
        com.videogo.home.promptarea.HomePageHeaderVM homePageHeaderVm = mHomePageHeaderVm;
        java.lang.String homePageHeaderVmNetErrorDesc = null;
        java.lang.Boolean currentFamilyOwner = null;
        java.lang.String homePageHeaderVmFamilyVoFamilyName = null;
        boolean homePageHeaderVmShowNetError = false;
        int netErrorLayoutVISIBLEGONE = 0;
        boolean currentFamilyOwnerUnboxed = false;
        com.videogo.model.v3.family.FamilyVo homePageHeaderVmFamilyVo = null;
        int addDeviceIconAndroidVisibilityVISIBLEAddDeviceIconAndroidVisibilityGONE = 0;

        // 0x42 is currentFamily (0x2) plus a full invalidation (0x40).
        if ((dirtyFlags & 0x42L) != 0) {

                if (currentFamily != null) {
                    // read currentFamily.owner
                    currentFamilyOwner = currentFamily.getOwner();
                }
                // safeUnbox turns a null owner into false, whether the family or its getOwner
                // result is null. In that case the add-device icon below becomes GONE.
                currentFamilyOwnerUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(currentFamilyOwner);
            if((dirtyFlags & 0x42L) != 0) {
                if(currentFamilyOwnerUnboxed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // the add-device icon is only shown to the owner of the current family
            addDeviceIconAndroidVisibilityVISIBLEAddDeviceIconAndroidVisibilityGONE = ((currentFamilyOwnerUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x79 combines every bit that comes from the header VM: 0x1, 0x8, 0x10, 0x20 and 0x40.
        // When none of them is set, all VM reads are skipped.
        if ((dirtyFlags & 0x79L) != 0) {



                // 0x51 is 0x1, 0x10 or 0x40. A null VM leaves the description null, and the
                // setText below then clears netErrorTv.
                if ((dirtyFlags & 0x51L) != 0) {

                        if (homePageHeaderVm != null) {
                            // read homePageHeaderVm.netErrorDesc
                            homePageHeaderVmNetErrorDesc = homePageHeaderVm.getNetErrorDesc();
                        }
                }
                if ((dirtyFlags & 0x49L) != 0) {

                        // A null VM leaves showNetError false, which hides the error strip.
                        if (homePageHeaderVm != null) {
                            // read homePageHeaderVm.showNetError
                            homePageHeaderVmShowNetError = homePageHeaderVm.isShowNetError();
                        }
                    if((dirtyFlags & 0x49L) != 0) {
                        if(homePageHeaderVmShowNetError) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read homePageHeaderVm.showNetError ? View.VISIBLE : View.GONE
                    netErrorLayoutVISIBLEGONE = ((homePageHeaderVmShowNetError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x61 is 0x1, 0x20 or 0x40. The name is read through two null checks, so a null
                // VM or a null familyVo gives a null name and clears familyNameTv.
                if ((dirtyFlags & 0x61L) != 0) {


                        if (homePageHeaderVm != null) {
                            // read homePageHeaderVm.familyVo
                            homePageHeaderVmFamilyVo = homePageHeaderVm.getFamilyVo();
                        }


                        if (homePageHeaderVmFamilyVo != null) {
                            // read homePageHeaderVm.familyVo.familyName
                            homePageHeaderVmFamilyVoFamilyName = homePageHeaderVmFamilyVo.getFamilyName();
                        }
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listeners are final, so they are attached only when a full invalidation sets
            // 0x40, which includes the first bind after construction.
            this.netErrorLayout.setOnClickListener(mNetErrorClickCallback);
            this.familyLayout.setOnClickListener(mFamilyClickCallback);
            this.searchIcon.setOnClickListener(mSearchClickCallback);
            this.addDeviceIcon.setOnClickListener(mAddDeviceClickCallback);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Runs only under the same mask that computed the value. Otherwise the default 0 would
            // be written, which is View.VISIBLE.
            this.netErrorLayout.setVisibility(netErrorLayoutVISIBLEGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.familyNameTv, homePageHeaderVmFamilyVoFamilyName);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.addDeviceIcon.setVisibility(addDeviceIconAndroidVisibilityVISIBLEAddDeviceIconAndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.netErrorTv, homePageHeaderVmNetErrorDesc);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mClickPresenter into a local once and checks it, so a concurrent
        // setClickPresenter(null) cannot clear it between the check and the call. A null presenter
        // turns the click into a no-op. Id 3 calls onSearchClick, 4 onAddDevice, 1 onNetErrorClick
        // and 2 onFamilyClick.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // clickPresenter != null
                boolean clickPresenterJavaLangObjectNull_1 = false;
                // clickPresenter
                com.videogo.home.promptarea.PromptAreaClick clickPresenter_1 = mClickPresenter;


                clickPresenterJavaLangObjectNull_1 = (clickPresenter_1) != (null);
                if (clickPresenterJavaLangObjectNull_1) {




                    clickPresenter_1.onSearchClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickPresenter != null
                boolean clickPresenterJavaLangObjectNull_2 = false;
                // clickPresenter
                com.videogo.home.promptarea.PromptAreaClick clickPresenter_2 = mClickPresenter;


                clickPresenterJavaLangObjectNull_2 = (clickPresenter_2) != (null);
                if (clickPresenterJavaLangObjectNull_2) {




                    clickPresenter_2.onAddDevice(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickPresenter != null
                boolean clickPresenterJavaLangObjectNull_3 = false;
                // clickPresenter
                com.videogo.home.promptarea.PromptAreaClick clickPresenter_3 = mClickPresenter;


                clickPresenterJavaLangObjectNull_3 = (clickPresenter_3) != (null);
                if (clickPresenterJavaLangObjectNull_3) {




                    clickPresenter_3.onNetErrorClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickPresenter != null
                boolean clickPresenterJavaLangObjectNull_4 = false;
                // clickPresenter
                com.videogo.home.promptarea.PromptAreaClick clickPresenter_4 = mClickPresenter;


                clickPresenterJavaLangObjectNull_4 = (clickPresenter_4) != (null);
                if (clickPresenterJavaLangObjectNull_4) {




                    clickPresenter_4.onFamilyClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
