package com.videogo.message.type

import android.content.Context
import android.widget.ProgressBar

import com.videogo.common.MsgType
import com.videogo.glide.decrypt.DecryptFileInfo
import com.videogo.model.v3.message.MsgInfo
import com.videogo.model.v3.message.MsgTypeInfo
import com.videogo.ui.BaseContract
import com.videogo.widget.AlertImageView

/**
 * 消息类型分页的mvp契约类
 */
interface MsgTypeContract {
    /**
     * Results of getAllMsgTypeInfos come back through these callbacks. The success list may be
     * null, and the failure description may be null.
     */
    interface View : BaseContract.View<Presenter> {
        /**
         * 获取所有的消息类型信息成功
         * @param msgTypeInfos
         */
        fun onGetAllMsgTypeInfosSuccess(msgTypeInfos: List<MsgTypeInfo>?)

        /**
         * 获取所有消息类型信息失败
         * @param errorcode
         * @param resultDes
         */
        fun onGetAllMsgTypeInfosFail(errorcode: Int, resultDes: String?)
    }

    /**
     * The image loaders take the ProgressBar as well as the image, so a caller can show loading
     * state while the picture loads.
     */
    interface Presenter : BaseContract.Presenter {
        /**
         * 获取所有的消息类型
         * @param showWaitingDialog 是否显示等待框
         * @param remote  是否从远程读取
         */
        fun getAllMsgTypeInfos(showWaitingDialog: Boolean, remote: Boolean)

        /**
         * Returns a list at once without calling the View, unlike getAllMsgTypeInfos, which
         * reports through callbacks.
         */
        fun getLocalAllMsgTypeInfos(): List<MsgTypeInfo>

        /**
         * 获取需要显示的消息List
         */
        fun getSeletedMsgTypeInfos(): List<MsgTypeInfo>

        /**
         * 加载头部图片
         *
         * @param image
         * @param imageProgress
         * @param msgInfo
         * @param isCircle
         * @param msgType
         */
        fun loadHeadPic(
            image: AlertImageView,
            imageProgress: ProgressBar,
            msgInfo: MsgInfo,
            isCircle: Boolean,
            msgType: MsgType
        )

        /**
         * 设置图片
         */
        fun loadImage(
            image: AlertImageView,
            imageProgress: ProgressBar,
            picUrl: String,
            decryptFileInfo: DecryptFileInfo,
            isCircle: Boolean
        )

        /**
         * 加载类型的照片
         */
        fun loadImage(
            image: AlertImageView,
            imageProgress: ProgressBar,
            msgInfo: MsgInfo,
            showVideo: Boolean,
            isCircle: Boolean
        )

        /**
         * 设置view里面的img的资源
         *
         * @param image
         * @param resId
         * @param bgResId
         * @param isCircle
         */
        fun setImageResource(
            image: AlertImageView,
            resId: Int,
            bgResId: Int,
            isCircle: Boolean
        )

        /**
         * 清理图片加载的动画和资源
         *
         * @param image
         * @param clear
         */
        fun clearImage(image: AlertImageView, clear: Boolean)


        /**
         * 保存消息的排序
         * @param msgTypeInfos
         * @param action
         */
        fun saveMsgTypeSort(msgTypeInfos: List<MsgTypeInfo>, action: Int)

        /**
         * 处理消息点击事件
         * @param view
         */
        fun doMsgTypeClick(context: Context, msgTypeInfo: MsgTypeInfo, view: android.view.View?)

        /**
         * 获取消息的未读的数量
         *
         * @param isSelected
         * @return
         */
        fun getMsgTypeUnread(isSelected: Boolean): Int

        /**
         * 获取一个消息Type的显示时间
         * @param time
         * @return
         */
        fun getDisplayTime(context: Context, time: Long): String
    }
}
