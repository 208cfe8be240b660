/*
 * Lists the user's message types, each row with its name, the title of its newest message, a
 * display time and an unread badge. onCreate wires the views, sets the presenter and asks it for
 * every type, and the presenter answers through onGetAllMsgTypeInfosSuccess or
 * onGetAllMsgTypeInfosFail. A successful answer is sorted, diffed against the list on screen and
 * swapped into mMsgTypeInfos, and the changes are pushed to MsgTypeAdapter, which reads that list
 * directly.
 */
package com.videogo.message.type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.videogo.message.R
import com.videogo.model.v3.message.MsgTypeInfo
import com.videogo.ui.BaseActivity

/**
 * 消息类型列表页: every message type of the user, the shown (selected) ones first, each in its
 * stored order, with its newest message, its time and the unread count; a type opens its message
 * list (MsgTypePresenter.doMsgTypeClick).
 */
@Route(path = "/message/MsgTypeListActivity", extras = 5)
class MsgTypeListActivity : BaseActivity<MsgTypeContract.Presenter>(), MsgTypeContract.View {

    /**
     * The adapter's only data. It is replaced only in the success callback, together with
     * dispatching the diff, so item counts stay in step with the RecyclerView.
     */
    var mMsgTypeInfos: List<MsgTypeInfo> = ArrayList()
    var mListView: RecyclerView? = null
    var mEmptyView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.msg_type_list_activity)
        // Set before the request below and before any binding, since the request and each row's
        // time and click all go through it.
        presenter = MsgTypePresenter(this, this)
        findViewById<View>(R.id.titleBackBtn).setOnClickListener { onBackPressed() }
        mEmptyView = findViewById(R.id.no_message_text)
        mListView = findViewById(R.id.msg_type_list)
        mListView!!.layoutManager = LinearLayoutManager(this)
        mListView!!.adapter = MsgTypeAdapter()
        // the stored types first, then the server's
        presenter.getAllMsgTypeInfos(true, false)
    }

    override fun onGetAllMsgTypeInfosSuccess(msgTypeInfos: List<MsgTypeInfo>?) {
        // Selected types come first because false sorts before true on !isSelected, then types
        // sort by ascending index. For example, A(selected, 2), B(unselected, 0) and C(selected,
        // 0) sort to C, A, B. A null list counts as empty.
        val sorted = (msgTypeInfos ?: ArrayList()).sortedWith(compareBy({ !it.isSelected() }, { it.getIndex() }))
        val diff = DiffUtil.calculateDiff(MsgTypeDiffCallBack(mMsgTypeInfos, sorted))
        // The diff was computed against the old list, and the new one is stored before dispatching
        // so that rebinds triggered by the updates read it.
        mMsgTypeInfos = sorted
        diff.dispatchUpdatesTo(mListView!!.adapter!!)
        mEmptyView!!.visibility = if (sorted.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onGetAllMsgTypeInfosFail(errorcode: Int, resultDes: String?) {
        showToast(resultDes ?: getString(R.string.message_messageListPage_NetWorkRetry))
    }

    inner class MsgTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.msg_type_name)
        val newest: TextView = view.findViewById(R.id.msg_type_newest)
        val time: TextView = view.findViewById(R.id.msg_type_time)
        val unread: TextView = view.findViewById(R.id.msg_type_unread)
    }

    inner class MsgTypeAdapter : RecyclerView.Adapter<MsgTypeViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MsgTypeViewHolder {
            return MsgTypeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.msg_type_list_item, parent, false))
        }

        override fun onBindViewHolder(holder: MsgTypeViewHolder, position: Int) {
            val msgTypeInfo = mMsgTypeInfos[position]
            holder.name.text = msgTypeInfo.getName()
            val newest = msgTypeInfo.getNewestMsgInfo()
            if (newest != null) {
                holder.newest.text = newest.getTitle()
                holder.time.text = presenter.getDisplayTime(this@MsgTypeListActivity, msgTypeInfo.getTime())
            } else {
                holder.newest.setText(R.string.message_cardListPage_noMessage)
                // Cleared because a recycled holder may still show the previous row's time.
                holder.time.text = ""
            }
            holder.unread.text = msgTypeInfo.getUnread().toString()
            // The count is set even when hidden, and zero or less hides the badge.
            holder.unread.visibility = if (msgTypeInfo.getUnread() > 0) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener { v ->
                presenter.doMsgTypeClick(this@MsgTypeListActivity, msgTypeInfo, v)
            }
        }

        override fun getItemCount(): Int {
            return mMsgTypeInfos.size
        }
    }
}
