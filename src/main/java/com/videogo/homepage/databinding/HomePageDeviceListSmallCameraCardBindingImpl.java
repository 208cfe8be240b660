/*
 * Implements the small camera card binding. It maps the inflated views into fields, tracks which
 * card-model properties changed as bits of mDirtyFlags, and in executeBindings pushes only the
 * affected values into the views. Setting the model registers it, so the model's property
 * notifications arrive in onFieldChange; that method sets one bit per property and asks for a
 * rebind. invalidateAll sets the bit that refreshes every view and attaches the click listeners.
 * Clicks on three views come back through _internalCallbackOnClick, which reads the current model
 * and presenter at click time.
 */
package com.videogo.homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.videogo.home.bindingadapter.HomePageBindingAdapter;
import com.videogo.home.cameracard.data.CameraStatus;
import com.videogo.home.cameracard.vm.DeviceListSmallCameraCardVM;
import com.videogo.home.homepage.presenter.HomePageClickPresenter;
import com.videogo.home.widget.RatioRoundImageView;
import com.videogo.homepage.BR;
import com.videogo.homepage.R;
import com.videogo.homepage.generated.callback.OnClickListener;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.widget.loading.LoadingView;

/**
 * Implements OnClickListener.Listener so the three listeners built in the constructor can forward
 * clicks, tagged with their source id, to _internalCallbackOnClick.
 */
