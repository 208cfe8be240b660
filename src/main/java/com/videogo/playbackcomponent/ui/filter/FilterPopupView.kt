/*
 * Shows a bottom popup listing the cloud-recording filters one device supports, with at most one
 * chosen, and hands the chosen filter back through FilterPopupViewInterface. The init block builds
 * filterList from the device's capabilities, then binds the layout and attaches FilterAdapter. The
 * adapter and row holders share filterList: a row click toggles its selector view, and
 * FilterAdapter.onItemClick mirrors that into the list. show() opens the popup and fades the
 * activity. onClick handles the cancel, OK and warning-banner views, and OK reads the selection
 * through buildFilterInfo.
 */
package com.videogo.playbackcomponent.ui.filter

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.videogo.back.R
import com.videogo.playbackcomponent.data.filter.CloudFilterEnum
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.reactnative.navigator.RNDeviceNavigator
import com.videogo.stat.HikStat
import com.videogo.util.CommonUtils
import com.videogo.util.LocalInfo
import com.videogo.util.WebUtil

class FilterPopupView(
        inflater: LayoutInflater,
    private val playDataInfo: IPlayDataInfo,
    private var filterInfo: CloudFilterEnum?,
    private var alarmServiceStatus: Int) {

    /**
     * Null except while shown; show() creates a new PopupWindow and dismiss() sets this back to
     * null.
     */
    internal var popupWindow: PopupWindow? = null
    private val mLayout: ViewGroup
    lateinit var mainRecycleView: RecyclerView
    lateinit var exceptionLayout: RelativeLayout
    lateinit var exceptionTv: TextView

    private val context: Context
    internal var mListener: FilterPopupViewInterface? = null

    private var filterList: MutableList<FilterData> = mutableListOf()

    private val filterAdapter: FilterAdapter

    interface FilterPopupViewInterface {
        fun onDismiss()

        fun onFilter(filterInfo: CloudFilterEnum?)
    }

    /**
     * ButterKnife.bind must run before showException, because showException touches the lateinit
     * exceptionTv and exceptionLayout and would throw if they were still unset.
     */
    init {
        context = inflater.getContext()
        filterAdapter = FilterAdapter()

        initData()
        mLayout = inflater.inflate(R.layout.filter_popup_layout, null) as ViewGroup
        ButterKnife.bind(this, mLayout)

        showException()

        mainRecycleView.layoutManager = LinearLayoutManager(context)
        mainRecycleView.adapter = filterAdapter
    }

    fun setListener(listener: FilterPopupViewInterface?) {
        mListener = listener
    }

    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    fun onClick(v: View?) {
        val id = v?.id;
        when (id) {
            R.id.filter_title_cancel_btn -> {
                HikStat.onEvent(13200)
                dismiss()
            }
            R.id.filter_title_ok_btn -> {
                HikStat.onEvent(13205)
                dismiss()
                // filterInfo is overwritten even when no row is selected, in which case null is
                // passed to the listener.
                filterInfo = buildFilterInfo()
                mListener?.onFilter(filterInfo)
            }
            R.id.filter_popup_exception_layout -> {
                // Only statuses 0 and 2 report an event, but the service page opens for every
                // status.
                when (alarmServiceStatus) {
                    0 -> {
                        HikStat.onEvent(13347)
                    }
                    2 -> {
                        HikStat.onEvent(13348)
                    }
                    else -> {
                    }
                }
                // The LocalInfo flag picks between the React Native alert screen and the web
                // service page, both opened for the same serial and channel.
                if (LocalInfo.getInstance().isHumenDetectionServerRn) {
                    RNDeviceNavigator.startRNServiceSmartAlert(context,
                        playDataInfo.getPlayDeviceSerial(), playDataInfo.getPlayChannelNo(),
                        3006)
                } else {
                    WebUtil.openHumanDetectionService(context,
                        playDataInfo.getPlayDeviceSerial(),
                        playDataInfo.getPlayChannelNo())
                }
            }
       }
    }

    /**
     * Rebinding every row makes onBindViewHolder apply the new status, disabling or enabling the
     * person, car and pet rows.
     */
    fun updateAlarmServiceStatus(alarmServiceStatus: Int) {
        this.alarmServiceStatus = alarmServiceStatus;
        showException()
        filterAdapter.notifyDataSetChanged()
    }

    /**
     * PopupWindow.dismiss fires the listener set in show(), which restores the window and calls
     * onDismiss.
     */
    private fun dismiss() {
        if (null != popupWindow) {
            popupWindow!!.dismiss()
            popupWindow = null
        }
    }

    /**
     * The context must be an Activity, or the cast below throws ClassCastException. The popup is
     * full width, 350dp high and not focusable.
     */
    fun show(parent: View) {
        popupWindow = PopupWindow(mLayout, ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(context, 350f), false)
        popupWindow!!.animationStyle = R.style.popwindowUpAnim
        popupWindow!!.isOutsideTouchable = true

        popupWindow!!.showAtLocation(parent, Gravity.BOTTOM, 0, 0)

        val activity = context as Activity
        val window = activity.window
        val params = window.attributes

        // An alpha of 0.4 fades the whole activity window behind the popup; the dismiss listener
        // sets it back to 1 and clears the dim flag.
        params.alpha = .4f

        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        activity.window.attributes = params

        popupWindow!!.setOnDismissListener {
            val window = activity.window
            val params = window.attributes
            params.alpha = 1f
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            activity.window.attributes = params

                mListener?.onDismiss()
        }
    }

    /**
     * Rows are added in a fixed order: face, then person, car and pets. The face row needs
     * getSupportFaceService() == 1, and the other three all need supportHumanService(). Each row
     * starts selected only when its type equals filterInfo. Example: with both supported and
     * filterInfo CLOUD_CAR_VIDEOS, the list has four rows and index 2 is selected. With neither
     * supported, the list is empty.
     */
    private fun initData() {
        val supportFaceService = playDataInfo.getSupportFaceService()
        if (supportFaceService == 1) {
            val filterData = FilterData("\u4eba\u8138\u5f55\u50cf", filterInfo == CloudFilterEnum.CLOUD_FACE_VIDEOS, CloudFilterEnum.CLOUD_FACE_VIDEOS)
            filterList.add(filterData)
        }
        if (playDataInfo.supportHumanService()) {
            val filterDataPerson = FilterData("\u6709\u4eba\u51fa\u73b0\u7684\u5f55\u50cf", filterInfo == CloudFilterEnum.CLOUD_PERSON_VIDEOS, CloudFilterEnum.CLOUD_PERSON_VIDEOS)
            filterList.add(filterDataPerson)

            val filterDataCar = FilterData("\u6709\u8f66\u51fa\u73b0\u7684\u5f55\u50cf", filterInfo == CloudFilterEnum.CLOUD_CAR_VIDEOS, CloudFilterEnum.CLOUD_CAR_VIDEOS)
            filterList.add(filterDataCar)

            val filterDataPets = FilterData("\u5ba0\u7269\u51fa\u73b0\u7684\u5f55\u50cf", filterInfo == CloudFilterEnum.CLOUD_PETS_VIDEOS, CloudFilterEnum.CLOUD_PETS_VIDEOS)
            filterList.add(filterDataPets)
        }
    }

    /**
     * The banner appears only for devices with the human service and only for statuses 0, 2 and 3;
     * every other case hides it.
     */
    private fun showException() {
        if (playDataInfo.supportHumanService()) {
            // 0: not supported, 2: service off, 3: service expired
            when (alarmServiceStatus) {
                0 -> {
                    exceptionTv.text = context.getString(R.string.playback_filter_service_nosupport)
                    exceptionLayout.visibility = View.VISIBLE
                }
                2 -> {
                    exceptionTv.text = context.getString(R.string.playback_filter_service_off)
                    exceptionLayout.visibility = View.VISIBLE
                }
                3 -> {
                    exceptionTv.text = context.getString(R.string.playback_filter_service_expired)
                    exceptionLayout.visibility = View.VISIBLE
                }
                else -> {
                    exceptionLayout.visibility = View.GONE
                }

            }
        } else {
            exceptionLayout.visibility = View.GONE
        }
    }

    /**
     * Returns the type of the first selected row and reports one event for that type, or returns
     * null when nothing is selected.
     */
    fun buildFilterInfo(): CloudFilterEnum? {
        var filterEnum: CloudFilterEnum? = null
        for (item in filterList) {
            if (item.selected) {
                filterEnum = item.filterType
                when (item.filterType) {
                    CloudFilterEnum.CLOUD_PERSON_VIDEOS ->
                        HikStat.onEvent(13202) //人体筛选
                    CloudFilterEnum.CLOUD_FACE_VIDEOS ->
                        HikStat.onEvent(13201) //人脸筛选
                    CloudFilterEnum.CLOUD_CAR_VIDEOS ->
                        HikStat.onEvent(13203) //车辆筛选
                    CloudFilterEnum.CLOUD_PETS_VIDEOS ->
                        HikStat.onEvent(13345) //宠物筛选
                    else -> {
                    }
                }
                break
            }
        }
        return filterEnum
    }

    /**
     * Inner, so it reads the popup's filterList, context and alarmServiceStatus directly.
     */
    inner class FilterAdapter : RecyclerView.Adapter<FilterItemViewHolder>(), FilterItemViewHolder.FilterItemVHListener {

        /**
         * The holder has already flipped its own selector view, so this only updates the data.
         * When a row becomes selected, each other selected row is cleared and rebound with
         * notifyItemChanged; the clicked row needs no rebind. Example: row 0 selected, click row
         * 2, and row 0 is cleared and redrawn while row 2 becomes true. A deselect only clears the
         * clicked position after a bounds check.
         */
        override fun onItemClick(position: Int, selecter: Boolean) {
            if (selecter) {
                //当前点击的设置为true，其余设置为false
                for (i in 0 until filterList.size) {
                    if (i == position) {
                        filterList[position].selected = true
                    } else if (filterList[i].selected) {
                        filterList[i].selected = false
                        filterAdapter.notifyItemChanged(i)
                    }
                }
            } else {
                if (position >= 0 && position < filterList.size) {
                    filterList[position].selected = false
                }
            }
        }

        override fun getItemCount(): Int {
            return filterList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
            val itemLayoutView = LayoutInflater.from(context).inflate(
                R.layout.filter_main_item_layout, parent, false)
            // Every row is given a fixed height of 60dp, which the holder applies.
            val itemHeight = CommonUtils.dip2px(context, 60f)

            return FilterItemViewHolder(itemLayoutView, itemHeight)
        }

        override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
            if (position >= filterList.size) {
                return
            }
            val data = filterList[position]
            holder.setLeft(data.filter)
            holder.setSelecter(data.selected)
            holder.setFilterItemVHListener(this)
            // The tag is read back by the row's click listener as its position, so it is refreshed
            // on every bind.
            holder.itemView.tag = position

            // Only the person, car and pet rows depend on the alarm service; this block never
            // disables the face row.
            if (data.filterType == CloudFilterEnum.CLOUD_PERSON_VIDEOS
                    || data.filterType == CloudFilterEnum.CLOUD_CAR_VIDEOS
                    || data.filterType == CloudFilterEnum.CLOUD_PETS_VIDEOS) {

                when (alarmServiceStatus) {
                    0,
                    2,
                    3 -> {
                        // Clearing data.selected as well as the view matters because
                        // buildFilterInfo reads the data, not the views.
                        holder.enableItem(false)
                        holder.setSelecter(false)
                        data.selected = false
                    }
                    else -> holder.enableItem(true)
                }
            }
        }
    }

    /**
     * The height is applied only when positive, by changing the layout params in place.
     */
    class FilterItemViewHolder(itemView: View, height: Int) : RecyclerView.ViewHolder(itemView) {
        lateinit var itemSelecter: View

        lateinit var itemLeft: TextView

        var mListener: FilterItemVHListener? = null

        interface FilterItemVHListener {
            fun onItemClick(position: Int, selecter: Boolean)
        }

        init {
            ButterKnife.bind(this, itemView)

            if (height > 0) {
                val layoutParams = itemView.layoutParams
                layoutParams.height = height
            }

            // Clicks are ignored while the selector is disabled. Otherwise the selected state
            // flips and the new state is reported together with the position taken from the row
            // tag.
            itemView.setOnClickListener {
                if (itemSelecter.isEnabled) {
                    setSelecter(!itemSelecter.isSelected)
                    mListener?.onItemClick(it.tag as Int, itemSelecter.isSelected)
                }
            }
        }

        /**
         * Besides blocking clicks, a disabled row has its text switched from color c33 to ccc.
         */
        fun enableItem(isEnable: Boolean) {
            itemSelecter.isEnabled = isEnable

            itemLeft.setTextColor(if (isEnable) ContextCompat.getColor(itemView.context, R.color.c33) else ContextCompat.getColor(itemView.context, R.color.ccc))
        }


        fun setFilterItemVHListener(listener: FilterItemVHListener) {
            mListener = listener
        }

        fun setLeft(left: String) {
            this.itemLeft.text = left
        }

        fun setSelecter(isSelecter: Boolean) {
            itemSelecter.isSelected = isSelecter
        }
    }
}
