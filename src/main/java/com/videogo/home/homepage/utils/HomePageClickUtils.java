/*
 * Routes taps on home-page device cards to the screen or action they lead to, through one lazily
 * created shared instance. A card's "more" tap first goes to onVideoCardMoreClickJump, which opens
 * camera or device settings directly for some devices. Otherwise showFastOperation builds the
 * quick-operation dialog once, attaches a fresh item listener on every show, and that listener
 * writes results back into the tapped card's view model. Cover, battery, defence, offline-help,
 * share and add taps each read the device and camera from the card or a helper and hand them to a
 * navigator. The dialog and the cloud-state helper are kept in fields, so later taps reuse the
 * ones built on the first show.
 */
package com.videogo.home.homepage.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.oblatix.xrouter.XRouter;
import com.videogo.camera.CameraInfoEx;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.cameralist.CameraUtil;
import com.videogo.common.ActivityStack;
import com.videogo.data.device.SwitchStatusRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.YSDeviceCategory;
import com.videogo.devicemgt.CloudStateHelper;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.home.cameracard.presenter.HomePageCardRefreshPersenter;
import com.videogo.home.cameracard.presenter.RefreshCameraCoverPresenter;
import com.videogo.home.cameracard.vm.DeviceListCameraCardVM;
import com.videogo.home.cameracard.vm.DeviceListSmallCameraCardVM;
import com.videogo.home.homepage.view.HomePageActivity;
import com.videogo.homepage.R;
import com.videogo.homepage.cameralist.FastOperationAdapter;
import com.videogo.homepage.cameralist.FastOperationManager;
import com.videogo.homepage.widget.FastOperationDialog;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.permission.PermissionHelper;
import com.videogo.reactnative.navigator.RNDeviceAddNavigator;
import com.videogo.reactnative.navigator.RNDeviceSettingNavigator;
import com.videogo.reactnative.navigator.RNGroupNavigator;
import com.videogo.reactnative.navigator.RNServiceCloudNavigator;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.util.ActivityUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.util.ToastUtils;
import com.videogo.xrouter.navigator.AddDeviceNavigator;
import com.videogo.xrouter.navigator.CateEyeNavigator;
import com.videogo.xrouter.navigator.DeviceSettingNavigator;
import com.videogo.xrouter.navigator.FriendNavigator;
import com.videogo.xrouter.navigator.MessageNavigator;
import com.videogo.xrouter.navigator.ShareNavigator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 *    desc   : 这个类专为点击事件统一起来，不要在卡片vm中或卡片消息机制中
 */
public class HomePageClickUtils {

    /**
     * Log tag used by the alarm-cancel failure log and by toAddDevice.
     */
    public static final String TAG = "HomePageClickUtils";

    /**
     * Shared instance filled by getInstance; it stays null until the first call.
     */
    public static HomePageClickUtils homePageClickUtils = null;

    /**
     * 快捷操作
     */
    public FastOperationDialog mFastOperateDialog;

    /**
     * Checks for null twice, the second time while holding the class lock, so a thread that loses
     * the race finds the instance already set and does not build another.
     */
    public static HomePageClickUtils getInstance() {
        if (homePageClickUtils == null) {
            synchronized (HomePageClickUtils.class) {
                if (homePageClickUtils == null) {
                    homePageClickUtils = new HomePageClickUtils();
                }
            }
        }
        return homePageClickUtils;
    }

    /**
     * 是否是未知设备
     */
    public boolean isUnknownDevice(DeviceInfoEx deviceInfoEx) {
        // A device counts as unknown when getSupportRelatedDevice is outside 0 to 4 inclusive; for
        // example -1 or 5 is unknown, while 0 and 4 are not.
        return deviceInfoEx.getSupportRelatedDevice() < 0 || deviceInfoEx.getSupportRelatedDevice() > 4;
    }

    /**
     * Built on the first showFastOperation call with the home activity found then, and handed to
     * the dialog when the dialog is created; both are reused by later calls.
     */
    public CloudStateHelper mCloudStateHelper;

