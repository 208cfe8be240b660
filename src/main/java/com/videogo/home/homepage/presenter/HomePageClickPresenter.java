/*
 * Handles clicks on the home page camera list. Most handlers log a HikStat event id first, then
 * delegate to the shared HomePageClickUtils singleton, a React Native navigator, an EventBus post
 * or the group list presenter. onVideoFuncClick picks its action from the tapped item's drawable
 * id, then collapses the card and has the card refresh presenter redraw it by key.
 */
package com.videogo.home.homepage.presenter;

import android.content.Context;
import android.view.View;

import com.videogo.home.aspectj.ClickLimit;
import com.videogo.home.cameracard.presenter.HomePageCardRefreshPersenter;
import com.videogo.home.cameracard.vm.DeviceListCameraCardVM;
import com.videogo.home.homepage.event.ClickViewMoreVMEvent;
import com.videogo.home.homepage.utils.HomePageClickUtils;
import com.videogo.home.homepage.vewModel.ClickViewMoreVM;
import com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM;
import com.videogo.homepage.R;
import com.videogo.reactnative.navigator.RNDeviceSettingNavigator;
import com.videogo.reactnative.navigator.RNGroupNavigator;
import com.videogo.stat.HikStat;
import com.videogo.util.LocalInfo;

import org.greenrobot.eventbus.EventBus;

/** 首页点击事件Presenter
 *  建议：对首页相机列表中的相机点击方法都放在本处
 * */

public class HomePageClickPresenter {
    public final HomePageClickUtils homePageClickUtils = HomePageClickUtils.getInstance();


    /**
     * Logs stat 10 before starting the add-device flow through the utils singleton.
     */
    @ClickLimit
    public void onAddDevice(View v){
        HikStat.onEvent(10);
        homePageClickUtils.toAddDevice();
    }

    /** 监听快捷功能Item点击 */
    public void onVideoFuncClick(View v, DeviceListCameraCardVM deviceListCameraCardVM, int drawableRes) {
        HikStat.onEvent(16241);
        // Falls back to the LocalInfo context when the view or its context is null, so the calls
        // below still get a context.
        Context context = (v==null || v.getContext()==null)?LocalInfo.getInstance().getContext():v.getContext();

        // An unmatched drawable id runs no branch, yet the card still collapses below.
        if (drawableRes == R.drawable.home_video_sigh_unfold_motiondetection) {
            // 移动侦测点击事件
            HikStat.onEvent(16335);
            homePageClickUtils.onMotionDetectionClick(deviceListCameraCardVM);

        } else if (drawableRes == R.drawable.home_video_sigh_unfold_share) {
            // 分享按钮
            HikStat.onEvent(16336);
            homePageClickUtils.onShareClick(deviceListCameraCardVM);

        }else if (drawableRes == R.drawable.home_video_sigh_unfold_lowpower || drawableRes == R.drawable.home_video_sigh_unfold_charging) {
            // 电量不足或充电中
            HikStat.onEvent(16333);
            // Low battery and charging icons share one handler, which also takes the resolved
            // context.
            homePageClickUtils.onBatterClick(context,deviceListCameraCardVM);

        } else if (drawableRes == R.drawable.home_video_sigh_unfold_lowsignal) {
            // 信号微弱
            HikStat.onEvent(16334);
            // Weak signal opens the general device settings screen.
            RNDeviceSettingNavigator.startDeviceSetting(context, deviceListCameraCardVM.getDeviceInfo());

        }else if(drawableRes == R.drawable.home_video_sigh_unfold_wendu) {
            // 高温预警
            RNDeviceSettingNavigator.startRnHighTemperatureRemindSetting(context, deviceListCameraCardVM.getDeviceInfo(),
                    deviceListCameraCardVM.getCameraInfo());

        }
        // Runs after every branch, matched or not, so deviceListCameraCardVM must be non-null.
        deviceListCameraCardVM.setExpanded(false);
        // Refreshes by the card's key so the collapsed state is redrawn.
        HomePageCardRefreshPersenter.getInstance().updateCard(deviceListCameraCardVM.key());
    }

    /** 查看更多 */
    public void onClickViewMore(View v, ClickViewMoreVM clickViewMoreVM) {
        HikStat.onEvent(16323);
        // Only the group id is sent; subscribers to ClickViewMoreVMEvent decide what to show.
        EventBus.getDefault().post(new ClickViewMoreVMEvent(clickViewMoreVM.getGroupId()));
    }

    @ClickLimit
    public void onGroupClick(View v) {
        HikStat.onEvent(11);
        // Uses v.getContext() directly, with no fallback, so v must be non-null.
        RNGroupNavigator.startRnAddGroupPage(v.getContext());
    }

    /** 获取设备列表失败时的重试 */
    public void onGroupLoadRetry(View v, HomePageDevieListStatusVM deviceStatusVM) {
        // A null status view model makes the retry do nothing.
        if(deviceStatusVM!=null){
            // Reloads that group's cameras with false as the first argument and the status view
            // model passed along.
            HomePageGetGroupListPresenter.getInstance().refreshCameraGroup(false,deviceStatusVM.groupId,deviceStatusVM);
        }
    }
}
