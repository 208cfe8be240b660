/*
 * Pairs the two sides of a multi-window player screen. OperationView is the UI surface, and
 * OperationPresenter is the controller that keeps one item presenter per play window. The view is
 * generic over its item view type IV and presenter type OP, and wires itself to its presenter
 * through getOperationPresenter and setOperationPresenter. The presenter is generic over IP and
 * addresses windows either by index or by the item presenter itself, with getItemIndex converting
 * back. Calls such as startPlayItem() and stopPlayItem() act on the item chosen through
 * setSelectPlayItem, while overloads taking an index, or the "All" variants, address a specific
 * window or every window.
 */
package com.videogo.play.component.base.operation

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.RectF
import androidx.annotation.StringRes
import com.videogo.play.component.base.item.OperationInfo
import com.videogo.play.component.base.item.OperationType
import com.videogo.play.component.base.item.PlayStatus
import com.videogo.play.component.base.item.PlayerItemContract
import com.videogo.realplay.IRealPlayerManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * 播放控制最终契约类 所有的控制方法在此定义
 */
interface PlayerOperationContract {


    /**
     * 最终的view
     */
    interface OperationView<IV : PlayerItemContract.ItemView<out PlayerItemContract.ItemPresenter>,
            OP : OperationPresenter<out PlayerItemContract.ItemPresenter>> {

        /**
         * 获取ItemView
         */
        fun getPlayerItemView(dataIndex: Int): IV

        /**
         * 获取所有的ItemView
         */
        fun getPlayerItemViewList(): MutableList<IV>

        /**
         * 获取真正的presenter
         */
        fun getOperationPresenter(): OP?

        /**
         * 设置真正的presenter
         */
        fun setOperationPresenter(presenter: OP?)

        /**
         * 更新当前播放状态
         */
        fun updatePlayStatus(playStatus: PlayStatus)

        /**
         * 切换屏幕
         */
        fun changeScreen(orientation: Int)

        /**
         * （全屏切换后）重置自动切换方向
         */
        fun resetAutoChangeOrientation(width: Int, height: Int)

        /**
         * 是否处理返回事件 如果是一些Item 消失等UI 用这个方法拦截返回处理
         */
        fun backPress(): Boolean

        /**
         * 更新控制按钮状态
         */
        fun updateOperationStatus(operationInfo: OperationInfo)

        /**
         * 批量更新控制按钮
         */
        fun updateOperationStatus(operationInfoList: MutableList<OperationInfo>)

        /**
         * 弹出菜单
         */
        fun showDialog(dialog: Dialog?)

        /**
         * 更新数据流量等
         */
        fun updateFlow(speed: Long, flowCount: Long)

        /**
         * 退出播放器 force为是否强制退出
         */
        fun quitPlay(force: Boolean = false)

        /**
         * 获取Activity
         */
        fun getActivity(): Activity

        /**
         *更改布局适应模式
         */
        fun changeLayoutRatio(fill: Boolean, width: Int, height: Int)

        /**
         * 取消等待弹窗
         */
        fun dismissWaitingDialog()

        /**
         * 开关声音刷新
         */
        fun updateSoundStatus(isOpen: Boolean)

        /**
         * 解密弹窗
         */
        fun showDecryptDialog(
            deviceSerial: String?,
            channelNo: Int,
            encryptPassword: String
        )

        /**
         *  显示toast提示
         */
        fun showToast(msg: String)

        fun showToast(@StringRes stringId: Int)

        /**
         *  显示等待弹窗
         */
        fun showWaitingDialog(text: String? = null)

        /**
         * Resource-id overload with no default value. A call to showWaitingDialog() with no
         * argument therefore always resolves to the String overload with text = null.
         */
        fun showWaitingDialog(@StringRes text: Int)

        /**
         * 截图预览UI
         */
        fun showCaptureContentView(isCapture: Boolean, capture: Bitmap)

        /**
         * 改变播放View的Fec布局模式
         *
         */
        fun changeLayoutFecMode(correctMode: Int)

        /**
         * 翻页逻辑
         */
        fun swapItemView(origin: Int, to: Int, pageSize: Int)

        /**
         * page销毁时
         */
        fun pageDestroy()

        /**
         * page重新开始
         */
        fun pageRestart()

        /**
         * 通知根据界面状态变化
         */
        fun pageScreenChanged(orientation: Int)
        /**
         * 页面开始
         */
        fun pageStart()
        /**
         * 页面停止
         */
        fun pageStop()

        /**
         * 存储格式化提示弹窗
         */
        fun showStorageFormatDialog(isHardDisk: Boolean)

        /**
         * 开启声源定位后直接对讲提示窗
         */
        fun showTalkOnSoundLocalizationDialog()

        /**
         * 更新云台到达边界的View
         */
        fun updatePtzEndView(direction: Int)

    }


