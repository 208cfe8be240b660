/*
 * Binds a home page view model to the activity layout, switching between a ConstraintLayout
 * (mboundView2), an included loading layout and the pull-to-refresh content. mboundView2 is
 * visible when isShowError is true, the loading root when isShowLoading is true, and the content
 * turns INVISIBLE when either is true. The view model's two ObservableBoolean fields are observed
 * as local fields 1 and 2 and the included binding as field 0; their callbacks set bits in
 * mDirtyFlags. executeBindings takes those bits, updates the affected visibilities, then runs the
 * included binding's pending work. Invalidation, pending checks and the lifecycle owner are passed
 * on to the included binding.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;

public class ModuleHomePageActivityBindingImpl extends ModuleHomePageActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the loading layout is included inside the view in slot 0 and lands in slot
        // 3, and the five views with ids fill slots 4 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"home_page_loading_layout"},
            new int[] {3},
            new int[] {com.videogo.homepage.R.layout.home_page_loading_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.videogo.homepage.R.id.home_page_bg, 4);
        sViewsWithIds.put(com.videogo.homepage.R.id.error_or_empty_iv, 5);
        sViewsWithIds.put(com.videogo.homepage.R.id.error_or_empty_desc_ll, 6);
        sViewsWithIds.put(com.videogo.homepage.R.id.error_or_empty_tv, 7);
        sViewsWithIds.put(com.videogo.homepage.R.id.error_or_empty_try_tv, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public ModuleHomePageActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ModuleHomePageActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields: 0 the included loading binding, 1 isShowError,
        // 2 isShowLoading.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (com.videogo.homepage.databinding.HomePageLoadingLayoutBinding) bindings[3]
            , (com.videogo.home.widget.PullToRefreshCoordinatorLayout) bindings[1]
            );
        this.homePageFl.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.pullToRefreshViewCl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every input mask (0x2e, 0x2a, 0x2c); the included binding is
                // invalidated as well, so both rebind.
                mDirtyFlags = 0x20L;
        }
        homePageLoadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout alone still counts as pending for this binding.
        if (homePageLoadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.homepageVm == variableId) {
            setHomepageVm((com.videogo.home.homepage.vewModel.HomePageVM) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.videogo.home.homepage.presenter.HomePagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomepageVm(@Nullable com.videogo.home.homepage.vewModel.HomePageVM HomepageVm) {
        this.mHomepageVm = HomepageVm;
        synchronized(this) {
            // 0x8 is in all three masks, so a new view model recomputes every visibility; the view
            // model object itself is not observed, only its two fields, registered in
            // executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.homepageVm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.videogo.home.homepage.presenter.HomePagePresenter Presenter) {
        // Stored without a dirty bit; executeBindings does not read it.
        this.mPresenter = Presenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout's bindings follow the same lifecycle owner as this one.
        homePageLoadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingLayoutChanged((com.videogo.homepage.databinding.HomePageLoadingLayoutBinding) object, fieldId);
            case 1 :
                return onIsShowErrorChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onIsShowLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onLoadingLayoutChanged(com.videogo.homepage.databinding.HomePageLoadingLayoutBinding LoadingLayout, int fieldId) {
        // Bit 0x1 is in no mask tested by executeBindings, so it drives no view here; it only
        // keeps the binding pending until the next pass clears it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIsShowErrorChanged(androidx.databinding.ObservableBoolean IsShowError, int fieldId) {
        // Only BR._all is handled, since an ObservableBoolean reports each set as a change of the
        // whole object.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIsShowLoadingChanged(androidx.databinding.ObservableBoolean IsShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock lets a change made during this pass schedule
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.videogo.home.homepage.vewModel.HomePageVM homepageVm = mHomepageVm;
        int homepageVmIsShowLoadingViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean homepageVmIsShowError = null;
        int pullToRefreshViewClAndroidVisibilityINVISIBLEViewVISIBLE = 0;
        boolean homepageVmIsShowErrorGetBoolean = false;
        androidx.databinding.ObservableBoolean homepageVmIsShowLoading = null;
        boolean homepageVmIsShowLoadingGetBoolean = false;
        int homepageVmIsShowErrorViewVISIBLEViewGONE = 0;

        // The error flag is read on every pass of this mask because it feeds both mboundView2 and
        // the content. updateRegistration re-points local field 1 each time, so observation
        // follows the current view model and its field; a null view model gives null, which stops
        // observing and leaves the flag false.
        if ((dirtyFlags & 0x2eL) != 0) {


                if (homepageVm != null) {
                    // read homepageVm.isShowError
                    homepageVmIsShowError = homepageVm.isShowError;
                }
                updateRegistration(1, homepageVmIsShowError);

                if (homepageVmIsShowError != null) {
                    // read homepageVm.isShowError.get()
                    homepageVmIsShowErrorGetBoolean = homepageVmIsShowError.get();
                }
            if((dirtyFlags & 0x2eL) != 0) {
                if(homepageVmIsShowErrorGetBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // 0x2a: mboundView2 depends only on the error flag, so a change to the loading flag
            // alone skips this.
            if ((dirtyFlags & 0x2aL) != 0) {
                if(homepageVmIsShowErrorGetBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            // read homepageVm.isShowError.get() ? View.VISIBLE : View.GONE
            homepageVmIsShowErrorViewVISIBLEViewGONE = ((homepageVmIsShowErrorGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2c: the loading flag is needed for the loading root's visibility.
            if ((dirtyFlags & 0x2cL) != 0) {


                    if (homepageVm != null) {
                        // read homepageVm.isShowLoading
                        homepageVmIsShowLoading = homepageVm.isShowLoading;
                    }
                    updateRegistration(2, homepageVmIsShowLoading);

                    if (homepageVmIsShowLoading != null) {
                        // read homepageVm.isShowLoading.get()
                        homepageVmIsShowLoadingGetBoolean = homepageVmIsShowLoading.get();
                    }
                if((dirtyFlags & 0x2cL) != 0) {
                    if(homepageVmIsShowLoadingGetBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            // read homepageVm.isShowLoading.get() ? View.VISIBLE : View.GONE
            homepageVmIsShowLoadingViewGONEViewVISIBLE = ((homepageVmIsShowLoadingGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x40 was set when the error flag is false; the loading flag is then needed for the
        // content even if no loading bit was set. When the error flag is true this is skipped,
        // since the content is INVISIBLE either way.
        if ((dirtyFlags & 0x40L) != 0) {

                if (homepageVm != null) {
                    // read homepageVm.isShowLoading
                    homepageVmIsShowLoading = homepageVm.isShowLoading;
                }
                updateRegistration(2, homepageVmIsShowLoading);

                if (homepageVmIsShowLoading != null) {
                    // read homepageVm.isShowLoading.get()
                    homepageVmIsShowLoadingGetBoolean = homepageVmIsShowLoading.get();
                }
            if((dirtyFlags & 0x2cL) != 0) {
                if(homepageVmIsShowLoadingGetBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            // Folds the error flag into the loading variable to form error || loading, so from
            // here it no longer holds the loading flag alone; the loading root's visibility was
            // therefore taken earlier.
            if(homepageVmIsShowErrorGetBoolean) {
                homepageVmIsShowLoadingGetBoolean=true;
            }
            if((dirtyFlags & 0x2eL) != 0) {
                if(homepageVmIsShowLoadingGetBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read homepageVm.isShowError.get() || homepageVm.isShowLoading.get() ? View.INVISIBLE : View.VISIBLE
            if(homepageVmIsShowLoadingGetBoolean) {
                pullToRefreshViewClAndroidVisibilityINVISIBLEViewVISIBLE=android.view.View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The included layout's root is shown or hidden from this binding, not from inside
            // that layout.
            this.homePageLoadingLayout.getRoot().setVisibility(homepageVmIsShowLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView2.setVisibility(homepageVmIsShowErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            this.pullToRefreshViewCl.setVisibility(pullToRefreshViewClAndroidVisibilityINVISIBLEViewVISIBLE);
        }
        // Runs after the included root's visibility has been set, carrying out any bindings
        // pending in the loading layout.
        executeBindingsOn(homePageLoadingLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
