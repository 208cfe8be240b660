/*
 * Keeps the camera-list header views in step with a DeviceListCameraListHeaderVM. It shows the
 * title and camera-count text, shows or hides the two header buttons from the camera count, swaps
 * the mode button's icon by list schema, and routes clicks and the header long click back to the
 * model. Setting the model, or a change to any watched property, sets a bit in mDirtyFlags and
 * schedules a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose bits are set. The three listener objects call back into the two
 * _internalCallback methods with a source id, which selects the model method to run.
 */
package com.videogo.homepage.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;
import com.videogo.homepage.R;

/**
 * Implements both callback listener interfaces so that one object can receive the click ids 2 and
 * 3 and the long-click id 1 created in the constructor.
 */
public class HomePageDeviceListCameraListHeaderBindingImpl extends HomePageDeviceListCameraListHeaderBinding implements com.videogo.homepage.generated.callback.OnClickListener.Listener, com.videogo.homepage.generated.callback.OnLongClickListener.Listener {

    /**
     * Both tables are passed to mapBindings and stay null, so only the five tagged views of this
     * layout are collected.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * TextView from slot 3 of the mapped views that shows cameraNumDesc; it is held here rather
     * than passed to the parent constructor.
     */
    @NonNull
    public final android.widget.TextView mboundView3;
    /**
     * Click listener with source id 3, attached to changeDeviceListModeBtn; a click ends in
     * onHomeVideoModelClick.
     */
    @Nullable
    public final View.OnClickListener mCallback25;
    /**
     * Long-click listener with source id 1 for headerCl; whether the view is long-clickable
     * follows longClickAble.
     */
    @Nullable
    public final View.OnLongClickListener mCallback23;
    /**
     * Click listener with source id 2, attached to camerasNumberBtn; a click ends in
     * onMultiVideoClick with the clicked view.
     */
    @Nullable
    public final View.OnClickListener mCallback24;

    /**
     * One bit per pending change: 0x1 means the model was replaced or all its properties changed,
     * 0x2 longClickAble, 0x4 title, 0x8 cameraNum, 0x10 cameraNumDesc, 0x20 cameraListSchema, and
     * 0x40 a full rebind. It starts at -1 so hasPendingBindings reports true until the
     * constructor's invalidateAll narrows it to 0x40.
     */
    public long mDirtyFlags = -1L;

    public HomePageDeviceListCameraListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five tagged views of the root into an array indexed by tag
        // number, and the three-argument constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HomePageDeviceListCameraListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects: only the header model, watched in slot 0. Slots
        // 2, 4, 1 and 0 go to the parent as camerasNumberBtn, changeDeviceListModeBtn,
        // deviceListTitleTv and headerCl.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views carry no
        // leftover tag values.
        this.camerasNumberBtn.setTag(null);
        this.changeDeviceListModeBtn.setTag(null);
        this.deviceListTitleTv.setTag(null);
        this.headerCl.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.videogo.homepage.generated.callback.OnClickListener(this, 3);
        mCallback23 = new com.videogo.homepage.generated.callback.OnLongClickListener(this, 1);
        mCallback24 = new com.videogo.homepage.generated.callback.OnClickListener(this, 2);
        // Forces the first pass to set every view, including attaching the listeners, which
        // happens only under bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them in: 0x40 alone is enough because every section
        // of executeBindings tests a mask that includes 0x40.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; the check uses the same lock
            // as the setters.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than cameraListHeader, so the caller can tell this
     * layout has no such variable. A value of another type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.cameraListHeader == variableId) {
            setCameraListHeader((com.videogo.home.cameracard.vm.DeviceListCameraListHeaderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCameraListHeader(@Nullable com.videogo.home.cameracard.vm.DeviceListCameraListHeaderVM CameraListHeader) {
        // Subscribes to property changes of the new model in observer slot 0 and drops the
        // subscription to the previous model; passing null only unsubscribes.
        updateRegistration(0, CameraListHeader);
        this.mCameraListHeader = CameraListHeader;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new model makes executeBindings re-read all five
            // properties.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding itself; requestRebind then
        // schedules executeBindings rather than running it immediately.
        notifyPropertyChanged(BR.cameraListHeader);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; a change from any other slot is ignored and reported
        // as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeCameraListHeader((com.videogo.home.cameracard.vm.DeviceListCameraListHeaderVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed model property to its dirty bit and returns true so that a rebind is
     * scheduled. An unwatched property id returns false and causes no rebind.
     */
    private boolean onChangeCameraListHeader(com.videogo.home.cameracard.vm.DeviceListCameraListHeaderVM CameraListHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.longClickAble) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.cameraNum) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.cameraNumDesc) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.cameraListSchema) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives mid-pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model is null: count 0, schema 0, no text and not
        // long-clickable.
        int cameraListHeaderCameraNum2Int = 0;
        android.graphics.drawable.Drawable cameraListHeaderCameraListSchema1ChangeDeviceListModeBtnAndroidDrawableHomeVideoSmallviewChangeDeviceListModeBtnAndroidDrawableHomeVideoLargeview = null;
        boolean cameraListHeaderLongClickAbleMycallback23Boolean0 = false;
        int cameraListHeaderCameraNum2IntViewVISIBLEViewVISIBLE = 0;
        java.lang.String cameraListHeaderTitleDeviceListTitleTvAndroidStringDeviceListTitle = null;
        java.lang.String cameraListHeaderCameraNumDescMboundView3AndroidStringSmartCameraNum = null;
        com.videogo.home.cameracard.vm.DeviceListCameraListHeaderVM cameraListHeader = mCameraListHeader;
        int cameraListHeaderCameraNum2IntViewGONEViewVISIBLE = 0;
        boolean cameraListHeaderCameraNumLessThanMinus1 = false;
        boolean cameraListHeaderCameraNumGreaterThan1 = false;
        int cameraListHeaderCameraListSchema = 0;
        boolean cameraListHeaderCameraListSchema1 = false;

        // 0x7f covers bits 0x1 through 0x40; if none of them is set, no property is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is that property's own bit plus 0x1 and 0x40. For example, 0x43 is 0x40
            // plus 0x2 plus 0x1, so longClickAble is re-read on a full rebind, a model swap or a
            // longClickAble change.
            if ((dirtyFlags & 0x43L) != 0) {
                    if (cameraListHeader != null) {
                        // read cameraListHeader.longClickAble
                        cameraListHeaderLongClickAbleMycallback23Boolean0 = cameraListHeader.isLongClickAble();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {


                    if (cameraListHeader != null) {
                        // read cameraListHeader.title
                        cameraListHeaderTitleDeviceListTitleTvAndroidStringDeviceListTitle = cameraListHeader.getTitle();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {


                    if (cameraListHeader != null) {
                        // read cameraListHeader.cameraNumDesc
                        cameraListHeaderCameraNumDescMboundView3AndroidStringSmartCameraNum = cameraListHeader.getCameraNumDesc();
                    }
            }
            // Example: cameraNum 2 makes camerasNumberBtn VISIBLE, while 1 leaves it GONE. A null
            // model leaves both buttons GONE, because the count defaults to 0.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (cameraListHeader != null) {
                        // read cameraListHeader.cameraNum
                        cameraListHeaderCameraNum2Int = cameraListHeader.getCameraNum();
                    }


                        // read (cameraListHeader.cameraNum) < (-1)
                        cameraListHeaderCameraNumLessThanMinus1 = (cameraListHeaderCameraNum2Int) < (-1);
                        // read (cameraListHeader.cameraNum) > (1)
                        cameraListHeaderCameraNumGreaterThan1 = (cameraListHeaderCameraNum2Int) > (1);
                    if((dirtyFlags & 0x49L) != 0) {
                        if(cameraListHeaderCameraNumLessThanMinus1) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x49L) != 0) {
                        if(cameraListHeaderCameraNumGreaterThan1) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read (cameraListHeader.cameraNum) < (-1) ? View.VISIBLE : View.GONE
                        cameraListHeaderCameraNum2IntViewGONEViewVISIBLE = (cameraListHeaderCameraNumLessThanMinus1) ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read (cameraListHeader.cameraNum) > (1) ? View.VISIBLE : View.GONE
                        cameraListHeaderCameraNum2IntViewVISIBLEViewVISIBLE = (cameraListHeaderCameraNumGreaterThan1) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Schema 1 picks home_video_largeview; any other value, including 0 from a null model,
            // picks home_video_smallview. The drawables are resolved through
            // changeDeviceListModeBtn.
            if ((dirtyFlags & 0x61L) != 0) {


                    if (cameraListHeader != null) {
                        // read cameraListHeader.cameraListSchema
                        cameraListHeaderCameraListSchema = cameraListHeader.getCameraListSchema();
                    }


                        // read (cameraListHeader.cameraListSchema) == (1)
                        cameraListHeaderCameraListSchema1 = (cameraListHeaderCameraListSchema) == (1);
                    if((dirtyFlags & 0x61L) != 0) {
                        if(cameraListHeaderCameraListSchema1) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read (cameraListHeader.cameraListSchema) == (1) ? home_video_largeview : home_video_smallview
                        cameraListHeaderCameraListSchema1ChangeDeviceListModeBtnAndroidDrawableHomeVideoSmallviewChangeDeviceListModeBtnAndroidDrawableHomeVideoLargeview = ((cameraListHeaderCameraListSchema1) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(changeDeviceListModeBtn, R.drawable.home_video_largeview)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(changeDeviceListModeBtn, R.drawable.home_video_smallview)));
            }
        }

        // Listeners are attached only on a full rebind, not on model changes, since they read the
        // current model when fired.
        if ((dirtyFlags & 0x40L) != 0) {

            this.camerasNumberBtn.setOnClickListener(mCallback24);
            this.changeDeviceListModeBtn.setOnClickListener(mCallback25);
        }
        // Both visibilities come from the cameraNum mask, so they are always written together.
        if ((dirtyFlags & 0x49L) != 0) {

            this.camerasNumberBtn.setVisibility(cameraListHeaderCameraNum2IntViewVISIBLEViewVISIBLE);
            this.changeDeviceListModeBtn.setVisibility(cameraListHeaderCameraNum2IntViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.changeDeviceListModeBtn, cameraListHeaderCameraListSchema1ChangeDeviceListModeBtnAndroidDrawableHomeVideoSmallviewChangeDeviceListModeBtnAndroidDrawableHomeVideoLargeview);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceListTitleTv, cameraListHeaderTitleDeviceListTitleTvAndroidStringDeviceListTitle);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // Attaches the long-click listener to headerCl and sets whether headerCl is
            // long-clickable from longClickAble.
            androidx.databinding.adapters.ViewBindingAdapter.setOnLongClick(this.headerCl, mCallback23, cameraListHeaderLongClickAbleMycallback23Boolean0);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cameraListHeaderCameraNumDescMboundView3AndroidStringSmartCameraNum);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.videogo.home.cameracard.vm.DeviceListCameraListHeaderVM cameraListHeader = mCameraListHeader;
        // cameraListHeader != null
        boolean cameraListHeaderJavaLangObjectNull = false;
        // cameraListHeader.onDeviceListAreaHeaderLongClick(view)
        boolean cameraListHeaderOnDeviceListAreaHeaderLongClickViewInt0 = false;



        // With no model the method returns false, leaving the long click unconsumed. sourceId is
        // not checked because only mCallback23 routes here.
        cameraListHeaderJavaLangObjectNull = (cameraListHeader) != (null);
        if (cameraListHeaderJavaLangObjectNull) {


            cameraListHeaderOnDeviceListAreaHeaderLongClickViewInt0 = cameraListHeader.onDeviceListAreaHeaderLongClick(callbackArg_0);
        }
        return cameraListHeaderOnDeviceListAreaHeaderLongClickViewInt0;
    }
    /**
     * sourceId 2 comes from mCallback24 on camerasNumberBtn and 3 from mCallback25 on
     * changeDeviceListModeBtn; any other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.videogo.home.cameracard.vm.DeviceListCameraListHeaderVM cameraListHeader = mCameraListHeader;
                // cameraListHeader != null
                boolean cameraListHeaderJavaLangObjectNull = false;



                cameraListHeaderJavaLangObjectNull = (cameraListHeader) != (null);
                if (cameraListHeaderJavaLangObjectNull) {


                    // Passes the clicked view on, whereas the mode click in case 3 passes nothing.
                    cameraListHeader.onMultiVideoClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.videogo.home.cameracard.vm.DeviceListCameraListHeaderVM cameraListHeader = mCameraListHeader;
                // cameraListHeader != null
                boolean cameraListHeaderJavaLangObjectNull = false;



                cameraListHeaderJavaLangObjectNull = (cameraListHeader) != (null);
                if (cameraListHeaderJavaLangObjectNull) {


                    cameraListHeader.onHomeVideoModelClick();
                }
                break;
            }
        }
    }
}
