package com.videogo.message.list

import android.widget.ListView

import androidx.recyclerview.widget.ListUpdateCallback

/**
 * 消息列表的更新类
 */
 class MsgListUpdateCallback(
    var mListView: ListView,
    var mAdapter: MsgListAdapter
    ) : ListUpdateCallback {

    /**
     * Insertions, moves and removals redraw the whole list, so their positions and counts are
     * ignored.
     */
    override fun onInserted(position: Int, count: Int) {
        mAdapter.notifyDataSetChanged()
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        mAdapter.notifyDataSetChanged()
    }

    override fun onRemoved(position: Int, count: Int) {
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Only in-place changes take the lighter path: each row in the changed range is updated with the
     * diff payload.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        for (i in 0 until count) {
            mAdapter.updateSingleRow(mListView, position + i, payload)
        }
    }
}
