/*
 * Holds the state of the "view more" row that follows a group's camera cards: a visibility flag,
 * the cover schema in use, the group id and two card lists. HomePageDeviceListVM creates it hidden
 * and switches it to visible once it has trimmed a card list. Only the visibility setter notifies
 * data binding. The other setters just store their value.
 */
package com.videogo.home.homepage.vewModel;

import androidx.databinding.Bindable;

import com.videogo.home.base.baserecyclerview.HomePageViewModel;
import com.videogo.home.cameracard.vm.DeviceListCameraCardVM;
import com.videogo.home.cameracard.vm.DeviceListSmallCameraCardVM;
import com.videogo.homepage.BR;

import java.util.List;

public class ClickViewMoreVM extends HomePageViewModel {
    // 点击查看更多封面vm上方 需要设置这几个属性
    public boolean isShow;
    public List<DeviceListCameraCardVM> deviceListCameraCardVMList;
    public List<DeviceListSmallCameraCardVM> deviceListSmallCameraCardVMList;
    public int cameraListSchema;
    public int groupId;

    @Bindable
    public boolean getIsShow() {
        return isShow;
    }

    @Bindable
    public int getCameraListSchema() {
        return cameraListSchema;
    }

    @Bindable
    public List<DeviceListCameraCardVM> getDeviceListCameraCardVMList() {
        return deviceListCameraCardVMList;
    }

    @Bindable
    public List<DeviceListSmallCameraCardVM> getDeviceListSmallCameraCardVMList() {
        return deviceListSmallCameraCardVMList;
    }

    public int getGroupId() {
        return groupId;
    }

    public ClickViewMoreVM(){
    }
    /**
     * Sets visibility, schema and group id. Both card lists stay as they are, because the current
     * fields are handed back to their own setters.
     */
    public void setClickViewMoreVm(boolean show, int cameraListSchema, int groupId) {
        setShow(show);
        setCameraListSchema(cameraListSchema);
        setDeviceListCameraCardVMList(deviceListCameraCardVMList);
        setDeviceListSmallCameraCardVMList(deviceListSmallCameraCardVMList);
        setGroupId(groupId);
    }

    /**
     * Replaces all five values. The two lists are stored by reference, not copied.
     */
    public void setClickViewMoreVm(boolean show, int cameraListSchema, List<DeviceListCameraCardVM> cameraCardVMList, List<DeviceListSmallCameraCardVM> smallCameraCardVMList, int groupId) {
        setShow(show);
        setCameraListSchema(cameraListSchema);
        setDeviceListCameraCardVMList(cameraCardVMList);
        setDeviceListSmallCameraCardVMList(smallCameraCardVMList);
        setGroupId(groupId);
    }

    public void setDeviceListCameraCardVMList(List<DeviceListCameraCardVM> deviceListCameraCardVMList) {
        this.deviceListCameraCardVMList = deviceListCameraCardVMList;
    }

    public void setDeviceListSmallCameraCardVMList(List<DeviceListSmallCameraCardVM> deviceListSmallCameraCardVMList) {
        this.deviceListSmallCameraCardVMList = deviceListSmallCameraCardVMList;
    }

    public void setCameraListSchema(int cameraListSchema) {
        this.cameraListSchema = cameraListSchema;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * This is the one setter that calls notifyPropertyChanged. A bound view therefore refreshes by
     * itself only when visibility changes.
     */
    public void setShow(boolean show) {
        isShow = show;
        notifyPropertyChanged(BR.isShow);
    }

}
