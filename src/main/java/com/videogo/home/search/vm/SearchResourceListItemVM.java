/*
 * Observable model for one search-result row, read by data binding through its @Bindable getters.
 * toSearchResourceListItemVM fills the fields through setters that each call
 * notifyPropertyChanged, so a bound layout refreshes as each value arrives. For resource type 4 it
 * also wraps the resource's device in a ResourceInfo adapter and asks EibCardManager for card
 * info, then sets the icon later from the success callback. key() identifies the row by the
 * resource's id when the resource is a camera or AI resource.
 */
package com.videogo.home.search.vm;

import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.videogo.home.base.baserecyclerview.HomePageViewModel;
import com.videogo.homepage.BR;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.FeatureModel;
import com.videogo.ysmp.data.http.SuccessCallback;
import com.videogo.ysmp.eib.FeatureItem;
import com.videogo.ysmp.eib.ResourceInfo;
import com.videogo.ysmp.eib.card.CardInfo;
import com.videogo.ysmp.eib.card.EibCardManager;

import org.jetbrains.annotations.NotNull;

public class SearchResourceListItemVM extends HomePageViewModel {
    public String icon;
    public String name;
    public String subName;
    public String searchContent;
    public int searchResourceType;
    public String offlineDesc;
    public boolean isOffline;
    public boolean isShowIconBg;
    public Object resource;

    /**
     * When searchResourceType is 4, resource must be an AiResourceInfo, because it is cast without
     * a check and its device is read at once.
     */
    public void toSearchResourceListItemVM(String name, String subName, int searchResourceType, Object resource,
                                           String searchContent, boolean isOffline, String offlineDesc) {
        setName(name);
        setSubName(subName);
        setSearchResourceType(searchResourceType);
        setResource(resource);
        setSearchContent(searchContent);
        setOffline(isOffline);
        setOfflineDesc(offlineDesc);

        // 根据收索包管获取卡片image
        if (searchResourceType == 4) {
            AiResourceInfo info = (AiResourceInfo) resource;

            ResourceInfo resourceInfo = getResourceInfo(info, info.getDevice());
            // The icon is not known when this method returns. It arrives only if the lookup
            // succeeds, and until then icon keeps its previous value, which is null on a new
            // model.
            EibCardManager.getCardInfo(resourceInfo, new SuccessCallback<CardInfo>() {
                @Override
                public void onSuccess(CardInfo cardInfo) {
                    setIcon(cardInfo.getIconLink());
                }
            });
        }
    }

    /**
     * 使用品类get方法获取实例数据
     */
    @NotNull
    private ResourceInfo getResourceInfo(AiResourceInfo aiResourceInfo, final DeviceInfo deviceInfo) {
        // Every getter reads deviceInfo or aiResourceInfo at call time, so the adapter reflects
        // later changes to those objects rather than a snapshot taken here.
        return new ResourceInfo() {
            @Override
            public String getDeviceSerial() {
                return deviceInfo.getDeviceSerial();
            }

            @Override
            public String getEibMd5() {
                return deviceInfo.getProductInfo().getEibMd5();
            }

            @Override
            public String getVersion() {
                return deviceInfo.getVersion();
            }

            @Override
            public String getDeviceType() {
                return deviceInfo.getDeviceType();
            }

            @Override
            public boolean isOnline() {
                // Online only when the status is exactly 1; any other status counts as offline.
                return deviceInfo.getStatus() == 1;
            }

            @Override
            public String getResourceIdentifier() {
                return aiResourceInfo.getResourceIdentifier();
            }

            @Override
            public String getLocalIndex() {
                return aiResourceInfo.getLocalIndex();
            }

            @Override
            public FeatureItem getFeature(final String domainIdentifier, final String propertyIdentifier) {
                // A new delegating wrapper is built per call. If the lookup yields null, null is
                // returned instead of a wrapper.
                final FeatureModel.FeatureItem feature = deviceInfo.getFeature(domainIdentifier, propertyIdentifier);
                if (feature == null) {
                    return null;
                }
                // Adapts the model's FeatureModel.FeatureItem to the FeatureItem type that
                // ResourceInfo requires, passing each getter through unchanged.
                FeatureItem featureItem = new FeatureItem() {
                    @Override
                    public String getKey() {
                        return feature.getKey();
                    }

                    @Override
                    public Object getDataValue() {
                        return feature.getDataValue();
                    }

                    @Override
                    public String getDataType() {
                        return feature.getDataType();
                    }

                    @Override
                    public long getTimeStamp() {
                        return feature.getTimeStamp();
                    }

                    @Override
                    public String getDomainIdentifier() {
                        return feature.getDomainIdentifier();
                    }

                    @Override
                    public boolean isEnum() {
                        return feature.isEnum();
                    }

                    @Override
                    public String getPropertyIdentifier() {
                        return feature.getPropertyIdentifier();
                    }

                    @Override
                    public String getLocalIndex() {
                        return feature.getLocalIndex();
                    }
                };

                return featureItem;
            }
        };
    }


    @Bindable
    public String getIcon() {
        return icon;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getSubName() {
        return subName;
    }

    @Bindable
    public String getSearchContent() {
        return searchContent;
    }

    @Bindable
    public int getSearchResourceType() {
        return searchResourceType;
    }

    @Bindable
    public String getOfflineDesc() {
        return offlineDesc;
    }

    /**
     * The name getIsOffline gives the binding id BR.isOffline, which is the id setOffline
     * notifies.
     */
    @Bindable
    public boolean getIsOffline() {
        return isOffline;
    }

    /**
     * The is-prefix gives the binding id BR.showIconBg, which setShowIconBg notifies. Only that
     * setter changes the field in this class, so it stays false unless a caller sets it.
     */
    @Bindable
    public boolean isShowIconBg() {
        return isShowIconBg;
    }

    public Object getResource() {
        return resource;
    }

    @Override
    public String key() {
        // For example, a CameraResourceInfo row is keyed by its resource id, while a null or other
        // resource falls back to the base class key.
        if (resource instanceof CameraResourceInfo) {
            return ((CameraResourceInfo) resource).getResourceId();
        } else if (resource instanceof AiResourceInfo) {
            return ((AiResourceInfo) resource).getResourceId();
        }

        return super.key();
    }

    public void setResource(Object resource) {
        this.resource = resource;
    }

    /**
     * Called by outside callers and also from the EibCardManager callback in
     * toSearchResourceListItemVM.
     */
    public void setIcon(String icon) {
        this.icon = icon;
        notifyPropertyChanged(BR.icon);
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
        notifyPropertyChanged(BR.isOffline);
    }

    public void setOfflineDesc(String offlineDesc) {
        this.offlineDesc = offlineDesc;
        // Null or empty text is replaced by a fixed offline label, so the bound view never gets a
        // blank description. For example, setOfflineDesc("") stores the label, not "".
        if (TextUtils.isEmpty(offlineDesc)) {
            this.offlineDesc = "不在线";
        }
        notifyPropertyChanged(BR.offlineDesc);
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        notifyPropertyChanged(BR.searchContent);
    }

    public void setSearchResourceType(int searchResourceType) {
        this.searchResourceType = searchResourceType;
        notifyPropertyChanged(BR.searchResourceType);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    public void setShowIconBg(boolean showIconBg) {
        isShowIconBg = showIconBg;
        notifyPropertyChanged(BR.showIconBg);
    }

    public void setSubName(String subName) {
        this.subName = subName;
        notifyPropertyChanged(BR.subName);
    }

}
