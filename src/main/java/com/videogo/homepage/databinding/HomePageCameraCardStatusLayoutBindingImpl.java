/*
 * Binds a nullable CameraStatus onto a status row made of a root LinearLayout, a status icon, a
 * main text, a sub text and a help button. The setters and invalidateAll record pending work in
 * mDirtyFlags and request a rebind. executeBindings later snapshots those flags, works out
 * visibility, drawable and texts from the status, and writes them to the views. The only click
 * path runs from the button through mCallback27 to _internalCallbackOnClick, which passes the view
 * to the bound status. Bit 0x1 means the status was replaced and bit 0x2 means a full rebind.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;

public class HomePageCameraCardStatusLayoutBindingImpl extends HomePageCameraCardStatusLayoutBinding implements com.videogo.homepage.generated.callback.OnClickListener.Listener {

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

    // dirty flag
    public long mDirtyFlags = -1L;

    public HomePageCameraCardStatusLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views into an array whose slots match the casts in the next
        // constructor: 0 is the root, 1 the icon, 2 the main text, 3 the sub text and 4 the
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HomePageCameraCardStatusLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoStatusBtn.setTag(null);
        this.videoStatusIcn.setTag(null);
        this.videoStatusSubTv.setTag(null);
        this.videoStatusTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.videogo.homepage.generated.callback.OnClickListener(this, 1);
        // Runs last, so the first executeBindings sees bit 0x2 and both attaches the listener and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone reaches every block: the 0x3 test
                // lets it through and also sets the branch bit that gates the status read.
                mDirtyFlags = 0x2L;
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
        // cameraStatus is the only variable; any other id leaves the binding untouched and returns
        // false.
        if (BR.cameraStatus == variableId) {
            setCameraStatus((com.videogo.home.cameracard.data.CameraStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCameraStatus(@Nullable com.videogo.home.cameracard.data.CameraStatus CameraStatus) {
        this.mCameraStatus = CameraStatus;
        synchronized(this) {
            // ORs in 0x1 under the lock so a concurrent snapshot cannot lose it; requestRebind
            // then schedules the pass that reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cameraStatus);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 observer slots passed to super leave nothing to watch, so this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing together means a setter that runs during the rest of this
            // pass marks a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cameraStatusStatus = 0;
        int cameraStatusStatusDrawableGetStatusDrawable = 0;
        boolean cameraStatusIsShared = false;
        int videoStatusBtnVideoStatusBtnVISIBLEVideoStatusBtnGONE = 0;
        com.videogo.home.cameracard.data.CameraStatus cameraStatus = mCameraStatus;
        int videoStatusBtnVideoStatusIcnVISIBLEVideoStatusIcnGONE = 0;
        boolean cameraStatusStatusEqual1 = false;
        java.lang.String cameraStatusStatusSubDesc = null;
        java.lang.String cameraStatusStatusDesc = null;
        boolean cameraStatusIsSharedGetStatusEqual1 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no status bound, the defaults stand: drawable 0, not shared, and both texts
                // null.
                if (cameraStatus != null) {
                    // read cameraStatus.statusDrawable
                    cameraStatusStatusDrawableGetStatusDrawable = cameraStatus.getStatusDrawable();
                    // read cameraStatus.isShared
                    cameraStatusIsShared = cameraStatus.isShared();
                    // read cameraStatus.statusDesc
                    cameraStatusStatusDesc = cameraStatus.getStatusDesc();
                    // read cameraStatus.statusSubDesc
                    cameraStatusStatusSubDesc = cameraStatus.getStatusSubDesc();
                }


                // read cameraStatus.isShared == false
                cameraStatusIsSharedGetStatusEqual1 = (cameraStatusIsShared) == (false);
            // Bits 0x80 and 0x40 exist only on the local copy as branch markers; 0x80 lets the
            // next block read getStatus, which happens only for an unshared camera.
            if((dirtyFlags & 0x3L) != 0) {
                if(cameraStatusIsSharedGetStatusEqual1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


        // batch finished
        }
        if ((dirtyFlags & 0x80L) != 0) {

                // Example with no status bound: isShared defaults to false, so 0x80 is set, status
                // stays 0, status == 1 is false and the button stays hidden.
                if (cameraStatus != null) {
                    // read cameraStatus.status
                    cameraStatusStatus = cameraStatus.getStatus();
                }
                // read cameraStatus.status == 1
                cameraStatusStatusEqual1 = (cameraStatusStatus) == (1);
        // batch finished
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // the button is shown only for an unshared camera whose status is 1
                boolean showStatusBtn = (cameraStatusIsSharedGetStatusEqual1) ? (cameraStatusStatusEqual1) : (false);
            if((dirtyFlags & 0x3L) != 0) {
                if(showStatusBtn) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // 0 and 8 are View.VISIBLE and View.GONE, and the icon always gets the opposite of
                // the button. An unshared camera with status 1 gives the button 0 and the icon 8;
                // a shared camera gives the button 8 and the icon 0 whatever its status.
                videoStatusBtnVideoStatusBtnVISIBLEVideoStatusBtnGONE = (showStatusBtn) ? (0) : (8);

                videoStatusBtnVideoStatusIcnVISIBLEVideoStatusIcnGONE = (showStatusBtn) ? (8) : (0);


        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full rebind; a new status needs no new listener because the
            // callback reads mCameraStatus when clicked.
            this.videoStatusBtn.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.videoStatusBtn.setVisibility(videoStatusBtnVideoStatusBtnVISIBLEVideoStatusBtnGONE);
            this.videoStatusIcn.setVisibility(videoStatusBtnVideoStatusIcnVISIBLEVideoStatusIcnGONE);
            com.videogo.home.bindingadapter.HomePageBindingAdapter.setVideoCardStatusIcn(this.videoStatusIcn, cameraStatusStatusDrawableGetStatusDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoStatusSubTv, cameraStatusStatusSubDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoStatusTv, cameraStatusStatusDesc);
        }
    }
    // callback impls
    @Nullable
    public final android.view.View.OnClickListener mCallback27;
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // cameraStatus != null
        boolean cameraStatusJavaLangObjectNull = false;
        // cameraStatus
        com.videogo.home.cameracard.data.CameraStatus cameraStatus = mCameraStatus;



        // The field is read once into a local so the check and the call use the same object; with
        // no status bound, the click does nothing.
        cameraStatusJavaLangObjectNull = (cameraStatus) != (null);
        if (cameraStatusJavaLangObjectNull) {




            cameraStatus.onOffLineHelpClick(callbackArg_0);
        }
    }
}
