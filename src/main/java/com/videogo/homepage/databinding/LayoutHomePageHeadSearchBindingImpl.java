/*
 * Binds the home page search header: a LinearLayout root that holds a search EditText, a TextView
 * and a delete icon. setIsShowEditText marks bit 0x1 and requests a rebind. executeBindings then
 * shows exactly one of the EditText and the TextView, and on a full invalidation also hides the
 * delete icon. The search presenter is only stored, readable through the getter; the binding pass
 * never reads it.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;

public class LayoutHomePageHeadSearchBindingImpl extends LayoutHomePageHeadSearchBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view is tagged in the layout and mapped by index, so no includes or id lookups are
        // needed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.TextView mboundView2;

    public LayoutHomePageHeadSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutHomePageHeadSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 for the header root, 1 for the EditText, 2 for the TextView and 3 for the
        // delete icon. No fields are observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.searchDelete.setTag(null);
        this.searchResourceEt.setTag(null);
        this.searchResourceHeader.setTag(null);
        setRootTag(root);
        // Starts with a full pass so the initial visibilities, including the hidden delete icon,
        // are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is invalidate-all, the only bit that passes the 0x4 test that hides the
                // delete icon.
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

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // isShowEditText is checked first; any id other than these two returns false.
        if (BR.isShowEditText == variableId) {
            setIsShowEditText((java.lang.Boolean) variable);
        }
        else if (BR.searchResourcePresenter == variableId) {
            setSearchResourcePresenter((com.videogo.home.search.presenter.SearchResourcePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowEditText(@Nullable java.lang.Boolean IsShowEditText) {
        this.mIsShowEditText = IsShowEditText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isShowEditText);
        super.requestRebind();
    }
    @Override
    public void setSearchResourcePresenter(@Nullable com.videogo.home.search.presenter.SearchResourcePresenter SearchResourcePresenter) {
        // Only stores the reference, with no dirty bit, no notifyPropertyChanged and no rebind
        // request, so this setter alone never starts executeBindings.
        this.mSearchResourcePresenter = SearchResourcePresenter;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear under the lock, so an update made during the pass schedules
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowEditText = mIsShowEditText;
        int ruanjianEditTextOptionalViewBooleanJavalangBooleanSafeUnboxIsShowEditTextVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowEditText = false;
        int RuanjianEditTextOptionalViewBooleanJavalangBooleanSafeUnboxIsShowEditText = 0;

        if ((dirtyFlags & 0x5L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowEditText)
                androidxDatabindingViewDataBindingSafeUnboxIsShowEditText = androidx.databinding.ViewDataBinding.safeUnbox(isShowEditText);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsShowEditText) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read (androidx.databinding.ViewDataBinding.safeUnbox(isShowEditText)) ? (View.VISIBLE) : (View.GONE)
                ruanjianEditTextOptionalViewBooleanJavalangBooleanSafeUnboxIsShowEditTextVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowEditText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (androidx.databinding.ViewDataBinding.safeUnbox(isShowEditText)) ? (View.GONE) : (View.VISIBLE)
                RuanjianEditTextOptionalViewBooleanJavalangBooleanSafeUnboxIsShowEditText = ((androidxDatabindingViewDataBindingSafeUnboxIsShowEditText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The two visibilities are always opposite. For example, isShowEditText true makes the
        // EditText VISIBLE and the TextView GONE, while false or null makes the EditText GONE and
        // the TextView VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setVisibility(RuanjianEditTextOptionalViewBooleanJavalangBooleanSafeUnboxIsShowEditText);
            this.searchResourceEt.setVisibility(ruanjianEditTextOptionalViewBooleanJavalangBooleanSafeUnboxIsShowEditTextVISIBLEViewGONE);
        }
        // Runs only on invalidate-all. setIsShowEditText alone sets 0x1, which fails this test, so
        // the delete icon keeps its current visibility.
        if ((dirtyFlags & 0x4L) != 0) {

            this.searchDelete.setVisibility(android.view.View.GONE);
        }
    }
    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShowEditText
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
