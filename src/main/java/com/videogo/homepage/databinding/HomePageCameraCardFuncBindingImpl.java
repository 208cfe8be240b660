/*
 * Binds a camera card's function row to a DeviceListCameraCardVM and sends clicks on its buttons
 * to a HomePageClickPresenter, using the Android data binding library. Setters and property
 * changes from the observed view model set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits, reads only the view-model properties whose bits are set,
 * and applies visibility and icon values to five action buttons, the actions menu and two image
 * views. Clicks on those buttons come back through one dispatcher keyed by a source id, which
 * reads the presenter and view model at click time instead of keeping copies.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.homepage.BR;

/**
 * Implements the callback Listener interface so that each OnClickListener created in the
 * constructor calls back into _internalCallbackOnClick with its own source id.
 */
public class HomePageCameraCardFuncBindingImpl extends HomePageCameraCardFuncBinding implements com.videogo.homepage.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null, so mapBindings has no include tags to map and no views to find
     * by id alone.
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
    public final android.widget.FrameLayout mboundView0;
    /**
     * Each of the six click listeners is created once in the constructor and attached only on a
     * full invalidation; the number passed to each is the source id that _internalCallbackOnClick
     * switches on, mCallback13 being id 1 for action1 up to mCallback18 as id 6 for singleFuncIv.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    @Nullable
    public final android.view.View.OnClickListener mCallback16;
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback18;

    /**
     * Lets mapBindings walk the inflated tree and collect the nine tagged views into an array
     * ordered by binding index, then hands that array to the other constructor.
     */
    public HomePageCameraCardFuncBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type by index: 0 the root, 1 the actions menu, 2 to 6
     * action1 to action5, 7 packUpFuncIv and 8 singleFuncIv. The 1 passed to super is the count of
     * observed local fields, and camera is field 0.
     */
    public HomePageCameraCardFuncBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.floatingactionbutton.FloatingActionsMenu) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tags that mapBindings used to find each view, now that the views are held in
        // fields.
        this.action1.setTag(null);
        this.action2.setTag(null);
        this.action3.setTag(null);
        this.action4.setTag(null);
        this.action5.setTag(null);
        this.cameraCardFuncs.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.packUpFuncIv.setTag(null);
        this.singleFuncIv.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.videogo.homepage.generated.callback.OnClickListener(this, 3);
        mCallback16 = new com.videogo.homepage.generated.callback.OnClickListener(this, 4);
        mCallback17 = new com.videogo.homepage.generated.callback.OnClickListener(this, 5);
        mCallback13 = new com.videogo.homepage.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.videogo.homepage.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.videogo.homepage.generated.callback.OnClickListener(this, 6);
        // Marks everything dirty before any variable is set, so the first executeBindings attaches
        // the listeners and computes every value; with camera still null, every button and image
        // becomes GONE, the menu INVISIBLE and every icon 0.
        invalidateAll();
    }

    /**
     * Replaces the flags with just the invalidateAll bit 0x80, which every mask guarding a group
     * of view-model reads includes, so this one bit forces a full recompute.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit has been set since the last executeBindings, which zeroes the flags when
     * it starts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by its BR id. Returns false for any id other than clickPresenter and camera,
     * so the caller can tell the value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * The presenter is only read when a click arrives, so no mask in executeBindings tests its bit
     * 0x2; setting it requests a rebind but changes no view.
     */
    @Override
    public void setClickPresenter(@Nullable com.videogo.home.homepage.presenter.HomePageClickPresenter ClickPresenter) {
        this.mClickPresenter = ClickPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickPresenter);
        super.requestRebind();
    }
    /**
     * updateRegistration stops observing the previous view model and starts observing this one as
     * local field 0, so its later property changes reach onFieldChange. Bit 0x1 is in every view
     * mask, so a new camera refreshes every view value, but not the click listeners.
     */
    @Override
    public void setCamera(@Nullable com.videogo.home.cameracard.vm.DeviceListCameraCardVM Camera) {
        updateRegistration(0, Camera);
        this.mCamera = Camera;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.camera);
        super.requestRebind();
    }

    /**
     * Called when an observed object reports a change. Only local field 0, the camera, is observed
     * here, and a true result makes the binding schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCamera((com.videogo.home.cameracard.vm.DeviceListCameraCardVM) object, fieldId);
        }
        return false;
    }
    /**
     * Gives each view-model property id its own dirty bit, so a change to showMoreFunc (0x4)
     * recomputes only the menu visibility. BR._all, which stands for the whole object changing,
     * sets the camera bit 0x1 that every view mask includes. Any other property id returns false
     * and schedules nothing.
     */
    private boolean onChangeCamera(com.videogo.home.cameracard.vm.DeviceListCameraCardVM Camera, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showMoreFunc) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.funcs) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showPackUpFunc) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showSingleFunc) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.singleFunc) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind pass. It reads the view-model properties grouped by the dirty bits that
     * can affect them, then sets each view only when its mask matches. Bits above 0x80 are not
     * inputs; they are set locally to record which way a condition went, so that later blocks read
     * only list entries known to exist.
     */
    @Override
    public void executeBindings() {
        // Copies and clears the shared flags under the lock, so a setter that runs meanwhile marks
        // a fresh bit for the next pass and that change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so the whole pass works on a single view model.
        com.videogo.home.cameracard.vm.DeviceListCameraCardVM camera = mCamera;
        // These locals keep their defaults unless the block for their mask runs. The setter calls
        // at the end test the same masks, so no value is applied without first being computed.
        boolean cameraShowSingleFunc = false;
        boolean cameraShowPackUpFunc = false;
        boolean cameraShowMoreFunc = false;
        java.util.ArrayList<java.lang.Integer> cameraFuncs = null;
        java.lang.Integer cameraFuncs0 = null;
        java.lang.Integer cameraFuncs1 = null;
        java.lang.Integer cameraFuncs2 = null;
        java.lang.Integer cameraFuncs3 = null;
        java.lang.Integer cameraFuncs4 = null;
        java.lang.Integer cameraFuncs5 = null;
        int cameraGetSingleFunc = 0;
        int cameraFuncsSize = 0;
        boolean cameraFuncsSizeInt0 = false;
        boolean cameraFuncsSizeInt1 = false;
        boolean cameraFuncsSizeInt2 = false;
        boolean cameraFuncsSizeInt3 = false;
        boolean cameraFuncsSizeInt4 = false;
        boolean cameraFuncsSizeInt5 = false;
        boolean cameraFuncs1Int0 = false;
        boolean cameraFuncs2Int0 = false;
        boolean cameraFuncs3Int0 = false;
        boolean cameraFuncs4Int0 = false;
        boolean cameraFuncs5Int0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxCameraShowSingleFuncViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxCameraShowPackUpFuncViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxCameraShowMoreFuncViewVISIBLEViewINVISIBLE = 0;
        int actionAndroidxDatabindingViewDataBindingSafeUnboxCameraFuncs1ViewVISIBLEViewGONE = 0;
        int actionAndroidxDatabindingViewDataBindingSafeUnboxCameraFuncs2ViewVISIBLEViewGONE = 0;
        int actionAndroidxDatabindingViewDataBindingSafeUnboxCameraFuncs3ViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxCameraFuncs0 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxCameraFuncs1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxCameraFuncs2 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxCameraFuncs3 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxCameraFuncs4 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxCameraFuncs5 = 0;

        // 0xfd covers every input bit except the presenter's 0x2, so a pass caused only by
        // setClickPresenter skips all reads.
        if ((dirtyFlags & 0xfdL) != 0) {


                // 0xa1 is camera 0x1, showSingleFunc 0x20 and invalidateAll 0x80; any one of them
                // means singleFuncIv's visibility must be recomputed.
                if ((dirtyFlags & 0xa1L) != 0) {

                        if (camera != null) {
                            // read camera.showSingleFunc
                            cameraShowSingleFunc = camera.isShowSingleFunc();
                        }
                    if((dirtyFlags & 0xa1L) != 0) {
                        // Records which way showSingleFunc went as a branch bit for this pass.
                        if(cameraShowSingleFunc) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    // GONE takes the image out of the layout when the flag is false, unlike the
                    // menu below, which uses INVISIBLE.
                    androidxDatabindingViewDataBindingSafeUnboxCameraShowSingleFuncViewVISIBLEViewGONE = ((cameraShowSingleFunc) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x91 is camera, showPackUpFunc and invalidateAll, the inputs to packUpFuncIv's
                // visibility.
                if ((dirtyFlags & 0x91L) != 0) {

                        if (camera != null) {
                            // read camera.showPackUpFunc
                            cameraShowPackUpFunc = camera.isShowPackUpFunc();
                        }
                    if((dirtyFlags & 0x91L) != 0) {
                        if(cameraShowPackUpFunc) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }
                    androidxDatabindingViewDataBindingSafeUnboxCameraShowPackUpFuncViewVISIBLEViewGONE = ((cameraShowPackUpFunc) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x89 is camera, funcs and invalidateAll; this block feeds the five action
                // buttons and the icon of packUpFuncIv.
                if ((dirtyFlags & 0x89L) != 0) {

                        if (camera != null) {
                            // read camera.funcs
                            cameraFuncs = camera.getFuncs();
                        }


                        // Entries 1 to 3 are read once the list is non-null; their values decide
                        // whether action1 to action3 are shown.
                        if (cameraFuncs != null) {
                            // read camera.funcs[3]
                            cameraFuncs3 = cameraFuncs.get(3);
                            // read camera.funcs[1]
                            cameraFuncs1 = cameraFuncs.get(1);
                            // read camera.funcs[2]
                            cameraFuncs2 = cameraFuncs.get(2);
                        }


                        if (cameraFuncs != null) {
                            // read camera.funcs.size()
                            cameraFuncsSize = cameraFuncs.size();
                        }
                    // size > i tells whether index i exists: a list of size 4 gives true for 0 to
                    // 3 and false for 4 and 5.
                    cameraFuncsSizeInt2 = (cameraFuncsSize) > (2);
                    cameraFuncsSizeInt3 = (cameraFuncsSize) > (3);
                    cameraFuncsSizeInt4 = (cameraFuncsSize) > (4);
                    cameraFuncsSizeInt0 = (cameraFuncsSize) > (0);
                    cameraFuncsSizeInt5 = (cameraFuncsSize) > (5);
                    cameraFuncsSizeInt1 = (cameraFuncsSize) > (1);
                    if((dirtyFlags & 0x89L) != 0) {
                        // The branch bits set in these blocks are what later blocks test. size > 4
                        // sets 0x2000 and 0x20000 together (mask 0x22000 reads funcs[4]), size > 5
                        // sets 0x2000000 and 0x8000000 (mask 0xa000000 reads funcs[5]), and size >
                        // 0 sets 0x200000 (reads funcs[0]).
                        if(cameraFuncsSizeInt2) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                    if((dirtyFlags & 0x89L) != 0) {
                        if(cameraFuncsSizeInt3) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0x89L) != 0) {
                        if(cameraFuncsSizeInt4) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if((dirtyFlags & 0x89L) != 0) {
                        if(cameraFuncsSizeInt0) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if((dirtyFlags & 0x89L) != 0) {
                        if(cameraFuncsSizeInt5) {
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                    if((dirtyFlags & 0x89L) != 0) {
                        if(cameraFuncsSizeInt1) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                    // safeUnbox turns a null Integer into 0, so a null entry counts as zero here.
                    cameraFuncs3Int0 = (androidx.databinding.ViewDataBinding.safeUnbox(cameraFuncs3)) != (0);
                    cameraFuncs1Int0 = (androidx.databinding.ViewDataBinding.safeUnbox(cameraFuncs1)) != (0);
                    cameraFuncs2Int0 = (androidx.databinding.ViewDataBinding.safeUnbox(cameraFuncs2)) != (0);
                    if((dirtyFlags & 0x89L) != 0) {
                        if(cameraFuncs3Int0) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0x89L) != 0) {
                        if(cameraFuncs1Int0) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                    if((dirtyFlags & 0x89L) != 0) {
                        if(cameraFuncs2Int0) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // For action1 to action3, visibility depends only on whether the entry is
                    // non-zero; an entry of 0 hides its button.
                    actionAndroidxDatabindingViewDataBindingSafeUnboxCameraFuncs3ViewVISIBLEViewGONE = ((cameraFuncs3Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    actionAndroidxDatabindingViewDataBindingSafeUnboxCameraFuncs1ViewVISIBLEViewGONE = ((cameraFuncs1Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    actionAndroidxDatabindingViewDataBindingSafeUnboxCameraFuncs2ViewVISIBLEViewGONE = ((cameraFuncs2Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xc1 is camera, singleFunc and invalidateAll. singleFunc supplies singleFuncIv's
                // icon and stays 0 when camera is null.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (camera != null) {
                            // read camera.singleFunc
                            cameraGetSingleFunc = camera.getSingleFunc();
                        }
                }
                // 0x85 is camera, showMoreFunc and invalidateAll, the inputs to the menu's
                // visibility.
                if ((dirtyFlags & 0x85L) != 0) {

                        if (camera != null) {
                            // read camera.showMoreFunc
                            cameraShowMoreFunc = camera.isShowMoreFunc();
                        }
                    if((dirtyFlags & 0x85L) != 0) {
                        if(cameraShowMoreFunc) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    // INVISIBLE hides the menu but keeps its space in the layout.
                    androidxDatabindingViewDataBindingSafeUnboxCameraShowMoreFuncViewVISIBLEViewINVISIBLE = ((cameraShowMoreFunc) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
        }
        // the remaining entries are only read when the list is long enough
        if ((dirtyFlags & 0x22000L) != 0) {

                // Reached only when size > 4 set its two bits, which are always set together, so
                // both the raw entry and its non-zero test are computed.
                if (cameraFuncs != null) {
                    // read camera.funcs[4]
                    cameraFuncs4 = cameraFuncs.get(4);
                }
            if ((dirtyFlags & 0x2000L) != 0) {
                cameraFuncs4Int0 = (androidx.databinding.ViewDataBinding.safeUnbox(cameraFuncs4)) != (0);
            }
        }
        // Reached only when size > 5 set its bits, so index 5 exists in the list.
        if ((dirtyFlags & 0xa000000L) != 0) {

                if (cameraFuncs != null) {
                    // read camera.funcs[5]
                    cameraFuncs5 = cameraFuncs.get(5);
                }
            if ((dirtyFlags & 0x2000000L) != 0) {
                cameraFuncs5Int0 = (androidx.databinding.ViewDataBinding.safeUnbox(cameraFuncs5)) != (0);
            }
        }
        // 0x200000 is set only when size > 0, so funcs[0] is read only from a non-empty list; it
        // supplies packUpFuncIv's icon.
        if ((dirtyFlags & 0x200000L) != 0) {

                if (cameraFuncs != null) {
                    // read camera.funcs[0]
                    cameraFuncs0 = cameraFuncs.get(0);
                }
        }
        int actionAndroidxDatabindingViewDataBindingSafeUnboxCameraFuncs4ViewVISIBLEViewGONE = 0;
        int actionAndroidxDatabindingViewDataBindingSafeUnboxCameraFuncs5ViewVISIBLEViewGONE = 0;
        // Each icon takes its entry only if the index exists, and 0 otherwise. For funcs = [7, 0,
        // 5, 9], action1 gets 0, action2 gets 5, action3 gets 9, action4 and action5 get 0, and
        // packUpFuncIv gets 7.
        if ((dirtyFlags & 0x89L) != 0) {

            androidxDatabindingViewDataBindingSafeUnboxCameraFuncs3 = ((cameraFuncsSizeInt3) ? (cameraFuncs3) : (0));
            androidxDatabindingViewDataBindingSafeUnboxCameraFuncs1 = ((cameraFuncsSizeInt1) ? (cameraFuncs1) : (0));
            androidxDatabindingViewDataBindingSafeUnboxCameraFuncs2 = ((cameraFuncsSizeInt2) ? (cameraFuncs2) : (0));
            // For action4 and action5 both the size check and the non-zero test must hold to show
            // the button. A list of size 5 with funcs[4] = 3 shows action4 and hides action5.
            cameraFuncs4Int0 = ((cameraFuncsSizeInt4) ? (cameraFuncs4Int0) : (false));
            androidxDatabindingViewDataBindingSafeUnboxCameraFuncs4 = ((cameraFuncsSizeInt4) ? (cameraFuncs4) : (0));
            androidxDatabindingViewDataBindingSafeUnboxCameraFuncs0 = ((cameraFuncsSizeInt0) ? (cameraFuncs0) : (0));
            cameraFuncs5Int0 = ((cameraFuncsSizeInt5) ? (cameraFuncs5Int0) : (false));
            androidxDatabindingViewDataBindingSafeUnboxCameraFuncs5 = ((cameraFuncsSizeInt5) ? (cameraFuncs5) : (0));
            if((dirtyFlags & 0x89L) != 0) {
                if(cameraFuncs4Int0) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if((dirtyFlags & 0x89L) != 0) {
                if(cameraFuncs5Int0) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            actionAndroidxDatabindingViewDataBindingSafeUnboxCameraFuncs4ViewVISIBLEViewGONE = ((cameraFuncs4Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            actionAndroidxDatabindingViewDataBindingSafeUnboxCameraFuncs5ViewVISIBLEViewGONE = ((cameraFuncs5Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener objects are final, so they are attached on a full invalidation only; later
        // passes leave them in place.
        if ((dirtyFlags & 0x80L) != 0) {

            this.action1.setOnClickListener(mCallback13);
            this.action2.setOnClickListener(mCallback14);
            this.action3.setOnClickListener(mCallback15);
            this.action4.setOnClickListener(mCallback16);
            this.action5.setOnClickListener(mCallback17);
            this.singleFuncIv.setOnClickListener(mCallback18);
        }
        // action1 to action5 show entries 1 to 5. Entry 0 only sets packUpFuncIv's icon, whose
        // visibility comes from showPackUpFunc instead.
        if ((dirtyFlags & 0x89L) != 0) {

            this.action1.setVisibility(actionAndroidxDatabindingViewDataBindingSafeUnboxCameraFuncs1ViewVISIBLEViewGONE);
            com.videogo.home.bindingadapter.HomePageBindingAdapter.setFabIcon(action1, androidxDatabindingViewDataBindingSafeUnboxCameraFuncs1);
            this.action2.setVisibility(actionAndroidxDatabindingViewDataBindingSafeUnboxCameraFuncs2ViewVISIBLEViewGONE);
            com.videogo.home.bindingadapter.HomePageBindingAdapter.setFabIcon(action2, androidxDatabindingViewDataBindingSafeUnboxCameraFuncs2);
            this.action3.setVisibility(actionAndroidxDatabindingViewDataBindingSafeUnboxCameraFuncs3ViewVISIBLEViewGONE);
            com.videogo.home.bindingadapter.HomePageBindingAdapter.setFabIcon(action3, androidxDatabindingViewDataBindingSafeUnboxCameraFuncs3);
            this.action4.setVisibility(actionAndroidxDatabindingViewDataBindingSafeUnboxCameraFuncs4ViewVISIBLEViewGONE);
            com.videogo.home.bindingadapter.HomePageBindingAdapter.setFabIcon(action4, androidxDatabindingViewDataBindingSafeUnboxCameraFuncs4);
            this.action5.setVisibility(actionAndroidxDatabindingViewDataBindingSafeUnboxCameraFuncs5ViewVISIBLEViewGONE);
            com.videogo.home.bindingadapter.HomePageBindingAdapter.setFabIcon(action5, androidxDatabindingViewDataBindingSafeUnboxCameraFuncs5);
            com.videogo.home.bindingadapter.HomePageBindingAdapter.setFabIcon(packUpFuncIv, androidxDatabindingViewDataBindingSafeUnboxCameraFuncs0);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.cameraCardFuncs.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCameraShowMoreFuncViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.packUpFuncIv.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCameraShowPackUpFuncViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.singleFuncIv.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCameraShowSingleFuncViewVISIBLEViewGONE);
        }
        // singleFuncIv's icon comes from singleFunc, not from the list.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.videogo.home.bindingadapter.HomePageBindingAdapter.setFabIcon(singleFuncIv, cameraGetSingleFunc);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each listener: ids 1 to 5 are action1 to action5
        // and pass funcs[id], and id 6 is singleFuncIv and passes singleFunc. Each case reads the
        // presenter and camera fields at click time and does nothing when either is null, or, for
        // ids 1 to 5, when funcs is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickPresenter
                com.videogo.home.homepage.presenter.HomePageClickPresenter clickPresenter = mClickPresenter;
                // camera
                com.videogo.home.cameracard.vm.DeviceListCameraCardVM camera = mCamera;
                // clickPresenter != null
                boolean clickPresenterJavaLangObjectNull = false;
                // camera != null
                boolean cameraJavaLangObjectNull = false;



                // The presenter call only happens when both the presenter and the camera are set.
                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                cameraJavaLangObjectNull = (camera) != (null);
                if ((clickPresenterJavaLangObjectNull) && (cameraJavaLangObjectNull)) {


                    // read camera.funcs
                    java.util.ArrayList<java.lang.Integer> cameraFuncs = camera.getFuncs();
                    // Passes entry 1, the same entry behind action1's visibility and icon.
                    if ((cameraFuncs) != (null)) {
                        // clickPresenter.onVideoFuncClick(callbackArg_0, camera, camera.funcs[1])
                        clickPresenter.onVideoFuncClick(callbackArg_0, camera, cameraFuncs.get(1));
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickPresenter
                com.videogo.home.homepage.presenter.HomePageClickPresenter clickPresenter = mClickPresenter;
                // camera
                com.videogo.home.cameracard.vm.DeviceListCameraCardVM camera = mCamera;
                // clickPresenter != null
                boolean clickPresenterJavaLangObjectNull = false;
                // camera != null
                boolean cameraJavaLangObjectNull = false;



                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                cameraJavaLangObjectNull = (camera) != (null);
                if ((clickPresenterJavaLangObjectNull) && (cameraJavaLangObjectNull)) {


                    // read camera.funcs
                    java.util.ArrayList<java.lang.Integer> cameraFuncs = camera.getFuncs();
                    if ((cameraFuncs) != (null)) {
                        // clickPresenter.onVideoFuncClick(callbackArg_0, camera, camera.funcs[2])
                        clickPresenter.onVideoFuncClick(callbackArg_0, camera, cameraFuncs.get(2));
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickPresenter
                com.videogo.home.homepage.presenter.HomePageClickPresenter clickPresenter = mClickPresenter;
                // camera
                com.videogo.home.cameracard.vm.DeviceListCameraCardVM camera = mCamera;
                // clickPresenter != null
                boolean clickPresenterJavaLangObjectNull = false;
                // camera != null
                boolean cameraJavaLangObjectNull = false;



                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                cameraJavaLangObjectNull = (camera) != (null);
                if ((clickPresenterJavaLangObjectNull) && (cameraJavaLangObjectNull)) {


                    // read camera.funcs
                    java.util.ArrayList<java.lang.Integer> cameraFuncs = camera.getFuncs();
                    if ((cameraFuncs) != (null)) {
                        // clickPresenter.onVideoFuncClick(callbackArg_0, camera, camera.funcs[3])
                        clickPresenter.onVideoFuncClick(callbackArg_0, camera, cameraFuncs.get(3));
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickPresenter
                com.videogo.home.homepage.presenter.HomePageClickPresenter clickPresenter = mClickPresenter;
                // camera
                com.videogo.home.cameracard.vm.DeviceListCameraCardVM camera = mCamera;
                // camera != null
                boolean cameraJavaLangObjectNull = false;
                // clickPresenter != null
                boolean clickPresenterJavaLangObjectNull = false;
                // camera.funcs.size() > 4
                boolean cameraFuncsSize40 = false;
                // camera.funcs.size()
                int cameraFuncsSize = 0;
                // camera.funcs
                java.util.ArrayList<java.lang.Integer> cameraFuncs = null;
                // camera.funcs[4]
                java.lang.Integer cameraFuncs4 = null;



                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                cameraJavaLangObjectNull = (camera) != (null);
                if ((clickPresenterJavaLangObjectNull) && (cameraJavaLangObjectNull)) {


                    // read camera.funcs
                    cameraFuncs = camera.getFuncs();
                    if ((cameraFuncs) != (null)) {
                        // read camera.funcs.size()
                        cameraFuncsSize = cameraFuncs.size();
                        // Ids 4 and 5 check the size before indexing and pass 0 when the entry is
                        // absent, the same 0 the icon falls back to in executeBindings.
                        cameraFuncsSize40 = (cameraFuncsSize) > (4);
                        if(cameraFuncsSize40) {
                            // read camera.funcs[4]
                            cameraFuncs4 = cameraFuncs.get(4);
                            // clickPresenter.onVideoFuncClick(callbackArg_0, camera, camera.funcs[4])
                            clickPresenter.onVideoFuncClick(callbackArg_0, camera, cameraFuncs4);
                        }
                        else {
                            // clickPresenter.onVideoFuncClick(callbackArg_0, camera, 0)
                            clickPresenter.onVideoFuncClick(callbackArg_0, camera, 0);
                        }
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // camera
                com.videogo.home.cameracard.vm.DeviceListCameraCardVM camera = mCamera;
                // clickPresenter
                com.videogo.home.homepage.presenter.HomePageClickPresenter clickPresenter = mClickPresenter;
                // camera.funcs[5]
                java.lang.Integer cameraFuncs5 = null;
                // camera.funcs.size()
                int cameraFuncsSize = 0;
                // camera.funcs.size() > 5
                boolean cameraFuncsSize50 = false;
                // camera.funcs
                java.util.ArrayList<java.lang.Integer> cameraFuncs = null;
                // clickPresenter != null
                boolean clickPresenterJavaLangObjectNull = false;
                // camera != null
                boolean cameraJavaLangObjectNull = false;



                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                cameraJavaLangObjectNull = (camera) != (null);
                if ((clickPresenterJavaLangObjectNull) && (cameraJavaLangObjectNull)) {


                    // read camera.funcs
                    cameraFuncs = camera.getFuncs();
                    if ((cameraFuncs) != (null)) {
                        // read camera.funcs.size()
                        cameraFuncsSize = cameraFuncs.size();
                        cameraFuncsSize50 = (cameraFuncsSize) > (5);
                        if(cameraFuncsSize50) {
                            // read camera.funcs[5]
                            cameraFuncs5 = cameraFuncs.get(5);
                            // clickPresenter.onVideoFuncClick(callbackArg_0, camera, camera.funcs[5])
                            clickPresenter.onVideoFuncClick(callbackArg_0, camera, cameraFuncs5);
                        }
                        else {
                            // clickPresenter.onVideoFuncClick(callbackArg_0, camera, 0)
                            clickPresenter.onVideoFuncClick(callbackArg_0, camera, 0);
                        }
                    }
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickPresenter
                com.videogo.home.homepage.presenter.HomePageClickPresenter clickPresenter = mClickPresenter;
                // camera
                com.videogo.home.cameracard.vm.DeviceListCameraCardVM camera = mCamera;
                // camera != null
                boolean cameraJavaLangObjectNull = false;
                // clickPresenter != null
                boolean clickPresenterJavaLangObjectNull = false;



                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                cameraJavaLangObjectNull = (camera) != (null);
                // Passes singleFunc directly; no list is read for this button.
                if ((clickPresenterJavaLangObjectNull) && (cameraJavaLangObjectNull)) {


                    // read camera.singleFunc
                    int cameraGetSingleFunc = camera.getSingleFunc();
                    // clickPresenter.onVideoFuncClick(callbackArg_0, camera, camera.singleFunc)
                    clickPresenter.onVideoFuncClick(callbackArg_0, camera, cameraGetSingleFunc);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): camera
        flag 1 (0x2L): clickPresenter
        flag 2 (0x4L): camera.showMoreFunc
        flag 3 (0x8L): camera.funcs
        flag 4 (0x10L): camera.showPackUpFunc
        flag 5 (0x20L): camera.showSingleFunc
        flag 6 (0x40L): camera.singleFunc
        flag 7 (0x80L): invalidateAll
        higher flags: branches taken inside executeBindings
    flag mapping end*/
}
