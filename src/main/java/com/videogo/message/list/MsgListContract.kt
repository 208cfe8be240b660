/*
 * Declares the contract between a message list screen and its presenter. The Presenter side loads
 * message pages, images, the notice tip state and MsgSpInfo records, and deletes or marks messages
 * as read. The View side receives the results. Each asynchronous Presenter operation reports back
 * through a matching success or failure method on View, and flags such as isSeleted, headOrFoot
 * and showWaiting are passed back unchanged so the view can place the result.
 */
package com.videogo.message.list

import android.content.Context
import android.widget.ProgressBar
import com.videogo.common.MsgType
import com.videogo.glide.decrypt.DecryptFileInfo
import com.videogo.model.v3.message.MsgInfo
import com.videogo.model.v3.message.MsgSpInfo
import com.videogo.model.v3.message.MsgSpInfoUpdate
import com.videogo.ui.BaseContract
import com.videogo.widget.AlertImageView

/**
 * Groups the Presenter and View interfaces so each side refers to the other through this one
 * contract.
 */
interface MsgListContract {
    interface Presenter : BaseContract.Presenter {
        fun onNoticeTipClose()
        fun shouldNoticeTipShow(): Boolean
        fun hasDevice(): Boolean
        fun loadImage(image: AlertImageView, imageProgress: ProgressBar, msgInfo: MsgInfo, showVideo: Boolean, isCircle: Boolean)
        fun loadImage(image: AlertImageView, imageProgress: ProgressBar, picUrl: String, decryptFileInfo: DecryptFileInfo, isCircle: Boolean)
        fun loadHeadPic(image: AlertImageView, imageProgress: ProgressBar, msgInfo: MsgInfo, isCircle: Boolean, msgType: MsgType)
        fun setImageResource(image: AlertImageView, resId: Int, bgResId: Int, isCircle: Boolean)
        /**
         * A lastTime of 0 requests the first page, and headOrFoot is only echoed back in the View
         * callbacks.
         */
        fun getMsgTypeMsgInfos(type: Int, serials: String, date: String, lastTime: Long, headOrFoot: Boolean)
        fun getMsgSubTypeShowType(subType: Int): Int
        fun getMsgSpInfo(type: Int, remote: Boolean)
        fun diaplayMsgSpInfo(msgSpInfo: MsgSpInfo)
        fun closeMsgSpInfo(msgSpInfo: MsgSpInfo)
        fun updateMsgSpInfo(msgSpInfoUpdate: MsgSpInfoUpdate)
        fun getMsgTypeNews(type: Int)
        /**
         * A null or empty param means every message of the type is deleted once the user confirms.
         */
        fun deleteMessage(context: Context, type: Int, param: List<MsgInfo>?, dialogMsg: String)
        /**
         * Synchronous overload that refills messageList in place and returns whether more pages
         * may exist.
         */
        fun getMsgTypeMsgInfos(messageList: MutableList<MsgInfo>, type: Int, endTime: Long): Boolean
        fun deleteMsgInfos(type: Int, msgInfos: List<MsgInfo>)
        fun deleteAllMsgInfos(type: Int)
        fun readMsgInfos(type: Int, msgInfos: List<MsgInfo>, showWaiting: Boolean)
        fun readAllMsgInfos(type: Int)
    }

    /**
     * The presenter calls these methods from its repository listeners, once per request, with
     * either a success or a failure call.
     */
    interface View : BaseContract.View<Presenter> {
        fun onDeleteMsgInfosSuccess(msgInfos: List<MsgInfo>)
        fun onDeleteMsgInfosFail(errorCode: Int, resultDes: String?)
        fun onDeleteAllMsgInfosSuccess()
        fun onDeleteAllMsgInfosFail(errorCode: Int, resultDes: String?)
        fun onReadMsgInfosSuccess(msgInfos: List<MsgInfo>, showToast: Boolean)
        fun onReadMsgInfosFail(errorCode: Int, resultDes: String?)
        fun onReadAllMsgInfosSuccess()
        fun onReadAllMsgInfosFail(errorCode: Int, resultDes: String?)
        /**
         * hasNext tells the view whether another page can be requested with an older lastTime.
         */
        fun onGetMsgTypeMsgInfosSuccess(msgInfos: List<MsgInfo>?, isSeleted: Boolean, headOrFoot: Boolean, hasNext: Boolean)
        fun onGetMsgTypeMsgInfosFail(isSeleted: Boolean, errorcode: Int, resultDes: String?, headOrFoot: Boolean)
        fun onGetMsgSpInfo(msgSpInfo: MsgSpInfo?)
        fun onUpdateMsgSpInfoSuccess()
        fun onUpdateMsgSpInfoFail(errorCode: Int, resultDes: String?)
        fun onGetMsgTypeNews(unread: Int, msgInfo: MsgInfo?)
    }
}
