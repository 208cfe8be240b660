/*
 * Binds the home page device-list error/empty panel to a status view model and a click presenter,
 * turning the view model's two flags into view visibilities and one image. Setters and view-model
 * change notifications OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock and updates only the views whose masks match. The
 * add-device button's click goes through mCallback11 into _internalCallbackOnClick, which forwards
 * it to whichever presenter is set when the click happens.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;
import com.videogo.homepage.R;

public class HomePageLayoutDeviceListErrorOrEmptyBindingImpl extends HomePageLayoutDeviceListErrorOrEmptyBinding implements com.videogo.homepage.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the three layout ids that have no binding expression to slots 6 to 8 of the
        // bindings array, after the bound views in slots 0 to 5.
        sViewsWithIds.put(R.id.error_or_empty_ll, 6);
        sViewsWithIds.put(R.id.error_or_empty_desc_ll, 7);
        sViewsWithIds.put(R.id.error_or_empty_tv, 8);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback11;

    public HomePageLayoutDeviceListErrorOrEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, one slot per tracked view: slots 0 to 5 for bound
        // views and 6 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public HomePageLayoutDeviceListErrorOrEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local observable field count, matching the single observed slot 0 that
        // setStatus registers; the casts pass bindings slots 5, 3, 7, 2, 6, 4 and 8 to the
        // superclass in its field order.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags set in the layout marks each view as already claimed by this binding.
        this.adDeviceBtn.setTag(null);
        this.emptyTv.setTag(null);
        this.errorOrEmptyIv.setTag(null);
        this.errorOrEmptyTryTv.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.videogo.homepage.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to apply every binding, including attaching the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the "everything" bit; it is part of every mask in executeBindings, so a
                // full invalidation refreshes all views.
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
        // Any other variable id returns false so the caller can tell this layout has no such
        // variable.
        if (BR.status == variableId) {
            setStatus((com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM) variable);
        }
        else if (BR.clickPresenter == variableId) {
            setClickPresenter((com.videogo.home.homepage.presenter.HomePageClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM Status) {
        // Registers the new view model in observer slot 0, so its property changes arrive through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x1 means "status object replaced", so every visibility and the image are
            // recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    @Override
    public void setClickPresenter(@Nullable com.videogo.home.homepage.presenter.HomePageClickPresenter ClickPresenter) {
        // No observer is registered here, and bit 0x2 is in none of executeBindings' masks, so
        // changing the presenter updates no view; the click callback reads mClickPresenter only
        // when a click happens.
        this.mClickPresenter = ClickPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickPresenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other slot reports no change and does not
                // trigger a rebind.
                return onChangeStatus((com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM Status, int fieldId) {
        // BR._all means the whole object changed, so it is treated like a new status (bit 0x1).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isShowEmpty) {
            synchronized(this) {
                    // Bit 0x4 only reaches the masks that read isShowEmpty (0x1d and 0x15), so the
                    // retry text's visibility is left alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.isShowError) {
            synchronized(this) {
                    // Bit 0x8 only reaches the masks that read isShowError (0x1d and 0x19), so
                    // emptyTv and mboundView1 are left alone.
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
            // Taking and clearing the flags in one locked step means a change made while the views
            // are being updated sets fresh bits and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShowEmpty = false;
        boolean isShowError = false;
        int androidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowErrorAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxStatusIsShowErrorViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatusIsShowError = false;
        com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM status = mStatus;
        int androidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyViewVISIBLEViewGONE = 0;

        // 0x1d is 0x1 | 0x4 | 0x8 | 0x10, so any status change or full invalidation re-reads both
        // flags.
        if ((dirtyFlags & 0x1dL) != 0) {



                // A null status leaves both flags false, which hides the whole panel.
                if (status != null) {
                    // read status.isShowError
                    isShowError = status.getIsShowError();
                    // read status.isShowEmpty
                    isShowEmpty = status.getIsShowEmpty();
                }
            // The bits set in this block and the ones below record which branch of each
            // conditional was taken; the view updates at the end test only the low masks.
            if((dirtyFlags & 0x19L) != 0) {
                if(isShowError) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(isShowEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x1dL) != 0) {
                if(isShowEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read !status.isShowError
                androidxDatabindingViewDataBindingSafeUnboxStatusIsShowError = !isShowError;
            if((dirtyFlags & 0x1dL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxStatusIsShowError) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


            // read status.isShowError ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxStatusIsShowErrorViewVISIBLEViewGONE = ((isShowError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read status.isShowEmpty ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyViewVISIBLEViewGONE = ((isShowEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

                // These derived values start at 0 and false and are only overwritten under the
                // 0x1d mask; later updates that use them are guarded by the same mask or a subset.
                int androidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowErrorAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyViewVISIBLEViewGONEAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowErrorViewGONEViewVISIBLE = 0;
                boolean androidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowError = false;
                boolean androidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowErrorAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmpty = false;

        // Example: empty=true, error=false gives root VISIBLE and add button VISIBLE; empty=true,
        // error=true keeps root VISIBLE but hides the button, because the button needs "empty and
        // not error".
        if ((dirtyFlags & 0x1dL) != 0) {

                    // read status.isShowEmpty || status.isShowError
                    androidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowError = isShowEmpty || isShowError;
                    // read !status.isShowError && status.isShowEmpty
                    androidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowErrorAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmpty = androidxDatabindingViewDataBindingSafeUnboxStatusIsShowError && isShowEmpty;

            if((dirtyFlags & 0x1dL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowError) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x1dL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowErrorAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                    // read status.isShowEmpty || status.isShowError ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowErrorAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !status.isShowError && status.isShowEmpty ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowErrorAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyViewVISIBLEViewGONEAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowErrorViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowErrorAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached only on a full invalidation, not on every status change.
            this.adDeviceBtn.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Sets the button, the image and the root for any status change. The image is chosen
            // by HomePageBindingAdapter from both flags.
            this.adDeviceBtn.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowErrorAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyViewVISIBLEViewGONEAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowErrorViewGONEViewVISIBLE);
            com.videogo.home.bindingadapter.HomePageBindingAdapter.loadEmptyOrErrorView(this.errorOrEmptyIv, isShowEmpty, isShowError);
            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowErrorAndroidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyViewVISIBLEViewGONE);
        }
        // 0x19 is 0x1 | 0x8 | 0x10, so only a new status, a change to isShowError or a full
        // invalidation updates the retry text.
        if ((dirtyFlags & 0x19L) != 0) {

            this.errorOrEmptyTryTv.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStatusIsShowErrorViewVISIBLEViewGONE);
        }
        // 0x15 is 0x1 | 0x4 | 0x10; emptyTv and mboundView1 follow isShowEmpty alone, whatever
        // isShowError is.
        if ((dirtyFlags & 0x15L) != 0) {

            this.emptyTv.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStatusIsShowEmptyViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // clickPresenter != null
        boolean clickPresenterJavaLangObjectNull = false;
        // clickPresenter
        com.videogo.home.homepage.presenter.HomePageClickPresenter clickPresenter = mClickPresenter;



        // With no presenter set the click is dropped silently.
        clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
        if (clickPresenterJavaLangObjectNull) {




            clickPresenter.onAddDevice(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