    /**
     * onVideoCardMoreClick 结果跳转函数
     */
    private boolean onVideoCardMoreClickJump(Context context, DeviceInfoEx deviceInfoEx,
                                             CameraInfoEx cameraInfoEx) {
        // With no caller context, falls back to the context held by LocalInfo so navigation can
        // still start.
        Context goContext = context;
        if (goContext == null) {
            goContext = LocalInfo.getInstance().getContext();
        }

        if (deviceInfoEx != null && cameraInfoEx != null) {
            // Multi-channel devices always open the settings for this one camera, and returning
            // true tells onVideoCardMoreClick not to show the dialog.
            if (deviceInfoEx.getSupportChannelNum() > 1) {
                // 多路设备
                RNDeviceSettingNavigator.showCameraSettingWithCamera(goContext, deviceInfoEx.getDeviceInfo(), cameraInfoEx.getCameraInfo());
                return true;
            } else {
                // The order value matters here only in that 5, 6 and 7 keep the device out of the
                // direct-settings branch.
                int order = CameraUtil.getOrder(deviceInfoEx);
                // A single-channel device goes straight to device settings only if it is not an
                // IPC, not an AlarmBox or RouterW3, has an order other than 5, 6 or 7, and has no
                // pending upgrade; failing any one of these leads to the quick-operation check
                // below.
                if (!deviceInfoEx.isIpcDevice()
                        && deviceInfoEx.getSupportChannelNum() <= 1
                        && deviceInfoEx.getDeviceInfo().getYsDeviceCategory()!=YSDeviceCategory.AlarmBox
                        && order != 6
                        && order != 7
                        && order != 5
                        && deviceInfoEx.getDeviceInfo().getYsDeviceCategory()!=YSDeviceCategory.RouterW3
                        && !deviceInfoEx.hasUpgrade()) {
                    RNDeviceSettingNavigator.startDeviceSetting(goContext, deviceInfoEx.getDeviceInfo());
                    return true;
                } else {
                    //快捷操作只有一项时直接进设备设置
                    if (HomePageUtils.getInstance().getFastOperationInfoList(deviceInfoEx).size() == 1) {
                        RNDeviceSettingNavigator.startDeviceSetting(goContext, deviceInfoEx.getDeviceInfo());
                        return true;
                    }
                }
            }
        }

        // False means the caller should show the quick-operation dialog.
        return false;
    }

    /**
     * 点击跳转
     */
    public void onVideoCardMoreClick(final Context context, final ItemViewType vm,
                                     boolean isVideoGateway) {

        // Only the two card view-model types carry device and camera info; for any other vm both
        // stay null and the tap does nothing.
        DeviceListCameraCardVM cameraVm = null;
        DeviceListSmallCameraCardVM smallCameraVm = null;

        DeviceInfo yzDev = null;
        CameraInfo yzCamera = null;

        if (vm instanceof DeviceListCameraCardVM) {
            cameraVm = (DeviceListCameraCardVM) vm;
            yzDev = cameraVm.getDeviceInfo();
            yzCamera = cameraVm.getCameraInfo();
        }

        if (vm instanceof DeviceListSmallCameraCardVM) {
            smallCameraVm = (DeviceListSmallCameraCardVM) vm;
            yzDev = smallCameraVm.getDeviceInfo();
            yzCamera = smallCameraVm.getCameraInfo();
        }
        // 获取各类数据
        if (yzDev != null && yzCamera != null) {
            DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(yzDev);
            CameraInfoEx cameraInfoEx = CameraInfoEx.getInstance(yzCamera);

            //满足条件时直接跳转设备设置，否则显示快捷操作
            if (onVideoCardMoreClickJump(context, deviceInfoEx, cameraInfoEx)) {
                return;
            }
            // Reached only when no direct jump was taken.
            showFastOperation(context, vm, deviceInfoEx, cameraInfoEx, isVideoGateway);
        }

    }

