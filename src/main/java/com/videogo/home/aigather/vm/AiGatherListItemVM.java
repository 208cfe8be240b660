/*
 * Observable row model that wraps one AiResourceInfo; setting the resource raises the
 * aiResourceInfo binding change so bound views refresh.
 */
package com.videogo.home.aigather.vm;

import androidx.databinding.Bindable;

import com.videogo.home.base.baserecyclerview.HomePageViewModel;
import com.videogo.homepage.BR;
import com.videogo.model.v3.device.AiResourceInfo;

public class AiGatherListItemVM extends HomePageViewModel {

    @Bindable
    public AiResourceInfo getAiResourceInfo() {
        return aiResourceInfo;
    }

    public AiResourceInfo aiResourceInfo;

    public void setAiResourceInfo(AiResourceInfo aiResourceInfo) {
        this.aiResourceInfo = aiResourceInfo;
        notifyPropertyChanged(BR.aiResourceInfo);
    }

    @Override
    public String key() {
        // The key is the resource id, or an empty string while no resource is set.
        return aiResourceInfo == null
                ? ""
                : aiResourceInfo.getResourceId();
    }
}
