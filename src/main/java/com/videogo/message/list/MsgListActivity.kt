/*
 * Shows the messages of one message type in a pull-to-refresh list with pinned sections, and lets
 * the user filter, mark read, delete and open them. The activity is the View side of
 * MsgListContract. User actions and lifecycle calls ask the presenter for work, and the presenter
 * answers through the success and failure callbacks. Those callbacks rewrite mMessageList and push
 * it into MsgListAdapter through updateMsgListView or updateMsgListState. The loaded list,
 * mHasNext, the device/date filter strings and the check-mode flag together decide which header,
 * footer, banner, empty panel or retry panel is visible.
 */
package com.videogo.message.list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.DiffUtil

import com.alibaba.android.arouter.facade.annotation.Route
import com.oblatix.ezvizlog.OblatixLog
import com.oblatix.xrouter.XRouter
import com.velrenix.appkillermanager.managers.DevicesManager
import com.velrenix.appkillermanager.managers.KillerManager
import com.videogo.common.MsgType
import com.videogo.constant.Config
import com.videogo.constant.Constant
import com.videogo.data.configuration.GrayConfigRepository
import com.videogo.data.message.MsgTypeRepository
import com.videogo.eventbus.MsgNewsEvent
import com.videogo.eventbus.mixedevent.LogoutEvent
import com.videogo.log.control.AppActionEvent
import com.videogo.message.ActivityUtils
import com.videogo.message.R
import com.videogo.message.leavemessage.LeaveMessageActivity
import com.videogo.message.log.MsgReadEvent
import com.videogo.model.v3.configuration.GrayConfigInfo
import com.videogo.model.v3.configuration.GrayConfigType
import com.videogo.model.v3.message.MsgInfo
import com.videogo.model.v3.message.MsgSpInfo
import com.videogo.model.v3.message.MsgTypeInfo
import com.videogo.reactnative.RNActivityUtils
import com.videogo.reactnative.eventbus.RNDevPwdEvent
import com.videogo.reactnative.eventbus.RNMsgSelectEvent
import com.videogo.reactnative.eventbus.RNMsgUpdateEvent
import com.videogo.reactnative.navigator.RNMessageNavigator
import com.videogo.stat.HikStat
import com.videogo.ui.BaseActivity
import com.videogo.util.CommonUtils
import com.videogo.util.DateTimeUtil
import com.videogo.util.FlutterUtils
import com.videogo.util.LocalInfo
import com.videogo.util.LogUtil
import com.videogo.util.Utils
import com.videogo.widget.PinnedSectionListView
import com.videogo.widget.pulltorefresh.IPullToRefresh
import com.videogo.widget.pulltorefresh.PullToRefreshBase
import com.videogo.widget.pulltorefresh.PullToRefreshPinnedSectionListView
import com.videogo.xrouter.navigator.MainNavigator
import com.videogo.xrouter.navigator.WebNavigator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.parceler.Parcels

/**
 * Screen registered with the router under this path. It runs as a BaseActivity whose presenter is
 * the MsgListPresenter created in onCreate, and it implements the contract's View callbacks.
 */
@Route(path = "/message/MsgListActivity", extras = 5)
class MsgListActivity : BaseActivity<MsgListContract.Presenter>(), MsgListContract.View {
    /**
     * Log tag for every LogUtil.d call in this class: the fully qualified class name.
     */
    val TAG = MsgListActivity::class.java.name

    var mMessageListLayout: RelativeLayout? = null
    /**
     * Pull-to-refresh wrapper around a PinnedSectionListView. Headers, footers and row updates go
     * to its refreshableView. showEmptyView and showRetryView switch its mode between BOTH and
     * DISABLED.
     */
    var mMessageListView: PullToRefreshPinnedSectionListView? = null
    /**
     * Empty-state panel. findViews makes it consume all touches.
     */
    private var mNoMessageLayout: LinearLayout? = null
    private var mNoMessageText: TextView? = null
    private var mNoMessageImage: ImageView? = null
    private var mMsgServiceAdImage: ImageView? = null

    /**
     * Retry panel, shown when a fetch fails while nothing is loaded. initViews turns the last four
     * characters of its text into a clickable link.
     */
    private var mRetryLayout: LinearLayout? = null
    private var mRetryBtn: TextView? = null

    /**
     * Bottom bar shown only in check mode. It holds the selected-count text and the delete and
     * read buttons, whose labels setupCheckModeLayout switches.
     */
    private var mCheckModeLayout: ViewGroup? = null
    private var mCheckedTv: TextView? = null
    private var mDeleteButton: TextView? = null
    private var mReadButton: TextView? = null

    /**
     * Views of the filter header row inflated in initViews. The row is attached to the list only
     * while a filter is active and check mode is off.
     */
    private var mSeletedTv: TextView? = null
    private var mSeletedClose: ImageView? = null
    private var mSeletedLayout: View? = null
    /**
     * Top banner. updateNoPushTip either fills it with one tip (service notice, system
     * notifications off, background-run hint, push disabled) or hides it.
     */
    private var mMessageNotOpenLly: View? = null
    private var mNoticeTip: TextView? = null
    private var mNoticeIcon: View? = null
    private var mNoticeClose: View? = null
    /**
     * Footer inflated in initViews. It is attached only when no further page exists and rows are
     * loaded; the later paths remove it before adding it again.
     */
    private var mNoMoreView: View? = null
    private var mNoMoreHint: TextView? = null

    var mAnimImage: ImageView? = null

    private var mMsgTypeUnread: Int = 0

    //消息类型信息
    var mMsgTypeInfo: MsgTypeInfo? = null
    //消息列表适配器
    var mAdapter: MsgListAdapter? = null

    /**
     * Messages loaded so far, in the order the presenter returned them. Several paths replace this
     * list with a new instance instead of clearing it. updateMsgListView rebuilds the adapter
     * items from whichever instance is current, so it must run after such a replacement.
     */
    var mMessageList = mutableListOf<MsgInfo>()
    /**
     * Service notice from the presenter. Null means no notice, which makes updateNoPushTip fall
     * through to the other tips.
     */
    private var mMsgSpInfo: MsgSpInfo? = null

    /**
     * Whether another page exists after the last loaded item. It decides between enabling footer
     * pull-to-load and attaching the no-more footer.
     */
    private var mHasNext: Boolean = true

    /**
     * Rows are selectable while this is true. setCheckMode is its only writer and ignores calls
     * that would not change it.
     */
    private var mCheckMode: Boolean = false
    /**
     * Set at the start of initViews. Before that, list results only fill the list and adapter,
     * because the header, footer, empty and retry views are not configured yet.
     */
    private var mInitViews: Boolean = false
    /**
     * Guards presenter.diaplayMsgSpInfo so it runs at most once per activity instance, however
     * often updateNoPushTip reruns.
     */
    private var mDiaplayMsgSpInfo: Boolean = false

    /**
     * Time in milliseconds of the last load that left the adapter non-empty. 0 means there was
     * none, which turns off the time-based reload in resumeViews.
     */
    private var mLastLoadTime: Long = 0
    /**
     * Row position recorded by the adapter's long-click callback and read back by
     * onContextItemSelected.
     */
    private var mMenuPosition: Int = 0

    /**
     * Device filter: comma-separated entries of serial, underscore and channel, so two devices
     * give "S1_1,S2_0". Empty means no device filter. Together with mSelectedDate it decides
     * whether a filter is active.
     */
    var mSelectedSerials: String = ""
    /**
     * Date filter in yyyyMMdd form, the pattern setSelectedLayout parses it with. Empty means no
     * date filter.
     */
    var mSelectedDate: String = ""

