/*
 * Binds LogItemInfo entries to rows that show each entry's name. setData copies the given entries
 * into the adapter's own list instead of keeping the caller's list.
 */
package com.videogo.user.debug.log.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.videogo.user.R
import com.videogo.user.debug.log.bean.LogItemInfo

class LogAdapter(val context: Context) : RecyclerView.Adapter<LogAdapter.ViewHolder>() {

    var logItemInfoList: ArrayList<LogItemInfo>? = ArrayList()


    /**
     * Clearing and then adding keeps the same list instance, so later edits to the caller's list
     * do not reach the adapter. An empty argument leaves zero rows.
     */
    fun setData(logItemInfoList: ArrayList<LogItemInfo>) {
        this.logItemInfoList!!.clear()
        this.logItemInfoList!!.addAll(logItemInfoList)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val logItemInfo = logItemInfoList!![position]
        holder.nameTv?.text = logItemInfo.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.log_list_item, null)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return logItemInfoList!!.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var nameTv: TextView? = null

        init {
            nameTv = view.findViewById(R.id.name)
        }
    }


}
