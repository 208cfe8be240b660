/*
 * Binds a camera card view model to a small cloud-status row. The row is shown only when the
 * camera's status code is 0 and the cloud status's isShow flag is true. Its image and text come
 * from the cloud status's statusIcn and statusDesc, and a tap calls onVideoCloudStatusClick on the
 * current camera. Setters and observable callbacks just set bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits under the instance lock and updates
 * only the views whose inputs changed.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;

public class HomePageVideoCloudStatusLayoutBindingImpl extends HomePageVideoCloudStatusLayoutBinding implements com.videogo.homepage.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views looked up by id, so
     * mapBindings fills the four slots (0 to 3) with neither table.
     */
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
    /**
     * Slot 1; its visibility and click listener are set in executeBindings, while slot 0 is the
     * root.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback29;

    public HomePageVideoCloudStatusLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns an array of 4 views, which the
        // three-argument constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HomePageVideoCloudStatusLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the camera at index 0; bindings[2] and
        // bindings[3] are passed up and used below as videoCloudIv and videoCloudTv.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view's tag is reset to null, and the root receives this binding's tag
        // through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.videoCloudIv.setTag(null);
        this.videoCloudTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.videogo.homepage.generated.callback.OnClickListener(this, 1);
        // Seeds the dirty bits so the first pass fills every view; without it nothing is bound
        // until a variable changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is inside every input mask tested in
                // executeBindings (0x1d, 0x19 and 0x10), so this bit alone forces a full rebind.
                mDirtyFlags = 0x10L;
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
        // Returns false for any variable id other than clickPresenter and camera, telling the
        // caller this layout does not take it.
        boolean variableSet = true;
        if (BR.clickPresenter == variableId) {
            setClickPresenter((com.videogo.home.homepage.presenter.HomePageClickPresenter) variable);
        }
        else if (BR.camera == variableId) {
            setCamera((com.videogo.home.cameracard.vm.DeviceListCameraCardVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickPresenter(@Nullable com.videogo.home.homepage.presenter.HomePageClickPresenter ClickPresenter) {
        // Only stores the presenter: no dirty bit is set and executeBindings never reads it.
        this.mClickPresenter = ClickPresenter;
    }
    @Override
    public void setCamera(@Nullable com.videogo.home.cameracard.vm.DeviceListCameraCardVM Camera) {
        // Moves observation of local field 0 to the new camera so its property changes reach
        // onFieldChange; with null, no camera is observed.
        updateRegistration(0, Camera);
        this.mCamera = Camera;
        synchronized(this) {
            // Bit 0x1 means the whole camera changed; it is in both masks, so visibility, icon and
            // text are all recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.camera);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered; any other id returns false and
                // schedules nothing.
                return onCameraFieldChanged((com.videogo.home.cameracard.vm.DeviceListCameraCardVM) object, fieldId);
        }
        return false;
    }
    public final boolean onCameraFieldChanged(com.videogo.home.cameracard.vm.DeviceListCameraCardVM Camera, int fieldId) {
        // BR._all is treated like a new camera (0x1), cameraStatus sets 0x4 and cameraCloudStatus
        // sets 0x8; any other property id returns false without scheduling work.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.cameraStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.cameraCloudStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change that arrives during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean cameraStatusZero = false;
        com.videogo.home.cameracard.data.CameraCloudStatus cameraCloudStatusCameraCameraCloudStatus = null;
        int videoCloudStatusVisibility = 0;
        boolean cameraCloudStatusIsShow = false;
        com.videogo.home.cameracard.vm.DeviceListCameraCardVM camera = mCamera;
        java.lang.String cameraCloudStatusStatusDesc = null;
        com.videogo.home.cameracard.data.CameraStatus cameraCameraStatus = null;
        int cameraCloudStatusStatusIcn = 0;
        int cameraStatusStatus = 0;

        // The row's visibility depends on the status code and the cloud status. With a null camera
        // or null status the code stays 0, so cameraStatusZero is true.
        if ((dirtyFlags & 0x1dL) != 0) {



                if (camera != null) {
                    // read camera.cameraStatus
                    cameraCameraStatus = camera.getCameraStatus();
                }


                if (cameraCameraStatus != null) {
                    // read camera.cameraStatus.status
                    cameraStatusStatus = cameraCameraStatus.getStatus();
                }


                // read camera.cameraStatus.status == 0
                cameraStatusZero = (cameraStatusStatus) == (0);
            if((dirtyFlags & 0x1dL) != 0) {
                // 0x40 records a status code of 0, the only case in which isShow is read below.
                if(cameraStatusZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // 0x19 leaves out 0x4 because icon and text depend on the cloud status alone; a null cloud
        // status leaves icon 0 and text null.
        if ((dirtyFlags & 0x19L) != 0) {

                if (camera != null) {
                    // read camera.cameraCloudStatus
                    cameraCloudStatusCameraCameraCloudStatus = camera.getCameraCloudStatus();
                }


                if (cameraCloudStatusCameraCameraCloudStatus != null) {
                    // read camera.cameraCloudStatus.statusDesc
                    cameraCloudStatusStatusDesc = cameraCloudStatusCameraCameraCloudStatus.statusDesc;
                    // read camera.cameraCloudStatus.statusIcn
                    cameraCloudStatusStatusIcn = cameraCloudStatusCameraCameraCloudStatus.statusIcn;
                }
        }
        // Reached only for status code 0, so isShow is never read for a camera with a non-zero
        // code.
        if ((dirtyFlags & 0x40L) != 0) {


                if (camera != null) {
                    // read camera.cameraCloudStatus
                    cameraCloudStatusCameraCameraCloudStatus = camera.getCameraCloudStatus();
                }


                if (cameraCloudStatusCameraCameraCloudStatus != null) {
                    // read camera.cameraCloudStatus.isShow
                    cameraCloudStatusIsShow = cameraCloudStatusCameraCameraCloudStatus.isShow;
                }
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Forms status == 0 && isShow: status 2 with isShow true gives false here and GONE
            // below, while status 0 with isShow true gives VISIBLE.
            if(!cameraStatusZero) {
                cameraCloudStatusIsShow=false;
            }
            if((dirtyFlags & 0x1dL) != 0) {
                if(cameraCloudStatusIsShow) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read camera.cameraStatus.status == 0 && camera.cameraCloudStatus.isShow ? View.VISIBLE : View.GONE
                videoCloudStatusVisibility = ((cameraCloudStatusIsShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set once per full invalidation, not per camera change; the callback reads mCamera at
            // click time.
            this.mboundView1.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.mboundView1.setVisibility(videoCloudStatusVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Without a cloud status these adapters receive icon 0 and null text.
            com.videogo.home.bindingadapter.HomePageBindingAdapter.setFabIcon(this.videoCloudIv, cameraCloudStatusStatusIcn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoCloudTv, cameraCloudStatusStatusDesc);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // camera
        com.videogo.home.cameracard.vm.DeviceListCameraCardVM camera = mCamera;
        // camera != null
        boolean cameraJavaLangObjectNull = false;



        // The camera is read when the click happens, so a tap after setCamera(null) does nothing.
        cameraJavaLangObjectNull = (camera) != (null);
        if (cameraJavaLangObjectNull) {


            camera.onVideoCloudStatusClick(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