    /**
     * Read from the intent in initData, default true. It only decides whether the service ad image
     * may appear in the empty panel for the two detection types.
     */
    private var showMsgServiceAd = true

    /**
     * Maps presenter error codes to a reaction. Two codes go to the shared session and hardware
     * handlers; the rest show a delete-failure toast built from the server text.
     * onDeleteMsgInfosFail delegates here, so single and bulk deletes fail the same way.
     */
    override fun onDeleteAllMsgInfosFail(errorCode: Int, resultDes: String?) {
        when (errorCode) {
            99991 -> showToast(resultDes, errorCode, R.string.message_messageListPage_DelFail)
            99997 -> ActivityUtils.handleSessionException(this)
            99999 -> showToast(resultDes, errorCode, R.string.message_messageListPage_DelFail)
            106002 -> ActivityUtils.handleHardwareError(this)
            else -> showToast(resultDes, errorCode, R.string.message_messageListPage_DelFail, true)
        }
    }

    /**
     * After a delete-all, the list becomes a new empty list and is redrawn, and check mode is
     * left. refreshButtonClicked then fetches the first page again, so the screen shows the
     * server's state rather than only the local clear. The bar labels are reset while check mode
     * is still on, before setCheckMode turns it off.
     */
    override fun onDeleteAllMsgInfosSuccess() {
        mMessageList = ArrayList()
        updateMsgListView()
        setupCheckModeLayout(false)
        setCheckMode(false)
        showToast(getText(R.string.message_messageListPage_DelSuccess))
        showEmptyView(true)
        refreshButtonClicked()
    }

    override fun onDeleteMsgInfosFail(errorCode: Int, resultDes: String?) {
        onDeleteAllMsgInfosFail(errorCode, resultDes)
    }

    /**
     * Each deleted message is removed with List.remove, so matching relies on MsgInfo equality; a
     * message not found in the list is skipped. The empty panel and a reload happen only when the
     * list ends up empty. Deleting 3 of 5 keeps the other 2 without a reload.
     */
    override fun onDeleteMsgInfosSuccess(msgInfos: List<MsgInfo>) {
        msgInfos.forEach {
            mMessageList.remove(it)
        }
        updateMsgListView()
        setupCheckModeLayout(false)
        setCheckMode(false)
        showToast(getText(R.string.message_messageListPage_DelSuccess))
        if (mMessageList.size == 0) {
            showEmptyView(true)
            refreshButtonClicked()
        }
    }

    /**
     * Same code mapping as the delete failures, with the mark-all-read failure text.
     * onReadMsgInfosFail delegates here.
     */
    override fun onReadAllMsgInfosFail(errorCode: Int, resultDes: String?) {
        when (errorCode) {
            99991 -> showToast(resultDes, errorCode, R.string.message_messageListPage_AllReadFail)
            99997 -> ActivityUtils.handleSessionException(this)
            99999 -> showToast(resultDes, errorCode, R.string.message_messageListPage_AllReadFail)
            106002 -> ActivityUtils.handleHardwareError(this)
            else -> showToast(resultDes, errorCode, R.string.message_messageListPage_AllReadFail, true)

        }
    }

    /**
     * Clears the app's notifications, then sets state 1 on every loaded message. Passing null to
     * updateMsgListState redraws the whole list instead of single rows.
     */
    override fun onReadAllMsgInfosSuccess() {
        CommonUtils.clearAllNotification(this)

        mMessageList.forEach {
            it.state = 1
        }
        showToast(getText(R.string.message_messageListPage_SetAllRead))
        setCheckMode(false)
        updateMsgListState(null)
    }

    override fun onReadMsgInfosFail(errorCode: Int, resultDes: String?) {
        onReadAllMsgInfosFail(errorCode, resultDes)
    }

    /**
     * Sets state 1 only on the given messages and refreshes just their rows with a state payload.
     * A row tap passes false here, so opening a message marks it read without a toast.
     */
    override fun onReadMsgInfosSuccess(msgInfos: List<MsgInfo>, showToast: Boolean) {
        msgInfos.forEach {
            it.state = 1
        }
        if (showToast) {
            this.showToast(getText(R.string.alarm_message_check_success))
        }
        setCheckMode(false)
        updateMsgListState(msgInfos)
    }

    /**
     * Stores the notice, which may be null, and reruns the banner choice, which can show or hide
     * it.
     */
    override fun onGetMsgSpInfo(msgSpInfo: MsgSpInfo?) {
        mMsgSpInfo = msgSpInfo
        updateNoPushTip()
    }

    override fun onUpdateMsgSpInfoFail(errorCode: Int, resultDes: String?) {
        LogUtil.d(TAG, "onUpdateMsgSpInfoFail $errorCode $resultDes")
    }

    override fun onUpdateMsgSpInfoSuccess() {
        LogUtil.d(TAG, "onUpdateMsgSpInfoSuccess")
    }

    /**
     * A failed fetch ends the pull animation and shows a toast. The retry panel appears only when
     * nothing is loaded; with messages already loaded the list stays as it was. showEmptyView runs
     * after showRetryView, so the pull mode is computed with the retry panel's new visibility.
     */
    override fun onGetMsgTypeMsgInfosFail(isSeleted: Boolean, errorcode: Int, resultDes: String?, headOrFoot: Boolean) {
        mMessageListView!!.onRefreshComplete()
        showToast(R.string.message_messageListPage_NetWorkFail)
        showRetryView(mMessageList.size == 0)
        updateMsgListView()
        showEmptyView(false)
    }

    /**
     * Before initViews has run, the result becomes the whole list and is handed to the adapter,
     * and mLastLoadTime is stamped if anything arrived; msgInfos must then be non-null. After
     * initViews, refreshData merges the result and updates the footer, empty and retry views.
     */
    override fun onGetMsgTypeMsgInfosSuccess(msgInfos: List<MsgInfo>?, isSeleted: Boolean, headOrFoot: Boolean, hasNext: Boolean) {
        if (mInitViews) {
            refreshData(msgInfos, headOrFoot, hasNext)
        } else {
            mHasNext = hasNext
            mMessageList = ArrayList()
            mMessageList.addAll(msgInfos!!)
            mAdapter!!.setList(mMessageList)
            if (mAdapter!!.count > 0) {
                mLastLoadTime = System.currentTimeMillis()
            }
        }
    }

    override fun onGetMsgTypeNews(unread: Int, msgInfo: MsgInfo?) {
        mMsgTypeUnread = unread
    }

    private fun checkAllItem(isChecked: Boolean) {
        if (isChecked) {
            mAdapter!!.checkAll()
        } else {
            mAdapter!!.uncheckAll()
        }
        setupCheckModeLayout(false)
    }

    /**
     * Binds the views from msg_list_activity. The banner, filter header and footer views are
     * looked up or inflated later, in initViews.
     */
    private fun findViews() {
        mMessageListLayout = findViewById(R.id.message_list_layout)
        mMessageListView = findViewById(R.id.message_list)
        mNoMessageLayout = findViewById(R.id.no_message_layout)
        mNoMessageText = findViewById(R.id.no_message_text)
        mNoMessageImage = findViewById(R.id.no_message_image)
        mMsgServiceAdImage = findViewById(R.id.msg_service_ad_image)

        mRetryLayout = findViewById(R.id.msg_list_retry_layout)
        mRetryBtn = findViewById(R.id.retry_button)

        mCheckModeLayout = findViewById(R.id.msg_list_check_layout)
        mCheckedTv = findViewById(R.id.checked_text)
        mDeleteButton = findViewById(R.id.del_button)
        mReadButton = findViewById(R.id.read_button)
        // Consuming every touch on the empty panel keeps gestures from reaching the list
        // underneath it.
        mNoMessageLayout!!.setOnTouchListener { _, _ -> true }
    }

