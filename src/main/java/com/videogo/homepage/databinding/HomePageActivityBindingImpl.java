/*
 * Binds the home page layout: it finds the views by id in one pass, sets the group button's
 * visibility from the current family and routes the button's clicks to the click presenter.
 * Setters that affect the layout set a dirty bit and schedule a rebind. executeBindings takes and
 * clears those bits under the lock and adds the branch bits 0x40 and 0x80 to its local copy from
 * the family, and 0x10 and 0x20 from the owner flag. It then updates only the button properties
 * whose bits are set.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;
import com.videogo.homepage.R;

/**
 * Implements the callback listener so the OnClickListener built with source id 1 calls back into
 * _internalCallbackOnClick, which does not branch on the id.
 */
public class HomePageActivityBindingImpl extends HomePageActivityBinding implements com.videogo.homepage.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 7 follow slot 0 for the coordinator root and slot 1 for the tagged button
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.home_page_header_fl, 3);
        sViewsWithIds.put(R.id.home_page_header_intelligent, 4);
        sViewsWithIds.put(R.id.tab_ll, 5);
        sViewsWithIds.put(R.id.home_page_group_tab_scroll_view, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback12;

    public HomePageActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the button and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public HomePageActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which onFieldChange sends to the header VM handler.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.videogo.home.widget.HomePageGroupTabScrollView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // The root's layout tag is cleared, and setRootTag then keeps this binding reachable from
        // the root view.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.videogo.homepage.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer runs before this constructor body, so 0x8 is the only bit
                // left. It attaches the click listener and, since 0x8 lies inside mask 0xa, also
                // recomputes the button's visibility.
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
        // An unknown id returns false so callers can tell that this layout does not declare it.
        if (BR.currentFamily == variableId) {
            setCurrentFamily((com.videogo.model.v3.family.FamilyVo) variable);
        }
        else if (BR.homePageHeaderVm == variableId) {
            setHomePageHeaderVm((com.videogo.home.promptarea.HomePageHeaderVM) variable);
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
    public void setCurrentFamily(@Nullable com.videogo.model.v3.family.FamilyVo currentFamily) {
        this.mCurrentFamily = currentFamily;
        synchronized(this) {
            // 0x2 is inside mask 0xa, so the next pass recomputes the button's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currentFamily);
        super.requestRebind();
    }
    @Override
    public void setHomePageHeaderVm(@Nullable com.videogo.home.promptarea.HomePageHeaderVM homePageHeaderVm) {
        this.mHomePageHeaderVm = homePageHeaderVm;
    }
    @Override
    public void setClickPresenter(@Nullable com.videogo.home.homepage.presenter.HomePageClickPresenter clickPresenter) {
        this.mClickPresenter = clickPresenter;
        synchronized(this) {
            // Bit 0x4 lies outside every mask executeBindings tests; the click handler reads
            // mClickPresenter when clicked, so no view property needs refreshing.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickPresenter);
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
        // Only whole-object notifications (BR._all) mark the header VM dirty; property-specific
        // ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean androidUtilBooleanCurrentFamilyOwner = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxCurrentFamilyOwnerViewVISIBLEViewGONE = false;
        synchronized(this) {
            // Taken and cleared under the lock; bits added below go only into the local copy, so
            // they never carry over to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.videogo.model.v3.family.FamilyVo currentFamily = mCurrentFamily;
        java.lang.Boolean currentFamilyOwner = null;
        int androidUtilBooleanCurrentFamilyOwnerViewVISIBLEViewGONE = 0;
        int currentFamilyVisibility = 0;

        // Mask 0xa is 0x8 plus 0x2, so both an invalidation and a new family reach this branch.
        if ((dirtyFlags & 0xaL) != 0) {


            // read currentFamily != null
            androidUtilBooleanCurrentFamilyOwner = (currentFamily) != (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidUtilBooleanCurrentFamilyOwner) {
                        // Setting 0x80 in the local copy lets the next block look up the owner;
                        // with a null family 0x40 is set instead and that block is skipped.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Reached only when this pass found a non-null family. Example: owner Boolean.TRUE unboxes
        // to true and gives View.VISIBLE.
        if ((dirtyFlags & 0x80L) != 0) {

                if (currentFamily != null) {
                    // read currentFamily.Owner
                    currentFamilyOwner = currentFamily.getOwner();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(currentFamily.Owner)
                androidxDatabindingViewDataBindingSafeUnboxCurrentFamilyOwnerViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(currentFamilyOwner);
            if((dirtyFlags & 0x80L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCurrentFamilyOwnerViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(currentFamily.Owner) ? View.VISIBLE : View.GONE
                androidUtilBooleanCurrentFamilyOwnerViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxCurrentFamilyOwnerViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // without a current family the button stays visible
        if ((dirtyFlags & 0xaL) != 0 && androidUtilBooleanCurrentFamilyOwner) {
            // Example: a non-null family with a null owner unboxes to false and gives View.GONE. A
            // null family skips this and leaves the default 0, which equals View.VISIBLE.
            currentFamilyVisibility = androidUtilBooleanCurrentFamilyOwnerViewVISIBLEViewGONE;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is set on each pass carrying 0x8; it reads mClickPresenter only when
            // clicked.
            this.mboundView1.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Applied on any pass carrying 0x2 or 0x8, so the visibility holds after an
            // invalidation too.
            this.mboundView1.setVisibility(currentFamilyVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.videogo.home.homepage.presenter.HomePageClickPresenter presenter = mClickPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // Clicks before a presenter is set do nothing.
        if (presenterJavaLangObjectNull) {


            presenter.onGroupClick(callbackArg_0);
        }
    }
    // dirty flags: 0x1 homePageHeaderVm, 0x2 currentFamily, 0x4 clickPresenter, 0x8 set by invalidateAll,
    // 0x10/0x20 owner false/true, 0x40/0x80 currentFamily null/not null
    public long mDirtyFlags = 0xffffffffffffffffL;
}
