/*
 * Data-binding view model for one camera card in the device list. toDeviceListCameraCardVM fills
 * it from a resource record, a camera and a device, and HomePageUtils derives the cover, status,
 * function list, cloud state and margins from them. Each bindable setter stores its value and
 * calls notifyPropertyChanged with the matching BR id so the bound layout refreshes. The funcs and
 * isExpanded setters both recompute the single, more and pack-up flags, so funcs must be set
 * before isExpanded changes. Click handlers pass the view and this model to CameraCardPresenter.
 */
package com.videogo.home.cameracard.vm

import android.view.View

import androidx.databinding.Bindable

import com.videogo.camera.CameraInfoEx
import com.videogo.device.DeviceInfoEx
import com.videogo.home.base.baserecyclerview.HomePageViewModel
import com.videogo.home.cameracard.data.CameraCardCloudVideoInfo
import com.videogo.home.cameracard.data.CameraCloudStatus
import com.videogo.home.cameracard.data.CameraStatus
import com.videogo.home.cameracard.presenter.CameraCardPresenter
import com.videogo.home.homepage.data.HomePageDataUtils
import com.videogo.home.homepage.utils.HomePageUtils
import com.videogo.homepage.BR
import com.videogo.model.v3.device.CameraInfo
import com.videogo.model.v3.device.CameraResourceInfo
import com.videogo.model.v3.device.DeviceInfo
import com.videogo.util.CommonUtils
import com.videogo.util.LocalInfo

class DeviceListCameraCardVM : HomePageViewModel() {

    @get:Bindable
    var isShared: Boolean = false
        set(shared) {
            field = shared
            notifyPropertyChanged(BR.shared)
        }

    @get:Bindable
    var isShowSingleFunc: Boolean = false
        set(showSingleFunc) {
            field = showSingleFunc
            notifyPropertyChanged(BR.showSingleFunc)
        }

    @get:Bindable
    var isExpanded: Boolean = false
        set(expanded) {
            field = expanded
            notifyPropertyChanged(BR.expanded)
            // The !! throws if funcs is still null, so expanding or collapsing a card is only
            // valid after funcs has been assigned, which toDeviceListCameraCardVM does. Any
            // positive entry counts as a function.
            val functions = funcs!!
            var funCount = 0
            for (func in functions) {
                if (func > 0) {
                    funCount++
                }
            }
            // Example: funcs [3, 0, 5] gives funCount 2. Expanding shows the more-functions view
            // and hides pack-up, while collapsing does the reverse. With zero or one function both
            // flags end up false.
            isShowPackUpFunc = !expanded && funCount > 1
            isShowMoreFunc = expanded && funCount > 1
        }

    @get:Bindable
    var isShowPackUpFunc: Boolean = false
        set(showPackUpFunc) {
            field = showPackUpFunc
            notifyPropertyChanged(BR.showPackUpFunc)
        }

    @get:Bindable
    var isShowMoreFunc: Boolean = false
        set(showMoreFunc) {
            field = showMoreFunc
            notifyPropertyChanged(BR.showMoreFunc)
        }

    @get:Bindable
    var deviceName: String? = null
        set(deviceName) {
            field = deviceName
            notifyPropertyChanged(BR.deviceName)
        }

    @get:Bindable
    var picUrl: String? = null
        set(picUrl) {
            field = picUrl
            notifyPropertyChanged(BR.picUrl)
        }

    @get:Bindable
    var isShowCameraCardCloudVideo: Boolean = false
        set(showCameraCardCloudVideo) {
            field = showCameraCardCloudVideo
            notifyPropertyChanged(BR.showCameraCardCloudVideo)
        }

    @get:Bindable
    var isFisheyeMode: Boolean = false
        set(fisheyeMode) {
            field = fisheyeMode
            notifyPropertyChanged(BR.fisheyeMode)
        }

    @get:Bindable
    var cameraStatus: CameraStatus? = null
        set(cameraStatus) {
            field = cameraStatus
            notifyPropertyChanged(BR.cameraStatus)
        }

