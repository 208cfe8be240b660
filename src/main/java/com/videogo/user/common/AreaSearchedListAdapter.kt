/*
 * Shows the areas whose name contains a search text in a ListView. search rebuilds the shown list
 * from the full list and notifies the view. getView binds each row's name, and clicking a row
 * posts an AreaSwitchEvent for that row's area to the default EventBus.
 */
package com.videogo.user.common

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.videogo.model.v3.user.AreaInfo
import com.videogo.user.R

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class AreaSearchedListAdapter(
    allAreaList: ArrayList<AreaInfo>,
) :
    BaseAdapter() {

    private
    /**
     * This is the same list object the caller passed in, not a copy, so later changes to it take
     * effect on the next search.
     */
    val mAllAreaList = allAreaList

    private
    val mSearchedAreaList = ArrayList<AreaInfo>()

    override
    fun getCount():
            Int = mSearchedAreaList.size

    override
    fun getItem(
        position: Int
    ): Any = mSearchedAreaList[position]

    override
    fun getItemId(
        position: Int
    ): Long = position.toLong()

    override
    fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?,
    ):
            View {
        // 局部变量, 用于表示最终返回哪一个View
        val theViewToBeReturned: View

        if (convertView == null) {
            // 创建视图
            theViewToBeReturned =
                LayoutInflater.from(
                    parent?.context
                ).inflate(
                    R.layout.layout_item_area_info_searched,
                    parent,
                    false,
                )
            /**
             * 渐进式，缓存资源
             */
            val areaNameTv: TextView =
                theViewToBeReturned.findViewById(
                    R.id.item_tv_area_name
                )
            // The tag caches the name TextView so that recycled rows skip findViewById.
            theViewToBeReturned.tag = areaNameTv
        } else {
            // 复用一个ListView传递下来的资源
            theViewToBeReturned = convertView
        }
        /**
         * 动态数据，由位置指定
         */
        val areaNameTv = theViewToBeReturned.tag as TextView
        areaNameTv.text = mSearchedAreaList[position].name


        // The listener is set on every bind, not only when the row is inflated, so a recycled row
        // posts the area at its current position.
        theViewToBeReturned.setOnClickListener(View.OnClickListener {
            /**
             * 局部变量以小写字母开头
             */
            val eventBusInstance = EventBus.getDefault()
            // 把当前的区域内容作为参数传送过去
            eventBusInstance.post(AreaSwitchEvent(mSearchedAreaList[position]))
        })


        return theViewToBeReturned
    }

    fun search(text: String) {
        mSearchedAreaList.clear()
        // Empty text leaves the list empty rather than showing all areas.
        if (TextUtils.isEmpty(text).not()) {
            mAllAreaList.forEach {
                with(it) {
                    // The match is a case-sensitive substring test, so the text "Chi" keeps
                    // "China" but not "china".
                    if (name.contains(text)) {
                        mSearchedAreaList.add(it)
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

}
