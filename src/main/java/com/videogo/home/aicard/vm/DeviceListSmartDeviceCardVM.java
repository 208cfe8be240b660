/*
 * Data-binding view model for one smart-device card in the home-page device list. setResourceInfo
 * or setCameraResourceInfo records the device and display name, and when the device reports MP it
 * calls refreshData. refreshData builds a ResourceInfo adapter over the current fields and asks
 * EibCardManager for a CardInfo asynchronously. Its callback stores the CardInfo and pushes icon
 * links, the action-button flag and the online or offline styling through setters that notify
 * bound views. Status text visibility follows whether statusInfo is empty, and colors depend on
 * dark mode and offline state.
 */
package com.videogo.home.aicard.vm;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.videogo.home.base.baserecyclerview.HomePageViewModel;
import com.videogo.homepage.BR;
import com.videogo.homepage.R;
import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.FeatureModel;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.Utils;
import com.videogo.ysmp.data.http.SuccessCallback;
import com.videogo.ysmp.eib.FeatureItem;
import com.videogo.ysmp.eib.ResourceInfo;
import com.videogo.ysmp.eib.card.CardInfo;
import com.videogo.ysmp.eib.card.EibCardManager;

import org.jetbrains.annotations.NotNull;

public class DeviceListSmartDeviceCardVM extends HomePageViewModel {
    public AiResourceInfo aiResourceInfo;
    @Bindable
    public AiGatherInfo aiGatherInfo;
    @Bindable
    public DeviceInfo deviceInfo;
    public String smartDeviceName;
    @Bindable
    public boolean offlineMode;
    @Bindable
    public int groupId;
    /**
     * These two hold ARGB color ints written straight to the views, not resource ids, even though
     * a setter parameter is named colorId.
     */
    public int cardNameColor;
    public int cardStatusColor;
    public String statusInfo;
    /**
     * Stays null until the first refreshData callback, so setOffline skips the card status while
     * it is null.
     */
    public CardInfo cardInfo;
    public boolean isMp;
    /**
     * Only ever set to true, by setCameraResourceInfo, so a card that has taken camera data keeps
     * using the camera branch of getResourceInfo.
     */
    public boolean isCamera;
    public boolean showStatus;
    public String deviceIconLink;
    public String actionBtnIconLink;
    public boolean isLoading;
    public boolean hasActionBtn;

    /**
     * Starting colors match the light-mode online name color used in setOffline, and a gray status
     * color that stays until offline styling or card info replaces it.
     */
    public DeviceListSmartDeviceCardVM() {
        cardNameColor = Color.parseColor("#333333");
        cardStatusColor = Color.parseColor("#999999");
    }

    /**
     * The callback runs later and reads deviceInfo at that moment, so deviceInfo must still be
     * non-null then; the isMp gate in both setters only calls this when a device was present.
     */
    public void refreshData() {
        EibCardManager.getCardInfo(getResourceInfo(isCamera), new SuccessCallback<CardInfo>() {
            @Override
            public void onSuccess(CardInfo cardInfo) {
                DeviceListSmartDeviceCardVM.this.cardInfo = cardInfo;
                // Runs after cardInfo is assigned so that the online branch of setOffline can take
                // status color and text from the new card info.
                setOffline(!deviceInfo.isOnline());
                setDeviceIconLink(cardInfo.getIconLink());
                setActionBtnIconLink(cardInfo.getBtnIconLink());
                setHasActionBtn(cardInfo.showActionBtn());
            }
        });
    }

    /**
     * Items without gather info all get the empty key, so they cannot be told apart by key.
     */
    @Override
    public String key() {
        return aiGatherInfo == null ? "" : aiGatherInfo.getGatherId();
    }