    @get:Bindable
    var cameraCloudStatus: CameraCloudStatus? = null
        set(cameraCloudStatus) {
            field = cameraCloudStatus
            notifyPropertyChanged(BR.cameraCloudStatus)
        }

    @get:Bindable
    var videoCloudStatus: Int = 0
        set(videoCloudStatus) {
            field = videoCloudStatus
            notifyPropertyChanged(BR.videoCloudStatus)
        }

    @get:Bindable
    var videoCloudStatusDesc: String? = null
        set(videoCloudStatusDesc) {
            field = videoCloudStatusDesc
            notifyPropertyChanged(BR.videoCloudStatusDesc)
        }

    @get:Bindable
    var singleFunc: Int = 0
        set(singleFunc) {
            field = singleFunc
            notifyPropertyChanged(BR.singleFunc)
        }

    @get:Bindable
    var isShowMoreOperationRed: Boolean = false
        set(showMoreOperationRed) {
            field = showMoreOperationRed
            notifyPropertyChanged(BR.showMoreOperationRed)
        }

    @get:Bindable
    var isShowRefreshCover: Boolean = false
        set(showRefreshCover) {
            field = showRefreshCover
            notifyPropertyChanged(BR.showRefreshCover)
        }

    @get:Bindable
    var isActionStateDrag: Boolean = false
        set(actionStateDrag) {
            field = actionStateDrag
            notifyPropertyChanged(BR.actionStateDrag)
        }

    @get:Bindable
    var isShow = true
        set(show) {
            field = show
            notifyPropertyChanged(BR.show)
        }

    @get:Bindable
    var isRefreshCoverComplete: Boolean = false
        set(refreshCoverComplete) {
            field = refreshCoverComplete
            // Only a true value notifies the binding. Setting it back to false is stored without
            // an update, so the view keeps its last state until the next true.
            if (refreshCoverComplete) {
                notifyPropertyChanged(BR.refreshCoverComplete)
            }
        }

    var cameraResourceInfo: CameraResourceInfo? = null

    /**
     * Unlike the other bindable fields, this has no custom setter that calls
     * notifyPropertyChanged, so assigning it does not refresh a bound view by itself.
     */
    @get:Bindable
    var cameraCoverShareName: String? = null

    /**
     * These lateinit fields are assigned only by toDeviceListCameraCardVM. Reading them earlier,
     * or after a call that returned early on a null argument, throws
     * UninitializedPropertyAccessException.
     */
    @Bindable
    lateinit var cameraInfo: CameraInfo

    lateinit var cameraInfoEx: CameraInfoEx

    lateinit var deviceInfo: DeviceInfo
    lateinit var deviceInfoEx: DeviceInfoEx

    @get:Bindable
    var funcs: ArrayList<Int>? = null
        set(funcs) {
            field = funcs
            notifyPropertyChanged(BR.funcs)
            // Count the enabled functions and remember the last one for the single-function view
            var funCount = 0
            var singleFun = 0
            if (funcs != null) {
                for (func in funcs) {
                    if (func > 0) {
                        funCount++
                        singleFun = func
                    }
                }
            }
            // Example: [0, 7, 0] gives funCount 1, so singleFunc is 7 and the single-function view
            // is shown. [4, 6] gives singleFunc 6, but showSingleFunc is false because there are
            // two functions. A null list leaves the count at 0 and turns every flag off.
            isShowSingleFunc = funCount == 1
            singleFunc = singleFun
            // These use the current isExpanded and apply the same rule as the isExpanded setter,
            // so a new function list keeps the card's expanded state consistent.
            isShowMoreFunc = isExpanded && funCount > 1
            isShowPackUpFunc = !isExpanded && funCount > 1
        }

    @get:Bindable
    var cameraCardCloudVideoInfo: CameraCardCloudVideoInfo? = null
        set(cameraCardCloudVideoInfo) {
            field = cameraCardCloudVideoInfo
            notifyPropertyChanged(BR.cameraCardCloudVideoInfo)
        }

