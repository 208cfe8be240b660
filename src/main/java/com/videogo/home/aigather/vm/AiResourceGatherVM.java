/*
 * Observable model for one AI resource gather. convertAiGatherInfo sorts the gather's resources,
 * attaches a device record to each one, and publishes the gather, its set tag as the name, one
 * AiGatherListItemVM row per resource, and the row count. Every setter except
 * setAiResourceInfoList raises its BR change. The row list is refilled in place on each
 * conversion. key() identifies the model by gather id.
 */
package com.videogo.home.aigather.vm;

import androidx.databinding.Bindable;

import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.home.base.baserecyclerview.HomePageViewModel;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.homepage.BR;
import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.resources.airesoureces.AiResourceGatherSortHelper;

import java.util.ArrayList;
import java.util.List;

public class AiResourceGatherVM extends HomePageViewModel {
    public AiGatherInfo aiGatherInfo;

    @Bindable
    public AiGatherInfo getAiGatherInfo() {
        return aiGatherInfo;
    }

    public void setAiGatherInfo(AiGatherInfo aiGatherInfo) {
        this.aiGatherInfo = aiGatherInfo;
        notifyPropertyChanged(BR.aiGatherInfo);
    }
    @Bindable
    public int getAiResourceCount() {
        return aiResourceCount;
    }

    public void setAiResourceCount(int aiResourceCount) {
        this.aiResourceCount = aiResourceCount;
        notifyPropertyChanged(BR.aiResourceCount);
    }
    public int aiResourceCount;

    @Bindable
    public List<ItemViewType> getAiResourceInfoList() {
        return aiResourceInfoList;
    }

    /**
     * This setter swaps the list reference without raising a change, unlike the other setters
     * here.
     */
    public void setAiResourceInfoList(List<ItemViewType> aiResourceInfoList) {
        this.aiResourceInfoList = aiResourceInfoList;
    }

    public List<ItemViewType> aiResourceInfoList = new ArrayList<>();

    public void convertAiGatherInfo(AiGatherInfo aiGatherInfo) {
        // A null argument leaves every property unchanged.
        if (aiGatherInfo != null) {
            List<AiResourceInfo> aiResourceInfoList = aiGatherInfo.getAiResourceInfoList();

            // The helper receives the list and the gather id. Later steps reuse this same list
            // object, so any reordering the helper does in place sets the row order.
            AiResourceGatherSortHelper.getInstance().sortAiInfoGatherList(aiResourceInfoList,aiGatherInfo.getGatherId());

            for (AiResourceInfo aiResourceInfo : aiResourceInfoList) {
                // Stores on each resource the device record that DeviceRepository returns for its
                // serial, looked up with ALL_FILTER and read through local().
                aiResourceInfo.setDeviceInfoJson(DeviceRepository.getDevice(aiResourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local());
            }

            aiGatherInfo.setAiResourceInfoList(aiResourceInfoList);

            setAiGatherInfo(aiGatherInfo);

            setGatherName(aiGatherInfo.getSetTag());

            // The list is refilled in place, not replaced, so anything holding this reference,
            // such as an adapter given it, sees the new rows. No change is raised for the list
            // itself.
            this.aiResourceInfoList.clear();

            for (AiResourceInfo aiResourceInfo : aiResourceInfoList) {
                AiGatherListItemVM aiGatherListItemVM = new AiGatherListItemVM();
                aiGatherListItemVM.setAiResourceInfo(aiResourceInfo);
                this.aiResourceInfoList.add(aiGatherListItemVM);
            }
            // The count is set last so it matches the rows just built; for example, a gather with
            // 4 resources gives 4 rows and a count of 4.
            setAiResourceCount(this.aiResourceInfoList.size());
        }
    }

    @Override
    public String key() {
        // Returns the gather id, or an empty string before any gather is set.
        return this.aiGatherInfo == null
                ? ""
                : this.aiGatherInfo.getGatherId();
    }

    public String gatherName;

    @Bindable
    public String getGatherName() {
        return gatherName;
    }

    public void setGatherName(String gatherName) {
        this.gatherName = gatherName;
        notifyPropertyChanged(BR.gatherName);
    }

    @Bindable
    public boolean isShowLoading() {
        return isShowLoading;
    }

    public void setShowLoading(boolean showLoading) {
        isShowLoading = showLoading;
        notifyPropertyChanged(BR.showLoading);
    }

    public boolean isShowLoading;

}