    public AiResourceInfo getAiResourceInfo() {
        return aiResourceInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    @Bindable
    public String getSmartDeviceName() {
        return smartDeviceName;
    }

    public void setSmartDeviceName(String smartDeviceName) {
        this.smartDeviceName = smartDeviceName;
        this.notifyPropertyChanged(BR.smartDeviceName);
    }

    /**
     * Offline sets both colors and the localized offline tip, for example dark mode gives
     * 0x3FEBEBF5, about a quarter opacity. Online sets only the name color and changes status
     * color and text only when card info is present.
     */
    public void setOffline(boolean isOffline) {
        this.offlineMode = isOffline;
        if (offlineMode) {
            if (isDarkMode()){
                setCardNameColor(0x3FEBEBF5);
                setCardStatusColor(0x3FEBEBF5);
            }else{

                setCardNameColor(0xFFCCCCCC);
                setCardStatusColor(0xFFCCCCCC);
            }
            setStatusInfo(LocalInfo.getInstance().getContext().getResources().getString(R.string.homePage_devicelist_card_offline_tip));
        } else {
            if (isDarkMode()){
                setCardNameColor(0xE5FFFFFF);

            }else{
                setCardNameColor(0xFF333333);
            }
            // Before card info arrives, the status keeps whatever text and color it already had.
            if (cardInfo != null) {
                setCardStatusColor(cardInfo.getStatusColor());
                setStatusInfo(cardInfo.getStatusText());
            }
        }
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    @Bindable
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * aiResourceInfo must be non-null. The fields are assigned directly, so no change notification
     * is sent for deviceInfo or smartDeviceName here.
     */
    public void setResourceInfo(AiResourceInfo aiResourceInfo) {
        this.aiResourceInfo = aiResourceInfo;
        DeviceInfo deviceInfo = aiResourceInfo.getDevice();
        this.deviceInfo = deviceInfo;
        smartDeviceName = this.aiResourceInfo.getName();
        // A missing device makes isMp false, so refreshData is never reached with a null
        // deviceInfo from this path.
        isMp = deviceInfo != null && deviceInfo.isMP();
        if (isMp) {
            refreshData();
        }
    }

    /**
     * The argument supplies only the device and name. refreshData then reads the camera's
     * identifiers from aiGatherInfo, which must already be set and hold camera resource info.
     */
    public void setCameraResourceInfo(CameraResourceInfo cameraResourceInfo) {
        isCamera = true;
        DeviceInfo deviceInfo = cameraResourceInfo.getDevice();
        this.deviceInfo = deviceInfo;
        smartDeviceName = cameraResourceInfo.getName();
        isMp = deviceInfo != null && deviceInfo.isMP();
        if (isMp) {
            refreshData();
        }
    }

    public void setShowStatus(boolean visible) {
        showStatus = visible;
        notifyPropertyChanged(BR.showStatus);
    }


    public void setCardNameColor(int colorId) {
        cardNameColor = colorId;
        notifyPropertyChanged(BR.cardNameColor);
    }

    /**
     * The boxed Integer is unboxed on assignment, so a null color would throw a
     * NullPointerException.
     */
    public void setCardStatusColor(Integer color) {
        cardStatusColor = color;
        notifyPropertyChanged(BR.cardStatusColor);
    }

    /**
     * Visibility is derived here, so a null or empty text hides the status and any other text
     * shows it.
     */
    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
        setShowStatus(!TextUtils.isEmpty(this.statusInfo));
        notifyPropertyChanged(BR.statusInfo);
    }

    @Bindable
    public boolean isMp() {
        return isMp;
    }

    @Bindable
    public boolean isShowStatus() {
        return showStatus;
    }

    @Bindable
    public String getStatusInfo() {
        return statusInfo;
    }


    /**
     * The two identifiers are captured once when the adapter is built. The device-backed methods
     * read the deviceInfo field on every call, so they reflect a later replacement of that field.
     */
    @NotNull
    private ResourceInfo getResourceInfo(boolean isCamera) {
        // Camera cards take their resource from the gather info, others from the AI resource
        String localIndex = isCamera ? aiGatherInfo.getCameraResourceInfo().getLocalIndex() : aiResourceInfo.getLocalIndex();
        String resourceIdentifier = isCamera ? aiGatherInfo.getCameraResourceInfo().getResourceIdentifier() : aiResourceInfo.getResourceIdentifier();
        return new ResourceInfo() {
            @Override
            public String getResourceIdentifier() {
                return resourceIdentifier;
            }

            @Override
            public String getLocalIndex() {

                return localIndex;
            }

            @Override
            public FeatureItem getFeature(String domainIdentifier, String propertyIdentifier) {
                // Returns null when the device has no such feature. Otherwise it returns a
                // FeatureItem that passes each call on to the device's feature.
                FeatureModel.FeatureItem feature = deviceInfo.getFeature(domainIdentifier, propertyIdentifier);
                if (feature == null) {
                    return null;
                }
                return new FeatureItem() {
                    @Override
                    public String getDomainIdentifier() {
                        return feature.getDomainIdentifier();
                    }

                    @Override
                    public String getPropertyIdentifier() {
                        return feature.getPropertyIdentifier();
                    }

                    @Override
                    public String getLocalIndex() {
                        return feature.getLocalIndex();
                    }

                    @Override
                    public String getKey() {
                        return feature.getKey();
                    }

                    @Override
                    public String getDataType() {
                        return feature.getDataType();
                    }

                    @Override
                    public Object getDataValue() {
                        return feature.getDataValue();
                    }

                    @Override
                    public long getTimeStamp() {
                        return feature.getTimeStamp();
                    }

                    @Override
                    public boolean isEnum() {
                        return feature.isEnum();
                    }
                };
            }

            @Override
            public String getVersion() {
                return deviceInfo.getVersion();
            }

            @Override
            public String getEibMd5() {
                // Assumes the device carries product info; a null product info would throw here.
                return deviceInfo.getProductInfo().getEibMd5();
            }

            @Override
            public String getDeviceSerial() {
                return deviceInfo.getDeviceSerial();
            }

            @Override
            public String getDeviceType() {
                return deviceInfo.getDeviceType();
            }

            // Only a status value of 1 counts as online; every other value reports offline.
            @Override
            public boolean isOnline() {
                return deviceInfo.getStatus() == 1;
            }
        };
    }

    @Bindable
    public int getCardNameColor() {
        return cardNameColor;
    }

    @Bindable
    public int getCardStatusColor() {
        return cardStatusColor;
    }

    /**
     * Sets 5 dp of spacing on every side and 10 dp left and right margins, each converted to
     * pixels with the application context.
     */
    public void setItemDecoration() {
        setLeft(CommonUtils.dip2px(LocalInfo.getInstance().getContext(), 5));
        setRight(CommonUtils.dip2px(LocalInfo.getInstance().getContext(), 5));
        setTop(CommonUtils.dip2px(LocalInfo.getInstance().getContext(), 5));
        setBottom(CommonUtils.dip2px(LocalInfo.getInstance().getContext(), 5));
        setLeftMargin(CommonUtils.dip2px(LocalInfo.getInstance().getContext(), 10));
        setRightMargin(CommonUtils.dip2px(LocalInfo.getInstance().getContext(), 10));
    }

    /**
     * Evaluated on each call, so colors follow the theme in effect whenever setOffline runs, not
     * when the view model was created.
     */
    private boolean isDarkMode() {
        return Utils.isDarkMode(LocalInfo.getInstance().getApplication());
    }

    @Bindable
    public String getDeviceIconLink() {
        return deviceIconLink;
    }

    public void setDeviceIconLink(String deviceIconLink) {
        this.deviceIconLink = deviceIconLink;
        notifyPropertyChanged(BR.deviceIconLink);
    }

    @Bindable
    public String getActionBtnIconLink() {
        return actionBtnIconLink;
    }

    public void setActionBtnIconLink(String actionBtnIconLink) {
        this.actionBtnIconLink = actionBtnIconLink;
        notifyPropertyChanged(BR.actionBtnIconLink);
    }

    /**
     * Notifies BR.loading, the property generated for the bindable isLoading getter.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        notifyPropertyChanged(BR.loading);
    }

    @Bindable
    public boolean isHasActionBtn() {
        return hasActionBtn;
    }

    /**
     * Set from CardInfo.showActionBtn in the refreshData callback, which lets the layout show or
     * hide the action button bound to this flag.
     */
    public void setHasActionBtn(boolean hasActionBtn) {
        this.hasActionBtn = hasActionBtn;
        notifyPropertyChanged(BR.hasActionBtn);
    }
}