    override fun key(): String {
        // The card is keyed by its resource id, and a model with no resource info falls back to a
        // fixed key.
        return if (cameraResourceInfo == null) "" else cameraResourceInfo!!.resourceId
    }

    /**
     * Unlike the two handlers below, this one takes a non-null view and forwards it without a
     * check. The other two silently ignore a null view.
     */
    fun onVideoCloudStatusClick(view: View) {
        CameraCardPresenter.onVideoCloudStatusClick(view, this)
    }

    fun onVideoCoverClick(view: View?) {
        if (view != null) CameraCardPresenter.onVideoCoverClick(view, this)
    }

    fun onVideoMoreOperationClick(view: View?) {
        if (view != null) CameraCardPresenter.onVideoMoreOperationClick(view, this)
    }

    /**
     * Finds the matching small card model held by HomePageDataUtils, using the same resource id
     * and group id. It returns null when this model has no resource info yet.
     */
    fun getDeviceListSmallCameraCardVM(): DeviceListSmallCameraCardVM? {
        return cameraResourceInfo?.let {
            HomePageDataUtils.getInstance().getDeviceListSmallCameraCardVmByResourceId(
                it.resourceId,
                it.groupId
            )
        }
    }

    fun toDeviceListCameraCardVM(
        cameraResourceInfo: CameraResourceInfo?,
        cameraInfo: CameraInfo?,
        deviceInfo: DeviceInfo?
    ) {
        // If any argument is null, the model is left untouched, including its lateinit fields.
        if ((cameraResourceInfo == null) || (cameraInfo == null) || (deviceInfo == null)) return
        this.cameraResourceInfo = cameraResourceInfo
        this.cameraInfo = cameraInfo
        cameraInfoEx = CameraInfoEx.getInstance(cameraInfo)
        this.deviceInfo = deviceInfo
        deviceInfoEx = DeviceInfoEx.getInstance(deviceInfo)
        picUrl = cameraInfo.cameraCover
        deviceName = cameraResourceInfo.name
        cameraStatus = HomePageUtils.getCameraStatus(cameraInfo, deviceInfo)
        // This assignment runs the funcs setter, which updates singleFunc, isShowSingleFunc and
        // the more or pack-up flags from the current isExpanded.
        funcs = HomePageUtils.getVideoFuncs(deviceInfo, cameraInfo)
        cameraCloudStatus = HomePageUtils.getCloudInfo(cameraInfo, deviceInfo)
        isShared = cameraInfo.isSharedCamera
        isShowMoreOperationRed = HomePageUtils.isShowMoreOperationRed(deviceInfo, cameraInfo)
        isShowCameraCardCloudVideo = HomePageUtils.isShowCameraCardVideo(cameraInfo, deviceInfo)
        cameraCardCloudVideoInfo =
            HomePageUtils.getHomePageCameraCloudVideoInfo(cameraInfo, deviceInfo)
        isFisheyeMode = HomePageUtils.isFisheyeMode(deviceInfo)
        cameraCoverShareName = HomePageUtils.getInstance().getCameraCoverShareName(cameraInfoEx)
        // The card margins are 15 dp left and right and 10 dp top and bottom. They are converted
        // to pixels with the application context from LocalInfo.
        setLeft(CommonUtils.dip2px(LocalInfo.getInstance().context, 15f))
        setRight(CommonUtils.dip2px(LocalInfo.getInstance().context, 15f))
        setTop(CommonUtils.dip2px(LocalInfo.getInstance().context, 10f))
        setBottom(CommonUtils.dip2px(LocalInfo.getInstance().context, 10f))
    }

    /**
     * Builds a fresh small card model from the same three records. It requires
     * toDeviceListCameraCardVM to have run first, because reading the lateinit cameraInfo or
     * deviceInfo otherwise throws.
     */
    fun toDeviceListSmallCameraCardVM(): DeviceListSmallCameraCardVM {
        val smallVM = DeviceListSmallCameraCardVM()
        smallVM.toDeviceListSmallCameraCardVM(cameraResourceInfo, cameraInfo, deviceInfo)
        return smallVM
    }
}
