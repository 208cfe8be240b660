/*
 * Turns cloud recording files into a newest-first timeline of RecordCard rows for a RecyclerView,
 * and maps playback times to scroll positions on that timeline. addVideoFiles stores the files in
 * cloudFiles and calls loadRecordCardFromFiles. That method groups continuous files into cards and
 * fills gaps with empty cards, which splitNoActicityCard cuts on ten-minute boundaries. It sizes
 * each card with mesureBottomMerge, attaches event files, then swaps the result into recordCards
 * while holding the adapter's lock. Until files arrive, loadMistyCard fills the list with 24
 * hourly placeholders and turns off the header and footer rows. Binding, Glide cover preloading
 * and getCardPosition all index recordCards, shifting adapter positions by one while the header
 * row is on.
 */
package com.videogo.playbackcomponent.ui.recordData.adapter

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.videogo.back.R
import com.videogo.glide.transformation.GlideRoundTransformation
import com.videogo.glide.url.CloudVideoCoverUrl
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.data.DetectionInfo
import com.videogo.playbackcomponent.data.filter.CloudFilterEnum
import com.videogo.playbackcomponent.data.filter.deviceFilter.DeviceFilterInfo
import com.videogo.playbackcomponent.widget.RecordCard
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.remoteplayback.RemoteListUtil
import com.videogo.util.CommonUtils
import com.videogo.util.EZDateFormat
import com.videogo.util.LogUtil
import com.videogo.util.Utils
import java.util.Calendar

/**
 * Acts as its own Glide preload size and model provider, so a ListPreloader can request covers for
 * cards just ahead of the scroll position.
 */
public open class VideosAdapter : RecyclerView.Adapter<VideosAdapter.BaseHolder>, ListPreloader.PreloadSizeProvider<RecordCard>, ListPreloader.PreloadModelProvider<RecordCard> {
    /**
     * View type ids returned by getItemViewType; the header and footer types are produced only
     * while isSupportHeader or isSupportFooter is true.
     */
    private val TYPE_NOACTIVITY = 1
    private var TYPE_ACTIVITY = 0
    private val TYPE_HEADER = 2
    private val TYPE_FOOTER = 3
    /**
     * Copy of recordCards taken just before each rebuild, compared against the new list in
     * notifyRemoved.
     */
    private var lastCards: MutableList<RecordCard> = mutableListOf()
    /**
     * Cards in display order, newest first: index 0 holds the latest stop time, which
     * getCardPosition's binary search and recardStopTime both rely on. The list is replaced only
     * inside synchronized(this) blocks.
     */
    private var recordCards: MutableList<RecordCard> = mutableListOf()
    /**
     * Files as received; addVideoFiles may rewrite the first file's stop time and the last file's
     * start time in place.
     */
    private var cloudFiles: MutableList<CloudFile> = mutableListOf()

    private val playDataInfo: IPlayDataInfo
    val context: Context
    /**
     * Card found by the last successful getCardPosition lookup, reused as a fast path; cleared
     * whenever recordCards is replaced.
     */
    private var lastOsdCard: RecordCard? = null
    /**
     * Time-axis scale: it divides the one-minute grouping gap and multiplies the height of each
     * type 2 card in mesureBottomMerge.
     */
    private var zoom: Float = 1f
    private var isSupportHeader: Boolean = true
    private var isSupportFooter: Boolean = true

    /**
     * Null until setListener is called; every callback is skipped while it is null.
     */
    private var mListener: VideosAdapterListener? = null
    /**
     * True while placeholder cards from loadMistyCard are shown.
     */
    var isMisty = false

    /**
     * Pixel size of a card row and its cover, set in the constructor; height is also the row
     * height used by the footer and offset maths.
     */
    var width = 0
    var height = 0
    /**
     * Row height for cards whose type is neither 2 nor -1.
     */
    val noActivityHeight: Int

    /**
     * Only stored and returned here; setting it redraws the whole list.
     */
    private var mDeviceFilterInfo: DeviceFilterInfo? = null
    /** 屏幕方向  */
    private var isLand = false
    /**
     * Bottom margin in pixels: the minimum for type 2 cards and the fixed value for type -1 cards.
     */
    var distance = 0

    /**
     * 是否支持头部视图
     *
     * @return boolean
     */
    public fun supportHeader(): Boolean {
        return isSupportHeader
    }
    /**
     * 是否支持尾部视图
     *
     * @return boolean
     */
    public fun supportFooter(): Boolean {
        return isSupportFooter
    }


    /**
     * 最后一场景卡片的结束时间
     */
    public var recardStopTime: Long = 0
        get() {
            // Because the list is newest first, the first card holds the latest stop time; the
            // value is 0 when there are no cards.
            return if (recordCards.size > 0) recordCards.first().getStopTime() else 0
        }

    /**
     * 第一场景卡片的开始时间
     */
    public var recardStartTime: Long = 0
        get() {
            // The last card is the oldest, so its start time is the earliest point on the
            // timeline.
            return if (recordCards.size > 0) recordCards.last().getStartTime() else 0
        }

    /**
     * 从视频列表来看,录像结束的时间
     */
    public var recordStopTime: Long = 0
        get() {
            // Scans from the newest card for the first one with a cloud stop time and returns the
            // earlier of that time and recardStopTime. If no card has one, the same is done with
            // the no-activity stop time, and 0 results when neither exists. E.g. a first card
            // ending 23:59:59 whose footage stops at 18:30 gives 18:30.
            var stopTime: Long = 0
            var cloudStopTime: Long = 0
            for (card in recordCards) {
                if (card.getCloudStopTime() > 0) {
                    stopTime = recardStopTime
                    cloudStopTime = card.getCloudStopTime()
                    if (cloudStopTime < recardStopTime) {
                        stopTime = cloudStopTime
                    }
                    // The cloud-time pass returns at once, so no-activity times are only used when
                    // no card has cloud footage.
                    return stopTime
                }
            }
            for (card in recordCards) {
                if (card.getNoActivityStopTime() > 0) {
                    stopTime = recardStopTime
                    cloudStopTime = card.getNoActivityStopTime()
                    if (cloudStopTime < recardStopTime) {
                        stopTime = cloudStopTime
                    }
                    break
                }
            }
            return stopTime
        }

