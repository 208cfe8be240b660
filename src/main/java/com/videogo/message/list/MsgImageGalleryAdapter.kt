/*
 * Supplies the views for a gallery of MsgInfo messages, where each row holds one AlertImageView
 * showing that message's picture. getView inflates or reuses a row, then picks a source: the
 * message's pic, then its defaultPic, then a fixed cover drawable. The pic path hands off to
 * AlertImageLoader for video-capable messages when isVideoMode is 1, shows a lock drawable when
 * DecryptFileOpener.checkSafePassword rejects the message, and otherwise loads a decrypted,
 * transformed bitmap with Glide. Before each load the row is cleared of Glide and AlertImageLoader
 * work, so a recycled row does not keep another position's image. Placeholder drawables go through
 * BitmapUtils before being shown.
 */
package com.videogo.message.list

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.videogo.exception.GlideExtraException
import com.videogo.glide.OblatixFileLoader
import com.videogo.glide.decrypt.DecryptFileInfo
import com.videogo.glide.decrypt.DecryptFileOpener
import com.videogo.glide.decrypt.DecryptPasswordInfo
import com.videogo.glide.transformation.FactRectTransformation
import com.videogo.glide.url.MessageImageUrl
import com.videogo.message.AlertImageLoader
import com.videogo.message.R
import com.videogo.model.v3.message.MsgInfo
import com.videogo.util.BitmapUtil
import com.videogo.util.BitmapUtils
import com.videogo.util.CommonUtils
import com.videogo.widget.AlertImageView

/**
 * Constructor arguments are public vars, so callers can swap itemList or isVideoMode and then
 * notify the adapter. A null itemList makes getCount return 0. isVideoMode selects the
 * AlertImageLoader path only when it equals 1.
 */
class MsgImageGalleryAdapter
/**
 * 消息图片列表适配器（详情）
 */
