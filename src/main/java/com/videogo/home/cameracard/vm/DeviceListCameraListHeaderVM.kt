/*
 * Backs the header row above a group of camera cards through data binding. setCameraCardVMS takes
 * the group's card list and derives the count, its description, the display schema, long-click
 * permission and the group id from the first card. Bindable setters push each change to the
 * layout. The click handlers act on whatever groupId and cameraListSchema the last
 * setCameraCardVMS call or schema toggle left in place. The schema toggle also broadcasts the new
 * schema with the group id over EventBus.
 */
package com.videogo.home.cameracard.vm

import android.view.View
import androidx.databinding.Bindable
import com.videogo.home.base.basepresenter.ActivityRouterUtils
import com.videogo.home.base.basepresenter.DeviceListHeaderPresenter
import com.videogo.home.base.baserecyclerview.HomePageViewModel
import com.videogo.home.homepage.event.CameraListSchemaEvent
import com.videogo.homepage.BR
import com.videogo.homepage.R
import com.videogo.stat.HikStat
import com.videogo.util.CollectionUtil
import com.videogo.util.LocalInfo
import com.videogo.util.ThreadManager
import org.greenrobot.eventbus.EventBus

/**
 * desc ：卡片分组 Header 的 VM
 */
class DeviceListCameraListHeaderVM : HomePageViewModel(), DeviceListHeaderPresenter {

    /**
     * 组 id
     */
    @get:Bindable
    var groupId: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.groupId)
        }

    /**
     * 是否可长按
     */
    @get:Bindable
    var isLongClickAble: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.longClickAble)
        }

    /**
     * 摄像机卡片列表
     */
    @get:Bindable
    var cameraCardVMS: List<DeviceListCameraCardVM>? = null
        private set

    /**
     * 摄像机个数
     */
    @get:Bindable
    var cameraNum: Int = 0
        set(value) {
            field = value
            // Setting the count rebuilds its description, e.g. 3 is formatted into the string
            // resource, and the layout is notified through cameraNumDesc's setter.
            cameraNumDesc = LocalInfo.getInstance().context.getString(R.string.homePage_devicelist_multiVideoTitle, value)
        }

    /**
     * 摄像机个数描述
     */
    @get:Bindable
    var cameraNumDesc: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.cameraNumDesc)
        }

    /**
     * 模式
     */
    @get:Bindable
    var cameraListSchema = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.cameraListSchema)
        }

    /**
     * 标题
     */
    @get:Bindable
    var title = LocalInfo.getInstance().context.getString(R.string.homePage_devicelist_videoSectionTitle)
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }


    /**
     * 数据获取唯一 Key
     */
    override fun key(): String {
        // The key is the camera count as text, so two headers with the same number of cards
        // produce equal keys.
        return cameraNum.toString()
    }

    fun setCameraCardVMS(cameraCardVMS: List<DeviceListCameraCardVM>, cameraListSchema: Int, isLongClickAble: Boolean) {
        this.cameraCardVMS = cameraCardVMS
        // An empty list gives a count of 0.
        this.cameraNum = if (CollectionUtil.isEmpty(cameraCardVMS)) 0 else cameraCardVMS.size
        this.cameraListSchema = cameraListSchema
        this.isLongClickAble = isLongClickAble

        // groupId is replaced only when the first card carries resource info; otherwise the
        // previous value stays and later clicks and events keep using it.
        if (!CollectionUtil.isEmpty(cameraCardVMS) && cameraCardVMS[0].cameraResourceInfo != null) {
            this.groupId = cameraCardVMS[0].cameraResourceInfo?.groupId ?: -2
        }
    }

    /**
     * 设备列表切换模式点击
     */
    fun onHomeVideoModelClick() {
        // Any schema other than 1 switches to 1, e.g. 0 or 2 becomes 1, while 1 becomes 2; the
        // event posted afterwards carries the new value.
        if (cameraListSchema == 1) {
            HikStat.onEvent(16389)
            cameraListSchema = 2
        } else {
            HikStat.onEvent(16240)
            cameraListSchema = 1
        }
        //通知改变显示模式
        EventBus.getDefault().post(CameraListSchemaEvent(cameraListSchema, groupId))
    }

    /**
     * 多通道点击
     *
     * @param view View
     */
    fun onMultiVideoClick(view: View) {
        ActivityRouterUtils.onMultiVideoClick(groupId)
    }

    /**
     * 组 Header 长按
     *
     * @param view View
     * @return Boolean
     */
    override fun onDeviceListAreaHeaderLongClick(view: View): Boolean {
        ActivityRouterUtils.onDeviceListAreaHeaderLongClick(view, groupId)
        // Returning false reports the long click as not consumed.
        return false
    }

    /**
     * 统计曝光
     *
     * @param itemView 组 Header 布局
     */
    fun onExposureEvent(itemView: View) {
        // Exposure is recorded only for groups with more than one camera, and the statistic is
        // sent from the long-running thread pool rather than the calling thread.
        if (cameraNum > 1) {
            ThreadManager.getLongPool().threadPool.execute { HikStat.onEvent(16390) }
        }
    }
}
