/*
 * Shows LogItemInfo entries in a RecyclerView, one TextView per row holding the entry's name.
 * setData replaces the list contents in place, and getItemCount and onBindViewHolder read that
 * same list.
 */
package com.videogo.user.debug.log

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.videogo.user.R
import com.videogo.user.debug.log.bean.LogItemInfo

import java.util.ArrayList

class LogAdapter(val context: Context) : androidx.recyclerview.widget.RecyclerView.Adapter<LogAdapter.ViewHolder>() {
    /**
     * Starts empty and is changed only in place here, which the !! reads below rely on.
     */
    var logItemInfoList: ArrayList<LogItemInfo>? = ArrayList()

    override fun getItemCount(): Int {
        return logItemInfoList!!.size
    }

    /**
     * Clears and refills the list; LogInfoListActivity calls this before attaching the adapter, so
     * the first layout already sees the rows.
     */
    fun setData(logItemInfoList: ArrayList<LogItemInfo>) {
        this.logItemInfoList!!.clear()
        this.logItemInfoList!!.addAll(logItemInfoList)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val logItemInfo = this.logItemInfoList!![position]
        holder.nameTv?.text = logItemInfo.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val contentView = LayoutInflater.from(context).inflate(R.layout.log_list_item, null)
        return ViewHolder(contentView)
    }

    inner class ViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        var nameTv:TextView? = itemView.findViewById(R.id.name)
    }
}
