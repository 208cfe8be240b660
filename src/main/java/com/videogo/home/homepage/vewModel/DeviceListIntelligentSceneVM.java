/*
 * Header item for the whole-home scene section, holding a group id and a visibility flag that it
 * reports to data binding.
 */
package com.videogo.home.homepage.vewModel;

import androidx.databinding.Bindable;

import com.videogo.home.base.baserecyclerview.HomePageViewModel;
import com.videogo.homepage.BR;

// 智能场景头部vm
public class DeviceListIntelligentSceneVM extends HomePageViewModel {
    public boolean isShow;
    public int groupId;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setShow(boolean show) {
        isShow = show;
        notifyPropertyChanged(BR.show);
    }

    @Bindable
    public boolean isShow() {
        return isShow;
    }

    /**
     * The key depends only on visibility. Instances for different groups with the same flag give
     * the same key.
     */
    @Override
    public String key() {
        return String.valueOf(isShow);
    }
}
