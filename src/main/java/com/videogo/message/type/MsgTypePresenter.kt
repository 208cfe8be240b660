/*
 * Presenter for the message-type screen that loads message-type lists into the view, saves the
 * user's sort order, formats relative times, opens the message list for a type, and loads
 * snapshot, video-cover and avatar images into AlertImageView cells. Lists come from
 * MsgTypeRepository, either remote only or as a local-then-remote flow, and every callback
 * dismisses the waiting dialog before it reports to the view. Each image load tags the cell with
 * the message id, so late callbacks and delayed retries act only while the cell still shows that
 * message. Placeholders are shaped bitmaps cached per resource id. Failed loads retry at most
 * twice, 200 ms apart, counted in msgInfo.retry, and are logged as cover-load events.
 */
package com.videogo.message.type

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.oblatix.dranevo.AsyncFlowListener
import com.oblatix.dranevo.AsyncListener
import com.oblatix.dranevo.From
import com.oblatix.ezvizlog.OblatixLog
import com.videogo.anim.ActivityAnimationHelper
import com.videogo.common.MsgSubType
import com.videogo.common.MsgType
import com.videogo.data.message.MsgTypeRepository
import com.videogo.exception.GlideExtraException
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.glide.OblatixFileLoader
import com.videogo.glide.decrypt.DecryptFileInfo
import com.videogo.glide.decrypt.DecryptFileOpener
import com.videogo.glide.decrypt.DecryptPasswordInfo
import com.videogo.glide.progress.ProgressTarget
import com.videogo.glide.progress.SimpleProgressTarget
import com.videogo.glide.transformation.DynamicImagTransform
import com.videogo.glide.transformation.FactRectTransformation
import com.videogo.glide.transformation.GlideCircleTransformation
import com.videogo.glide.transformation.GlideRoundTransformation
import com.videogo.glide.url.MessageImageUrl
import com.videogo.log.control.AppActionEvent
import com.videogo.log.event.AlarmCoverLoadEvent
import com.videogo.message.AlertImageLoader
import com.videogo.message.R
import com.videogo.message.event.MsgTypeSeletedEvent
import com.videogo.message.list.MsgListActivity
import com.videogo.message.log.MsgTypeSortEvent
import com.videogo.model.v3.cateye.FaceRect
import com.videogo.model.v3.message.MsgInfo
import com.videogo.model.v3.message.MsgTypeInfo
import com.videogo.ui.BasePresenter
import com.videogo.util.BitmapUtil
import com.videogo.util.BitmapUtils
import com.videogo.util.CommonUtils
import com.videogo.util.CommonVariable
import com.videogo.util.LogUtil
import com.videogo.widget.AlertImageView

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.parceler.Parcels

/**
 * The activity supplies resources, dp conversion and the Glide request lifecycle, and its
 * destroyed state gates every image method.
 */
class MsgTypePresenter(var activity: Activity, view: MsgTypeContract.View?) : BasePresenter(), MsgTypeContract.Presenter {

    /**
     * Used as the log tag for the retry debug lines.
     */
    val TAG = MsgTypePresenter::class.java.name

    /**
     * Nullable; every async callback reaches it through a null check, so results that arrive while
     * it is null are dropped.
     */
    var view: MsgTypeContract.View? = view

    /**
     * Placeholder caches keyed by drawable resource id, one per shape, because the same resource
     * is cut differently for round and circle cells. Nothing in this class removes entries.
     */
    private val mRoundBitmapMap = HashMap<Int, Bitmap>()
    private val mCircleBitmapMap = HashMap<Int, Bitmap>()

    /**
     * Loads the video cover through AlertImageLoader rather than Glide. The listener reports
     * failures and falls back to the still snapshot.
     */
    private fun displayVideoImage(image: AlertImageView, imageProgress: ProgressBar, msgInfo: MsgInfo, isCircle: Boolean, onlyRetrieveFromCache: Boolean) {
        // The request start time goes into the listener so a later failure report carries when the
        // load began.
        val requeseTime = System.currentTimeMillis()
        val listener = MyAlertImageLoaderListener(image, imageProgress, msgInfo, requeseTime, isCircle)
        // Parsed extended info is passed to the loader, or null when the message has no extInfo.
        val extendInfo = if (msgInfo.extInfo != null) msgInfo.extInfo!!.extendInfoAnalysis else null
        // A positive picCrypt selects the encrypted loader, which also needs the device serial,
        // checksum and crypt mode.
        if (msgInfo.picCrypt > 0) {
            AlertImageLoader.getINSTANCE().loadEncryptImage(image, msgInfo.videoImageUrl, msgInfo.deviceSerial, msgInfo.picChecksum, msgInfo.picCrypt, listener, extendInfo, onlyRetrieveFromCache)
        } else {
            AlertImageLoader.getINSTANCE().loadImage(image, msgInfo.videoImageUrl, listener, extendInfo, onlyRetrieveFromCache)
        }
    }

