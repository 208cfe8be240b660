/*
 * Lists areas grouped under index headers in a ListView. loadNewAreaInfoData runs at construction
 * and flattens the areas into one list of Content rows: each index string, followed by the areas
 * filed under it. getView picks a holder by row type and reuses a recycled view only when its
 * holder's type matches. The area holder posts an AreaSwitchEvent to the default EventBus when
 * clicked. getIndexPosition maps an index string to the position of its header row.
 */
package com.videogo.user.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.TextView

import com.videogo.model.v3.user.AreaInfo
import com.videogo.user.R
import com.videogo.util.LogUtil

import java.util.ArrayList
import java.util.HashMap
import java.util.TreeSet

import org.greenrobot.eventbus.EventBus

class AreaSelectListAdapter(
    areaList: ArrayList<AreaInfo>,
    indexSet: TreeSet<String>,
) : BaseAdapter() {
    companion object {
        val TAG: String = AreaSelectListAdapter::class.java.simpleName
    }

    private
    /**
     * Flat row list in display order. The row positions used by getView and getIndexPosition are
     * indices into this list.
     */
    var mContentList = ArrayList<Content>()

    init {
        loadNewAreaInfoData(
            areaList,
            indexSet
        )
    }

    /**
     * One row, where viewType tells whether data is an index String or an AreaInfo.
     */
    class Content(
        val viewType: ViewHolder.ViewType,
        val data: Any
    )

    abstract
    class ViewHolder {
        enum
        class ViewType {
            UNKNOWN,
            INDEX,
            AREA_INFO
        }

        /**
         * Each subclass sets this in init, and getView compares it with a row's type to decide
         * whether a recycled view fits.
         */
        var mViewType =
            ViewType.UNKNOWN

        abstract
        fun loadData(
            data: Any
        )
    }

    class ViewHolderOfAreaIndex(
        view: View
    ) : ViewHolder() {

        init {
            mViewType =
                ViewType.INDEX
        }

        private
        val areaIndexTv: TextView =
            view.findViewById<TextView>(
                R.id.item_tv_area_index
            )!!

        override
        fun loadData(
            data: Any
        ) {
            areaIndexTv.text = data as String
        }

    }

    class ViewHolderOfAreaInfo(
        view: View,
    ) : ViewHolder() {
        init {
            mViewType =
                ViewType.AREA_INFO
            // 点击事件
            view.setOnClickListener(View.OnClickListener {
                /**
                 * 局部变量以小写字母开头
                 */
                val eventBusInstance = EventBus.getDefault()
                eventBusInstance.post(AreaSwitchEvent(mCurrentData!!))
            })
        }

        private
        val areaNameTv =
            view.findViewById<TextView>(
                R.id.item_tv_area_name
            )!!

        private
        val selectedBtn =
            view.findViewById<Button>(
                R.id.item_btn_selected
            )!!

        private
        var mCurrentData: AreaInfo? = null;

        override
        fun loadData(
            data: Any
        ) {
            val areaInfo = data as AreaInfo
            mCurrentData = areaInfo
            areaNameTv.text = areaInfo.name
            // The selected button is hidden for every area row.
            selectedBtn.visibility = View.GONE
        }
    }

    override
    fun getCount():
            Int = mContentList.size

    override
    fun getItem(
        position: Int
    ): Any {
        // Returns the position itself, not the row's data.
        return position
    }

    fun getIndexPosition(
        index: String
    ): Int {
        // A linear scan that returns the first header row whose string equals index, or -1 if
        // there is none. For example, rows ["A", a1, "B", b1] give 2 for "B".
        for ((position, content) in mContentList.withIndex()) {
            if (content.viewType == ViewHolder.ViewType.INDEX) {
                if (content.data as String == index) {
                    return position
                }
            }
        }
        return -1
    }

    override
    fun getItemId(
        position: Int
    ): Long {
        return position.toLong()
    }

    override
    fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?,
    ):
            View { // 局部变量, 用于表示最终返回哪一个View
        var theViewToBeReturned: View? = convertView
        val content = mContentList[position]

        val viewHolder =
            if (convertView != null && content.viewType == (convertView.tag as ViewHolder).mViewType) {
                LogUtil.e(
                    TAG,
                    "复用视图资源 ${content.viewType}"
                )
                convertView.tag as ViewHolder
            } else {
                LogUtil.e(
                    TAG,
                    "创建视图资源 ${content.viewType}"
                )
                val nn: ViewHolder? =
                    when (content.viewType) {
                        ViewHolder.ViewType.INDEX -> {
                            // 创建视图
                            theViewToBeReturned =
                                LayoutInflater.from(
                                    parent?.context
                                ).inflate(
                                    R.layout.layout_item_area_index,
                                    parent,
                                    false,
                                )
                            ViewHolderOfAreaIndex(theViewToBeReturned)
                        }
                        ViewHolder.ViewType.AREA_INFO -> {
                            // 创建视图
                            theViewToBeReturned =
                                LayoutInflater.from(
                                    parent?.context
                                ).inflate(
                                    R.layout.layout_item_area_info,
                                    parent,
                                    false,
                                )
                            ViewHolderOfAreaInfo(theViewToBeReturned)
                        }

                        else -> {
                            LogUtil.e(
                                TAG,
                                "未知的视图类型"
                            )
                            null
                        }
                    }
                // The new holder is stored in the tag so that a later call can reuse it.
                theViewToBeReturned?.let {
                    it.tag = nn
                }
                nn
            }
        viewHolder?.loadData(
            content.data
        )
        return theViewToBeReturned!!
    }

    fun loadNewAreaInfoData(
        newAreaList: ArrayList<AreaInfo>,
        newIndexSet: TreeSet<String>,
    ) {
        // Groups areas by their index string, keeping the input order within each group.
        val ds = HashMap<String, ArrayList<AreaInfo>>()
        newAreaList.forEach {
            val key = it.index
            if (ds[key] == null) {
                ds[key] = ArrayList()
            }
            ds[key]!!.add(it)
        }
        newIndexSet.sorted()
        // Replaces the rows. Nothing here calls notifyDataSetChanged.
        mContentList.clear()
        // TreeSet iterates in ascending order, so sections come out sorted. For example, areas
        // x("B"), y("C") and z("B") with the set {"C","B"} give the rows "B", x, z, "C", y.
        newIndexSet.forEach { indexString ->
            mContentList.add(
                Content(
                    viewType = ViewHolder.ViewType.INDEX,
                    data = indexString
                )
            )
            // Every index in the set must have at least one area in newAreaList, or the !! throws.
            ds[indexString]!!.forEach { areaInfo ->
                mContentList.add(
                    Content(
                        viewType = ViewHolder.ViewType.AREA_INFO,
                        data = areaInfo
                    )
                )
            }
        }
    }
}
