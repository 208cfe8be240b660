/*
 * Maps the search-resource views by tag or id and attaches two click callbacks. It then pushes
 * view-model state into three visibilities and two adapter calls. Setters and view-model property
 * notifications OR bits into mDirtyFlags (0x1 new view model, 0x2 presenter, 0x4 isShowEmpty, 0x8
 * isShowList, 0x10 list, 0x20 input, 0x40 full refresh) and request a rebind. executeBindings
 * later takes and clears those bits under the lock and refreshes only the views whose masks
 * intersect them. Clicks arrive through _internalCallbackOnClick, which forwards them to whichever
 * presenter is set at that moment.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;
import com.videogo.homepage.R;

/**
 * Implements the callback Listener interface so both click listeners can route through one method
 * keyed by source id.
 */
public class HomePageActivitySearchResourceBindingImpl extends HomePageActivitySearchResourceBinding implements com.videogo.homepage.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four views carry no binding expressions. mapBindings stores each one at the index
        // given here, 6 to 9, after the expression-bound views at 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_resource_bg, 6);
        sViewsWithIds.put(R.id.header_search_shadow, 7);
        sViewsWithIds.put(R.id.header_search, 8);
        sViewsWithIds.put(R.id.search_resource_et, 9);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;

    public HomePageActivitySearchResourceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 10 slots, one for each view index used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public HomePageActivitySearchResourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed slot, used for the view model. Index 0 is the root
        // ConstraintLayout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these six expression-bound views.
        this.cancel.setTag(null);
        this.contentCl.setTag(null);
        this.searchDelete.setTag(null);
        this.searchEmptyTv.setTag(null);
        this.searchResourceRecyclerView.setTag(null);
        this.searchResultBg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.videogo.homepage.generated.callback.OnClickListener(this, 2);
        // Both listeners are built once and reused on every rebind. Source id 1 (contentCl) and id
        // 2 (cancel) select the branch in _internalCallbackOnClick.
        mCallback9 = new com.videogo.homepage.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with the 0x40 full-refresh bit, so the first pass
        // sets the listeners and every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is in every view mask used in executeBindings, so
                // other bits would add nothing to a full refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a presenter-only 0x2 that changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so generic callers can tell this layout has no such variable.
        // A value of the wrong type fails with ClassCastException at the cast.
        if (BR.searchResourceVm == variableId) {
            setSearchResourceVm((com.videogo.home.search.vm.SearchResourceVM) variable);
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
    public void setSearchResourceVm(@Nullable com.videogo.home.search.vm.SearchResourceVM SearchResourceVm) {
        // Moves observation to the new view model in slot 0, so its later property changes reach
        // onFieldChange.
        updateRegistration(0, SearchResourceVm);
        this.mSearchResourceVm = SearchResourceVm;
        synchronized(this) {
            // 0x1 is in every view mask except the listener-only 0x40 check, so a new view model
            // refreshes every model-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.searchResourceVm);
        super.requestRebind();
    }
    @Override
    public void setSearchResourcePresenter(@Nullable com.videogo.home.search.presenter.SearchResourcePresenter SearchResourcePresenter) {
        // The presenter is not observed, and its 0x2 bit is in no mask. Click callbacks read the
        // field when a tap happens, so a new presenter takes effect without any view update.
        this.mSearchResourcePresenter = SearchResourcePresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.searchResourcePresenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Any other id reports no change, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchResourceVm((com.videogo.home.search.vm.SearchResourceVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchResourceVm(com.videogo.home.search.vm.SearchResourceVM SearchResourceVm, int fieldId) {
        // _all means any property may have changed, so it is treated like a new view model. Each
        // named property sets its own bit so that only its dependent views refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isShowEmpty) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.isShowList) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.searchResourceList) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.inputContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Properties this layout does not use return false and trigger nothing.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and cleared under the lock, a change that arrives during
            // this pass sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local. A null view model leaves every value at its default, which hides
        // the empty text, list and result background and passes null to both adapters.
        com.videogo.home.search.vm.SearchResourceVM searchResourceVm = mSearchResourceVm;
        boolean searchResourceVmIsShowEmpty = false;
        boolean searchResourceVmIsShowList = false;
        int searchEmptyTvVisibility = 0;
        int searchResourceRecyclerViewVisibility = 0;
        int searchResultBgVisibility = 0;
        java.lang.String searchResourceVmInputContent = null;
        java.util.List searchResourceVmSearchResourceList = null;

        // 0x7d is every input bit except the presenter's 0x2, so a presenter-only change skips all
        // reads.
        if ((dirtyFlags & 0x7dL) != 0) {

            // 0x4d adds the isShowList bit to the empty-text mask 0x45, because the result
            // background depends on both flags.
            if ((dirtyFlags & 0x4dL) != 0) {
                if (searchResourceVm != null) {
                    // read vm.isShowEmpty
                    searchResourceVmIsShowEmpty = searchResourceVm.getIsShowEmpty();
                }
                if(searchResourceVmIsShowEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        // 0x200 marks isShowEmpty as false. It makes the block after this branch
                        // re-read isShowList, which then decides the background.
                        dirtyFlags |= 0x200L;
                }
                if((dirtyFlags & 0x45L) != 0) {
                    if(searchResourceVmIsShowEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read vm.isShowEmpty ? View.VISIBLE : View.GONE
                searchEmptyTvVisibility = ((searchResourceVmIsShowEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x49L) != 0) {
                if (searchResourceVm != null) {
                    // read vm.isShowList
                    searchResourceVmIsShowList = searchResourceVm.getIsShowList();
                }
                if(searchResourceVmIsShowList) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // read vm.isShowList ? View.VISIBLE : View.GONE
                searchResourceRecyclerViewVisibility = ((searchResourceVmIsShowList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Input content and the list are each read only when their own bit, a new view model
            // or a full refresh is set.
            if ((dirtyFlags & 0x61L) != 0 && searchResourceVm != null) {
                // read vm.getInputContent()
                searchResourceVmInputContent = searchResourceVm.getInputContent();
            }
            if ((dirtyFlags & 0x51L) != 0 && searchResourceVm != null) {
                // read vm.getSearchResourceList()
                searchResourceVmSearchResourceList = searchResourceVm.getSearchResourceList();
            }
        }
        // Example: with only 0x8 dirty and isShowEmpty false, the 0x4d block adds 0x200 and this
        // block reads isShowList as true. The background below becomes VISIBLE, while the empty
        // text is untouched because 0x208 does not meet 0x45.
        if ((dirtyFlags & 0x200L) != 0) {
            if (searchResourceVm != null) {
                // read vm.isShowList
                searchResourceVmIsShowList = searchResourceVm.getIsShowList();
            }
            if((dirtyFlags & 0x49L) != 0) {
                if(searchResourceVmIsShowList) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            // read vm.isShowEmpty ? true : vm.isShowList
            boolean showSearchResultBg = searchResourceVmIsShowEmpty ? true : searchResourceVmIsShowList;
            if(showSearchResultBg) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            searchResultBgVisibility = ((showSearchResultBg) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full refresh attaches the listeners and hides the delete icon, so this runs at
        // construction and after invalidateAll.
        if ((0x40L & dirtyFlags) != 0) {
            this.cancel.setOnClickListener(mCallback10);
            this.contentCl.setOnClickListener(mCallback9);
            this.searchDelete.setVisibility(android.view.View.GONE);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.searchEmptyTv.setVisibility(searchEmptyTvVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                // Passes the input text, which may be null, to the project adapter for the
                // empty-message view.
                com.videogo.home.search.SearchResourceBindingAdapter.showSearchContent(this.searchEmptyTv, searchResourceVmInputContent);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.searchResourceRecyclerView.setVisibility(searchResourceRecyclerViewVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
                // Receives null when the view model is null, as well as whatever the model
                // returns.
                com.videogo.home.search.SearchResourceBindingAdapter.loadSearchResourceList(this.searchResourceRecyclerView, searchResourceVmSearchResourceList);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            this.searchResultBg.setVisibility(searchResultBgVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from the contentCl listener and goes to onHideClick. Id 2 comes from cancel
        // and goes to onCancelClick. With no presenter set, a tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean searchResourcePresenterNotNull = false;
                com.videogo.home.search.presenter.SearchResourcePresenter searchResourcePresenter = mSearchResourcePresenter;

                searchResourcePresenterNotNull = (searchResourcePresenter) != (null);
                if (searchResourcePresenterNotNull) {
                    searchResourcePresenter.onHideClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean searchResourcePresenterNotNull = false;
                com.videogo.home.search.presenter.SearchResourcePresenter searchResourcePresenter = mSearchResourcePresenter;

                searchResourcePresenterNotNull = (searchResourcePresenter) != (null);
                if (searchResourcePresenterNotNull) {
                    searchResourcePresenter.onCancelClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