    private fun getCircularBitmapDrawable(drawable: Drawable, isCircle: Boolean): Drawable {
        val bitmap = BitmapUtil.drawableToBitmap(drawable)
        return getCircularBitmapDrawable(bitmap, isCircle)
    }

    /**
     * A circle clips the whole bitmap; otherwise the corners get a 5 dp radius, the same radius
     * the shader-made placeholders and face transforms use.
     */
    private fun getCircularBitmapDrawable(bitmap: Bitmap, isCircle: Boolean): Drawable {
        val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(activity.resources, bitmap)
        if (isCircle) {
            circularBitmapDrawable.isCircular = true
        } else {
            circularBitmapDrawable.cornerRadius = (CommonUtils.dip2px(activity, 5f)).toFloat()
        }
        circularBitmapDrawable.setAntiAlias(true)
        return circularBitmapDrawable
    }

    /**
     * Returns the cached shaped bitmap for resId, or decodes the drawable, shapes it with a shader
     * and stores it. For example, the first circle request for head_normal_bg decodes and fills
     * mCircleBitmapMap, and every later circle request returns that same Bitmap instance, so many
     * cells can share one bitmap.
     */
    private fun getImageBitmap(resId: Int, isCircle: Boolean): Bitmap? {
        val bitmap: Bitmap? = if (isCircle) mCircleBitmapMap[resId] else mRoundBitmapMap[resId]
        if (bitmap != null) {
            return bitmap
        }
        val drawable = activity.getDrawable(resId)
        return if (isCircle) {
            BitmapUtils.getCircleBitmapByShader(BitmapUtil.drawableToBitmap(drawable)).also {
                mCircleBitmapMap.put(resId, it)
            }
        } else {
            BitmapUtils.getRoundBitmapByShader(BitmapUtil.drawableToBitmap(drawable), CommonUtils.dip2px(activity, 5f)).also {
                mRoundBitmapMap.put(resId, it)
            }
        }
    }

    /**
     * Wraps the cached shaped bitmap as a Drawable for use as a Glide placeholder.
     */
    private fun getImageDrawable(resId: Int, isCircle: Boolean): Drawable {
        return BitmapUtil.bitmapToDrawble(activity, getImageBitmap(resId, isCircle))
    }

    /**
     * Logs a cover-load event for a failed load. recState falls back to 1 when extInfo is missing.
     * Callers pass tinyVide 0 from still-picture failures and 1 from the video-cover loader
     * failure.
     */
    fun reportAlarmCoverLoadEvent(msgInfo: MsgInfo, tinyVide: Int, requeseTime: Long) {
        var recState = 1
        if (msgInfo.extInfo != null) {
            recState = msgInfo.extInfo!!.recState
        }
        OblatixLog.log(AlarmCoverLoadEvent(msgInfo.msgId, msgInfo.time, msgInfo.deviceSerial, msgInfo.channel, msgInfo.pic, tinyVide, msgInfo.picCrypt, recState, -1, -1, requeseTime))
    }

    /**
     * Glide throws when a load is started or cleared for a destroyed activity, so the Glide clear
     * runs only while the activity is alive and clear is true. The AlertImageLoader clear and the
     * three image resets run in every case.
     */
    override fun clearImage(image: AlertImageView, clear: Boolean) {
        if (clear && !activity.isDestroyed) {
            Glide.with(activity).clear(image)
        }
        AlertImageLoader.getINSTANCE().clear(image)
        image.setImageBitmaps(null)
        image.setImageDrawable(null)
        image.setImageBitmap(null)
    }