    /**
     * Shared bitmap request with the default cover placeholder and fitCenter, used for covers,
     * preloads and placeholder images.
     */
    private val mRequestBuilder: RequestBuilder<Bitmap>
    /**
     * Set in onAttachedToRecyclerView; its height sizes the footer row in onBindViewHolder.
     */
    var recyclerView: RecyclerView? = null


    /**
     * Header and footer rows need only BaseHolder's binding and fixed height; the footer is
     * created with the parent's height minus one row.
     */
    class FooterHolder(itemView: View, width: Int, height: Int) : VideosAdapter.BaseHolder(itemView, width, height) {

    }

    class HeaderHolder(itemView: View, width: Int, height: Int) : VideosAdapter.BaseHolder(itemView, width, height) {

    }

    /**
     * Binds views and fixes the row height for every holder; onCreateViewHolder chooses the height
     * per view type.
     */
    abstract class BaseHolder(itemView: View, width: Int, height: Int) : RecyclerView.ViewHolder(itemView) {

        init {
            // Runs before the subclass initialiser, so VideosHolder's @BindView fields are already
            // set when its init block reads them; binding any later would make those lateinit
            // reads throw.
            ButterKnife.bind(this, itemView)
            // Needs the inflated view to have layout params, which inflate(..., parent, false)
            // supplies.
            itemView.layoutParams.height = height
        }

    }

