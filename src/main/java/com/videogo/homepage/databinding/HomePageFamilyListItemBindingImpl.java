/*
 * Binds a family item view model to one row. The text color and check icon follow the model's
 * selected field, the text follows its familyName field, and a click on the row is forwarded to
 * the model's onItemClick. The two ObservableFields are registered during executeBindings at slots
 * 0 and 1. The model itself is not observed; only its setter marks it changed. Dirty bits 0x1,
 * 0x2, 0x4 and 0x8 mean selected, familyName, model and the initial pass. executeBindings takes a
 * copy of these bits, clears them under the lock, and then updates only the affected views.
 */
package com.videogo.homepage.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.videogo.homepage.BR;
import com.videogo.homepage.R;

public class HomePageFamilyListItemBindingImpl extends HomePageFamilyListItemBinding implements com.videogo.homepage.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback30;

    public HomePageFamilyListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views, found by tag because sViewsWithIds is null: root LinearLayout at 0,
        // TextView at 1, ImageView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HomePageFamilyListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, for the selected and familyName fields.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.videogo.homepage.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: with 0x8 set, the masks 0xd, 0xe and 0x8 all match, so the first pass
                // applies color, icon, text and the click listener.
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
        if (BR.familyItemVm == variableId) {
            setFamilyItemVm((com.videogo.home.promptarea.family.FamilyItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFamilyItemVm(@Nullable com.videogo.home.promptarea.family.FamilyItemVM FamilyItemVm) {
        // Sets 0x4, which is inside both 0xd and 0xe, so the next pass re-reads both fields and
        // re-registers them for the new model.
        this.mFamilyItemVm = FamilyItemVm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.familyItemVm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers here must match the updateRegistration indexes in executeBindings:
                // 0 is selected and 1 is familyName.
                return onChangeFamilyItemVmSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFamilyItemVmFamilyName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFamilyItemVmSelected(androidx.databinding.ObservableField<java.lang.Boolean> FamilyItemVmSelected, int fieldId) {
        // ObservableField reports changes with BR._all, so that is the only id that marks selected
        // dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFamilyItemVmFamilyName(androidx.databinding.ObservableField<java.lang.String> FamilyItemVmFamilyName, int fieldId) {
        if (fieldId == BR._all) {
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
        com.videogo.home.promptarea.family.FamilyItemVM familyItemVm = mFamilyItemVm;
        int selectedTextColor = 0;
        Drawable selectedDrawable = null;
        java.lang.String familyName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // The mask 0xd covers selected, the model and the initial pass, which are the changes
            // that affect color and icon.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read familyItemVm.selected
                    ObservableField<java.lang.Boolean> familyItemVmSelected = (familyItemVm != null) ? familyItemVm.getSelected() : null;

                    // Re-registering on every pass swaps observation to the current model's field;
                    // a null field stops observing slot 0.
                    updateRegistration(0, familyItemVmSelected);


                    // read familyItemVm.selected.get()
                    boolean familyItemVmSelectedGet = ViewDataBinding.safeUnbox(familyItemVmSelected != null ? familyItemVmSelected.get() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(familyItemVmSelectedGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read familyItemVm.selected.get() ? @color/primary_label_color : @color/tertiary_label_color
                    selectedTextColor = getColorFromResource(mboundView1, familyItemVmSelectedGet ? R.color.primary_label_color : R.color.tertiary_label_color);


                    // read familyItemVm.selected.get() ? @drawable/skin_common_icon_select2 : null
                    selectedDrawable = familyItemVmSelectedGet ? getDrawableFromResource(mboundView2, R.drawable.skin_common_icon_select2) : null;
            }
            // The mask 0xe covers familyName, the model and the initial pass.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read familyItemVm.familyName
                    ObservableField<java.lang.String> familyItemVmFamilyName = (familyItemVm != null) ? familyItemVm.getFamilyName() : null;

                    updateRegistration(1, familyItemVmFamilyName);


                    // If the field is absent, familyName stays null and setText receives null.
                    if (familyItemVmFamilyName != null) {
                        familyName = familyItemVmFamilyName.get();
                    }
            }
        }
        // The listener is set only on the initial pass; it reads mFamilyItemVm at click time, so a
        // model swap needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback30);
        }
        // Color and icon share one mask, so they always update together.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setTextColor(selectedTextColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, selectedDrawable);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The text is set separately from the color so that a name change leaves the selection
            // styling untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, familyName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // familyItemVm
        com.videogo.home.promptarea.family.FamilyItemVM familyItemVm = mFamilyItemVm;
        // familyItemVm != null
        boolean familyItemVmJavaLangObjectNull = false;



        // With no model the click is ignored.
        familyItemVmJavaLangObjectNull = (familyItemVm) != (null);
        if (familyItemVmJavaLangObjectNull) {




            familyItemVm.onItemClick(view);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): familyItemVm.selected
        flag 1 (0x2L): familyItemVm.familyName
        flag 2 (0x4L): familyItemVm
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of familyItemVm.selected
    flag mapping end*/
}
