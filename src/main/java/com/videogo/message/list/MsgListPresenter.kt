/*
 * Implements the message list presenter. Image calls are passed to an internal MsgTypePresenter.
 * Data calls go to MsgRepository or MsgTypeRepository as asyncRemote, asyncGet or synchronous
 * local() requests, and each result is reported through the View callbacks. Delete and read calls
 * show the waiting dialog before the request and dismiss it in both the success and the error
 * callback. The notice tip state is kept in GlobalVariable, so it carries over between presenter
 * instances.
 */
package com.videogo.message.list

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.widget.ProgressBar
import com.oblatix.dranevo.AsyncListener
import com.oblatix.dranevo.From
import com.videogo.common.MsgType
import com.videogo.data.device.DeviceRepository
import com.videogo.data.message.MsgRepository
import com.videogo.data.message.MsgTypeRepository
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.glide.decrypt.DecryptFileInfo
import com.videogo.message.R
import com.videogo.message.type.MsgTypePresenter
import com.videogo.model.v3.device.DeviceInfo
import com.videogo.model.v3.message.MsgInfo
import com.videogo.model.v3.message.MsgSpInfo
import com.videogo.model.v3.message.MsgSpInfoUpdate
import com.videogo.model.v3.message.MsgSubTypeInfo
import com.videogo.model.v3.message.MsgTypeInfo
import com.videogo.stat.HikAction
import com.videogo.stat.HikStat
import com.videogo.ui.BasePresenter
import com.videogo.util.DateTimeUtil
import com.videogo.util.GlobalVariable
import com.videogo.widget.AlertImageView
import com.videogo.widget.oblatix.dialog.EZDialog

