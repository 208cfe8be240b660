/*
 * Binds one camera card in the home page device list to a camera view model and a click presenter,
 * and pushes their values into the card's views and its three included layouts. Each setter or
 * observed property change sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits, reads only the view model values that changed, and updates only the
 * views that depend on them. Taps on the cover image and the more-operations icon go through two
 * numbered click callbacks into _internalCallbackOnClick, which hands them to the current view
 * model. The three child bindings are invalidated, given the lifecycle owner and executed along
 * with this one.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;
import com.videogo.homepage.R;

/**
 * Bit meanings in mDirtyFlags: 0x1 camera object, 0x2 to 0x8 the three child bindings, 0x10 click
 * presenter, 0x20 to 0x1000 single camera properties, and 0x2000 a full invalidation that every
 * update mask in executeBindings includes.
 */
public class HomePageDeviceListCameraCardBindingImpl extends HomePageDeviceListCameraCardBinding implements com.videogo.homepage.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 14 binding slots; the three included layouts sit inside the view in slot
        // 1 and take slots 8, 9 and 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"home_page_video_cloud_status_layout", "home_page_camera_card_func", "home_page_camera_card_status_layout"},
            new int[] {8, 9, 10},
            new int[] { com.videogo.homepage.R.layout.home_page_video_cloud_status_layout,
                com.videogo.homepage.R.layout.home_page_camera_card_func,
                com.videogo.homepage.R.layout.home_page_camera_card_status_layout});
        // The three divider views are found by id rather than by binding tag, and take slots 11 to
        // 13, which the constructor passes to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_pic_below_line, 11);
        sViewsWithIds.put(R.id.camera_pic_above_line, 12);
        sViewsWithIds.put(R.id.camera_name_tv_below_line, 13);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final android.widget.ImageView mboundView6;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback32;
    @Nullable
    public final android.view.View.OnClickListener mCallback31;

    public HomePageDeviceListCameraCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the 14-slot array that the
        // other constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public HomePageDeviceListCameraCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the ids 0 to 3 that onFieldChange dispatches on: the
        // camera and the three child bindings.
        super(bindingComponent, root, 4
            , (com.videogo.widget.loading.LoadingView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[13]
            , (com.videogo.home.widget.RatioFrameLayout) bindings[2]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (com.videogo.homepage.databinding.HomePageVideoCloudStatusLayoutBinding) bindings[8]
            , (com.videogo.homepage.databinding.HomePageCameraCardFuncBinding) bindings[9]
            , (com.videogo.homepage.databinding.HomePageCameraCardStatusLayoutBinding) bindings[10]
            );
        // Tags are cleared once the views are mapped, so they no longer hold the binding markers
        // that mapBindings read.
        this.cameraCardRefreshCoverLayout.setTag(null);
        this.cameraNameTv.setTag(null);
        this.cameraPic.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.moreOperationsIv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.videogo.homepage.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.videogo.homepage.generated.callback.OnClickListener(this, 1);
        // Forces a first full pass, so the initial all-ones value of mDirtyFlags is replaced by
        // 0x2000 before any binding runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x2000 alone is enough, since every update mask in
                // executeBindings contains it.
                mDirtyFlags = 0x2000L;
        }
        videoCloudStatusLayout.invalidateAll();
        videoFunLy.invalidateAll();
        videoStatusLayout.invalidateAll();
        // Children are invalidated as well, so their own next pass also redraws everything.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in any child counts, because executeBindings runs the children too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoCloudStatusLayout.hasPendingBindings()) {
            return true;
        }
        if (videoFunLy.hasPendingBindings()) {
            return true;
        }
        if (videoStatusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so callers can tell the
        // value was ignored.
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
        // The presenter is stored but not observed, so later changes inside it do not trigger a
        // rebind; only calling this setter again does.
        this.mClickPresenter = ClickPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickPresenter);
        super.requestRebind();
    }
    @Override
    public void setCamera(@Nullable com.videogo.home.cameracard.vm.DeviceListCameraCardVM Camera) {
        // Registers the new view model as observable field 0, so its property notifications reach
        // onChangeCamera; any earlier view model stops being observed.
        updateRegistration(0, Camera);
        this.mCamera = Camera;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.camera);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        videoCloudStatusLayout.setLifecycleOwner(lifecycleOwner);
        videoFunLy.setLifecycleOwner(lifecycleOwner);
        videoStatusLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCamera((com.videogo.home.cameracard.vm.DeviceListCameraCardVM) object, fieldId);
            case 1 :
                return onChangeVideoStatusLayout((com.videogo.homepage.databinding.HomePageCameraCardStatusLayoutBinding) object, fieldId);
            case 2 :
                return onChangeVideoFunLy((com.videogo.homepage.databinding.HomePageCameraCardFuncBinding) object, fieldId);
            case 3 :
                return onChangeVideoCloudStatusLayout((com.videogo.homepage.databinding.HomePageVideoCloudStatusLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCamera(com.videogo.home.cameracard.vm.DeviceListCameraCardVM Camera, int fieldId) {
        // Each known property sets its own bit so that only the views depending on it are
        // refreshed. Properties not listed here return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.cameraCoverShareName) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.cameraInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.cameraStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.refreshCoverComplete) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.deviceName) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.showMoreOperationRed) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.shared) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.showRefreshCover) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoStatusLayout(com.videogo.homepage.databinding.HomePageCameraCardStatusLayoutBinding VideoStatusLayout, int fieldId) {
        // Only a whole-object change of a child is tracked; it sets a bit without any matching
        // view update here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoFunLy(com.videogo.homepage.databinding.HomePageCameraCardFuncBinding VideoFunLy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoCloudStatusLayout(com.videogo.homepage.databinding.HomePageVideoCloudStatusLayoutBinding VideoCloudStatusLayout, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when camera is null: no text, status 0, every
        // boolean false. Traced: shared false gives notShared true, status 0 gives
        // cameraStatusIsZero true, so the function layout is VISIBLE and the status layout is
        // GONE.
        java.lang.String cameraCoverShareName = null;
        int videoStatusLayoutVisibility = 0;
        boolean cameraStatusIsZero = false;
        int cameraStatusStatus = 0;
        int cameraCardRefreshCoverLayoutVisibility = 0;
        com.videogo.home.homepage.presenter.HomePageClickPresenter clickPresenter = mClickPresenter;
        com.videogo.model.v3.device.CameraInfo cameraInfo = null;
        com.videogo.model.v3.device.DeviceInfo deviceInfo = null;
        boolean refreshCoverComplete = false;
        boolean showMoreOperationRed = false;
        int showMoreOperationRedVISIBLEViewGONE = 0;
        int videoFunLyVisibility = 0;
        boolean showVideoFunLy = false;
        java.lang.String cameraName = null;
        boolean showRefreshCover = false;
        com.videogo.home.cameracard.vm.DeviceListCameraCardVM camera = mCamera;
        boolean notShared = false;
        boolean shared = false;
        com.videogo.home.cameracard.data.CameraStatus cameraStatus = null;

        if ((dirtyFlags & 0x3fe1L) != 0) {

            // Cover info, refresh state, status and device info are read together because
            // loadCameraCover needs all of them whenever any one changes.
            if ((dirtyFlags & 0x21c1L) != 0) {

                    if (camera != null) {
                        // read camera.cameraInfo
                        cameraInfo = camera.getCameraInfo();
                        // read camera.refreshCoverComplete
                        refreshCoverComplete = camera.isRefreshCoverComplete();
                        // read camera.cameraStatus
                        cameraStatus = camera.getCameraStatus();
                        // read camera.deviceInfo
                        deviceInfo = camera.getDeviceInfo();
                    }


                    if (cameraStatus != null) {
                        // read camera.cameraStatus.status
                        cameraStatusStatus = cameraStatus.getStatus();
                    }
                // The status-equals-zero test is only needed when the status or the whole camera
                // changed; a change to cameraInfo alone skips it.
                if ((dirtyFlags & 0x2081L) != 0) {
                    // read camera.cameraStatus.status == 0
                    cameraStatusIsZero = (cameraStatusStatus) == (0);
                    if((dirtyFlags & 0x2081L) != 0) {
                        if(cameraStatusIsZero) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                    // read camera.cameraStatus.status == 0 ? View.GONE : View.VISIBLE
                    videoStatusLayoutVisibility = ((cameraStatusIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }

            // The shared flag feeds only the function-layout visibility. A not-shared result sets
            // local bit 0x20000, which makes the later block re-read the status.
            if ((dirtyFlags & 0x2881L) != 0) {

                    if (camera != null) {
                        // read camera.shared
                        shared = camera.isShared();
                    }
                // read !(camera.shared)
                notShared = !(shared);
                if((dirtyFlags & 0x2881L) != 0) {
                    if(notShared) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // The name is read only when deviceName, the camera object, or everything changed.
            if ((dirtyFlags & 0x2201L) != 0) {

                    if (camera != null) {
                        // read camera.deviceName
                        cameraName = camera.getDeviceName();
                    }
            }
            if ((dirtyFlags & 0x2021L) != 0) {

                    if (camera != null) {
                        // read camera.cameraCoverShareName
                        cameraCoverShareName = camera.getCameraCoverShareName();
                    }
            }
            // The refresh cover shows only while showRefreshCover is true; a null camera leaves it
            // GONE.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (camera != null) {
                        // read camera.showRefreshCover
                        showRefreshCover = camera.isShowRefreshCover();
                    }
                if((dirtyFlags & 0x3001L) != 0) {
                    if(showRefreshCover) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read camera.showRefreshCover ? View.VISIBLE : View.GONE
                cameraCardRefreshCoverLayoutVisibility = ((showRefreshCover) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The red dot on the more-operations icon follows showMoreOperationRed, and is GONE
            // when the camera is null.
            if ((dirtyFlags & 0x2401L) != 0) {

                    if (camera != null) {
                        // read camera.showMoreOperationRed
                        showMoreOperationRed = camera.isShowMoreOperationRed();
                    }
                if((dirtyFlags & 0x2401L) != 0) {
                    if(showMoreOperationRed) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // read camera.showMoreOperationRed ? View.VISIBLE : View.GONE
                showMoreOperationRedVISIBLEViewGONE = ((showMoreOperationRed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Needed when only shared changed (bit 0x800): the status block above was skipped, so
        // cameraStatusStatus would still be its default 0. Example: shared turns false while
        // status is 2; without this re-read the function layout would show as if status were 0.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (camera != null) {
                    // read camera.cameraStatus
                    cameraStatus = camera.getCameraStatus();
                }


                if (cameraStatus != null) {
                    // read camera.cameraStatus.status
                    cameraStatusStatus = cameraStatus.getStatus();
                }
            // read camera.cameraStatus.status == 0
            cameraStatusIsZero = (cameraStatusStatus) == (0);
            // This check reuses the earlier mask, so on a shared-only change it is false and sets
            // no extra bits.
            if((dirtyFlags & 0x2081L) != 0) {
                if(cameraStatusIsZero) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        if ((dirtyFlags & 0x2881L) != 0) {

                // read !(camera.shared) ? camera.cameraStatus.status == 0 : false
                showVideoFunLy = ((notShared) ? (cameraStatusIsZero) : (false));
            if((dirtyFlags & 0x2881L) != 0) {
                if(showVideoFunLy) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read !(camera.shared) && camera.cameraStatus.status == 0 ? View.VISIBLE : View.GONE
                videoFunLyVisibility = ((showVideoFunLy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3001L) != 0) {

            this.cameraCardRefreshCoverLayout.setVisibility(cameraCardRefreshCoverLayoutVisibility);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cameraNameTv, cameraName);
        }
        // Click listeners are attached only on a full invalidation, because they never change
        // after construction.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.cameraPic.setOnClickListener(mCallback31);
            this.moreOperationsIv.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            // setTransitionName exists only from API level 21, so older devices skip the
            // shared-element name.
            if(getBuildSdkInt() >= 21) {

                this.cameraPic.setTransitionName(cameraCoverShareName);
            }
        }
        if ((dirtyFlags & 0x21c1L) != 0) {

            // The last argument is always null in this layout.
            com.videogo.home.bindingadapter.HomePageBindingAdapter.loadCameraCover(this.mboundView3, cameraStatusStatus, cameraInfo, deviceInfo, camera, refreshCoverComplete, null);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            this.mboundView6.setVisibility(showMoreOperationRedVISIBLEViewGONE);
        }
        // Two children receive the camera object itself, while the status layout is given only the
        // camera status further down.
        if ((dirtyFlags & 0x2001L) != 0) {

            this.videoCloudStatusLayout.setCamera(camera);
            this.videoFunLy.setCamera(camera);
        }
        // The presenter goes to the cloud-status and function children only; this card's own
        // clicks go to the camera instead.
        if ((dirtyFlags & 0x2010L) != 0) {

            this.videoCloudStatusLayout.setClickPresenter(clickPresenter);
            this.videoFunLy.setClickPresenter(clickPresenter);
        }
        if ((dirtyFlags & 0x2881L) != 0) {

            this.videoFunLy.getRoot().setVisibility(videoFunLyVisibility);
        }
        // The status layout's visibility and its status value are updated together, so a hidden
        // overlay never keeps an outdated status.
        if ((dirtyFlags & 0x2081L) != 0) {

            this.videoStatusLayout.getRoot().setVisibility(videoStatusLayoutVisibility);
            this.videoStatusLayout.setCameraStatus(cameraStatus);
        }
        // Children run after their variables are set above, so they bind the values from this same
        // pass.
        executeBindingsOn(videoCloudStatusLayout);
        executeBindingsOn(videoFunLy);
        executeBindingsOn(videoStatusLayout);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // camera
        com.videogo.home.cameracard.vm.DeviceListCameraCardVM camera = mCamera;
        // camera != null
        boolean cameraJavaLangObjectNull = false;



        // Each case re-checks the camera, because clicks can arrive before a camera is set or
        // after it is cleared to null; then the click is ignored.
        switch(sourceId) {
            case 1: {
                // camera != null
                cameraJavaLangObjectNull = (camera) != (null);
                if (cameraJavaLangObjectNull) {
                    camera.onVideoCoverClick(view);
                }
                break;
            }
            case 2: {
                // camera != null
                cameraJavaLangObjectNull = (camera) != (null);
                if (cameraJavaLangObjectNull) {
                    camera.onVideoMoreOperationClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