    private void showFastOperation(final Context context, final ItemViewType vm, final DeviceInfoEx deviceInfoEx, final CameraInfoEx cameraInfoEx, final boolean isVideoGateway) {
        // The home activity is the context for navigation and stats inside the listener callbacks;
        // when the caller's context is a different one, it is looked up by class name in the
        // activity stack.
        final HomePageActivity contextActivity = context instanceof HomePageActivity ? (HomePageActivity) context : null;
        // context 可能不是 HomePageActivity，从 activityStack 中查找
        final HomePageActivity finalActivity = contextActivity == null ? (HomePageActivity) ActivityStack.getInstance().getSingleActivities().get(HomePageActivity.class.getName()) : contextActivity;

        // Created before the device null check, so it is bound to whichever home activity was
        // found on the very first call.
        if (mCloudStateHelper == null) {
            mCloudStateHelper = new CloudStateHelper(finalActivity);
        }
        if (deviceInfoEx == null) {
            return;
        }

        // Built once at full screen width. For an activity context it walks up getParent to the
        // outermost parent activity, so a dialog opened from an embedded child activity is
        // attached to the top-level window. Later calls keep the context chosen the first time.
        if (mFastOperateDialog == null) {
            int fastOperateDialogWidth = LocalInfo.getInstance().getScreenWidth();
            Context dialogContext = context;
            if (context instanceof Activity) {
                Activity ac = (Activity) context;
                dialogContext = ac;
                while (ac.getParent() != null) {
                    ac = ac.getParent();
                    dialogContext = ac;
                }
            }

            mFastOperateDialog = new FastOperationDialog(dialogContext,
                    R.style.FastOperationDialog, fastOperateDialogWidth,mCloudStateHelper);
        }
        // The listener is replaced on every show so its callbacks capture the current vm and
        // finalActivity rather than those of an earlier tap.
        mFastOperateDialog.setOnFastItemClickListener(new FastOperationAdapter.OnFastItemClickListener() {
            @Override
            public void onSettingClick(Dialog dialog, DeviceInfoEx deviceInfoEx) {
                // Records a stats event, opens device settings, asks the refresh presenter to
                // update this card by its key, then closes the dialog.
                HikStat.onEvent(16322);
                RNDeviceSettingNavigator.startDeviceSetting(finalActivity, deviceInfoEx.getDeviceInfo());
                HomePageCardRefreshPersenter.getInstance().updateCard(vm.key());
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onRefreshCoverClick(Dialog dialog, DeviceInfoEx deviceInfo, CameraInfoEx cameraInfo) {
                HikStat.onEvent(16318);
                // Being offline only shows a toast; the refresh below is still attempted.
                if (!NetworkUtil.isNetworkAvailable(finalActivity)) {
                    ToastUtils.showShort(R.string.fastOperateDialog_local_network_exception);
                }
                // Returning here leaves the dialog open.
                if (deviceInfo == null || cameraInfo == null) {
                    return;
                }

                // Turns on the card's refresh indicator; the completion callback turns it off and
                // sets the complete flag on the same card.
                if (vm instanceof DeviceListCameraCardVM) {
                    ((DeviceListCameraCardVM) vm).setShowRefreshCover(true);
                }

                if (vm instanceof DeviceListSmallCameraCardVM) {
                    ((DeviceListSmallCameraCardVM) vm).setShowRefreshCover(true);
                }

                // The dialog is dismissed right after this request starts, without waiting for the
                // refresh to finish.
                RefreshCameraCoverPresenter.getInstance().refreshCameraCover(deviceInfo, cameraInfo,
                        new RefreshCameraCoverPresenter.OnRefreshCoverListener() {
                            @Override
                            public void refreshCoverComplete(CameraInfoEx cameraInfo) {

                                if (vm instanceof DeviceListCameraCardVM) {
                                    ((DeviceListCameraCardVM) vm).setShowRefreshCover(false);
                                    ((DeviceListCameraCardVM) vm).setRefreshCoverComplete(true);
                                }

                                if (vm instanceof DeviceListSmallCameraCardVM) {
                                    ((DeviceListSmallCameraCardVM) vm).setShowRefreshCover(false);
                                    ((DeviceListSmallCameraCardVM) vm).setRefreshCoverComplete(true);
                                }

                            }
                        });

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onOneKeyAlarm(Dialog dialog, final DeviceInfoEx deviceInfoEx) {
                // Cancels the device's alarm on the io scheduler and delivers the result on the
                // main thread. The result is not used, a failure is only logged, and the dialog
                // closes without waiting for either.
                Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        return VideoGoNetSDK.getInstance().cancelAlarm(deviceInfoEx.getDeviceID());
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean result) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtil.d(TAG, "cancelAlarm failed : " + throwable);
                            }
                        });

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public boolean onEventDetectionClick(Dialog dialog,
                                                 final DeviceInfoEx deviceInfoEx,
                                                 final CameraInfoEx cameraInfoEx, View onDetectionIv, View onDetectionTv) {
                HikStat.onEvent(16317);
                // Handled only for devices that support V17 and report getSupportDefence equal to
                // 1; returning false reports the tap as not handled to the adapter.
                if (deviceInfoEx.getDeviceInfo().isSupportV17() && deviceInfoEx.getSupportDefence() == 1) {
                    // Stores the camera info on the icon view as its tag before the detection
                    // alert is set.
                    if (onDetectionIv != null) onDetectionIv.setTag(cameraInfoEx);
                    new FastOperationManager(finalActivity).setDetectionAlert(deviceInfoEx, cameraInfoEx, onDetectionIv, onDetectionTv,
                            new FastOperationManager.OnSetDetectionAlertFinishListener() {

                                @Override
                                public void onFinish(boolean isSuccess) {//设置完成后刷新列表
                                    if(vm instanceof DeviceListCameraCardVM){
                                        ((DeviceListCameraCardVM) vm).setFuncs(HomePageUtils.getVideoFuncs(deviceInfoEx.getDeviceInfo(), cameraInfoEx.getCameraInfo()));
                                    }

                                    if(vm instanceof DeviceListSmallCameraCardVM){
                                        ((DeviceListSmallCameraCardVM) vm).setFunc(HomePageUtils.getSingleVideoFunc(cameraInfoEx.getCameraInfo(), deviceInfoEx.getDeviceInfo()));
                                    }

                                    // On success the icon's selected state flips, for example from
                                    // selected to not selected; on failure it is set to its
                                    // current value, so it stays as it was.
                                    if (onDetectionIv != null) {//设置成功后修改状态
                                        if (isSuccess)
                                            onDetectionIv.setSelected(!onDetectionIv.isSelected());
                                        else
                                            onDetectionIv.setSelected(onDetectionIv.isSelected());
                                    }
                                }
                            });

                    return true;
                }

                return false;
            }

            @Override
            public void onPrivacyClick(Dialog dialog, final DeviceInfoEx deviceInfoEx, CameraInfoEx cameraInfo, final View onPrivacyIv, View onPrivacyTv) {
                if (deviceInfoEx == null || cameraInfo == null) return;
                // Repeated taps on the same device within the throttle window are refused. The
                // toast depends on the current privacy status: 1 shows the closing message, any
                // other value shows the starting message. The dialog is closed in this case only.
                if (CameraUtil.isOperatePrivicyTooFast(deviceInfoEx.getDeviceID())) {
                    if (deviceInfoEx.getDeviceInfo().getPrivacyStatus() == 1) {
                        ToastUtils.showShort(R.string.fastOperateDialog_ptz_privacy_closing);
                    } else {
                        ToastUtils.showShort(R.string.fastOperateDialog_ptz_privacy_starting);
                    }
                    dialog.dismiss();
                    return;
                }

                // Without a network a toast is shown and the dialog stays open.
                if (!NetworkUtil.isNetworkAvailable(finalActivity)) {
                    ToastUtils.showShort(R.string.fastOperateDialog_realplay_set_fail_network);
                    return;
                }

                // Marks the camera as changing privacy and redraws the dialog list, then
                // recomputes the card's camera status from the same camera and device info.
                cameraInfo.setOperatiingPrivacy(true);
                mFastOperateDialog.notifyDataChanged();

                if (vm instanceof DeviceListCameraCardVM) {
                    ((DeviceListCameraCardVM) vm).setCameraStatus(HomePageUtils.getCameraStatus(cameraInfo.getCameraInfo(), deviceInfoEx.getDeviceInfo()));
                }

                if (vm instanceof DeviceListSmallCameraCardVM) {
                    ((DeviceListSmallCameraCardVM) vm).setCameraStatus(HomePageUtils.getCameraStatus(cameraInfo.getCameraInfo(), deviceInfoEx.getDeviceInfo()));
                }

            }

            @Override
            public void onCloudClick(Dialog dialog, DeviceInfoEx deviceInfoEx, CameraInfoEx cameraInfo, View onCloudTv, View onCloudSubTv, View onCloudIv) {
                HikStat.onEvent(16320);
                // Opens the cloud service page only when the device, camera and both wrapped
                // models are non-null; the dialog is closed and the card refreshed in either case.
                if (deviceInfoEx != null && deviceInfoEx.getDeviceInfo() != null
                        && cameraInfo != null && cameraInfo.getCameraInfo() != null)
                    RNServiceCloudNavigator.startServiceCloudIndex(finalActivity,
                            deviceInfoEx.getDeviceInfo(),
                            cameraInfo.getCameraInfo(), 2,
                            2005);

                dialog.dismiss();
                HomePageCardRefreshPersenter.getInstance().updateCard(vm.key());

            }

            @Override
            public void onUpgradeClick(Dialog dialog, DeviceInfoEx deviceInfoEx) {
                HikStat.onEvent(16321);
                // Opens the upgrade screen for this device ID through XRouter, then closes the
                // dialog and refreshes the card.
                XRouter.getRouter().create(DeviceSettingNavigator.class).toDeviceUpgradeActivity(deviceInfoEx.getDeviceID(), true, false);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                HomePageCardRefreshPersenter.getInstance().updateCard(vm.key());
            }

            @Override
            public void onLeaveMessageClick(Dialog dialog, DeviceInfoEx deviceInfoEx, CameraInfoEx cameraInfoEx) {
                // Opens leave messages for the camera's device ID and channel number.
                XRouter.getRouter().create(MessageNavigator.class).toDeviceLeaveMessageActivity(cameraInfoEx.getDeviceID(),
                        cameraInfoEx.getChannelNo(), 1, false, null, true);

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onShareClick(Dialog dialog, DeviceInfoEx deviceInfoEx, CameraInfoEx cameraInfoEx) {
                // Two stats events are recorded: the numeric one before the dialog closes and the
                // named quick-share action after it.
                HikStat.onEvent(16319);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                HikStat.onEvent(finalActivity, HikAction.ACTION_MY_quick_share);
                HomePageCardRefreshPersenter.getInstance().updateCard(vm.key());

                //非共享的 AlarmBox 按通道 0 共享
                if (deviceInfoEx.getDeviceInfo().getYsDeviceCategory() == YSDeviceCategory.AlarmBox
                        && !deviceInfoEx.isShared()) {
                    XRouter.getRouter().create(ShareNavigator.class).toFriendShareActivity(deviceInfoEx.getDeviceID(), 0);
                } else {
                    XRouter.getRouter().create(ShareNavigator.class).toFriendShareActivity(deviceInfoEx.getDeviceID(), cameraInfoEx.getChannelNo());
                }
            }

            @Override
            public void onSwitchDoorReminderStatus(Dialog dialog, DeviceInfoEx deviceInfoEx, int status,View imageView, View textView) {
                // Sends a switch-status request for this device with the requested status; the
                // callback passes errors to the base listener and does nothing with a result.
                SwitchStatusRepository.switchStatus(deviceInfoEx.getDeviceID(),
                        1, status, 30).asyncGet(new AsyncListener<Boolean, VideoGoNetSDKException>() {
                    @Override
                    public void onError(VideoGoNetSDKException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onResult(Boolean aBoolean, From from) {

                    }
                });
            }
        });

        // Shows the dialog for this device and camera, passing the video-gateway flag through
        // unchanged.
        mFastOperateDialog.show(deviceInfoEx, cameraInfoEx, isVideoGateway);
    }

    /**
     * 跳转实况
     *
     */
    public void onPlay(CameraInfoEx cameraInfo, DeviceInfoEx deviceInfo) {
        // Without a source view the live player opens with no shared-element transition.
        onPlay(null, cameraInfo, deviceInfo);
    }

    public void onPlay(View v, CameraInfoEx cameraInfo, DeviceInfoEx deviceInfo) {
        // Uses the context held by LocalInfo for stats and the network check, whatever screen the
        // tap came from.
        Context goContext = LocalInfo.getInstance().getContext();
        if (cameraInfo == null || deviceInfo == null) {
            return;
        }
        HikStat.onEvent(goContext, HikAction.ACTION_MYCAMERALIST_play);
        //无网，不跳转
        boolean isNetWorkDisconnect = !NetworkUtil.isNetworkAvailable(goContext);
        // When offline a toast is shown and the live player is not opened.
        if (isNetWorkDisconnect) {
            ToastUtils.showShort(R.string.homePage_goToPlay_local_network_exception);
            return;
        }

        // With no view, opens the player by device ID and channel; with a view, opens it from the
        // main tab activity as a shared-element transition, using the share name HomePageUtils
        // derives from the camera.
        if (v == null) {
            ActivityUtil.goToLivePlayerActivity(cameraInfo.getDeviceID(), cameraInfo.getChannelNo(), false);
        } else {
            ActivityUtil.goToLivePlayerActivity(
                    ActivityUtil.getMainTabActivity(), v, cameraInfo.getDeviceID(), cameraInfo.getChannelNo(),
                    HomePageUtils.getInstance().getCameraCoverShareName(cameraInfo));
        }
    }

    public void onUpdate() {

    }

    /**
     * 点击视频卡片封面
     */
    public void onVideoCardCoverClick(DeviceInfo yzDevice, CameraInfo yzCamera) {
        onVideoCardCoverClick(null, yzDevice, yzCamera);
    }

    /**
     * 点击视频卡片封面，播放实况
     */
    public void onVideoCardCoverClick(View v, DeviceInfo yzDevice, CameraInfo yzCamera) {
        // A null device ends the tap; the camera may still be null at this point.
        if (yzDevice == null) {
            return;
        }
        DeviceInfoEx deviceInfo = DeviceInfoEx.getInstance(yzDevice);
        CameraInfoEx cameraInfo = CameraInfoEx.getInstance(yzCamera);
        // With a camera the live view plays; with no camera, an unknown device goes to onUpdate
        // and a known device does nothing.
        if (deviceInfo != null) {
            if (cameraInfo != null) {
                onPlay(v, cameraInfo, deviceInfo);
            } else if (isUnknownDevice(deviceInfo)) {
                onUpdate();
            }
        }
    }

    /**
     * 点击电量
     */
    public void onBatterClick(Context context,DeviceListCameraCardVM cameraCardVM) {
        if (cameraCardVM != null) {
            DeviceInfo deviceInfo = cameraCardVM.getDeviceInfo();
            if (deviceInfo != null) {
                String deviceSerial = deviceInfo.getDeviceSerial();
                YSDeviceCategory deviceCategory = deviceInfo.getYsDeviceCategory();
                // DoorBell, CatEye and Watch devices open the battery manager through
                // CateEyeNavigator; every other category opens the common battery page, both keyed
                // by device serial.
                boolean isNewBattery = deviceCategory == YSDeviceCategory.DoorBell
                        || deviceCategory == YSDeviceCategory.CatEye
                        || deviceCategory == YSDeviceCategory.Watch;
                if (isNewBattery) {
                    XRouter.getRouter().create(CateEyeNavigator.class).toCateBatteryManagerActivity(deviceSerial);
                } else {
                    RNDeviceSettingNavigator.openCommonBatteryManage(context, deviceSerial);
                }
            }
        }
    }

    /**
     * 点击布撤防
     */
    public void onMotionDetectionClick(DeviceListCameraCardVM cameraCardVM) {
        if (cameraCardVM == null) {
            return;
        }
        // Opens defence settings with the context held by LocalInfo rather than a caller context.
        DeviceInfo deviceInfo = cameraCardVM.getDeviceInfo();
        CameraInfo cameraInfo = cameraCardVM.getCameraInfo();
        RNDeviceSettingNavigator.showDefenceSettingWithDefence(LocalInfo.getInstance().getContext(), deviceInfo, cameraInfo);
    }

    /**
     * 点击，为什么离线？
     */
    public void onOffLineHelpClick(  Context context,DeviceListCameraCardVM cameraCardVM) {
        if (cameraCardVM == null) {
            return;
        }
        // Opens the offline configuration page for the card's device serial; a card without device
        // info does nothing.
        if (cameraCardVM.getDeviceInfo() != null) {
            XRouter.getRouter().create(AddDeviceNavigator.class).getAddService().startDeviceOfflineConfigPage(context, cameraCardVM.getDeviceInfo().getDeviceSerial());
        }
    }

    /**
     * 点击共享
     */
    public void onShareClick(DeviceListCameraCardVM cameraCardVM) {
        if (cameraCardVM == null) {
            return;
        }
        HikStat.onEvent(16166);
        DeviceInfoEx deviceInfo = DeviceInfoEx.getInstance(cameraCardVM.getDeviceInfo());
        CameraInfoEx cameraInfo = CameraInfoEx.getInstance(cameraCardVM.getCameraInfo());
        // Opens the share screen only when the camera has share info with at least one friend; a
        // count of 0 or missing share info leaves the tap with no effect.
        if (cameraInfo != null
                && cameraCardVM.getCameraInfo().getShareInfo() != null
                && cameraCardVM.getCameraInfo().getShareInfo().getShareFriendCount() > 0) {
            if (deviceInfo != null) {
                XRouter.getRouter().create(ShareNavigator.class).toFriendShareActivity(deviceInfo.getDeviceID(), cameraInfo.getChannelNo());
            }
        }
    }

    /**
     * 添加设备
     */
    public void toAddDevice() {
        // Logs the current group ID, which is not otherwise used here.
        LogUtil.d(TAG,"toAddDevice : "+CameraGroupHelper.INSTANCE.getCurrentGroupId());
        // The home activity is taken from the activity stack; the add-device page opens only after
        // storage permission is granted, and denial, rationale, settings and cancel all do
        // nothing.
        Activity activity = ActivityStack.getInstance().getSingleActivities().get(HomePageActivity.class.getName());
        PermissionHelper.requestStorage(activity, new PermissionHelper.PermissionListener() {
            @Override
            public void permissionGranted(int requestCode) {
                RNDeviceAddNavigator.openAddDevice(activity);
            }

            @Override
            public void permissionDenied(int requestCode) {

            }

            @Override
            public void permissionRationale(int requestCode) {

            }

            @Override
            public void permissionSetting(int requestCode) {

            }

            @Override
            public void permissionCancel(int requestCode) {

            }
        });
    }


    /**
     * 添加分组
     */
    public void toAddGroup(Context context) {
        // Passes the current group's camera group together with the full group list to the
        // add-group page.
        int groupIndex = CameraGroupHelper.INSTANCE.getCurrentGroupId();

        RNGroupNavigator.startRnAddGroupPage(context,
                CameraGroupHelper.INSTANCE.getCameraGroupById(groupIndex).getCameraGroup(),
                CameraGroupHelper.INSTANCE.getAllCameraGroup());
    }

    /**
     * 共享给我的设备
     */
    public void toShareDevice() {
            // Opens the friend list screen through XRouter.
            XRouter.getRouter().create(FriendNavigator.class).
                    toFriendListActivity();
    }

}
