/*
 * Holds the home page's observable state: the group tabs, their wrapped data, the selected tab
 * position and the page-level loading and error flags. The three show methods set the two flags as
 * a pair. currentGroupPos and isCompleteRefresh are not changed here.
 */
package com.videogo.home.homepage.vewModel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.videogo.camera.CameraGroupWrapper;
import com.videogo.model.v3.device.GroupInfo;

public class HomePageVM {
    public ObservableArrayList<GroupInfo> groups;  //分组
    public ObservableBoolean isShowLoading; //加载
    public ObservableBoolean isShowError;   //错误
    public ObservableArrayList<CameraGroupWrapper> groupInfos; //分组数据
    /**
     * Starts at 0, the first group.
     */
    public ObservableInt currentGroupPos;  //当前分组pos

    // 是否全部完成了加载
    public ObservableBoolean isCompleteRefresh;


    public HomePageVM(){
        groups  =new ObservableArrayList<GroupInfo>();
        isShowLoading = new ObservableBoolean(false);
        isShowError = new ObservableBoolean(false);
        groupInfos = new ObservableArrayList<CameraGroupWrapper>();
        currentGroupPos = new ObservableInt(0);
        isCompleteRefresh = new ObservableBoolean(false);
    }

    //展示错误状态
    public void showErrorView(){
        isShowLoading.set(false);
        isShowError.set(true);
    }

    //展示加载状态
    public void showLoadinView(){
        isShowLoading.set(true);
        isShowError.set(false);
    }

    //展示成功回调状态
    public void showSuccessView(){
        isShowLoading.set(false);
        isShowError.set(false);
    }
}
