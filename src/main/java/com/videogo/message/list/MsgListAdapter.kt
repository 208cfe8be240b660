/*
 * Shows a message list as a pinned-section ListView: date header rows (Calendar) are interleaved
 * with message rows (MsgInfo). setList builds that mixed list from messages and keeps check marks
 * only for messages that are still present. getView inflates or reuses a row, and setView fills
 * it. Image loading, reading and deleting are passed to the presenter. Clicks, swipe buttons and
 * the context menu feed the OnClickListener callbacks and a check-mode selection map that is
 * capped at MAX_EDIT_NUM. updateSingleRow redraws a single visible row, either in part from Bundle
 * keys or in full.
 */
package com.videogo.message.list

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.videogo.common.MsgType
import com.videogo.data.device.DeviceDataSource
import com.videogo.data.device.DeviceRepository
import com.videogo.glide.decrypt.DecryptFileInfo
import com.videogo.message.R
import com.videogo.model.v3.device.DeviceInfo
import com.videogo.model.v3.message.MsgInfo
import com.videogo.stat.HikStat
import com.videogo.util.CommonUtils
import com.videogo.util.DateTimeUtil
import com.videogo.util.EZDateFormat
import com.videogo.widget.AlertImageView
import com.videogo.widget.PinnedSectionListView
import com.videogo.widget.VerticalCenterSpan
import com.videogo.widget.recyclerview.EZRecyclerViewItem
import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * @Description: 消息列表
 */
