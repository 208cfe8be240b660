/*
 * Shows a `TextTitleVM`'s `title` in a single `TextView` that is the layout root. `setTextTitle`
 * and observed changes set bits in `mDirtyFlags` under `synchronized(this)`, and `executeBindings`
 * takes and clears those bits and then rewrites the text. The constructor ends with
 * `invalidateAll`, so the first pass always writes the view.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;

public class HomePageItemTextTitleBindingImpl extends HomePageItemTextTitleBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view in this layout is bound by id only, so `mapBindings` finds just the tagged root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView0;

    public HomePageItemTextTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot, slot 0, which holds the root `TextView`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public HomePageItemTextTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the title view model, under id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // `0x4` is the full-invalidate bit. It falls inside the `0x7` mask in
                // `executeBindings`, so the text is always rewritten.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.textTitle == variableId) {
            setTextTitle((com.videogo.home.search.vm.TextTitleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextTitle(@Nullable com.videogo.home.search.vm.TextTitleVM TextTitle) {
        // This moves the property listener from the previous view model to the new one, so title
        // changes reach `onFieldChange`.
        updateRegistration(0, TextTitle);
        this.mTextTitle = TextTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textTitle);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextTitle((com.videogo.home.search.vm.TextTitleVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextTitle(com.videogo.home.search.vm.TextTitleVM TextTitle, int fieldId) {
        // A whole-object change sets `0x1` and a title change sets `0x2`. Both lead to the same
        // text rewrite, and returning true schedules it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textTitleTitle = null;
        com.videogo.home.search.vm.TextTitleVM textTitle = mTextTitle;

        // `0x7` covers the object, title and full bits, so any change rereads the title. A null
        // view model leaves the text null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (textTitle != null) {
                    // read textTitle.title
                    textTitleTitle = textTitle.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This shares the `0x7` mask with the read above, so the text is written only in a
            // pass where it was just computed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, textTitleTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): textTitle
        flag 1 (0x2L): textTitle.title
        flag 2 (0x4L): null
    flag mapping end*/
}