    /**
     * When this activity is embedded in a parent activity, the request is started through the
     * parent, so the result is delivered there; otherwise it starts normally.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        if (parent == null) {
            super.startActivityForResult(intent, requestCode)
        } else {
            parent.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * 跳转到系统设置
     */
    private fun goToSettings() {
        // Records a stat event, then opens the system app-details settings page for the package
        // named by Constant.PROCESS_NAME_MAIN, in a new task. The banner uses this when system
        // notifications are disabled.
        HikStat.onEvent(16257)
        val localIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        val uri = Uri.fromParts("package", Constant.PROCESS_NAME_MAIN, null)
        localIntent.data = uri
        localIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(localIntent)
    }

    /**
     * Resolves the message type and the first list state. The type comes from a parceled
     * MsgTypeInfo extra if present, otherwise from the repository's local entry for the int type
     * extra (default 0). If neither gives one, it returns early and onCreate finishes the
     * activity. The presenter must already exist, because the first list call and the adapter both
     * use it.
     */
    private fun initData() {
        val info = LocalInfo.getInstance()
        // KillerManager is set up with the context held by LocalInfo here, before any banner logic
        // runs.
        KillerManager.init(info.context)

        showMsgServiceAd = intent.getBooleanExtra("com.oblatix.smart.EXTRA_MSG_SERVICE_AD", true)
        mMsgTypeInfo = if (intent.hasExtra("com.oblatix.smart.EXTRA_MSG_TYPE_INFO")) {
            Parcels.unwrap(intent.getParcelableExtra("com.oblatix.smart.EXTRA_MSG_TYPE_INFO"))
        } else {
            MsgTypeRepository.getMsgTypeInfo(intent.getIntExtra("com.oblatix.smart.EXTRA_MSG_TYPE", 0)).local()
        }
        if (mMsgTypeInfo == null) {
            return
        }

        getMsgSpInfo(false)
        // This overload takes the current list and returns whether a next page exists. The adapter
        // is created after it and given the same list instance.
        mHasNext = presenter.getMsgTypeMsgInfos(mMessageList, mMsgTypeInfo!!.type, 0)

        mAdapter = MsgListAdapter(this, mMsgTypeInfo!!.type, presenter)
        mAdapter!!.setNoMenu(true)
        mAdapter!!.setList(mMessageList)


        // A device passed in by the caller becomes the initial filter. Serial "S1" with channel 2
        // gives "S1_2"; a missing channel (-1) gives "S1_0".
        val serial = intent.getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID")
        val channelNo = intent.getIntExtra("com.oblatix.smart.EXTRA_CHANNEL_NO", -1)
        if (!TextUtils.isEmpty(serial)) {
            mSelectedSerials = serial + "_" + if (channelNo != -1) channelNo.toString() else "0"
        }
        // If the list holds anything after the first call, a quiet header refresh (no loading
        // animation) is requested to bring it up to date.
        if (mMessageList.size > 0) {
            getAlarmMessageList(true, true)
        }
    }

    /**
     * The remote flag is passed through unchanged: initData asks with false and each resume asks
     * with true. Does nothing until the message type is known.
     */
    private fun getMsgSpInfo(remote: Boolean) {
        if (mMsgTypeInfo == null) {
            return
        }
        presenter.getMsgSpInfo(mMsgTypeInfo!!.type, remote)
    }

    private fun initTitleBar() {
        val titleBar = findViewById<Toolbar>(R.id.titleBar)
        // Title comes from the message type; initData has already returned early if that type was
        // null.
        titleBar.title = mMsgTypeInfo!!.name
        findViewById<TextView>(R.id.titleCancelBtn).setOnClickListener { setCheckMode(false) }
        findViewById<Button>(R.id.titleBackBtn).setOnClickListener {

            // Back handling is wrapped so an exception thrown during it is printed instead of
            // crashing the tap.
            try {
                onBackPressed()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // The more icon is grey while the list is empty. updateMsgListView and both filter-reset
        // paths set the same icon whenever the list changes.
        findViewById<Button>(R.id.titleMoreBtn).setBackgroundResource(
                if (mMessageList.size == 0)
                    R.drawable.common2_icon_moregrey
                else
                    R.drawable.common2_icon_more)
        // The popup is rebuilt on each click, so read-all and delete-all appear only when messages
        // are loaded at that moment. visible holds the cancel button's visibility, which
        // setCheckMode makes VISIBLE exactly while check mode is on.
        findViewById<Button>(R.id.titleMoreBtn).setOnClickListener { v ->
            val visible = findViewById<TextView>(R.id.titleCancelBtn).visibility
            val popupMenu = PopupMenu(this, v)
            popupMenu.menu.add(0, R.id.action_trash, 0, R.string.alarm_message_delete)
            popupMenu.menu.add(0, R.id.action_checked, 0, R.string.message_messageListPage_EnterEdit)
            if (mMessageList.size > 0) {
                popupMenu.menu.add(0, R.id.action_checkall, 0, R.string.message_messageListPage_SetAllRead)
                popupMenu.menu.add(0, R.id.action_clearall, 0, R.string.message_messageListPage_DelAll)
            }

            popupMenu.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    // Clears both filters and reloads. The list call returns the paging flag, and
                    // the adapter and more icon are refreshed. The no-more footer is removed and
                    // re-added only when there is no next page and rows exist. Then an empty list
                    // gets a full reload with animation, and a non-empty one gets a quiet header
                    // refresh. The close button on the filter header repeats these steps.
                    R.id.action_trash -> {
                        clearChooseParama()
                        setCheckMode(false)

                        mHasNext = presenter.getMsgTypeMsgInfos(mMessageList, mMsgTypeInfo!!.type, 0)
                        mAdapter!!.setList(mMessageList)
                        findViewById<Button>(R.id.titleMoreBtn).setBackgroundResource(
                                if (mMessageList.size == 0)
                                    R.drawable.common2_icon_moregrey
                                else
                                    R.drawable.common2_icon_more)
                        mAdapter!!.notifyDataSetChanged()
                        mMessageListView!!.refreshableView.removeFooterView(mNoMoreView)
                        if (mHasNext) {
                            mMessageListView!!.setFooterRefreshEnabled(true)
                        } else {
                            mMessageListView!!.setFooterRefreshEnabled(false)
                            if (mAdapter!!.count > 0) {
                                mMessageListView!!.refreshableView.addFooterView(mNoMoreView)
                            }
                        }

                        if (mMessageList.size == 0) {
                            refreshButtonClicked()
                        } else {
                            showRetryView(false)
                            showEmptyView(false)
                            getAlarmMessageList(true, true)
                        }
                        updateNoPushTip()
                    }
                    R.id.action_checkall -> {
                        // Read-all and delete-all pass only the type, and delete-all passes null
                        // as the list. The bottom-bar buttons instead pass the loaded list when a
                        // filter is active.
                        presenter.readAllMsgInfos(mMsgTypeInfo!!.type)
                    }
                    R.id.action_clearall -> {
                        presenter.deleteMessage(this@MsgListActivity, mMsgTypeInfo!!.type, null, getString(R.string.message_messageListPage_DelListAll))
                    }
                    // Check mode is entered only if it is not already on, judged by the cancel
                    // button.
                    R.id.action_checked -> if (visible != View.VISIBLE) {
                        setCheckMode(true)
                    }
                    else -> {
                    }
                }
                // Returning true marks every menu click as handled.
                true
            }
            popupMenu.show()
        }
    }