class MsgListAdapter(val mActivity: Activity, val type: Int, val mPresenter: MsgListContract.Presenter) : BaseAdapter(),
    View.OnClickListener, View.OnCreateContextMenuListener, PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * Menu ids used by onCreateContextMenu, and the cap on checked messages that checkAll,
     * getCheckedAllIds and isCheckMaxCount enforce; these are mutable, so changing them affects
     * every adapter.
     */
    companion object {
        var MENU_READ_ID = 2
        var MENU_DEL_ID = 3
        var MAX_EDIT_NUM = 50
    }

    /**
     * Receives row clicks, checkbox toggles, long presses and the max-reached signal; every call
     * site null-checks it, so events are dropped until setOnClickListener is called.
     */
    private var mOnClickListener: OnClickListener? = null
    private var mCheckMode = false
    /**
     * Mixed list of Calendar headers and MsgInfo rows; every position, view type and check lookup
     * indexes into it.
     */
    private var mObjects: List<Any> = ArrayList()
    /**
     * Check state per message, keyed by the MsgInfo object itself; absent keys count as unchecked.
     */
    private var mCheckStates: MutableMap<MsgInfo, Boolean> = HashMap()
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, so Calendar.SUNDAY (1) reads entry 0.
     */
    private var mWeekdayNames = mActivity.resources.getStringArray(R.array.msg_list_weekdays)
    private var mNoMenu = false
    /**
     * Last swipeable row the user touched, so that row can be reset when another row is touched or
     * after a swipe button acts.
     */
    private var mCurScrollItem: EZRecyclerViewItem? = null

    /**
     * Binds one row. Type 0 writes only the header's date text. Type 1 fills every message view
     * and tags the clickable views with the position that onClick and onCreateContextMenu read
     * back.
     */
    private fun setView(viewType: Int, viewHolder: ViewHolder, position: Int) {
        if (mActivity.isFinishing) {
            return
        }
        var hasImage = true
        // Header rows show the localized "today" text for the current date, or otherwise the
        // formatted month/day followed by the weekday name.
        if (viewType == 0) {
            val calendar = getItem(position) as Calendar
            if (DateTimeUtil.isSameDate(calendar, Calendar.getInstance())) {
                val string = mActivity.getString(R.string.message_messageListPage_Today)
                viewHolder.timeText!!.text = string
            } else {
                val format =
                    mActivity.getString(R.string.message_messageListPage_SelectedDate)
                // Calendar.MONTH is zero-based, so March (2) is printed as 3.
                val date = String.format(format, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
                val text = SpannableString("$date ${mWeekdayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]}")
                // The span starts at date.length, so it covers only the space and the weekday name
                // and leaves the date part unchanged.
                text.setSpan(VerticalCenterSpan(VerticalCenterSpan.sp2px(mActivity, 14f)), date.length, text.length, 17)
                viewHolder.timeText!!.text = text
            }
        } else {
            // In check mode the swipe area is given zero width, so the read/delete buttons cannot
            // be revealed; otherwise it is 200dp.
            viewHolder.scrollItem!!.setRightLayoutWidth(if (mCheckMode) 0 else CommonUtils.dip2px(mActivity, 200f))
            viewHolder.scrollItem!!.apply()
            // 恢复正常状态状态
            val msgInfo = getItem(position) as MsgInfo
            viewHolder.imageProgress!!.visibility = View.GONE
            // The position tag is refreshed on every bind because the views are recycled; stale
            // tags would make clicks act on the wrong message.
            viewHolder.scrollItem!!.setTag(R.id.tag_key_position, position)
            viewHolder.layout!!.setTag(R.id.tag_key_position, position)
            viewHolder.readedBtn!!.setTag(R.id.tag_key_position, position)
            viewHolder.deleteBtn!!.setTag(R.id.tag_key_position, position)
            viewHolder.check!!.setTag(R.id.tag_key_position, position)
            viewHolder.check!!.visibility = if (mCheckMode) View.VISIBLE else View.GONE
            // The check indicator uses isSelected rather than a checked state, and it is read only
            // in check mode.
            if (mCheckMode) {
                val aBoolean = mCheckStates[msgInfo]
                viewHolder.check!!.isSelected = aBoolean ?: false
            }
            viewHolder.type!!.text = if (!TextUtils.isEmpty(msgInfo.title)) msgInfo.title else ""
            // The message type comes from the adapter's type, not from the message, so every row
            // in one adapter takes the same branches below.
            val msgType = MsgType.getMsgType(type)
            val deviceInfo = DeviceRepository.getDevice(msgInfo.serial, *DeviceDataSource.ALL_FILTER).local() as DeviceInfo?
            val extInfo = msgInfo.extInfo
            // For doorbell calls, the device-name line shows the call result instead of a name: 3
            // maps to the cancelled text, 2 to the answered text, and 1 or any other value to the
            // unanswered text. Each result has its own color.
            if (msgType === MsgType.DOORBELL_CALL && extInfo != null) {
                val callStatus = extInfo.callingStatus
                when (callStatus) {
                    3 -> {
                        viewHolder.deviceName!!.setText(R.string.message_messageListPage_OtherPartyCancelled)
                        viewHolder.deviceName!!.setTextColor(mActivity.resources.getColor(R.color.brand_color))
                    }
                    2 -> {
                        viewHolder.deviceName!!.setText(R.string.message_messageListPage_Answered)
                        viewHolder.deviceName!!.setTextColor(mActivity.resources.getColor(R.color.tertiary_label_color))
                    }
                    1 -> {
                        viewHolder.deviceName!!.setText(R.string.message_messageListPage_Unanswered)
                        viewHolder.deviceName!!.setTextColor(mActivity.resources.getColor(R.color.brand_color))
                    }
                    else -> {
                        viewHolder.deviceName!!.setText(R.string.message_messageListPage_Unanswered)
                        viewHolder.deviceName!!.setTextColor(mActivity.resources.getColor(R.color.brand_color))
                    }
                }
            } else {
                // Name fallback order: the sender, then the locally known device's name, then the
                // serial, then the detail text.
                viewHolder.deviceName!!.setTextColor(mActivity.resources.getColor(R.color.tertiary_label_color))
                if (!TextUtils.isEmpty(msgInfo.from)) {
                    viewHolder.deviceName!!.text = msgInfo.from
                } else if (deviceInfo != null) {
                    viewHolder.deviceName!!.text = deviceInfo.name
                } else if (!TextUtils.isEmpty(msgInfo.serial)) {
                    viewHolder.deviceName!!.text = msgInfo.serial
                } else {
                    viewHolder.deviceName!!.text = msgInfo.detail
                }
            }

            //显示检测类型标签
            if (msgInfo.extInfo != null && msgInfo.extInfo.isListPageShowTagInfo == 1
                && !TextUtils.isEmpty(msgInfo.extInfo.showInfo)
            ) {
                viewHolder.detectionType!!.visibility = View.VISIBLE
                viewHolder.detectionType!!.text = msgInfo.extInfo.showInfo
            } else {
                viewHolder.detectionType!!.visibility = View.GONE
            }
            // A positive time enables the label, but the text is built from timeStr: "yyyy-MM-dd
            // HH:mm:ss" is reduced to "HH:mm", so 14:05:33 shows 14:05.
            if (msgInfo.time > 0L) {
                viewHolder.timeText!!.text = EZDateFormat.format(
                    "HH:mm",
                    EZDateFormat.parse("yyyy-MM-dd HH:mm:ss", msgInfo.timeStr)
                )
            } else {
                viewHolder.timeText!!.text = null
            }
            // INVISIBLE rather than GONE keeps the layout width the same whether or not the unread
            // dot is shown.
            viewHolder.unread!!.visibility = if (msgInfo.state == 0) View.VISIBLE else View.INVISIBLE
            val subTypeShowType = mPresenter.getMsgSubTypeShowType(msgInfo.subType)
            // Show types 2 and 3 give a 62x62dp circle (radius equal to half the width) and leave
            // hasImage true. Every other type gets a 110x62dp card with 8dp corners and sets
            // hasImage to false. The presenter receives this flag in each image call below.
            if (subTypeShowType == 2 || subTypeShowType == 3) {
                viewHolder.imageLayout!!.layoutParams.height = CommonUtils.dip2px(mActivity, 62f)
                viewHolder.imageLayout!!.layoutParams.width = CommonUtils.dip2px(mActivity, 62f)
                // Assigning layoutParams back to the view is what makes the new width and height
                // take effect.
                viewHolder.imageLayout!!.layoutParams = viewHolder.imageLayout!!.layoutParams
                viewHolder.imageLayout!!.radius =
                    viewHolder.imageLayout!!.layoutParams.width.toFloat() / 2f
            } else {
                viewHolder.imageLayout!!.layoutParams.height = CommonUtils.dip2px(mActivity, 62f)
                viewHolder.imageLayout!!.layoutParams.width = CommonUtils.dip2px(mActivity, 110f)
                viewHolder.imageLayout!!.layoutParams = viewHolder.imageLayout!!.layoutParams
                viewHolder.imageLayout!!.radius = CommonUtils.dip2px(mActivity, 8f).toFloat()
                hasImage = false
            }
            when {
                msgType === MsgType.FACE_DETECTION -> {
                    mPresenter.loadHeadPic(viewHolder.image!!, viewHolder.imageProgress!!, msgInfo, hasImage, msgType)
                }
                !TextUtils.isEmpty(msgInfo.pic) -> {
                    mPresenter.loadImage(viewHolder.image!!, viewHolder.imageProgress!!, msgInfo, true, hasImage)
                }
                !TextUtils.isEmpty(msgInfo.defaultPic) -> {
                    mPresenter.loadImage(
                        viewHolder.image!!,
                        viewHolder.imageProgress!!,
                        msgInfo.defaultPic,
                        DecryptFileInfo(),
                        hasImage
                    )
                }
                else -> {
                    // An alarm drawable id of 0 counts as "none" and falls through to the
                    // placeholder, which is given 0 as its second resource.
                    if (msgInfo.enumAlarmType != null && msgInfo.enumAlarmType
                            .drawableResId != 0
                    ) {
                        mPresenter.setImageResource(
                            viewHolder.image!!,
                            msgInfo.enumAlarmType.drawableResId, R.drawable.message_list_default_bg_2x, hasImage
                        )
                    } else {
                        mPresenter.setImageResource(viewHolder.image!!, R.drawable.common2_icon_zannweitu2, 0, hasImage)
                    }
                }
            }

            //播放按钮显示
            if (msgType === MsgType.LEAVING_MESSAGE && msgInfo.extInfo != null && msgInfo.extInfo.contentType == 2) {
                //视频类型
                viewHolder.playIcon!!.visibility = View.VISIBLE
            } else {
                viewHolder.playIcon!!.visibility = View.GONE
            }
        }
    }

    /**
     * Marks messages as checked in list order until the cap is reached. For example, with 30
     * already checked and 80 messages, only unchecked ones are added until 50 are checked. If the
     * cap is already met, it only reports onMaxChecked.
     */
    fun checkAll() {
        if (isCheckMaxCount) {
            if (mOnClickListener != null) {
                mOnClickListener!!.onMaxChecked(this)
            }
            return
        }
        for (obj in mObjects) {
            if (obj is MsgInfo) {
                // isCheckMaxCount rescans the whole list on each pass, so this loop costs time
                // proportional to the square of the list size.
                if (isCheckMaxCount) {
                    this.notifyDataSetChanged()
                    return
                }
                mCheckStates[obj] = true
            }
        }
        this.notifyDataSetChanged()
    }

    /**
     * Returns up to MAX_EDIT_NUM messages in list order, whatever their check state; headers are
     * skipped.
     */
    fun getCheckedAllIds(): List<MsgInfo> {
        val result = ArrayList<MsgInfo>()
        for (`object` in mObjects) {
            if (`object` is MsgInfo) {
                if (result.size >= MAX_EDIT_NUM) {
                    break
                }
                result.add(`object`)
            }
        }
        return result
    }

    /**
     * Collects the messages marked true. Iteration follows HashMap order, so the result does not
     * follow list order.
     */
    val checkedIds: List<MsgInfo>
        get() {
            val result = ArrayList<MsgInfo>()
            for (entry in mCheckStates.entries) {
                if (entry.value) {
                    result.add(entry.key)
                }
            }
            return result
        }
    val items: List<Any>
        get() = mObjects

    override fun getCount(): Int {
        return mObjects.size
    }

    /**
     * Positions past the end yield null instead of throwing.
     */
    override fun getItem(position: Int): Any? {
        return if (mObjects.size > position) {
            mObjects[position]
        } else null

    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Gives the message id for message rows and null for date headers.
     */
    fun getItemId(item: Any): String? {
        return if (item is MsgInfo) {
            item.msgId
        } else null

    }

    /**
     * Finds the row with the same msgId, copies the incoming message's data into the stored item,
     * and returns that position. It returns 0 when no row matches.
     */
    fun getItemPosition(msgInfo: MsgInfo): Int {
        for (position in 0 until this.count) {
            val item = getItem(position)
            if (item is MsgInfo) {
                if (TextUtils.equals(item.msgId, msgInfo.msgId)) {
                    item.setMsgInfo(msgInfo)
                    return position
                }
            }
        }
        return 0
    }

    /**
     * Date headers (type 0) are the rows the pinned-section list keeps stuck at the top.
     */
    override fun isItemViewTypePinned(viewType: Int): Boolean {
        return viewType == 0
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    /**
     * Must agree with getViewTypeCount and with the layouts chosen in getView; ListView reuses a
     * convertView only for rows of the same type, which is why the holder cast in getView holds.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mObjects[position] is Calendar) {
            0
        } else {
            1
        }
    }

    /**
     * Flattens messages into headers and rows. A new Calendar header is added whenever a message's
     * date differs from the previous one. For example, two messages on day A and one on day B give
     * [A, m1, m2, B, m3]. It also replaces mCheckStates, keeping only entries for messages that
     * are passed in again.
     */
    fun getItems(msgs: List<MsgInfo>): List<Any> {
        val result: MutableList<Any> = ArrayList()
        //选中状态保存
        val tmpList = mCheckStates
        // The old map is kept in tmpList so that check marks survive the rebuild; messages no
        // longer in the input drop out.
        mCheckStates = HashMap()
        val itemCal: Calendar = Calendar.getInstance()
        var dateTime: Calendar? = null
        try {
            for (msg in msgs) {
                itemCal.timeInMillis = msg.time
                if (dateTime == null || !DateTimeUtil.isSameDate(dateTime, itemCal)) {
                    // itemCal is reused across iterations, so each header must be a clone;
                    // otherwise every header would end up with the last message's time.
                    dateTime = itemCal.clone() as Calendar
                    result.add(dateTime)
                }
                result.add(msg)
                val isChecked = tmpList[msg]
                if (isChecked != null && isChecked) {
                    mCheckStates[msg] = true
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Inflates the scroll-item layout for messages or the time layout for headers. Only new views
     * get their children looked up and listeners attached; a recycled view's holder is reused from
     * its tag.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewType: Int = getItemViewType(position)
        val viewHolder: ViewHolder
        val view: View

        if (convertView == null) {
            viewHolder = ViewHolder()
            if (viewType == 1) {
                view = LayoutInflater.from(mActivity).inflate(R.layout.msg_scroll_item, parent, false)
                viewHolder.check = view.findViewById(R.id.msg_check)
                viewHolder.timeText = view.findViewById(R.id.msg_time)
                viewHolder.deviceName = view.findViewById(R.id.msg_device_name)
                viewHolder.layout = view.findViewById(R.id.msg_layout)
                viewHolder.imageLayout = view.findViewById(R.id.msg_image_layout)
                viewHolder.image = view.findViewById(R.id.msg_image)
                viewHolder.fromTip = view.findViewById(R.id.msg_from_tip)
                viewHolder.from = view.findViewById(R.id.msg_from)
                viewHolder.type = view.findViewById(R.id.msg_type)
                viewHolder.imageProgress = view.findViewById(R.id.msg_image_progress)
                viewHolder.unread = view.findViewById(R.id.msg_unread)
                viewHolder.detectionType = view.findViewById(R.id.msg_detection_type)
                viewHolder.picDisplayText = view.findViewById(R.id.msg_pic_display_text)
                viewHolder.playIcon = view.findViewById(R.id.msg_play_icon)
                viewHolder.scrollItem = view.findViewById(R.id.scroll_item)
                viewHolder.readedBtn = view.findViewById(R.id.readedBtn)
                viewHolder.deleteBtn = view.findViewById(R.id.deleteBtn)
                // The adapter is the single click and context-menu handler for all rows; onClick
                // tells rows apart by view id and the position tag.
                viewHolder.layout!!.setOnCreateContextMenuListener(this)
                viewHolder.layout!!.setOnClickListener(this)
                viewHolder.readedBtn!!.setOnClickListener(this)
                viewHolder.deleteBtn!!.setOnClickListener(this)
                // Returning false leaves the touch for the scroll item to handle; the listener
                // only calls apply() on the previously touched row before recording this one.
                viewHolder.scrollItem!!.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        val curScrollItem = mCurScrollItem
                        if (curScrollItem != null && curScrollItem != v) {
                            curScrollItem.apply()
                        }
                        mCurScrollItem = v as EZRecyclerViewItem
                        return false
                    }
                })
                // onClick's msg_layout branch reads this holder to reach the row's check view.
                viewHolder.layout!!.tag = viewHolder
            } else {
                view = LayoutInflater.from(mActivity).inflate(R.layout.msg_list_time, parent, false)
                viewHolder.timeText = view.findViewById(R.id.msg_time)
                viewHolder.timeItemLayout = view.findViewById(R.id.time_layout)
            }
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }
        setView(viewType, viewHolder, position)
        return view
    }

    /**
     * True when every message is checked; a list with no messages also returns true.
     */
    val isCheckAll: Boolean
        get() {
            for (obj in mObjects) {
                if (obj is MsgInfo) {
                    val aBoolean = mCheckStates[obj]
                    if (aBoolean != null && aBoolean) {
                        continue
                    }
                    return false
                }
            }
            return true
        }
    /**
     * Counts only messages that are both in the current list and marked true, so leftover entries
     * for removed messages are ignored.
     */
    val isCheckMaxCount: Boolean
        get() {
            var count = 0
            for (obj in mObjects) {
                if (obj is MsgInfo) {
                    val aBoolean = mCheckStates[obj]
                    if (aBoolean != null && aBoolean) {
                        count++
                    }
                }
            }
            return count >= MAX_EDIT_NUM
        }

    /**
     * All branches read the position tag that setView set; a view without that tag would fail the
     * Int cast.
     */
    override fun onClick(v: View) {
        val position = v.getTag(R.id.tag_key_position) as Int

        when (v.id) {
            R.id.msg_layout -> {
                if (mCheckMode) {
                    val viewHolder = v.tag as ViewHolder
                    val checkBox = viewHolder.check!!
                    // Selecting a new row when the cap is reached only calls onMaxChecked;
                    // unchecking is always allowed.
                    if (!checkBox.isSelected && isCheckMaxCount) {
                        if (mOnClickListener != null) {
                            mOnClickListener!!.onMaxChecked(this)
                        }
                        return
                    }
                    checkBox.isSelected = checkBox.isSelected.not()
                    val item = getItem(position)
                    if (item is MsgInfo) {
                        // The toggled state is written into the map directly, so later
                        // notifyDataSetChanged binds show the same state.
                        mCheckStates[item] = checkBox.isSelected
                    }
                    if (mOnClickListener != null) {
                        mOnClickListener!!.onCheckClick(this, checkBox, position, checkBox.isSelected)
                    }
                } else {
                    if (mOnClickListener != null) {
                        mOnClickListener!!.onItemClick(this, v, position)
                    }
                }
            }
            R.id.msg_check -> {
                val isChecked = (v as CheckBox).isChecked
                if (mOnClickListener != null) {
                    mOnClickListener!!.onCheckClick(this, v, position, isChecked)
                }
            }
            R.id.readedBtn -> {
                // Records the analytics event, asks the presenter to mark this single message as
                // read, then calls apply() on the touched swipe row and clears the reference.
                HikStat.onEvent(16327)
                val item = getItem(position) as MsgInfo
                mPresenter.readMsgInfos(type, listOf(item), true)
                mCurScrollItem?.apply {
                    mCurScrollItem?.apply()
                    mCurScrollItem = null
                }
            }
            R.id.deleteBtn -> {
                HikStat.onEvent(16328)
                val item = getItem(position) as MsgInfo
                mPresenter.deleteMsgInfos(type, listOf(item))
                mCurScrollItem?.apply {
                    mCurScrollItem?.apply()
                    mCurScrollItem = null
                }
            }
        }
    }

    /**
     * Adds the read and delete menu entries and reports a long press, but only outside check mode
     * and when menus are not disabled.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        if (!mCheckMode && !mNoMenu) {
            menu.add(
                Menu.NONE,
                MENU_READ_ID,
                Menu.NONE,
                mActivity.getString(R.string.message_messageListPage_Readed)
            )
            menu
                .add(Menu.NONE, MENU_DEL_ID, Menu.NONE, mActivity.getString(R.string.message_messageListPage_Del))
            if (mOnClickListener != null) {
                val position = v.getTag(R.id.tag_key_position) as Int
                mOnClickListener!!.onItemLongClick(this, v, position)
            }
        }
    }

    /**
     * Only leaving check mode triggers a refresh (through uncheckAll); entering it changes no
     * views until the adapter is notified elsewhere.
     */
    fun setCheckMode(checkMode: Boolean) {
        if (mCheckMode != checkMode) {
            mCheckMode = checkMode
            if (checkMode.not()) {
                uncheckAll()
            }
        }
    }

    /**
     * Uses the given list as-is: no headers are inserted, check marks are not pruned, and nothing
     * is redrawn until notifyDataSetChanged is called.
     */
    fun setItems(objects: List<Any>) {
        mObjects = objects
    }

    /**
     * Builds headers and prunes check marks through getItems, but does not notify; callers refresh
     * the list afterwards.
     */
    fun setList(msgs: List<MsgInfo>) {
        mObjects = getItems(msgs)
    }

    fun setNoMenu(noMenu: Boolean) {
        mNoMenu = noMenu
    }

    fun setOnClickListener(l: OnClickListener) {
        mOnClickListener = l
    }

    /**
     * Clears every check mark and rebinds all rows.
     */
    fun uncheckAll() {
        mCheckStates.clear()
        this.notifyDataSetChanged()
    }

    interface OnClickListener {
        fun onCheckClick(adapter: BaseAdapter, view: View, position: Int, checked: Boolean)

        fun onItemClick(adapter: BaseAdapter, view: View, position: Int)

        fun onItemLongClick(adapter: BaseAdapter, view: View, position: Int)

        fun onMaxChecked(adapter: BaseAdapter)
    }

    /**
     * One holder type serves both layouts; header holders set only timeText and timeItemLayout,
     * and the rest stay null.
     */
    inner class ViewHolder {
        internal var check: ImageView? = null
        internal var timeText: TextView? = null
        internal var deviceName: TextView? = null
        internal var imageLayout: CardView? = null
        internal var image: AlertImageView? = null
        internal var layout: ViewGroup? = null
        internal var fromTip: TextView? = null
        internal var from: TextView? = null
        internal var type: TextView? = null
        internal var imageProgress: ProgressBar? = null
        internal var unread: ImageView? = null
        internal var detectionType: TextView? = null
        internal var picDisplayText: TextView? = null
        internal var timeItemLayout: LinearLayout? = null
        internal var playIcon: ImageView? = null
        internal var scrollItem: EZRecyclerViewItem? = null
        internal var readedBtn: TextView? = null
        internal var deleteBtn: TextView? = null

    }

    /**
     * Rebinds one visible row without refreshing the whole list. The child index adds header views
     * and subtracts the first visible position; for example, 1 header, position 5 and first
     * visible 3 give child 3. Rows off screen are skipped.
     */
    fun updateSingleRow(list: ListView?, position: Int, payload: Any?) {
        if (list != null) {
            // Get the current first visible position in the list view. For example
            // if getFirstVisiblePosition is 3 , it means the actual first visible
            // position is 3 of the whole list items.
            val firstVisible = list.firstVisiblePosition

            // The requested update index (pos) considering the header views are not
            // hidden in the ListView method.
            val index = list.headerViewsCount + position - firstVisible

            // No update for any item not visible in the window.
            val count = list.childCount
            if (index < 0 || index >= count) {
                return
            }
            val view = list.getChildAt(index)
            if (view.tag == null) {
                return
            }
            val viewHolder = view.tag as ViewHolder
            if (position < 0 || position >= getCount()) {
                return
            }
            val viewType = getItemViewType(position)
            try {
                // A Bundle payload on a message row updates only the views named by its keys:
                // "state" sets the unread dot and "title" sets the title text. Other keys are
                // ignored. Any other payload rebinds the whole row.
                if (payload != null && payload is Bundle && viewType == 1) {
                    val msgInfo = getItem(position) as MsgInfo
                    for (key in payload.keySet()) {
                        if (null == key) continue
                        when (key) {
                            "state" -> {
                                if (viewHolder.unread != null) {
                                    viewHolder.unread!!.visibility =
                                        if (msgInfo.state == 0) View.VISIBLE else View.INVISIBLE
                                }
                            }
                            "title" -> {
                                if (viewHolder.type != null) {
                                    viewHolder.type!!.text =
                                        if (!TextUtils.isEmpty(msgInfo.title)) msgInfo.title else ""
                                }
                            }
                        }
                    }
                } else {
                    setView(viewType, viewHolder, position)
                }
            } catch (e: Exception) {
                // Binding errors are printed and not rethrown, so one faulty row does not break
                // the list.
                e.printStackTrace()
            }
        }
    }

}
