/*
 * Lets DiffUtil compare two mixed lists of Calendar date entries and MsgInfo messages. Two items
 * match when both are Calendars, or both are MsgInfo with equal msgId and extStr; a Calendar
 * paired with a message never matches. Matched items are unchanged when their dates fall on the
 * same day, or when state and title agree. For a changed message, getChangePayload returns a
 * Bundle holding only the fields that differ.
 */
package com.videogo.message.list

import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.DiffUtil

import com.videogo.model.v3.message.MsgInfo
import com.videogo.util.DateTimeUtil

import java.util.Calendar

/**
 * 消息数据源比较
 */
class MsgInfoDiffCallBack(// 老数据源
        var mOldDatas: List<Any>, // 新数据源
        var mNewDatas: List<Any>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return mOldDatas.size
    }

    override fun getNewListSize(): Int {
        return mNewDatas.size
    }


    /**
     * Any two Calendars count as the same item, so a date entry whose day changes is reported as a
     * content change rather than a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // 新老数据都是时间
        if (mOldDatas[oldItemPosition] is Calendar && mNewDatas[newItemPosition] is Calendar) {
            return true
        } else return if (mOldDatas[oldItemPosition] is MsgInfo && mNewDatas[newItemPosition] is MsgInfo) {
            // 新老数据都是消息，msgId相等，extStr相等
            (TextUtils.equals((mOldDatas[oldItemPosition] as MsgInfo).msgId, (mNewDatas[newItemPosition] as MsgInfo).msgId)
                    && TextUtils.equals((mOldDatas[oldItemPosition] as MsgInfo).extStr, (mNewDatas[newItemPosition] as MsgInfo).extStr))
        } else false
    }


    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // 新老数据都是时间
        if (mOldDatas[oldItemPosition] is Calendar && mNewDatas[newItemPosition] is Calendar) {
            val old = mOldDatas[oldItemPosition] as Calendar
            val new = mNewDatas[newItemPosition] as Calendar
            // Two date entries have equal contents when isSameDate holds; otherwise DiffUtil
            // reports a change for that entry.
            return DateTimeUtil.isSameDate(old, new)
        } else if (mOldDatas[oldItemPosition] is MsgInfo && mNewDatas[newItemPosition] is MsgInfo) {
            // 新老数据都是消息，消息状态相等，消息标题相等
            return ((mOldDatas[oldItemPosition] as MsgInfo).state == (mNewDatas[newItemPosition] as MsgInfo).state
                    && TextUtils.equals((mOldDatas[oldItemPosition] as MsgInfo).title, (mNewDatas[newItemPosition] as MsgInfo).title))
        }
        // Mixed pairs fall through to false, and so do elements of any other type.
        return false
    }

    /**
     * For example, old state 0 with title A and new state 1 with title A gives a Bundle holding
     * only "state" = 1. Calendar pairs return null, which leads RecyclerView to a full rebind of
     * that row.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = mOldDatas[oldItemPosition]
        val newItem = mNewDatas[newItemPosition]
        if (oldItem is MsgInfo && newItem is MsgInfo) {
            val diff = Bundle()
            if (oldItem.state != newItem.state) {
                diff.putInt("state", newItem.state)
            }
            if (!TextUtils.equals(oldItem.title, newItem.title)) {
                diff.putString("title", newItem.title)
            }
            return diff
        }
        return null
    }
}
