/*
 * Keeps the smart device card's views in step with a device view model and sends two kinds of
 * clicks to a presenter. Setters and view model change events set bits in mDirtyFlags under a lock
 * and then request a rebind. executeBindings later takes and clears those bits in one step. It
 * reads only the view model properties whose bits are set and pushes them into visibility, text,
 * color and image calls. The two click listeners are built once in the constructor and attached on
 * the first full pass. They read the current presenter and view model only when a click happens.
 */
package com.videogo.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.videogo.home.aicard.presenter.HomePageMiniprogramSmartCardPresenter;
import com.videogo.home.aicard.vm.DeviceListSmartDeviceCardVM;
import com.videogo.home.bindingadapter.HomePageBindingAdapter;
import com.videogo.homepage.BR;

public class HomePageDeviceListSmartDeviceCardBindingImpl extends HomePageDeviceListSmartDeviceCardBinding implements com.videogo.homepage.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by their ids, the rest by the tags they carry; each number
        // is that view's slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.videogo.homepage.R.id.home_rn_ai_card, 9);
        sViewsWithIds.put(com.videogo.homepage.R.id.resource_name, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    @NonNull
    public final android.widget.FrameLayout mboundView7;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    public HomePageDeviceListSmartDeviceCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has ten slots, one per mapped view, indexed as in the map above and
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public HomePageDeviceListSmartDeviceCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because only the device view model is observed, registered
        // in slot 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.videogo.widget.ratioview.RatioRelativeLayout) bindings[0]
            );
        // Clearing the tags that mapBindings used to find each view leaves the tags free for other
        // use.
        this.homeMpAiCard.setTag(null);
        this.homePaAiCardActionBtn.setTag(null);
        this.homePaAiCardDeviceIcon.setTag(null);
        this.homePaAiCardStatus.setTag(null);
        this.homePaAiCardTv.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.smartDeviceListItemView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.videogo.homepage.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.videogo.homepage.generated.callback.OnClickListener(this, 1);
        // Sets only the full-refresh bit, so the first executeBindings reads every property and
        // also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of or-ing is enough here because 0x1000 alone makes every
                // block in executeBindings run.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2 for the presenter, even though no view update
            // depends on that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickPresenter == variableId) {
            setClickPresenter((com.videogo.home.aicard.presenter.HomePageMiniprogramSmartCardPresenter) variable);
        }
        else if (BR.smartDevice == variableId) {
            setSmartDevice((com.videogo.home.aicard.vm.DeviceListSmartDeviceCardVM) variable);
        }
        else {
            // Unknown ids leave state untouched and return false so a caller can tell the variable
            // belongs to another layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickPresenter(@Nullable com.videogo.home.aicard.presenter.HomePageMiniprogramSmartCardPresenter ClickPresenter) {
        this.mClickPresenter = ClickPresenter;
        synchronized(this) {
            // Bit 0x2 is kept out of every mask in executeBindings, so a new presenter redraws
            // nothing; the click handlers read the field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickPresenter);
        super.requestRebind();
    }
    @Override
    public void setSmartDevice(@Nullable com.videogo.home.aicard.vm.DeviceListSmartDeviceCardVM SmartDevice) {
        // Moves the change listener from the old view model to the new one in local field 0, so
        // its later property changes arrive in onFieldChange.
        updateRegistration(0, SmartDevice);
        this.mSmartDevice = SmartDevice;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so swapping the view model refreshes every view;
            // only the listener block, which needs 0x1000, is skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.smartDevice);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model registered in setSmartDevice; any other id
                // returns false and requests no rebind.
                return onChangeSmartDevice((com.videogo.home.aicard.vm.DeviceListSmartDeviceCardVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps one changed property to one dirty bit, from 0x4 up to 0x800; returning true asks for a
     * rebind, and an unknown field id returns false.
     */
    private boolean onChangeSmartDevice(com.videogo.home.aicard.vm.DeviceListSmartDeviceCardVM SmartDevice, int fieldId) {
        // BR._all means the whole view model may have changed and reuses bit 0x1, which every
        // property mask contains.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.mp) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.deviceIconLink) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.smartDeviceName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.cardNameColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.showStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.statusInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.cardStatusColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.hasActionBtn) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.actionBtnIconLink) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter running during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every value keeps its default below: null text, color 0, which is
        // fully transparent, and false flags. The card then hides the mini program card, action
        // button, status and loading view and shows mboundView1.
        com.videogo.home.aicard.vm.DeviceListSmartDeviceCardVM smartDevice = mSmartDevice;
        java.lang.String smartDeviceStatusInfo = null;
        java.lang.String smartDeviceActionBtnIconLink = null;
        java.lang.String smartDeviceDeviceIconLink = null;
        java.lang.String smartDeviceSmartDeviceName = null;
        int smartDeviceCardNameColor = 0;
        int smartDeviceCardStatusColor = 0;
        boolean smartDeviceHasActionBtn = false;
        boolean smartDeviceLoading = false;
        boolean smartDeviceShowStatus = false;
        boolean smartDeviceMp = false;
        int smartDeviceHasActionBtnViewVisibleViewGone = 0;
        int smartDeviceLoadingViewVisibleViewGone = 0;
        int smartDeviceShowStatusViewVisibleViewGone = 0;
        int smartDeviceMpViewVisibleViewGone = 0;
        int smartDeviceMpViewGoneViewVisible = 0;

        // 0x1ffd is every tracked bit except 0x2, so a presenter change alone skips all property
        // reads.
        if ((dirtyFlags & 0x1ffdL) != 0) {

            // Each mask joins the full-refresh bit, the view model bit and one property bit. For
            // example, a statusInfo change sets 0x80, which matches 0x1081 and no other property
            // mask, so only the status text is read and set.
            if ((dirtyFlags & 0x1081L) != 0) {
                if (smartDevice != null) {
                    // read smartDevice.statusInfo
                    smartDeviceStatusInfo = smartDevice.getStatusInfo();
                }
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                if (smartDevice != null) {
                    // read smartDevice.actionBtnIconLink
                    smartDeviceActionBtnIconLink = smartDevice.getActionBtnIconLink();
                }
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                if (smartDevice != null) {
                    // read smartDevice.hasActionBtn
                    smartDeviceHasActionBtn = smartDevice.isHasActionBtn();
                }
                if((dirtyFlags & 0x1201L) != 0) {
                    if(smartDeviceHasActionBtn) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read smartDevice.hasActionBtn ? View.VISIBLE : View.GONE
                smartDeviceHasActionBtnViewVisibleViewGone = ((smartDeviceHasActionBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                if (smartDevice != null) {
                    // read smartDevice.smartDeviceName
                    smartDeviceSmartDeviceName = smartDevice.getSmartDeviceName();
                }
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                if (smartDevice != null) {
                    // read smartDevice.cardNameColor
                    smartDeviceCardNameColor = smartDevice.getCardNameColor();
                }
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                if (smartDevice != null) {
                    // read smartDevice.loading
                    smartDeviceLoading = smartDevice.isLoading();
                }
                if((dirtyFlags & 0x1801L) != 0) {
                    if(smartDeviceLoading) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read smartDevice.loading ? View.VISIBLE : View.GONE
                smartDeviceLoadingViewVisibleViewGone = ((smartDeviceLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                if (smartDevice != null) {
                    // read smartDevice.cardStatusColor
                    smartDeviceCardStatusColor = smartDevice.getCardStatusColor();
                }
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                if (smartDevice != null) {
                    // read smartDevice.showStatus
                    smartDeviceShowStatus = smartDevice.isShowStatus();
                }
                if((dirtyFlags & 0x1041L) != 0) {
                    if(smartDeviceShowStatus) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // read smartDevice.showStatus ? View.VISIBLE : View.GONE
                smartDeviceShowStatusViewVisibleViewGone = ((smartDeviceShowStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // mp drives two views in opposite ways: true shows homeMpAiCard and hides mboundView1,
            // and false does the reverse.
            if ((dirtyFlags & 0x1005L) != 0) {
                if (smartDevice != null) {
                    // read smartDevice.mp
                    smartDeviceMp = smartDevice.isMp();
                }
                if((dirtyFlags & 0x1005L) != 0) {
                    if(smartDeviceMp) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read smartDevice.mp ? View.VISIBLE : View.GONE
                smartDeviceMpViewVisibleViewGone = ((smartDeviceMp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read smartDevice.mp ? View.GONE : View.VISIBLE
                smartDeviceMpViewGoneViewVisible = ((smartDeviceMp) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1009L) != 0) {
                if (smartDevice != null) {
                    // read smartDevice.deviceIconLink
                    smartDeviceDeviceIconLink = smartDevice.getDeviceIconLink();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {
            // Listeners are attached only on a full refresh, since they hold no bound values and
            // read the fields on each click.
            this.homeMpAiCard.setOnClickListener(mCallback7);
            this.homePaAiCardActionBtn.setOnClickListener(mCallback8);
        }
        // Each update below uses the same mask as the read above it, so a view is touched only
        // when a value it shows was read in this pass.
        if ((dirtyFlags & 0x1005L) != 0) {
            this.homeMpAiCard.setVisibility(smartDeviceMpViewVisibleViewGone);
            this.mboundView1.setVisibility(smartDeviceMpViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            this.homePaAiCardActionBtn.setVisibility(smartDeviceHasActionBtnViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            // The image load runs on every change of the link regardless of hasActionBtn, so a
            // hidden button still gets its image updated.
            HomePageBindingAdapter.setImageNet(this.homePaAiCardActionBtn, smartDeviceActionBtnIconLink);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            HomePageBindingAdapter.setImageNet(this.homePaAiCardDeviceIcon, smartDeviceDeviceIconLink);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            this.homePaAiCardStatus.setVisibility(smartDeviceShowStatusViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            TextViewBindingAdapter.setText(this.homePaAiCardStatus, smartDeviceStatusInfo);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            // setTextColor takes a packed color int, so a view model returning 0 paints the status
            // text transparent.
            this.homePaAiCardStatus.setTextColor(smartDeviceCardStatusColor);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            TextViewBindingAdapter.setText(this.homePaAiCardTv, smartDeviceSmartDeviceName);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            this.homePaAiCardTv.setTextColor(smartDeviceCardNameColor);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // mboundView7 is shown only while the view model reports loading and is gone
            // otherwise.
            this.mboundView7.setVisibility(smartDeviceLoadingViewVisibleViewGone);
        }
    }

    // source 1: mini program card, source 2: action button
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both handlers read the fields at click time, so they use the most recently set presenter
        // and view model. Without a presenter the click is dropped, while a null view model is
        // still passed on.
        switch(sourceId) {
            case 1: {
                // smartDevice
                DeviceListSmartDeviceCardVM smartDevice = mSmartDevice;
                // clickPresenter
                HomePageMiniprogramSmartCardPresenter clickPresenter = mClickPresenter;
                if (clickPresenter != null) {
                    clickPresenter.onMiniprogramCardClick(smartDevice);
                }
                break;
            }
            case 2: {
                // smartDevice
                DeviceListSmartDeviceCardVM smartDevice = mSmartDevice;
                // clickPresenter
                HomePageMiniprogramSmartCardPresenter clickPresenter = mClickPresenter;
                if (clickPresenter != null) {
                    // Only the action button passes the clicked view along with the view model.
                    clickPresenter.onActionBtnClick(callbackArg_0, smartDevice);
                }
                break;
            }
            default: {
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
