/*
 * Holds the bindable state of one camera card in the simplified device list.
 * toDeviceListSmallCameraCardVM fills the fields from a camera resource, its camera info and
 * device info. It derives status, function, cloud, red-dot and fisheye values through
 * HomePageUtils and fixes the card's padding and margins. That call must come first, since
 * deviceInfo, cameraInfoEx and deviceInfoEx are lateinit and reading them earlier throws. Bindable
 * setters notify the layout on each change, the click handlers hand the card itself to
 * CameraCardPresenter, and toDeviceListCameraCardVM rebuilds the same sources as a full
 * DeviceListCameraCardVM.
 */
package com.videogo.home.cameracard.vm

import android.view.View
import androidx.databinding.Bindable
import com.videogo.camera.CameraInfoEx
import com.videogo.device.DeviceInfoEx
import com.videogo.home.base.baserecyclerview.HomePageViewModel
import com.videogo.home.cameracard.data.CameraCloudStatus
import com.videogo.home.cameracard.data.CameraStatus
import com.videogo.home.cameracard.presenter.CameraCardPresenter
import com.videogo.home.homepage.utils.HomePageUtils
import com.videogo.homepage.BR
import com.videogo.model.v3.device.CameraInfo
import com.videogo.model.v3.device.CameraResourceInfo
import com.videogo.model.v3.device.DeviceInfo
import com.videogo.util.CommonUtils
import com.videogo.util.LocalInfo

/**
 * desc ：简易版设备列表页摄像机卡片 VM
 */
class DeviceListSmallCameraCardVM : HomePageViewModel() {

