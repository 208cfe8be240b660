/*
 * Binds a search-result row to a `SearchResourceListItemVM` and a `SearchResourcePresenter` across
 * a root `RelativeLayout`, a cover frame, an icon, a name, an offline label and a sub-name. Each
 * setter and each observed field change ORs a bit into `mDirtyFlags` under `synchronized(this)`
 * and then asks for a rebind. `executeBindings` takes and clears those bits, reads only the item
 * properties whose bits are set, and writes the results to the views. A click on the root goes
 * through `mCallback26` into `_internalCallbackOnClick`, which passes the current item to the
 * presenter.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;
import com.videogo.homepage.R;

public class HomePageItemSearchResourceListBindingImpl extends HomePageItemSearchResourceListBinding implements com.videogo.homepage.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The cover `LinearLayout` has only an id and no expressions, so it is found by id and
        // placed in slot 6 of the bindings array, which the constructor passes as the second view.
        sViewsWithIds.put(R.id.search_cover_fl_rn, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback26;

    public HomePageItemSearchResourceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` fills 7 slots. Slot 0 is the root, slots 1 to 5 are the tagged bound views
        // and slot 6 is the id-only view from `sViewsWithIds`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public HomePageItemSearchResourceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the item is observed, under local
        // field id 0. The casts must follow the parameter order of the base class constructor.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view has its tag cleared once `mapBindings` has used it to find the view.
        this.mboundView0.setTag(null);
        this.searchCoverFl.setTag(null);
        this.searchResourceIcn.setTag(null);
        this.searchResourceName.setTag(null);
        this.searchResourceOffline.setTag(null);
        this.searchResourceSubName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.videogo.homepage.generated.callback.OnClickListener(this, 1);
        // This replaces the -1 set by the field initializer with the full-invalidate bit, so the
        // first pass writes every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // `0x80` is part of every mask that `executeBindings` tests for view writes, so
                // every branch runs. The value is assigned rather than ORed because this one bit
                // already covers every other pending bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A binding has pending work whenever any bit is set. This layout has no included
            // bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the `presenter` and `searchResourceItem` ids are handled. Any other id returns
        // false so that generic callers know the variable does not belong to this layout.
        if (BR.presenter == variableId) {
            setPresenter((com.videogo.home.search.presenter.SearchResourcePresenter) variable);
        }
        else if (BR.searchResourceItem == variableId) {
            setSearchResourceItem((com.videogo.home.search.vm.SearchResourceListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.videogo.home.search.presenter.SearchResourcePresenter Presenter) {
        // This sets bit `0x2`, but `executeBindings` masks that bit out with `0xfd`, so a new
        // presenter changes no view. The click handler reads `mPresenter` at the moment of the
        // click instead.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setSearchResourceItem(@Nullable com.videogo.home.search.vm.SearchResourceListItemVM SearchResourceItem) {
        // This moves the listener from the old item to the new one at local field 0. Property
        // changes on the new item then arrive in `onFieldChange` with localFieldId 0.
        updateRegistration(0, SearchResourceItem);
        this.mSearchResourceItem = SearchResourceItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.searchResourceItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered observable, so every other id returns false
                // and causes no rebind.
                return onChangeSearchResourceItem((com.videogo.home.search.vm.SearchResourceListItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchResourceItem(com.videogo.home.search.vm.SearchResourceListItemVM SearchResourceItem, int fieldId) {
        // `BR._all` means the whole item changed. It maps to `0x1`, which every item-dependent
        // mask contains, so all item-driven views are redrawn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.searchResourceType) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.icon) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.offlineDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.isOffline) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.subName) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared while the lock is held. A change that arrives during
        // this pass sets fresh bits and triggers another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String SearchResourceItemGetOfflineDesc = null;
        com.videogo.home.search.vm.SearchResourceListItemVM SearchResourceItem = mSearchResourceItem;
        java.lang.String SearchResourceItemSubName = null;
        java.lang.String SearchResourceItemGetIcon = null;
        int SearchResourceItemSearchResourceType = 0;
        boolean SearchResourceItemSearchResourceTypeInt4 = false;
        int SearchResourceItemSearchResourceTypeInt4VISIBLEINVISIBLE = 0;
        boolean SearchResourceItemIsOffline = false;
        int SearchResourceItemIsOfflineVISIBLEGONE = 0;
        boolean SearchResourceItemSubNameIsEmpty = false;
        int SearchResourceItemSubNameIsEmptyGONEVISIBLE = 0;

        // `0xfd` is every bit except the presenter bit `0x2`. Any item, item field or full change
        // therefore needs values to be read.
        if ((dirtyFlags & 0xfdL) != 0) {

            // `0x85` combines the item, `searchResourceType` and full-invalidate bits. With a null
            // item the type stays 0, and 0 == 4 is false, so the cover becomes INVISIBLE; a type
            // of 4 gives VISIBLE.
            if ((dirtyFlags & 0x85L) != 0) {
                if (SearchResourceItem != null) {
                    // read SearchResourceItem.searchResourceType
                    SearchResourceItemSearchResourceType = SearchResourceItem.getSearchResourceType();
                }
                // read SearchResourceItem.searchResourceType == 4
                SearchResourceItemSearchResourceTypeInt4 = SearchResourceItemSearchResourceType == 4;
                // Bits `0x2000` and `0x1000` are set only on the local copy and record which side
                // of the ternary was chosen, as in the flag mapping.
                if ((dirtyFlags & 0x85L) != 0) {
                    if(SearchResourceItemSearchResourceTypeInt4) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read SearchResourceItem.searchResourceType == 4 ? VISIBLE : INVISIBLE
                    SearchResourceItemSearchResourceTypeInt4VISIBLEINVISIBLE = ((SearchResourceItemSearchResourceTypeInt4) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }


            // `0x89` covers the item, `icon` and full bits. A null item leaves the icon null, and
            // that null is passed on to `setImageNet`.
            if ((dirtyFlags & 0x89L) != 0) {
                if (SearchResourceItem != null) {
                    // read SearchResourceItem.icon
                    SearchResourceItemGetIcon = SearchResourceItem.getIcon();
                }
            }


            // `0x91` covers the item, `offlineDesc` and full bits. A null item gives null text.
            if ((dirtyFlags & 0x91L) != 0) {
                if (SearchResourceItem != null) {
                    // read SearchResourceItem.offlineDesc
                    SearchResourceItemGetOfflineDesc = SearchResourceItem.getOfflineDesc();
                }
            }


            // `0xa1` covers the item, `isOffline` and full bits. A null item leaves the value
            // false, so the offline label is GONE rather than INVISIBLE and takes no space.
            if ((dirtyFlags & 0xa1L) != 0) {
                if (SearchResourceItem != null) {
                    // read SearchResourceItem.isOffline
                    SearchResourceItemIsOffline = SearchResourceItem.getIsOffline();
                }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(SearchResourceItemIsOffline) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read SearchResourceItem.isOffline ? VISIBLE : GONE
                    SearchResourceItemIsOfflineVISIBLEGONE = ((SearchResourceItemIsOffline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // `0xc1` covers the item, `subName` and full bits. For example, a sub-name of "" or
            // null makes `TextUtils.isEmpty` true, so the sub-name view becomes GONE.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (SearchResourceItem != null) {
                    // read SearchResourceItem.subName
                    SearchResourceItemSubName = SearchResourceItem.getSubName();
                }


                    // read TextUtils.isEmpty(SearchResourceItem.subName)
                    SearchResourceItemSubNameIsEmpty = android.text.TextUtils.isEmpty(SearchResourceItemSubName);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(SearchResourceItemSubNameIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read TextUtils.isEmpty(SearchResourceItem.subName) ? GONE : VISIBLE
                    SearchResourceItemSubNameIsEmptyGONEVISIBLE = ((SearchResourceItemSubNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The listener object never changes, so it is attached only on a full invalidation such as
        // the one at construction.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView0.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.searchCoverFl.setVisibility(SearchResourceItemSearchResourceTypeInt4VISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            com.videogo.home.bindingadapter.HomePageBindingAdapter.setImageNet(this.searchResourceIcn, SearchResourceItemGetIcon);
        }
        // `0x81` holds only the item and full bits. These adapters receive the whole item and
        // rerun when the item reference changes, but not when one of its fields changes.
        if ((dirtyFlags & 0x81L) != 0) {

            com.videogo.home.search.SearchResourceBindingAdapter.setSearchName(this.searchResourceName, SearchResourceItem, false);
            com.videogo.home.search.SearchResourceBindingAdapter.setSearchName(this.searchResourceSubName, SearchResourceItem, true);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // This runs on `0x91`, so the text follows `offlineDesc`, while the label's visibility
            // below follows `isOffline` separately.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchResourceOffline, SearchResourceItemGetOfflineDesc);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.searchResourceOffline.setVisibility(SearchResourceItemIsOfflineVISIBLEGONE);
        }
        // This branch runs after the `setSearchName` call on the same sub-name view whenever both
        // masks match, for example when the item itself changes. Keep that order in mind when
        // changing either write.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchResourceSubName, SearchResourceItemSubName);
            this.searchResourceSubName.setVisibility(SearchResourceItemSubNameIsEmptyGONEVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The fields are read at click time, so the handler uses whatever presenter and item are
        // current. With no presenter the click does nothing, and a null item is passed on as it
        // is.
        com.videogo.home.search.presenter.SearchResourcePresenter presenter = mPresenter;
        com.videogo.home.search.vm.SearchResourceListItemVM searchResourceItem = mSearchResourceItem;
        if (presenter != null) {
            presenter.onItemClick(callbackArg_0, searchResourceItem);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): searchResourceItem
        flag 1 (0x2L): presenter
        flag 2 (0x4L): searchResourceItem.searchResourceType
        flag 3 (0x8L): searchResourceItem.icon
        flag 4 (0x10L): searchResourceItem.offlineDesc
        flag 5 (0x20L): searchResourceItem.isOffline
        flag 6 (0x40L): searchResourceItem.subName
        flag 7 (0x80L): null
        flag 8 (0x100L): searchResourceItem.isOffline ? VISIBLE : GONE
        flag 9 (0x200L): searchResourceItem.isOffline ? VISIBLE : GONE
        flag 10 (0x400L): TextUtils.isEmpty(searchResourceItem.subName) ? GONE : VISIBLE
        flag 11 (0x800L): TextUtils.isEmpty(searchResourceItem.subName) ? GONE : VISIBLE
        flag 12 (0x1000L): searchResourceItem.searchResourceType == 4 ? VISIBLE : INVISIBLE
        flag 13 (0x2000L): searchResourceItem.searchResourceType == 4 ? VISIBLE : INVISIBLE
    flag mapping end*/
}