    /**
     * Builds the views that need data from initData: the filter header, banner, no-more footer,
     * pull behaviour, retry link and the list fade-in. mInitViews is set first, so list results
     * from here on go through refreshData.
     */
    fun initViews() {
        mInitViews = true
        mSeletedLayout = LayoutInflater.from(this).inflate(R.layout.msg_list_selected_layout, null)
        // Tapping the filter header opens the filter-selection screen, passing the type and the
        // current serial and date filters.
        mSeletedLayout!!.setOnClickListener {
            RNMessageNavigator.openMsgListSelect(this, mMsgTypeInfo!!.type, mSelectedSerials, mSelectedDate)
        }
        mSeletedTv = mSeletedLayout!!.findViewById<View>(R.id.selected_text) as TextView
        mSeletedClose = mSeletedLayout!!.findViewById<View>(R.id.selected_close) as ImageView
        // Closing the filter records a stat event, then resets and reloads in the same steps as
        // the menu's trash action.
        mSeletedClose!!.setOnClickListener {
            HikStat.onEvent(16297)
            clearChooseParama()
            setCheckMode(false)

            mHasNext = presenter.getMsgTypeMsgInfos(mMessageList, mMsgTypeInfo!!.type, 0)
            mAdapter!!.setList(mMessageList)
            findViewById<Button>(R.id.titleMoreBtn).setBackgroundResource(
                    if (mMessageList.size == 0)
                        R.drawable.common2_icon_moregrey
                    else
                        R.drawable.common2_icon_more)
            mAdapter!!.notifyDataSetChanged()
            mMessageListView!!.refreshableView.removeFooterView(mNoMoreView)
            if (mHasNext) {
                mMessageListView!!.setFooterRefreshEnabled(true)
            } else {
                mMessageListView!!.setFooterRefreshEnabled(false)
                if (mAdapter!!.count > 0) {
                    mMessageListView!!.refreshableView.addFooterView(mNoMoreView)
                }
            }

            if (mMessageList.size == 0) {
                refreshButtonClicked()
            } else {
                showRetryView(false)
                showEmptyView(false)
                getAlarmMessageList(true, true)
            }
            updateNoPushTip()
        }

        // The device's selection was set by initData, before its first fetch.
        if (mSelectedSerials.isNotEmpty()) {
            setSelectedLayout()
        }


        mMessageNotOpenLly = findViewById(R.id.message_warning_layout)
        // Default banner tap opens the personal settings screen. updateNoPushTip replaces this
        // listener for most tips.
        mMessageNotOpenLly!!.setOnClickListener { ActivityUtils.lunchPersonalSeettingActivity(this@MsgListActivity) }

        mNoticeTip = mMessageNotOpenLly!!.findViewById<View>(R.id.notice_tip) as TextView
        mNoticeIcon = mMessageNotOpenLly!!.findViewById(R.id.notice_icon)
        mNoticeClose = mMessageNotOpenLly!!.findViewById(R.id.notice_close)
        mNoMoreView = layoutInflater.inflate(R.layout.no_more_footer, null)
        mNoMoreHint = mNoMoreView!!.findViewById<View>(R.id.no_more_hint) as TextView
        // The hint text in the no-more footer starts hidden.
        mNoMoreHint!!.visibility = View.GONE

        mMessageListView!!.setLoadingLayoutCreator(LoadingLayoutFactory())
        // Both pull directions are on. The listener hands headerOrFooter to getAlarmMessageList,
        // where true reloads from time 0 and false continues after the last loaded item.
        mMessageListView!!.setMode(IPullToRefresh.Mode.BOTH)
        mMessageListView!!.setOnRefreshListener(object : IPullToRefresh.OnRefreshListener<PinnedSectionListView> {
            override fun onRefresh(refreshView: PullToRefreshBase<PinnedSectionListView>, headerOrFooter: Boolean) {
                getAlarmMessageList(true, headerOrFooter)
            }
        })

        val refreshableView = mMessageListView!!.refreshableView as PinnedSectionListView
        // The list takes part in nested scrolling. The pinned-section shadow is hidden, and
        // PinnedShadowCallback receives pinned-shadow events.
        refreshableView.isNestedScrollingEnabled = true
        if (mMessageListView!!.refreshableView is PinnedSectionListView) {
            (mMessageListView!!.refreshableView as PinnedSectionListView).setShadowVisible(false)
            (mMessageListView!!.refreshableView as PinnedSectionListView).setOnPinnedShadowListener(
                    PinnedShadowCallback(this))
        }
        mMessageListView!!.setAdapter(mAdapter)

        // Initial footer state follows the paging flag from initData. With no next page and at
        // least one row, the no-more footer is attached.
        if (mHasNext) {
            mMessageListView!!.setFooterRefreshEnabled(true)
        } else {
            mMessageListView!!.setFooterRefreshEnabled(false)
            if (mAdapter!!.count > 0) {
                mMessageListView!!.refreshableView.addFooterView(mNoMoreView)
            }
        }

        // The last four characters of the retry text become a link that calls
        // refreshButtonClicked, drawn in c12_text without an underline. LinkMovementMethod is what
        // lets the span receive clicks.
        val msg = SpannableString(getString(R.string.message_messageListPage_NetWorkRetry))
        msg.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                refreshButtonClicked()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.c12_text)
                ds.isUnderlineText = false
            }
        }, msg.length - 4, msg.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mRetryBtn!!.text = msg
        mRetryBtn!!.movementMethod = LinkMovementMethod.getInstance()

        showMsgListViewAnim()
    }

    private fun showLoadingAnimImage() {
        if (mAnimImage == null) {
            mAnimImage = ImageView(this)
            mAnimImage!!.setBackgroundResource(R.drawable.msg_list_gujia_2x)
            mAnimImage!!.visibility = View.GONE
        }
        val screenWidth = Utils.getScreenWidth(this)
        val screenHeight = Utils.getScreenHeight(this) - CommonUtils.dip2px(this, 45f)
        val params = FrameLayout.LayoutParams(screenWidth / 2, screenHeight / 2)
        addContentView(mAnimImage, params)
        mAnimImage!!.post(object : Runnable {
            override fun run() {
                val layoutParams = mAnimImage!!.layoutParams as FrameLayout.LayoutParams
                layoutParams.topMargin = screenHeight / 2 - CommonUtils.dip2px(this@MsgListActivity, 34f)
                layoutParams.leftMargin = layoutParams.width / 4
                mAnimImage!!.layoutParams = layoutParams
                val scale = 2.0f
                val scaleAnim = ScaleAnimation(scale, scale, scale, scale, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f)
                scaleAnim.interpolator = LinearInterpolator()
                scaleAnim.duration = 500
                scaleAnim.repeatCount = Animation.INFINITE
                scaleAnim.repeatMode = Animation.RESTART
                val alphaAnim = AlphaAnimation(0.0f, 1.0f)
                alphaAnim.interpolator = AccelerateInterpolator()
                alphaAnim.duration = 400
                val animSet = AnimationSet(true)
                animSet.addAnimation(scaleAnim)
                animSet.addAnimation(alphaAnim)
                animSet.repeatCount = Animation.INFINITE
                animSet.repeatMode = Animation.RESTART
                animSet.duration = 500
                mAnimImage!!.animation = animSet
                mAnimImage!!.startAnimation(animSet)
                mAnimImage!!.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Fades the list in over 250 ms. Posting to the view starts the animation on a later
     * main-thread pass, after the current setup has finished.
     */
    private fun showMsgListViewAnim() {
        mMessageListView!!.post(object : Runnable {
            override fun run() {
                val animSet = AnimationSet(true)
                animSet.interpolator = AccelerateInterpolator()
                animSet.duration = 300
                val alphaAnim = AlphaAnimation(0.0f, 1.0f)
                alphaAnim.interpolator = AccelerateInterpolator()
                alphaAnim.duration = 250
                animSet.addAnimation(alphaAnim)
                mMessageListView!!.animation = animSet
                mMessageListView!!.startAnimation(animSet)
            }
        })
    }

    private fun dismissLoadingAnimImage() {
        if (mAnimImage != null) {
            mAnimImage!!.clearAnimation()
            mAnimImage!!.visibility = View.GONE
            val group = findViewById<View>(android.R.id.content) as ViewGroup
            group.removeView(mAnimImage)
        }
    }

    /**
     * Asks the presenter for a page with the current type and filters; the result comes back
     * through onGetMsgTypeMsgInfosSuccess or Fail. With pullOrClick false, the loading animation
     * is shown first. fromTime is 0 for a header load or an empty list, otherwise the time of the
     * last loaded message: with three messages whose last has time T, a footer load asks from T.
     */
    private fun getAlarmMessageList(pullOrClick: Boolean, headerOrFooter: Boolean) {
        if (!pullOrClick) {
            showLoadingAnim()
        }

        val fromTime = if (headerOrFooter || mMessageList.size <= 0) {
            0L
        } else {
            mMessageList[mMessageList.size - 1].time
        }
        presenter.getMsgTypeMsgInfos(mMsgTypeInfo!!.type, mSelectedSerials, mSelectedDate, fromTime, headerOrFooter)
    }


    /**
     * Full reload with the loading animation. It hides the retry and empty panels first so neither
     * covers the loading state, then fetches from time 0.
     */
    private fun refreshButtonClicked() {
        showRetryView(false)
        showEmptyView(false)
        getAlarmMessageList(false, true)
    }

    /**
     * Merges a page into the list. A header load (headOrFoot true) starts from a new empty list; a
     * footer load appends after the existing items.
     */
    private fun refreshData(alarmMessages: List<MsgInfo>?, headOrFoot: Boolean, hasNext: Boolean) {
        mMessageListView!!.onRefreshComplete()
        mHasNext = hasNext
        if (headOrFoot) {
            mMessageList = ArrayList()
        }

        mMessageList.addAll(mMessageList.size, alarmMessages!!)


        // The footer is removed, then re-added only when no next page exists and rows remain.
        // After a footer load that reached the end, the list scrolls to the adapter's count, which
        // brings the footer into view.
        mMessageListView!!.refreshableView.removeFooterView(mNoMoreView)
        if (mHasNext) {
            mMessageListView!!.setFooterRefreshEnabled(true)
        } else {
            mMessageListView!!.setFooterRefreshEnabled(false)
            if (mMessageList.size > 0) {
                mMessageListView!!.refreshableView.addFooterView(mNoMoreView)
                if (!headOrFoot) {
                    mMessageListView!!.refreshableView.smoothScrollToPosition(mAdapter!!.count)
                }
            }
        }

        // After the redraw, the check-mode labels are refreshed, retry is hidden, and the empty
        // panel shows exactly when the merged list is empty.
        updateMsgListView()
        if (mCheckMode) {
            setupCheckModeLayout(false)
        }
        showRetryView(false)
        showEmptyView(mMessageList.size == 0)
        // Only a non-empty result stamps the load time that resumeViews compares against.
        if (mAdapter!!.count > 0) {
            mLastLoadTime = System.currentTimeMillis()
        }
        updateNoPushTip()
    }

    /**
     * Runs on each resume once initViews is done. An empty adapter triggers a full reload.
     * Otherwise, if the last non-empty load is at least 5 × 60 × 1000 = 300000 ms old, a quiet
     * header reload runs; loaded at t and resumed at t + 301000 ms qualifies. The notice is then
     * fetched with remote true and the banner recomputed.
     */
    fun resumeViews() {
        if (!mInitViews) {
            return
        }
        if (mAdapter!!.count == 0) {
            refreshButtonClicked()
        } else if (mLastLoadTime > 0 && System.currentTimeMillis() - mLastLoadTime >= 5 * 60 * 1000) {
            getAlarmMessageList(true, true)
        }
        updateMsgListView()
        if (mAdapter!!.count > 0) {
            showRetryView(false)
            showEmptyView(false)
        }
        getMsgSpInfo(true)
        updateNoPushTip()
    }

    /**
     * Switches check mode and everything tied to it. The cancel and more buttons swap and the
     * bottom bar shows. The filter header is detached in check mode, and the bar starts from its
     * no-selection labels. The adapter's rows change mode, and the banner hides while check mode
     * is on.
     */
    fun setCheckMode(checkMode: Boolean) {
        if (this.mCheckMode != checkMode) {
            this.mCheckMode = checkMode
            findViewById<TextView>(R.id.titleCancelBtn).visibility = if (mCheckMode) View.VISIBLE else View.GONE
            findViewById<Button>(R.id.titleMoreBtn).visibility = if (mCheckMode) View.GONE else View.VISIBLE
            mCheckModeLayout!!.visibility = if (mCheckMode) View.VISIBLE else View.GONE
            setSelectedLayout()
            setupCheckModeLayout(mCheckMode)
            mAdapter!!.setCheckMode(mCheckMode)
            updateNoPushTip()
        }
    }

    private fun setListner() {
        // One listener serves the delete and read buttons and the ad image, and dispatches on the
        // view id.
        val clickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                val id = v.id
                // Delete scope: the checked rows if there are any. With none checked and a filter
                // active, a copy of every loaded message is sent. With no filter, null is sent,
                // the same call the menu's delete-all makes. Each scope passes its own prompt text
                // to the presenter.
                if (id == R.id.del_button) {
                    if (!mAdapter!!.checkedIds.isEmpty()) {
                        HikStat.onEvent(16286)
                        presenter!!.deleteMessage(this@MsgListActivity, mMsgTypeInfo!!.type, mAdapter!!.checkedIds, getString(R.string.message_messageListPage_IfDelSelect))
                    } else {
                        HikStat.onEvent(16287)
                        if (isChooseParamaAvailible()) {
                            val allIds = mutableListOf<MsgInfo>()
                            allIds.addAll(mMessageList)
                            presenter.deleteMessage(this@MsgListActivity, mMsgTypeInfo!!.type, allIds, getString(R.string.message_messageListPage_IfDelAllLoad))
                        } else {
                            presenter.deleteMessage(this@MsgListActivity, mMsgTypeInfo!!.type, null, getString(R.string.message_messageListPage_DelListAll))
                        }
                    }
                } else if (id == R.id.read_button) {
                    // Read uses the same scopes, except that the unfiltered no-selection case
                    // calls readAllMsgInfos.
                    if (!mAdapter!!.checkedIds.isEmpty()) {
                        HikStat.onEvent(16289)
                        presenter.readMsgInfos(mMsgTypeInfo!!.type, mAdapter!!.checkedIds, true)
                    } else {
                        HikStat.onEvent(16290)
                        if (isChooseParamaAvailible()) {
                            val allIds = mutableListOf<MsgInfo>()
                            allIds.addAll(mMessageList)
                            presenter.readMsgInfos(mMsgTypeInfo!!.type, allIds, true)
                        } else {
                            presenter.readAllMsgInfos(mMsgTypeInfo!!.type)
                        }
                    }
                }
            }
        }
        mMsgServiceAdImage!!.setOnClickListener(clickListener)
        mDeleteButton!!.setOnClickListener(clickListener)
        mReadButton!!.setOnClickListener(clickListener)

        mAdapter!!.setOnClickListener(object : MsgListAdapter.OnClickListener {
            // Toggling a row's check refreshes the bar's count and labels.
            override fun onCheckClick(adapter: BaseAdapter, view: View, position: Int, checked: Boolean) {
                setupCheckModeLayout(false)
            }

            // A row tap first lets the push notification service switch family for the message's
            // device; if that returns true, the tap ends there. Otherwise the message is marked
            // read without a toast and opened according to its linkType, compared
            // case-insensitively.
            override fun onItemClick(adapter: BaseAdapter, view: View, position: Int) {
                val item = adapter.getItem(position)
                if (item !is MsgInfo) {
                    return
                }
                val msgType = MsgType.getMsgType(mMsgTypeInfo!!.type)
                val mItem = item

                if (XRouter.getRouter().create(MainNavigator::class.java).getPushNotificationService().switchFamily(mItem.getDeviceSerial(), this@MsgListActivity)) {
                    return
                }

                presenter.readMsgInfos(mMsgTypeInfo!!.type, listOf(item), false)
                OblatixLog.log(MsgReadEvent(mItem.subType))

                // An "rn" link needs a JSON payload. Its isYsmp flag, default false, chooses
                // between the two React Native launchers.
                if ("rn".equals(mItem.linkType, ignoreCase = true) && item.getRNJSONObject() != null) {
                    val rnJSONObject = mItem.getRNJSONObject()
                    val isYsmp = rnJSONObject.optBoolean("isYsmp", false)
                    if (isYsmp) {
                        RNActivityUtils.startYsmpReactNative(this@MsgListActivity, rnJSONObject)
                    } else {
                        RNActivityUtils.startReactNaive(this@MsgListActivity, mItem.getRNJSONObject())
                    }

                } else if ("h5".equals(mItem.linkType, ignoreCase = true) && !TextUtils.isEmpty(
                                mItem.detailLink)) {
                    XRouter.getRouter().create(WebNavigator::class.java).toWebViewActivity(mItem.detailLink)
                } else if ("flutter".equals(mItem.linkType, ignoreCase = true) && mItem.getRNJSONObject() != null) {
                    // A flutter payload must contain "biz", because getString throws JSONException
                    // without it. When familyId is present it is written back through getInt, so a
                    // numeric string such as "12" is stored as the int 12.
                    val rnJSONObject = mItem.getRNJSONObject()
                    val biz = rnJSONObject.getString("biz")
                    if (rnJSONObject.has("familyId")) {
                        rnJSONObject.put("familyId", rnJSONObject.getInt("familyId"))
                    }
                    FlutterUtils.startFlutterPage(this@MsgListActivity, biz, rnJSONObject)
                } else {
                    // Leaving-message types open LeaveMessageActivity for the tapped message's
                    // device and channel.
                    if (msgType == MsgType.LEAVING_MESSAGE) {
                        val intent = Intent(this@MsgListActivity, LeaveMessageActivity::class.java)
                        intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_ID", mItem.deviceSerial)
                        intent.putExtra("com.oblatix.smart.EXTRA_CHANNEL_NO", mItem.getChannel())
                        intent.putExtra("com.oblatix.smart.EXTRA_NETWORK_TIP", true)
                        startActivity(intent)
                    } else {
                        // All other messages open the detail view. It receives the comma-joined
                        // ids of loaded messages that are not rn or h5 links with a usable target,
                        // plus the tapped id and the filters. Rows a (rn with payload), b and c
                        // give "b,c". Flutter rows stay in this id list.
                        val sb = StringBuffer()
                        for (info in mMessageList) {
                            if (("rn".equals(info.linkType, ignoreCase = true) && info.getRNJSONObject() != null) ||
                                    ("h5".equals(info.linkType, ignoreCase = true) && !TextUtils.isEmpty(info.detailLink))) {
                                continue
                            }
                            if (sb.isNotEmpty()) {
                                sb.append(",")
                            }
                            sb.append(info.msgId)
                        }
                        OblatixLog.log(AppActionEvent(63))
                        RNMessageNavigator.openMsgDetailIndex(this@MsgListActivity, mMsgTypeInfo!!.type, sb.toString(), mItem.msgId, mSelectedSerials, mSelectedDate)
                    }
                }
            }

            override fun onItemLongClick(adapter: BaseAdapter, view: View, position: Int) {
                // Only records the position, which onContextItemSelected reads later.
                mMenuPosition = position
            }

            override fun onMaxChecked(adapter: BaseAdapter) {
                // Called by the adapter when a further check would exceed its limit.
                showToast(R.string.message_messageListPage_MaxSelectNum)
            }
        })
    }

    private fun setRefreshing() {
        mMessageListView!!.refreshableView.smoothScrollToPosition(0)
        mMessageListView!!.setRefreshing()
    }

    /**
     * Rebuilds the filter header. It is removed first and re-added only when a filter is active
     * outside check mode. A device filter shows the number of entries, with that number
     * highlighted, so "S1_1,S2_0" gives 2. Otherwise a date filter is shown as MM-dd and
     * highlighted the same way, and with no filter the unselected text is set.
     */
    private fun setSelectedLayout() {
        mMessageListView!!.refreshableView.removeHeaderView(mSeletedLayout)
        if (isChooseParamaAvailible() && !mCheckMode) {
            mMessageListView!!.refreshableView.addHeaderView(mSeletedLayout)
            mSeletedLayout!!.requestLayout()
            mSeletedLayout!!.requestFocus()
        }
        if (!TextUtils.isEmpty(mSelectedSerials)) {
            val array = mSelectedSerials.split(",")
            val text = getString(R.string.message_messageListPage_SelectedDeviceNum, array.size)
            val index = text.indexOf(array.size.toString())
            val msg = SpannableString(getString(R.string.message_messageListPage_SelectedDeviceNum, array.size))
            msg.setSpan(ForegroundColorSpan(resources.getColor(R.color.primary_button_color)), index, index + array.size.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            mSeletedTv!!.text = msg
        } else if (!TextUtils.isEmpty(mSelectedDate)) {
            val date = DateTimeUtil.formatDateToString(mSelectedDate, "yyyyMMdd", "MM-dd")
            val text = getString(R.string.message_messageListPage_SelectedMessage, date)
            val index = text.indexOf(date)
            val msg = SpannableString(getString(R.string.message_messageListPage_SelectedMessage, date))
            msg.setSpan(ForegroundColorSpan(resources.getColor(R.color.primary_button_color)), index, index + date.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            mSeletedTv!!.text = msg
        } else {
            mSeletedTv!!.setText(R.string.message_messageListPage_Unselect)
        }
    }

    /**
     * Updates the bottom bar only while in check mode. init true ignores current checks, as when
     * check mode is being entered. With at least one check the buttons act on the selection; with
     * none they act on all. The count text shows the number of checks, for example 3.
     */
    private fun setupCheckModeLayout(init: Boolean) {
        if (mCheckMode) {
            val selectedList = mutableListOf<MsgInfo>()
            if (!init) {
                selectedList.addAll(mAdapter!!.checkedIds)
            }
            mDeleteButton!!.isEnabled = true
            mReadButton!!.isEnabled = true
            if (selectedList.size > 0) {
                mDeleteButton!!.setText(R.string.message_messageListPage_Del)
                mReadButton!!.setText(R.string.message_messageListPage_MarkedRead)
            } else {
                mDeleteButton!!.setText(R.string.message_messageListPage_AllDel)
                mReadButton!!.setText(R.string.message_messageListPage_AllRead)
            }
            mCheckedTv!!.text = getString(R.string.message_messageListPage_SelectedMessageNum, selectedList.size)
        }
    }

    /**
     * Shows or hides the empty panel and recomputes the pull mode: DISABLED when either the retry
     * or the empty panel is visible, BOTH otherwise. A filtered result gets its own image and
     * text. For intelligent or face detection types, the ad image appears when the intent allowed
     * it. A visible panel is pushed down by topMargin.
     */
    private fun showEmptyView(visible: Boolean) {
        mNoMessageLayout!!.visibility = if (visible) View.VISIBLE else View.GONE
        mMessageListView!!.setMode(if (mRetryLayout!!.visibility == View.VISIBLE)
            IPullToRefresh.Mode.DISABLED
        else
            if (mNoMessageLayout!!.visibility == View.VISIBLE)
                IPullToRefresh.Mode.DISABLED
            else
                IPullToRefresh.Mode.BOTH)
        if (isChooseParamaAvailible()) {
            mNoMessageImage!!.setImageResource(R.drawable.transcript_empty_search)
            mNoMessageText!!.setText(R.string.message_messageListPage_SelectNoContent)
            mMsgServiceAdImage!!.visibility = View.GONE
        } else {
            if (MsgType.getMsgType(mMsgTypeInfo!!.type) == MsgType.INTELLIGENT_DETECTION || MsgType.getMsgType(mMsgTypeInfo!!.type) == MsgType.FACE_DETECTION) {
                mNoMessageImage!!.setImageResource(R.drawable.transcript_empty_nonews)
                mNoMessageText!!.setText(R.string.message_cardListPage_noMessage)
                if (showMsgServiceAd) {
                    mMsgServiceAdImage!!.visibility = View.VISIBLE
                } else {
                    mMsgServiceAdImage!!.visibility = View.GONE
                }
            } else {
                mNoMessageImage!!.setImageResource(R.drawable.transcript_empty_nonews)
                mNoMessageText!!.setText(R.string.message_cardListPage_noMessage)
                mMsgServiceAdImage!!.visibility = View.GONE
            }
        }
 
        if (mNoMessageLayout!!.visibility == View.VISIBLE) {
            val layoutParams = mNoMessageLayout!!.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = topMargin
            mNoMessageLayout!!.layoutParams = layoutParams
        }
    }

    /**
     * Offset that keeps the empty and retry panels below the header and banner: 60 dp with a
     * filter, 10 dp without, plus 40 dp when the banner is visible. A filter plus the banner gives
     * 100 dp, converted to pixels.
     */
    private val topMargin: Int
        get() {
            val topMargin = CommonUtils.dip2px(this, if (isChooseParamaAvailible()) 60f else 10f)
            return if (mMessageNotOpenLly!!.visibility == View.VISIBLE) {
                topMargin + CommonUtils.dip2px(this, 40f)
            } else {
                topMargin
            }
        }

    /**
     * Uses the same pull-mode rule as showEmptyView. dismissLoadingRetryView runs before the retry
     * panel's visibility changes.
     */
    private fun showRetryView(visible: Boolean) {
        dismissLoadingRetryView()
        mRetryLayout!!.visibility = if (visible) View.VISIBLE else View.GONE
        mMessageListView!!.setMode(if (mRetryLayout!!.visibility == View.VISIBLE) 
            IPullToRefresh.Mode.DISABLED 
        else 
            if (mNoMessageLayout!!.visibility == View.VISIBLE) 
                IPullToRefresh.Mode.DISABLED 
            else 
                IPullToRefresh.Mode.BOTH)
        if (mRetryLayout!!.visibility == View.VISIBLE) {
            val layoutParams = mRetryLayout!!.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = topMargin
            mRetryLayout!!.layoutParams = layoutParams
        }
    }

    /**
     * With a list, each message's row is refreshed in place with a Bundle payload carrying its
     * state. With null, the whole adapter is redrawn.
     */
    private fun updateMsgListState(msgInfos: List<MsgInfo>?) {
        if (msgInfos != null) {
            msgInfos.forEach {
                val mPayload = Bundle()
                mPayload.putInt("state", it.state)
                mAdapter!!.updateSingleRow(mMessageListView!!.refreshableView as ListView, mAdapter!!.getItemPosition(it), mPayload)
            }
        } else {
            mAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Pushes mMessageList into the adapter and updates the more icon. When the number of adapter
     * items changes, the items are replaced and redrawn wholesale. When it stays the same,
     * DiffUtil compares old and new items and only changed rows are updated through
     * MsgListUpdateCallback. The old items are read before setItems replaces them.
     */
    private fun updateMsgListView() {
        findViewById<Button>(R.id.titleMoreBtn).setBackgroundResource(
                if (mMessageList.size == 0)
                    R.drawable.common2_icon_moregrey
                else
                    R.drawable.common2_icon_more)
        val newGroups = mAdapter!!.getItems(mMessageList)
        if (newGroups.size != mAdapter!!.count) {
            mAdapter!!.setItems(newGroups)
            mAdapter!!.notifyDataSetChanged()
        } else {
            val oldGroups = mAdapter!!.items
            val diffResult = DiffUtil.calculateDiff(MsgInfoDiffCallBack(oldGroups, newGroups))
            mAdapter!!.setItems(newGroups)
            diffResult.dispatchUpdatesTo(MsgListUpdateCallback(mMessageListView!!.refreshableView, mAdapter!!))
        }
    }

    /**
     * A filter is active when either the device or the date string is non-empty.
     */
    fun isChooseParamaAvailible(): Boolean {
        return mSelectedSerials.isNotEmpty() || mSelectedDate.isNotEmpty()
    }

    /**
     * Resets both filters and rebuilds the header, which then stays detached.
     */
    private fun clearChooseParama() {
        mSelectedSerials = ""
        mSelectedDate = ""
        setSelectedLayout()
    }

    /**
     * Picks the banner by priority. A filter or check mode hides it. Otherwise a displayable
     * notice wins while messages are loaded. Next, with push on in local settings, come disabled
     * system notifications, then the background-run hint if logging or a gray-config switch of 1
     * is set on a supported device and the presenter agrees. With push off, the push-disabled tip
     * shows. Visible panels are then re-laid out, because topMargin depends on the banner.
     */
    private fun updateNoPushTip() {
        if (isChooseParamaAvailible() || mCheckMode) {
            mMessageNotOpenLly!!.visibility = View.GONE
        } else {
            mNoticeIcon!!.visibility = View.VISIBLE
            mNoticeClose!!.visibility = View.GONE
            mMessageNotOpenLly!!.visibility = View.GONE
            
            // The display report happens only the first time the notice is shown. A tap opens
            // React Native when pageType is 1 and an rn object exists; otherwise it opens the h5
            // link if that is non-empty.
            if (mMsgSpInfo != null && mMsgSpInfo!!.isDisplay() && mMessageList.size > 0) {
                mNoticeTip!!.text = mMsgSpInfo!!.linkTip
                mNoticeIcon!!.visibility = View.GONE
                mMessageNotOpenLly!!.visibility = View.VISIBLE
                if (!mDiaplayMsgSpInfo) {
                    mDiaplayMsgSpInfo = true
                    presenter.diaplayMsgSpInfo(mMsgSpInfo!!)
                }
                mMessageNotOpenLly!!.setOnClickListener {
                    HikStat.onEvent(16414)
                    val linkJSON = mMsgSpInfo!!.getLinkJSONObject()
                    if (linkJSON != null) {
                        val pageType = linkJSON.optInt("pageType")
                        val h5Link = linkJSON.optString("h5")
                        val jsonObject = linkJSON.optJSONObject("rn")
                        if (pageType == 1 && jsonObject != null) {
                            RNActivityUtils.startReactNaive(this@MsgListActivity, jsonObject)
                        } else if (!TextUtils.isEmpty(h5Link)) {
                            XRouter.getRouter().create(WebNavigator::class.java).toWebViewActivity(h5Link)
                        }
                    }
                }
                mNoticeClose!!.visibility = View.VISIBLE
                // Closing hides the banner, tells the presenter, then reruns this method so the
                // next banner in priority can be chosen.
                mNoticeClose!!.setOnClickListener {
                    mMessageNotOpenLly!!.visibility = View.GONE
                    presenter.closeMsgSpInfo(mMsgSpInfo!!)
                    updateNoPushTip()
                }
            } else {
                val localInfo = LocalInfo.getInstance()
                if (localInfo.isMessagePush) {
                    val notificationManagerCompat = NotificationManagerCompat.from(this)
                    if (!notificationManagerCompat.areNotificationsEnabled()) {
                        mNoticeTip!!.setText(R.string.message_messageListPage_Notification)
                        mMessageNotOpenLly!!.visibility = View.VISIBLE
                        mMessageNotOpenLly!!.setOnClickListener { goToSettings() }
                    } else {
                        // The gray config is read from the local repository only. A null setting
                        // counts as switched off unless Config.LOGGING is set.
                        val setting = GrayConfigRepository.getGrayConfig(GrayConfigType.SYSTEM_PERMISSION_SETTING).local() as GrayConfigInfo?
                        if ((Config.LOGGING || (setting != null && setting.getSwitchStatusInt() == 1)) && DevicesManager.isSupportDevice()) {
                            if (presenter.shouldNoticeTipShow()) {
                                mNoticeTip!!.setText(R.string.message_messageListPage_AlarmBackgroundRun)
                                mMessageNotOpenLly!!.visibility = View.VISIBLE
                                mMessageNotOpenLly!!.setOnClickListener(NoPushTipClickListener)
                                mNoticeClose!!.visibility = View.VISIBLE
                                // Closing the background-run hint goes through
                                // presenter.onNoticeTipClose, then the choice is made again.
                                mNoticeClose!!.setOnClickListener {
                                    mMessageNotOpenLly!!.visibility = View.GONE
                                    presenter.onNoticeTipClose()
                                    updateNoPushTip()
                                }
                            } else {
                                mMessageNotOpenLly!!.visibility = View.GONE
                            }
                        } else {
                            mMessageNotOpenLly!!.visibility = View.GONE
                        }
                    }
                } else {
                    mNoticeTip!!.setText(R.string.message_messageListPage_AlarmNotOpenTip)
                    mMessageNotOpenLly!!.setOnClickListener {
                        ActivityUtils.lunchPersonalSeettingActivity(this@MsgListActivity)
                    }
                    mMessageNotOpenLly!!.visibility = View.VISIBLE
                }
            }
        }
        // Both calls pass the current visibility, so they only re-apply the pull mode and margin
        // without changing what is shown.
        if (mRetryLayout!!.visibility == View.VISIBLE) {
            showRetryView(mRetryLayout!!.visibility == View.VISIBLE)
        }
        if (mNoMessageLayout!!.visibility == View.VISIBLE) {
            showEmptyView(mNoMessageLayout!!.visibility == View.VISIBLE)
        }
    }


    /**
     * After any returned result, a full reload runs if a fragment tagged "ads" is currently found
     * in the platform fragment manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (fragmentManager.findFragmentByTag("ads") != null) {
            getAlarmMessageList(false, true)
        }
    }

    /**
     * Applies the context-menu action to the row saved by onItemLongClick, and does nothing when
     * the adapter is empty. Delete asks with the single-selection prompt; read shows a toast.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        if (mAdapter == null || mAdapter!!.count == 0) {
            return true
        }

        val mItem = mAdapter!!.getItem(mMenuPosition) as MsgInfo
        val itemId = item.itemId
        if (itemId == MsgListAdapter.MENU_DEL_ID) {
            presenter.deleteMessage(this@MsgListActivity, mMsgTypeInfo!!.type, listOf(mItem), getString(R.string.message_messageListPage_IfDelSelect))
        } else if (itemId == MsgListAdapter.MENU_READ_ID) {
            presenter.readMsgInfos(mMsgTypeInfo!!.type, listOf(mItem), true)
        }
        return super.onContextItemSelected(item)
    }


    /**
     * Steps must run in this order. initData needs the presenter, and it provides mMsgTypeInfo and
     * mAdapter for every later step. An activity without a message type finishes before any of
     * them. The type is appended to the local class name. EventBus registration comes last, so
     * handlers run only once the views and adapter exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.msg_list_activity)

        presenter = MsgListPresenter(this, this)
        findViews()
        initData()

        if (mMsgTypeInfo == null) {
            finish()
            return
        }
        setLocalClassName(localClassName + "_" + mMsgTypeInfo!!.type)
        initTitleBar()
        initViews()
        setListner()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregisters before the base teardown, so events are not delivered to this instance
        // during or after destruction.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each resume goes through resumeViews, which does nothing until initViews has run.
        resumeViews()
    }

    /**
     * New-message events for other types are ignored. For this type only the unread count is
     * stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MsgNewsEvent) {
        LogUtil.d(TAG, "MsgNewsEvent " + event.type)
        if (mMsgTypeInfo != null && event.type == mMsgTypeInfo!!.type) {
            onGetMsgTypeNews(event.unread, event.msgInfo)
        }
    }

    /**
     * A selection event for this type replaces both filters and empties the list. It starts a full
     * reload with the animation, then redraws the now-empty list, the header and the banner while
     * the request is pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RNMsgSelectEvent) {
        LogUtil.d(TAG, "RNMsgSelectEvent " + event.type)
        if (mMsgTypeInfo != null && event.type == mMsgTypeInfo!!.type) {
            mSelectedSerials = event.serials
            mSelectedDate = event.date
            mMessageList = ArrayList()
            refreshButtonClicked()
            updateMsgListView()
            setSelectedLayout()
            updateNoPushTip()
        }
    }

    /**
     * A message changed elsewhere gets its row redrawn in place with no payload. Events without a
     * message are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RNMsgUpdateEvent) {
        if (event.msgInfo == null) {
            return
        }
        LogUtil.d(TAG, "RNMsgUpdateEvent " + event.msgInfo.msgId)
        mAdapter!!.updateSingleRow(mMessageListView!!.refreshableView as ListView, mAdapter!!.getItemPosition(event.msgInfo), null)
    }

    /**
     * Any device password event redraws the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RNDevPwdEvent) {
        LogUtil.d(TAG, "RNDevPwdEvent " + event.devId)
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Logout leaves this screen through back handling, printing any exception that handling
     * throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LogoutEvent) {
        try {
            onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