    /**
     * Inner so its click handlers can read the adapter's recordCards and mListener.
     */
    inner class VideosHolder(itemView: View, width: Int, height: Int) : VideosAdapter.BaseHolder(itemView, width, height) {
        @BindView(R.id.video_cover_layout)
        lateinit var mVideoCoverLayout: ViewGroup
        @BindView(R.id.video_cover_iv)
        lateinit var mVideoCoverIv: ImageView

        @BindView(R.id.duration)
        lateinit var mDuration: TextView

        @BindView(R.id.video_detection_layout)
        lateinit var mVideoDetectionLayout: LinearLayout
        @BindView(R.id.video_right_layout)
        lateinit var mVideoRightLayout: LinearLayout

        @BindView(R.id.video_type_face_img)
        lateinit var mFaceImg: ImageView
        @BindView(R.id.video_type_person_img)
        lateinit var mPersonImg: ImageView
        @BindView(R.id.video_type_car_img)
        lateinit var mCarImg: ImageView
        @BindView(R.id.video_type_pets_img)
        lateinit var mPetsImg: ImageView
        @BindView(R.id.video_detection_info_tv)
        lateinit var mDetectionTv: TextView

        /**
         * Landscape rows hide the detection strip and right-hand column; onCreateViewHolder calls
         * this only for activity rows.
         */
        fun usedForLand() {
            mVideoDetectionLayout.visibility = View.GONE
            mVideoRightLayout.visibility = View.GONE
        }

        init {
            // The cover area takes the full row size, so no-activity rows get a cover box of
            // noActivityHeight.
            mVideoCoverLayout.layoutParams.width = width
            mVideoCoverLayout.layoutParams.height = height
            mVideoCoverLayout.setOnClickListener { view ->
                if (mVideoCoverLayout.tag == null) {
                    return@setOnClickListener
                }
                val position = mVideoCoverLayout.tag as Int? ?: return@setOnClickListener

                // The list may have been rebuilt since this row was bound, so the stored index is
                // checked against the current cards.
                if (position < 0 || position >= recordCards.size) {
                    return@setOnClickListener
                }
                val recordCard = recordCards[position]
                var startTime: Long = 0

                // Playback starts at the card's cloud start time when it has footage, otherwise at
                // its no-activity start; a card with neither is ignored.
                if (recordCard.getCloudStartTime() > 0) {
                    startTime = recordCard.getCloudStartTime()
                } else {
                    startTime = recordCard.getNoActivityStartTime()
                }
                if (startTime <= 0) {
                    return@setOnClickListener
                }
                mListener?.onClickCover(startTime)
            }


            mVideoDetectionLayout.setOnClickListener { view ->
                if (mVideoDetectionLayout.tag == null) {
                    return@setOnClickListener
                }
                val position = mVideoDetectionLayout.tag as Int? ?: return@setOnClickListener

                if (position < 0 || position >= recordCards.size) {
                    return@setOnClickListener
                }
                val recordCard = recordCards[position]
                // Only cards with at least one detection forward the click, together with all the
                // card's cloud files.
                val detections = recordCard.getDetections() ?: return@setOnClickListener
                if (detections.size > 0) {
                    if (null != mListener) {
                        mListener?.onClickDetection(detections, recordCard.getCloudFiles())
                    }
                }
            }
        }

        /**
         * Loads a null model, so Glide shows the card background placeholder in the view.
         */
        fun loadMistyImg(videoCoverIv: ImageView) {
            mRequestBuilder.apply(RequestOptions().placeholder(R.drawable.bg_video_card))
            mRequestBuilder.load(null as String?).into(videoCoverIv)
        }

        /**
         * Hides every label view; onBindViewHolder calls this first because a recycled holder
         * keeps the previous card's labels.
         */
        fun initLabelInfo() {
            mFaceImg.visibility = View.GONE
            mPersonImg.visibility = View.GONE
            mCarImg.visibility = View.GONE
            mPetsImg.visibility = View.GONE
            mDetectionTv.visibility = View.GONE
        }

        /**
         * Shows the icon for one label type and, if no caption has been shown in this bind yet,
         * the matching caption. onBindViewHolder calls it for face, person, car and pets in that
         * order, so the caption comes from the first type present.
         */
        fun showLabelInfo(filter: CloudFilterEnum, recordCard: RecordCard) {
            when (filter) {
                CloudFilterEnum.CLOUD_FACE_VIDEOS -> {
                    mFaceImg.visibility = View.VISIBLE
                    if (mDetectionTv.visibility == View.GONE) {
                        // Looks only at labels with videoType 4 and face info. A label with an
                        // empty nickname ends the search at once with the stranger caption;
                        // otherwise the first nickname found is used, and no match leaves an empty
                        // caption.
                        var text: String? = null
                        var foundStrange = false
                        FOR@ for (cloudFile in recordCard.getCloudFiles()) {
                            for (label in cloudFile.labelList) {
                                if (label.videoType == 4 && label.faceInfo != null) {
                                    if (TextUtils.isEmpty(label.faceInfo!!.nickname)) {
                                        foundStrange = true
                                        text = "陌生人出现"
                                        break@FOR
                                    }
                                    if (null == text) {
                                        text = label.faceInfo!!.nickname + "出现"
                                    }
                                }
                            }
                        }
                        if (null == text) {
                            mDetectionTv.text = ""
                        } else {
                            mDetectionTv.text = text

                        }
                        mDetectionTv.visibility = View.VISIBLE
                    }
                    mVideoDetectionLayout.visibility = View.VISIBLE
                }
                CloudFilterEnum.CLOUD_PERSON_VIDEOS -> {

                    mPersonImg.visibility = View.VISIBLE
                    if (mDetectionTv.visibility == View.GONE) {
                        mDetectionTv.text = "有人出现"
                        mDetectionTv.visibility = View.VISIBLE
                    }
                    mVideoDetectionLayout.visibility = View.VISIBLE
                }
                CloudFilterEnum.CLOUD_CAR_VIDEOS -> {

                    mCarImg.visibility = View.VISIBLE
                    if (mDetectionTv.visibility == View.GONE) {
                        mDetectionTv.text = "有车出现"
                        mDetectionTv.visibility = View.VISIBLE
                    }
                    mVideoDetectionLayout.visibility = View.VISIBLE
                }
                CloudFilterEnum.CLOUD_PETS_VIDEOS -> {

                    mPetsImg.visibility = View.VISIBLE
                    if (mDetectionTv.visibility == View.GONE) {
                        mDetectionTv.text = "宠物出现"
                        mDetectionTv.visibility = View.VISIBLE
                    }

                    mVideoDetectionLayout.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }
    }

    /**
     * isLand is set after the main constructor has already loaded placeholder cards; it affects
     * only holders created later.
     */
    public constructor(context: Context, playDataInfo: IPlayDataInfo, isLand: Boolean) : this(context, playDataInfo) {
        this.isLand = isLand
    }


    public constructor(context: Context, playDataInfo: IPlayDataInfo) {
        this.context = context
        this.playDataInfo = playDataInfo
        // Width is ITEM_VIEW_DISTANCE plus 110, i.e. 120 dp. Row heights are 68 dp for activity
        // rows and 13 dp for the others, and the gap is 10 dp.
        width = CommonUtils.dip2px(context, ITEM_VIEW_DISTANCE.plus(110).toFloat())
        height = CommonUtils.dip2px(context, ITEM_VIEW_HEIGHT.toFloat())
        noActivityHeight = CommonUtils.dip2px(context, ITEM_VIEW_NOACTIVITY_HEIGHT.toFloat())
        distance = CommonUtils.dip2px(context, (ITEM_VIEW_DISTANCE.toFloat()))

        mRequestBuilder = Glide.with(context).asBitmap().apply(RequestOptions()
                .placeholder(R.drawable.default_cover)
                .fitCenter())
        // Placeholder cards give the list rows before any files are loaded.
        loadMistyCard()
    }

    /**
     * Appends the files or, with refresh, replaces them; trims the edge files to a single day,
     * rebuilds all cards and redraws the whole list.
     */
    public fun addVideoFiles(files: List<CloudFile>, refresh: Boolean) {
        if (refresh) {
            cloudFiles.clear()
        }
        cloudFiles.addAll(files)
        //把0点，歪换成23:59:59
        if (cloudFiles.size > 0) {
            val lFor = Calendar.getInstance()
            lFor.timeInMillis = cloudFiles.first().stopTime
            val lStart = Calendar.getInstance()
            lStart.timeInMillis = cloudFiles.first().startTime
            // If the first file stops on a later day than it starts, its stop is pulled back to
            // 23:59:59.000 of its start day; e.g. 23:50 to 00:10 becomes 23:50 to 23:59:59.
            if (lFor.get(Calendar.DAY_OF_YEAR) != lStart.get(Calendar.DAY_OF_YEAR)) {
                lFor.set(Calendar.DAY_OF_YEAR, lStart.get(Calendar.DAY_OF_YEAR))
                lFor.set(Calendar.HOUR_OF_DAY, 23)
                lFor.set(Calendar.MINUTE, 59)
                lFor.set(Calendar.SECOND, 59)
                lFor.set(Calendar.MILLISECOND, 0)
                cloudFiles.first().stopTime = lFor.timeInMillis
            }
            lFor.timeInMillis = cloudFiles.last().stopTime
            lStart.timeInMillis = cloudFiles.last().startTime
            // Mirror case for the last file: a start on an earlier day is moved up to 00:00:00.000
            // of its stop day.
            if (lFor.get(Calendar.DAY_OF_YEAR) != lStart.get(Calendar.DAY_OF_YEAR)) {
                lStart.set(Calendar.DAY_OF_YEAR, lFor.get(Calendar.DAY_OF_YEAR))
                lStart.set(Calendar.HOUR_OF_DAY, 0)
                lStart.set(Calendar.MINUTE, 0)
                lStart.set(Calendar.SECOND, 0)
                lStart.set(Calendar.MILLISECOND, 0)
                cloudFiles.last().startTime = lStart.timeInMillis
            }

        }
        loadRecordCardFromFiles()
        notifyDataSetChanged()
    }


    /**
     * Replaces the cards with 24 placeholder hour cards for today and turns off the header and
     * footer rows.
     */
    public fun loadMistyCard() {
        isSupportHeader = false
        isSupportFooter = false
        isMisty = true

        val list = mutableListOf<RecordCard>()
        val calendarForList = Calendar.getInstance()
        calendarForList.timeInMillis = System.currentTimeMillis()
        // Minutes and smaller fields are zeroed so each card falls exactly on an hour boundary.
        calendarForList.set(Calendar.MINUTE, 0)
        calendarForList.set(Calendar.SECOND, 0)
        calendarForList.set(Calendar.MILLISECOND, 0)

        var i = 23
        while (i >= 0) {
            calendarForList.set(Calendar.HOUR_OF_DAY, i)
            // Stop is the hour mark and start is one hour earlier plus 1 ms. For i = 23 the card
            // spans 22:00:00.001 to 23:00:00.000; for i = 0 it spans the previous day's
            // 23:00:00.001 to today's midnight.
            val mistyNoActivityRecordCard = RecordCard(calendarForList.timeInMillis, calendarForList.timeInMillis - HOUR_MINS + 1)
            mistyNoActivityRecordCard.usedForPlaceHolder()
            mistyNoActivityRecordCard.merginBottom = this.mesureBottomMerge(mistyNoActivityRecordCard)
            list.add(mistyNoActivityRecordCard)
            i--
        }

        // Uses the same monitor as getRecordCard and getCardPosition, so readers see either the
        // old list or the new one.
        synchronized(this) {
            this.recordCards.clear()
            this.recordCards.addAll(list)
            this.lastOsdCard = null
        }
    }

    /**
     * Returns a cover image URL for the file. It returns an empty string when there is no file, no
     * cover picture, or a checksum for which no key can be derived.
     */
    private fun getCloudCover(aCloudFile: CloudFile?): String {
        var cloudFile = aCloudFile ?: return ""

        // Cloud files still without detail trigger onGetDetailInfo; this can repeat on each bind
        // and preload until the file has detail. The cover is still built from what the file holds
        // now.
        if (cloudFile.isCloud && !cloudFile.hasDetail()) {
            if (null != mListener) {
                mListener?.onGetDetailInfo(cloudFile)
            }
        }
        val streamPasswd = playDataInfo.deviceInfoEx
        // The picture key is derived from the device's deviceInfoEx and the file checksum.
        val aes128cbcPasswd = RemoteListUtil.getEncryptRemoteListPicPasswd(streamPasswd, cloudFile.getChecksum())
        var coverPic = ""
        if (TextUtils.isEmpty(cloudFile.getCoverPic()) ||
                !TextUtils.isEmpty(cloudFile.getChecksum()) && TextUtils.isEmpty(aes128cbcPasswd)) {
        } else {
            coverPic = RemoteListUtil.getCloudListItemPicUrl(cloudFile.getCoverPic(), cloudFile.getChecksum(), aes128cbcPasswd)
        }

        return coverPic
    }

    private fun loadCover(recordCard: RecordCard, videoCoverIv: ImageView) {
        // Only the card's first file supplies the cover.
        val cloudCover = getCloudCover(recordCard.getFirstFile())
        LogUtil.d(TAG, "cloudCover:$cloudCover")
        if (!TextUtils.isEmpty(cloudCover)) {
            mRequestBuilder.apply(RequestOptions().placeholder(R.drawable.common2_icon_zannweitu2))
                    .load(CloudVideoCoverUrl(cloudCover))
                    .into(videoCoverIv)
        } else {
            videoCoverIv.setImageResource(R.drawable.common2_icon_zannweitu2)
        }

        // Dark mode dims the cover to 30% opacity; alpha is set in both branches because recycled
        // views keep their old value.
        if (Utils.isDarkMode(context)) {
            videoCoverIv.alpha = 0.3f
        } else {
            videoCoverIv.alpha = 1.0f
        }

    }

    /**
     * Builds a centre-cropped request for a drawable resource with GlideRoundTransformation at the
     * given radius.
     */
    private fun loadTransform(context: Context, @DrawableRes placeholderId: Int, radius: Int): RequestBuilder<Bitmap> {
        return Glide.with(context).asBitmap().load(placeholderId)
                .apply(RequestOptions().centerCrop()
                        .transform(GlideRoundTransformation(context, radius)))
    }

    /**
     * Rebuilds recordCards from cloudFiles, which are read newest first. Continuous files become
     * grouped cards, the gap up to now becomes empty cards, and event files are attached to the
     * cards that cover them. Header and footer rows are turned on, and the previous list is kept
     * in lastCards for notifyRemoved.
     */
    public fun loadRecordCardFromFiles() {
        isSupportHeader = true
        isSupportFooter = true
        isMisty = false
        // With no files the list is simply emptied; lastCards is left as it was on this path.
        if (cloudFiles.size == 0) {
            synchronized(this) {
                this.recordCards.clear()
                this.lastOsdCard = null
            }
            return
        }
        //把文件整理成卡片

        var lastCloudFile: CloudFile? = null
        val intCard = mutableListOf<RecordCard>()
        var cacheCloudFiles: MutableList<CloudFile>? = null
        val eventFiles = mutableListOf<CloudFile>()
        for (cloudFile in cloudFiles) {
            // Files with videoType 1 are held back and attached to cards at the end; all other
            // files form the cards.
            if (cloudFile.getVideoType() == 1) {
                eventFiles.add(cloudFile)
            } else {
                if (cacheCloudFiles == null) {
                    cacheCloudFiles = mutableListOf<CloudFile>()
                    cacheCloudFiles.add(cloudFile)
                    lastCloudFile = cloudFile

                } else {
                    // lastCloudFile is the first file of the current group, so a file joins while
                    // its stop time is within MINS / zoom of that file's stop. At zoom 1 the limit
                    // is 60,000 ms: a group whose first file stops at 10:05:00 takes a file
                    // stopping at 10:04:30, but a file stopping at 10:03:50 starts a new group.
                    if (lastCloudFile!!.stopTime - cloudFile.stopTime < MINS / zoom) {
                        cacheCloudFiles.add(cloudFile)
                    } else {
                        // The closed group gets the next file's stop time plus 1 ms as its start
                        // bound, so neighbouring cards leave no gap on the timeline.
                        // splitNoActicityCard then cuts the stretch between that bound and the
                        // group's own footage into empty cards.
                        val preCard = RecordCard(cacheCloudFiles, cloudFile.stopTime + 1)
                        splitNoActicityCard(preCard, intCard)
                        cacheCloudFiles = mutableListOf<CloudFile>()
                        cacheCloudFiles.add(cloudFile)
                        lastCloudFile = cloudFile
                    }
                }
            }
        }
        //整理剩余文件
        if (cacheCloudFiles != null) {
            // The oldest group is bounded below by midnight of the last file's stop day.
            val lFor = Calendar.getInstance()
            lFor.timeInMillis = cloudFiles.last().stopTime
            lFor.set(Calendar.HOUR_OF_DAY, 0)
            lFor.set(Calendar.MINUTE, 0)
            lFor.set(Calendar.SECOND, 0)
            lFor.set(Calendar.MILLISECOND, 0)
            val ietstopTime = lFor.timeInMillis
            val tempLastCard = RecordCard(cacheCloudFiles, ietstopTime)
            splitNoActicityCard(tempLastCard, intCard)
        }
        // From here the code works out the empty stretch between the newest file and the current
        // time.
        var startTime = cloudFiles[0].startTime
        var stopTime = System.currentTimeMillis()
        val lFor = Calendar.getInstance()
        lFor.timeInMillis = startTime

        // The current time is capped at 23:59:59 of the first file's start day, so a past day
        // never extends past its end.
        lFor.set(Calendar.HOUR_OF_DAY, 23)
        lFor.set(Calendar.MINUTE, 59)
        lFor.set(Calendar.SECOND, 59)
        lFor.set(Calendar.MILLISECOND, 0)
        val mistyerTime = lFor.timeInMillis
        if (stopTime > mistyerTime) {
            stopTime = mistyerTime
        } else {
            // For the current day, a time that is not on a whole hour and is more than a minute
            // past the newest file is rounded up to the next hour of epoch time, e.g. 10:20:00
            // becomes 11:00:00 in a whole-hour time zone.
            if (stopTime / 1000 % 3600 != 0L && stopTime - cloudFiles[0].stopTime > MINS) {
                stopTime += HOUR_MINS - stopTime % HOUR_MINS
            }
        }
        // An empty leading card is added when the newest file is an event file or ends more than a
        // minute before that stop time.
        if (cloudFiles[0].getVideoType() == 1 || stopTime - cloudFiles[0].stopTime > MINS) {
            if (intCard.isEmpty()) {
                //如果只有事件录像的话
                val lForStop = Calendar.getInstance()
                // With only event files there are no grouped cards, so the empty card reaches down
                // to midnight of the last file's day.
                lForStop.timeInMillis = cloudFiles.last().stopTime
                lForStop.set(Calendar.HOUR_OF_DAY, 0)
                lForStop.set(Calendar.MINUTE, 0)
                lForStop.set(Calendar.SECOND, 0)
                lForStop.set(Calendar.MILLISECOND, 0)
                startTime = lForStop.timeInMillis
            } else {
                // Otherwise the empty card starts 1 ms after the newest grouped card.
                startTime = intCard.first().getStopTime() + 1
            }
            // When the gap is a minute or less, the card ends at the newest file's stop time
            // instead.
            stopTime = if (stopTime - cloudFiles[0].stopTime > MINS) stopTime else cloudFiles[0].stopTime
            val preCard = RecordCard(stopTime, startTime)
            splitNoActicityCard(preCard, intCard)
        }
        if (intCard.size > 0) {
            val lastCard = intCard[intCard.size - 1]
            // Start times built as a stop time plus 1 ms end in 1 ms; the oldest card's start is
            // moved back to the whole second.
            if (lastCard.getStartTime() % 1000 == 1L) {
                lastCard.setStartTime(lastCard.getStartTime() - 1)
            }
        }
        val size = intCard.size
        var startIndex = 0
        // The search resumes where the previous event file stopped rather than at index 0, which
        // finds the right card only when event files are newest first, like the cards.
        for (cloudFile in eventFiles) {
            val fractionCloudFile = CloudFile()
            // A new CloudFile is placed in the cards, so cutting its stop time below never changes
            // the entry in cloudFiles.
            fractionCloudFile.copyWithLabel(cloudFile)

            // 事件录像从上次的位置开始向后匹配卡片，未能放入时回到最后跳过的卡片
            var lastIndex = startIndex
            while (true) {
                if (startIndex < size) {
                    val card = intCard[startIndex]
                    // The whole file lies inside the card: attach it and keep startIndex for the
                    // next file.
                    if (fractionCloudFile.stopTime <= card.getStopTime() && fractionCloudFile.startTime >= card.getStartTime()) {
                        card.addNoActivityFile(fractionCloudFile)
                        break
                    }
                    // The file ends before this card starts, so it is older: move on to the next,
                    // older card.
                    if (fractionCloudFile.stopTime < card.getStartTime()) {
                        lastIndex = startIndex
                        startIndex++
                        continue
                    }
                    // The file straddles the card's start. The part from the card's start onward
                    // goes into this card, and the rest, ending 1 ms earlier, is matched against
                    // older cards. E.g. a file from 09:58 to 10:03 against a card starting 10:00
                    // puts 10:00–10:03 here and continues with 09:58–09:59:59.999.
                    if (fractionCloudFile.stopTime > card.getStartTime() && fractionCloudFile.startTime < card.getStartTime()) {
                        val connectedFile = CloudFile()
                        connectedFile.copyWithLabel(fractionCloudFile)
                        connectedFile.startTime = card.getStartTime()
                        card.addNoActivityFile(connectedFile)
                        fractionCloudFile.stopTime = card.getStartTime() - 1
                        startIndex++
                        continue
                    }
                }
                // Reached when the file fits no further card or the cards run out; the search
                // point falls back to the last skipped card.
                startIndex = lastIndex
                break
            }
        }
        // Old cards move to lastCards and the new ones take their place in one locked step. The
        // cached lookup card is cleared because it may no longer be in the list.
        synchronized(this) {
            lastCards.clear()
            lastCards.addAll(recordCards)
            recordCards.clear()
            recordCards.addAll(intCard)
            lastOsdCard = null
        }

    }


    /**
     * Adds a card to the list, cutting any empty stretch into pieces aligned to ten-minute
     * (CARD_MINS) boundaries of epoch time, and sets each piece's merginBottom. Cards without
     * footage (cloud start 0) are inserted at the front, newest first; cards with footage and
     * their filler pieces are appended at the end.
     */
    private fun splitNoActicityCard(mergin: RecordCard, recordCards: MutableList<RecordCard>) {
        if (mergin.getCloudStartTime() == 0L) {
            val mip_mins = CARD_MINS.toLong()
            // The range is split only when it spans more than one ten-minute boundary. E.g. with
            // start 0 and stop 1,800,000 the test gives 3 - 0 > 1, so the pieces
            // 1,200,001–1,800,000, 600,001–1,200,000 and 1–600,000 are made, and the loop ends
            // once the stop reaches 0. A range of 0 to 900,000 gives 1 - 0 and stays whole.
            if (mergin.getStopTime() / mip_mins - (mergin.getStartTime() + 1).div(mip_mins) > 1) {
                var tempStop = mergin.getStopTime()
                val tempStart = mergin.getStartTime()
                var tempStart_mins = tempStop - tempStop % mip_mins + 1//整
                // When the stop lies exactly on a boundary, the first piece covers the full ten
                // minutes below it.
                if (tempStart_mins >= tempStop) {
                    tempStart_mins = tempStop - mip_mins + 1
                }
                if (tempStart_mins < tempStart) {
                    tempStart_mins = tempStart
                }
                var i = 0
                while (tempStart_mins >= tempStart && tempStop > tempStart_mins) {
                    val join = RecordCard(tempStop, tempStart_mins)
                    join.merginBottom = mesureBottomMerge(join)
                    // Inserting at a rising index keeps the pieces newest first, ahead of the
                    // cards already in the list.
                    recordCards.add(i, join)
                    i++
                    tempStop = tempStart_mins - 1
                    tempStart_mins = tempStop - mip_mins + 1
                    if (tempStart_mins < tempStart) {
                        tempStart_mins = tempStart
                    }
                }
            } else {
                mergin.merginBottom = mesureBottomMerge(mergin)
                recordCards.add(0, mergin)
            }
        } else {
            val mip_mins = CARD_MINS.toLong()
            // With footage, only the stretch between the card's start bound and its cloud start
            // can be split. E.g. with cloud start 1,850,000 and start 0, the card is cut to begin
            // at 1,800,001, and the empty cards 1,200,001–1,800,000, 600,001–1,200,000 and
            // 1–600,000 follow it.
            if ((mergin.getCloudStartTime() - 1).div(mip_mins) - (mergin.getStartTime() + 1).div(mip_mins) > 1) {
                val tempStop = mergin.getStopTime()
                var tempStart_mins = mergin.getCloudStartTime() - mergin.getCloudStartTime() % mip_mins + 1//整
                val tempStart = mergin.getStartTime()
                mergin.setStartTime(tempStart_mins)
                mergin.merginBottom = mesureBottomMerge(mergin)
                recordCards.add(mergin)
                var tempStop_change = tempStart_mins - 1
                tempStart_mins = tempStop_change - mip_mins + 1
                if (tempStart_mins < tempStart) {
                    tempStart_mins = tempStart
                }
                while (tempStart_mins >= tempStart && tempStop_change > tempStart_mins) {
                    val preCard = RecordCard(tempStop_change, tempStart_mins)
                    preCard.merginBottom = mesureBottomMerge(preCard)
                    recordCards.add(preCard)
                    tempStop_change = tempStart_mins - 1
                    tempStart_mins = tempStop_change - mip_mins + 1
                    if (tempStart_mins < tempStart) {
                        tempStart_mins = tempStart
                    }
                }
            } else {
                mergin.merginBottom = mesureBottomMerge(mergin)
                recordCards.add(mergin)
            }
        }

    }


    /**
     * Takes a card index, not an adapter position, and returns null for any index outside the
     * current cards.
     */
    public fun getRecordCard(position: Int): RecordCard? {
        var realCard: RecordCard
        synchronized(this) {
            if (position >= recordCards.size || position < 0) {
                return null
            }
            realCard = recordCards[position]
        }

        return realCard
    }


    /**
     * Card index plus the pixel offset of a time, measured down from the card's top edge, which
     * stands for the card's stop time.
     */
    public class PositionInCard {
        var position: Int = 0
        var offset: Int = 0
    }

    /**
     * Returns the card that covers a playback time, and the time's offset within it. The cached
     * card is tried first; otherwise a binary search runs over the newest-first list, so a card
     * starting after the time sends the search to higher indexes. Returns null when no card covers
     * the time.
     */
    public fun getCardPosition(osdTime: Long): PositionInCard? {
        synchronized(this) {
            val lastCard: RecordCard?
            if (lastOsdCard != null && osdTime <= lastOsdCard!!.getStopTime() && osdTime >= lastOsdCard!!.getStartTime()) {
                lastCard = lastOsdCard
                val positionInCard = PositionInCard()
                positionInCard.position = recordCards.indexOf(lastOsdCard)
                if (lastCard!!.cardType == 2 || lastCard.cardType == -1) {
                    // The offset is the time's share of the card's span, multiplied by the full
                    // row height (row plus bottom margin). E.g. a 600,000 ms card with a 136 px
                    // row and a 1,424 px margin puts a time 150,000 ms before its stop at 150,000
                    // × 1,560 / 600,000 = 390 px.
                    positionInCard.offset = ((lastCard.getStopTime() - osdTime) * (height + lastCard.merginBottom) / (lastCard.getStopTime() - lastCard.getStartTime())).toInt()
                } else {
                    positionInCard.offset = ((lastCard.getStopTime() - osdTime) * (noActivityHeight + lastCard.merginBottom) / (lastCard.getStopTime() - lastCard.getStartTime())).toInt()
                }

                // indexOf gives -1 when the cached card is no longer in recordCards.
                if (positionInCard.position == -1) {
                    LogUtil.debugLog(TAG, "getCardPosition time $osdTime, lastOsdCard not null. position -1")
                    return null
                }

                return positionInCard
            } else {
                //二分查找position
                var min = 0
                var max = recordCards.size - 1

                while (min <= max) {
                    val mid = (max + min) / 2
                    val midCard = recordCards[mid]
                    if (midCard.getStartTime() > osdTime) {
                        min = mid + 1
                    } else if (midCard.getStopTime() < osdTime) {
                        max = mid - 1
                    } else {
                        // The found card becomes the cache, so the next call for a time inside it
                        // skips the search.
                        lastOsdCard = midCard
                        val positionInCard = PositionInCard()
                        if (mid != -1) {
                            positionInCard.position = mid
                            if (midCard.cardType == 2 || midCard.cardType == -1) {
                                positionInCard.offset = ((midCard.getStopTime() - osdTime) * (height + midCard.merginBottom) / (midCard.getStopTime() - midCard.getStartTime())).toInt()
                            } else {
                                positionInCard.offset = ((midCard.getStopTime() - osdTime) * (noActivityHeight + midCard.merginBottom) / (midCard.getStopTime() - midCard.getStartTime())).toInt()
                            }
                            return positionInCard
                        }
                        LogUtil.debugLog(TAG, "getCardPosition time $osdTime, mid -1")
                        break
                    }
                }
                return null
            }

        }

    }


    /**
     * Type 2 cards grow in proportion to their duration: 78 dp (ITEM_VIEW_HEIGHT +
     * ITEM_VIEW_DISTANCE) per minute, converted with dip2px and multiplied by zoom, minus the row
     * height, and never less than distance. Type -1 cards get distance and all other types get 0.
     * E.g. a ten-minute card at zoom 1 covers about 780 dp, and its margin is that value
     * converted, minus height.
     */
    fun mesureBottomMerge(recordCard: RecordCard): Int {
        var merginBottom = 0
        if (recordCard.cardType == 2) {
            merginBottom = (CommonUtils.dip2px(context,
                    (recordCard.getStopTime() - recordCard.getStartTime()).toFloat() * (ITEM_VIEW_HEIGHT + ITEM_VIEW_DISTANCE) / MINS) * zoom).toInt() - height
            merginBottom = if (merginBottom < distance) distance else merginBottom
        } else if (recordCard.cardType == -1) {
            merginBottom = distance
        }
        return merginBottom
    }

    /**
     * Position 0 is the header and the last position is the footer while those rows are on. Any
     * other position is shifted by one for the header before it indexes recordCards.
     */
    public override fun getItemViewType(position: Int): Int {
        if (position == 0 && isSupportHeader) {
            return TYPE_HEADER
        }

        if (position == getItemCount() - 1 && isSupportFooter) {
            return TYPE_FOOTER
        }
        var index = position
        if (isSupportHeader) {
            index -= 1
        }
        val recordCard = recordCards.get(index)

        // Types 2 and -1 get full-height rows; every other type gets the short row.
        if (recordCard.cardType == 2 || recordCard.cardType == -1) {
            return TYPE_ACTIVITY
        } else {
            return TYPE_NOACTIVITY
        }
    }


    public fun getLocalFilter(): DeviceFilterInfo? {
        return mDeviceFilterInfo

    }

    public fun setLocalFilter(deviceFilterInfo: DeviceFilterInfo?) {
        mDeviceFilterInfo = deviceFilterInfo
        notifyDataSetChanged()
    }

    public fun setListener(listener: VideosAdapterListener) {
        mListener = listener
    }

    /**
     * 获取云视频卡片的数量
     * @return
     */
    public fun getRecordCardCount(): Int {
        // Counts cards only, without the header or footer rows.
        return recordCards.size
    }

    /**
     * Callbacks to the host: the playback start time for a cover click, a file still missing
     * detail while its cover is built, and a card's detections with its files.
     */
    public interface VideosAdapterListener {
        public fun onClickCover(playTime: Long)

        public fun onGetDetailInfo(cloudFile: CloudFile)

        public fun onClickDetection(detections: List<DetectionInfo>, cloudFileInCard: List<CloudFile>)

    }

    /**
     * Every preload uses the activity row size, whatever the card's type.
     */
    public override fun getPreloadSize(item: RecordCard, adapterPosition: Int, perItemPosition: Int): IntArray? {
        return intArrayOf(width, height)
    }

    public override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Turns an adapter position into at most one card; the header and footer positions give an
     * empty list.
     */
    public override fun getPreloadItems(position: Int): List<RecordCard> {
        val index = if (isSupportHeader) position - 1 else position
        if (index < 0 || index >= recordCards.size) {
            return mutableListOf()
        }
        return mutableListOf(recordCards.get(index))
    }

    /**
     * The header and footer each add one row to the card count.
     */
    public override fun getItemCount(): Int {

        var itemCount = recordCards.size
        if (isSupportHeader) {
            itemCount += 1
        }
        if (isSupportFooter) {
            itemCount += 1
        }
        return itemCount
    }

    /**
     * Uses the same cover URL rules as loadCover; a card without a cover yields a request for a
     * null model.
     */
    public override fun getPreloadRequestBuilder(item: RecordCard): RequestBuilder<*>? {
        val cloudVideoCoverUrl = getCloudCover(item.getFirstFile())
        if (!TextUtils.isEmpty(cloudVideoCoverUrl)) {
            return mRequestBuilder.load(CloudVideoCoverUrl(cloudVideoCoverUrl))
        }
        return mRequestBuilder.load(null as String?)
    }

    /**
     * Header rows need no binding. Footer rows are resized to the RecyclerView's height minus one
     * row, so the footer and one row together fill the RecyclerView.
     */
    public override fun onBindViewHolder(holder: VideosAdapter.BaseHolder, position: Int) {
        val itemViewType = holder.itemViewType
        if (itemViewType == TYPE_HEADER) {

        } else if (itemViewType == TYPE_FOOTER) {

            // Before the adapter is attached, recyclerView is null and the footer keeps the height
            // set in onCreateViewHolder.
            if (recyclerView != null) {
                val lp = holder.itemView.layoutParams
                lp.height = recyclerView!!.height - height
                holder.itemView.layoutParams = lp
            }
        } else {
            val videosHolder = holder as VideosHolder
            videosHolder.initLabelInfo()
            var recordCard: RecordCard
            if (isSupportHeader) {
                recordCard = recordCards.get(position - 1)
            } else {
                recordCard = recordCards.get(position)
            }
            // Type -1 rows show no cover or duration and clear the tags so clicks are ignored.
            // Types 0 and 1 are hidden. Type 2 rows get the cover, duration and labels.
            when (recordCard.cardType) {
                -1 -> {
                    holder.itemView.visibility = View.VISIBLE
                    videosHolder.mVideoCoverLayout.tag = null
                    videosHolder.mVideoDetectionLayout.tag = null

                    videosHolder.mDuration.visibility = View.INVISIBLE
                    videosHolder.mVideoCoverIv.visibility = View.GONE
                }
                0, 1 -> holder.itemView.visibility = View.GONE
                2 -> {
                    if (isSupportHeader) {
                        // Tags store the card index rather than the adapter position, since the
                        // click handlers index recordCards with it.
                        videosHolder.mVideoCoverLayout.tag = position - 1
                    } else {
                        videosHolder.mVideoCoverLayout.tag = position
                    }
                    if (isSupportHeader) {
                        videosHolder.mVideoDetectionLayout.tag = position - 1
                    } else {
                        videosHolder.mVideoDetectionLayout.tag = position
                    }
                    videosHolder.mVideoCoverIv.visibility = View.VISIBLE
                    videosHolder.itemView.visibility = View.VISIBLE
                    val mistyerTime = recordCard.totleTime
                    videosHolder.mDuration.visibility = View.VISIBLE
                    if (mistyerTime > 0) {
                        // totleTime is in milliseconds and is shown as whole seconds; a value of 0
                        // or less hides the duration.
                        val duationTime = (mistyerTime / 1000).toInt()
                        videosHolder.mDuration.text = EZDateFormat.formatDuration(com.dorrelix.common.utils.EZDateFormat.DurationFormat.QUOTES, duationTime)
                        videosHolder.mDuration.visibility = View.VISIBLE
                    } else {
                        videosHolder.mDuration.visibility = View.INVISIBLE
                    }
                    loadCover(recordCard, videosHolder.mVideoCoverIv)

                    // The detection strip starts hidden and only showLabelInfo shows it; labels
                    // never appear for shared devices.
                    videosHolder.mVideoDetectionLayout.visibility = View.GONE
                    if (!playDataInfo.isShare) {
                        if (recordCard.getLabelCount(CloudFilterEnum.CLOUD_FACE_VIDEOS) > 0) {
                            videosHolder.showLabelInfo(CloudFilterEnum.CLOUD_FACE_VIDEOS, recordCard)
                        }
                        if (recordCard.getLabelCount(CloudFilterEnum.CLOUD_PERSON_VIDEOS) > 0) {
                            videosHolder.showLabelInfo(CloudFilterEnum.CLOUD_PERSON_VIDEOS, recordCard)
                        }
                        if (recordCard.getLabelCount(CloudFilterEnum.CLOUD_CAR_VIDEOS) > 0) {
                            videosHolder.showLabelInfo(CloudFilterEnum.CLOUD_CAR_VIDEOS, recordCard)
                        }
                        if (recordCard.getLabelCount(CloudFilterEnum.CLOUD_PETS_VIDEOS) > 0) {
                            videosHolder.showLabelInfo(CloudFilterEnum.CLOUD_PETS_VIDEOS, recordCard)
                        }
                    }
                }
            }
        }
    }

    /**
     * Activity and no-activity rows share one layout and differ only in row height; only activity
     * rows are trimmed for landscape.
     */
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideosAdapter.BaseHolder {
        if (viewType == TYPE_HEADER) {
            val inflate = LayoutInflater.from(context).inflate(R.layout.playback_component_videos_header_adapter, parent, false)
            return VideosAdapter.HeaderHolder(inflate, width, height)
        } else if (viewType == TYPE_FOOTER) {
            LogUtil.debugLog(TAG, "TYPE_FOOTER parent.height " + parent.height + ", height " + height + ", parent.height - height " + (parent.height - height))
            val inflate = LayoutInflater.from(context).inflate(R.layout.playback_component_videos_footer_adapter, parent, false)
            // The footer's first height uses the parent's current height; onBindViewHolder
            // recomputes it from the attached RecyclerView.
            return VideosAdapter.FooterHolder(inflate, width, parent.height - height)
        } else if (viewType == TYPE_ACTIVITY) {
            val inflate = LayoutInflater.from(context).inflate(R.layout.playback_component_videos_adapter, parent, false)
            val holder = VideosHolder(inflate, width, height)
            if (isLand) {
                holder.usedForLand()
            }
            return holder
        } else {
            val inflate = LayoutInflater.from(context).inflate(R.layout.playback_component_videos_adapter, parent, false)
            val holder = VideosHolder(inflate, width, noActivityHeight)
            return holder
        }

    }


    /**
     * 设置倍数
     * @param scale
     */
    fun setZoomScale(scale: Float) {
        // Zoom changes the grouping gap and the card margins, so all cards are rebuilt from the
        // stored files.
        this.zoom = scale
        loadRecordCardFromFiles()
    }


    /**
     * Walks the previous and current lists together by stop time. A matching stop time reports
     * item i as changed, and an old stop time below the current card's reports item i as removed.
     * An old stop time above it moves forward in the new list. i counts positions in lastCards.
     */
    fun notifyRemoved() {
        var j = 0
        val length2 = recordCards.size
        var startIndex = 0
        var i = 0
        for (recordCard in lastCards) {
            if (startIndex <= length2 - 1) {
                j = startIndex
                while (true) {
                    if (recordCard.getStopTime() == recordCards.get(j).getStopTime()) {
                        j++
                        notifyItemChanged(i)
                    } else if (recordCard.getStopTime() < recordCards.get(j).getStopTime()) {
                        notifyItemRemoved(i)
                    } else {
                        // When the new list runs out, this old card gets no notification and
                        // startIndex stays where it was.
                        if (j == length2 - 1) {
                            break
                        } else {
                            j++
                            continue
                        }
                    }
                    startIndex = j
                    break
                }
            }
            i++
        }
    }

    /**
     * Rebinds the last adapter row, which is the footer while footers are on, so its height
     * follows a new RecyclerView height; with no cards nothing happens.
     */
    fun recycleViewHeightChange() {
        var position = recordCards.size
        if (position == 0) {
            return
        }
        if (isSupportHeader) {
            position += 1
        }
        if (isSupportFooter) {
            position += 1
        }
        position -= 1
        LogUtil.debugLog(TAG, "recycleViewHeightChange. position " + position)
        notifyItemChanged(position)
    }

    companion object {
        /**
         * Sizes in dp, converted to pixels in the constructor.
         */
        const val ITEM_VIEW_DISTANCE = 10
        const val ITEM_VIEW_HEIGHT = 68
        const val ITEM_VIEW_NOACTIVITY_HEIGHT = 13
        /**
         * Time constants are in milliseconds: MINS is 60,000, HOUR_MINS 3,600,000, DAY_MINS
         * 86,400,000 and CARD_MINS 600,000, the ten-minute size of split cards.
         */
        const val MINS = 60 * 1000
        const val HOUR_MINS = 60 * MINS

        const val DAY_MINS = 24 * HOUR_MINS

        const val CARD_MINS = 10 * MINS
        const val TAG = "Playback_VideosAdapter"
    }
}