    @get:Bindable
    var picUrl: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.picUrl)
        }

    @get:Bindable
    var isShow = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.show)
        }

    //<editor-fold  defaultstate="collapsed" desc="公共字段">

    /**
     * 摄像机设备信息资源
     */
    var cameraResourceInfo: CameraResourceInfo? = null

    /**
     * 摄像机信息
     */
    var cameraInfo: CameraInfo? = null

    /**
     * 设备信息
     */
    lateinit var deviceInfo: DeviceInfo

    /**
     * 摄像机扩展信息
     */
    lateinit var cameraInfoEx: CameraInfoEx

    /**
     * 设备扩展信息
     */
    lateinit var deviceInfoEx: DeviceInfoEx

    @get:Bindable
    var deviceName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.deviceName)
        }

    /**
     * 摄像机状态
     */
    @get:Bindable
    var cameraStatus: CameraStatus? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.cameraStatus)
        }

    /**
     * 摄像机云服务信息
     */
    @get:Bindable
    var cameraCloudStatus: CameraCloudStatus? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.cameraCloudStatus)
        }

    /**
     * 是否为分享的视频
     */
    @get:Bindable
    var isShared = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.shared)
        }

    /**
     * 是否显示更多操作红点
     */
    @get:Bindable
    var isShowMoreOperationRed = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showMoreOperationRed)
        }

    /**
     * 是否是鱼眼模式
     */
    @get:Bindable
    var isFisheyeMode = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.fisheyeMode)
        }

    /**
     * 显示封面共享用户名
     */
    @get:Bindable
    var cameraCoverShareName: String? = null

    @get:Bindable
    var func = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.func)
        }

    /**
     * 是否设置和切换为刷新封面展示
     */
    @get:Bindable
    var isShowRefreshCover = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showRefreshCover)
        }

    /**
     * 是否刷新封面结束
     */
    @get:Bindable
    var isRefreshCoverComplete = false
        set(value) {
            field = value
            // Only a change to true notifies the layout; setting false updates the field without a
            // notification.
            if (field) {
                notifyPropertyChanged(BR.refreshCoverComplete)
            }
        }


    //</editor-fold>


    /**
     * 数据获取唯一 Key
     */
    override fun key(): String {
        // Before a resource has been assigned the key falls back to an empty string, so every such
        // card shares one key.
        return cameraResourceInfo?.resourceId ?: ""
    }

    /**
     * 转换为 DeviceListCameraCardVM
     *
     * @return DeviceListCameraCardVM
     */
    fun toDeviceListCameraCardVM(): DeviceListCameraCardVM {
        val cameraCardVM = DeviceListCameraCardVM()
        // The full card is built from the same three source objects, so deviceInfo must already be
        // assigned by toDeviceListSmallCameraCardVM or this throws
        // UninitializedPropertyAccessException.
        cameraCardVM.toDeviceListCameraCardVM(cameraResourceInfo, cameraInfo, deviceInfo)
        return cameraCardVM
    }

    /**
     * 摄像机卡片赋值
     *
     * @param cameraResourceInfo 摄像机设备信息资源
     */
    fun toDeviceListSmallCameraCardVM(cameraResourceInfo: CameraResourceInfo?, cameraInfo: CameraInfo?, deviceInfo: DeviceInfo) {
        // A null resource leaves every field as it was, including the lateinit ones if this is the
        // first call.
        if (cameraResourceInfo == null) {
            return
        }
        // Camera info may be null here; the derived values below then take their fallbacks, such
        // as an empty picture address and isShared false.
        this.cameraInfo = cameraInfo
        this.cameraResourceInfo = cameraResourceInfo
        this.deviceInfo = deviceInfo
        // The extended-info objects must be created before cameraCoverShareName below, which reads
        // cameraInfoEx.
        this.cameraInfoEx = CameraInfoEx.getInstance(cameraInfo)
        this.deviceInfoEx = DeviceInfoEx.getInstance(deviceInfo)
        this.deviceName = cameraResourceInfo.name
        this.picUrl = cameraInfo?.cameraCover ?: ""
        this.cameraStatus = HomePageUtils.getCameraStatus(cameraInfo, deviceInfo)
        this.func = HomePageUtils.getSingleVideoFunc(cameraInfo, deviceInfo)
        this.cameraCloudStatus = HomePageUtils.getCloudInfo(cameraInfo, deviceInfo)
        // A missing camera counts as not shared.
        this.isShared = cameraInfo != null && cameraInfo.isSharedCamera
        this.isShowMoreOperationRed = HomePageUtils.isShowMoreOperationRed(deviceInfo, cameraInfo)
        this.isFisheyeMode = HomePageUtils.isFisheyeMode(deviceInfo)
        this.cameraCoverShareName = HomePageUtils.getInstance().getCameraCoverShareName(cameraInfoEx)

        // Each assignment converts 5dp of padding on every side and 10dp of horizontal margin to
        // pixels for the current screen density, writing the inherited layout fields.
        left = CommonUtils.dip2px(LocalInfo.getInstance().context, 5f)
        right = CommonUtils.dip2px(LocalInfo.getInstance().context, 5f)
        top = CommonUtils.dip2px(LocalInfo.getInstance().context, 5f)
        bottom = CommonUtils.dip2px(LocalInfo.getInstance().context, 5f)

        leftMargin = CommonUtils.dip2px(LocalInfo.getInstance().context, 10f)
        rightMargin = CommonUtils.dip2px(LocalInfo.getInstance().context, 10f)
    }

    /**
     * 摄像机卡片视频封面点击
     *
     * @param view View
     */
    fun onVideoCoverClick(view: View?) {
        if (view != null) {
            // A null view is ignored; otherwise the presenter receives the view together with this
            // card.
            CameraCardPresenter.onVideoCoverClick(view, this)
        }
    }

    /**
     * 摄像机卡片视频更多操作点击
     *
     * @param view View
     */
    fun onVideoMoreOperationClick(view: View?) {
        if (view != null) {
            // Uses the same null guard as the cover click before handing the view and this card to
            // the presenter.
            CameraCardPresenter.onVideoMoreOperationClick(view, this)
        }
    }
}
