/*
 * Binds a small camera card status row: a LinearLayout root with a status icon and a status text,
 * both driven by one CameraStatus variable. setCameraStatus stores the object, marks bit 0x1 and
 * requests a rebind. executeBindings then reads statusDrawable and statusDesc and hands them to
 * binding adapters. The status object is not observed, so changes inside it appear only after it
 * is set again or the binding is invalidated.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;

public class HomePageSmallCameraCardStatusLayoutBindingImpl extends HomePageSmallCameraCardStatusLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views: all three views (root, icon, text) are
        // tagged in the layout and mapped by index.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public HomePageSmallCameraCardStatusLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HomePageSmallCameraCardStatusLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the mapping tags from each bound view once they are held in fields.
        this.smallVideoStatusIcn.setTag(null);
        this.smallVideoStatusTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and it satisfies the 0x3 mask in executeBindings.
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

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.cameraStatus == variableId) {
            setCameraStatus((com.videogo.home.cameracard.data.CameraStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCameraStatus(@Nullable com.videogo.home.cameracard.data.CameraStatus CameraStatus) {
        this.mCameraStatus = CameraStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cameraStatus);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock, so a setCameraStatus call during the pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.videogo.home.cameracard.data.CameraStatus cameraStatus = mCameraStatus;
        int cameraStatusStatusDrawable = 0;
        java.lang.String cameraStatusStatusDesc = null;

        // 0x3 covers cameraStatus (0x1) and invalidate-all (0x2). With a null status, the icon
        // adapter receives drawable 0 and the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



            if (cameraStatus != null) {
                // read cameraStatus.statusDesc
                cameraStatusStatusDesc = cameraStatus.getStatusDesc();
                // read cameraStatus.statusDrawable
                cameraStatusStatusDrawable = cameraStatus.getStatusDrawable();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.videogo.home.bindingadapter.HomePageBindingAdapter.setVideoCardStatusIcn(this.smallVideoStatusIcn, cameraStatusStatusDrawable);
            // Both views are updated together whenever either bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smallVideoStatusTv, cameraStatusStatusDesc);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cameraStatus
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