    /**
     * 播放控制最终Presenter 所有的控制方法在此定义 其中有部分抽象方法需要各个场景自己去实现。
     */
    interface OperationPresenter<IP : PlayerItemContract.ItemPresenter> {


        /**
         * 获取所有的itemPresenter
         */
        fun getAllPresenters(): MutableList<IP>

        /**
         * 是否可以继续操作
         */
        fun canOperate(): Boolean

        /**
         * 初始化方法 用来加载数据等
         */
        fun init()

        /**
         * 切换页面滑动了 或者windows变化了
         */
        fun pageIndexChanged()

        /**
         * 浏览数量发送变化了
         */
        fun playViewCountChanged()

        /**
         * 释放这个presenter
         */
        fun release()

        /**
         * 停止某个播放item
         */
        fun stopPlayItem(index: Int)

        /**
         * 在当前选择的播放item上开始播放
         */
        fun startPlayItem()

        /**
         * 在当前选择的播放item上开启通道全局播放
         */
        fun startPlayItem(password: String?)


        /**
         * 在当前选择的播放item上开启通道全局播放
         */
        fun startPlayItem(password: String?, activeByUser: Boolean)

        /**
         * 停止当前选择的
         */
        fun stopPlayItem()

        /**
         * 停止全部通道
         */
        fun stopAllPlayItem()

        /**
         * 退出播放
         */
        fun quitPlay()

        /**
         * 切换屏幕方向并执行初始化布局
         */
        fun changeScreen(screenOrientation: Int)


        /**
         * 开关声音操作
         */
        fun changeSoundStatus(open: Boolean)

        /**
         * 客流按钮点击事件
         */
        fun performPassenger()

        /**
         * performPlay through performRecord share the naming of performPassenger, which is
         * documented as a button click handler. None of them takes an argument, so an
         * implementation has to find its own target, for example through getCurrentPresenter.
         */
        fun performPlay()

        fun performLight()

        fun performAlarm()

        fun performMessage()

        fun performFishEye()

        fun performPtzCruise()

        fun performCapture()

        fun performPtz()

        fun performMicroscope()

        fun performSoundLocalization()

        fun performTalk()

        fun performSound()

        fun performPrivacy()

        fun performRecord()
        /**
         * 对讲时关闭声源定位
         */
        fun closeSoundLocalizationForTalk()

        /**
         * 打开图片管理页面
         */
        fun openImageManagePage()

        /***
         * 异步订阅
         */
        fun <T : Any> subscribeAsync(
            observable: Observable<T>,
            onNext: (T) -> Unit = {},
            onError: (Throwable) -> Unit = { it.printStackTrace() },
            onComplete: () -> Unit = {}
        ): Disposable

        /**
         * 对讲模式设置
         */
        fun setTalkMode(duplex: Boolean)

        /**
         * 开关对讲麦克风
         */
        fun setVoiceTalkMicrophone(open: Boolean)

        /**
         * 停止全部功能
         */

        fun stopAllOperation()

        /**
         * 停止指定功能
         */
        fun stopOperation(operationType: OperationType)

        /**
         * 开始执行某个功能
         */
        fun startOperation(operationType: OperationType)

        /**
         * 开始对讲
         */
        fun startTalk()

        /**
         * 停止对讲
         */
        fun stopTalk()

        /**
         * 选择播放对象
         */
        fun setSelectPlayItem(index: Int)

        /**
         * 设定语音对讲的传输模式，out是否走公网
         */
        fun setTalkTransportMode(out: Boolean)

        /**
         * 释放所有的播放资源
         */
        fun stopAllPlayByLifeCycle()


        /**
         * 按生命周期启动全部播放
         */
        fun startAllPlayByLifeCycle()

        /**
         * 全部播放
         */
        fun startAllPlayItem(ignorePause: Boolean, activeByUser: Boolean)