public class HomePageDeviceListSmallCameraCardBindingImpl extends HomePageDeviceListSmallCameraCardBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots, one for each view index 0 to 13 that mapBindings fills; this count must
        // match the 14 passed in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Slot 1, the card's inner RelativeLayout, holds the status layout include, whose binding
        // goes into slot 11.
        sIncludes.setIncludes(1, 
            new String[] {"home_page_small_camera_card_status_layout"},
            new int[] {11},
            new int[] {R.layout.home_page_small_camera_card_status_layout});
        // These views need lookup by id but take no binding expressions; the two line views land
        // in slots 12 and 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_pic_below_line, 12);
        sViewsWithIds.put(R.id.camera_pic_above_line, 13);
    }
    // views
    @NonNull
    public final CardView mboundView0;
    @NonNull
    public final RelativeLayout mboundView1;
    @NonNull
    public final RatioRoundImageView mboundView3;
    @NonNull
    public final ImageView mboundView5;
    @NonNull
    public final ImageView mboundView8;
    @NonNull
    public final ImageView mboundView9;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    public HomePageDeviceListSmallCameraCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 14-element array by these slot numbers; the
        // second constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public HomePageDeviceListSmallCameraCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 observes the card model and field 1 the included status
        // binding, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (LoadingView) bindings[10]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[7]
            , (RatioRoundImageView) bindings[4]
            , (View) bindings[13]
            , (View) bindings[12]
            , (ImageView) bindings[6]
            , (HomePageSmallCameraCardStatusLayoutBinding) bindings[11]
            );
        // Clears the tags that mapBindings used to find each bound view, now that the views are
        // held in fields.
        this.cameraCardRefreshCoverLayout.setTag(null);
        this.cameraCoverFl.setTag(null);
        this.cameraNameTv.setTag(null);
        this.cameraPic.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (RatioRoundImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.moreOperationsIv.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full bind; without it no view would show model data until a property
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is a bit that no property sets. Every mask used to compute or apply view
                // values includes it, so one pass refreshes all views and attaches the click
                // listeners.
                mDirtyFlags = 0x1000L;
        }
        // Also invalidates the included binding so that it too rebinds fully.
        smallVideoStatusLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this card has unapplied flags or if the included status layout
        // does.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (smallVideoStatusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves variableSet false, so the caller learns this layout has no such
        // variable. A value of the wrong type fails the cast.
        if (BR.smallCamera == variableId) {
            setSmallCamera((DeviceListSmallCameraCardVM) variable);
        }
        else if (BR.clickPresenter == variableId) {
            setClickPresenter((HomePageClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSmallCamera(@Nullable DeviceListSmallCameraCardVM SmallCamera) {
        // Registers the new model as local field 0, replacing any earlier one, so that its
        // property notifications reach onChangeSmallCamera.
        updateRegistration(0, SmallCamera);
        this.mSmallCamera = SmallCamera;
        synchronized(this) {
            // Bit 0x1 is part of every model-dependent mask, so replacing the model re-reads all
            // of its properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.smallCamera);
        super.requestRebind();
    }

    @Override
    public void setClickPresenter(@Nullable HomePageClickPresenter ClickPresenter) {
        // The presenter is not observed. Bit 0x4 appears in no mask of executeBindings, because
        // the presenter is read only when the func icon is clicked.
        this.mClickPresenter = ClickPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickPresenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included layout follows the same lifecycle.
        smallVideoStatusLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only for a change that set a dirty bit, which makes the caller schedule a
        // rebind; any other field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSmallCamera((DeviceListSmallCameraCardVM) object, fieldId);
            case 1 :
                return onChangeSmallVideoStatusLayout((HomePageSmallCameraCardStatusLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each model property id to its own bit, from 0x8 through 0x800; _all sets 0x1, which
     * refreshes every model-derived view. Unlisted property ids return false and cause no rebind.
     */
    private boolean onChangeSmallCamera(DeviceListSmallCameraCardVM SmallCamera, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.cameraCoverShareName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.fisheyeMode) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.cameraStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.refreshCoverComplete) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.deviceName) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.showMoreOperationRed) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.shared) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.func) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.showRefreshCover) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmallVideoStatusLayout(HomePageSmallCameraCardStatusLayoutBinding SmallVideoStatusLayout, int fieldId) {
        // Only a whole-binding change of the include is tracked, as bit 0x2. No mask in
        // executeBindings tests that bit; the include is rebound unconditionally at the end of
        // that method.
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
            // Takes and clears the flags under the lock, so changes that arrive while views are
            // being updated start a new batch instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once. With a null model every value keeps the default below; status 0
        // and shared false then leave the status icon and the func icon VISIBLE, while the other
        // flagged views are GONE.
        DeviceListSmallCameraCardVM smallCamera = mSmallCamera;
        int smallCameraFunc = 0;
        boolean smallCameraRefreshCoverComplete = false;
        DeviceInfo smallCameraDeviceInfo = null;
        CameraStatus smallCameraCameraStatus = null;
        CameraInfo smallCameraCameraInfo = null;
        int smallCameraStatus = 0;
        boolean smallCameraCameraStatusZero = false;
        boolean smallCameraCameraStatusPositive = false;
        int statusIvVisibility = 0;
        int statusLayoutVisibility = 0;
        String smallCameraDeviceName = null;
        boolean smallCameraShowMoreOperationRed = false;
        int moreOperationRedDotVisibility = 0;
        boolean notShared = false;
        boolean smallCameraShowRefreshCover = false;
        int refreshCoverVisibility = 0;
        String cameraCoverShareName = null;
        boolean smallCameraFisheyeMode = false;
        int fisheyeModePicVisibility = 0;
        boolean funcIvShown = false;
        int funcIvVisibility = 0;

        // 0x1ff9 is every bit except 0x2 and 0x4, so a change to only the include or the presenter
        // reads nothing from the model.
        if ((dirtyFlags & 0x1ff9L) != 0) {
            // Each block tests the model bit 0x1, the full-refresh bit 0x1000 and the bits of the
            // properties it reads; here that is 0x400 for func.
            if ((dirtyFlags & 0x1401L) != 0) {
                if (smallCamera != null) {
                    // read smallCamera.func
                    smallCameraFunc = smallCamera.getFunc();
                }
            }
            // 0x1061 adds cameraStatus (0x20) and refreshCoverComplete (0x40). The cover loader
            // needs all four values, so they are read together.
            if ((dirtyFlags & 0x1061L) != 0) {
                if (smallCamera != null) {
                    // read smallCamera.refreshCoverComplete
                    smallCameraRefreshCoverComplete = smallCamera.isRefreshCoverComplete();
                    // read smallCamera.deviceInfo
                    smallCameraDeviceInfo = smallCamera.getDeviceInfo();
                    // read smallCamera.cameraStatus
                    smallCameraCameraStatus = smallCamera.getCameraStatus();
                    // read smallCamera.cameraInfo
                    smallCameraCameraInfo = smallCamera.getCameraInfo();
                }
                // read smallCamera.cameraStatus.status
                smallCameraStatus = ((smallCameraCameraStatus != null) ? smallCameraCameraStatus.getStatus() : 0);
                // A missing cameraStatus counts as status 0. Status 0 shows the status icon, a
                // positive status shows the status layout, and a negative one hides both: for -1,
                // both tests are false and both views are GONE.
                if ((dirtyFlags & 0x1021L) != 0) {
                    // read smallCamera.cameraStatus.status == 0
                    smallCameraCameraStatusZero = (smallCameraStatus) == (0);
                    // read smallCamera.cameraStatus.status > 0
                    smallCameraCameraStatusPositive = (smallCameraStatus) > (0);
                    // Bits from 0x2000 upward exist only in this local copy. They record which
                    // branch each condition took during this pass and are never stored back into
                    // mDirtyFlags.
                    if(smallCameraCameraStatusZero) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                    if(smallCameraCameraStatusPositive) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                    // read smallCamera.cameraStatus.status == 0 ? View.VISIBLE : View.GONE
                    statusIvVisibility = ((smallCameraCameraStatusZero) ? (View.VISIBLE) : (View.GONE));
                    // read smallCamera.cameraStatus.status > 0 ? View.VISIBLE : View.GONE
                    statusLayoutVisibility = ((smallCameraCameraStatusPositive) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // Reads the name when deviceName (0x80) changes or on a model or full refresh.
            if ((dirtyFlags & 0x1081L) != 0) {
                if (smallCamera != null) {
                    // read smallCamera.deviceName
                    smallCameraDeviceName = smallCamera.getDeviceName();
                }
            }
            // Bit 0x100: the red dot is VISIBLE only when showMoreOperationRed is true, and
            // otherwise GONE.
            if ((dirtyFlags & 0x1101L) != 0) {
                if (smallCamera != null) {
                    // read smallCamera.showMoreOperationRed
                    smallCameraShowMoreOperationRed = smallCamera.isShowMoreOperationRed();
                }
                if(smallCameraShowMoreOperationRed) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // read smallCamera.showMoreOperationRed ? View.VISIBLE : View.GONE
                moreOperationRedDotVisibility = ((smallCameraShowMoreOperationRed) ? (View.VISIBLE) : (View.GONE));
            }
            // Also runs for shared (0x200) and cameraStatus (0x20) changes, because the func icon
            // depends on both; a null model counts as not shared.
            if ((dirtyFlags & 0x1221L) != 0) {
                // read !smallCamera.shared
                notShared = !((smallCamera != null) ? smallCamera.isShared() : false);
                // Not shared sets 0x1000000, which makes the block after this one read the camera
                // status that the func icon needs.
                if(notShared) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // Bit 0x800: the refresh cover is VISIBLE only while showRefreshCover is true.
            if ((dirtyFlags & 0x1801L) != 0) {
                if (smallCamera != null) {
                    // read smallCamera.showRefreshCover
                    smallCameraShowRefreshCover = smallCamera.isShowRefreshCover();
                }
                if(smallCameraShowRefreshCover) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                // read smallCamera.showRefreshCover ? View.VISIBLE : View.GONE
                refreshCoverVisibility = ((smallCameraShowRefreshCover) ? (View.VISIBLE) : (View.GONE));
            }
            // Bit 0x8: the transition name for the cover frame.
            if ((dirtyFlags & 0x1009L) != 0) {
                if (smallCamera != null) {
                    // read smallCamera.cameraCoverShareName
                    cameraCoverShareName = smallCamera.getCameraCoverShareName();
                }
            }
            // Bit 0x10: the view in slot 3 is shown only in fisheye mode.
            if ((dirtyFlags & 0x1011L) != 0) {
                if (smallCamera != null) {
                    // read smallCamera.fisheyeMode
                    smallCameraFisheyeMode = smallCamera.isFisheyeMode();
                }
                if(smallCameraFisheyeMode) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
                // read smallCamera.fisheyeMode ? View.VISIBLE : View.GONE
                fisheyeModePicVisibility = ((smallCameraFisheyeMode) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // the func icon also depends on the camera status when the device is not shared
        if ((dirtyFlags & 0x1000000L) != 0) {
                // read smallCamera.cameraStatus
                if (smallCamera != null) {
                    // This read matters when only the shared bit 0x200 was dirty. The cameraStatus
                    // block was skipped in that case, so without this read the status would stay
                    // at its default 0.
                    smallCameraCameraStatus = smallCamera.getCameraStatus();
                }
                // read smallCamera.cameraStatus.status
                if (smallCameraCameraStatus != null) {
                    // The status stays 0 when cameraStatus is null, matching the earlier rule.
                    smallCameraStatus = smallCameraCameraStatus.getStatus();
                }
                // read smallCamera.cameraStatus.status == 0
                smallCameraCameraStatusZero = (smallCameraStatus) == (0);
                if ((dirtyFlags & 0x1021L) != 0) {
                    if(smallCameraCameraStatusZero) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
        }
        // Example: not shared with status 0 gives VISIBLE; shared, or status 3, gives GONE.
        if ((dirtyFlags & 0x1221L) != 0) {
                // read !shared && cameraStatus.status == 0
                funcIvShown = notShared && smallCameraCameraStatusZero;
                if(funcIvShown) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                // read (!shared && cameraStatus.status == 0) ? View.VISIBLE : View.GONE
                funcIvVisibility = ((funcIvShown) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x1801L) != 0) {
            this.cameraCardRefreshCoverLayout.setVisibility(refreshCoverVisibility);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            // setTransitionName exists only from API 21, so older builds skip the transition name.
            if(getBuildSdkInt() >= 21) {
                this.cameraCoverFl.setTransitionName(cameraCoverShareName);
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // The listeners never change, so they are attached only on a full refresh.
            this.cameraCoverFl.setOnClickListener(mCallback1);
            this.mboundView9.setOnClickListener(mCallback3);
            this.moreOperationsIv.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            TextViewBindingAdapter.setText(this.cameraNameTv, smallCameraDeviceName);
        }
        if ((dirtyFlags & 0x1061L) != 0) {
            // Runs when the status, refreshCoverComplete or the model changes. The model itself is
            // passed along with the values read from it, and the fifth argument is always null
            // here.
            HomePageBindingAdapter.loadCameraCover(this.cameraPic, smallCameraStatus, smallCameraCameraInfo, smallCameraDeviceInfo, null, smallCameraRefreshCoverComplete, smallCamera);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            this.mboundView3.setVisibility(fisheyeModePicVisibility);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            this.mboundView5.setVisibility(statusIvVisibility);
            // Sets the visibility of the include's root and its cameraStatus variable here; its
            // inner views update in executeBindingsOn below.
            this.smallVideoStatusLayout.getRoot().setVisibility(statusLayoutVisibility);
            this.smallVideoStatusLayout.setCameraStatus(smallCameraCameraStatus);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.mboundView8.setVisibility(moreOperationRedDotVisibility);
        }
        if ((dirtyFlags & 0x1221L) != 0) {
            this.mboundView9.setVisibility(funcIvVisibility);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            // The func value selects the icon; the icon's visibility was already set just above
            // from the shared flag and the status.
            HomePageBindingAdapter.setFabIcon(this.mboundView9, smallCameraFunc);
        }
        // Runs after setCameraStatus so that the include applies that value in this same pass.
        executeBindingsOn(smallVideoStatusLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each source id matches a listener built in the constructor: 1 is the cover frame, 2 the
        // more-operations icon, 3 mboundView9.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // smallCamera
                DeviceListSmallCameraCardVM smallCamera = mSmallCamera;
                // smallCamera != null
                boolean smallCameraJavaLangObjectNull = false;

                // Reads the field into a local so that the null check and the call use the same
                // object; a null model makes the click do nothing.
                smallCameraJavaLangObjectNull = (smallCamera) != (null);
                if (smallCameraJavaLangObjectNull) {

                    smallCamera.onVideoMoreOperationClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickPresenter
                HomePageClickPresenter clickPresenter = mClickPresenter;
                // smallCamera
                DeviceListSmallCameraCardVM smallCamera = mSmallCamera;
                // clickPresenter != null
                boolean clickPresenterJavaLangObjectNull = false;
                // smallCamera != null
                boolean smallCameraJavaLangObjectNull = false;

                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                smallCameraJavaLangObjectNull = (smallCamera) != (null);
                // Both presenter and model are needed. The presenter gets a converted card model
                // and the func value read at click time, not the value used when the icon was last
                // bound.
                if (clickPresenterJavaLangObjectNull && smallCameraJavaLangObjectNull) {

                    clickPresenter.onVideoFuncClick(callbackArg_0, smallCamera.toDeviceListCameraCardVM(), smallCamera.getFunc());
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // smallCamera
                DeviceListSmallCameraCardVM smallCamera = mSmallCamera;
                // smallCamera != null
                boolean smallCameraJavaLangObjectNull = false;

                smallCameraJavaLangObjectNull = (smallCamera) != (null);
                // Cover clicks go to the model itself rather than to the presenter.
                if (smallCameraJavaLangObjectNull) {

                    smallCamera.onVideoCoverClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