    /**
     * Opens MsgListActivity with the MsgTypeInfo wrapped by Parceler. Only types 24 and 21 log an
     * action event.
     */
    override fun doMsgTypeClick(context: Context, msgTypeInfo: MsgTypeInfo, view: View?) {
        val intent = Intent(context, MsgListActivity::class.java)
        intent.putExtra("com.oblatix.smart.EXTRA_MSG_TYPE_INFO", Parcels.wrap<MsgTypeInfo>(msgTypeInfo))
        when {
            msgTypeInfo.type == 24 -> OblatixLog.log(AppActionEvent(51))
            msgTypeInfo.type == 21 -> OblatixLog.log(AppActionEvent(52))
        }
        // With a source view the launch is animated from it, using white open and close colours
        // and an 8 dp radius; with no view it is a plain startActivity.
        if (view != null) {
            intent.putExtra("activity_animation_open_color", R.color.white)
            intent.putExtra("activity_animation_close_color", R.color.white)
            intent.putExtra("activity_animation_radius", CommonUtils.dip2px(context, 8f))
            ActivityAnimationHelper.startActivity(context, intent, view)
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * remote true makes one network request. Otherwise asyncGet is used, whose onLocal and
     * onRemote both forward to the same helper, so the view gets a success call for each list the
     * flow delivers.
     */
    override fun getAllMsgTypeInfos(showWaitingDialog: Boolean, remote: Boolean) {
        // The dialog is shown only on request, but every callback below dismisses it regardless.
        if (view != null && showWaitingDialog) view!!.showWaitingDialog("")
        if (remote) {
            // Remote-only path: onResult and onError each dismiss the dialog and report to the
            // view if one is attached.
            MsgTypeRepository.getMsgTypeInfos().asyncRemote(object : AsyncListener<List<MsgTypeInfo>?, VideoGoNetSDKException>() {

                        override fun onResult(msgTypeInfos: List<MsgTypeInfo>?, from: From) {
                            view?.let {
                                it.dismissWaitingDialog()
                                it.onGetAllMsgTypeInfosSuccess(msgTypeInfos)
                            }
                        }

                        override fun onError(e: VideoGoNetSDKException?) {
                            super.onError(e)
                            view?.let {
                                it.dismissWaitingDialog()
                                // The view receives the SDK error code and result description.
                                it.onGetAllMsgTypeInfosFail(e!!.errorCode, e.resultDes)
                            }
                        }

                    })
        } else {
            MsgTypeRepository.getMsgTypeInfos().asyncGet(object : AsyncFlowListener<List<MsgTypeInfo>, VideoGoNetSDKException>() {

                override fun onLocal(msgTypeInfos: List<MsgTypeInfo>) {
                    super.onLocal(msgTypeInfos)
                    onResult(msgTypeInfos)
                }

                override fun onRemote(msgTypeInfos: List<MsgTypeInfo>) {
                    super.onRemote(msgTypeInfos)
                    onResult(msgTypeInfos)
                }

                // Shared by onLocal and onRemote so cached and fresh lists take the same path to
                // the view.
                fun onResult(msgTypeInfos: List<MsgTypeInfo>) {
                    view?.let {
                        it.dismissWaitingDialog()
                        it.onGetAllMsgTypeInfosSuccess(msgTypeInfos)
                    }
                }

                override fun onError(e: VideoGoNetSDKException?) {
                    super.onError(e)
                    view?.let {
                        it.dismissWaitingDialog()
                        it.onGetAllMsgTypeInfosFail(e!!.errorCode, e.resultDes)
                    }
                }
            })
        }
    }

    /**
     * Counts whole minutes since time, using integer division. Under a minute or a future time
     * gives 0 and the "just" string. 90 min gives 90/60 = 1, so "1 hours ago". 3000 min gives 50
     * h, which is not under 24, so days = 3000/1440 = 2.
     */
    override fun getDisplayTime(context: Context, time: Long): String {
        val currentTime = System.currentTimeMillis()
        val dTime = (currentTime - time) / (1000 * 60) // 单位分钟
        return when {
            dTime <= 0 -> context.getString(R.string.message_cardListPage_just)
            dTime < 60 -> context.getString(R.string.message_cardListPage_minutesAgo, dTime)
            dTime / 60 < 24 -> context.getString(R.string.message_cardListPage_hoursAgo, dTime / 60)
            else -> context.getString(R.string.message_cardListPage_daysAgo, dTime / (60 * 24))
        }
    }

    /**
     * Reads the repository's local copy synchronously, with no network call.
     */
    override fun getLocalAllMsgTypeInfos(): List<MsgTypeInfo> {
        return MsgTypeRepository.getMsgTypeInfos().local()
    }

    /**
     * Sums unread counts over the local types whose selected flag equals the argument, so false
     * totals the hidden types. An empty list gives 0.
     */
    override fun getMsgTypeUnread(isSelected: Boolean): Int {
        var unRead = 0
        val msgTypeInfos = MsgTypeRepository.getMsgTypeInfos().local()
        for (msgTypeInfo: MsgTypeInfo in msgTypeInfos) {
            if (msgTypeInfo.isSelected == isSelected) unRead += msgTypeInfo.unread
        }
        return unRead
    }

    /**
     * Keeps the repository order and only drops types that are not selected.
     */
    override fun getSeletedMsgTypeInfos(): List<MsgTypeInfo> {
        val msgTypeInfos = MsgTypeRepository.getMsgTypeInfos().local()
        val seletedMsgTypeInfos = ArrayList<MsgTypeInfo>()
        for (msgTypeInfo: MsgTypeInfo in msgTypeInfos) {
            if (msgTypeInfo.isSelected) seletedMsgTypeInfos.add(msgTypeInfo)
        }
        return seletedMsgTypeInfos
    }

    /**
     * Shows the head placeholder first, then stops if extInfo is missing. Face-detection messages
     * and messages without an avatar go through the decrypting snapshot path with a face crop;
     * every other message loads extInfo.avatar with a circle or round transform.
     */
    override fun loadHeadPic(image: AlertImageView, imageProgress: ProgressBar, msgInfo: MsgInfo, isCircle: Boolean, msgType: MsgType) {
        if (activity.isDestroyed) return
        // The message id tag is what the retry runnable and the target compare against, so results
        // meant for a message this cell no longer shows are discarded.
        image.setTag(R.id.tag_key_alarmid, msgInfo.msgId)
        setImageResource(image, R.drawable.head_normal_bg, isCircle)
        if (msgInfo.extInfo == null) return
        val requeseTime = System.currentTimeMillis()
        if (msgType == MsgType.FACE_DETECTION || msgInfo.extInfo!!.avatar.isNullOrEmpty()) {
            // 解析出人脸框
            var faceRect: FaceRect? = null
            // A face rect is used only when the message is not device-side face detection and the
            // rect has positive width and height; a zero-size rect counts as none.
            if (msgInfo.subType != MsgSubType.FACE_DETECTION_BY_DEVICE.subType
                    && msgInfo.extInfo!!.analysisData?.faceRect != null
                    && msgInfo.extInfo!!.analysisData!!.faceRect!!.height > 0 && msgInfo.extInfo!!.analysisData!!.faceRect!!.width > 0) {
                faceRect = msgInfo.extInfo?.analysisData?.faceRect
            }
            var showImage = false
            // Device-side detections always load the picture; other messages load it only with a
            // usable rect. Otherwise the placeholder stays and nothing is requested.
            if (msgInfo.subType == MsgSubType.FACE_DETECTION_BY_DEVICE.subType || faceRect != null) {
                showImage = true
            }
            if (!showImage) return

            // picCrypt 2 selects password-based info keyed by checksum and message id; any other
            // value uses device-serial file info. Glide's file loader receives it through the
            // EXTRA option.
            val decryptFileInfo: Any = if (msgInfo.picCrypt == 2) {
                DecryptPasswordInfo(msgInfo.picChecksum, msgInfo.msgId)
            } else {
                DecryptFileInfo(msgInfo.deviceSerial, msgInfo.picChecksum, msgInfo.msgId)
            }
            // When checkSafePassword fails, no request is made and the encrypted-image icon is
            // shown instead.
            if (DecryptFileOpener.checkSafePassword(msgInfo.deviceSerial, msgInfo.picChecksum, msgInfo.picCrypt)) {
                Glide.with(activity)
                        .asBitmap()
                        .apply((RequestOptions())
                            .set(OblatixFileLoader.EXTRA, decryptFileInfo)
                            .placeholder(getImageDrawable(R.drawable.head_normal_bg, isCircle))
                            .transform(when {
                                // With a rect, the transform crops to it using the cell's shape
                                // and a 5 dp radius. Without one it gets the message id in place
                                // of the rect, with true and 0 as the last two arguments.
                                faceRect != null -> DynamicImagTransform(activity, faceRect, msgInfo.pic, isCircle, CommonUtils.dip2px(activity, 5f))
                                else -> DynamicImagTransform(activity, msgInfo.msgId, msgInfo.pic, true, 0)
                            })
                        )
                        .load(if (TextUtils.isEmpty(msgInfo.pic)) "" else MessageImageUrl(msgInfo.pic))
                        .listener(object : RequestListener<Bitmap> {

                            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                                // When the failure carries the extra error, the encrypted icon is
                                // shown and no retry is scheduled; otherwise the head placeholder
                                // returns and a retry may follow.
                                val ex = GlideExtraException.hasExtraError(e!!)
                                // clear is false because Glide forbids clearing a request from
                                // inside its own listener callback.
                                setImageResource(image, if (ex) R.drawable.alarm_encrypt_image_mid else R.drawable.head_normal_bg, false, isCircle)
                                // Trace: retry 0 fails and becomes 1, then reloads; a second
                                // failure makes 2 and reloads again; a third failure sees 2 and
                                // stops. That is three attempts in all, and a success resets the
                                // count to 0.
                                if (!ex && msgInfo.retry < 2) {
                                    image.postDelayed(object : Runnable {
                                        override fun run() {
                                            // Checked again after the 200 ms delay, since the
                                            // count may have changed or the cell may now be tagged
                                            // with another message id.
                                            if (msgInfo.retry < 2 && image.getTag(R.id.tag_key_alarmid) != null
                                                && TextUtils.equals(image.getTag(R.id.tag_key_alarmid) as String, msgInfo.msgId)) {
                                                msgInfo.retry = msgInfo.retry + 1
                                                LogUtil.d(TAG, msgInfo.msgId + " loadHeadPic retry " + msgInfo + ".retry")
                                                loadHeadPic(image, imageProgress, msgInfo, isCircle, msgType)
                                            }
                                        }
                                    }, 200)
                                }
                                imageProgress.visibility = View.GONE
                                reportAlarmCoverLoadEvent(msgInfo, 0, requeseTime)
                                // Returning true marks the failure as handled, so Glide does not
                                // pass it on to the target's error handling.
                                return true
                            }

                            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                msgInfo.retry = 0
                                imageProgress.visibility = View.GONE
                                // Returning false lets Glide deliver the bitmap to the target
                                // below.
                                return false
                            }

                        })
                        .into(object : SimpleProgressTarget<Bitmap>(msgInfo.pic, image) {
                            override fun onLoadStarted(placeholder: Drawable?) {
                                super.onLoadStarted(placeholder)
                                imageProgress.progress = 0
                            }

                            override fun onProgress(cacheKey: String, bytesRead: Long, totalBytes: Long, isDone: Boolean, view: View) {
                                // Percent of bytes read, e.g. 512 of 2048 gives 25. The guard
                                // skips an unknown length of 0, which would divide by zero.
                                if (totalBytes > 0) imageProgress.progress = (bytesRead * 100 / totalBytes).toInt()
                            }

                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                super.onResourceReady(resource, transition)
                                // The bitmap is applied only while the tag still matches this
                                // message, so a recycled cell keeps its newer content.
                                if (image.getTag(R.id.tag_key_alarmid) != null
                                        && TextUtils.equals(image.getTag(R.id.tag_key_alarmid) as String, msgInfo.msgId)) {
                                    image.setImageBitmap(resource)
                                }
                            }
                        })

            } else {
                setImageResource(image, R.drawable.alarm_encrypt_image_mid, isCircle)
            }
        } else {
            // Avatar path: no decryption extra, a plain circle or round transform, and the same
            // retry, reporting and tag rules as the snapshot path.
            Glide.with(activity)
                    .asBitmap()
                    .apply((RequestOptions())
                        .placeholder(getImageDrawable(R.drawable.head_normal_bg, isCircle))
                        .transform(if (isCircle) GlideCircleTransformation(activity) else GlideRoundTransformation(activity))
                    )
                    .load(MessageImageUrl(msgInfo.extInfo!!.avatar))
                    .listener(object : RequestListener<Bitmap> {

                        // Same handling as the snapshot listener: extra error shows the encrypted
                        // icon, otherwise up to two delayed retries, then progress hidden and the
                        // failure reported.
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                            val ex = GlideExtraException.hasExtraError(e!!)
                            setImageResource(image, if (ex) R.drawable.alarm_encrypt_image_mid else R.drawable.head_normal_bg, false, isCircle)
                            if (!ex && msgInfo.retry < 2) {
                                image.postDelayed(object : Runnable {
                                    override fun run() {
                                        if (msgInfo.retry < 2 && image.getTag(R.id.tag_key_alarmid) != null
                                            && TextUtils.equals(image.getTag(R.id.tag_key_alarmid) as String, msgInfo.msgId)) {
                                            msgInfo.retry = msgInfo.retry + 1
                                            LogUtil.d(TAG, msgInfo.msgId + " loadHeadPic retry " + msgInfo + ".retry")
                                            loadHeadPic(image, imageProgress, msgInfo, isCircle, msgType)
                                        }
                                    }
                                }, 200)
                            }
                            imageProgress.visibility = View.GONE
                            reportAlarmCoverLoadEvent(msgInfo, 0, requeseTime)
                            return true
                        }

                        override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            msgInfo.retry = 0
                            imageProgress.visibility = View.GONE
                            return false
                        }

                    })
                    .into(object : SimpleProgressTarget<Bitmap>(msgInfo.extInfo!!.avatar, image) {
                        override fun onLoadStarted(placeholder: Drawable?) {
                            super.onLoadStarted(placeholder)
                            imageProgress.progress = 0
                        }

                        override fun onProgress(cacheKey: String, bytesRead: Long, totalBytes: Long, isDone: Boolean, view: View) {
                            if (totalBytes > 0) imageProgress.progress = (bytesRead * 100 / totalBytes).toInt()
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            super.onResourceReady(resource, transition)
                            if (image.getTag(R.id.tag_key_alarmid) != null
                                    && TextUtils.equals(image.getTag(R.id.tag_key_alarmid) as String, msgInfo.msgId)) {
                                image.setImageBitmap(resource)
                            }
                        }
                    })
        }
    }

    /**
     * Loads an arbitrary URL with caller-supplied decrypt info and full disk caching. It does not
     * tag the cell, retry or report, and its target does not check a tag before the image is
     * applied.
     */
    override fun loadImage(image: AlertImageView, imageProgress: ProgressBar, picUrl: String, decryptFileInfo: DecryptFileInfo, isCircle: Boolean) {
        if (activity.isDestroyed) return
        setImageResource(image, R.drawable.common2_icon_zannweitu2, isCircle)
        Glide.with(activity)
                .asDrawable()
                .apply((RequestOptions())
                    .placeholder(getImageDrawable(R.drawable.common2_icon_zannweitu2, isCircle))
                    .set(OblatixFileLoader.EXTRA, decryptFileInfo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(if (isCircle) GlideCircleTransformation(activity) else GlideRoundTransformation(activity))
                )
                .load(if (TextUtils.isEmpty(picUrl)) picUrl else MessageImageUrl(picUrl))
                .listener(object : RequestListener<Drawable> {

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        imageProgress.visibility = View.GONE
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        val ex = GlideExtraException.hasExtraError(e!!)
                        // clear is false for the same callback reason as above; the extra error
                        // selects the encrypted icon instead of the generic placeholder.
                        setImageResource(image, if (ex) R.drawable.transcript_message_pic_jiami_2x else R.drawable.common2_icon_zannweitu2, false, isCircle)
                        imageProgress.visibility = View.GONE
                        return true
                    }

                })
                .into(object : ProgressTarget<Drawable>(picUrl, image) {

                    override fun onLoadStarted(placeholder: Drawable?) {
                        super.onLoadStarted(placeholder)
                        imageProgress.progress = 0
                    }

                    override fun onProgress(cacheKey: String, bytesRead: Long, totalBytes: Long, isDone: Boolean, view: View) {
                        if (totalBytes > 0) imageProgress.progress = (bytesRead * 100 / totalBytes).toInt()
                    }
                })
    }

    /**
     * An empty list returns before any storage or event work. Selected and unselected types are
     * each numbered from 1 in list order. For [A selected type 3, B unselected type 5, C selected
     * type 7] the indices are A=1, C=2, B=1, with selected "3,7" and unselected "5".
     */
    override fun saveMsgTypeSort(msgTypeInfos: List<MsgTypeInfo>, action: Int) {
        if (msgTypeInfos.size == 0) return
        val selectedTypes = StringBuffer()
        val unSelectedTypes = StringBuffer()
        var selectedIndex = 1
        var unSelectedIndex = 1
        for (msgTypeInfo in msgTypeInfos) {
            if (msgTypeInfo.isSelected) {
                msgTypeInfo.index = selectedIndex++
                if (selectedTypes.isNotEmpty()) selectedTypes.append(",")
                selectedTypes.append(msgTypeInfo.type)
            } else {
                msgTypeInfo.index = unSelectedIndex++
                if (unSelectedTypes.isNotEmpty()) unSelectedTypes.append(",")
                unSelectedTypes.append(msgTypeInfo.type)
            }
        }
        // Saves the list with the new index values into the local repository store.
        MsgTypeRepository.saveMsgTypeInfos(msgTypeInfos).local()
        // The comma-joined type lists are also kept in CommonVariable alongside the repository
        // copy.
        CommonVariable.MSG_TYPE_SELECTED.set(selectedTypes.toString())
        CommonVariable.MSG_TYPE_UNSELECTED.set(unSelectedTypes.toString())
        OblatixLog.log(MsgTypeSortEvent(selectedTypes.toString()))
        // The selection event is posted on EventBus only when action is positive; 0 or less saves
        // without notifying.
        if (action > 0) EventBus.getDefault().post(MsgTypeSeletedEvent(action))
    }

    /**
     * Public entry point that delegates with clear true; bgResId is not passed on.
     */
    override fun setImageResource(image: AlertImageView, resId: Int, bgResId: Int, isCircle: Boolean) {
        setImageResource(image, resId, true, isCircle)
    }

    /**
     * Clears any running load, then shows the cached shaped bitmap for resId. It does nothing once
     * the activity is destroyed.
     */
    private fun setImageResource(image: AlertImageView, resId: Int, bgResId: Int, clear: Boolean, isCircle: Boolean) {
        if (activity.isDestroyed) return
        clearImage(image, clear)
        image.setImageBitmap(getImageBitmap(resId, isCircle))
    }

    /**
     * Overload for the listener callbacks, which pass clear false.
     */
    private fun setImageResource(image: AlertImageView, resId: Int, clear: Boolean, isCircle: Boolean) {
        setImageResource(image, resId, 0, clear, isCircle)
    }

    /**
     * Default overload that also clears the Glide request before showing the placeholder.
     */
    private fun setImageResource(image: AlertImageView, resId: Int, isCircle: Boolean) {
        setImageResource(image, resId, true, isCircle)
    }

    private fun clearImage(image: AlertImageView) {
        clearImage(image, true)
    }

    /**
     * Shows the generic placeholder, then loads the video cover when showVideo is set and the
     * message supports it, or else the decrypted snapshot with FactRectTransformation. The video
     * listener calls back here with showVideo false, so a failed cover falls back to the snapshot
     * once.
     */
    override fun loadImage(image: AlertImageView, imageProgress: ProgressBar, msgInfo: MsgInfo, showVideo: Boolean, isCircle: Boolean) {
        if (activity.isDestroyed) return
        image.setTag(R.id.tag_key_alarmid, msgInfo.msgId)
        setImageResource(image, R.drawable.common2_icon_zannweitu2, isCircle)
        // Taken before the request so failure reports carry the start time.
        val requeseTime = System.currentTimeMillis()
        if (showVideo && msgInfo.isSupportVideoImage) {
            displayVideoImage(image, imageProgress, msgInfo, isCircle, false)
        } else {
            // 展示抓拍图
            val decryptFileInfo: Any = if (msgInfo.picCrypt == 2) {
                DecryptPasswordInfo(msgInfo.picChecksum, msgInfo.msgId)
            } else {
                DecryptFileInfo(msgInfo.deviceSerial, msgInfo.picChecksum, msgInfo.msgId)
            }
            // As in loadHeadPic, a failed password check shows the encrypted icon without any
            // request.
            if (DecryptFileOpener.checkSafePassword(msgInfo.deviceSerial, msgInfo.picChecksum, msgInfo.picCrypt)) {
                Glide.with(activity)
                        .asDrawable()
                        .apply((RequestOptions())
                                .set(OblatixFileLoader.EXTRA, decryptFileInfo)
                                .placeholder(getImageDrawable(R.drawable.common2_icon_zannweitu2, isCircle))
                                .transform(FactRectTransformation(activity, msgInfo.msgId, isCircle, CommonUtils.dip2px(activity, 5f)))
                        )
                        .load(if (TextUtils.isEmpty(msgInfo.pic)) "" else MessageImageUrl(msgInfo.pic))
                        .listener(object : RequestListener<Drawable> {

                            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                msgInfo.retry = 0
                                imageProgress.visibility = View.GONE
                                return false
                            }

                            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                val ex = GlideExtraException.hasExtraError(e!!)
                                setImageResource(image, if (ex) R.drawable.transcript_message_pic_jiami_2x else R.drawable.common2_icon_zannweitu2, false, isCircle)
                                // Same two-retry scheme; each retry re-enters this method with the
                                // original showVideo and isCircle.
                                if (!ex && msgInfo.retry < 2) {
                                    image.postDelayed(object : Runnable {
                                        override fun run() {
                                            if (msgInfo.retry < 2 && image.getTag(R.id.tag_key_alarmid) != null
                                                && TextUtils.equals(image.getTag(R.id.tag_key_alarmid) as String, msgInfo.msgId)) {
                                                msgInfo.retry = msgInfo.retry + 1
                                                LogUtil.d(TAG, msgInfo.msgId + " loadImage retry " + msgInfo + ".retry")
                                                // Re-running the whole method resets the placeholder
                                                // and re-tags the cell before loading again.
                                                loadImage(image, imageProgress, msgInfo, showVideo, isCircle)
                                            }
                                        }
                                    }, 200)
                                }
                                imageProgress.visibility = View.GONE
                                // Still-picture failures are reported with tinyVide 0.
                                reportAlarmCoverLoadEvent(msgInfo, 0, requeseTime)
                                return true
                            }
                        })
                        .into(object : ProgressTarget<Drawable>(msgInfo.pic, image) {
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                            }

                            override fun onLoadStarted(placeholder: Drawable?) {
                                super.onLoadStarted(placeholder)
                                imageProgress.progress = 0
                            }

                            override fun onProgress(cacheKey: String, bytesRead: Long, totalBytes: Long, isDone: Boolean, view: View) {
                                // Same percent calculation and zero-length guard as the other
                                // progress targets.
                                if (totalBytes > 0) imageProgress.progress = (bytesRead * 100 / totalBytes).toInt()
                            }
                        })
            } else {
                // Shown when the password check fails; no network load is made.
                setImageResource(image, R.drawable.transcript_message_pic_jiami_2x, isCircle)
            }
        }
    }

    /**
     * Carries the cell, progress bar, message, start time and shape from displayVideoImage into
     * AlertImageLoader's callbacks.
     */
    inner class MyAlertImageLoaderListener : AlertImageLoader.AlertImageLoaderListener {
        lateinit var image: AlertImageView
        lateinit var imageProgress: ProgressBar
        lateinit var msgInfo: MsgInfo
        /**
         * Starts at 0 and is always overwritten by the constructor.
         */
        var requeseTime: Long = 0f.toLong()
        var isCircle = false

        constructor(image: AlertImageView, imageProgress: ProgressBar, msgInfo: MsgInfo, requeseTime: Long, isCircle: Boolean) {
            this.image = image
            this.imageProgress = imageProgress
            this.msgInfo = msgInfo
            this.requeseTime = requeseTime
            this.isCircle = isCircle
        }

        override fun onLoadSuccess(imageView: AlertImageView, url: String, bitmaps: MutableMap<String, Bitmap>) {
            imageProgress.visibility = View.GONE
        }

        /**
         * On a cover failure: hide progress, show the placeholder, report with tinyVide 1, then
         * load the still snapshot with showVideo false so the video path is not tried again.
         */
        override fun onLoadFail(imageView: AlertImageView, url: String) {
            imageProgress.visibility = View.GONE
            setImageResource(imageView, R.drawable.common2_icon_zannweitu2, isCircle)
            reportAlarmCoverLoadEvent(msgInfo, 1, requeseTime)
            loadImage(image, imageProgress, msgInfo, false, isCircle)
        }

        /**
         * Decrypt failure shows the encrypted-image icon, with no snapshot fallback and no report.
         */
        override fun onDecryptFail(imageView: AlertImageView, url: String, rawData: String) {
            imageProgress.visibility = View.GONE
            setImageResource(imageView, R.drawable.transcript_message_pic_jiami_2x, isCircle)
        }
    }
}