class MsgListPresenter(activity: Activity, view: MsgListContract.View) :
        BasePresenter(), MsgListContract.Presenter {
    var activity: Activity
    var view: MsgListContract.View
    private val msgTypePresenter: MsgTypePresenter

    init {
        this.activity = activity
        this.view = view
        // Built without a view, and in this class it serves only the image loading methods.
        msgTypePresenter = MsgTypePresenter(this.activity, null)
    }

    companion object {
        /**
         * Used both as the request limit and as a full-page test when deciding whether more pages
         * exist; it is a var, so changing it affects every later request.
         */
        var ALARM_MESSAGE_PAGE_SIZE = 15
    }

    /**
     * Stores the close time and raises the close count, and shouldNoticeTipShow reads both values.
     */
    override fun onNoticeTipClose() {
        GlobalVariable.MESSAGE_NOTICE_CLOSE_TIME.set(System.currentTimeMillis())
        val count = GlobalVariable.MESSAGE_NOTICE_CLOSE_COUNT.get()
        GlobalVariable.MESSAGE_NOTICE_CLOSE_COUNT.set(count + 1);
    }

    /**
     * The tip is hidden once it has been closed twice, or after one close made earlier today. For
     * example, count 1 with a close time from today gives false, count 1 with a close yesterday
     * gives true, and count 0 with time 0 gives true.
     */
    override fun shouldNoticeTipShow(): Boolean {
        var show = true
        if (GlobalVariable.MESSAGE_NOTICE_CLOSE_COUNT.get() >= 2) {
            show = false
        } else {
            val closeTimeMillis = GlobalVariable.MESSAGE_NOTICE_CLOSE_TIME.get()
            if (closeTimeMillis > 0) {
                if (DateTimeUtil.isToday(closeTimeMillis)) {
                    show = false
                }
            }
        }
        return show
    }

    override fun hasDevice(): Boolean {
        // Reads only the locally cached device list, so it makes no network request.
        val localSource = DeviceRepository.getAllDevice().local() as List<DeviceInfo>?
        return localSource != null && localSource.size > 0
    }

    override fun loadImage(image: AlertImageView, imageProgress: ProgressBar, msgInfo: MsgInfo, showVideo: Boolean, isCircle: Boolean) {
        msgTypePresenter.loadImage(image, imageProgress, msgInfo, showVideo, isCircle)
    }

    override fun loadImage(image: AlertImageView, imageProgress: ProgressBar, picUrl: String, decryptFileInfo: DecryptFileInfo, isCircle: Boolean) {
        msgTypePresenter.loadImage(image, imageProgress, picUrl, decryptFileInfo, isCircle)
    }

    override fun loadHeadPic(image: AlertImageView, imageProgress: ProgressBar, msgInfo: MsgInfo, isCircle: Boolean, msgType: MsgType) {
        msgTypePresenter.loadHeadPic(image, imageProgress, msgInfo, isCircle, msgType)
    }

    override fun setImageResource(image: AlertImageView, resId: Int, bgResId: Int, isCircle: Boolean) {
        msgTypePresenter.setImageResource(image, resId, bgResId, isCircle)
    }

    override fun getMsgTypeMsgInfos(type: Int, serials: String, date: String, lastTime: Long, headOrFoot: Boolean) {
        // The query counts as filtered when serials or date is non-empty. For example, serials ""
        // and date "" give false, and any serial gives true.
        val isSeleted = !(TextUtils.isEmpty(serials) && TextUtils.isEmpty(date))
        val mAsyncListener = object : AsyncListener<List<MsgInfo>, VideoGoNetSDKException>() {
            override fun onResult(result: List<MsgInfo>, from: From) {
                // The next-page flag comes from the cached type info, using the select list time
                // for filtered queries. A missing info object or a time of 0 means no further
                // page.
                val msgTypeInfo = MsgTypeRepository.getMsgTypeInfo(type).local() as MsgTypeInfo?
                val listTime = if (msgTypeInfo != null) if (isSeleted) msgTypeInfo.getSelectListTime() else msgTypeInfo.getListTime() else 0L
                val hasNextPage = listTime != 0L

                if (from === From.REMOTE) {
                    view.onGetMsgTypeMsgInfosSuccess(result, isSeleted, headOrFoot, hasNextPage)
                } else {
                    // For results that are not from the remote source, a full page of exactly
                    // ALARM_MESSAGE_PAGE_SIZE items also counts as having a next page.
                    view.onGetMsgTypeMsgInfosSuccess(result, isSeleted, headOrFoot, hasNextPage || result.size == ALARM_MESSAGE_PAGE_SIZE)
                }
            }

            override fun onError(e: VideoGoNetSDKException?) {
                // A null exception is reported as error code 0 with an empty description.
                if (e is VideoGoNetSDKException) {
                    view.onGetMsgTypeMsgInfosFail(isSeleted, e.errorCode, e.getResultDes(), headOrFoot)
                } else {
                    view.onGetMsgTypeMsgInfosFail(isSeleted, 0, "", headOrFoot)
                }
            }
        }

        // The first page is always fetched remotely, and so are later pages of filtered lists.
        // Later pages of the unfiltered list use asyncGet instead.
        if (lastTime == 0L) {
            MsgRepository.getMsgInfos(type, serials, date, 0, ALARM_MESSAGE_PAGE_SIZE).asyncRemote(mAsyncListener)
        } else {
            if (isSeleted) {
                MsgRepository.getMsgInfos(type, serials, date, lastTime, ALARM_MESSAGE_PAGE_SIZE).asyncRemote(mAsyncListener)
            } else {
                MsgRepository.getMsgInfos(type, serials, date, lastTime, ALARM_MESSAGE_PAGE_SIZE).asyncGet(mAsyncListener)
            }
        }
    }

    override fun getMsgSubTypeShowType(subType: Int): Int {
        // Falls back to show type 1 when the subtype is not cached locally.
        val msgSubTypeInfo = MsgTypeRepository.getMsgSubTypeInfo(subType).local() as MsgSubTypeInfo?
        return if (msgSubTypeInfo != null) msgSubTypeInfo.getShowType() else 1
    }

    override fun getMsgSpInfo(type: Int, remote: Boolean) {
        // Only onResult is overridden here, so errors are never forwarded to the view from this
        // listener.
        val mAsyncListener = object : AsyncListener<MsgSpInfo?, VideoGoNetSDKException>() {
            override fun onResult(msgSpInfo: MsgSpInfo?, from: From?) {
                view.onGetMsgSpInfo(msgSpInfo)
            }
        }
        if (remote) {
            MsgRepository.getMsgSpInfo(type).asyncRemote(mAsyncListener)
        } else {
            MsgRepository.getMsgSpInfo(type).asyncGet(mAsyncListener)
        }
    }

    /**
     * Sends an update with count 1 for the record's service code, after logging a statistics
     * event.
     */
    override fun diaplayMsgSpInfo(msgSpInfo: MsgSpInfo) {
        HikStat.onEvent(16415)
        val msgSpInfoUpdate = MsgSpInfoUpdate()
        msgSpInfoUpdate.count = 1
        msgSpInfoUpdate.serviceCode = msgSpInfo.getServiceCode()
        updateMsgSpInfo(msgSpInfoUpdate)
    }

    /**
     * The remote close request is sent without waiting for its result. The record is then marked
     * as not displayed and saved locally right away.
     */
    override fun closeMsgSpInfo(msgSpInfo: MsgSpInfo) {
        HikStat.onEvent(16416)
        val msgSpInfoUpdate = MsgSpInfoUpdate()
        msgSpInfoUpdate.close = true
        msgSpInfoUpdate.serviceCode = msgSpInfo.getServiceCode()
        updateMsgSpInfo(msgSpInfoUpdate)
        msgSpInfo.setDisplay(false)
        MsgRepository.saveMsgSpInfo(msgSpInfo).local()
    }

    /**
     * The result goes only to the view's update callbacks. Neither diaplayMsgSpInfo nor
     * closeMsgSpInfo reacts to the outcome.
     */
    override fun updateMsgSpInfo(msgSpInfoUpdate: MsgSpInfoUpdate) {
        MsgRepository.updateMsgSpInfo(msgSpInfoUpdate).asyncRemote(object : AsyncListener<Boolean, VideoGoNetSDKException>() {
            override fun onError(e: VideoGoNetSDKException?) {
                super.onError(e)
                view.onUpdateMsgSpInfoFail(e!!.errorCode, e.resultDes)
            }

            override fun onResult(result: Boolean?, from: From) {
                view.onUpdateMsgSpInfoSuccess()
            }
        })
    }

    override fun getMsgTypeNews(type: Int) {
        // Nothing is requested, and the view gets no callback, unless cached summary URLs exist
        // for the type.
        val summaryUrls = MsgTypeRepository.getMsgTypeSummaryUrls(type).local() as List<String>?
        if (summaryUrls != null && summaryUrls.isNotEmpty()) {
            MsgTypeRepository.getMsgTypeNews(summaryUrls).asyncRemote(object : AsyncListener<Boolean, VideoGoNetSDKException>() {
                override fun onResult(result: Boolean?, from: From) {
                    // After the remote fetch, the unread count and newest message are read back
                    // from the locally cached type info.
                    val msgTypeInfo = MsgTypeRepository.getMsgTypeInfo(type).local() as MsgTypeInfo
                    view.onGetMsgTypeNews(msgTypeInfo.getUnread(), msgTypeInfo.getNewestMsgInfo())
                }
            })
        }
    }

    /**
     * Opens a confirmation dialog. Cancel only logs an event, while confirm deletes the given
     * messages, or all messages of the type when the list is null or empty.
     */
    override fun deleteMessage(context: Context, type: Int, param: List<MsgInfo>?, dialogMsg: String) {
        EZDialog.Builder(context)
                .setMessage(dialogMsg)
                .setNegativeButton(R.string.message_messageListPage_Cancel, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        HikStat.onEvent(context, HikAction.ACTION_MESSAGE_BATCH_delete_cancel)
                    }
                })
                .setPositiveButton(R.string.message_messageListPage_Del, activity.resources.getColor(R.color.c12_text), object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        HikStat.onEvent(context, HikAction.ACTION_MESSAGE_BATCH_delete_confirm)
                        // 删除消息
                        if (param != null && param.size > 0) {
                            deleteMsgInfos(type, param)
                        } else {
                            // 删除该类下所有消息
                            deleteAllMsgInfos(type)
                        }
                    }
                })
                .show()
    }

    /**
     * Runs synchronously against local data only and replaces the whole contents of messageList.
     * The return value is (info present and list time non-zero) or a full page; for example,
     * missing info with 15 results gives true.
     */
    override fun getMsgTypeMsgInfos(messageList: MutableList<MsgInfo>, type: Int, endTime: Long): Boolean {
        val result = MsgRepository.getMsgInfos(type, "", "", endTime, ALARM_MESSAGE_PAGE_SIZE).local() as List<MsgInfo>
        messageList.clear()
        messageList.addAll(result)
        val msgTypeInfo = MsgTypeRepository.getMsgTypeInfo(type).local() as MsgTypeInfo?
        return msgTypeInfo != null && msgTypeInfo.getListTime() != 0L || result.size == ALARM_MESSAGE_PAGE_SIZE
    }

    override fun deleteMsgInfos(type: Int, msgInfos: List<MsgInfo>) {
        // Paired with dismissWaitingDialog in both callbacks, so the dialog closes whichever way
        // the request ends.
        view.showWaitingDialog("")
        MsgRepository.deleteMsgInfos(type, msgInfos).asyncRemote(object : AsyncListener<Boolean, VideoGoNetSDKException>() {
            override fun onError(e: VideoGoNetSDKException?) {
                super.onError(e)
                view.dismissWaitingDialog()
                view.onDeleteMsgInfosFail(e!!.errorCode, e.resultDes)
            }

            override fun onResult(result: Boolean?, from: From) {
                view.dismissWaitingDialog()
                // Passes back the same list that was sent, so the view knows which items to
                // remove.
                view.onDeleteMsgInfosSuccess(msgInfos)
            }
        })
    }

    override fun deleteAllMsgInfos(type: Int) {
        view.showWaitingDialog("")
        // Deleting everything goes through MsgTypeRepository.deleteMsgSubTypes rather than a
        // per-message call.
        MsgTypeRepository.deleteMsgSubTypes(type).asyncRemote(object : AsyncListener<Boolean, VideoGoNetSDKException>() {
            override fun onError(e: VideoGoNetSDKException?) {
                super.onError(e)
                view.dismissWaitingDialog()
                view.onDeleteAllMsgInfosFail(e!!.errorCode, e.resultDes)
            }

            override fun onResult(result: Boolean?, from: From) {
                view.dismissWaitingDialog()
                view.onDeleteAllMsgInfosSuccess()
            }
        })
    }

    override fun readMsgInfos(type: Int, msgInfos: List<MsgInfo>, showWaiting: Boolean) {
        // showWaiting is also passed to the view as showToast. dismissWaitingDialog is called even
        // when no dialog was shown.
        if (showWaiting) {
            view.showWaitingDialog("")
        }
        MsgRepository.readMsgInfos(type, msgInfos).asyncRemote(object : AsyncListener<Boolean, VideoGoNetSDKException>() {
            override fun onError(e: VideoGoNetSDKException?) {
                super.onError(e)
                view.dismissWaitingDialog()
                view.onReadMsgInfosFail(e!!.errorCode, e.resultDes)
            }

            override fun onResult(result: Boolean?, from: From) {
                view.dismissWaitingDialog()
                view.onReadMsgInfosSuccess(msgInfos, showWaiting)
            }
        })
    }

    override fun readAllMsgInfos(type: Int) {
        view.showWaitingDialog("")
        // Marking everything read goes through readMsgSubTypes for the type, with the same dialog
        // pairing as the other write calls.
        MsgTypeRepository.readMsgSubTypes(type).asyncRemote(object : AsyncListener<Boolean, VideoGoNetSDKException>() {
            override fun onError(e: VideoGoNetSDKException?) {
                super.onError(e)
                view.dismissWaitingDialog()
                view.onReadAllMsgInfosFail(e!!.errorCode, e.resultDes)
            }

            override fun onResult(result: Boolean?, from: From) {
                view.dismissWaitingDialog()
                view.onReadAllMsgInfosSuccess()
            }
        })
    }
}
