/*
 * Binds a "view more" button to a ClickViewMoreVM and a HomePageClickPresenter. The view model is
 * watched through observer slot 0, so a change to its isShow property reaches onFieldChange, sets
 * a dirty bit and triggers a rebind that shows or hides the button. The presenter is never shown
 * on screen; it is read only on click and receives the clicked view together with the current view
 * model. The dirty bits are 0x1 for a replaced view model or a change to all its properties, 0x2
 * for a new presenter, 0x4 for an isShow change and 0x8 for a full rebind.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;

public class HomePageClickViewMoreItemBindingImpl extends HomePageClickViewMoreItemBinding implements com.videogo.homepage.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public HomePageClickViewMoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public HomePageClickViewMoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observer slot that setClickViewMoreVm fills.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[0]
            );
        this.viewMoreBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.videogo.homepage.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone reaches both the listener block and, through the 0xd mask, the
                // visibility block.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickPresenter == variableId) {
            setClickPresenter((com.videogo.home.homepage.presenter.HomePageClickPresenter) variable);
        }
        else if (BR.clickViewMoreVm == variableId) {
            setClickViewMoreVm((com.videogo.home.homepage.vewModel.ClickViewMoreVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickPresenter(@Nullable com.videogo.home.homepage.presenter.HomePageClickPresenter ClickPresenter) {
        this.mClickPresenter = ClickPresenter;
        synchronized(this) {
            // 0x2 falls outside every mask that executeBindings tests, so a new presenter
            // schedules a pass that changes no view; clicks pick it up by reading mClickPresenter
            // directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickPresenter);
        super.requestRebind();
    }
    public void setClickViewMoreVm(@Nullable com.videogo.home.homepage.vewModel.ClickViewMoreVM ClickViewMoreVm) {
        // Moves observer slot 0 from the previous view model to this one, so change events come
        // only from the model now bound.
        updateRegistration(0, ClickViewMoreVm);
        this.mClickViewMoreVm = ClickViewMoreVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickViewMoreVm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClickViewMoreVm((com.videogo.home.homepage.vewModel.ClickViewMoreVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClickViewMoreVm(com.videogo.home.homepage.vewModel.ClickViewMoreVM ClickViewMoreVm, int fieldId) {
        // _all means any property may have changed, so it is handled like a new view model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isShow) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Changes to any other property return false and request no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int clickViewMoreVmShowAppViewVISIBLEAppViewGONE = 0;
        boolean clickViewMoreVmIsShow = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.videogo.home.homepage.vewModel.ClickViewMoreVM clickViewMoreVm = mClickViewMoreVm;

        // 0xd is 0x1 | 0x4 | 0x8: a new model, an isShow change or a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {

                // With no view model bound, isShow stays false and the button becomes GONE.
                if (clickViewMoreVm != null) {
                    // read clickViewMoreVm.isShow
                    clickViewMoreVmIsShow = clickViewMoreVm.getIsShow();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(clickViewMoreVmIsShow) {
                        // These branch markers live only on the local copy and are not read
                        // afterwards.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read clickViewMoreVm.isShow ? View.VISIBLE : View.GONE
                clickViewMoreVmShowAppViewVISIBLEAppViewGONE = ((clickViewMoreVmIsShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // batch finished
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Only a full rebind attaches the listener, which in practice is the first pass after
            // construction.
            this.viewMoreBtn.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.viewMoreBtn.setVisibility(clickViewMoreVmShowAppViewVISIBLEAppViewGONE);
        }
    }
    // callback impls
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickPresenter != null
        boolean clickPresenterJavaLangObjectNull = false;
        // clickViewMoreVm
        com.videogo.home.homepage.vewModel.ClickViewMoreVM clickViewMoreVm = mClickViewMoreVm;
        // clickPresenter
        com.videogo.home.homepage.presenter.HomePageClickPresenter clickPresenter = mClickPresenter;



        clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
        if (clickPresenterJavaLangObjectNull) {




            // With no presenter the click is dropped; the view model passed along may be null.
            clickPresenter.onClickViewMore(callbackArg_0, clickViewMoreVm);
        }
    }
}