(var activity: Activity, var itemList: List<MsgInfo>?,
        /**
         * 是否是动态模式
         */
        var isVideoMode: Int) : BaseAdapter() {

    private val TAG = "MsgImageGalleryAdapter"

    override fun getCount(): Int {
        return itemList?.size ?: 0
    }

    override fun getItem(position: Int): MsgInfo? {
        var msgInfo: MsgInfo? = null
        // Only positions below count are read; a null list or a position at or past count yields
        // null instead of an exception.
        if (itemList != null && count > position) {
            msgInfo = itemList!![position]
        }
        return msgInfo
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the id, so an id follows its slot rather than its message when
        // the list is reordered.
        return position.toLong()
    }

    private var mScreenWidth: Int = 0
    private var mScreenHeight: Int = 0
    private var mStatusBarHeight: Int = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val viewHolder: ViewHolder
        // A new row is inflated only when none is recycled. The image is kept both in the
        // ViewHolder stored as the plain tag and under the keyed tag tag_key_zoom_imageview.
        if (convertView == null) {
            viewHolder = ViewHolder()
            view = LayoutInflater.from(activity).inflate(R.layout.msg_image_item, parent, false)
            viewHolder.image = view!!.findViewById<View>(R.id.image) as AlertImageView
            view.setTag(R.id.tag_key_zoom_imageview, viewHolder.image)
            view.setTag(viewHolder)
        } else {
            viewHolder = convertView.tag as ViewHolder
            view = convertView
        }
        val msgInfo = itemList!![position]
        // pic goes through the MsgInfo overload with its own decryption info. defaultPic is loaded
        // with an empty DecryptFileInfo. If both are empty, the default cover is set with a Glide
        // clear.
        if (!TextUtils.isEmpty(msgInfo.pic)) {
            loadImage(viewHolder, msgInfo)
        } else if (!TextUtils.isEmpty(msgInfo.defaultPic)) {
            loadImage(viewHolder, msgInfo.defaultPic, DecryptFileInfo())
        } else {
            setImageResource(viewHolder.image!!, R.drawable.default_cover_02_2x, true)
        }
        return view
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    // With a single view type, every recycled convertView is an msg_image_item row, so its tag can
    // be cast to ViewHolder.
    override fun getViewTypeCount(): Int {
        return 1
    }


    /**
     * 设置屏幕宽高
     */
    fun setScreenWidthHeight(screenWidth: Int, screenHeight: Int) {
        mScreenWidth = screenWidth
        mScreenHeight = screenHeight
    }

    fun setStatusBarHeight(statusBarHeight: Int) {
        mStatusBarHeight = statusBarHeight
    }

    // The Glide clear is skipped while the activity is finishing. AlertImageLoader is cleared for
    // AlertImageView rows, then the drawable, bitmap and background are all blanked.
    private fun clearImage(image: ImageView, glideClear: Boolean) {
        if (glideClear && !activity.isFinishing) {
            Glide.with(activity).clear(image)
        }
        if (image is AlertImageView) {
            AlertImageLoader.getINSTANCE().clear(image)
            image.setImageBitmaps(null)
        }
        image.setImageDrawable(null)
        image.setImageBitmap(null)
        image.background = null
    }

    /**
     * 加载图片使用Glide
     *
     * [viewHolder] 用于clear imageView缓存
     * [imageUrl] 图片URL
     * [extra]     存储图片额外信息，用于展示文件id中展示
     */
    private fun loadImage(viewHolder: ViewHolder, imageUrl: String, extra: DecryptFileInfo) {
        // Once the activity is finishing nothing is cleared or loaded, and the view is left as it
        // was.
        if (activity.isFinishing) {
            return
        }
        clearImage(viewHolder.image!!, true)
        // The DecryptFileInfo travels as the OblatixFileLoader.EXTRA option. An empty URL is
        // passed as an empty string rather than wrapped in MessageImageUrl.
        Glide.with(activity)
            .asBitmap()
            .apply(RequestOptions().set(OblatixFileLoader.EXTRA, extra))
            .load(if (TextUtils.isEmpty(imageUrl)) "" else MessageImageUrl(imageUrl))
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                    // When hasExtraError is true, lock_bg is shown and mIsDecrypt is cleared;
                    // otherwise load_failed_bg is shown. Glide is not cleared from inside its own
                    // callback, and returning true marks the failure as handled, so Glide sets no
                    // error drawable of its own.
                    val ret = GlideExtraException.hasExtraError(e!!)
                    if (ret) {
                        viewHolder.mIsDecrypt = false
                    }
                    setImageResource(viewHolder.image!!, if (ret) R.drawable.lock_bg else R.drawable.load_failed_bg, false)
                    return true
                }

                override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // Returning false lets Glide place the bitmap into the view itself.
                    return false
                }
            }).into(viewHolder.image!!)
    }

    private fun loadImage(viewHolder: ViewHolder,
                          msgInfo: MsgInfo) {
        if (activity.isFinishing) {
            return
        }
        clearImage(viewHolder.image!!, true)
        // Video-capable messages skip Glide entirely when isVideoMode is 1 and go through
        // displayVideoImage with onlyLoadCache false.
        if (msgInfo.isSupportVideoImage && isVideoMode == 1) {
            displayVideoImage(viewHolder, msgInfo, false)
            return
        }
        // A picCrypt of 2 builds a DecryptPasswordInfo from the checksum and msgId. Any other
        // value, for example 1, builds a DecryptFileInfo that also carries deviceSerial.
        val decryptFileInfo = if (msgInfo.picCrypt == 2) DecryptPasswordInfo(msgInfo.picChecksum, msgInfo.msgId)
        else DecryptFileInfo(msgInfo.deviceSerial, msgInfo.picChecksum, msgInfo.msgId)
        // When the serial, checksum and crypt mode are rejected, the lock drawable is shown and no
        // Glide request is started.
        if (!DecryptFileOpener.checkSafePassword(msgInfo.deviceSerial, msgInfo.picChecksum, msgInfo.picCrypt)) {
            setImageResource(viewHolder.image!!, R.drawable.lock_bg, true)
            return
        }
        // The listener works as in the URL overload; a FactRectTransformation built with msgId is
        // added to the options.
        Glide.with(activity).asBitmap().apply(RequestOptions()
                .set(OblatixFileLoader.EXTRA, decryptFileInfo)
                // 缩略图裁剪
                .transform(FactRectTransformation(activity, msgInfo.msgId)))
                .load(if (TextUtils.isEmpty(msgInfo.pic)) "" else MessageImageUrl(msgInfo.pic))
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                        val ret = GlideExtraException.hasExtraError(e!!)
                        if (ret) {
                            viewHolder.mIsDecrypt = false
                        }
                        setImageResource(viewHolder.image!!, if (ret) R.drawable.lock_bg else R.drawable.load_failed_bg, false)
                        return true
                    }

                    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        return false
                    }
                }).into(viewHolder.image!!)
    }

    /**
     * 播放设备动态封面
     *
     * [eMMsgInfo]       消息信息
     * [onlyLoadCache]   是否只加载缓存
     */
    private fun displayVideoImage(viewHolder: ViewHolder, eMMsgInfo: MsgInfo, onlyLoadCache: Boolean) {
        // Success needs no action here. Load failure shows load_failed_bg. Decrypt failure clears
        // mIsDecrypt and shows lock_bg, and both failures clear Glide first.
        val onImageLoadListener = object : AlertImageLoader.AlertImageLoaderListener {

            override fun onLoadSuccess(imageView: AlertImageView, url: String, thumbnailPicBitmap: Map<String, Bitmap>) {
            }

            override fun onLoadFail(imageView: AlertImageView, url: String) {
                setImageResource(viewHolder.image!!, R.drawable.load_failed_bg, true)
            }

            override fun onDecryptFail(imageView: AlertImageView, url: String, ckum: String) {
                viewHolder.mIsDecrypt = false
                setImageResource(viewHolder.image!!, R.drawable.lock_bg, true)
            }

        }
        // Face-rect data is null when extInfo or its extendInfoAnalysis is absent.
        val faceRectMap = if (eMMsgInfo.extInfo != null && null != eMMsgInfo.extInfo.extendInfoAnalysis)
            eMMsgInfo.extInfo.extendInfoAnalysis
        else
            null
        // Any positive picCrypt goes through loadEncryptImage with the serial, checksum and mode;
        // zero or below uses the plain loader.
        if (eMMsgInfo.picCrypt > 0) {
            AlertImageLoader.getINSTANCE().loadEncryptImage(viewHolder.image!!,
                    eMMsgInfo.videoImageUrl, eMMsgInfo.deviceSerial,
                    eMMsgInfo.picChecksum, eMMsgInfo.picCrypt, onImageLoadListener, faceRectMap, onlyLoadCache)
        } else {
            AlertImageLoader.getINSTANCE().loadImage(viewHolder.image!!,
                    eMMsgInfo.videoImageUrl, onImageLoadListener, faceRectMap, onlyLoadCache)
        }
    }

    // This overload passes isCircle false, so placeholders take the rounded-corner branch of
    // getImageBitmap.
    private fun setImageResource(image: ImageView,
                                 resId: Int,
                                 glideClear: Boolean) {
        setImageResource(image, resId, glideClear, false)
    }

    private fun setImageResource(image: ImageView,
                                 resId: Int,
                                 glideClear: Boolean,
                                 isCircle: Boolean) {
        if (activity.isFinishing) {
            return
        }
        // Callers pass false only from inside Glide's failure callbacks; every other caller passes
        // true to cancel any pending Glide request before the placeholder is set.
        if (glideClear) {
            Glide.with(activity).clear(image)
        }
        if (image is AlertImageView) {
            AlertImageLoader.getINSTANCE().clear(image)
            image.setImageBitmaps(null)
        }
        image.setImageBitmap(getImageBitmap(resId, isCircle))
    }

    /**
     * 获取imageview展示的图片资源
     *
     * @param resId 资源资源id
     * @return Bitmap
     */
    private fun getImageBitmap(resId: Int, isCircle: Boolean): Bitmap {
        // The drawable is turned into a bitmap, then shaped into a circle, or rounded with a
        // radius of 5 dip converted to pixels by CommonUtils.dip2px.
        val drawable = activity.getDrawable(resId)
        return if (isCircle) {
            BitmapUtils.getCircleBitmapByShader(BitmapUtil.drawableToBitmap(drawable))
        } else {
            BitmapUtils.getRoundBitmapByShader(BitmapUtil.drawableToBitmap(drawable),
                    CommonUtils.dip2px(activity, 5f))
        }
    }

    // A ViewHolder is stored in each row's tag. The load callbacks set its mIsDecrypt to false on
    // decryption failures.
    class ViewHolder {
        var image: AlertImageView? = null
        internal var mIsDecrypt: Boolean = false
    }
}