        /**
         * 启动更新流量信息
         */
        fun startUpdateFlow()

        /**
         * startPtzDrag and stopPtzDrag form a pair, as do startPtzZoom and stopPtzZoom. The stop
         * calls take no argument, so each one ends whatever drag or zoom the matching start began.
         */
        fun startPtzDrag(command: Int)

        fun stopPtzDrag()

        fun startPtzZoom(scale: Float)

        fun stopPtzZoom()

        /**
         * 切换校正模式
         */
        fun changeFecMode(placeMode: Int, correctMode: Int)

        /**
         * 开始短信解密
         */
        fun startSmsDecrypt()

        /**
         * 开始存储格式化
         */
        fun startStorageFormat()

        /**
         * 更新播放视图比例
         */
        fun updatePlayViewRatio()

        /**
         * 滑动控制
         */
        fun swapPosition(origin: Int, to: Int, pageSize: Int)

        /**
         * 设置清晰度
         */
        fun setVideoLevel(videoLevel: Int)

        /**
         * 初始化FEC模式
         */
        fun initFecMode()

        /**
         * Overload of setSelectPlayItem(index) that names the item by its presenter instead. The
         * parameter is nullable, in line with getCurrentPresenter, which may return null when
         * nothing is selected.
         */
        fun setSelectPlayItem(itemPresenter: IP?)

        /**
         * The result is nullable, so callers must handle an index that has no item. getItemIndex
         * performs the reverse lookup from presenter to index.
         */
        fun getItemPresenter(index: Int): IP?

        fun microscopeOperation(recover: Boolean, coordinateX: Int, coordinateY: Int)


        /**
         * ====================数据处理逻辑================
         */
        fun scale(regionNum: Int, scale: Float, oRect: RectF, curRect: RectF)

        /**
         * Variant of scale without regionNum. Like the four-argument form, it takes the rectangles
         * oRect and curRect as RectF values.
         */
        fun scale(scale: Float, oRect: RectF, curRect: RectF)

        /**
         * 解密播放
         */
        fun decryptToPlay(password: String?)
        /**
         * Both flags have defaults, so updatePlayerData() means isLocal = true and sync = false.
         * To get a non-local or synchronous update, the caller must pass the flag explicitly.
         */
        fun updatePlayerData(isLocal: Boolean = true, sync: Boolean = false)

        /**
         * The parameter is the base ItemPresenter type rather than IP, so any item presenter can
         * be looked up here, including one typed only by the base contract.
         */
        fun getItemIndex(itemPresenter: PlayerItemContract.ItemPresenter): Int


        /**
         * 获取当前选中的包装数据 如果没有选择会返回为空
         */
        fun getCurrentPresenter(): IP?

        fun getRealPlayerManagers(): MutableList<IRealPlayerManager>

        /**
         * Index-addressed form of startPlayItem(password). The password is nullable here, as it is
         * in the other startPlayItem overloads and in decryptToPlay.
         */
        fun startPlayItem(index: Int, password: String?)

        fun isValid(): Boolean

        /**
         * There are five addPlayItem overloads. Two build an item from a device serial and channel
         * number, two take an existing IP instance, and one takes only a position. The forms
         * without index or selected leave placement and selection to the implementation.
         */
        fun addPlayItem(index: Int, deviceSerial: String?, channelNo: Int, selected: Boolean)

        fun addPlayItem(deviceSerial: String?, channelNo: Int)

        fun addPlayItem(index: Int, itemPresenter: IP, selected: Boolean)

        fun addPlayItem(itemPresenter: IP)

        /**
         * The play flag defaults to true, so addPlayItem(2, false) means the same as
         * addPlayItem(2, false, true).
         */
        fun addPlayItem(position: Int, select: Boolean, play: Boolean = true)

        fun removePlayItem(index: Int)

        fun removeAllPlayItem()

        /**
         * Returns indices, not presenters. Pass each index to getItemPresenter to resolve it,
         * which may return null.
         */
        fun getAllItemIndex(): MutableList<Int>
        /**
         * 更新播放item
         */
        fun updatePlayItem(positionList: MutableList<Int>, selectPosition: Int)

        /**
         * 自动旋转跟随手机
         */
        fun resetAutoChangeOrientation()
    }
}
