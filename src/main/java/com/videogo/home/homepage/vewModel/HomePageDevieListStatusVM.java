/*
 * Tracks which placeholder a group's device list shows (loading, error or empty), pushing each
 * change to data binding. State is set either from a group's flags through
 * setHomePageDeviceListStatusVM or by the show* helpers, which set all three flags together.
 */
package com.videogo.home.homepage.vewModel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.videogo.camera.CameraGroupWrapper;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.homepage.BR;

import java.util.ArrayList;
import java.util.List;

//首页设备列表的状态VM
public class HomePageDevieListStatusVM extends BaseObservable {

    public boolean isShowLoading;  //加载

    public boolean isShowError;    // 错误

    public boolean isShowEmpty;    //空

    /**
     * Starts as an empty list, so it is not null before anything is added.
     */
    @Bindable
    public List<ItemViewType> errorOrEmptyList = new ArrayList<ItemViewType>();  //错误或空列表

    public int groupId;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId){
        this.groupId = groupId;
    }

    //从分组数据中赋予相应的状态值
    public void setHomePageDeviceListStatusVM(CameraGroupWrapper groupInfo) {
        // A null group leaves all three flags as they were.
        if(groupInfo != null){
            setShowEmpty(groupInfo.isShowEmptyPage());
            setShowError(groupInfo.isShowErrorPage());
            setShowLoading(groupInfo.isShowLoadingPage());
        }
    }

    @Bindable
    public boolean getIsShowError() {
        return isShowError;
    }
    @Bindable
    public boolean getIsShowEmpty() {
        return isShowEmpty;
    }

    @Bindable
    public boolean getIsShowLoading() {
        return isShowLoading;
    }


    public void setShowError(boolean isShowError) {
        this.isShowError = isShowError;
        notifyPropertyChanged(BR.isShowError);
    }

    public void setShowEmpty(boolean isShowEmpty) {
        this.isShowEmpty = isShowEmpty;
        notifyPropertyChanged(BR.isShowEmpty);
    }

    public void setShowLoading(boolean isShowLoading) {
        this.isShowLoading = isShowLoading;
        notifyPropertyChanged(BR.isShowLoading);
    }


    //下面几个函数仅仅改变属性并通知绑定更新
    public void showLoadingView(){
        // Each helper sets at most one flag to true and the other two to false. showListView
        // clears all three, so only the list remains. Each setter notifies separately, so one
        // helper sends three property changes.
        setShowLoading(true);
        setShowError(false);
        setShowEmpty(false);
    }

    public void showErrorView(){
        setShowLoading(false);
        setShowError(true);
        setShowEmpty(false);
    }

    public void showEmptyView(){
        setShowLoading(false);
        setShowError(false);
        setShowEmpty(true);

    }

    public void showListView(){
        setShowLoading(false);
        setShowError(false);
        setShowEmpty(false);
    }

}
