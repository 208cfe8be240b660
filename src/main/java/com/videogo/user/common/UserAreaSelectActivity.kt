/*
 * Lets the user pick an area from a list loaded through UserPresenter. The screen also has a
 * letter index bar, a search overlay and a recommended entry that matches the device locale.
 * initData starts the load, and either onNewAreaInfoList or onError closes the wait dialog. A
 * successful load refills the shared list and index set, then rebuilds the adapter, the index bar
 * and the recommendation. Choosing the recommended area posts an AreaSwitchEvent. This activity
 * receives that event on the main thread, changes the area and closes. It is registered with
 * EventBus only from onCreate to onDestroy.
 */
package com.videogo.user.common

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.HeaderViewListAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.oblatix.common.widgets.MultiEditTextView
import com.google.gson.Gson
import com.videogo.model.v3.user.AreaInfo
import com.videogo.user.R
import com.videogo.user.UserBaseActivity
import com.videogo.user.presenter.UserPresenter
import com.videogo.util.LogUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Locale
import java.util.TreeSet

@Route(
    path = "/user/SelectAreaActivity",
    extras = 5
)
class UserAreaSelectActivity : UserBaseActivity(), View.OnClickListener,
    UserPresenter.ObtainAreaListCallback {

    companion object {
        private val TAG: String = UserAreaSelectActivity::class.java.simpleName
    }

    private var mAreaSelectLv: ListView? = null
    private var mAreaSearchedLv: ListView? = null
    private var mAreaIndexLl: LinearLayout? = null
    private var mAreaSearchEt: MultiEditTextView? = null

    private var mRecommendAreaTv: TextView? = null
    private var mRecommendAreaView: View? = null
    private var mAllAreaView: View? = null
    private var mRetryLoadView: View? = null

    /**
     * Backs both adapters. onNewAreaInfoList clears and refills it in place.
     */
    private var mAreaInfoList = ArrayList<AreaInfo>()
    /**
     * Sorted index letters with no duplicates. It feeds both the index bar and the select
     * adapter's index lookup.
     */
    private var mIndexSet = TreeSet<String>()
    /**
     * Set by onNewAreaInfoList to an area whose code equals the locale's country. It stays null
     * until such a match is found.
     */
    private var mRecommendAreaInfo: AreaInfo? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(R.layout.activity_user_area_select)
        initPresenter(this)

        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        startLoadAreaList()
    }

    override fun initViews() {
        mAreaSelectLv = findViewById(R.id.user_lv_area)
        val view = layoutInflater.inflate(
            R.layout.oblatix_user_layout_recommendation_area,
            mAreaSelectLv!!,
            false
        )!!
        mRecommendAreaTv = view.findViewById(R.id.user_tv_area_name)
        mRecommendAreaView = view.findViewById(R.id.user_view_recommend_area)
        mAreaSelectLv!!.addHeaderView(view)

        mAreaSearchedLv = findViewById(R.id.user_lv_area_searched)
        mAreaIndexLl = findViewById(R.id.user_ll_area_index)
        mAreaSearchEt = findViewById(R.id.user_et_search_area)

        mAllAreaView = findViewById<LinearLayout>(R.id.user_view_all_area)
        mRetryLoadView = findViewById<RelativeLayout>(R.id.user_view_retry_load)
    }

    override fun initListeners() {
        mAreaSearchEt?.addTextChangedListener(mSearchTextWatcher)
        mAreaSearchEt?.onFocusChangeListener = mSearchFocusListener
    }


    override fun initDisplay() {
        // Needs the views that initViews assigns, or the !! throws. The header was added before
        // this adapter, so ListView wraps the adapter.
        mAreaSelectLv!!.adapter = AreaSelectListAdapter(mAreaInfoList, mIndexSet)
        mAreaSearchedLv!!.adapter = AreaSearchedListAdapter(mAreaInfoList)


        val areaName: String? = mRecommendAreaInfo?.name
        val areaNameText = areaName ?: ""
        mRecommendAreaTv!!.text = areaNameText
        showNewIndexList()
        mAreaSearchEt!!.setHintText(getString(R.string.user_login_selectArea_search_area))
        // 隐藏掉切换多密码可见设置按钮
        mAreaSearchEt!!.hideVisibilitySwitchBtn()
    }

    private val mSearchTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // A null query and an empty query both reach search as a non-null empty string.
            if (s == null || TextUtils.isEmpty(s.toString())) {
                (mAreaSearchedLv?.adapter as AreaSearchedListAdapter).search("")
            } else {
                (mAreaSearchedLv?.adapter as AreaSearchedListAdapter).search(s.toString())
            }
        }
    }

    /**
     * Only shows the results list. It is hidden again in onBackPressed, not when focus is lost.
     */
    private val mSearchFocusListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { view, isFocus ->
            if (isFocus) {
                mAreaSearchedLv?.visibility = View.VISIBLE
            }
        }

    /**
     * Once a header view exists, ListView wraps its adapter in a HeaderViewListAdapter. This
     * getter unwraps it to reach the real adapter.
     */
    private val areaSelectListAdapter: AreaSelectListAdapter
        get() = if (mAreaSelectLv!!.adapter is HeaderViewListAdapter) {
            (mAreaSelectLv!!.adapter as HeaderViewListAdapter).wrappedAdapter as AreaSelectListAdapter
        } else {
            mAreaSelectLv!!.adapter as AreaSelectListAdapter
        }

    /**
     * 显示新的区域列表
     */
    private fun showNewAreaInfoList() {
        // Sets a fresh adapter instead of updating the old one. areaSelectListAdapter unwraps
        // whichever adapter is current.
        mAreaSelectLv!!.adapter = AreaSelectListAdapter(mAreaInfoList, mIndexSet)
    }

    /**
     * 显示新的索引列表
     */
    private fun showNewIndexList() {
        // Cleared first so that repeated loads do not stack old letters.
        mAreaIndexLl?.removeAllViews()
        for (areaIndex in mIndexSet) {
            val indexView = LayoutInflater.from(this).inflate(R.layout.layout_area_index, null)
            // Height 0 with weight 1 shares the bar evenly. With 20 letters, each row gets a
            // twentieth of the bar's height.
            indexView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                1.0f
            )
            val tvIndex: TextView = indexView.findViewById(R.id.tv_area_index)
            tvIndex.text = areaIndex
            // Each letter is handled in onClick under the tv_area_index id.
            tvIndex.setOnClickListener(this)
            mAreaIndexLl?.addView(indexView)
        }
    }

    /**
     * 显示推荐区域
     */
    private fun showRecommendArea() {
        val areaInfo = mRecommendAreaInfo
        // The all-area view is shown only when a recommendation exists.
        if (areaInfo != null) {
            mAllAreaView!!.visibility = View.VISIBLE
            mRecommendAreaTv!!.text = areaInfo.name
        } else {
            mAllAreaView!!.visibility = View.GONE
        }
    }

    private fun startLoadAreaList() {
        // The dialog is closed in onNewAreaInfoList or onError.
        showWaitDialog()
        UserPresenter.tryGetAreaInfoList()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_area_index -> {
                val index: String = (v as TextView).text.toString()
                LogUtil.d(TAG, "跳转到索引位置: $index")
                // Header rows come before adapter rows, so their count is added. With one header
                // and a letter that starts at adapter position 5, the list scrolls to row 6.
                val indexPosition = mAreaSelectLv!!.headerViewsCount +
                        areaSelectListAdapter.getIndexPosition(index)
                mAreaSelectLv!!.setSelection(indexPosition)
            }
            R.id.user_tv_area_name -> {
                if (mRecommendAreaInfo != null) {
                    // 将区域信息发送至 onAreaSwitchEvent
                    val event = AreaSwitchEvent(mRecommendAreaInfo!!)
                    // Delivered to onAreaSwitchEvent, which applies the area and closes the page.
                    EventBus.getDefault().post(event)
                    LogUtil.d(TAG, "选择了推荐区域")
                }
            }
            R.id.vew_tv_retry_load -> {
                startLoadAreaList()
                LogUtil.d(TAG, "尝试重新加载区域列表")
            }
            else -> {
                LogUtil.e(TAG, "未处理的点击事件")
            }
        }
    }

    fun onClickClosePage(v: View) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAreaSwitchEvent(event: AreaSwitchEvent) {
        LogUtil.d(TAG, "switched area!!!\n" + Gson().toJson(event))
        // The area is passed to the presenter before finish closes the page.
        UserPresenter.changeArea(event.areaInfo)
        finish()
    }

    override fun onError(errCode: Int, errMsg: String?) {
        dismissWaitDialog()
        // The retry view is shown before the common-error check, so it appears even when that
        // check handles the error.
        mRetryLoadView!!.visibility = View.VISIBLE
        if (hasProcessCommonError(errCode)) {
            return
        }
        processUnknownError(errCode, errMsg)
    }

    override fun onBackPressed() {
        // While search results are visible, back clears the query, drops focus and hides the
        // results instead of leaving the page.
        if (mAreaSearchedLv?.visibility == View.VISIBLE) {
            mAreaSearchEt?.setText("")
            mAreaSearchEt?.clearFocus()
            mAreaSearchedLv?.visibility = View.GONE
            (mAreaSearchedLv?.adapter as AreaSearchedListAdapter).search("")
        } else {
            super.onBackPressed()
        }
    }

    override fun onNewAreaInfoList(areaInfoList: List<AreaInfo>) {
        dismissWaitDialog()
        mRetryLoadView!!.visibility = View.GONE

        mAreaInfoList.clear()
        mIndexSet.clear()

        val locale = Locale.getDefault()
        for (areaInfo in areaInfoList) {
            mAreaInfoList.add(areaInfo)
            mIndexSet.add(areaInfo.index.intern())
            // Compares the locale's country with each area code. For example, country CN picks the
            // area whose code is CN. A later match replaces an earlier one.
            if (locale.country == areaInfo.code) {
                mRecommendAreaInfo = areaInfo
            }
        }
        if (mRecommendAreaInfo == null) {
            // Hides the recommendation section inside the list header.
            mRecommendAreaView!!.visibility = View.GONE
        }
        // Rebuilds the adapter, the index bar and the recommendation from the refilled
        // collections, in that order.
        showNewAreaInfoList()
        showNewIndexList()
        showRecommendArea()
    }

}
