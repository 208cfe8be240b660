/*
 * Shows a horizontal, paged list of intelligent-area items. onCreate builds the presenter and
 * registers on HermesEventBus, and onCreateView then inflates the layout, wires up the list and
 * its scroll listener, and loads page 0. The presenter calls back with each page, which is
 * appended to the adapter, and with a loading flag that scrolling checks before it asks for more.
 * Refresh events clear the list and start again from page 0, and onDestroy unregisters and
 * releases the presenter.
 */
package com.videogo.home.intelligent

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.videogo.eventbus.HomePageOnRefreshEvent
import com.videogo.eventbus.intelligent.HomePageHeaderIntelligentListEvent
import com.videogo.home.base.baserecyclerview.BaseRecyclerViewAdapter
import com.videogo.home.base.baserecyclerview.ItemViewType
import com.videogo.homepage.R
import com.videogo.ui.BaseFragment
import com.videogo.util.LogUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xiaofei.library.hermeseventbus.HermesEventBus

class IntelligentAreaFragment : BaseFragment<IntelligentAreaContract.Presenter>(), IntelligentAreaContract.View {

    companion object {
        var TAG: String = "IntelligentAreaFragment"
    }

    var mView : View? = null
    var mActivity : Activity? = null

    val pageSize = 15
    /**
     * Next page to request; each successful reply sets it to the returned page plus one.
     */
    var page = 0
    var hasNext = false
    var adapter: BaseRecyclerViewAdapter? = null
    /**
     * Set through getIntelligentListStatus; while it is true, scroll-triggered loads are skipped
     * so the same page is not requested twice.
     */
    var isRefreshing : Boolean = false

    override fun getIntelligentListSuccess(list: MutableList<ItemViewType>, page: Int, hasNext: Boolean) {
        LogUtil.i(IntelligentAreaFragment.TAG,"getIntelligentListSuccess isRefreshing : $isRefreshing")
        this.hasNext = hasNext
        // For example, a reply for page 0 with hasNext true leaves page at 1, so the next scroll
        // to the end asks for page 1 with 15 items.
        this.page = page + 1
        if(adapter?.data != null) {
            adapter?.data?.addAll(list)
        } else {
            // Only reached when the adapter has no list yet; if the adapter itself is null,
            // nothing is stored or shown.
            adapter?.data = list
        }
        adapter?.notifyDataSetChanged()
    }

    override fun getIntelligentListStatus(isLoading: Boolean) {
        this.isRefreshing = isLoading
    }

    private fun initData() {
        if ((adapter == null || adapter?.data == null || adapter?.data?.size != 0)){
            adapter?.notifyDataSetChanged()
            recyclerViewSmoothPosition(0)
        }
        // Clearing the list and resetting page to 0 makes a refresh start over, so the reply for
        // page 0 replaces the list instead of extending it.
        adapter?.data?.clear()
        page = 0
        loadData(page, pageSize)
    }

    private fun initView() {
        val mLayoutManager = LinearLayoutManager(mActivity)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        val recyclerView = mView?.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView?.layoutManager = mLayoutManager
        recyclerView?.addOnScrollListener(object : OnLoadMoreListener() {
            override fun onLoadMore() {
                if (hasNext) {
                    LogUtil.i(IntelligentAreaFragment.TAG,"onLoadMore isRefreshing : $isRefreshing")
                    if(isRefreshing){
                        return
                    }
                    loadData(page, pageSize)
                }
            }
        })
        // The adapter outlives the view, so a recreated view reuses it along with its items.
        if (adapter == null) {
            adapter = BaseRecyclerViewAdapter(ArrayList(), IntelligentItemFactory())
        }
        recyclerView?.adapter = adapter
    }

    private fun loadData(page: Int, pageSize: Int) {
        (presenter as IntelligentAreaPresenter).getIntelligentList(page, pageSize)
    }

    private fun recyclerViewSmoothPosition(position: Int){
        val recyclerView = mView?.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView?.smoothScrollToPosition(position)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = activity
        // Created before onCreateView runs, which loadData relies on when it casts the presenter.
        presenter = IntelligentAreaPresenter(this)
        HermesEventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater?.inflate(R.layout.fragment_home_page_header_intelligent_area, container, false)
        initView()
        initData()
        return mView
    }

    override fun onDestroy() {
        super.onDestroy()
        HermesEventBus.getDefault().unregister(this)
        (presenter as IntelligentAreaPresenter).release()
    }

    /**
     * Both events reload the list from the first page on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event : HomePageOnRefreshEvent) {
        //智能区域下拉刷新
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event : HomePageHeaderIntelligentListEvent) {
        //智能区域下拉刷新
        initData()
    }
}
